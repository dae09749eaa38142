/*
 * Uploads the group-image records that the database lists as not yet uploaded. Pending rows are
 * read on the background thread and posted as a Gson-built JSON array through postGroupImages. On
 * reply, each LocalId/ServerId pair is written back with updateGroupImages. The
 * OnGroupImagesUpload listener hears "completed" or "failed" from the Retrofit callback, or "no
 * data" from onPostExecute when nothing was pending.
 */
package ezee.abhinav.Webservices;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.Group_Images;
import ezee.abhinav.AllBeans.UploadDownloadGroupImages;
import ezee.abhinav.General.APIClient;
import ezee.abhinav.Interface.APIInterface;
import ezee.abhinav.weltavio.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Callback;
import retrofit2.Response;

public class UploadGroupImages extends AsyncTask<Void,Void,Void> {
    Context mContext;
    ProgressDialog progressDialog;
    OnGroupImagesUpload onGroupImagesUpload;
    /**
     * Written on the background thread and read in onPostExecute. AsyncTask runs onPostExecute
     * after doInBackground returns, so the value set there is seen.
     */
    boolean noData;

    public UploadGroupImages(Context context, OnGroupImagesUpload onGroupImagesUpload) {
        this.mContext = context;
        this.onGroupImagesUpload = onGroupImagesUpload;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setTitle("Please Wait");
        progressDialog.setMessage("Uploading Data");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // Final because the Retrofit callback uses it after this method has returned.
        final DBAdapter dbAdapter = new DBAdapter(mContext);
        ArrayList<Group_Images> unUploaddedResults = dbAdapter.getUnUploaddedGroupImageResults();
        if(unUploaddedResults.size() > 0) {
            APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
            Gson gson = new Gson();
            // Each pending Group_Images row becomes one JSON object in the request body.
            JsonArray jsonArray = gson.toJsonTree(unUploaddedResults).getAsJsonArray();
            retrofit2.Call<UploadDownloadGroupImages> call = apiInterface.postGroupImages(jsonArray);
            // Queued rather than run in place, so doInBackground returns before the reply arrives.
            call.enqueue(new Callback<UploadDownloadGroupImages>() {
                @Override
                public void onResponse(retrofit2.Call<UploadDownloadGroupImages> call, Response<UploadDownloadGroupImages> response) {
                    // A missing body, a null list or an empty list is reported as failure.
                    List<Group_Images> result_s = response.body() == null ? null : response.body().getUploadGroupImagesResult();
                    if (result_s == null || result_s.isEmpty()) {
                        Log.d(UploadGroupImages.class.getName(), mContext.getResources().getString(R.string.str_uploading_failed));
                        onGroupImagesUpload.uploadGroupImagesFailed();
                        return;
                    }
                    // The first entry's error decides for the whole reply. If it is null, every
                    // entry is applied to the database and then completion is reported.
                    if (result_s.get(0).getError() == null) {
                        for (int i = 0; i < result_s.size(); i++) {
                            Group_Images results = result_s.get(i);
                            String rec_id = results.getLocalId();
                            String serverId = results.getServerid();
                            dbAdapter.updateGroupImages(rec_id, serverId);
                        }
                        onGroupImagesUpload.uploadGroupImagesCompleted();
                        Log.d(UploadGroupImages.class.getName(), mContext.getResources().getString(R.string.str_uploadded_success));
                    } else if (result_s.get(0).getError() != null) {
                        // Any non-null error fails the batch and nothing is written; "105" only
                        // adds a log line.
                        if (result_s.get(0).getError().equals("105")) {
                            Log.d(UploadGroupImages.class.getName(), mContext.getResources().getString(R.string.str_uploading_failed));
                        }
                        onGroupImagesUpload.uploadGroupImagesFailed();
                    }
                }
                @Override
                public void onFailure(retrofit2.Call<UploadDownloadGroupImages> call, Throwable t) {
                    Log.d(UploadGroupImages.class.getName(), mContext.getResources().getString(R.string.str_uploading_failed));
                    onGroupImagesUpload.uploadGroupImagesFailed();
                }
            });
        } else {
            // Only this path sets noData, and it makes no request, so the no-data callback and the
            // network callbacks never both fire for one run.
            noData = true;
            Log.d(UploadGroupImages.class.getName(), "No Group image Available");
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // Dismissed once the call is queued, not when its reply arrives.
        progressDialog.dismiss();
        if (noData) {
            onGroupImagesUpload.uploadGroupImagesNoData();
        }
    }

    public interface OnGroupImagesUpload{
        void uploadGroupImagesCompleted();
        void uploadGroupImagesFailed();
        void uploadGroupImagesNoData();
    }
}
