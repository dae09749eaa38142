package ezee.abhinav.weltavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import com.ts.testset.database.DBAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;


import ezee.abhinav.AllBeans.DownloadNewsDetailsResult;
import stubserver.StandInServer;

/** The news and testimonial tabs: the news tab downloads the news and lists it; the other tabs open. */
@RunWith(RobolectricTestRunner.class)
public class NewsAndTestimonialScreenTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0).useAsProxy();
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
    public void theNewsTabListsTheDownloadedNews() throws Exception {
        JsonObject news = new JsonObject();
        news.addProperty("Heading", "Results declared");
        news.addProperty("Details", "The term results are out");
        news.addProperty("Type", "2");
        news.addProperty("Images", "");
        news.addProperty("VodeoURL", "");
        news.addProperty("Viewcount", "0");
        server.rows("DownloadNewsDetails").add(news);

        ActivityNewsAndTestimonial screen = Robolectric.buildActivity(ActivityNewsAndTestimonial.class).setup().get();
        assertEquals(6, ((TabLayout) screen.findViewById(R.id.tabLayout)).getTabCount());
        ViewPager pager = screen.findViewById(R.id.viewPager);
        assertEquals(0, pager.getCurrentItem());
        RecyclerView list = pager.getChildAt(0).findViewById(R.id.recyclerviewNewsAndTestimonial);
        // The list ends in a load-more row once it is shown.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 1);
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        assertEquals("Results declared",
                ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtTitle)).getText().toString());

        // Every other tab opens on its own stored or downloaded items.
        for (int tab = 1; tab < 6; tab++) {
            pager.setCurrentItem(tab);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(5, pager.getCurrentItem());
    }

    private static JsonObject news(String serverId, String heading) {
        JsonObject news = new JsonObject();
        news.addProperty("ServerId", serverId);
        news.addProperty("Heading", heading);
        news.addProperty("Details", "");
        news.addProperty("Type", "2");
        news.addProperty("Images", "");
        news.addProperty("VodeoURL", "");
        news.addProperty("Viewcount", "0");
        return news;
    }

    @Test
    public void theNextPageOfNewsIsAddedOnce() throws Exception {
        server.rows("DownloadNewsDetails").add(news("1", "Results declared"));
        ActivityNewsAndTestimonial screen = Robolectric.buildActivity(ActivityNewsAndTestimonial.class).setup().get();
        RecyclerView list = ((ViewPager) screen.findViewById(R.id.viewPager)).getChildAt(0).findViewById(R.id.recyclerviewNewsAndTestimonial);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 1);

        // Newer news reaches the server; the end of the list asks for the next page.
        server.rows("DownloadNewsDetails").add(news("2", "Holiday announced"));
        DBAdapter db = new DBAdapter(screen);
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(50);
        }
        assertEquals(2, db.getNewsResult("(2)", "").size());
        int rows = 0;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            rows += list.getAdapter().getItemViewType(i) == 1 ? 1 : 0;
        }
        assertEquals(2, rows);
    }

    @Test
    public void theTestimonialImagesTabListsTheDownloadedTestimonials() throws Exception {
        JsonObject testimonial = new JsonObject();
        testimonial.addProperty("Heading", "Our school topped the district");
        testimonial.addProperty("Details", "Thanks to the teachers");
        testimonial.addProperty("Type", "1");
        testimonial.addProperty("Images", "");
        testimonial.addProperty("VodeoURL", "");
        testimonial.addProperty("Viewcount", "0");
        server.rows("DownloadNewsDetails").add(testimonial);

        ActivityNewsAndTestimonial screen = Robolectric.buildActivity(ActivityNewsAndTestimonial.class).setup().get();
        ViewPager pager = screen.findViewById(R.id.viewPager);
        // The images tab lists the stored testimonials; the second tab's download (type 1) stores them.
        DBAdapter db = new DBAdapter(screen);
        waitFor(() -> db.isDownloadedNewsAndTestimonialAvailable(" (1,4) "));
        pager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment tab = ((FragmentPagerAdapter) pager.getAdapter()).getItem(3);
        RecyclerView list = tab.getView().findViewById(R.id.recyclerviewNewsAndTestimonial);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 1);
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        assertEquals("Our school topped the district",
                ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtTitle)).getText().toString());
    }

    @Test
    public void theTestimonialImagesTabStoresAndListsItsOwnDownload() throws Exception {
        JsonObject testimonial = news("3", "Our school topped the district");
        testimonial.addProperty("Type", "4");
        server.rows("DownloadNewsDetails").add(testimonial);
        // A stored video (server id 5) keeps the videos tab, which asks for every type, from storing the testimonial.
        DownloadNewsDetailsResult video = new DownloadNewsDetailsResult();
        video.setServerId("5");
        video.setType("3");
        new DBAdapter(RuntimeEnvironment.getApplication()).insertNewsAndTestimonials(Collections.singletonList(video), "", "", "");

        ActivityNewsAndTestimonial screen = Robolectric.buildActivity(ActivityNewsAndTestimonial.class).setup().get();
        ViewPager pager = screen.findViewById(R.id.viewPager);
        pager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = ((FragmentPagerAdapter) pager.getAdapter()).getItem(3).getView().findViewById(R.id.recyclerviewNewsAndTestimonial);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 1);
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        assertEquals("Our school topped the district",
                ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtTitle)).getText().toString());
    }
}
