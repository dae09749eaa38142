/*
 * Fetches the browsing-history records for one creator through Retrofit and reports the outcome to
 * an OnDownloadBH listener. onPreExecute shows a non-cancelable progress dialog. doInBackground
 * only builds the call and enqueues it, so the task ends at once and the real work happens in the
 * Retrofit callback. Each path there that calls the listener also dismisses the dialog.
 */
package ezee.abhinav.Services;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.BrowserHistory;
import ezee.abhinav.AllBeans.UploadDownloadBrowsing;
import ezee.abhinav.General.APIClient;
import ezee.abhinav.Interface.APIInterface;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownloadBrowserHistory extends AsyncTask<Void, Void, Void> {

    Context mContext;
    /**
     * Receives at most one of its three callbacks per request, from the Retrofit callback below.
     */
    OnDownloadBH dataDownload;
    ProgressDialog progressDialog;
    /**
     * Sent as the only parameter of the history request.
     */
    String created_by;

    public DownloadBrowserHistory(Context mContext, OnDownloadBH dataDownload,String created_by) {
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
    protected Void doInBackground(Void... voids) {
        // The database is open only while the call object is built; the request itself takes just
        // created_by.
        DBAdapter db = new DBAdapter(mContext);
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        db.open();
        Call<UploadDownloadBrowsing> downloadCall = apiInterface.downloadBroswerHissstory(created_by);
        db.close();

        // enqueue returns at once, so doInBackground returns null before any response and
        // onPostExecute adds nothing; results reach the listener only through these callbacks.
        downloadCall.enqueue(new Callback<UploadDownloadBrowsing>() {
            @Override
            public void onResponse(Call<UploadDownloadBrowsing> call, Response<UploadDownloadBrowsing> response) {
                if (response.body() == null) {
                    dataDownload.downloadBHFailed();
                    progressDialog.dismiss();
                    return;
                }
                List<BrowserHistory> dbrowsingHistory = response.body().getDbrowsingHistory();
                if (dbrowsingHistory == null || dbrowsingHistory.isEmpty()) {
                    dataDownload.downloadBHNoData();
                    progressDialog.dismiss();
                    return;
                }

                // Only the first record is checked for the server's Error or NoData markers; when
                // both are absent the whole list is passed on as real data.
                if (dbrowsingHistory.get(0).getError() == null && dbrowsingHistory.get(0).getNoData() == null) {
                    dataDownload.downloadBHCompleted(dbrowsingHistory);
                    progressDialog.dismiss();
                } else if (dbrowsingHistory.get(0).getError() != null) {
                    if (dbrowsingHistory.get(0).getError().equals("105")) {
                        dataDownload.downloadBHFailed();
                        progressDialog.dismiss();
                    }
                } else if (dbrowsingHistory.get(0).getNoData() != null) {
                    if (dbrowsingHistory.get(0).getNoData().equals("107")) {
                        dataDownload.downloadBHNoData();
                        progressDialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call<UploadDownloadBrowsing> call, Throwable t) {
                // A transport or body-conversion failure is reported the same way as a null body.
                dataDownload.downloadBHFailed();
                progressDialog.dismiss();
            }
        });
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
    }

    /**
     * Implemented by the caller; Retrofit on Android runs these callbacks on the main thread.
     */
    public interface OnDownloadBH {
        void downloadBHCompleted(List<BrowserHistory> dowmloadBrowserHistoryResult);

        void downloadBHFailed();

        void downloadBHNoData();

    }
}
