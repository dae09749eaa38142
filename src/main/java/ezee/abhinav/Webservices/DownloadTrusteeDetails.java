/*
 * Downloads trustee records for an education id and user type with a Volley GET, stores each one
 * in the local database, and reports to an OnTrusteeDetailsDownload listener. The download method
 * shows a progress dialog, builds the URL from a WebUrls prefix, and on response walks the result
 * array, stopping at the first Error 105 or NoData 107 row. Other rows become TrusteeBean objects
 * and are written with a flag that depends on whether the server id already exists locally.
 * Completion is reported once if any insert returned a positive row id, and every path dismisses
 * the dialog.
 */
package ezee.abhinav.Webservices;

import android.app.Activity;
import android.app.ProgressDialog;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.TrusteeBean;
import ezee.abhinav.General.WebUrls;

import org.json.JSONArray;
import org.json.JSONObject;
import ezee.abhinav.General.AppController;

public class DownloadTrusteeDetails {

    private OnTrusteeDetailsDownload listener;
    DBAdapter db;
    Activity activity;

    /**
     * The DBAdapter is created from the activity and kept for every download this object makes.
     */
    public DownloadTrusteeDetails(Activity activity, OnTrusteeDetailsDownload listener) {
        db = new DBAdapter(activity);
        this.activity = activity;
        this.listener = listener;
    }

    public void downloadTrusteeDetails(String eduId, String userType) {

        final ProgressDialog pd = new ProgressDialog(activity);
        pd.setMessage("Downloading Trustee details...");
        pd.show();

        // eduId is appended directly after the prefix, and the user type follows as the Type
        // parameter.
        String url = WebUrls.URL_DOWNLOAD_TRUSTEE_DETAILS + eduId + "&Type=" + userType;

        System.out.println("Downloading Trustee details => " + url);

        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    JSONArray jsonArray = jsonObject.getJSONArray("DownloadTrusteesDetailsResult");

                    // saved becomes true on the first positive row id and is never reset.
                    boolean saved = false;
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject job = jsonArray.getJSONObject(i);

                        String exError = job.getString("Error");
                        String exNoData = job.getString("NoData");

                        // A 105 or 107 row reports failure or no data and ends the loop, but rows
                        // stored before it stay stored. If any of those rows saved, completion is
                        // also reported below, so the listener can receive two callbacks.
                        if (exError.equals("105")) {
                            listener.downloadTrusteeDetailsFailed();
                            break;
                        } else if (exNoData.equals("107")) {
                            listener.downloadTrusteeDetailsNoData();
                            break;
                        } else {
                            TrusteeBean trusteeBean = new TrusteeBean();
                            trusteeBean.setApp_version(job.getString("AppVersion"));
                            trusteeBean.setCreated_by(job.getString("CreatedBy"));
                            trusteeBean.setCreated_date(job.getString("CreatedDate"));
                            trusteeBean.setDesignation(job.getString("Designation"));
                            trusteeBean.setDistrict(job.getString("District"));
                            trusteeBean.setFirst_name(job.getString("FName"));
                            trusteeBean.setImei(job.getString("IMEI"));
                            trusteeBean.setInstitute_name(job.getString("InstituteName"));
                            trusteeBean.setLast_name(job.getString("LName"));
                            trusteeBean.setServer_id(job.getString("Id"));
                            trusteeBean.setState(job.getString("State"));
                            trusteeBean.setTaluka(job.getString("Taluka"));
                            trusteeBean.setTrustee_mobNo(job.getString("TrusteesMobileNo"));
                            trusteeBean.setUdise_code(job.getString("UDISECode"));
                            // Every downloaded bean is marked as updated with "1".
                            trusteeBean.setIs_updated("1");

                            long rowId = 0;

                            // The second argument is 1 when this server id is already stored and 0
                            // otherwise.
                            if (db.isTrusteeDetailsAvailable2(trusteeBean.getServer_id())) {
                                rowId = db.insertTrusteeDetails2(trusteeBean, 1);
                            } else {
                                rowId = db.insertTrusteeDetails2(trusteeBean, 0);
                            }

                            if (rowId > 0) {
                                saved = true;
                            }
                        }
                    }
                    // An empty array, or rows whose inserts all return 0 or less, ends with no
                    // listener call, only the dialog being dismissed.
                    if (saved) {
                        listener.downloadTrusteeDetailsComplete();
                    }

                    pd.dismiss();
                } catch (Exception e) {
                    // A missing key or malformed JSON reports failure, even if some rows were
                    // already inserted.
                    listener.downloadTrusteeDetailsFailed();
                    pd.dismiss();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                System.out.println("ERROR=>" + error);
                listener.downloadTrusteeDetailsFailed();
                pd.dismiss();
            }
        });
        requestQueue.add(request);
    }

    public interface OnTrusteeDetailsDownload {
        void downloadTrusteeDetailsComplete();
        void downloadTrusteeDetailsNoData();
        void downloadTrusteeDetailsFailed();
    }

}
