/*
 * Downloads the chat messages of one group through Retrofit, saves them with
 * DBAdapter.saveGroupCHat and reports the outcome through OnDownloadGrpMessage. doInBackground
 * only queues the call, so onPostExecute, which closes the progress dialog, runs right after
 * enqueue returns and before the response arrives. The response callback checks the first returned
 * message for the server's status fields before storing the whole list.
 */
package ezee.abhinav.Webservices;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.FireBaseMessage;
import ezee.abhinav.AllBeans.GrpChatMsgg;
import ezee.abhinav.General.APIClient;
import ezee.abhinav.Interface.APIInterface;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownloadGrpMessages extends AsyncTask<Void,Void,Void> {
    Context mContext;
    OnDownloadGrpMessage dataDownload;
    String groupid;
    ProgressDialog progressDialog;

    /**
     * serverid is passed with groupid as the second argument of downloadGrpChat.
     */
    public DownloadGrpMessages(Context mContext, OnDownloadGrpMessage dataDownload, String groupid,String serverid) {
        this.mContext = mContext;
        this.dataDownload = dataDownload;
        this.groupid = groupid;
        this.serverid=serverid;
    }

    String serverid;

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog=new ProgressDialog(mContext);
        progressDialog.setTitle("Please Wait");
        progressDialog.setMessage("Downloading Data");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    protected Void doInBackground(Void... params) {

        final DBAdapter dbAdapter =new DBAdapter(mContext);
        APIInterface apiInterface= APIClient.getClient().create(APIInterface.class);
        dbAdapter.open();

        Call<GrpChatMsgg> downloadGrpChat=apiInterface.downloadGrpChat(groupid,serverid);
        downloadGrpChat.enqueue(new Callback<GrpChatMsgg>() {
            @Override
            public void onResponse(Call<GrpChatMsgg> call, Response<GrpChatMsgg> response) {

                // A missing body is turned into a null list, so a null body, a null list and an
                // empty list all end in the no-data callback.
                List<FireBaseMessage> downloadGroupChatResult = response.body() == null ? null : response.body().getDownloadGroupChatResult();
                if (downloadGroupChatResult == null || downloadGroupChatResult.isEmpty()) {
                    dataDownload.downloadGrpMessageNoData();
                    return;
                }
                if(downloadGroupChatResult.get(0).getError()==null&&downloadGroupChatResult.get(0).getNoData()==null){
                    // The second argument 1 is passed once for the whole list.
                    dbAdapter.saveGroupCHat(downloadGroupChatResult,1);
                    dataDownload.downloadGrpMessageCompleted();
                } else if(downloadGroupChatResult.get(0).getError()!=null){
                    if(downloadGroupChatResult.get(0).getError().equals("105")){
                        dataDownload.downloadGrpMessageFailed();
                    }
                }else if(downloadGroupChatResult.get(0).getNoData()!=null){
                    if(downloadGroupChatResult.get(0).getNoData().equals("107")){
                        dataDownload.downloadGrpMessageNoData();
                    }
                }
            }

            @Override
            public void onFailure(Call<GrpChatMsgg> call, Throwable t) {
                // A network failure is reported through the no-data callback, not the failure
                // callback.
                dataDownload.downloadGrpMessageNoData();
            }
        });
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        progressDialog.dismiss();
    }

    public interface OnDownloadGrpMessage{
        void downloadGrpMessageCompleted();
        void downloadGrpMessageFailed();
        void downloadGrpMessageNoData();
    }
}
