/*
 * Downloads wallet recharge transactions for a group id and server id through Retrofit, saves them
 * as transaction history and reports completion, failure or no data to a listener. Before queuing
 * the call, doInBackground copies the request URL to the system clipboard. The database adapter
 * opened in doInBackground is closed in every callback branch, and the progress dialog is
 * dismissed in onPostExecute once enqueue has returned.
 */
package ezee.abhinav.Webservices;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.AsyncTask;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.RechargeWallet;
import ezee.abhinav.AllBeans.UploadDownloadRechargeWallet;
import ezee.abhinav.General.APIClient;
import ezee.abhinav.Interface.APIInterface;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownloadRechargeWallet extends AsyncTask<Void, Void, Void> {
    OnDownloadRechargeWallet dataDownload;
    Context mContext;
    ProgressDialog progressDialog;
    String groupid, serverid;

    public DownloadRechargeWallet(Context context, OnDownloadRechargeWallet _dataDownload, String _groupid,
                                  String _serverid) {
        this.mContext = context;
        this.dataDownload = _dataDownload;
        this.groupid = _groupid;
        this.serverid = _serverid;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // This dialog is not set non-cancelable, so the user can dismiss it with back.
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setTitle("Please Wait");
        progressDialog.setMessage("Downloading E-Wallet Recharge");
        progressDialog.show();
    }

    @Override
    protected Void doInBackground(Void... arg0) {
        final DBAdapter db = new DBAdapter(mContext);
        APIInterface apii = APIClient.getClient().create(APIInterface.class);
        db.open();

        Call<UploadDownloadRechargeWallet> call = apii.downloadRechargeWallet(groupid, serverid);
        // call.request() builds the request without sending it, so the URL is known before
        // enqueue.
        final String url = call.request().url().toString();
        // Clipboard errors are printed and ignored so that they never block the download.
        try {
            ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("download url", url);
            clipboard.setPrimaryClip(clip);
        } catch (Exception e) {
            e.printStackTrace();
        }

        call.enqueue(new Callback<UploadDownloadRechargeWallet>() {
            @Override
            public void onResponse(Call<UploadDownloadRechargeWallet> call, Response<UploadDownloadRechargeWallet> response) {
                // A null body is reported as failure, while a null or empty list below is reported
                // as no data.
                if (response.body() == null) {
                    db.close();
                    dataDownload.downloadRechargeWalletFailed();
                    return;
                }
                List<RechargeWallet> wallets = response.body().getDownload_recharge_wallet();
                if (wallets == null || wallets.isEmpty()) {
                    db.close();
                    dataDownload.downloadRechargeWalletNoData();
                    return;
                }

                // The first row decides the case; when it has neither an error nor a no-data
                // value, all rows are saved. Example: two plain rows give one save of two
                // transactions.
                if (wallets.get(0).getError() == null && wallets.get(0).getNoData() == null) {
                    ArrayList<RechargeWallet> list = new ArrayList<>();
                    for (int i = 0; i < wallets.size(); i++) {
                        RechargeWallet model = wallets.get(i);
                        // Each row's own id becomes its server id, and status "1" is set before
                        // saving.
                        model.setServer_id(model.getId());
                        model.setStatus("1");
                        list.add(model);
                    }
                    // The adapter is closed only after the save returns and before the listener is
                    // told.
                    db.saveTransactionHistory(list);
                    db.close();
                    dataDownload.downloadRechargeWalletCompleted();
                } else if (wallets.get(0).getError() != null) {
                    // The adapter is closed before the code is checked, so an unknown code still
                    // releases it, but then no listener method is called.
                    db.close();
                    if (wallets.get(0).getError().equals("105")) {
                        dataDownload.downloadRechargeWalletFailed();
                    }
                } else if (wallets.get(0).getNoData() != null) {
                    db.close();
                    if (wallets.get(0).getNoData().equals("107")) {
                        dataDownload.downloadRechargeWalletNoData();
                    }
                }
            }

            @Override
            public void onFailure(Call<UploadDownloadRechargeWallet> call, Throwable t) {
                db.close();
                // A transport failure closes the adapter and is reported as no data.
                dataDownload.downloadRechargeWalletNoData();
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

    public interface OnDownloadRechargeWallet {
        void downloadRechargeWalletCompleted();

        void downloadRechargeWalletFailed();

        void downloadRechargeWalletNoData();
    }
}
