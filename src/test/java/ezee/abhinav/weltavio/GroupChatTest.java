package ezee.abhinav.weltavio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import ezee.abhinav.AllBeans.CustomGroupBeen;
import ezee.abhinav.AllBeans.GroupMembers;
import ezee.app.model.RegisterUser;
import stubserver.StandInServer;

/** A member opens the group from the group list and chats: an empty message is refused, a typed one is stored, uploaded and listed; an image is picked to send. */
@RunWith(RobolectricTestRunner.class)
public class GroupChatTest {

    static final String ME = "9800000001";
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
        CustomGroupBeen group = new CustomGroupBeen();
        group.setGrpId("G1");
        group.setGrpName("Class 8 A");
        group.setCrettedBy(ME);
        group.setStatus("1");
        ArrayList<CustomGroupBeen> groups = new ArrayList<>();
        groups.add(group);
        db.insertGroup(groups);
        GroupMembers member = new GroupMembers();
        member.setGroupid("G1");
        member.setMembermob_no(ME);
        member.setRole("1");
        member.setActive_status("1");
        ArrayList<GroupMembers> members = new ArrayList<>();
        members.add(member);
        db.insertAllGroupMember(members);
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
    public void aTextMessageIsSentToTheGroup_anEmptyOneIsRefused() throws Exception {
        ActivityCreateGroup list = Robolectric.buildActivity(ActivityCreateGroup.class).setup().get();
        RecyclerView groups = list.findViewById(R.id.recyclerview_groups);
        groups.measure(0, 0);
        groups.layout(0, 0, 480, 800);
        groups.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals("G1", open.getStringExtra("groupid"));

        ActivityDiscussion chat = Robolectric.buildActivity(ActivityDiscussion.class, open).setup().get();
        assertEquals(View.VISIBLE, chat.findViewById(R.id.layoutchat).getVisibility());
        EditText text = chat.findViewById(R.id.edittext_chatbox);
        chat.findViewById(R.id.button_chatbox_send).performClick();
        assertNotNull(text.getError());
        assertEquals(0, db.getGrpAllASSMSgs("G1").size());

        text.setText("Homework is on page 12");
        chat.findViewById(R.id.button_chatbox_send).performClick();
        waitFor(() -> !server.rows("UploadGroupChat").isEmpty());
        assertEquals("Homework is on page 12", server.rows("UploadGroupChat").get(0).get("ModeratedText").getAsString());
        RecyclerView messages = chat.findViewById(R.id.reyclerview_message_list);
        // The load-more row, then the message (listed twice when the opening download's answer overtakes the upload's).
        waitFor(() -> messages.getAdapter() != null && messages.getAdapter().getItemCount() >= 2);
    }

    @Test
    public void aPickedImageIsShownToSend_andTheAttachButtonDiscardsIt() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.GET_ACCOUNTS);
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(new Account("teacher@example.org", "com.google"));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ActivityDiscussion.class).putExtra("groupid", "G1");
        ActivityDiscussion chat = Robolectric.buildActivity(ActivityDiscussion.class, open).setup().get();
        chat.getPreferences(Context.MODE_PRIVATE).edit().putString("accountName", "teacher@example.org").commit();
        chat.findViewById(R.id.button_chooseimg).performClick();
        assertEquals(View.VISIBLE, chat.findViewById(R.id.cardMenus).getVisibility());
        RecyclerView menu = chat.findViewById(R.id.rec_menus);
        menu.measure(0, 0);
        menu.layout(0, 0, 480, 200);
        menu.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent gallery = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());

        Uri picture = Uri.parse("content://media/external/images/media/7");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(chat.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(chat).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picture));
        assertEquals(View.VISIBLE, chat.findViewById(R.id.button_choosed).getVisibility());

        chat.findViewById(R.id.button_chooseimg).performClick();
        assertEquals(View.GONE, chat.findViewById(R.id.button_choosed).getVisibility());
        assertEquals(View.GONE, chat.findViewById(R.id.cardMenus).getVisibility());
    }

    /** A new member signs in and opens the group from the group list (the home's Group opens it for a paying user). */
    static ActivityDiscussion openGroup(StandInServer server, String mobile) throws Exception {
        MobileLoginAndOtpTest.signIn(server, mobile);
        ActivityCreateGroup list = Robolectric.buildActivity(ActivityCreateGroup.class).setup().get();
        RecyclerView groups = list.findViewById(R.id.recyclerview_groups);
        waitFor(() -> groups.getAdapter() != null && groups.getAdapter().getItemCount() == 1);
        groups.measure(0, 0);
        groups.layout(0, 0, 480, 800);
        groups.findViewHolderForAdapterPosition(0).itemView.performClick();
        return Robolectric.buildActivity(ActivityDiscussion.class, shadowOf(list).getNextStartedActivity()).setup().get();
    }

    @Test
    public void anImageAttachedInTheChatGoesThroughDriveToTheOtherMember() throws Exception {
        // On the server: a teacher's group with two members.
        server.rows("UploadGroupdataNew").add(TheoryPaperScreensTest.row("ServerId", "71", "GroupName", "Class 8 B", "Created_By", "9000000001"));
        for (String member : new String[]{"9800000011", "9800000012"}) {
            server.rows("UploadGroupMemberdata").add(TheoryPaperScreensTest.row("GroupID", "71", "MemberMobileNo", member,
                    "MemberName", "Member " + member, "Role", "2", "Active", "1", "Created_By", "9000000001", "ServerId", member));
        }
        TheoryAnswersOnDriveTest.newDevice("first.member@gmail.com");
        ActivityDiscussion chat = openGroup(server, "9800000011");
        chat.findViewById(R.id.button_chooseimg).performClick();
        RecyclerView menu = chat.findViewById(R.id.rec_menus);
        menu.measure(0, 0);
        menu.layout(0, 0, 480, 200);
        menu.findViewHolderForAdapterPosition(2).itemView.performClick();
        TheoryAnswersOnDriveTest.pickAccount(chat);
        Uri picture = Uri.parse("content://media/external/images/media/7");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(chat.getContentResolver()).registerInputStreamSupplier(picture, () -> new ByteArrayInputStream(png.toByteArray()));
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(picture));
        chat.findViewById(R.id.button_chatbox_send).performClick();
        waitFor(() -> !server.rows("UploadGroupChat").isEmpty() && !ShadowDialog.getLatestDialog().isShowing());

        // The other member's chat, on that member's phone, shows the picture's message and downloads it from Drive.
        TheoryAnswersOnDriveTest.newDevice("second.member@gmail.com");
        ActivityDiscussion other = openGroup(server, "9800000012");
        RecyclerView messages = other.findViewById(R.id.reyclerview_message_list);
        waitFor(() -> messages.getAdapter() != null && messages.getAdapter().getItemCount() == 2);
        messages.measure(0, 0);
        messages.layout(0, 0, 480, 800);
        assertEquals("7", ((TextView) messages.getChildAt(1).findViewById(R.id.txt_documentname)).getText().toString());
        messages.getChildAt(1).findViewById(R.id.documentview).performClick();
        TheoryAnswersOnDriveTest.pickAccount(other);
        waitFor(() -> "Saved".equals(ShadowToast.getTextOfLatestToast()));
        assertArrayEquals(png.toByteArray(), Files.readAllBytes(new File(other.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "Images/7").toPath()));
    }
}
