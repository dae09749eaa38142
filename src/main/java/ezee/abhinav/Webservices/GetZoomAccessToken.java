/*
 * Fetches an access token for a given code from a JSON web service with Volley and passes it to an
 * OnTokenDownload listener. getToken builds the GET URL and queues the request. The response
 * handler scans the result array for the token, and any status row, parse exception or Volley
 * error ends in onAccessTokenDownloadFailed. No progress dialog is shown.
 */
package ezee.abhinav.Webservices;

import android.app.Activity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONArray;
import org.json.JSONObject;
import ezee.abhinav.General.AppController;

public class GetZoomAccessToken {


    private Activity activity;
    private OnTokenDownload listener;

    public GetZoomAccessToken(Activity activity, OnTokenDownload listener){

        this.activity = activity;
        this.listener = listener;
    }

    public void getToken(String client_id){

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("http://webapi.forms.example/Web_Services/FormsService.svc/DownloadZoommeet?");
        stringBuilder.append("Code=");
        // The code is appended without URL encoding.
        stringBuilder.append(client_id);

        System.out.println("Downloading zoom access token => " + stringBuilder.toString());

        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, stringBuilder.toString(), new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {

                try {
                    JSONObject jsonObject = new JSONObject(s);
                    JSONArray jsonArray = jsonObject.getJSONArray("DownloadZoommeetResult");

                    // token ends up holding the AccessToken of the last data row. With an empty
                    // array the loop never runs, isExecuted stays false, and
                    // onAccessTokenDownloaded receives null.
                    String token = null;

                    boolean isExecuted = false;

                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject j = jsonArray.getJSONObject(i);

                        String error = j.getString("Error");
                        String nodata = j.getString("NoData");

                        // A row with Error "105" or NoData "107" stops the scan and fails the
                        // whole call, even if earlier rows held a token; for example, rows [token
                        // A, NoData 107] report failure.
                        if (error.equals("105") || nodata.equals("107")) {

                            isExecuted = true;
                            break;
                        } else {

                            // A data row without AccessToken makes getString throw, which reports
                            // failure through the catch.
                            token = j.getString("AccessToken");
                        }
                    }

                    if(!isExecuted){

                        listener.onAccessTokenDownloaded(token);
                    }else {

                        listener.onAccessTokenDownloadFailed();
                    }


                }catch (Exception e){

                    e.printStackTrace();
                    listener.onAccessTokenDownloadFailed();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                System.out.println("ERROR=>" + error);
                listener.onAccessTokenDownloadFailed();
            }
        });

        // No retry policy is set, so Volley's default timeout and retries apply.
        requestQueue.add(stringRequest);
    }

    public interface OnTokenDownload{
        void onAccessTokenDownloaded(String token);
        void onAccessTokenDownloadFailed();
    }
}
