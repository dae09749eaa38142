/*
 * Asks Microsoft Graph to create an online meeting for the signed-in user and reports the outcome
 * through an OnTeamsMeetingCreate listener. createMeeting hands the meeting JSON and the access
 * token to TeamMeetingAsync, then parses the reply in its processFinish callback. On success it
 * passes the join URL and the meeting id on to the listener. Each failure path calls
 * onTeasmMeetingCreateFailed, and the null-reply and exception paths also show a toast on the
 * stored activity.
 */
package ezee.abhinav.Services;

import android.app.Activity;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.weltavio.R;

import org.json.JSONObject;

public class UploadCreateTeamMeet {
    private Activity activity;
    private DBAdapter db;
    /**
     * Must be non-null, because every branch of the response callback calls it.
     */
    OnTeamsMeetingCreate listener;


    public UploadCreateTeamMeet(Activity context, OnTeamsMeetingCreate listener) {
        this.activity = context;
        this.listener = listener;
        db = new DBAdapter(activity);
    }



    /**
     * The result arrives later through processFinish, not as a return value, so callers must wait
     * for the listener.
     */
    public void createMeeting(JsonObject meetingObj, String accessToken) {
        String url = "https://graph.microsoft.com/v1.0/me/onlineMeetings";
        System.out.println("Creating Teams Meeting => " + url);
        new TeamMeetingAsync(url, meetingObj, accessToken, new TeamMeetingAsync.AsyncResponse() {
            @Override
            public void processFinish(String output) {

                try {
                    if (output != null) {
                        JSONObject jsonObject = new JSONObject(output);
                        // getString throws when "joinWebUrl" or "id" is absent, so a reply without
                        // either key goes to the catch block, which reports failure and toasts the
                        // exception text.
                        String joinMeetingUrl = jsonObject.getString("joinWebUrl");
                        String teamsMeetingId = jsonObject.getString("id");
                        if (joinMeetingUrl != null) {

                            listener.onTeamsMeetingCreated(joinMeetingUrl, teamsMeetingId);
                        } else {
                            listener.onTeasmMeetingCreateFailed();
                        }
                    } else {
                        listener.onTeasmMeetingCreateFailed();
                        Toast.makeText(activity, activity.getResources().getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    listener.onTeasmMeetingCreateFailed();
                    e.printStackTrace();
                    Toast.makeText(activity, e + "", Toast.LENGTH_SHORT).show();
                    System.out.println("PARSE EXCEPTION=> " + e);
                }

            }
        }).execute();
    }

    public interface OnTeamsMeetingCreate {
        void onTeamsMeetingCreated(String meetingUrl, String meetingID);
        void onTeasmMeetingCreateFailed();
    }
}
