package ezee.abhinav.weltavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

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
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import ezee.abhinav.General.APIClient;
import ezee.app.model.RegisterUser;
import stubserver.StandInServer;

/** Exam and course selection, the tests of an exam, the user's own tests and the examinee lists. */
@RunWith(RobolectricTestRunner.class)
public class ExamScreensTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private StandInServer server;
    private DBAdapter db;
    private Field retrofit;
    private Object deviceRetrofit;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0).useAsProxy();
        db = new DBAdapter(context);
        db.open();
        RegisterUser user = new RegisterUser();
        user.setUserMobileNo("9000000001");
        user.setFirstName("Asha");
        user.setExamGroup("135");
        user.setExamId("8810");
        user.setType("1");
        user.setRegisteras("2");
        db.insertRegistration(user);
        // On Android, Retrofit answers on the main thread; on the JVM it would answer on OkHttp's.
        retrofit = APIClient.class.getDeclaredField("retrofit");
        retrofit.setAccessible(true);
        deviceRetrofit = retrofit.get(null);
        Handler main = new Handler(Looper.getMainLooper());
        retrofit.set(null, APIClient.getClient().newBuilder().callbackExecutor(main::post).build());
    }

    @After
    public void tearDown() throws Exception {
        retrofit.set(null, deviceRetrofit);
        server.stop();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tapRow(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private void addCourse(String group, String classId, String examId, String mobile, String status) {
        SQLiteDatabase sql = context.openOrCreateDatabase("test.db", Context.MODE_PRIVATE, null);
        ContentValues cv = new ContentValues();
        cv.put("exam_group_id", group);
        cv.put("class_id", classId);
        cv.put("exam_id", examId);
        cv.put("mobile_no", mobile);
        cv.put("status", status);
        sql.insert("Test", null, cv);
    }

    @Test
    public void examGroupAndClassOpenTheirExams() {
        ActivityExamGroup groups = Robolectric.buildActivity(ActivityExamGroup.class,
                new Intent(context, ActivityExamGroup.class).putExtra("gotoAction", "4")).setup().get();
        tapRow(groups.findViewById(R.id.recExamGroup), 3);
        Intent exams = shadowOf(groups).getNextStartedActivity();
        assertEquals(ActivityExamType.class.getName(), exams.getComponent().getClassName());
        assertEquals("96", exams.getStringExtra("param2"));
        assertEquals("Scholarship", exams.getStringExtra("param4"));

        ActivityExamType scholarships = Robolectric.buildActivity(ActivityExamType.class, exams).setup().get();
        tapRow(scholarships.findViewById(R.id.recExamDetails), 1);
        Intent plan = shadowOf(scholarships).getNextStartedActivity();
        assertEquals(ActivityPaymentNew.class.getName(), plan.getComponent().getClassName());
        assertEquals("961", plan.getStringExtra(ActivityExamType.ARG_PARAM1));
        assertEquals("96", plan.getStringExtra(ActivityExamType.ARG_GROUP_ID));
        assertEquals("4", plan.getStringExtra("gotoAction"));

        ClassListActivity classes = Robolectric.buildActivity(ClassListActivity.class).setup().get();
        ListView classList = classes.findViewById(R.id.classList);
        shadowOf(classList).populateItems();
        shadowOf(classList).performItemClick(9);
        Intent types = shadowOf(classes).getNextStartedActivity();
        assertEquals(SelectExamType.class.getName(), types.getComponent().getClassName());
        assertEquals("135", types.getStringExtra("activeExamGroup"));
        assertEquals("8810", types.getStringExtra("activeExam"));
        assertEquals("14", types.getStringExtra("classId"));
    }

    @Test
    public void theScholarshipIntroLeadsToTheTestTypesOfItsClass() {
        SwipeScreen intro = Robolectric.buildActivity(SwipeScreen.class, new Intent(context, SwipeScreen.class)
                .putExtra("activeExamGroup", "96").putExtra("classId", "188").putExtra("activeExam", "961")
                .putExtra("MobileNo", "9000000001")).setup().get();
        intro.findViewById(R.id.imageView1).performClick();
        assertNull(shadowOf(intro).getNextStartedActivity());
        intro.findViewById(R.id.imageView1).performClick();
        Intent types = shadowOf(intro).getNextStartedActivity();
        assertEquals(SelectExamType.class.getName(), types.getComponent().getClassName());
        assertEquals("188", types.getStringExtra("classId"));
        assertEquals("961", types.getStringExtra("activeExam"));
        assertTrue(intro.isFinishing());
    }

    @Test
    public void aTappedCourseBecomesActiveAndOpensItsTestTypes() {
        addCourse("135", "14", "8810", "9000000001", "0");
        addCourse("96", "11", "960", "9393939393", "1");
        TestListActivity courses = Robolectric.buildActivity(TestListActivity.class).setup().get();
        LinearLayout list = courses.findViewById(R.id.linearLayout);
        assertEquals(2, list.getChildCount());
        assertEquals("10th Standard(9000000001)", ((Button) list.getChildAt(0)).getText().toString());

        list.getChildAt(1).performClick();
        assertEquals(960, new DBAdapter(context).getActiveTestExamID());
        Intent types = shadowOf(courses).getNextStartedActivity();
        assertEquals(SelectExamType.class.getName(), types.getComponent().getClassName());
        assertEquals("96", types.getStringExtra("activeExamGroup"));
        assertEquals("11", types.getStringExtra("classId"));
        assertEquals("960", types.getStringExtra("activeExam"));

        TestListActivity.activateCourse(8810, 9999999999L, context, 0);
        assertEquals(8810, new DBAdapter(context).getActiveTestExamID());
    }

    private Intent examTests() {
        return new Intent(context, AllTestListActivity.class)
                .putExtra("activeExamGroup", "135").putExtra("classId", "14").putExtra("activeExam", "8810")
                .putExtra("TYPE", "1").putExtra("LoginNumber", "9191919191").putExtra("UserMobile", "9000000001");
    }

    @Test
    public void theTestsOfAnExamAreDownloadedAndATappedOneFetchesItsQuestions() throws Exception {
        String[][] list = {{"LoginId", "tblT1"}, {"QuesIds", "T11,T12"}, {"TestIds", "Algebra,Geometry"},
                {"Exp", "0,0"}, {"Group", "0,0"}, {"Valid", "1,1"}, {"TotalTime", "30,45"}, {"Date", "1/01/2020,1/01/2020"},
                {"Time", "10:00,10:00"}, {"Duration", "30,45"}, {"Attempted", "0,0"}};
        JsonObject testList = new JsonObject();
        for (String[] field : list) testList.addProperty(field[0], field[1]);
        server.rows("getExamNamefromTestDefine").add(testList);
        String[][] details = {{"Codes", "T11,T12"}, {"Durations", "30,45"}, {"Correct", "1,1"}, {"Pass", "10,10"},
                {"Negative", "0,0"}, {"Unused", "0,0"}, {"Types", "0,0"}, {"Dates", "1/01/2020 10:00:00 AM,1/01/2020 10:00:00 AM"}};
        JsonObject testDetails = new JsonObject();
        for (String[] field : details) testDetails.addProperty(field[0], field[1]);
        server.rows("examDefineDetails").add(testDetails);
        JsonObject question = new JsonObject();
        question.addProperty("TestId", "T12");
        question.addProperty("ServerId", "1");
        question.addProperty("Question", "2 + 2 ?");
        server.rows("UploadTestQuesParaNew").add(question);

        AllTestListActivity screen = Robolectric.buildActivity(AllTestListActivity.class, examTests()).setup().get();
        RecyclerView tests = screen.findViewById(R.id.recycler_view_test_list);
        waitFor(() -> tests.getAdapter().getItemCount() == 2);
        assertEquals(2, tests.getAdapter().getItemCount());

        tapRow(tests, 1);
        SQLiteDatabase sql = context.openOrCreateDatabase("test.db", Context.MODE_PRIVATE, null);
        waitFor(() -> DatabaseUtils.queryNumEntries(sql, "DownloadMCQQuestionResult") > 0);
        assertEquals(1, DatabaseUtils.queryNumEntries(sql, "DownloadMCQQuestionResult"));
        Intent player = shadowOf(screen).getNextStartedActivity();
        assertEquals(MCQActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("T12", player.getStringExtra("filecode"));
        assertEquals("Geometry", player.getStringExtra("examClass"));
    }

    @Test
    public void anExamWithoutTestsSaysTheyComeLater() throws Exception {
        AllTestListActivity screen = Robolectric.buildActivity(AllTestListActivity.class, examTests()).setup().get();
        waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertEquals("Test will be made available soon,Try Later.", shadowOf(dialog).getMessage().toString());
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.recycler_view_test_list)).getAdapter().getItemCount());
    }

    @Test
    public void theResultTestListOfAnExamWithoutTestsSaysSo() throws Exception {
        Robolectric.buildActivity(ActivityDownloadTestList.class, new Intent(context, ActivityDownloadTestList.class)
                .putExtra(ActivityDownloadTestList.IH_MOBILE_NO, "9191919191")).setup();
        waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        assertEquals("Test Not Availble to download its result",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void theTeachersOwnTestsOfACourseAreListed() throws Exception {
        JsonObject test = new JsonObject();
        test.addProperty("GroupCode", "batch_7");
        test.addProperty("ServerId", "41");
        test.addProperty("Exam_name", "Unit test 1");
        test.addProperty("Exam_Duration", "30");
        test.addProperty("TotNoQues", "20");
        test.addProperty("TestCount", "5");
        test.addProperty("TypeofTest", "0");
        test.addProperty("Exam_date", "2020-01-01 10:00:00 AM");
        test.addProperty("Subject_id", "3");
        test.addProperty("Class_id", "14");
        server.rows("DownloadTestDefinitionData").add(test);

        ActivityUserCreattedTestList screen = Robolectric.buildActivity(ActivityUserCreattedTestList.class,
                new Intent(context, ActivityUserCreattedTestList.class).putExtra("course_id", "batch_7")).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view_test_list);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        android.widget.TextView name = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.testName);
        assertEquals("(41) Unit test 1", name.getText().toString());

        ActivityUserCreattedTestList none = Robolectric.buildActivity(ActivityUserCreattedTestList.class,
                new Intent(context, ActivityUserCreattedTestList.class).putExtra("course_id", "batch_8")).setup().get();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Tests For this Course not available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theExamineesOfABatchAreDownloadedAndStored() throws Exception {
        JsonObject examinee = new JsonObject();
        String[][] fields = {{"QPCode", "QP1"}, {"CenterCode", "C1"}, {"BatchCode", "B1"}, {"UserId", "U1"},
                {"FirstName", "Ravi"}, {"LastName", "Patil"}, {"Password", "p"}, {"ExamDate", "2026-12-20"},
                {"AadharCardNo", "1"}, {"ExamGroupId", "135"}, {"ExamTypeId", "1"}, {"AssessorMobileNo", "9000000002"},
                {"ServerId", "5"}, {"States", "2"}};
        for (String[] field : fields) examinee.addProperty(field[0], field[1]);
        server.rows("DownloadConductExam").add(examinee);

        DownloadExamees screen = Robolectric.buildActivity(DownloadExamees.class).setup().get();
        screen.findViewById(R.id.btn_downloadList).performClick();
        assertEquals("Enter Request Code", ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.edit_qpCode)).setText("QP1");
        ((EditText) screen.findViewById(R.id.edit_centerCode)).setText("C1");
        ((EditText) screen.findViewById(R.id.edit_batchCode)).setText("B1");
        ((EditText) screen.findViewById(R.id.edit_accessor)).setText("9000000002");
        ((EditText) screen.findViewById(R.id.edit_req_code)).setText("R1");
        screen.findViewById(R.id.btn_downloadList).performClick();
        waitFor(() -> "Download Success".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Download Success", ShadowToast.getTextOfLatestToast());
        assertEquals("Ravi", new DBAdapter(context).getAllExameeByIds("QP1", "C1", "B1", "9000000002").get(0).getF_name());
        assertTrue(screen.isFinishing());
    }
}
