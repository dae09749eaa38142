/*
 * Sends one referral mobile number to a GET endpoint and logs when the server reports no error.
 * The number is URL-encoded into the query. Nested finally blocks close the reader and the
 * connection even if reading fails. onPostExecute parses the result string as a JSON array and
 * keeps only the last element's Error.
 */
package ezee.abhinav.Webservices;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

public class updateStatusReferrel extends AsyncTask<String, Void, String> {
    String res;
    int what;
    SoapObject response = null;
    Context mContext;
    Activity activity;
    String refNo;

    public updateStatusReferrel(Context mContext, String refNo) {
        this.mContext = mContext;
        this.refNo = refNo;
    }


    @Override
    protected String doInBackground(String... params) {
        StringBuilder sb = new StringBuilder();
        try {
            // Encoding keeps characters such as + or spaces in the number from breaking the query;
            // a null refNo throws, so the task returns "error".
            String url = "http://json.quizhub.example/QuizhubService.svc/UpdateRefMobile?RefMobileNo=" + URLEncoder.encode(refNo, "UTF-8");

            URL yahoo = new URL(url);
            HttpURLConnection con = (HttpURLConnection) yahoo.openConnection();
            try {
                con.setRequestMethod("GET");

                // A GET request carries no body.
                con.setDoOutput(false);
                con.connect();

                int responseCode = con.getResponseCode();
                System.out.println("Response code: " + responseCode);
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    String string;
                    BufferedReader in = new BufferedReader(
                            new InputStreamReader(
                                    con.getInputStream()));
                    try {
                        while ((string = in.readLine()) != null)
                            sb.append(string);
                    } finally {
                        in.close();
                    }
                    res = sb.toString();
                }
            } finally {
                con.disconnect();
            }

        } catch (Exception e) {
            e.printStackTrace();
            res = "error";
        }
        // Stays null for a non-200 status.
        return res;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        try {
            Log.i("DATA REACH SUCCESS.......!!!", " " + s);
            // A null s throws here and is only printed by the catch.
            if (s.contains("UpdateRefMobileResult")) {
                JSONObject jsonObject = new JSONObject(s);
                String mainString = jsonObject.getString("UpdateRefMobileResult");
                String errorTxt = "";

                JSONArray mainARR = new JSONArray(mainString);
                for (int i = 0; i < mainARR.length(); i++) {
                    JSONObject jsonObject1 = mainARR.getJSONObject(i);
                    // Each pass overwrites errorTxt, so the last element wins; an empty array
                    // leaves "" and nothing is logged.
                    errorTxt = jsonObject1.getString("Error");
                }
                if (errorTxt.equals("null")) {
                    Log.d("Server Reff", "Updatted");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
