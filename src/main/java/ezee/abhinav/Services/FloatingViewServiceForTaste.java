package ezee.abhinav.Services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import ezee.abhinav.General.SharePreferenceEzee;
import ezee.abhinav.dialogs.EventSelectionFab;
import ezee.abhinav.weltavio.ActivityFeedBackStudent;

/**
 * Started when a student joins an event's meeting (only with the overlay permission): it floats the
 * event's options (its test, its attendance) over the meeting and asks for the student's feedback on
 * the event whose id ActivityEventList saved. It keeps running: the overlay's downloads answer only
 * while their service runs.
 */
public class FloatingViewServiceForTaste extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        SharePreferenceEzee sharePreferenceEzee = new SharePreferenceEzee(this);
        new EventSelectionFab(this);
        Intent feedback = new Intent(this, ActivityFeedBackStudent.class);
        feedback.putExtra("event_id", String.valueOf(sharePreferenceEzee.getEventId()));
        feedback.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(feedback);
        return START_NOT_STICKY;
    }
}
