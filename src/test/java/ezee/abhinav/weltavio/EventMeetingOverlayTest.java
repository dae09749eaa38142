package ezee.abhinav.weltavio;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.koushikdutta.ion.Ion;
import com.ts.testset.database.DBAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.Collections;
import java.util.List;

import ezee.abhinav.AllBeans.Calendar_Events;
import ezee.abhinav.Services.FloatingViewServiceForTaste;
import ezee.app.model.RegisterUser;
import stubserver.StandInServer;

import static ezee.abhinav.weltavio.EventsScreensTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Joining an event's meeting floats the event's options over it (who attended, the event's tests) and asks for feedback. */
@RunWith(RobolectricTestRunner.class)
public class EventMeetingOverlayTest {
    private StandInServer server;
    private FloatingViewServiceForTaste service;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0).useAsProxy();
        Ion.getDefault(RuntimeEnvironment.getApplication()).configure().proxy("127.0.0.1", server.port());
        DBAdapter db = new DBAdapter(RuntimeEnvironment.getApplication());
        db.open();
        RegisterUser user = new RegisterUser();
        user.setUserMobileNo("9100000001");
        user.setRegisteras("3");
        user.setExamId("8805");
        user.setExamGroup("135");
        user.setUDSEcode(EventsScreensTest.UDISE);
        db.insertRegistration(user);
        Calendar_Events event = new Calendar_Events();
        event.setServer_id("41");
        event.setTitle("Maths revision");
        event.setUdise_code(EventsScreensTest.UDISE);
        event.setEvent_type("1");
        event.setIs_approve("1");
        event.setTxt_teacher("9000000002");
        event.setHangout_meet_url("https://meet.example/abc-defg-hij");
        event.setStart_date("2026-01-01");
        event.setEnd_date("2026-12-31");
        db.insertCaledar_Events(Collections.singletonList(event), 1);

        // The student joins the meeting from the event list; with the overlay permission the service starts.
        ShadowSettings.setCanDrawOverlays(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityEventList.class).putExtra("udise_code", EventsScreensTest.UDISE);
        ActivityEventList events = Robolectric.buildActivity(ActivityEventList.class, intent).setup().get();
        ((RadioButton) events.findViewById(R.id.rdobtn_common)).setChecked(true);
        RecyclerView list = events.findViewById(R.id.recv_eventList);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        list.getChildAt(0).findViewById(R.id.container).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(FloatingViewServiceForTaste.class.getName(), started.getComponent().getClassName());
        service = Robolectric.buildService(FloatingViewServiceForTaste.class, started).create().startCommand(0, 1).get();
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = started.getComponent();
        shadowOf((ActivityManager) service.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        // The student is asked for feedback on the event.
        Intent feedback = shadowOf(events).getNextStartedActivity();
        assertEquals(ActivityFeedBackStudent.class.getName(), feedback.getComponent().getClassName());
        assertEquals("41", feedback.getStringExtra("event_id"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private List<View> windows() {
        return ((ShadowWindowManagerImpl) Shadow.extract(service.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    private View overlay() {
        return windows().get(windows().size() - 1);
    }

    @Test
    public void theOverlayListsWhoAttendedTheEvent() throws Exception {
        overlay().findViewById(R.id.cardhangout).performClick();
        RecyclerView attended = overlay().findViewById(R.id.recyclerview);
        waitFor(() -> attended.getAdapter() != null && attended.getAdapter().getItemCount() == 1);
        assertEquals("41", server.rows("UploadEventAttaindece").get(0).get("EventId").getAsString());
    }

    @Test
    public void theOverlayListsTheEventsTestsUntilCancelled() throws Exception {
        JsonObject test = new JsonObject();
        for (String[] kv : new String[][]{{"CourseID", "event_41"}, {"Exam_name", "Fractions quiz"}, {"ServerId", "501"}, {"TypeofTest", "0"},
                {"IndexNo", "1"}, {"Class_id", "5"}, {"Batch", "0"}, {"Students", "0"}, {"LoginId", "9000000002"}, {"OwnNumber", "9000000002"},
                {"GroupOfQuestion", "0"}, {"Exam_Duration", "30"}, {"MarkCorrA", "1"}, {"MarkPass", "5"}, {"NegativeMark", "0"},
                {"MarkforNegative", "0"}, {"Exam_date", "2026-12-15"}}) {
            test.addProperty(kv[0], kv[1]);
        }
        server.rows("DownloadVideoIdNew").add(test);
        overlay().findViewById(R.id.cardview_test).performClick();
        View tests = overlay();
        RecyclerView list = tests.findViewById(R.id.recycler_view_test_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        View cancel = tests.findViewById(R.id.cancel);
        assertEquals(View.VISIBLE, cancel.getVisibility());
        cancel.performClick();
        assertFalse(windows().contains(tests));
    }

    @Test
    public void anEventWithoutTestsSaysSo() throws Exception {
        overlay().findViewById(R.id.cardview_test).performClick();
        waitFor(() -> ShadowToast.showedToast("Test not available"));
        assertEquals(View.GONE, overlay().findViewById(R.id.cancel).getVisibility());
    }
}
