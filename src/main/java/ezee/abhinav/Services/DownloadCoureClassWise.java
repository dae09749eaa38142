/*
 * Downloads course-rate records for a class and subject with Retrofit, stores them in the local
 * database and reports through an OnDownloadCourse listener. The AsyncTask only shows a progress
 * dialog and enqueues the call. The Retrofit callback checks the first record for server Error or
 * NoData markers, filters and saves the records, dismisses the dialog and only then calls the
 * listener.
 */
package ezee.abhinav.Services;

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

public class DownloadCoureClassWise extends AsyncTask<Void, Void, Void> {

    Context mContext;
    OnDownloadCourse dataDownload;
    ProgressDialog progressDialog;
    /**
     * Passed in this order as the two parameters of the course request.
     */
    String classid, subjectid;

    public DownloadCoureClassWise(Context mContext, OnDownloadCourse dataDownload, String classid, String subjectid) {
        this.mContext = mContext;
        this.dataDownload = dataDownload;
        this.classid = classid;
        this.subjectid = subjectid;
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
    protected Void doInBackground(Void... voids) {
        DBAdapter dbAdapter = new DBAdapter(mContext);
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        dbAdapter.open();
        Call<UploadDownloadCourseRate> downloadCall = apiInterface.downloadCourse(classid, subjectid);
        dbAdapter.close();

        downloadCall.enqueue(new Callback<UploadDownloadCourseRate>() {
            @Override
            public void onResponse(Call<UploadDownloadCourseRate> call, Response<UploadDownloadCourseRate> response) {
                // A null body, null list or empty list counts as a failure before any record is
                // read, which keeps the get(0) calls below in range.
                if (response.body() == null || response.body().getGetCourseRateClassWiseResult() == null
                        || response.body().getGetCourseRateClassWiseResult().isEmpty()) {
                    progressDialog.dismiss();
                    dataDownload.downloadCourseFailed();
                    return;
                }
                List<CourseRate> GetCourseRateClassWiseResult = response.body().getGetCourseRateClassWiseResult();

                // Only the first record's markers decide the outcome; when both are absent every
                // record is treated as real data.
                if (GetCourseRateClassWiseResult.get(0).getError() == null && GetCourseRateClassWiseResult.get(0).getNoData() == null) {
                    ArrayList<CourseRate> list = new ArrayList<>();
                    for (int i = 0; i < GetCourseRateClassWiseResult.size(); i++) {
                        CourseRate cr = GetCourseRateClassWiseResult.get(i);
                        // The server's id is copied into server_id and the status set to "1"
                        // before saving; a record with id 42 is stored with server_id 42.
                        cr.setServer_id(cr.getId());
                        cr.setStatus("1");
                        // For class 17 only exam group 1437 is kept
                        if (cr.getClass_id().equals("17")) {
                            if (cr.getExamgroup().equals("1437")){
                                list.add(cr);
                            }
                        } else {
                            list.add(cr);
                        }
                    }
                    dbAdapter.saveCourseRate(list);
                    dbAdapter.close();
                    // The dialog is dismissed only after the save returns, so the listener is
                    // called once the records are stored.
                    progressDialog.dismiss();
                    dataDownload.downloadCourseCompleted();
                } else if (GetCourseRateClassWiseResult.get(0).getError() != null) {
                    // Any Error value, "105" or otherwise, ends in downloadCourseFailed.
                    if (GetCourseRateClassWiseResult.get(0).getError().equals("105")) {
                        progressDialog.dismiss();
                        dataDownload.downloadCourseFailed();
                    } else {
                        progressDialog.dismiss();
                        dataDownload.downloadCourseFailed();
                    }
                } else if (GetCourseRateClassWiseResult.get(0).getNoData() != null) {
                    // Likewise any NoData value ends in downloadCourseNoData.
                    if (GetCourseRateClassWiseResult.get(0).getNoData().equals("107")) {
                        progressDialog.dismiss();
                        dataDownload.downloadCourseNoData();
                    } else {
                        progressDialog.dismiss();
                        dataDownload.downloadCourseNoData();
                    }
                }
            }

            @Override
            public void onFailure(Call<UploadDownloadCourseRate> call, Throwable t) {
                // A network or conversion failure is reported to the listener as no data, not as a
                // failure.
                progressDialog.dismiss();
                dataDownload.downloadCourseNoData();
            }
        });
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
    }

    public interface OnDownloadCourse {
        void downloadCourseCompleted();

        void downloadCourseFailed();

        void downloadCourseNoData();

    }
}
