package ezee.abhinav.Services;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.BatchBean;
import ezee.abhinav.AllBeans.ChildTracking;
import ezee.abhinav.AllBeans.PurchsedBatch;
import ezee.app.model.RegisterUser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import stubserver.StandInServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Retrofit uploads of Services (tracking areas, batches, batch purchases) against the stand-in
 * server: the server id lands on the local row, and the downloads bring the rows back; a batch
 * purchase (a payment) is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesUploadSyncTest {

    private static final String PARENT = "9800000011";

    private StandInServer server;
    private Activity activity;
    private DBAdapter db;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0).useAsProxy();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        db = new DBAdapter(activity);
        db.open();
        RegisterUser user = new RegisterUser();
        user.setUserMobileNo(PARENT);
        db.insertRegistration(user);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1200 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(getMainLooper()).idle();
        assertTrue("no answer from the task", done.getAsBoolean());
    }

    private void addArea(String name) {
        ChildTracking area = new ChildTracking();
        area.setChild_name("Riya");
        area.setChild_mobile("9700000011");
        area.setParent_mobile(PARENT);
        area.setArea_name(name);
        area.setLatitute("18.52");
        area.setLongitute("73.85");
        area.setRadious("200");
        area.setImei("");
        area.setServerid("0");
        ArrayList<ChildTracking> list = new ArrayList<>();
        list.add(area);
        db.insertChildSafetyDetailsData(list, 0, "0", "0");
    }

    private String uploadTracking() throws InterruptedException {
        AtomicReference<String> result = new AtomicReference<>();
        new UploadTrackingReport(activity, new UploadTrackingReport.OnUploadTracking() {
            public void uploadTrackingCompleted() { result.set("completed"); }
            public void uploadTrackingFailed() { result.set("failed"); }
            public void uploadTrackingNoData() { result.set("nodata"); }
        }).execute();
        await(() -> result.get() != null);
        return result.get();
    }

    @Test
    public void trackingArea_uploadTakesServerId_thenDownloadBringsItBack() throws Exception {
        addArea("School");
        assertEquals("completed", uploadTracking());

        List<JsonObject> stored = server.rows("UploadTrackingChild");
        assertEquals(1, stored.size());
        ChildTracking local = db.getChildTracking(PARENT, 1).get(0);
        assertEquals(stored.get(0).get("ServerId").getAsString(), local.getServerid());
        assertEquals("1", local.getIs_update());
        // Nothing is left to upload.
        assertEquals("nodata", uploadTracking());

        // An edit (as the tracking screen saves it) replaces the server's row and keeps its id.
        local.setArea_name("School gate");
        ArrayList<ChildTracking> edited = new ArrayList<>();
        edited.add(local);
        db.insertChildSafetyDetailsData(edited, 1, local.getId(), "0");
        assertEquals("completed", uploadTracking());
        assertEquals(1, server.rows("UploadTrackingChild").size());
        assertEquals("School gate", server.rows("UploadTrackingChild").get(0).get("AreaName").getAsString());
        assertEquals(local.getServerid(), db.getChildTracking(PARENT, 1).get(0).getServerid());

        // A fresh install of the parent's phone downloads the area again.
        db.close();
        activity.deleteDatabase("test.db");
        db = new DBAdapter(activity);
        AtomicReference<String> download = new AtomicReference<>();
        new DownloadTracking(activity, new DownloadTracking.OnTrackingDownload() {
            public void OnDownloadSuccessfully() { download.set("success"); }
            public void OnDownloadFailed() { download.set("failed"); }
            public void OnDownloadNodata() { download.set("nodata"); }
        }).download(PARENT, "2");
        await(() -> download.get() != null);
        assertEquals("success", download.get());
        ChildTracking back = db.getChildTracking(PARENT, 1).get(0);
        assertEquals("School gate", back.getArea_name());
        assertEquals(local.getServerid(), back.getServerid());
    }

    @Test
    public void trackingArea_serverDown_takesFailedPathAndStaysUnsent() throws Exception {
        addArea("Park");
        server.stop();
        assertEquals("failed", uploadTracking());
        assertEquals("0", db.getChildTracking(PARENT, 1).get(0).getIs_update());
        server = StandInServer.start(0).useAsProxy();
    }

    @Test
    public void batch_uploadTakesServerId_downloadBringsItBack_purchaseIsRefused() throws Exception {
        BatchBean batch = new BatchBean();
        batch.setServer_id("0");
        batch.setStatus("0");
        batch.setActive("0");
        batch.setName("Morning");
        batch.setCourse_id("41");
        batch.setCreated_by(PARENT);
        ArrayList<BatchBean> batches = new ArrayList<>();
        batches.add(batch);
        db.saveBatchRate(batches);

        AtomicReference<String> result = new AtomicReference<>();
        new UploadBatches(activity, new UploadBatches.OnUploadCourseRate() {
            public void uploadBatchRateCompleted() { result.set("completed"); }
            public void uploadBatchRateFailed() { result.set("failed"); }
            public void uploadBatchRateNoData() { result.set("nodata"); }
        }).execute();
        await(() -> result.get() != null);
        assertEquals("completed", result.get());
        BatchBean sent = db.getBatchRAte("41").get(0);
        assertEquals(server.rows("UploadBatchRateNew").get(0).get("ServerId").getAsString(), sent.getServer_id());
        assertEquals("1", sent.getStatus());
        assertTrue(db.getUnBatchRate().isEmpty());

        PurchsedBatch purchase = new PurchsedBatch();
        purchase.setBatch_id(sent.getServer_id());
        purchase.setPurchased_id("7");
        purchase.setStatus("0");
        purchase.setServer_id("0");
        ArrayList<PurchsedBatch> purchases = new ArrayList<>();
        purchases.add(purchase);
        db.savePurchase_Batch(purchases);

        // No payment is confirmed here: the server refuses the purchase and it stays unsent.
        AtomicReference<String> bought = new AtomicReference<>();
        new UploadBatchPurchased(activity, new UploadBatchPurchased.OnUploadBatchPurchased() {
            public void uploadBatchPurchasedCompleted() { bought.set("completed"); }
            public void uploadBatchPurchasedFailed() { bought.set("failed"); }
            public void uploadBatchPurchasedNoData() { bought.set("nodata"); }
        }).execute();
        await(() -> bought.get() != null);
        assertEquals("failed", bought.get());
        assertEquals(1, db.getUnPurchased_Batch().size());

        // A fresh install downloads the course's batch again.
        db.close();
        activity.deleteDatabase("test.db");
        db = new DBAdapter(activity);
        AtomicReference<String> batchDownload = new AtomicReference<>();
        // The wait dialog is still up when the batches are stored.
        AtomicReference<Boolean> dialogUp = new AtomicReference<>();
        new DownloadBatches(activity, new DownloadBatches.OnDownloadBatchRate() {
            public void downloadBatchRateCompleted() { dialogUp.set(ShadowDialog.getLatestDialog().isShowing()); batchDownload.set("completed"); }
            public void downloadBatchRateFailed() { batchDownload.set("failed"); }
            public void downloadBatchRateNoData() { batchDownload.set("nodata"); }
        }, "41").execute();
        await(() -> batchDownload.get() != null);
        assertEquals("completed", batchDownload.get());
        assertEquals("Morning", db.getBatchRAte2(sent.getServer_id()).getName());
        assertTrue(dialogUp.get());
    }
}
