package ezee.abhinav.Receivers;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A child entering a tracked area is notified; an error event notifies nothing. */
@RunWith(RobolectricTestRunner.class)
public class GeofenceBroadcastReceiverTest {

    @Test
    public void anEnteredAreaIsNotifiedAndAnErrorIsNot() {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        new GeofenceBroadcastReceiver().onReceive(context, new Intent().putExtra(GeofencingEvent.EXTRA_ERROR_CODE, 1000));
        assertEquals(0, shadowOf(manager).getAllNotifications().size());

        new GeofenceBroadcastReceiver().onReceive(context,
                new Intent().putExtra(GeofencingEvent.EXTRA_TRANSITION, Geofence.GEOFENCE_TRANSITION_ENTER));
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
    }
}
