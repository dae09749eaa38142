/*
 * Sends a notification message for a mobile number to the server with a GET request on the
 * application-wide Volley queue. The reply is parsed for Error and Status fields, but neither the
 * outcome nor a network error is passed back to the caller. Any parse exception is only printed.
 */
package ezee.abhinav.Services;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONArray;
import org.json.JSONObject;
import ezee.abhinav.General.AppController;

public class SendLatLong {
    Context context;

    public SendLatLong(Context context) {
        this.context = context;
    }

    public void sendNotification(String mobileNo, String message) {
        // The mobile number and message are URI-encoded into the query string.
        String url = "http://json.sample.example/SampleRegistration.svc/SendNotificationGPSMsg?MobileNo=" + Uri.encode(mobileNo)
                + "&Message=" + Uri.encode(message);
        System.out.println("send fcm => " + url);
        // The shared queue from AppController is used here and is not stopped after the request,
        // unlike the per-call queues in the other services.
        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (response != null) {

                    Log.d("Responce==>", response);
                    try {
                        JSONObject userObj = new JSONObject(response);

                        JSONArray arrayUser = userObj.getJSONArray("SendNotificationGPSMsgResult");

                        // The loop stops at the first row whose Error is "105" or whose Status is
                        // "1"; in both cases nothing further happens.
                        for (int i = 0; i < arrayUser.length(); i++) {
                            JSONObject jsonObject = arrayUser.getJSONObject(i);
                            String error = jsonObject.getString("Error");
                            String status = jsonObject.getString("Status");

                            if (error.equals("105")) {
                                //return error
                                break;
                            } else if (status.equals("1")) {
                                break;
                            } else {
                            }
                        }


                    } catch (Exception e) {
                        System.out.println("Error=>");
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            // Network errors are silently dropped here.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        requestQueue.add(stringRequest);
    }
}
