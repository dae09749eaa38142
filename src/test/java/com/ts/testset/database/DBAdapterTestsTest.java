package com.ts.testset.database;

import android.content.ContentValues;
import android.database.Cursor;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import ezee.abhinav.AllBeans.DownloadMCQQuesTestDetailsResult;
import ezee.abhinav.AllBeans.MCQQuestion;
import ezee.abhinav.AllBeans.TestDefinationBean;
import ezee.abhinav.AllBeans.TheoryQuestionResult;
import ezee.abhinav.AllBeans.options_beans;
import ezee.abhinav.General.EncryptDecrypt;
import ezee.app.model.InstructionModel;
import ezee.app.model.QuestionTable;
import ezee.app.model.TBLT5167Model;
import ezee.app.model.TheoryQuesTestDetailsModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Test definitions, test lists and question banks stored and read back through DBAdapter. */
@RunWith(RobolectricTestRunner.class)
public class DBAdapterTestsTest {

    private DBAdapter db;

    @Before
    public void setUp() {
        db = new DBAdapter(RuntimeEnvironment.getApplication());
        db.open();
    }

    @After
    public void tearDown() {
        db.close();
    }

    private void addTest(String examId, String mobile) {
        ContentValues cv = new ContentValues();
        cv.put(BaseColumn.Test.EXAM_ID, examId);
        cv.put(BaseColumn.Test.EXAM_GROUP_ID, "96");
        cv.put(BaseColumn.Teacher.MOBILE_NO, mobile);
        cv.put(BaseColumn.Teacher.STATUS, DBAdapterTests.INACTIVE);
        db.getDb().insert("Test", null, cv);
    }

    @Test
    public void activeTestIsTheOneChosenAndCannotBeDeleted() {
        assertEquals(0, db.getActiveTestExamID());
        assertEquals("", db.getActiveTestExamMobileNumber());
        addTest("885", "9000000001");
        addTest("886", "9000000002");

        db.updateTestStatus();
        db.updateTestStatusFromCourseList(886, 9000000002L, 0);
        assertEquals(886, db.getActiveTestExamID());
        assertEquals("9000000002", db.getActiveTestExamMobileNumber());
        Cursor active = db.getActiveTest();
        assertEquals("886", active.getString(active.getColumnIndex("exam_id")));
        active.close();
        Cursor details = db.getActiveTestDetails((int) db.getActiveTestId());
        assertTrue(details.moveToFirst());
        assertEquals("96", details.getString(details.getColumnIndex("exam_group_id")));
        details.close();

        assertTrue(db.isTestActive("886", "9000000002", "0"));
        assertFalse(db.deleteSelectedTest("886", "9000000002", "0"));
        assertTrue(db.deleteSelectedTest("885", "9000000001", "0"));
        assertFalse(db.testAvailable(885));
        assertTrue(db.testAvailable(886));
    }

    private TestDefinationBean definition(String testId, String examId, int attachPdf) {
        TestDefinationBean bean = new TestDefinationBean();
        bean.setTestId(testId);
        bean.setExamid(examId);
        bean.setAttachpdf(attachPdf);
        bean.setExamName("Unit " + testId);
        bean.setTotNoQues("2");
        bean.setUplodded("0");
        return bean;
    }

    @Test
    public void testDefinitionsUploadByLocalIdAndReplaceBySameTestId() {
        db.insertUploadedTests(new ArrayList<>(Arrays.asList(definition("T1", "885", 1), definition("T2", "885", 0))), "0");
        ArrayList<TestDefinationBean> unsynced = db.getUnSyncTestDefination();
        assertEquals(2, unsynced.size());
        assertEquals("Unit T1", unsynced.get(0).getExamName());

        db.insertUploadedTest("501", unsynced.get(0).getID());
        assertEquals(1, db.getUnSyncTestDefination().size());

        TestDefinationBean downloaded = definition("T1", "885", 1);
        downloaded.setUplodded("1");
        downloaded.setExamName("Unit one");
        db.insertUploadedTests(new ArrayList<>(Collections.singletonList(downloaded)), "0");
        ArrayList<TestDefinationBean> theory = db.getTheoryTestDefination("885", 1);
        assertEquals(1, theory.size());
        assertEquals("Unit one", theory.get(0).getExamName());
        assertEquals("501", theory.get(0).getServerId());
        assertEquals(2, db.getNoQuestionsCountForTest("T1"));
    }

    private void listed(String examId, String fileCode, String questionPaperType) {
        db.insertCustomListDetails("tbl5164", examId, "9", "Paper " + fileCode, fileCode, 0, "0", "1", "1",
                questionPaperType, "9999999999", null, "9", "", "", "", "", "", "0", "en");
    }

    @Test
    public void customListsFilterByExamAndPaperTypeAndTrackFileStatus() {
        listed("885", "101", "0");
        listed("885", "102", "4");
        listed("886", "103", "0");
        assertTrue(db.isTestAvailable("885", "9", "9999999999"));
        assertFalse(db.isTestAvailable("887", "9", "9999999999"));

        Cursor c = db.getCustomListDetails("885", "9", "4", "9999999999", "0");
        assertEquals(1, c.getCount());
        c.moveToFirst();
        assertEquals("102", c.getString(c.getColumnIndex("file_code")));
        c.close();
        assertEquals("Paper 102", db.getPaperName("102"));
        assertEquals("4", db.getQPType("102"));
        assertEquals(3, db.getCustomTestCount("9999999999"));

        assertEquals(1, db.updateFileStatus("101", "0"));
        assertEquals(1, db.getFileStatus(101));
        db.updateFileStatusToNotAvailable("101", "0");
        assertEquals(0, db.getFileStatus(101));

        db.deleteSelectedTest2("885", "9", "9999999999", "1");
        assertFalse(db.isTestAvailable("885", "9", "9999999999"));
        assertTrue(db.isTestAvailable("886", "9", "9999999999"));
    }

    @Test
    public void examDetailsGiveMarksAndTheDateFromWhichAPaperOpens() {
        listed("885", "101", "0");
        db.insertExamDetails("885", "9", "101", "30", "1", "10", "No", "0", "1", "1/15/2099 10:00:00 AM");
        db.insertExamDetails("885", "9", "101", "45", "2", "20", "Yes", "1", "1", "1/05/2020 10:00:00 AM");

        assertEquals(Arrays.asList("45", "2", "20", "Yes", "1"), db.getExamInfo("Paper 101"));
        assertEquals("1/05/2020 10:00:00 AM", db.checkTestDate("101"));
        assertFalse(db.checkTestValidation("101", "12/15/2026"));
        assertEquals("2020-01-05 10:00:00 AM", db.getExamDateYYYY_MM_DD("101"));
        db.insertExamDetails("885", "9", "101", "45", "2", "20", "Yes", "1", "1", "1/15/2099 10:00:00 AM");
        assertTrue(db.checkTestValidation("101", "12/15/2026"));
    }

    /** The server sends the question id, question and answer encoded. */
    private static String encoded(String text) {
        return EncryptDecrypt.Encrypt(text, "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ").replace("\n", "");
    }

    private DownloadMCQQuesTestDetailsResult mcq(String questionId, String sno, String question) {
        DownloadMCQQuesTestDetailsResult r = new DownloadMCQQuesTestDetailsResult();
        r.setTestID("ENC1");
        r.setQuestionId(encoded(questionId));
        r.setSNO(sno);
        r.setQuestion(encoded(question));
        r.setAnswer1("a");
        r.setAnswer2("b");
        r.setAnswer3("");
        r.setAnswer4("d");
        r.setCorrectAnswer(encoded("B"));
        return r;
    }

    @Test
    public void mcqQuestionsAreStoredOncePerQuestionInSerialOrderWithTheirOptions() {
        assertTrue(db.isMCQPresent("MCQQuestionResult", "ENC1"));
        db.insertMCQ(Arrays.asList(mcq("7", "10", "q7"), mcq("5", "2", "q5")));
        db.insertMCQ(Collections.singletonList(mcq("7", "10", "q7 again")));

        assertFalse(db.isMCQPresent("MCQQuestionResult", "ENC1"));
        ArrayList<MCQQuestion> questions = db.getDownloadMCQQuesTestDetailsResults("ENC1");
        assertEquals(2, questions.size());
        assertEquals(encoded("5"), questions.get(0).getQuestionId());
        assertEquals("q7 again", db.getMCQ("ENC1", encoded("7")).getQuestion());
        assertNull(db.getMCQ("ENC1", encoded("8")));

        ArrayList<options_beans> options = db.getMCQOptions("ENC1", encoded("7"));
        assertEquals(3, options.size());
        assertEquals("D", options.get(2).getO());
        assertEquals("7", options.get(2).getQuestionId());
        assertEquals("B", options.get(2).getCorrectOrnot());
    }

    private QuestionTable userQuestion(String subjectId, String text) {
        QuestionTable q = new QuestionTable();
        q.setClassId("9");
        q.setSubjectId(subjectId);
        q.setChapternumber("3");
        q.setQuestion(text);
        q.setQType("0");
        return q;
    }

    @Test
    public void userQuestionsSyncByServerIdAndJoinTestsOnce() {
        db.insertQuestionTable(userQuestion("1", "What is a cell?"));
        db.insertQuestionTable(userQuestion("2", "Define force."));
        ArrayList<QuestionTable> unsynced = db.getUnSyncAllQuestion();
        assertEquals(2, unsynced.size());

        db.updateQuestionTable("700", unsynced.get(0).getId());
        assertEquals(1, db.getUnSyncAllQuestion().size());
        assertEquals("What is a cell?", db.getSyncQuestion("700").getQuestion());
        assertEquals(1, db.getAllChapterUserQuestion("9", "3", "1").size());

        assertEquals(1, db.getTestUserQuestion("9", "T1", "1").size());
        assertTrue(db.insertQuetionInTest("T1", "700") > 0);
        assertEquals(0, db.getTestUserQuestion("9", "T1", "1").size());
        assertEquals(1, db.getQuestionsCountForTest("T1"));
        db.insertQuetionInTest2("T2", "800");
        assertEquals(1, db.getUnSynckedTestAndQuetions().size());
        db.updateQuestionTestTable(db.getUnSynckedTestAndQuetions().get(0).getId());
        assertTrue(db.getUnSynckedTestAndQuetions().isEmpty());
    }

    @Test
    public void theoryPapersReadHeadingsQuestionsAndInstructions() {
        TheoryQuesTestDetailsModule heading = new TheoryQuesTestDetailsModule();
        heading.setSERVERID("1");
        heading.setTESTID("201");
        heading.setMAINQUESTION("Q1");
        heading.setHEADINGTEXT("Answer in short");
        heading.setQUESTIONID("11,12");
        db.insertTheoryQuesTestDetails(heading);
        heading.setHEADINGTEXT("Answer in brief");
        db.insertTheoryQuesTestDetails(heading);
        TBLT5167Model question = new TBLT5167Model();
        question.setTESTID("201");
        question.setQUESTIONID("12");
        question.setQUESTION("Name two planets.");
        question.setQTYPE("0");
        db.insertTblT5167(question);

        assertTrue(db.isQuestionHeadingTestidAvailable("201"));
        assertFalse(db.isQuestionHeadingTestidAvailable("202"));
        assertEquals(Collections.singletonList("Q1"), db.getAllQuestion("201"));
        assertEquals("Answer in brief", db.getQuestionHeading("Q1", "201"));
        assertEquals("Q1", db.getMainQuestion("Answer in brief", "201"));
        assertEquals("11,12", db.getQuestionId("Q1", "201"));
        assertEquals("Name two planets.", db.getThoryQuestion("12", "201").getQUESTION());
        assertNull(db.getThoryQuestion("11", "201"));

        assertFalse(db.isDefaultInstruction("201"));
        InstructionModel instruction = new InstructionModel();
        instruction.setTESTID("0");
        instruction.setDEFAULTFLAG("1");
        assertTrue(db.insertInstructionTable(instruction) > 0);
        assertTrue(db.isDefaultInstruction("201"));
        assertFalse(db.isInstructionTestidAvailable("201"));
    }

    @Test
    public void chapterWiseTheoryQuestionsFilterByChapterAndTakeImagesByServerId() {
        TheoryQuestionResult r = new TheoryQuestionResult();
        r.setId("31");
        r.setClassId("9");
        r.setSubjectId("1");
        r.setChapterId("3");
        r.setQuestion("Explain osmosis.");
        db.insertTheoryQuestions(Collections.singletonList(r));
        assertTrue(db.isTestVailable("3", "9", "1"));
        assertFalse(db.isTestVailable("4", "9", "1"));
        assertEquals(1, db.getTheoryQuestionResults("3", "1", "9").size());
        assertEquals(1, db.getSearchTheoryQuestionResults("osmo").size());

        r.setImgA("img");
        db.updateImagesTheoryQuestions(Collections.singletonList(r));
        assertEquals("img", db.getImagesTheoryQuestionResults("31").getImgA());
        assertEquals(1, db.getTheoryQuestionResults("3", "1", "9").size());
    }
}
