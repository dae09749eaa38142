/*
 * Uploads every discount/deduction result that the database lists as not yet uploaded. On the
 * background thread it reads those rows, serialises them with Gson and queues a Retrofit call.
 * When the reply arrives, each returned LocalId/ServerId pair is written back through DBAdapter
 * and the OnUploadSuccess listener learns the outcome. The progress dialog opened in onPreExecute
 * closes in onPostExecute, which runs once the call is queued, not once its reply has arrived.
 */
package ezee.abhinav.Webservices;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.DiscountDeductionResult_;
import ezee.abhinav.AllBeans.UploadDownloadDiscountDeductionResult;
import ezee.abhinav.General.APIClient;
import ezee.abhinav.Interface.APIInterface;
import ezee.abhinav.weltavio.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Callback;
import retrofit2.Response;

public class UploadDiscountDeductionResult extends AsyncTask<Void,Void,Void> {
    Context mContext;
    ProgressDialog progressDialog;
    OnUploadSuccess OnUploadSuccess;

    public UploadDiscountDeductionResult(Context context,OnUploadSuccess OnUploadSuccess) {
        this.mContext = context;
        this.OnUploadSuccess = OnUploadSuccess;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setTitle("Please Wait");
        progressDialog.setMessage("Uploading Data");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    protected Void doInBackground(Void... voids) {
        DBAdapter dbAdapter = new DBAdapter(mContext);
        ArrayList<DiscountDeductionResult_> unUploaddedResults = dbAdapter.getUnUploaddedDiscountDeductionResults();
        // With nothing pending, no request is made and no listener method is called; only a log
        // line is written.
        if(unUploaddedResults.size() > 0) {
            APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
            Gson gson = new Gson();
            // Gson turns the list into a JSON array with one object per pending row, and that
            // array is the request body for postDiscountDeduction.
            JsonArray jsonArray = gson.toJsonTree(unUploaddedResults).getAsJsonArray();
            retrofit2.Call<UploadDownloadDiscountDeductionResult> call = apiInterface.postDiscountDeduction(jsonArray);
            // enqueue returns at once, so doInBackground finishes before the reply. This callback
            // runs later, on Retrofit's callback thread, which is the main thread on Android.
            call.enqueue(new Callback<UploadDownloadDiscountDeductionResult>() {
                @Override
                public void onResponse(retrofit2.Call<UploadDownloadDiscountDeductionResult> call, Response<UploadDownloadDiscountDeductionResult> response) {
                    UploadDownloadDiscountDeductionResult body = response.body();
                    // A missing body, a null list or an empty list all count as failure.
                    List<DiscountDeductionResult_> result_s = body == null ? null : body.getUploadDiscountDeductionResult();
                    if (result_s == null || result_s.isEmpty()) {
                        Log.d(UploadDiscountDeductionResult.class.getName(), mContext.getResources().getString(R.string.str_uploading_failed));
                        OnUploadSuccess.onUploadFailed();
                        return;
                    }
                    // The first entry's error decides for the whole batch. If it is null, every
                    // returned entry is applied to the database; otherwise nothing is written.
                    if (result_s.get(0).getError() == null) {
                        for (int i = 0; i < result_s.size(); i++) {
                            DiscountDeductionResult_ results = result_s.get(i);
                            String rec_id = results.getLocalId();
                            String serverId = results.getServerId();
                            // Pairs each local record id with the id the server assigned to it.
                            dbAdapter.updateDiscountDeduction(rec_id, serverId);
                        }
                        OnUploadSuccess.onUploadSuccessfully();
                        Log.d(UploadDiscountDeductionResult.class.getName(), mContext.getResources().getString(R.string.str_uploadded_success));
                    } else if (result_s.get(0).getError() != null) {
                        if (result_s.get(0).getError().equals("105")) {
                            Log.d(UploadDiscountDeductionResult.class.getName(), mContext.getResources().getString(R.string.str_uploading_failed));
                        }
                        OnUploadSuccess.onUploadFailed();
                    }
                }
                @Override
                public void onFailure(retrofit2.Call<UploadDownloadDiscountDeductionResult> call, Throwable t) {
                    Log.d(UploadDiscountDeductionResult.class.getName(), mContext.getResources().getString(R.string.str_uploading_failed));
                    OnUploadSuccess.onUploadFailed();
                }
            });
        } else {
            Log.d(UploadDiscountDeductionResult.class.getName(), "No Discount Available");
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // Runs right after doInBackground returns, which is just after enqueue, so the dialog can
        // close before the listener hears back.
        progressDialog.dismiss();
    }

    public interface OnUploadSuccess {
        void onUploadSuccessfully();
        void onUploadFailed();
    }
}
