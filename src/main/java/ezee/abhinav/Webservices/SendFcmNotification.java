package ezee.abhinav.Webservices;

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

/**
 * Asks the server to send a push notification with a message to the device registered for a
 * mobile number, and reports through the listener whether the server sent it.
 */
public class SendFcmNotification {

    Context context;
    OnFcmNotificationSendSuccessfully listener;
    String type;

    public interface OnFcmNotificationSendSuccessfully {
        void onSendSuccessFully();

        void onSendFailed();
    }

    public SendFcmNotification(OnFcmNotificationSendSuccessfully listener, Context context, String type) {
        this.listener = listener;
        this.context = context;
        this.type = type;
    }

    public void sendNotification(String message, String mobileNo) {
        String url = "http://json.sample.example/SampleRegistration.svc/SendFcmNotification?MobileNo=" + Uri.encode(mobileNo)
                + "&Message=" + Uri.encode(message) + "&Type=" + Uri.encode(type);
        System.out.println("send fcm => " + url);
        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("Responce==>", response);
                try {
                    JSONObject userObj = new JSONObject(response);
                    JSONArray arrayUser = userObj.getJSONArray("SendFcmNotificationResult");
                    JSONObject jsonObject = arrayUser.getJSONObject(0);
                    String error = jsonObject.getString("Error");
                    String status = jsonObject.getString("Status");
                    if (!error.equals("105") && status.equals("1")) {
                        listener.onSendSuccessFully();
                    } else {
                        listener.onSendFailed();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.onSendFailed();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onSendFailed();
            }
        });
        requestQueue.add(stringRequest);
    }
}
