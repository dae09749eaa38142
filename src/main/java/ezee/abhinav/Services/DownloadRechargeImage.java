/*
 * Fetches a recharge wallet image link for the registered mobile number and reports the result
 * through OnDataDownload. onPreExecute shows a progress dialog that cannot be cancelled.
 * doInBackground reads the mobile number from DBAdapter and enqueues a Retrofit call, and
 * onPostExecute dismisses the dialog. Retrofit's enqueue returns at once, so onPostExecute runs as
 * soon as the call is queued. The listener is called later, from the Retrofit callback.
 */
package ezee.abhinav.Services;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.DownloadRechargeWalletImageResult;
import ezee.abhinav.AllBeans.RechargeWalletImage;
import ezee.abhinav.General.APIClient;
import ezee.abhinav.Interface.APIInterface;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownloadRechargeImage extends AsyncTask<Void, Void, Void> {
    Context mContext;
    OnDataDownload dataDownload;
    ProgressDialog progressDialog;

    public DownloadRechargeImage(Context mContext, OnDataDownload dataDownload) {
        this.mContext = mContext;
        this.dataDownload = dataDownload;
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
        // The database is opened only long enough to read the registered mobile number. It is
        // closed before the request is queued.
        DBAdapter dbAdapter = new DBAdapter(mContext);
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        dbAdapter.open();
        Call<DownloadRechargeWalletImageResult> call = apiInterface.downloadImages(dbAdapter.getRegistredMobile());
        dbAdapter.close();
        call.enqueue(new Callback<DownloadRechargeWalletImageResult>() {
            @Override
            public void onResponse(Call<DownloadRechargeWalletImageResult> call, Response<DownloadRechargeWalletImageResult> response) {
                // A missing body, a missing list or an empty list all count as no data, which also
                // keeps the get(0) calls below in range.
                if (response.body() == null || response.body().getDownloadRechargeWalletImageResult() == null
                        || response.body().getDownloadRechargeWalletImageResult().isEmpty()) {
                    dataDownload.downloadNoData();
                    return;
                }
                List<RechargeWalletImage> rechargeWalletImageList = response.body().getDownloadRechargeWalletImageResult();
                // Only the first list entry is read. When that entry has neither Error nor NoData
                // set, its Image value goes to downloadCompleted.
                if (rechargeWalletImageList.get(0).getError() == null && rechargeWalletImageList.get(0).getNoData() == null) {
                    dataDownload.downloadCompleted(rechargeWalletImageList.get(0).getImage());
                } else {
                    // Error is checked before NoData, so an entry that carries both is handled as
                    // an error, and "105" leads to downloadFailed.
                    if (rechargeWalletImageList.get(0).getError() != null) {
                        if (rechargeWalletImageList.get(0).getError().equals("105")) {
                            dataDownload.downloadFailed();
                        }
                    } else if (rechargeWalletImageList.get(0).getNoData() != null) {
                        if (rechargeWalletImageList.get(0).getNoData().equals("107")) {
                            dataDownload.downloadNoData();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<DownloadRechargeWalletImageResult> call, Throwable t) {

                dataDownload.downloadNoData();
            }
        });
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        progressDialog.dismiss();

    }

    /**
     * The caller implements these, and each response or failure calls at most one of them.
     */
    public interface OnDataDownload {
        void downloadCompleted(String imageLink);

        void downloadFailed();

        void downloadNoData();
    }
}
