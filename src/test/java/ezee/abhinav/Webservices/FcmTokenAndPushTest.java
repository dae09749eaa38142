package ezee.abhinav.Webservices;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import stubserver.StandInServer;

import static ezee.abhinav.Webservices.ParentDetailsSyncTest.await;
import static org.junit.Assert.assertEquals;

/**
 * The FCM token upload and the push a user sends to another: the stand-in records each push and
 * reports it sent only to a number whose device token it holds.
 */
@RunWith(RobolectricTestRunner.class)
public class FcmTokenAndPushTest {

    private StandInServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0).useAsProxy();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String push(String mobileNo) throws InterruptedException {
        AtomicReference<String> sent = new AtomicReference<>();
        new SendFcmNotification(new SendFcmNotification.OnFcmNotificationSendSuccessfully() {
            @Override
            public void onSendSuccessFully() {
                sent.set("sent");
            }

            @Override
            public void onSendFailed() {
                sent.set("failed");
            }
        }, activity, "1").sendNotification("Please add a course", mobileNo);
        await(() -> sent.get() != null);
        return sent.get();
    }

    @Test
    public void pushReachesOnlyANumberWhoseTokenWasUploaded() throws Exception {
        assertEquals("failed", push("9700000002"));

        AtomicReference<Integer> what = new AtomicReference<>();
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(android.os.Message msg) {
                what.set(msg.what);
            }
        };
        String token = "[{\"Id\":\"1\",\"MobileNo\":\"9700000002\",\"FcmId\":\"token-1\",\"IMEI\":\"35000000000001\"}]";
        new UploadFcmDetails(activity, activity, handler, token, 1).execute();
        await(() -> what.get() != null);
        assertEquals(5, (int) what.get());

        assertEquals("sent", push("9700000002"));
        assertEquals(2, server.rows("PushSent").size());
    }
}
