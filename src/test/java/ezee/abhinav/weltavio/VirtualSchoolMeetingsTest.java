package ezee.abhinav.weltavio;

import static ezee.abhinav.weltavio.MobileLoginAndOtpTest.headsHub;
import static ezee.abhinav.weltavio.MobileLoginAndOtpTest.next;
import static ezee.abhinav.weltavio.MobileLoginAndOtpTest.signIn;
import static ezee.abhinav.weltavio.MobileLoginAndOtpTest.tap;
import static ezee.abhinav.weltavio.MobileLoginAndOtpTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.integration.android.IntentIntegrator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StandInServer;

/** The Virtual School's Google Meet periods, from the sign-in of a head and of the school's students, each on their own phone. */
@RunWith(RobolectricTestRunner.class)
public class VirtualSchoolMeetingsTest {

    static final String HEAD = "9831000001";
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0).useAsProxy();
        schoolAndBook(server);
    }

    /** The head's school on the server, and the code of a 10th standard book, with which each user adds the class as their course. */
    static void schoolAndBook(StandInServer server) {
        EventsScreensTest.schoolOnServer(server, HEAD);
        server.rows("DownloadChapterTopic").add(HomeTestsTest.serverRow("BarCode", "QR31", "ClassID", "14", "ClassName", "10th Standard",
                "GroupofExamId", "135", "SubjectName", "Maths", "ChapterName", "Algebra", "Medium", "English"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A new user signs in on a new phone, enters the school's code on the home and scans the book's code (its class becomes the course). */
    static FragmentHome ofTheSchool(StandInServer server, String mobile) throws Exception {
        MobileLoginAndOtpTest.newPhone();
        FragmentHome home = signIn(server, mobile);
        home.findViewById(R.id.cardview_schoolname).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ask.findViewById(R.id.edit_txt_udise_code)).setText(EventsScreensTest.UDISE);
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> server.rows("UpdateReg_UdiseCode").stream().anyMatch(row -> row.get("MobileNo").getAsString().equals(mobile)));
        home.findViewById(R.id.Image_Video_scan).performClick();
        ActivityBarCodeScanner scanner = next(home, ActivityBarCodeScanner.class);
        scanner.onActivityResult(IntentIntegrator.REQUEST_CODE, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "QR31"));
        next(scanner, ActivityOptionsAfterScan.class).findViewById(R.id.video).performClick();
        while (shadowOf(home).getNextStartedActivity() != null) ;
        return home;
    }

    /** The user's profile (home -> Parent webinar -> Profile -> edit) is saved with a name and an email. */
    static void profile(FragmentHome home, String name, String email) throws Exception {
        home.findViewById(R.id.card_parent_webinar).performClick();
        ActivityShowVideoNew webinar = next(home, ActivityShowVideoNew.class);
        ((BottomNavigationView) webinar.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.tab_profile);
        ActivityProfileView view = next(webinar, ActivityProfileView.class);
        shadowOf(view).clickMenuItem(R.id.action_edit);
        ProfileEditActivity edit = next(view, ProfileEditActivity.class);
        for (int choice : new int[]{R.id.rdobtn_ms, R.id.rdobtn_female, R.id.rdobtn_unmarried}) ((RadioButton) edit.findViewById(choice)).setChecked(true);
        ProfileEditScreenTest.type(edit, R.id.edit_fname, name);
        ProfileEditScreenTest.type(edit, R.id.edit_mname, "R");
        ProfileEditScreenTest.type(edit, R.id.edit_lname, "Patil");
        ProfileEditScreenTest.type(edit, R.id.edit_email, email);
        edit.onOptionsItemSelected(new RoboMenuItem(R.id.action_save));
        waitFor(edit::isFinishing);
    }

    /** The head signs in, enters the school's code, takes the role from the settings' registration and opens the Virtual School. */
    static ActivityEventList headsVirtualSchool(StandInServer server) throws Exception {
        ActivityHmTeacherFacilities facilities = headsHub(ofTheSchool(server, HEAD));
        facilities.findViewById(R.id.cardview_meet).performClick();
        ActivityEventList periods = next(facilities, ActivityEventList.class);
        ((RadioButton) periods.findViewById(R.id.rdobtn_common)).setChecked(true);
        return periods;
    }

    /** The view that shows just that word, within the root (a screen's or a dialog's window). */
    static View word(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        }
        throw new AssertionError("no view shows " + text);
    }

    /** The head taps the add button of the period list and then the meeting kind's word on its chooser. */
    static ActivityAssignMeet choose(ActivityEventList periods, String kind) throws Exception {
        tap(periods.findViewById(R.id.fab_addNewEvent));
        tap(word(ShadowDialog.getLatestDialog().getWindow().getDecorView(), kind));
        return next(periods, ActivityAssignMeet.class);
    }

    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The emails of a Calendar event's attendees. */
    static List<String> attendees(JsonObject event) {
        List<String> emails = new ArrayList<>();
        for (JsonElement attendee : event.getAsJsonArray("attendees")) emails.add(attendee.getAsJsonObject().get("email").getAsString());
        return emails;
    }

    /** The listed period at that position, opened for a change (a long press). */
    static ActivityAssignMeet change(ActivityEventList periods, int position) throws Exception {
        row(periods.findViewById(R.id.recv_eventList), position).findViewById(R.id.container).performLongClick();
        return next(periods, ActivityAssignMeet.class);
    }

    /** Add students on the listed period at that position: the school's students (two), both picked. */
    static void inviteBoth(ActivityEventList periods, int position) throws Exception {
        row(periods.findViewById(R.id.recv_eventList), position).findViewById(R.id.img_meeting).performClick();
        ActivityAssignMeet invite = next(periods, ActivityAssignMeet.class);
        Intent picker = shadowOf(invite).getNextStartedActivityForResult().intent;
        assertEquals(ActivityDownloadStudentInstallationReport.class.getName(), picker.getComponent().getClassName());
        ActivityDownloadStudentInstallationReport school = Robolectric.buildActivity(ActivityDownloadStudentInstallationReport.class, picker).setup().get();
        RecyclerView pupils = school.findViewById(R.id.recycler_students);
        waitFor(() -> pupils.getAdapter() != null && pupils.getAdapter().getItemCount() == 2);
        ((CompoundButton) row(pupils, 0).findViewById(R.id.updateImei)).setChecked(true);
        ((CompoundButton) row(pupils, 1).findViewById(R.id.updateImei)).setChecked(true);
        school.findViewById(R.id.btn_submit).performClick();
        shadowOf(invite).receiveResult(picker, shadowOf(school).getResultCode(), shadowOf(school).getResultIntent());
        waitFor(invite::isFinishing);
    }

    /** The head creates a Google Meet period that he teaches, on the day, from start to end. */
    private ActivityAssignMeet newPeriod(ActivityEventList periods, String title, String start, String end) throws Exception {
        ActivityAssignMeet meet = choose(periods, "Google Meet");
        assertFalse(meet.findViewById(R.id.lay_zoomextrasetting).isShown());
        ((RadioButton) meet.findViewById(R.id.rdobtn_common)).setChecked(true);
        ((RadioButton) meet.findViewById(R.id.rdobtn_single)).setChecked(true);
        ((EditText) meet.findViewById(R.id.txt_lec_name)).setText(title);
        ((TextView) meet.findViewById(R.id.txt_teacher)).setText(HEAD);
        ((TextView) meet.findViewById(R.id.txt_lec_time)).setText(start);
        ((TextView) meet.findViewById(R.id.txt_endtime)).setText(end);
        meet.findViewById(R.id.btn_create).performClick();
        return meet;
    }

    /** The first period, Maths at 10:00: the host's permission screen and account chooser answer with the device's Google account. */
    private void firstPeriod(ActivityEventList periods) throws Exception {
        ActivityAssignMeet maths = newPeriod(periods, "Maths", "10:00:00", "10:45:00");
        shadowOf(app).grantPermissions(Manifest.permission.GET_ACCOUNTS);
        maths.onRequestPermissionsResult(1003, new String[]{Manifest.permission.GET_ACCOUNTS}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent chooser = shadowOf(maths).getNextStartedActivityForResult().intent;
        shadowOf(maths).receiveResult(chooser, Activity.RESULT_OK,
                new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, System.getProperty("google.account")));
        waitFor(maths::isFinishing);
        assertEquals("Created Successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aHeadsGoogleMeetPeriodsGetLinksInvitedStudentsANewTimeAndOneIsDeleted() throws Exception {
        String[] students = {"9831000002", "9831000003"};
        for (String student : students) profile(ofTheSchool(server, student), "S" + student, student + "@school.example");
        ActivityEventList periods = headsVirtualSchool(server);
        // The filter's word opens the class and subject choice and closes it again.
        tap(word(periods.getWindow().getDecorView(), "Show Filter"));
        assertTrue(periods.findViewById(R.id.spinner_class).isShown());
        tap(word(periods.getWindow().getDecorView(), "Hide Filter"));
        assertFalse(periods.findViewById(R.id.spinner_class).isShown());
        firstPeriod(periods);
        waitFor(newPeriod(periods, "Science", "12:00:00", "12:45:00")::isFinishing);
        periods.setEventsRecycler();
        RecyclerView list = periods.findViewById(R.id.recv_eventList);
        assertEquals(2, list.getAdapter().getItemCount());

        // Add students: the school's students, both picked.
        inviteBoth(periods, 0);

        // Maths moves to 11:00; Science is deleted.
        ActivityAssignMeet edit = change(periods, 0);
        ((TextView) edit.findViewById(R.id.txt_lec_time)).setText("11:00:00");
        ((TextView) edit.findViewById(R.id.txt_endtime)).setText("11:45:00");
        edit.findViewById(R.id.btn_create).performClick();
        waitFor(edit::isFinishing);
        ActivityAssignMeet delete = change(periods, 1);
        shadowOf(delete).clickMenuItem(R.id.action_file_delete);
        ReportDialogs.clickPositive(ShadowDialog.getLatestDialog());
        waitFor(delete::isFinishing);
        assertEquals("Deleted Successfully", ShadowToast.getTextOfLatestToast());

        // The app's server holds Maths at its new time, with its Calendar event and Meet link; the Calendar holds
        // that event alone, at the new time, with both students invited.
        assertEquals(1, server.rows("UploadEventCalenderNew6").size());
        assertEquals(1, server.rows("GoogleCalendarEvents").size());
        JsonObject period = server.rows("UploadEventCalenderNew6").get(0);
        JsonObject event = server.rows("GoogleCalendarEvents").get(0);
        assertEquals("Maths", period.get("Title").getAsString());
        assertEquals("11:00:00", period.get("StartTime").getAsString());
        assertEquals(event.get("id").getAsString(), period.get("EventId").getAsString());
        assertEquals(event.get("hangoutLink").getAsString(), period.get("Hangout_Meet_URL").getAsString());
        assertTrue(event.getAsJsonObject("start").get("dateTime").getAsString().contains("T11:00:00"));
        List<String> invited = new ArrayList<>();
        for (JsonObject student : server.rows("UploadStudentEventNew1")) {
            assertEquals(period.get("ServerId").getAsString(), student.get("EventID").getAsString());
            invited.add(student.get("MobileNo").getAsString());
        }
        assertEquals(Arrays.asList(students), invited);
        assertEquals(Arrays.asList(students[0] + "@school.example", students[1] + "@school.example"), attendees(event));
    }

    @Test
    public void aStudentJoinsThePeriodsMeetAndTheHeadsAttendanceReportListsThem() throws Exception {
        firstPeriod(headsVirtualSchool(server));
        String link = server.rows("GoogleCalendarEvents").get(0).get("hangoutLink").getAsString();

        // A student of the school opens the Virtual School from the home and taps the period.
        String student = "9831000004";
        FragmentHome home = ofTheSchool(server, student);
        home.findViewById(R.id.cardview_teacherFacilities).performClick();
        ActivityEventList periods = next(home, ActivityEventList.class);
        ((RadioButton) periods.findViewById(R.id.rdobtn_common)).setChecked(true);
        RecyclerView list = periods.findViewById(R.id.recv_eventList);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        row(list, 0).findViewById(R.id.container).performClick();
        Intent meet = shadowOf(periods).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, meet.getAction());
        assertEquals(link, meet.getDataString());
        waitFor(() -> !server.rows("UploadEventAttaindece").isEmpty());
        assertEquals(student, server.rows("UploadEventAttaindece").get(0).get("UserMobileNo").getAsString());

        // The head signs in again on his phone and opens the period's attendance report.
        ActivityEventList headsPeriods = headsVirtualSchool(server);
        shadowOf(headsPeriods).clickMenuItem(4);
        ActivityEventList report = next(headsPeriods, ActivityEventList.class);
        ((RadioButton) report.findViewById(R.id.rdobtn_common)).setChecked(true);
        RecyclerView reported = report.findViewById(R.id.recv_eventList);
        waitFor(() -> reported.getAdapter() != null && reported.getAdapter().getItemCount() == 1);
        row(reported, 0).findViewById(R.id.container).performClick();
        ActivityEventAttendanceReport attendance = next(report, ActivityEventAttendanceReport.class);
        TextView count = attendance.findViewById(R.id.textView13);
        waitFor(() -> count.getText().toString().equals("Student Count :1"));
    }
}
