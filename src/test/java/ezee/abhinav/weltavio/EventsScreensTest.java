package ezee.abhinav.weltavio;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.koushikdutta.ion.Ion;
import com.ts.testset.database.ParentRoleReportDb.ParentRoleReportlDatabaseControl;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ts.testset.database.DBAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import ezee.abhinav.AllBeans.Calendar_Events;
import ezee.abhinav.ParentRoleReportBean.InstituteDetailsBean;

import ezee.app.model.RegisterUser;
import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Events and meetings, attendance, staff and institute administration, driven from their screens. */
@RunWith(RobolectricTestRunner.class)
public class EventsScreensTest {
    static final String ME = "9000000001";
    static final String UDISE = "27250100101";

    private StandInServer server;
    private DBAdapter db;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0).useAsProxy();
        db = new DBAdapter(RuntimeEnvironment.getApplication());
        db.open();
        RegisterUser user = new RegisterUser();
        user.setUserMobileNo(ME);
        user.setRegisteras("2");
        user.setExamId("8805");
        user.setExamGroup("135");
        user.setUDSEcode(UDISE);
        db.insertRegistration(user);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void anEventForAnotherTeacherIsValidatedStoredAndUploaded() throws Exception {
        ActivityAssignMeet meet = Robolectric.buildActivity(ActivityAssignMeet.class).setup().get();
        // A teacher who is not the school's head sends an event for approval.
        assertEquals(meet.getString(R.string.send_for_approval), ((TextView) meet.findViewById(R.id.btn_aad)).getText().toString());
        ((RadioButton) meet.findViewById(R.id.rdobtn_common)).setChecked(true);
        ((RadioButton) meet.findViewById(R.id.rdobtn_single)).setChecked(true);
        ((TextView) meet.findViewById(R.id.txt_event_stop)).setText("21-12-2026");
        meet.findViewById(R.id.btn_create).performClick();
        assertEquals(meet.getString(R.string.str_enter_lect_name), ((EditText) meet.findViewById(R.id.txt_lec_name)).getError());
        assertTrue(server.rows("UploadEventCalenderNew6").isEmpty());

        // An event for another teacher needs no Google account: it is stored and uploaded.
        ((EditText) meet.findViewById(R.id.txt_lec_name)).setText("Maths revision");
        ((TextView) meet.findViewById(R.id.txt_teacher)).setText("9000000002");
        meet.findViewById(R.id.btn_create).performClick();
        waitFor(meet::isFinishing);
        assertEquals("Created Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("Maths revision", server.rows("UploadEventCalenderNew6").get(0).get("Title").getAsString());
        assertEquals("9000000002", server.rows("UploadEventCalenderNew6").get(0).get("TeacherMob_No").getAsString());
        assertTrue(db.getUnCalenderEvent().isEmpty());
    }

    @Test
    public void aStaffMemberIsCheckedAddedUploadedAndListed() throws Exception {
        ActivityAddStaffMember add = Robolectric.buildActivity(ActivityAddStaffMember.class).setup().get();
        ((EditText) add.findViewById(R.id.edit_mobileno)).setText("9000000005");
        add.findViewById(R.id.btn_submit).performClick();
        assertEquals("Enter First Name", ShadowToast.getTextOfLatestToast());

        ((EditText) add.findViewById(R.id.edit_firstname)).setText("Ravi");
        ((EditText) add.findViewById(R.id.edit_lastname)).setText("Kale");
        ((EditText) add.findViewById(R.id.edit_address)).setText("Pune");
        ((Spinner) ((ViewGroup) add.findViewById(R.id.layout_selectrole)).getChildAt(0)).setSelection(3);
        ((Spinner) ((ViewGroup) add.findViewById(R.id.layout_selectstatus)).getChildAt(0)).setSelection(1);
        add.findViewById(R.id.btn_submit).performClick();
        assertEquals("Insert Successfully ", ShadowToast.getTextOfLatestToast());
        waitFor(() -> !server.rows("UploadStaffMemberNew").isEmpty());
        assertEquals("Ravi", server.rows("UploadStaffMemberNew").get(0).get("FirstName").getAsString());

        ActivityStaffMemberReport report = Robolectric.buildActivity(ActivityStaffMemberReport.class).setup().get();
        RecyclerView list = report.findViewById(R.id.recv_displaymemberdetails);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void anAdminStaffMemberIsStoredWithRoleId10() throws Exception {
        ActivityAddStaffMember add = Robolectric.buildActivity(ActivityAddStaffMember.class).setup().get();
        ((EditText) add.findViewById(R.id.edit_mobileno)).setText("9000000006");
        ((EditText) add.findViewById(R.id.edit_firstname)).setText("Asha");
        ((EditText) add.findViewById(R.id.edit_lastname)).setText("Joshi");
        ((EditText) add.findViewById(R.id.edit_address)).setText("Pune");
        ((Spinner) ((ViewGroup) add.findViewById(R.id.layout_selectrole)).getChildAt(0)).setSelection(1);
        ((Spinner) ((ViewGroup) add.findViewById(R.id.layout_selectstatus)).getChildAt(0)).setSelection(1);
        add.findViewById(R.id.btn_submit).performClick();
        assertEquals("Insert Successfully ", ShadowToast.getTextOfLatestToast());
        assertEquals(10, db.getStaffMemberIdWise("9000000006", 1).getROLEID());
    }

    @Test
    public void aHeadPicksANewStaffMembersJoiningAndRelievingDatesOnTheirCards() throws Exception {
        VirtualSchoolMeetingsTest.schoolAndBook(server);
        ActivityHmTeacherFacilities hub = MobileLoginAndOtpTest.headsHub(VirtualSchoolMeetingsTest.ofTheSchool(server, VirtualSchoolMeetingsTest.HEAD));
        hub.findViewById(R.id.cardview_staff_members).performClick();
        ActivityStaffMemberReport staff = MobileLoginAndOtpTest.next(hub, ActivityStaffMemberReport.class);
        MobileLoginAndOtpTest.tap(staff.findViewById(R.id.fab_membersDetails));
        ActivityAddStaffMember add = MobileLoginAndOtpTest.next(staff, ActivityAddStaffMember.class);
        View window = add.getWindow().getDecorView();
        String[] cards = {"Joining date", "Relieving date"};
        int[] dates = {R.id.txtv_joiningdate, R.id.txtv_releavingdate};
        for (int i = 0; i < cards.length; i++) {
            // The form scrolls: the card is brought into view, then its word is tapped and its date picked.
            View card = VirtualSchoolMeetingsTest.word(window, cards[i]);
            card.requestRectangleOnScreen(new android.graphics.Rect(0, 0, card.getWidth(), card.getHeight()), true);
            MobileLoginAndOtpTest.tap(card);
            android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
            assertTrue(picker.isShowing());
            java.util.Calendar next = java.util.Calendar.getInstance();
            next.add(java.util.Calendar.DATE, 1 + i);
            picker.updateDate(next.get(java.util.Calendar.YEAR), next.get(java.util.Calendar.MONTH), next.get(java.util.Calendar.DAY_OF_MONTH));
            picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(new java.text.SimpleDateFormat("dd-MM-yyyy", java.util.Locale.getDefault()).format(next.getTime()),
                    ((TextView) add.findViewById(dates[i])).getText().toString());
        }
    }

    @Test
    public void aHeadTapsAStaffMembersNameOnTheStaffListAndGetsTheirFormToEdit() throws Exception {
        VirtualSchoolMeetingsTest.schoolAndBook(server);
        String[][] members = {{"9000000012", "Ravi"}, {"9000000013", "Anu"}, {"9000000014", "Meera"}};
        for (String[] member : members) {
            JsonObject row = new JsonObject();
            row.addProperty("UDISECode", UDISE);
            row.addProperty("MobileNo", member[0]);
            row.addProperty("FirstName", member[1]);
            row.addProperty("LastName", "Kale");
            server.rows("UploadStaffMemberNew").add(row);
        }
        ActivityHmTeacherFacilities hub = MobileLoginAndOtpTest.headsHub(VirtualSchoolMeetingsTest.ofTheSchool(server, VirtualSchoolMeetingsTest.HEAD));
        hub.findViewById(R.id.cardview_staff_members).performClick();
        ActivityStaffMemberReport staff = MobileLoginAndOtpTest.next(hub, ActivityStaffMemberReport.class);
        RecyclerView list = staff.findViewById(R.id.recv_displaymemberdetails);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // The list takes the room above the add button: the last member is scrolled into view and their name tapped.
        list.scrollToPosition(2);
        shadowOf(Looper.getMainLooper()).idle();
        View name = list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.txtv_name);
        assertEquals("Meera Kale", ((TextView) name).getText().toString());
        MobileLoginAndOtpTest.tap(name);
        Intent edit = shadowOf(staff).getNextStartedActivity();
        assertEquals(ActivityAddStaffMember.class.getName(), edit.getComponent().getClassName());
        assertTrue(edit.getBooleanExtra("edit_flag", false));
        ActivityAddStaffMember form = Robolectric.buildActivity(ActivityAddStaffMember.class, edit).setup().get();
        assertEquals("Meera", ((EditText) form.findViewById(R.id.edit_firstname)).getText().toString());
        assertEquals("9000000014", ((EditText) form.findViewById(R.id.edit_mobileno)).getText().toString());
    }

    @Test
    public void aHeadRefreshesTheirRowOnTheStaffEventReportAndEachOfTheirPeriodsShowsUnderIt() throws Exception {
        VirtualSchoolMeetingsTest.schoolAndBook(server);
        String[] subjects = {"Maths", "Science", "English"};
        for (int i = 0; i < subjects.length; i++) {
            JsonObject row = new JsonObject();
            for (String[] kv : new String[][]{{"UdiseCode", UDISE}, {"ClassId", "14"}, {"Section", "A"}, {"Title", subjects[i]},
                    {"SubjectName", subjects[i]}, {"StartTime", (10 + i) + ":00:00"}, {"EndTime", (10 + i) + ":45:00"},
                    {"TeacherName", "Asha"}, {"TeacherMob_No", VirtualSchoolMeetingsTest.HEAD}}) {
                row.addProperty(kv[0], kv[1]);
            }
            server.rows("UploadEventCalenderNew6").add(row);
        }
        ActivityHmTeacherFacilities hub = MobileLoginAndOtpTest.headsHub(VirtualSchoolMeetingsTest.ofTheSchool(server, VirtualSchoolMeetingsTest.HEAD));
        hub.findViewById(R.id.cardview_staff_event_report).performClick();
        ActivityStaffEventReport report = MobileLoginAndOtpTest.next(hub, ActivityStaffEventReport.class);
        RecyclerView staff = report.findViewById(R.id.rec_teacher);
        waitFor(() -> staff.getAdapter() != null && staff.getAdapter().getItemCount() > 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The head's own row comes first; a finger on its refresh image downloads the head's periods.
        MobileLoginAndOtpTest.tap(staff.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_refresh));
        // The list is bound again with the download: the head's row is looked up anew.
        waitFor(() -> {
            RecyclerView.ViewHolder row = staff.findViewHolderForAdapterPosition(0);
            RecyclerView held = row == null ? null : row.itemView.findViewById(R.id.eventRecycler);
            return held != null && held.getAdapter() != null && held.getAdapter().getItemCount() == 3;
        });
        View headsRow = staff.findViewHolderForAdapterPosition(0).itemView;
        RecyclerView periods = headsRow.findViewById(R.id.eventRecycler);
        assertEquals("Asha " + VirtualSchoolMeetingsTest.HEAD, ((TextView) headsRow.findViewById(R.id.txt_staffNm)).getText().toString());
        // The periods stand one under another in the row, and the staff list scrolls down to the last of them.
        staff.scrollBy(0, headsRow.getHeight());
        shadowOf(Looper.getMainLooper()).idle();
        View last = periods.findViewHolderForAdapterPosition(2).itemView;
        android.graphics.Rect shown = new android.graphics.Rect();
        assertTrue(last.getGlobalVisibleRect(shown));
        assertEquals(last.getHeight(), shown.height());
        assertEquals("English", ((TextView) last.findViewById(R.id.txt_subject)).getText().toString());
    }

    @Test
    public void aNewAdminMustBeAnotherConfirmedNumberAndTakesOverWithTheOldHeadsOtp() throws Exception {
        ParentRoleReportlDatabaseControl pDb = new ParentRoleReportlDatabaseControl(RuntimeEnvironment.getApplication());
        InstituteDetailsBean school = new InstituteDetailsBean();
        school.setUdise_code(UDISE);
        school.setCreatedByMob(ME);
        school.setInstName("Zilla Parishad School");
        pDb.insetInstituteDetails(school, "2");
        JsonObject newHead = new JsonObject();
        newHead.addProperty("AppMobileNo", "9000000007");
        server.rows("Registration").add(newHead);
        // The new head registered by OTP, then saved a profile with a name
        JsonObject profile = new JsonObject();
        profile.addProperty("CreatedBy", "9000000007");
        profile.addProperty("FirstName", "Ravi");
        profile.addProperty("LastName", "Kale");
        server.rows("UploadRegProfileNew1").add(profile);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VerifyNewAdminActivity.class).putExtra("udise_code", UDISE);
        VerifyNewAdminActivity verify = Robolectric.buildActivity(VerifyNewAdminActivity.class, intent).setup().get();
        EditText newAdmin = verify.findViewById(R.id.edit_newAdminMob);
        EditText confirm = verify.findViewById(R.id.edit_confirmMob);
        newAdmin.setText(ME);
        confirm.setText(ME);
        verify.findViewById(R.id.txtv_checkAvailability).performClick();
        assertEquals(verify.getString(R.string.unable_to_add_own_number), newAdmin.getError());
        newAdmin.setText("9000000007");
        confirm.setText("9000000008");
        verify.findViewById(R.id.txtv_checkAvailability).performClick();
        assertEquals(verify.getString(R.string.number_must_be_same), confirm.getError());

        confirm.setText("9000000007");
        verify.findViewById(R.id.txtv_checkAvailability).performClick();
        android.app.Dialog valid = ReportDialogs.dialogTitled("User is valid ");
        assertTrue(ReportDialogs.message(valid).startsWith("9000000007 Ravi Kale"));
        ReportDialogs.clickPositive(valid);
        waitFor(() -> verify.findViewById(R.id.layout_verifyOTP).getVisibility() == View.VISIBLE);
        // The old head reads the OTP the server sent him.
        String otp = server.otpOf(ME);
        EditText otpField = verify.findViewById(R.id.edit_otp);
        verify.findViewById(R.id.txtv_verifyOTP).performClick();
        assertEquals(verify.getString(R.string.can_not_empty), otpField.getError());
        otpField.setText(otp.equals("0000") ? "1111" : "0000");
        verify.findViewById(R.id.txtv_verifyOTP).performClick();
        ReportDialogs.clickPositive(ReportDialogs.dialogTitled(verify.getString(R.string.verify_otp)));
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(verify.isFinishing());
        assertEquals(ME, pDb.getInstituteHead(UDISE, "2"));
        otpField.setText(otp);
        verify.findViewById(R.id.txtv_verifyOTP).performClick();
        ReportDialogs.clickPositive(ReportDialogs.dialogTitled(verify.getString(R.string.verify_otp)));
        waitFor(verify::isFinishing);
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(verify).getResultCode());
        assertEquals("9000000007", pDb.getInstituteHead(UDISE, "2"));
    }

    @Test
    public void instituteDetailsAreEditedAndShown() throws Exception {
        ParentRoleReportlDatabaseControl pDb = new ParentRoleReportlDatabaseControl(RuntimeEnvironment.getApplication());
        InstituteDetailsBean school = new InstituteDetailsBean();
        school.setUdise_code(UDISE);
        school.setCreatedByMob(ME);
        school.setInstName("Old School");
        pDb.insetInstituteDetails(school, "2");
        pDb.closeGeneralDatabase();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityEditInstituteDetails.class).putExtra("udise_code", UDISE);
        ActivityEditInstituteDetails edit = Robolectric.buildActivity(ActivityEditInstituteDetails.class, intent).setup().get();
        EditText name = edit.findViewById(R.id.edit_ofc_name);
        assertEquals("Old School", name.getText().toString());
        name.setText("");
        edit.findViewById(R.id.btn_submit).performClick();
        assertEquals(edit.getString(R.string.can_not_empty), name.getError());
        assertFalse(edit.isFinishing());
        name.setText("Zilla Parishad School");
        edit.findViewById(R.id.btn_submit).performClick();
        waitFor(edit::isFinishing);
        assertEquals("Zilla Parishad School", pDb.getInstituteDetails(UDISE, "2").getInstName());
        assertEquals("Zilla Parishad School", server.rows("UploadSchoolDataNew").get(0).get("SchoolName").getAsString());
    }

    @Test
    public void aStudentsFeedbackOnAnEventIsUploaded() throws Exception {
        Calendar_Events event = new Calendar_Events();
        event.setServer_id("41");
        event.setTitle("Maths revision");
        event.setTxt_teacher("9000000002");
        event.setTeacher_name("Anu");
        db.insertCaledar_Events(Collections.singletonList(event), 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityFeedBackStudent.class).putExtra("event_id", "41");
        ActivityFeedBackStudent feedback = Robolectric.buildActivity(ActivityFeedBackStudent.class, intent).setup().get();
        assertEquals("Event :Maths revision", ((TextView) feedback.findViewById(R.id.txt_event)).getText().toString());
        ((EditText) feedback.findViewById(R.id.feedbackEditText)).setText("Clear and useful");
        feedback.findViewById(R.id.feedbackbutton).performClick();
        waitFor(feedback::isFinishing);
        assertEquals("Feedback Submitted", ShadowToast.getTextOfLatestToast());
        JsonObject row = server.rows("UploadTeacherFeedback").get(0);
        assertEquals("41", row.get("EventId").getAsString());
        assertEquals("Clear and useful", row.get("Feedback").getAsString());

        // With the server out of reach the screen stays open to send it again.
        server.stop();
        ActivityFeedBackStudent again = Robolectric.buildActivity(ActivityFeedBackStudent.class, intent).setup().get();
        again.findViewById(R.id.feedbackbutton).performClick();
        waitFor(() -> "Failed to Upload".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
    }

    @Test
    public void studentsPickedFromTheInstallationReportAreAssignedToTheEvent() throws Exception {
        Calendar_Events event = new Calendar_Events();
        event.setServer_id("41");
        event.setEvent_id("google-event-41");
        event.setTitle("Maths revision");
        event.setTxt_teacher("9000000002");
        db.insertCaledar_Events(Collections.singletonList(event), 1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.GET_ACCOUNTS);
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(new Account("hm@school.example", "com.google"));
        RuntimeEnvironment.getApplication().getSharedPreferences("ActivityAssignMeet", 0).edit().putString("accountName", "hm@school.example").commit();
        for (String[] s : new String[][]{{"9100000001", "Asha"}, {"9100000002", "Vijay"}}) {
            JsonObject student = new JsonObject();
            student.addProperty("UdiseCode", UDISE);
            student.addProperty("RoleType", "3");
            student.addProperty("mobileNo", s[0]);
            student.addProperty("firstName", s[1]);
            student.addProperty("lastName", "P");
            student.addProperty("eMailId", s[1].toLowerCase() + "@school.example");
            server.rows("DownloadWeltaVioRegistrationDetails").add(student);
        }
        // The event's screen opened with an event asks for its students (request code 7).
        Intent toEvent = new Intent(RuntimeEnvironment.getApplication(), ActivityAssignMeet.class).putExtra("event_id", "41");
        ActivityAssignMeet meet = Robolectric.buildActivity(ActivityAssignMeet.class, toEvent).setup().get();
        Intent intent = shadowOf(meet).getNextStartedActivityForResult().intent;
        assertEquals("1", intent.getStringExtra("type"));
        ActivityDownloadStudentInstallationReport report = Robolectric.buildActivity(ActivityDownloadStudentInstallationReport.class, intent).setup().get();
        RecyclerView list = report.findViewById(R.id.recycler_students);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        ((CompoundButton) list.getChildAt(1).findViewById(R.id.updateImei)).setChecked(true);
        report.findViewById(R.id.btn_submit).performClick();
        assertEquals(2, shadowOf(report).getResultCode());
        Intent result = shadowOf(report).getResultIntent();
        assertEquals(Collections.singletonList("9100000002"), result.getStringArrayListExtra("student_data_mobile"));
        assertEquals(Collections.singletonList("vijay@school.example"), result.getStringArrayListExtra("student_data_email"));

        // The event is not on the device account's Calendar: the picked students are still kept and uploaded for the event.
        shadowOf(meet).receiveResult(intent, 2, result);
        waitFor(meet::isFinishing);
        assertEquals("Updated Successfully", ShadowToast.getTextOfLatestToast());
        JsonObject assigned = server.rows("UploadStudentEventNew1").get(0);
        assertEquals("41", assigned.get("EventID").getAsString());
        assertEquals("9100000002", assigned.get("MobileNo").getAsString());
        assertTrue(db.getUnstudentAssignEvents().isEmpty());

        // Picking nobody closes the event's screen.
        ActivityAssignMeet again = Robolectric.buildActivity(ActivityAssignMeet.class, toEvent).setup().get();
        shadowOf(again).receiveResult(shadowOf(again).getNextStartedActivityForResult().intent, 2,
                new Intent().putStringArrayListExtra("student_data_email", new ArrayList<>()));
        assertTrue(again.isFinishing());
    }

    @Test
    public void theStudentsAssignedToAClassAreListedAndThePickedOnesReturned() throws Exception {
        JsonObject student = new JsonObject();
        for (String[] kv : new String[][]{{"HM_Number", ME}, {"Teacher_Number", "9000000002"}, {"Batch", "1"}, {"ClassID", "5"},
                {"MobileNo", "9100000002"}, {"FirstName", "Vijay"}, {"LastName", "P"}}) {
            student.addProperty(kv[0], kv[1]);
        }
        server.rows("UploadStudentEventNew1").add(student);
        Ion.getDefault(RuntimeEnvironment.getApplication()).configure().proxy("127.0.0.1", server.port());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivitySelectStudents.class)
                .putExtra(ActivitySelectStudents.BATCH_ID, "1").putExtra(ActivitySelectStudents.CLASS_ID, "5")
                .putExtra(ActivitySelectStudents.IH_MN, ME).putExtra(ActivitySelectStudents.FACULTY_MN, "9000000002");
        ActivitySelectStudents pick = Robolectric.buildActivity(ActivitySelectStudents.class, intent).setup().get();
        RecyclerView list = pick.findViewById(R.id.recyclerview_students);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        ((CompoundButton) list.getChildAt(0).findViewById(R.id.chbox_select)).setChecked(true);
        pick.onOptionsItemSelected(new RoboMenuItem(R.id.action_Save));
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(pick).getResultCode());
        assertEquals(ME + ",9100000002", shadowOf(pick).getResultIntent().getStringExtra("student_numbers"));

        // Another class's students cannot be downloaded with the server out of reach.
        server.stop();
        intent.putExtra(ActivitySelectStudents.CLASS_ID, "6");
        Robolectric.buildActivity(ActivitySelectStudents.class, intent).setup();
        waitFor(() -> "Downloading Failed".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theYearlyPlanIsDownloadedOnceAndListed() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        JsonObject plan = new JsonObject();
        for (String[] kv : new String[][]{{"Chapter", "Fractions"}, {"Topic", "Adding fractions"}, {"Year", "2026"}, {"Medium", "English"},
                {"Class", "5"}, {"Subject", "Maths"}, {"Date", "2026-12-21"}, {"ServerId", "1"}}) {
            plan.addProperty(kv[0], kv[1]);
        }
        server.rows("DownloadGetYearplanNew").add(plan);
        // Ion reads no proxy property; it is pointed at the stand-in as the others are.
        Ion.getDefault(RuntimeEnvironment.getApplication()).configure().proxy("127.0.0.1", server.port());
        ActivityYearlyPlan yearly = Robolectric.buildActivity(ActivityYearlyPlan.class).setup().get();
        ListView list = yearly.findViewById(R.id.listviewPlan);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        assertTrue(db.getCheckRecordAvailable());
    }

    @Test
    public void theAttendanceOfAnEventIsCountedAndAnEventWithoutAttendanceSaysSo() throws Exception {
        for (String name : new String[]{"Asha P", "Vijay P"}) {
            JsonObject attended = new JsonObject();
            attended.addProperty("EventId", "41");
            attended.addProperty("UserName", name);
            attended.addProperty("StartTime", "2026-12-21 10:00:00 AM");
            server.rows("UploadEventAttaindece").add(attended);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityEventAttendanceReport.class)
                .putExtra("event_id", "41").putExtra("event_name", "Maths revision");
        ActivityEventAttendanceReport report = Robolectric.buildActivity(ActivityEventAttendanceReport.class, intent).setup().get();
        TextView count = report.findViewById(R.id.textView13);
        waitFor(() -> count.getText().toString().equals("Student Count :2"));
        // The list takes the room above the count, so the chart of invited and attended students shows whole on the window.
        View chart = report.findViewById(R.id.report);
        android.graphics.Rect shown = new android.graphics.Rect();
        assertTrue(chart.getGlobalVisibleRect(shown));
        assertEquals(chart.getHeight(), shown.height());

        intent.putExtra("event_id", "42");
        Robolectric.buildActivity(ActivityEventAttendanceReport.class, intent).setup();
        waitFor(() -> "No Events available".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void joiningAnEventsMeetingFromTheListMarksTheStudentsAttendance() throws Exception {
        Calendar_Events event = new Calendar_Events();
        event.setServer_id("41");
        event.setTitle("Maths revision");
        event.setUdise_code(UDISE);
        event.setEvent_type("1");
        event.setIs_approve("1");
        event.setTxt_teacher("9000000002");
        event.setHangout_meet_url("https://meet.example/abc-defg-hij");
        event.setStart_date("2026-01-01");
        event.setEnd_date("2026-12-31");
        db.insertCaledar_Events(Collections.singletonList(event), 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityEventList.class).putExtra("udise_code", UDISE);
        ActivityEventList events = Robolectric.buildActivity(ActivityEventList.class, intent).setup().get();
        ((RadioButton) events.findViewById(R.id.rdobtn_common)).setChecked(true);
        RecyclerView list = events.findViewById(R.id.recv_eventList);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        list.getChildAt(0).findViewById(R.id.container).performClick();
        assertEquals("https://meet.example/abc-defg-hij", shadowOf(events).getNextStartedActivity().getDataString());
        waitFor(() -> !server.rows("UploadEventAttaindece").isEmpty());
        JsonObject attended = server.rows("UploadEventAttaindece").get(0);
        assertEquals("41", attended.get("EventId").getAsString());
        assertEquals(ME, attended.get("UserMobileNo").getAsString());
    }

    @Test
    public void aCourseEventRemovedOnTheServerLeavesTheListOnTheNextDownload() throws Exception {
        for (String id : new String[]{"51", "52"}) {
            JsonObject row = new JsonObject();
            row.addProperty("ServerId", id);
            row.addProperty("CourseId", "7");
            row.addProperty("Title", "Lecture " + id);
            row.addProperty("StartDate", "2000-01-01");
            row.addProperty("EndDate", "2099-12-31");
            server.rows("UploadEventCalenderNew6").add(row);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityEventList.class).putExtra("course_id", "7");
        ActivityEventList events = Robolectric.buildActivity(ActivityEventList.class, intent).setup().get();
        RecyclerView list = events.findViewById(R.id.recv_eventList);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        server.rows("UploadEventCalenderNew6").remove(1);
        events.onOptionsItemSelected(new RoboMenuItem(R.id.action_download));
        waitFor(() -> list.getAdapter().getItemCount() == 1);
    }

    private void schoolOnServer(String head) {
        schoolOnServer(server, head);
    }

    static void schoolOnServer(StandInServer server, String head) {
        JsonObject school = new JsonObject();
        school.addProperty("Sch_UdiseCode", UDISE);
        school.addProperty("SchoolName", "Zilla Parishad School");
        school.addProperty("HMName", "Asha Patil");
        school.addProperty("Sch_Address", "Pune");
        school.addProperty("CreatedBy", head);
        school.addProperty("MobileNo", head);
        for (String key : new String[]{"District", "State", "Taluka", "ShortSchoolName", "Supervisor_1", "Supervisor_2", "imageString"}) {
            school.addProperty(key, "0");
        }
        for (int i = 2; i <= 10; i++) {
            school.addProperty("Teacher" + i, "");
        }
        school.addProperty("Teacher1", "Anu Kale");
        server.rows("UploadSchoolDataNew").add(school);
    }

    @Test
    public void theHeadsSchoolIsFoundOnTheServerAndShown() throws Exception {
        schoolOnServer(ME);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityInstituteDetails.class).putExtra("udise_code", UDISE);
        Robolectric.buildActivity(ActivityInstituteDetails.class, intent).setup();
        // The head is told the school found is already theirs; it is kept and shown from then on.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ActivityInstituteDetails again = Robolectric.buildActivity(ActivityInstituteDetails.class).setup().get();
        assertEquals("Zilla Parishad School", ((TextView) again.findViewById(R.id.txtv_ofc_name)).getText().toString());
        assertEquals("Asha Patil", ((TextView) again.findViewById(R.id.txtv_hm_name)).getText().toString());
        ViewGroup teachers = again.findViewById(R.id.parentview);
        assertEquals(1, teachers.getChildCount());
        assertEquals("Anu Kale", ((TextView) teachers.getChildAt(0).findViewById(R.id.txtv_teacher)).getText().toString());
    }

    @Test
    public void anOwnInstituteIsSearchedByItsUdiseCodeAndAnUnknownCodeIsReported() throws Exception {
        schoolOnServer("9000000009");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityInstituteDetails.class)
                .putExtra("udise_code", UDISE).putExtra("type", "own_institute");
        ActivityInstituteDetails details = Robolectric.buildActivity(ActivityInstituteDetails.class, intent).setup().get();
        TextView name = details.findViewById(R.id.txtv_ofc_name);
        waitFor(() -> name.getText().toString().equals("Zilla Parishad School"));
        assertEquals("9000000009", ((TextView) details.findViewById(R.id.txtv_ofc_mobile)).getText().toString());

        intent.putExtra("udise_code", "27250100999");
        Robolectric.buildActivity(ActivityInstituteDetails.class, intent).setup();
        waitFor(() -> ShadowAlertDialog.getLatestDialog() != null && ShadowAlertDialog.getLatestDialog().isShowing());
        assertEquals("School Udise code not available", shadowOf((android.app.AlertDialog) ShadowAlertDialog.getLatestDialog()).getTitle().toString());
    }

    @Test
    public void aTeachersPeriodsAreDownloadedForTheTeacherWiseReport() throws Exception {
        JsonObject event = new JsonObject();
        event.addProperty("UdiseCode", UDISE);
        event.addProperty("TeacherMob_No", "9000000002");
        event.addProperty("Title", "Science");
        event.addProperty("StartTime", "10:00:00");
        event.addProperty("EndTime", "10:45:00");
        server.rows("UploadEventCalenderNew6").add(event);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityTeacherWiseEventDOwnload.class)
                .putExtra("udise_code", UDISE).putExtra("primary_mobile", "9000000002");
        ActivityTeacherWiseEventDOwnload report = Robolectric.buildActivity(ActivityTeacherWiseEventDOwnload.class, intent).setup().get();
        report.onOptionsItemSelected(new RoboMenuItem(R.id.menu_download));
        RecyclerView list = report.findViewById(R.id.recycler_teacherwisereport);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);

        Intent otherSchool = new Intent(intent).putExtra("udise_code", "27250100999");
        ActivityTeacherWiseEventDOwnload none = Robolectric.buildActivity(ActivityTeacherWiseEventDOwnload.class, otherSchool).setup().get();
        none.onOptionsItemSelected(new RoboMenuItem(R.id.menu_download));
        waitFor(() -> "No Events available".equals(ShadowToast.getTextOfLatestToast()));
    }
}
