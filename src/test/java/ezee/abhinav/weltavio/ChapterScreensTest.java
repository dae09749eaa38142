package ezee.abhinav.weltavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ts.testset.database.DBAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import ezee.abhinav.AllBeans.DownloadGiveChapterANDTopicNamesResult_;
import ezee.abhinav.General.SharePreferenceEzee;

/** Chapters chosen for a custom test (ChapterActivity) and for the chapter-wise tests (ChapterDetailsActivity). */
@RunWith(RobolectricTestRunner.class)
public class ChapterScreensTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private DBAdapter db;

    @Before
    public void setUp() {
        db = new DBAdapter(context);
        db.open();
        McqPlayerTest.register(db, "1");
    }

    static void tapRow(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recExamDetails);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void answer(String count) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText field = findEditText(dialog.getWindow().getDecorView());
        field.setText(count);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static EditText findEditText(android.view.View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void customTestChaptersTakeCountsUntilTheTotalIsReached() {
        List<DownloadGiveChapterANDTopicNamesResult_> chapters = new ArrayList<>();
        for (String id : new String[]{"31", "32"}) {
            DownloadGiveChapterANDTopicNamesResult_ chapter = new DownloadGiveChapterANDTopicNamesResult_();
            chapter.setSnoId("s" + id);
            chapter.setGroupofExamId("88");
            chapter.setClassId("14");
            chapter.setSubjectId("7");
            chapter.setChapterId(id);
            chapter.setChapterName("Algebra " + id);
            chapters.add(chapter);
        }
        db.insertupdateChapter(chapters);

        Intent intent = new Intent(context, ChapterActivity.class).putExtra("Ques", "5")
                .putExtra("activeExam", "8810").putExtra("classid", "14").putExtra("subjectid", "7");
        ChapterActivity activity = Robolectric.buildActivity(ChapterActivity.class, intent).setup().get();
        assertEquals(2, DefineCourseActivity.chapterId.size());

        tapRow(activity, 0);
        answer("3");
        assertFalse(activity.isFinishing());
        assertEquals("3", DefineCourseActivity.chapValue.get("31"));

        tapRow(activity, 1);
        answer("2");
        assertEquals("2", DefineCourseActivity.chapValue.get("32"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aChapterTappedOpensItsTestsWithTheExamContext() {
        com.weltavio.model.Chapter chapter = new com.weltavio.model.Chapter();
        chapter.setChapterId("41");
        chapter.setChapterNo("4");
        db.insertChapter(chapter);

        Intent intent = new Intent(context, ChapterDetailsActivity.class).putExtra("activeExam", "8810")
                .putExtra("classId", "14").putExtra("activeTestId", 3).putExtra("TYPE", "6")
                .putExtra("LoginNumber", "9191919191");
        ChapterDetailsActivity activity = Robolectric.buildActivity(ChapterDetailsActivity.class, intent).setup().get();
        tapRow(activity, 0);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AllTestListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("6", next.getStringExtra("TYPE"));
        assertEquals(3, next.getIntExtra("activeTestId", 0));
        assertEquals("41", new SharePreferenceEzee(context).getChapterId());
        assertEquals("Chapter 4", new SharePreferenceEzee(context).getChaptername());
    }
}
