/*
 * Runs as an AsyncTask behind a non-cancelable progress dialog. It loads the pending video-view
 * presenty rows from the local database and posts them as a JSON array through the Retrofit API
 * client. On a clean reply it writes each returned ServerId back against its LocalId.
 * doInBackground only queues the Retrofit call, so onPostExecute closes the dialog without waiting
 * for the reply. The completed or failed callback comes later from the Retrofit callback, while
 * the no-rows case is reported from onPostExecute.
 */
package ezee.abhinav.Webservices;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.UploadVideoViewPresentyResult;
import ezee.abhinav.AllBeans.VideoViewPresentyBean;
import ezee.abhinav.General.APIClient;
import ezee.abhinav.Interface.APIInterface;
import ezee.abhinav.weltavio.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadVideoViewPresenty extends AsyncTask<Void, Void, Void> {
    Context mContext;
    ProgressDialog progressDialog;
    OnVideoViewPresentyUpload onVideoViewPresentyUpload;
    /**
     * Written in doInBackground and read in onPostExecute. AsyncTask runs these in that order, so
     * the read sees the write.
     */
    boolean noData;

    /**
     * Completed and failed come from the network callback; no-data comes from onPostExecute.
     */
    public interface OnVideoViewPresentyUpload{
        void uploadVideoViewPresentyCompleted();
        void uploadVideoViewPresentyFailed();
        void uploadVideoViewPresentyNoData();
    }

    public UploadVideoViewPresenty(Context mContext, OnVideoViewPresentyUpload onVideoViewPresentyUpload) {
        this.mContext = mContext;
        this.onVideoViewPresentyUpload = onVideoViewPresentyUpload;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Built from mContext, which must be able to host a dialog. It is made non-cancelable, so
        // it stays up until onPostExecute dismisses it.
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setTitle("Please Wait");
        progressDialog.setMessage("Uploading Presenty");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // Final because the Retrofit callback below captures it to write the server ids.
        final DBAdapter db = new DBAdapter(mContext);
        ArrayList<VideoViewPresentyBean> videoViewPresentyList = db.getUnVideoViewPresenty();
        if (videoViewPresentyList.size() > 0) {
            // enqueue returns at once, so doInBackground finishes before the server has answered.
            APIInterface apiService = APIClient.getClient().create(APIInterface.class);
            Call<UploadVideoViewPresentyResult> call =
                    apiService.postVideoViewPresenty(new Gson().toJsonTree(videoViewPresentyList).getAsJsonArray());
            call.enqueue(new Callback<UploadVideoViewPresentyResult>() {
                @Override
                public void onResponse(Call<UploadVideoViewPresentyResult> call, Response<UploadVideoViewPresentyResult> response) {
                    // A missing body or an empty result list is reported as a failed upload.
                    if (response.body() == null) {
                        onVideoViewPresentyUpload.uploadVideoViewPresentyFailed();
                        return;
                    }
                    List<VideoViewPresentyBean > responseList = response.body().getUploadVideoViewPresentyResult();
                    if (responseList == null || responseList.isEmpty()) {
                        onVideoViewPresentyUpload.uploadVideoViewPresentyFailed();
                        return;
                    }

                    // Only the first row's Error is checked. When it is null, every row is treated
                    // as accepted and its LocalId and ServerId are stored, whatever later rows
                    // contain.
                    if(responseList.get(0).getError() == null) {
                        for (int i = 0; i < responseList.size(); i++) {
                            VideoViewPresentyBean itemModel = responseList.get(i);
                            String localId = itemModel.getLocalId();
                            String serverId = itemModel.getServerId();
                            db.updateVideoViewPresenty(localId, serverId);
                        }
                        onVideoViewPresentyUpload.uploadVideoViewPresentyCompleted();
                        Log.d(UploadGroupImages.class.getName(), mContext.getResources().getString(R.string.str_uploadded_success));
                    }
                    else if (responseList.get(0).getError() != null) {
                        // "105" only selects the log message; any non-null Error on the first row
                        // reports failure.
                        if (responseList.get(0).getError().equals("105")) {
                            Log.d(UploadGroupImages.class.getName(), mContext.getResources().getString(R.string.str_uploading_failed));
                        }
                        onVideoViewPresentyUpload.uploadVideoViewPresentyFailed();
                    }
                }

                @Override
                public void onFailure(Call<UploadVideoViewPresentyResult> call, Throwable t) {
                    // Network errors, and errors while building the request or reading the
                    // response, end here as a failed upload.
                    Log.d(UploadGroupImages.class.getName(), mContext.getResources().getString(R.string.str_uploading_failed));
                    onVideoViewPresentyUpload.uploadVideoViewPresentyFailed();
                }

            });
        } else {
            // Reported from onPostExecute, on the main thread.
            noData = true;
            Log.d(UploadGroupImages.class.getName(), "No Video view presenty Available");
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // Runs right after the call is queued, so the dialog closes before the upload result is
        // known.
        progressDialog.dismiss();
        if (noData) {
            onVideoViewPresentyUpload.uploadVideoViewPresentyNoData();
        }
    }
}
