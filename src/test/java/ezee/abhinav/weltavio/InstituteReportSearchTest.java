package ezee.abhinav.weltavio;

import android.app.ProgressDialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.ts.testset.database.ParentRoleReportDb.ParentRoleReportlDatabaseControl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StandInServer;

import static ezee.abhinav.weltavio.ReportDialogs.rows;
import static ezee.abhinav.weltavio.ReportDialogs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A parent picks the institute whose report to see; with one active the reports open directly. */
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
}
