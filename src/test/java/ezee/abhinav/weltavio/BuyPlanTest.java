package ezee.abhinav.weltavio;

import static ezee.abhinav.weltavio.MobileLoginAndOtpTest.waitFor;
import static ezee.abhinav.weltavio.SplashScreenTest.nextAppActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.belsatia.androidkit.GotoPayment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
        plan.findViewById(R.id.btn_pay).performClick();
        GotoPayment payment = open(GotoPayment.class, awaitNext(plan));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Regular", ((Spinner) payment.findViewById(R.id.spinner_scheme)).getSelectedItem());
        Spinner userType = payment.findViewById(R.id.spinner_user_type);
        assertEquals(3, userType.getCount());
        select(userType, 2);
        assertEquals("Pro User", userType.getSelectedItem());
        // The durations the server rates for the class (no 2 months), each with its amount.
        Spinner duration = payment.findViewById(R.id.spinner_catagory);
        assertEquals(4, duration.getCount());
        select(duration, 2);
        assertEquals("6 Month-899", duration.getSelectedItem());
        assertEquals("899", ((EditText) payment.findViewById(R.id.editAmt)).getText().toString());

        payment.findViewById(R.id.btnPay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_cashFree).performClick();
        ActivityCashFree gateway = open(ActivityCashFree.class, nextAppActivity(payment));
        gateway.findViewById(R.id.btn_pay).performClick();
        assertEquals("Payment Failed", ReportDialogs.title(ShadowDialog.getLatestDialog()));
        assertEquals(0, DatabaseUtils.queryNumEntries(context.openOrCreateDatabase("test.db", Context.MODE_PRIVATE, null), "LicenceDetails"));
    }
}
