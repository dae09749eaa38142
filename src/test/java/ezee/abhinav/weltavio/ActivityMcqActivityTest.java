package ezee.abhinav.weltavio;

import android.content.Intent;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.ts.testset.database.DBAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import ezee.abhinav.AllBeans.McqBean;
import ezee.abhinav.AllBeans.TestDefinationBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Questions of a chapter picked from the bank are added to the test; none picked adds nothing. */
@RunWith(RobolectricTestRunner.class)
public class ActivityMcqActivityTest {

    @Test
    public void pickedQuestionsOfTheChapterAreAddedToTheTest() {
        DBAdapter db = new DBAdapter(RuntimeEnvironment.getApplication());
        ArrayList<McqBean> bank = new ArrayList<>();
        for (String id : new String[]{"501", "502"}) {
            McqBean bean = new McqBean();
            bean.setSno(id);
            bean.setClass_id("14");
            bean.setChap_id("7");
            bean.setQType("0");
            bean.setQuestionWithImage("");
            bean.setQusetion("Question " + id);
            bank.add(bean);
        }
        db.insertMcqOnly(bank);
        TestDefinationBean test = new TestDefinationBean();
        test.setTestId("T1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityMcqActivity.class)
                .putExtra("chapterid", "7").putExtra("chaptername", "Motion").putExtra("classid", "14")
                .putExtra("test_details", test);
        ActivityMcqActivity screen = Robolectric.buildActivity(ActivityMcqActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_mcq);
        assertEquals(2, list.getAdapter().getItemCount());

        ((Button) screen.findViewById(R.id.btn_add_questions)).performClick();
        assertEquals("Select questions", ShadowToast.getTextOfLatestToast());
        assertEquals(0, db.getQuestionsCountForTest("T1"));

        screen.onItemClick(1);
        ((Button) screen.findViewById(R.id.btn_add_questions)).performClick();
        assertEquals(1, db.getQuestionsCountForTest("T1"));
        assertTrue(screen.isFinishing());
    }
}
