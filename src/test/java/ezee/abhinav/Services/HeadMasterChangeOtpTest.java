package ezee.abhinav.Services;

import android.app.Activity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.StandInServer;

import static ezee.abhinav.Services.ServicesUploadSyncTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The head-master change OTP through the CommonAsync upload and the Volley check: the server logs
 * the code it made for the old head; a wrong code fails, the logged code passes.
 */
@RunWith(RobolectricTestRunner.class)
public class HeadMasterChangeOtpTest {

    private static final String OLD_HM = "9800000031";
    private static final String NEW_HM = "9800000032";
    private static final String UDISE = "27250100131";

    private StandInServer server;
    private Activity activity;
    private PrintStream out;
    private final ByteArrayOutputStream log = new ByteArrayOutputStream();

    @Before
    public void setUp() throws Exception {
        out = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                out.write(b);
                synchronized (log) {
                    log.write(b);
                }
            }
        }, true));
        server = StandInServer.start(0).useAsProxy();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
        System.setOut(out);
    }

    private String verify(String otp) throws InterruptedException {
        AtomicReference<String> result = new AtomicReference<>();
        new DownloadVerifyNewAdminOTP(activity, new DownloadVerifyNewAdminOTP.OnOTPVerificationComplete() {
            public void onOTPVerifySucess() { result.set("verified"); }
            public void onOTPVerifyFailed() { result.set("failed"); }
        }).verifyOTP(OLD_HM, NEW_HM, UDISE, otp);
        await(() -> result.get() != null);
        return result.get();
    }

    @Test
    public void otpSentToTheOldHead_onlyItsCodeVerifies() throws Exception {
        JsonObject request = new JsonObject();
        request.addProperty("UdiseCode", UDISE);
        request.addProperty("Id", "1");
        request.addProperty("CreatedBy", OLD_HM);
        request.addProperty("New_HMNumber", NEW_HM);
        request.addProperty("Old_HMNumber", OLD_HM);
        JsonArray rows = new JsonArray();
        rows.add(request);

        AtomicReference<String> sent = new AtomicReference<>();
        new UploadOTPForNewhmCreate(activity, new UploadOTPForNewhmCreate.onOTPSentComplete() {
            public void onOTPSent() { sent.set("sent"); }
            public void onOTPSentFailed() { sent.set("failed"); }
        }).generateOTP(rows);
        await(() -> sent.get() != null);
        assertEquals("sent", sent.get());

        String text;
        synchronized (log) {
            text = log.toString();
        }
        Matcher matcher = Pattern.compile("OTP for " + OLD_HM + ": (\\d{4})").matcher(text);
        assertTrue("no OTP in the server's log", matcher.find());
        String code = matcher.group(1);
        String wrong = code.equals("0000") ? "0001" : "0000";

        assertEquals("failed", verify(wrong));
        assertEquals("verified", verify(code));
    }
}
