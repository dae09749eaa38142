package ezee.abhinav.weltavio;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ts.testset.database.DBAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import ezee.abhinav.AllBeans.Result;
import ezee.abhinav.customadapter.PersonalResultadapter;
import ezee.abhinav.customadapter.ScoreDetailAdapter;
import stubserver.StandInServer;

import static ezee.abhinav.weltavio.HomeTestsTest.row;
import static ezee.abhinav.weltavio.MobileLoginAndOtpTest.next;
import static ezee.abhinav.weltavio.ReportDialogs.rows;
import static ezee.abhinav.weltavio.ReportDialogs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import static org.robolectric.Shadows.shadowOf;

/** A test's results for a school: each student's result downloaded and listed, and opened as charts. */
@RunWith(RobolectricTestRunner.class)
public class PersonalResultTest {

    private static final String SCHOOL = "27010100101";
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0).useAsProxy();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static Intent examReport() {
        return new Intent(RuntimeEnvironment.getApplication(), ActivityExamReport.class)
                .putExtra("filecode", "77").putExtra("name", "Unit 1").putExtra("jumpTO", 2);
    }

    @Test
    public void aShortSchoolCodeIsRefused() {
        ActivityExamReport report = Robolectric.buildActivity(ActivityExamReport.class, examReport()).setup().get();
        ((EditText) report.findViewById(R.id.edit_txt_mobileorudseno)).setText("2701");
        report.findViewById(R.id.goNextPage).performClick();
        assertEquals("Enter valid School code number", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows(report.findViewById(R.id.result_list)));
    }

    @Test
    public void aTestNobodySolvedIsToldSo() throws Exception {
        Robolectric.buildActivity(ActivityExamReport.class, examReport().putExtra("jumpTO", 1).putExtra("mobileno", SCHOOL)).setup();
        // The download's "Please Wait..." shows first, then the answer.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && "Students haven't solved any question paper"
                .equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
    }

    /** On a new phone, a new student under the teacher 5550000000 solves the teacher's test, its first questions (right) answered right. */
    private FragmentHome solve(String student, int right) throws Exception {
        MobileLoginAndOtpTest.newPhone();
        FragmentHome home = MobileLoginAndOtpTest.signIn(server, student, "5550000000");
        MCQActivity test = HomeTestsTest.teachersTest(home);
        McqPlayerTest.keepMaps(test, MCQActivity.class, "correctOptions");
        for (int q = 0; q < right; q++) {
            row(test.findViewById(R.id.mcq_choiceslist), 0).itemView.performClick();
            test.findViewById(R.id.next_button).performClick();
        }
        test.findViewById(R.id.showAnswer_button).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ResultActivity result = next(test, ResultActivity.class);
        // The pass or fail below the result's buttons is scrolled to.
        TextView verdict = result.findViewById(R.id.txt_result);
        ((android.widget.ScrollView) verdict.getParent().getParent()).scrollTo(0, verdict.getBottom());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(verdict.getText().length() > 0 && verdict.getGlobalVisibleRect(new android.graphics.Rect()));
        // Attempts shows the attempt's chart and, under it, the attempt's row with its right answers.
        MobileLoginAndOtpTest.tap(result.findViewById(R.id.btn_attempts));
        android.widget.TableLayout attempts = next(result, ResultAnalysis.class).findViewById(R.id.tableLayout);
        TextView marks = (TextView) ((android.widget.TableRow) attempts.getChildAt(attempts.getChildCount() - 1)).getChildAt(2);
        assertEquals(String.valueOf(right), marks.getText().toString().trim());
        assertTrue(marks.getGlobalVisibleRect(new android.graphics.Rect()));
        return home;
    }

    @Test
    public void theStudentsResultsAreListedAndOneOpensAsCharts() throws Exception {
        HomeTestsTest.teachersTests(server, 1);
        solve("9800000041", 1);
        FragmentHome home = solve("9800000042", 2);
        waitFor(() -> server.rows("TestAppUserScoreReportNew2").size() == 2);

        // Result tab → Progressive performance → the test
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.tab_result);
        ActivityPersonalResult results = next(home, ActivityPersonalResult.class);
        shadowOf(results).clickMenuItem(R.id.action_progressive_performance);
        ActivityDownloadTestList tests = next(results, ActivityDownloadTestList.class);
        RecyclerView testList = tests.findViewById(R.id.my_recycler_view);
        waitFor(() -> rows(testList) == 2);   // heading and the test
        row(testList, 1).itemView.performClick();
        ActivityExamReport report = next(tests, ActivityExamReport.class);
        assertEquals(1, report.getIntent().getIntExtra("jumpTO", 0));
        RecyclerView list = report.findViewById(R.id.result_list);
        waitFor(() -> rows(list) == 2);
        for (int i = 0; i < 2; i++) {   // the students' right answers: 1 and 2
            assertEquals(String.valueOf(i + 1), ((TextView) row(list, i).itemView.findViewById(R.id.txtSolvedQuetion)).getText().toString());
        }
        // The second student's row (two questions timed), scrolled to, is tapped where it shows.
        list.scrollToPosition(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        MobileLoginAndOtpTest.tap(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.txtSolvedQuetion));
        Intent graph = shadowOf(report).getNextStartedActivity();
        assertEquals(ActivitySetGraphResult.class.getName(), graph.getComponent().getClassName());

        ActivitySetGraphResult charts = Robolectric.buildActivity(ActivitySetGraphResult.class, graph).setup().get();
        PieChart pie = charts.findViewById(R.id.piechart);
        assertEquals(3, pie.getData().getDataSets().get(0).getEntries().size());
        LineChart time = charts.findViewById(R.id.qautionvstimegraph);
        assertEquals(2, time.getData().getDataSets().get(0).getEntries().size());
        // The pie lies below the two charts: scrolled to, a tap on it lists the student's right answers.
        ((android.widget.ScrollView) pie.getParent().getParent()).scrollTo(0, pie.getBottom());
        MobileLoginAndOtpTest.tap(pie);
        android.app.Dialog answers = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(answers.isShowing());
        assertEquals("CURRECT ANSWER", ((TextView) answers.findViewById(R.id.txtQuetion)).getText().toString());

        // The report's graph button charts both attempts; the number of attempts below the charts is scrolled to.
        MobileLoginAndOtpTest.tap(report.findViewById(R.id.viewGraph));
        ActivityImprovedPerformance improved = next(report, ActivityImprovedPerformance.class);
        TextView count = improved.findViewById(R.id.textViewNoOfAttaimpt);
        ((android.widget.ScrollView) count.getParent().getParent()).scrollTo(0, count.getBottom());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("Test Attaimpt : 2", count.getText().toString());
        assertTrue(count.getGlobalVisibleRect(new android.graphics.Rect()));
    }
    @Test
    public void aStudentsStoredResultsAreListedAndOpenAsCharts() {
        new DBAdapter(RuntimeEnvironment.getApplication()).insertScoreDetails(77, "9800000043", "77", "10-12-2026", 7, 3, 0, "", "", "",
                "Pass", "1*40#2*80", "Asha", "K", "9800000043", "5", "135", "77", "10:00:00 AM", "10:02:00 AM", "", "5");
        ActivityPersonalResult screen = ownResults();
        RecyclerView list = screen.findViewById(R.id.result_list);
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        TextView solved = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtSolvedQuetion);
        assertEquals("7", solved.getText().toString());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(ActivitySetGraphResult.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aScoreNotSentYetOutlivesAReload() {
        // Solved offline: the score waits (server status "0") for the sender.
        DBAdapter db = new DBAdapter(RuntimeEnvironment.getApplication());
        db.insertScoreDetails(77, "9800000043", "77", "10-12-2026", 7, 3, 0, "", "", "",
                "Pass", "1*40#2*80", "Asha", "K", "9800000043", "5", "135", "77", "10:00:00 AM", "10:02:00 AM", "", "5");
        ActivityPersonalResult screen = ownResults();
        shadowOf(screen).clickMenuItem(R.id.reloaddata);
        android.database.Cursor unsent = db.getScoreForSendToserver("0");
        assertEquals(1, unsent.getCount());
        unsent.close();
    }

    @Test
    public void aResultSolvedElsewhereShowsAboveTheStoredOnes() throws Exception {
        DBAdapter db = new DBAdapter(RuntimeEnvironment.getApplication());
        for (int id = 5; id <= 7; id++) {   // downloaded before: server ids 5 to 7, with as many right answers
            db.insertScoreDetailsFromServer(77, "9800000043", "77", "10-12-2026", id, 0, 0, "", "", "", "Pass", "1*40", "Asha", "K",
                    "9800000043", "5", "135", "77", "", "10:00:00 AM", "10:02:00 AM", "Unit 1", "", "", "5", String.valueOf(id), String.valueOf(id));
        }
        // Since solved on another phone: the server holds result 8.
        com.google.gson.JsonObject solved = HomeTestsTest.serverRow("UserMobileNo", "9800000043", "examGroupId", "135", "ExamGroupId", "135",
                "ServerId", "8", "CorrectAnswered_count", "8", "InCorrectanswered_count", "0", "NotAnsweredQuestions_count", "0", "TestId", "77");
        for (String key : new String[]{"EndTime", "ExamId", "IMEI", "InCorrectAnswered_InDetail", "CorrectAnswered_InDetail", "NotAnsweredQuestions_InDetail",
                "QPExaminee_Id", "StartTime", "Status", "TeacherMobNo", "TestDate", "TxtMobNumber", "firstName", "lastName", "ElapsedTime", "ClassId", "Exam_name"}) {
            solved.addProperty(key, "");
        }
        solved.add("NoRecordFound", com.google.gson.JsonNull.INSTANCE);
        server.rows("TestAppUserScoreReportNew2").add(solved);
        ActivityPersonalResult screen = ownResults();
        RecyclerView list = screen.findViewById(R.id.result_list);
        row(list, 0);   // the short list, laid out, asks for more
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        waitFor(() -> db.getMAxServerIdScore("135", "9800000043") == 8);
        for (int i = 0; i < 4; i++) {   // newest first: 8, 7, 6, 5
            assertEquals(String.valueOf(8 - i), ((TextView) row(list, i).itemView.findViewById(R.id.txtSolvedQuetion)).getText().toString());
        }
    }

    /** The student's own results in exam group 135. */
    private static ActivityPersonalResult ownResults() {
        Intent own = new Intent(RuntimeEnvironment.getApplication(), ActivityPersonalResult.class)
                .putExtra("ActiveExamGroup", "135").putExtra("ActiveExam", "5").putExtra("userMobileNo", "9800000043");
        return Robolectric.buildActivity(ActivityPersonalResult.class, own).setup().get();
    }

    /** A checked student's result, split into its questions as checking the row in the exam report does. */
    private static void checked(String student, String correct, String wrong) {
        Result result = new Result();
        result.setSERVER_ID(student.substring(8));
        result.setFILE_CODE("77");
        result.setUSERMOBILE(student);
        result.setFIRSTNAME("Asha");
        result.setLASTNAME(student);
        result.setCORRECT_ANSWERS("1");
        result.setINCORRECT_ANSWERS("2");
        result.setNOT_ANSWERED_QUESTIONS("0");
        result.setCORRECT_ANSWER_DETAILS(correct);
        result.setINCORRECT_ANSWERS_DETAILS(wrong);
        result.setNOT_ANSWERED_QUESTIONS_DETAILS("");
        result.setTIME("1*40#2*80#3*20");
        ScoreDetailAdapter.SplitRecord(result, new DBAdapter(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void theCheckedStudentsAnswersAreChartedQuestionByQuestion() {
        checked("9800000041", "1*A", "2*B#3*C");
        checked("9800000042", "1*A", "2*D#3*C");
        ActivitySplittedStudentGraph graph = Robolectric.buildActivity(ActivitySplittedStudentGraph.class).setup().get();
        AutoCompleteTextView fileCode = graph.findViewById(R.id.editFileCode);
        assertEquals("77", fileCode.getText().toString());
        fileCode.getOnItemClickListener().onItemClick(null, null, 0, 0);
        AutoCompleteTextView question = graph.findViewById(R.id.editQuestionNumber);
        question.setText(question.getAdapter().getItem(0).toString());
        // The charts show only once asked for; the question's option chart and its share of right answers then show.
        assertEquals(View.GONE, graph.findViewById(R.id.linearLayoutFirst).getVisibility());
        View show = graph.findViewById(R.id.btnShowGraph);
        MobileLoginAndOtpTest.tap(show);
        BarChart options = graph.findViewById(R.id.chart);
        assertEquals(2f, options.getData().getDataSets().get(0).getEntries().get(0).getVal(), 0f);
        assertTrue(options.isShown() && graph.findViewById(R.id.txtFirst).isShown());
        assertTrue(graph.findViewById(R.id.piechart).isShown());

        fileCode.setText("");
        question.setText("");
        MobileLoginAndOtpTest.tap(show);
        assertEquals("Enter Questions and File code", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aQuestionsPieKeepsTheFractionOfItsShares() {
        checked("9800000041", "1*A", "2*B#3*C");
        checked("9800000042", "2*A", "1*B#3*C");
        checked("9800000044", "3*A", "1*C#2*B");
        ActivitySplittedStudentGraph graph = Robolectric.buildActivity(ActivitySplittedStudentGraph.class).setup().get();
        ((AutoCompleteTextView) graph.findViewById(R.id.editQuestionNumber)).setText("1");
        MobileLoginAndOtpTest.tap(graph.findViewById(R.id.btnShowGraph));
        // One student of three answered question 1 right: a third, not 33 %.
        PieChart pie = graph.findViewById(R.id.piechart);
        assertEquals(100f / 3, pie.getData().getDataSets().get(0).getEntries().get(0).getVal(), 0.01f);
    }

    private static Result listed(String name) {
        Result result = new Result();
        result.setFIRSTNAME(name);
        result.setLASTNAME("K");
        result.setFILE_CODE("77");
        result.setTEST_DATE("2026-12-10");
        result.setSTARTTIME("10:00:00 AM");
        result.setENDTIME("10:02:00 AM");
        result.setEXAMGROUP("135");
        result.setCORRECT_ANSWERS("1");
        result.setINCORRECT_ANSWERS("1");
        result.setNOT_ANSWERED_QUESTIONS("0");
        return result;
    }

    @Test
    public void aPageOfResultsLoadedLaterInTheExamReportShowsItsCheckBoxes() {
        ActivityPersonalResult screen = ownResults();
        ArrayList<Result> results = new ArrayList<>();
        results.add(listed("Asha"));
        RecyclerView list = new RecyclerView(screen);
        list.setLayoutManager(new LinearLayoutManager(screen));
        PersonalResultadapter.DOWNLOADED = true;
        try {
            PersonalResultadapter adapter = new PersonalResultadapter(results, screen, list, screen, null, "Unit 1");
            list.setAdapter(adapter);
            // The exam report appends the next page to the same list and tells the adapter.
            results.add(listed("Ravi"));
            adapter.notifyItemInserted(1);
            list.measure(0, 0);
            list.layout(0, 0, 480, 1600);
            assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.SplitRecord).getVisibility());
        } finally {
            PersonalResultadapter.DOWNLOADED = false;
        }
    }

    @Test
    public void aCheckedStudentsAnswersStayUnderTheirOwnQuestions() {
        checked("9800000043", "2*B", "1*C#3*D");
        DBAdapter db = new DBAdapter(RuntimeEnvironment.getApplication());
        assertEquals(1f, db.getOptionXNoOfStudents("77", "1", "C"), 0f);
        assertEquals(1f, db.getOptionXNoOfStudents("77", "2", "B"), 0f);
        assertEquals(1f, db.getOptionXNoOfStudents("77", "3", "D"), 0f);
    }
}
