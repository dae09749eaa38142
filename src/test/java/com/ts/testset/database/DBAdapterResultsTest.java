package com.ts.testset.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

import ezee.abhinav.AllBeans.CourseRate;
import ezee.abhinav.AllBeans.LicenceBean;
import ezee.abhinav.AllBeans.Purchased_Course;
import ezee.abhinav.AllBeans.PurchsedBatch;
import ezee.abhinav.AllBeans.RechargeWallet;
import ezee.abhinav.AllBeans.Result;
import ezee.abhinav.AllBeans.SplitRecords;
import ezee.abhinav.AllBeans.TestDefinationBean;
import ezee.abhinav.AllBeans.TheoryMarksBean;
import ezee.abhinav.AllBeans.TheoryPaperAnswer;
import ezee.app.model.RegisterUser;

@RunWith(RobolectricTestRunner.class)
public class DBAdapterResultsTest {

    private DBAdapter db;

    @Before
    public void setUp() {
        db = new DBAdapter(RuntimeEnvironment.getApplication());
        db.open();
    }

    private void score(String test, String user, String group, int correct, String dServerId, int state, int district, String school) {
        db.insertScoreDetailsFromServer(Integer.parseInt(test), user, "F" + test, "2026-01-01", correct, 2, 1,
                "", "", "", "Pass", "10", "Ann", "Lee", user, "E1", group, test, "imei", "s", "e", "Maths",
                school, "st", "C1", dServerId, dServerId, state, district);
    }

    @Test
    public void scoresAreKeptOncePerServerIdAndReadBackByGroupUserTestAndPlace() {
        score("11", "900", "G1", 5, "7", 1, 10, "S1");
        score("11", "900", "G1", 6, "7", 1, 10, "S1");   // the same download again
        score("12", "900", "G1", 8, "9", 1, 20, "S2");
        score("12", "901", "G2", 3, "4", 2, 30, "S2");

        assertEquals(9, db.getMAxServerIdScore("G1", "900"));
        assertEquals(0, db.getMAxServerIdScore("G3", "900"));
        assertTrue(db.getisRecoredAvailableScore("G2", "901"));
        assertFalse(db.getisRecoredAvailableScore("G2", "900"));

        ArrayList<Result> page = db.getPersonalResult("G1", "900", 0, 20);
        assertEquals(2, page.size());
        assertEquals("9", page.get(0).getD_SERVER_ID());
        assertEquals(1, db.getPersonalResult("G1", "900", 1, 21).size());
        assertEquals("6", db.getLastSolvedPersonalResult("11", "900").getCORRECT_ANSWERS());
        assertNull(db.getLastSolvedPersonalResult("12", "901x"));

        assertEquals(1, db.getPersonalResult(1, 20, "", "F12", 2).size());
        assertEquals(2, db.getPersonalResult(0, 0, "S2", "F12", 3).size());
        assertEquals(Arrays.asList("11", "12"), db.getIdsTotalSolvedPapers("G1", "900"));
        assertEquals(Arrays.asList("6", "8"), db.getCorrectAnswers("G1", "900"));
        assertEquals(8f, db.getavrMarksOfStudent("12", "900"), 0.001f);

        Cursor unsent = db.getScoreForSendToserver("0");
        assertEquals(0, unsent.getCount());
        unsent.close();
        db.deleteScore();
        assertFalse(db.getisRecoredAvailableScore("G1", "900"));
    }

    @Test
    public void theoryMarksReplaceTheSameQuestionAndWaitForUpload() {
        db.insertTheoryMarks(new ArrayList<>(Arrays.asList(mark("1", "4"), mark("2", "3"))), "0");
        db.insertTheoryMarks(new ArrayList<>(Arrays.asList(mark("1", "5"))), "0");

        ArrayList<TheoryMarksBean> marks = db.getTheoryMarks("F1", "900");
        assertEquals(2, marks.size());
        assertEquals("5", marks.get(0).getMarks());
        assertEquals(2, db.getUnMarks().size());
        assertEquals(1, db.updateMarks(marks.get(0).getId(), "77"));
        assertEquals(1, db.getUnMarks().size());
        assertEquals(1, db.getTheoryMarks("F1", "900", "p2").size());

        TestDefinationBean test = new TestDefinationBean();
        test.setTestId("Q2");
        test.setMarkCorrA("80");
        db.insertUploadedTests(new ArrayList<>(Arrays.asList(test)), "0");
        assertEquals("80", db.getExamTotalMarks("Q2"));
        assertEquals("0", db.getExamTotalMarks("Q3"));
    }

    @Test
    public void aScheduledExamOpensOnItsDateOnly() {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Calendar.getInstance().getTime());
        db.insertExamDetails("E1", "C1", "F1", "60", "50", "20", "0", "0", "1", today);
        db.insertExamDetails("E1", "C1", "F2", "60", "50", "20", "0", "0", "1", "2020-01-05");
        assertTrue(db.validateExamDate("F1"));
        assertFalse(db.validateExamDate("F2"));
        assertFalse(db.validateExamDate("F3"));
    }

    private TheoryMarksBean mark(String question, String marks) {
        TheoryMarksBean bean = new TheoryMarksBean();
        bean.setFilecode("F1");
        bean.setStudent_number("900");
        bean.setQuestion_id(question);
        bean.setSub_questionid("0");
        bean.setSub_sub_questionid("0");
        bean.setPagenumber("p" + question);
        bean.setMarks(marks);
        return bean;
    }

    private static String day(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, offset);
        return new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(calendar.getTime());
    }

    private void licence(String exam, String expiry, int userType) {
        LicenceBean bean = new LicenceBean();
        bean.setExamName(exam);
        bean.setExampGroup(5);
        bean.setCoupanCode("C-" + exam);
        bean.setStatus(1);
        bean.setUserType(userType);
        bean.setExpireDate(expiry);
        db.insertLicenceDetailsFRomServer(new ArrayList<>(Arrays.asList(bean)));
    }

    @Test
    public void licenceValidityFollowsTheStoredExpiryDate() {
        licence("E1", day(10), 3);
        licence("E2", day(-1), 2);
        db.updateCoupanCodeStatus("1", "5", "E3", "c", "0012", "2", "dev", "7", "");

        assertEquals(3, db.getUserTypeForExamid("E1"));
        assertEquals(10, db.getRemainingDays("E1"));
        String[] valid = db.getTestIdAndLicenceDetails("5", "E1", "", "7");
        assertEquals("3", valid[2]);
        assertEquals(day(10), valid[3]);

        // expired yesterday, or no expiry date at all: the licence is there but gives no access
        assertEquals(0, db.getUserTypeForExamid("E2"));
        assertEquals(-1, db.getRemainingDays("E2"));
        String[] expired = db.getTestIdAndLicenceDetails("5", "E2", "", "7");
        assertEquals("C-E2", expired[1]);
        assertNull(expired[3]);
        assertEquals(0, db.getUserTypeForExamid("E3"));
        assertNull(db.getTestIdAndLicenceDetails("5", "E3", "", "7")[3]);

        assertNull(db.getTestIdAndLicenceDetails("5", "E9", "", "7")[1]);
        assertEquals(0, db.getRemainingDays("E9"));
        assertEquals("2", db.getUserTypeFromLicenceKey("5", "E2", 2, "7"));
        assertEquals("0", db.getUserTypeFromLicenceKey("5", "E2", 1, "7"));

        licence("E2", day(0), 2);   // renewed: the same exam's row is replaced
        assertEquals(2, db.getUserTypeForExamid("E2"));
    }

    private RechargeWallet wallet(String serverId, String total, String status, String type, String payment) {
        RechargeWallet wallet = new RechargeWallet();
        wallet.setServer_id(serverId);
        wallet.setTotal_amount(total);
        wallet.setStatus(status);
        wallet.setPurchaseType(type);
        wallet.setPaidmentstatus(payment);
        return wallet;
    }

    @Test
    public void walletBalanceIsTheLastTotalAndLocalSpendsWaitForUpload() {
        assertEquals(0, db.getLastTotalAmount());
        db.saveTransactionHistory(new ArrayList<>(Arrays.asList(
                wallet("31", "500", "1", "2", "FAILED"), wallet("32", "800", "1", "3", "SUCCESS"))));
        db.saveTransactionHistory(new ArrayList<>(Arrays.asList(wallet("31", "500", "1", "2", "FAILED"))));
        assertEquals(2, db.getRechargeWallet().size());
        assertFalse(db.getIsFirstAmountAvailable("2"));
        assertTrue(db.getIsFirstAmountAvailable("3"));

        db.saveTransactionHistory(new ArrayList<>(Arrays.asList(wallet("0", "650.5", "0", "1", ""))));
        assertEquals(650, db.getLastTotalAmount());
        ArrayList<RechargeWallet> unsynced = db.getUnSyncRechargeWallet();
        assertEquals(1, unsynced.size());
        db.updateRechargeWallet(unsynced.get(0).getLocalId(), "40");
        assertTrue(db.getUnSyncRechargeWallet().isEmpty());
        assertEquals("40", db.getRechargeWallet().get(0).getServer_id());
    }

    @Test
    public void batchPurchasesAreOneRowPerCoursePurchase() {
        PurchsedBatch batch = new PurchsedBatch();
        batch.setBatch_id("B1");
        batch.setPurchased_id("P1");
        batch.setServer_id("0");
        batch.setRechargeWalletId("W1");
        db.savePurchase_Batch(new ArrayList<>(Arrays.asList(batch)));
        assertEquals("0", db.getPurchaseBATCHid("B1", "P1"));
        batch.setServer_id("12");
        db.savePurchase_Batch(new ArrayList<>(Arrays.asList(batch)));

        assertEquals(1, db.getPartPurchased_BATCH("B1").size());
        assertEquals("12", db.getPurchaseBATCHid("B1", "P1"));
        assertTrue(db.isPurchaseBATCHExists("B1", "P1"));
        assertFalse(db.isPurchaseBATCHExists("B1", "P2"));
        assertEquals("P1", db.getPurchased_BATCH("W1").getPurchased_id());
        assertNull(db.getPurchased_BATCH("W2"));
    }

    private SplitRecords split(String mobile, String question, String correct, String wrong, String notAnswered) {
        SplitRecords record = new SplitRecords();
        record.setRecord_serverid(7);
        record.setPaperid("F11");
        record.setMobileno(mobile);
        record.setQuetion_no(question);
        record.setCorrect_answer(correct);
        record.setIncorrect_answer(wrong);
        record.setNotanswered(notAnswered);
        return record;
    }

    @Test
    public void splitAnswersCountWhoChoseWhat() {
        score("11", "900", "G1", 5, "7", 1, 10, "S1");
        db.insertSplitRecord(new ArrayList<>(Arrays.asList(split("900", "0", "A", "NA", "NA"),
                split("901", "0", "NA", "B", "NA"), split("902", "0", "NA", "NA", "0"), split("900", "1", "C", "NA", "NA"))));

        assertEquals(3, db.getOptionQuetion("F11", "0"));
        assertEquals(1, db.getCorrectOptionQuetion("F11", "0"));
        assertEquals(1, db.getWrongOptionQuetion("F11", "0"));
        assertEquals(1, db.getNotAnsweredOption("F11", "0"));
        assertEquals(1f, db.getOptionXNoOfStudents("F11", "0", "B"), 0f);
        assertEquals("Ann Lee", db.getOptionXNoNameOfStudents("F11", "0", "A").get(0).getName());
        db.deleteSplittedRecords();
        assertEquals(0, db.getOptionQuetion("F11", "0"));
    }

    private TheoryPaperAnswer paper(String serverId, String student, String type, String localPath) {
        TheoryPaperAnswer answer = new TheoryPaperAnswer();
        answer.setServer_id(serverId);
        answer.setFile_code("T1");
        answer.setStudent_number(student);
        answer.setTeacherNumber("800");
        answer.setTypeoffile(type);
        answer.setLocal_path(localPath);
        answer.setIs_updated(serverId.equals("0") ? "0" : "1");
        return answer;
    }

    @Test
    public void theoryAnswerPapersSyncByServerIdAndShowTheStudentHisOwnAndTheTeachersPapers() {
        db.insertTheoryAnswer(paper("51", "800", "2", ""), 0);          // the question paper
        db.insertTheoryAnswer(paper("52", "800", "1", ""), 0);          // the sample answer
        db.insertTheoryAnswer(paper("53", "901", "0", ""), 0);          // another student's answer
        db.updateFilePathTheory("51", "/sd/q.pdf");
        assertTrue(db.isTheoryPaperDetailsAvailable2("51"));
        db.insertTheoryAnswer(paper("51", "800", "2", ""), 1);          // downloaded again
        assertEquals("/sd/q.pdf", db.getTheoryAnser("51").getLocal_path());

        db.insertTheoryAnswer(paper("0", "900", "0", "/sd/a.pdf"), 3);  // the student's answer, saved twice
        db.insertTheoryAnswer(paper("0", "900", "0", "/sd/b.pdf"), 3);
        ArrayList<TheoryPaperAnswer> unsent = db.uploadTheoryANswer();
        assertEquals(1, unsent.size());
        assertEquals("/sd/b.pdf", unsent.get(0).getLocal_path());
        assertEquals(1, db.updateAnswersBy(unsent.get(0).getId(), "54"));
        assertTrue(db.uploadTheoryANswer().isEmpty());

        assertEquals(1, db.getTheoryAnser("T1", "900", "800").size());
        assertEquals(3, db.getTheoryAnserWithSample("T1", "900", "800").size());
        assertEquals(2, db.getTheoryAnserWithQuestion("T1", "900", "800").size());
        assertEquals(4, db.getTheoryAnser("T1", "800").size());
        db.updateUploadStatusTheory("54", "1", "1*2", 7);
        assertEquals("7", db.getTheoryAnser("54").getMarks());
    }

    @Test
    public void coursesAreStoredOncePerServerIdAndOnlyTheBuyerHasBoughtThem() {
        CourseRate course = new CourseRate();
        course.setServer_id("21");
        course.setCreated_by("800");
        course.setStatus("0");
        course.setOffer("300");
        db.saveCourseRate(new ArrayList<>(Arrays.asList(course)));
        assertTrue(db.getCourseRAte("800", false).isEmpty());
        course.setStatus("1");
        db.saveCourseRate(new ArrayList<>(Arrays.asList(course)));
        assertEquals(1, db.getCourseRAte("800", true).size());
        assertEquals(1, db.getCourseRAte("800", false).size());
        assertEquals("300", db.getCourseRate("21").getOffer());
        assertNull(db.getCourseRate("22"));

        Purchased_Course purchase = new Purchased_Course();
        purchase.setServer_id("0");
        purchase.setStatus("0");
        purchase.setCourse_id("21");
        purchase.setCreated_by("900");
        purchase.setRechargeWalletId("40");
        db.savePurchase_Course(new ArrayList<>(Arrays.asList(purchase)));
        assertTrue(db.isPurchaseCourseExists("21", "900"));
        assertFalse(db.isPurchaseCourseExists("21", "901"));
        assertFalse(db.isPurchaseCourseExists("22"));
        Purchased_Course other = new Purchased_Course();
        other.setServer_id("62");
        other.setCourse_id("21");
        other.setCreated_by("901");
        db.savePurchase_Course(new ArrayList<>(Arrays.asList(other)));
        RegisterUser user = new RegisterUser();
        user.setUserMobileNo("900");
        db.insertRegistration(user);
        assertEquals(1, db.getPurchased_Course().size());
        assertEquals(2, db.getPartPurchased_Course("21").size());
        assertEquals("800", db.getActiveCourseTeacherMobile());
        assertEquals("21", db.getRechargePurchased_Course("40").getCourse_id());

        ArrayList<Purchased_Course> unsent = db.getUnPurchased_Course();
        assertEquals(1, unsent.size());
        db.updatePurchased_Course(unsent.get(0).getLocalId(), "61");
        assertTrue(db.getUnPurchased_Course().isEmpty());
        assertEquals("900", db.getPurchased_Course("61").getCreated_by());
    }
}
