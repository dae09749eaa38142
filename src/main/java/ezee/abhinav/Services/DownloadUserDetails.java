/*
 * Downloads a student's registration details for a mobile number through Retrofit and hands the
 * first returned record to an OnDownloadData listener. download shows a progress dialog, enqueues
 * the call and returns; the callbacks dismiss the dialog and report success, failure or no data.
 * The server's error and no-data codes are read from the first list entry only.
 */
package ezee.abhinav.Services;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.RegistrationDataResult;
import ezee.abhinav.AllBeans.StudentRegistrationDetails;
import ezee.abhinav.General.APIClient;
import ezee.abhinav.Interface.APIInterface;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownloadUserDetails {

    Context context;
    OnDownloadData onDownloadData;

    public DownloadUserDetails(Context context, OnDownloadData onDownloadData) {
        this.context = context;
        this.onDownloadData = onDownloadData;
    }


    /**
     * Outcomes of download; onDownloadSuccessfully receives only the first record of the server's
     * list.
     */
    public interface OnDownloadData{
        void onDownloadSuccessfully(StudentRegistrationDetails data);
        void onDownloadFailed();
        void onDownloadNoSate();
    }


    /**
     * Creates a fresh progress dialog on each call, so the Context must be able to display
     * dialogs; the result comes back later through the listener.
     */
    public void download(String mobileno){
        DBAdapter db = new DBAdapter(context);
        db.open();

        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setTitle("Please wait");
        progressDialog.setMessage("Downloading Student Registation Details");
        // Not cancellable, so the user waits until one of the callbacks dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();



        APIInterface apiInterface =  APIClient.getClient().create(APIInterface.class);
        Call<RegistrationDataResult> call = apiInterface.downloadRegistrationDataResult2(mobileno);
        call.enqueue(new Callback<RegistrationDataResult>() {
            @Override
            public void onResponse(Call<RegistrationDataResult> call, Response<RegistrationDataResult> response) {
                RegistrationDataResult registrationDataResult = response.body();
                // A null body, as Retrofit gives for an unsuccessful HTTP status, counts as a
                // failure.
                if (registrationDataResult == null) {
                    progressDialog.dismiss();
                    onDownloadData.onDownloadFailed();
                    return;
                }
                List<StudentRegistrationDetails> studentRegistrationDetails = registrationDataResult.getDownloadRegistrationShareURLResult();
                // Success requires both Error and NoData to be null on the first entry; Error is
                // tested before NoData, so a row carrying both is reported as a failure.
                if (studentRegistrationDetails.get(0).getError() == null && studentRegistrationDetails.get(0).getNoData() == null){

                    progressDialog.dismiss();
                    onDownloadData.onDownloadSuccessfully(studentRegistrationDetails.get(0));

                }else if(studentRegistrationDetails.get(0).getError() != null){
                    // Code 105 also shows an "Error" toast; any other Error value still reports
                    // failure, only without a toast.
                    if (studentRegistrationDetails.get(0).getError().equals("105")){
                        onDownloadData.onDownloadFailed();
                        Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                    } else {
                        progressDialog.dismiss();
                        onDownloadData.onDownloadFailed();
                    }
                }
                else if(studentRegistrationDetails.get(0).getNoData() != null){
                    // Code 107 also shows a toast; any other NoData value reports no data
                    // silently.
                    if (studentRegistrationDetails.get(0).getNoData().equals("107")){
                        onDownloadData.onDownloadNoSate();
                        Toast.makeText(context, "No Student details available", Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                    } else {
                        progressDialog.dismiss();
                        onDownloadData.onDownloadNoSate();
                    }
                }

            }

            @Override
            public void onFailure(Call<RegistrationDataResult> call, Throwable t) {
                // Network and conversion failures dismiss the dialog before notifying the
                // listener.
                progressDialog.dismiss();
                onDownloadData.onDownloadFailed();
            }
        });
    }

}
