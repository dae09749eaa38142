package ezee.abhinav.weltavio;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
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

import static ezee.abhinav.weltavio.ReportDialogs.dialogTitled;
import static ezee.abhinav.weltavio.ReportDialogs.rows;
import static ezee.abhinav.weltavio.ReportDialogs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** A test's relative performance: the school-wise results of a file code downloaded and listed. */
@RunWith(RobolectricTestRunner.class)
public class RelativePerformanceTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0).useAsProxy();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private ActivityRelativePerfomanceResult askSchoolWise(String udise) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityRelativePerfomanceResult.class).putExtra("filecode", "11");
        ActivityRelativePerfomanceResult screen = Robolectric.buildActivity(ActivityRelativePerfomanceResult.class, intent).setup().get();
        Dialog choice = dialogTitled(screen.getString(R.string.str_relative_performance));
        ((Spinner) choice.findViewById(R.id.spinner_type)).setSelection(3);
        ((EditText) choice.findViewById(R.id.Edit_Schoolcode)).setText(udise);
        ((AlertDialog) choice).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return screen;
    }

    @Test
    public void theSchoolsResultsOfTheTestAreListed() throws Exception {
        for (String[] student : new String[][]{{"9800000020", "27010100101"}, {"9800000021", "27010100101"}, {"9800000022", "27019999999"}}) {
            JsonObject score = new JsonObject();
            score.addProperty("TestId", "11");
            score.addProperty("UDISE_Code", student[1]);
            score.addProperty("UserMobileNo", student[0]);
            score.addProperty("correctAnswered_count", "6");
            score.addProperty("inCorrectAnswered_count", "4");
            score.addProperty("notAnsweredQuestions_count", "0");
            score.addProperty("firstName", "Student");
            score.addProperty("lastName", student[0]);
            score.addProperty("startTime", "10:00:00 AM");
            score.addProperty("endTime", "10:04:00 AM");
            score.addProperty("TestDate", "10-12-2026");
            score.addProperty("ServerId", student[0]);
            server.rows("TestAppUserScoreReportNew2").add(score);
        }
        ActivityRelativePerfomanceResult screen = askSchoolWise("27010100101");
        RecyclerView list = screen.findViewById(R.id.result_list);
        waitFor(() -> rows(list) == 2);
    }

    @Test
    public void aSchoolWithoutResultsIsToldSo() throws Exception {
        askSchoolWise("27010100101");
        waitFor(() -> "Result Not Available".equals(ShadowToast.getTextOfLatestToast()));
    }
    @Test
    public void aFailedDownloadSaysErrorAndClosesTheDialog() throws Exception {
        server.failing.add("DownloadResultReportNew");
        askSchoolWise("27010100101");
        waitFor(() -> "Error".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anotherNoDataCodeClosesTheDialog() throws Exception {
        JsonObject other = new JsonObject();
        other.addProperty("NoData", "108");
        JsonArray answer = new JsonArray();
        answer.add(other);
        server.answers.put("DownloadResultReportNew", answer);
        askSchoolWise("27010100101");
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theModelTestsChoiceListsTheModelTestsForRelativePerformance() {
        ActivityRelativePerfomance choice = Robolectric.buildActivity(ActivityRelativePerfomance.class).setup().get();
        choice.findViewById(R.id.btn_model).performClick();
        Intent tests = shadowOf(choice).getNextStartedActivity();
        assertEquals(ActivityDownloadTestList.class.getName(), tests.getComponent().getClassName());
        assertEquals("1", tests.getStringExtra("relative_performance"));
        assertEquals("9393939393", tests.getStringExtra("ih_mobile_no"));
    }
}
