package ezee.abhinav.weltavio;

import static ezee.abhinav.weltavio.MobileLoginAndOtpTest.next;
import static ezee.abhinav.weltavio.MobileLoginAndOtpTest.tap;
import static ezee.abhinav.weltavio.MobileLoginAndOtpTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ts.testset.database.DBAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import ezee.abhinav.General.SharePreferenceEzee;
import stubserver.StandInServer;

/** A teacher writes MCQ questions (text and picture options) for a chapter and uploads them. */
@RunWith(RobolectricTestRunner.class)
public class AddQuestionTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private StandInServer server;
    private DBAdapter db;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0).useAsProxy();
        db = new DBAdapter(context);
        db.open();
    }

    /** A registered teacher whose chapter (31, Maths 7, class 14) is selected. */
    private void teacherWithAChapter() {
        McqPlayerTest.register(db, "1");
        new SharePreferenceEzee(context).saveChapterAndQustionId("31", "7", "14", "Maths", "Algebra");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private int storedQuestions() {
        Cursor c = context.openOrCreateDatabase("test.db", Context.MODE_PRIVATE, null)
                .rawQuery("select * from AddQuestion", null);
        int n = c.getCount();
        c.close();
        return n;
    }

    /** The form holds the question, options A and B (C, D and E removed), a hint, and A as the right answer. */
    private static void writeQuestion(AddQuestion add, String question) {
        for (int i = 0; i < 3; i++) {
            add.findViewById(R.id.optionAButton).performClick();       // options E, D and C go
        }
        type(add, R.id.questionEditText, question);
        type(add, R.id.optionAEditText, "4");
        type(add, R.id.hintEditText, "Count them");
        add.findViewById(R.id.correctOptionA).performClick();
    }

    /** The question is written and saved; the form closes once the server has it. */
    private static void saveQuestion(AddQuestion add, String question, String optionB) throws Exception {
        writeQuestion(add, question);
        type(add, R.id.optionBEditText, optionB);
        shadowOf(add).clickMenuItem(R.id.action_Save);
        waitFor(add::isFinishing);
        assertEquals("Question Added SuccessFully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTeachersSavedQuestionsListUnderTheCoursesChapter() throws Exception {
        String teacher = "9812377001";
        MobileLoginAndOtpTest.signIn(server, teacher);
        ActivityTeacherCourseFacilities course = new NewUserRegistrationTest().addOwnCourse(teacher);
        tap(course.findViewById(R.id.cardview_question));
        waitFor(() -> shadowOf(course).peekNextStartedActivity() != null);
        ActivityController<ActivityCreateQuestions> bank = Robolectric.buildActivity(ActivityCreateQuestions.class,
                shadowOf(course).getNextStartedActivity()).setup();
        // The course's bank is empty, so the form opens at once; the next question is added with +.
        saveQuestion(next(bank.get(), AddQuestion.class), "Which is two and two?", "5");
        bank.pause().stop().restart().resume();
        tap(bank.get().findViewById(R.id.fab_addquestion));
        bank.pause().stop();
        saveQuestion(next(bank.get(), AddQuestion.class), "Which is three and one?", "6");
        bank.restart().resume();

        RecyclerView list = bank.get().findViewById(R.id.recycler_questionlist);
        assertEquals(2, server.rows("UploadTestQuesParaNew").size());
        assertTrue(list.isShown());
        assertEquals(2, list.getAdapter().getItemCount());
        String first = ((TextView) VirtualSchoolMeetingsTest.row(list, 0).findViewById(R.id.txt_Quetion)).getText().toString();
        list.scrollToPosition(1);
        String second = ((TextView) VirtualSchoolMeetingsTest.row(list, 1).findViewById(R.id.txt_Quetion)).getText().toString();
        assertTrue(first, first.endsWith(" Which is two and two?"));
        assertTrue(second, second.endsWith(" Which is three and one?"));
    }

    @Test
    public void anEmptyQuestionIsRefused() {
        teacherWithAChapter();
        AddQuestion add = Robolectric.buildActivity(AddQuestion.class).setup().get();
        add.onOptionsItemSelected(new RoboMenuItem(R.id.action_Save));
        assertTrue(ShadowToast.showedToast("Please Select correct Option"));
        assertTrue(ShadowToast.showedToast("Please insert Question"));
        assertEquals(0, storedQuestions());
    }

    @Test
    public void aQuestionWithAPictureOptionIsStoredForItsChapterAndUploaded() throws Exception {
        teacherWithAChapter();
        AddQuestion add = Robolectric.buildActivity(AddQuestion.class).setup().get();
        writeQuestion(add, "Which is two and two?");
        assertFalse(add.findViewById(R.id.optionCEditText).isShown());
        assertTrue(add.findViewById(R.id.optionBEditText).isShown());

        // option B is a photograph
        add.findViewById(R.id.img_BoptionImage).performClick();
        McqPlayerTest.waitFor(() -> add.getSupportFragmentManager().findFragmentByTag("BOTTOM_SHEET") != null);
        Fragment sheet = add.getSupportFragmentManager().findFragmentByTag("BOTTOM_SHEET");
        sheet.getView().findViewById(R.id.imgv_camera).performClick();
        Intent camera = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xFF3366CC);
        shadowOf(add).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));

        add.onOptionsItemSelected(new RoboMenuItem(R.id.action_Save));
        McqPlayerTest.waitFor(add::isFinishing);
        assertEquals("Question Added SuccessFully", ShadowToast.getTextOfLatestToast());

        List<JsonObject> uploaded = server.rows("UploadTestQuesParaNew");
        assertEquals(1, uploaded.size());
        JsonObject q = uploaded.get(0);
        assertEquals("Which is two and two?", q.get("Question").getAsString());
        assertEquals("0", q.get("AType").getAsString());
        assertEquals("2", q.get("BType").getAsString());
        assertTrue(q.get("Answer2").getAsString().length() > 100);
        assertEquals("A", q.get("Correct_Answer").getAsString());
        assertEquals("31", q.get("chapter_id").getAsString());
        assertEquals("7", q.get("subject_id").getAsString());
        assertEquals(0, db.getUnSyncAllQuestion().size());
        assertEquals(1, storedQuestions());
    }
}
