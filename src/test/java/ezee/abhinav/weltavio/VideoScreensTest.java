package ezee.abhinav.weltavio;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.integration.android.IntentIntegrator;
import com.ts.testset.database.DBAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import ezee.abhinav.AllBeans.VideoNewBean;
import ezee.abhinav.AllBeans.VideoScan;
import ezee.abhinav.General.SharePreferenceEzee;
import ezee.abhinav.Services.FloatingViewService;
import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoScreensTest {

    private DBAdapter db;

    @Before
    public void open() {
        db = new DBAdapter(RuntimeEnvironment.getApplication());
        db.open();
    }

    private VideoNewBean video(String serverId, String type, String courseId) {
        VideoNewBean v = new VideoNewBean();
        v.setServer_id(serverId);
        v.setVideo_title("Video " + serverId);
        v.setVideo_url("yt" + serverId);
        v.setVideo_category("3");
        v.setVideo_type(type);
        v.setCourse_id(courseId);
        v.setRelease_date("01/01/2026");
        v.setRelease_date2("2026-01-01");
        v.setRelease_time("10:00:00");
        v.setLanguage("1");
        v.setVideo_duration("10");
        return v;
    }

    @Test
    public void browsesVideosOfACategoryByTypeAndPlaysOne() {
        db.insertVideos(video("11", "0", null), 0);
        db.insertVideos(video("12", "1", null), 0);
        Intent in = new Intent(RuntimeEnvironment.getApplication(), ActivityShowVideoNew.class)
                .putExtra(ActivitySelectVideoType.VIDEO_TYPE, 3);
        ActivityShowVideoNew hub = Robolectric.buildActivity(ActivityShowVideoNew.class, in).setup().get();
        RecyclerView list = hub.findViewById(R.id.rec_videos);
        assertEquals(2, list.getAdapter().getItemCount());

        ((Spinner) hub.findViewById(R.id.spinner_video_type)).setSelection(2);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getItemCount());

        hub.onItemClick(0);
        Intent play = shadowOf(hub).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("12", play.getStringExtra("serverID"));
        assertEquals("yt12", play.getStringExtra("video"));
    }

    @Test
    public void anEmptyCategoryIsDownloadedAndNoVideosAreSaid() throws Exception {
        StandInServer server = StandInServer.start(0).useAsProxy();
        try {
            Intent in = new Intent(RuntimeEnvironment.getApplication(), ActivityShowVideoNew.class)
                    .putExtra(ActivitySelectVideoType.VIDEO_TYPE, 2).putExtra("from", "parent_webinar");
            ActivityShowVideoNew hub = Robolectric.buildActivity(ActivityShowVideoNew.class, in).setup().get();
            MobileLoginAndOtpTest.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("Videos not available for download", ShadowToast.getTextOfLatestToast());
            assertEquals(0, ((RecyclerView) hub.findViewById(R.id.rec_videos)).getAdapter().getItemCount());
        } finally {
            server.stop();
        }
    }

    @Test
    public void theVideoMenuOpensTheHubWithTheChosenCategory() {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), ActivitySelectVideoType.class)
                .putExtra(ActivitySelectVideoType.VIDEO_TYPE, 1);
        ActivitySelectVideoType menu = Robolectric.buildActivity(ActivitySelectVideoType.class, in).setup().visible().get();
        RecyclerView list = menu.findViewById(R.id.recExamDetails);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(2).performClick();
        Intent hub = shadowOf(menu).getNextStartedActivity();
        assertEquals(ActivityShowVideoNew.class.getName(), hub.getComponent().getClassName());
        assertEquals(3, hub.getIntExtra(ActivitySelectVideoType.VIDEO_TYPE, 0));
    }

    @Test
    public void aQuestionOnAVideoIsStoredAndSentAndAnEmptyOneIsNot() throws Exception {
        StandInServer server = StandInServer.start(0).useAsProxy();
        try {
            Intent in = new Intent(RuntimeEnvironment.getApplication(), ActivityAskQuetion.class)
                    .putExtra("v_id", "55").putExtra("creattedby", "9000000001").putExtra("title", "Fractions");
            ActivityAskQuetion ask = Robolectric.buildActivity(ActivityAskQuetion.class, in).setup().get();
            ask.findViewById(R.id.button_chatbox_send).performClick();
            assertEquals(0, db.getAllMSgs("55").size());

            ((EditText) ask.findViewById(R.id.edittext_chatbox)).setText("Why is 1/2 = 2/4?");
            ask.findViewById(R.id.button_chatbox_send).performClick();
            assertEquals(1, db.getAllMSgs("55").size());
            MobileLoginAndOtpTest.waitFor(() -> !server.rows("UploadVideodata").isEmpty());
            assertEquals("Why is 1/2 = 2/4?", server.rows("UploadVideodata").get(0).get("Massage").getAsString());
            assertEquals("9000000001", server.rows("UploadVideodata").get(0).get("ToMobileNo").getAsString());
        } finally {
            server.stop();
        }
    }

    @Test
    public void whoViewedAVideoIsDownloadedStoredAndCountedAndNoViewsAreSaid() throws Exception {
        StandInServer server = StandInServer.start(0).useAsProxy();
        try {
            JsonObject view = new JsonObject();
            view.addProperty("VideoID", "77");
            view.addProperty("Usermobile", "9000000002");
            view.addProperty("UserName", "Asha");
            view.addProperty("Createddate", "2026-12-01");
            view.addProperty("startTime", "10:00:00");
            server.rows("UploadVideoViewersNew2").add(view);
            Intent in = new Intent(RuntimeEnvironment.getApplication(), ActivityVideoViewPresenty.class)
                    .putExtra("VideoId", "77").putExtra("VideoTitle", "Fractions");
            ActivityVideoViewPresenty views = Robolectric.buildActivity(ActivityVideoViewPresenty.class, in).setup().get();
            TextView count = views.findViewById(R.id.txtVideoWatchedCount);
            MobileLoginAndOtpTest.waitFor(() -> count.getText().toString().equals("Presenty Count : 1"));
            assertEquals(1, db.getVideoViewPresenty("77").size());

            Intent none = new Intent(RuntimeEnvironment.getApplication(), ActivityVideoViewPresenty.class).putExtra("VideoId", "78");
            Robolectric.buildActivity(ActivityVideoViewPresenty.class, none).setup();
            MobileLoginAndOtpTest.waitFor(() -> "No video views details available".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            server.stop();
        }
    }

    @Test
    public void aTrimmedVideoClosesTheTrimmerWithItsMessage() {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), VideoTrimActivity.class).putExtra("video_path", "/sdcard/rec.mp4");
        VideoTrimActivity trim = Robolectric.buildActivity(VideoTrimActivity.class, in).setup().get();
        trim.getResult(Uri.parse("/sdcard/WeltaVio/Recordings/rec_trim.mp4"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("Video Trimmed Success", ShadowToast.getTextOfLatestToast());
        assertTrue(trim.isFinishing());
    }

    @Test
    public void theAudioPlayerPlaysATrackThenPausesAndResumesIt() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        PlayAudioActivity audio = Robolectric.buildActivity(PlayAudioActivity.class).setup().get();
        audio.findViewById(R.id.songNext).performClick();
        assertTrue(audio.mediaPlayer.isPlaying());
        ImageView toggle = audio.findViewById(R.id.songPauseAndResume);
        toggle.performClick();
        toggle.performClick();
        assertEquals(R.drawable.pause, shadowOf(toggle.getDrawable()).getCreatedFromResId());
        assertTrue(!audio.mediaPlayer.isPlaying());
    }

    @Test
    public void addsAVideoToACourseAndRefusesAnEmptyTitle() {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), InsertVideoNew.class).putExtra("course_id", "batch_7");
        InsertVideoNew add = Robolectric.buildActivity(InsertVideoNew.class, in).setup().get();
        add.findViewById(R.id.btn_save_video).performClick();
        assertNotNull(((EditText) add.findViewById(R.id.edt_video_title)).getError());
        assertEquals(0, db.getAllVideoForShow(" where course_id='batch_7'", 3, 0).size());

        ((EditText) add.findViewById(R.id.edt_video_title)).setText("Fractions");
        ((EditText) add.findViewById(R.id.edt_video_url)).setText("abc123");
        add.findViewById(R.id.btn_save_video).performClick();
        ArrayList<VideoNewBean> stored = db.getAllVideoForShow(" where course_id='batch_7'", 3, 0);
        assertEquals(1, stored.size());
        assertEquals("Fractions", stored.get(0).getVideo_title());
        assertTrue(add.isFinishing());
    }

    @Test
    public void aWhiteboardForAChatIsSavedAndItsFileReturned() {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), DrawActivity.class).putExtra("type", 8);
        DrawActivity draw = Robolectric.buildActivity(DrawActivity.class, in).setup().visible().get();
        draw.findViewById(R.id.btn_save).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(draw).getResultCode());
        String name = shadowOf(draw).getResultIntent().getStringExtra("data");
        assertTrue(new File(draw.getFilesDir(), name).exists());
    }

    @Test
    public void theRecorderStartsItsFloatingMenuOnceOverlaysAreAllowedAndOpensTheWhiteboard() {
        ScreenRecorderActivity recorder = Robolectric.buildActivity(ScreenRecorderActivity.class).setup().get();
        ShadowSettings.setCanDrawOverlays(false);
        recorder.findViewById(R.id.btn_startRecording).performClick();
        assertEquals(null, shadowOf(recorder).getNextStartedService());

        ShadowSettings.setCanDrawOverlays(true);
        recorder.findViewById(R.id.btn_startRecording).performClick();
        assertEquals(FloatingViewService.class.getName(), shadowOf(recorder).getNextStartedService().getComponent().getClassName());

        recorder.findViewById(R.id.btn_whiteboard).performClick();
        assertEquals(DrawActivity.class.getName(), shadowOf(recorder).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theRecordingSettingsStoreTheChosenFrameRateAndOpenTheShowTouchesPage() {
        RecoringSettingActivity settings = Robolectric.buildActivity(RecoringSettingActivity.class).setup().get();
        settings.findViewById(R.id.txtv_frame_rate).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((RadioButton) dialog.findViewById(R.id.rdo_btn3)).setChecked(true);
        assertEquals(2, new SharePreferenceEzee(settings).getFrameRate());
        assertTrue(!dialog.isShowing());

        settings.findViewById(R.id.txtv_touch).performClick();
        assertEquals(ShowTouchesActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aScannedCodeWithStoredScansOpensTheOptionsAndACancelledScanCloses() {
        VideoScan scan = new VideoScan();
        scan.setClassID("10");
        db.insertVideoScans(Collections.singletonList(scan), "QR42");
        ActivityBarCodeScanner scanner = Robolectric.buildActivity(ActivityBarCodeScanner.class).setup().get();
        scanner.onActivityResult(IntentIntegrator.REQUEST_CODE, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", "https://diksha.gov.in/dial/QR42"));
        Intent options = shadowOf(scanner).getNextStartedActivity();
        assertEquals("ezee.abhinav.weltavio.ActivityOptionsAfterScan", options.getComponent().getClassName());
        assertEquals("QR42", options.getStringExtra("bar_code"));

        ActivityBarCodeScanner cancelled = Robolectric.buildActivity(ActivityBarCodeScanner.class).setup().get();
        cancelled.onActivityResult(IntentIntegrator.REQUEST_CODE, Activity.RESULT_CANCELED, null);
        assertEquals("Cancelled", ShadowToast.getTextOfLatestToast());
        assertTrue(cancelled.isFinishing());
    }
}
