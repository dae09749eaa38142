package ezee.abhinav.weltavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import ezee.abhinav.Constant.OtherConstants;

/** The attendance reminder opens the institute search, the solve-test reminder the test list of a model test. */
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
        ShadowDialog.getLatestDialog().findViewById(R.id.linear_layout_row_container).performClick();
        Intent search = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ActivitySearchInstitude.class.getName(), search.getComponent().getClassName());
        assertTrue(search.getBooleanExtra("flag", false));
        assertTrue(attendance.isFinishing());

        ActivityBackGroundPopups solve = popup(OtherConstants.SOLVETEST_REMINDER);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_solve_test).performClick();
        Intent tests = shadowOf(solve).getNextStartedActivity();
        assertEquals(AllTestListActivity.class.getName(), tests.getComponent().getClassName());
        assertEquals("5", tests.getStringExtra("TYPE"));
        assertEquals(4, tests.getIntExtra("QuestionPaperType", 0));

        // The older host of the same popup closes with it.
        ActivityTestSolvePopUp host = Robolectric.buildActivity(ActivityTestSolvePopUp.class).setup().get();
        ShadowDialog.getLatestDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(host.isFinishing());
    }
}
