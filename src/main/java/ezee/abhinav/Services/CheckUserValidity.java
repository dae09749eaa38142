package ezee.abhinav.Services;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import ezee.abhinav.General.AppController;

/**
 * Asks the server whether a mobile number is a registered user who heads no institute yet.
 */
public class CheckUserValidity {

    Context context;
    OnUserValid listener;

    public CheckUserValidity(Context context, OnUserValid listener) {
        this.context = context;
        this.listener = listener;
    }

    public interface OnUserValid {
        void userValid(String fullname);
        void userInvalid(String name, String udisecode);
        void userInvalid();
    }

    public void verifyOTP(String mobileNo) {

        String url = "http://json.service.example/WeltaVioRegistration.svc/DownloadCheckUserValidity?MobileNo=" + encodeParam(mobileNo);

        System.out.println("Checking user validity => " + url);

        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray jsonArray = jsonObject.getJSONArray("DownloadCheckUserValidityResult");
                            JSONObject object = jsonArray.getJSONObject(0);
                            String error = object.getString("Error");
                            String nodata = object.getString("NoData");

                            if (error.equals("105")) {
                                Toast.makeText(context, "Server Error while checking user", Toast.LENGTH_SHORT).show();
                                listener.userInvalid();
                            } else if (nodata.equals("107")) {
                                listener.userInvalid();
                            } else {
                                String name = object.getString("FirstName") + " " + object.getString("LastName");
                                String udiseCode = object.optString("UdiseCode", "");
                                if (udiseCode.equals("") || udiseCode.equals("null")) {
                                    listener.userValid(name);
                                } else {
                                    listener.userInvalid(name, udiseCode);
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            listener.userInvalid();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                System.out.println("ERROR=>" + error);
                Toast.makeText(context, "Server Error while checking user", Toast.LENGTH_SHORT).show();
                listener.userInvalid();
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
