/*
 * Downloads the profile answers for a user number through Retrofit, marks each as synced, saves
 * the list locally and tells a listener whether it completed, failed or found nothing.
 * onPreExecute shows the progress dialog, doInBackground queues the call, and the callback
 * dismisses the dialog itself on each path that reaches the listener; onPostExecute leaves it
 * alone. Every dialog call is wrapped so that a dialog that cannot be shown or dismissed is logged
 * instead of thrown.
 */
package ezee.abhinav.Webservices;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.Profile_Answer;
import ezee.abhinav.AllBeans.UploadDownloadProfileAnswer;
import ezee.abhinav.General.APIClient;
import ezee.abhinav.Interface.APIInterface;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownloadProfileAnswer extends AsyncTask<Void, Void, Void> {
    OnDownloadProfileAnswers dataDownload;
    Context mContext;
    ProgressDialog progressDialog;
    String usernumber;

    public DownloadProfileAnswer(Context context, OnDownloadProfileAnswers _dataDownload, String _usernumber) {
        this.mContext = context;
        this.dataDownload = _dataDownload;
        this.usernumber = _usernumber;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Building or showing the dialog can throw when the context cannot host a window; the
        // exception is printed and the task goes on, and the later dismiss calls are wrapped the
        // same way, so a null dialog does not stop them.
        try {
            progressDialog = new ProgressDialog(mContext);
            progressDialog.setTitle("Please Wait");
            progressDialog.setMessage("Downloading Data");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    protected Void doInBackground(Void... arg0) {
        // The opened adapter must stay usable until the callback runs; it is not closed in this
        // class.
        final DBAdapter db = new DBAdapter(mContext);
        APIInterface apii = APIClient.getClient().create(APIInterface.class);
        db.open();
        Call<UploadDownloadProfileAnswer> call = apii.downloadProfileAnswers(usernumber);
        call.enqueue(new Callback<UploadDownloadProfileAnswer>() {
            @Override
            public void onResponse(Call<UploadDownloadProfileAnswer> call, Response<UploadDownloadProfileAnswer> response) {
                // A missing body, a missing list or an empty list all count as no data, which also
                // keeps the get(0) calls below from running on an empty list.
                if (response.body() == null || response.body().getDownloadProfile_answer() == null
                        || response.body().getDownloadProfile_answer().isEmpty()) {
                    try
                    {
                        progressDialog.dismiss();
                    }
                    catch(Exception e)
                    {
                        e.printStackTrace();
                    }
                    dataDownload.downloadProfileAnswersNoData();
                    return;
                }
                List<Profile_Answer> answers = response.body().getDownloadProfile_answer();

                // The first row decides the case; when it has neither an error nor a no-data
                // value, all rows are stored.
                if (answers.get(0).getError() == null && answers.get(0).getNoData() == null) {
                    ArrayList<Profile_Answer> list = new ArrayList<>();
                    for (int i = 0; i < answers.size(); i++) {
                        // The objects from the response are stored themselves: each gets its id
                        // copied into server_id and status "1" before saving.
                        Profile_Answer model = answers.get(i);
                        model.setServer_id(model.getId());
                        model.setStatus("1");
                        list.add(model);
                    }
                    // Saving finishes before the dialog closes and before the listener is told.
                    db.saveProfileAnswer2(list);
                    try
                    {
                        progressDialog.dismiss();
                    }
                    catch(Exception e)
                    {
                        e.printStackTrace();
                    }
                    dataDownload.downloadProfileAnswersCompleted();
                } else if (answers.get(0).getError() != null) {
                    if (answers.get(0).getError().equals("105")) {
                        try
                        {
                            progressDialog.dismiss();
                        }
                        catch(Exception e)
                        {
                            e.printStackTrace();
                        }
                        dataDownload.downloadProfileAnswersFailed();
                    }
                } else if (answers.get(0).getNoData() != null) {
                    if (answers.get(0).getNoData().equals("107")) {
                        try
                        {
                            progressDialog.dismiss();
                        }
                        catch(Exception e)
                        {
                            e.printStackTrace();
                        }
                        dataDownload.downloadProfileAnswersNoData();
                    }
                }
            }

            @Override
            public void onFailure(Call<UploadDownloadProfileAnswer> call, Throwable t) {
                try
                {
                    progressDialog.dismiss();
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }
                // A transport failure is reported as no data.
                dataDownload.downloadProfileAnswersNoData();
            }
        });
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        // Nothing follows doInBackground here; the callback owns the dialog.
        super.onPostExecute(aVoid);
    }

    public interface OnDownloadProfileAnswers {
        void downloadProfileAnswersCompleted();

        void downloadProfileAnswersFailed();

        void downloadProfileAnswersNoData();
    }
}
