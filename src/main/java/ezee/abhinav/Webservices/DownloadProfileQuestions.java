/*
 * Downloads the profile questions for a user number through Retrofit, stamps each with its server
 * id and a status of "1", saves them locally and reports completion, failure or no data to a
 * listener. doInBackground opens the database, queues the call and returns; each branch of the
 * callback that reaches the listener first closes the progress dialog opened in onPreExecute.
 */
package ezee.abhinav.Webservices;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.Profile_Question;
import ezee.abhinav.AllBeans.UploadDownloadProfileQuestions;
import ezee.abhinav.General.APIClient;
import ezee.abhinav.Interface.APIInterface;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownloadProfileQuestions extends AsyncTask<Void, Void, Void> {
    OnDownloadProfileQuestions dataDownload;
    Context mContext;
    ProgressDialog progressDialog;
    String usernumber;

    public DownloadProfileQuestions(Context context, OnDownloadProfileQuestions _dataDownload, String _usernumber) {
        this.mContext = context;
        this.dataDownload = _dataDownload;
        this.usernumber = _usernumber;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setTitle("Please Wait");
        progressDialog.setMessage("Downloading Data");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    protected Void doInBackground(Void... arg0) {
        final DBAdapter db = new DBAdapter(mContext);
        APIInterface apii = APIClient.getClient().create(APIInterface.class);
        db.open();
        Call<UploadDownloadProfileQuestions> call = apii.downloadProfileQuestions(usernumber);
        call.enqueue(new Callback<UploadDownloadProfileQuestions>() {
            @Override
            public void onResponse(Call<UploadDownloadProfileQuestions> call, Response<UploadDownloadProfileQuestions> response) {
                // A null body is reported as failure, while a body whose list is null or empty is
                // reported as no data; either way the list is never indexed.
                UploadDownloadProfileQuestions body = response.body();
                List<Profile_Question> questions = body == null ? null : body.getDownloadProfile_questions();
                if (questions == null || questions.isEmpty()) {
                    progressDialog.dismiss();
                    if (body == null) {
                        dataDownload.downloadProfileQuestionsFailed();
                    } else {
                        dataDownload.downloadProfileQuestionsNoData();
                    }
                    return;
                }
                // The first row decides the case; when it has neither an error nor a no-data
                // value, every row is stored. Example: three plain rows give one save of three
                // questions.
                if (questions.get(0).getError() == null && questions.get(0).getNoData() == null) {
                    ArrayList<Profile_Question> list = new ArrayList<>();
                    for (int i = 0; i < questions.size(); i++) {
                        Profile_Question model = questions.get(i);
                        // The response objects are updated in place with their own id as server id
                        // before they are saved.
                        model.setServer_id(model.getId());
                        model.setStatus("1");
                        list.add(model);
                    }
                    // Saving finishes before the dialog is dismissed and the listener is called.
                    db.saveProfileQuestion(list);
                    progressDialog.dismiss();
                    dataDownload.downloadProfileQuestionsCompleted();
                } else if (questions.get(0).getError() != null) {
                    if (questions.get(0).getError().equals("105")) {
                        progressDialog.dismiss();
                        dataDownload.downloadProfileQuestionsFailed();
                    }
                } else if (questions.get(0).getNoData() != null) {
                    if (questions.get(0).getNoData().equals("107")) {
                        progressDialog.dismiss();
                        dataDownload.downloadProfileQuestionsNoData();
                    }
                }
            }

            @Override
            public void onFailure(Call<UploadDownloadProfileQuestions> call, Throwable t) {
                // Transport errors count as no data here, unlike a null body, which counts as
                // failure.
                progressDialog.dismiss();
                dataDownload.downloadProfileQuestionsNoData();
            }
        });
        return null;
    }

    /**
     * The dialog is closed only from the callback, since enqueue returns before any response
     * arrives.
     */
    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
    }

    public interface OnDownloadProfileQuestions {
        void downloadProfileQuestionsCompleted();

        void downloadProfileQuestionsFailed();

        void downloadProfileQuestionsNoData();
    }
}
