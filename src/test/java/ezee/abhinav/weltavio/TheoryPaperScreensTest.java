package ezee.abhinav.weltavio;

import android.app.SearchManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.DownloadtheoryQuestionResult_;
import ezee.abhinav.AllBeans.TheoryMarksBean;
import ezee.abhinav.AllBeans.TheoryQuestionResult;
import ezee.abhinav.General.EncryptDecrypt;
import ezee.abhinav.pdfviewer.PDFViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import stubserver.StandInServer;

import static ezee.abhinav.weltavio.MobileLoginAndOtpTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TheoryPaperScreensTest {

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

    private static String encrypted(String fileCode) throws Exception {
        return EncryptDecrypt.Encrypt(fileCode, "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ").replace("\n", "");
    }

    /** A stored question as the server sends it: every text field present, empty unless given. */
    private static <T> T filled(T bean) throws Exception {
        for (java.lang.reflect.Method m : bean.getClass().getMethods()) {
            if (m.getName().startsWith("set") && m.getParameterCount() == 1 && m.getParameterTypes()[0] == String.class) {
                m.invoke(bean, "");
            }
        }
        return bean;
    }

    private static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void theTestPaperShowsItsQuestionsAndSendsTheStudentOnToWriteAndUploadAnswers() throws Exception {
        heading("F12", "1", "Section A", "11", null);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TheoryPaperActivity.class)
                .putExtra("filecode", "F12").putExtra("examClass", "Science").putExtra("SOURCE", TheoryMainActivity.TEST)
                .putExtra("TestTeacherloginNumber", "9000000001");
        TheoryPaperActivity paper = Robolectric.buildActivity(TheoryPaperActivity.class, intent).setup().get();
        assertEquals(1, rows(paper.findViewById(R.id.recycler_theory_paper)));
        paper.findViewById(R.id.btn_write_answer).performClick();
        Intent upload = shadowOf(paper).getNextStartedActivity();
        assertEquals(ACtivityUploadDownloadTheoryPaper.class.getName(), upload.getComponent().getClassName());
        assertEquals("F12", upload.getStringExtra("filecode"));
        assertTrue(upload.getBooleanExtra("studentEdit", false));

        // Practice shows the paper without the answer upload; an unknown paper shows its empty note.
        intent.putExtra("SOURCE", TheoryMainActivity.PRACTICE).putExtra("filecode", "NONE");
        TheoryPaperActivity practice = Robolectric.buildActivity(TheoryPaperActivity.class, intent).setup().get();
        assertEquals(View.GONE, practice.findViewById(R.id.btn_write_answer).getVisibility());
        assertEquals(View.VISIBLE, practice.findViewById(R.id.txt_no_questions).getVisibility());
    }

    /** A free theory paper (type 0, group of questions 1) in the active class's list, its headings stored. */
    private TheoryPaperListActivity paperList(String fileCode) {
        McqPlayerTest.register(db, "0");
        db.addTest("135", "8810", "14", 0, "1", "9000000001");
        db.updateTestStatusFromCourseList(8810, 9000000001L, 0);
        db.insertCustomListDetails("T1", "8810", "14", "Science paper", fileCode, 0, "0", "0", "", "0",
                "9000000001", "", "", "", null, "", "", "1", "0", "1");
        heading(fileCode, "1", "Section A", "11", null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TheoryPaperListActivity.class)
                .putExtra("activeExamGroup", "135").putExtra("classId", "14").putExtra("activeExam", "8810")
                .putExtra("LoginNumber", "9000000001").putExtra("TYPE", "1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        return Robolectric.buildActivity(TheoryPaperListActivity.class, intent).setup().get();
    }

    @Test
    public void theClassesTheoryPapersAreListedAndAStoredFreePaperOpens() {
        ezee.app.model.TBLT5167Model q = new ezee.app.model.TBLT5167Model();
        q.setTESTID("F20");
        q.setQUESTIONID("11");
        db.insertTblT5167(q);
        ezee.app.model.InstructionModel instruction = new ezee.app.model.InstructionModel();
        instruction.setTESTID("F20");
        db.insertInstructionTable(instruction);

        // A paid paper (type 1) is refused without a licence.
        db.insertCustomListDetails("T1", "8810", "14", "Paid paper", "F23", 0, "0", "1", "", "0",
                "9000000001", "", "", "", null, "", "", "1", "0", "1");
        heading("F23", "1", "Section A", "11", null);

        TheoryPaperListActivity list = paperList("F20");
        android.widget.ListView papers = list.findViewById(R.id.examListView);
        assertEquals(2, papers.getAdapter().getCount());
        papers.performItemClick(null, 0, 0);
        assertEquals(null, shadowOf(list).getNextStartedActivity());
        assertEquals("Sorry, you do not have valid licence key", shadowOf(
                org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        papers.performItemClick(null, 1, 1);
        Intent main = shadowOf(list).getNextStartedActivity();
        assertNotNull(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), main);
        assertEquals(TheoryMainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("F20", main.getStringExtra("filecode"));
        assertEquals("Science paper", main.getStringExtra("examClass"));
    }

    @Test
    public void aPaperWhoseQuestionsAreMissingIsDownloadedThenOpensAndAPaperWithoutAnswersIsRefused() throws Exception {
        JsonObject heading = new JsonObject();
        for (String[] f : new String[][]{{"Sno", "1"}, {"LoginId", "9000000001"}, {"testid", "F21"}, {"TestName", "Science paper"},
                {"MainQuestion", "1"}, {"SubQuestion", "0"}, {"HeadingText", "Section A"}, {"NoOfQuestion", "1"}, {"Marks", "5"},
                {"OrMainQuestion", "0"}, {"QuestionId", "11"}, {"Language", "1"}, {"ServerId", "51"}}) {
            heading.addProperty(f[0], f[1]);
        }
        server.rows("TheoryTestThryQuesTestDetails").add(heading);
        JsonObject instruction = new JsonObject();
        for (String[] f : new String[][]{{"Sno", "1"}, {"ServerId", "41"}, {"Instruction", "Answer all questions"}, {"testid", "F21"},
                {"LoginId", "9000000001"}, {"Default1", "0"}, {"DefaultFlag", "0"}, {"TestName", "Science paper"}, {"Language", "1"}}) {
            instruction.addProperty(f[0], f[1]);
        }
        server.rows("TheoryTestInstruction").add(instruction);
        TheoryPaperListActivity list = paperList("F21");
        android.widget.ListView papers = list.findViewById(R.id.examListView);

        // The server holds no questions of the paper: the student is told and nothing opens.
        papers.performItemClick(null, 0, 0);
        waitFor(() -> "Answers for this Question paper not available".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(list).getNextStartedActivity());

        JsonObject question = new JsonObject();
        question.addProperty("FileCode", "F21");
        question.addProperty("TestId", "F21");
        question.addProperty("Question_id", "11");
        question.addProperty("Question", "Define energy");
        server.rows("DownloadtheoryQuestiontest").add(question);
        papers.performItemClick(null, 0, 0);
        waitFor(() -> list.isFinishing());
        Intent main = shadowOf(list).getNextStartedActivity();
        assertEquals(TheoryMainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("F21", main.getStringExtra("filecode"));
        assertEquals("Define energy", db.getQuestion("11", "F21"));
        assertTrue(db.isInstructionTestidAvailable("F21"));
    }

    static JsonObject row(String... fields) {
        JsonObject row = new JsonObject();
        for (int i = 0; i < fields.length; i += 2) {
            row.addProperty(fields[i], fields[i + 1]);
        }
        return row;
    }

    /** The home scans the book's code (class 10), its course's test types open on the theory tab, where a button is tapped. */
    private static SelectExamType theoryTab(FragmentHome home, int button) throws Exception {
        home.findViewById(R.id.Image_Video_scan).performClick();
        ActivityBarCodeScanner scanner = Robolectric.buildActivity(ActivityBarCodeScanner.class, shadowOf(home).getNextStartedActivity()).setup().get();
        scanner.onActivityResult(com.google.zxing.integration.android.IntentIntegrator.REQUEST_CODE, android.app.Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", "https://diksha.gov.in/dial/QR10"));
        waitFor(() -> shadowOf(scanner).peekNextStartedActivity() != null);
        ActivityOptionsAfterScan options = Robolectric.buildActivity(ActivityOptionsAfterScan.class, shadowOf(scanner).getNextStartedActivity()).setup().get();
        options.findViewById(R.id.test_solve).performClick();
        SelectExamType types = Robolectric.buildActivity(SelectExamType.class, shadowOf(options).getNextStartedActivity()).setup().get();
        ((androidx.viewpager.widget.ViewPager) types.findViewById(R.id.viewpager)).setCurrentItem(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (androidx.fragment.app.Fragment f : types.getSupportFragmentManager().getFragments()) {
            if (f instanceof SelectTheoryTypeFragment) f.getView().findViewById(button).performClick();
        }
        return types;
    }

    /** The next screen the activity started, opened. */
    private static <T extends android.app.Activity> T next(android.app.Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void aStudentListsTheChosenChaptersQuestionsAndACustomTestOffersTheChaptersByName() throws Exception {
        // On the server: the code of the class 10 book, its subject, the subject's two chapters and their questions
        server.rows("DownloadChapterTopic").add(row("ClassID", "14", "ClassName", "10th Standard", "GroupofExamId", "135",
                "SubjectName", "Science", "ChapterName", "Energy", "Medium", "1"));
        server.rows("DownloadSubjectMediumWise").add(row("SubjectId", "7", "SubjectName", "Science", "BoardUnivercity", "",
                "Class", "14", "ServerId", "1", "RegionalName", "", "SequenceId", "1", "TypeOfSubject", "", "HasSubSubject", "",
                "DisplaySubject", "1", "Stream", "0", "Medium", "1", "GroupOfExam", "135"));
        for (String chapter : new String[]{"31", "32"}) {
            server.rows("DownloadGiveChapterANDTopicNamesMediumWise").add(row("SnoID", chapter, "GroupofExamId", "88",
                    "ClassID", "14", "SubjectID", "7", "SubjectName", "Science", "ChapterID", chapter, "ChapterName", "Energy " + chapter, "Medium", "1"));
            server.rows("UploadtheoryQuestion").add(row("Id", chapter, "Question_id", chapter, "Question", "Define energy " + chapter,
                    "QType", "0", "ClassId", "14", "SubjectId", "7", "ChapterId", chapter, "Class_id", "14", "Subject_id", "7", "Chapter_id", chapter));
        }
        FragmentHome home = MobileLoginAndOtpTest.signIn(server, "9876501235");
        SelectExamType types = theoryTab(home, R.id.Chapter_Test);
        ActivitySelectSubject subjects = next(types, ActivitySelectSubject.class);
        waitFor(() -> subjects.<RecyclerView>findViewById(R.id.recExamDetails).getAdapter() != null);
        ChapterScreensTest.tapRow(subjects, 0);
        ActivitySelectChapter chapters = next(subjects, ActivitySelectChapter.class);
        waitFor(() -> rows(chapters.findViewById(R.id.recExamDetails)) == 2);
        ChapterScreensTest.tapRow(chapters, 0);
        ActivityChapterWiseTheoryPaper questions = next(chapters, ActivityChapterWiseTheoryPaper.class);
        RecyclerView list = questions.findViewById(R.id.recyclerViewChapterWise);
        waitFor(() -> rows(list) == 1);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals("Define energy 31", ((TextView) list.getChildAt(0).findViewById(R.id.primary_text)).getText().toString());

        // The home's Daily Question list of the course -> Create Test: the master download is reported and the
        // test's chapters are offered by their names
        home.findViewById(R.id.Image_DailyQuestion).performClick();
        CustomListActivity daily = next(home, CustomListActivity.class);
        daily.findViewById(R.id.btn2).performClick();
        DefineCourseActivity define = next(next(daily, CreateTest.class), DefineCourseActivity.class);
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "Downloded Successfully.".equals(ShadowToast.getTextOfLatestToast()));
        ((android.widget.EditText) define.findViewById(R.id.TotalQuesEditText)).setText("4");
        define.findViewById(R.id.ChapterButton).performClick();
        next(define, ChapterActivity.class);
        assertEquals("[Energy 31, Energy 32]", DefineCourseActivity.chapterName.toString());
    }

    static void teachersPaper(StandInServer server) {
        // On the server: a code of the class 10 book, and a teacher's free theory paper (test 51) of class 10.
        server.rows("DownloadChapterTopic").add(row("ClassID", "14", "ClassName", "10th Standard", "GroupofExamId", "135",
                "SubjectName", "Science", "ChapterName", "Energy", "Medium", "1"));
        server.rows("UploadTestParaNew").add(row("ServerId", "51", "ExamName", "Science paper", "Class_id", "14", "examid", "8810",
                "TypeofExam", "88", "TypeofTest", "0", "GroupOfQuestion", "1", "IndexNo", "0", "LoginId", "9000000001",
                "OwnNumber", "9000000001", "Batch", "", "Students", "", "Exam_Duration", "30", "MarkCorrA", "10"));
        server.rows("TheoryTestThryQuesTestDetails").add(row("Sno", "1", "LoginId", "9000000001", "testid", "51",
                "TestName", "Science paper", "MainQuestion", "1", "SubQuestion", "0", "HeadingText", "Answer in short",
                "NoOfQuestion", "2", "Marks", "10", "OrMainQuestion", "0", "QuestionId", "11,12", "Language", "1", "ServerId", "61"));
        server.rows("TheoryTestInstruction").add(row("Sno", "1", "ServerId", "41", "Instruction", "Answer all questions",
                "testid", "51", "LoginId", "9000000001", "Default1", "0", "DefaultFlag", "0", "TestName", "Science paper", "Language", "1"));
        server.rows("DownloadtheoryQuestiontest").add(row("FileCode", "51", "TestId", "51", "Question_id", "11", "Question", "Define energy", "QType", "0"));
        server.rows("DownloadtheoryQuestiontest").add(row("FileCode", "51", "TestId", "51", "Question_id", "12", "Question", "Define work", "QType", "0"));
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
    }

    /** A new student scans the class 10 book's code, opens the teacher's free paper 51 that the server holds and taps to write answers. */
    static ACtivityUploadDownloadTheoryPaper answerScreen(StandInServer server, String mobile) throws Exception {
        DBAdapter db = new DBAdapter(RuntimeEnvironment.getApplication());
        FragmentHome home = MobileLoginAndOtpTest.signIn(server, mobile);
        // The start made the folder that downloaded test files are written into.
        waitFor(() -> new File(android.os.Environment.getExternalStorageDirectory(), "eZeeData/eZeeExam").isDirectory());

        // The book's code adds its class as the course and opens the class's test types.
        SelectExamType types = theoryTab(home, R.id.Default_Test);
        AllTestListActivity all = Robolectric.buildActivity(AllTestListActivity.class, shadowOf(types).getNextStartedActivity()).setup().get();
        TheoryPaperListActivity list = Robolectric.buildActivity(TheoryPaperListActivity.class, shadowOf(all).getNextStartedActivity()).setup().get();

        // The refreshed list holds the teacher's paper; a tap downloads its headings, questions and instructions and opens it.
        shadowOf(list).clickMenuItem(R.id.action_refersh);
        android.widget.ListView papers = list.findViewById(R.id.examListView);
        waitFor(() -> papers.getAdapter().getCount() == 1);
        papers.performItemClick(null, 0, 0);
        waitFor(() -> list.isFinishing());
        Intent main = shadowOf(list).getNextStartedActivity();
        assertEquals(TheoryMainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("51", main.getStringExtra("filecode"));
        assertEquals("Define work", db.getQuestion("12", "51"));
        TheoryMainActivity paper = Robolectric.buildActivity(TheoryMainActivity.class, main).setup().get();
        paper.findViewById(R.id.testButton).performClick();
        TheoryPaperActivity test = Robolectric.buildActivity(TheoryPaperActivity.class, shadowOf(paper).getNextStartedActivity()).setup().get();
        // The player shows the paper's heading with the teacher's two questions.
        RecyclerView headings = test.findViewById(R.id.recycler_theory_paper);
        headings.measure(0, 0);
        headings.layout(0, 0, 480, 1600);
        assertEquals("Answer in short", ((TextView) headings.getChildAt(0).findViewById(R.id.add_heading)).getText().toString());
        assertEquals("Define energy", rowText(headings, 0, 0, R.id.add_question));
        assertEquals("Define work", rowText(headings, 0, 1, R.id.add_question));
        test.findViewById(R.id.btn_write_answer).performClick();
        return Robolectric.buildActivity(ACtivityUploadDownloadTheoryPaper.class, shadowOf(test).getNextStartedActivity()).setup().get();
    }

    @Test
    public void theTheoryTabOfAClassOpensTheTeachersPdfTestsAndTheChapterQuestions() {
        McqPlayerTest.register(db, "2");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectExamType.class)
                .putExtra("activeExamGroup", "135").putExtra("classId", "14").putExtra("activeExam", "8810")
                .putExtra("MobileNo", "9000000001");
        SelectExamType types = Robolectric.buildActivity(SelectExamType.class, intent).setup().get();
        ((androidx.viewpager.widget.ViewPager) types.findViewById(R.id.viewpager)).setCurrentItem(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View theory = null;
        for (androidx.fragment.app.Fragment f : types.getSupportFragmentManager().getFragments()) {
            if (f instanceof SelectTheoryTypeFragment) theory = f.getView();
        }
        assertNotNull(theory);
        theory.findViewById(R.id.pdfattach).performClick();
        Intent tests = shadowOf(types).getNextStartedActivity();
        assertEquals(ActivityTheoryTests.class.getName(), tests.getComponent().getClassName());
        assertEquals(1, tests.getIntExtra("ATTACHPDF", 0));
        theory.findViewById(R.id.Chapter_Test).performClick();
        assertEquals(ActivitySelectSubject.class.getName(), shadowOf(types).getNextStartedActivity().getComponent().getClassName());
        // The default papers of the theory tab are the theory paper list
        theory.findViewById(R.id.Default_Test).performClick();
        Intent all = shadowOf(types).getNextStartedActivity();
        AllTestListActivity list = Robolectric.buildActivity(AllTestListActivity.class, all).setup().get();
        assertEquals(TheoryPaperListActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertTrue(list.isFinishing());
    }

    /** Nothing of the code starts these yet; they open without a crash. */
    @Test
    public void theTheoryScreensNothingStartsYetOpen() {
        McqPlayerTest.register(db, "0");
        Intent intent = new Intent().putExtra("activeExamGroup", "135").putExtra("classId", "14")
                .putExtra("activeExam", "8810").putExtra("MobileNo", "9000000001");
        assertTrue(Robolectric.buildActivity(TheoryTypeActivity.class, intent).setup().get().getWindow().getDecorView().isShown());
        assertTrue(Robolectric.buildActivity(ActivityShowPdf.class).setup().get().getWindow().getDecorView().isShown());
        assertTrue(Robolectric.buildActivity(ActivityAnswerEditing.class).setup().get().getWindow().getDecorView().isShown());
    }

    @Test
    public void aTheoryPaperOpensForTheTestAndAFreeUserIsRefusedPractice() {
        McqPlayerTest.register(db, "0");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TheoryMainActivity.class)
                .putExtra("filecode", "F9").putExtra("examClass", "Science").putExtra("practice", "1");
        TheoryMainActivity main = Robolectric.buildActivity(TheoryMainActivity.class, intent).setup().get();
        main.findViewById(R.id.testButton).performClick();
        Intent paper = shadowOf(main).getNextStartedActivity();
        assertEquals(TheoryPaperActivity.class.getName(), paper.getComponent().getClassName());
        assertEquals(TheoryMainActivity.TEST, paper.getStringExtra("SOURCE"));
        assertEquals("F9", paper.getStringExtra("filecode"));

        main.findViewById(R.id.practiceButton).performClick();
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        assertEquals("Go for Pro+ Version To Use Practice", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void questionsWithAnswersAreDownloadedOnceAndKept() throws Exception {
        DownloadtheoryQuestionResult_ q = filled(new DownloadtheoryQuestionResult_());
        q.setQuestion(encrypted("State Newton's first law"));
        q.setQType(encrypted("0"));
        q.setOptionA(encrypted("A body stays at rest unless a force acts on it."));
        q.setAType(encrypted("0"));
        q.setMarkstxtA(encrypted("3"));
        q.setTestId(encrypted("F7"));
        JsonObject row = new com.google.gson.Gson().toJsonTree(q).getAsJsonObject();
        row.addProperty("FileCode", "F7");
        server.rows("DownloadtheoryQuestion1").add(row);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityThearyQuetionWithAnswers.class).putExtra("filecode", "F7");
        ActivityThearyQuetionWithAnswers answers = Robolectric.buildActivity(ActivityThearyQuetionWithAnswers.class, intent).setup().get();
        RecyclerView list = answers.findViewById(R.id.recycler_viewQuetionAnswer);
        waitFor(() -> rows(list) == 1);
        assertEquals(1, db.getDownloadtheoryQuestionResults(encrypted("F7")).size());

        // The answer shows under its question on a tap where the question shows, with the section's marks;
        // the sections the question has no answer for stay hidden.
        View question = list.getChildAt(0);
        assertEquals(View.GONE, question.findViewById(R.id.layoutAnswer).getVisibility());
        MobileLoginAndOtpTest.tap(question.findViewById(R.id.queText));
        assertEquals("A body stays at rest unless a force acts on it.", ((TextView) question.findViewById(R.id.TextSec1)).getText().toString());
        TextView marks = question.findViewById(R.id.markSecTex1);
        assertEquals("3", marks.getText().toString());
        assertTrue(marks.isShown() && marks.getWidth() > 0);
        assertTrue(question.findViewById(R.id.TextSec1).isShown());
        assertEquals(View.GONE, question.findViewById(R.id.secText2).getVisibility());
        assertTrue(!question.findViewById(R.id.TextSec2).isShown());
    }

    @Test
    public void aTeacherCreatesATheoryTestThatIsStoredAndUploaded() throws Exception {
        db.insertExamDetails("8810", "14", "P1", "1", "2", "3", "No", "0", "0", "1/1/2020 10:00:00 AM");
        McqPlayerTest.register(db, "2");
        ActivityTheoryTests tests = Robolectric.buildActivity(ActivityTheoryTests.class).setup().get();
        tests.findViewById(R.id.fab_add).performClick();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        TextView title = dialog.findViewById(R.id.testTitle);
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNotNull(title.getError());

        tests.findViewById(R.id.fab_add).performClick();
        dialog = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.testTitle)).setText("Unit test 1");
        ((TextView) dialog.findViewById(R.id.tesNumberOfQuestions)).setText("5");
        ((TextView) dialog.findViewById(R.id.testtime)).setText("30");
        ((TextView) dialog.findViewById(R.id.testmarks)).setText("20");
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        android.app.Dialog dialog0 = dialog;
        waitFor(() -> !server.rows("UploadTestParaNew").isEmpty());
        assertTrue(server.rows("UploadTestParaNew").get(0).toString().contains("\"Unit test 1\""));
        // The server's id is kept: the test is no longer waiting to be sent.
        waitFor(() -> db.getUnSyncTestDefination().isEmpty());

        // Once the teacher has read that the test is made, it is listed; a tap on its card's word opens it.
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != dialog0
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        androidx.appcompat.app.AlertDialog created = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("Test Created", ((TextView) created.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        MobileLoginAndOtpTest.tap(created.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        RecyclerView list = tests.findViewById(R.id.recyclerview_tests);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("1. Unit test 1", ((TextView) list.getChildAt(0).findViewById(R.id.add_title)).getText().toString());
        MobileLoginAndOtpTest.tap(list.getChildAt(0).findViewById(R.id.txt_view));
        Intent questions = shadowOf(tests).getNextStartedActivity();
        assertEquals(ActivityTheoryQuestion.class.getName(), questions.getComponent().getClassName());
        assertEquals("Unit test 1", questions.getStringExtra("file_name"));
    }

    @Test
    public void aPdfSharedToTheTheoryTestsGoesToATeacherPickedFromTheContacts() throws Exception {
        db.insertExamDetails("8810", "14", "P1", "1", "2", "3", "No", "0", "0", "1/1/2020 10:00:00 AM");
        McqPlayerTest.register(db, "0");
        // On the server: a teacher's PDF test of the class.
        server.rows("DownloadTheoryPaperAttachement").add(row("Test_ID", "51", "Exam_name", "Science paper", "examid", "8810",
                "AttachPDF", "1", "IndexNo", "0", "Exam_Duration", "30", "MarkCorrA", "20", "Exam_date", "1/10/2026 10:00:00 AM"));
        File pdf = new File(RuntimeEnvironment.getApplication().getCacheDir(), "answers.pdf");
        pdf.createNewFile();
        Intent share = new Intent(Intent.ACTION_SEND).setType("application/pdf").putExtra(Intent.EXTRA_STREAM, android.net.Uri.fromFile(pdf));
        // the system's share sheet offers the screen that the manifest names for a shared PDF
        android.content.pm.ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(share, 0);
        assertEquals(ActivityTheoryTests.class.getName(), target.activityInfo.name);
        share.setClassName(RuntimeEnvironment.getApplication(), target.activityInfo.name);
        ActivityTheoryTests tests = Robolectric.buildActivity(ActivityTheoryTests.class, share).setup().get();
        shadowOf(tests).clickMenuItem(R.id.menu_download);
        RecyclerView list = tests.findViewById(R.id.recyclerview_tests);
        waitFor(() -> rows(list) == 1);
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // The test's card asks for the teacher's number; Change opens the number's field and the contact picker beside it.
        MobileLoginAndOtpTest.tap(list.getChildAt(0).findViewById(R.id.txt_view));
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(!dialog.findViewById(R.id.imgContactPicker).isShown());
        MobileLoginAndOtpTest.tap(dialog.findViewById(R.id.btnChange));
        MobileLoginAndOtpTest.tap(dialog.findViewById(R.id.imgContactPicker));
        org.robolectric.shadows.ShadowActivity.IntentForResult picker = shadowOf(tests).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
        assertEquals(5, picker.requestCode);
    }

    @Test
    public void aTeachersTestOpensItsQuestionsAndItsAnswerPapers() {
        McqPlayerTest.register(db, "2");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityTheoryQuestion.class)
                .putExtra("file_code", "F4").putExtra("file_name", "Unit test").putExtra("duration", "30")
                .putExtra("testmarks", "20").putExtra("edit", 1);
        ActivityTheoryQuestion test = Robolectric.buildActivity(ActivityTheoryQuestion.class, intent).setup().get();
        assertEquals("20", ((TextView) test.findViewById(R.id.txt_test_marks)).getText().toString());
        test.findViewById(R.id.btn_questions).performClick();
        Intent questions = shadowOf(test).getNextStartedActivity();
        assertEquals(ActivityThearyQuetionWithAnswers.class.getName(), questions.getComponent().getClassName());
        assertEquals("F4", questions.getStringExtra("filecode"));
        test.findViewById(R.id.btn_answer_papers).performClick();
        Intent papers = shadowOf(test).getNextStartedActivity();
        assertEquals(ACtivityUploadDownloadTheoryPaper.class.getName(), papers.getComponent().getClassName());
        assertEquals("9000000001", papers.getStringExtra("techarnumber"));
        assertEquals(1, papers.getIntExtra("edit", 0));
    }

    private void heading(String testId, String mainQuestion, String text, String questionIds, String types) {
        ezee.app.model.TheoryQuesTestDetailsModule heading = new ezee.app.model.TheoryQuesTestDetailsModule();
        heading.setTESTID(testId);
        heading.setMAINQUESTION(mainQuestion);
        heading.setHEADINGTEXT(text);
        heading.setQUESTIONID(questionIds);
        heading.setType(types);
        db.insertTheoryQuesTestDetails(heading);
    }

    private static String rowText(RecyclerView headings, int heading, int question, int id) {
        RecyclerView questions = headings.getChildAt(heading).findViewById(R.id.recyclerview);
        return ((TextView) questions.getChildAt(question).findViewById(id)).getText().toString();
    }

    @Test
    public void aTeachersTestListsItsHeadingsWithTheirQuestionsAndTypes() {
        McqPlayerTest.register(db, "2");
        heading("F6", "1", "Section A", "11,12", null);
        heading("F6", "2", "Section B", "13", "7");
        ezee.app.model.TBLT5167Model q = new ezee.app.model.TBLT5167Model();
        q.setTESTID("F6");
        q.setQUESTIONID("11");
        q.setQUESTION("Define energy");
        q.setQTYPE("0");
        db.insertTblT5167(q);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityTheoryQuestion.class)
                .putExtra("file_code", "F6").putExtra("file_name", "Unit test");
        ActivityTheoryQuestion test = Robolectric.buildActivity(ActivityTheoryQuestion.class, intent).setup().get();
        RecyclerView headings = test.findViewById(R.id.recycler_theory_headings);
        headings.measure(0, 0);
        headings.layout(0, 0, 480, 1600);
        assertEquals(2, rows(headings));
        assertEquals("Section A", ((TextView) headings.getChildAt(0).findViewById(R.id.add_heading)).getText().toString());
        assertEquals("Define energy", rowText(headings, 0, 0, R.id.add_question));
        // Without stored types every question is a short answer; a question not downloaded shows no text.
        assertEquals("Short Answer", rowText(headings, 0, 0, R.id.img_type));
        assertEquals("", rowText(headings, 0, 1, R.id.add_question));
        assertEquals("Short Answer", rowText(headings, 0, 1, R.id.img_type));
        assertEquals("Multiple Choice", rowText(headings, 1, 0, R.id.img_type));
    }

    @Test
    public void theTeacherSeesTheAnswerPapersOfATestAndOpensAStudentsMarks() throws Exception {
        McqPlayerTest.register(db, "2");
        ezee.abhinav.AllBeans.TheoryPaperAnswer answer = filled(new ezee.abhinav.AllBeans.TheoryPaperAnswer());
        answer.setFile_code("F5");
        answer.setStudent_name("Ravi");
        answer.setStudent_number("9876543210");
        answer.setTeacherNumber("9000000001");
        answer.setTypeoffile("0");
        answer.setServer_id("11");
        answer.setMarks("14");
        db.insertTheoryAnswer(answer, 0);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ACtivityUploadDownloadTheoryPaper.class)
                .putExtra("filecode", "F5").putExtra("filename", "Science").putExtra("techarnumber", "9000000001")
                .putExtra("fileTeacher", "9000000001");
        ACtivityUploadDownloadTheoryPaper papers = Robolectric.buildActivity(ACtivityUploadDownloadTheoryPaper.class, intent).setup().get();
        RecyclerView list = papers.findViewById(R.id.recy_files);
        assertEquals(View.VISIBLE, list.getVisibility());
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals("1. Ravi", ((TextView) list.getChildAt(0).findViewById(R.id.textViewtitle)).getText().toString());

        list.getChildAt(0).findViewById(R.id.imgDetails).performClick();
        android.widget.PopupMenu menu = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.answerdetails));
        Intent details = shadowOf(papers).getNextStartedActivity();
        assertEquals(ActivityAnswerDetails.class.getName(), details.getComponent().getClassName());
        assertEquals("9876543210", details.getStringExtra("student_number"));
        assertEquals("F5", details.getStringExtra("file_code"));
    }

    @Test
    public void theTeacherChecksAStudentsPaperInTheViewerAndItsMarksAreKept() throws Exception {
        McqPlayerTest.register(db, "2");
        ezee.abhinav.AllBeans.TheoryPaperAnswer answer = filled(new ezee.abhinav.AllBeans.TheoryPaperAnswer());
        answer.setFile_code("F8");
        answer.setStudent_name("Ravi");
        answer.setStudent_number("9876543210");
        answer.setTeacherNumber("9000000001");
        answer.setTypeoffile("0");
        answer.setServer_id("12");
        answer.setLocal_path("/papers/9876543210_F8.pdf");
        db.insertTheoryAnswer(answer, 0);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ACtivityUploadDownloadTheoryPaper.class)
                .putExtra("filecode", "F8").putExtra("filename", "Science").putExtra("techarnumber", "9000000001")
                .putExtra("fileTeacher", "9000000001");
        ACtivityUploadDownloadTheoryPaper papers = Robolectric.buildActivity(ACtivityUploadDownloadTheoryPaper.class, intent).setup().get();
        RecyclerView list = papers.findViewById(R.id.recy_files);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.getChildAt(0).findViewById(R.id.imgDetails).performClick();
        android.widget.PopupMenu menu = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.check_paper));
        // No marks are kept for the paper yet: they are asked of the server first, then the paper opens to check.
        waitFor(() -> shadowOf(papers).peekNextStartedActivityForResult() != null);
        org.robolectric.shadows.ShadowActivity.IntentForResult viewer = shadowOf(papers).getNextStartedActivityForResult();
        assertEquals(PDFViewActivity.class.getName(), viewer.intent.getComponent().getClassName());
        assertTrue(viewer.intent.getBooleanExtra("PDFIsEdit", false));

        shadowOf(papers).receiveResult(viewer.intent, android.app.Activity.RESULT_OK, new Intent()
                .putExtra("file_path", "/papers/checked.pdf").putExtra("result", "1:4,2:10").putExtra("MARKS", 14)
                .putExtra("upload_file", false));
        ezee.abhinav.AllBeans.TheoryPaperAnswer checked = db.getTheoryAnser("12");
        assertEquals("14", checked.getMarks());
        assertEquals("1:4,2:10", checked.getQuestionwisemarks());
        assertEquals("/papers/checked.pdf", checked.getLocal_path());
    }

    @Test
    public void aTeachersMarksAreShownPerQuestion() {
        TheoryMarksBean mark = new TheoryMarksBean();
        mark.setFilecode("F3");
        mark.setStudent_number("9876543210");
        mark.setQuestion_id("2");
        mark.setSub_questionid("1");
        mark.setSub_sub_questionid("0");
        mark.setMarks("4");
        db.insertTheoryMarks(Collections.singletonList(mark), "0");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityAnswerDetails.class)
                .putExtra("file_code", "F3").putExtra("student_number", "9876543210").putExtra("title", "Science");
        ActivityAnswerDetails details = Robolectric.buildActivity(ActivityAnswerDetails.class, intent).setup().get();
        LinearLayout marks = details.findViewById(R.id.linearout);
        assertEquals(1, marks.getChildCount());
        assertEquals("Question : 2, Sub Question : a, Marks: 4",
                ((TextView) marks.getChildAt(0).findViewById(R.id.textViewUploadDate)).getText().toString());
    }

    @Test
    public void conceptNotesOfTheRegisteredClassAreListed() {
        db.insertExamDetails("8810", "14", "P1", "1", "2", "3", "No", "0", "0", "1/1/2020 10:00:00 AM");
        McqPlayerTest.register(db, "2");
        String classId = db.getClassIdExamID(db.getGroupIdReg(), db.getExamIdReg());
        android.content.ContentValues note = new android.content.ContentValues();
        note.put("classid", classId);
        note.put("notesheading", "Cells");
        note.put("notesdetails", "A cell is the unit of life");
        RuntimeEnvironment.getApplication().openOrCreateDatabase("test.db", 0, null).insert("Concepts_Notes", null, note);

        ActivityConceptsNotes notes = Robolectric.buildActivity(ActivityConceptsNotes.class).setup().get();
        RecyclerView list = notes.findViewById(R.id.result_list);
        // The loading row shown at the end of the list goes after two seconds.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertEquals(1, rows(list));
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    @Test
    public void aChaptersStoredQuestionOpensWithItsAnswerSections() throws Exception {
        TheoryQuestionResult q = filled(new TheoryQuestionResult());
        q.setId("3");
        q.setQuestion("Name the parts of a flower");
        q.setQType("0");
        q.setOptionA("Petals, sepals, stamens and the pistil");
        q.setAType("0");
        q.setChapterId("21");
        q.setSubjectId("4");
        q.setClassId("10");
        db.insertTheoryQuestions(new ArrayList<>(Collections.singletonList(q)));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityChapterWiseTheoryPaper.class)
                .putExtra("chapterid", "21").putExtra("subjectid", "4").putExtra("classid", "10");
        ActivityChapterWiseTheoryPaper chapter = Robolectric.buildActivity(ActivityChapterWiseTheoryPaper.class, intent).setup().get();
        RecyclerView list = chapter.findViewById(R.id.recyclerViewChapterWise);
        assertEquals(1, rows(list));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        MobileLoginAndOtpTest.tap(list.getChildAt(0).findViewById(R.id.primary_text));
        Intent single = shadowOf(chapter).getNextStartedActivity();
        assertEquals(ActivitySingleQuestionAnswer.class.getName(), single.getComponent().getClassName());

        ActivitySingleQuestionAnswer answer = Robolectric.buildActivity(ActivitySingleQuestionAnswer.class, single).setup().get();
        assertEquals("Name the parts of a flower", ((TextView) answer.findViewById(R.id.queText)).getText().toString());
        // Its answer shows; hiding an empty section hides its fields.
        assertTrue(answer.findViewById(R.id.TextSec1).isShown());
        assertEquals("Petals, sepals, stamens and the pistil", ((TextView) answer.findViewById(R.id.TextSec1)).getText().toString());
        assertTrue(!answer.findViewById(R.id.TextSec2).isShown());
    }

    @Test
    public void aQuestionChosenBeforeASearchIsNotShownOnAnotherAndOneChosenInTheSearchIsReturned() throws Exception {
        ArrayList<TheoryQuestionResult> stored = new ArrayList<>();
        for (String[] text : new String[][]{{"1", "What is a cell?"}, {"2", "Define force"}}) {
            TheoryQuestionResult q = filled(new TheoryQuestionResult());
            q.setId(text[0]);
            q.setSrno("S" + text[0]);
            q.setQuestion(text[1]);
            q.setQType("0");
            q.setChapterId("21");
            q.setSubjectId("4");
            q.setClassId("10");
            stored.add(q);
        }
        db.insertTheoryQuestions(stored);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityChapterWiseTheoryPaper.class)
                .putExtra("chapterid", "21").putExtra("subjectid", "4").putExtra("classid", "10").putExtra("jumpTo", "chapter_mcq");
        ActivityChapterWiseTheoryPaper chapter = Robolectric.buildActivity(ActivityChapterWiseTheoryPaper.class, intent).setup().get();
        RecyclerView list = chapter.findViewById(R.id.recyclerViewChapterWise);
        MobileLoginAndOtpTest.tap(list.getChildAt(0).findViewById(R.id.primary_text));

        // The search keeps the second question alone: it shows unchosen, and a tap chooses it.
        ((ezee.abhinav.customadapter.TheoryQuestionAdapter) list.getAdapter()).getFilter().filter("force");
        waitFor(() -> rows(list) == 1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("Define force", ((TextView) list.getChildAt(0).findViewById(R.id.primary_text)).getText().toString());
        assertEquals(RuntimeEnvironment.getApplication().getResources().getColor(R.color.white),
                ((androidx.cardview.widget.CardView) list.getChildAt(0).findViewById(R.id.container)).getCardBackgroundColor().getDefaultColor());
        MobileLoginAndOtpTest.tap(list.getChildAt(0).findViewById(R.id.primary_text));
        chapter.onBackPressed();
        assertEquals("[S1, S2]", String.valueOf(shadowOf(chapter).getResultIntent().getSerializableExtra("data")));
    }

    @Test
    public void anAnswerShownByItsPictureAloneKeepsNoWordsOfTheQuestionItsRowShowedBefore() throws Exception {
        DownloadtheoryQuestionResult_ words = filled(new DownloadtheoryQuestionResult_());
        words.setOptionA(encrypted("Paris"));
        words.setAType(encrypted("0"));
        words.setMarkstxtA(encrypted("2"));
        DownloadtheoryQuestionResult_ picture = filled(new DownloadtheoryQuestionResult_());
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        picture.setImgA(android.util.Base64.encodeToString(png.toByteArray(), android.util.Base64.DEFAULT));
        ezee.abhinav.customadapter.QuestionAnswersAdapter adapter = new ezee.abhinav.customadapter.QuestionAnswersAdapter(
                new ArrayList<>(java.util.Arrays.asList(words, words, picture)), RuntimeEnvironment.getApplication());

        // Rows 0 and 2 are of one type: the row that showed the first question is bound again to the third.
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(
                new android.widget.FrameLayout(RuntimeEnvironment.getApplication()), adapter.getItemViewType(0));
        adapter.onBindViewHolder(row, 0);
        assertEquals("Paris", ((TextView) row.itemView.findViewById(R.id.TextSec1)).getText().toString());
        adapter.onBindViewHolder(row, 2);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.secImg1).getVisibility());
        assertEquals(View.GONE, row.itemView.findViewById(R.id.TextSec1).getVisibility());
        assertEquals(View.GONE, row.itemView.findViewById(R.id.markSecTex1).getVisibility());
    }

    @Test
    public void anAnswersImagesDownloadClosesItsDialogWhenTheServerFailsOrAnswersNothing() throws Exception {
        TheoryQuestionResult q = filled(new TheoryQuestionResult());
        q.setId("5");
        q.setAType("2");
        db.insertTheoryQuestions(new ArrayList<>(Collections.singletonList(q)));
        Intent single = new Intent(RuntimeEnvironment.getApplication(), ActivitySingleQuestionAnswer.class).putExtra("questionBean", q);
        server.failing.add("DownloadtheoryQuestionimage");
        Robolectric.buildActivity(ActivitySingleQuestionAnswer.class, single).setup();
        waitFor(() -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());

        server.failing.clear();
        server.answers.put("DownloadtheoryQuestionimage", new com.google.gson.JsonArray());
        Robolectric.buildActivity(ActivitySingleQuestionAnswer.class, single).setup();
        waitFor(() -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aSearchListsTheMatchingQuestions() throws Exception {
        TheoryQuestionResult q1 = filled(new TheoryQuestionResult());
        q1.setId("1");
        q1.setQuestion("What is a cell?");
        TheoryQuestionResult q2 = filled(new TheoryQuestionResult());
        q2.setId("2");
        q2.setQuestion("Define force");
        db.insertTheoryQuestions(new ArrayList<>(java.util.Arrays.asList(q1, q2)));

        Intent intent = new Intent(Intent.ACTION_SEARCH).setClass(RuntimeEnvironment.getApplication(), SearchResultsActivity.class)
                .putExtra(SearchManager.QUERY, "cell");
        SearchResultsActivity search = Robolectric.buildActivity(SearchResultsActivity.class, intent).setup().get();
        RecyclerView list = search.findViewById(R.id.recyclerViewChapterWise);
        assertEquals(1, rows(list));
        // Tapping a result is safe: the screen's listener is in place before its list is built.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.getChildAt(0).performClick();
    }

    @Test
    public void drawnPagesBecomeOnePdfNamedAfterTheAnswer() {
        TheoryPaperActivity activity = Robolectric.buildActivity(TheoryPaperActivity.class,
                new Intent().putExtra("filecode", "F1")).setup().get();
        HashMap<Integer, Bitmap> pages = new HashMap<>();
        pages.put(0, Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888));
        pages.put(1, Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888));
        final String[] made = new String[1];
        ActivityPaggingDrawing.createPDF(activity, pages, null, "98765_F1", new ActivityPaggingDrawing.FileGenerated() {
            @Override
            public void onFileGenerated(String path) {
                made[0] = path;
            }

            @Override
            public void onFileFailed() {
                made[0] = "failed";
            }
        });
        assertNotNull(made[0]);
        assertTrue(made[0], made[0].endsWith("98765_F1.pdf") && new File(made[0]).length() > 0);

        ActivityPaggingDrawing.saveBitmap(pages.get(1), 1, "98765_F1", activity);
        assertTrue(new File(activity.getExternalFilesDir(android.os.Environment.DIRECTORY_DOCUMENTS), "whiteboard/98765_F1/1.png").length() > 0);
    }

    @Test
    public void aPdfOpensInTheViewerAndAMissingFileClosesIt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TheoryPaperActivity.class).putExtra("filecode", "F1");
        TheoryPaperActivity activity = Robolectric.buildActivity(TheoryPaperActivity.class, intent).setup().get();
        ezee.abhinav.pdfviewer.PDFView.with(activity, false, "98765_F1", "Answer", "F1", false, "5")
                .fromfilepath("/no/such.pdf").swipeHorizontal(true).start();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(PDFViewActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("98765_F1", viewer.getStringExtra("PDFFileStoarge"));
        PDFViewActivity pdf = Robolectric.buildActivity(PDFViewActivity.class, viewer).setup().get();
        assertTrue(pdf.isFinishing());
    }
}
