/*
 * Requests an access token for a code with a Volley GET and hands it to the caller through
 * OnMeetTokenDownload. getToken queues the request and returns. Only the first element of the
 * result array is read. Server flags, an empty token, a parse failure and a network error all end
 * in onMeetTokenDownloadFailed. Each call builds its own request queue, which is stopped as soon
 * as a callback fires.
 */
package ezee.abhinav.Services;

import android.app.Activity;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONArray;
import org.json.JSONObject;

public class DownloadMeetToken {

    Activity activity;

    private OnMeetTokenDownload listener;

    public DownloadMeetToken(Activity activity, OnMeetTokenDownload listener) {
        this.activity=activity;
        this.listener=listener;
    }

    public void getToken(String code) {

        // The code is the only parameter and is appended as given.
        String url = "http://webapi.formsapp.example/web_Services/FormsService.svc/DownloadMSTeam?Code=" +
                code;

        System.out.println("Downloading meet token => " + url);

        final com.android.volley.RequestQueue requestQueue;
        StringRequest stringRequest;
        requestQueue = Volley.newRequestQueue(activity);

        stringRequest = new StringRequest(
                Request.Method.GET,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        requestQueue.stop();
                        try {

                            JSONObject j_Main = new JSONObject(response);

                            JSONArray j_Data = j_Main.getJSONArray("DownloadMSTeamResult");

                            // Only element 0 is used. An empty array makes getJSONObject throw,
                            // and the catch turns that into a failure.
                            JSONObject j_Curr = j_Data.getJSONObject(0);

                            String error = j_Curr.getString("Error");
                            String noData = j_Curr.getString("NoData");

                            // Error is tested before NoData, so a row carrying both flags shows
                            // the error toast.
                            if(error.equals("105")) {
                                Toast.makeText(activity, "Error (105) while getting token", Toast.LENGTH_SHORT).show();
                                listener.onMeetTokenDownloadFailed();
                            }
                            else if(noData.equals("107")) {
                                Toast.makeText(activity, "No Token Found", Toast.LENGTH_SHORT).show();
                                listener.onMeetTokenDownloadFailed();
                            }
                            else
                            {
                                String token = j_Curr.getString("AccessToken");

                                // An empty AccessToken counts as a failure. A missing AccessToken
                                // key throws instead and is caught below.
                                if(token == null || token.equals("")) {
                                    listener.onMeetTokenDownloadFailed();
                                }
                                else {
                                    listener.onMeetTokenDownloaded(token);
                                }
                            }

                        } catch (Exception e) {
                            // A parse failure reports failure with no toast and no log.
                            listener.onMeetTokenDownloadFailed();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        requestQueue.stop();
                        System.out.println("ERROR=>" + error);
                        listener.onMeetTokenDownloadFailed();
                    }
                }
        );

        requestQueue.add(stringRequest);
    }

    /**
     * onMeetTokenDownloaded receives the token text exactly as read from the response.
     */
    public interface OnMeetTokenDownload {
        void onMeetTokenDownloaded(String token);
        void onMeetTokenDownloadFailed();
    }
}
