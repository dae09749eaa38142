package ezee.abhinav.weltavio;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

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

import stubserver.StandInServer;

import static ezee.abhinav.weltavio.MobileLoginAndOtpTest.tap;
import static ezee.abhinav.weltavio.ReportDialogs.rows;
import static ezee.abhinav.weltavio.ReportDialogs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A school's class-wise report leading to a class's students, its staff report and its teacher-wise performance. */
@RunWith(RobolectricTestRunner.class)
public class SchoolReportsTest {

    private static final String UDISE = "27010100101";
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0).useAsProxy();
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
    public void aClassOfTheClassWiseReportOpensItsStudents() throws Exception {
        Intent school = new Intent(RuntimeEnvironment.getApplication(), ActivitClassWiseReport.class).putExtra("udise_code", UDISE);
        ActivitClassWiseReport classWise = Robolectric.buildActivity(ActivitClassWiseReport.class, school).setup().get();
        BarChart chart = classWise.findViewById(R.id.report_class_wise_report);
        int classes = classWise.getResources().getStringArray(R.array.zero_to_tenth_exam_key).length;
        assertEquals(classes, chart.getData().getDataSets().get(0).getEntries().size());

        chart.measure(View.MeasureSpec.makeMeasureSpec(1100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 1100, 400);
        float firstBar = chart.getPaddingLeft() + 60;
        chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, firstBar, 200, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, firstBar, 200, 0));
        Intent students = shadowOf(classWise).getNextStartedActivity();
        assertEquals(ActivityStaffReport.class.getName(), students.getComponent().getClassName());
        String examId = students.getStringExtra("examee_id");
        assertEquals(classWise.getResources().getStringArray(R.array.zero_to_tenth_exam_value)[0], examId);

        serve("DownloadRegistrationData", "UdiseCode", UDISE, "ExamId", examId, "firstName", "Asha", "lastName", "K", "mobileNo", "9800000007");
        ActivityStaffReport report = Robolectric.buildActivity(ActivityStaffReport.class, students).setup().get();
        RecyclerView list = report.findViewById(R.id.recycler_staffReport);
        waitFor(() -> rows(list) == 1);
        assertEquals("Count 1", ((TextView) report.findViewById(R.id.txt_totalStaffcount)).getText().toString());
    }

    @Test
    public void theStaffReportListsTheSchoolsStaffAndHidesTheCountWhenThereIsNone() throws Exception {
        Intent staff = new Intent(RuntimeEnvironment.getApplication(), ActivityStaffReport.class)
                .putExtra("udise_code", UDISE).putExtra("role", "2");
        ActivityStaffReport none = Robolectric.buildActivity(ActivityStaffReport.class, staff).setup().get();
        waitFor(() -> none.findViewById(R.id.txt_totalStaffcount).getVisibility() == View.GONE);

        serve("DownloadWeltaVioRegistrationDetails", "UdiseCode", UDISE, "RoleType", "2", "firstName", "Meera", "lastName", "P", "mobileNo", "9800000008");
        ActivityStaffReport report = Robolectric.buildActivity(ActivityStaffReport.class, staff).setup().get();
        assertEquals("Staff Report", report.getTitle().toString());
        waitFor(() -> rows(report.findViewById(R.id.recycler_staffReport)) == 1);
    }

    @Test
    public void theStaffReportOfTheSchoolAHeadRegisteredShowsTheSchoolsName() throws Exception {
        EventsScreensTest.schoolOnServer(server, VirtualSchoolMeetingsTest.HEAD);
        FragmentHome home = MobileLoginAndOtpTest.signIn(server, VirtualSchoolMeetingsTest.HEAD);
        tap(home.findViewById(R.id.cardview_schoolname));
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ask.findViewById(R.id.edit_txt_udise_code)).setText(EventsScreensTest.UDISE);
        tap(ask.getButton(AlertDialog.BUTTON_POSITIVE));
        DBAdapter db = new DBAdapter(RuntimeEnvironment.getApplication());
        waitFor(() -> EventsScreensTest.UDISE.equals(db.getRegistredUDICES()));
        // No head's screen opens the staff report (its openers are the trustee's); it is opened with the code the head registered.
        Intent staff = new Intent(RuntimeEnvironment.getApplication(), ActivityStaffReport.class)
                .putExtra("udise_code", db.getRegistredUDICES()).putExtra("role", "2");
        ActivityStaffReport report = Robolectric.buildActivity(ActivityStaffReport.class, staff).setup().get();
        assertEquals("Zilla Parishad School", ((TextView) report.findViewById(R.id.txt_schoolNm)).getText().toString());
    }

    @Test
    public void teacherWisePerformanceChartsEachInstitutesAverage() throws Exception {
        serve("DownloadTrusteesScoreCount", "MobileNo", UDISE, "InstituteName", "Green School", "AverageCount", "72.5", "Count", "4");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeacherWisePerfomance.class).putExtra("udise_code", UDISE);
        TeacherWisePerfomance screen = Robolectric.buildActivity(TeacherWisePerfomance.class, intent).setup().get();
        BarChart chart = screen.findViewById(R.id.report);
        waitFor(() -> chart.getData() != null);
        assertEquals(72.5f, chart.getData().getDataSets().get(0).getEntries().get(0).getVal(), 0f);
    }
}
