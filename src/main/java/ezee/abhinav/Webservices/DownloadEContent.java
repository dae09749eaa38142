/*
 * Fetches help entries for a parent id and keyword with a Volley GET. When any arrive, it clears
 * the stored help and help-description rows for that key and saves the new ones. The constructor
 * opens the database adapter once and keeps it for the life of the object. The response handler
 * stops at the first row carrying error 105, which is shown as a toast, or no-data 107, which is
 * reported to the listener; rows parsed before that stop are still saved. Network errors and parse
 * exceptions are only printed, with no listener call.
 */
package ezee.abhinav.Webservices;

import android.app.Activity;
import android.net.Uri;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.HelpBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import ezee.abhinav.General.AppController;

public class DownloadEContent {
    Activity activity;
    private OnHelpDownloadComplete listener;
    /**
     * Opened in the constructor and never closed here, so it stays usable for every later download
     * on this object.
     */
    private final DBAdapter db;

    public DownloadEContent(Activity activity, OnHelpDownloadComplete listener) {
        this.activity = activity;
        this.listener = listener;
        db = new DBAdapter(activity);
        db.open();
    }

    public interface OnHelpDownloadComplete {
        void downloadHelpComplete();

        void downloadHelpNoData();
    }

    public void downloadHelp(String parentId, String key) {
        ArrayList<HelpBean> al_helpDetails = new ArrayList<>();
        al_helpDetails.clear();
        // parentId is appended to the query as passed; key is URL-encoded.
        String url = "http://webapi.service.example/web_Services/ReportService.svc/Downloadhelpkey?ID=" + parentId + "&KeyWord=" + Uri.encode(key);

        System.out.println("Getting Help Details => " + url);
        RequestQueue queue = AppController.getInstance().getRequestQueue();
        StringRequest jsonRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("DownloadhelpkeyResult");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        String error = jsonObject1.getString("Error");
                        String noData = jsonObject1.getString("NoData");

                        // The markers are checked before the data fields are read, because a
                        // marker row need not carry them.
                        if (error.equals("105")) {
                            Toast.makeText(activity, "Server Error", Toast.LENGTH_SHORT).show();
                            break;
                        } else if (noData.equals("107")) {
                            listener.downloadHelpNoData();
                            break;
                        }

                        // getString throws if any of these keys is missing; the catch below only
                        // prints the exception, so nothing parsed is saved.
                        String title = jsonObject1.getString("title");
                        String helpKey = jsonObject1.getString("help_key");
                        String id = jsonObject1.getString("ID");
                        String videUrl = jsonObject1.getString("Video_url");
                        String parentId = jsonObject1.getString("Parent_Id");
                        String isActive = jsonObject1.getString("IsActive");
                        String keyword = jsonObject1.getString("Keyword");

                        HelpBean helpBean = new HelpBean(title, helpKey, id, videUrl, parentId, isActive, keyword);
                        al_helpDetails.add(helpBean);
                    }

                    // Runs after a break too; rows collected before a 107 row are saved and also
                    // trigger downloadHelpComplete.
                    if (al_helpDetails.size() > 0) {
                        saveHelpDetailsToLocalDb(al_helpDetails, parentId);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                System.out.println("ERROR=>" + volleyError);
            }
        });

        queue.add(jsonRequest);
    }

    public void saveHelpDetailsToLocalDb(ArrayList<HelpBean> al_helpDetails, String parentId) {
        // The deletes use the key and parent id from the first bean, which is the first row the
        // server returned.
        db.deleteHelpDetails(al_helpDetails.get(0).getKey(), al_helpDetails.get(0).getParent_id());
        db.deleteHelpDescriptionDetails(al_helpDetails.get(0).getKey());
        for (int i = 0; i < al_helpDetails.size(); i++) {
            db.saveHelpDetails(al_helpDetails.get(i));
        }
        // Reported once, after all beans have been saved.
        listener.downloadHelpComplete();
    }
}
