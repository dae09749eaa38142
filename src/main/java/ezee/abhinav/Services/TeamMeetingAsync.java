package ezee.abhinav.Services;

import android.os.AsyncTask;

import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts a JSON object with a bearer token and hands the answer's text to processFinish, or null
 * when the request fails or the server does not answer 200/201.
 */
public class TeamMeetingAsync extends AsyncTask<Void, Void, String> {

    public interface AsyncResponse {
        void processFinish(String output);
    }

    private String url;
    private JsonObject jsonObject;
    private String accessToken;
    private AsyncResponse delegate;

    public TeamMeetingAsync(String url, JsonObject jsonObject, String accessToken, AsyncResponse delegate) {
        this.url = url;
        this.jsonObject = jsonObject;
        this.accessToken = accessToken;
        this.delegate = delegate;
    }

    @Override
    protected String doInBackground(Void... voids) {
        HttpURLConnection urlConnection = null;
        try {
            urlConnection = (HttpURLConnection) new URL(url).openConnection();
            urlConnection.setRequestMethod("POST");
            urlConnection.setRequestProperty("Content-Type", "application/json");
            urlConnection.setRequestProperty("Authorization", "Bearer " + accessToken);
            urlConnection.setDoOutput(true);
            urlConnection.connect();

            Writer writer = new BufferedWriter(new OutputStreamWriter(urlConnection.getOutputStream(), "UTF-8"));
            try {
                writer.write(jsonObject.toString());
            } finally {
                writer.close();
            }

            int responseCode = urlConnection.getResponseCode();
            System.out.println("Response code: " + responseCode);
            if (responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_CREATED) {
                StringBuilder response = new StringBuilder();
                String line;
                BufferedReader br = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                try {
                    while ((line = br.readLine()) != null) {
                        response.append(line);
                    }
                } finally {
                    br.close();
                }
                return response.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(String output) {
        delegate.processFinish(output);
    }
}
