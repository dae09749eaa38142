package ezee.abhinav.weltavio;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.zxing.integration.android.IntentIntegrator;
import com.koushikdutta.ion.Ion;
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

import static ezee.abhinav.weltavio.MobileLoginAndOtpTest.next;
import static ezee.abhinav.weltavio.MobileLoginAndOtpTest.signIn;
import static ezee.abhinav.weltavio.MobileLoginAndOtpTest.tap;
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
    ActivityTeacherCourseFacilities addOwnCourse(String mobile) throws Exception {
        defineCourse();
        return ownCourse(mobile);
    }

    /** The user defines a chapter course, as the chapter list opens its rate form. */
    private void defineCourse() throws Exception {
        Intent chapter = new Intent(context, ActivityAddCourseRate.class).putExtra("chapterid", "101").putExtra("chaptername", "Light")
                .putExtra("subjectid", "5").putExtra("subjectname", "Science").putExtra("medium", "English").putExtra("classid", "14");
        ActivityAddCourseRate rate = Robolectric.buildActivity(ActivityAddCourseRate.class, chapter).setup().get();
        ((EditText) rate.findViewById(R.id.txtv_rate)).setText("500");
        ((EditText) rate.findViewById(R.id.txtv_offer)).setText("300");
        ((EditText) rate.findViewById(R.id.txtv_description)).setText("Light and its reflection");
        rate.findViewById(R.id.txtv_submit).performClick();
        waitFor(() -> "Course Added".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The own courses, downloaded when the phone holds none. */
    private ActivityCourseView ownCourses(String mobile) throws Exception {
        ActivityCourseView courses = Robolectric.buildActivity(ActivityCourseView.class,
                new Intent(context, ActivityCourseView.class).putExtra("usernumber", mobile)).setup().get();
        RecyclerView list = courses.findViewById(R.id.recycler);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        return courses;
    }

    /** The own courses open the first one's facilities. */
    private ActivityTeacherCourseFacilities ownCourse(String mobile) throws Exception {
        ActivityCourseView courses = ownCourses(mobile);
        ((RecyclerView) courses.findViewById(R.id.recycler)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_daysRemaining).performClick();
        return Robolectric.buildActivity(ActivityTeacherCourseFacilities.class, shadowOf(courses).getNextStartedActivity()).setup().get();
    }

    /** A school's head signs in and takes the role in Settings; the home's card opens the head's hub. */
    private ActivityHmTeacherFacilities headsHub(String head) throws Exception {
        EventsScreensTest.schoolOnServer(server, head);
        // The school's details name a teacher by number (Teacher2), beside the staff the server holds.
        server.rows("UploadSchoolDataNew").get(0).addProperty("Teacher2", "9812300014");
        return MobileLoginAndOtpTest.headsHub(signIn(server, head));
    }

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        return list;
    }

    @Test
    public void aHeadWithTheRoleFromSettingsCreatesAPeriodThatTheReportsCountAndList() throws Exception {
        String teacher = "9812300012";
        // The head's staff, as the server holds them for the school
        for (String member : new String[]{teacher, "9812300013"}) {
            server.rows("UploadStaffMemberNew").add(HomeTestsTest.serverRow("UDISECode", EventsScreensTest.UDISE, "MobileNo", member, "ServerId", member.substring(8)));
        }
        Ion.getDefault(context).configure().proxy("127.0.0.1", server.port());
        ActivityHmTeacherFacilities hub = headsHub("9812300011");
        addOwnCourse("9812300011");
        hub.findViewById(R.id.cardview_meet).performClick();
        ActivityEventList events = next(hub, ActivityEventList.class);
        events.findViewById(R.id.fab_addNewEvent).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cardhangout).performClick();
        ActivityAssignMeet meet = next(events, ActivityAssignMeet.class);
        ((RadioButton) meet.findViewById(R.id.rdobtn_common)).setChecked(true);
        ((RadioButton) meet.findViewById(R.id.rdobtn_single)).setChecked(true);
        String[] form = {"Science", teacher, "Anu Kale", "10:00:00", "10:45:00"};
        int[] fields = {R.id.txt_lec_name, R.id.txt_teacher, R.id.txt_teacher_name, R.id.txt_lec_time, R.id.txt_endtime};
        for (int i = 0; i < fields.length; i++) ((TextView) meet.findViewById(fields[i])).setText(form[i]);
        meet.findViewById(R.id.btn_create).performClick();
        waitFor(meet::isFinishing);
        assertEquals(EventsScreensTest.UDISE, server.rows("UploadEventCalenderNew6").get(0).get("UdiseCode").getAsString());

        // The Event Report counts the school's periods, of all days (with one another teacher gave for a past day) and of today.
        server.rows("UploadEventCalenderNew6").add(HomeTestsTest.serverRow("UdiseCode", EventsScreensTest.UDISE, "StartDate", "2020-01-06",
                "EndDate", "2020-01-06", "StudentMob_No", "MO"));
        hub.findViewById(R.id.cardview_event_report).performClick();
        RecyclerView counts = next(hub, ActivityEventReport.class).findViewById(R.id.rec_count);
        waitFor(() -> counts.getAdapter() != null);
        assertEquals("Total event defined till now :2", ((TextView) laidOut(counts).getChildAt(0).findViewById(R.id.txt_title)).getText().toString());
        assertEquals("Total Number of event active today :1", ((TextView) counts.getChildAt(1).findViewById(R.id.txt_title)).getText().toString());

        // The Staff Event Report has a row for the school's own teacher (first), the head and the staff; it lists the
        // period under its teacher, with its time and the teacher's name, and under no one else.
        hub.findViewById(R.id.cardview_staff_event_report).performClick();
        RecyclerView staff = next(hub, ActivityStaffEventReport.class).findViewById(R.id.rec_teacher);
        waitFor(() -> staff.getAdapter() != null && staff.getAdapter().getItemCount() == 4);
        laidOut(staff).getChildAt(2).findViewById(R.id.img_refresh).performClick();
        waitFor(() -> {
            RecyclerView periods = laidOut(staff).getChildAt(2).findViewById(R.id.eventRecycler);
            return periods.getAdapter() != null && periods.getAdapter().getItemCount() == 1;
        });
        View row = staff.getChildAt(2);
        assertEquals("Anu Kale " + teacher, ((TextView) row.findViewById(R.id.txt_staffNm)).getText().toString());
        RecyclerView periods = laidOut(row.findViewById(R.id.eventRecycler));
        assertEquals("10:00 AM-10:45 AM", ((TextView) periods.getChildAt(0).findViewById(R.id.txt_time)).getText().toString());
        staff.getChildAt(0).findViewById(R.id.img_refresh).performClick();
        waitFor(() -> "No Events available".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aHeadsEditOfTheSchoolsDetailsIsSeenOnAnotherPhone() throws Exception {
        ActivityHmTeacherFacilities hub = headsHub("9812300021");
        // The hub's institute details keep the school the server holds for its head; the home's school opens them to edit.
        hub.findViewById(R.id.cardview_institute_details).performClick();
        next(hub, ActivityInstituteDetails.class);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        FragmentHome home = Robolectric.buildActivity(FragmentHome.class).setup().get();
        home.findViewById(R.id.imgSearched_institute).performClick();
        ActivityInstituteDetails details = next(home, ActivityInstituteDetails.class);
        shadowOf(details).clickMenuItem(R.id.action_edit);
        ActivityEditInstituteDetails edit = next(details, ActivityEditInstituteDetails.class);
        ((EditText) edit.findViewById(R.id.edit_ofc_name)).setText("Zilla Parishad School, Wagholi");
        edit.findViewById(R.id.btn_submit).performClick();
        waitFor(edit::isFinishing);

        // Another phone, which holds no copy of the school: a student gives the school's code in Virtual School and sees the new name.
        context.deleteDatabase("parentrolereportdb.db");
        for (String prefs : new java.io.File(context.getApplicationInfo().dataDir, "shared_prefs").list()) {
            context.deleteSharedPreferences(prefs.replace(".xml", ""));
        }
        FragmentHome other = signIn(server, "9812300022");
        other.findViewById(R.id.cardview_teacherFacilities).performClick();
        androidx.appcompat.app.AlertDialog ask = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ask.findViewById(R.id.edit_txt_udise_code)).setText(EventsScreensTest.UDISE);
        ask.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        TextView school = other.findViewById(R.id.txt_school_name);
        waitFor(() -> "School Name : Zilla Parishad School, Wagholi".equals(school.getText().toString()));
    }

    @Test
    public void aCourseGroupMadeByItsTeacherListsItsMembersOnTheTeachersOtherPhone() throws Exception {
        String teacher = "9812300041";
        signIn(server, teacher);
        ActivityTeacherCourseFacilities course = addOwnCourse(teacher);
        String courseId = course.getIntent().getStringExtra("course_id");
        // A student bought the course (a payment the server took); the batch of the same number has a group of its own.
        server.rows("UploadPurchased_CourseNew1").add(HomeTestsTest.serverRow("CourseId", courseId, "CreatedBy", "9812300042", "Username", "Meena Patil"));
        server.rows("UploadGroupdataNew").add(HomeTestsTest.serverRow("ServerId", "900", "GroupName", "Batch", "Course_Id", "bat_" + courseId));
        server.rows("UploadGroupMemberdata").add(HomeTestsTest.serverRow("GroupID", "900", "MemberMobileNo", "9812300043"));

        // Groups -> "Create group", tapped where it shows: the course's buyers are offered; one is picked and the group is named.
        course.findViewById(R.id.cardview_group).performClick();
        ActivityCreateGroup groups = next(course, ActivityCreateGroup.class);
        MobileLoginAndOtpTest.tap(((android.view.ViewGroup) groups.findViewById(R.id.layoutCreateGroup)).getChildAt(1));
        ActivityNewGroup make = next(groups, ActivityNewGroup.class);
        RecyclerView buyers = make.findViewById(R.id.recycler_view_contacts);
        waitFor(() -> buyers.getAdapter() != null && buyers.getAdapter().getItemCount() == 1);
        laidOut(buyers).findViewHolderForAdapterPosition(0).itemView.performClick();
        make.findViewById(R.id.fab_create_group).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) make.findViewById(R.id.edt_txt_grpname)).setText("Light doubts");
        make.findViewById(R.id.imageViewNext).performClick();
        waitFor(() -> server.rows("UploadGroupMemberdata").size() == 3);

        // The teacher's other phone downloads the course and its group, with both members.
        MobileLoginAndOtpTest.newPhone();
        signIn(server, teacher);
        ActivityTeacherCourseFacilities again = ownCourse(teacher);
        again.findViewById(R.id.cardview_group).performClick();
        RecyclerView list = next(again, ActivityCreateGroup.class).findViewById(R.id.recyclerview_groups);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        View row = laidOut(list).getChildAt(0);
        assertEquals("Light doubts", ((TextView) row.findViewById(R.id.textViewGroupName)).getText().toString());
        assertEquals("Member : 2", ((TextView) row.findViewById(R.id.txt_details)).getText().toString());
    }

    @Test
    public void aBuyersPurchasedCoursesComeFromTheServerOnANewPhoneAndAUserWhoBoughtNoneIsToldSo() throws Exception {
        String buyer = "9812300051";
        // A teacher's two courses, and the payments for them that the server took: the buyer bought both, another user the first.
        server.rows("UploadCourseRateDetailsNew1").add(HomeTestsTest.serverRow("ServerId", "61", "CreatedBy", "9812300050", "ClassId", "14",
                "Examgroup", "135", "SubjectName", "Science", "ChapterName", "Light", "Medium", "English", "Rate", "500", "Offer", "300"));
        server.rows("UploadCourseRateDetailsNew1").add(HomeTestsTest.serverRow("ServerId", "62", "CreatedBy", "9812300050", "ClassId", "14",
                "Examgroup", "135", "SubjectName", "Maths", "ChapterName", "Algebra", "Medium", "English", "Rate", "400", "Offer", "0"));
        for (String[] paid : new String[][]{{"71", "61", buyer}, {"72", "62", buyer}, {"73", "61", "9812300052"}}) {
            server.rows("UploadPurchased_CourseNew1").add(HomeTestsTest.serverRow("ServerId", paid[0], "CourseId", paid[1], "CreatedBy", paid[2], "Username", "Meena Patil"));
        }

        // Home -> Purchased courses lists both of the buyer's courses; a course's facilities open as a student's.
        FragmentHome home = signIn(server, buyer);
        home.findViewById(R.id.cardview_purchasedCourses).performClick();
        ActivityPurchasedCourses purchased = next(home, ActivityPurchasedCourses.class);
        RecyclerView courses = purchased.findViewById(R.id.rec_courses);
        waitFor(() -> courses.getAdapter() != null && courses.getAdapter().getItemCount() == 2);
        String[] names = {"Science - Light", "Maths - Algebra"};
        for (int i = 0; i < 2; i++) {
            View row = laidOut(courses).findViewHolderForAdapterPosition(i).itemView;
            assertEquals(names[i], ((TextView) row.findViewById(R.id.txt_Subject)).getText().toString());
            assertEquals("Course facilities", ((TextView) row.findViewById(R.id.txt_daysRemaining)).getText().toString());
        }
        laidOut(courses).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_daysRemaining).performClick();
        assertEquals(ActivityStudentFacilities.class.getName(), shadowOf(purchased).getNextStartedActivity().getComponent().getClassName());

        // A user who bought nothing, on another phone, is told so.
        MobileLoginAndOtpTest.newPhone();
        FragmentHome other = signIn(server, "9812300053");
        other.findViewById(R.id.cardview_purchasedCourses).performClick();
        next(other, ActivityPurchasedCourses.class);
        waitFor(() -> "Not purchased any course".equals(ShadowToast.getTextOfLatestToast()));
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
        next(home, RegistrationActivity.class);
        DBAdapter db = new DBAdapter(context);
        waitFor(() -> "2".equals(db.getUserRole()));
        assertEquals("27250100101", db.getRegistredUDICES());
        FragmentHome teachers = Robolectric.buildActivity(FragmentHome.class).setup().get();
        assertEquals(View.VISIBLE, teachers.findViewById(R.id.cardview_teacherFacilities).getVisibility());
    }

    @Test
    public void theHomesTestListDownloadsForTheTeacherAndTypeTheRegistrationCarries() throws Exception {
        signIn(server, ME);
        addOwnCourse(ME);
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
        // A coach's profile as the coach's editor uploaded it (question 3, the name); a school that names the user a teacher.
        server.rows("UploadProfile_Answer").add(HomeTestsTest.serverRow("QuestionId", "3", "Answer", "Asha Rao", "CreatedBy", "9812300031"));
        server.rows("UploadSchoolDataNew").add(HomeTestsTest.serverRow("Sch_UdiseCode", "27250100101", "MobileNo", "9812300032", "Teacher1", ME));
        server.rows("DownloadGiveChapterANDTopicNames").add(HomeTestsTest.serverRow("SnoID", "31", "GroupofExamId", "14", "ClassID", "14",
                "SubjectID", "5", "SubjectName", "Science", "ChapterID", "101", "ChapterName", "Light", "Medium", "English"));
        Ion.getDefault(context).configure().proxy("127.0.0.1", server.port());
        signIn(server, ME);
        addOwnCourse(ME);
        DBAdapter db = new DBAdapter(context);
        assertEquals(String.valueOf(db.getActiveTestExamID()), db.getExamIdReg());

        // The add-stream form lists the class's subjects from the server; the stream carries the subject chosen.
        ActivityinsertLiveVideo add = Robolectric.buildActivity(ActivityinsertLiveVideo.class).setup().get();
        Spinner subjects = add.findViewById(R.id.spinnerVideo_Subject);
        waitFor(() -> subjects.getCount() == 7);
        ((EditText) add.findViewById(R.id.editTextVideoUrl)).setText("light101");
        add.findViewById(R.id.textviewRelease_Date).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).onClick(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        add.findViewById(R.id.textviewRelease_Time).performClick();
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).onClick(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        // A class's video: its group (school), exam (10th), subject and chapter.
        int[][] choices = {{R.id.spinnerVideo_category, 3}, {R.id.spinnerVideo_type, 1}, {R.id.spinnerGroupId, 1}, {R.id.spinnerExamId, 10}};
        for (int[] choice : choices) {
            ((Spinner) add.findViewById(choice[0])).setSelection(choice[1]);
            shadowOf(Looper.getMainLooper()).idle();
        }
        subjects.setSelection(5);
        Spinner chapters = add.findViewById(R.id.spinnerVideo_Chapter);
        waitFor(() -> chapters.getCount() == 1);
        shadowOf(add).clickMenuItem(R.id.action_settings);
        waitFor(() -> !server.rows("UploadVideoStriming").isEmpty());
        assertEquals("Science", subjects.getSelectedItem());
        assertEquals("101", server.rows("UploadVideoStriming").get(0).get("ChapterId").getAsString());
        assertEquals("5", server.rows("UploadVideoStriming").get(0).get("Subject").getAsString());

        // The coach search lists the coach whose profile the server holds.
        ActivityTeachersProfile coaches = Robolectric.buildActivity(ActivityTeachersProfile.class).setup().get();
        Spinner subject = coaches.findViewById(R.id.spinner_subject);
        waitFor(() -> subject.getCount() > 5);
        subject.setSelection(5);
        RecyclerView found = coaches.findViewById(R.id.rec_teacherList);
        waitFor(() -> found.getAdapter() != null && found.getAdapter().getItemCount() == 1);
        assertEquals("Asha Rao", ((TextView) laidOut(found).getChildAt(0).findViewById(R.id.txt_name)).getText().toString());
        Robolectric.buildActivity(ActivityEventList.class).setup();
    }

    @Test
    public void aTeachersAddedVideoIsAmongItsCreatorsVideosThatTheCourseDetailsOpen() throws Exception {
        String teacher = "9812300051";
        server.rows("UploadSchoolDataNew").add(HomeTestsTest.serverRow("Sch_UdiseCode", "27250100101", "MobileNo", "9812300052", "Teacher1", teacher));
        // Another teacher's video, which is not among this teacher's.
        server.rows("UploadVideoStriming").add(HomeTestsTest.serverRow("ServerId", "500100", "CreatedBy", "9812300053", "VideoTitle", "Optics"));
        Ion.getDefault(context).configure().proxy("127.0.0.1", server.port());
        // Home -> live streams -> add: the teacher adds a video.
        ActivityLiveVideoStreaming streams = HomeVideosAndWhiteboardTest.liveStreams(signIn(server, teacher));
        // The add button stands in the list's menu of buttons, which a finger opens.
        tap(((com.github.clans.fab.FloatingActionMenu) streams.findViewById(R.id.menu)).getMenuIconView());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        tap(streams.findViewById(R.id.fab_addyoutubevideo));
        LiveVideoScreensTest.addStream(next(streams, ActivityinsertLiveVideo.class), "light7");
        waitFor(() -> "Video Added Successfully".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));

        // The teacher's course -> its details -> View Video: all videos of the course's creator, downloaded from the server.
        defineCourse();
        ActivityCourseView courses = ownCourses(teacher);
        laidOut(courses.findViewById(R.id.recycler)).getChildAt(0).performClick();
        Dialog details = ShadowDialog.getLatestDialog();
        details.findViewById(R.id.txtv_view_video).performClick();
        RecyclerView videos = next(courses, ActivityCourseVideo.class).findViewById(R.id.recycler_videos);
        waitFor(() -> videos.getAdapter() != null && videos.getAdapter().getItemCount() == 1);
        assertEquals("Fractions live", ((TextView) laidOut(videos).getChildAt(0).findViewById(R.id.txtv_vdo_title)).getText().toString());

        // The details' profile card, where its words show, opens the profile of the course's teacher.
        View card = ((ViewGroup) details.findViewById(R.id.cardv_viewprofile)).getChildAt(0);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        card.requestRectangleOnScreen(new android.graphics.Rect(0, 0, card.getWidth(), card.getHeight()), true);
        tap(card);
        Intent profile = shadowOf(courses).getNextStartedActivity();
        assertEquals(ActivityViewTeacherProfile.class.getName(), profile.getComponent().getClassName());
        assertEquals(teacher, profile.getStringExtra("usernumber"));
    }

    /** A teacher's own course of the teacher's own subject: its details open its form, where a finger on the picture opens the picker of images. */
    @Test
    public void theTeachersCoursePictureOpensThePickerOfImages() throws Exception {
        String teacher = "9812300161";
        server.rows("UploadCourseRateDetailsNew1").add(HomeTestsTest.serverRow("ServerId", "62", "ClassId", "17", "Examgroup", "1437",
                "CreatedBy", teacher, "SubjectId", "5", "SubjectName", "Drawing", "ChapterId", "35", "ChapterName", "Sketching",
                "Medium", "English", "Rate", "100", "Offer", "0", "Description", "Pencil sketches"));
        signIn(server, teacher);
        ActivityCourseView courses = ownCourses(teacher);
        laidOut(courses.findViewById(R.id.recycler)).getChildAt(0).performClick();
        // The details scroll where they hold more than the window: the edit button is brought into view, then tapped.
        View edit = ShadowDialog.getLatestDialog().findViewById(R.id.edit);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        edit.requestRectangleOnScreen(new android.graphics.Rect(0, 0, edit.getWidth(), edit.getHeight()), true);
        tap(edit);
        ActivityAddCourseRate form = next(courses, ActivityAddCourseRate.class);
        assertEquals("Sketching", ((EditText) form.findViewById(R.id.txtv_course_name)).getText().toString());
        tap(form.findViewById(R.id.img_course));
        Intent picker = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("image/*", picker.getType());
    }
}
