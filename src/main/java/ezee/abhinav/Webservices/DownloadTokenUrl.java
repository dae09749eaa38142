/*
 * Fetches a token URL with a Volley GET on the app-wide request queue and passes it to an
 * OnUrlTokenDownload listener. The response's result array is parsed, and the URL of the last row
 * is kept unless a row has Error 105. The listener then gets onUrlTokenDownloaded or
 * onUrlTokenDownloadFailed. Network errors and parse exceptions also report failure.
 */
package ezee.abhinav.Webservices;

import android.app.Activity;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONArray;
import org.json.JSONObject;
import ezee.abhinav.General.AppController;

public class DownloadTokenUrl {

    private OnUrlTokenDownload listener;
    private Activity activity;

    public DownloadTokenUrl(Activity activity, OnUrlTokenDownload listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * getToken returns immediately; the result arrives later through the listener on Volley's
     * delivery thread, which is the main thread by default.
     */
    public void getToken() {

        String getTokenUrl = "http://webapi.portal.example/Web_Services/EzeeFormsService.svc/GenerateTokenURL";

        System.out.println("Downloading zoom access token => " + getTokenUrl);

        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        StringRequest request = new StringRequest(Request.Method.GET, getTokenUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("GenerateTokenURLResult");

                    String tokenUrl = null;
                    int hasError = 0;

                    // The loop stops at the first row with Error 105. Otherwise each row
                    // overwrites tokenUrl, so the last row's URL wins, and an empty array passes
                    // null to onUrlTokenDownloaded.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject job = jsonArray.getJSONObject(i);

                        if (job.getString("Error").equals("105")) {
                            hasError = 1;
                            break;
                        }

                        tokenUrl = job.getString("URL");

                        Log.d("URL", tokenUrl);
                    }

                    if (hasError == 0) {
                        listener.onUrlTokenDownloaded(tokenUrl);
                    } else {
                        listener.onUrlTokenDownloadFailed();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // A missing result array, Error key or URL key ends here as a failure.
                    listener.onUrlTokenDownloadFailed();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                System.out.println("ERROR=>" + error);
                listener.onUrlTokenDownloadFailed();
            }
        });
        requestQueue.add(request);
    }

    public interface OnUrlTokenDownload {
        void onUrlTokenDownloaded(String tokenUrl);
        void onUrlTokenDownloadFailed();
    }
}
