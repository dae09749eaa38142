package ezee.abhinav.weltavio;

import android.content.Intent;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.ts.testset.database.DBAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;

import ezee.abhinav.AllBeans.CourseRate;
import ezee.abhinav.AllBeans.VideoNewBean;
import stubserver.StandInServer;

import static ezee.abhinav.weltavio.MobileLoginAndOtpTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A course's videos: listed from the server, one opened on its page (ActivityWithComment) and commented on. */
@RunWith(RobolectricTestRunner.class)
public class CourseVideoScreensTest {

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

    private static CourseRate course(String serverId) {
        CourseRate course = new CourseRate();
        course.setServer_id(serverId);
        course.setCreated_by("9000000001"); // the registered teacher, who may delete its videos
        course.setSubject_id("5");
        course.setChapter_id("9");
        course.setClass_id("10");
        return course;
    }

    @Test
    public void aCourseListsItsVideosFromTheServerAndOpensOneAndACourseWithoutVideosSaysSo() throws Exception {
        db.saveCourseRate(new ArrayList<>(Arrays.asList(course("7"), course("8"))));
        JsonObject video = new JsonObject();
        for (String key : new String[]{"State", "District", "TypeOfExam", "Class", "Subject", "ChapterId", "Videotype",
                "VideoDescription", "VideoDuration", "Language", "Authorname", "ChanelName", "Craeteddate", "ModifyBy",
                "Modifydate", "ApprovedBy", "ApprovedDate", "Active", "authorizedstatus", "Taluka", "UdiseCode", "Groupcode",
                "SubGroup", "Exam_ID", "TestId", "Batch", "Videolink"}) {
            video.addProperty(key, "");
        }
        video.addProperty("AuthorisedStatus", "1");
        video.addProperty("CourseID", "7");
        video.addProperty("ServerId", "31");
        video.addProperty("VideoTitle", "Fractions");
        video.addProperty("VideoURL", "yt31");
        video.addProperty("category", "3");
        video.addProperty("Videotype", "0");
        video.addProperty("ReleaseDate", "01-01-2026");
        video.addProperty("ReleaseTime", "10:00:00");
        video.addProperty("CreatedBy", "9000000002");
        video.addProperty("TestAvailable", "0");
        video.addProperty("TeacherFlag", "0");
        video.addProperty("Referral_Id", "0");
        server.rows("DownloadCourseWiseVideo").add(video);
        Settings.Global.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Global.AUTO_TIME, 1);

        Intent in = new Intent(RuntimeEnvironment.getApplication(), ActivityCourseVideo.class).putExtra("course_id", "7").putExtra("type", "1");
        ActivityCourseVideo videos = Robolectric.buildActivity(ActivityCourseVideo.class, in).setup().get();
        RecyclerView list = videos.findViewById(R.id.recycler_videos);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // The teacher's Delete, from the row's options, does not leave its wait dialog up.
        waitFor(() -> list.getChildCount() == 1);
        MobileLoginAndOtpTest.tap(list.getChildAt(0).findViewById(R.id.textViewOptions));
        PopupMenu options = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(options).getOnMenuItemClickListener().onMenuItemClick(options.getMenu().findItem(R.id.delete));
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        videos.onItemClick(0);
        Intent page = shadowOf(videos).getNextStartedActivity();
        assertEquals(ActivityWithComment.class.getName(), page.getComponent().getClassName());
        assertEquals("31", page.getStringExtra("serverID"));
        assertEquals(1, page.getIntExtra("flag", 0));

        Intent none = new Intent(RuntimeEnvironment.getApplication(), ActivityCourseVideo.class).putExtra("course_id", "8").putExtra("type", "1");
        Robolectric.buildActivity(ActivityCourseVideo.class, none).setup();
        waitFor(() -> "Videos not available for download".equals(ShadowToast.getTextOfLatestToast()));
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
        v.setTest_avail("1");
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

        // The video has a test: a finger on Solve Test, beside the title, opens the video's tests.
        MobileLoginAndOtpTest.tap(((ViewGroup) page.findViewById(R.id.layout_test)).getChildAt(0));
        Intent tests = shadowOf(page).getNextStartedActivity();
        assertEquals(AllTestListActivity.class.getName(), tests.getComponent().getClassName());
        assertEquals("31", tests.getStringExtra("VIDEO_ID"));
    }

    @Test
    public void aViewerWhoDidNotCreateTheCourseGetsNoDelete() throws Exception {
        CourseRate other = course("9");
        other.setCreated_by("9000000002");
        db.saveCourseRate(new ArrayList<>(Arrays.asList(other)));
        JsonObject video = new JsonObject();
        for (String key : new String[]{"State", "District", "TypeOfExam", "Class", "Subject", "ChapterId", "VideoDescription",
                "VideoDuration", "Language", "Authorname", "ChanelName", "Craeteddate", "ModifyBy", "Modifydate", "ApprovedBy",
                "ApprovedDate", "Active", "authorizedstatus", "Taluka", "UdiseCode", "Groupcode", "SubGroup", "Exam_ID", "TestId",
                "Batch", "Videolink", "TestAvailable", "TeacherFlag", "Referral_Id"}) {
            video.addProperty(key, "");
        }
        String[][] fields = {{"AuthorisedStatus", "1"}, {"CourseID", "9"}, {"ServerId", "32"}, {"VideoTitle", "Decimals"},
                {"VideoURL", "yt32"}, {"category", "3"}, {"Videotype", "0"}, {"ReleaseDate", "01-01-2026"},
                {"ReleaseTime", "10:00:00"}, {"CreatedBy", "9000000002"}};
        for (String[] field : fields) video.addProperty(field[0], field[1]);
        server.rows("DownloadCourseWiseVideo").add(video);

        Intent in = new Intent(RuntimeEnvironment.getApplication(), ActivityCourseVideo.class).putExtra("course_id", "9").putExtra("type", "1");
        ActivityCourseVideo videos = Robolectric.buildActivity(ActivityCourseVideo.class, in).setup().get();
        RecyclerView list = videos.findViewById(R.id.recycler_videos);
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == 1);
        MobileLoginAndOtpTest.tap(list.getChildAt(0).findViewById(R.id.textViewOptions));
        assertNull(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.id.delete));
    }
}
