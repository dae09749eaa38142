package ezee.abhinav.weltavio;

import android.content.Intent;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ezee.abhinav.AllBeans.StudentRegistration;
import ezee.abhinav.notes.beans.NotesDetailBean;
import stubserver.StandInServer;

import static ezee.abhinav.weltavio.ReportDialogs.rows;
import static ezee.abhinav.weltavio.ReportDialogs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The parent's attendance and presence reports of the active institute, and the teachers' notes. */
@RunWith(RobolectricTestRunner.class)
public class ParentAttendanceAndNotesTest {

    private static final String IH_MOBILE = "9800000002";
    private StandInServer server;
    private ParentRoleReportlDatabaseControl db;
    private final String today = new SimpleDateFormat("dd-MM-yyyy").format(new Date());

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0).useAsProxy();
        db = new ParentRoleReportlDatabaseControl(RuntimeEnvironment.getApplication());
        db.insertInstitute("Head", "Green School", 7, IH_MOBILE);
        db.updateActiveStatusInstitute(1, "active");
        StudentRegistration child = new StudentRegistration();
        child.setRoll_no("1");
        child.setSetting_class_id("1");
        child.setSno("S1");
        child.setClassid("5");
        child.setBatchid("A");
        child.setStudName("Asha");
        child.setTeacher_mobile_number("9800000001");
        db.insertStudentRegistrationFromServer(child);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void serveAttendance() {
        JsonObject row = new JsonObject();
        row.addProperty("InstHeadMob", IH_MOBILE);
        row.addProperty("AttendanceDate", today);
        row.addProperty("ClassSettingId", "1");
        row.addProperty("StudRegSno", "S1");
        row.addProperty("AttendanceType", "1");
        row.addProperty("Present", "A");
        row.addProperty("FacultyMob", "9800000001");
        row.addProperty("AbsentCount", "3");
        row.addProperty("TotalCount", "40");
        row.addProperty("ServerId", "11");
        server.rows("UploadStudentAttendance").add(row);
    }

    @Test
    public void theDaysAttendanceIsDownloadedAndListed() throws Exception {
        serveAttendance();
        AttendenceReport report = Robolectric.buildActivity(AttendenceReport.class).setup().get();
        report.onOptionsItemSelected(new RoboMenuItem(R.id.action_download));
        String success = report.getString(R.string.download_success);
        waitFor(() -> success.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, rows(report.findViewById(R.id.recycler_attendance)));
    }

    @Test
    public void anAttendanceDownloadWithNothingStoredSaysNoData() throws Exception {
        AttendenceReport report = Robolectric.buildActivity(AttendenceReport.class).setup().get();
        report.onOptionsItemSelected(new RoboMenuItem(R.id.action_download));
        String noData = report.getString(R.string.noData);
        waitFor(() -> noData.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, rows(report.findViewById(R.id.recycler_attendance)));
    }

    @Test
    public void theChildsPresenceIsDownloadedOnOpeningAndListed() throws Exception {
        serveAttendance();
        ActivityStudentPresenty presence = Robolectric.buildActivity(ActivityStudentPresenty.class).setup().get();
        RecyclerView list = presence.findViewById(R.id.recycler_attendance);
        waitFor(() -> rows(list) == 1);
    }

    @Test
    public void aStoredNoteIsListedAndOpensWithItsDetails() throws Exception {
        NotesDetailBean note = new NotesDetailBean();
        note.setAppNoteId("1");
        note.setNoteHeading("Fractions");
        note.setNoteDetails("Revise chapter 4");
        List<NotesDetailBean> notes = new ArrayList<>();
        notes.add(note);
        db.insertNoteDetails(notes);

        ActivityNotes list = Robolectric.buildActivity(ActivityNotes.class).setup().get();
        RecyclerView recycler = list.findViewById(R.id.recyclerview);
        assertEquals(1, rows(recycler));
        recycler.measure(0, 0);
        recycler.layout(0, 0, 480, 800);
        recycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(ActivityNotesDetails.class.getName(), open.getComponent().getClassName());

        ActivityNotesDetails details = Robolectric.buildActivity(ActivityNotesDetails.class, open).setup().get();
        assertEquals("Fractions", ((TextView) details.findViewById(R.id.txt_title)).getText().toString());
        assertEquals("Revise chapter 4", ((TextView) details.findViewById(R.id.txt_description)).getText().toString());
    }
}
