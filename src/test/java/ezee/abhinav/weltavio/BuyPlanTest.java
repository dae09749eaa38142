package ezee.abhinav.weltavio;

import static ezee.abhinav.weltavio.MobileLoginAndOtpTest.waitFor;
import static ezee.abhinav.weltavio.SplashScreenTest.nextAppActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belsatia.androidkit.GotoPayment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.zxing.integration.android.IntentIntegrator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StandInServer;

/** A new user buys a plan for a class: the server's rates fill the payment screen, and the gateway answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class BuyPlanTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0).useAsProxy();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static Intent awaitNext(Activity screen) throws InterruptedException {
        waitFor(() -> {
            Intent peek;
            while ((peek = shadowOf(screen).peekNextStartedActivity()) != null && peek.getComponent() == null) {
                shadowOf(screen).getNextStartedActivity();
            }
            return peek != null;
        });
        return nextAppActivity(screen);
    }

    private static Intent tap(Activity screen, int list, int row) {
        RecyclerView rv = screen.findViewById(list);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 4000);
        rv.findViewHolderForAdapterPosition(row).itemView.performClick();
        return nextAppActivity(screen);
    }

    private static void select(Spinner spinner, int position) {
        spinner.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void buyPlanOffersTheServersRatesOfTheClassAndTheGatewayAnswersUnpaid() throws Exception {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        splash.findViewById(R.id.linear_SplashScreen).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        ActivityMobileLogin login = open(ActivityMobileLogin.class, nextAppActivity(splash));
        ((EditText) login.findViewById(R.id.edt_mobile_no)).setText("9876500024");
        login.findViewById(R.id.btn_send_otp).performClick();
        OTP otp = open(OTP.class, awaitNext(login));
        ((EditText) otp.findViewById(R.id.edt_otp)).setText(server.otpOf("9876500024"));
        otp.findViewById(R.id.btn_verify_otp).performClick();
        FragmentHome home = open(FragmentHome.class, nextAppActivity(open(HomeActivity.class, awaitNext(otp))));
        while (nextAppActivity(home) != null) ;

        // Courses, School (1st to 12th), 10th Standard, Add Course: the plan of the class.
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.tab_courses);
        ActivityCategiry categories = open(ActivityCategiry.class, nextAppActivity(home));
        ActivityExamType classes = open(ActivityExamType.class, tap(categories, R.id.recycler, 0));
        tap(classes, R.id.recExamDetails, 9);
        ShadowDialog.getLatestDialog().findViewById(R.id.txtv_ok).performClick();
        ActivityPaymentNew plan = open(ActivityPaymentNew.class, nextAppActivity(classes));
        assertEquals("Buy Plan", plan.getTitle().toString());
        // The plans the server rates for the class: its user types, and their durations (no 2 months), each with its amount.
        Spinner planType = plan.findViewById(R.id.spinner_user_type);
        waitFor(() -> planType.getCount() == 2);
        select(planType, 1);
        assertEquals("Pro User", planType.getSelectedItem());
        Spinner planDuration = plan.findViewById(R.id.spinner_catagory);
        assertEquals(4, planDuration.getCount());
        select(planDuration, 2);
        assertEquals("6 Month-899", planDuration.getSelectedItem());
        plan.findViewById(R.id.btn_pay).performClick();
        GotoPayment payment = open(GotoPayment.class, nextAppActivity(plan));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, payment.findViewById(R.id.layout_paid).getVisibility());
        assertEquals("Pro User", ((Spinner) payment.findViewById(R.id.spinner_user_type)).getSelectedItem());
        assertEquals("6 Month-899", ((Spinner) payment.findViewById(R.id.spinner_catagory)).getSelectedItem());
        assertEquals("899", ((EditText) payment.findViewById(R.id.editAmt)).getText().toString());

        payment.findViewById(R.id.btnPay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_cashFree).performClick();
        ActivityCashFree gateway = open(ActivityCashFree.class, nextAppActivity(payment));
        assertEquals("Rs 899", ((TextView) gateway.findViewById(R.id.txtv_amount)).getText().toString());
        assertEquals("9876500024", gateway.getIntent().getStringExtra("mobileno"));
        gateway.findViewById(R.id.btn_pay).performClick();
        assertEquals("Payment Failed", ReportDialogs.title(ShadowDialog.getLatestDialog()));
        assertEquals(0, DatabaseUtils.queryNumEntries(context.openOrCreateDatabase("test.db", Context.MODE_PRIVATE, null), "LicenceDetails"));
    }

    @Test
    public void thePremiumPlanOfTheScannedClassReachesTheGatewayAndTheFabLeadsThroughGroupAndLanguageToThePayment() throws Exception {
        // A teacher's book code of the 10th standard, as the server holds it.
        server.rows("DownloadChapterTopic").add(HomeTestsTest.serverRow("BarCode", "QR24", "ClassID", "14",
                "ClassName", "10th Standard", "SubjectName", "Maths", "ChapterName", "Algebra", "Medium", "English"));
        FragmentHome home = MobileLoginAndOtpTest.signIn(server, "9876500124");
        // The book's code adds its class as the course, and its videos open; back to the home.
        home.findViewById(R.id.Image_Video_scan).performClick();
        ActivityBarCodeScanner scanner = open(ActivityBarCodeScanner.class, nextAppActivity(home));
        scanner.onActivityResult(IntentIntegrator.REQUEST_CODE, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "QR24"));
        ActivityOptionsAfterScan scanned = open(ActivityOptionsAfterScan.class, awaitNext(scanner));
        scanned.findViewById(R.id.video).performClick();
        assertEquals(ActivityShowVideoNew.class.getName(), awaitNext(scanned).getComponent().getClassName());

        // Group is for paid users: Upgrade, Go Premium, one month, the class, six months of Premium, Pay.
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.tab_group);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ActivityGoPremium goPremium = open(ActivityGoPremium.class, awaitNext(home));
        goPremium.findViewById(R.id.buy_one_month).performClick();
        ActivitySelectActiveClass classes = open(ActivitySelectActiveClass.class, nextAppActivity(goPremium));
        ActivityPremium premium = open(ActivityPremium.class, tap(classes, R.id.recylr_select_active_class, 0));
        TextView sixMonths = premium.findViewById(R.id.buy_six_month);
        waitFor(() -> "\u20B9 449 /-\n6 Month".equals(sixMonths.getText().toString()));
        // The plans lie below the header and the features: scrolled up to, the six months' plan is tapped where it shows.
        ((View) sixMonths.getParent().getParent()).scrollTo(0, sixMonths.getTop());
        MobileLoginAndOtpTest.tap(sixMonths);
        PayOnlineActivity pay = open(PayOnlineActivity.class, nextAppActivity(premium));
        pay.findViewById(R.id.btn_pay).performClick();
        GotoPayment payment = open(GotoPayment.class, awaitNext(pay));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Premium User", ((Spinner) payment.findViewById(R.id.spinner_user_type)).getSelectedItem());
        assertEquals("6 Month-449", ((Spinner) payment.findViewById(R.id.spinner_catagory)).getSelectedItem());
        assertEquals("449", ((EditText) payment.findViewById(R.id.editAmt)).getText().toString());
        payment.findViewById(R.id.btnPay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_cashFree).performClick();
        // The gateway is told the plan's price and the payer's number, and answers unpaid.
        ActivityCashFree gateway = open(ActivityCashFree.class, nextAppActivity(payment));
        assertEquals("Rs 449", ((TextView) gateway.findViewById(R.id.txtv_amount)).getText().toString());
        assertEquals("9876500124", gateway.getIntent().getStringExtra("mobileno"));
        gateway.findViewById(R.id.btn_pay).performClick();
        assertEquals("Payment Failed", ReportDialogs.title(ShadowDialog.getLatestDialog()));
        assertEquals("Payment of Rs 449 was not completed", ReportDialogs.message(ShadowDialog.getLatestDialog()));

        // The class choice's fab: the plan for a group of exams, in a language and a class.
        classes.findViewById(R.id.fab_select_exam_grp).performClick();
        SelectGroupExamActivity groups = open(SelectGroupExamActivity.class, nextAppActivity(classes));
        SelectLanguageActivity languages = open(SelectLanguageActivity.class, tap(groups, R.id.recylr_select_exm_grp, 0));
        PayOnlineActivity withoutClass = open(PayOnlineActivity.class, tap(languages, R.id.recycler_lang, 1));
        SelectStdActivity std = open(SelectStdActivity.class, nextAppActivity(withoutClass));
        PayOnlineActivity groupPay = open(PayOnlineActivity.class, tap(std, R.id.recycler_std, 1));
        assertEquals("Premium User", ((TextView) groupPay.findViewById(R.id.txtv_user_type)).getText().toString());
        assertEquals("1 Month", ((TextView) groupPay.findViewById(R.id.txtv_user_plan)).getText().toString());
        groupPay.findViewById(R.id.btn_pay).performClick();
        GotoPayment groupPayment = open(GotoPayment.class, awaitNext(groupPay));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("English English", ((TextView) groupPayment.findViewById(R.id.examName)).getText().toString());
        // The server rates exams, and a group names none: no duration, no amount to pay.
        select(groupPayment.findViewById(R.id.spinner_user_type), 1);
        assertEquals(0, ((Spinner) groupPayment.findViewById(R.id.spinner_catagory)).getCount());
        assertEquals("", ((EditText) groupPayment.findViewById(R.id.editAmt)).getText().toString());
        assertEquals(0, DatabaseUtils.queryNumEntries(context.openOrCreateDatabase("test.db", Context.MODE_PRIVATE, null), "LicenceDetails"));
    }
}
