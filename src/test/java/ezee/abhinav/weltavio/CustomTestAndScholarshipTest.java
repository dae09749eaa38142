package ezee.abhinav.weltavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ts.testset.database.DBAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import ezee.abhinav.AllBeans.DownloadGiveChapterANDTopicNamesResult_;
import ezee.abhinav.AllBeans.TestDefinationBean;
import ezee.abhinav.customadapter.QuestionsAdapter;
import stubserver.StandInServer;

/**
 * A custom test defined (subject, chapters, duration) and listed for its group, its request refused
 * without the eZeeClass app and sent to the chosen class with it; the scholarship examinee form; a
 * teacher's test filled from the bank.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomTestAndScholarshipTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private StandInServer server;
    private DBAdapter db;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0).useAsProxy();
        db = new DBAdapter(context);
        db.open();
        McqPlayerTest.register(db, "1");
    }

    @After
    public void tearDown() {
        QuestionsAdapter.ADD_QUESTIONS = -1;
        server.stop();
    }

    private void storeChapter(String group, String subject, String id) {
        DownloadGiveChapterANDTopicNamesResult_ chapter = new DownloadGiveChapterANDTopicNamesResult_();
        chapter.setSnoId("s" + id);
        chapter.setGroupofExamId(group);
        chapter.setClassId("14");
        chapter.setSubjectId(subject);
        chapter.setChapterId(id);
        chapter.setChapterName("Algebra " + id);
        chapter.setMedium("");
        db.insertupdateChapter(Collections.singletonList(chapter));
    }

    private static void type(android.app.Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void aCustomTestOfChosenChaptersIsSavedOnTheServerAndListedForItsGroup() throws Exception {
        JsonObject subject = new JsonObject();
        String[][] fields = {{"SubjectId", "7"}, {"SubjectName", "Maths"}, {"BoardUnivercity", ""}, {"Class", "14"},
                {"ServerId", "1"}, {"RegionalName", ""}, {"SequenceId", "1"}, {"TypeOfSubject", ""}, {"HasSubSubject", ""},
                {"DisplaySubject", "1"}, {"Stream", "0"}, {"Medium", ""}, {"GroupOfExam", "135"}, {"Error", ""}, {"NoData", ""}};
        for (String[] field : fields) subject.addProperty(field[0], field[1]);
        server.rows("DownloadSubjectMediumWise").add(subject);
        storeChapter("88", "7", "31");

        DefineCourseActivity define = Robolectric.buildActivity(DefineCourseActivity.class,
                new Intent(context, DefineCourseActivity.class).putExtra("grp_id", "135")).setup().get();
        Spinner subjects = define.findViewById(R.id.SubjectNameSpinner);
        McqPlayerTest.waitFor(() -> subjects.getAdapter() != null);
        assertEquals("Maths", ((Spinner) define.findViewById(R.id.SubjectNameSpinner)).getSelectedItem());
        define.findViewById(R.id.submitbutton).performClick();
        assertEquals("empty", ((EditText) define.findViewById(R.id.TestNameEditText)).getError().toString());

        type(define, R.id.TestNameEditText, "Unit test 1");
        type(define, R.id.TotalQuesEditText, "4");
        type(define, R.id.TestDuration, "30");
        define.findViewById(R.id.ChapterButton).performClick();
        Intent chapters = shadowOf(define).getNextStartedActivity();
        assertEquals("7", chapters.getStringExtra("subjectid"));
        ChapterActivity chapterScreen = Robolectric.buildActivity(ChapterActivity.class, chapters).setup().get();
        define.findViewById(R.id.submitbutton).performClick();
        assertEquals("Select Chapter and Question", ShadowToast.getTextOfLatestToast());

        ChapterScreensTest.tapRow(chapterScreen, 0);
        ChapterScreensTest.answer("4");
        define.findViewById(R.id.submitbutton).performClick();
        McqPlayerTest.waitFor(() -> !server.rows("UploadSaveCustomTestList").isEmpty()
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
        JsonObject saved = server.rows("UploadSaveCustomTestList").get(0);
        assertEquals("Unit test 1", saved.get("testNameNew").getAsString());
        assertEquals("7", saved.get("subjectId").getAsString());
        assertEquals("31", saved.get("chapterId").getAsString());
        assertEquals("4*", saved.get("chapWiseQues").getAsString());
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(done).getMessage().toString().startsWith("Your test will create within 5 to 10 minutes."));
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(define.isFinishing());

        ActivityCustomeTestList list = Robolectric.buildActivity(ActivityCustomeTestList.class,
                new Intent(context, ActivityCustomeTestList.class).putExtra("grp_id", "135").putExtra("classid", "14")
                        .putExtra("grpname", "Class 10")).setup().get();
        RecyclerView tests = list.findViewById(R.id.recycler_view_test_list);
        McqPlayerTest.waitFor(() -> tests.getAdapter().getItemCount() > 1);
        tests.measure(0, 0);
        tests.layout(0, 0, 1000, 2000);
        // a free user's list opens with a banner
        android.widget.TextView name = tests.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.testName);
        assertTrue(name.getText().toString().endsWith("Unit test 1"));
    }

    @Test
    public void aWifiOnlyTabletSubmitsTheCustomTestForm() {
        ConnectivityManager network = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        DefineCourseActivity define = Robolectric.buildActivity(DefineCourseActivity.class,
                new Intent(context, DefineCourseActivity.class).putExtra("grp_id", "135")).setup().get();
        define.findViewById(R.id.submitbutton).performClick();
        assertEquals("empty", ((EditText) define.findViewById(R.id.TestNameEditText)).getError().toString());
    }

    @Test
    public void aCustomTestRequestNeedsTheEZeeClassApp() {
        CustomTestSetting setting = Robolectric.buildActivity(CustomTestSetting.class, new Intent(context, CustomTestSetting.class)
                .putExtra("activeExam", "8810").putExtra("classId", "14").putExtra("loginNumber", "9000000001")
                .putExtra("questionPaperType", "")).setup().get();
        shadowOf(setting).clickMenuItem(R.id.action_send_req);
        assertTrue(ShadowToast.showedToast("You Are Not Authorised user."));
        assertEquals("eZeeClass App is not Installed...", ShadowToast.getTextOfLatestToast());
    }

    /** The eZeeClass app's provider: each table's rows; a column its rows do not name reads "". */
    public static class ClassApp extends android.content.ContentProvider {
        static final java.util.Map<String, java.util.List<JsonObject>> TABLES = new java.util.HashMap<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            java.util.List<JsonObject> rows = TABLES.getOrDefault(uri.getLastPathSegment(), Collections.emptyList());
            java.util.List<String> columns = new java.util.ArrayList<>();
            rows.forEach(row -> row.keySet().stream().filter(c -> !columns.contains(c)).forEach(columns::add));
            columns.add("");
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(columns.toArray(new String[0])) {
                @Override
                public int getColumnIndex(String name) {
                    return columns.contains(name) ? columns.indexOf(name) : columns.size() - 1;
                }
            };
            rows.forEach(row -> cursor.addRow(columns.stream().map(c -> row.has(c) ? row.get(c).getAsString() : "").toArray()));
            return cursor;
        }

        @Override
        public String getType(android.net.Uri uri) {
            return null;
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void aCustomTestRequestGoesToTheChosenClassAndBatch() throws Exception {
        android.content.pm.PackageInfo classApp = new android.content.pm.PackageInfo();
        classApp.packageName = "ezee.abhinav.classapp";
        classApp.applicationInfo = new android.content.pm.ApplicationInfo();
        classApp.applicationInfo.packageName = classApp.packageName;
        shadowOf(context.getPackageManager()).installPackage(classApp);
        ClassApp.TABLES.put("setting_table", java.util.Arrays.asList(
                TheoryPaperScreensTest.row("class_id", "C1", "section", "A", "status", "active"),
                TheoryPaperScreensTest.row("class_id", "C2", "section", "B", "status", "active")));
        ClassApp.TABLES.put("class_master", java.util.Arrays.asList(TheoryPaperScreensTest.row("class_id", "C1", "class_name", "Tenth"),
                TheoryPaperScreensTest.row("class_id", "C2", "class_name", "Ninth")));
        ClassApp.TABLES.put("app_registration",
                Collections.singletonList(TheoryPaperScreensTest.row("user_mobile_no", "9000000001", "userRole", "1")));
        Robolectric.setupContentProvider(ClassApp.class, "ezee.abhinav.classapp");
        db.insertCustomListDetails("T1", "8810", "14", "Unit test", "F30", 0, "0", "0", "", "", "9000000001", "", "", "", null,
                "", "", "1", "0", "1");

        CustomTestSetting setting = Robolectric.buildActivity(CustomTestSetting.class, new Intent(context, CustomTestSetting.class)
                .putExtra("activeExam", "8810").putExtra("classId", "14").putExtra("loginNumber", "9000000001")
                .putExtra("questionPaperType", "")).setup().get();
        // The teacher picks the second class and its batch.
        ((Spinner) setting.findViewById(R.id.spinner)).setSelection(1);
        ((Spinner) setting.findViewById(R.id.batchspinner)).setSelection(1);
        shadowOf(setting).clickMenuItem(R.id.action_send_req);
        McqPlayerTest.waitFor(() -> "Successfully Request Transmitted".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject sent = server.rows("InsertCustomTestSetting").get(0);
        assertEquals("F30", sent.get("testId").getAsString());
        assertEquals("C2", sent.get("classId").getAsString());
        assertEquals("B", sent.get("batch").getAsString());
    }

    private static Intent scholarship() {
        return new Intent().putExtra("activeExamGroup", "96").putExtra("classId", "188").putExtra("activeExam", "961")
                .putExtra("activeTestId", 0).putExtra("LoginNumber", "9000000001").putExtra("TYPE", "5")
                .putExtra("MobileNo", "9000000001").putExtra("ExamType", "0").putExtra("THEORY", "0");
    }

    @Test
    public void theScholarshipExamineeFormOpensTheScholarshipTests() {
        Scholarship form = Robolectric.buildActivity(Scholarship.class,
                scholarship().setClass(context, Scholarship.class)).setup().get();
        type(form, R.id.Edit_Mobno, "");
        form.findViewById(R.id.Submit).performClick();
        assertTrue(ShadowToast.showedToast("Fields Are Mandatory"));
        assertNull(shadowOf(form).getNextStartedActivity());

        type(form, R.id.Edit_Mobno, "9876543210");
        type(form, R.id.Edit_FirstName, "Ravi");
        type(form, R.id.Edit_LastName, "Patil");
        ((Spinner) form.findViewById(R.id.spinner_division)).setSelection(1);
        form.findViewById(R.id.radioSchoolCode).performClick();
        type(form, R.id.Edit_Schoolcode, "27250100101");
        form.findViewById(R.id.Submit).performClick();
        Intent tests = shadowOf(form).getNextStartedActivity();
        assertEquals(AllTestListActivity.class.getName(), tests.getComponent().getClassName());
        assertEquals(4, tests.getIntExtra("QuestionPaperType", 0));
        assertEquals("9876543210", tests.getStringExtra("UserMobile"));
        assertEquals("27250100101", tests.getStringExtra("SchoolCode"));
        assertEquals("961", tests.getStringExtra("activeExam"));
        assertTrue(form.isFinishing());
    }

    @Test
    public void aGroup257FormNamesItsExamAmongStoredExamsTheAppDoesNotKnow() {
        db.insertDynamicExamType("25799", "Group Exam 9", "257", "1");
        db.insertDynamicExamType("25702", "Group Exam 2", "257", "1");
        Scholarship form = Robolectric.buildActivity(Scholarship.class, scholarship().setClass(context, Scholarship.class)
                .putExtra("activeExamGroup", "257").putExtra("activeExam", "25702")).setup().get();
        assertEquals("Group Exam 2", ((android.widget.TextView) form.findViewById(R.id.examid)).getText().toString());
    }

    @Test
    public void aTeachersTestTappedTakesQuestionsFromTheBankChapterByChapter() throws Exception {
        JsonObject test = new JsonObject();
        String[][] fields = {{"GroupCode", "batch_7"}, {"ServerId", "41"}, {"Exam_name", "Unit test 1"},
                {"Exam_Duration", "30"}, {"TotNoQues", "20"}, {"TestCount", "5"}, {"TypeofTest", "0"},
                {"Exam_date", "2020-01-01 10:00:00 AM"}, {"Subject_id", "7"}, {"Class_id", "14"}};
        for (String[] field : fields) test.addProperty(field[0], field[1]);
        server.rows("DownloadTestDefinitionData").add(test);
        storeChapter("88", "7", "51");

        ActivityUserCreattedTestList created = Robolectric.buildActivity(ActivityUserCreattedTestList.class,
                new Intent(context, ActivityUserCreattedTestList.class).putExtra("course_id", "batch_7")).setup().get();
        RecyclerView list = created.findViewById(R.id.recycler_view_test_list);
        McqPlayerTest.waitFor(() -> list.getAdapter() != null);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent questions = shadowOf(created).getNextStartedActivity();
        assertEquals(ActivityCreateQuestions.class.getName(), questions.getComponent().getClassName());
        assertEquals("41", ((TestDefinationBean) questions.getSerializableExtra("test_details")).getTestId());

        ActivityCreateQuestions testQuestions = Robolectric.buildActivity(ActivityCreateQuestions.class, questions)
                .setup().get();
        testQuestions.findViewById(R.id.fab_addquestion).performClick();
        shadowOf(findList(ShadowDialog.getLatestDialog().getWindow().getDecorView())).performItemClick(0);
        Intent chapters = shadowOf(testQuestions).getNextStartedActivity();
        assertEquals(ActivitySelectChapter.class.getName(), chapters.getComponent().getClassName());

        ActivitySelectChapter chapterScreen = Robolectric.buildActivity(ActivitySelectChapter.class, chapters).setup().get();
        ChapterScreensTest.tapRow(chapterScreen, 0);
        Intent bank = shadowOf(chapterScreen).getNextStartedActivity();
        assertEquals(ActivityMcqActivity.class.getName(), bank.getComponent().getClassName());
        assertEquals("51", bank.getStringExtra("chapterid"));
        assertEquals("41", ((TestDefinationBean) bank.getSerializableExtra("test_details")).getTestId());
        assertEquals(1, QuestionsAdapter.ADD_QUESTIONS);

        // The test's questions on the server, of chapter 51, come down with the questions screen's download;
        // in the chapter's bank a tap on a question's words shows it chosen on its card, and Add takes it.
        for (String id : new String[]{"601", "602"}) {
            JsonObject question = new JsonObject();
            String[][] columns = {{"QuestionId", id}, {"Question", "Define speed " + id}, {"Chapternumber", "51"},
                    {"ClassId", "14"}, {"TestId", "41"}, {"Subjectname", "7"}};
            for (String[] column : columns) question.addProperty(column[0], column[1]);
            server.rows("DownloadQuestion").add(question);
        }
        shadowOf(testQuestions).clickMenuItem(R.id.action_Save);
        McqPlayerTest.waitFor(() -> !db.getMcqOfChapter("14", "51").isEmpty());
        ActivityMcqActivity chosen = Robolectric.buildActivity(ActivityMcqActivity.class, bank).setup().get();
        RecyclerView questionBank = chosen.findViewById(R.id.recycler_mcq);
        shadowOf(Looper.getMainLooper()).idle();
        android.view.View second = questionBank.getChildAt(1);
        assertEquals("Define speed 602", ((android.widget.TextView) second.findViewById(R.id.primary_text)).getText().toString());
        MobileLoginAndOtpTest.tap(second.findViewById(R.id.primary_text));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        android.view.View chosenRow = questionBank.findViewHolderForAdapterPosition(1).itemView;
        androidx.cardview.widget.CardView card = chosenRow.findViewById(R.id.container);
        assertEquals(context.getResources().getColor(R.color.gray), card.getCardBackgroundColor().getDefaultColor());
        android.graphics.Rect cardShown = new android.graphics.Rect(), wordShown = new android.graphics.Rect();
        assertTrue(chosenRow.findViewById(R.id.primary_text).getGlobalVisibleRect(wordShown));
        assertTrue(card.getGlobalVisibleRect(cardShown) && cardShown.contains(wordShown));
        assertEquals(context.getResources().getColor(R.color.white), ((androidx.cardview.widget.CardView) questionBank
                .findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.container)).getCardBackgroundColor().getDefaultColor());
        MobileLoginAndOtpTest.tap(chosen.findViewById(R.id.btn_add_questions));
        assertEquals("1 questions added to the test", ShadowToast.getTextOfLatestToast());
    }

    private static ListView findList(android.view.View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
