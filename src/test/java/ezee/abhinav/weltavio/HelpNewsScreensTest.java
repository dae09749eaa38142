package ezee.abhinav.weltavio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import java.util.function.BooleanSupplier;

import stubserver.StandInServer;

/** The help news: the downloaded list keeps the help items, and a tapped one opens in detail. */
@RunWith(RobolectricTestRunner.class)
public class HelpNewsScreensTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0).useAsProxy();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void serve(String id, String heading, String detail, String topic, String type) {
        JsonObject news = new JsonObject();
        news.addProperty("NID", id);
        news.addProperty("NHeading", heading);
        news.addProperty("NInDetail", detail);
        news.addProperty("NTopic", topic);
        news.addProperty("DONR", "2026-12-01");
        news.addProperty("LDOA", "2026-12-31");
        news.addProperty("newstype", type);
        server.rows("AllNewsDetails").add(news);
    }

    @Test
    public void downloadedHelpItemsAreListedAndOpenInDetail() throws Exception {
        serve("1", "How to take a test", "Open the tests card and pick a test", "Help", "Help");
        serve("2", "Exam dates", "The exams start in March", "Exams", "Help");
        ActivityController<AppHelp> controller = Robolectric.buildActivity(AppHelp.class).setup();
        AppHelp screen = controller.get();
        ListView list = screen.findViewById(R.id.helplist);
        assertEquals(0, list.getCount());

        screen.onOptionsItemSelected(new RoboMenuItem(R.id.action_download));
        waitFor(() -> list.getAdapter().getCount() > 0);

        assertEquals(1, list.getAdapter().getCount());
        shadowOf(list).populateItems();
        shadowOf(list).performItemClick(0);
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(NewsDetail.class.getName(), detail.getComponent().getClassName());

        NewsDetail shown = Robolectric.buildActivity(NewsDetail.class, detail).setup().get();
        assertEquals("How to take a test", ((TextView) shown.findViewById(R.id.NewsHeading)).getText().toString());
        assertEquals("Open the tests card and pick a test",
                ((TextView) shown.findViewById(R.id.NewsDescription)).getText().toString());
    }
}
