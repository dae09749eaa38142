package ezee.abhinav.weltavio;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AddCourseTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void examsAndClassesMapBothWays() {
        assertEquals("14", AddCourse.getClassValue(context, "8810"));
        assertEquals("8811", AddCourse.getExamValue(context, "15"));
        assertEquals("8810", AddCourse.getExamId(context, "14", "135"));
        assertEquals("10th Standard", AddCourse.getExamName(context, "8810", "135"));
        assertEquals("961", AddCourse.getExamId(context, "188", "96"));
        assertEquals("17", AddCourse.getClassValue(context, "8813"));
        assertEquals("Teacher Course", AddCourse.getExamName(context, "8813", "1437"));
    }

    @Test
    public void unmappedExamIsItsOwnClassAndHasNoName() {
        assertEquals("5001", AddCourse.getClassValue(context, "5001"));
        assertEquals("5001", AddCourse.getExamId(context, "5001", "1430"));
        assertEquals("", AddCourse.getExamName(context, "8810", "96"));
    }

    @Test
    public void sysDateIsTheDayMonthYearTheMessagesCompare() throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
        assertEquals(AddCourse.getSysDate(), format.format(format.parse(AddCourse.getSysDate())));
    }

    @Test
    public void addingACourseStartsFromTheChoiceOfItsExamGroup() {
        AddCourse screen = Robolectric.buildActivity(AddCourse.class,
                new Intent(context, AddCourse.class).putExtra("IsAnyExamActive", "True")).setup().get();
        Intent next = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityExamGroup.class.getName(), next.getComponent().getClassName());
        assertEquals("True", next.getStringExtra("IsAnyExamActive"));
        assertEquals(true, screen.isFinishing());
    }
}
