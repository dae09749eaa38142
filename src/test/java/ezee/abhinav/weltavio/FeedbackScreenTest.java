package ezee.abhinav.weltavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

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

import ezee.app.model.RegisterUser;
import stubserver.StandInServer;

/** Feedback: an empty one is refused; a sent one reaches the server and is listed as recent. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackScreenTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0).useAsProxy();
        DBAdapter db = new DBAdapter(RuntimeEnvironment.getApplication());
        db.open();
        RegisterUser user = new RegisterUser();
        user.setUserMobileNo("9800000001");
        db.insertRegistration(user);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void aFeedbackIsSentAndListed_anEmptyOneIsRefused() throws Exception {
        FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        screen.findViewById(R.id.feedbackbutton).performClick();
        assertEquals("Enter Feedback text", ShadowToast.getTextOfLatestToast());
        assertTrue(server.rows("UploadFeedbackDetails").isEmpty());

        ((EditText) screen.findViewById(R.id.feedbackEditText)).setText("More maths tests please");
        screen.findViewById(R.id.feedbackbutton).performClick();
        waitFor(() -> "Feedback sent".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("More maths tests please", server.rows("UploadFeedbackDetails").get(0).get("FeedbackContent").getAsString());
        ViewGroup recent = screen.findViewById(R.id.lay_recent_feedback);
        assertEquals(1, recent.getChildCount());
        assertEquals("More maths tests please", ((TextView) recent.getChildAt(0).findViewById(R.id.feedbackText)).getText().toString());
    }
}
