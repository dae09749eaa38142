package ezee.abhinav.weltavio;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.ts.testset.database.DBAdapter;
import com.ts.testset.database.ParentRoleReportDb.ParentRoleReportlDatabaseControl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import ezee.abhinav.ParentRoleReportBean.InstituteDetailsBean;
import ezee.app.model.RegisterUser;
import stubserver.StandInServer;

import static ezee.abhinav.weltavio.ReportDialogs.rows;
import static ezee.abhinav.weltavio.ReportDialogs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A head adds a trustee of the school: stored, uploaded and listed; the form refuses an empty field. */
@RunWith(RobolectricTestRunner.class)
public class AddTrusteeTest {

    private static final String HEAD = "9800000010";
    private static final String UDISE = "27010100101";
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0).useAsProxy();
        RegisterUser head = new RegisterUser();
        head.setUserMobileNo(HEAD);
        head.setFirstName("Sunita");
        head.setRegisteras("2");
        head.setUDSEcode(UDISE);
        new DBAdapter(RuntimeEnvironment.getApplication()).insertRegistration(head);
        InstituteDetailsBean school = new InstituteDetailsBean();
        school.setInstName("Green School");
        school.setUdise_code(UDISE);
        school.setSchool_state("Maharashtra");
        new ParentRoleReportlDatabaseControl(RuntimeEnvironment.getApplication()).insetInstituteDetails(school, "2");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void type(Dialog form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    /** Fab, the form filled for trustee Vijay Rao, Chairman, and Submit. */
    private static void addVijay(ActivityAddTrustee screen) {
        screen.findViewById(R.id.fab_add).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        type(form, R.id.edt_trusteeMobile, "9800000011");
        type(form, R.id.edt_FName, "Vijay");
        type(form, R.id.edt_LName, "Rao");
        type(form, R.id.edt_designation, "Chairman");
        form.findViewById(R.id.btn_submit).performClick();
    }

    @Test
    public void aTrusteeIsStoredUploadedAndListed() throws Exception {
        ActivityAddTrustee screen = Robolectric.buildActivity(ActivityAddTrustee.class).setup().get();
        addVijay(screen);

        String uploaded = screen.getString(R.string.upload_success);
        waitFor(() -> uploaded.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("9800000011", server.rows("UploadTrusteesDetails").get(0).get("TrusteesMobileNo").getAsString());
        assertEquals("Green School", server.rows("UploadTrusteesDetails").get(0).get("InstituteName").getAsString());
        RecyclerView list = screen.findViewById(R.id.recycler_trusteeList);
        assertEquals(1, rows(list));
    }

    @Test
    public void theFirstListedTrusteeOpensFilledForAnUpdate() throws Exception {
        ActivityAddTrustee screen = Robolectric.buildActivity(ActivityAddTrustee.class).setup().get();
        addVijay(screen);
        RecyclerView list = screen.findViewById(R.id.recycler_trusteeList);
        waitFor(() -> rows(list) == 1);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);

        list.getChildAt(0).findViewById(R.id.textViewOptions).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.item_update));
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("9800000011", ((EditText) update.findViewById(R.id.edt_trusteeMobile)).getText().toString());
        assertEquals("Chairman", ((EditText) update.findViewById(R.id.edt_designation)).getText().toString());
    }

    @Test
    public void theTrusteeWhoseIdIsPassedOpensFilledForAnUpdate() throws Exception {
        addVijay(Robolectric.buildActivity(ActivityAddTrustee.class).setup().get());
        String id = String.valueOf(new DBAdapter(RuntimeEnvironment.getApplication()).getAllTrusteeDetails(HEAD).get(0).getId());
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), ActivityAddTrustee.class).putExtra("is_edit", true).putExtra("id", id);
        Robolectric.buildActivity(ActivityAddTrustee.class, edit).setup();
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("9800000011", ((EditText) update.findViewById(R.id.edt_trusteeMobile)).getText().toString());
        assertEquals("Chairman", ((EditText) update.findViewById(R.id.edt_designation)).getText().toString());
    }

    @Test
    public void aTrusteeWithoutADesignationIsNotStored() {
        ActivityAddTrustee screen = Robolectric.buildActivity(ActivityAddTrustee.class).setup().get();
        screen.findViewById(R.id.fab_add).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        type(form, R.id.edt_trusteeMobile, "9800000011");
        type(form, R.id.edt_FName, "Vijay");
        type(form, R.id.edt_LName, "Rao");
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please Enter designation", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isShowing());
        assertEquals(0, new DBAdapter(RuntimeEnvironment.getApplication()).getAllTrusteeDetails(HEAD).size());
    }
}
