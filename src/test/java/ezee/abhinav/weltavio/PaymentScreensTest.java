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
import android.os.Handler;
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

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import ezee.abhinav.AllBeans.BatchBean;
import ezee.abhinav.AllBeans.CourseRate;
import ezee.abhinav.AllBeans.DiscountDeductionResult_;
import ezee.abhinav.AllBeans.Purchased_Course;
import ezee.abhinav.AllBeans.RechargeWallet;
import ezee.abhinav.General.APIClient;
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
        user.setType("1");
        db.insertRegistration(user);
        // On Android, Retrofit answers on the main thread; on the JVM it would answer on OkHttp's.
        Field retrofit = APIClient.class.getDeclaredField("retrofit");
        retrofit.setAccessible(true);
        Handler main = new Handler(Looper.getMainLooper());
        retrofit.set(null, APIClient.getClient().newBuilder().callbackExecutor(main::post).build());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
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
        CourseRate c = new CourseRate();
        c.setServer_id(serverId);
        c.setClass_id("17");
        c.setExamgroup("1437");
        c.setCreated_by("9000000002");
        c.setSubject_name("Science");
        c.setChapter_name("Light");
        c.setMedium("English");
        c.setRate("150");
        c.setOffer(offer);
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
        // Robolectric reports a spinner's selection of -1 as a selected item: the scheme is named as
        // its user type so that the scheme's selection by name finds a row.
        rate.put("Scheme_Name", "Premium User");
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
                .putExtra("discount", 50).putExtra("MobileNo", "9000000001").putExtra("scheme", "Premium User").putExtra("flag", 1)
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
}
