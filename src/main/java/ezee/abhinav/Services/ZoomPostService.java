package ezee.abhinav.Services;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import ezee.abhinav.Interface.onMeetingCreated;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class ZoomPostService extends AsyncTask<String, String, String> {
    private static final String TAG = ZoomPostService.class.getName();
    private String JsonResponse = null;
    Activity activity;
    onMeetingCreated meetingCreated;

    public ZoomPostService(Activity activity, onMeetingCreated meetingCreated) {
        this.activity = activity;
        this.meetingCreated = meetingCreated;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    // params: meeting JSON, access token, Zoom user id
    @Override
    protected String doInBackground(String... params) {

        HttpURLConnection urlConnection = null;
        Writer writer = null;
        BufferedReader br = null;
        StringBuilder response = new StringBuilder();
        try {
            URL url = new URL("https://api.zoom.us/v2/users/" + params[2] + "/meetings");
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("POST");
            urlConnection.setRequestProperty("Content-Type", "application/json");
            urlConnection.setRequestProperty("Accept", "application/json");
            urlConnection.setRequestProperty("Authorization", "Bearer " + params[1]);
            urlConnection.setDoOutput(true);
            urlConnection.connect();

            writer = new BufferedWriter(new OutputStreamWriter(urlConnection.getOutputStream(), "UTF-8"));
            writer.write(params[0]);
            writer.close();

            int responseCode = urlConnection.getResponseCode();
            System.out.println("Response code: " + responseCode);

            if (responseCode == HttpURLConnection.HTTP_CREATED) {
                String line;
                br = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                while ((line = br.readLine()) != null) {
                    response.append(line);
                }
                JsonResponse = response.toString();
            } else {
                JsonResponse = "";
            }

        } catch (Exception exception) {
            exception.printStackTrace();
            JsonResponse = "error";
        } finally {
            closeQuietly(writer);
            closeQuietly(br);
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }

        return JsonResponse;
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    @Override
    protected void onPostExecute(String httpPost) {

        try {
            Log.i(TAG, " " + httpPost);
            JSONObject jsonObject = new JSONObject(httpPost);
            meetingCreated.onMeetingCreated(jsonObject.getString("join_url"), jsonObject.getString("id"), jsonObject.getString("start_url"));
        } catch (Exception e) {
            e.printStackTrace();
            meetingCreated.onMeetingCreatedFailed();
        }
    }
}
