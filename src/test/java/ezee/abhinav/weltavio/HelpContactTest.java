package ezee.abhinav.weltavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StandInServer;

/** The guidance help page: contact us opens a WhatsApp chat where WhatsApp is installed, and nothing where it is not; its link lines show once scrolled to. */
@RunWith(RobolectricTestRunner.class)
public class HelpContactTest {

    @Test
    public void contactUsOpensWhatsAppOnlyWhereItIsInstalled() {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        assertTrue(((TextView) help.findViewById(R.id.text1)).getText().length() > 0);
        help.findViewById(R.id.btn_contact_us).performClick();
        assertNull(shadowOf(help).getNextStartedActivity());

        ComponentName whatsApp = new ComponentName("com.whatsapp", "com.whatsapp.Conversation");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(whatsApp);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(whatsApp, filter);
        help.findViewById(R.id.btn_contact_us).performClick();
        Intent chat = shadowOf(help).getNextStartedActivity();
        assertEquals("com.whatsapp", chat.getPackage());
        assertTrue(chat.getDataString().startsWith("https://api.whatsapp.com/send?phone="));
    }

    /** The home's menu opens the guidance page; its two link lines, below the long guidance, show once the page is scrolled to them. */
    @Test
    public void theGuidancesLinkLinesShowOnceThePageIsScrolledToThem() throws Exception {
        StandInServer server = StandInServer.start(0).useAsProxy();
        try {
            FragmentHome home = MobileLoginAndOtpTest.signIn(server, "9876500138");
            shadowOf(home).clickMenuItem(R.id.help);
            HelpActivity help = MobileLoginAndOtpTest.next(home, HelpActivity.class);
            View second = help.findViewById(R.id.textHelpLink_Second);
            assertFalse(second.getGlobalVisibleRect(new Rect()));
            second.requestRectangleOnScreen(new Rect(0, 0, second.getWidth(), second.getHeight()), true);
            shadowOf(Looper.getMainLooper()).idle();
            for (int link : new int[]{R.id.textHelpLink_first, R.id.textHelpLink_Second, R.id.btn_contact_us}) {
                assertTrue(help.findViewById(link).getGlobalVisibleRect(new Rect()));
            }
        } finally {
            server.stop();
        }
    }
}
