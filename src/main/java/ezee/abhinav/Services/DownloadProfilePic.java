/*
 * Fetches a profile picture string for a primary mobile number with a Volley GET and returns it
 * through OnProfilePicDownload. The callback reads the first element of the result array and shows
 * a toast for the server's Error or NoData flag. Otherwise it passes the Profile_Pic value to the
 * listener unchanged. Parse errors and network errors also end in onProfilePicDownloadFailed.
 */
package ezee.abhinav.Services;

import android.app.Activity;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.ts.testset.database.DBAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

public class DownloadProfilePic {

    DBAdapter db;
    Activity activity;

    private OnProfilePicDownload listener;

    public DownloadProfilePic(Activity activity, OnProfilePicDownload listener) {
        db = new DBAdapter(activity);

        this.activity=activity;
        this.listener=listener;
    }

    public void downloadRolesFor(String primaryMobile) {

        final String url = "PrimaryMobile=" + primaryMobile;

        System.out.println("Downloading profile picture => " + url);

        final com.android.volley.RequestQueue requestQueue;
        StringRequest stringRequest;
        requestQueue = Volley.newRequestQueue(activity);

        stringRequest = new StringRequest(
                com.android.volley.Request.Method.GET,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Stopping the queue ends its worker threads, and the next call builds a
                        // fresh queue.
                        requestQueue.stop();
                        try {

                            JSONObject j_Main = new JSONObject(response);

                            JSONArray j_Data = j_Main.getJSONArray("DownloadProfileImageResult");

                            // Only element 0 is read. An empty array throws, and the catch reports
                            // that as a failure.
                            JSONObject j_Curr = j_Data.getJSONObject(0);

                            String error = j_Curr.getString("Error");
                            String noData = j_Curr.getString("NoData");

                            // Error is tested before NoData, and each one shows its own toast
                            // before failing.
                            if(error.equals("105")) {
                                Toast.makeText(activity, "Server Error while getting Profile Image", Toast.LENGTH_SHORT).show();

                                listener.onProfilePicDownloadFailed();
                            }
                            else if(noData.equals("107")) {
                                Toast.makeText(activity, "No Profile Image Found", Toast.LENGTH_SHORT).show();

                                listener.onProfilePicDownloadFailed();
                            }
                            else
                            {
                                // An empty Profile_Pic value is still passed on as a successful
                                // download.
                                String imageString = j_Curr.getString("Profile_Pic");

                                listener.onProfilePicDownloaded(imageString);
                            }

                        } catch (Exception e) {
                            // A missing key or a malformed body is logged here, then reported as a
                            // failure without a toast.
                            e.printStackTrace();

                            listener.onProfilePicDownloadFailed();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        requestQueue.stop();
                        System.out.println("ERROR=>" + error);
                        listener.onProfilePicDownloadFailed();
                    }
                }
        );

        requestQueue.add(stringRequest);
    }

    /**
     * base64String holds whatever text Profile_Pic contained, and nothing here decodes it.
     */
    public interface OnProfilePicDownload {
        void onProfilePicDownloaded(String base64String);
        void onProfilePicDownloadFailed();
    }
}
