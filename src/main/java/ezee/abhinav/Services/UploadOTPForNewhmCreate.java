/*
 * Requests an OTP from the ChangeHMOTP service and tells the caller whether the server accepted
 * the request. generateOTP posts the given array through CommonAsync, and processFinish checks
 * only the first entry of "UploadChangeHMOTPResult". Exactly one of onOTPSent or onOTPSentFailed
 * fires per reply. The error, null-reply and exception paths also show a toast.
 */
package ezee.abhinav.Services;

import android.app.Activity;
import android.widget.Toast;

import com.google.gson.JsonArray;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.Webservices.CommonAsync;
import ezee.abhinav.weltavio.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class UploadOTPForNewhmCreate {
    private Activity activity;
    private DBAdapter db;
    onOTPSentComplete listener;


    public UploadOTPForNewhmCreate(Activity context, onOTPSentComplete listener) {
        this.activity = context;
        this.listener = listener;
        db = new DBAdapter(activity);
    }


    public void generateOTP(JsonArray jsonArray) {

        String url = "http://api.example/WeltaVioRegistration.svc/UploadChangeHMOTP/ChangeHMOTP";
        System.out.println("Sending otp for verification => " + url);
        new CommonAsync(url, jsonArray, new CommonAsync.AsyncResponse() {
            @Override
            public void processFinish(String output) {
                try {
                    if (output != null) {
                        JSONObject jsonObject = new JSONObject(output);
                        int serverID = 0;
                        JSONArray jsonArray = jsonObject.getJSONArray("UploadChangeHMOTPResult");
                        // Only the first result entry is examined; an empty array makes
                        // getJSONObject throw, and the catch reports failure.
                        JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                        String error = jsonObject1.getString("Error");
                        // "105" is shown to the user as a server error before the failure
                        // callback.
                        if (error.equals("105")) {
                            Toast.makeText(activity,"Server error while Sending OTP",Toast.LENGTH_SHORT).show();
                           listener.onOTPSentFailed();
                        } else {
                            String locaID = jsonObject1.getString("LocalId");
                            String serverid = jsonObject1.getString("ServerId");
                            // The server id must parse as an integer. A positive value leads to
                            // onOTPSent, while zero or a negative value leads to onOTPSentFailed.
                            serverID = Integer.parseInt(serverid);
                            if (serverID > 0) {

                                listener.onOTPSent();
                            } else {
                                listener.onOTPSentFailed();
                            }
                        }
                    } else {
                        // Reached when processFinish receives null; the caller still gets
                        // onOTPSentFailed after the toast.
                        Toast.makeText(activity, activity.getResources().getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
                        listener.onOTPSentFailed();
                    }
                } catch (Exception e) {

                    e.printStackTrace();
                    Toast.makeText(activity, activity.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    System.out.println("PARSE EXCEPTION=> " + e);
                    listener.onOTPSentFailed();
                }

            }
        }).execute();

    }

    public interface onOTPSentComplete {

        void onOTPSent();
        void onOTPSentFailed();
    }


}
