/*
 * Uploads a news review body by POST and stores the view count the server returns against the
 * local row for serverId. doInBackground writes requestBody and returns the response text, "error"
 * after an exception, or null after a non-200 status. onPostExecute parses the result string as a
 * JSON array and calls updateViewedCoutnt for each element with the same serverId.
 */
package ezee.abhinav.Webservices;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.ts.testset.database.DBAdapter;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

public class updateViewService extends AsyncTask<String, Void, String> {
    String res;
    int what;
    SoapObject response = null;
    Context mContext;
    Activity activity;
    String requestBody;
    String serverId;

    /**
     * requestBody is sent as is, so it must already be the JSON text the endpoint expects.
     */
    public updateViewService( Context context, Activity activity, String requestBody, String serverId) {
        this.mContext = context;
        this.activity = activity;
        this.requestBody = requestBody;
        this.serverId = serverId;
    }


    @Override
    protected String doInBackground(String... params) {
        StringBuilder sb = new StringBuilder();
        HttpURLConnection con = null;
        // Declared outside the try so the finally block can close it on every path.
        BufferedReader in = null;
        try {
            String url = "http://json.quizhub.example/QuizhubTestService.svc/UploadNewsReview/NewsReviewdata";

            URL yahoo = new URL(url);
            con = (HttpURLConnection) yahoo.openConnection();

            con.setRequestMethod("POST");

            con.setDoOutput(true);
            con.connect();


            Writer writer = new BufferedWriter(new OutputStreamWriter(con.getOutputStream()));
            writer.write(requestBody);
            writer.close();

            int responseCode = con.getResponseCode();
            System.out.println("Response code: " + responseCode);
            if (responseCode == HttpURLConnection.HTTP_OK) {
                String string;
                in = new BufferedReader(
                        new InputStreamReader(
                                con.getInputStream()));
                while ((string = in.readLine()) != null)
                    sb.append(string);
                res = sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
            res = "error";
        } finally {
            // A failure while closing is ignored so that disconnect still runs.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
            if (con != null) {
                con.disconnect();
            }
        }
        return res;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        try {
            // The adapter is opened before the response is checked.
            DBAdapter dbAdapter = new  DBAdapter(mContext);
            dbAdapter.open();
            Log.i("DATA REACH SUCCESS.......!!!", " " + s);
            // A null s throws here and is caught below; "error" is skipped explicitly.
            if (!s.equals("error")) {
                if (s.contains("UploadNewsReviewResult")) {
                    JSONObject jsonObject = new JSONObject(s);
                    String mainString = jsonObject.getString("UploadNewsReviewResult");
                    String errorTxt = "";

                    // The result value is a JSON string, so it is parsed again as an array.
                    JSONArray mainARR = new JSONArray(mainString);
                    for (int i = 0; i < mainARR.length(); i++) {
                        JSONObject jsonObject1 = mainARR.getJSONObject(i);
                        errorTxt = jsonObject1.getString("Error");
                        String count = jsonObject1.getString("Viewcount");
                        // Every element writes to the same serverId, so with several elements the
                        // last Viewcount is the one kept.
                        dbAdapter.updateViewedCoutnt(serverId,count);
                    }
                    // Only the last element's Error is tested, and only a "null" string counts as
                    // success.
                    if (errorTxt.equals("null")) {
                        Log.d("Course Upload Status", "Success");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
