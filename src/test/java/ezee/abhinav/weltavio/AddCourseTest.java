package ezee.abhinav.weltavio;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;

import stubserver.StandInServer;

import static ezee.abhinav.weltavio.MobileLoginAndOtpTest.next;
import static ezee.abhinav.weltavio.MobileLoginAndOtpTest.tap;
import static ezee.abhinav.weltavio.MobileLoginAndOtpTest.waitFor;
import static ezee.abhinav.weltavio.VirtualSchoolMeetingsTest.word;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddCourseTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void examsAndClassesMapBothWays() {
        assertEquals("14", AddCourse.getClassValue(context, "8810"));
        assertEquals("8811", AddCourse.getExamValue(context, "15"));
        assertEquals("8810", AddCourse.getExamId(context, "14", "135"));
        assertEquals("10th Standard", AddCourse.getExamName(context, "8810", "135"));
        assertEquals("961", AddCourse.getExamId(context, "188", "96"));
        assertEquals("17", AddCourse.getClassValue(context, "8813"));
        assertEquals("Teacher Course", AddCourse.getExamName(context, "8813", "1437"));
    }

    @Test
    public void unmappedExamIsItsOwnClassAndHasNoName() {
        assertEquals("5001", AddCourse.getClassValue(context, "5001"));
        assertEquals("5001", AddCourse.getExamId(context, "5001", "1430"));
        assertEquals("", AddCourse.getExamName(context, "8810", "96"));
    }

    @Test
    public void sysDateIsTheDayMonthYearTheMessagesCompare() throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
        assertEquals(AddCourse.getSysDate(), format.format(format.parse(AddCourse.getSysDate())));
    }

    @Test
    public void addingACourseStartsFromTheChoiceOfItsExamGroup() {
        AddCourse screen = Robolectric.buildActivity(AddCourse.class,
                new Intent(context, AddCourse.class).putExtra("IsAnyExamActive", "True")).setup().get();
        Intent next = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityExamGroup.class.getName(), next.getComponent().getClassName());
        assertEquals("True", next.getStringExtra("IsAnyExamActive"));
        assertEquals(true, screen.isFinishing());
    }

    /** A teacher's own course, opened for a change from the own courses: a batch is added on its form's dialog, whose fields scroll above its Ok. */
    @Test
    public void aTeacherAddsABatchToTheirCourseScrollingTheBatchFormToItsDaysAndTappingOk() throws Exception {
        StandInServer server = StandInServer.start(0).useAsProxy();
        try {
            ActivityAddCourseRate form = editOwnCourse(server, "9812300477", "62", "100", "0");
            View addBatch = word(form.getWindow().getDecorView(), "Add Batch");
            addBatch.requestRectangleOnScreen(new Rect(0, 0, addBatch.getWidth(), addBatch.getHeight()), true);
            tap(addBatch);
            android.app.Dialog batch = ShadowDialog.getLatestDialog();
            ((EditText) batch.findViewById(R.id.txtv_name)).setText("Morning batch");
            ((EditText) batch.findViewById(R.id.txtv_rate)).setText("500");
            ((EditText) batch.findViewById(R.id.txtv_offer)).setText("400");
            ((EditText) batch.findViewById(R.id.txtv_start_date)).setText("21-12-2026");
            ((EditText) batch.findViewById(R.id.txtv_end_date)).setText("21-03-2027");
            // Saturday lies below the window: the form is scrolled to it, while Ok stays in view below the fields.
            CheckBox saturday = batch.findViewById(R.id.ch_sat);
            saturday.requestRectangleOnScreen(new Rect(0, 0, saturday.getWidth(), saturday.getHeight()), true);
            tap(saturday);
            assertEquals(true, saturday.isChecked());
            tap(batch.findViewById(R.id.btnOk));
            assertFalse(batch.isShowing());
            waitFor(() -> !server.rows("UploadBatchRateNew").isEmpty());
            assertEquals("Morning batch", server.rows("UploadBatchRateNew").get(0).get("Name").getAsString());
            assertEquals("SA", server.rows("UploadBatchRateNew").get(0).get("Days").getAsString());
        } finally {
            server.stop();
        }
    }

    /** A teacher's own course, opened for a change: Submit on "Select Medium" is refused, and with a medium chosen the same course is saved with it on the server. */
    @Test
    public void aTeachersCourseIsSavedWithTheMediumChosenAndNotOnSelectMedium() throws Exception {
        StandInServer server = StandInServer.start(0).useAsProxy();
        try {
            ActivityAddCourseRate form = editOwnCourse(server, "9812300478", "63", "500", "300");
            Spinner medium = form.findViewById(R.id.spinner_medium);
            assertEquals("English", medium.getSelectedItem());

            medium.setSelection(0);
            tap(form.findViewById(R.id.txtv_submit));
            assertEquals("Select Medium", ShadowToast.getTextOfLatestToast());
            assertEquals(1, server.rows("UploadCourseRateDetailsNew1").size());

            medium.setSelection(3);
            tap(form.findViewById(R.id.txtv_submit));
            // The edit is the same course on the server: its row, under its id, now in Hindi.
            waitFor(() -> "Hindi".equals(server.rows("UploadCourseRateDetailsNew1").get(0).get("Medium").getAsString()));
            assertEquals(1, server.rows("UploadCourseRateDetailsNew1").size());
            assertEquals("63", server.rows("UploadCourseRateDetailsNew1").get(0).get("ServerId").getAsString());
            assertEquals("Sketching", server.rows("UploadCourseRateDetailsNew1").get(0).get("ChapterName").getAsString());
        } finally {
            server.stop();
        }
    }

    /** A teacher makes their own paid course free: the offer row hides, and Submit saves the course with rate and offer 0. */
    @Test
    public void aTeachersCourseMadeFreeIsSaved() throws Exception {
        StandInServer server = StandInServer.start(0).useAsProxy();
        try {
            ActivityAddCourseRate form = editOwnCourse(server, "9812300479", "64", "500", "300");
            View free = form.findViewById(R.id.course_free);
            free.requestRectangleOnScreen(new Rect(0, 0, free.getWidth(), free.getHeight()), true);
            tap(free);
            tap(form.findViewById(R.id.txtv_submit));
            waitFor(() -> "0".equals(server.rows("UploadCourseRateDetailsNew1").get(0).get("Rate").getAsString()));
            assertEquals("0", server.rows("UploadCourseRateDetailsNew1").get(0).get("Offer").getAsString());
        } finally {
            server.stop();
        }
    }

    /** The teacher signs in and opens their own course (the server's row of ServerId, an English drawing course) for a change, through the course details' edit. */
    private ActivityAddCourseRate editOwnCourse(StandInServer server, String teacher, String serverId, String rate, String offer) throws Exception {
        server.rows("UploadCourseRateDetailsNew1").add(HomeTestsTest.serverRow("ServerId", serverId, "ClassId", "17", "Examgroup", "1437",
                "CreatedBy", teacher, "SubjectId", "5", "SubjectName", "Drawing", "ChapterId", "35", "ChapterName", "Sketching",
                "Medium", "English", "Rate", rate, "Offer", offer, "Description", "Pencil sketches"));
        MobileLoginAndOtpTest.signIn(server, teacher);
        ActivityCourseView courses = Robolectric.buildActivity(ActivityCourseView.class,
                new Intent(context, ActivityCourseView.class).putExtra("usernumber", teacher)).setup().get();
        RecyclerView list = courses.findViewById(R.id.recycler);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        View edit = ShadowDialog.getLatestDialog().findViewById(R.id.edit);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        edit.requestRectangleOnScreen(new Rect(0, 0, edit.getWidth(), edit.getHeight()), true);
        tap(edit);
        return next(courses, ActivityAddCourseRate.class);
    }
}
