package ezee.abhinav.Services;

import android.app.Activity;

import com.google.gson.JsonObject;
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
import java.util.concurrent.atomic.AtomicReference;

import stubserver.StandInServer;

import static ezee.abhinav.Services.ServicesUploadSyncTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The Volley tasks of Services against the stand-in server: the new head's check and the change
 * of a school's head (VerifyNewAdminActivity), and the deletion of a course.
 */
@RunWith(RobolectricTestRunner.class)
public class VerifyAdminAndCourseTasksTest {

    private static final String OLD_HM = "9800000021";
    private static final String NEW_HM = "9800000022";
    private static final String UDISE = "27250100101";

    private StandInServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0).useAsProxy();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // What the server holds: the new head's sign-up and the school, headed by the old number.
        JsonObject signUp = new JsonObject();
        signUp.addProperty("AppMobileNo", NEW_HM);
        signUp.addProperty("firstName", "Ravi");
        signUp.addProperty("lastName", "Patil");
        server.rows("Registration").add(signUp);
        JsonObject school = new JsonObject();
        school.addProperty("Sch_UdiseCode", UDISE);
        school.addProperty("MobileNo", OLD_HM);
        school.addProperty("SchoolName", "ZP School");
        server.rows("UploadSchoolDataNew").add(school);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private List<String> check(String mobile) throws InterruptedException {
        List<String> calls = new ArrayList<>();
        new CheckUserValidity(activity, new CheckUserValidity.OnUserValid() {
            public void userValid(String fullname) { calls.add("valid " + fullname); }
            public void userInvalid(String name, String udisecode) { calls.add("head " + name + " " + udisecode); }
            public void userInvalid() { calls.add("unregistered"); }
        }).verifyOTP(mobile);
        await(() -> !calls.isEmpty());
        return calls;
    }

    private String changeAdmin(String udise) throws InterruptedException {
        AtomicReference<String> result = new AtomicReference<>();
        new UploadChangeGroupAdmin(activity, new UploadChangeGroupAdmin.OnAdminMobileUpdate() {
            public void onAdminUpdateSucccess() { result.set("success"); }
            public void onAdminUpdateFailed(String msg) { result.set("failed: " + msg); }
        }).changeAdminFor(udise, NEW_HM);
        await(() -> result.get() != null);
        return result.get();
    }

    @Test
    public void newHead_isValidUntilTheSchoolIsHis() throws Exception {
        assertEquals("valid Ravi Patil", check(NEW_HM).get(0));
        assertEquals("success", changeAdmin(UDISE));
        assertEquals(NEW_HM, server.rows("UploadSchoolDataNew").get(0).get("MobileNo").getAsString());
        assertEquals("head Ravi Patil " + UDISE, check(NEW_HM).get(0));
    }

    @Test
    public void unregisteredNumberAndUnknownSchool_takeTheFailurePaths() throws Exception {
        assertEquals("unregistered", check("9800000029").get(0));
        String failed = changeAdmin("99999999999");
        assertTrue(failed, failed.startsWith("failed: ") && failed.contains("99999999999"));
        assertEquals(OLD_HM, server.rows("UploadSchoolDataNew").get(0).get("MobileNo").getAsString());
    }

    private String deleteCourse(String serverId) throws InterruptedException {
        AtomicReference<String> result = new AtomicReference<>();
        new DeletCourse(new DeletCourse.OnDeleteCourse() {
            public void onDeleteCourseSuccessFully() { result.set("deleted"); }
            public void onDeleteCourseFailed() { result.set("failed"); }
        }, activity).deleteCourse(serverId);
        await(() -> result.get() != null);
        return result.get();
    }

    @Test
    public void deleteCourse_removesTheLocalCourseOnlyWhenTheServerDeletedIt() throws Exception {
        DBAdapter db = new DBAdapter(activity);
        CourseRate course = new CourseRate();
        course.setServer_id("55");
        course.setStatus("1");
        ArrayList<CourseRate> courses = new ArrayList<>();
        courses.add(course);
        db.saveCourseRate(courses);

        server.stop();
        assertEquals("failed", deleteCourse("55"));
        assertNotNull(db.getCourseRate("55"));

        // The server does not hold the course: it refuses, and the course stays.
        server = StandInServer.start(0).useAsProxy();
        assertEquals("failed", deleteCourse("55"));
        assertNotNull(db.getCourseRate("55"));

        JsonObject held = new JsonObject();
        held.addProperty("ServerId", "55");
        held.addProperty("CreatedBy", OLD_HM);
        server.rows("UploadCourseRateDetailsNew1").add(held);
        assertEquals("deleted", deleteCourse("55"));
        assertNull(db.getCourseRate("55"));
        assertTrue(server.rows("UploadCourseRateDetailsNew1").isEmpty());
    }
}
