package ezee.abhinav.notes.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.ts.testset.database.ParentRoleReportDb.ParentRoleReportlDatabaseControl;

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
public class ShareNotesDownloadWSTest {

    private static final String[] COLUMNS = {"NoteID", "AppNoteID", "NoteHeading", "NoteDetails", "NoteType",
            "TypeofExamID", "TypeofExamName", "ClassID", "ClassName", "SubjectID", "SubjectName", "ChapterID",
            "ChapterName", "TopicID", "TopicName", "CreaterMobileNumber", "SettingID", "PublicationID",
            "PublicationName", "UniqueID", "InsertedBy", "InsertDate"};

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

    private void download() throws Exception {
        ShareNotesDownloadWS task = new ShareNotesDownloadWS(activity, "9000000002", handler);
        task.execute("");
        task.get(20, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void parentsNotesAreStoredElseMessage2() throws Exception {
        download();
        assertEquals(2, (int) messages.get(0));

        JsonObject note = new JsonObject();
        for (String column : COLUMNS) note.addProperty(column, column.toLowerCase());
        note.addProperty("NoteHeading", "Fractions");
        note.addProperty("NoteDetails", "Revise chapter 4 fractions");
        note.addProperty("parentNumber", "9000000002");
        server.rows("GetNotesDetailsToParent").add(note);
        JsonObject other = note.deepCopy();
        other.addProperty("NoteDetails", "Another parent's note");
        other.addProperty("parentNumber", "9000000003");
        server.rows("GetNotesDetailsToParent").add(other);

        download();

        assertEquals(1, (int) messages.get(1));
        ParentRoleReportlDatabaseControl db = new ParentRoleReportlDatabaseControl(activity);
        assertTrue(db.isRecordAvailabl("Revise chapter 4 fractions"));
        assertFalse(db.isRecordAvailabl("Another parent's note"));
    }

    @Test
    public void aNoteWhoseTextIsInsideAnotherLeavesThatNoteStored() throws Exception {
        JsonObject note = new JsonObject();
        for (String column : COLUMNS) note.addProperty(column, column.toLowerCase());
        note.addProperty("NoteDetails", "Revise chapter 4 fractions");
        note.addProperty("parentNumber", "9000000002");
        server.rows("GetNotesDetailsToParent").add(note);
        JsonObject shorter = note.deepCopy();
        shorter.addProperty("NoteDetails", "chapter 4");
        server.rows("GetNotesDetailsToParent").add(shorter);

        download();

        assertEquals(1, (int) messages.get(0));
        ParentRoleReportlDatabaseControl db = new ParentRoleReportlDatabaseControl(activity);
        assertTrue(db.isRecordAvailabl("Revise chapter 4 fractions"));
    }
}
