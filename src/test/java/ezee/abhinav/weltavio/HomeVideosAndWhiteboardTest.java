package ezee.abhinav.weltavio;

import android.Manifest;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.projection.IMediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.Menu;
import android.view.SurfaceHolder;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.google.zxing.integration.android.IntentIntegrator;
import com.ts.testset.database.DBAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.List;

import ezee.abhinav.General.Utilities;
import ezee.abhinav.Services.CountDownTime;
import ezee.abhinav.Services.FloatingViewService;
import stubserver.StandInServer;

import static ezee.abhinav.weltavio.MobileLoginAndOtpTest.signIn;
import static ezee.abhinav.weltavio.MobileLoginAndOtpTest.tap;
import static ezee.abhinav.weltavio.MobileLoginAndOtpTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** From a new user's sign-in: the home's subject videos, a live stream's comments, its channel's subscription and its page's bar, a live class on YouTube, the saved whiteboards and the screen recorder. */
@RunWith(RobolectricTestRunner.class)
public class HomeVideosAndWhiteboardTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0).useAsProxy();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Taps an item of the home's whiteboard menu and opens the screen it starts. */
    private Intent whiteboardMenu(FragmentHome home, int item) {
        home.findViewById(R.id.cardview_whiteboard).performClick();
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        ListView items = menu.getListView();
        items.performItemClick(null, item, item);
        return shadowOf(home).getNextStartedActivity();
    }

    /** A row as a teacher's device uploads a video (UploadVideoStriming2New), held by the server under its id. */
    static JsonObject teachersVideo(StandInServer server, String id, String title, String category) {
        JsonObject video = new JsonObject();
        for (String key : new String[]{"Authorname", "ChanelName", "Language", "VideoURL", "Class", "Exam_ID", "Exam_GroupID",
                "State", "District", "Taluka", "VideoDescription", "VideoDuration", "Subject", "ChapterId", "ChannelId",
                "UdiseCode", "Groupcode", "SubGroup", "ApprovedBy", "ApprovedDate", "ModifyBy", "Modifydate", "Craeteddate"}) {
            video.addProperty(key, "");
        }
        video.addProperty("ID", id);
        video.addProperty("ServerId", id);
        video.addProperty("VideoTitle", title);
        video.addProperty("VideoURL", "yt" + id);
        video.addProperty("Videolink", "yt" + id);
        video.addProperty("CreatedBy", "9000000001");
        video.addProperty("category", category);
        video.addProperty("Videotype", "1");
        video.addProperty("TestAvailable", "0");
        video.addProperty("ReleaseDate", "01-01-2026");
        video.addProperty("ReleaseTime", "10:00 AM");
        video.addProperty("authorizedstatus", "1");
        video.addProperty("Batch", "");
        server.rows("UploadVideoStriming").add(video);
        return video;
    }

    @Test
    public void theSubjectVideosCardListsATeachersVideoAndOneOpensInThePlayer() throws Exception {
        teachersVideo(server, "502", "Fractions, part 1", "3");
        JsonObject code = new JsonObject();
        code.addProperty("BarCode", "QR42");
        code.addProperty("ClassID", "14");
        code.addProperty("ClassName", "10th Standard");
        code.addProperty("SubjectName", "Maths");
        code.addProperty("ChapterName", "Fractions");
        code.addProperty("Medium", "English");
        server.rows("DownloadChapterTopic").add(code);
        FragmentHome home = signIn(server, "9876500033");

        // The course of a scanned code is added from the scan's options.
        home.findViewById(R.id.Image_Video_scan).performClick();
        ActivityBarCodeScanner scanner = Robolectric.buildActivity(ActivityBarCodeScanner.class, shadowOf(home).getNextStartedActivity()).setup().get();
        scanner.onActivityResult(IntentIntegrator.REQUEST_CODE, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "QR42"));
        waitFor(() -> shadowOf(scanner).peekNextStartedActivity() != null);
        ActivityOptionsAfterScan options = Robolectric.buildActivity(ActivityOptionsAfterScan.class, shadowOf(scanner).getNextStartedActivity()).setup().get();
        options.findViewById(R.id.video).performClick();

        home.findViewById(R.id.cardview_subjectVideo).performClick();
        ActivityShowVideoNew videos = Robolectric.buildActivity(ActivityShowVideoNew.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView list = videos.findViewById(R.id.rec_videos);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // The row's menu has its word; a video of no batch shows none.
        assertEquals("Options", ((TextView) list.getChildAt(0).findViewById(R.id.textViewOptions)).getText().toString());
        assertEquals("", ((TextView) list.getChildAt(0).findViewById(R.id.txtv_batch)).getText().toString());
        list.getChildAt(0).performClick();
        Intent player = shadowOf(videos).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("yt502", player.getStringExtra("video"));
    }

    @Test
    public void aCommentOnAStreamIsSentAndASubscriptionToItsChannelIsRecorded() throws Exception {
        teachersVideo(server, "501", "Fractions live", "1");
        // The teacher's channel on YouTube, named on the stream.
        JsonObject channel = new JsonObject();
        channel.addProperty("id", "UCteachersChannel0000001");
        channel.addProperty("account", "teacher@gmail.com");
        channel.add("snippet", new JsonObject());
        channel.getAsJsonObject("snippet").addProperty("title", "Maths with Mrs Rao");
        server.rows("youtube#channel").add(channel);
        server.rows("UploadVideoStriming").get(0).addProperty("ChannelId", "UCteachersChannel0000001");
        ActivityWithComment page = streamPage(liveStreams(signIn(server, "9876500032")));
        assertEquals("Subscribe", ((TextView) page.findViewById(R.id.txt_subscriptions_count)).getText().toString());
        assertEquals("Ask Question", ((EditText) page.findViewById(R.id.edittext_chatbox)).getHint().toString());
        page.findViewById(R.id.button_chatbox_send).performClick();
        DBAdapter db = new DBAdapter(page);
        db.open();
        assertEquals(0, db.getAllMSgs("501").size());
        ((EditText) page.findViewById(R.id.edittext_chatbox)).setText("When is the next part?");
        page.findViewById(R.id.button_chatbox_send).performClick();
        assertEquals(1, db.getAllMSgs("501").size());
        waitFor(() -> !server.rows("UploadVideodata").isEmpty());
        assertEquals("When is the next part?", server.rows("UploadVideodata").get(0).get("Massage").getAsString());

        // The student subscribes to the stream's channel with the phone's Google account; the page records it.
        page.findViewById(R.id.layout_subscription).performClick();
        Intent subscribe = shadowOf(page).getNextStartedActivity();
        GoogleSignInActivity google = withGoogleAccount(subscribe);
        waitFor(() -> shadowOf(google).getResultCode() == GoogleSignInActivity.RESULT_SUBSCRIBED);
        assertEquals("Successfully subscribe to Maths with Mrs Rao", ShadowToast.getTextOfLatestToast());
        JsonObject subscription = server.rows("youtube#subscription").get(0).getAsJsonObject("snippet");
        assertEquals("UCteachersChannel0000001", subscription.getAsJsonObject("resourceId").get("channelId").getAsString());
        shadowOf(page).receiveResult(subscribe, shadowOf(google).getResultCode(), shadowOf(google).getResultIntent());
        waitFor(() -> !server.rows("UploadVideoSubscribeLike").isEmpty());
        JsonObject mark = server.rows("UploadVideoSubscribeLike").get(0);
        assertEquals("subscribe", mark.get("KeyWord").getAsString());
        assertEquals("UCteachersChannel0000001", mark.get("ChannelId").getAsString());
        assertEquals("9876500032", mark.get("UserMobNo").getAsString());
    }

    @Test
    public void theVideoPagesBarOpensTheCreatorsProfileTheCourseToJoinAndTheVideosTests() throws Exception {
        teachersVideo(server, "503", "Fractions live", "3");
        server.rows("UploadVideoStriming").get(0).addProperty("Subject", "5");
        server.rows("UploadVideoStriming").get(0).addProperty("ChapterId", "9");
        // The teacher's course of the chapter, as the teacher's app uploaded it, and a test that the server links to the video.
        server.rows("UploadCourseRateDetailsNew1").add(HomeTestsTest.serverRow("ServerId", "61", "ClassId", "14", "Examgroup", "135",
                "CreatedBy", "9000000001", "SubjectId", "5", "SubjectName", "Maths", "ChapterId", "9", "ChapterName", "Fractions",
                "Medium", "English", "Rate", "100", "Offer", "0", "Description", "Ten videos"));
        server.rows("DownloadVideoId").add(fractionsQuiz());
        FragmentHome home = signIn(server, "9876500035");
        // The student has seen the video among the home's subject videos, then opens it from the live streams.
        seesTheSubjectVideo(home);
        ActivityWithComment page = streamPage(liveStreams(home));
        // The page's bar, under the comments, which the comments' fragment shows for a video that isn't of category 2.
        BottomNavigationView bar = page.findViewById(R.id.bottom_navigation);
        Menu items = bar.getMenu();
        assertEquals("Profile, Join, Solve paper", items.getItem(0).getTitle() + ", " + items.getItem(1).getTitle() + ", " + items.getItem(2).getTitle());

        tap(bar.findViewById(R.id.action_profile));
        ActivityViewTeacherProfile profile = Robolectric.buildActivity(ActivityViewTeacherProfile.class, shadowOf(page).getNextStartedActivity()).setup().get();
        assertEquals("9000000001", ((TextView) profile.findViewById(R.id.txtv_primaryMob)).getText().toString());

        bar.findViewById(R.id.action_join_not).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.txtv_buy_now) != null);
        android.app.Dialog course = ShadowDialog.getLatestDialog();
        assertEquals("Maths", ((TextView) course.findViewById(R.id.txtv_subjectname)).getText().toString());
        course.findViewById(R.id.txtv_buy_now).performClick();
        Intent join = shadowOf(page).getNextStartedActivity();
        assertEquals(ActivityPurchaseCourse.class.getName(), join.getComponent().getClassName());
        assertEquals("61", join.getStringExtra("course_id"));

        bar.findViewById(R.id.action_solve_paper).performClick();
        shadowOf(page.getMainLooper()).idle();
        RecyclerView tests = page.findViewById(R.id.recycler_view_test_list);
        waitFor(() -> tests.getAdapter() != null && tests.getAdapter().getItemCount() == 1);
        assertEquals("(T91) Fractions quiz", ((TextView) HomeTestsTest.row(tests, 0).itemView.findViewById(R.id.testName)).getText().toString());
    }

    /** A video's test whose questions are not on the server yet: the server answers "no data" and the page closes. */
    @Test
    public void aVideosTestWithNoQuestionsOnTheServerClosesThePage() throws Exception {
        teachersVideo(server, "503", "Fractions live", "3");
        server.rows("DownloadVideoId").add(fractionsQuiz());
        FragmentHome home = signIn(server, "9876500035");
        seesTheSubjectVideo(home);
        ActivityWithComment page = streamPage(liveStreams(home));
        page.findViewById(R.id.action_solve_paper).performClick();
        shadowOf(page.getMainLooper()).idle();
        RecyclerView tests = page.findViewById(R.id.recycler_view_test_list);
        waitFor(() -> tests.getAdapter() != null && tests.getAdapter().getItemCount() == 1);
        HomeTestsTest.row(tests, 0).itemView.performClick();
        waitFor(page::isFinishing);
        assertTrue(page.isFinishing());
    }

    @Test
    public void aTeacherStartsALiveClassAndItsBroadcastIsBoundToAStreamOnYouTube() throws Exception {
        ActivityLiveVideoStreaming list = liveStreams(signIn(server, "9876500034"));
        tap(list.findViewById(R.id.btn_subscribe));
        withGoogleAccount(shadowOf(list).getNextStartedActivity());
        waitFor(() -> "Broadcast created".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject channel = server.rows("youtube#channel").get(0);
        assertEquals(System.getProperty("google.account"), channel.get("account").getAsString());
        JsonObject broadcast = server.rows("youtube#liveBroadcast").get(0);
        assertEquals(channel.get("id"), broadcast.getAsJsonObject("snippet").get("channelId"));
        assertEquals("unlisted", broadcast.getAsJsonObject("status").get("privacyStatus").getAsString());
        assertEquals(server.rows("youtube#liveStream").get(0).get("id"), broadcast.getAsJsonObject("contentDetails").get("boundStreamId"));
    }

    /** The send buttons of a new member's group chat and of a stream's comments show: each has a size and an image. */
    @Test
    public void theSendButtonsOfAGroupChatAndOfAStreamsCommentsShow() throws Exception {
        teachersVideo(server, "503", "Fractions live", "1");
        server.rows("UploadGroupdataNew").add(TheoryPaperScreensTest.row("ServerId", "72", "GroupName", "Class 8 C", "Created_By", "9000000001"));
        server.rows("UploadGroupMemberdata").add(TheoryPaperScreensTest.row("GroupID", "72", "MemberMobileNo", "9876500035",
                "MemberName", "Asha", "Role", "2", "Active", "1", "Created_By", "9000000001", "ServerId", "1"));
        ImageView chatSend = GroupChatTest.openGroup(server, "9876500035").findViewById(R.id.button_chatbox_send);
        FragmentHome home = Robolectric.buildActivity(FragmentHome.class).setup().get();
        while (shadowOf(home).getNextStartedActivity() != null) ;
        ActivityWithComment page = streamPage(liveStreams(home));
        shadowOf(Looper.getMainLooper()).idle();
        for (ImageView send : new ImageView[]{chatSend, page.findViewById(R.id.button_chatbox_send)}) {
            assertTrue(send.getWidth() > 0 && send.getHeight() > 0);
            assertNotNull(send.getDrawable());
        }
    }

    /** On a stream's page, a finger on the Like word beside the title likes the stream: the like is sent to the server. */
    @Test
    public void aStudentLikesAStreamWithAFingerOnItsLike() throws Exception {
        teachersVideo(server, "504", "Fractions live", "1");
        ActivityWithComment page = streamPage(liveStreams(signIn(server, "9876500137")));
        tap(((ViewGroup) page.findViewById(R.id.layout_like)).getChildAt(0));
        waitFor(() -> !server.rows("UploadVideoSubscribeLike").isEmpty());
        assertEquals("like", server.rows("UploadVideoSubscribeLike").get(0).get("KeyWord").getAsString());
        assertEquals("504", server.rows("UploadVideoSubscribeLike").get(0).get("VideoId").getAsString());
    }

    /** The home's live streams, of the general type. */
    static ActivityLiveVideoStreaming liveStreams(FragmentHome home) {
        home.findViewById(R.id.layoutLiveStremming).performClick();
        ActivityLiveVideoStreaming list = Robolectric.buildActivity(ActivityLiveVideoStreaming.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        AlertDialog type = ShadowAlertDialog.getLatestAlertDialog();
        ((ListView) shadowOf(type).getView()).performItemClick(null, 3, 3);
        type.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return list;
    }

    /** Test T91, which the server links to video 503. */
    private static JsonObject fractionsQuiz() {
        return HomeTestsTest.serverRow("VideoId", "503", "ServerId", "T91", "Exam_name", "Fractions quiz",
                "TypeofTest", "0", "IndexNo", "1", "Class_id", "14", "Batch", "0", "Students", "0", "LoginId", "9000000001",
                "OwnNumber", "9000000001", "GroupOfQuestion", "0", "Exam_Duration", "30", "MarkCorrA", "1", "MarkPass", "1",
                "NegativeMark", "0", "MarkforNegative", "0", "Exam_date", "1/01/2020");
    }

    /** The student opens the home's subject videos, which list the one video. */
    private static void seesTheSubjectVideo(FragmentHome home) throws Exception {
        home.findViewById(R.id.cardview_subjectVideo).performClick();
        RecyclerView videos = Robolectric.buildActivity(ActivityShowVideoNew.class, shadowOf(home).getNextStartedActivity()).setup().get()
                .findViewById(R.id.rec_videos);
        waitFor(() -> videos.getAdapter().getItemCount() == 1);
    }

    /** Taps the list's one stream, which opens its page. */
    private static ActivityWithComment streamPage(ActivityLiveVideoStreaming list) throws Exception {
        RecyclerView streams = list.findViewById(R.id.recycler_view);
        waitFor(() -> streams.getAdapter().getItemCount() == 1);
        Settings.Global.putInt(list.getContentResolver(), Settings.Global.AUTO_TIME, 1);
        streams.measure(0, 0);
        streams.layout(0, 0, 480, 800);
        streams.getChildAt(0).performClick();
        return Robolectric.buildActivity(ActivityWithComment.class, shadowOf(list).getNextStartedActivity()).setup().get();
    }

    /** Opens the Google screen started, and answers its account chooser with the phone's Google account. */
    private static GoogleSignInActivity withGoogleAccount(Intent started) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.GET_ACCOUNTS);
        GoogleSignInActivity google = Robolectric.buildActivity(GoogleSignInActivity.class, started).setup().get();
        shadowOf(google).receiveResult(shadowOf(google).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, System.getProperty("google.account")));
        return google;
    }

    /** The screen recorder as the whiteboard card opens it; the user grants the overlay permission it asks for. */
    private ScreenRecorderActivity screenRecorder(FragmentHome home) {
        ScreenRecorderActivity recorder = Robolectric.buildActivity(ScreenRecorderActivity.class, whiteboardMenu(home, 2)).setup().get();
        shadowOf(recorder).getNextStartedActivityForResult(); // the storage and microphone permissions, asked after it
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(recorder).getNextStartedActivityForResult().intent.getAction());
        ShadowSettings.setCanDrawOverlays(true);
        return recorder;
    }

    /** Start recording: the floating widget's service, started; its window is the last one added. */
    private FloatingViewService startWidget(ScreenRecorderActivity recorder) {
        recorder.findViewById(R.id.btn_startRecording).performClick();
        return Robolectric.buildService(FloatingViewService.class, shadowOf(recorder).getNextStartedService()).create().get();
    }

    private static List<View> windows(Context context) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((ShadowWindowManagerImpl) Shadow.extract(context.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    /** The system's consent to capture the screen: Robolectric has no capture service, so its projection token is a stand-in. */
    private static Intent screenCaptureConsent() {
        Binder token = new Binder();
        IMediaProjection projection = (IMediaProjection) Proxy.newProxyInstance(IMediaProjection.class.getClassLoader(),
                new Class<?>[]{IMediaProjection.class}, (proxy, method, args) -> method.getName().equals("asBinder") ? token
                        : method.getReturnType() == boolean.class ? (Object) false : method.getReturnType() == int.class ? (Object) 0 : null);
        token.attachInterface(projection, IMediaProjection.Stub.DESCRIPTOR);
        Bundle extras = new Bundle();
        extras.putBinder(MediaProjectionManager.EXTRA_MEDIA_PROJECTION, token);
        return new Intent().putExtras(extras);
    }

    @Test
    public void theRecordersFloatingWidgetStartsAndStopsARecordingWithTheChosenCountdownAndCamera() throws Exception {
        ScreenRecorderActivity recorder = screenRecorder(signIn(server, "9876500035"));
        // The recorder's settings: a countdown of 5 seconds.
        shadowOf(recorder).clickMenuItem(R.id.action_record);
        RecoringSettingActivity settings = Robolectric.buildActivity(RecoringSettingActivity.class, shadowOf(recorder).getNextStartedActivity()).setup().get();
        settings.findViewById(R.id.txtv_count_down).performClick();
        RadioButton fiveSeconds = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.rdo_btn2);
        assertEquals("5 seconds", fiveSeconds.getText().toString());
        fiveSeconds.performClick();

        FloatingViewService service = startWidget(recorder);
        View widget = windows(service).get(windows(service).size() - 1);
        View panel = widget.findViewById(R.id.layoutExpanded);
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals("", ((TextView) widget.findViewById(R.id.txtv_timer)).getText().toString());
        // A drag only moves the widget: it stays collapsed.
        Rect handle = new Rect();
        widget.findViewById(R.id.layoutCollapsed).getGlobalVisibleRect(handle);
        widget.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, handle.exactCenterX(), handle.exactCenterY(), 0));
        widget.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, handle.exactCenterX() + 100, handle.exactCenterY() + 200, 0));
        widget.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, handle.exactCenterX() + 100, handle.exactCenterY() + 200, 0));
        assertEquals(View.GONE, panel.getVisibility());
        tap(widget.findViewById(R.id.layoutCollapsed));
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals("Start", ((TextView) widget.findViewById(R.id.menu_start)).getText().toString());

        // The phone's cameras; the widget's camera choice is the front one.
        Camera.CameraInfo back = new Camera.CameraInfo(), front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);
        tap(widget.findViewById(R.id.imgv_menu_camera));
        View cameras = windows(service).get(windows(service).size() - 1);
        RadioButton frontCamera = cameras.findViewById(R.id.rdo_btn3);
        assertEquals("Front camera", frontCamera.getText().toString());
        tap(frontCamera);
        assertTrue(!windows(service).contains(cameras));

        tap(widget.findViewById(R.id.layoutCollapsed));
        tap(widget.findViewById(R.id.menu_start));
        Application app = RuntimeEnvironment.getApplication();
        InvisibleActivity invisible = Robolectric.buildActivity(InvisibleActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(invisible).receiveResult(shadowOf(invisible).getNextStartedActivityForResult().intent, Activity.RESULT_OK, screenCaptureConsent());
        assertNotNull(Utilities.mVirtualDisplay);

        // The countdown counts the 5 seconds chosen, then the recording runs.
        CountDownTime countDown = Robolectric.buildService(CountDownTime.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1).get();
        TextView count = (TextView) windows(countDown).get(windows(countDown).size() - 1);
        assertEquals("5", count.getText().toString());
        ShadowMediaRecorder mediaRecorder = shadowOf(Utilities.mMediaRecorder);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(ShadowMediaRecorder.STATE_PREPARED, mediaRecorder.getState());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, mediaRecorder.getState());
        assertTrue(!windows(countDown).contains(count));

        // Beside it, the front camera's preview, once the user lets the app use the camera.
        CameraPreviewActivity preview = Robolectric.buildActivity(CameraPreviewActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ShadowSurfaceView.FakeSurfaceHolder surface = ((ShadowSurfaceView) Shadow.extract(preview.findViewById(R.id.surface_camera))).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : surface.getCallbacks()) callback.surfaceCreated(surface);
        assertEquals(Manifest.permission.CAMERA, shadowOf(preview).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        preview.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{0});
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        assertTrue(shadowOf(preview.camera).isPreviewing());

        // Stop, from the widget's panel: the recording ends and the widget asks whether to show it in its folder.
        tap(widget.findViewById(R.id.layoutCollapsed));
        tap(widget.findViewById(R.id.menu_stop));
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, mediaRecorder.getState());
        View question = windows(service).get(windows(service).size() - 1);
        assertEquals("Recording finished. Show it in the recordings folder?", ((TextView) ((ViewGroup) question).getChildAt(0)).getText().toString());
        tap(question.findViewById(R.id.btn_no));
        assertTrue(!windows(service).contains(question));
    }

    @Test
    public void theHighestFrameRateVideoQualityAndResolutionAreChosenAndRecordedWith() throws Exception {
        ScreenRecorderActivity recorder = screenRecorder(signIn(server, "9876500036"));
        shadowOf(recorder).clickMenuItem(R.id.action_record);
        RecoringSettingActivity settings = Robolectric.buildActivity(RecoringSettingActivity.class, shadowOf(recorder).getNextStartedActivity()).setup().get();
        assertEquals("Record audio", ((TextView) settings.findViewById(R.id.toggle_audio)).getText().toString());
        settings.findViewById(R.id.txtv_frame_rate).performClick();
        RadioButton fps = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.rdo_btn5);
        assertEquals("60 FPS", fps.getText().toString());
        fps.performClick();
        settings.findViewById(R.id.txtv_bit_rate).performClick();
        RadioButton quality = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.rdo_btn7);
        assertEquals("24 Mbps", quality.getText().toString());
        quality.performClick();
        settings.findViewById(R.id.linear_storage).performClick();
        assertEquals("Storage", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        // The widget's settings: the resolution.
        FloatingViewService service = startWidget(recorder);
        View widget = windows(service).get(windows(service).size() - 1);
        tap(widget.findViewById(R.id.layoutCollapsed));
        tap(widget.findViewById(R.id.menu_setting));
        View resolutions = windows(service).get(windows(service).size() - 1);
        RadioButton highest = resolutions.findViewById(R.id.rdo_btn6);
        assertEquals("1440p (1440 x 2560)", highest.getText().toString());
        tap(highest);
        // Opened again, the chosen resolution is checked: tapping it closes the popup.
        tap(widget.findViewById(R.id.layoutCollapsed));
        tap(widget.findViewById(R.id.menu_setting));
        View again = windows(service).get(windows(service).size() - 1);
        assertTrue(((RadioButton) again.findViewById(R.id.rdo_btn6)).isChecked());
        tap(again.findViewById(R.id.rdo_btn6));
        assertTrue(!windows(service).contains(again));

        tap(widget.findViewById(R.id.layoutCollapsed));
        tap(widget.findViewById(R.id.menu_start));
        Robolectric.buildActivity(InvisibleActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        ShadowMediaRecorder mediaRecorder = shadowOf(Utilities.mMediaRecorder);
        assertEquals(60, mediaRecorder.getVideoFrameRate());
        assertEquals(24 * 1000 * 1000, mediaRecorder.getVideoEncodingBitRate());
        assertEquals(1440, mediaRecorder.getVideoWidth());
        assertEquals(2560, mediaRecorder.getVideoHeight());
    }

    /** As the start command draws the screens, the saved drawings are decoded by the native graphics. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aSavedWhiteboardIsListedUnderSavedWhiteBoards() throws Exception {
        FragmentHome home = signIn(server, "9876500031");
        DrawActivity draw = Robolectric.buildActivity(DrawActivity.class, whiteboardMenu(home, 0)).setup().visible().get();
        // a stroke, then Clear: the board is saved blank; a second later, the same board is saved again
        View board = draw.findViewById(R.id.canvas);
        board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 200, 200, 0));
        draw.findViewById(R.id.btn_clear).performClick();
        draw.findViewById(R.id.btn_save).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        draw.findViewById(R.id.btn_save).performClick();

        ActivityViewAllImages saved = Robolectric.buildActivity(ActivityViewAllImages.class, whiteboardMenu(home, 1)).setup().visible().get();
        GridView grid = saved.findViewById(R.id.PhoneImageGrid);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, grid.getChildCount());
        // Both boards show whole on the screen, each with its check box.
        for (int i = 0; i < 2; i++) {
            View cell = grid.getChildAt(i);
            assertNotNull(((ImageView) cell.findViewById(R.id.thumbImage)).getDrawable());
            Rect shown = new Rect();
            assertTrue(cell.getGlobalVisibleRect(shown));
            assertEquals(cell.getHeight(), shown.height());
        }

        // The second board's check, where it shows, opens its sheet; View hands the drawing to a viewer app through the app's file provider.
        tap(grid.getChildAt(1).findViewById(R.id.itemCheckBox));
        // The cell's check opens its sheet; View hands the drawing to a viewer app through the app's file provider.
        ViewGroup sheet = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(
                com.google.android.material.R.id.design_bottom_sheet)).getChildAt(0);
        TextView view = (TextView) sheet.getChildAt(0);
        assertEquals("View", view.getText().toString());
        view.performClick();
        Intent viewer = shadowOf(saved).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("ezee.abhinav.weltavio.provider", viewer.getData().getAuthority());
        Bitmap drawing = BitmapFactory.decodeStream(saved.getContentResolver().openInputStream(viewer.getData()));
        for (int x = 0; x < drawing.getWidth(); x++) {
            for (int y = 0; y < drawing.getHeight(); y++) assertEquals(Color.WHITE, drawing.getPixel(x, y));
        }
    }
}
