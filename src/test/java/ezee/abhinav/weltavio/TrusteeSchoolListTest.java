package ezee.abhinav.weltavio;

import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.ts.testset.database.DBAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import ezee.abhinav.AllBeans.TrusteeBean;
import ezee.app.model.RegisterUser;
import stubserver.StandInServer;

import static ezee.abhinav.weltavio.ReportDialogs.rows;
import static ezee.abhinav.weltavio.ReportDialogs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A trustee's schools, each opening its reports from the card's menu. */
@RunWith(RobolectricTestRunner.class)
public class TrusteeSchoolListTest {

    private static final String TRUSTEE = "9800000011";
    private static final String HEAD = "9800000001";
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0).useAsProxy();
        DBAdapter db = new DBAdapter(RuntimeEnvironment.getApplication());
        RegisterUser trustee = new RegisterUser();
        trustee.setUserMobileNo(TRUSTEE);
        trustee.setRegisteras("5");
        db.insertRegistration(trustee);
        for (String[] school : new String[][]{{"27010100101", "Green School", TRUSTEE}, {"27010100102", "Blue School", "9800000099"}}) {
            TrusteeBean bean = new TrusteeBean();
            bean.setUdise_code(school[0]);
            bean.setInstitute_name(school[1]);
            bean.setTrustee_mobNo(school[2]);
            bean.setServer_id("1");
            bean.setCreated_by(HEAD);
            db.insertTrusteeDetails(bean, 0);
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static Intent choose(ActivityMySchoolList screen, int item) {
        RecyclerView list = screen.findViewById(R.id.recycler_schoolList);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.textViewOptions).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void onlyTheTrusteesSchoolsAreListedAndEachOpensItsReports() throws Exception {
        ActivityMySchoolList screen = Robolectric.buildActivity(ActivityMySchoolList.class).setup().get();
        assertEquals(1, rows(screen.findViewById(R.id.recycler_schoolList)));

        Intent classWise = choose(screen, R.id.item_classwise_report);
        assertEquals(ActivitClassWiseReport.class.getName(), classWise.getComponent().getClassName());
        assertEquals("27010100101", classWise.getStringExtra("udise_code"));

        Intent staff = choose(screen, R.id.item_staffReport);
        assertEquals(ActivityStaffReport.class.getName(), staff.getComponent().getClassName());
        assertEquals("2", staff.getStringExtra("role"));

        Intent results = choose(screen, R.id.item_result);
        assertEquals(ActivityDownloadTestList.class.getName(), results.getComponent().getClassName());
        assertEquals("27010100101", results.getStringExtra("udise_code"));
        // The head's tests, whose rows open their exam report (not the relative performance).
        assertEquals("0", results.getStringExtra("relative_performance"));
        Robolectric.buildActivity(ActivityDownloadTestList.class, results).setup();
        waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        assertEquals("Test Not Availble to download its result",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        Intent events = choose(screen, R.id.item_event_report);
        assertEquals(ActivityEventReport.class.getName(), events.getComponent().getClassName());
        assertEquals("27010100101", events.getStringExtra("udise_code"));

        Intent teacherWise = choose(screen, R.id.item_teacherwise);
        assertEquals(TeacherWisePerfomance.class.getName(), teacherWise.getComponent().getClassName());
        assertEquals("Green School", teacherWise.getStringExtra("institute_details"));
    }
}
