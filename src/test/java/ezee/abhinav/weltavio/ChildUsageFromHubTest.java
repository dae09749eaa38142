package ezee.abhinav.weltavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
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
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import ezee.abhinav.AllBeans.UsageStatBean;
import ezee.abhinav.General.DateUtils;
import ezee.abhinav.Webservices.DownloadUsageStat;
import ezee.app.model.RegisterUser;
import stubserver.StandInServer;

/** The child-safety hub lists the parent's children; a tapped child's app usage of today is listed and an app opens its usage by date. */
@RunWith(RobolectricTestRunner.class)
public class ChildUsageFromHubTest {

    static final String ME = "9800000001";
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0).useAsProxy();
        DBAdapter db = new DBAdapter(RuntimeEnvironment.getApplication());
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

    private static void layOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
    }

    @Test
    public void aChildsAppUsageIsListedAndOpensByDate() throws Exception {
        JsonObject child = new JsonObject();
        for (String key : new String[]{"Relation", "ParentName", "AppVersion", "CreatedBy", "CreatedDate"})
            child.addProperty(key, "");
        child.addProperty("ServerId", "4");
        child.addProperty("ParentMobNo", ME);
        child.addProperty("ChildMob", "9700000011");
        child.addProperty("IMEI", "imei-riya");
        server.rows("UploadParentDetails").add(child);
        JsonObject signUp = new JsonObject();
        signUp.addProperty("AppMobileNo", "9700000011");
        signUp.addProperty("firstName", "Riya");
        server.rows("Registration").add(signUp);
        JsonObject usage = new JsonObject();
        for (String key : new String[]{"CreatedBy", "CreatedDate"})
            usage.addProperty(key, "");
        usage.addProperty("ServerId", "9");
        usage.addProperty("IMEI", "imei-riya");
        usage.addProperty("AppName", "Browser");
        usage.addProperty("AppPackageName", "org.example.browser");
        usage.addProperty("Date", DateUtils.getSysCurrentDateddmmYYYY());
        usage.addProperty("ForegroundTimeMillisec", "3725000");
        server.rows("UploadUsageStatisticseDetails").add(usage);

        ActivityChildSafety hub = Robolectric.buildActivity(ActivityChildSafety.class).setup().get();
        RecyclerView childs = hub.findViewById(R.id.recycler_childs);
        waitFor(() -> childs.getAdapter().getItemCount() == 1);
        layOut(childs);
        assertEquals("Riya", ((TextView) childs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtv_child_name)).getText().toString());
        childs.findViewHolderForAdapterPosition(0).itemView.performClick();

        RecyclerView apps = hub.findViewById(R.id.recycler_usage);
        waitFor(() -> apps.getAdapter() != null && apps.getAdapter().getItemCount() == 1);
        layOut(apps);
        assertEquals("1h,02m,05s", ((TextView) apps.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtv_time)).getText().toString());
        apps.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent byDate = shadowOf(hub).getNextStartedActivity();
        assertEquals("9700000011", byDate.getStringExtra("child_id"));
        ActivityChildStatsDateWise stats = Robolectric.buildActivity(ActivityChildStatsDateWise.class, byDate).setup().get();
        assertEquals("Browser", ((TextView) stats.findViewById(R.id.txtv_app_name)).getText().toString());
        assertEquals(1, ((RecyclerView) stats.findViewById(R.id.recycler_stats)).getAdapter().getItemCount());
    }

    @Test
    public void aFailedDownloadOfTheChildrenIsTold() throws Exception {
        server.stop();
        Robolectric.buildActivity(ActivityChildSafety.class).setup();
        String failed = RuntimeEnvironment.getApplication().getString(R.string.download_failed);
        waitFor(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aDownloadedUsageRowKeepsTheServersNumberAndAppVersion() throws Exception {
        String today = DateUtils.getSysCurrentDateddmmYYYY();
        JsonObject usage = new JsonObject();
        for (String key : new String[]{"CreatedBy", "CreatedDate", "AppName", "AppPackageName", "ForegroundTimeMillisec"})
            usage.addProperty(key, "");
        usage.addProperty("ServerId", "9");
        usage.addProperty("IMEI", "imei-riya");
        usage.addProperty("Date", today);
        usage.addProperty("MobileNo", "9700000011");
        usage.addProperty("AppVersion", "4.20");
        server.rows("UploadUsageStatisticseDetails").add(usage);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicBoolean complete = new AtomicBoolean();
        new DownloadUsageStat(activity, new DownloadUsageStat.OnUsageStatDownload() {
            @Override
            public void downloadUsageStatDetailsFailed() {}
            @Override
            public void downloadUsageStatDetailsNoData() {}
            @Override
            public void downloadUsageStatDetailsComplete() { complete.set(true); }
        }).downloadUsageStatDetails("imei-riya", today, today);
        waitFor(complete::get);
        UsageStatBean stored = new DBAdapter(activity).getUsageStat("imei-riya", today).get(0);
        assertEquals("9700000011", stored.getParentMobile_no());
        assertEquals("4.20", stored.getApp_version());
    }
}
