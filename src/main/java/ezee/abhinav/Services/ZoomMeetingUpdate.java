package ezee.abhinav.Services;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import ezee.abhinav.Interface.onMeetingCreated;

import java.io.BufferedWriter;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.URL;

public class ZoomMeetingUpdate extends AsyncTask<String, String, String> {
    private static final String TAG = ZoomPostService.class.getName();
    private String JsonResponse = null;
    Activity activity;
    onMeetingCreated meetingUpdated;

    public ZoomMeetingUpdate(Activity activity, onMeetingCreated meetingUpdated) {
        this.activity = activity;
        this.meetingUpdated = meetingUpdated;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    // params: meeting JSON, access token, Zoom meeting id
    @Override
    protected String doInBackground(String... params) {

        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL("https://api.zoom.us/v2/meetings/" + params[2]);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("PATCH");
            urlConnection.setRequestProperty("Content-Type", "application/json");
            urlConnection.setRequestProperty("Accept", "application/json");
            urlConnection.setRequestProperty("Authorization", "Bearer " + params[1]);
            urlConnection.setDoOutput(true);
            urlConnection.connect();

            Writer writer = new BufferedWriter(new OutputStreamWriter(urlConnection.getOutputStream(), "UTF-8"));
            try {
                writer.write(params[0]);
            } finally {
                writer.close();
            }

            int responseCode = urlConnection.getResponseCode();
            System.out.println("Response code: " + responseCode);

            if (responseCode == HttpURLConnection.HTTP_NO_CONTENT) {
                JsonResponse = "updated";
            } else {
                JsonResponse = "";
            }

        } catch (Exception exception) {
            exception.printStackTrace();
            JsonResponse = "error";
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }

        return JsonResponse;
    }

    @Override
    protected void onPostExecute(String httpPatch) {
        Log.i(TAG, " " + httpPatch);
        if (httpPatch.equals("updated")) {
            meetingUpdated.onMeetingUpdated();
        } else {
            meetingUpdated.onMeetingCreatedFailed();
        }
    }
}
