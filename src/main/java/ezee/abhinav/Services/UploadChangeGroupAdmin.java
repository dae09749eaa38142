package ezee.abhinav.Services;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Sends the new head's mobile number of an institute to the server.
 */
public class UploadChangeGroupAdmin {

    Context context;
    OnAdminMobileUpdate listener;

    public UploadChangeGroupAdmin(Context context, OnAdminMobileUpdate listener) {
        this.context = context;
        this.listener = listener;
    }

    public interface OnAdminMobileUpdate {
        void onAdminUpdateSucccess();
        void onAdminUpdateFailed(String msg);
    }

    public void changeAdminFor(String udiseCode, String newAdminMobile) {

        String url = "http://json.service.example/WeltaVioRegistration.svc/UpdateGroupAdmin?UdiseCode=" + encodeParam(udiseCode)
                + "&MobileNo=" + encodeParam(newAdminMobile);

        System.out.println("Changing group admin => " + url);

        final RequestQueue requestQueue = Volley.newRequestQueue(context);

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        requestQueue.stop();

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray jsonArray = jsonObject.getJSONArray("UpdateGroupAdminResult");
                            JSONObject object = jsonArray.getJSONObject(0);
                            String error = object.getString("Error");

                            if (error.equals("105")) {
                                listener.onAdminUpdateFailed("Server Error while updating mobile number");
                            } else if (object.getString("Status").equals("1")) {
                                listener.onAdminUpdateSucccess();
                            } else {
                                listener.onAdminUpdateFailed(object.getString("Message"));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            listener.onAdminUpdateFailed("Server Error while updating mobile number");
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                requestQueue.stop();
                System.out.println("ERROR=>" + error);
                listener.onAdminUpdateFailed("Server Error while updating mobile number");
            }
        });

        requestQueue.add(stringRequest);
    }

    private static String encodeParam(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
