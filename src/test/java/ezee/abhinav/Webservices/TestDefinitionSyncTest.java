package ezee.abhinav.Webservices;

import android.app.Activity;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ts.testset.database.BaseColumn.CustomTestDetails;
import com.ts.testset.database.DBAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubserver.StandInServer;

import static ezee.abhinav.Webservices.ParentDetailsSyncTest.await;
import static org.junit.Assert.assertEquals;

/**
 * The HttpURLConnection tasks: a test definition uploaded by a teacher comes back in the class's
 * test list, under the test id the server gave it.
 */
@RunWith(RobolectricTestRunner.class)
public class TestDefinitionSyncTest {

    private StandInServer server;
    private Activity activity;
    private final List<Integer> messages = new ArrayList<>();
    private Handler handler;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0).useAsProxy();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                messages.add(msg.what);
            }
        };
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void uploadedTestIsListedForItsClassAndExam() throws Exception {
        String test = "[{\"LocalId\":1,\"ExamName\":\"Algebra\",\"Class_id\":\"5\",\"examid\":\"77\",\"TypeofExam\":\"77\",\"TypeofTest\":\"1\","
                + "\"IndexNo\":\"1\",\"Batch\":\"A\",\"Students\":\"\",\"LoginId\":\"9700000007\",\"OwnNumber\":\"9700000007\","
                + "\"GroupOfQuestion\":\"1\"}]";
        new UploadTest(activity, activity, handler, test, "0").execute();
        await(() -> !messages.isEmpty());
        assertEquals(1, (int) messages.get(0));
        String serverId = server.rows("UploadTestParaNew").get(0).get("ServerId").getAsString();

        new DownloadTestListNew(activity, activity, handler, "1").execute("9700000008", "9700000007", "5", "77", "1");
        await(() -> messages.size() > 1);
        assertEquals(2, (int) messages.get(1));
        Cursor list = new DBAdapter(activity).getCustomListDetails("77", "5", "0", "9700000007", "");
        assertEquals(1, list.getCount());
        list.moveToFirst();
        assertEquals(serverId, list.getString(list.getColumnIndex(CustomTestDetails.FILE_CODE)));
        assertEquals("Algebra", list.getString(list.getColumnIndex(CustomTestDetails.FILE_NAME)));
        list.close();

        messages.clear();
        new DownloadTestListNew(activity, activity, handler, "1").execute("9700000008", "9700000007", "6", "77", "1");
        await(() -> !messages.isEmpty());
        assertEquals(7, (int) messages.get(0));
    }

    @Test
    public void classNineAsksForExam224ItselfNot88() throws Exception {
        String test = "[{\"LocalId\":1,\"ExamName\":\"Grammar\",\"Class_id\":\"9\",\"examid\":\"224\",\"TypeofExam\":\"224\",\"TypeofTest\":\"1\","
                + "\"IndexNo\":\"1\",\"Batch\":\"A\",\"Students\":\"\",\"LoginId\":\"9700000007\",\"OwnNumber\":\"9700000007\","
                + "\"GroupOfQuestion\":\"1\"}]";
        new UploadTest(activity, activity, handler, test, "0").execute();
        await(() -> !messages.isEmpty());

        new DownloadTestListNew(activity, activity, handler, "1").execute("9700000008", "9700000007", "9", "224", "1");
        await(() -> messages.size() > 1);
        assertEquals(2, (int) messages.get(1));
        Cursor list = new DBAdapter(activity).getCustomListDetails("224", "9", "0", "9700000007", "");
        assertEquals(1, list.getCount());
        list.close();
    }

    @Test
    public void classElevenScholarshipTestsAreStoredUnderExam960() throws Exception {
        String test = "[{\"LocalId\":1,\"ExamName\":\"Olympiad\",\"Class_id\":\"11\",\"examid\":\"960\",\"TypeofExam\":\"960\",\"TypeofTest\":\"1\","
                + "\"IndexNo\":\"1\",\"Batch\":\"A\",\"Students\":\"\",\"LoginId\":\"9700000007\",\"OwnNumber\":\"9700000007\","
                + "\"GroupOfQuestion\":\"1\"}]";
        new UploadTest(activity, activity, handler, test, "0").execute();
        await(() -> !messages.isEmpty());

        new DownloadTestListNew(activity, activity, handler, "1").execute("9700000008", "9700000007", "11", "960", "1");
        await(() -> messages.size() > 1);
        assertEquals(2, (int) messages.get(1));
        Cursor list = new DBAdapter(activity).getCustomListDetails("960", "11", "0", "9700000007", "");
        assertEquals(1, list.getCount());
        list.close();
    }

    @Test
    public void aClassWithoutTestsStoresNoTest() throws Exception {
        new DownloadTestListNew(activity, activity, handler, "1").execute("9700000008", "9700000007", "6", "77", "1");
        await(() -> !messages.isEmpty());
        assertEquals(7, (int) messages.get(0));
        Cursor list = new DBAdapter(activity).getCustomListDetails("77", "6", "0", "9700000007", "");
        assertEquals(0, list.getCount());
        list.close();
    }
}
