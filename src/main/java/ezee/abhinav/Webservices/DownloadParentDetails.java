/*
 * Fetches parent records for a mobile number with a Volley GET on the shared request queue, stores
 * each record in the local database and reports the result to a listener. downloadParentDetails
 * shows a progress dialog, builds the URL by appending the number to a fixed base and queues a
 * StringRequest. The response listener parses the JSON, walks the result array and inserts or
 * updates each row, while the error listener reports failure. The dialog is dismissed on every
 * path through both listeners.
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

import ezee.abhinav.AllBeans.ParentBean;
import ezee.abhinav.General.WebUrls;

import org.json.JSONArray;
import org.json.JSONObject;
import ezee.abhinav.General.AppController;

public class DownloadParentDetails {

    /**
     * The activity hosts the progress dialog and seeds the database adapter built in the
     * constructor.
     */
    Activity activity;
    DBAdapter db;

    private OnParentDetailsDownload listener;

    public DownloadParentDetails(Activity activity, OnParentDetailsDownload listener) {
        this.db = new DBAdapter(activity);
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * The number is appended to the URL as given, so the caller must pass a value that fits at the
     * end of that URL.
     */
    public void downloadParentDetails(String mobileNo) {

        final ProgressDialog pd = new ProgressDialog(activity);
        pd.setMessage("Downloading Parent details...");
        pd.show();

        String url = WebUrls.URL_DOWNLOAD_PARENT_DATA + mobileNo;
        System.out.println("Downloading Parent details => " + url);

        // One shared request queue serves every call.
        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();

        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // Throws if the key is missing; the catch below turns that into a failure
                    // callback.
                    JSONArray array = object.getJSONArray("DownloadChildMobileResult");
                    // stopped records that a code has already reached the listener; failed records
                    // that at least one insert did not return a positive id.
                    boolean stopped = false, failed = false;
                    for (int x = 0; x < array.length(); x++) {
                        JSONObject obj = array.getJSONObject(x);
                        // getString throws when either key is absent, so every row must carry both
                        // Error and NoData.
                        String err = obj.getString("Error");
                        String noData = obj.getString("NoData");

                        // A code on any row, not just the first, stops the loop, and rows before
                        // it have already been written. Example: rows [ok, 105] store the first
                        // row and then report failure.
                        if (err.equals("105")) {
                            listener.downloadParentDetailsFailed();
                            stopped = true;
                            break;
                        } else if (noData.equals("107")) {
                            listener.downloadParentDetailsNoData();
                            stopped = true;
                            break;
                        } else {
                            ParentBean bean = new ParentBean();
                            bean.setApp_version(obj.getString("AppVersion"));
                            bean.setChild_mobNo(obj.getString("ChildMob"));
                            bean.setCreated_by(obj.getString("CreatedBy"));
                            bean.setCreated_date(obj.getString("CreatedDate"));
                            bean.setImei(obj.getString("IMEI"));
                            bean.setServer_id(obj.getString("Id"));
                            bean.setModify_by(obj.getString("ModifyBy"));
                            bean.setModify_date(obj.getString("ModifyDate"));
                            bean.setParent_mobNo(obj.getString("ParentMobNo"));
                            bean.setParent_name(obj.getString("ParentName"));
                            bean.setRelation(obj.getString("Relation"));
                            bean.setIs_updated("1");

                            // When the server id already exists locally the flag 1 is passed,
                            // otherwise 0, so a repeated download reaches the existing-row branch
                            // of insertParentDetails.
                            long id = 0;
                            if (db.isParentDetailsAvailable(bean.getServer_id()))
                                id = db.insertParentDetails(bean, 1);
                            else
                                id = db.insertParentDetails(bean, 0);

                            // A row that is not stored with a positive id marks the download failed.
                            if (id <= 0)
                                failed = true;
                        }
                    }
                    // Completion or failure is reported once, unless a code above stopped the loop.
                    if (!stopped) {
                        if (failed)
                            listener.downloadParentDetailsFailed();
                        else
                            listener.downloadParentDetailsComplete();
                    }

                    pd.dismiss();
                } catch (Exception e) {
                    // Any exception from parsing, saving or the listener itself reports failure
                    // and still closes the dialog.
                    listener.downloadParentDetailsFailed();
                    pd.dismiss();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                System.out.println("ERROR=>" + error);
                // Network and HTTP errors arrive here and are reported as failure.
                listener.downloadParentDetailsFailed();
                pd.dismiss();
            }
        });

        requestQueue.add(request);
    }

    public interface OnParentDetailsDownload {

        public void downloadParentDetailsComplete();

        public void downloadParentDetailsFailed();

        public void downloadParentDetailsNoData();
    }
}
