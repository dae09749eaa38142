package ezee.abhinav.weltavio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static ezee.abhinav.weltavio.MobileLoginAndOtpTest.tap;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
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

/** A member opens the group from the group list and chats: an empty message is refused, typed ones are uploaded and listed with the other member's reply; the attach menu picks an image to send. */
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
    public void twoSentMessagesAndTheOtherMembersReplyShowInTheChat_anEmptyOneIsRefused() throws Exception {
        // On the server: a teacher's group with two members.
        server.rows("UploadGroupdataNew").add(TheoryPaperScreensTest.row("ServerId", "72", "GroupName", "Class 9 C", "Created_By", "9000000001"));
        for (String member : new String[]{"9812340061", "9812340062"}) {
            server.rows("UploadGroupMemberdata").add(TheoryPaperScreensTest.row("GroupID", "72", "MemberMobileNo", member,
                    "MemberName", "Member " + member, "Role", "2", "Active", "1", "Created_By", "9000000001", "ServerId", member));
        }
        MobileLoginAndOtpTest.newPhone();
        ActivityDiscussion chat = openGroup(server, "9812340061");
        EditText text = chat.findViewById(R.id.edittext_chatbox);
        tap(chat.findViewById(R.id.button_chatbox_send));
        assertNotNull(text.getError());
        assertTrue(server.rows("UploadGroupChat").isEmpty());

        RecyclerView messages = chat.findViewById(R.id.reyclerview_message_list);
        String[] typed = {"Homework is on page 12", "Bring the atlas tomorrow"};
        for (int i = 0; i < typed.length; i++) {
            text.setText(typed[i]);
            tap(chat.findViewById(R.id.button_chatbox_send));
            // Once uploaded the list is loaded again: the load row, then the messages.
            int rows = i + 2;
            waitFor(() -> messages.getAdapter() != null && messages.getAdapter().getItemCount() == rows);
        }
        assertEquals(2, server.rows("UploadGroupChat").size());
        assertEquals("Bring the atlas tomorrow", server.rows("UploadGroupChat").get(1).get("ModeratedText").getAsString());
        // The other member's reply, as that member's phone uploads it.
        JsonObject reply = server.rows("UploadGroupChat").get(1).deepCopy();
        reply.addProperty("User_MobNo", "9812340062");
        reply.addProperty("UserName", "Anu");
        reply.addProperty("ModeratedText", "Thank you, I will bring it");
        reply.addProperty("ServerId", "9000");
        server.rows("UploadGroupChat").add(reply);

        // The list's first row loads the new messages.
        tap(messages.findViewHolderForAdapterPosition(0).itemView);
        waitFor(() -> messages.getAdapter().getItemCount() == 4);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(messages.getHeight() > 200);
        String[] shown = {"Homework is on page 12", "Bring the atlas tomorrow", "Thank you, I will bring it"};
        for (int i = 0; i < 3; i++) {
            TextView body = messages.findViewHolderForAdapterPosition(i + 1).itemView.findViewById(R.id.text_message_body);
            assertEquals(shown[i], body.getText().toString());
            assertTrue(shown[i], body.isShown() && body.getGlobalVisibleRect(new Rect()));
        }
        TextView from = messages.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.text_message_name);
        assertEquals("Anu", from.getText().toString());
        assertTrue(from.isShown());
    }

    @Test
    public void aPickedImageIsShownToSend_andTheAttachButtonDiscardsIt() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.GET_ACCOUNTS);
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(new Account("teacher@example.org", "com.google"));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ActivityDiscussion.class).putExtra("groupid", "G1");
        ActivityDiscussion chat = Robolectric.buildActivity(ActivityDiscussion.class, open).setup().get();
        chat.getPreferences(Context.MODE_PRIVATE).edit().putString("accountName", "teacher@example.org").commit();
        View menuCard = chat.findViewById(R.id.cardMenus);
        assertEquals(View.GONE, menuCard.getVisibility());
        // The attach control opens the menu; one Back closes it and the chat stays.
        tap(chat.findViewById(R.id.button_chooseimg));
        assertEquals(View.VISIBLE, menuCard.getVisibility());
        chat.onBackPressed();
        assertEquals(View.GONE, menuCard.getVisibility());
        assertFalse(chat.isFinishing());
        tap(chat.findViewById(R.id.button_chooseimg));
        RecyclerView menu = chat.findViewById(R.id.rec_menus);
        tap(menu.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tvTitle));
        Intent gallery = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());

        Uri picture = Uri.parse("content://media/external/images/media/7");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(chat.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(chat).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picture));
        assertEquals(View.VISIBLE, chat.findViewById(R.id.button_choosed).getVisibility());

        tap(chat.findViewById(R.id.button_chooseimg));
        assertEquals(View.GONE, chat.findViewById(R.id.button_choosed).getVisibility());
        assertEquals(View.GONE, chat.findViewById(R.id.cardMenus).getVisibility());
    }

    /** A new member signs in and opens the group from the group list (the home's Group opens it for a paying user). */
    static ActivityDiscussion openGroup(StandInServer server, String mobile) throws Exception {
        MobileLoginAndOtpTest.signIn(server, mobile);
        ActivityCreateGroup list = Robolectric.buildActivity(ActivityCreateGroup.class).setup().get();
        RecyclerView groups = list.findViewById(R.id.recyclerview_groups);
        waitFor(() -> groups.getAdapter() != null && groups.getAdapter().getItemCount() == 1);
        tap(groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.textViewGroupName));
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
        tap(chat.findViewById(R.id.button_chooseimg));
        RecyclerView menu = chat.findViewById(R.id.rec_menus);
        tap(menu.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tvTitle));
        TheoryAnswersOnDriveTest.pickAccount(chat);
        Uri picture = Uri.parse("content://media/external/images/media/7");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(chat.getContentResolver()).registerInputStreamSupplier(picture, () -> new ByteArrayInputStream(png.toByteArray()));
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(picture));
        tap(chat.findViewById(R.id.button_chatbox_send));
        waitFor(() -> !server.rows("UploadGroupChat").isEmpty() && !ShadowDialog.getLatestDialog().isShowing());

        // The other member's chat, on that member's phone, shows the picture's message and downloads it from Drive.
        TheoryAnswersOnDriveTest.newDevice("second.member@gmail.com");
        ActivityDiscussion other = openGroup(server, "9800000012");
        RecyclerView messages = other.findViewById(R.id.reyclerview_message_list);
        waitFor(() -> messages.getAdapter() != null && messages.getAdapter().getItemCount() == 2);
        TextView document = messages.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.txt_documentname);
        assertEquals("7", document.getText().toString());
        tap(document);
        TheoryAnswersOnDriveTest.pickAccount(other);
        waitFor(() -> "Saved".equals(ShadowToast.getTextOfLatestToast()));
        assertArrayEquals(png.toByteArray(), Files.readAllBytes(new File(other.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "Images/7").toPath()));
    }
}
