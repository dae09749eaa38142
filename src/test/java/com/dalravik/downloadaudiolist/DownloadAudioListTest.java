package com.dalravik.downloadaudiolist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.weltavio.database.NewsDBAdapter;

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

@RunWith(RobolectricTestRunner.class)
public class DownloadAudioListTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0).useAsProxy();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void audioListIsStoredOnlyWhenTheServerHoldsAudios() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> messages = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper(), msg -> messages.add(msg.what));

        DownloadAudioList none = new DownloadAudioList(activity, activity, "1", handler);
        none.execute("");
        assertEquals("UnSuccess", none.get(20, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(messages.isEmpty());

        JsonObject audio = new JsonObject();
        audio.addProperty("AVID", "5");
        audio.addProperty("AVName", "Morning prayer");
        audio.addProperty("AVAbbreviation", "MP");
        audio.addProperty("AVDescription", "School prayer");
        audio.addProperty("AVPath", "http://media.example/prayer.mp3");
        audio.addProperty("UploadDate", "2026-12-01");
        audio.addProperty("audio", "1");
        server.rows("AudioList").add(audio);

        DownloadAudioList task = new DownloadAudioList(activity, activity, "1", handler);
        task.execute("");
        task.get(20, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, (int) messages.get(0));
        NewsDBAdapter db = new NewsDBAdapter(activity);
        assertEquals("http://media.example/prayer.mp3", db.getAudioPath("Morning prayer"));
        assertEquals(5, db.getAudioId("Morning prayer"));
    }
}
