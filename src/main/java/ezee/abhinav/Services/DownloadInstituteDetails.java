/*
 * Fetches institute details for a mobile number, a creator type and a code with a Volley GET,
 * stores one record locally and reports the outcome through OnUdiseDetailsDownload.
 * downloadUdiseFor builds the query, queues the request and returns at once. The response callback
 * parses the JSON array and hands the last parsed row to saveToLocalDb. saveToLocalDb maps that
 * row into a fresh bean, inserts it and picks the completed or failed callback from the returned
 * row id. Network errors, parse errors and the server's Error or NoData flags all end in
 * downloadUdiseDetailsFailed.
 */
package ezee.abhinav.Services;

import android.app.Activity;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.ts.testset.database.ParentRoleReportDb.ParentRoleReportlDatabaseControl;

import ezee.abhinav.General.WebUrls;
import ezee.abhinav.ParentRoleReportBean.InstituteDetailsBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DownloadInstituteDetails {

    /**
     * Serves as the Context for toasts, the Volley queue and the database control.
     */
    Activity activity;
    OnUdiseDetailsDownload listener;
    ParentRoleReportlDatabaseControl db;

    public DownloadInstituteDetails(Activity activity, OnUdiseDetailsDownload listener) {
        this.activity=activity;
        this.listener=listener;

        db = new ParentRoleReportlDatabaseControl(activity);
    }

    public void downloadUdiseFor(String mobileNo, String createdBy, String udiseCode) {
        final ArrayList<InstituteDetailsBean> al_udiseList = new ArrayList<InstituteDetailsBean>();
        al_udiseList.clear();

        // mobileNo is appended straight after URL_DOWNLOAD_UDISE_DETAILS, so that constant has to
        // end with the parameter name for it.
        String url = WebUrls.URL_DOWNLOAD_UDISE_DETAILS +
                mobileNo +
                "&Type=" + createdBy +
                "&UdiseCode=" + udiseCode;

        System.out.println("Downloading Institute Details => " + url);

        final com.android.volley.RequestQueue requestQueue;
        StringRequest stringRequest;
        // Each call builds its own queue, and whichever callback fires stops it.
        requestQueue = Volley.newRequestQueue(activity);

        stringRequest = new StringRequest(
                Request.Method.GET,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        requestQueue.stop();
                        // Starts as an empty bean. If the array is empty the loop never runs, so
                        // this untouched bean is what gets saved.
                        InstituteDetailsBean bean = new InstituteDetailsBean();
                        try {
                            JSONObject j_Main = new JSONObject(response);
                            JSONArray j_Data = j_Main.getJSONArray("DownloadInstituteDetailsNewResult");

                            boolean isError = false;

                            // The bean is replaced on every pass, so after the loop it holds only
                            // the last row. For example, three valid rows lead to a single insert
                            // of the third.
                            for(int i=0; i<j_Data.length(); i++) {
                                JSONObject j_Curr = j_Data.getJSONObject(i);

                                String error = j_Curr.getString("Error");
                                String noData = j_Curr.getString("NoData");

                                // Error is tested before NoData. Either flag reports failure once,
                                // sets isError so nothing is saved, and stops the loop. Both keys
                                // must exist in every row, or getString throws and the catch
                                // reports failure.
                                if(error.equals("105")) {
                                    Toast.makeText(activity, "Server Error", Toast.LENGTH_SHORT).show();
                                    isError = true;
                                    listener.downloadUdiseDetailsFailed();
                                    break;
                                }
                                else if(noData.equals("107")) {
                                    Toast.makeText(activity, "no udise data found", Toast.LENGTH_SHORT).show();
                                    isError = true;
                                    listener.downloadUdiseDetailsFailed();
                                    break;
                                }

                                bean = new InstituteDetailsBean();

                                bean.setServerId(j_Curr.getString("Id"));
                                bean.setUdise_code(j_Curr.getString("UDISE_CODE"));
                                bean.setImageString(j_Curr.getString("imageString"));
                                // Status is fixed to "1" locally rather than read from the
                                // response.
                                bean.setStatus("1");
                                bean.setCreatedByMob(j_Curr.getString("CreatedByMob"));
                                bean.setInstName(j_Curr.getString("instName"));
                            }

                            if(!isError) {
                                saveToLocalDb(bean, createdBy);
                            }

                        } catch (Exception e) {
                            // Any JSON shape mismatch lands here and is reported as a failure,
                            // including a missing key or a missing
                            // DownloadInstituteDetailsNewResult array.
                            System.out.println("Error=>");
                            e.printStackTrace();
                            listener.downloadUdiseDetailsFailed();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        System.out.println("ERROR=>" + error);
                        // The queue is stopped before the listener is told, matching the success
                        // path.
                        requestQueue.stop();
                        listener.downloadUdiseDetailsFailed();
                    }
                }
        );

        requestQueue.add(stringRequest);
    }

    /**
     * Copies the parsed bean into a new one for the insert, and the single image string fills the
     * image, header and footer fields alike. The insert's row id decides the callback: above zero
     * means completed, zero or below means failed. The id is also returned, though the response
     * callback discards it.
     */
    private long saveToLocalDb(InstituteDetailsBean bean, String createdBy) {
        InstituteDetailsBean dbBean = new InstituteDetailsBean();

        dbBean.setInstName(bean.getInstName());
        dbBean.setCreatedByMob(bean.getCreatedByMob());
        dbBean.setImageString(bean.getImageString());
        dbBean.setHeader_img(bean.getImageString());
        dbBean.setFooter_img(bean.getImageString());
        dbBean.setServerId(bean.getServerId());
        dbBean.setStatus(bean.getStatus());
        dbBean.setUdise_code(bean.getUdise_code());

        long rowId = db.insetInstituteDetails(dbBean, createdBy);

        if(rowId > 0) {
            listener.downloadUdiseDetailsCompleted();
        } else {
            listener.downloadUdiseDetailsFailed();
        }

        return rowId;
    }

    /**
     * Implemented by the caller. downloadUdiseFor returns before either method runs, so the caller
     * must wait for one of these.
     */
    public interface OnUdiseDetailsDownload {
        void downloadUdiseDetailsCompleted();
        void downloadUdiseDetailsFailed();
    }
}
