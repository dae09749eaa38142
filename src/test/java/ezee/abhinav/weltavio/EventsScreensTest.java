package ezee.abhinav.weltavio;

import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ts.testset.database.DBAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import ezee.abhinav.General.APIClient;

import ezee.app.model.RegisterUser;
import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Events and meetings, attendance, staff and institute administration, driven from their screens. */
@RunWith(RobolectricTestRunner.class)
public class EventsScreensTest {
    static final String ME = "9000000001";
    static final String UDISE = "27250100101";

    private StandInServer server;
    private DBAdapter db;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0).useAsProxy();
        db = new DBAdapter(RuntimeEnvironment.getApplication());
        db.open();
        RegisterUser user = new RegisterUser();
        user.setUserMobileNo(ME);
        user.setRegisteras("2");
        user.setExamId("8805");
        user.setExamGroup("135");
        user.setUDSEcode(UDISE);
        db.insertRegistration(user);
        // On Android, Retrofit answers on the main thread; on the JVM it would answer on OkHttp's.
        Field retrofit = APIClient.class.getDeclaredField("retrofit");
        retrofit.setAccessible(true);
        Handler main = new Handler(Looper.getMainLooper());
        retrofit.set(null, APIClient.getClient().newBuilder().callbackExecutor(main::post).build());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void anEventForAnotherTeacherIsValidatedStoredAndUploaded() throws Exception {
        ActivityAssignMeet meet = Robolectric.buildActivity(ActivityAssignMeet.class).setup().get();
        ((RadioButton) meet.findViewById(R.id.rdobtn_common)).setChecked(true);
        ((RadioButton) meet.findViewById(R.id.rdobtn_single)).setChecked(true);
        ((TextView) meet.findViewById(R.id.txt_event_stop)).setText("21-12-2026");
        meet.findViewById(R.id.btn_create).performClick();
        assertEquals(meet.getString(R.string.str_enter_lect_name), ((EditText) meet.findViewById(R.id.txt_lec_name)).getError());
        assertTrue(server.rows("UploadEventCalenderNew6").isEmpty());

        // An event for another teacher needs no Google account: it is stored and uploaded.
        ((EditText) meet.findViewById(R.id.txt_lec_name)).setText("Maths revision");
        ((TextView) meet.findViewById(R.id.txt_teacher)).setText("9000000002");
        meet.findViewById(R.id.btn_create).performClick();
        waitFor(meet::isFinishing);
        assertEquals("Created Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("Maths revision", server.rows("UploadEventCalenderNew6").get(0).get("Title").getAsString());
        assertEquals("9000000002", server.rows("UploadEventCalenderNew6").get(0).get("TeacherMob_No").getAsString());
        assertTrue(db.getUnCalenderEvent().isEmpty());
    }
}
