package ezee.abhinav.weltavio;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StandInServer;

import static ezee.abhinav.weltavio.ReportDialogs.rows;
import static ezee.abhinav.weltavio.ReportDialogs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A parent picks the institute whose report to see; with one active the reports open directly. A head sees their school's details with its teachers. */
@RunWith(RobolectricTestRunner.class)
public class InstituteReportSearchTest {

    private StandInServer server;
    private ParentRoleReportlDatabaseControl db;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0).useAsProxy();
        db = new ParentRoleReportlDatabaseControl(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void withNoInstituteTheSearchForOneOpens() {
        ActivitySearchInsituteReport screen = Robolectric.buildActivity(ActivitySearchInsituteReport.class).setup().get();
        assertEquals(ActivitySearchInstitude.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void choosingAnInstituteMakesItActiveAndItsReportsOpenNextTime() throws Exception {
        db.insertInstitute("Head", "Green School", 7, "9800000002");
        db.insertInstitute("Head", "Blue School", 8, "9800000003");
        ActivitySearchInsituteReport screen = Robolectric.buildActivity(ActivitySearchInsituteReport.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerSearchInstitute);
        assertEquals(2, rows(list));
        MobileLoginAndOtpTest.tap(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.txt_institute_name));
        assertEquals("Blue School", db.getActiveInstituteName());
        // The chosen institute's children are downloaded behind a progress dialog.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressDialog));
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));

        ActivitySearchInsituteReport again = Robolectric.buildActivity(ActivitySearchInsituteReport.class).setup().get();
        Intent reports = shadowOf(again).getNextStartedActivity();
        assertEquals(ActivityDisplayReport.class.getName(), reports.getComponent().getClassName());
        assertTrue(again.isFinishing());

        ActivityDisplayReport display = Robolectric.buildActivity(ActivityDisplayReport.class, reports).setup().get();
        assertEquals("Blue School", display.getTitle().toString());
        display.findViewById(R.id.card_view_Fees).performClick();
        assertEquals(ActivityFeesReport.class.getName(), shadowOf(display).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void activatingTheInstituteDownloadsTheChildItsTeacherPutInAClassAndListsIt() throws Exception {
        String parent = "9813400021", head = "9813400022", child = "9813400023";
        // What the others uploaded: the head registered the school, the child's phone names this parent, and a teacher of the school put the child in class 5, batch A.
        EventsScreensTest.schoolOnServer(server, head);
        JsonObject named = new JsonObject();
        named.addProperty("ParentMobNo", parent);
        named.addProperty("ChildMob", child);
        server.rows("UploadParentDetails").add(named);
        JsonObject student = new JsonObject();
        for (String[] kv : new String[][]{{"HM_Number", head}, {"Teacher_Number", "9813400024"}, {"ClassID", "5"}, {"Batch", "A"},
                {"MobileNo", child}, {"FirstName", "Riya"}, {"LastName", "Patil"}}) {
            student.addProperty(kv[0], kv[1]);
        }
        server.rows("UploadStudentEventNew1").add(student);

        MobileLoginAndOtpTest.signIn(server, parent);
        // The parent adds the school by its UDISE code through the list's +.
        ActivityController<ActivitySearchInsituteReport> opened = Robolectric.buildActivity(ActivitySearchInsituteReport.class).setup();
        ActivitySearchInsituteReport screen = opened.get();
        while (shadowOf(screen).getNextStartedActivity() != null) ;
        MobileLoginAndOtpTest.tap(screen.findViewById(R.id.fab_institute));
        ActivitySearchInstitude search = MobileLoginAndOtpTest.next(screen, ActivitySearchInstitude.class);
        ((EditText) search.findViewById(R.id.edt_institute_code)).setText(EventsScreensTest.UDISE);
        MobileLoginAndOtpTest.tap(search.findViewById(R.id.btn_search));
        TextView found = search.findViewById(R.id.txt_found_institute);
        waitFor(found::isShown);
        assertEquals("Zilla Parishad School", found.getText().toString());
        MobileLoginAndOtpTest.tap(search.findViewById(R.id.btn_add_institute));
        waitFor(search::isFinishing);
        opened.pause().resume();

        RecyclerView list = screen.findViewById(R.id.recyclerSearchInstitute);
        assertEquals(1, rows(list));
        MobileLoginAndOtpTest.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_institute_name));
        android.app.AlertDialog done = (android.app.AlertDialog) ReportDialogs.dialogTitled("Success");
        MobileLoginAndOtpTest.tap(done.getButton(DialogInterface.BUTTON_POSITIVE));

        ActivityStudentPresenty presence = MobileLoginAndOtpTest.next(screen, ActivityStudentPresenty.class);
        Spinner children = presence.findViewById(R.id.student_Spinner);
        assertEquals(1, children.getCount());
        assertEquals("Riya  Patil", children.getSelectedItem());
    }

    @Test
    public void aHeadSeesTheSchoolsTeachersOneBelowAnotherAndScrollsToTheLast() throws Exception {
        String head = "9813400001";
        EventsScreensTest.schoolOnServer(server, head);
        JsonObject school = server.rows("UploadSchoolDataNew").get(0);
        for (int i = 1; i <= 5; i++) school.addProperty("Teacher" + i, "Teacher name " + i);
        ActivityHmTeacherFacilities hub = MobileLoginAndOtpTest.headsHub(MobileLoginAndOtpTest.signIn(server, head));
        View card = hub.findViewById(R.id.cardview_institute_details);
        card.requestRectangleOnScreen(new Rect(0, 0, card.getWidth(), card.getHeight()), true);
        MobileLoginAndOtpTest.tap(card);
        ActivityInstituteDetails details = MobileLoginAndOtpTest.next(hub, ActivityInstituteDetails.class);
        // The head is told the school is already theirs; Okay shows it.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        MobileLoginAndOtpTest.tap(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));

        ViewGroup teachers = details.findViewById(R.id.parentview);
        assertEquals(5, teachers.getChildCount());
        for (int i = 1; i < 5; i++) {
            assertEquals(teachers.getChildAt(i - 1).getBottom(), teachers.getChildAt(i).getTop());
        }
        // The fifth teacher lies below the window until the details are scrolled to it.
        View last = teachers.getChildAt(4);
        Rect shown = new Rect();
        assertTrue(!last.getGlobalVisibleRect(shown) || shown.height() < last.getHeight());
        last.requestRectangleOnScreen(new Rect(0, 0, last.getWidth(), last.getHeight()), true);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(last.getGlobalVisibleRect(shown) && shown.height() == last.getHeight());
        assertEquals("Teacher name 5", ((TextView) last.findViewById(R.id.txtv_teacher)).getText().toString());
    }
}
