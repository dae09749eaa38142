package com.weltavio.webservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.weltavio.database.NewsDBAdapter;
import com.weltavio.model.HigherSecondaryDetailsTable;
import com.weltavio.model.NewsTable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stubserver.StandInServer;

/** The job-profile and news SOAP tasks against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class JobProfileWebServicesTest {

    private StandInServer server;
    private Activity activity;
    private NewsDBAdapter db;
    private final List<Integer> messages = new ArrayList<>();
    private Handler handler;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0).useAsProxy();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        db = new NewsDBAdapter(activity);
        handler = new Handler(Looper.getMainLooper(), msg -> messages.add(msg.what));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void run(AsyncTask<String, Void, String> task) throws Exception {
        task.execute("");
        task.get(20, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void savedEducationGetsServerIdAndDownloadsBackIntoTheDatabase() throws Exception {
        HigherSecondaryDetailsTable hs = new HigherSecondaryDetailsTable();
        hs.setQualification("12th");
        hs.setSpecialization("Science");
        hs.setCollegename("City College");
        hs.setBoard("State");
        hs.setPassingyear("2015");
        hs.setPercentage("78");
        hs.setUsermobile("9000000001");
        db.insertHigherSecondaryDetails(hs);
        String data = "1*0*12th*Science*City College*2015*State*78*12th*dev1*sim1#";

        run(new SaveHSDetails(activity, activity, data, "9000000001", handler));

        assertTrue(db.getHigherSecondaryDetails().isEmpty());
        String serverId = db.getAllHigherSecondaryDetails("9000000001").get(0).getServerid();
        assertEquals(1, server.rows("JobProfile").size());
        assertEquals(server.rows("JobProfile").get(0).get("ServerId").getAsString(), serverId);

        run(new DownloadHSDetails(activity, activity, "9000000001", "12th", handler));

        List<HigherSecondaryDetailsTable> rows = db.getAllHigherSecondaryDetails("9000000001");
        assertEquals(2, rows.size());
        assertEquals(serverId, rows.get(1).getServerid());
        assertEquals("City College", rows.get(1).getCollegename());
        assertEquals("78", rows.get(1).getPercentage());
        assertTrue(messages.contains(110));
    }

    @Test
    public void educationSentWhileTheServerIsDownIsNotReportedAsUploaded() throws Exception {
        server.stop();
        String data = "1*0*12th*Science*City College*2015*State*78*12th*dev1*sim1#";

        run(new SaveHSDetails(activity, activity, data, "9000000001", handler));
        run(new UpdateHSDetails(activity, activity, data, "9000000001", handler));

        assertTrue(messages.isEmpty());
        server = StandInServer.start(0).useAsProxy();
    }

    @Test
    public void newsDownloadStoresEachNewHeadingOnce() throws Exception {
        JsonObject news = new JsonObject();
        news.addProperty("NID", "7");
        news.addProperty("NHeading", "Exam dates");
        news.addProperty("NInDetail", "The exams start in March");
        news.addProperty("NTopic", "Exams");
        news.addProperty("DONR", "2026-12-01");
        news.addProperty("LDOA", "2026-12-31");
        news.addProperty("newstype", "3");
        server.rows("AllNewsDetails").add(news);
        JsonObject other = news.deepCopy();
        other.addProperty("NHeading", "Sports day");
        other.addProperty("newstype", "4");
        server.rows("AllNewsDetails").add(other);

        run(new DownloadNews(activity, "", "3", activity, handler));
        run(new DownloadNews(activity, "", "3", activity, handler));

        List<NewsTable> stored = db.getAllNews();
        assertEquals(1, stored.size());
        assertEquals("Exam dates", stored.get(0).getHeading());
        assertEquals("The exams start in March", stored.get(0).getData());
        assertEquals(2, messages.size());
    }
}
