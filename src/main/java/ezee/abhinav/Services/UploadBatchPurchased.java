package ezee.abhinav.Services;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.PurchsedBatch;
import ezee.abhinav.AllBeans.UploadBatchPurchasedResult;
import ezee.abhinav.General.APIClient;
import ezee.abhinav.Interface.APIInterface;
import ezee.abhinav.weltavio.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadBatchPurchased extends AsyncTask<Void,Void,Void> {

    Context mContext;
    OnUploadBatchPurchased onBatchUpload;
    ProgressDialog progressDialog;

    public UploadBatchPurchased(Context context,OnUploadBatchPurchased onUploadCourseRate)
    {
        this.mContext=context;
        this.onBatchUpload=onUploadCourseRate;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        progressDialog = new ProgressDialog(mContext);
        progressDialog.setTitle("Please Wait");
        progressDialog.setMessage("Uploading Purchase");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    protected Void doInBackground(Void... voids) {

        final DBAdapter dbAdapter=new DBAdapter(mContext);
        ArrayList<PurchsedBatch>arrayList=dbAdapter.getUnPurchased_Batch();

        if(arrayList.size()>0){

            APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
            Gson gson=new Gson();
            JsonArray jsonArray =gson.toJsonTree(arrayList).getAsJsonArray();
            Call<UploadBatchPurchasedResult> call = apiInterface.postBatchPurchase(jsonArray);
            call.enqueue(new Callback<UploadBatchPurchasedResult>() {
                @Override
                public void onResponse(Call<UploadBatchPurchasedResult> call, Response<UploadBatchPurchasedResult> response) {

                    List<PurchsedBatch>batchBeanList=response.body().getUploadBatchRateResult();

                    if (batchBeanList.get(0).getError() == null) {

                        for (int i=0;i<batchBeanList.size();i++){
                            PurchsedBatch purchsedBatch = batchBeanList.get(i);
                            dbAdapter.updatePurchased_Batch(purchsedBatch.getLocalId(),purchsedBatch.getServer_id());
                        }
                        onBatchUpload.uploadBatchPurchasedCompleted();
                        Log.d(UploadBatchPurchased.class.getName(),mContext.getResources().getString(R.string.str_uploadded_success));

                    } else {

                        String error=batchBeanList.get(0).getError();

                        if(error.equals("105")){
                            Log.d(UploadBatchPurchased.class.getName(),mContext.getResources().getString(R.string.str_uploading_failed));
                        }

                        onBatchUpload.uploadBatchPurchasedFailed();
                    }
                }

                @Override
                public void onFailure(Call<UploadBatchPurchasedResult> call, Throwable t) {

                    Log.d(UploadBatchPurchased.class.getName(),mContext.getResources().getString(R.string.str_uploading_failed));

                    onBatchUpload.uploadBatchPurchasedFailed();

                }
            });

        }else {
            onBatchUpload.uploadBatchPurchasedNoData();
            Log.d(UploadBatchPurchased.class.getName(),"No data Available");
        }

        return null;

    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);

        progressDialog.dismiss();

    }

    // Callbacks for the upload result
    public interface OnUploadBatchPurchased {
        public void uploadBatchPurchasedCompleted();
        public void uploadBatchPurchasedFailed();
        public void uploadBatchPurchasedNoData();
    }
}
