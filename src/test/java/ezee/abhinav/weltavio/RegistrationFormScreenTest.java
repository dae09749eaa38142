package ezee.abhinav.weltavio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.ts.testset.database.DBAdapter;
import com.ts.testset.testsetapp.state.district.CopySDTFile;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import ezee.app.model.RegisterUser;
import stubserver.StandInServer;

/** The registration form after the mobile login: an incomplete form is refused; a complete one is stored and shown. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationFormScreenTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0).useAsProxy();
        new CopySDTFile(RuntimeEnvironment.getApplication()).copyFile();
        // The mobile login has stored the registration the form completes
        RegisterUser login = new RegisterUser();
        login.setUserMobileNo("9000000011");
        new DBAdapter(RuntimeEnvironment.getApplication()).insertRegistration(login);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void incompleteFormIsRefusedAndCompleteOneIsStoredAndShown() throws Exception {
        NewRegistrationActivity form = Robolectric.buildActivity(NewRegistrationActivity.class).setup().get();
        // The server holds no registration for this install yet: the form stays empty
        waitFor(() -> "No Student details available".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("", ((EditText) form.findViewById(R.id.edit_firstname)).getText().toString());
        form.findViewById(R.id.nextbutton).performClick();
        waitFor(() -> "Please Enter Correct Information".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Please Enter Correct Information", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.edit_firstname)).setText("Asha");
        ((EditText) form.findViewById(R.id.edit_lastname)).setText("Patil");
        ((EditText) form.findViewById(R.id.edit_address)).setText("Main Road, Pune");
        Spinner district = form.findViewById(R.id.spinnerDistrict);
        district.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        Spinner taluka = form.findViewById(R.id.spinnerTaluka);
        taluka.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();

        form.findViewById(R.id.nextbutton).performClick();
        // The next screen of the app; a permission request is the platform's
        waitFor(() -> {
            while (shadowOf(form).peekNextStartedActivity() != null
                    && shadowOf(form).peekNextStartedActivity().getComponent() == null) {
                shadowOf(form).getNextStartedActivity();
            }
            return shadowOf(form).peekNextStartedActivity() != null;
        });

        RegisterUser stored = new DBAdapter(form).getRegistration();
        assertEquals("Asha", stored.getFirstName());
        assertEquals("9000000011", stored.getUserMobileNo());
        assertEquals("Main Road, Pune", stored.getAddress());
        Intent details = shadowOf(form).getNextStartedActivity();
        assertEquals(RegistrationDetails.class.getName(), details.getComponent().getClassName());
        RegistrationDetails shown = Robolectric.buildActivity(RegistrationDetails.class, details).setup().get();
        assertEquals("Asha Patil", ((TextView) shown.findViewById(R.id.txtv_name)).getText().toString());
        assertEquals(((Spinner) form.findViewById(R.id.spinnerDistrict)).getSelectedItem().toString(),
                ((TextView) shown.findViewById(R.id.txtv_distName)).getText().toString());
    }
}
