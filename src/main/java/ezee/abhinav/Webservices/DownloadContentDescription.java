/*
 * Fetches the help entries for one help id from a JSON web service through Volley and saves them
 * locally, tagging each with the key given to the constructor. The response array is parsed into
 * HelpDescription objects. Only when at least one entry is parsed are the stored rows for that id
 * deleted and the new ones saved, and then the listener is called. Server-error and no-data codes
 * only show a toast. Parse and network failures also call the listener.
 */
package ezee.abhinav.Webservices;

import android.app.Activity;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.HelpDescription;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import ezee.abhinav.General.AppController;

public class DownloadContentDescription {
    //variable declaration and creation
    Activity activity;
    private DBAdapter db;
    private OnDescriptionDownloadComplete listener;
    String key;

    public interface OnDescriptionDownloadComplete {
        void downloadDescriptionComplete();
    }

    //constructor initialization
    public DownloadContentDescription(Activity activity, OnDescriptionDownloadComplete listener, String key) {
        this.activity = activity;
        this.listener = listener;
        this.key = key;

        db = new DBAdapter(activity);
        // The database is opened here and stays open for every download this object runs.
        db.open();
    }

    /**
     * help_id_server is used both in the request URL and as the id whose old rows are deleted.
     */
    public void downloadHelpDescription(String help_id_server) {

        final ArrayList<HelpDescription> al_descDetails = new ArrayList<>();
        al_descDetails.clear();

        String url = "http://webapi.formsportal.example/web_Services/ReportEzeeforms.svc/DownloadhelpImage?ID=" + help_id_server;
        System.out.println("Hitting url=> " + url);

        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray jsonArray = jsonObject.getJSONArray("DownloadhelpImageResult");

                            for (int i = 0; i < jsonArray.length(); i++) {

                                JSONObject object = jsonArray.getJSONObject(i);
                                String error = object.getString("Error");
                                String noData = object.getString("NoData");

                                // The first element carrying error 105 or no-data 107 stops the
                                // loop after a toast. If nothing was collected by then, the
                                // listener is never called.
                                if (error.equals("105")) {

                                    Toast.makeText(activity, "Server Error", Toast.LENGTH_SHORT).show();
                                    break;

                                } else if (noData.equals("107")) {

                                    Toast.makeText(activity, "No data found", Toast.LENGTH_SHORT).show();
                                    break;

                                } else {

                                    String helpkeyID = object.getString("helpkeyID");
                                    String Description = object.getString("Description");
                                    String image = object.getString("Image");

                                    HelpDescription desc = new HelpDescription(helpkeyID, Description, image, key);

                                    al_descDetails.add(desc);
                                }
                            }

                            // Old rows for this id are deleted only when new entries arrived, so
                            // an empty or failed download keeps the previous help text.
                            if (al_descDetails.size() > 0) {

                                //delete old help description if any
                                db.deleteHelpDescriptionDetailsFor(help_id_server);

                                saveToLocalDb(al_descDetails);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            listener.downloadDescriptionComplete();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        System.out.println("ERROR=>" + error);
                        listener.downloadDescriptionComplete();
                    }
                });

        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        requestQueue.add(stringRequest);
    }

    /**
     * Each entry is saved in list order, and the listener is called once after all of them.
     */
    public void saveToLocalDb(ArrayList<HelpDescription> al_descDetails) {

        for (int i = 0; i < al_descDetails.size(); i++) {
            db.saveHelpDescriptionDetails(al_descDetails.get(i));
        }

        listener.downloadDescriptionComplete();
    }
}
