package ezee.abhinav.weltavio;

import android.content.Intent;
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

import ezee.abhinav.AllBeans.VideoNewBean;
import stubserver.StandInServer;

import static ezee.abhinav.weltavio.MobileLoginAndOtpTest.waitFor;
import static org.junit.Assert.assertEquals;

/** Comments on a course video, on the video's own page (ActivityWithComment and its comment fragment). */
@RunWith(RobolectricTestRunner.class)
public class VideoCommentTest {

    private StandInServer server;
    private DBAdapter db;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0).useAsProxy();
        db = new DBAdapter(RuntimeEnvironment.getApplication());
        db.open();
        McqPlayerTest.register(db, "1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aCommentOnACourseVideoIsStoredAndSentToItsTeacherAndAnEmptyOneIsNot() throws Exception {
        VideoNewBean v = new VideoNewBean();
        v.setServer_id("31");
        v.setVideo_title("Fractions");
        v.setVideo_description("");
        v.setVideo_url("yt31");
        v.setVideo_category("3");
        v.setVideo_type("0");
        v.setCourse_id("7");
        v.setCreated_by("9000000002");
        v.setSubject_id("5");
        v.setChapter_id("9");
        v.setTest_avail("0");
        v.setTeach_student("0");
        db.insertVideos(v, 0);
        // As the course's video list opens a video.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), ActivityWithComment.class).putExtra("serverID", "31")
                .putExtra("flag", 1).putExtra("type", 3).putExtra("live", "0").putExtra("dis_name", true);
        ActivityWithComment page = Robolectric.buildActivity(ActivityWithComment.class, in).setup().get();
        assertEquals("Fractions", ((TextView) page.findViewById(R.id.txt_video_title)).getText().toString());

        page.findViewById(R.id.button_chatbox_send).performClick();
        assertEquals(0, db.getAllMSgs("31").size());

        ((EditText) page.findViewById(R.id.edittext_chatbox)).setText("Is 2/4 the same as 1/2?");
        page.findViewById(R.id.button_chatbox_send).performClick();
        assertEquals(1, db.getAllMSgs("31").size());
        waitFor(() -> !server.rows("UploadVideodata").isEmpty());
        assertEquals("Is 2/4 the same as 1/2?", server.rows("UploadVideodata").get(0).get("Massage").getAsString());
        assertEquals("9000000002", server.rows("UploadVideodata").get(0).get("ToMobileNo").getAsString());
    }
}
