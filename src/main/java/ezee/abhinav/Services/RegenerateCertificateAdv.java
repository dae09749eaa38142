/*
 * Sends a GET request that asks the server to regenerate an advance certificate for a mobile
 * number and batch, and reports the outcome through OnCertificateRegenerate. A non-cancelable
 * progress dialog stays up while the request runs. The response and error callbacks both stop the
 * per-call request queue, call exactly one listener method and dismiss the dialog. A failure toast
 * is shown only when the server answers with an error or a non-success message.
 */
package ezee.abhinav.Services;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.General.SharePreferenceEzee;

import org.json.JSONObject;

public class RegenerateCertificateAdv {
    Context context;
    DBAdapter db;
    OnCertificateRegenerate listener;
    SharePreferenceEzee mSharedPref;
    /**
     * The listener is called directly from every response path, so callers must pass a non-null
     * one.
     */
    public RegenerateCertificateAdv(Context context, RegenerateCertificateAdv.OnCertificateRegenerate listener) {
        this.context = context;
        db = new DBAdapter(context);
        mSharedPref = new SharePreferenceEzee(context);
        this.listener = listener;
    }

    /**
     * The mobile number and batch are URI-encoded into the query string. The result arrives later
     * on the Volley callbacks, so this method returns before the outcome is known.
     */
    public void verifyOTP(String mobileNo, String batch) {
        final ProgressDialog pd = new ProgressDialog(context);
        String url = "http://json.sample.example/SampleGroup.svc/DownloadReGenerateAdvanceCertificate?MobileNo=" + Uri.encode(mobileNo)
                + "&Batch=" + Uri.encode(batch);

        pd.setMessage("Re-Generating Certificate...");
        pd.setCancelable(false);
        pd.show();
        System.out.println("Verifying OTP => " + url);

        // Each call builds its own queue, and both callbacks stop it once the single request has
        // finished.
        final RequestQueue requestQueue = Volley.newRequestQueue(context);

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                requestQueue.stop();
                try {
                    // Only the first element of the result array is read; an empty array throws
                    // here and falls into the catch below.
                    JSONObject jsonObject = new JSONObject(response).getJSONArray("DownloadReGenerateAdvanceCertificateResult").getJSONObject(0);
                    String error = jsonObject.getString("Error");
                    String message = jsonObject.getString("Message");
                    // An Error value of "105" fails at once; any other Error value is then judged
                    // only by whether Message is exactly "Success".
                    if (error.equals("105")) {
                        Toast.makeText(context, "Server Error while Generating Certificate", Toast.LENGTH_SHORT).show();

                        listener.onRegenerateFailed();
                        pd.dismiss();
                    } else {
                        if (message.equals("Success")) {
                            listener.onRegenerateSuccess();
                        } else {
                            Toast.makeText(context, "Certificate Not Generated", Toast.LENGTH_SHORT).show();

                            listener.onRegenerateFailed();
                        }
                        pd.dismiss();
                    }
                } catch (Exception e) {
                    listener.onRegenerateFailed();
                    pd.dismiss();
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                System.out.println("ERROR=>" + error);
                requestQueue.stop();
                listener.onRegenerateFailed();
                pd.dismiss();

            }
        });
        requestQueue.add(stringRequest);
    }

    /**
     * Exactly one of these two methods is called per verifyOTP request.
     */
    public interface OnCertificateRegenerate {
        public void onRegenerateFailed();

        public void onRegenerateSuccess();
    }
}
