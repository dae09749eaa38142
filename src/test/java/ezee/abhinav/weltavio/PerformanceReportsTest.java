package ezee.abhinav.weltavio;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ts.testset.database.DBAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

import ezee.abhinav.AllBeans.GroupMembers;
import ezee.abhinav.AllBeans.Result;
import stubserver.StandInServer;

import static ezee.abhinav.weltavio.ReportDialogs.rows;
import static ezee.abhinav.weltavio.ReportDialogs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** A student's score report and its charts, improved performance over attempts, a group's performance. */
@RunWith(RobolectricTestRunner.class)
public class PerformanceReportsTest {

    private StandInServer server;
    private DBAdapter db;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0).useAsProxy();
        db = new DBAdapter(RuntimeEnvironment.getApplication());
        db.open();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void storeAttempt(String user, int correct, int incorrect) {
        db.insertScoreDetails(11, user, "11", "10-12-2026", correct, incorrect, 0, "", "", "", "Pass",
                "1*20#2*30", "Asha", "K", user, "5", "1", "11", "10:00:00 AM", "10:05:00 AM", "2701", "5");
    }

    private static Result attempt(int correct, String start, String end) {
        Result r = new Result();
        r.setSUBJECT("Maths");
        r.setCORRECT_ANSWERS(String.valueOf(correct));
        r.setINCORRECT_ANSWERS(String.valueOf(10 - correct));
        r.setNOT_ANSWERED_QUESTIONS("0");
        r.setSTARTTIME(start);
        r.setENDTIME(end);
        return r;
    }

    @Test
    public void theScoreReportChartsEachAttemptOfEachTest() {
        ActivityStudentScoreReport empty = Robolectric.buildActivity(ActivityStudentScoreReport.class).setup().get();
        assertNull(((BarChart) empty.findViewById(R.id.chart)).getData());

        storeAttempt("9800000005", 5, 5);
        storeAttempt("9800000005", 7, 3);
        ActivityStudentScoreReport report = Robolectric.buildActivity(ActivityStudentScoreReport.class).setup().get();
        BarChart scores = report.findViewById(R.id.chart);
        assertEquals(2, scores.getData().getDataSets().size());
        assertEquals(7f, scores.getData().getDataSets().get(1).getEntries().get(0).getVal(), 0f);
        assertEquals(2, ((LineChart) report.findViewById(R.id.timechart)).getData().getDataSets().size());
    }

    @Test
    public void improvedPerformanceChartsTheScoreAndTimeOfEachAttempt() {
        ArrayList<Result> attempts = new ArrayList<>();
        attempts.add(attempt(4, "10:00:00 AM", "10:10:00 AM"));
        attempts.add(attempt(8, "11:00:00 AM", "11:05:00 AM"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityImprovedPerformance.class)
                .putExtra("testId", "11").putExtra("scoreResults", attempts);
        ActivityImprovedPerformance screen = Robolectric.buildActivity(ActivityImprovedPerformance.class, intent).setup().get();
        assertEquals("Test Attaimpt : 2", ((TextView) screen.findViewById(R.id.textViewNoOfAttaimpt)).getText().toString());
        BarChart score = screen.findViewById(R.id.chartComparison);
        assertEquals(80f, score.getData().getDataSets().get(0).getEntries().get(1).getVal(), 0.01f);
        BarChart time = screen.findViewById(R.id.chartTimeCompairing);
        assertEquals(300f, time.getData().getDataSets().get(0).getEntries().get(1).getVal(), 0f);
    }

    private Intent groupPerformance() {
        GroupMembers member = new GroupMembers();
        member.setGroupid("3");
        member.setMember_name("Ravi");
        member.setMembermob_no("9800000006");
        member.setActive_status("1");
        db.insertAllGroupMember(Collections.singletonList(member));
        return new Intent(RuntimeEnvironment.getApplication(), ActivityGroupPerformance.class)
                .putExtra("grpid", "3").putExtra("testId", "11").putExtra("testName", "Unit 1");
    }

    @Test
    public void groupPerformanceShowsEachMembersDownloadedScore() throws Exception {
        JsonObject score = new JsonObject();
        score.addProperty("TestId", "11");
        score.addProperty("UserMobileNo", "9800000006");
        score.addProperty("correctAnswered_count", "6");
        score.addProperty("inCorrectAnswered_count", "2");
        score.addProperty("notAnsweredQuestions_count", "2");
        score.addProperty("ServerId", "40");
        server.rows("TestAppUserScoreReportNew2").add(score);

        ActivityGroupPerformance screen = Robolectric.buildActivity(ActivityGroupPerformance.class, groupPerformance()).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerview_groups_performance);
        waitFor(() -> rows(list) == 1);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        TextView shown = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.textViewScore);
        assertEquals("Score : 60%", shown.getText().toString());
    }

    @Test
    public void groupPerformanceWithoutResultsSaysSo() throws Exception {
        Robolectric.buildActivity(ActivityGroupPerformance.class, groupPerformance()).setup();
        waitFor(() -> "Result Not Available".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void groupPerformanceWhenTheServerFailsOrAnswersNothingSaysErrorAndClosesTheDialog() throws Exception {
        server.failing.add("DownloadScoreResultData");
        Robolectric.buildActivity(ActivityGroupPerformance.class, groupPerformance()).setup();
        waitFor(() -> "Error".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        server.failing.clear();
        server.answers.put("DownloadScoreResultData", new JsonArray());
        Robolectric.buildActivity(ActivityGroupPerformance.class, groupPerformance()).setup();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void groupPerformanceClosesTheDialogOnAnotherErrorCode() throws Exception {
        JsonObject other = new JsonObject();
        other.addProperty("Error", "106");
        JsonArray answer = new JsonArray();
        answer.add(other);
        server.answers.put("DownloadScoreResultData", answer);
        Robolectric.buildActivity(ActivityGroupPerformance.class, groupPerformance()).setup();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }
}
