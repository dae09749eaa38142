package ezee.abhinav.weltavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;

import com.google.gson.JsonObject;
import com.ts.testset.database.DBAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;


import stubserver.StandInServer;

/** The questions of a chapter, downloaded once and kept; a doubt about a question sent to the server. */
@RunWith(RobolectricTestRunner.class)
public class ChapterQuestionsAndDoubtTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private StandInServer server;
    private DBAdapter db;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0).useAsProxy();
        db = new DBAdapter(context);
        db.open();
        McqPlayerTest.register(db, "1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Intent chapter() {
        return new Intent(context, ActivityChapterWiseMCQQuestions.class)
                .putExtra("chapterid", "31").putExtra("classid", "14").putExtra("subjectid", "7");
    }

    @Test
    public void aChaptersQuestionsAreDownloadedOnce() throws Exception {
        JsonObject question = new JsonObject();
        question.addProperty("ClassId", "14");
        question.addProperty("SubjectId", "7");
        question.addProperty("ChapterId", "31");
        question.addProperty("Id", "901");
        question.addProperty("Question_id", "5");
        question.addProperty("Question", "Solve x + 2 = 4");
        question.addProperty("Chapter_id", "31");
        question.addProperty("Class_id", "14");
        question.addProperty("Subject_id", "7");
        server.rows("UploadtheoryQuestion").add(question);

        Robolectric.buildActivity(ActivityChapterWiseMCQQuestions.class, chapter()).setup();
        McqPlayerTest.waitFor(() -> db.isTestVailable("31", "14", "7"));
        assertTrue(db.isTestVailable("31", "14", "7"));
        assertEquals("Solve x + 2 = 4", db.getTheoryQuestionResults("31", "7", "14").get(0).getQuestion());

        // the second time they come from the device
        server.stop();
        ActivityChapterWiseMCQQuestions again = Robolectric.buildActivity(ActivityChapterWiseMCQQuestions.class, chapter()).setup().get();
        assertFalse(again.isFinishing());
        assertEquals(1, db.getTheoryQuestionResults("31", "7", "14").size());
    }

    @Test
    public void aChapterWithoutQuestionsSaysSo() throws Exception {
        ActivityChapterWiseMCQQuestions screen = Robolectric.buildActivity(ActivityChapterWiseMCQQuestions.class, chapter()).setup().get();
        McqPlayerTest.waitFor(() -> ShadowDialog.getLatestDialog() != null && !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog));
        assertFalse(db.isTestVailable("31", "14", "7"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aDoubtNeedsItsTypeAndDescription() throws Exception {
        ActivityQuetionDoute doubt = Robolectric.buildActivity(ActivityQuetionDoute.class, new Intent(context, ActivityQuetionDoute.class)
                .putExtra("user_mobile_no", "9000000001").putExtra("ihnumber", "9191919191").putExtra("quetion_no", 5)
                .putExtra("test_id", "FC1").putExtra("SOURCE", "test")).setup().get();
        doubt.findViewById(R.id.reportbutton).performClick();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        ((RadioButton) doubt.findViewById(R.id.radioButtonReportIncorrectAnswer)).setChecked(true);
        ((EditText) doubt.findViewById(R.id.edit_txt_description)).setText("Option B is also right");
        doubt.findViewById(R.id.reportbutton).performClick();
        // the report goes to the report server's https:// address, which keeps it
        McqPlayerTest.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
        AlertDialog answer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Question Report Submitted Successfully", org.robolectric.Shadows.shadowOf(answer).getMessage().toString());
        assertEquals("5", server.rows("UploadReportQuestion").get(0).get("questionid").getAsString());
    }
}
