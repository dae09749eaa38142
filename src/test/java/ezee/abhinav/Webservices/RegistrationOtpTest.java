package ezee.abhinav.Webservices;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubserver.StandInServer;

import static ezee.abhinav.Webservices.ParentDetailsSyncTest.await;
import static org.junit.Assert.assertEquals;

/**
 * The sign-up OTP round trip over SOAP: the server makes a code for the number, only that code
 * verifies it.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationOtpTest {

    private StandInServer server;
    private Activity activity;
    private final List<Integer> messages = new ArrayList<>();
    private Handler handler;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0).useAsProxy();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                messages.add(msg.what);
            }
        };
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private int verify(String code) throws InterruptedException {
        int before = messages.size();
        new GetRegistrationVerifyOtp(activity, "9700000006", "", "35000000000001", code, activity, handler).execute();
        await(() -> messages.size() > before);
        return messages.get(before);
    }

    @Test
    public void onlyTheSentCodeVerifiesTheNumber() throws Exception {
        new GetRegistrationOtp(activity, "9700000006", "", "35000000000001", activity, handler).execute();
        await(() -> !messages.isEmpty());
        assertEquals(61, (int) messages.get(0));

        String code = server.otpOf("9700000006");
        String wrong = String.format("%04d", (Integer.parseInt(code) + 1) % 10000);
        assertEquals(0, verify(wrong));
        assertEquals(1, verify(code));
    }
}
