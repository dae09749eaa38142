/*
 * Posts teacher feedback JSON to the server and reports the outcome through OnUploadFeedback.
 * onPreExecute shows a progress dialog, and doInBackground enqueues the Retrofit call with the
 * array given to the constructor. The call's callbacks notify the listener and dismiss the dialog.
 * Every response or failure path in this task ends in uploadFeedbackCompleted or
 * uploaddFeedbackFailed.
 */
package ezee.abhinav.Services;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.JsonArray;

import ezee.abhinav.AllBeans.TeacherFeedback;
import ezee.abhinav.AllBeans.UploadFeedbackTeacher;
import ezee.abhinav.General.APIClient;
import ezee.abhinav.Interface.APIInterface;
import ezee.abhinav.Webservices.UploadGroupImages;
import ezee.abhinav.weltavio.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadTeacherFeedback extends AsyncTask<String,Void,String>{
    Context mContext;
    ProgressDialog progressDialog;

    JsonArray jsArray;
    public interface OnUploadFeedback {
        void uploadFeedbackCompleted();
        void uploaddFeedbackNoData();
        void uploaddFeedbackFailed();
    }
    /**
     * Must be non-null, because each callback path calls it.
     */
    OnUploadFeedback listener;

    public UploadTeacherFeedback(Context context,JsonArray jsArray,OnUploadFeedback listener){
        this.mContext=context;
        this.jsArray=jsArray;
        this.listener=listener;
    }
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog=new ProgressDialog(mContext );
        progressDialog.setMessage("Upload data");
        progressDialog.setTitle("Please Wait");
        // The dialog stays open until one of the Retrofit callbacks dismisses it.
        progressDialog.show();
    }
    @Override
    protected String doInBackground(String... strings) {
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        // jsArray is sent exactly as the caller built it.
        Call<UploadFeedbackTeacher> call1 = apiInterface.postTeacherFeedback(jsArray);
        call1.enqueue(new Callback<UploadFeedbackTeacher>() {
            @Override
            public void onResponse(Call<UploadFeedbackTeacher> call, Response<UploadFeedbackTeacher> response) {

                UploadFeedbackTeacher teacherFeedback = response.body();
                // A missing body, a null list or an empty list all count as failure, which also
                // guards the get(0) calls below.
                if (teacherFeedback == null || teacherFeedback.getTeacherFeedbacks() == null
                        || teacherFeedback.getTeacherFeedbacks().isEmpty()) {
                    listener.uploaddFeedbackFailed();
                    progressDialog.dismiss();
                    return;
                }
                List<TeacherFeedback> cirDetailsResult = teacherFeedback.getTeacherFeedbacks();

                // Only the first entry's Error decides the outcome; null is reported as completed.
                if (cirDetailsResult.get(0).getError() == null) {
                    listener.uploadFeedbackCompleted();
                    progressDialog.dismiss();
                    Log.d(UploadGroupImages.class.getName(), mContext.getResources().getString(R.string.str_uploadded_success));

                } else if (cirDetailsResult.get(0).getError() != null) {
                    // Any non-null error reports failure, and "105" also logs the failure string.
                    if (cirDetailsResult.get(0).getError().equals("105")) {
                        listener.uploaddFeedbackFailed();
                        Log.d(UploadGroupImages.class.getName(), mContext.getResources().getString(R.string.str_uploading_failed));
                    } else {
                        listener.uploaddFeedbackFailed();
                    }

                    // Dismissed after either error branch, so the dialog closes on every response
                    // path.
                    progressDialog.dismiss();
                }

            }

            @Override
            public void onFailure(Call<UploadFeedbackTeacher> call, Throwable t) {
                t.fillInStackTrace();
                // Network or conversion failures report failure and close the dialog.
                listener.uploaddFeedbackFailed();
                progressDialog.dismiss();

            }
        });

        // Returns as soon as the call is enqueued, so the outcome is delivered only through the
        // listener.
        return null;
    }
}
