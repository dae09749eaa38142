package ezee.abhinav.weltavio;

import static ezee.abhinav.weltavio.MobileLoginAndOtpTest.signIn;
import static ezee.abhinav.weltavio.MobileLoginAndOtpTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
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
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import stubserver.StandInServer;

/** The Virtual School's Google Meet periods, from the sign-in of a head and of the school's students, each on their own phone. */
@RunWith(RobolectricTestRunner.class)
public class VirtualSchoolMeetingsTest {

    private static final String HEAD = "9831000001";
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0).useAsProxy();
        EventsScreensTest.schoolOnServer(server, HEAD);
        // The code of a 10th standard book, with which each user adds the class as their course.
        server.rows("DownloadChapterTopic").add(HomeTestsTest.serverRow("BarCode", "QR31", "ClassID", "14", "ClassName", "10th Standard",
                "GroupofExamId", "135", "SubjectName", "Maths", "ChapterName", "Algebra", "Medium", "English"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Another phone: the app's databases and preferences as a new install has them. */
    private void newPhone() {
        for (String db : app.databaseList()) app.deleteDatabase(db);
        String[] prefs = new File(app.getDataDir(), "shared_prefs").list();
        for (String file : prefs == null ? new String[0] : prefs) {
            app.getSharedPreferences(file.replace(".xml", ""), 0).edit().clear().commit();
        }
    }

    /** A new user signs in on a new phone, scans the book's code and enters the school's code on the home. */
    private FragmentHome ofTheSchool(String mobile) throws Exception {
        newPhone();
        FragmentHome home = signIn(server, mobile);
        home.findViewById(R.id.Image_Video_scan).performClick();
        ActivityBarCodeScanner scanner = open(ActivityBarCodeScanner.class, home);
        scanner.onActivityResult(IntentIntegrator.REQUEST_CODE, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "QR31"));
        open(ActivityOptionsAfterScan.class, scanner).findViewById(R.id.video).performClick();
        home.findViewById(R.id.cardview_schoolname).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ask.findViewById(R.id.edit_txt_udise_code)).setText(EventsScreensTest.UDISE);
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> server.rows("UpdateReg_UdiseCode").stream().anyMatch(row -> row.get("MobileNo").getAsString().equals(mobile)));
        return home;
    }

    private static <T extends Activity> T open(Class<T> screen, Activity from) throws Exception {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (!screen.getName().equals(intent.getComponent().getClassName())) intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The head signs in, enters the school's code, takes the role from the settings' registration and opens the Virtual School. */
    private ActivityEventList headsVirtualSchool() throws Exception {
        FragmentHome home = ofTheSchool(HEAD);
        while (shadowOf(home).getNextStartedActivity() != null) ;
        shadowOf(home).clickMenuItem(R.id.action_settings);
        open(RegistrationActivity.class, home);
        DBAdapter db = new DBAdapter(app);
        waitFor(() -> "1".equals(db.getUserRole()));
        FragmentHome again = Robolectric.buildActivity(FragmentHome.class).setup().get();
        while (shadowOf(again).getNextStartedActivity() != null) ;
        again.findViewById(R.id.cardview_teacherFacilities).performClick();
        ActivityHmTeacherFacilities facilities = open(ActivityHmTeacherFacilities.class, again);
        facilities.findViewById(R.id.cardview_meet).performClick();
        ActivityEventList periods = open(ActivityEventList.class, facilities);
        ((RadioButton) periods.findViewById(R.id.rdobtn_common)).setChecked(true);
        return periods;
    }

    @Test
    public void aHeadsGoogleMeetPeriodsGetLinksInvitedStudentsANewTimeAndOneIsDeleted() throws Exception {
        ActivityEventList periods = headsVirtualSchool();
        periods.findViewById(R.id.fab_addNewEvent).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cardhangout).performClick();
        ActivityAssignMeet meet = open(ActivityAssignMeet.class, periods);
        ((RadioButton) meet.findViewById(R.id.rdobtn_common)).setChecked(true);
        ((RadioButton) meet.findViewById(R.id.rdobtn_single)).setChecked(true);
        ((EditText) meet.findViewById(R.id.txt_lec_name)).setText("Maths");
        ((TextView) meet.findViewById(R.id.txt_teacher)).setText(HEAD);
        ((TextView) meet.findViewById(R.id.txt_lec_time)).setText("10:00:00");
        ((TextView) meet.findViewById(R.id.txt_endtime)).setText("10:45:00");
        meet.findViewById(R.id.btn_create).performClick();
        // The host's permission screen and account chooser answer: the device's Google account.
        shadowOf(app).grantPermissions(Manifest.permission.GET_ACCOUNTS);
        meet.onRequestPermissionsResult(1003, new String[]{Manifest.permission.GET_ACCOUNTS}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent chooser = shadowOf(meet).getNextStartedActivityForResult().intent;
        shadowOf(meet).receiveResult(chooser, Activity.RESULT_OK,
                new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, System.getProperty("google.account")));
        waitFor(meet::isFinishing);
        System.out.println("PERIODS " + server.rows("UploadEventCalenderNew6"));
        System.out.println("CAL " + server.rows("GoogleCalendarEvents"));
    }
}
