package ezee.abhinav.weltavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.ts.testset.testsetapp.state.district.CopySDTFile;
import com.weltavio.database.NewsDBAdapter;
import com.weltavio.model.SchoolDetailsTable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StandInServer;

/** The job profile: the sign-up form and the education details, driven from their screens. */
@RunWith(RobolectricTestRunner.class)
public class JobProfileScreensTest {

    private static final String MOBILE = "9000000007";
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0).useAsProxy();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Lets the background tasks started so far run out (they talk to the local stand-in only). */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void signUpPicksTheStateAndSendsNothingOffline() throws Exception {
        // The state list comes from the city database the registration screen copies in
        new CopySDTFile(RuntimeEnvironment.getApplication()).copyFile();
        SignUp screen = Robolectric.buildActivity(SignUp.class).setup().get();
        ((EditText) screen.findViewById(R.id.edit_firstname)).setText("Asha");
        ((EditText) screen.findViewById(R.id.edit_lastname)).setText("Patil");
        ((EditText) screen.findViewById(R.id.edit_Mobile)).setText(MOBILE);
        EditText state = screen.findViewById(R.id.edit_State);

        state.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView states = picker.findViewById(R.id.listView1);
        assertTrue(states.getCount() > 0);
        String picked = (String) states.getItemAtPosition(0);
        shadowOf(states).performItemClick(0);
        assertEquals(picked, state.getText().toString());

        // Offline the form is not sent, and nothing is said
        ConnectivityManager cm = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED));
        screen.findViewById(R.id.LoginButton).performClick();
        settle();

        assertTrue(server.rows("ALLAppsRegistration").isEmpty());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void schoolDetailsOpenFromEducationAndAreStoredAndUploaded() throws Exception {
        EducationDetails education = Robolectric.buildActivity(EducationDetails.class).setup().get();
        education.findViewById(R.id.schoolDetailsButton).performClick();
        Intent started = shadowOf(education).getNextStartedActivity();
        assertEquals(SchoolDetails.class.getName(), started.getComponent().getClassName());

        started.putExtra("userMobile", MOBILE);
        SchoolDetails screen = Robolectric.buildActivity(SchoolDetails.class, started).setup().get();
        settle();

        // Nothing stored yet: browsing tells so
        screen.findViewById(R.id.next).performClick();
        assertEquals("No More Record", ShadowToast.getTextOfLatestToast());

        ((Spinner) screen.findViewById(R.id.Qualificationspinner)).setSelection(2);
        ((EditText) screen.findViewById(R.id.edit_Specialization)).setText("Science");
        ((EditText) screen.findViewById(R.id.edit_SchoolName)).setText("City High School");
        ((EditText) screen.findViewById(R.id.edit_Board)).setText("State");
        ((EditText) screen.findViewById(R.id.edit_PassingYear)).setText("2012");
        ((EditText) screen.findViewById(R.id.edit_Percentage)).setText("81");
        screen.findViewById(R.id.save).performClick();
        waitFor(() -> "Successfully Uploaded".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("Successfully Uploaded", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((EditText) screen.findViewById(R.id.edit_SchoolName)).getText().toString());
        List<SchoolDetailsTable> stored = new NewsDBAdapter(screen).getSchoolDetails(MOBILE);
        assertEquals(1, stored.size());
        assertEquals("10th", stored.get(0).getQualification());
        assertEquals("City High School", stored.get(0).getSchoolname());
        List<JsonObject> held = server.rows("JobProfile");
        assertEquals(1, held.size());
        assertEquals(MOBILE, held.get(0).get("UserMobileNo").getAsString());
        assertEquals(held.get(0).get("ServerId").getAsString(), stored.get(0).getServerid());
    }

    @Test
    public void personalDetailsAreUploadedAndComeBackOnAFreshInstall() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), Personalinformation.class).putExtra("userMobile", MOBILE);
        Personalinformation screen = Robolectric.buildActivity(Personalinformation.class, open).setup().get();
        settle();
        type(screen, R.id.edit_firstname, "Asha");
        type(screen, R.id.edit_lastname, "Patil");
        type(screen, R.id.edit_Pin, "411001");
        type(screen, R.id.edit_Email, "asha@mail.example");
        screen.findViewById(R.id.profileDetailsButton).performClick();
        waitFor(() -> "Successfully Uploaded".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Successfully Uploaded", ShadowToast.getTextOfLatestToast());

        // A new install holds no profile: it is read back from the server
        RuntimeEnvironment.getApplication().deleteDatabase("newsdb.db");
        Personalinformation again = Robolectric.buildActivity(Personalinformation.class, open).setup().get();
        waitFor(() -> "Asha".equals(text(again, R.id.edit_firstname)));

        assertEquals("Asha", text(again, R.id.edit_firstname));
        assertEquals("411001", text(again, R.id.edit_Pin));
        assertEquals("asha@mail.example", text(again, R.id.edit_Email));
        assertEquals(MOBILE, text(again, R.id.edit_Mobile));
    }

    private static void type(Activity screen, int id, String value) {
        ((EditText) screen.findViewById(id)).setText(value);
    }

    private static String text(Activity screen, int id) {
        return ((EditText) screen.findViewById(id)).getText().toString();
    }
}
