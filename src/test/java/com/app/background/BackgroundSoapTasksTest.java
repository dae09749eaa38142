package com.app.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.ts.testset.database.DBAdapter;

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

/** The com.app.background SOAP tasks against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundSoapTasksTest {

    private StandInServer server;
    private Activity activity;
    private final List<Integer> messages = new ArrayList<>();
    private Handler handler;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0).useAsProxy();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        handler = new Handler(Looper.getMainLooper(), msg -> messages.add(msg.what));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void run(AsyncTask<String, Void, String> task, String... params) throws Exception {
        task.execute(params);
        task.get(20, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theoryInstructions_noneIs105ElseStoredForThePaper() throws Exception {
        run(new DownloadTheoryTestInstructions(activity, activity, "T1", handler));
        assertEquals(12, (int) messages.get(0));

        JsonObject row = new JsonObject();
        row.addProperty("Sno", "1");
        row.addProperty("ServerId", "41");
        row.addProperty("Instruction", "Answer any five questions");
        row.addProperty("testid", "T1");
        row.addProperty("LoginId", "9000000001");
        row.addProperty("Default1", "0");
        row.addProperty("DefaultFlag", "0");
        row.addProperty("TestName", "Unit test 1");
        row.addProperty("Language", "English");
        server.rows("TheoryTestInstruction").add(row);
        DBAdapter db = new DBAdapter(activity);
        db.open();
        assertFalse(db.isInstructionTestidAvailable("T1"));

        run(new DownloadTheoryTestInstructions(activity, activity, "T1", handler));

        assertEquals(11, (int) messages.get(1));
        db.open();
        assertTrue(db.isInstructionTestidAvailable("T1"));
        assertFalse(db.isDefaultInstruction("T2"));
    }

    @Test
    public void theoryInstructions_aFailedCallIsReportedAsNotDownloaded() throws Exception {
        server.stop();
        run(new DownloadTheoryTestInstructions(activity, activity, "T1", handler));
        assertEquals(12, (int) messages.get(0));
    }

    private static JsonObject row(String table, String... pairs) {
        JsonObject row = new JsonObject();
        row.addProperty("Table", table);
        for (int i = 0; i < pairs.length; i += 2) row.addProperty(pairs[i], pairs[i + 1]);
        return row;
    }

    @Test
    public void itemMastersFillSubjectsChaptersAndAssignedSubjects() throws Exception {
        server.rows("GetItemMaster").add(row("Table", "SubjectID", "11", "SubjectName", "Mathematics"));
        server.rows("GetItemMaster").add(row("Table1", "ChapterID", "21", "ChapterNo", "Fractions"));
        server.rows("GetItemMaster").add(row("Table2", "TypeofExamID", "3", "ClassID", "8", "SubjectID", "11"));

        run(new DownloadItemMasters(activity, activity, "T1", handler, "MCQ"));

        assertEquals(105, (int) messages.get(0));
        DBAdapter db = new DBAdapter(activity);
        db.open();
        assertEquals("Mathematics", db.getSubject("3", "8").get("11"));
        assertEquals(1, db.getChapter().getCount());
    }

    @Test
    public void referralsAreInsertedOnceThenUpdatedByServerId() throws Exception {
        JsonObject referral = row("Table", "ID", "31", "ParentName", "Asha", "Parent_MobileNo", "9000000001",
                "ChildName", "Ravi", "Child_MobileNo", "9000000005", "ProjectName", "Weltavio", "Role", "Student",
                "RefralMobNo", "9000000001");
        server.rows("MarketingData").add(referral);

        run(new DownloadRefferal(activity, activity, "9000000001", handler));
        referral.addProperty("ChildName", "Ravi Patil");
        run(new DownloadRefferal(activity, activity, "9000000001", handler));

        DBAdapter db = new DBAdapter(activity);
        db.open();
        assertEquals(1, db.getAllRefferal().size());
        assertEquals("Ravi Patil", db.getAllRefferal().get(0).getChildName());
    }

    @Test
    public void feedbackIsStoredOnTheServer() throws Exception {
        run(new FeedbackDetails(activity, handler), "Asha", "Patil", "9000000001", "imei1", "Suggestion",
                "More practice tests", "2026-12-15", "27", "521", "4");

        JsonObject stored = server.rows("getFeedbackDetails").get(0);
        assertEquals("9000000001", stored.get("userMobNo").getAsString());
        assertEquals("More practice tests", stored.get("feedbackContent").getAsString());
        assertEquals("4", stored.get("taluka").getAsString());
        assertEquals(1, (int) messages.get(0));
    }
}
