package ezee.abhinav.weltavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.belsatia.androidkit.GotoPayment;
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
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import ezee.abhinav.AllBeans.BatchBean;
import ezee.abhinav.AllBeans.CourseRate;
import ezee.abhinav.AllBeans.DiscountDeductionResult_;
import ezee.abhinav.AllBeans.Profile_Answer;
import ezee.abhinav.AllBeans.Profile_Question;
import ezee.abhinav.AllBeans.Purchased_Course;
import ezee.abhinav.AllBeans.RechargeWallet;
import ezee.app.model.RegisterUser;
import stubserver.StandInServer;

/** Course and batch purchase, wallet recharge and the payment gateways, plans, discounts and referrals. */
@RunWith(RobolectricTestRunner.class)
public class PaymentScreensTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private StandInServer server;
    private DBAdapter db;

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
        user.setHeadMobileNo("9999999999");
        user.setType("1");
        db.insertRegistration(user);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private Intent intent(Class<?> screen) {
        return new Intent(context, screen);
    }

    private static AlertDialog lastDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String latestAlertTitle() {
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null || !dialog.isShowing() ? null : String.valueOf(shadowOf(dialog).getTitle());
    }

    private static void ok(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void wallet(String total) {
        RechargeWallet w = new RechargeWallet();
        w.setTotal_amount(total);
        w.setServer_id("1");
        w.setStatus("1");
        ArrayList<RechargeWallet> list = new ArrayList<>();
        list.add(w);
        db.saveTransactionHistory(list);
    }

    private void course(String serverId, String offer) {
        course(serverId, offer, "9000000002");
    }

    private void course(String serverId, String offer, String teacher) {
        CourseRate c = new CourseRate();
        c.setServer_id(serverId);
        c.setClass_id("17");
        c.setExamgroup("1437");
        c.setCreated_by(teacher);
        c.setSubject_name("Science");
        c.setChapter_name("Light");
        c.setMedium("English");
        c.setRate("150");
        c.setOffer(offer);
        c.setStatus("1");
        ArrayList<CourseRate> list = new ArrayList<>();
        list.add(c);
        db.saveCourseRate(list);
    }

    @Test
    public void coursePurchaseWithoutWalletMoneyGoesToRechargeAndTheGatewayAnswersUnpaid() throws Exception {
        course("51", "100");
        ActivityPurchaseCourse purchase = open(ActivityPurchaseCourse.class, intent(ActivityPurchaseCourse.class).putExtra("course_id", "51"));
        assertEquals("Teacher Course", ((TextView) purchase.findViewById(R.id.txtv_classname)).getText().toString());
        assertEquals("Pay 100.0", ((TextView) purchase.findViewById(R.id.txtv_ppayble_amount)).getText().toString());

        purchase.findViewById(R.id.txtv_buy_now).performClick();
        ok(lastDialog());
        assertEquals("Wallet Recharge is insufficient", ShadowToast.getTextOfLatestToast());
        ok(lastDialog());
        Intent next = shadowOf(purchase).getNextStartedActivity();
        assertEquals(ActivityRechargeWallet.class.getName(), next.getComponent().getClassName());

        ActivityRechargeWallet recharge = open(ActivityRechargeWallet.class, next);
        assertEquals("Wallet Balance Rs 0", ((TextView) recharge.findViewById(R.id.txtv_wallet_amount)).getText().toString());
        recharge.findViewById(R.id.btn_recharge).performClick();
        assertEquals("Enter amount", ((EditText) recharge.findViewById(R.id.edt_recharge_amount)).getError().toString());
        assertNull(shadowOf(recharge).getNextStartedActivity());

        ((EditText) recharge.findViewById(R.id.edt_recharge_amount)).setText("100");
        recharge.findViewById(R.id.btn_recharge).performClick();
        Intent pay = shadowOf(recharge).getNextStartedActivity();
        assertEquals(ActivityCashFree.class.getName(), pay.getComponent().getClassName());
        assertEquals("100", pay.getStringExtra("amt"));

        ActivityCashFree gateway = open(ActivityCashFree.class, pay);
        gateway.findViewById(R.id.btn_pay).performClick();
        assertEquals("Payment of Rs 100 was not completed", ((TextView) lastDialog().findViewById(android.R.id.message)).getText().toString());
        ok(lastDialog());
        assertTrue(gateway.isFinishing());
        assertEquals(0, db.getLastTotalAmount());
        assertTrue(db.getRechargeWallet().isEmpty());
        assertTrue(db.getPurchased_Course().isEmpty());
    }

    @Test
    public void batchPurchaseFromTheWalletIsRefusedByTheServer() throws Exception {
        open(ActivityBatches.class, intent(ActivityBatches.class).putExtra("course_id", "51"));
        assertEquals("No batches", ShadowToast.getTextOfLatestToast());
        wallet("500");
        BatchBean batch = new BatchBean();
        batch.setServer_id("7");
        batch.setCourse_id("51");
        batch.setName("Morning batch");
        batch.setRate("300");
        batch.setOffer("200");
        batch.setActive("1");
        batch.setStart_date("01-12-2026");
        batch.setEnd_date("31-12-2026");
        ArrayList<BatchBean> batches = new ArrayList<>();
        batches.add(batch);
        db.saveBatchRate(batches);

        ActivityBatches list = open(ActivityBatches.class, intent(ActivityBatches.class).putExtra("course_id", "51"));
        RecyclerView rv = list.findViewById(R.id.recycler_batches);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 2000);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cardv_joinMeet).performClick();
        Intent toPurchase = shadowOf(list).getNextStartedActivity();
        assertEquals("7", toPurchase.getStringExtra("batch_id"));
        ActivityPurchaseBatch purchase = open(ActivityPurchaseBatch.class, toPurchase);
        assertEquals("Morning batch", ((TextView) purchase.findViewById(R.id.txtv_name)).getText().toString());
        purchase.findViewById(R.id.txtv_buy_now).performClick();
        ok(lastDialog());
        // The deduction is kept locally, unsynced, and the refused upload buys nothing.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, db.getUnSyncRechargeWallet().size());
        assertEquals(300, db.getLastTotalAmount());
        assertNull(shadowOf(purchase).getNextStartedActivity());
    }

    @Test
    public void gotoPaymentTakesTheAmountOfTheChosenDurationThenOffersTheGateways() {
        ContentValues rate = new ContentValues();
        rate.put("Scheme_Name", "Regular");
        rate.put("Category", "Premium User");
        rate.put("ExamGroup", "135");
        rate.put("ExamName", "8810");
        rate.put("One_Months_Amount", "0");
        rate.put("Two_Months_Amount", "");
        rate.put("Three_Months_Amount", "500");
        rate.put("Six_Months_Amount", "");
        rate.put("Twelve_Months_Amount", "");
        context.openOrCreateDatabase("test.db", Context.MODE_PRIVATE, null).insert("LicenceRate", null, rate);
        Intent start = intent(GotoPayment.class).putExtra("ProductName", "Class 5").putExtra("Amount", "500")
                .putExtra("discount", 50).putExtra("MobileNo", "9000000001").putExtra("scheme", "Regular").putExtra("flag", 1)
                .putExtra("ExamGroupValue", "135").putExtra("ExamId", "8810").putExtra("userTypeValueString", "Premium User");
        GotoPayment payment = open(GotoPayment.class, start);
        shadowOf(Looper.getMainLooper()).idle();
        // Only the durations with a rate are offered: 3 months at 500, less the discount of 50.
        assertEquals(1, ((Spinner) payment.findViewById(R.id.spinner_catagory)).getCount());
        assertEquals("450", ((EditText) payment.findViewById(R.id.editAmt)).getText().toString());
        payment.findViewById(R.id.btnPay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_rzp).performClick();
        Intent gateway = shadowOf(payment).getNextStartedActivity();
        assertEquals(ActivityRazorPay.class.getName(), gateway.getComponent().getClassName());
        assertEquals("500", gateway.getStringExtra("amt"));
        assertEquals(50, gateway.getIntExtra("discount", 0));
        assertEquals("9000000001", gateway.getStringExtra("mobileno"));
        assertTrue(payment.isFinishing());
    }

    @Test
    public void purchasedUsersOfACourseOpenTheirDetails() throws Exception {
        course("51", "100");
        ActivityPurchasedUsers none = open(ActivityPurchasedUsers.class, intent(ActivityPurchasedUsers.class).putExtra("course_id", "51"));
        waitFor(() -> "No data".equals(ShadowToast.getTextOfLatestToast()));

        Purchased_Course bought = new Purchased_Course();
        bought.setCourse_id("51");
        bought.setCreated_by("9000000003");
        bought.setUsername("Meena Patil");
        bought.setPaid_amount("100");
        bought.setServer_id("12");
        bought.setCreated_date("01-12-2026");
        ArrayList<Purchased_Course> list = new ArrayList<>();
        list.add(bought);
        db.savePurchase_Course(list);
        ActivityPurchasedUsers users = open(ActivityPurchasedUsers.class, intent(ActivityPurchasedUsers.class).putExtra("course_id", "51"));
        RecyclerView rv = users.findViewById(R.id.rec_purchased_user);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 2000);
        assertEquals(1, rv.getAdapter().getItemCount());
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent details = shadowOf(users).getNextStartedActivity();
        assertEquals(ActivityStudentDetails.class.getName(), details.getComponent().getClassName());
        assertEquals("9000000003", details.getStringExtra("usernumber"));
    }

    @Test
    public void aPaidGatewayAnswerSendsTheOrderWhichTheServerRefusesSoNoLicenceIsRecorded() throws Exception {
        Intent order = intent(ActivityCashFree.class).putExtra("amt", "500").putExtra("discount", 50)
                .putExtra("mobileno", "9000000001").putExtra("catagory", "3 Months-500").putExtra("ExamGroup", "135")
                .putExtra("ExamId", "8810").putExtra("UserType", "1").putExtra("scheme", "Premium User").putExtra("partial", "1");
        ActivityCashFree gateway = open(ActivityCashFree.class, order);
        // The stand-in gateway never pays: only this call of the test answers paid.
        gateway.onPaymentResult(true);
        Intent next = shadowOf(gateway).getNextStartedActivity();
        assertEquals(PaymentEaseBuzzActivity.class.getName(), next.getComponent().getClassName());

        PaymentEaseBuzzActivity easeBuzz = open(PaymentEaseBuzzActivity.class, next);
        android.widget.LinearLayout row = (android.widget.LinearLayout) ((android.widget.LinearLayout) easeBuzz.findViewById(R.id.linear_layout_row_container)).getChildAt(0);
        assertEquals("450.0", ((EditText) row.getChildAt(1)).getText().toString());
        easeBuzz.findViewById(R.id.button_next).performClick();
        waitFor(() -> "Failed..".equals(latestAlertTitle()));
        // Sent again on request, and refused again.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "Failed..".equals(latestAlertTitle()));
        assertNull(shadowOf(easeBuzz).getNextStartedActivity());
        assertEquals(0, android.database.DatabaseUtils.queryNumEntries(
                context.openOrCreateDatabase("test.db", Context.MODE_PRIVATE, null), "LicenceDetails"));
    }

    @Test
    public void aCoachsProfileShowsItsAnswersAndItsCoursesLeadToPurchase() throws Exception {
        course("51", "100");
        Profile_Question question = new Profile_Question();
        question.setServer_id("4");
        question.setQuestion("Experience");
        question.setCreated_by("9000000002");
        ArrayList<Profile_Question> questions = new ArrayList<>();
        questions.add(question);
        db.saveProfileQuestion(questions);
        Profile_Answer answer = new Profile_Answer();
        answer.setQuestion_id("4");
        answer.setAnswer("Ten years");
        answer.setImage("");
        answer.setCreated_by("9000000002");
        ArrayList<Profile_Answer> answers = new ArrayList<>();
        answers.add(answer);
        db.saveProfileAnswer2(answers);

        ActivityViewTeacherProfile profile = open(ActivityViewTeacherProfile.class,
                intent(ActivityViewTeacherProfile.class).putExtra("usernumber", "9000000002"));
        assertEquals("User's Profile", profile.getTitle().toString());
        android.widget.LinearLayout shown = profile.findViewById(R.id.lay_added_quetions);
        assertEquals(1, shown.getChildCount());
        assertEquals("Ten years", ((TextView) profile.findViewById(10)).getText().toString());
        assertTrue(!shadowOf(profile).getOptionsMenu().findItem(R.id.action_edit).isVisible());

        profile.findViewById(R.id.rdo_course).performClick();
        Intent toCourses = shadowOf(profile).getNextStartedActivity();
        assertEquals(ActivityCourseView.class.getName(), toCourses.getComponent().getClassName());
        ActivityCourseView courses = open(ActivityCourseView.class, toCourses);
        RecyclerView rv = courses.findViewById(R.id.recycler);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 2000);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_daysRemaining).performClick();
        assertEquals("Deducted amount will be 100", ((TextView) lastDialog().findViewById(android.R.id.message)).getText().toString());
        ok(lastDialog());
        Intent toPurchase = shadowOf(courses).getNextStartedActivity();
        assertEquals(ActivityPurchaseCourse.class.getName(), toPurchase.getComponent().getClassName());
        assertEquals("51", toPurchase.getStringExtra("course_id"));

        // The user's own profile can be edited.
        ActivityViewTeacherProfile own = open(ActivityViewTeacherProfile.class,
                intent(ActivityViewTeacherProfile.class).putExtra("usernumber", "9000000001"));
        shadowOf(own).clickMenuItem(R.id.action_edit);
        assertEquals(ActivityTeacherProfile.class.getName(), shadowOf(own).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theWalletOpensItsRechargeHistoryAndAnEntrysDetails() {
        // A course bought from the wallet here, as ActivityPurchaseCourse keeps it: no billing amount or codes.
        RechargeWallet w = new RechargeWallet();
        w.setTotal_amount("500");
        w.setRecharge_amount("");
        w.setUsed_amount("100");
        w.setGSTAmount("");
        w.setPurchaseType("1");
        w.setServer_id("0");
        w.setStatus("0");
        ArrayList<RechargeWallet> list = new ArrayList<>();
        list.add(w);
        db.saveTransactionHistory(list);
        ActivityRechargeWallet recharge = open(ActivityRechargeWallet.class, intent(ActivityRechargeWallet.class));
        assertEquals("Wallet Balance Rs 500", ((TextView) recharge.findViewById(R.id.txtv_wallet_amount)).getText().toString());
        recharge.findViewById(R.id.btn_history).performClick();
        Intent toHistory = shadowOf(recharge).getNextStartedActivity();
        assertEquals(ActivityPaymentRecharge.class.getName(), toHistory.getComponent().getClassName());
        ActivityPaymentRecharge history = open(ActivityPaymentRecharge.class, toHistory);
        RecyclerView rv = history.findViewById(R.id.rec_recharge_wallet);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 2000);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_more).performClick();
        String details = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_contains)).getText().toString();
        assertTrue(details, details.contains("Used Amount :100 Rs \nBalence Amount :500 Rs"));
    }

    @Test
    public void purchasedCoursesOpenTheFacilitiesOfTheCourse() throws Exception {
        open(ActivityPurchasedCourses.class, intent(ActivityPurchasedCourses.class));
        waitFor(() -> "Not purchased any course".equals(ShadowToast.getTextOfLatestToast()));
        course("51", "100");
        Purchased_Course bought = new Purchased_Course();
        bought.setCourse_id("51");
        bought.setCreated_by("9000000001");
        bought.setServer_id("12");
        ArrayList<Purchased_Course> list = new ArrayList<>();
        list.add(bought);
        db.savePurchase_Course(list);

        ActivityPurchasedCourses mine = open(ActivityPurchasedCourses.class, intent(ActivityPurchasedCourses.class));
        RecyclerView rv = mine.findViewById(R.id.rec_courses);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 2000);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_daysRemaining).performClick();
        Intent toFacilities = shadowOf(mine).getNextStartedActivity();
        assertEquals(ActivityStudentFacilities.class.getName(), toFacilities.getComponent().getClassName());
        ActivityStudentFacilities facilities = open(ActivityStudentFacilities.class, toFacilities);
        assertEquals("Course: Science Light", ((TextView) facilities.findViewById(R.id.txtv_batch)).getText().toString());
        // Opening the course's facilities makes its exam the active course.
        assertEquals(8813, db.getActiveTestExamID());
        facilities.findViewById(R.id.cardview_batches).performClick();
        Intent toBatches = shadowOf(facilities).getNextStartedActivity();
        assertEquals(ActivityBatches.class.getName(), toBatches.getComponent().getClassName());
        assertEquals("51", toBatches.getStringExtra("course_id"));
    }

    @Test
    public void aTeacherSetsTheRateOfAChapterCourseWhichIsStoredAndUploaded() throws Exception {
        Intent chapter = intent(ActivityAddCourseRate.class).putExtra("chapterid", "101").putExtra("chaptername", "Light")
                .putExtra("subjectid", "5").putExtra("subjectname", "Science").putExtra("medium", "English").putExtra("classid", "14");
        ActivityAddCourseRate screen = open(ActivityAddCourseRate.class, chapter);
        EditText rate = screen.findViewById(R.id.txtv_rate);
        EditText offer = screen.findViewById(R.id.txtv_offer);
        screen.findViewById(R.id.txtv_submit).performClick();
        assertEquals("Enter Rate", rate.getError().toString());
        rate.setText("500");
        ((EditText) screen.findViewById(R.id.txtv_description)).setText("Light and its reflection");
        offer.setText("100");
        screen.findViewById(R.id.txtv_submit).performClick();
        assertEquals("Enter Offer amount not less than 250", offer.getError().toString());
        assertTrue(db.getCourseRAte("9000000001", true).isEmpty());

        offer.setText("300");
        screen.findViewById(R.id.txtv_submit).performClick();
        CourseRate stored = db.getCourseRAte("9000000001", true).get(0);
        assertEquals("500", stored.getRate());
        assertEquals("300", stored.getOffer());
        assertEquals("Light", stored.getChapter_name());
        waitFor(() -> "Course Added".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aTeachersOwnCourseOpensItsFacilitiesAndItsBuyers() {
        course("53", "300", "9000000001");
        ActivityCourseView courses = open(ActivityCourseView.class,
                intent(ActivityCourseView.class).putExtra("usernumber", "9000000001"));
        RecyclerView rv = courses.findViewById(R.id.recycler);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 2000);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_daysRemaining).performClick();
        Intent toFacilities = shadowOf(courses).getNextStartedActivity();
        assertEquals(ActivityTeacherCourseFacilities.class.getName(), toFacilities.getComponent().getClassName());
        ActivityTeacherCourseFacilities facilities = open(ActivityTeacherCourseFacilities.class, toFacilities);
        assertEquals(8813, db.getActiveTestExamID());
        facilities.findViewById(R.id.cardview_purchased_student).performClick();
        Intent toBuyers = shadowOf(facilities).getNextStartedActivity();
        assertEquals(ActivityPurchasedUsers.class.getName(), toBuyers.getComponent().getClassName());
        assertEquals("53", toBuyers.getStringExtra("course_id"));
    }
}
