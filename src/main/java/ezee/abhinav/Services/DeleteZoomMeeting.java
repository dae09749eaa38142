/*
 * Deletes a Zoom meeting through the Zoom REST API on a background thread and reports the result
 * on the UI thread through OnZoomMeetingDeleting, an interface that the Teams deletion task
 * reuses. doInBackground encodes the outcome in its returned string, and onPostExecute treats
 * every value except "error" as success.
 */
package ezee.abhinav.Services;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class DeleteZoomMeeting extends AsyncTask<String, String, String> {
    private static final String TAG = ZoomPostService.class.getName();
    private String JsonResponse = null;
    Activity activity;
    OnZoomMeetingDeleting eventDeleted;

    public DeleteZoomMeeting(Activity activity, OnZoomMeetingDeleting eventDeleted) {
        this.activity = activity;
        this.eventDeleted = eventDeleted;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... params) {


        HttpURLConnection urlConnection = null;
        StringBuilder response = new StringBuilder();
        try {
            URL url = new URL("https://api.zoom.us/v2/meetings/"+params[0]);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("DELETE");
            urlConnection.setRequestProperty("Content-Type","application/json");
            urlConnection.setRequestProperty("Accept", "application/json");
            urlConnection.setRequestProperty("Authorization", "Bearer " + params[1]);
            urlConnection.setDoOutput(true);
            urlConnection.connect();

            int responseCode=urlConnection.getResponseCode();
            System.out.println("Response code: "+ responseCode);

            // A 204 means Zoom deleted the meeting; reading its empty body yields an empty string
            // that onPostExecute counts as success.
            if (responseCode == HttpURLConnection.HTTP_NO_CONTENT) {
                String line;
                BufferedReader br=new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                while ((line=br.readLine()) != null) {
                    response.append(line);
                }
                br.close();
                urlConnection.disconnect();

                JsonResponse=response.toString();
                return JsonResponse;
            } else {
                // A meeting Zoom no longer holds (404) is gone already, so its period may still be deleted.
                JsonResponse = responseCode == HttpURLConnection.HTTP_NOT_FOUND ? "" : "error";
            }

        } catch (Exception exception) {
            // Connection failures and unreadable streams map to "error" like any status other than
            // 204 or 404.
            exception.printStackTrace();
            JsonResponse = "error";
        }

        return JsonResponse;
    }

    @Override
    protected void onPostExecute(String httpPost) {

        try {
            Log.i("DATA", " " + httpPost);
            // The empty string from a 204 and the empty string set for a 404 both land on the
            // success callback.
            if (!"error".equals(httpPost)) eventDeleted.OnZoomMeetingDeletedSuccessfully();
            else eventDeleted.OnZoomMeetingDeletedFailed();
        } catch (Exception e) {
            e.printStackTrace();
            eventDeleted.OnZoomMeetingDeletedFailed();

        }
    }


    /**
     * Shared callback contract for meeting deletion; the Teams task calls the same two methods.
     */
    public interface OnZoomMeetingDeleting{
        void OnZoomMeetingDeletedSuccessfully();
        void OnZoomMeetingDeletedFailed();
    }
}
