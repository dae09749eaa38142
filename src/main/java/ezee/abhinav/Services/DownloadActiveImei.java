/*
 * Fetches the device id registered on the server for a mobile number and hands it to the caller
 * through OnActiveImeiDownload. getToken issues one Volley GET, and the response callback reads
 * only the first result entry, showing a toast for the coded server replies before reporting
 * failure.
 */
package ezee.abhinav.Services;

import android.app.Activity;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONArray;
import org.json.JSONObject;

public class DownloadActiveImei {


    Activity activity;
    private OnActiveImeiDownload listener;

    public DownloadActiveImei(Activity activity,OnActiveImeiDownload listener) {
        this.activity = activity;
        this.listener=listener;
    }


    /**
     * The IMEI query value is fixed in the URL, so only the mobile number varies between calls;
     * nothing shows progress while the request runs.
     */
    public void getToken(String mobile) {
        final String URL = "http://json.service.example/WeltaVioRegistration.svc/DownloadWeltaVioRegistrationIMEIDetails?MobileNo="+ mobile+"&IMEI=123120";

        System.out.println("Downloading IMEI => " + URL);
        final RequestQueue queue = Volley.newRequestQueue(activity);
        StringRequest request = new StringRequest(Request.Method.GET,URL,new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                queue.stop();

                try {

                    String accessToken="";
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray tokenArray = jsonObject.getJSONArray("DownloadWeltaVioRegistrationIMEIDetailsResult");
                    // Only index 0 is read; an empty result array throws here and ends in the
                    // catch as a failure.
                    JSONObject course = tokenArray.getJSONObject(0);
                    String error = course.getString("Error");
                    String noData = course.getString("NoData");
                    // Error "105" is checked before NoData "107", so an entry carrying both is
                    // reported with the error toast.
                    if (error.equals("105")) {
                        Toast.makeText(activity,"Error (105) while getting token",Toast.LENGTH_SHORT).show();
                        listener.onActiveImeiDownloadFailed();
                    } else if(noData.equals("107")){
                        Toast.makeText(activity,"No Token Found",Toast.LENGTH_SHORT).show();
                        listener.onActiveImeiDownloadFailed();
                    }
                    else{
                        // An empty strDevId counts as failure; any non-empty value is passed on as
                        // the token.
                        accessToken = course.getString("strDevId");
                        if (accessToken != null && !accessToken.equals("")){
                            listener.onActiveImeiDownloaded(accessToken);
                        }
                        else {
                            listener.onActiveImeiDownloadFailed();

                        }
                    }



                } catch (Exception e) {
                    // Malformed JSON, missing keys or an empty array all land here, and unlike the
                    // coded replies no toast is shown.
                    listener.onActiveImeiDownloadFailed();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                queue.stop();
                System.out.println("ERROR=>"+error);
                listener.onActiveImeiDownloadFailed();
            }

        });
        queue.add(request);
    }


    public interface OnActiveImeiDownload{
        void onActiveImeiDownloaded(String token);
        void onActiveImeiDownloadFailed();
    }

}
