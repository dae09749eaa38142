/*
 * Posts a JSON array of test scores to a score-report endpoint and, on success, writes the server
 * ids back into the local database. doInBackground sends the array given to the constructor as the
 * request body and returns the response text. onPostExecute parses the result, which is a string
 * holding a JSON array, and checks the first element's Error. It then calls
 * updateDetailsScoreStatus for each LocalId/ServerId pair. A Firebase Analytics event records pass
 * or fail whenever the result key is found or parsing throws.
 */
package ezee.abhinav.Webservices;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ts.testset.database.DBAdapter;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONObject;

public class sendResultToserver extends AsyncTask<String, Void, String> {
    String res;
    JSONArray jsonArray;

    int what;
    Context mContext;
    String string;
    private String ScoreID;

    /**
     * A null array makes the log line in doInBackground throw, so the task returns "error".
     */
    public sendResultToserver(Context mContext, JSONArray requestStringJson) {
        this.mContext = mContext;
        this.jsonArray = requestStringJson;
    }

    @Override
    protected String doInBackground(String... params) {
        StringBuilder sb = new StringBuilder();
        HttpURLConnection con = null;
        try {
            String url = "http://json.quizhub.example/QuizhubTestService.svc/TestAppUserScoreReportNew2/TestAppUserScore";

            URL yahoo = new URL(url);
            con = (HttpURLConnection) yahoo.openConnection();

            con.setRequestMethod("POST");
            // Output must be enabled for the POST body to be written.
            con.setDoOutput(true);
            con.connect();

            Log.i("REQUESTED STRING.......!!!", " " + jsonArray.toString());

            Writer writer = new BufferedWriter(new OutputStreamWriter(con.getOutputStream()));
            writer.write(jsonArray.toString());
            writer.close();


            // Read only after the writer is closed, so the whole body has been sent first.
            int responseCode = con.getResponseCode();
            System.out.println("Response code: " + responseCode);
            if (responseCode == HttpURLConnection.HTTP_OK) {
                String string;
                BufferedReader in = new BufferedReader(
                        new InputStreamReader(
                                con.getInputStream()));
                while ((string = in.readLine()) != null)
                    sb.append(string);
                res = sb.toString();
                in.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            res = "error";
        } finally {
            if (con != null)
                con.disconnect();
        }
        return res;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        try {
            Log.i("DATA REACH SUCCESS.......!!!", " " + s);
            // s is null after a non-200 status, which throws and logs a fail event; the "error"
            // body lacks the key, so no event is logged for it.
            if (s.contains("TestAppUserScoreReportNew2Result")) {
                JSONObject jsonObject = new JSONObject(s);
                // The result value is itself a JSON string, which is why it is parsed a second
                // time as an array.
                String mainString = jsonObject.getString("TestAppUserScoreReportNew2Result");


                JSONArray mainARR = new JSONArray(mainString);
                // Only the first element decides success; an empty array throws and is reported as
                // fail.
                String errorString = mainARR.getJSONObject(0).getString("Error");
                if (errorString.equals("null")) {
                    DBAdapter dbAdapter = new DBAdapter(mContext);
                    dbAdapter.open();
                    for (int i = 0; i < mainARR.length(); i++) {
                        JSONObject object = mainARR.getJSONObject(i);
                        String serverId = object.getString("ServerId");
                        String localId = object.getString("LocalId");
                        // Each element maps one local score row to its server id.
                        dbAdapter.updateDetailsScoreStatus(localId, serverId);
                    }
                    dbAdapter.close();
                    setFireBaseAnalytics("success");
                }else {
                    setFireBaseAnalytics("fail");
                }
            }


        } catch (Exception e) {
            setFireBaseAnalytics("fail");
            e.printStackTrace();

        }
    }

    /**
     * Any value other than "success" is reported as FAIL in the content type.
     */
    private void setFireBaseAnalytics(String pass_fail) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "117");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Test done ");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, " Result Submitted " + (pass_fail.equals("success") ? "Pass" : "FAIL"));
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }
}
