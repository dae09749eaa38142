package ezee.abhinav.weltavio;

import static ezee.abhinav.weltavio.MobileLoginAndOtpTest.next;
import static ezee.abhinav.weltavio.MobileLoginAndOtpTest.waitFor;
import static ezee.abhinav.weltavio.VirtualSchoolMeetingsTest.attendees;
import static ezee.abhinav.weltavio.VirtualSchoolMeetingsTest.change;
import static ezee.abhinav.weltavio.VirtualSchoolMeetingsTest.headsVirtualSchool;
import static ezee.abhinav.weltavio.VirtualSchoolMeetingsTest.ofTheSchool;
import static ezee.abhinav.weltavio.VirtualSchoolMeetingsTest.profile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import ezee.abhinav.Interface.WebAppInterface;
import ezee.abhinav.Interface.WebAppInterfaceTeams;
import stubserver.StandInServer;

/**
 * A head's Virtual School periods on Zoom and Teams, from the sign-in: the sign-in pages are played through the
 * bridges the code registers; the meetings land on the Zoom and Graph stand-ins, the periods on the app's server.
 * Each period also gets the head's Google Calendar event (the Calendar stand-in of the Google Meet part).
 */
@RunWith(RobolectricTestRunner.class)
public class VirtualSchoolZoomTeamsTest {

    private static final String HEAD = "9831000001";
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0).useAsProxy();
        VirtualSchoolMeetingsTest.schoolAndBook(server);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.GET_ACCOUNTS);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The period's Calendar event: the account chooser (a host screen) answers with the device's Google account. */
    private static void chooseTheAccount(ActivityAssignMeet period) throws Exception {
        AtomicReference<Intent> chooser = new AtomicReference<>();
        waitFor(() -> {
            Intent started = shadowOf(period).getNextStartedActivity();
            if (started != null && String.valueOf(started.getComponent()).contains("ChooseTypeAndAccountActivity")) chooser.set(started);
            return chooser.get() != null;
        });
        shadowOf(period).receiveResult(chooser.get(), Activity.RESULT_OK,
                new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, System.getProperty("google.account")));
    }

    @Test
    public void aZoomPeriodKeepsItsMeetingAndCalendarEventThroughInvitesAndANewTimeUntilItIsDeleted() throws Exception {
        String[] students = {"9831000002", "9831000003"};
        for (String student : students) profile(ofTheSchool(server, student), "S" + student, student + "@school.example");
        ActivityEventList list = headsVirtualSchool(server);
        // Zoom's sign-in page answers through the bridge with its code; the app's server gives the token for it.
        ActivityAssignMeet zoom = newPeriod(list, "Zoom");
        createWithZoom(zoom);
        waitFor(() -> "Created Successfully".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject meeting = server.rows("api.zoom.us/v2/meetings").get(0);
        JsonObject event = server.rows("GoogleCalendarEvents").get(0);
        JsonObject period = server.rows("UploadEventCalenderNew6").get(0);
        assertEquals("Algebra", meeting.get("topic").getAsString());
        assertEquals(meeting.get("join_url"), period.get("Hangout_Meet_URL"));
        assertEquals(meeting.get("id").getAsString(), period.get("ZoomID").getAsString());
        assertEquals(event.get("id"), period.get("EventId"));

        // The school's students are invited: they are the attendees of the period's Calendar event.
        list.setEventsRecycler();
        VirtualSchoolMeetingsTest.inviteBoth(list, 0);
        assertEquals(Arrays.asList(students[0] + "@school.example", students[1] + "@school.example"), attendees(server.rows("GoogleCalendarEvents").get(0)));

        // The period starts later: the meeting and the period take the new time; the period keeps its Calendar event.
        ActivityAssignMeet later = change(list, 0);
        later.findViewById(R.id.txt_lec_time).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(10, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        later.findViewById(R.id.btn_create).performClick();
        waitFor(() -> shadowOf(later.webv).getJavascriptInterface("android") != null);
        ((WebAppInterface) shadowOf(later.webv).getJavascriptInterface("android")).showToast("zoom-code-2");
        waitFor(later::isFinishing);
        assertEquals("Updated Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.singletonList(meeting), server.rows("api.zoom.us/v2/meetings"));
        assertTrue(meeting.get("start_time").getAsString().endsWith("T10:30:00"));
        assertEquals(1, server.rows("UploadEventCalenderNew6").size());
        period = server.rows("UploadEventCalenderNew6").get(0);
        assertEquals("10:30:00", period.get("StartTime").getAsString());
        assertEquals(meeting.get("join_url"), period.get("Hangout_Meet_URL"));
        assertEquals(event.get("id"), period.get("EventId"));

        // The period is deleted: its meeting, its Calendar event and the period leave the stand-ins and the app's server.
        delete(list, "zoom-code-3");
        assertTrue(server.rows("api.zoom.us/v2/meetings").isEmpty());
        assertTrue(server.rows("GoogleCalendarEvents").isEmpty());
        assertTrue(server.rows("UploadEventCalenderNew6").isEmpty());
    }

    @Test
    public void aOneDayZoomPeriodsMeetingIsOnThePeriodsDate() throws Exception {
        ActivityAssignMeet zoom = newPeriod(headsVirtualSchool(server), "Zoom");
        // The period is held a week from today, picked as its date.
        LocalDate day = LocalDate.now().plusDays(7);
        zoom.findViewById(R.id.txt_event_stop).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        createWithZoom(zoom);
        waitFor(() -> "Created Successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(day.toString(), server.rows("UploadEventCalenderNew6").get(0).get("StartDate").getAsString());
        assertEquals(day.toString(), server.rows("api.zoom.us/v2/meetings").get(0).get("start_time").getAsString().substring(0, 10));
    }

    @Test
    public void aTeamsPeriodCarriesItsMeetingUntilItIsDeleted() throws Exception {
        ActivityEventList list = headsVirtualSchool(server);
        // Microsoft's sign-in page answers through its bridge; the meeting also gets the head's calendar event.
        ActivityAssignMeet teams = newPeriod(list, "Microsoft Teams");
        teams.findViewById(R.id.btn_create).performClick();
        ((WebAppInterfaceTeams) shadowOf(teams.webv).getJavascriptInterface("android")).showToast("teams-code-1");
        chooseTheAccount(teams);
        waitFor(() -> "Created Successfully".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject meeting = server.rows("graph.microsoft.com/v1.0/me/onlineMeetings").get(0);
        assertEquals("Geometry", meeting.get("subject").getAsString());
        assertEquals(meeting.get("joinWebUrl"), server.rows("UploadEventCalenderNew6").get(0).get("Hangout_Meet_URL"));

        // The period is deleted: its meeting and the period leave the stand-in and the app's server.
        delete(list, "teams-code-2");
        assertTrue(server.rows("graph.microsoft.com/v1.0/me/onlineMeetings").isEmpty());
        assertTrue(server.rows("UploadEventCalenderNew6").isEmpty());
    }

    @Test
    public void theHeadDeletesATeachersZoomPeriodAndItsMeetingGoesWithIt() throws Exception {
        teachersZoomPeriod("9831000005");
        JsonObject meeting = server.rows("api.zoom.us/v2/meetings").get(0);
        assertEquals(meeting.get("id").getAsString(), server.rows("UploadEventCalenderNew6").get(0).get("ZoomID").getAsString());

        // The head opens the teacher's period from the Virtual School on his phone and deletes it.
        ActivityAssignMeet gone = theHeadOpensThePeriod();
        shadowOf(gone).clickMenuItem(R.id.action_file_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf(gone.webv).getJavascriptInterface("android") != null);
        ((WebAppInterface) shadowOf(gone.webv).getJavascriptInterface("android")).showToast("zoom-code-2");
        chooseTheAccount(gone);
        waitFor(() -> "Deleted Successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.rows("api.zoom.us/v2/meetings").isEmpty());
        assertTrue(server.rows("UploadEventCalenderNew6").isEmpty());
    }

    @Test
    public void aTeachersZoomPeriodRetitledByTheHeadKeepsItsMeeting() throws Exception {
        teachersZoomPeriod("9831000005");
        String meeting = server.rows("api.zoom.us/v2/meetings").get(0).get("id").getAsString();

        // The head opens the teacher's period on his phone and saves it with a corrected title.
        ActivityAssignMeet retitled = theHeadOpensThePeriod();
        ((EditText) retitled.findViewById(R.id.txt_lec_name)).setText("Algebra I");
        retitled.findViewById(R.id.btn_create).performClick();
        waitFor(retitled::isFinishing);
        JsonObject period = server.rows("UploadEventCalenderNew6").get(0);
        assertEquals("Algebra I", period.get("Title").getAsString());
        assertEquals(meeting, period.get("ZoomID").getAsString());
    }

    /** Zoom's sign-in, with the user and password typed, answers through the bridge with its first code; the account is chosen. */
    private static void createWithZoom(ActivityAssignMeet zoom) throws Exception {
        ((EditText) zoom.findViewById(R.id.txt_userid)).setText("me");
        ((EditText) zoom.findViewById(R.id.txt_password)).setText("ab12");
        zoom.findViewById(R.id.btn_create).performClick();
        waitFor(() -> shadowOf(zoom.webv).getJavascriptInterface("android") != null);
        ((WebAppInterface) shadowOf(zoom.webv).getJavascriptInterface("android")).showToast("zoom-code-1");
        chooseTheAccount(zoom);
    }

    /** The head opens the one listed period from the Virtual School on his phone. */
    private ActivityAssignMeet theHeadOpensThePeriod() throws Exception {
        ActivityEventList list = headsVirtualSchool(server);
        RecyclerView rows = list.findViewById(R.id.recv_eventList);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        return change(list, 0);
    }

    /** A teacher the school names by number (Teacher2) makes their own one-day Zoom period from the Virtual School on their phone. */
    private void teachersZoomPeriod(String teacher) throws Exception {
        server.rows("UploadSchoolDataNew").get(0).addProperty("Teacher2", teacher);
        FragmentHome home = ofTheSchool(server, teacher);
        home.findViewById(R.id.cardview_teacherFacilities).performClick();
        ActivityAssignMeet zoom = VirtualSchoolMeetingsTest.choose(next(home, ActivityEventList.class), "Zoom");
        assertEquals(teacher, ((TextView) zoom.findViewById(R.id.txt_teacher)).getText().toString());
        ((EditText) zoom.findViewById(R.id.txt_lec_name)).setText("Algebra");
        ((RadioButton) zoom.findViewById(R.id.rdobtn_common)).setChecked(true);
        ((RadioButton) zoom.findViewById(R.id.rdobtn_single)).setChecked(true);
        createWithZoom(zoom);
        waitFor(zoom::isFinishing);
    }

    /** The listed period is deleted from its menu, its meeting's sign-in page answering through the bridge with the code. */
    private static void delete(ActivityEventList periods, String code) throws Exception {
        periods.setEventsRecycler();
        ActivityAssignMeet gone = change(periods, 0);
        shadowOf(gone).clickMenuItem(R.id.action_file_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf(gone.webv).getJavascriptInterface("android") != null);
        Object bridge = shadowOf(gone.webv).getJavascriptInterface("android");
        if (bridge instanceof WebAppInterface) ((WebAppInterface) bridge).showToast(code);
        else ((WebAppInterfaceTeams) bridge).showToast(code);
        waitFor(() -> "Deleted Successfully".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The add button's meeting kind, tapped on its word, then a common one-day period of the head's named by its kind. */
    private static ActivityAssignMeet newPeriod(ActivityEventList periods, String kind) throws Exception {
        ActivityAssignMeet period = VirtualSchoolMeetingsTest.choose(periods, kind);
        // Only a Zoom period asks for Zoom's settings.
        assertEquals(kind.equals("Zoom"), period.findViewById(R.id.lay_zoomextrasetting).isShown());
        ((EditText) period.findViewById(R.id.txt_lec_name)).setText(kind.equals("Zoom") ? "Algebra" : "Geometry");
        ((RadioButton) period.findViewById(R.id.rdobtn_common)).setChecked(true);
        ((RadioButton) period.findViewById(R.id.rdobtn_single)).setChecked(true);
        ((TextView) period.findViewById(R.id.txt_teacher)).setText(HEAD);
        return period;
    }
}
