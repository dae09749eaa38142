package ezee.abhinav.General;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ezee.abhinav.Constant.OtherConstants;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SharePreferenceEzeeTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void firstStartValues() {
        SharePreferenceEzee pref = new SharePreferenceEzee(context);
        // SplashScreen turns a school report flag of 1 into 2 and counts launches from 0
        assertEquals(1, pref.getShowPopSchoolReportFlag());
        assertEquals(0, pref.getLounnchCountFlag());
        // The reminder cycle of AlaramRecever starts at day special
        assertEquals(OtherConstants.DAYSPECIAL_REMINDER, pref.getShowPopToReminder());
        // The bit rate is a 1-based index, the frame rate a 0-based one
        assertEquals(1, pref.getBitRate());
        assertEquals(0, pref.getFrameRate());
        assertEquals("", pref.getDateSc());
    }
}
