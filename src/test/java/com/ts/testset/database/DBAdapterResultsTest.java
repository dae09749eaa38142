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

import ezee.abhinav.AllBeans.LicenceBean;
import ezee.abhinav.AllBeans.PurchsedBatch;
import ezee.abhinav.AllBeans.RechargeWallet;
import ezee.abhinav.AllBeans.Result;
import ezee.abhinav.AllBeans.TheoryMarksBean;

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
}
