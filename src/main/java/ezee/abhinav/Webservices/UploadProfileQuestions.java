/*
 * Uploads every profile question the database reports as unsent and writes the returned server ids
 * back against their local ids. onPreExecute opens a non-cancelable progress dialog.
 * doInBackground reads the pending rows, serialises them with Gson and queues a Retrofit call.
 * onPostExecute closes the dialog and, when nothing was pending, reports no data. The completed
 * and failed outcomes come from the Retrofit callback, which can run after the dialog is gone
 * because enqueue does not wait.
 */
package ezee.abhinav.Webservices;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.Profile_Question;
import ezee.abhinav.AllBeans.UploadDownloadProfileQuestions;
import ezee.abhinav.General.APIClient;
import ezee.abhinav.Interface.APIInterface;
import ezee.abhinav.weltavio.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadProfileQuestions extends AsyncTask<Void, Void, Void> {

    Context mContext;
    OnUploadProfileQuestions onMsgUpload;
    ProgressDialog progressDialog;
    /**
     * Set on the worker thread only when no rows are pending, then read in onPostExecute, which
     * AsyncTask runs after doInBackground returns.
     */
    boolean noData;

    public UploadProfileQuestions(Context mContext, OnUploadProfileQuestions onMsgUpload) {
        this.mContext = mContext;
        this.onMsgUpload = onMsgUpload;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The dialog is dismissed in onPostExecute, which runs right after the call is queued, not
        // when the reply arrives.
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setTitle("Please Wait");
        progressDialog.setMessage("Uploading Msg");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    protected Void doInBackground(Void... voids) {
        final DBAdapter dbAdapter = new DBAdapter(mContext);
        ArrayList<Profile_Question> unProfile_questions = dbAdapter.getUnProfile_questions();
        if (unProfile_questions.size() > 0) {
            APIInterface apeInterface = APIClient.getClient().create(APIInterface.class);
            JsonArray uplViExtJsonArry = new Gson().toJsonTree(unProfile_questions).getAsJsonArray();

            Call<UploadDownloadProfileQuestions> getAPIResp = apeInterface.postProfileQuestions(uplViExtJsonArry);
            getAPIResp.enqueue(new Callback<UploadDownloadProfileQuestions>() {
                @Override
                public void onResponse(Call<UploadDownloadProfileQuestions> call, Response<UploadDownloadProfileQuestions> response) {
                    // A missing body, a missing list and an empty list all count as failure, which
                    // also keeps the get(0) calls below in range.
                    if (response.body() == null || response.body().getUploadProfile_Questions() == null
                            || response.body().getUploadProfile_Questions().isEmpty()) {
                        onMsgUpload.uploadProfileQuestionsFailed();
                        return;
                    }
                    List<Profile_Question> uploadProfile_Questions = response.body().getUploadProfile_Questions();
                    // The first entry's error stands for the whole batch. When it is null, every
                    // entry's LocalId and ServerId pair is written back without checking each
                    // update's result.
                    if (uploadProfile_Questions.get(0).getError() == null) {
                        for (int i = 0; i < uploadProfile_Questions.size(); i++) {
                            Profile_Question profile_questions = uploadProfile_Questions.get(i);
                            String local_id = profile_questions.getLocalId();
                            String server_id = profile_questions.getServer_id();
                            profile_questions.getServer_id();

                            dbAdapter.updateProfile_Question(local_id, server_id);
                        }
                        onMsgUpload.uploadProfileQuestionsCompleted();
                        Log.d(UploadGroupImages.class.getName(), mContext.getResources().getString(
                                R.string.str_uploadded_success));
                    } else if (uploadProfile_Questions.get(0).getError() != null) {
                        // Code 105 only adds a log line; any non-null error reports failure.
                        if (uploadProfile_Questions.get(0).getError().equals("105")) {
                            Log.d(UploadGroupImages.class.getName(), mContext.getResources().getString(
                                    R.string.str_uploading_failed));
                        }
                        onMsgUpload.uploadProfileQuestionsFailed();
                    }
                }

                @Override
                public void onFailure(Call<UploadDownloadProfileQuestions> call, Throwable t) {
                    Log.d(UploadGroupImages.class.getName(), mContext.getResources().getString(
                            R.string.str_uploading_failed));
                    onMsgUpload.uploadProfileQuestionsFailed();
                }
            });
        }
        else {
            // The no-data callback is deferred to onPostExecute through this flag, so it runs
            // there and not on the worker thread.
            noData = true;
            Log.d(UploadGroupImages.class.getName(),"No data Available");
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // Runs once doInBackground returns, which for a queued upload is before the server
        // replies.
        progressDialog.dismiss();
        if (noData) {
            onMsgUpload.uploadProfileQuestionsNoData();
        }
    }
    public interface OnUploadProfileQuestions {
        public void uploadProfileQuestionsCompleted();
        public void uploadProfileQuestionsFailed();
        public void uploadProfileQuestionsNoData();
    }
}
