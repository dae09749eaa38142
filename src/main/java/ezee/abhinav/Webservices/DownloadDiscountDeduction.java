/*
 * Downloads discount and deduction records for the registered mobile number through Retrofit and
 * inserts them into the local database. It tells a listener whether the download completed, failed
 * or had no data. doInBackground only enqueues the call, so the dialog is dismissed and the
 * database closed inside the callbacks. The adapter opened in doInBackground is closed on each
 * callback path that finishes normally.
 */
package ezee.abhinav.Webservices;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.DiscountDeductionResult_;
import ezee.abhinav.AllBeans.UploadDownloadDiscountDeductionResult;
import ezee.abhinav.General.APIClient;
import ezee.abhinav.Interface.APIInterface;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownloadDiscountDeduction extends AsyncTask<Void, Void, Void> {

    ProgressDialog progressDialog;
    Context mContext;
    OnDiscountDeductionDataDownload dataDownload;

    public DownloadDiscountDeduction(Context context, OnDiscountDeductionDataDownload dataListener) {
        mContext = context;
        dataDownload = dataListener;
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
        final DBAdapter db = new DBAdapter(mContext);
        APIInterface apii = APIClient.getClient().create(APIInterface.class);
        db.open();
        // db.open() must run first because the mobile number sent with the request is read from
        // the database.
        Call<UploadDownloadDiscountDeductionResult> call = apii.downloadDiscountDeduction(db.getRegistredMobile());
        call.enqueue(new Callback<UploadDownloadDiscountDeductionResult>() {
            @Override
            public void onResponse(Call<UploadDownloadDiscountDeductionResult> call, Response<UploadDownloadDiscountDeductionResult> response) {
                // Dismissed first, so every server answer closes the dialog, whichever branch
                // follows.
                progressDialog.dismiss();
                UploadDownloadDiscountDeductionResult uploadDownloadDiscountDeductionResult = response.body();
                if (uploadDownloadDiscountDeductionResult == null) {
                    // The adapter is closed before the failure callback because this path returns
                    // early and skips the close at the end.
                    db.close();
                    dataDownload.downloadDiscountDeductionFailed();
                    return;
                }
                List<DiscountDeductionResult_> dowmloadDiscountDeductionResult_List = uploadDownloadDiscountDeductionResult.getDowmloadDiscountDeductionResult();

                // Only the first row is checked for markers; when it has neither, the whole list
                // is inserted.
                if (dowmloadDiscountDeductionResult_List.get(0).getError() == null && dowmloadDiscountDeductionResult_List.get(0).getNoData() == null) {
                    db.insertDiscountDeductionResults2(dowmloadDiscountDeductionResult_List);
                    dataDownload.downloadDiscountDeductionCompleted();
                } else {
                    // Only codes 105 and 107 reach the listener; any other Error or NoData value
                    // ends with the database closed and no callback.
                    if (dowmloadDiscountDeductionResult_List.get(0).getError() != null) {
                        if (dowmloadDiscountDeductionResult_List.get(0).getError().equals("105")) {
                            dataDownload.downloadDiscountDeductionFailed();
                        }
                    } else if (dowmloadDiscountDeductionResult_List.get(0).getNoData() != null) {
                        if (dowmloadDiscountDeductionResult_List.get(0).getNoData().equals("107")) {
                            dataDownload.downloadDiscountDeductionNoData();
                        }
                    }
                }
                // Shared close for all non-null responses.
                db.close();
            }

            @Override
            public void onFailure(Call<UploadDownloadDiscountDeductionResult> call, Throwable t) {
                progressDialog.dismiss();
                db.close();
                dataDownload.downloadDiscountDeductionFailed();
            }
        });

        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // enqueue returns immediately, so the request callbacks dismiss the dialog.
    }

    /**
     * The callbacks run on the Retrofit callback path, after the dialog has been dismissed.
     */
    public interface OnDiscountDeductionDataDownload {
        void downloadDiscountDeductionCompleted();
        void downloadDiscountDeductionFailed();
        void downloadDiscountDeductionNoData();
    }
}
