package ezee.abhinav.weltavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ts.testset.database.DBAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import ezee.abhinav.AllBeans.CustomGroupBeen;
import ezee.abhinav.AllBeans.GroupMembers;
import ezee.app.model.RegisterUser;
import stubserver.StandInServer;

/** A group made from the phone's contacts, picked with a finger, is stored and uploaded; its admin leaving hands the role on. */
@RunWith(RobolectricTestRunner.class)
public class GroupScreensTest {

    static final String ME = "9800000001";
    private StandInServer server;
    private DBAdapter db;

    /** The phone's contacts: two numbers. */
    public static class Contacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(projection);
            c.addRow(new Object[]{"Anu", "98000 00002", "+919800000002"});
            c.addRow(new Object[]{"Ravi", "9800000003", "+919800000003"});
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0).useAsProxy();
        db = new DBAdapter(RuntimeEnvironment.getApplication());
        db.open();
        RegisterUser user = new RegisterUser();
        user.setUserMobileNo(ME);
        db.insertRegistration(user);
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new Contacts());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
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

    private String createGroup(String name) throws Exception {
        ActivityController<ActivityNewGroup> controller = Robolectric.buildActivity(ActivityNewGroup.class).setup();
        ActivityNewGroup screen = controller.get();
        RecyclerView contacts = screen.findViewById(R.id.recycler_view_contacts);
        waitFor(() -> contacts.getAdapter() != null && contacts.getAdapter().getItemCount() == 2);
        // A finger on the contact's name picks it: its row shows chosen.
        MobileLoginAndOtpTest.tap(contacts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.contactname));
        View picked = contacts.findViewHolderForAdapterPosition(0).itemView;
        View row = picked.findViewById(R.id.linearLayout);
        assertEquals(screen.getColor(R.color.colorPrimaryLigther), ((ColorDrawable) row.getBackground()).getColor());
        Rect highlight = new Rect(), shownName = new Rect();
        assertTrue(row.getGlobalVisibleRect(highlight) && picked.findViewById(R.id.contactname).getGlobalVisibleRect(shownName));
        assertTrue(highlight.contains(shownName));
        assertNull(contacts.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.linearLayout).getBackground());
        View fab = screen.findViewById(R.id.fab_create_group);
        assertEquals(View.VISIBLE, fab.getVisibility());
        fab.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        EditText groupName = screen.findViewById(R.id.edt_txt_grpname);
        screen.findViewById(R.id.imageViewNext).performClick();
        assertNotNull(groupName.getError());
        assertEquals(0, db.getGroupCount());

        groupName.setText(name);
        screen.findViewById(R.id.imageViewNext).performClick();
        waitFor(() -> server.rows("UploadGroupMemberdata").size() == 2);
        return server.rows("UploadGroupdataNew").get(0).get("GroupName").getAsString();
    }

    @Test
    public void aGroupMadeFromContactsIsStoredAndUploadedWithItsMembers() throws Exception {
        assertEquals("Class 8 A", createGroup("Class 8 A"));
        assertEquals(1, db.getGroupCount());
        assertEquals(ME, server.rows("UploadGroupdataNew").get(0).get("Created_By").getAsString());
        assertEquals("9800000002", server.rows("UploadGroupMemberdata").get(0).get("MemberMobileNo").getAsString());
    }

    @Test
    public void contactsWithNoNormalizedNumberAreEachListed() throws Exception {
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new Contacts() {
            @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
                MatrixCursor c = new MatrixCursor(projection);
                c.addRow(new Object[]{"Anu", "9800000002", null});
                c.addRow(new Object[]{"Ravi", "9800000003", null});
                return c;
            }
        });
        RecyclerView contacts = Robolectric.buildActivity(ActivityNewGroup.class).setup().get().findViewById(R.id.recycler_view_contacts);
        waitFor(() -> contacts.getAdapter() != null && contacts.getAdapter().getItemCount() == 2);
    }

    @Test
    public void aGroupMadeForABatchIsUploadedAndListedAsTheBatchs() throws Exception {
        // Create group on a batch's group list opens the wizard with the batch's id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityNewGroup.class).putExtra("batch_id", "7");
        ActivityNewGroup screen = Robolectric.buildActivity(ActivityNewGroup.class, intent).setup().get();
        RecyclerView contacts = screen.findViewById(R.id.recycler_view_contacts);
        waitFor(() -> contacts.getAdapter() != null && contacts.getAdapter().getItemCount() == 2);
        MobileLoginAndOtpTest.tap(contacts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.contactname));
        screen.findViewById(R.id.fab_create_group).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) screen.findViewById(R.id.edt_txt_grpname)).setText("Batch 7");
        screen.findViewById(R.id.imageViewNext).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "Group Member added Successfully".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));

        assertEquals("bat_7", server.rows("UploadGroupdataNew").get(0).get("Course_Id").getAsString());
        assertEquals(1, db.getCourseGroupCourse("bat_7").size());
    }

    @Test
    public void theAdminLeavingHandsTheRoleToTheFirstMember() throws Exception {
        createGroup("Maths");
        String grpid = db.getAllGroup().get(0).getId();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityGroupActivity.class).putExtra("grpid", grpid);
        ActivityGroupActivity screen = Robolectric.buildActivity(ActivityGroupActivity.class, intent).setup().get();
        View exit = screen.findViewById(R.id.buttonexitgroup);
        assertEquals(View.VISIBLE, exit.getVisibility());
        exit.performClick();

        ArrayList<GroupMembers> active = db.getGroupMemberOfSpecifiedGroup(grpid);
        assertEquals(1, active.size());
        assertEquals("9800000002", active.get(0).getMembermob_no());
        assertEquals("1", active.get(0).getRole());
        // The change goes to the group server's https:// address: the server's two members take it.
        waitFor(() -> "Group Member updatted Successfully".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        assertEquals(2, server.rows("UploadGroupMemberdata").size());
        assertEquals("0", server.rows("UploadGroupMemberdata").get(1).get("Active").getAsString());
    }

    @Test
    public void anAdminListedFirstHandsTheRoleToTheOtherMember() throws Exception {
        db.insertGroup(new ArrayList<>(Collections.singletonList(new CustomGroupBeen())));
        String grpid = db.getAllGroup().get(0).getId();
        ArrayList<GroupMembers> members = new ArrayList<>();
        for (String mobile : new String[]{ME, "9800000002"}) {
            GroupMembers member = new GroupMembers();
            member.setGroupid(grpid);
            member.setMembermob_no(mobile);
            member.setMember_name(mobile);
            member.setRole(mobile.equals(ME) ? "1" : "0");
            member.setActive_status("1");
            members.add(member);
        }
        db.insertAllGroupMember(members);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityGroupActivity.class).putExtra("grpid", grpid);
        Robolectric.buildActivity(ActivityGroupActivity.class, intent).setup().get().findViewById(R.id.buttonexitgroup).performClick();

        ArrayList<GroupMembers> active = db.getGroupMemberOfSpecifiedGroup(grpid);
        assertEquals("9800000002", active.get(0).getMembermob_no());
        assertEquals("1", active.get(0).getRole());
        // The upload's answer arrives here, not in the next test's screens.
        waitFor(() -> "Group Member updatted Successfully".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
    }
}
