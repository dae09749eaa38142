/*
 * Fetches tracking records for a mobile number and IMEI over Retrofit, saves them through
 * DBAdapter and reports the result to an OnTrackingDownload listener. The constructor opens the
 * database and shows a dialog straight away, so the dialog stays up from construction until a
 * download callback dismisses it. download enqueues the call, and its callbacks decide between
 * success, failure and no data from the first list entry, dismissing the dialog in each of those
 * branches.
 */
package ezee.abhinav.Services;

import android.app.AlertDialog;
import android.content.Context;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.ChildTracking;
import ezee.abhinav.AllBeans.UploadDownloadTracking;
import ezee.abhinav.General.APIClient;
import ezee.abhinav.Interface.APIInterface;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownloadTracking {

    Context mContext;
    OnTrackingDownload sharedContactsDownload;
    APIInterface apiInterface;
    DBAdapter dbAdapter;
    AlertDialog dialog;

    /**
     * The dialog is shown here, not in download, so building the object without then calling
     * download leaves it on screen.
     */
    public DownloadTracking(Context mContext, OnTrackingDownload sharedContactsDownload) {
        this.mContext = mContext;
        this.sharedContactsDownload = sharedContactsDownload;
        apiInterface =  APIClient.getClient().create(APIInterface.class);

        dbAdapter = new DBAdapter(mContext);
        dbAdapter.open();

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        dialog = builder.create();
        dialog.show();

    }

    /**
     * Returns at once; the outcome arrives later through the listener once Retrofit delivers the
     * response or failure.
     */
    public void download(String mobileno, String imei){
        apiInterface.downloadTracking(mobileno, imei).
                enqueue(new Callback<UploadDownloadTracking>() {
                    @Override
                    public void onResponse(Call<UploadDownloadTracking> call, Response<UploadDownloadTracking> response) {
                        // A null body, as Retrofit gives for an unsuccessful HTTP status, is
                        // treated as a failure.
                        if (response.body() == null) {
                            sharedContactsDownload.OnDownloadFailed();
                            dialog.dismiss();
                            return;
                        }
                        List<ChildTracking> childTrackinglist = response.body().getDownloadChildTrackings();
                        // Only the first entry's Error and NoData fields decide the outcome; when
                        // both are null, the whole list is stored and not just that entry.
                        if (childTrackinglist.get(0).getError() == null && childTrackinglist.get(0).getNoData() == null) {

                            // The listener hears of success only after the insert call has
                            // returned.
                            dbAdapter.insertChildSafetyDetailsData(childTrackinglist, 0,"0","1");
                            dialog.dismiss();
                            sharedContactsDownload.OnDownloadSuccessfully();
                        } else {

                            // Error is checked before NoData, so a row carrying both codes is
                            // reported as a failure rather than as no data.
                            if (childTrackinglist.get(0).getError() != null) {
                                if (childTrackinglist.get(0).getError().equals("105")) {
                                    sharedContactsDownload.OnDownloadFailed();
                                    dialog.dismiss();
                                } else {
                                    sharedContactsDownload.OnDownloadFailed();
                                    dialog.dismiss();
                                }
                            } else if (childTrackinglist.get(0).getNoData() != null) {
                                if (childTrackinglist.get(0).getNoData().equals("107")) {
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
                    public void onFailure(Call<UploadDownloadTracking> call, Throwable t) {
                        sharedContactsDownload.OnDownloadFailed();
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Outcomes reported by download: records stored, failure (null body, an Error code or a
     * network failure) or no data.
     */
    public interface OnTrackingDownload{
        void OnDownloadSuccessfully();
        void OnDownloadFailed();
        void OnDownloadNodata();
    }

}
