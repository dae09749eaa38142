package ezee.abhinav.Webservices;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubserver.StandInServer;

import static ezee.abhinav.Webservices.ParentDetailsSyncTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * Answers with an Error code take the tasks' error paths: a referrer who never registered (107),
 * a number that already has a referrer (109), and a payment order the server refuses.
 */
@RunWith(RobolectricTestRunner.class)
public class ReferralAndPaymentStatusTest {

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

    private int addReferral(String mobile, String referrer) throws InterruptedException {
        SharedPreferences preferences = activity.getSharedPreferences("referral", Context.MODE_PRIVATE);
        String data = "[{\"IMEI\":\"35000000000001\",\"Mobile\":\"" + mobile + "\",\"ReferenceMobile\":\"" + referrer
                + "\",\"Firstname\":\"Ravi\",\"Lastname\":\"Patil\"}]";
        int before = messages.size();
        new AddRefferalNumberTask(activity, activity, handler, data, preferences).execute();
        await(() -> messages.size() > before);
        return messages.get(before);
    }

    @Test
    public void referralNeedsARegisteredReferrerAndIsTakenOnce() throws Exception {
        assertEquals(9, addReferral("9700000003", "9600000001"));

        SoapObject request = new SoapObject("http://tempuri.org/", "Registration");
        request.addProperty("AppMobileNo", "9600000001");
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);
        new HttpTransportSE("http://www.registration.example/AppRegistration.asmx").call("http://tempuri.org/Registration", envelope);
        // The referrer's name is the one the referrer's saved profile uploaded
        JsonObject profile = new JsonObject();
        profile.addProperty("CreatedBy", "9600000001");
        profile.addProperty("FirstName", "Meena");
        profile.addProperty("LastName", "Joshi");
        server.rows("UploadRegProfileNew1").add(profile);

        assertEquals(10, addReferral("9700000003", "9600000001"));
        assertEquals("Meena Joshi", activity.getSharedPreferences("referral", Context.MODE_PRIVATE).getString("FullName", ""));
        assertEquals(8, addReferral("9700000003", "9600000001"));
    }

    @Test
    public void theReferralsNumbersAndNamesStayOffTheClipboard() throws Exception {
        addReferral("9700000005", "9600000001");
        assertFalse(activity.getSystemService(ClipboardManager.class).hasPrimaryClip());
    }

    @Test
    public void refusedPaymentOrderTakesTheFailurePath() throws Exception {
        String order = "[{\"AssignTo\":\"9700000004\",\"ProjectName\":\"weltaVio\",\"CouponCode\":\"\"}]";
        new UpadateServerStatus(activity, activity, handler, order, "success").execute("");
        await(() -> !messages.isEmpty());
        assertEquals(0, (int) messages.get(0));
    }
}
