/*
 * Downloads the purchased-course records for the id given at construction through a Retrofit call
 * and stores each returned row twice in the local database: once as a purchase record and once as
 * a course-rate record. The AsyncTask shows a non-cancelable progress dialog in onPreExecute,
 * queues the call in doInBackground and dismisses the dialog in onPostExecute; because enqueue
 * returns at once, that dismissal does not wait for the response. The outcome reaches the caller
 * through at most one of the three listener methods, chosen from the first row's error and no-data
 * fields or from onFailure.
 */
package ezee.abhinav.Webservices;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.CourseRate;
import ezee.abhinav.AllBeans.DownloadPurchasedCourseResult;
import ezee.abhinav.AllBeans.Purchased_Course;
import ezee.abhinav.AllBeans.UploadDownloadPurchaseCourse;
import ezee.abhinav.General.APIClient;
import ezee.abhinav.Interface.APIInterface;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownloadOwnPurchasedCourses extends AsyncTask<Void, Void, Void> {
    /**
     * Listener, context and request id are set once by the constructor; the context must be able
     * to host a dialog, since onPreExecute builds one from it.
     */
    OnDownloadOwnPurchsedCourse dataDownload;
    Context mContext;
    ProgressDialog progressDialog;
    String course_id;

    public DownloadOwnPurchasedCourses(Context context, OnDownloadOwnPurchsedCourse _dataDownload, String _course_id) {
        this.mContext = context;
        this.dataDownload = _dataDownload;
        this.course_id = _course_id;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setTitle("Please Wait");
        progressDialog.setMessage("Downloading  Purched Course");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    protected Void doInBackground(Void... arg0) {
        // The adapter is opened here and not closed in this class; the callback below writes
        // through it after doInBackground has returned, which is why it is final.
        final DBAdapter db = new DBAdapter(mContext);
        APIInterface apii = APIClient.getClient().create(APIInterface.class);
        db.open();
        // enqueue runs the request asynchronously, so doInBackground returns null before
        // onResponse or onFailure runs.
        Call<UploadDownloadPurchaseCourse> call = apii.downloadOwnPurchasedCourse(course_id);
                call.enqueue(new Callback<UploadDownloadPurchaseCourse>() {
                    @Override
                    public void onResponse(Call<UploadDownloadPurchaseCourse> call,Response<UploadDownloadPurchaseCourse> response) {
                        List<DownloadPurchasedCourseResult> courses = response.body().getDownloadPurchasedCourseResults();

                    // Only the first row is checked: if it carries neither an error nor a no-data
                    // value, every row is treated as data. Example: rows [ok, ok] give two
                    // purchase records and two rate records.
                    if (courses.get(0).getError() == null && courses.get(0).getNoData() == null) {
                        ArrayList<Purchased_Course> list = new ArrayList<>();
                        ArrayList<CourseRate> courseRateArrayList = new ArrayList<>();
                        // Each row yields one Purchased_Course and one CourseRate, so both lists
                        // end with the same size as courses.
                        for (int i = 0; i < courses.size(); i++) {
                            Purchased_Course model = new Purchased_Course();

                            DownloadPurchasedCourseResult model1 = courses.get(i);
                            model.setServer_id(model1.getId());
                            model.setStatus("1");
                            model.setUsername(model1.getUserName());
                            model.setCreated_date(model1.getCreatedDate());
                            model.setCourse_id(model1.getCourseId());
                            model.setPaid_amount(model1.getPaidAmount());
                            // created_by is filled with the id passed to the constructor, not with
                            // a value from the row.
                            model.setCreated_by(course_id);
                            list.add(model);

                            CourseRate model2 = new CourseRate();
                            // The rate record takes the row's course id as its server id.
                            model2.setServer_id(model1.getCourseId());
                            model2.setStatus("1");
                            model2.setCreated_by(model1.getCreatedBy());
                            // The rate's creation date is stored as an empty string.
                            model2.setCreated_date("");
                            model2.setClass_id(model1.getClassId());
                            model2.setSubject_id(model1.getSubjectId());
                            model2.setChapter_id(model1.getChapterId());
                            model2.setSubject_name(model1.getSubjectName());
                            model2.setChapter_name(model1.getChapterName());
                            model2.setRate(model1.getRate());
                            model2.setOffer(model1.getOffer());
                            model2.setImage(model1.getImage());
                            model2.setDescription(model1.getDescription());
                            model2.setMedium(model1.getMedium());
                            model2.setExamgroup(model1.getExamGroup_Id());
                            courseRateArrayList.add(model2);
                        }
                        // Purchases are saved before rates, and the listener hears of completion
                        // only after both saves return.
                        db.savePurchase_Course(list);
                        db.saveCourseRate(courseRateArrayList);
                        dataDownload.downloadPurchsedCourseCompleted();
                    } else if (courses.get(0).getError() != null) {
                        if (courses.get(0).getError().equals("105")) {
                            dataDownload.downloadPurchsedCourseFailed();
                        }
                    } else if (courses.get(0).getNoData() != null) {
                        if (courses.get(0).getNoData().equals("107")) {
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
        // Runs as soon as doInBackground returns after enqueue, not after the response.
        progressDialog.dismiss();
    }

    public interface OnDownloadOwnPurchsedCourse {
        void downloadPurchsedCourseCompleted();

        void downloadPurchsedCourseFailed();

        void downloadPurchsedCourseNoData();
    }
}
