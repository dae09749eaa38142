package ezee.abhinav.Webservices;

import android.app.Activity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.ParentBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import stubserver.StandInServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The CommonAsync upload and the Volley download of a parent against the stand-in server: the
 * upload stores the server id on the local row, the download by the child's number brings the row
 * back into the database.
 */
@RunWith(RobolectricTestRunner.class)
public class ParentDetailsSyncTest {

    private StandInServer server;
    private Activity activity;
    private DBAdapter db;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0).useAsProxy();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        db = new DBAdapter(activity);
        db.open();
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

    @Test
    public void uploadedParentComesBackByTheChildsNumber() throws Exception {
        ParentBean parent = new ParentBean();
        parent.setParent_mobNo("9800000001");
        parent.setParent_name("Asha");
        parent.setRelation("Mother");
        parent.setChild_mobNo("9700000001");
        parent.setIs_updated("0");
        db.insertParentDetails(parent, 0);
        ParentBean stored = db.uploadParentDetails().get(0);

        JsonObject row = new JsonObject();
        row.addProperty("Relation", stored.getRelation());
        row.addProperty("ParentMobNo", stored.getParent_mobNo());
        row.addProperty("ParentName", stored.getParent_name());
        row.addProperty("ChildMob", stored.getChild_mobNo());
        row.addProperty("IMEI", "" + stored.getImei());
        row.addProperty("CreatedBy", stored.getChild_mobNo());
        row.addProperty("AppVersion", "4.20");
        row.addProperty("Id", "" + stored.getId());
        JsonArray rows = new JsonArray();
        rows.add(row);

        AtomicReference<String> upload = new AtomicReference<>();
        new UploadParentDetails(activity, new UploadParentDetails.OnParentDetailsUpload() {
            @Override
            public void onParentDetailsUploaded() {
                upload.set("uploaded");
            }

            @Override
            public void onParentDetailsUploadFailed() {
                upload.set("failed");
            }
        }).uploadParentDetails(rows);
        await(() -> upload.get() != null);
        assertEquals("uploaded", upload.get());
        String serverId = db.getAllParentDetails().get(0).getServer_id();
        assertTrue(Integer.parseInt(serverId) > 0);
        assertTrue(db.uploadParentDetails().isEmpty());

        db.deleteOldParentDetails();
        AtomicReference<String> download = new AtomicReference<>();
        new DownloadParentDetails(activity, new DownloadParentDetails.OnParentDetailsDownload() {
            @Override
            public void downloadParentDetailsComplete() {
                download.set("complete");
            }

            @Override
            public void downloadParentDetailsFailed() {
                download.set("failed");
            }

            @Override
            public void downloadParentDetailsNoData() {
                download.set("nodata");
            }
        }).downloadParentDetails("9700000001");
        await(() -> download.get() != null);
        assertEquals("complete", download.get());
        ArrayList<ParentBean> parents = db.getAllParentDetails();
        assertEquals(1, parents.size());
        assertEquals(serverId, parents.get(0).getServer_id());
        assertEquals("9800000001", parents.get(0).getParent_mobNo());
    }

    @Test
    public void anotherChildsNumberFindsNoParent() throws Exception {
        AtomicReference<String> download = new AtomicReference<>();
        new DownloadParentDetails(activity, new DownloadParentDetails.OnParentDetailsDownload() {
            @Override
            public void downloadParentDetailsComplete() {
                download.set("complete");
            }

            @Override
            public void downloadParentDetailsFailed() {
                download.set("failed");
            }

            @Override
            public void downloadParentDetailsNoData() {
                download.set("nodata");
            }
        }).downloadParentDetails("9700000009");
        await(() -> download.get() != null);
        assertEquals("nodata", download.get());
        assertTrue(db.getAllParentDetails().isEmpty());
    }
}
