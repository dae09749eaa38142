/*
 * Fetches the purchased-batch records for a creator through a Retrofit call, stores them with
 * DBAdapter.savePurchase_Batch and reports through OnDownloadPurchasedBatch. onPreExecute shows a
 * dialog that cannot be cancelled. doInBackground opens the adapter and enqueues the call, and
 * onPostExecute closes the dialog. enqueue returns immediately, so the response is handled in the
 * Retrofit callback. The first row of the result decides the outcome: no flags saves everything,
 * an Error of "105" reports failed, and a NoData of "107" reports no data.
 */
package ezee.abhinav.Services;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.PurchsedBatch;
import ezee.abhinav.AllBeans.UploadBatchPurchasedResult;
import ezee.abhinav.General.APIClient;
import ezee.abhinav.Interface.APIInterface;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownloadPurchasedUserForBatch extends AsyncTask<Void,Void,Void>
{
    Context mContext;
    OnDownloadPurchasedBatch dataDownload;
    ProgressDialog progressDialog;
    String created_by;

    public DownloadPurchasedUserForBatch(Context mContext, OnDownloadPurchasedBatch dataDownload, String created_by) {
        this.mContext = mContext;
        this.dataDownload = dataDownload;
        this.created_by = created_by;
    }

    /**
     * downloadPurchasedBatchCompleted receives the batch id of the first downloaded row.
     */
    public interface OnDownloadPurchasedBatch{
        void downloadPurchasedBatchCompleted(String batch_id);
        void downloadPurchasedBatchFailed ();
        void downloadPurchasedBatchNoData ();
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

        final DBAdapter dbAdapter = new DBAdapter(mContext);
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        // Opened before the call so the Retrofit callback can write through it.
        dbAdapter.open();

        apiInterface.downloadBatchPurchase(created_by).enqueue(new Callback<UploadBatchPurchasedResult>() {
            @Override
            public void onResponse(Call<UploadBatchPurchasedResult> call, Response<UploadBatchPurchasedResult> response) {
                UploadBatchPurchasedResult uploadBatchPurchasedResult = response.body();
                List<PurchsedBatch> downloadBatchRateResult = uploadBatchPurchasedResult.getDownloadBatchRateResult();
                // Only the first row's flags are checked. When both are null, every row takes its
                // own id as server_id and status "1", and the whole list is saved in one call.
                if (downloadBatchRateResult.get(0).getError() == null && downloadBatchRateResult.get(0).getNoData() == null) {

                    ArrayList<PurchsedBatch> al_purchase = new ArrayList<>();

                    for (int i = 0; i < downloadBatchRateResult.size(); i++) {
                        PurchsedBatch result = downloadBatchRateResult.get(i);
                        result.setServer_id(result.getId());
                        result.setStatus("1");

                        al_purchase.add(result);
                    }

                    dbAdapter.savePurchase_Batch(al_purchase);

                    dataDownload.downloadPurchasedBatchCompleted(downloadBatchRateResult.get(0).getBatch_id());

                } else if (downloadBatchRateResult.get(0).getError() != null) {
                    if (downloadBatchRateResult.get(0).getError().equals("105")) {
                        dataDownload.downloadPurchasedBatchFailed();
                    }
                } else if (downloadBatchRateResult.get(0).getNoData() != null) {
                    if (downloadBatchRateResult.get(0).getNoData().equals("107")) {
                        dataDownload.downloadPurchasedBatchNoData();
                    }
                }
            }

            @Override
            public void onFailure(Call<UploadBatchPurchasedResult> call, Throwable t) {
                // A transport failure is reported through the no-data callback.
                dataDownload.downloadPurchasedBatchNoData();
            }
        });
        return null;
    }

    @Override
    protected void onPostExecute(Void unused) {
        super.onPostExecute(unused);
        // Runs once doInBackground returns, which is right after the call is enqueued.
        progressDialog.dismiss();
    }
}
