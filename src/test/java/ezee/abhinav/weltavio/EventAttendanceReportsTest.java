package ezee.abhinav.weltavio;

import android.Manifest;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.google.gson.JsonObject;
import com.koushikdutta.ion.Ion;
import com.ts.testset.database.DBAdapter;
import com.ts.testset.database.ParentRoleReportDb.ParentRoleReportlDatabaseControl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

import ezee.abhinav.General.DateUtils;
import ezee.abhinav.ParentRoleReportBean.InstituteDetailsBean;
import ezee.app.model.RegisterUser;
import stubserver.StandInServer;

import static ezee.abhinav.weltavio.EventsScreensTest.ME;
import static ezee.abhinav.weltavio.EventsScreensTest.UDISE;
import static ezee.abhinav.weltavio.EventsScreensTest.waitFor;
import static ezee.abhinav.weltavio.MobileLoginAndOtpTest.next;
import static ezee.abhinav.weltavio.MobileLoginAndOtpTest.tap;
import static ezee.abhinav.weltavio.VirtualSchoolMeetingsTest.word;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The subject-wise and school-wise attendance (event period) reports. */
@RunWith(RobolectricTestRunner.class)
public class EventAttendanceReportsTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0).useAsProxy();
        DBAdapter db = new DBAdapter(RuntimeEnvironment.getApplication());
        db.open();
        RegisterUser user = new RegisterUser();
        user.setUserMobileNo(ME);
        user.setRegisteras("1");
        user.setExamId("8805");
        user.setExamGroup("135");
        user.setUDSEcode(UDISE);
        db.insertRegistration(user);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theEventReportsRowsOpenEachPeriodReport() throws Exception {
        // A period of the school, as its teacher uploaded it.
        JsonObject period = new JsonObject();
        period.addProperty("UdiseCode", UDISE);
        server.rows("UploadEventCalenderNew6").add(period);
        Ion.getDefault(RuntimeEnvironment.getApplication()).configure().proxy("127.0.0.1", server.port());
        ActivityEventReport report = Robolectric.buildActivity(ActivityEventReport.class).setup().get();
        RecyclerView list = report.findViewById(R.id.rec_count);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5);
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        list.getChildAt(2).findViewById(R.id.container).performClick();
        assertEquals(ActivitySubjectWiseEventReport.class.getName(), shadowOf(report).getNextStartedActivity().getComponent().getClassName());
        list.getChildAt(3).findViewById(R.id.container).performClick();
        assertEquals(ActivityDayWisePeriods.class.getName(), shadowOf(report).getNextStartedActivity().getComponent().getClassName());
        list.getChildAt(4).findViewById(R.id.container).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ask.findViewById(R.id.edit_txt_mobilenumber)).setText("9000000002");
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent teacherWise = shadowOf(report).getNextStartedActivity();
        assertEquals(ActivityTeacherWiseEventDOwnload.class.getName(), teacherWise.getComponent().getClassName());
        assertEquals("9000000002", teacherWise.getStringExtra("primary_mobile"));

        // Another school without events is told so.
        Robolectric.buildActivity(ActivityEventReport.class, new Intent().putExtra("udise_code", "27250100999")).setup();
        waitFor(() -> "no data".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aHeadsMeetPeriodsOfAClassShowOnTheSubjectWiseReportAndThoseOfTheDayOnTheDayWiseReport() throws Exception {
        VirtualSchoolMeetingsTest.schoolAndBook(server);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.GET_ACCOUNTS);
        ActivityEventList periods = VirtualSchoolMeetingsTest.headsVirtualSchool(server);
        // Four periods of the 10th standard, section A, from today to a week on: Maths today and tomorrow, Science tomorrow,
        // English today, Hindi tomorrow.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        int tomorrow = (today + 1) % 7;
        classPeriod(periods, "Maths", today, tomorrow);
        classPeriod(periods, "Science", tomorrow);
        classPeriod(periods, "English", today);
        classPeriod(periods, "Hindi", tomorrow);

        Ion.getDefault(RuntimeEnvironment.getApplication()).configure().proxy("127.0.0.1", server.port());
        shadowOf(periods).clickMenuItem(3);
        ActivityEventReport eventReport = next(periods, ActivityEventReport.class);
        RecyclerView reports = eventReport.findViewById(R.id.rec_count);
        waitFor(() -> reports.getAdapter() != null && reports.getAdapter().getItemCount() == 5);
        tap(word(eventReport.getWindow().getDecorView(), "Subjectwise Event period report"));
        ActivitySubjectWiseEventReport report = next(eventReport, ActivitySubjectWiseEventReport.class);
        report.onOptionsItemSelected(new RoboMenuItem(R.id.menu_download));
        assertEquals("Select Values", ShadowToast.getTextOfLatestToast());
        Spinner section = report.findViewById(R.id.spinner_sec);
        ((Spinner) report.findViewById(R.id.spinner_class)).setSelection(10);
        shadowOf(Looper.getMainLooper()).idle();
        section.setSelection(1);
        report.onOptionsItemSelected(new RoboMenuItem(R.id.menu_download));
        RecyclerView list = report.findViewById(R.id.rec_subjectwise);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        assertEquals("Subject Name :Maths \nPer Week Count 2,  Todays Count: 1", title(list, 0));
        assertEquals("Subject Name :Science \nPer Week Count 1,  Todays Count: 0", title(list, 1));
        assertEquals("Subject Name :Hindi \nPer Week Count 1,  Todays Count: 0", title(list, 3));
        // The chart has a pair of bars (week, day) for each of the four subjects, the bars taking the three colours in turn.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        BarChart chart = report.findViewById(R.id.subjectwisereport);
        assertEquals(Arrays.asList("Maths", "Science", "English", "Hindi"), chart.getData().getXVals());
        float[][] counts = {{2, 1, 1, 1}, {1, 0, 1, 0}};
        for (int set = 0; set < 2; set++) {
            for (int bar = 0; bar < 4; bar++) {
                assertEquals(counts[set][bar], chart.getData().getDataSets().get(set).getEntries().get(bar).getVal(), 0f);
            }
            assertEquals(chart.getData().getDataSets().get(set).getColor(0), chart.getData().getDataSets().get(set).getColor(3));
        }
        // Section B of the class has no periods: the list is cleared and the head is told.
        section.setSelection(2);
        report.onOptionsItemSelected(new RoboMenuItem(R.id.menu_download));
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertEquals("No More Data available", ShadowToast.getTextOfLatestToast());

        // The day-wise report of the class and section lists today's periods alone.
        tap(word(eventReport.getWindow().getDecorView(), "Daywise Event period report"));
        ActivityDayWisePeriods dayWise = next(eventReport, ActivityDayWisePeriods.class);
        dayWise.onOptionsItemSelected(new RoboMenuItem(R.id.menu_download));
        assertEquals("Select Values", ShadowToast.getTextOfLatestToast());
        ((Spinner) dayWise.findViewById(R.id.spinner_class)).setSelection(10);
        shadowOf(Looper.getMainLooper()).idle();
        ((Spinner) dayWise.findViewById(R.id.spinner_sec)).setSelection(1);
        ((Spinner) dayWise.findViewById(R.id.spinner_days)).setSelection(today + 1);
        shadowOf(Looper.getMainLooper()).idle();
        dayWise.onOptionsItemSelected(new RoboMenuItem(R.id.menu_download));
        RecyclerView held = dayWise.findViewById(R.id.daywisereport);
        waitFor(() -> held.getAdapter() != null && held.getAdapter().getItemCount() == 2);
        assertEquals("Maths", ((TextView) VirtualSchoolMeetingsTest.row(held, 0).findViewById(R.id.txt_subject)).getText().toString());
        assertEquals("English", ((TextView) VirtualSchoolMeetingsTest.row(held, 1).findViewById(R.id.txt_subject)).getText().toString());
    }

    /** The head's Google Meet period of a subject for the 10th standard, section A, held on those weekdays (0 Sunday) from today for a week. */
    private static void classPeriod(ActivityEventList periods, String subject, int... days) throws Exception {
        classPeriod(periods, subject, "A", null, days);
    }

    /** The same in that section, from the start to the end time (HH:mm:ss) when times are given. */
    private static void classPeriod(ActivityEventList periods, String subject, String section, String[] time, int... days) throws Exception {
        ActivityAssignMeet meet = VirtualSchoolMeetingsTest.choose(periods, "Google Meet");
        ((RadioButton) meet.findViewById(R.id.rdobtn_specific)).setChecked(true);
        ((Spinner) meet.findViewById(R.id.spinner_class)).setSelection(10);
        Spinner subjects = meet.findViewById(R.id.spinner_Subject);
        waitFor(() -> subjects.getCount() > 1);
        for (int i = 0; i < subjects.getCount(); i++) if (subject.equals(subjects.getItemAtPosition(i))) subjects.setSelection(i);
        Spinner sections = meet.findViewById(R.id.spinner_sec);
        for (int i = 0; i < sections.getCount(); i++) if (section.equals(sections.getItemAtPosition(i))) sections.setSelection(i);
        if (time != null) {
            ((TextView) meet.findViewById(R.id.txt_lec_time)).setText(time[0]);
            ((TextView) meet.findViewById(R.id.txt_endtime)).setText(time[1]);
        }
        ((EditText) meet.findViewById(R.id.txt_lec_name)).setText(subject);
        ((TextView) meet.findViewById(R.id.txt_teacher)).setText(VirtualSchoolMeetingsTest.HEAD);
        int[] boxes = {R.id.ch_sun, R.id.ch_mon, R.id.ch_tue, R.id.ch_wed, R.id.ch_thur, R.id.ch_fri, R.id.ch_sat};
        for (int day : days) ((CheckBox) meet.findViewById(boxes[day])).setChecked(true);
        Calendar weekOn = Calendar.getInstance();
        weekOn.add(Calendar.DATE, 6);
        ((TextView) meet.findViewById(R.id.txt_event_stop)).setText(new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(weekOn.getTime()));
        meet.findViewById(R.id.btn_create).performClick();
        // The first period's account chooser answers with the device's Google account; the next ones keep it.
        ShadowActivity.IntentForResult chooser = shadowOf(meet).getNextStartedActivityForResult();
        if (chooser != null) shadowOf(meet).receiveResult(chooser.intent, Activity.RESULT_OK,
                new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, System.getProperty("google.account")));
        waitFor(meet::isFinishing);
    }

    @Test
    public void aHeadsPeriodShowsItsSubjectOnTheTeacherWiseAndStaffEventReports() throws Exception {
        VirtualSchoolMeetingsTest.schoolAndBook(server);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.GET_ACCOUNTS);
        ActivityEventList periods = VirtualSchoolMeetingsTest.headsVirtualSchool(server);
        // The head's own Marathi period of the 10th standard, section C, on Wednesdays from 11:00 to 11:45.
        classPeriod(periods, "Marathi", "C", new String[]{"11:00:00", "11:45:00"}, 3);

        Ion.getDefault(RuntimeEnvironment.getApplication()).configure().proxy("127.0.0.1", server.port());
        shadowOf(periods).clickMenuItem(3);
        ActivityEventReport eventReport = next(periods, ActivityEventReport.class);
        RecyclerView reports = eventReport.findViewById(R.id.rec_count);
        waitFor(() -> reports.getAdapter() != null && reports.getAdapter().getItemCount() == 5);
        tap(word(eventReport.getWindow().getDecorView(), "Teacherwise Event period report"));
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ask.findViewById(R.id.edit_txt_mobilenumber)).setText(VirtualSchoolMeetingsTest.HEAD);
        tap(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        ActivityTeacherWiseEventDOwnload teacherWise = next(eventReport, ActivityTeacherWiseEventDOwnload.class);
        ((Spinner) teacherWise.findViewById(R.id.spinner_days)).setSelection(4);
        RecyclerView held = teacherWise.findViewById(R.id.recycler_teacherwisereport);
        waitFor(() -> held.getAdapter() != null && held.getAdapter().getItemCount() == 1);
        assertEquals("Period 1 | Marathi | 11:00 AM-11:45 AM | 10th Standard(C)", period(VirtualSchoolMeetingsTest.row(held, 0)));

        // The staff event report (back on the head's hub): the head's row, refreshed for Wednesday, lists the same period.
        ActivityHmTeacherFacilities hub = Robolectric.buildActivity(ActivityHmTeacherFacilities.class).setup().get();
        tap(word(hub.getWindow().getDecorView(), "Staff Event Report"));
        ActivityStaffEventReport staffReport = next(hub, ActivityStaffEventReport.class);
        ((Spinner) staffReport.findViewById(R.id.spinner_days)).setSelection(4);
        RecyclerView staff = staffReport.findViewById(R.id.rec_teacher);
        // The school's one staff row is the head's (its name shows once its periods are downloaded).
        waitFor(() -> staff.getAdapter() != null && staff.getAdapter().getItemCount() == 1);
        tap(staff.getChildAt(0).findViewById(R.id.img_refresh));
        waitFor(() -> staff.getChildCount() == 1 && ((RecyclerView) staff.getChildAt(0).findViewById(R.id.eventRecycler)).getChildCount() == 1);
        RecyclerView own = staff.getChildAt(0).findViewById(R.id.eventRecycler);
        assertEquals("Period 1 | Marathi | 11:00 AM-11:45 AM | 10th Standard(C)", period(own.getChildAt(0)));
    }

    /** A period's row as it reads: number, subject, time and class. */
    private static String period(View row) {
        StringBuilder read = new StringBuilder();
        for (int id : new int[]{R.id.txt_Period, R.id.txt_subject, R.id.txt_time, R.id.teacher_name}) {
            read.append(read.length() == 0 ? "" : " | ").append(((TextView) row.findViewById(id)).getText());
        }
        return read.toString();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aHeadOpensTheDayWiseReportFromTheEventReportAndEachOfTodaysThreePeriodsShows() throws Exception {
        VirtualSchoolMeetingsTest.schoolAndBook(server);
        // A teacher's three periods of the 10th standard, section A, held every day.
        String[][] held = {{"Maths", "10:00:00"}, {"Science", "11:00:00"}, {"English", "12:00:00"}};
        for (String[] period : held) {
            JsonObject row = new JsonObject();
            for (String[] kv : new String[][]{{"UdiseCode", UDISE}, {"ClassId", "14"}, {"Section", "A"}, {"Title", period[0]},
                    {"SubjectName", period[0]}, {"StartTime", period[1]}, {"EndTime", period[1]}, {"TeacherName", "Asha"}}) {
                row.addProperty(kv[0], kv[1]);
            }
            server.rows("UploadEventCalenderNew6").add(row);
        }
        Ion.getDefault(RuntimeEnvironment.getApplication()).configure().proxy("127.0.0.1", server.port());
        ActivityHmTeacherFacilities hub = MobileLoginAndOtpTest.headsHub(VirtualSchoolMeetingsTest.ofTheSchool(server, VirtualSchoolMeetingsTest.HEAD));
        hub.findViewById(R.id.cardview_event_report).performClick();
        ActivityEventReport eventReport = next(hub, ActivityEventReport.class);
        RecyclerView reports = eventReport.findViewById(R.id.rec_count);
        waitFor(() -> reports.getAdapter() != null && reports.getAdapter().getItemCount() == 5);
        tap(word(eventReport.getWindow().getDecorView(), "Daywise Event period report"));
        ActivityDayWisePeriods dayWise = next(eventReport, ActivityDayWisePeriods.class);
        ((Spinner) dayWise.findViewById(R.id.spinner_class)).setSelection(10);
        shadowOf(Looper.getMainLooper()).idle();
        ((Spinner) dayWise.findViewById(R.id.spinner_sec)).setSelection(1);
        ((Spinner) dayWise.findViewById(R.id.spinner_days)).setSelection(Calendar.getInstance().get(Calendar.DAY_OF_WEEK));
        shadowOf(Looper.getMainLooper()).idle();
        dayWise.onOptionsItemSelected(new RoboMenuItem(R.id.menu_download));
        RecyclerView list = dayWise.findViewById(R.id.daywisereport);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        shadowOf(Looper.getMainLooper()).idle();
        // Each period's row shows whole on the window, the third one too.
        for (int position = 0; position < held.length; position++) {
            View row = list.findViewHolderForAdapterPosition(position).itemView;
            Rect shown = new Rect();
            assertTrue(row.getGlobalVisibleRect(shown));
            assertEquals(row.getHeight(), shown.height());
            assertEquals(held[position][0], ((TextView) row.findViewById(R.id.txt_subject)).getText().toString());
        }
    }

    @Test
    public void theSubjectWiseReportOfAPickedDateCountsThePeriodsHeldOnThatDatesWeekday() throws Exception {
        // A Maths period of the 10th standard, section A, this week, held on tomorrow's weekday alone.
        SimpleDateFormat ymd = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        Calendar weekOn = Calendar.getInstance();
        weekOn.add(Calendar.DATE, 6);
        JsonObject period = new JsonObject();
        for (String[] kv : new String[][]{{"UdiseCode", UDISE}, {"ClassId", "14"}, {"Section", "A"}, {"Subject_ID", "4"},
                {"StudentMob_No", DateUtils.getDaysKey2(ymd.format(tomorrow.getTime()))},
                {"StartDate", ymd.format(Calendar.getInstance().getTime())}, {"EndDate", ymd.format(weekOn.getTime())}}) {
            period.addProperty(kv[0], kv[1]);
        }
        server.rows("UploadEventCalenderNew6").add(period);
        ActivitySubjectWiseEventReport report = Robolectric.buildActivity(ActivitySubjectWiseEventReport.class).setup().get();
        ((Spinner) report.findViewById(R.id.spinner_class)).setSelection(10);
        shadowOf(Looper.getMainLooper()).idle();
        ((Spinner) report.findViewById(R.id.spinner_sec)).setSelection(1);
        report.findViewById(R.id.txt_event_stop).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        report.onOptionsItemSelected(new RoboMenuItem(R.id.menu_download));
        RecyclerView list = report.findViewById(R.id.rec_subjectwise);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals("Subject Name :Maths \nPer Week Count 1,  Todays Count: 1", title(list, 0));
    }

    private static String title(RecyclerView list, int position) {
        return ((TextView) VirtualSchoolMeetingsTest.row(list, position).findViewById(R.id.txt_title)).getText().toString();
    }

    @Test
    public void aStaffMembersPeriodsAreDownloadedUnderTheirRowAndADayWithoutPeriodsSaysSo() throws Exception {
        ParentRoleReportlDatabaseControl pDb = new ParentRoleReportlDatabaseControl(RuntimeEnvironment.getApplication());
        InstituteDetailsBean school = new InstituteDetailsBean();
        school.setUdise_code(UDISE);
        school.setCreatedByMob(ME);
        school.setInstName("Zilla Parishad School");
        // As the institute's download keeps them: no teachers in the ten slots.
        for (int slot = 1; slot <= 10; slot++) {
            school.setTeacher("", slot);
        }
        pDb.insetInstituteDetails(school, "2");
        JsonObject period = new JsonObject();
        for (String[] kv : new String[][]{{"UdiseCode", UDISE}, {"TeacherMob_No", ME}, {"Title", "Science"}, {"TeacherName", "Asha"},
                {"StartTime", "10:00:00"}, {"EndTime", "10:45:00"}}) {
            period.addProperty(kv[0], kv[1]);
        }
        server.rows("UploadEventCalenderNew6").add(period);
        // The staff the head added, under the school's code, follow the head; another school's do not.
        for (String[] member : new String[][]{{UDISE, "9000000005"}, {"27250100999", "9000000006"}}) {
            JsonObject row = new JsonObject();
            row.addProperty("UDISECode", member[0]);
            row.addProperty("MobileNo", member[1]);
            server.rows("UploadStaffMemberNew").add(row);
        }
        ActivityStaffEventReport report = Robolectric.buildActivity(ActivityStaffEventReport.class).setup().get();
        RecyclerView staff = report.findViewById(R.id.rec_teacher);
        waitFor(() -> staff.getAdapter() != null && staff.getAdapter().getItemCount() == 2);
        staff.measure(0, 0);
        staff.layout(0, 0, 480, 1600);
        staff.getChildAt(0).findViewById(R.id.img_refresh).performClick();
        waitFor(() -> {
            staff.measure(0, 0);
            staff.layout(0, 0, 480, 1600);
            RecyclerView periods = staff.getChildAt(0).findViewById(R.id.eventRecycler);
            return periods.getAdapter() != null && periods.getAdapter().getItemCount() == 1;
        });

        server.rows("UploadEventCalenderNew6").clear();
        staff.getChildAt(0).findViewById(R.id.img_refresh).performClick();
        waitFor(() -> "No Events available".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theStaffEventReportOfAChosenSchoolListsThatSchoolsTeacherAndHead() throws Exception {
        InstituteDetailsBean school = new InstituteDetailsBean();
        school.setUdise_code("27250100999");
        school.setCreatedByMob("9000000008");
        for (int slot = 1; slot <= 10; slot++) {
            school.setTeacher(slot == 1 ? "9000000007" : "", slot);
        }
        new ParentRoleReportlDatabaseControl(RuntimeEnvironment.getApplication()).insetInstituteDetails(school, "2");
        ActivityStaffEventReport report = Robolectric.buildActivity(ActivityStaffEventReport.class,
                new Intent().putExtra("udise_code", "27250100999")).setup().get();
        RecyclerView staff = report.findViewById(R.id.rec_teacher);
        waitFor(() -> staff.getAdapter() != null);
        assertEquals(2, staff.getAdapter().getItemCount());
    }

    @Test
    public void theSubjectGraphShowsEachSchoolsInvitedAndPresentStudents() throws Exception {
        JsonObject school = new JsonObject();
        for (String[] kv : new String[][]{{"MobileNo", ME}, {"SubjectId", "12"}, {"UDISECode", UDISE},
                {"InstituteName", "Zilla Parishad School"}, {"StudentCount", "30"}, {"AttaindeceCount", "24"}}) {
            school.addProperty(kv[0], kv[1]);
        }
        server.rows("DownloadTrusteesEventSubjectCount").add(school);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivitySuuubjectGraph.class)
                .putExtra("subject_id", "12").putExtra("subject_name", "Maths");
        ActivitySuuubjectGraph graph = Robolectric.buildActivity(ActivitySuuubjectGraph.class, intent).setup().get();
        BarChart chart = graph.findViewById(R.id.report_strenght);
        waitFor(() -> chart.getData() != null);
        assertEquals("Zilla Parishad School", chart.getData().getXVals().get(0));
        assertEquals(30f, chart.getData().getDataSets().get(0).getEntries().get(0).getVal(), 0f);
        assertEquals(24f, chart.getData().getDataSets().get(1).getEntries().get(0).getVal(), 0f);
    }

    @Test
    public void aSchoolsBarInTheSchoolReportOpensItsEventsForTheAttendanceReport() throws Exception {
        JsonObject school = new JsonObject();
        school.addProperty("MobileNo", ME);
        school.addProperty("UDISECode", UDISE);
        school.addProperty("InstituteName", "Zilla Parishad School");
        school.addProperty("Count", "3");
        server.rows("DownloadTrusteesCountNew").add(school);
        ActivityEventSchoolReport report = Robolectric.buildActivity(ActivityEventSchoolReport.class).setup().get();
        BarChart overall = report.findViewById(R.id.overall);
        waitFor(() -> overall.getData() != null);
        assertEquals("Zilla Parishad School", overall.getData().getXVals().get(0));

        overall.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        overall.layout(0, 0, 600, 400);
        float bar = overall.getWidth() / 2f;
        overall.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar, 200, 0));
        overall.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, bar, 200, 0));
        Intent events = shadowOf(report).getNextStartedActivity();
        assertEquals(ActivityEventList.class.getName(), events.getComponent().getClassName());
        assertTrue(events.getBooleanExtra("report", false));
        assertEquals(UDISE, events.getStringExtra("udise_code"));
    }

    @Test
    public void theSchoolReportsDateRangeIsThisWholeMonth() {
        ActivityEventSchoolReport report = Robolectric.buildActivity(ActivityEventSchoolReport.class).setup().get();
        Calendar today = Calendar.getInstance();
        String month = new SimpleDateFormat("yyyy-MM-", Locale.US).format(today.getTime());
        assertEquals(month + "01", ((TextView) report.findViewById(R.id.txt_fromdate)).getText().toString());
        assertEquals(month + today.getActualMaximum(Calendar.DAY_OF_MONTH), ((TextView) report.findViewById(R.id.txt_todate)).getText().toString());
    }
}
