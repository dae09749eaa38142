/*
 * Fetches the children linked to a parent mobile number from a JSON web service through Volley,
 * stores them in the local database and reports the result through the OnChildsDownload callbacks.
 * downloadChildsData builds the GET request and parses the response array into ParentBean objects.
 * saveChildDetails then replaces the stored rows with them. A server error code, a no-data code, a
 * parse failure or a network error each go to the matching listener method instead.
 */
package ezee.abhinav.Webservices;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.ParentBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import ezee.abhinav.General.AppController;

public class DownloadChilds {

    Context activity;
    OnChildsDownload listener;

    /**
     * The adapter is created per instance and shared by every download this object starts.
     */
    DBAdapter db;

    public DownloadChilds(Context activity, OnChildsDownload listener) {

        this.activity = activity;
        this.listener = listener;

        db = new DBAdapter(activity);
    }

    /**
     * Each call builds its own dialog and list, so overlapping calls do not share parsed results.
     */
    public void downloadChildsData(String mobileNo, boolean showPdialog) {

        final ProgressDialog pdialog = new ProgressDialog(activity);
        pdialog.setMessage("Downloading...");

        // the dialog is shown only when the flag is false
        if (!showPdialog) {

            pdialog.show();
            pdialog.setCanceledOnTouchOutside(true);
        }

        final ArrayList<ParentBean> al_childs = new ArrayList<>();
        al_childs.clear();


        // The mobile number is appended to the query string exactly as given.
        String url = "http://json.testportal.example/WeltaVioRegistration.svc/DownloadParentMobile?ParentMobileNo="+mobileNo;
        System.out.println("Downloading children list => " + url);

        // Uses the app-wide queue from AppController. Volley delivers both callbacks on the main
        // thread, so the dialog and the listener are touched there.
        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        StringRequest stringRequest = new StringRequest(
                Request.Method.GET,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {

                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray jsonArray = jsonObject.getJSONArray("DownloadParentMobileResult");

                            boolean errorFound = false;
                            for (int i = 0; i < jsonArray.length(); i++) {

                                JSONObject object = jsonArray.getJSONObject(i);

                                String error = object.getString("Error");
                                String noData = object.getString("NoData");

                                // The Error code is checked before NoData. The first element
                                // carrying either code stops the loop and calls exactly one
                                // listener method, and any children already collected are dropped.
                                if (error.equals("105")) {

                                    pdialog.dismiss();
                                    listener.downloadChildsFailed();
                                    errorFound = true;
                                    break;

                                } else if (noData.equals("107")) {

                                    pdialog.dismiss();
                                    listener.downloadChildsNoData();
                                    errorFound = true;
                                    break;

                                } else {

                                    ParentBean bean = new ParentBean();

                                    bean.setServer_id(object.getString("Id"));
                                    bean.setIs_updated("1");
                                    bean.setRelation(object.getString("Relation"));
                                    bean.setParent_mobNo(object.getString("ParentMobNo"));
                                    bean.setParent_name(object.getString("ParentName"));
                                    bean.setChild_mobNo(object.getString("ChildMob"));
                                    bean.setApp_version(object.getString("AppVersion"));
                                    bean.setCreated_by(object.getString("CreatedBy"));
                                    bean.setCreated_date(object.getString("CreatedDate"));
                                    bean.setModify_by("");
                                    bean.setModify_date("");
                                    bean.setImei(object.getString("IMEI"));
                                    bean.setChild_name(object.getString("ChildName"));

                                    al_childs.add(bean);
                                }
                            }

                            pdialog.dismiss();

                            // An empty result array saves nothing and calls no listener method.
                            if (al_childs.size() > 0 && !errorFound) {

                                saveChildDetails(al_childs);
                                pdialog.dismiss();
                            }

                        } catch (Exception e) {

                            pdialog.dismiss();
                            System.out.println("Error=>");
                            listener.downloadChildsFailed();
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        Log.e("Error", String.valueOf(error.getMessage()));
                        pdialog.dismiss();
                        System.out.println("ERROR=>" + error);
                        listener.downloadChildsFailed();
                    }
                });

        int socketTime = 10 * 1000;
        // Sets a 10000 ms timeout, 1 retry and a backoff multiplier of 1.0, so the retry also
        // waits 10 s. That is about 20 s before onErrorResponse fires.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(socketTime, 1, 1.0f));
        requestQueue.add(stringRequest);
    }

    /**
     * All old parent rows are deleted before the new ones are inserted. Success is judged only by
     * the id from the last insert: above 0 calls downloadChildsCompleted, and 0 or below calls
     * downloadChildsFailed. An empty list leaves id at 0 and reports failure.
     */
    public void saveChildDetails(ArrayList<ParentBean> al_childs) {

        db.deleteOldParentDetails();

        long id = 0;
        for (int i = 0; i < al_childs.size(); i++) {

            id = db.insertParentDetails(al_childs.get(i), 0);
        }

        if (id > 0) {
            listener.downloadChildsCompleted();
        } else {
            listener.downloadChildsFailed();
        }
    }

    public interface OnChildsDownload {
        void downloadChildsCompleted();
        void downloadChildsFailed();
        void downloadChildsNoData();
    }
}
