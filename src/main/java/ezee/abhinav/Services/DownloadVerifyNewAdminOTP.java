/*
 * Verifies an OTP tied to an old admin, a new admin and a UDISE code by sending them to a web
 * service with a Volley GET, and reports the verdict to an OnOTPVerificationComplete listener.
 * verifyOTP builds the URL with encodeParam, creates its own request queue and stops it in both
 * callbacks. The first entry of the result array is read for Error, NoData and Status. Success
 * requires Error not to be "105", NoData not to be "107" and Status to parse as 1; any parse
 * problem is reported as a failure.
 */
package ezee.abhinav.Services;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.ts.testset.database.DBAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class DownloadVerifyNewAdminOTP {

    Context context;
    OnOTPVerificationComplete listener;
    DBAdapter db;

    public DownloadVerifyNewAdminOTP(Context context, OnOTPVerificationComplete listener) {
        this.context = context;
        this.db = new DBAdapter(context);
        this.listener = listener;
    }

    public interface OnOTPVerificationComplete{
        void onOTPVerifySucess();
        void onOTPVerifyFailed();
    }

    /**
     * All four values are URL-encoded before going into the query string; the call returns at once
     * and the listener is notified later.
     */
    public void verifyOTP(String oldAdmin, String newAdmin, String udise, String otp){

        String url = "http://json.service.example/WeltaVioRegistration.svc/DownloadCheckVerifiedOtp?OldHM=" + encodeParam(oldAdmin)
                + "&NewHM=" + encodeParam(newAdmin) + "&UdiseCode=" + encodeParam(udise) + "&OTP=" + encodeParam(otp);

        System.out.println("Verifying OTP");

        // A new queue is made per call; stopping it in each callback ends its worker threads once
        // the single request has finished.
        final RequestQueue requestQueue = Volley.newRequestQueue(context);

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        requestQueue.stop();

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray jsonArray = jsonObject.getJSONArray("DownloadCheckVerifiedOtpResult");
                            JSONObject object = jsonArray.getJSONObject(0);
                            // getString throws if either key is missing, which lands in the catch
                            // below and reports failure.
                            String downloadStatus = object.getString("Error");
                            String nodata = object.getString("NoData");

                            // A 105 error wins over a 107 no-data code, and Status is read only
                            // when neither applies.
                            if (downloadStatus.equals("105")) {
                                Toast.makeText(context, "Server Error while verifying OTP", Toast.LENGTH_SHORT).show();
                                listener.onOTPVerifyFailed();
                            } else if (nodata.equals("107")) {
                                Toast.makeText(context, "No Data found", Toast.LENGTH_SHORT).show();
                                listener.onOTPVerifyFailed();
                            } else {
                                // A missing or non-numeric Status throws and is reported as
                                // failure by the catch; only 1 succeeds, so "0" or "2" both fail.
                                int status = Integer.parseInt(object.getString("Status"));

                                if(status == 1){
                                    listener.onOTPVerifySucess();
                                }else{
                                    listener.onOTPVerifyFailed();
                                }
                            }

                        } catch (Exception e) {
                            listener.onOTPVerifyFailed();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                requestQueue.stop();
                listener.onOTPVerifyFailed();
                System.out.println("ERROR=>" + error);
            }
        });

        requestQueue.add(stringRequest);
    }

    /**
     * String.valueOf turns null into the text "null", so a null argument is sent as that word;
     * UTF-8 is always supported, so the catch only rethrows as unchecked.
     */
    private static String encodeParam(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
