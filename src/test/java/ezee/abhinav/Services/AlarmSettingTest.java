package ezee.abhinav.Services;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import ezee.abhinav.General.SharePreferenceEzee;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Setting screen's alarm: it rings the tone and notifies; the notification opens the yearly
 * plan with STOP_ALARM, which stops the tone; with reminders off it does nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmSettingTest {

    @Test
    public void alarm_ringsAndNotifiesWithTheStopAction_unlessRemindersAreOff() {
        Application app = RuntimeEnvironment.getApplication();
        new AlarmSetting().onReceive(app, new Intent(app, AlarmSetting.class));
        assertNull(shadowOf(app).getNextStartedService());

        new SharePreferenceEzee(app).saveShowPopToDaySpecial(24);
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

    @Test
    public void alarmsNotification_isPostedOnAChannelTheSystemKnows() {
        Application app = RuntimeEnvironment.getApplication();
        new SharePreferenceEzee(app).saveShowPopToDaySpecial(24);
        new AlarmSetting().onReceive(app, new Intent(app, AlarmSetting.class));

        // From Android 8 on, a notification without a created channel is dropped.
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(nm).getNotification(100);
        assertNotNull(notification.getChannelId());
        assertNotNull(nm.getNotificationChannel(notification.getChannelId()));
    }
}
