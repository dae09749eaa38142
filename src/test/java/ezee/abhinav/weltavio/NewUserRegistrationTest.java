package ezee.abhinav.weltavio;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.zxing.integration.android.IntentIntegrator;
import com.ts.testset.database.DBAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ezee.abhinav.General.SharePreferenceEzee;
import ezee.abhinav.General.weltaVioMethod;
import stubserver.StandInServer;

import static ezee.abhinav.weltavio.MobileLoginAndOtpTest.signIn;
import static ezee.abhinav.weltavio.MobileLoginAndOtpTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/** A new user's registration, from the mobile login and OTP, as the test list, the registration form and a teacher's screens read it. */
@RunWith(RobolectricTestRunner.class)
public class NewUserRegistrationTest {

    private static final String ME = "9812300001";
    private final Context context = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0).useAsProxy();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The user defines a chapter course (as the chapter list opens its rate form), then opens it from the own courses. */
    private void addOwnCourse() throws Exception {
        Intent chapter = new Intent(context, ActivityAddCourseRate.class).putExtra("chapterid", "101").putExtra("chaptername", "Light")
                .putExtra("subjectid", "5").putExtra("subjectname", "Science").putExtra("medium", "English").putExtra("classid", "14");
        ActivityAddCourseRate rate = Robolectric.buildActivity(ActivityAddCourseRate.class, chapter).setup().get();
        ((EditText) rate.findViewById(R.id.txtv_rate)).setText("500");
        ((EditText) rate.findViewById(R.id.txtv_offer)).setText("300");
        ((EditText) rate.findViewById(R.id.txtv_description)).setText("Light and its reflection");
        rate.findViewById(R.id.txtv_submit).performClick();
        waitFor(() -> "Course Added".equals(ShadowToast.getTextOfLatestToast()));

        ActivityCourseView courses = Robolectric.buildActivity(ActivityCourseView.class,
                new Intent(context, ActivityCourseView.class).putExtra("usernumber", ME)).setup().get();
        RecyclerView list = courses.findViewById(R.id.recycler);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_daysRemaining).performClick();
        Robolectric.buildActivity(ActivityTeacherCourseFacilities.class, shadowOf(courses).getNextStartedActivity()).setup();
    }

    @Test
    public void settingsRegistrationDownloadsTheUsersRoleFromTheServer() throws Exception {
        // A head's school, as the head uploaded it, names the new user as a teacher
        JsonObject school = new JsonObject();
        school.addProperty("MobileNo", "9812300009");
        school.addProperty("Sch_UdiseCode", "27250100101");
        school.addProperty("Teacher1", ME);
        server.rows("UploadSchoolDataNew").add(school);

        FragmentHome home = signIn(server, ME);
        // The server knows the device that registered: the home's active-device check passes on it
        waitFor(() -> !new SharePreferenceEzee(context).getActiveImei().isEmpty());
        assertEquals(weltaVioMethod.getDeviceUniqueId(context), new SharePreferenceEzee(context).getActiveImei());
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            TextView message = shown.findViewById(android.R.id.message);
            assertNotEquals("Payment is not active in this device", message == null ? null : message.getText().toString());
        }
        shadowOf(home).clickMenuItem(R.id.action_settings);
        Intent settings = shadowOf(home).getNextStartedActivity();
        while (!RegistrationActivity.class.getName().equals(settings.getComponent().getClassName())) {
            settings = shadowOf(home).getNextStartedActivity();
        }
        Robolectric.buildActivity(RegistrationActivity.class, settings).setup();
        DBAdapter db = new DBAdapter(context);
        waitFor(() -> "2".equals(db.getUserRole()));
        assertEquals("27250100101", db.getRegistredUDICES());
        FragmentHome teachers = Robolectric.buildActivity(FragmentHome.class).setup().get();
        assertEquals(View.VISIBLE, teachers.findViewById(R.id.cardview_teacherFacilities).getVisibility());
    }

    @Test
    public void theHomesTestListDownloadsForTheTeacherAndTypeTheRegistrationCarries() throws Exception {
        signIn(server, ME);
        addOwnCourse();
        TestListActivity tests = Robolectric.buildActivity(TestListActivity.class).setup().get();
        ((LinearLayout) tests.findViewById(R.id.linearLayout)).getChildAt(0).performClick();
        SelectExamType types = Robolectric.buildActivity(SelectExamType.class, shadowOf(tests).getNextStartedActivity()).setup().get();
        types.findViewById(R.id.Default_Test).performClick();
        Intent list = shadowOf(types).getNextStartedActivity();
        assertEquals("9999999999", list.getStringExtra("LoginNumber"));

        Robolectric.buildActivity(AllTestListActivity.class, list).setup();
        waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        AlertDialog none = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Test will be made available soon,Try Later.", shadowOf(none).getMessage().toString());
    }

    @Test
    public void aScannedCourseNamesTheTeacherWhoReferredTheStudent() throws Exception {
        server.rows("DownloadChapterTopic").add(HomeTestsTest.serverRow("BarCode", "QR8", "ClassID", "14", "ClassName",
                "10th Standard", "GroupofExamId", "135", "SubjectName", "Maths", "ChapterName", "Algebra", "Medium", "English"));
        FragmentHome home = signIn(server, ME, "9812300077");
        home.findViewById(R.id.Image_Video_scan).performClick();
        ActivityBarCodeScanner scanner = Robolectric.buildActivity(ActivityBarCodeScanner.class, shadowOf(home).getNextStartedActivity()).setup().get();
        scanner.onActivityResult(IntentIntegrator.REQUEST_CODE, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "QR8"));
        waitFor(() -> shadowOf(scanner).peekNextStartedActivity() != null);
        Robolectric.buildActivity(ActivityOptionsAfterScan.class, shadowOf(scanner).getNextStartedActivity()).setup().get()
                .findViewById(R.id.test_solve).performClick();

        // Home -> Test -> the course: its tests are the referring teacher's
        home.findViewById(R.id.Image_Test).performClick();
        TestListActivity courses = Robolectric.buildActivity(TestListActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ((LinearLayout) courses.findViewById(R.id.linearLayout)).getChildAt(0).performClick();
        SelectExamType types = Robolectric.buildActivity(SelectExamType.class, shadowOf(courses).getNextStartedActivity()).setup().get();
        TextView teacher = types.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.Defaultid);
        assertEquals("You are working under teacher No.:9812300077", teacher.getText().toString());
    }

    @Test
    public void anAddedCourseIsTheRegistrationsExamForTheTeachersScreens() throws Exception {
        signIn(server, ME);
        addOwnCourse();
        DBAdapter db = new DBAdapter(context);
        assertEquals(String.valueOf(db.getActiveTestExamID()), db.getExamIdReg());

        Robolectric.buildActivity(ActivityinsertLiveVideo.class).setup();
        Robolectric.buildActivity(ActivityTeachersProfile.class).setup();
        Robolectric.buildActivity(ActivityEventList.class).setup();
    }
}
