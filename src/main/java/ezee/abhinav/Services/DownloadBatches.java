/*
 * Downloads the batch rate list created by a given user through Retrofit and stores it in the
 * local database. onPreExecute shows a non-cancellable progress dialog, doInBackground opens the
 * database and queues the call, and the Retrofit callback saves the rows, closes the database,
 * dismisses the dialog and reports through OnDownloadBatchRate. Because the call is queued
 * asynchronously, doInBackground and onPostExecute finish before the reply arrives, so the
 * callback owns the cleanup.
 */
package ezee.abhinav.Services;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.BatchBean;
import ezee.abhinav.AllBeans.UploadBatchRateResult;
import ezee.abhinav.General.APIClient;
import ezee.abhinav.Interface.APIInterface;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownloadBatches extends AsyncTask<Void,Void,Void> {

    ProgressDialog progressDialog;
    Context mContext;
    OnDownloadBatchRate dataDownload;

    String created_by;

    public DownloadBatches(Context mContext, OnDownloadBatchRate dataDownload, String created_by) {
        this.mContext = mContext;
        this.dataDownload = dataDownload;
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
        final DBAdapter db=new DBAdapter(mContext);
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        db.open();
        Call<UploadBatchRateResult> fetchBatchesCall= apiInterface.downloadBatchRate(created_by);
        fetchBatchesCall.enqueue(new Callback<UploadBatchRateResult>() {
            @Override
            public void onResponse(Call<UploadBatchRateResult> call, Response<UploadBatchRateResult> response) {

                UploadBatchRateResult result=response.body();
                // A null body, as Retrofit gives for a non-2xx reply, becomes a null list and is
                // reported as failed.
                List<BatchBean>batchBeanList=result==null?null:result.getDownloadBatchRateResult();
                if(batchBeanList==null){
                    dataDownload.downloadBatchRateFailed();
                }
                else if(batchBeanList.isEmpty()){
                    dataDownload.downloadBatchRateNoData();
                }
                else if(batchBeanList.get(0).getError()==null && batchBeanList.get(0).getNoData()==null){
                    ArrayList<BatchBean> beans=new ArrayList<>();
                    for (int i=0;i<batchBeanList.size();i++)
                    {
                        BatchBean batchBean=batchBeanList.get(i);
                        BatchBean be=new BatchBean();
                        // Each bean's id is copied into its server id and its status set to "1"
                        // before the list goes to saveBatchRate.
                        batchBean.setServer_id(batchBean.getId());
                        batchBean.setStatus("1");
                        beans.add(batchBean);
                    }
                    db.saveBatchRate(beans);
                    dataDownload.downloadBatchRateCompleted();
                }
                else if(batchBeanList.get(0).getError()!=null){
                    // An Error other than "105", or a NoData other than "107", fires no listener
                    // callback, though the database is still closed and the dialog dismissed.
                    if(batchBeanList.get(0).getError().equals("105")){
                        dataDownload.downloadBatchRateFailed();
                    }
                }
                else if (batchBeanList.get(0).getNoData()!=null){
                    if (batchBeanList.get(0).getNoData().equals("107"))
                    {
                        dataDownload.downloadBatchRateNoData();
                    }
                }
                db.close();
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<UploadBatchRateResult> call, Throwable t) {
                db.close();
                progressDialog.dismiss();
                // A transport failure is reported through the no-data callback, the same as an
                // empty list.
                dataDownload.downloadBatchRateNoData();
            }
        });
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
    }

    public interface OnDownloadBatchRate{
        void downloadBatchRateCompleted();
        void downloadBatchRateFailed();
        void downloadBatchRateNoData();
    }
}
