package ezee.abhinav.Webservices;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.ts.testset.database.ParentRoleReportDb.ParentRoleReportlDatabaseControl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import stubserver.StandInServer;

import static ezee.abhinav.Webservices.ParentDetailsSyncTest.await;
import static org.junit.Assert.assertEquals;

/**
 * The attendance download keeps the institute's attendance of the asked dates only, in place of
 * what was stored before.
 */
@RunWith(RobolectricTestRunner.class)
public class AttendanceDownloadTest {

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

    private void held(String date, String classSetting) {
        JsonObject row = new JsonObject();
        row.addProperty("InstHeadMob", "9500000001");
        row.addProperty("AttendanceDate", date);
        row.addProperty("ClassSettingId", classSetting);
        row.addProperty("AttendanceType", "1");
        row.addProperty("AbsentCount", "2");
        row.addProperty("ServerId", classSetting);
        server.rows("UploadStudentAttendance").add(row);
    }

    private String download(String from, String to) throws InterruptedException {
        AtomicReference<String> result = new AtomicReference<>();
        new DownloadAttendance(activity, new DownloadAttendance.OnAttendanceDownload() {
            @Override
            public void downloadAttendanceCompleted() {
                result.set("completed");
            }

            @Override
            public void downloadAttendanceFailed() {
                result.set("failed");
            }

            @Override
            public void downloadAttendanceNoData() {
                result.set("nodata");
            }
        }).downloadStudAttendance("9500000001", from, to);
        await(() -> result.get() != null);
        return result.get();
    }

    @Test
    public void downloadReplacesTheStoredAttendanceWithTheAskedDays() throws Exception {
        held("10-12-2026", "11");
        held("12-12-2026", "12");
        held("20-12-2026", "13");
        ParentRoleReportlDatabaseControl db = new ParentRoleReportlDatabaseControl(activity);

        assertEquals("completed", download("10-12-2026", "12-12-2026"));
        assertEquals(1, db.getAbsentStudentDateWise("10-12-2026").size());
        assertEquals(0, db.getAbsentStudentDateWise("20-12-2026").size());

        assertEquals("completed", download("20-12-2026", "20-12-2026"));
        assertEquals(0, db.getAbsentStudentDateWise("10-12-2026").size());
        assertEquals(1, db.getAbsentStudentDateWise("20-12-2026").size());

        assertEquals("nodata", download("01-01-2027", "02-01-2027"));
    }
}
