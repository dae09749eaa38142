/*
 * Downloads the purchase records for a course id through Retrofit, saves them locally as
 * Purchased_Course rows and reports completion, failure or no data to a listener. The response
 * rows are already Purchased_Course objects, so they are stored as they arrive once their server
 * id and status are set. The dialog shown in onPreExecute is dismissed in onPostExecute, which
 * runs once enqueue has returned rather than after the response.
 */
package ezee.abhinav.Webservices;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.Purchased_Course;
import ezee.abhinav.AllBeans.UploadDownloadPurchaseCourse;
import ezee.abhinav.General.APIClient;
import ezee.abhinav.Interface.APIInterface;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownloadPurchsedCourseStudent extends AsyncTask<Void, Void, Void> {
    OnDownloadPurchsedCourse dataDownload;
    Context mContext;
    ProgressDialog progressDialog;
    String course_id;

    public DownloadPurchsedCourseStudent(Context context, OnDownloadPurchsedCourse _dataDownload, String _course_id) {
        this.mContext = context;
        this.dataDownload = _dataDownload;
        this.course_id = _course_id;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setTitle("Please Wait");
        progressDialog.setMessage("Downloading Course Purched Users");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    protected Void doInBackground(Void... arg0) {
        final DBAdapter db = new DBAdapter(mContext);

        APIInterface apii = APIClient.getClient().create(APIInterface.class);
        db.open();
        // enqueue sends the request off this thread and returns at once, so doInBackground ends
        // before onResponse runs.
        final Call<UploadDownloadPurchaseCourse> downloadPurchaseCourse = apii.downloadPurchasedCourse(course_id);

        downloadPurchaseCourse.enqueue(new Callback<UploadDownloadPurchaseCourse>() {
            @Override
            public void onResponse(Call<UploadDownloadPurchaseCourse> call, Response<UploadDownloadPurchaseCourse> response) {
                // For this response the list getter is getDownloadCourseRateResult, and its
                // elements are typed as Purchased_Course.
                List<Purchased_Course> traningdata = response.body().getDownloadCourseRateResult();

                // Only the first row is checked; if it has neither an error nor a no-data value,
                // all rows are saved. Example: rows [ok, ok, ok] give one save of three records.
                if (traningdata.get(0).getError() == null && traningdata.get(0).getNoData() == null) {
                    ArrayList<Purchased_Course> list = new ArrayList<>();
                    for (int i = 0; i < traningdata.size(); i++) {
                        Purchased_Course data = traningdata.get(i);
                        // Each row's own id is copied into server_id and status is set to "1" in
                        // place.
                        data.setServer_id(data.getId());
                        data.setStatus("1");
                        list.add(data);
                    }
                    db.savePurchase_Course(list);
                    dataDownload.downloadPurchsedCourseCompleted();
                } else if (traningdata.get(0).getError() != null) {
                    if (traningdata.get(0).getError().equals("105")) {
                        dataDownload.downloadPurchsedCourseFailed();
                    }
                } else if (traningdata.get(0).getNoData() != null) {
                    if (traningdata.get(0).getNoData().equals("107")) {
                        dataDownload.downloadPurchsedCourseNoData();
                    }
                }
            }

            @Override
            public void onFailure(Call<UploadDownloadPurchaseCourse> call, Throwable t) {
                // A transport failure is reported as no data, not as a failure.
                dataDownload.downloadPurchsedCourseNoData();
            }
        });
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // Runs once doInBackground returns after enqueue, not after the response.
        progressDialog.dismiss();
    }

    public interface OnDownloadPurchsedCourse {
        void downloadPurchsedCourseCompleted();

        void downloadPurchsedCourseFailed();

        void downloadPurchsedCourseNoData();
    }
}
