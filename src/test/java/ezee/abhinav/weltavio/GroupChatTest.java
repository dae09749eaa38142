package ezee.abhinav.weltavio;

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
import android.os.Looper;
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

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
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
        waitFor(() -> messages.getAdapter() != null && messages.getAdapter().getItemCount() == 1);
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
}
