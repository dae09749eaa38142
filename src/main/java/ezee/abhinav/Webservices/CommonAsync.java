package ezee.abhinav.Webservices;

import android.os.AsyncTask;

import com.google.gson.JsonArray;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts a JSON array to a WCF JSON upload method and hands the answer text (null when the request
 * failed) to the caller's AsyncResponse.
 */
public class CommonAsync extends AsyncTask<String, Void, String> {

    String url;
    JsonArray jsonArray;
    AsyncResponse delegate;

    public interface AsyncResponse {
        void processFinish(String output);
    }

    public CommonAsync(String url, JsonArray jsonArray, AsyncResponse delegate) {
        this.url = url;
        this.jsonArray = jsonArray;
        this.delegate = delegate;
    }

    @Override
    protected String doInBackground(String... params) {
        String res = null;
        StringBuilder sb = new StringBuilder();
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/json");
            conn.setDoOutput(true);
            conn.connect();

            Writer writer = new BufferedWriter(new OutputStreamWriter(conn.getOutputStream(), "UTF-8"));
            writer.write(jsonArray.toString());
            writer.close();

            int statusCode = conn.getResponseCode();
            System.out.println("Response code: " + statusCode);
            if (statusCode == HttpURLConnection.HTTP_OK) {
                String line;
                BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
                reader.close();
                res = sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return res;
    }

    @Override
    protected void onPostExecute(String output) {
        super.onPostExecute(output);
        delegate.processFinish(output);
    }
}
