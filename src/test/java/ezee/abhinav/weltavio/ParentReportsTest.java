package ezee.abhinav.weltavio;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.MenuItem;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ts.testset.database.ParentRoleReportDb.ParentRoleReportlDatabaseControl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.function.BooleanSupplier;

import ezee.abhinav.AllBeans.StudentRegistration;
import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A parent's reports of a registered child: each downloads its kind from DownloadAllDetails and lists it. */
@RunWith(RobolectricTestRunner.class)
public class ParentReportsTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0).useAsProxy();
        StudentRegistration child = new StudentRegistration();
        child.setRoll_no("1");
        child.setSetting_class_id("1");
        child.setClassid("5");
        child.setBatchid("A");
        child.setStudName("Asha");
        new ParentRoleReportlDatabaseControl(RuntimeEnvironment.getApplication()).insertStudentRegistrationFromServer(child);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private void serve(String... fields) {
        JsonObject row = new JsonObject();
        for (int i = 0; i < fields.length; i += 2) row.addProperty(fields[i], fields[i + 1]);
        server.rows("DownloadAllDetails").add(row);
    }

    private static AlertDialog dialogTitled(String title) throws InterruptedException {
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && title.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static int rows(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void dailyInstructionsAreDownloadedForTheChildAndListed() throws Exception {
        serve("keyWord", "Daily Instruction", "ClassId", "5", "batch", "A", "type", "Homework", "date", "15-12-2026",
                "details", "Read chapter 3", "teacher", "9800000001", "key", "k1", "ih", "9800000002", "tm", "9800000001");
        ActivityStudentDailyInstruction screen = Robolectric.buildActivity(ActivityStudentDailyInstruction.class).setup().get();
        dialogTitled("Success").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        RecyclerView list = screen.findViewById(R.id.recycler);
        assertEquals(1, rows(list));
    }

    @Test
    public void anExamScheduleDownloadWithNothingForTheClassSaysNoRecord() throws Exception {
        ActivityExamSchedule screen = Robolectric.buildActivity(ActivityExamSchedule.class).setup().get();
        MenuItem download = new RoboMenuItem(R.id.action_download);
        screen.onOptionsItemSelected(download);
        AlertDialog dialog = dialogTitled("Failed");
        assertEquals("No record found", shadowOf(dialog).getMessage().toString());
        assertEquals(0, rows(screen.findViewById(R.id.recyclerExam)));
    }

    @Test
    public void examScheduleAndMarksOfTheChildAreDownloadedAndShown() throws Exception {
        serve("ClassId", "5", "batch", "A", "keyWord", "Exam Schedule", "date", "20-12-2026", "subject", "Maths",
                "marks", "50", "start", "10:00", "end", "11:00", "name", "Unit Test");
        ActivityExamSchedule schedule = Robolectric.buildActivity(ActivityExamSchedule.class).setup().get();
        schedule.onOptionsItemSelected(new RoboMenuItem(R.id.action_download));
        dialogTitled("Success").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(1, rows(schedule.findViewById(R.id.recyclerExam)));
    }
}
