package ezee.abhinav.weltavio;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.ts.testset.database.DBAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import ezee.abhinav.AllBeans.Result;
import ezee.abhinav.customadapter.ScoreDetailAdapter;
import stubserver.StandInServer;

import static ezee.abhinav.weltavio.ReportDialogs.rows;
import static ezee.abhinav.weltavio.ReportDialogs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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

    private void serveResult(String student, String correct) {
        JsonObject row = new JsonObject();
        String[][] fields = {{"TeacherMobNo", SCHOOL}, {"TestId", "77"}, {"UserMobileNo", student}, {"TxtMobNumber", student},
                {"CorrectAnswered_count", correct}, {"InCorrectanswered_count", "2"}, {"NotAnsweredQuestions_count", "0"},
                {"CorrectAnswered_InDetail", ""}, {"InCorrectAnswered_InDetail", ""}, {"NotAnsweredQuestions_InDetail", ""},
                {"StartTime", "10:00:00 AM"}, {"EndTime", "10:02:00 AM"}, {"ExamGroupId", "135"}, {"ExamId", "5"}, {"IMEI", ""},
                {"QPExaminee_Id", "1"}, {"Status", "Pass"}, {"TestDate", "10-12-2026"}, {"firstName", "Asha"}, {"lastName", student},
                {"ServerId", student.substring(8)}, {"ElapsedTime", "1*40#2*80"}, {"Class_id", "5"}, {"Subject_id", "3"},
                {"SubjectName", "Maths"}};
        for (String[] field : fields) row.addProperty(field[0], field[1]);
        row.add("NoRecordFound", JsonNull.INSTANCE);
        server.rows("DownloadScoreResult_1").add(row);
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
        assertTrue(server.rows("DownloadScoreResult_1").isEmpty() && rows(report.findViewById(R.id.result_list)) == 0);
    }

    @Test
    public void theStudentsResultsAreListedAndOneOpensAsCharts() throws Exception {
        serveResult("9800000041", "8");
        serveResult("9800000042", "6");
        Intent personal = examReport().putExtra("jumpTO", 1).putExtra("mobileno", SCHOOL);
        ActivityExamReport report = Robolectric.buildActivity(ActivityExamReport.class, personal).setup().get();
        RecyclerView list = report.findViewById(R.id.result_list);
        waitFor(() -> rows(list) == 2);
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent graph = shadowOf(report).getNextStartedActivity();
        assertEquals(ActivitySetGraphResult.class.getName(), graph.getComponent().getClassName());

        ActivitySetGraphResult charts = Robolectric.buildActivity(ActivitySetGraphResult.class, graph).setup().get();
        PieChart pie = charts.findViewById(R.id.piechart);
        assertEquals(3, pie.getData().getDataSets().get(0).getEntries().size());
        LineChart time = charts.findViewById(R.id.qautionvstimegraph);
        assertEquals(2, time.getData().getDataSets().get(0).getEntries().size());
    }
    @Test
    public void aStudentsStoredResultsAreListedAndOpenAsCharts() {
        new DBAdapter(RuntimeEnvironment.getApplication()).insertScoreDetails(77, "9800000043", "77", "10-12-2026", 7, 3, 0, "", "", "",
                "Pass", "1*40#2*80", "Asha", "K", "9800000043", "5", "135", "77", "10:00:00 AM", "10:02:00 AM", "", "5");
        Intent own = new Intent(RuntimeEnvironment.getApplication(), ActivityPersonalResult.class)
                .putExtra("ActiveExamGroup", "135").putExtra("ActiveExam", "5").putExtra("userMobileNo", "9800000043");
        ActivityPersonalResult screen = Robolectric.buildActivity(ActivityPersonalResult.class, own).setup().get();
        RecyclerView list = screen.findViewById(R.id.result_list);
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        TextView solved = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtSolvedQuetion);
        assertEquals("7", solved.getText().toString());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(ActivitySetGraphResult.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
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
        ViewGroup screen = (ViewGroup) graph.findViewById(R.id.chart).getParent();
        View show = null;
        for (int i = 0; i < screen.getChildCount(); i++) if (screen.getChildAt(i) instanceof Button) show = screen.getChildAt(i);
        show.performClick();
        BarChart options = graph.findViewById(R.id.chart);
        assertEquals(2f, options.getData().getDataSets().get(0).getEntries().get(0).getVal(), 0f);
        assertEquals(View.VISIBLE, graph.findViewById(R.id.linearLayoutSecond).getVisibility());

        fileCode.setText("");
        question.setText("");
        show.performClick();
        assertEquals("Enter Questions and File code", ShadowToast.getTextOfLatestToast());
    }
}
