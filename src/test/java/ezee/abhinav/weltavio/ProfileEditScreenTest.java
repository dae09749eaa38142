package ezee.abhinav.weltavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Base64;
import android.widget.TextView;
import android.widget.ImageView;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomnavigation.BottomNavigationView;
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

import java.io.ByteArrayOutputStream;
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

    private static void type(Activity screen, int id, String text) {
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

    private static TextView shown(Activity screen, int id) {
        TextView view = screen.findViewById(id);
        assertTrue(view.isShown());
        return view;
    }

    @Test
    public void theProfileViewShowsTheSavedDetailsAndDownloadsTheCertificate() throws Exception {
        // The school's code is found from the home, then the profile is saved
        EventsScreensTest.schoolOnServer(server, "9000000001");
        Intent search = new Intent(RuntimeEnvironment.getApplication(), FragmentHome.class).putExtra("search_institute", true);
        Robolectric.buildActivity(FragmentHome.class, search).setup();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ask.findViewById(R.id.edit_txt_udise_code)).setText("27250100101");
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> "27250100101".equals(db.getRegistredUDICES()));
        assertEquals("27250100101", db.getRegistredUDICES());
        ProfileEditActivity edit = Robolectric.buildActivity(ProfileEditActivity.class).setup().get();
        ((RadioButton) edit.findViewById(R.id.rdobtn_ms)).setChecked(true);
        ((RadioButton) edit.findViewById(R.id.rdobtn_female)).setChecked(true);
        ((RadioButton) edit.findViewById(R.id.rdobtn_unmarried)).setChecked(true);
        type(edit, R.id.edit_mname, "R");
        type(edit, R.id.edit_mobileAlternate, "9000000010");
        type(edit, R.id.edit_email, "asha@school.example");
        type(edit, R.id.edit_qualification, "M.Sc. B.Ed.");
        edit.onOptionsItemSelected(new RoboMenuItem(R.id.action_save));
        waitFor(edit::isFinishing);

        // home -> Parent webinar -> Profile
        FragmentHome home = Robolectric.buildActivity(FragmentHome.class).setup().get();
        while (shadowOf(home).getNextStartedActivity() != null) ;
        home.findViewById(R.id.card_parent_webinar).performClick();
        ActivityShowVideoNew webinar = Robolectric.buildActivity(ActivityShowVideoNew.class, shadowOf(home).getNextStartedActivity()).setup().get();
        while (shadowOf(webinar).getNextStartedActivity() != null) ;
        ((BottomNavigationView) webinar.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.tab_profile);
        ActivityProfileView profile = Robolectric.buildActivity(ActivityProfileView.class, shadowOf(webinar).getNextStartedActivity()).setup().get();
        assertTrue(shown(profile, R.id.txtv_fullName).getText().toString().contains("Asha R Patil"));
        assertEquals(MOBILE, shown(profile, R.id.txtv_primaryMob).getText().toString());
        assertEquals("9000000010", shown(profile, R.id.txtv_mobileAlternate).getText().toString());
        assertEquals(profile.getString(R.string.female), shown(profile, R.id.txtv_gender).getText().toString());
        assertEquals("asha@school.example", shown(profile, R.id.txtv_email).getText().toString());
        assertFalse(profile.findViewById(R.id.cardView).isShown());

        // The certificate the server made for this user is downloaded: its card shows
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        JsonObject certificate = new JsonObject();
        certificate.addProperty("MobileNo", MOBILE);
        certificate.addProperty("Status", "1");
        certificate.addProperty("ProfilePicture", Base64.encodeToString(png.toByteArray(), Base64.DEFAULT));
        server.rows("DownloadProfilePicture").add(certificate);
        shown(profile, R.id.txtv_download_certificate).performClick();
        waitFor(() -> profile.findViewById(R.id.cardView).isShown());
        shown(profile, R.id.txtv_view_c);
        assertTrue(profile.findViewById(R.id.img_share).isShown());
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
