package ezee.abhinav.Webservices;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.CourseRate;
import ezee.abhinav.AllBeans.UploadDownloadCourseRate;
import ezee.abhinav.General.APIClient;
import ezee.abhinav.Interface.APIInterface;
import ezee.abhinav.weltavio.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadCourseRate extends AsyncTask<Void,Void,Void> {

    Context mContext;
    OnUploadCourseRate onUploadCourseRate;
    ProgressDialog progressDialog;

    public UploadCourseRate(Context context,OnUploadCourseRate onUploadCourseRate)
    {
        this.mContext=context;
        this.onUploadCourseRate=onUploadCourseRate;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        progressDialog = new ProgressDialog(mContext);
        progressDialog.setTitle("Please Wait");
        progressDialog.setMessage("Uploading Course");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    protected Void doInBackground(Void... voids) {

        final DBAdapter dbAdapter=new DBAdapter(mContext);
        ArrayList<CourseRate>arrayList=dbAdapter.getUnUploadedCourseRates();

        if(arrayList.size()>0){

            APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
            Gson gson=new Gson();
            JsonArray jsonArray =gson.toJsonTree(arrayList).getAsJsonArray();
            Call<UploadDownloadCourseRate> call = apiInterface.postCourseRate(jsonArray);
            call.enqueue(new Callback<UploadDownloadCourseRate>() {
                @Override
                public void onResponse(Call<UploadDownloadCourseRate> call, Response<UploadDownloadCourseRate> response) {

                    List<CourseRate>courseRateList=response.body()==null?null:response.body().getUploadCourseRateDetailsResult();

                    if (courseRateList != null && !courseRateList.isEmpty() && courseRateList.get(0).getError() == null) {

                        for (int i=0;i<courseRateList.size();i++){
                            CourseRate courseRate = courseRateList.get(i);
                            if (courseRate.getError() != null) {
                                continue;
                            }
                            // The answer gives back the uploaded row's local id as Id.
                            dbAdapter.updateCourseRate(courseRate.getId(),courseRate.getServer_id());
                        }
                        onUploadCourseRate.uploadCourseRateCompleted();
                        Log.d(UploadCourseRate.class.getName(),mContext.getResources().getString(R.string.str_uploadded_success));

                    } else {

                        Log.d(UploadCourseRate.class.getName(),mContext.getResources().getString(R.string.str_uploading_failed));
                        onUploadCourseRate.uploadCourseRateFailed();
                    }
                }

                @Override
                public void onFailure(Call<UploadDownloadCourseRate> call, Throwable t) {

                    Log.d(UploadCourseRate.class.getName(),mContext.getResources().getString(R.string.str_uploading_failed));

                    onUploadCourseRate.uploadCourseRateFailed();

                }
            });

        }else {
            onUploadCourseRate.uploadCourseRateNoData();
            Log.d(UploadCourseRate.class.getName(),"No data Available");
        }

        return null;

    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);

        progressDialog.dismiss();

    }

    // Callbacks for the upload result
    public interface OnUploadCourseRate {
        public void uploadCourseRateCompleted();
        public void uploadCourseRateFailed();
        public void uploadCourseRateNoData();
    }
}
