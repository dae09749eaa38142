/*
 * Downloads the questions of one test through a Retrofit call, saves them locally, and reports one
 * of three outcomes to an OnTestQuestionsDownload listener. onPreExecute shows a progress dialog
 * that cannot be cancelled. doInBackground opens the DBAdapter, enqueues the asynchronous call and
 * returns at once, so onPostExecute runs before the response arrives. The callback checks the
 * first returned row for Error or NoData. If neither is set, it writes the question table, a link
 * from each question to its test, and the MCQ rows, then calls the listener and dismisses the
 * dialog.
 */
package ezee.abhinav.Webservices;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.DownloadQuestionResultBean;
import ezee.abhinav.AllBeans.McqBean;
import ezee.abhinav.General.APIClient;
import ezee.abhinav.Interface.APIInterface;
import ezee.app.model.QuestionTable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownloadTestQuestions extends AsyncTask<String, Void, Void> {

    OnTestQuestionsDownload listener;
    ProgressDialog progressDialog;
    Context mContext;

    public DownloadTestQuestions(Context mContext, OnTestQuestionsDownload listener) {
        this.mContext = mContext;
        this.listener = listener;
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
    protected Void doInBackground(String... params) {
        // params[0] is the questions key and params[1] the user mobile; the API call below takes
        // them in the opposite order.
        String questionsKey = params[0];
        String userMobile = params[1];
        DBAdapter dbAdapter = new DBAdapter(mContext);

        APIInterface apiService = APIClient.getClient().create(APIInterface.class);

        // The adapter is used later inside the callback, after doInBackground has already
        // returned.
        dbAdapter.open();

        Call<DownloadQuestionResultBean> call = apiService.downloadQuestions(userMobile, questionsKey);
        // enqueue runs the request off the calling thread. With Retrofit on Android, these
        // callback methods are delivered on the main thread, where they touch the dialog and the
        // listener.
        call.enqueue(new Callback<DownloadQuestionResultBean>() {
            @Override
            public void onResponse(Call<DownloadQuestionResultBean> call, Response<DownloadQuestionResultBean> response) {
                DownloadQuestionResultBean body = response.body();
                // A non-2xx response, a missing body or a null question list counts as failure. An
                // empty list counts as no data.
                if (!response.isSuccessful() || body == null || body.getDownloadQuestions() == null) {
                    listener.downloadTestQuestionsFailed();
                    progressDialog.dismiss();
                    return;
                }
                List<QuestionTable> questionTableList = body.getDownloadQuestions();
                if (questionTableList.isEmpty()) {
                    listener.downloadTestQuestionsNoData();
                    progressDialog.dismiss();
                    return;
                }

                // Only the first row's Error and NoData decide the outcome. Error is checked
                // first: any non-null Error means failure, and otherwise any non-null NoData means
                // no data.
                String exceptionError = questionTableList.get(0).getError();
                String exceptionNoData = questionTableList.get(0).getNoData();

                if (exceptionError != null) {
                    if (exceptionError.equals("105")) {
                        listener.downloadTestQuestionsFailed();
                        progressDialog.dismiss();
                    } else {
                        listener.downloadTestQuestionsFailed();
                        progressDialog.dismiss();
                    }
                } else if (exceptionNoData != null) {
                    if (exceptionNoData.equals("107")) {
                        listener.downloadTestQuestionsNoData();
                        progressDialog.dismiss();
                    } else {
                        listener.downloadTestQuestionsNoData();
                        progressDialog.dismiss();
                    }
                } else {
                    // Each question becomes an McqBean with empty image text and QType "0", and is
                    // linked to its own test id, so one response may fill several tests.
                    dbAdapter.insertQuestionTable(questionTableList);

                    ArrayList<McqBean> questionList = new ArrayList<>();

                    for (int i = 0; i < questionTableList.size(); i++) {
                        McqBean questionObj = new McqBean();

                        QuestionTable questionTable = questionTableList.get(i);

                        questionObj.setSno(questionTable.getQuestion_id());
                        questionObj.setSubject_id(questionTable.getSubjectname());
                        questionObj.setQusetion(questionTable.getQuestion());
                        questionObj.setQuestionWithImage("");
                        questionObj.setQType("0");
                        questionObj.setChap_id(questionTable.getChapternumber());
                        questionObj.setClass_id(questionTable.getClassId());

                        questionList.add(questionObj);


                        dbAdapter.insertQuetionInTest2(questionTable.getTestId(), questionTable.getQuestion_id());

                    }

                    // Completion is reported only after every insert has run.
                    dbAdapter.insertMcqOnly(questionList);
                    listener.downloadTestQuestionsCompleted();
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<DownloadQuestionResultBean> call, Throwable t) {
                listener.downloadTestQuestionsFailed();
                progressDialog.dismiss();
            }
        });

        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
    }

    /**
     * Each branch of the response callback calls exactly one of these, and each branch dismisses
     * the dialog.
     */
    public interface OnTestQuestionsDownload {
        void downloadTestQuestionsCompleted();

        void downloadTestQuestionsNoData();

        void downloadTestQuestionsFailed();
    }
}
