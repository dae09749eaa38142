package ezee.abhinav.weltavio;

import static ezee.abhinav.weltavio.MobileLoginAndOtpTest.signIn;
import static ezee.abhinav.weltavio.MobileLoginAndOtpTest.waitFor;
import static ezee.abhinav.weltavio.ProfileEditScreenTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Base64;
import android.widget.EditText;
import android.widget.TextView;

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
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;

import stubserver.StandInServer;

/** From a new user's sign-in: the profile view shows the saved profile and downloads the certificate. */
@RunWith(RobolectricTestRunner.class)
public class ProfileViewScreenTest {

    private static final String MOBILE = "9876500051";
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0).useAsProxy();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** home -> Parent webinar -> bottom tab Profile. */
    private static ActivityProfileView profile(FragmentHome home) {
        while (shadowOf(home).getNextStartedActivity() != null) ;
        home.findViewById(R.id.card_parent_webinar).performClick();
        ActivityShowVideoNew webinar = Robolectric.buildActivity(ActivityShowVideoNew.class, shadowOf(home).getNextStartedActivity()).setup().get();
        while (shadowOf(webinar).getNextStartedActivity() != null) ;
        ((BottomNavigationView) webinar.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.tab_profile);
        return Robolectric.buildActivity(ActivityProfileView.class, shadowOf(webinar).getNextStartedActivity()).setup().get();
    }

    private static TextView shown(Activity screen, int id) {
        TextView view = screen.findViewById(id);
        assertTrue(view.isShown());
        return view;
    }

    @Test
    public void theProfileViewShowsTheSavedDetailsAndDownloadsTheCertificate() throws Exception {
        // Editing asks for the school's code first: the home finds the head's school on the server
        EventsScreensTest.schoolOnServer(server, "9000000001");
        ActivityProfileView profile = profile(signIn(server, MOBILE));
        shadowOf(profile).clickMenuItem(R.id.action_edit);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf(profile).peekNextStartedActivity() != null);
        FragmentHome home = Robolectric.buildActivity(FragmentHome.class, shadowOf(profile).getNextStartedActivity()).setup().get();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ask.findViewById(R.id.edit_txt_udise_code)).setText("27250100101");
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        DBAdapter db = new DBAdapter(home);
        waitFor(() -> "27250100101".equals(db.getRegistredUDICES()));

        // The profile is saved from the profile view's edit, its prefix, gender and marital status as they open
        ActivityProfileView view = profile(home);
        shadowOf(view).clickMenuItem(R.id.action_edit);
        Intent editing = shadowOf(view).getNextStartedActivity();
        ProfileEditActivity edit = Robolectric.buildActivity(ProfileEditActivity.class, editing).setup().get();
        assertEquals("Date of birth", ((TextView) edit.findViewById(R.id.txtv_dob)).getHint().toString());
        type(edit, R.id.edit_fname, "Asha");
        type(edit, R.id.edit_mname, "R");
        type(edit, R.id.edit_lname, "Patil");
        type(edit, R.id.edit_mobileAlternate, "9000000010");
        type(edit, R.id.edit_email, "asha@school.example");
        type(edit, R.id.edit_qualification, "M.Sc. B.Ed.");
        edit.onOptionsItemSelected(new RoboMenuItem(R.id.action_save));
        waitFor(edit::isFinishing);
        shadowOf(view).receiveResult(editing, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());

        assertTrue(shown(view, R.id.txtv_fullName).getText().toString().contains("Asha R Patil"));
        assertEquals(MOBILE, shown(view, R.id.txtv_primaryMob).getText().toString());
        assertEquals("9000000010", shown(view, R.id.txtv_mobileAlternate).getText().toString());
        assertEquals(view.getString(R.string.male), shown(view, R.id.txtv_gender).getText().toString());
        assertEquals("asha@school.example", shown(view, R.id.txtv_email).getText().toString());
        assertFalse(view.findViewById(R.id.cardView).isShown());

        // The certificate the server made for this user is downloaded: its card shows
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        JsonObject certificate = new JsonObject();
        certificate.addProperty("MobileNo", MOBILE);
        certificate.addProperty("Status", "1");
        certificate.addProperty("ProfilePicture", Base64.encodeToString(png.toByteArray(), Base64.DEFAULT));
        server.rows("DownloadProfilePicture").add(certificate);
        shown(view, R.id.txtv_download_certificate).performClick();
        waitFor(() -> view.findViewById(R.id.cardView).isShown());
        shown(view, R.id.txtv_view_c);
        assertTrue(view.findViewById(R.id.img_share).isShown());
        // Shared through the app's file provider
        view.findViewById(R.id.img_share).performClick();
        Uri shared = shadowOf(view).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("ezee.abhinav.weltavio.provider", shared.getAuthority());
    }
}
