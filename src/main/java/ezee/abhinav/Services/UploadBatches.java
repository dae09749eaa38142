package ezee.abhinav.Services;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.BatchBean;
import ezee.abhinav.AllBeans.UploadBatchRateResult;
import ezee.abhinav.General.APIClient;
import ezee.abhinav.Interface.APIInterface;
import ezee.abhinav.weltavio.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadBatches extends AsyncTask<Void,Void,Void> {

    Context mContext;
    OnUploadCourseRate onBatchUpload;
    ProgressDialog progressDialog;

    public UploadBatches(Context context,OnUploadCourseRate onUploadCourseRate)
    {
        this.mContext=context;
        this.onBatchUpload=onUploadCourseRate;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        progressDialog = new ProgressDialog(mContext);
        progressDialog.setTitle("Please Wait");
        progressDialog.setMessage("Uploading Batches");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    protected Void doInBackground(Void... voids) {

        final DBAdapter dbAdapter=new DBAdapter(mContext);
        ArrayList<BatchBean>arrayList=dbAdapter.getUnBatchRate();

        if(arrayList.size()>0){

            APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
            Gson gson=new Gson();
            JsonArray jsonArray =gson.toJsonTree(arrayList).getAsJsonArray();
            Call<UploadBatchRateResult> call = apiInterface.postBatchRate(jsonArray);
            call.enqueue(new Callback<UploadBatchRateResult>() {
                @Override
                public void onResponse(Call<UploadBatchRateResult> call, Response<UploadBatchRateResult> response) {
                    progressDialog.dismiss();

                    List<BatchBean>batchBeanList=response.body() == null ? null : response.body().getUploadBatchRateResult();

                    if (batchBeanList == null || batchBeanList.isEmpty()) {
                        onBatchUpload.uploadBatchRateFailed();
                        return;
                    }

                    if (batchBeanList.get(0).getError() == null) {

                        for (int i=0;i<batchBeanList.size();i++){
                            BatchBean batchBean = batchBeanList.get(i);
                            // The answer gives back the uploaded row's local id as Id.
                            dbAdapter.updateBatchRate(batchBean.getId(),batchBean.getServer_id());
                        }
                        onBatchUpload.uploadBatchRateCompleted();
                        Log.d(UploadBatches.class.getName(),mContext.getResources().getString(R.string.str_uploadded_success));

                    } else {

                        String error=batchBeanList.get(0).getError();

                        if(error.equals("105")){
                            Log.d(UploadBatches.class.getName(),mContext.getResources().getString(R.string.str_uploading_failed));
                        }

                        onBatchUpload.uploadBatchRateFailed();
                    }
                }

                @Override
                public void onFailure(Call<UploadBatchRateResult> call, Throwable t) {
                    progressDialog.dismiss();

                    Log.d(UploadBatches.class.getName(),mContext.getResources().getString(R.string.str_uploading_failed));

                    onBatchUpload.uploadBatchRateFailed();

                }
            });

        }else {
            progressDialog.dismiss();
            onBatchUpload.uploadBatchRateNoData();
            Log.d(UploadBatches.class.getName(),"No data Available");
        }

        return null;

    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);

    }

    // Callbacks for the upload result
    public interface OnUploadCourseRate {
        public void uploadBatchRateCompleted();
        public void uploadBatchRateFailed();
        public void uploadBatchRateNoData();
    }
}
