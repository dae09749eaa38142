/*
 * Fetches one device's app usage statistics for a date range from a web service with Volley, turns
 * each JSON row into a UsageStatBean and stores the beans in the local database.
 * downloadUsageStatDetails builds the GET URL, shows a progress dialog and queues the request. Its
 * response handler either stops at an error or no-data row, or collects beans and passes them to
 * saveDetailsToLocalDb. The caller learns the outcome only through the OnUsageStatDownload
 * listener, which is called from the Volley response and error handlers.
 */
package ezee.abhinav.Webservices;

import android.app.Activity;
import android.app.ProgressDialog;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.UsageStatBean;
import ezee.abhinav.General.WebUrls;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import ezee.abhinav.General.AppController;

public class DownloadUsageStat {

    DBAdapter db;
    Activity activity;
    private OnUsageStatDownload listener;


    public DownloadUsageStat(Activity activity, OnUsageStatDownload listener) {

        db = new DBAdapter(activity);
        this.activity = activity;
        this.listener = listener;
    }


    /**
     * The IMEI is appended straight after WebUrls.URL_DOWNLOAD_USAGE_STAT with no separator of its
     * own, then FromDate and ToDate follow. All three values go in as given, without URL encoding.
     */
    public void downloadUsageStatDetails(String imei_no, String from_date, String to_date) {


        // Declared final so the anonymous response listener below can add to it.
        final ArrayList<UsageStatBean> al_usage_stat = new ArrayList<>();
        al_usage_stat.clear();


        // The dialog is dismissed at the end of the success path, the exception path and the
        // Volley error path.
        final ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Downloading Usage Stat details...");
        progressDialog.show();


        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(WebUrls.URL_DOWNLOAD_USAGE_STAT);
        stringBuilder.append(imei_no);                      //======> append IMEI No.

        stringBuilder.append("&FromDate=");
        stringBuilder.append(from_date);                    //========> append from date

        stringBuilder.append("&ToDate=");
        stringBuilder.append(to_date);                     //=======> append to date


        System.out.println("Downloading Usage Stat details => " + stringBuilder.toString());


        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, stringBuilder.toString(), new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {

                try {

                    JSONObject jsonObject = new JSONObject(s);
                    // Each array element is one row. A row carrying an error or no-data code ends
                    // the loop at once, but beans parsed before it are still saved below; for
                    // example, rows [data, data, NoData 107] save two beans after NoData has
                    // already been reported.
                    JSONArray jsonArray = jsonObject.getJSONArray("DownloadUsageStatisticseResult");

                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject j = jsonArray.getJSONObject(i);

                        // getString throws when a key is missing, which lands in the catch and
                        // reports failure, so every row, data rows included, must carry both Error
                        // and NoData.
                        String error = j.getString("Error");
                        String nodata = j.getString("NoData");

                        // Error is checked before NoData, so a row carrying both codes is reported
                        // as a failure.
                        if (error.equals("105")) {

                            //===========> Server Error
                            listener.downloadUsageStatDetailsFailed();
                            break;

                        } else if (nodata.equals("107")) {

                            //=========> No Data
                            listener.downloadUsageStatDetailsNoData();
                            break;

                        } else {

                            //===========> Data Found
                            UsageStatBean bean = new UsageStatBean();
                            // Required fields use getString, so one missing key aborts the whole
                            // parse. MobileNo and AppVersion use optString and become "" when
                            // absent.
                            bean.setApp_name(j.getString("AppName"));
                            bean.setApp_pkg_name(j.getString("AppPackageName"));
                            bean.setDate(j.getString("Date"));
                            bean.setImei(j.getString("IMEI"));
                            bean.setForeground_time_millisec(j.getString("ForegroundTimeMillisec"));
                            bean.setServer_id(j.getString("Id"));
                            bean.setCreated_by(j.getString("CreatedBy"));
                            bean.setCreated_date(j.getString("CreatedDate"));
                            bean.setModify_by("");
                            bean.setModify_date("");
                            bean.setParentMobile_no(j.optString("MobileNo"));
                            bean.setApp_version(j.optString("AppVersion"));
                            bean.setIs_updated("1");

                            al_usage_stat.add(bean);
                        }
                    }

                    //======> save Usage stat details in local DB
                    if (al_usage_stat.size() > 0) {
                        saveDetailsToLocalDb(al_usage_stat);
                    }

                    progressDialog.dismiss();

                } catch (Exception e) {
                    listener.downloadUsageStatDetailsFailed();
                    progressDialog.dismiss();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                System.out.println("ERROR=>" + error);
                listener.downloadUsageStatDetailsFailed();
                progressDialog.dismiss();
            }
        });

        // Sets a 10000 ms socket timeout and keeps Volley's default retry count and backoff
        // multiplier.
        int socketTimeout = 10000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);

        requestQueue.add(stringRequest);
    }


    /**
     * For each bean, asks the database whether that server id already exists and passes 1 or 0 to
     * insertUsageStat. inserted keeps the largest value returned: returns of 0, 5 and -1 give 5,
     * and Complete is called. If every return is 0 or less, no callback runs.
     */
    public void saveDetailsToLocalDb(ArrayList<UsageStatBean> al_usage_stat) {

        int temp;
        long inserted = 0;

        for (int i = 0; i < al_usage_stat.size(); i++) {

            // 1 when the record already exists locally, 0 otherwise
            temp = db.isUsageStatDetailsAvailable(al_usage_stat.get(i).getServer_id()) ? 1 : 0;
            inserted = Math.max(inserted, db.insertUsageStat(al_usage_stat.get(i), temp));
        }

        if (inserted > 0) {
            listener.downloadUsageStatDetailsComplete();
        }

    }


    /**
     * Failed covers server error rows, parse exceptions and Volley errors. NoData covers a no-data
     * row, and Complete follows a save in which some insert returned a positive value.
     */
    public interface OnUsageStatDownload {
        void downloadUsageStatDetailsFailed();

        void downloadUsageStatDetailsNoData();

        void downloadUsageStatDetailsComplete();
    }
}
