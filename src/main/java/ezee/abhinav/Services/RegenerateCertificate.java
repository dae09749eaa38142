/*
 * Asks a backend over HTTP, using Volley, to regenerate a certificate, and reports the outcome
 * through a two-method callback. The caller builds it with a Context and a listener, then calls
 * verifyOTP. A non-cancellable progress dialog stays up until a reply or a network error arrives.
 * The first entry of the JSON result array decides success or failure, and every path dismisses
 * the dialog and notifies the listener.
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

import org.json.JSONArray;
import org.json.JSONObject;

public class RegenerateCertificate {
    Context context;
    DBAdapter db;
    SharePreferenceEzee mSharedPref;
    OnCertificateRegenerate listener;

    public RegenerateCertificate(Context context, OnCertificateRegenerate listener) {
        this.context = context;
        db = new DBAdapter(context);
        mSharedPref = new SharePreferenceEzee(context);
        this.listener = listener;
    }

    public void verifyOTP(String mobile,String batch, int trainingid) {
        // The dialog is shown at once, so the Context must be one that can host a dialog;
        // setCancelable(false) keeps the user from closing it while the request runs.
        final ProgressDialog pd = new ProgressDialog(context);
        // Mobile and batch are URL-encoded; trainingid is an int and is appended as it is.
        String URL = "http://json.backend.example/Group.svc/DownloadReGenerateAdvanceCertificate?MobileNo=" + Uri.encode(mobile) + "&Batch=" + Uri.encode(batch)+"&trainingid="+trainingid;
        pd.setMessage("Re-Generating Certificate...");
        pd.setCancelable(false);
        pd.show();
        System.out.println("Verifying OTP => " + URL);
        // A new queue is created for each call, and both callbacks stop it once the single request
        // has finished.
        final RequestQueue queue = Volley.newRequestQueue(context);

        StringRequest request = new StringRequest(Request.Method.GET, URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        queue.stop();
                        try {
                            // The reply must be an object holding this named array, whose first
                            // element has string Error and Message fields. A non-JSON body,
                            // missing key or empty array throws, and the catch reports failure.
                            JSONObject jo = new JSONObject(response);
                            JSONArray ja = jo.getJSONArray("DownloadReGenerateAdvanceCertificateResult");
                            JSONObject result = ja.getJSONObject(0);
                            String error = result.getString("Error");
                            String message = result.getString("Message");

                            // Error is checked before Message, so an Error of "105" fails even
                            // when Message is Success.
                            if (error.equals("105")) {
                                Toast.makeText(context, "Server Error while Generating Certificate", Toast.LENGTH_SHORT).show();
                                listener.onRegenerateFailed();
                                pd.dismiss();
                            } else if (message.equals("Success")) {
                                listener.onRegenerateSuccess();
                                pd.dismiss();

                            } else {
                                Toast.makeText(context, "Certificate Not Generated", Toast.LENGTH_SHORT).show();
                                listener.onRegenerateFailed();
                                pd.dismiss();
                            }


                        } catch (Exception e) {
                            // A listener call that throws inside the try also lands here, and then
                            // failure is reported as well.
                            listener.onRegenerateFailed();
                            pd.dismiss();
                        }
                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network and HTTP errors stop the queue, close the dialog and report
                        // failure.
                        System.out.println("ERROR=>" + error);
                        queue.stop();
                        pd.dismiss();
                        listener.onRegenerateFailed();
                    }
                }
        );
        queue.add(request);

    }

    /**
     * Volley delivers both response callbacks on the main thread, so implementations may touch the
     * UI directly.
     */
    public interface OnCertificateRegenerate {
        void onRegenerateSuccess();

        void onRegenerateFailed();
    }
}
