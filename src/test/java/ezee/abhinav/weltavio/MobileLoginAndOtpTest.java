package ezee.abhinav.weltavio;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.ts.testset.database.DBAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MobileLoginAndOtpTest {

    private StandInServer server;
    private DBAdapter adapter;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0).useAsProxy();
        adapter = new DBAdapter(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Idles the main looper until the condition holds (the tasks' answers come from the server's thread). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** A finger's tap at the middle of what the view's window shows of it: the view must show there, not only exist. */
    static void tap(View target) {
        shadowOf(Looper.getMainLooper()).idle();
        Rect shown = new Rect();
        assertTrue("not shown on the window: " + target, target.isShown() && target.getGlobalVisibleRect(shown));
        View window = target.getRootView();
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, shown.exactCenterX(), shown.exactCenterY(), 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, shown.exactCenterX(), shown.exactCenterY(), 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Another phone, or a new install: the app's databases and preferences are gone, the server's rows stay. */
    static void newPhone() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedActivity() != null) ;
        for (String db : app.databaseList()) app.deleteDatabase(db);
        String[] prefs = new java.io.File(app.getDataDir(), "shared_prefs").list();
        for (String file : prefs == null ? new String[0] : prefs) {
            app.getSharedPreferences(file.replace(".xml", ""), 0).edit().clear().commit();
        }
    }

    /** Signs a new number in through the mobile login and the OTP, and opens the home that the landing screen opens. */
    static FragmentHome signIn(StandInServer server, String mobile) throws InterruptedException {
        return signIn(server, mobile, "");
    }

    /** The same, with the number of the teacher who referred the user. */
    static FragmentHome signIn(StandInServer server, String mobile, String referrer) throws InterruptedException {
        ActivityMobileLogin login = Robolectric.buildActivity(ActivityMobileLogin.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_mobile_no)).setText(mobile);
        ((EditText) login.findViewById(R.id.edt_ref_mobile_no)).setText(referrer);
        login.findViewById(R.id.btn_send_otp).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        OTP otp = Robolectric.buildActivity(OTP.class, shadowOf(login).getNextStartedActivity()).setup().get();
        ((EditText) otp.findViewById(R.id.edt_otp)).setText(server.otpOf(mobile));
        otp.findViewById(R.id.btn_verify_otp).performClick();
        waitFor(() -> shadowOf(otp).peekNextStartedActivity() != null);
        HomeActivity landing = Robolectric.buildActivity(HomeActivity.class, shadowOf(otp).getNextStartedActivity()).setup().get();
        FragmentHome home = Robolectric.buildActivity(FragmentHome.class, shadowOf(landing).getNextStartedActivity()).setup().get();
        while (shadowOf(home).getNextStartedActivity() != null) ;
        return home;
    }

    /** The screen of that class that the activity starts (the screens it started before are passed over), opened. */
    static <T extends Activity> T next(Activity from, Class<T> screen) throws InterruptedException {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (!screen.getName().equals(intent.getComponent().getClassName())) intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The signed-in head of a school takes the role from the settings' registration; the home, opened again, leads to the head's hub. */
    static ActivityHmTeacherFacilities headsHub(FragmentHome home) throws InterruptedException {
        shadowOf(home).clickMenuItem(R.id.action_settings);
        next(home, RegistrationActivity.class);
        waitFor(() -> "1".equals(new DBAdapter(RuntimeEnvironment.getApplication()).getUserRole()));
        FragmentHome again = Robolectric.buildActivity(FragmentHome.class).setup().get();
        while (shadowOf(again).getNextStartedActivity() != null) ;
        again.findViewById(R.id.cardview_teacherFacilities).performClick();
        return next(again, ActivityHmTeacherFacilities.class);
    }

    @Test
    public void registersWithAMobileNumberThenVerifiesTheOtp() throws Exception {
        ActivityMobileLogin login = Robolectric.buildActivity(ActivityMobileLogin.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_mobile_no)).setText("9876543210");
        login.findViewById(R.id.btn_send_otp).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(OTP.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(adapter.checkAppRegistration());
        assertFalse(adapter.isOTPVerified());

        OTP otp = Robolectric.buildActivity(OTP.class).setup().get();
        ((EditText) otp.findViewById(R.id.edt_otp)).setText(server.otpOf("9876543210"));
        otp.findViewById(R.id.btn_verify_otp).performClick();
        waitFor(() -> shadowOf(otp).peekNextStartedActivity() != null);
        Intent home = shadowOf(otp).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(adapter.isOTPVerified());
        assertEquals("9876543210", server.rows("UploadFcmRegDetails").get(0).get("MobileNo").getAsString());
    }

    @Test
    public void aWrongOtpIsRefusedAndAnEmptyNumberIsNotSent() throws Exception {
        ActivityMobileLogin login = Robolectric.buildActivity(ActivityMobileLogin.class).setup().get();
        login.findViewById(R.id.btn_send_otp).performClick();
        assertNotNull(((EditText) login.findViewById(R.id.edt_mobile_no)).getError());
        assertNull(server.otpOf(""));

        ((EditText) login.findViewById(R.id.edt_mobile_no)).setText("9876500000");
        login.findViewById(R.id.btn_send_otp).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        shadowOf(login).getNextStartedActivity();

        OTP otp = Robolectric.buildActivity(OTP.class).setup().get();
        String wrong = server.otpOf("9876500000").equals("0000") ? "1111" : "0000";
        ((EditText) otp.findViewById(R.id.edt_otp)).setText(wrong);
        otp.findViewById(R.id.btn_verify_otp).performClick();
        waitFor(() -> "Wrong OTP".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(adapter.isOTPVerified());
        assertNull(shadowOf(otp).peekNextStartedActivity());
    }
}
