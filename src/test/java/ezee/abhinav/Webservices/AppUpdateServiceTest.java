package ezee.abhinav.Webservices;

import android.app.Activity;
import android.app.AlertDialog;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.StandInServer;

import static android.os.Looper.getMainLooper;
import static ezee.abhinav.Webservices.ParentDetailsSyncTest.await;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The update check offers the store page only when the server's latest version differs from the
 * installed one.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateServiceTest {

    private StandInServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0).useAsProxy();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void published(String versionName) {
        JsonObject row = new JsonObject();
        row.addProperty("App_Keyword", "WELTAVIO");
        row.addProperty("App_versionName", versionName);
        row.addProperty("ServerId", "1");
        server.rows("UploadAppUpdate").add(row);
    }

    @Test
    public void onlyAnotherVersionIsOffered() throws Exception {
        published("1.0");
        new AppUpdateService(activity, activity).checkUpdate();
        for (int i = 0; i < 40; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        published("1.1");
        new AppUpdateService(activity, activity).checkUpdate();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
    }
}
