package ezee.abhinav.weltavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.ts.testset.database.BaseColumn;
import com.ts.testset.database.DBAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.function.BooleanSupplier;

import ezee.abhinav.AllBeans.Fcm_beans;
import ezee.abhinav.Constant.OtherConstants;
import ezee.abhinav.FCMService.MyFirebaseMessagingService;
import ezee.abhinav.General.DateUtils;
import stubserver.StandInServer;

/** Notifications: the stored ones are listed and searched, one is sent; the day-special and good-thought reminders. */
@RunWith(RobolectricTestRunner.class)
public class NotificationScreensTest {

    private StandInServer server;
    private DBAdapter db;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0).useAsProxy();
        db = new DBAdapter(RuntimeEnvironment.getApplication());
        db.open();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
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

    private void receive(String title, String message, String blog) {
        Fcm_beans bean = new Fcm_beans();
        bean.setTitle(title);
        bean.setMessage(message);
        bean.setBlogLink(blog);
        bean.setDate("" + System.currentTimeMillis());
        db.insertFcmRecord(bean);
    }

    @Test
    public void receivedNotificationsAreListedSearchedAndOpenTheirLink() {
        ActivityNotification empty = Robolectric.buildActivity(ActivityNotification.class).setup().get();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.txtMessage).getVisibility());

        receive("Exam", "The exams start on Monday", "http://blog.example/exams");
        receive("Holiday", "School is closed on Friday", "");
        ActivityNotification screen = Robolectric.buildActivity(ActivityNotification.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());

        ((EditText) screen.findViewById(R.id.edit_search)).setText("closed");
        screen.findViewById(R.id.ttxt_search).performClick();
        assertEquals(1, list.getAdapter().getItemCount());

        ((EditText) screen.findViewById(R.id.edit_search)).setText("exams");
        screen.findViewById(R.id.ttxt_search).performClick();
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.load_layout).performClick();
        Intent web = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://blog.example/exams", web.getStringExtra("url"));
    }

    @Test
    public void aNotificationIsSentToTheNumberAndAnEmptyOneIsNot() throws Exception {
        JsonObject token = new JsonObject();
        token.addProperty("MobileNo", "9800000005");
        server.rows("UploadFcmRegDetails").add(token);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivitySendNotification.class)
                .putExtra("mobile_no", "9800000005");
        ActivitySendNotification screen = Robolectric.buildActivity(ActivitySendNotification.class, intent).setup().get();
        EditText message = screen.findViewById(R.id.txtv_msg);
        MobileLoginAndOtpTest.tap(VirtualSchoolMeetingsTest.word(screen.getWindow().getDecorView(), "Send"));
        assertNotNull(message.getError());
        assertTrue(server.rows("PushSent").isEmpty());

        message.setText("Bring the drawing book");
        MobileLoginAndOtpTest.tap(VirtualSchoolMeetingsTest.word(screen.getWindow().getDecorView(), "Send"));
        waitFor(() -> "Send Successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Bring the drawing book", server.rows("PushSent").get(0).get("Message").getAsString());
    }

    @Test
    public void theDaySpecialReminderShowsTodaysSpecialAndOpensTheList() throws Exception {
        JsonObject special = new JsonObject();
        for (String key : new String[]{"CategoryName", "CompanyId", "CreatedBy", "CreatedDate", "Description", "Language", "NoOfDays"})
            special.addProperty(key, "");
        special.addProperty("DaySpecial", "Teachers' Day");
        special.addProperty("Year", "1962");
        special.addProperty("date", new SimpleDateFormat("dd-MM-yyyy").format(new Date()));
        special.addProperty("id", "7");
        server.rows("DownloadDaySpecialNew").add(special);

        DaySpecial list = Robolectric.buildActivity(DaySpecial.class).setup().get();
        RecyclerView specials = list.findViewById(R.id.recycler_day_special);
        waitFor(() -> specials.getAdapter().getItemCount() == 1);

        Intent reminder = new Intent(RuntimeEnvironment.getApplication(), ActivityBackGroundPopups.class)
                .putExtra("extra_some_params", OtherConstants.DAYSPECIAL_REMINDER);
        ActivityBackGroundPopups popup = Robolectric.buildActivity(ActivityBackGroundPopups.class, reminder).setup().get();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("1962 - Teachers' Day", ((TextView) dialog.findViewById(R.id.text_pop_text)).getText().toString());
        dialog.findViewById(R.id.linear_layout_row_container).performClick();
        assertEquals(DaySpecial.class.getName(), shadowOf(popup).getNextStartedActivity().getComponent().getClassName());
        assertTrue(popup.isFinishing());
    }

    @Test
    public void todaysGoodThoughtsAreStepped_andTheServersReplaceThem() throws Exception {
        for (String thought : new String[]{"Work is worship", "Knowledge is power"}) {
            ContentValues cv = new ContentValues();
            cv.put(BaseColumn.GoodThoughts.GOODTHOUGHTS, thought);
            cv.put(BaseColumn.GoodThoughts.DATE, DateUtils.getSysCurrentDateYYYYmmdd());
            db.insertGoodThoughts(cv, 0, thought);
        }
        ActivityGoodThougths screen = Robolectric.buildActivity(ActivityGoodThougths.class).setup().get();
        TextView thought = screen.findViewById(R.id.txt_thougths);
        assertEquals("Work is worship", thought.getText().toString());
        screen.findViewById(R.id.button_next).performClick();
        assertEquals("Knowledge is power", thought.getText().toString());
        assertEquals(false, screen.findViewById(R.id.button_next).isEnabled());

        // The server's thoughts of the day come from its https:// address and replace the device's.
        for (String id : new String[]{"11", "12"}) {
            JsonObject row = new JsonObject();
            row.addProperty("id", id);
            row.addProperty("date", DateUtils.getSysCurrentDateYYYYmmdd());
            row.addProperty("GoodThoughts", "Thought " + id);
            server.rows("DownloadGoodThoughts").add(row);
        }
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.action_download));
        waitFor(() -> "Thougths Downloaded Successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Thought 12", thought.getText().toString());
    }

    @Test
    public void aLocationModeChangePostsTheNotification() {
        android.provider.Settings.Secure.putInt(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.LOCATION_MODE, android.provider.Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(android.location.LocationManager.MODE_CHANGED_ACTION)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        android.app.NotificationManager manager = (android.app.NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        assertEquals("weltaVio", shadowOf(manager).getNotification(1).extras.getString(android.app.Notification.EXTRA_TITLE));
    }

    @Test
    public void aDataPushWithoutTestDataShowsTheNotice() {
        android.os.Bundle push = new android.os.Bundle();
        push.putString("key_1", "Holiday");
        push.putString("body", "School is closed on Friday");
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(push));
        android.app.NotificationManager manager = (android.app.NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        android.app.Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Holiday", shown.extras.getString(android.app.Notification.EXTRA_TITLE));
        assertEquals(ActivityNotification.class.getName(),
                shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void theReminderAlarmOpensTheDaySpecialThenTheAttendanceThenTheTestPopup() {
        ContentValues cv = new ContentValues();
        cv.put("date", new SimpleDateFormat("dd-MM-yyyy").format(new Date()));
        cv.put("server_id", "7");
        db.insertDaySpecialDetails(cv, 0, "7");
        android.app.Application app = RuntimeEnvironment.getApplication();
        int[] expected = {OtherConstants.DAYSPECIAL_REMINDER, OtherConstants.ATTAINDENCE_REMINDER, OtherConstants.SOLVETEST_REMINDER};
        for (int reminder : expected) {
            new AlaramRecever().onReceive(app, new Intent(app, AlaramRecever.class));
            Intent popup = shadowOf(app).getNextStartedActivity();
            assertEquals(ActivityBackGroundPopups.class.getName(), popup.getComponent().getClassName());
            assertEquals(reminder, popup.getIntExtra("extra_some_params", 0));
        }
        // The group-formation step shows nothing and the cycle starts again.
        new AlaramRecever().onReceive(app, new Intent(app, AlaramRecever.class));
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }
}
