package ezee.abhinav.weltavio;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StandInServer;

import static ezee.abhinav.weltavio.ReportDialogs.rows;
import static ezee.abhinav.weltavio.ReportDialogs.waitFor;

/** A video's report: the tests a viewer solved on the video. */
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
        JsonObject solved = new JsonObject();
        String[][] fields = {{"v_id", "501"}, {"UserMobileNo", VIEWER}, {"CorrectAnswered_count", "4"}, {"InCorrectanswered_count", "1"},
                {"NotAnsweredQuestions_count", "0"}, {"CorrectAnswered_InDetail", ""}, {"InCorrectAnswered_InDetail", ""},
                {"NotAnsweredQuestions_InDetail", ""}, {"StartTime", "10:00:00 AM"}, {"EndTime", "10:03:00 AM"}, {"ExamGroupId", "135"},
                {"ExamId", "5"}, {"IMEI", ""}, {"QPExaminee_Id", "1"}, {"Status", "Pass"}, {"TeacherMobNo", ""}, {"TestDate", "10-12-2026"},
                {"TestId", "77"}, {"TxtMobNumber", VIEWER}, {"firstName", "Asha"}, {"lastName", "K"}, {"ID", "1"}, {"ElapsedTime", "180"},
                {"ClassId", "5"}};
        for (String[] field : fields) solved.addProperty(field[0], field[1]);
        server.rows("TestAppUserScoreReportNew2").add(solved);

        ActivityVideoResult screen = Robolectric.buildActivity(ActivityVideoResult.class, videoReport()).setup().get();
        RecyclerView list = screen.findViewById(R.id.result_list);
        waitFor(() -> rows(list) == 1);
    }
}
