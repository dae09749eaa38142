package ezee.abhinav.weltavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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

/** The news list keeps the job and exam news it downloads; a tapped item opens in detail. */
@RunWith(RobolectricTestRunner.class)
public class NewsScreensTest {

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

    private void serve(String id, String heading, String detail, String topic) {
        JsonObject news = new JsonObject();
        news.addProperty("NID", id);
        news.addProperty("NHeading", heading);
        news.addProperty("NInDetail", detail);
        news.addProperty("NTopic", topic);
        news.addProperty("DONR", "2026-12-01");
        news.addProperty("LDOA", "2026-12-31");
        news.addProperty("newstype", "Job");
        server.rows("AllNewsDetails").add(news);
    }

    @Test
    public void refreshedJobNewsAreListedAndOpenInDetail() throws Exception {
        serve("1", "Teachers wanted", "Ten posts in the district schools", "Job");
        serve("2", "How to take a test", "Open the tests card", "Help");
        NewsActivity screen = Robolectric.buildActivity(NewsActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.list);
        assertEquals(0, list.getAdapter().getCount());

        screen.onOptionsItemSelected(new RoboMenuItem(R.id.action_refersh));
        waitFor(() -> list.getAdapter().getCount() > 0);

        assertEquals(1, list.getAdapter().getCount());
        shadowOf(list).populateItems();
        shadowOf(list).performItemClick(0);
        Intent detail = shadowOf(screen).getNextStartedActivity();
        NewsDetail shown = Robolectric.buildActivity(NewsDetail.class, detail).setup().get();
        assertEquals("Teachers wanted", ((TextView) shown.findViewById(R.id.NewsHeading)).getText().toString());
        assertEquals("Ten posts in the district schools",
                ((TextView) shown.findViewById(R.id.NewsDescription)).getText().toString());
    }

    @Test
    public void theDownloadedAdvertIsShownOnTheNewsHome() throws Exception {
        JsonObject ad = new JsonObject();
        ad.addProperty("NID", "1");
        ad.addProperty("NHeading", "Admissions open");
        ad.addProperty("NInDetail", "Apply before June");
        ad.addProperty("LDOA", "12/31/2099");
        ad.addProperty("status", "1");
        server.rows("AdvertiseDetails").add(ad);
        ActivityController<NewsMainActivity> controller = Robolectric.buildActivity(NewsMainActivity.class).setup();
        TextView heading = controller.get().findViewById(R.id.TextView_AdvertiseHeading);
        waitFor(() -> heading.getText().length() > 0);

        assertEquals("Admissions open", heading.getText().toString());
        assertEquals("Apply before June",
                ((TextView) controller.get().findViewById(R.id.TextView_AdvertiseContent)).getText().toString());
        controller.destroy();
    }

    @Test
    public void theNewsHomeShowsItsScrollingLine() {
        ActivityController<NewsMainActivity> controller = Robolectric.buildActivity(NewsMainActivity.class).setup();
        TextView line = controller.get().findViewById(R.id.TextView_Scroll);
        assertTrue(line.getText().toString().contains("Sampleware unlimited easy Solution"));
        controller.destroy();
    }
}
