package ezee.abhinav.weltavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static ezee.abhinav.weltavio.MobileLoginAndOtpTest.tap;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import ezee.abhinav.Constant.OtherConstants;

/** The attendance reminder opens the institute search, the solve-test reminder the test list of a model test, the day's special the day specials: each tapped where its words show. */
@RunWith(RobolectricTestRunner.class)
public class ReminderPopupsTest {

    private static ActivityBackGroundPopups popup(int reminder) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityBackGroundPopups.class)
                .putExtra("extra_some_params", reminder);
        return Robolectric.buildActivity(ActivityBackGroundPopups.class, intent).setup().get();
    }

    @Test
    public void theAttendanceAndSolveTestRemindersOpenTheirScreens() {
        ActivityBackGroundPopups attendance = popup(OtherConstants.ATTAINDENCE_REMINDER);
        tap(((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.linear_layout_row_container)).getChildAt(0));
        Intent search = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ActivitySearchInstitude.class.getName(), search.getComponent().getClassName());
        assertTrue(search.getBooleanExtra("flag", false));
        assertTrue(attendance.isFinishing());

        ActivityBackGroundPopups solve = popup(OtherConstants.SOLVETEST_REMINDER);
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.text_pop_text));
        Intent tests = shadowOf(solve).getNextStartedActivity();
        assertEquals(AllTestListActivity.class.getName(), tests.getComponent().getClassName());
        assertEquals("5", tests.getStringExtra("TYPE"));
        assertEquals(4, tests.getIntExtra("QuestionPaperType", 0));

        // The day's special, tapped where it shows, opens the day specials.
        ActivityBackGroundPopups day = popup(OtherConstants.DAYSPECIAL_REMINDER);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.text_pop_text));
        assertEquals(DaySpecial.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(day.isFinishing());

        // The older host of the same popup closes with it.
        ActivityTestSolvePopUp host = Robolectric.buildActivity(ActivityTestSolvePopUp.class).setup().get();
        ShadowDialog.getLatestDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(host.isFinishing());
    }
}
