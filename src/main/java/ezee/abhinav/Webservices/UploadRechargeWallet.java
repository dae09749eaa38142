/*
 * Uploads locally stored recharge-wallet rows that are not yet synced, writes the ids the server
 * assigns back into the database, and reports the outcome to an OnUploadRechargeWallet listener.
 * onPreExecute shows a progress dialog that cannot be cancelled. doInBackground reads the pending
 * rows through DBAdapter, turns them into JSON with Gson and enqueues a Retrofit call. The
 * callback updates each returned row. On success the listener also gets the last returned server
 * id and the payment status of the first pending row.
 */
package ezee.abhinav.Webservices;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.RechargeWallet;
import ezee.abhinav.AllBeans.UploadDownloadRechargeWallet;
import ezee.abhinav.General.APIClient;
import ezee.abhinav.Interface.APIInterface;
import ezee.abhinav.weltavio.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadRechargeWallet extends AsyncTask<Void,Void,Void> {

    Context mContext;
    OnUploadRechargeWallet onMsgUpload;
    ProgressDialog progressDialog;

    public UploadRechargeWallet(Context context,OnUploadRechargeWallet onUploadRechargeWallet)
    {
        this.mContext=context;
        this.onMsgUpload=onUploadRechargeWallet;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        progressDialog = new ProgressDialog(mContext);
        progressDialog.setTitle("Please Wait");
        progressDialog.setMessage("Uploading Msg");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    protected Void doInBackground(Void... voids) {

        // Declared final so the anonymous callback can write the returned server ids through this
        // same adapter.
        final DBAdapter dbAdapter=new DBAdapter(mContext);
        ArrayList<RechargeWallet> arrayList=dbAdapter.getUnSyncRechargeWallet();



        if(arrayList.size()>0){

            // The status is taken from the first pending row before the upload and kept final for
            // the callback; the other rows' statuses never reach the listener.
            final String status = arrayList.get(0).getPaidmentstatus();

            APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
            Gson gson=new Gson();
            // The request body is a JSON array with one object per pending RechargeWallet row.
            JsonArray jsonArray =gson.toJsonTree(arrayList).getAsJsonArray();
            Call<UploadDownloadRechargeWallet> call = apiInterface.postRechargeWallet(jsonArray);
            call.enqueue(new Callback<UploadDownloadRechargeWallet>() {
                @Override
                public void onResponse(Call<UploadDownloadRechargeWallet> call, Response<UploadDownloadRechargeWallet> response) {

                    // A missing body or a missing or empty list counts as failure; the empty check
                    // also protects the get(0) calls below.
                    if (response.body() == null || response.body().getUpload_recharge_wallet() == null
                            || response.body().getUpload_recharge_wallet().isEmpty()) {
                        onMsgUpload.uploadRechargeWalletFailed();
                        return;
                    }

                    List<RechargeWallet>rechargeWalletArrayList=response.body().getUpload_recharge_wallet();

                    // The first element's Error alone decides whether the whole batch is treated
                    // as accepted.
                    if (rechargeWalletArrayList.get(0).getError() == null) {
                        // The list is non-empty here, so the loop always overwrites "0";
                        // afterwards server_id holds the last element's id. Example: replies
                        // (local "3", server "51") then (local "4", server "52") store both pairs
                        // and report "52".
                        String server_id="0";

                        for (int i=0;i<rechargeWalletArrayList.size();i++){
                            RechargeWallet purchased_course = rechargeWalletArrayList.get(i);

                            String localid = purchased_course.getLocalId();
                            server_id = purchased_course.getServer_id();

                            server_id=purchased_course.getServer_id();


                            // Writes the server-assigned id against the local id echoed back by
                            // the server.
                            dbAdapter.updateRechargeWallet(localid,server_id);


                        }
                        onMsgUpload.uploadRechargeWalletCompleted(server_id,status);
                        Log.d(UploadGroupImages.class.getName(),mContext.getResources().getString(R.string.str_uploadded_success));

                    } else if (rechargeWalletArrayList.get(0).getError() != null) {

                        String error=rechargeWalletArrayList.get(0).getError();

                        // "105" only adds a log line; any non-null error leads to
                        // uploadRechargeWalletFailed.
                        if(error.equals("105")){
                            Log.d(UploadGroupImages.class.getName(),mContext.getResources().getString(R.string.str_uploading_failed));
                        }

                        onMsgUpload.uploadRechargeWalletFailed();


                    }


                }

                @Override
                public void onFailure(Call<UploadDownloadRechargeWallet> call, Throwable t) {

                    // Reached when Retrofit could not complete the request, for example with no
                    // network.
                    Log.d(UploadGroupImages.class.getName(),mContext.getResources().getString(R.string.str_uploading_failed));

                    onMsgUpload.uploadRechargeWalletFailed();

                }
            });

        }else {
            // Called on the AsyncTask's background thread when there is nothing to upload.
            onMsgUpload.uploadRechargeWalletNoData();
            Log.d(UploadGroupImages.class.getName(),"No data Available");
        }

        return null;

    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);

        // Runs on the UI thread as soon as doInBackground returns, which happens right after
        // enqueue.
        progressDialog.dismiss();

    }

    // Callbacks for the upload result
    public interface OnUploadRechargeWallet {
        /**
         * serverId is the last returned id and status comes from the first pending row.
         */
        public void uploadRechargeWalletCompleted(String serverId,String status);
        public void uploadRechargeWalletFailed();
        public void uploadRechargeWalletNoData();
    }
}
