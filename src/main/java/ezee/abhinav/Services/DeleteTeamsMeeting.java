/*
 * Deletes a Microsoft Teams online meeting through the Graph API on a background thread and
 * reports the result through the Zoom deletion listener interface, so callers can handle both
 * meeting kinds alike. doInBackground runs the DELETE and sets the deleted flag; onPostExecute,
 * back on the UI thread, reads that flag to choose the callback, while the returned string is only
 * logged.
 */
package ezee.abhinav.Services;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class DeleteTeamsMeeting extends AsyncTask<String, String, String> {
    private static final String TAG = ZoomPostService.class.getName();
    private String JsonResponse = null;
    private boolean deleted = false;
    Activity activity;
    DeleteZoomMeeting.OnZoomMeetingDeleting eventDeleted;

    public DeleteTeamsMeeting(Activity activity, DeleteZoomMeeting.OnZoomMeetingDeleting eventDeleted) {
        this.activity = activity;
        this.eventDeleted = eventDeleted;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    /**
     * params[0] must be the meeting id appended to the onlineMeetings path and params[1] the
     * bearer token; fewer than two params throws inside the try, leaves deleted false and so
     * reports failure.
     */
    @Override
    protected String doInBackground(String... params) {


        HttpURLConnection urlConnection = null;
        StringBuilder response = new StringBuilder();
        try {
            URL url = new URL("https://graph.microsoft.com/v1.0/me/onlineMeetings/"+params[0]);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("DELETE");
            urlConnection.setRequestProperty("Content-Type","application/json");
            urlConnection.setRequestProperty("Authorization", "Bearer " + params[1]);
            urlConnection.setDoOutput(true);
            urlConnection.connect();

            int responseCode=urlConnection.getResponseCode();
            System.out.println("Response code: "+ responseCode);

            // Graph answers a successful delete with 204 No Content, so the body read below yields
            // an empty string.
            if (responseCode == HttpURLConnection.HTTP_NO_CONTENT) {
                deleted = true;
                String line;
                BufferedReader br=new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                while ((line=br.readLine()) != null) {
                    response.append(line);
                }
                br.close();

                JsonResponse=response.toString();
                return JsonResponse;
            } else {
                // A meeting Teams no longer holds (404) is gone already, so its period may still be deleted.
                deleted = responseCode == HttpURLConnection.HTTP_NOT_FOUND;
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
    protected void onPostExecute(String httpPost) {

        try {
            Log.i("DATA", " " + httpPost);
            // The flag decides rather than httpPost, because a 404 also counts as deleted while
            // its response string is empty.
            if (deleted) {
                eventDeleted.OnZoomMeetingDeletedSuccessfully();
            } else {
                eventDeleted.OnZoomMeetingDeletedFailed();
            }
        } catch (Exception e) {
            e.printStackTrace();
            eventDeleted.OnZoomMeetingDeletedFailed();

        }
    }



}
