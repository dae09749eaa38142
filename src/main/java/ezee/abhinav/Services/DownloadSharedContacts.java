/*
 * Downloads the contacts shared with a given mobile number through Retrofit and stores them
 * through DBAdapter. The constructor opens the database and shows a dialog straight away, so the
 * object belongs just before the call to download. Each handled response path dismisses that
 * dialog and calls one OnSharedContactsDownload method.
 */
package ezee.abhinav.Services;

import android.app.AlertDialog;
import android.content.Context;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.SharedContactResult;
import ezee.abhinav.AllBeans.SharedContactUploadDownload;
import ezee.abhinav.General.APIClient;
import ezee.abhinav.Interface.APIInterface;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownloadSharedContacts {

    Context mContext;
    OnSharedContactsDownload sharedContactsDownload;
    APIInterface apiInterface;
    DBAdapter dbAdapter;
    AlertDialog dialog;

    public DownloadSharedContacts(Context mContext, OnSharedContactsDownload sharedContactsDownload) {
        this.mContext = mContext;
        this.sharedContactsDownload = sharedContactsDownload;
        this.apiInterface = APIClient.getClient().create(APIInterface.class);
        this.dbAdapter = new DBAdapter(mContext);
        dbAdapter.open();
        // The dialog is an empty AlertDialog with no title or message. It is shown here in the
        // constructor, not in download.
        this.dialog = new AlertDialog.Builder(mContext).create();
        dialog.show();
    }


    public void download(String mobileNumber) {

        Call<SharedContactUploadDownload> call = apiInterface.downloadSharedContact(mobileNumber);
        call.enqueue(new Callback<SharedContactUploadDownload>() {
            @Override
            public void onResponse(Call<SharedContactUploadDownload> call, Response<SharedContactUploadDownload> response) {

                // Retrofit gives a null body for an HTTP error status, and that case is reported
                // as a failure.
                if (response.body() == null){
                    sharedContactsDownload.OnDownloadFailed();
                    dialog.dismiss();
                    return;
                }
                List<SharedContactResult> list =
                        response.body().getDownloadSharedContactResult();
                // Only the first entry decides the outcome. When it carries neither marker, the
                // whole list goes to insertSharedContactsFromServer before the dialog closes and
                // success is reported.
                if (list.get(0).getError() == null && list.get(0).getNoData() == null){

                    dbAdapter.insertSharedContactsFromServer(list);
                    dialog.dismiss();
                    sharedContactsDownload.OnDownloadSuccessfully();
                }else {

                    // Error is checked before NoData. Codes other than "105" or "107" count as
                    // failed or as no data alike.
                    if (list.get(0).getError() != null){
                        if(list.get(0).getError().equals("105")){
                            sharedContactsDownload.OnDownloadFailed();
                            dialog.dismiss();
                        } else {
                            sharedContactsDownload.OnDownloadFailed();
                            dialog.dismiss();
                        }
                    }else if (list.get(0).getNoData() != null){
                        if (list.get(0).getNoData().equals("107")){
                            sharedContactsDownload.OnDownloadNodata();
                            dialog.dismiss();
                        } else {
                            sharedContactsDownload.OnDownloadNodata();
                            dialog.dismiss();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<SharedContactUploadDownload> call, Throwable t) {
                // Network and conversion failures arrive here and are reported as failures.
                sharedContactsDownload.OnDownloadFailed();
                dialog.dismiss();
            }
        });
    }

    public interface OnSharedContactsDownload{
        public void OnDownloadSuccessfully();
        public void OnDownloadFailed();
        public void OnDownloadNodata();
    }
}
