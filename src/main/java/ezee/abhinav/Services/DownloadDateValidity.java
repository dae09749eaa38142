/*
 * Fetches a server date for the registered mobile number with Retrofit, stores it rearranged in
 * shared preferences through saveDateSc, and reports through an OnDataDownload listener. The
 * AsyncTask shows a progress dialog and enqueues the call. The callback dismisses the dialog
 * first, then inspects the first entry of the returned list.
 */
package ezee.abhinav.Services;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.DateValidityServer;
import ezee.abhinav.AllBeans.UsageStatistic;
import ezee.abhinav.General.APIClient;
import ezee.abhinav.General.SharePreferenceEzee;
import ezee.abhinav.Interface.APIInterface;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownloadDateValidity extends AsyncTask<Void, Void, Void> {

    Context mContext;
    OnDataDownload dataDownload;
    ProgressDialog progressDialog;

    public DownloadDateValidity(Context mContext, OnDataDownload dataDownload) {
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
        DBAdapter db = new DBAdapter(mContext);
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        db.open();
        // The database is open only to read the registered mobile number sent as the request
        // parameter.
        Call<DateValidityServer> downloadCall = apiInterface.downloadDateValidity(db.getRegistredMobile());
        db.close();

        downloadCall.enqueue(new Callback<DateValidityServer>() {
            @Override
            public void onResponse(Call<DateValidityServer> call, Response<DateValidityServer> response) {
                // Dismissed before any parsing, so the dialog closes whatever the response holds.
                progressDialog.dismiss();
                List<UsageStatistic> dowmloadDiscountDeductionResult = response.body().getDowmloadDiscountDeductionResult();

                if (dowmloadDiscountDeductionResult.get(0).getError() == null && dowmloadDiscountDeductionResult.get(0).getNoData() == null) {
                    SharePreferenceEzee ssp = new SharePreferenceEzee(mContext);
                    // Only the text before the first space is used, split on "/" into three
                    // fields.
                    String[] serverDate = dowmloadDiscountDeductionResult.get(0).getDate().split(" ")[0].split("/");
                    String month = serverDate[1];
                    if (month.length() == 1){
                        month = "0" + month;
                    }
                    // Fields are reordered third-first-second with the second padded to two
                    // digits: "A/B/C T" gives "C-A-0B" when B has one digit, otherwise "C-A-B".
                    String serDate = serverDate[2] + "-" + serverDate[0] + "-" + month;
                    ssp.saveDateSc(serDate);
                    dataDownload.downloadCompleted();
                } else if (dowmloadDiscountDeductionResult.get(0).getError() != null) {
                    // On these branches only Error "105" and NoData "107" reach the listener.
                    if (dowmloadDiscountDeductionResult.get(0).getError().equals("105")) {
                        dataDownload.downloadFailed();

                    }
                } else if (dowmloadDiscountDeductionResult.get(0).getNoData() != null) {
                    if (dowmloadDiscountDeductionResult.get(0).getNoData().equals("107")) {
                        dataDownload.downloadNoData();
                    }
                }
            }

            @Override
            public void onFailure(Call<DateValidityServer> call, Throwable t) {
                progressDialog.dismiss();
                // A network or conversion failure is reported as no data.
                dataDownload.downloadNoData();
            }
        });
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
    }

    public interface OnDataDownload {
        void downloadCompleted();

        void downloadFailed();

        void downloadNoData();

    }
}
