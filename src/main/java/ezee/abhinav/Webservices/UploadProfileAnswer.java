/*
 * Uploads every profile answer the database reports as not yet sent and, when the server accepts
 * them, writes each returned server id back against its local id. doInBackground reads the pending
 * rows, turns them into a JSON array with Gson and queues a Retrofit call. The outcome reaches the
 * OnUploadProfileAnswers listener from the Retrofit callback, or at once when there is nothing to
 * send.
 */
package ezee.abhinav.Webservices;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.Profile_Answer;
import ezee.abhinav.AllBeans.UploadDownloadProfileAnswer;
import ezee.abhinav.General.APIClient;
import ezee.abhinav.Interface.APIInterface;
import ezee.abhinav.weltavio.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadProfileAnswer extends AsyncTask<Void, Void, Void> {
    Context mContext;
    OnUploadProfileAnswers onMsgUpload;

    public UploadProfileAnswer(Context mContext, OnUploadProfileAnswers onMsgUpload) {
        this.mContext = mContext;
        this.onMsgUpload = onMsgUpload;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }

    @Override
    protected Void doInBackground(Void... voids) {
     final   DBAdapter dbAdapter = new DBAdapter(mContext);
        ArrayList<Profile_Answer> unProfile_Answer = dbAdapter.getUnProfile_Answer();
        if(unProfile_Answer.size()>0) {
            // enqueue returns immediately, so doInBackground and onPostExecute finish before any
            // reply. The task's end says nothing about the upload's result.
            APIInterface apeInterface = APIClient.getClient().create(APIInterface.class);
            JsonArray uplViExtJsonArry = new Gson().toJsonTree(unProfile_Answer).getAsJsonArray();

            Call<UploadDownloadProfileAnswer> getAPIResp = apeInterface.postProfileAnswers(uplViExtJsonArry);
            getAPIResp.enqueue(new Callback<UploadDownloadProfileAnswer>() {
                @Override
                public void onResponse(Call<UploadDownloadProfileAnswer> call, Response<UploadDownloadProfileAnswer> response) {
                    if (response.body() == null) {
                        onMsgUpload.uploadProfileAnswersFailed();
                        return;
                    }
                    List<Profile_Answer> uploadProfile_answer = response.body().getUploadProfile_answer();
                    // The first entry's error decides for the whole batch. With no error on it,
                    // every entry is written back, even one that carries its own error.
                    if (uploadProfile_answer.get(0).getError() == null) {

                            for (int i = 0; i < uploadProfile_answer.size(); i++) {
                                Profile_Answer profile_answer = uploadProfile_answer.get(i);
                                String local_id = profile_answer.getLocalId();
                                String server_id = profile_answer.getServer_id();
                                profile_answer.getServer_id();

                                // Each reply entry pairs the client's LocalId with the ServerId
                                // the server gave it. The update's return value is not checked, so
                                // the completed callback follows whether or not rows matched.
                                dbAdapter.updateProfile_Answer(local_id, server_id);
                            }

                            onMsgUpload.uploadProfileAnswersCompleted();
                            Log.d(UploadGroupImages.class.getName(), mContext.getResources().getString(
                                    R.string.str_uploadded_success));
                    } else if (uploadProfile_answer.get(0).getError() != null) {
                        // Code 105 only adds a log line; every non-null error ends in the failed
                        // callback.
                        if (uploadProfile_answer.get(0).getError().equals("105")) {
                            Log.d(UploadGroupImages.class.getName(), mContext.getResources().getString(
                                    R.string.str_uploading_failed));
                        }
                        onMsgUpload.uploadProfileAnswersFailed();
                    }
                }

                @Override
                public void onFailure(Call<UploadDownloadProfileAnswer> call, Throwable t) {
                    Log.d(UploadGroupImages.class.getName(), mContext.getResources().getString(
                            R.string.str_uploading_failed));
                    onMsgUpload.uploadProfileAnswersFailed();
                }
            });
        }
else {
// Called straight from doInBackground, so in this case the listener runs on the task's worker
// thread. The other two outcomes come from the Retrofit callback.
onMsgUpload.uploadProfileAnswersNoData();
            Log.d(UploadGroupImages.class.getName(),"No data Available");
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
    }
    public interface OnUploadProfileAnswers {
        public void uploadProfileAnswersCompleted();
        public void uploadProfileAnswersFailed();
        public void uploadProfileAnswersNoData();
    }
}
