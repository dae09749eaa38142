package ezee.abhinav.Services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import ezee.abhinav.General.SharePreferenceEzee;
import ezee.abhinav.weltavio.ActivityFeedBackStudent;

/**
 * Started when a student joins an event's meeting: it asks for the student's feedback on the
 * event whose id ActivityEventList saved, then stops.
 */
public class FloatingViewServiceForTaste extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        SharePreferenceEzee sharePreferenceEzee = new SharePreferenceEzee(this);
        Intent feedback = new Intent(this, ActivityFeedBackStudent.class);
        feedback.putExtra("event_id", String.valueOf(sharePreferenceEzee.getEventId()));
        feedback.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(feedback);
        stopSelf();
        return START_NOT_STICKY;
    }
}
