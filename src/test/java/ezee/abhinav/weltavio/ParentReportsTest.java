package ezee.abhinav.weltavio;

import android.database.Cursor;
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


import ezee.abhinav.AllBeans.StudentRegistration;
import stubserver.StandInServer;

import static ezee.abhinav.weltavio.ReportDialogs.clickPositive;
import static ezee.abhinav.weltavio.ReportDialogs.dialogTitled;
import static ezee.abhinav.weltavio.ReportDialogs.message;
import static ezee.abhinav.weltavio.ReportDialogs.rows;
import static org.junit.Assert.assertEquals;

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

    private void serve(String... fields) {
        JsonObject row = new JsonObject();
        for (int i = 0; i < fields.length; i += 2) row.addProperty(fields[i], fields[i + 1]);
        server.rows("DownloadAllDetails").add(row);
    }

    @Test
    public void aRegisteredStudentKeepsItsReligionApartFromItsPincode() {
        ParentRoleReportlDatabaseControl db = new ParentRoleReportlDatabaseControl(RuntimeEnvironment.getApplication());
        StudentRegistration student = new StudentRegistration();
        student.setRoll_no("2");
        student.setSetting_class_id("1");
        student.setPincode("411001");
        student.setReligion("Hindu");
        db.insertStudentRegistrationFromServer(student);
        db.openGeneralDatabase();
        Cursor row = db.getStudInfo("stud_registration", "roll_no", "setting_class_id", "2", "1");
        row.moveToFirst();
        assertEquals("Hindu", row.getString(row.getColumnIndexOrThrow("religion")));
        row.close();
        db.closeGeneralDatabase();
    }

    @Test
    public void dailyInstructionsAreDownloadedForTheChildAndListed() throws Exception {
        serve("keyWord", "Daily Instruction", "ClassId", "5", "batch", "A", "type", "Homework", "date", "15-12-2026",
                "details", "Read chapter 3", "teacher", "9800000001", "key", "k1", "ih", "9800000002", "tm", "9800000001");
        ActivityStudentDailyInstruction screen = Robolectric.buildActivity(ActivityStudentDailyInstruction.class).setup().get();
        clickPositive(dialogTitled("Success"));
        RecyclerView list = screen.findViewById(R.id.recycler);
        assertEquals(1, rows(list));
    }

    @Test
    public void anExamScheduleDownloadWithNothingForTheClassSaysNoRecord() throws Exception {
        ActivityExamSchedule screen = Robolectric.buildActivity(ActivityExamSchedule.class).setup().get();
        MenuItem download = new RoboMenuItem(R.id.action_download);
        screen.onOptionsItemSelected(download);
        assertEquals("No record found", message(dialogTitled("Failed")));
        assertEquals(0, rows(screen.findViewById(R.id.recyclerExam)));
    }

    @Test
    public void examScheduleOfTheChildIsDownloadedAndShown() throws Exception {
        serve("ClassId", "5", "batch", "A", "keyWord", "Exam Schedule", "date", "20-12-2026", "subject", "Maths",
                "marks", "50", "start", "10:00", "end", "11:00", "name", "Unit Test");
        ActivityExamSchedule schedule = Robolectric.buildActivity(ActivityExamSchedule.class).setup().get();
        schedule.onOptionsItemSelected(new RoboMenuItem(R.id.action_download));
        clickPositive(dialogTitled("Success"));
        assertEquals(1, rows(schedule.findViewById(R.id.recyclerExam)));
    }
    @Test
    public void testMarksOfTheChildAreDownloadedAndShown() throws Exception {
        serve("student", "Asha", "testno", "T1", "topic", "Fractions", "testname", "Unit 1", "total", "50", "obtained", "42",
                "date", "10-12-2026", "ih", "9800000002", "tm", "9800000001", "ClassId", "5", "batch", "A");
        ActivityTestMArksActivity marks = Robolectric.buildActivity(ActivityTestMArksActivity.class).setup().get();
        clickPositive(dialogTitled("Success"));
        assertEquals(1, rows(marks.findViewById(R.id.recyclerTest)));
    }

    @Test
    public void feesOfTheChildAreDownloadedAndShown() throws Exception {
        serve("student", "Asha", "date", "01-12-2026", "receipt", "R-7", "amount", "1500", "remark", "Term 2", "total", "6000",
                "next", "01-01-2027", "tm", "9800000001", "ih", "9800000002", "ClassId", "5", "batch", "A");
        ActivityFeesReport fees = Robolectric.buildActivity(ActivityFeesReport.class).setup().get();
        clickPositive(dialogTitled("Success"));
        assertEquals(1, rows(fees.findViewById(R.id.recyclerFees)));
        // Downloaded again, the same fee is stored once.
        fees.onOptionsItemSelected(new RoboMenuItem(R.id.action_download));
        clickPositive(dialogTitled("Success"));
        assertEquals(1, rows(fees.findViewById(R.id.recyclerFees)));
    }

    @Test
    public void subjectNotesOfTheClassAreDownloadedAndShown() throws Exception {
        serve("keyWord", "Subject Notes", "date", "12-12-2026", "chapter", "Plants", "topic", "Leaves", "notes", "Learn the parts",
                "subject", "Science", "teacher", "9800000001", "key", "pdf", "ih", "9800000002", "tm", "9800000001");
        ActivitySubjectNotes notes = Robolectric.buildActivity(ActivitySubjectNotes.class).setup().get();
        notes.onOptionsItemSelected(new RoboMenuItem(R.id.action_download));
        clickPositive(dialogTitled("Success"));
        assertEquals(1, rows(notes.findViewById(R.id.recyclerSubject)));
    }
    @Test
    public void yearlyAndMonthlyEventsOfTheClassAreDownloadedAndShown() throws Exception {
        ActivitYearlyAndMounthlyReport events = Robolectric.buildActivity(ActivitYearlyAndMounthlyReport.class).setup().get();
        clickPositive(dialogTitled("Failed"));
        serve("keyWord", "Yearly Or Monthly Events", "type", "Sports Day", "details", "On the main ground", "date", "20-01-2027",
                "topic", "Sports", "teacher", "9800000001", "key", "k3", "ih", "9800000002", "tm", "9800000001");
        events.onOptionsItemSelected(new RoboMenuItem(R.id.action_download));
        clickPositive(dialogTitled("Success"));
        assertEquals(1, rows(events.findViewById(R.id.recyclerTest)));
    }
}
