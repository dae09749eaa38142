package ezee.abhinav.weltavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import ezee.abhinav.General.SharePreferenceEzee;

/** The reminder setting of the day's special: a daily reminder sets the alarm and locks the choice. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {

    @Test
    public void dailyReminderIsStoredAndAlarmedAndCanBeSwitchedOff() {
        ActivitySetting screen = Robolectric.buildActivity(ActivitySetting.class).setup().get();
        RadioButton hourly = screen.findViewById(R.id.rdbtn_one_hr);
        RadioButton daily = screen.findViewById(R.id.rdbtn_one_day);
        RadioButton off = screen.findViewById(R.id.rdbtn_setEnable);
        assertTrue(off.isChecked());

        daily.performClick();

        SharePreferenceEzee prefs = new SharePreferenceEzee(screen);
        assertEquals(24, prefs.getShowPopToDaySpecial());
        AlarmManager alarms = (AlarmManager) screen.getSystemService(Context.ALARM_SERVICE);
        assertNotNull(shadowOf(alarms).peekNextScheduledAlarm());
        assertEquals(AlarmManager.INTERVAL_DAY, shadowOf(alarms).peekNextScheduledAlarm().interval);
        assertEquals("Alarm is set", ShadowToast.getTextOfLatestToast());
        assertFalse(hourly.isEnabled());
        assertTrue(off.isEnabled());

        off.performClick();

        assertEquals(0, prefs.getShowPopToDaySpecial());
        assertTrue(hourly.isEnabled());
        // Reopened, the screen shows the stored choice
        ActivitySetting again = Robolectric.buildActivity(ActivitySetting.class).setup().get();
        assertTrue(((RadioButton) again.findViewById(R.id.rdbtn_setEnable)).isChecked());
    }

    @Test
    public void aWeeklyReminderRepeatsWeeklyAndSwitchedOffIsCancelled() {
        ActivitySetting screen = Robolectric.buildActivity(ActivitySetting.class).setup().get();
        ((RadioButton) screen.findViewById(R.id.rdbtn_one_week)).performClick();
        AlarmManager alarms = (AlarmManager) screen.getSystemService(Context.ALARM_SERVICE);
        assertEquals(7 * AlarmManager.INTERVAL_DAY, shadowOf(alarms).peekNextScheduledAlarm().interval);

        ((RadioButton) screen.findViewById(R.id.rdbtn_setEnable)).performClick();

        assertNull(shadowOf(alarms).peekNextScheduledAlarm());
    }
}
