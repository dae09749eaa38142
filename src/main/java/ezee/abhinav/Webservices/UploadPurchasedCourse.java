/*
 * Uploads locally stored purchased-course rows that have no server id yet, then writes the ids the
 * server assigns back into the local database. onPreExecute shows a progress dialog that cannot be
 * cancelled. doInBackground reads the pending rows through DBAdapter, turns them into JSON with
 * Gson and enqueues a Retrofit call. The caller's listener then hears completed, failed or no
 * data. Because enqueue returns at once, doInBackground ends right after sending, without waiting
 * for the server's reply.
 */
package ezee.abhinav.Webservices;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.Purchased_Course;
import ezee.abhinav.AllBeans.UploadDownloadPurchaseCourse;
import ezee.abhinav.General.APIClient;
import ezee.abhinav.Interface.APIInterface;
import ezee.abhinav.weltavio.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadPurchasedCourse extends AsyncTask<Void,Void,Void> {

    Context mContext;
    OnUploadPurchasedCourse onMsgUpload;
    ProgressDialog progressDialog;

    public UploadPurchasedCourse(Context context,OnUploadPurchasedCourse onUploadPurchasedCourse)
    {
        this.mContext=context;
        this.onMsgUpload=onUploadPurchasedCourse;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        progressDialog = new ProgressDialog(mContext);
        progressDialog.setTitle("Please Wait");
        progressDialog.setMessage("Uploading Msg");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    protected Void doInBackground(Void... voids) {

        // Declared final so the anonymous callback can use this same adapter to store server ids
        // when the reply arrives.
        final DBAdapter dbAdapter=new DBAdapter(mContext);
        ArrayList<Purchased_Course>arrayList=dbAdapter.getUnPurchased_Course();



        if(arrayList.size()>0){

            APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
            Gson gson=new Gson();
            // Gson turns each Purchased_Course into one JSON object, so the request body is an
            // array with one element per pending row.
            JsonArray jsonArray =gson.toJsonTree(arrayList).getAsJsonArray();
            Call<UploadDownloadPurchaseCourse> call = apiInterface.postPurchasedCourse(jsonArray);
            call.enqueue(new Callback<UploadDownloadPurchaseCourse>() {
                @Override
                public void onResponse(Call<UploadDownloadPurchaseCourse> call, Response<UploadDownloadPurchaseCourse> response) {

                    // A missing body, a missing result list or an empty list all count as failure;
                    // the empty check also keeps the get(0) calls below from throwing.
                    if (response.body() == null || response.body().getUploadCourseRateDetailsResult() == null
                            || response.body().getUploadCourseRateDetailsResult().isEmpty()) {
                        onMsgUpload.uploadPurchasedCourseFailed();
                        return;
                    }

                    List<Purchased_Course>purchased_courseList=response.body().getUploadCourseRateDetailsResult();

                    // Only the first result's Error decides the whole batch; when it is null,
                    // every returned row is treated as accepted.
                    if (purchased_courseList.get(0).getError() == null) {

                        for (int i=0;i<purchased_courseList.size();i++){
                            Purchased_Course purchased_course = purchased_courseList.get(i);

                            String localid = purchased_course.getLocalId();
                            String server_id = purchased_course.getServer_id();
                            String se=purchased_course.getServer_id();


                            // Stores the server-assigned id against the local id the server echoed
                            // back, one database update per returned row.
                            dbAdapter.updatePurchased_Course(localid,server_id);


                        }
                        onMsgUpload.uploadPurchasedCourseCompleted();
                        Log.d(UploadGroupImages.class.getName(),mContext.getResources().getString(R.string.str_uploadded_success));

                    } else if (purchased_courseList.get(0).getError() != null) {

                        String error=purchased_courseList.get(0).getError();

                        // Error "105" only adds a log line; any non-null error, "105" or not, ends
                        // in uploadPurchasedCourseFailed.
                        if(error.equals("105")){
                            Log.d(UploadGroupImages.class.getName(),mContext.getResources().getString(R.string.str_uploading_failed));
                        }

                        onMsgUpload.uploadPurchasedCourseFailed();


                    }


                }

                @Override
                public void onFailure(Call<UploadDownloadPurchaseCourse> call, Throwable t) {

                    // Retrofit calls this instead of onResponse when the request could not be
                    // completed, for example with no network.
                    Log.d(UploadGroupImages.class.getName(),mContext.getResources().getString(R.string.str_uploading_failed));

                    onMsgUpload.uploadPurchasedCourseFailed();

                }
            });

        }else {
            // An empty pending list skips the network entirely; this listener call runs on the
            // AsyncTask's background thread, not the UI thread.
            onMsgUpload.uploadPurchasedCourseNoData();
            Log.d(UploadGroupImages.class.getName(),"No data Available");
        }

        return null;

    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);

        // onPostExecute runs on the UI thread, which is why the dialog is closed here rather than
        // in doInBackground.
        progressDialog.dismiss();

    }

    // Callbacks for the upload result
    public interface OnUploadPurchasedCourse {
        /**
         * Called after every returned row's server id has been written locally.
         */
        public void uploadPurchasedCourseCompleted();
        /**
         * Called for a missing or empty reply, any server error value, or a transport failure.
         */
        public void uploadPurchasedCourseFailed();
        /**
         * Called when there were no pending rows to send.
         */
        public void uploadPurchasedCourseNoData();
    }
}
