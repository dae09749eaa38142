package ezee.abhinav.weltavio;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ts.testset.database.DBAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ezee.app.model.RegisterUser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    /** The next activity of the app that the screen started (the permission request is the platform's). */
    static Intent nextAppActivity(Activity screen) {
        Intent next;
        do {
            next = shadowOf(screen).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next;
    }

    @Test
    public void showsVersionAndATouchOpensMobileLogin() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertTrue(((TextView) splash.findViewById(R.id.txt_version)).getText().toString().startsWith("Version "));
        assertEquals(null, nextAppActivity(splash));

        splash.findViewById(R.id.linear_SplashScreen).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        Intent next = nextAppActivity(splash);
        assertEquals(ActivityMobileLogin.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void oneTapOpensMobileLoginOnce() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        View layout = splash.findViewById(R.id.linear_SplashScreen);
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 2, 2, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 2, 2, 0));

        assertEquals(ActivityMobileLogin.class.getName(), nextAppActivity(splash).getComponent().getClassName());
        assertEquals(null, nextAppActivity(splash));
    }

    @Test
    public void aRegisteredInstallGoesToOtpUntilVerifiedThenHome() {
        RegisterUser user = new RegisterUser();
        user.setUserMobileNo("9876543210");
        DBAdapter adapter = new DBAdapter(Robolectric.buildActivity(SplashScreen.class).get());
        adapter.insertRegistration(user);

        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertEquals(OTP.class.getName(), nextAppActivity(splash).getComponent().getClassName());

        adapter.updateOTPStatus();
        splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertEquals(HomeActivity.class.getName(), nextAppActivity(splash).getComponent().getClassName());
    }
}
