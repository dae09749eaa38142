package ezee.abhinav.weltavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import ezee.abhinav.dialogs.TabbedDialog;
import stubserver.StandInServer;

/** Help topics and video, new-coming announcements, the hint dialogs and the useful web sites. */
@RunWith(RobolectricTestRunner.class)
public class HelpScreensTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0).useAsProxy();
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
        list.layout(0, 0, 480, 1600);
    }

    @Test
    public void aHelpTopicOpensOnItsTitle_andAHelpVideoPlays() {
        ActivityWeltaVioHelp help = Robolectric.buildActivity(ActivityWeltaVioHelp.class).setup().get();
        RecyclerView topics = help.findViewById(R.id.recv_help);
        assertEquals(4, topics.getAdapter().getItemCount());
        layOut(topics);
        View first = topics.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.GONE, first.findViewById(R.id.layout_help).getVisibility());
        first.findViewById(R.id.txtv_title).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        layOut(topics);
        assertEquals(View.VISIBLE, topics.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout_help).getVisibility());

        Intent video = new Intent(RuntimeEnvironment.getApplication(), HelpVideoPlayActivity.class).putExtra("Video_url", "abc123");
        Robolectric.buildActivity(HelpVideoPlayActivity.class, video).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Video playing success", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newComingAnnouncementsAreListed_andAFailedDownloadIsTold() throws Exception {
        JsonObject row = new JsonObject();
        for (String key : new String[]{"Content", "CreatedBy", "CreatedDate", "District", "Email_Id", "MobileNo", "State", "Taluka", "URL"})
            row.addProperty(key, "");
        row.addProperty("Heading", "Science fair on Saturday");
        row.addProperty("Id", "3");
        server.rows("DownloadNewComingDetails").add(row);
        ActivityNewComing screen = Robolectric.buildActivity(ActivityNewComing.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recv_newComing);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getItemCount());

        server.stop();
        Robolectric.buildActivity(ActivityNewComing.class).setup();
        String failed = RuntimeEnvironment.getApplication().getString(R.string.download_failed);
        waitFor(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aTickedHintIsNotAskedAgain() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TabbedDialog.newInstance().show(host.getSupportFragmentManager(), "hint");
        shadowOf(Looper.getMainLooper()).idle();
        TabbedDialog dialog = (TabbedDialog) host.getSupportFragmentManager().findFragmentByTag("hint");
        View page = dialog.getView();
        ((CheckBox) page.findViewById(R.id.chk_dont_show)).setChecked(true);
        page.findViewById(R.id.btn_positive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.getDialog() != null && dialog.getDialog().isShowing());
        assertTrue(host.getSharedPreferences("hint_popup", Context.MODE_PRIVATE).getBoolean("4", false));
    }

    @Test
    public void aUsefulWebSiteOpensInTheBrowser_andASiteIsAddedToTheList() {
        ActivityGovrmentWebSites sites = Robolectric.buildActivity(ActivityGovrmentWebSites.class).setup().get();
        RecyclerView list = sites.findViewById(R.id.recycler);
        assertEquals(15, list.getAdapter().getItemCount());
        layOut(list);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent web = shadowOf(sites).getNextStartedActivity();
        assertEquals("Education department 3", web.getStringExtra("title"));
        WebViewActivity browser = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        assertEquals("https://example.org/education/3", shadowOf((WebView) browser.findViewById(R.id.webview)).getLastLoadedUrl());

        ActivitySiteManagment manage = Robolectric.buildActivity(ActivitySiteManagment.class).setup().get();
        ((EditText) manage.findViewById(R.id.edt_area_name)).setText("http://games.example");
        manage.findViewById(R.id.txtv_add).performClick();
        LinearLayout added = manage.findViewById(R.id.linearlayout);
        assertEquals(1, added.getChildCount());
        assertEquals("http://games.example", ((TextView) added.getChildAt(0).findViewById(R.id.txtv_app_name)).getText().toString());
    }

    @Test
    public void helpContentIsDownloadedAndATopicOpensItsPageAndVideo() throws Exception {
        JsonObject entry = new JsonObject();
        entry.addProperty("title", "Creating a group");
        entry.addProperty("help_key", "grp_chat");
        entry.addProperty("ID", "11");
        entry.addProperty("Video_url", "https://youtu.be/abc123");
        entry.addProperty("Parent_Id", "-1");
        entry.addProperty("IsActive", "1");
        entry.addProperty("Keyword", "grp_chat");
        server.rows("Downloadhelpkey").add(entry);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityContentHelp.class)
                .putExtra("content_id", "0").putExtra("keyword", "grp_chat");
        ActivityContentHelp help = Robolectric.buildActivity(ActivityContentHelp.class, intent).setup().get();
        RecyclerView topics = help.findViewById(R.id.recv_helpList);
        waitFor(() -> topics.getAdapter() != null && topics.getAdapter().getItemCount() == 1);
        layOut(topics);
        View row = topics.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Creating a group", ((TextView) row.findViewById(R.id.txtv_title)).getText().toString());

        row.findViewById(R.id.txtv_title).performClick();
        Intent page = shadowOf(help).getNextStartedActivity();
        assertEquals(ActivityContentHelp.class.getName(), page.getComponent().getClassName());
        assertEquals("11", page.getStringExtra("content_id"));
        row.findViewById(R.id.imgv_help_video).performClick();
        Intent video = shadowOf(help).getNextStartedActivity();
        assertEquals(HelpVideoPlayActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("Creating a group", video.getStringExtra("title"));

        // The topic's page shows its video's thumbnail; a finger on it plays the video.
        ActivityContentHelp topic = Robolectric.buildActivity(ActivityContentHelp.class, page).setup().get();
        MobileLoginAndOtpTest.tap(((ViewGroup) topic.findViewById(R.id.video_thumbnail)).getChildAt(1));
        Intent played = shadowOf(topic).getNextStartedActivity();
        assertEquals(HelpVideoPlayActivity.class.getName(), played.getComponent().getClassName());
        assertEquals("11", played.getStringExtra("server_id"));
    }
}
