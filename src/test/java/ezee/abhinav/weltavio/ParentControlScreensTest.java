package ezee.abhinav.weltavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ts.testset.database.DBAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import ezee.abhinav.AllBeans.ChildTracking;
import ezee.abhinav.AllBeans.UsageStatBean;
import ezee.app.model.RegisterUser;
import stubserver.StandInServer;

/** Parent control: parents of this device, a child's tracking area with a picked point, app usage by date and a time limit. */
@RunWith(RobolectricTestRunner.class)
public class ParentControlScreensTest {

    static final String ME = "9800000001";
    static final String CHILD = "9700000011";
    private StandInServer server;
    private DBAdapter db;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0).useAsProxy();
        db = new DBAdapter(RuntimeEnvironment.getApplication());
        db.open();
        RegisterUser user = new RegisterUser();
        user.setUserMobileNo(ME);
        db.insertRegistration(user);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void aParentIsAddedStoredAndUploaded_anEmptyNumberIsRefused() throws Exception {
        ActivityChildSafety hub = Robolectric.buildActivity(ActivityChildSafety.class).setup().get();
        hub.findViewById(R.id.txtv_parent_control).performClick();
        Intent opened = shadowOf(hub).getNextStartedActivity();
        assertEquals(ActivityUsageParentControl.class.getName(), opened.getComponent().getClassName());
        ActivityUsageParentControl screen = Robolectric.buildActivity(ActivityUsageParentControl.class, opened).setup().get();
        screen.findViewById(R.id.fab_add).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        popup.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please Enter Parent Mobile Number", ShadowToast.getTextOfLatestToast());

        ((EditText) popup.findViewById(R.id.edt_parentMobile)).setText("9800000009");
        ((EditText) popup.findViewById(R.id.edt_parentName)).setText("Suresh");
        popup.findViewById(R.id.btn_submit).performClick();
        assertEquals(1, db.getAllParentDetails().size());
        waitFor(() -> !server.rows("UploadParentDetails").isEmpty());
        assertEquals("9800000009", server.rows("UploadParentDetails").get(0).get("ParentMobNo").getAsString());
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.recycler_parentList)).getAdapter().getItemCount());
        assertEquals(View.GONE, screen.findViewById(R.id.fab_add).getVisibility());
    }

    /** What a child's phone uploaded: the child's sign-up and this number as the child's parent. */
    private void childOnServer(String mobile, String firstName, String lastName) {
        JsonObject signUp = new JsonObject();
        signUp.addProperty("AppMobileNo", mobile);
        signUp.addProperty("firstName", firstName);
        signUp.addProperty("lastName", lastName);
        server.rows("Registration").add(signUp);
        JsonObject parent = new JsonObject();
        for (String key : new String[]{"Relation", "ParentName", "AppVersion", "IMEI"}) parent.addProperty(key, "");
        parent.addProperty("ParentMobNo", ME);
        parent.addProperty("ChildMob", mobile);
        parent.addProperty("CreatedBy", mobile);
        server.rows("UploadParentDetails").add(parent);
    }

    @Test
    public void theChildrenAreNamedAndATrackingAreaTakesThePointPickedOnTheGeofenceScreen() throws Exception {
        // One child registered with a name, the other by OTP alone and then saved a profile
        childOnServer(CHILD, "Riya", "Patil");
        childOnServer("9700000012", null, null);
        JsonObject profile = new JsonObject();
        profile.addProperty("CreatedBy", "9700000012");
        profile.addProperty("FirstName", "Arjun");
        profile.addProperty("LastName", "Patil");
        server.rows("UploadRegProfileNew1").add(profile);
        ActivityChildSafety hub = Robolectric.buildActivity(ActivityChildSafety.class).setup().get();
        RecyclerView children = hub.findViewById(R.id.recycler_childs);
        waitFor(() -> children.getAdapter().getItemCount() == 2);
        children.measure(0, 0);
        children.layout(0, 0, 480, 800);
        assertEquals("Riya Patil", ((TextView) children.getChildAt(0).findViewById(R.id.txtv_child_name)).getText().toString());
        assertEquals("Arjun Patil", ((TextView) children.getChildAt(1).findViewById(R.id.txtv_child_name)).getText().toString());

        ActivityChildTrackingArea screen = Robolectric.buildActivity(ActivityChildTrackingArea.class).setup().get();
        screen.findViewById(R.id.fab_add).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        Spinner names = popup.findViewById(R.id.spinner_child);
        assertEquals("Arjun Patil", names.getAdapter().getItem(1));
        popup.findViewById(R.id.img_location).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertTrue(pick.getBooleanExtra("pick_lat_long", false));

        ActivityGeoFence map = Robolectric.buildActivity(ActivityGeoFence.class, pick).setup().get();
        ((EditText) map.findViewById(R.id.edt_lat)).setText("18.52");
        ((EditText) map.findViewById(R.id.edt_lon)).setText("73.85");
        map.findViewById(R.id.btn_select).performClick();
        assertEquals(5, shadowOf(map).getResultCode());
        shadowOf(screen).receiveResult(pick, 5, shadowOf(map).getResultIntent());
        assertEquals("18.52", ((EditText) popup.findViewById(R.id.edt_lat)).getText().toString());

        ((EditText) popup.findViewById(R.id.edt_area_name)).setText("School");
        ((EditText) popup.findViewById(R.id.edt_rds)).setText("200");
        popup.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> !server.rows("UploadTrackingChild").isEmpty());
        ArrayList<ChildTracking> areas = db.getChildTracking(ME, 1);
        assertEquals("School", areas.get(0).getArea_name());
        assertEquals(CHILD, areas.get(0).getChild_mobile());

        Intent childAreas = new Intent(RuntimeEnvironment.getApplication(), ActivityGeoFence.class).putExtra("childNumber", CHILD);
        ActivityGeoFence shown = Robolectric.buildActivity(ActivityGeoFence.class, childAreas).setup().get();
        assertEquals("School : 18.52, 73.85 (200 m)", ((TextView) shown.findViewById(R.id.txtv_areas)).getText().toString().trim());
    }

    private void used(String date, String millis, String id) {
        UsageStatBean bean = new UsageStatBean();
        bean.setApp_name("Browser");
        bean.setApp_pkg_name("org.example.browser");
        bean.setDate(date);
        bean.setForeground_time_millisec(millis);
        bean.setServer_id(id);
        db.insertUsageStat(bean, 0);
    }

    @Test
    public void anAppsUsageIsShownForTheDatesAndATimeLimitIsSet() {
        used("01-12-2026", "600000", "1");
        used("02-12-2026", "1200000", "2");
        used("09-12-2026", "60000", "3");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityChildStatsDateWise.class)
                .putExtra("local_id", "1").putExtra("from_date", "01-12-2026").putExtra("to_date", "05-12-2026")
                .putExtra("child_id", CHILD);
        ActivityChildStatsDateWise stats = Robolectric.buildActivity(ActivityChildStatsDateWise.class, intent).setup().get();
        assertEquals("Browser", ((TextView) stats.findViewById(R.id.txtv_app_name)).getText().toString());
        assertEquals(2, ((RecyclerView) stats.findViewById(R.id.recycler_stats)).getAdapter().getItemCount());

        stats.findViewById(R.id.txtv_control).performClick();
        Intent control = shadowOf(stats).getNextStartedActivity();
        assertEquals(CHILD, control.getStringExtra("local_id"));
        ChildTimeControlActivity limit = Robolectric.buildActivity(ChildTimeControlActivity.class, control).setup().get();
        limit.findViewById(R.id.btn_submit).performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.can_not_empty), ShadowToast.getTextOfLatestToast());
        ((EditText) limit.findViewById(R.id.edt_hour)).setText("1");
        ((EditText) limit.findViewById(R.id.edt_min)).setText("30");
        limit.findViewById(R.id.btn_submit).performClick();
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        assertTrue(limit.isFinishing());
        assertEquals(90L * 60 * 1000, db.getAppTime("org.example.browser", CHILD));
    }
}
