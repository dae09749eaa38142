/*
 * Uploads pending group chat messages. It loads the list from getGrpAllAssMSgs, posts it as a Gson
 * JSON array through postGrpMsg, and on reply records each LocalId/ServerId pair with updateChat.
 * The OnMsgUpload listener hears "completed" or "failed" from the Retrofit callback, or "no data"
 * from onPostExecute when the list was empty. The progress dialog spans only the background step,
 * not the wait for the reply.
 */
package ezee.abhinav.Webservices;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.FireBaseMessage;
import ezee.abhinav.AllBeans.GrpChatMsgg;
import ezee.abhinav.General.APIClient;
import ezee.abhinav.Interface.APIInterface;
import ezee.abhinav.weltavio.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Callback;
import retrofit2.Response;

public class UploadGrpMessages extends AsyncTask<Void, Void, Void> {

    Context mContext;
    ProgressDialog progressDialog;
    OnMsgUpload onMsgUpload;
    /**
     * Set only when the message list is empty. onPostExecute reads it after doInBackground has
     * returned.
     */
    boolean noData;

    public UploadGrpMessages(Context context, OnMsgUpload onMsgUpload) {
        this.mContext = context;
        this.onMsgUpload = onMsgUpload;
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
        final DBAdapter dbAdapter = new DBAdapter(mContext);
        // Final because the Retrofit callback below captures these values and runs after this
        // method returns.
        final ArrayList<FireBaseMessage> unUploaddedResults = dbAdapter.getGrpAllAssMSgs();
        if(unUploaddedResults.size() > 0) {
            APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
            Gson gson = new Gson();
            // Each FireBaseMessage becomes one JSON object in the request body.
            JsonArray jsonArray = gson.toJsonTree(unUploaddedResults).getAsJsonArray();
            retrofit2.Call<GrpChatMsgg> call = apiInterface.postGrpMsg(jsonArray);
            // Queued rather than executed, so doInBackground returns before the reply and the
            // callback runs on Retrofit's callback thread.
            call.enqueue(new Callback<GrpChatMsgg>() {
                @Override
                public void onResponse(retrofit2.Call<GrpChatMsgg> call, Response<GrpChatMsgg> response) {
                    List<FireBaseMessage> result_s = response.body() == null ? null : response.body().getUploadGroupChatResult();
                    // No body, a null list or an empty list is reported as failure, with no
                    // database writes.
                    if (result_s == null || result_s.isEmpty()) {
                        onMsgUpload.uploadMsgFailed();
                        return;
                    }
                    // A null error on the first entry marks the whole batch as accepted, and every
                    // returned entry is written back.
                    if (result_s.get(0).getError() == null) {
                        for (int i = 0; i < result_s.size(); i++) {
                            FireBaseMessage results = result_s.get(i);
                            String rec_id = results.getLocalId();
                            String serId = results.getServerid();
                            // Ties the local message record to the id the server returned.
                            dbAdapter.updateChat(rec_id, serId);
                        }
                        onMsgUpload.uploadMsgCompleted();
                        Log.d(UploadGroupImages.class.getName(), mContext.getResources().getString(R.string.str_uploadded_success));
                    } else if (result_s.get(0).getError() != null) {
                        // Any non-null error fails the batch without writing; "105" only adds a
                        // log line.
                        if (result_s.get(0).getError().equals("105")) {
                            Log.d(UploadGroupImages.class.getName(), mContext.getResources().getString(R.string.str_uploading_failed));
                        }
                        onMsgUpload.uploadMsgFailed();
                    }
                }
                @Override
                public void onFailure(retrofit2.Call<GrpChatMsgg> call, Throwable t) {
                    Log.d(UploadGroupImages.class.getName(), mContext.getResources().getString(R.string.str_uploading_failed));
                    onMsgUpload.uploadMsgFailed();
                }
            });
        } else {
            // The empty-list path makes no request, so only the no-data callback fires for this
            // run.
            noData = true;
            Log.d(UploadGroupImages.class.getName(), "No Video view presenty Available");
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // Runs as soon as the call is queued, so the dialog closes before the reply is handled.
        progressDialog.dismiss();
        if (noData) {
            onMsgUpload.uploadMsgNoData();
        }
    }

    public interface OnMsgUpload{
        void uploadMsgCompleted();
        void uploadMsgFailed();
        void uploadMsgNoData();
    }
}
