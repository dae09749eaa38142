/*
 * Posts a prepared request body to the event attendance upload service and logs when the server
 * accepts it. doInBackground writes the body over HttpURLConnection and keeps the reply text only
 * for HTTP 200. onPostExecute then reads the "Error" field of the first entry in
 * "UploadEventAttaindeceResult". No caller is notified; the outcome only reaches the log.
 */
package ezee.abhinav.Services;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

public class UploadEventAttendace extends AsyncTask<String, Void, String> {
    Activity activity;
    Handler handler;
    Context mContext;
    /**
     * body is the raw text written to the connection; res holds the reply text, or "error" after
     * an exception.
     */
    String body, res;
    SoapObject response = null;
    int what;

    public UploadEventAttendace(Context mContext, Activity activity, Handler handler, String body) {
        this.mContext = mContext;
        this.activity = activity;
        this.handler = handler;
        this.body = body;
    }

    @Override
    protected String doInBackground(String... params) {
        StringBuilder sb = new StringBuilder();
        HttpURLConnection con = null;
        BufferedReader br = null;
        try {
            String url = "http://api.example/WeltaVioRegistration.svc/UploadEventAttaindece/EventAttaindece";
            URL object = null;
            object = new URL(url);
            con = (HttpURLConnection) object.openConnection();
            con.setRequestMethod("POST");
            con.setDoOutput(true);
            // The method and output flag must be set before connect; the output stream is opened
            // afterwards to send the body.
            con.connect();
            //write
            OutputStreamWriter wr = new OutputStreamWriter(con.getOutputStream());

            wr.write(body);
            // Closing the writer flushes the body before the response code is read.
            wr.close();

            //Receive Response
            int httpResult = con.getResponseCode();
            System.out.println("Response code: " + httpResult);
            // For any status other than 200 the reply is not read and res keeps its earlier value,
            // which is null on a fresh task.
            if (httpResult == HttpURLConnection.HTTP_OK) {
                br = new BufferedReader(new InputStreamReader(con.getInputStream()));
                String line = null;
                while ((line = br.readLine()) != null) {
                    sb.append(line);
                }
                res = sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // "error" does not contain the result key, so onPostExecute skips parsing in this
            // case.
            res = "error";

        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (con != null) {
                // Runs on every path, so the connection is released even after an exception.
                con.disconnect();
            }
        }
        return res;
    }

    @Override
    protected void onPostExecute(String s1) {
        super.onPostExecute(s1);
        try {
            Log.i("DATA REACH SUCCESS.......!!!", " " + s1);
            // A null s1 makes contains throw; the catch below absorbs it, so nothing is logged.
            if (s1.contains("UploadEventAttaindeceResult")) {
                JSONObject jsonObject = new JSONObject(s1);
                JSONArray jsonArray = jsonObject.getJSONArray("UploadEventAttaindeceResult");
                JSONObject jsonObject2 = jsonArray.getJSONObject(0);
                String error = jsonObject2.getString("Error");
                // Only an error value other than "105" is logged as an upload.
                if (!error.equals("105")) {
                    Log.d("LiveStreming","uploadded view");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
