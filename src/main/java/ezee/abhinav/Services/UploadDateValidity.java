/*
 * Uploads one usage-statistic record, made of the registered mobile number, today's date and the
 * fixed id "1", and reports the server's answer through OnUploadSuccess. onPreExecute shows a
 * blocking progress dialog. doInBackground builds the record and enqueues a Retrofit call, and the
 * call's callbacks dismiss the dialog. Because enqueue returns at once, doInBackground and
 * onPostExecute finish before the reply arrives, so the listener carries the outcome rather than
 * the task result.
 */
package ezee.abhinav.Services;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.DateValidityServer;
import ezee.abhinav.AllBeans.UsageStatistic;
import ezee.abhinav.General.APIClient;
import ezee.abhinav.General.DateUtils;
import ezee.abhinav.Interface.APIInterface;
import ezee.abhinav.Webservices.UploadDiscountDeductionResult;
import ezee.abhinav.weltavio.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadDateValidity extends AsyncTask<Void,Void,Void> {

    Context mContext;
    /**
     * Receives exactly one of onUploadSuccessfully or onUploadFailed per upload, once the call
     * returns.
     */
    OnUploadSuccess OnUploadSuccess;
    ProgressDialog progressDialog;

    public interface OnUploadSuccess {
        void onUploadSuccessfully();
        void onUploadFailed();
    }



public UploadDateValidity(Context mContext, OnUploadSuccess listener){
    this.mContext=mContext;
    this.OnUploadSuccess = listener;
}

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setTitle("Please Wait");
        progressDialog.setMessage("Uploading Data");
        // Not cancelable, so the dialog stays up until a Retrofit callback dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();


    }

    @Override
    protected Void doInBackground(Void... voids) {

        DBAdapter db=new DBAdapter(mContext);
        UsageStatistic usageStatistic=new UsageStatistic();
        usageStatistic.setCreatedBy(db.getRegistredMobile());
        // The date comes from DateUtils in its year-month-day form, and the id is always "1".
        usageStatistic.setDate(DateUtils.getSysCurrentDateYYYYmmdd());
        usageStatistic.setId("1");

        List<UsageStatistic> dataList=new ArrayList<>();
        dataList.add(usageStatistic);

        if (dataList.size() > 0) {
            APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
            // Gson turns the one-element list into a JSON array that is sent as the request body.
            Call<DateValidityServer> call1 = apiInterface.postDateValidity(new Gson().toJsonTree(dataList).getAsJsonArray());
            call1.enqueue(new Callback<DateValidityServer>() {
                @Override
                public void onResponse(Call<DateValidityServer> call, Response<DateValidityServer> response){
                    // Dismissed first, so every response path below closes the dialog.
                    progressDialog.dismiss();
                    DateValidityServer uploadDiscountDeductionResult = response.body();
                    // A non-2xx status or a missing body counts as failure before the result list
                    // is read.
                    if (!response.isSuccessful() || uploadDiscountDeductionResult == null) {
                        Log.d(UploadDiscountDeductionResult.class.getName(), mContext.getResources().getString(R.string.str_uploading_failed));
                        OnUploadSuccess.onUploadFailed();
                        return;
                    }
                    List<UsageStatistic> statistics= uploadDiscountDeductionResult.getUploadDiscountDeductionResult();
                    // Only the first result entry decides the outcome, and a null error means
                    // success.
                    if (statistics.get(0).getError() == null) {

                        for (int i = 0; i < statistics.size(); i++) {
                        }
                        OnUploadSuccess.onUploadSuccessfully();
                        Log.d(UploadDiscountDeductionResult.class.getName(), mContext.getResources().getString(R.string.str_uploadded_success));

                    } else if (statistics.get(0).getError() != null) {
                        // Any non-null error, whether "105" or another value, ends in
                        // onUploadFailed; "105" also logs the failure message.
                        if (statistics.get(0).getError().equals("105")) {

                            Log.d(UploadDiscountDeductionResult.class.getName(), mContext.getResources().getString(R.string.str_uploading_failed));
                            OnUploadSuccess.onUploadFailed();
                        } else {
                            OnUploadSuccess.onUploadFailed();
                        }


                    }

                }

                @Override
                public void onFailure(Call<DateValidityServer> call, Throwable t) {
                    progressDialog.dismiss();
                    Log.d(UploadDiscountDeductionResult.class.getName(), mContext.getResources().getString(R.string.str_uploading_failed));
                    OnUploadSuccess.onUploadFailed();

                }
            });


        } else {

            Log.d(UploadDiscountDeductionResult.class.getName(),"No Discount Available");
            progressDialog.dismiss();

        }


        // Returns right after enqueuing, so the upload's result is not available here.
        return null;
    }

    @Override
    protected void onPostExecute(Void s) {
        super.onPostExecute(s);
    }
}
