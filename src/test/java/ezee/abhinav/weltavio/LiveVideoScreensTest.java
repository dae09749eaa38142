package ezee.abhinav.weltavio;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ts.testset.database.DBAdapter;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import ezee.abhinav.General.SharePreferenceEzee;
import stubserver.StandInServer;

import static ezee.abhinav.weltavio.MobileLoginAndOtpTest.tap;
import static ezee.abhinav.weltavio.MobileLoginAndOtpTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Live streams (YouTube live): a teacher adds one and it is listed, a chapter's videos are listed; the refusals the screens check. */
@RunWith(RobolectricTestRunner.class)
public class LiveVideoScreensTest {

    private StandInServer server;
    private DBAdapter db;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0).useAsProxy();
        db = new DBAdapter(RuntimeEnvironment.getApplication());
        db.open();
        McqPlayerTest.register(db, "2");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Types a stream's address, picks its release date and time, category and type, and saves it. */
    static ActivityinsertLiveVideo addStream(ActivityinsertLiveVideo add, String url) {
        ((EditText) add.findViewById(R.id.editTextVideoTitle)).setText("Fractions live");
        ((EditText) add.findViewById(R.id.editTextVideoUrl)).setText(url);
        add.findViewById(R.id.textviewRelease_Date).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.onClick(date, DialogInterface.BUTTON_POSITIVE);
        add.findViewById(R.id.textviewRelease_Time).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.onClick(time, DialogInterface.BUTTON_POSITIVE);
        ((Spinner) add.findViewById(R.id.spinnerVideo_category)).setSelection(1);
        ((Spinner) add.findViewById(R.id.spinnerVideo_type)).setSelection(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        shadowOf(add).clickMenuItem(R.id.action_settings);
        return add;
    }

    /** Opens the home's live-stream list and downloads the general streams. */
    private ActivityLiveVideoStreaming openList() {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), ActivityLiveVideoStreaming.class).putExtra("from", "general");
        ActivityLiveVideoStreaming list = Robolectric.buildActivity(ActivityLiveVideoStreaming.class, in).setup().get();
        AlertDialog type = ShadowAlertDialog.getLatestAlertDialog();
        ListView types = (ListView) shadowOf(type).getView();
        types.performItemClick(null, 3, 3);
        type.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return list;
    }

    @Test
    public void aTeacherOfAnInstituteAddsALiveStreamAndItIsListed() throws Exception {
        JsonObject school = new JsonObject();
        school.addProperty("MobileNo", "9000000001");
        server.rows("UploadSchoolDataNew").add(school);

        ActivityinsertLiveVideo empty = Robolectric.buildActivity(ActivityinsertLiveVideo.class).setup().get();
        shadowOf(empty).clickMenuItem(R.id.action_settings);
        assertEquals("Please Enter Video Url", ShadowToast.getTextOfLatestToast());

        addStream(Robolectric.buildActivity(ActivityinsertLiveVideo.class).setup().get(), "live123");
        waitFor(() -> "Video Added Successfully".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        assertEquals("live123", server.rows("UploadVideoStriming").get(0).get("VideoURL").getAsString());

        ActivityLiveVideoStreaming list = openList();
        RecyclerView streams = list.findViewById(R.id.recycler_view);
        waitFor(() -> streams.getAdapter().getItemCount() == 1);
        assertEquals("Fractions live", db.getAllDownloadedYoutubeLinks("general", "0", "", "").get(0).getHeading());
        list.findViewById(R.id.fab_addyoutubevideo).performClick();
        assertEquals(ActivityinsertLiveVideo.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        // A tapped stream opens its page, where it is commented on
        android.provider.Settings.Global.putInt(list.getContentResolver(), android.provider.Settings.Global.AUTO_TIME, 1);
        streams.measure(0, 0);
        streams.layout(0, 0, 480, 800);
        streams.getChildAt(0).performClick();
        Intent page = shadowOf(list).getNextStartedActivity();
        assertEquals(ActivityWithComment.class.getName(), page.getComponent().getClassName());
        ActivityWithComment comment = Robolectric.buildActivity(ActivityWithComment.class, page).setup().get();
        assertEquals("Fractions live", comment.getTitle().toString());
    }

    /** A subject video for the Scholarship group: the exam list offers the Scholarship exams. */
    @Test
    public void theScholarshipGroupListsItsExams() throws Exception {
        ActivityinsertLiveVideo add = Robolectric.buildActivity(ActivityinsertLiveVideo.class).setup().get();
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE));
        ((Spinner) add.findViewById(R.id.spinnerVideo_category)).setSelection(3);
        ((Spinner) add.findViewById(R.id.spinnerGroupId)).setSelection(4);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("Scholarship 960", ((Spinner) add.findViewById(R.id.spinnerExamId)).getItemAtPosition(1));
    }

    /** A user without a course cancels the "No Course Added" popup and picks a school class: its subjects are listed. */
    @Test
    public void aUserWithoutACourseGetsTheSubjectsOfTheClassPicked() throws Exception {
        ActivityinsertLiveVideo add = Robolectric.buildActivity(ActivityinsertLiveVideo.class).setup().get();
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE));
        int[][] choices = {{R.id.spinnerVideo_category, 3}, {R.id.spinnerGroupId, 1}, {R.id.spinnerExamId, 10}};
        for (int[] choice : choices) {
            ((Spinner) add.findViewById(choice[0])).setSelection(choice[1]);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        Spinner subjects = add.findViewById(R.id.spinnerVideo_Subject);
        waitFor(() -> subjects.getCount() > 1);
    }

    @Test
    public void aStreamFromOutsideAnInstituteIsRefusedAndNoStreamsAreSaid() throws Exception {
        addStream(Robolectric.buildActivity(ActivityinsertLiveVideo.class).setup().get(), "live456");
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "Unauthorized Access".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));
        assertEquals(0, server.rows("UploadVideoStriming").size());

        openList();
        waitFor(() -> "Video not available".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));
    }

    @Test
    public void theVideosOfAChosenSubjectAndChapterAreDownloadedAndListed() throws Exception {
        JsonObject video = new JsonObject();
        for (String key : new String[]{"Authorname", "ChanelName", "Language", "ReleaseTime", "ReleaseDate", "VideoURL",
                "CreatedBy", "Class", "Exam_ID", "Exam_GroupID", "State", "District", "Taluka", "category", "Videotype",
                "VideoDescription", "VideoDuration", "TestAvailable", "ChannelId"}) {
            video.addProperty(key, "");
        }
        video.addProperty("ID", "41");
        video.addProperty("VideoTitle", "Fractions, part 2");
        video.addProperty("Subject", "5");
        video.addProperty("ChapterId", "9");
        server.rows("UploadVideoStriming").add(video);
        // As the chapter list keeps the chapter chosen before it opens the chapter's videos.
        new SharePreferenceEzee(RuntimeEnvironment.getApplication()).saveChapterAndQustionId("9", "5", "10", "Maths", "Fractions");

        Intent in = new Intent(RuntimeEnvironment.getApplication(), ActivityLiveVideoStreaming.class).putExtra("from", "class_oldvideo");
        ActivityLiveVideoStreaming list = Robolectric.buildActivity(ActivityLiveVideoStreaming.class, in).setup().get();
        assertEquals("Videos of Fractions", list.getTitle().toString());
        RecyclerView videos = list.findViewById(R.id.recycler_view);
        waitFor(() -> videos.getAdapter().getItemCount() == 1);
        assertEquals("Fractions, part 2", db.getVideodetails("41").getHeading());
    }

    /** A Wi-Fi-only tablet has no mobile network: a chapter's videos are downloaded over Wi-Fi. */
    @Test
    public void aTabletWithoutAMobileNetworkDownloadsOverWifi() throws Exception {
        ShadowConnectivityManager net = shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE));
        net.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        net.setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        JsonObject video = HomeVideosAndWhiteboardTest.teachersVideo(server, "41", "Fractions, part 2", "1");
        video.addProperty("Subject", "5");
        video.addProperty("ChapterId", "9");
        new SharePreferenceEzee(RuntimeEnvironment.getApplication()).saveChapterAndQustionId("9", "5", "10", "Maths", "Fractions");
        Intent in = new Intent(RuntimeEnvironment.getApplication(), ActivityLiveVideoStreaming.class).putExtra("from", "class_oldvideo");
        RecyclerView videos = Robolectric.buildActivity(ActivityLiveVideoStreaming.class, in).setup().get().findViewById(R.id.recycler_view);
        waitFor(() -> videos.getAdapter().getItemCount() == 1);
    }

    /** The home's live streams hold another teacher's streams in Marathi and in Hindi: the filter's Ok on Hindi lists the Hindi one alone. */
    @Test
    public void theFilterOnALanguageListsOnlyThatLanguagesStreams() throws Exception {
        HomeVideosAndWhiteboardTest.teachersVideo(server, "601", "Fractions in Marathi", "1").addProperty("Language", "Marathi");
        HomeVideosAndWhiteboardTest.teachersVideo(server, "602", "Fractions in Hindi", "1").addProperty("Language", "Hindi");
        ActivityLiveVideoStreaming list = HomeVideosAndWhiteboardTest.liveStreams(MobileLoginAndOtpTest.signIn(server, "9812300479"));
        RecyclerView streams = list.findViewById(R.id.recycler_view);
        waitFor(() -> streams.getAdapter().getItemCount() == 2);

        ArrayList<View> filters = new ArrayList<>();
        list.getWindow().getDecorView().findViewsWithText(filters, "Filter", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        tap(filters.get(0));
        androidx.appcompat.app.AlertDialog filter = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((Spinner) filter.findViewById(R.id.spinner_language)).setSelection(3);
        tap(filter.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(1, streams.getAdapter().getItemCount());
        View row = VirtualSchoolMeetingsTest.row(streams, 0);
        assertEquals("Fractions in Hindi", ((TextView) row.findViewById(R.id.textViewTitle)).getText().toString());
    }
}
