package ezee.abhinav.Webservices;

import android.app.Activity;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.Profile_Answer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import stubserver.StandInServer;

import static ezee.abhinav.Webservices.ParentDetailsSyncTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The Retrofit tasks: a profile answer uploaded from one device is stored with its server id, and
 * a device with an empty database downloads it by the user's number.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileAnswerSyncTest {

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

    @Test
    public void uploadedAnswerIsDownloadedOnAnotherDevice() throws Exception {
        DBAdapter db = new DBAdapter(activity);
        db.open();
        Profile_Answer answer = new Profile_Answer();
        answer.setQuestion_id("3");
        answer.setAnswer("Physics");
        answer.setCreated_by("9700000005");
        answer.setStatus("0");
        ArrayList<Profile_Answer> answers = new ArrayList<>();
        answers.add(answer);
        db.saveProfileAnswer2(answers);

        AtomicReference<String> upload = new AtomicReference<>();
        new UploadProfileAnswer(activity, new UploadProfileAnswer.OnUploadProfileAnswers() {
            @Override
            public void uploadProfileAnswersCompleted() {
                upload.set("completed");
            }

            @Override
            public void uploadProfileAnswersFailed() {
                upload.set("failed");
            }

            @Override
            public void uploadProfileAnswersNoData() {
                upload.set("nodata");
            }
        }).execute();
        await(() -> upload.get() != null);
        assertEquals("completed", upload.get());
        assertTrue(db.getUnProfile_Answer().isEmpty());
        String serverId = db.getProfile_Answer("3", "9700000005").getServer_id();

        db.close();
        activity.deleteDatabase("test.db");
        DBAdapter other = new DBAdapter(activity);
        other.open();
        AtomicReference<String> download = new AtomicReference<>();
        new DownloadProfileAnswer(activity, new DownloadProfileAnswer.OnDownloadProfileAnswers() {
            @Override
            public void downloadProfileAnswersCompleted() {
                download.set("completed");
            }

            @Override
            public void downloadProfileAnswersFailed() {
                download.set("failed");
            }

            @Override
            public void downloadProfileAnswersNoData() {
                download.set("nodata");
            }
        }, "9700000005").execute();
        await(() -> download.get() != null);
        assertEquals("completed", download.get());
        Profile_Answer downloaded = other.getProfile_Answer("3", "9700000005");
        assertEquals("Physics", downloaded.getAnswer());
        assertEquals(serverId, downloaded.getServer_id());
    }
}
