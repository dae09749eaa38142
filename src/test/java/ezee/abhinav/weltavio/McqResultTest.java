package ezee.abhinav.weltavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.ts.testset.database.DBAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import ezee.app.model.Option;
import ezee.app.model.OptionParsaleble;
import stubserver.StandInServer;

/** The score of a solved paper: its counts and marks, answer details, analysis, attempts and solved papers. */
@RunWith(RobolectricTestRunner.class)
public class McqResultTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private StandInServer server;
    private DBAdapter db;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0).useAsProxy();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        db = new DBAdapter(context);
        db.open();
        McqPlayerTest.register(db, "1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The paper of McqPlayerTest (every right answer is A): 1 right, 1 wrong, 1 left. */
    private Intent solved(ArrayList<String> examInfo) {
        Map<Integer, String> correct = new HashMap<>();
        Map<Integer, String> user = new HashMap<>();
        for (int q = 1; q <= 3; q++) {
            correct.put(q, "A");
        }
        user.put(1, "A");
        user.put(2, "C");
        Option option = new Option();
        option.setCorrectOption(correct);
        option.setUserOption(user);
        return new Intent(context, ResultActivity.class).putExtra("jj", new OptionParsaleble(option))
                .putExtra("examClass", "Algebra 1").putExtra("filecode", "FC1").putExtra("activeTestId", 2)
                .putExtra("activeExam", "8810").putExtra("UserMobile", "9000000001").putExtra("SOURCE", "test")
                .putExtra("test", "Custom").putStringArrayListExtra("examInfo", examInfo);
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void negativeMarkingAndPassMarks() {
        ArrayList<String> info = new ArrayList<>();
        info.add("30");
        info.add("4");
        info.add("3");
        info.add("Yes");
        info.add("1");
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, solved(info)).setup().get();
        assertEquals("3.0", text(result, R.id.txt_marks));
        assertEquals("Pass", text(result, R.id.txt_result));

        // without exam details a right answer is worth 1 and nothing is taken off
        ResultActivity plain = Robolectric.buildActivity(ResultActivity.class, solved(new ArrayList<String>())).setup().get();
        assertEquals("1.0", text(plain, R.id.txt_marks));
    }

    @Test
    public void detailsAnalysisAttemptsAndSolvedPapers() throws Exception {
        McqPlayerTest.writePaper("Algebra 1");
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, solved(new ArrayList<String>())).setup().get();
        Robolectric.buildActivity(ResultActivity.class, solved(new ArrayList<String>())).setup();   // a second attempt

        result.findViewById(R.id.btn_details).performClick();
        Intent details = shadowOf(result).getNextStartedActivity();
        assertEquals(DetailResultActivity.class.getName(), details.getComponent().getClassName());
        DetailResultActivity detail = Robolectric.buildActivity(DetailResultActivity.class, details).setup().get();
        ListView answers = detail.findViewById(R.id.answerList);
        McqPlayerTest.waitFor(() -> answers.getAdapter() != null && answers.getAdapter().getCount() == 3);
        assertEquals(3, answers.getAdapter().getCount());

        result.findViewById(R.id.btn_analysis).performClick();
        Intent analysis = shadowOf(result).getNextStartedActivity();
        assertEquals("33", analysis.getStringExtra("Scores"));
        DecoviewActivity deco = Robolectric.buildActivity(DecoviewActivity.class, analysis).setup().get();
        assertEquals("3.0", text(deco, R.id.textActivity1));
        assertEquals("2.0", text(deco, R.id.textActivity2));
        assertEquals("1.0", text(deco, R.id.textActivity3));

        result.findViewById(R.id.btn_attempts).performClick();
        ResultAnalysis attempts = Robolectric.buildActivity(ResultAnalysis.class,
                shadowOf(result).getNextStartedActivity()).setup().get();
        TableLayout attemptRows = attempts.findViewById(R.id.tableLayout);
        assertEquals(3, attemptRows.getChildCount());   // heading and two attempts
        assertTrue(((TextView) ((TableRow) attemptRows.getChildAt(1)).getChildAt(2)).getText().toString().contains("1"));

        result.findViewById(R.id.btn_solved_papers).performClick();
        ResultOfSolvedPapers papers = Robolectric.buildActivity(ResultOfSolvedPapers.class,
                shadowOf(result).getNextStartedActivity()).setup().get();
        TableLayout paperRows = papers.findViewById(R.id.tableLayout);
        TableRow first = (TableRow) paperRows.getChildAt(1);
        assertEquals("33%", ((TextView) first.getChildAt(1)).getText().toString().trim());
        assertEquals("Pass", ((TextView) first.getChildAt(2)).getText().toString().trim());
    }

    /** Another user of the phone solved a paper of the same group first: the own paper's percentage is its own. */
    @Test
    public void solvedPapersLeaveOutAnotherUsersPaper() {
        db.insertScoreDetails(2, "9000000002", "FC9", "1/1/2020", 5, 0, 5, "", "", "", "Fail", "60",
                "Ravi", "K", "9000000002", "8810", "135", "FC9", null, null, "27001", "14");
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, solved(new ArrayList<String>())).setup().get();
        result.findViewById(R.id.btn_solved_papers).performClick();
        ResultOfSolvedPapers papers = Robolectric.buildActivity(ResultOfSolvedPapers.class,
                shadowOf(result).getNextStartedActivity()).setup().get();
        TableRow first = (TableRow) ((TableLayout) papers.findViewById(R.id.tableLayout)).getChildAt(1);
        assertEquals("33%", ((TextView) first.getChildAt(1)).getText().toString().trim());
    }

    /** A paper whose questions have a fifth option: the review of an answered question marks the answer. */
    @Test
    public void aReviewedAnswerOfAFiveOptionQuestionIsMarked() throws Exception {
        McqPlayerTest.writePaper("Algebra 1", "<EType>0</EType><OptionE>none</OptionE>");
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, solved(new ArrayList<String>())).setup().get();
        result.findViewById(R.id.btn_details).performClick();
        DetailResultActivity detail = Robolectric.buildActivity(DetailResultActivity.class,
                shadowOf(result).getNextStartedActivity()).setup().get();
        ListView answers = detail.findViewById(R.id.answerList);
        McqPlayerTest.waitFor(() -> answers.getAdapter() != null && answers.getAdapter().getCount() == 3
                && detail.findViewById(R.id.preparing).getVisibility() == View.GONE);
        int marked = 0;                      // question 1 was answered A, question 2 C, question 3 left
        for (int i = 0; i < 3; i++) {
            answers.performItemClick(null, i, i);
            Dialog review = ShadowDialog.getLatestDialog();
            marked += checkedRadios(review.getWindow().getDecorView());
            review.findViewById(R.id.Ok).performClick();
        }
        assertEquals(2, marked);
    }

    private static int checkedRadios(View view) {
        if (view instanceof RadioButton) {
            return ((RadioButton) view).isChecked() ? 1 : 0;
        }
        int n = 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            n += checkedRadios(((ViewGroup) view).getChildAt(i));
        }
        return n;
    }

    @Test
    public void aResultScreenRecreatedOnRotationStoresThePaperOnce() {
        org.robolectric.android.controller.ActivityController<ResultActivity> result =
                Robolectric.buildActivity(ResultActivity.class, solved(new ArrayList<String>())).setup();
        result.recreate();
        assertEquals("1", text(result.get(), R.id.txt_correct));
        assertEquals(1, db.getIdsTotalSolvedPapers("135", db.getRegistredUserNo()).size());
    }

    @Test
    public void thePaperOfAFragmentOrAnOverlayIsScoredInPlace() {
        Intent paper = solved(new ArrayList<String>());
        androidx.appcompat.app.AppCompatActivity host = Robolectric.buildActivity(ResultActivity.class, paper).setup().get();
        ezee.abhinav.Fragments.Fragmentfinishtest fragment = new ezee.abhinav.Fragments.Fragmentfinishtest();
        fragment.setArguments(paper.getExtras());
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, "result").commitNow();
        assertEquals("1", ((TextView) fragment.getView().findViewById(R.id.txt_incorrect)).getText().toString());
        fragment.getView().findViewById(R.id.btn_details).performClick();
        Intent details = shadowOf(host).getNextStartedActivity();
        assertEquals(ActivityExamResultDetails.class.getName(), details.getComponent().getClassName());
        assertEquals("A", ((HashMap<?, ?>) details.getSerializableExtra("correct")).get(1));
        assertTrue(((HashMap<?, ?>) details.getSerializableExtra("not_answered")).containsKey(3));

        ezee.abhinav.dialogs.DialogFinishTest dialog = new ezee.abhinav.dialogs.DialogFinishTest(host, "", "Algebra 1", 2,
                new ArrayList<String>(), "8810", "Custom", "FC1", "", "", "9000000001", "Asha", "K", "27001",
                "Algebra 1-test", "14", "8810", "test", "A", "0", (OptionParsaleble) paper.getParcelableExtra("jj"));
        assertTrue(dialog.isShowing());
        assertEquals("1", ((TextView) dialog.findViewById(R.id.txt_correct)).getText().toString());
        assertEquals(3, db.getIdsTotalSolvedPapers("135", db.getRegistredUserNo()).size());
    }

    @Test
    public void anExamineeSeesNoScore() {
        Intent finish = solved(new ArrayList<String>()).setClass(context, ExameeFinishTest.class);
        ExameeFinishTest done = Robolectric.buildActivity(ExameeFinishTest.class, finish).setup().get();
        assertEquals(android.view.View.GONE, done.findViewById(R.id.layout_score).getVisibility());
        assertEquals(context.getString(R.string.test_submitted), text(done, R.id.txt_result));
        assertEquals(1, db.getIdsTotalSolvedPapers("135", db.getRegistredUserNo()).size());
    }
}
