package ezee.abhinav.General;

import com.ts.testset.database.DBAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import ezee.app.model.RegisterUser;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class weltaVioMethodTest {

    @Test
    public void streamCountsOnlyForEleventhAndTwelfth() {
        assertEquals(2, weltaVioMethod.getStreamId(15, 2));
        assertEquals(3, weltaVioMethod.getStreamId(16, "3"));
        assertEquals(0, weltaVioMethod.getStreamId(14, 2));
        assertEquals(0, weltaVioMethod.getStreamId(15, ""));
    }

    private static String day(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, offset);
        return new SimpleDateFormat("dd-MM-yyyy").format(calendar.getTime());
    }

    @Test
    public void userTypeIsThePlanOfAValidLicenceOfTheRegisteredClass() {
        DBAdapter db = new DBAdapter(RuntimeEnvironment.getApplication());
        db.open();
        RegisterUser user = new RegisterUser();
        user.setExamId("8810");
        db.insertRegistration(user);
        // No licence: a free user
        assertEquals(0, weltaVioMethod.getUserType(db));

        // An expired PRO PLUS licence does not count
        db.updateCoupanCodeStatus("1", "135", "8810", "", "", "3", "device", "14", day(-1));
        assertEquals(0, weltaVioMethod.getUserType(db));

        // Valid until today
        db.updateCoupanCodeStatus("1", "135", "8810", "", "", "3", "device", "14", day(0));
        assertEquals(3, weltaVioMethod.getUserType(db));

        // A licence of another class does not count for the registered one
        db.updateCoupanCodeStatus("1", "135", "8809", "", "", "2", "device", "13", day(30));
        assertEquals(3, weltaVioMethod.getUserType(db));
    }

    @Test
    public void addedCourseBecomesTheActiveOneOnce() {
        DBAdapter db = new DBAdapter(RuntimeEnvironment.getApplication());
        db.open();
        RegisterUser user = new RegisterUser();
        user.setUserMobileNo("9800000031");
        user.setHeadMobileNo("9999999999");
        db.insertRegistration(user);

        weltaVioMethod.addCourse(RuntimeEnvironment.getApplication(), "135", "8810", "10th Standard", "1", "10th Standard", 0);
        assertEquals(8810, db.getActiveTestExamID());
        android.database.Cursor active = db.getActiveTest();
        assertEquals("14", active.getString(active.getColumnIndex("class_id")));
        active.close();

        // A second course replaces it as the active one; adding the first again activates it without a second row
        weltaVioMethod.addCourse(RuntimeEnvironment.getApplication(), "135", "8811", "11th Standard", "1", "11th Standard", 2);
        assertEquals(8811, db.getActiveTestExamID());
        weltaVioMethod.addCourse(RuntimeEnvironment.getApplication(), "135", "8810", "10th Standard", "1", "10th Standard", 0);
        assertEquals(8810, db.getActiveTestExamID());
        android.database.Cursor all = db.getSelectedTestList();
        assertEquals(2, all.getCount());
        all.close();
    }
}
