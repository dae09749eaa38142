package ezee.abhinav.weltavio;

import static ezee.abhinav.weltavio.MobileLoginAndOtpTest.tap;
import static ezee.abhinav.weltavio.MobileLoginAndOtpTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Environment;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.graphics.CanvasView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.google.zxing.integration.android.IntentIntegrator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import stubserver.StandInServer;

/**
 * Tests from the home, for a new user: the GKDQ list and a GKDQ paper's passage question, the Result tab, and
 * a teacher's tests that a student downloads, solves and is scored on, then finds on the Result tab; the MCQ
 * player's rough-work board and its report dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTestsTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0).useAsProxy();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A new user signs in with the OTP and reaches the home. */
    private FragmentHome home(String mobile) throws Exception {
        return MobileLoginAndOtpTest.signIn(server, mobile);
    }

    /** The screen that the activity started last, opened. */
    private static <T extends Activity> T next(Activity from, Class<T> screen) throws Exception {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position);
    }

    static JsonObject serverRow(String... fields) {
        JsonObject row = new JsonObject();
        for (int i = 0; i < fields.length; i += 2) row.addProperty(fields[i], fields[i + 1]);
        return row;
    }

    /**
     * The teacher's QR code (QR7), its tests T71, T72... and their three questions each (the first answer right), as the
     * server holds them: the tests' fields comma-joined as the server lists them.
     */
    static void teachersTests(StandInServer server, int count) {
        server.rows("DownloadChapterTopic").add(serverRow("BarCode", "QR7", "ClassID", "14", "ClassName", "10th Standard",
                "GroupofExamId", "135", "SubjectName", "Maths", "ChapterName", "Algebra", "Medium", "English"));
        String[] codes = new String[count];
        String[] names = new String[count];
        for (int i = 0; i < count; i++) {
            codes[i] = "T7" + (i + 1);
            names[i] = "Unit test " + (i + 7);
        }
        server.rows("getExamNamefromTestDefine").add(serverRow("LoginId", "tblT7", "QuesIds", String.join(",", codes), "TestIds",
                String.join(",", names), "Exp", each(count, "0"), "Group", each(count, "0"), "Valid", each(count, "1"),
                "TotalTime", each(count, "30"), "Date", each(count, "1/01/2020"), "Time", each(count, "10:00"),
                "Duration", each(count, "30"), "Attempted", each(count, "0")));
        server.rows("examDefineDetails").add(serverRow("Codes", String.join(",", codes), "Durations", each(count, "30"),
                "Correct", each(count, "4"), "Pass", each(count, "10"), "Negative", each(count, "No"), "Unused", each(count, "0"),
                "Types", each(count, "0"), "Dates", each(count, "1/01/2020 10:00:00 AM")));
        for (String t : codes) {
            for (int q = 1; q <= 3; q++) {
                server.rows("UploadTestQuesParaNew").add(serverRow("ServerId", t.substring(1) + q, "TestId", t,
                        "Question", "Question " + q, "QType", "0", "Answer1", "right", "Answer2", "wrong", "Answer3", "wrong",
                        "Answer4", "wrong", "AType", "0", "BType", "0", "CType", "0", "DType", "0", "Correct_Answer", "A",
                        "Qhint", "", "htype", "0", "QuesWithImage", ""));
            }
        }
    }

    private static String each(int count, String value) {
        return String.join(",", Collections.nCopies(count, value));
    }

    /** The teacher's QR code (QR7 on the server) adds the course; Home → Test → the course opens its test types. */
    static SelectExamType teachersCourse(FragmentHome home) throws Exception {
        home.findViewById(R.id.Image_Video_scan).performClick();
        ActivityBarCodeScanner scanner = next(home, ActivityBarCodeScanner.class);
        scanner.onActivityResult(IntentIntegrator.REQUEST_CODE, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "QR7"));
        ActivityOptionsAfterScan scanned = next(scanner, ActivityOptionsAfterScan.class);
        scanned.findViewById(R.id.test_solve).performClick();
        assertEquals(SelectExamType.class.getName(), shadowOf(scanned).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.Image_Test).performClick();
        TestListActivity courses = next(home, TestListActivity.class);
        ((LinearLayout) courses.findViewById(R.id.linearLayout)).getChildAt(0).performClick();
        return next(courses, SelectExamType.class);
    }

    /** The teacher's course, then Default Test → its one test, opened in the MCQ player. */
    static MCQActivity teachersTest(FragmentHome home) throws Exception {
        SelectExamType types = teachersCourse(home);
        types.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.Default_Test).performClick();
        AllTestListActivity tests = next(types, AllTestListActivity.class);
        RecyclerView list = tests.findViewById(R.id.recycler_view_test_list);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0).itemView.performClick();
        return next(tests, MCQActivity.class);
    }

    @Test
    public void theGkdqListOpensAndFetchesTheDailyPapers() throws Exception {
        // the GK daily papers the server holds: header, codes, names, question marks, sets
        server.rows("dailyQuestions").add(serverRow("Header", "tblGK", "Codes", "GK7", "Names", "GK Daily 7",
                "Marks", "1", "Sets", "1"));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        FragmentHome home = home("9811100001");
        home.findViewById(R.id.Image_Gkdq).performClick();
        CustomListActivity list = next(home, CustomListActivity.class);
        assertEquals("GKDQ Test", list.getSupportActionBar().getTitle().toString());
        assertEquals("GKDQ", ((TextView) list.findViewById(R.id.classTextView)).getText().toString());
        ListView papers = list.findViewById(R.id.examListView);
        waitFor(() -> papers.getAdapter().getCount() == 1);
        TextView paper = papers.getAdapter().getView(0, null, papers).findViewById(R.id.testNameTextView);
        assertEquals("(GK7)  GK Daily 7", paper.getText().toString());
        // without a course a tap reaches the paper's licence check: a paid paper (marks type 1) is refused
        shadowOf(list.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        papers.performItemClick(null, 0, 0);
        assertEquals("Sorry, you do not have valid licence key",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    /** A passage longer than the window, above the question and its options. */
    private static final String PASSAGE = String.join(" ", Collections.nCopies(12,
            "The river rose in the night and the people of the village woke to the sound of water at their doors."));

    /** The student's daily GK list with its one paper, tapped once: the paper downloads and its start screen opens. */
    private CustomListActivity downloadsTheOnlyPaper(String mobile) throws Exception {
        teachersTests(server, 1);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        FragmentHome home = home(mobile);
        teachersCourse(home);   // the paper's download names the teacher of the student's course
        Settings.Global.putInt(home.getContentResolver(), Settings.Global.AUTO_TIME, 1);   // the phone's automatic date
        home.findViewById(R.id.Image_Gkdq).performClick();
        CustomListActivity list = next(home, CustomListActivity.class);
        ListView papers = list.findViewById(R.id.examListView);
        waitFor(() -> papers.getAdapter().getCount() == 1);
        shadowOf(list.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        while (shadowOf(list).getNextStartedActivity() != null) ;   // the platform's permission request
        papers.performItemClick(null, 0, 0);      // downloads the paper and opens its start screen
        return list;
    }

    @Test
    public void aPassageQuestionsButtonHidesAndShowsThePassageAndTheStudentScrollsToTheOptionsAndFinishes() throws Exception {
        // a free GK daily paper (marks type 0) with one passage question (type 82), as the server holds it
        server.rows("dailyQuestions").add(serverRow("Header", "tblGK", "Codes", "GK8", "Names", "GK Daily 8",
                "Marks", "0", "Sets", "1"));
        server.rows("GetQuestionFromexam").add(serverRow("Table", "Table", "Testid", "GK8", "Exam_name", "GK Daily 8",
                "Exam_Duration", "10"));
        server.rows("GetQuestionFromexam").add(serverRow("Testid", "GK8", "TypeofQues", "82", "passageType", "0",
                "Passage", PASSAGE, "QType", "0", "Question", "What rose?", "AType", "0",
                "Answer1", "The river", "BType", "0", "Answer2", "The sun", "CType", "0", "Answer3", "The moon",
                "DType", "0", "Answer4", "The road", "Correct_answer", "A", "hType", "0", "Qhint", ""));
        CustomListActivity list = downloadsTheOnlyPaper("9811100004");
        MainActivity start = next(list, MainActivity.class);
        start.findViewById(R.id.testButton).performClick();
        QuestionActivity player = next(start, QuestionActivity.class);
        TextView position = player.findViewById(R.id.QuestionNoWithOutOfQuestionText);
        waitFor(() -> "1/1".equals(position.getText().toString()));

        McqPlayerTest.keepMaps(player, QuestionActivity.class, "userOption", "correctOptions");

        TextView toggle = player.findViewById(R.id.showParagraphButton);
        LinearLayout passage = player.findViewById(R.id.showParagraphlinearLay);
        assertEquals(PASSAGE, ((TextView) passage.getChildAt(0)).getText().toString());
        assertTrue(toggle.isShown() && passage.isShown());
        assertEquals("Hide Para", toggle.getText().toString());
        tap(toggle);
        assertFalse(passage.isShown());
        assertEquals("Show Para", toggle.getText().toString());
        tap(toggle);
        assertTrue(passage.isShown());
        assertEquals("Hide Para", toggle.getText().toString());

        // the passage fills the window: the student scrolls down to the options and picks the first, the right one
        View optionA = ((ViewGroup) ((ViewGroup) player.findViewById(R.id.linearOptions)).getChildAt(0)).getChildAt(1);
        assertTrue(optionA instanceof RadioButton);
        assertFalse(optionA.getGlobalVisibleRect(new Rect()));
        ScrollView scroll = (ScrollView) player.findViewById(R.id.questionOptionLayout).getParent();
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        tap(optionA);
        assertTrue(((RadioButton) optionA).isChecked());

        // Finish Test, with Previous and Next, stays in view below the question
        TextView finish = player.findViewById(R.id.showAnswer_button);
        assertEquals("Finish Test", finish.getText().toString());
        tap(finish);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ResultActivity result = next(player, ResultActivity.class);
        assertEquals("1", ((TextView) result.findViewById(R.id.txt_total_questions)).getText().toString());
        assertEquals("1", ((TextView) result.findViewById(R.id.txt_correct)).getText().toString());
    }

    @Test
    public void aPaperOnDiskThatIsGivenToTheStudentsNumberIsNotDownloadedAgain() throws Exception {
        server.rows("dailyQuestions").add(serverRow("Header", "tblGK", "Codes", "909", "Names", "GK Daily 9",
                "Marks", "0", "Sets", "1"));
        server.rows("GetQuestionFromexam").add(serverRow("Table", "Table", "Testid", "909", "Exam_name", "GK Daily 9",
                "Exam_Duration", "10"));
        server.rows("GetQuestionFromexam").add(serverRow("Testid", "909", "QType", "0", "Question", "What rose?",
                "AType", "0", "Answer1", "The river", "BType", "0", "Answer2", "The sun", "Correct_answer", "A", "hType", "0"));
        CustomListActivity list = downloadsTheOnlyPaper("9811100009");
        next(list, MainActivity.class);

        // the paper is now given to the student's number only: a second tap takes the file on disk
        android.database.sqlite.SQLiteDatabase data = android.database.sqlite.SQLiteDatabase.openDatabase(
                list.getDatabasePath("test.db").getPath(), null, android.database.sqlite.SQLiteDatabase.OPEN_READWRITE);
        data.execSQL("update CustomTestDetails set students='9811100009'");
        data.close();
        android.app.Dialog download = ShadowDialog.getLatestDialog();
        ((ListView) list.findViewById(R.id.examListView)).performItemClick(null, 0, 0);
        assertSame(download, ShadowDialog.getLatestDialog());   // no second download's "Please wait..."
        // a free user gets the paper on disk only as premium, as for a paper given to all
        assertEquals("Get Premium Version For More Attempt", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theResultTabOpensWithoutACourse() throws Exception {
        FragmentHome home = home("9811100003");
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.tab_result);
        ActivityPersonalResult results = next(home, ActivityPersonalResult.class);
        assertFalse(results.isFinishing());
        assertEquals(View.GONE, results.findViewById(R.id.result_list).getVisibility());
        // the exam report's search controls are hidden with their layout
        for (int id : new int[]{R.id.radiobtnHMmobileno, R.id.radiobtnSchoolcode, R.id.edit_txt_mobileorudseno, R.id.goNextPage}) {
            assertFalse(results.findViewById(id).isShown());
        }
    }

    @Test
    public void aTeachersTestsWithoutTimingsAreAllListed() throws Exception {
        teachersTests(server, 2);
        JsonObject list = server.rows("getExamNamefromTestDefine").get(0);
        for (String timing : new String[]{"TotalTime", "Date", "Time", "Duration"}) list.addProperty(timing, "");
        SelectExamType types = teachersCourse(home("9811100006"));
        types.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.Default_Test).performClick();
        RecyclerView tests = next(types, AllTestListActivity.class).findViewById(R.id.recycler_view_test_list);
        waitFor(() -> tests.getAdapter().getItemCount() == 2);
    }

    /** A test whose questions the server fails to send, or sends none of, stays on the list with a message. */
    @Test
    public void aTestsQuestionsThatDoNotComeLeaveTheListOpen() throws Exception {
        teachersTests(server, 1);
        server.failing.add("DownloadGroupCustomTestQuestions");
        SelectExamType types = teachersCourse(home("9811100006"));
        types.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.Default_Test).performClick();
        AllTestListActivity tests = next(types, AllTestListActivity.class);
        RecyclerView list = tests.findViewById(R.id.recycler_view_test_list);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        for (int answer = 0; answer < 2; answer++) {      // an HTTP error, then an empty list
            ShadowToast.reset();
            row(list, 0).itemView.performClick();
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("Answers for this Question paper not available", ShadowToast.getTextOfLatestToast());
            server.failing.clear();
            server.answers.put("DownloadGroupCustomTestQuestions", new com.google.gson.JsonArray());
        }
        assertEquals(null, shadowOf(tests).getNextStartedActivity());
    }

    @Test
    public void aStudentSolvesATeachersTestAndIsScored() throws Exception {
        teachersTests(server, 2);
        FragmentHome home = home("9811100002");

        // the teacher's course, then Default Test → the teacher's test
        SelectExamType types = teachersCourse(home);
        Fragment mcq = types.getSupportFragmentManager().getFragments().get(0);
        // the Model Test asks once for the student's details
        mcq.getView().findViewById(R.id.Model_Test).performClick();
        Scholarship form = next(types, Scholarship.class);
        String[] details = {"9811100002", "Asha", "K", "27250100101"};
        int[] fields = {R.id.Edit_Mobno, R.id.Edit_FirstName, R.id.Edit_LastName, R.id.Edit_Schoolcode};
        form.findViewById(R.id.radioSchoolCode).performClick();
        for (int i = 0; i < fields.length; i++) ((EditText) form.findViewById(fields[i])).setText(details[i]);
        ((Spinner) form.findViewById(R.id.spinner_division)).setSelection(1);
        form.findViewById(R.id.Submit).performClick();
        assertEquals(AllTestListActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        mcq.getView().findViewById(R.id.Default_Test).performClick();
        AllTestListActivity tests = next(types, AllTestListActivity.class);
        RecyclerView list = tests.findViewById(R.id.recycler_view_test_list);
        waitFor(() -> list.getAdapter().getItemCount() == 2);

        // one tap downloads the questions and opens the test
        row(list, 0).itemView.performClick();
        MCQActivity test = next(tests, MCQActivity.class);
        assertFalse(test.isFinishing());
        assertEquals("1/3", ((TextView) test.findViewById(R.id.QuestionNoWithOutOfQuestionText)).getText().toString());
        McqPlayerTest.keepMaps(test, MCQActivity.class, "correctOptions");
        RecyclerView options = test.findViewById(R.id.mcq_choiceslist);
        row(options, 0).itemView.performClick();      // question 1: right
        test.findViewById(R.id.next_button).performClick();
        row(options, 1).itemView.performClick();      // question 2: wrong
        test.findViewById(R.id.next_button).performClick();   // question 3: left blank
        test.findViewById(R.id.showAnswer_button).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        ResultActivity result = next(test, ResultActivity.class);
        String[] counts = {"3", "1", "1", "1", "4.0", "Fail"};
        int[] views = {R.id.txt_total_questions, R.id.txt_correct, R.id.txt_incorrect, R.id.txt_not_answered,
                R.id.txt_marks, R.id.txt_result};
        for (int i = 0; i < views.length; i++) {
            assertEquals(counts[i], ((TextView) result.findViewById(views[i])).getText().toString());
        }

        result.findViewById(R.id.btn_details).performClick();
        RecyclerView answers = next(result, ActivityExamResultDetails.class).findViewById(R.id.recycler_view_result);
        int[] marks = {R.drawable.correct, R.drawable.wrong, R.drawable.exclamation_mark};
        int[] colours = {0xFF2E7D32, 0xFFD32F2F, 0xFF9E9E9E};   // right green, wrong red, not answered grey
        for (int q = 0; q < 3; q++) {
            RecyclerView.ViewHolder answer = row(answers, q);
            TextView question = answer.itemView.findViewById(R.id.txtQuestion);
            assertEquals((q + 1) + ". Question " + (q + 1), question.getText().toString());
            assertTrue(question.getWidth() > 0 && question.getHeight() > 0);
            Drawable mark = ((ImageView) answer.itemView.findViewById(R.id.imgrightorwrong)).getDrawable();
            assertEquals(marks[q], shadowOf(mark).getCreatedFromResId());
            assertEquals(colours[q], ((GradientDrawable) mark).getColor().getDefaultColor());
        }
        // a tap on an answer opens the question with its options and number
        tap(answers.getChildAt(0));
        android.app.Dialog answer = ShadowDialog.getLatestDialog();
        assertTrue(answer.isShowing());
        assertEquals("1. Question 1", ((TextView) answer.findViewById(R.id.textViewQuetion)).getText().toString());
        assertEquals("# 1", ((TextView) answer.findViewById(R.id.txtQuestionsId)).getText().toString());
        answer.dismiss();

        result.findViewById(R.id.btn_attempts).performClick();
        TableLayout attempts = next(result, ResultAnalysis.class).findViewById(R.id.tableLayout);
        assertEquals(2, attempts.getChildCount());   // heading and this attempt
        assertEquals("1", ((TextView) ((TableRow) attempts.getChildAt(1)).getChildAt(2)).getText().toString().trim());

        waitFor(() -> server.rows("TestAppUserScoreReportNew2").size() == 1);
        JsonObject score = server.rows("TestAppUserScoreReportNew2").get(0);
        assertEquals("T71", score.get("TestId").getAsString());
        assertEquals("1", score.get("correctAnswered_count").getAsString());
        assertEquals("1", score.get("inCorrectAnswered_count").getAsString());
        assertEquals("1", score.get("notAnsweredQuestions_count").getAsString());
        assertEquals("135", score.get("examGroupId").getAsString());

        // the second test, all answered right; the Result tab lists both scores and opens one's chart
        row(list, 1).itemView.performClick();
        MCQActivity second = next(tests, MCQActivity.class);
        McqPlayerTest.keepMaps(second, MCQActivity.class, "correctOptions");
        for (int q = 0; q < 3; q++) {
            row(second.findViewById(R.id.mcq_choiceslist), 0).itemView.performClick();
            second.findViewById(q < 2 ? R.id.next_button : R.id.showAnswer_button).performClick();
        }
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        next(second, ResultActivity.class);
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.tab_result);
        ActivityPersonalResult results = next(home, ActivityPersonalResult.class);
        RecyclerView scores = results.findViewById(R.id.result_list);
        for (int i = 0; i < 2; i++) {   // the tests' correct answers: 1 of the first, 3 of the second
            assertEquals(String.valueOf(1 + 2 * i), ((TextView) row(scores, i).itemView.findViewById(R.id.txtSolvedQuetion)).getText().toString());
        }
        assertTrue(((TextView) row(scores, 0).itemView.findViewById(R.id.txtNameAndTestName)).getText().toString()
                .startsWith("Asha K Have Solved Test"));
        row(scores, 0).itemView.performClick();
        ActivitySetGraphResult chart = next(results, ActivitySetGraphResult.class);
        assertEquals("All Test Report of Asha K", ((TextView) chart.findViewById(R.id.txtGraphDetails2)).getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theMcqPlayersRoughWorkBoardOpensTakesAStrokePagesOnAndBackAndClears() throws Exception {
        teachersTests(server, 1);
        MCQActivity test = teachersTest(home("9811100004"));

        // The pencil opens the board, with its page and clear controls; a stroke draws on the page.
        test.findViewById(R.id.imgWhiteBoard).performClick();
        for (int id : new int[]{R.id.buttonPrevious, R.id.button_next, R.id.delete}) assertTrue(test.findViewById(id).isShown());
        LinearLayout board = test.findViewById(R.id.lay);
        View page = board.getChildAt(0);
        page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 100, 0));
        assertTrue(ink(page) > 0);
        // the page lies over the question and its options, which stay where they were and show through it
        Rect onPage = new Rect();
        Rect question = new Rect();
        Rect options = new Rect();
        assertTrue(page.getGlobalVisibleRect(onPage));
        assertTrue(test.findViewById(R.id.textViewQuetion).getGlobalVisibleRect(question));
        assertTrue(test.findViewById(R.id.mcq_choiceslist).getGlobalVisibleRect(options));
        assertTrue(onPage.contains(question) && onPage.contains(options));
        assertEquals(0, Color.alpha(((CanvasView) page).getBitmap().getPixel(page.getWidth() - 1, page.getHeight() - 1)));

        // Next keeps the page and shows a blank one, Previous brings the page back, and Clear blanks it.
        test.findViewById(R.id.button_next).performClick();
        assertEquals(0, ink(board.getChildAt(0)));
        test.findViewById(R.id.buttonPrevious).performClick();
        assertSame(page, board.getChildAt(0));
        assertTrue(ink(page) > 0);
        test.findViewById(R.id.delete).performClick();
        assertEquals(0, ink(board.getChildAt(0)));
    }

    @Test
    public void theMcqPlayersReportDialogSendsTheReportWithItsOneSubmit() throws Exception {
        teachersTests(server, 1);
        MCQActivity test = teachersTest(home("9811100005"));
        tap(test.findViewById(R.id.reportQuestionBtn));
        AlertDialog report = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(report.isShowing());
        // one Submit: the dialog's own; the layout's button (ActivityQuetionDoute's) stays hidden
        assertFalse(report.findViewById(R.id.reportbutton).isShown());
        Button submit = report.getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Submit", submit.getText().toString());
        tap(report.findViewById(R.id.radioButtonReportIncorrectAnswer));
        ((EditText) report.findViewById(R.id.edit_txt_description)).setText("Option B is also right");
        tap(submit);
        waitFor(() -> server.rows("UploadReportQuestion1").size() == 1);
        JsonObject sent = server.rows("UploadReportQuestion1").get(0);
        assertEquals("T71", sent.get("TestId").getAsString());
        assertEquals("1", sent.get("questionid").getAsString());
        assertEquals("Option B is also right", sent.get("ReportDesc").getAsString());
        assertEquals(((RadioButton) report.findViewById(R.id.radioButtonReportIncorrectAnswer)).getText().toString(),
                sent.get("Reporttype").getAsString());
        waitFor(() -> ShadowDialog.getLatestDialog() != report && ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("Question Reportted Successfully",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void theReportDialogStaysOpenWithItsTextWhenSubmittedWithoutAReportType() throws Exception {
        teachersTests(server, 1);
        MCQActivity test = teachersTest(home("9811100007"));
        tap(test.findViewById(R.id.reportQuestionBtn));
        AlertDialog report = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText description = report.findViewById(R.id.edit_txt_description);
        description.setText("Option B is also right");
        tap(report.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(report.isShowing());
        assertEquals("Option B is also right", description.getText().toString());
        assertTrue(server.rows("UploadReportQuestion1").isEmpty());
    }

    /** The dark pixels of a board page, once laid out. */
    private static int ink(View page) throws Exception {
        waitFor(() -> page.getHeight() > 0);
        assertTrue(page.getHeight() > 0);
        Bitmap drawn = ((CanvasView) page).getBitmap();
        int dark = 0;
        for (int x = 0; x < drawn.getWidth(); x++) {
            for (int y = 0; y < drawn.getHeight(); y++) {
                int pixel = drawn.getPixel(x, y);
                if (Color.alpha(pixel) > 128 && Color.red(pixel) < 128) dark++;
            }
        }
        return dark;
    }
}
