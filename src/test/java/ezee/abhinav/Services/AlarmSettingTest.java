package ezee.abhinav.Services;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Setting screen's alarm: it rings the tone and notifies; the notification opens the yearly
 * plan with STOP_ALARM, which stops the tone.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmSettingTest {

    @Test
    public void alarm_ringsAndNotifiesWithTheStopAction() {
        Application app = RuntimeEnvironment.getApplication();
        new AlarmSetting().onReceive(app, new Intent(app, AlarmSetting.class));

        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(RingTonePlayService.class.getName(), started.getComponent().getClassName());

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(nm).getNotification(100);
        assertNotNull(notification);
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("ezee.abhinav.weltavio.ActivityYearlyPlan", opened.getComponent().getClassName());
        assertEquals("STOP_ALARM", opened.getStringExtra("action"));
    }
}
