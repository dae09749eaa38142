package ezee.abhinav.weltavio;

import static ezee.abhinav.weltavio.MobileLoginAndOtpTest.signIn;
import static ezee.abhinav.weltavio.MobileLoginAndOtpTest.tap;
import static ezee.abhinav.weltavio.MobileLoginAndOtpTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StandInServer;

/** From a new user's sign-in, the home's Feedback: an empty one is refused; sent ones reach the server and are listed apart. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackScreenTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0).useAsProxy();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void send(FeedbackActivity screen, String text) throws InterruptedException {
        ShadowToast.reset();
        ((EditText) screen.findViewById(R.id.feedbackEditText)).setText(text);
        tap(screen.findViewById(R.id.feedbackbutton));
        waitFor(() -> "Feedback sent".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void feedbacksAreSentAndListedApart_anEmptyOneIsRefused() throws Exception {
        FragmentHome home = signIn(server, "9876503401");
        shadowOf(home).clickMenuItem(R.id.action_feedback);
        FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class, shadowOf(home).getNextStartedActivity()).setup().visible().get();
        Button button = screen.findViewById(R.id.feedbackbutton);
        assertEquals("Send", button.getText().toString());
        tap(button);
        assertEquals("Enter Feedback text", ShadowToast.getTextOfLatestToast());
        assertTrue(server.rows("UploadFeedbackDetails").isEmpty());

        send(screen, "More maths tests please");
        send(screen, "Longer videos");
        assertEquals("Longer videos", server.rows("UploadFeedbackDetails").get(1).get("FeedbackContent").getAsString());
        ViewGroup recent = screen.findViewById(R.id.lay_recent_feedback);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, recent.getChildCount());
        assertEquals("More maths tests please", ((TextView) recent.getChildAt(0).findViewById(R.id.feedbackText)).getText().toString());
        assertEquals("Longer videos", ((TextView) recent.getChildAt(1).findViewById(R.id.feedbackText)).getText().toString());
        assertTrue(recent.getChildAt(1).getTop() > 0);
        assertEquals(recent.getChildAt(0).getBottom(), recent.getChildAt(1).getTop());
        // The sent ones show below the form, in the screen's scrolling part.
        View last = recent.getChildAt(1);
        last.requestRectangleOnScreen(new Rect(0, 0, last.getWidth(), last.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(last.isShown() && last.getGlobalVisibleRect(new Rect()));
    }
}
