package ezee.abhinav.weltavio;

import static ezee.abhinav.weltavio.MobileLoginAndOtpTest.signIn;
import static ezee.abhinav.weltavio.MobileLoginAndOtpTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import ezee.abhinav.Interface.WebAppInterface;
import ezee.abhinav.Interface.WebAppInterfaceTeams;
import stubserver.StandInServer;

/**
 * A head's Virtual School periods on Zoom and Teams, from the sign-in: the sign-in pages are played through the
 * bridges the code registers; the meetings land on the Zoom and Graph stand-ins, the periods on the app's server.
 * A Teams meeting also gets the head's Google Calendar event (the Calendar stand-in of the Google Meet part).
 */
@RunWith(RobolectricTestRunner.class)
public class VirtualSchoolZoomTeamsTest {

    private static final String HEAD = "9831000001";
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0).useAsProxy();
        EventsScreensTest.schoolOnServer(server, HEAD);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (!screen.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * A new head signs in, scans a book of the 10th standard (as the server holds it: its class becomes the head's
     * course), enters the school's UDISE code, takes the role from the settings and opens the Virtual School.
     */
    private ActivityController<ActivityEventList> virtualSchool() throws Exception {
        FragmentHome home = signIn(server, HEAD);
        server.rows("DownloadChapterTopic").add(HomeTestsTest.serverRow("BarCode", "QR31", "ClassID", "14",
                "ClassName", "10th Standard", "SubjectName", "Maths", "ChapterName", "Algebra", "Medium", "English"));
        home.findViewById(R.id.Image_Video_scan).performClick();
        ActivityBarCodeScanner scanner = next(home, ActivityBarCodeScanner.class);
        scanner.onActivityResult(IntentIntegrator.REQUEST_CODE, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "QR31"));
        waitFor(() -> shadowOf(scanner).peekNextStartedActivity() != null);
        next(scanner, ActivityOptionsAfterScan.class).findViewById(R.id.video).performClick();
        home.findViewById(R.id.cardview_schoolname).performClick();
        AlertDialog udise = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) udise.findViewById(R.id.edit_txt_udise_code)).setText(EventsScreensTest.UDISE);
        udise.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> EventsScreensTest.UDISE.equals(RuntimeEnvironment.getApplication()
                .getSharedPreferences("userNo", 0).getString("SchoolCodeSchoolCode", "")));
        shadowOf(home).clickMenuItem(R.id.action_settings);
        next(home, RegistrationActivity.class);
        waitFor(() -> "1".equals(new DBAdapter(RuntimeEnvironment.getApplication()).getUserRole()));
        FragmentHome again = Robolectric.buildActivity(FragmentHome.class).setup().get();
        again.findViewById(R.id.cardview_teacherFacilities).performClick();
        ActivityHmTeacherFacilities facilities = next(again, ActivityHmTeacherFacilities.class);
        facilities.findViewById(R.id.cardview_meet).performClick();
        return Robolectric.buildActivity(ActivityEventList.class, shadowOf(facilities).getNextStartedActivity()).setup();
    }

    @Test
    public void aZoomPeriodCarriesItsMeetingAndANewTimeReachesIt() throws Exception {
        ActivityController<ActivityEventList> list = virtualSchool();
        // Zoom's sign-in page answers through the bridge with its code; the app's server gives the token for it.
        ActivityAssignMeet zoom = newPeriod(list.get(), R.id.cardzoom);
        ((EditText) zoom.findViewById(R.id.txt_userid)).setText("me");
        ((EditText) zoom.findViewById(R.id.txt_password)).setText("ab12");
        zoom.findViewById(R.id.btn_create).performClick();
        waitFor(() -> shadowOf(zoom.webv).getJavascriptInterface("android") != null);
        ((WebAppInterface) shadowOf(zoom.webv).getJavascriptInterface("android")).showToast("zoom-code-1");
        waitFor(() -> "Created Successfully".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject meeting = server.rows("api.zoom.us/v2/meetings").get(0);
        JsonObject period = server.rows("UploadEventCalenderNew6").get(0);
        assertEquals("Algebra", meeting.get("topic").getAsString());
        assertEquals(meeting.get("join_url"), period.get("Hangout_Meet_URL"));
        assertEquals(meeting.get("id").getAsString(), period.get("ZoomID").getAsString());

        // The period starts later: the meeting and the period take the new time.
        list.pause().resume();
        ActivityAssignMeet later = open(list.get(), "Algebra");
        later.findViewById(R.id.txt_lec_time).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(10, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        later.findViewById(R.id.btn_create).performClick();
        waitFor(() -> shadowOf(later.webv).getJavascriptInterface("android") != null);
        ((WebAppInterface) shadowOf(later.webv).getJavascriptInterface("android")).showToast("zoom-code-2");
        waitFor(() -> "Updated Successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Collections.singletonList(meeting), server.rows("api.zoom.us/v2/meetings"));
        assertTrue(meeting.get("start_time").getAsString().endsWith("T10:30:00"));
        assertEquals(1, server.rows("UploadEventCalenderNew6").size());
        period = server.rows("UploadEventCalenderNew6").get(0);
        assertEquals("10:30:00", period.get("StartTime").getAsString());
        assertEquals(meeting.get("join_url"), period.get("Hangout_Meet_URL"));
    }

    @Test
    public void aTeamsPeriodCarriesItsMeetingUntilItIsDeleted() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.GET_ACCOUNTS);
        ActivityController<ActivityEventList> list = virtualSchool();
        // Microsoft's sign-in page answers through its bridge; the meeting also gets the head's calendar event.
        ActivityAssignMeet teams = newPeriod(list.get(), R.id.cardteams);
        teams.findViewById(R.id.btn_create).performClick();
        ((WebAppInterfaceTeams) shadowOf(teams.webv).getJavascriptInterface("android")).showToast("teams-code-1");
        // The account chooser (a host screen) answers with the device's Google account.
        AtomicReference<Intent> chooser = new AtomicReference<>();
        waitFor(() -> {
            Intent started = shadowOf(teams).getNextStartedActivity();
            if (started != null && String.valueOf(started.getComponent()).contains("ChooseTypeAndAccountActivity")) chooser.set(started);
            return chooser.get() != null;
        });
        shadowOf(teams).receiveResult(chooser.get(), Activity.RESULT_OK,
                new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, System.getProperty("google.account")));
        waitFor(() -> "Created Successfully".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject meeting = server.rows("graph.microsoft.com/v1.0/me/onlineMeetings").get(0);
        assertEquals("Geometry", meeting.get("subject").getAsString());
        assertEquals(meeting.get("joinWebUrl"), server.rows("UploadEventCalenderNew6").get(0).get("Hangout_Meet_URL"));

        // The period is deleted: its meeting and the period leave the stand-in and the app's server.
        list.pause().resume();
        ActivityAssignMeet gone = open(list.get(), "Geometry");
        shadowOf(gone).clickMenuItem(R.id.action_file_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf(gone.webv).getJavascriptInterface("android") != null);
        ((WebAppInterfaceTeams) shadowOf(gone.webv).getJavascriptInterface("android")).showToast("teams-code-2");
        waitFor(() -> "Deleted Successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.rows("graph.microsoft.com/v1.0/me/onlineMeetings").isEmpty());
        assertTrue(server.rows("UploadEventCalenderNew6").isEmpty());
    }

    /** The add button's meeting kind, then a common one-day period of the head's named by its kind. */
    private static ActivityAssignMeet newPeriod(ActivityEventList periods, int kind) {
        periods.findViewById(R.id.fab_addNewEvent).performClick();
        ShadowDialog.getLatestDialog().findViewById(kind).performClick();
        ActivityAssignMeet period = next(periods, ActivityAssignMeet.class);
        ((EditText) period.findViewById(R.id.txt_lec_name)).setText(kind == R.id.cardzoom ? "Algebra" : "Geometry");
        ((RadioButton) period.findViewById(R.id.rdobtn_common)).setChecked(true);
        ((RadioButton) period.findViewById(R.id.rdobtn_single)).setChecked(true);
        ((TextView) period.findViewById(R.id.txt_teacher)).setText(HEAD);
        return period;
    }

    /** The listed period of that title, opened for a change (a long press). */
    private static ActivityAssignMeet open(ActivityEventList periods, String title) {
        ((RadioButton) periods.findViewById(R.id.rdobtn_common)).setChecked(true);
        RecyclerView list = periods.findViewById(R.id.recv_eventList);
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        for (int i = 0; i < periods.al_events.size(); i++) {
            if (title.equals(periods.al_events.get(i).getTitle())) {
                list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.container).performLongClick();
            }
        }
        return next(periods, ActivityAssignMeet.class);
    }
}
