package ezee.abhinav.General;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import ezee.abhinav.AllBeans.Places;
import ezee.abhinav.AllBeans.TimeBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void formChecks() {
        assertTrue(Utils.isUdiseValid("27251234567"));
        assertFalse(Utils.isUdiseValid("2725123456"));
        assertFalse(Utils.isUdiseValid("2725123456A"));
        assertTrue(Utils.isEmailAddressValid("head@school.example"));
        assertFalse(Utils.isEmailAddressValid("head@"));
        assertFalse(Utils.isValidMobileNo("1234567890"));

        EditText editText = new EditText(RuntimeEnvironment.getApplication());
        assertTrue(Utils.isEmpty(editText));
        editText.setText(" ");
        assertFalse(Utils.isEmpty(editText));
    }

    @Test
    public void durationSplitsIntoHoursMinutesAndSeconds() {
        TimeBean time = Utils.convertMilliSecondsToHMmSs((3600 + 2 * 60 + 5) * 1000L + 999);
        assertEquals(1, time.getHour());
        assertEquals("02", time.getMinutes());
        assertEquals("05", time.getSeconds());
        assertEquals(0, Utils.convertMilliSecondsToHMmSs(59_000).getHour());
    }

    @Test
    public void placePositionFallsBackToTheFirstEntry() {
        ArrayList<Places> states = new ArrayList<>(Arrays.asList(new Places("0", "Select"), new Places("27", "Maharashtra")));
        assertEquals(1, Utils.getSDTPositionInList("27", states));
        assertEquals(0, Utils.getSDTPositionInList("99", states));
    }

    @Test
    public void mobileNumbersLoseSignsAndCountryCode() {
        ContactNumberUtils utils = new ContactNumberUtils();
        assertEquals("9876543210", utils.removeCharInMobile2("+91 98765-43210"));
        assertEquals("9876543210", utils.removeCharInMobile2("098765 43210"));
        assertEquals("12345", utils.removeCharInMobile2("(123) 45"));
    }
}
