package ezee.abhinav.weltavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.background.SendScoreToServer;
import com.jaldevio.drt.EncriptionTestNew;
import com.ts.testset.database.DBAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import ezee.app.model.RegisterUser;
import stubserver.StandInServer;

/** An MCQ paper from its start screen: test and practice, answers, skips, review, finish and the timer's end. */
@RunWith(RobolectricTestRunner.class)
public class McqPlayerTest {

    private static final String PAPER = "Algebra 1";
    private final Context context = RuntimeEnvironment.getApplication();
    private StandInServer server;
    private DBAdapter db;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0).useAsProxy();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        db = new DBAdapter(context);
        db.open();
        db.insertExamDetails("8810", "14", PAPER, "1", "2", "3", "No", "0", "0", "1/1/2020 10:00:00 AM");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static void register(DBAdapter db, String userType) {
        RegisterUser user = new RegisterUser();
        user.setUserMobileNo("9000000001");
        user.setFirstName("Asha");
        user.setExamGroup("135");
        user.setExamId("8810");
        user.setHeadMobileNo("9999999999");
        user.setType(userType);
        db.insertRegistration(user);
    }

    /** Three questions whose right answer is A (the test mode shuffles them). */
    static void writePaper(String paper) throws Exception {
        writePaper(paper, "");
    }

    /** The paper with optionE (an E option's elements, or none) after each question's fourth answer. */
    static void writePaper(String paper, String optionE) throws Exception {
        StringBuilder xml = new StringBuilder("<NewDataSet><Table><Exam_name>" + paper + "</Exam_name>"
                + "<Exam_Duration>1</Exam_Duration></Table>");
        for (int q = 1; q <= 3; q++) {
            xml.append("<Table1><TypeofQues>80</TypeofQues><QType>0</QType><Question>Question ").append(q)
                    .append("</Question><AType>0</AType><Answer1>right</Answer1><BType>0</BType><Answer2>wrong</Answer2>")
                    .append("<CType>0</CType><Answer3>wrong</Answer3><DType>0</DType><Answer4>wrong</Answer4>").append(optionE)
                    .append("<Correct_answer>A</Correct_answer><hType>0</hType><Qhint>Think</Qhint></Table1>");
        }
        xml.append("</NewDataSet>");
        File dir = new File(Environment.getExternalStorageDirectory() + "/eZeeData/eZeeExam");
        dir.mkdirs();
        EncriptionTestNew.encryptDownloadedFileFromString("", xml.toString(), new File(dir, paper + ".xml.enc").getPath());
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent startScreen(String practice) {
        return new Intent(context, MainActivity.class).putExtra("examClass", PAPER).putExtra("filecode", "FC1")
                .putExtra("practice", practice).putExtra("type", "Custom").putExtra("activeExam", "8810")
                .putExtra("activeTestId", 2).putExtra("classId", "14").putExtra("UserMobile", "9000000001")
                .putExtra("FirstName", "Asha").putExtra("LastName", "K").putExtra("SchoolCode", "27001")
                .putExtra("examid", "8810").putExtra("TYPE", "1");
    }

    /** Taps Test or Practice on the start screen and opens the paper it starts. */
    private QuestionActivity openPaper(int button, String practice) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, startScreen(practice)).setup().get();
        main.findViewById(button).performClick();
        Intent paper = shadowOf(main).getNextStartedActivity();
        assertEquals(QuestionActivity.class.getName(), paper.getComponent().getClassName());
        assertTrue(main.isFinishing());
        QuestionActivity player = Robolectric.buildActivity(QuestionActivity.class, paper).setup().get();
        TextView position = player.findViewById(R.id.QuestionNoWithOutOfQuestionText);
        waitFor(() -> "1/3".equals(position.getText().toString()));
        assertEquals("1/3", position.getText().toString());
        keepMaps(player, QuestionActivity.class, "userOption", "correctOptions");
        return player;
    }

    /**
     * Android copies the extras ("jj" holds these maps) when the result screen starts; Robolectric
     * keeps the objects, which the paper clears once it has started the result screen.
     */
    static void keepMaps(Activity player, Class<?> paper, String... names) throws Exception {
        for (String name : names) {
            Field f = paper.getDeclaredField(name);
            f.setAccessible(true);
            f.set(player, new java.util.HashMap<Integer, String>((java.util.Map<Integer, String>) f.get(player)) {
                @Override
                public void clear() {
                }
            });
        }
    }

    /** Taps the radio button of option "A".."E" of the question shown (the row takes the option's position as id). */
    private static void choose(Activity player, String letter) throws Exception {
        Field row = QuestionActivity.class.getDeclaredField("option" + letter);
        row.setAccessible(true);
        ViewGroup option = (ViewGroup) row.get(player);
        for (int i = 0; i < option.getChildCount(); i++) {
            if (option.getChildAt(i) instanceof RadioButton) {
                option.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no option");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void testModeScoresAnsweredSkippedAndReviewedQuestions() throws Exception {
        register(db, "1");
        writePaper(PAPER);
        QuestionActivity player = openPaper(R.id.testButton, "1");
        assertEquals(PAPER + "-test", player.getTitle().toString());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());   // no dialog stands over the first question

        choose(player, "A");                 // question 1: right
        player.findViewById(R.id.next_button).performClick();
        choose(player, "B");                 // question 2: wrong
        player.findViewById(R.id.next_button).performClick();
        player.findViewById(R.id.previous_button).performClick();   // review question 2
        assertEquals("2/3", text(player, R.id.QuestionNoWithOutOfQuestionText));
        player.findViewById(R.id.next_button).performClick();      // question 3: skipped

        player.findViewById(R.id.showAnswer_button).performClick();
        AlertDialog finish = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(finish).getMessage().toString().contains("Remaining Questions are"));
        finish.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent done = shadowOf(player).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), done.getComponent().getClassName());
        assertEquals("test", done.getStringExtra("SOURCE"));

        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, done).setup().get();
        assertEquals("3", text(result, R.id.txt_total_questions));
        assertEquals("1", text(result, R.id.txt_correct));
        assertEquals("1", text(result, R.id.txt_incorrect));
        assertEquals("1", text(result, R.id.txt_not_answered));
        assertEquals("2.0", text(result, R.id.txt_marks));
        assertEquals("Fail", text(result, R.id.txt_result));

        // stored for this user and sent: the server's id comes back
        waitFor(() -> server.rows("TestAppUserScoreReportNew2").size() == 1 && scoreStatus().equals("1"));
        assertEquals("1", scoreStatus());
        Cursor score = db.getDetailsScore(2, PAPER, db.getRegistredUserNo());
        assertTrue(score.moveToLast());
        assertEquals("1", score.getString(score.getColumnIndex("not_answered_questions")));
        score.close();
    }

    @Test
    public void unsentScoresAreEachSentOnce() throws Exception {
        register(db, "1");
        for (int i = 1; i <= 2; i++) {
            db.insertScoreDetails(2, db.getRegistredUserNo(), PAPER, "1/1/2020", i, 0, 3 - i, "", "", "", "Fail", "60",
                    "Asha", "K", "9000000001", "8810", "135", "FC" + i, null, null, "27001", "14");
        }
        new SendScoreToServer(context).sendToServer();
        waitFor(() -> server.rows("TestAppUserScoreReportNew2").size() >= 2);
        // the uploads run one after another: once a task queued after them is done, each has reached the server
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... none) {
                return null;
            }
        }.execute().get(20, TimeUnit.SECONDS);
        assertEquals(2, server.rows("TestAppUserScoreReportNew2").size());
    }

    private String scoreStatus() {
        Cursor c = context.openOrCreateDatabase("test.db", Context.MODE_PRIVATE, null)
                .rawQuery("select server_status from Score", null);
        String status = c.moveToFirst() ? c.getString(0) : "";
        c.close();
        return status;
    }

    @Test
    public void practiceModeShowsTheAnswerAndIsRefusedToUnpaidUsersOfPaidPapers() throws Exception {
        register(db, "1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, startScreen("1")).setup().get();
        main.findViewById(R.id.practiceButton).performClick();
        assertEquals("Go for Pro+ Version To Use Practice", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        MainActivity noPractice = Robolectric.buildActivity(MainActivity.class, startScreen("0")).setup().get();
        assertEquals(View.GONE, noPractice.findViewById(R.id.practiceButton).getVisibility());

        // a free user may practise a free paper
        SQLiteDatabase sql = context.openOrCreateDatabase("test.db", Context.MODE_PRIVATE, null);
        sql.execSQL("update Registration set " + com.ts.testset.database.BaseColumn.Registration.APP_USER_TYPE + "='0'");
        ContentValues cv = new ContentValues();
        cv.put(com.ts.testset.database.BaseColumn.CustomTestDetails.FILE_CODE, "FC1");
        cv.put(com.ts.testset.database.BaseColumn.CustomTestDetails.LOGINNUMBER, "9999999999");
        cv.put(com.ts.testset.database.BaseColumn.CustomTestDetails.QUESTION_PAPER_TYPE, "1");
        sql.insert("CustomTestDetails", null, cv);
        writePaper(PAPER);
        QuestionActivity player = openPaper(R.id.practiceButton, "1");
        assertEquals(PAPER + "-practice", player.getTitle().toString());
        choose(player, "B");
        player.findViewById(R.id.showAnswer_button).performClick();
        LinearLayout answer = player.findViewById(R.id.linearCorrectOption);
        assertEquals("Answer: ", ((TextView) answer.getChildAt(0)).getText().toString());
        assertEquals("A", ((TextView) answer.getChildAt(1)).getText().toString());
    }

    @Test
    public void theTimersEndFinishesThePaper() throws Exception {
        register(db, "1");
        writePaper(PAPER);
        QuestionActivity player = openPaper(R.id.testButton, "1");
        choose(player, "A");
        // the last two seconds of the paper's time
        for (String name : new String[]{"minute", "interval"}) {
            Field f = QuestionActivity.class.getDeclaredField(name);
            f.setAccessible(true);
            f.setInt(player, name.equals("minute") ? 0 : 2);
        }
        waitFor(() -> shadowOf(player).peekNextStartedActivity() != null);
        Intent done = shadowOf(player).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), done.getComponent().getClassName());
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, done).setup().get();
        assertEquals("1", text(result, R.id.txt_correct));
        assertEquals("2", text(result, R.id.txt_not_answered));
    }

    /** A paper whose screen is gone mid-test (closed, or turned and made anew): its clock stops and does not finish it later. */
    @Test
    public void aGoneScreensClockDoesNotFinishThePaper() throws Exception {
        register(db, "1");
        writePaper(PAPER);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, startScreen("1")).setup().get();
        main.findViewById(R.id.testButton).performClick();
        ActivityController<QuestionActivity> paper = Robolectric.buildActivity(QuestionActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        QuestionActivity player = paper.get();
        waitFor(() -> "1/3".equals(text(player, R.id.QuestionNoWithOutOfQuestionText)));
        for (String name : new String[]{"minute", "interval"}) {     // the last two seconds of the paper's time
            Field f = QuestionActivity.class.getDeclaredField(name);
            f.setAccessible(true);
            f.setInt(player, name.equals("minute") ? 0 : 2);
        }
        paper.pause().stop().destroy();
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertNull(shadowOf(player).peekNextStartedActivity());
    }

    @Test
    public void aBadPaperFileIsDeletedAndThePaperCloses() throws Exception {
        register(db, "1");
        File dir = new File(Environment.getExternalStorageDirectory() + "/eZeeData/eZeeExam");
        dir.mkdirs();
        EncriptionTestNew.encryptDownloadedFileFromString("", "not a paper", new File(dir, PAPER + ".xml.enc").getPath());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, startScreen("1")).setup().get();
        main.findViewById(R.id.testButton).performClick();
        QuestionActivity player = Robolectric.buildActivity(QuestionActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        waitFor(player::isFinishing);
        assertTrue(player.isFinishing());
        assertEquals("Bad File Please download it again", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(dir, PAPER + ".xml.enc").exists());
    }

    /** Algebra 1's paper is not taken from Algebra 10's file, whose name begins with it. */
    @Test
    public void aPaperIsNotLoadedFromAnotherWhoseNameBeginsWithIt() throws Exception {
        register(db, "1");
        writePaper(PAPER + "0");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, startScreen("1")).setup().get();
        main.findViewById(R.id.testButton).performClick();
        QuestionActivity player = Robolectric.buildActivity(QuestionActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        waitFor(player::isFinishing);
        assertTrue(player.isFinishing());   // its own file is missing
        assertTrue(new File(Environment.getExternalStorageDirectory() + "/eZeeData/eZeeExam", PAPER + "0.xml.enc").exists());
    }

    /** A test with no questions stored here is downloaded, then played: the player stays open. */
    @Test
    public void aTestNotStoredHereIsDownloadedAndStaysOpen() throws Exception {
        register(db, "1");
        HomeTestsTest.teachersTests(server, 1);
        Intent paper = new Intent(context, MCQActivity.class).putExtra("examClass", PAPER).putExtra("filecode", "T71")
                .putExtra("SOURCE", "test").putExtra("TYPE", "1").putExtra("examid", "8810");
        MCQActivity test = Robolectric.buildActivity(MCQActivity.class, paper).setup().get();
        waitFor(() -> "1/3".equals(text(test, R.id.QuestionNoWithOutOfQuestionText)));
        assertEquals("1/3", text(test, R.id.QuestionNoWithOutOfQuestionText));
        assertFalse(test.isFinishing());
    }

    /** A teacher's test in the MCQ player: a finger on an option's circle, or on its words, records the answer. */
    @Test
    public void aFingerOnAnOptionsCircleOrOnItsWordsRecordsTheAnswer() throws Exception {
        HomeTestsTest.teachersTests(server, 1);
        MCQActivity test = HomeTestsTest.teachersTest(MobileLoginAndOtpTest.signIn(server, "9811100021"));
        keepMaps(test, MCQActivity.class, "correctOptions");
        RecyclerView options = test.findViewById(R.id.mcq_choiceslist);
        shadowOf(Looper.getMainLooper()).idle();
        View right = options.findViewHolderForAdapterPosition(0).itemView;
        MobileLoginAndOtpTest.tap(right.findViewById(R.id.radio0));          // question 1: the circle of "right"
        assertTrue(((RadioButton) right.findViewById(R.id.radio0)).isChecked());
        assertEquals(R.drawable.border_checkbox,
                shadowOf(right.findViewById(R.id.layoutParent).getBackground()).getCreatedFromResId());
        MobileLoginAndOtpTest.tap(test.findViewById(R.id.next_button));
        View wrong = options.findViewHolderForAdapterPosition(1).itemView;
        MobileLoginAndOtpTest.tap(wrong.findViewById(R.id.textoption));      // question 2: the words "wrong"
        assertEquals(2, MCQActivity.hashmapOption.size());
        assertEquals(java.util.Arrays.asList("A", "B"), new java.util.ArrayList<>(new java.util.TreeSet<>(MCQActivity.hashmapOption.values())));

        MobileLoginAndOtpTest.tap(test.findViewById(R.id.next_button));      // question 3: left blank
        MobileLoginAndOtpTest.tap(test.findViewById(R.id.showAnswer_button));
        AlertDialog finish = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(finish).getMessage().toString().endsWith("Remaining Questions are:\n\n3"));
        finish.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ResultActivity result = MobileLoginAndOtpTest.next(test, ResultActivity.class);
        assertEquals("1", text(result, R.id.txt_correct));
        assertEquals("1", text(result, R.id.txt_incorrect));
        assertEquals("1", text(result, R.id.txt_not_answered));
    }
}
