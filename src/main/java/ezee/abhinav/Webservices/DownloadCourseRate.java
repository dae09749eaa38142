/*
 * Downloads course rates for one creator through a Retrofit call, filters them and saves them
 * locally, then tells the caller's listener whether the download completed, failed or had no data.
 * onPreExecute shows a progress dialog that cannot be cancelled. doInBackground only enqueues the
 * request and returns at once, so the Retrofit callbacks dismiss the dialog and call the listener,
 * not onPostExecute. The first row of the response decides the outcome: if it has neither Error
 * nor NoData, the rows are stored; otherwise a failure or no-data result is reported.
 */
package ezee.abhinav.Webservices;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.CourseRate;
import ezee.abhinav.AllBeans.UploadDownloadCourseRate;
import ezee.abhinav.General.APIClient;
import ezee.abhinav.Interface.APIInterface;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownloadCourseRate extends AsyncTask<Void, Void, Void> {

    ProgressDialog progressDialog;
    Context mContext;
    OnDownloadCourseRate dataDownload;
    /**
     * Sent as the only argument of the download request.
     */
    String created_by;


    /**
     * The response handler calls these after the server answers or the call fails; each branch
     * below picks one of them.
     */
    public interface OnDownloadCourseRate {
        void downloadCourseRateCompleted();

        void downloadCourseRateFailed();

        void downloadCourseRateNoData();
    }

    public DownloadCourseRate(Context context, OnDownloadCourseRate dataListener, String created_by) {
        mContext = context;
        dataDownload = dataListener;
        this.created_by = created_by;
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
    protected Void doInBackground(Void... params) {
        // The adapter is opened here and captured as final so the callback, which runs later, can
        // save rows through it.
        final DBAdapter db = new DBAdapter(mContext);
        APIInterface apii = APIClient.getClient().create(APIInterface.class);
        db.open();
        Call<UploadDownloadCourseRate> call = apii.downloadCourseRate(created_by);
        // enqueue is asynchronous, so everything in this callback runs after doInBackground has
        // already returned.
        call.enqueue(new Callback<UploadDownloadCourseRate>() {
            @Override
            public void onResponse(Call<UploadDownloadCourseRate> call, Response<UploadDownloadCourseRate> response) {
                UploadDownloadCourseRate courseRateresponse = response.body();
                if (courseRateresponse == null) {
                    progressDialog.dismiss();
                    dataDownload.downloadCourseRateFailed();
                    return;
                }
                List<CourseRate> downloadCourseRateResult = courseRateresponse.getDownloadCourseRateResult();


                // Only the first row is checked for the Error and NoData markers; when both are
                // null, every row is treated as data.
                if (downloadCourseRateResult.get(0).getError() == null && downloadCourseRateResult.get(0).getNoData() == null) {

                    ArrayList<CourseRate> al_courseRate = new ArrayList<>();
                    for (int i = 0; i < downloadCourseRateResult.size(); i++) {
                        CourseRate courseRate = downloadCourseRateResult.get(i);
                        // Each row takes its server id from its own id field and gets status "1"
                        // before saving.
                        courseRate.setServer_id(courseRate.getId());
                        courseRate.setStatus("1");

                        // Class 17 is only kept for exam group 1437
                        if (courseRate.getClass_id().equals("17")) {
                            // For example, a row with class_id "17" and examgroup "1438" is
                            // dropped, while a row with class_id "12" is kept whatever its exam
                            // group.
                            if (courseRate.getExamgroup().equals("1437")) {
                                al_courseRate.add(courseRate);
                            }
                        } else {
                            al_courseRate.add(courseRate);
                        }
                    }
                    // The filtered list can be empty if every row was class 17 outside group 1437;
                    // it is still passed to saveCourseRate and completion is still reported.
                    db.saveCourseRate(al_courseRate);
                    progressDialog.dismiss();
                    dataDownload.downloadCourseRateCompleted();

                } else {
                    // Error code 105 and no-data code 107 are matched here; other codes are reported the same way.
                    if (downloadCourseRateResult.get(0).getError() != null) {
                        if (downloadCourseRateResult.get(0).getError().equals("105")) {
                            dataDownload.downloadCourseRateFailed();
                            progressDialog.dismiss();
                        } else {
                            dataDownload.downloadCourseRateFailed();
                            progressDialog.dismiss();
                        }
                    } else if (downloadCourseRateResult.get(0).getNoData() != null) {
                        if (downloadCourseRateResult.get(0).getNoData().equals("107")) {
                            dataDownload.downloadCourseRateNoData();
                            progressDialog.dismiss();
                        } else {
                            dataDownload.downloadCourseRateNoData();
                            progressDialog.dismiss();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<UploadDownloadCourseRate> call, Throwable t) {
                dataDownload.downloadCourseRateFailed();
                progressDialog.dismiss();
            }
        });
        // Returns immediately; the request outcome is handled entirely in the callback.
        return null;
    }

    /**
     * Nothing happens here because the request finishes in the callbacks, not before this runs.
     */
    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
    }
}
