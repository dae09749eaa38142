package ezee.abhinav.weltavio;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StandInServer;

import static ezee.abhinav.weltavio.ReportDialogs.rows;
import static ezee.abhinav.weltavio.ReportDialogs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/** A student's video reports, each opening the tests solved on that video. */
@RunWith(RobolectricTestRunner.class)
public class VideoReportTest {

    private static final String VIEWER = "9800000030";
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0).useAsProxy();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static Intent videoReport() {
        return new Intent(RuntimeEnvironment.getApplication(), ActivityVideoResult.class)
                .putExtra("V_ID", "501").putExtra("userMobileNo", VIEWER).putExtra("v_title", "Fractions").putExtra("category", 2);
    }

    @Test
    public void theTestsSolvedOnTheVideoAreListed() throws Exception {
        server.rows("TestAppUserScoreReportNew2").add(solved("1"));

        ActivityVideoResult screen = Robolectric.buildActivity(ActivityVideoResult.class, videoReport()).setup().get();
        RecyclerView list = screen.findViewById(R.id.result_list);
        waitFor(() -> rows(list) == 1);
    }

    @Test
    public void aFurtherPageOfResultsIsAddedToTheListShown() throws Exception {
        server.rows("TestAppUserScoreReportNew2").add(solved("1"));
        ActivityVideoResult screen = Robolectric.buildActivity(ActivityVideoResult.class, videoReport().putExtra("category", 3)).setup().get();
        furtherPageJoinsTheListShown(screen.findViewById(R.id.result_list), "TestAppUserScoreReportNew2", solved("2"));
    }

    /** Once the first page shows, the next page's row joins the same adapter, not a new one. */
    private void furtherPageJoinsTheListShown(RecyclerView list, String method, JsonObject next) throws Exception {
        waitFor(() -> rows(list) >= 1);
        RecyclerView.Adapter<?> shown = list.getAdapter();

        server.rows(method).add(next);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        // The second row is a record, not the loading row.
        waitFor(() -> rows(list) >= 2 && list.getAdapter().getItemViewType(1) == 1);
        assertSame(shown, list.getAdapter());
    }

    /** A test solved on the video, as the server stores it, under its server id. */
    private static JsonObject solved(String serverId) {
        JsonObject solved = new JsonObject();
        String[][] fields = {{"v_id", "501"}, {"UserMobileNo", VIEWER}, {"CorrectAnswered_count", "4"}, {"InCorrectanswered_count", "1"},
                {"NotAnsweredQuestions_count", "0"}, {"CorrectAnswered_InDetail", ""}, {"InCorrectAnswered_InDetail", ""},
                {"NotAnsweredQuestions_InDetail", ""}, {"StartTime", "10:00:00 AM"}, {"EndTime", "10:03:00 AM"}, {"ExamGroupId", "135"},
                {"ExamId", "5"}, {"IMEI", ""}, {"QPExaminee_Id", "1"}, {"Status", "Pass"}, {"TeacherMobNo", ""}, {"TestDate", "10-12-2026"},
                {"TestId", "77"}, {"TxtMobNumber", VIEWER}, {"firstName", "Asha"}, {"lastName", "K"}, {"ID", "1"}, {"ElapsedTime", "180"},
                {"ClassId", "5"}, {"ServerId", serverId}, {"examGroupId", "135"}, {"Exam_name", "Fractions"}};
        for (String[] field : fields) solved.addProperty(field[0], field[1]);
        solved.add("NoRecordFound", JsonNull.INSTANCE);
        return solved;
    }

    private static Intent testReports() {
        return new Intent(RuntimeEnvironment.getApplication(), ActivityStudentVideoReport.class).putExtra("videotype", 3)
                .putExtra("v_name", "Maths").putExtra("v_report", "2").putExtra(ActivitySelectVideoType.STUDENT_MOB_NUMBER, VIEWER);
    }

    @Test
    public void theStudentsVideosAreListedAndOneOpensItsTestResults() throws Exception {
        server.rows("DownloadVideoCountNew").add(video("501"));

        ActivityStudentVideoReport screen = Robolectric.buildActivity(ActivityStudentVideoReport.class, testReports()).setup().get();
        assertEquals("Maths Test Report", screen.getTitle().toString());
        RecyclerView list = screen.findViewById(R.id.rec_student_report);
        waitFor(() -> rows(list) > 0 && list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent result = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityVideoResult.class.getName(), result.getComponent().getClassName());
        assertEquals("501", result.getStringExtra("V_ID"));
        assertEquals(VIEWER, result.getStringExtra("userMobileNo"));
    }

    @Test
    public void aFurtherPageOfVideosIsAddedToTheListShown() throws Exception {
        server.rows("DownloadVideoCountNew").add(video("501"));
        ActivityStudentVideoReport screen = Robolectric.buildActivity(ActivityStudentVideoReport.class, testReports()).setup().get();
        furtherPageJoinsTheListShown(screen.findViewById(R.id.rec_student_report), "DownloadVideoCountNew", video("502"));
    }

    /** A video the student watched, as the server counts it. */
    private static JsonObject video(String videoId) {
        JsonObject video = new JsonObject();
        String[][] fields = {{"VideoId", videoId}, {"VideoTitle", "Fractions"}, {"VideoViewCount", "3"}, {"TestReportCount", "1"},
                {"MobileNo", VIEWER}, {"Category", "3"}, {"Report", "2"}};
        for (String[] field : fields) video.addProperty(field[0], field[1]);
        return video;
    }

    @Test
    public void aStudentWithoutVideoReportsIsToldSo() throws Exception {
        ActivityStudentVideoReport screen = Robolectric.buildActivity(ActivityStudentVideoReport.class, testReports()).setup().get();
        waitFor(() -> "No More Student Video Reports Available ".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, rows(screen.findViewById(R.id.rec_student_report)));
    }

    @Test
    public void theVideosViewersSayErrorWhenTheServerFailsOrAnswersNothing() throws Exception {
        Intent views = new Intent(RuntimeEnvironment.getApplication(), ActivityVideoUserView.class).putExtra("VideoId", "5").putExtra("VideoTitle", "Optics");
        server.failing.add("DownloadVideoViewer");
        Robolectric.buildActivity(ActivityVideoUserView.class, views).setup();
        waitFor(() -> "Error".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        server.failing.clear();
        server.answers.put("DownloadVideoViewer", new JsonArray());
        Robolectric.buildActivity(ActivityVideoUserView.class, views).setup();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }
}
