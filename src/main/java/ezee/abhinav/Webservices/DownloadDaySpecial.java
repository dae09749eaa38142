/*
 * Fetches day-special entries for a date range with a Volley GET, turns the JSON array into beans,
 * and replaces the stored rows for the start date. It tells a listener whether the download
 * completed, failed or had no data. The constructor builds the database adapter.
 * downloadDaySpecialData queues the request on the shared AppController queue and returns; the
 * response listener then parses the data and calls saveDaySpecialDetails, which writes each bean
 * and reports completion. A progress dialog is created on every call but shown only when isSilent
 * is false.
 */
package ezee.abhinav.Webservices;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.DaySpecialBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import ezee.abhinav.General.AppController;

public class DownloadDaySpecial {
    Context activity;
    OnDaySpecialDataDownload listener;
    /**
     * Used both by the response handler, for the delete, and by saveDaySpecialDetails, for the
     * checks and inserts.
     */
    DBAdapter db;

    public interface OnDaySpecialDataDownload {
        void downloadDaySpecialCompleted();

        void downloadDaySpecialFailed();

        void downloadDaySpecialNoData();
    }

    public DownloadDaySpecial(Context activity, OnDaySpecialDataDownload listener) {
        this.activity = activity;
        this.listener = listener;
        db = new DBAdapter(activity);
    }

    /**
     * fromDate and toDate are put into the query string as given, without encoding.
     */
    public void downloadDaySpecialData(String fromDate, String toDate, boolean isSilent) {
        final ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Downloading...");
        if (!isSilent) {
            progressDialog.show();
            // Tapping outside the dialog closes it only in the non-silent case, where it is
            // actually shown.
            progressDialog.setCanceledOnTouchOutside(true);
        }
        // A final copy, so the anonymous listener can use the start date for the delete after the
        // response arrives.
        final String fromDate_ = fromDate;

        final ArrayList<DaySpecialBean> al_day_special = new ArrayList<>();
        al_day_special.clear();

        String server_url = "http://json.service.example/DataService.svc/DownloadDaySpecialNew?FromDate=" + fromDate + "&ToDate=" + toDate;

        System.out.println("Downloading day special data => " + server_url);
        RequestQueue queue = AppController.getInstance().getRequestQueue();
        StringRequest jsonRequest = new StringRequest(Request.Method.GET, server_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("DownloadDaySpecialNewResult");

                    // Set when a row carries error 105 or no-data 107. The loop stops at the first
                    // such row and the beans gathered before it are not saved. For example, rows
                    // [valid, valid, NoData "107"] collect two beans, then break with this flag
                    // true, so the listener gets no-data and nothing is written.
                    boolean isServerError = false;
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObjectDaySpecial = jsonArray.getJSONObject(i);
                        // getString throws if either key is missing; the catch below turns that
                        // into a failure callback.
                        String error = jsonObjectDaySpecial.getString("Error");
                        String noData = jsonObjectDaySpecial.getString("NoData");
                        if (error.equals("105")) {
                            progressDialog.dismiss();
                            listener.downloadDaySpecialFailed();
                            isServerError = true;
                            break;
                        } else if (noData.equals("107")) {
                            progressDialog.dismiss();
                            listener.downloadDaySpecialNoData();
                            isServerError = true;
                            break;
                        } else {
                            DaySpecialBean daySpecialBean = new DaySpecialBean();
                            daySpecialBean.setCategory_name(jsonObjectDaySpecial.getString("CategoryName"));
                            daySpecialBean.setCompany_id(jsonObjectDaySpecial.getString("CompanyId"));
                            daySpecialBean.setCreated_by(jsonObjectDaySpecial.getString("CreatedBy"));
                            daySpecialBean.setCreated_date(jsonObjectDaySpecial.getString("CreatedDate"));
                            daySpecialBean.setDay_special(jsonObjectDaySpecial.getString("DaySpecial"));
                            daySpecialBean.setDescription(jsonObjectDaySpecial.getString("Description"));
                            daySpecialBean.setLanguage(jsonObjectDaySpecial.getString("Language"));
                            daySpecialBean.setNo_of_days(jsonObjectDaySpecial.getString("NoOfDays"));
                            daySpecialBean.setYear(jsonObjectDaySpecial.getString("Year"));
                            daySpecialBean.setDate(jsonObjectDaySpecial.getString("date"));
                            daySpecialBean.setServer_id(jsonObjectDaySpecial.getString("id"));
                            al_day_special.add(daySpecialBean);
                        }
                    }

                    progressDialog.dismiss();
                    // An empty array fails the size check, so neither the delete nor any listener
                    // call happens.
                    if (al_day_special.size() > 0 && !isServerError) {
                        // The delete is keyed on the start date alone and runs before the new rows
                        // are inserted.
                        db.deleteDaySpecialDetails(fromDate_);
                        saveDaySpecialDetails(al_day_special);
                        progressDialog.dismiss();
                    }
                } catch (Exception ex) {
                    progressDialog.dismiss();
                    System.out.println("Error=>");
                    listener.downloadDaySpecialFailed();
                    ex.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                progressDialog.dismiss();
                System.out.println("ERROR=>" + volleyError);
                listener.downloadDaySpecialFailed();
            }
        });
        queue.add(jsonRequest);
    }

    /**
     * Maps each bean's fields to column names and inserts it. Whether a row with the same server
     * id already exists decides the mode flag passed to the insert.
     */
    public void saveDaySpecialDetails(ArrayList<DaySpecialBean> al_day_special) {
        long res = 0;
        for (int i = 0; i < al_day_special.size(); i++) {
            String server_id = al_day_special.get(i).getServer_id();
            ContentValues values = new ContentValues();
            values.put("category_name", al_day_special.get(i).getCategory_name());
            values.put("company_id", al_day_special.get(i).getCompany_id());
            values.put("created_by", al_day_special.get(i).getCreated_by());
            values.put("created_date", al_day_special.get(i).getCreated_date());
            values.put("day_special", al_day_special.get(i).getDay_special());
            values.put("description", al_day_special.get(i).getDescription());
            values.put("language", al_day_special.get(i).getLanguage());
            values.put("no_of_days", al_day_special.get(i).getNo_of_days());
            values.put("year", al_day_special.get(i).getYear());
            values.put("date", al_day_special.get(i).getDate());
            values.put("server_id", al_day_special.get(i).getServer_id());
            // checkDaySpecial's result picks flag 1 or 0 for insertDaySpecialDetails, which also
            // receives the server id.
            if (db.checkDaySpecial(server_id)) {
                res = db.insertDaySpecialDetails(values, 1, server_id);
            } else {
                res = db.insertDaySpecialDetails(values, 0, server_id);
            }
        }

        // res holds only the result of the last insert, so completion is reported when that final
        // call returns more than zero.
        if (res > 0) {
            listener.downloadDaySpecialCompleted();
        }
    }

}
