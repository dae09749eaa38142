package ezee.abhinav.weltavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.os.Looper;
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
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.BooleanSupplier;

import ezee.abhinav.AllBeans.ProfileBean;
import ezee.app.model.RegisterUser;
import stubserver.StandInServer;

/** Editing the profile: a missing required name is refused; a full form is stored and uploaded. */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditScreenTest {

    private static final String MOBILE = "9000000009";
    private StandInServer server;
    private DBAdapter db;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0).useAsProxy();
        db = new DBAdapter(RuntimeEnvironment.getApplication());
        RegisterUser user = new RegisterUser();
        user.setUserMobileNo(MOBILE);
        user.setFirstName("Asha");
        user.setLastName("Patil");
        user.setRegisteras("1");
        db.insertRegistration(user);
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

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void profileNeedsAMiddleNameThenIsStoredAndUploaded() throws Exception {
        ProfileEditActivity screen = Robolectric.buildActivity(ProfileEditActivity.class).setup().get();
        assertEquals("Asha", ((EditText) screen.findViewById(R.id.edit_fname)).getText().toString());
        assertEquals(MOBILE, ((EditText) screen.findViewById(R.id.edit_mobilePrimary)).getText().toString());
        ((RadioButton) screen.findViewById(R.id.rdobtn_ms)).setChecked(true);
        ((RadioButton) screen.findViewById(R.id.rdobtn_female)).setChecked(true);
        ((RadioButton) screen.findViewById(R.id.rdobtn_unmarried)).setChecked(true);
        type(screen, R.id.edit_officeName, "City High School");
        type(screen, R.id.edit_qualification, "M.Sc. B.Ed.");
        type(screen, R.id.edit_school_udise, "27250100101");

        screen.onOptionsItemSelected(new RoboMenuItem(R.id.action_save));

        assertEquals(screen.getString(R.string.can_not_empty),
                ((EditText) screen.findViewById(R.id.edit_mname)).getError().toString());
        assertNull(db.getProfileDetailsFor(MOBILE));

        type(screen, R.id.edit_mname, "R");
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.action_save));
        waitFor(screen::isFinishing);

        ProfileBean stored = db.getProfileDetailsFor(MOBILE);
        assertEquals("R", stored.getMname());
        assertEquals("M.Sc. B.Ed.", stored.getQualification());
        assertEquals("City High School", stored.getSchool_name());
        assertEquals("27250100101", stored.getSchool_udise());
        List<JsonObject> uploaded = server.rows("UploadRegProfileNew1");
        assertEquals(1, uploaded.size());
        assertEquals(MOBILE, uploaded.get(0).get("CreatedBy").getAsString());
        assertEquals("Uploaded", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void aNewPhotoIsShownForConfirmationThenSetAsTheProfilePicture() {
        ProfileEditActivity screen = Robolectric.buildActivity(ProfileEditActivity.class).setup().get();
        Bitmap photo = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888);
        Intent result = new Intent().putExtra("data", photo);
        screen.onActivityResult(1020, Activity.RESULT_OK, result);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        ((ImageView) screen.findViewById(R.id.imgv_profilePic)).setImageBitmap(null);
        confirm.findViewById(R.id.btn_ok).performClick();
        assertEquals(photo, ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.imgv_profilePic)).getDrawable()).getBitmap());
    }
}
