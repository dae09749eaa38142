package ezee.abhinav.weltavio;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.google.gson.JsonObject;
import com.ts.testset.database.DBAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import ezee.abhinav.General.APIClient;
import ezee.app.model.RegisterUser;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import stubserver.StandInServer;

import static ezee.abhinav.weltavio.ReportDialogs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The trustee's dashboard: the schools downloaded and counted, the installation report charted per school. */
@RunWith(RobolectricTestRunner.class)
public class TrusteeDashboardTest {

    private static final String TRUSTEE = "9800000012";
    private static final String UDISE = "27010100101";
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0).useAsProxy();
        RegisterUser trustee = new RegisterUser();
        trustee.setUserMobileNo(TRUSTEE);
        trustee.setRegisteras("5");
        new DBAdapter(RuntimeEnvironment.getApplication()).insertRegistration(trustee);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void serve(String method, String... fields) {
        JsonObject row = new JsonObject();
        for (int i = 0; i < fields.length; i += 2) row.addProperty(fields[i], fields[i + 1]);
        server.rows(method).add(row);
    }

    @Test
    public void theSchoolsAreCountedAndABarOfTheInstallationReportOpensThatSchoolsStudents() throws Exception {
        serve("UploadTrusteesDetails", "ServerId", "4", "TrusteesMobileNo", TRUSTEE, "CreatedBy", "9800000001", "UDISECode", UDISE,
                "InstituteName", "Green School", "FName", "Ravi", "LName", "S", "Designation", "Chairman", "District", "Pune",
                "State", "MH", "Taluka", "Haveli", "IMEI", "", "AppVersion", "1", "CreatedDate", "10-12-2026");
        serve("DownloadTrusteesRegCount", "MobileNo", TRUSTEE, "TeacherRole", "3", "UDISECode", UDISE,
                "InstituteName", "Green School", "Count", "42", "StaffCount", "0");
        ActivityTrusteeDashboard screen = Robolectric.buildActivity(ActivityTrusteeDashboard.class).setup().get();
        waitFor(() -> "1".equals(((TextView) screen.findViewById(R.id.txt_schoolCount)).getText().toString()));
        BarChart chart = screen.findViewById(R.id.report);
        waitFor(() -> chart.getData() != null);
        assertEquals(42f, chart.getData().getDataSets().get(0).getEntries().get(0).getVal(), 0f);

        chart.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 600, 400);
        chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 200, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 300, 200, 0));
        Intent students = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityStaffReport.class.getName(), students.getComponent().getClassName());
        assertEquals(UDISE, students.getStringExtra("udise_code"));
        assertEquals("3", students.getStringExtra("role"));

        screen.findViewById(R.id.layout_mySchools).performClick();
        assertEquals(ActivityMySchoolList.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The subject-wise report starts from the subject list.
        screen.findViewById(R.id.txtv_subjectwise).performClick();
        Intent subjects = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivitySelectSubject.class.getName(), subjects.getComponent().getClassName());
        assertEquals("subject_graph", subjects.getStringExtra("jumpTo"));
    }

    @Test
    public void withNoSchoolsOnTheServerNothingIsCountedOrCharted() throws Exception {
        ActivityTrusteeDashboard screen = Robolectric.buildActivity(ActivityTrusteeDashboard.class).setup().get();
        // Each report (attendance, strength, teacher and student performance) is asked for in turn.
        Spinner reports = screen.findViewById(R.id.spinner_report);
        for (int report = 4; report <= 7; report++) {
            reports.setSelection(report);
            shadowOf(Looper.getMainLooper()).idle();
        }
        reports.setSelection(1);
        // Both downloads answered: the trustee details (its progress dialog closed) and the installation report.
        Dispatcher calls = ((OkHttpClient) APIClient.getClient().callFactory()).dispatcher();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing() && calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0", ((TextView) screen.findViewById(R.id.txt_schoolCount)).getText().toString());
        for (int chart : new int[]{R.id.report, R.id.report_attendance, R.id.report_strenght, R.id.report_teacher_perfomance,
                R.id.report_student_performace, R.id.datewise_grph}) {
            assertNull(((BarChart) screen.findViewById(chart)).getData());
        }
    }
}
