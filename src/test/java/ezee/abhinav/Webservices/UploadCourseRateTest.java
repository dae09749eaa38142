package ezee.abhinav.Webservices;

import android.app.Activity;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.CourseRate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubserver.StandInServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A course saved here is uploaded once, then held with the server's id (and offered by the course download). */
@RunWith(RobolectricTestRunner.class)
public class UploadCourseRateTest {

    private StandInServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0).useAsProxy();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private List<String> upload() throws InterruptedException {
        List<String> calls = new ArrayList<>();
        new UploadCourseRate(activity, new UploadCourseRate.OnUploadCourseRate() {
            public void uploadCourseRateCompleted() { calls.add("completed"); }
            public void uploadCourseRateFailed() { calls.add("failed"); }
            public void uploadCourseRateNoData() { calls.add("no data"); }
        }).execute();
        for (int i = 0; i < 400 && calls.isEmpty(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(getMainLooper()).idle();
        return calls;
    }

    @Test
    public void uploadedCourseTakesItsServerId() throws Exception {
        DBAdapter db = new DBAdapter(activity);
        db.open();
        CourseRate course = new CourseRate();
        course.setServer_id("0");
        course.setStatus("0");
        course.setClass_id("14");
        course.setSubject_id("3");
        course.setCreated_by("9800000041");
        course.setRate("500");
        ArrayList<CourseRate> list = new ArrayList<>();
        list.add(course);
        db.saveCourseRate(list);

        assertEquals("[completed]", upload().toString());
        CourseRate stored = db.getCourseRAte("9800000041", true).get(0);
        assertEquals("1", stored.getStatus());
        assertEquals(stored.getServer_id(), server.rows("UploadCourseRateDetailsNew1").get(0).get("ServerId").getAsString());
        assertTrue(db.getUnUploadedCourseRates().isEmpty());

        assertEquals("[no data]", upload().toString());
    }

    @Test
    public void courseDownloadWithTheServerDownIsAFailureNotNoCourse() throws Exception {
        server.stop();
        List<String> calls = new ArrayList<>();
        new DownloadCourseRate(activity, new DownloadCourseRate.OnDownloadCourseRate() {
            public void downloadCourseRateCompleted() { calls.add("completed"); }
            public void downloadCourseRateFailed() { calls.add("failed"); }
            public void downloadCourseRateNoData() { calls.add("no data"); }
        }, "9800000041").execute();
        for (int i = 0; i < 400 && calls.isEmpty(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertEquals("[failed]", calls.toString());
    }
}
