/*
 * Lists the videos of one course, or of one course creator, and decides whether each may be
 * played. onCreate resolves the CourseRate for the intent's course id, which supplies the creator,
 * class, subject and chapter. It then always starts a server download. The download callback
 * rebuilds the list from the local database through setRecAdapter. Deleting a video goes through
 * DeleteVideo, and its success callback rebuilds the list the same way. Opening a video passes
 * several gates in a fixed order: the automatic time setting, the release time, connectivity, a
 * server id, and a passing result on the test of any referral video.
 */
package ezee.abhinav.weltavio;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorromex.CheckWifi_MobileConnectClass;
import com.github.clans.fab.FloatingActionButton;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.BatchBean;
import ezee.abhinav.AllBeans.CourseRate;
import ezee.abhinav.AllBeans.Profile_Answer;
import ezee.abhinav.AllBeans.Result;
import ezee.abhinav.AllBeans.VideoNewBean;
import ezee.abhinav.General.DateUtils;
import ezee.abhinav.General.weltaVioMethod;
import ezee.abhinav.Interface.DownloadData;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.Services.DeleteVideo;
import ezee.abhinav.Services.DownloadVideoDetails;
import ezee.abhinav.customadapter.TestListAdapter;
import ezee.abhinav.customadapter.VideoAdapter;
import ezee.abhinav.dialogs.MyDialogPopup;

import java.util.ArrayList;

public class ActivityCourseVideo extends AppCompatActivity implements OnItemClickListener, DownloadVideoDetails.OnVideoDataDownload,
        VideoAdapter.OnVideoDelete, View.OnClickListener, DeleteVideo.OnDeleteVideo {
    /**
     * Course id from the intent. It may be a batch id with a "batch_" prefix; onCreate then maps
     * it to the batch's course.
     */
    String courseid;
    DBAdapter dbAdapter;
    Context mContext;
    RecyclerView recycler_videos;
    ArrayList<VideoNewBean> al_videos;
    FloatingActionButton fab;

    private String classValue;
    private String createdby;
    private String subject_id;
    /**
     * Only the nullness of type is read. When null, videos are filtered and downloaded by creator;
     * otherwise by this course id.
     */
    private String chapter_id, type;
    /**
     * Resolved once in onCreate. Its creator decides who gets the add button and edit mode, and
     * its class, subject and chapter feed every download.
     */
    private CourseRate courseRate;
    /**
     * Stays "0" throughout this class. It is passed to the adapter for non-creators, to the
     * download request and to the comment screen.
     */
    private String live = "0";
    /**
     * Set to 3 in onCreate and used for the local query, the adapter's video types and the
     * download request alike.
     */
    private int videoCategory;
    private CheckWifi_MobileConnectClass wifi_mobileConnectClass;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_video);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mContext = this;
        wifi_mobileConnectClass = new CheckWifi_MobileConnectClass(this);
        dbAdapter = new DBAdapter(mContext);
        dbAdapter.open();
        courseid = getIntent().getStringExtra("course_id");
        type = getIntent().getStringExtra("type");
        recycler_videos = findViewById(R.id.recycler_videos);
        fab = findViewById(R.id.fab_add);
        videoCategory = 3;
        // When no course matches the id directly, the id is treated as a batch id. For example
        // "batch_12" becomes "12", the batch is looked up, and the course is read through the
        // batch's course id.
        courseRate = dbAdapter.getCourseRate(courseid);
        if (courseRate == null) {
            BatchBean batchRAte2 = dbAdapter.getBatchRAte2(courseid.replace("batch_", ""));
            courseRate = dbAdapter.getCourseRate(batchRAte2.getCourse_id());
        }
        createdby = courseRate.getCreated_by();
        subject_id = courseRate.getSubject_id();
        chapter_id = courseRate.getChapter_id();
        classValue = courseRate.getClass_id();
        // A profile answer stored under key "3" for the creator gives a readable name for the
        // title. Without one, the raw creator value is shown.
        Profile_Answer profile_answer = dbAdapter.getProfile_Answer("3", createdby);
        // Only the course creator, matched against the registered mobile, may add videos.
        if (courseRate.getCreated_by().equals(dbAdapter.getRegistredMobile())) {
            fab.setVisibility(View.VISIBLE);
        } else {
            fab.setVisibility(View.GONE);
        }
        if (profile_answer == null)
            getSupportActionBar().setTitle("All videos Of " + createdby);
        else
            getSupportActionBar().setTitle("All videos Of " + profile_answer.getAnswer());
        fab.setOnClickListener(this);
        // The download runs on every create. Rows are shown only once downloadVideoDataCompleted
        // reloads them from the database.
        downloadVideos(0);
    }

    /**
     * Builds the same WHERE clause as setRecAdapter. sqlEscapeString quotes each value and doubles
     * inner single quotes, so O'Neil becomes 'O''Neil'.
     */
    private void setQuery() {
        String query;
        if (type == null)
            query = " where created_by=" + DatabaseUtils.sqlEscapeString(createdby);
        else
            query = " where course_id=" + DatabaseUtils.sqlEscapeString(courseid);
        setRecycler(query, videoCategory);
    }

    /**
     * Shows stored rows for the given clause, or starts a download when there are none. The
     * download callback calls setRecAdapter rather than this method, so an empty server reply does
     * not repeat the download.
     */
    public void setRecycler(String query, int videoCategory) {
        al_videos = dbAdapter.getAllVideoForShow(query, videoCategory, 0);
        if (al_videos.size() > 0) {
            VideoAdapter videoAdapter;
            // The course's creator gets "2" (edit and delete) in place of live.
            if (courseRate.getCreated_by().equals(dbAdapter.getRegistredMobile()))
                videoAdapter = new VideoAdapter(this, al_videos, this,
                        this.videoCategory, ActivityShowVideoNew.getVidTypes(this.videoCategory, mContext), "2", this);
            else
                videoAdapter = new VideoAdapter(this, al_videos, this,
                        this.videoCategory, ActivityShowVideoNew.getVidTypes(this.videoCategory, mContext), live, this);
            recycler_videos.setLayoutManager(new LinearLayoutManager(this));
            recycler_videos.setAdapter(videoAdapter);
        } else
            downloadVideos(0);
    }

    /**
     * Unlike setRecycler, installs an adapter even when the query returns nothing, so a deletion
     * that empties the list clears the old rows from the screen.
     */
    private void setRecAdapter() {
        String query;
        if (type == null)
            query = " where created_by=" + DatabaseUtils.sqlEscapeString(createdby);
        else
            query = " where course_id=" + DatabaseUtils.sqlEscapeString(courseid) + " ";
        al_videos = dbAdapter.getAllVideoForShow(query, videoCategory, 0);
        VideoAdapter videoAdapter;
        // Both creator branches route deletes to OnVideoDeleteSuccessfully: here through a method
        // reference, in setRecycler by passing this.
        if (courseRate.getCreated_by().equals(dbAdapter.getRegistredMobile()))
            videoAdapter = new VideoAdapter(this, al_videos, this,
                    videoCategory, ActivityShowVideoNew.getVidTypes(videoCategory, mContext), "2", this::OnVideoDeleteSuccessfully);
        else
            videoAdapter = new VideoAdapter(this, al_videos, this,
                    videoCategory, ActivityShowVideoNew.getVidTypes(videoCategory, mContext), live, this);
        recycler_videos.setLayoutManager(new LinearLayoutManager(this));
        recycler_videos.setAdapter(videoAdapter);
    }

    /**
     * The two calls differ only in the course id argument, null versus courseid, matching the
     * creator or course filter used by the local queries.
     */
    private void downloadVideos(int videoType) {
        DownloadVideoDetails downloadVideoDetails = new DownloadVideoDetails(this, this);

        if (type == null) {
            downloadVideoDetails
                    .downloadVideoData(classValue, chapter_id, subject_id, "0", "0", "0", "0", videoCategory, "0",
                            0, "88", 0, live, "0", "0", "0", "",
                            createdby, null, "");
        } else {
            downloadVideoDetails
                    .downloadVideoData(classValue, chapter_id, subject_id, "0", "0", "0", "0", videoCategory, "0",
                            0, "88", 0, live, "0", "0", "0", "",
                            createdby, courseid, "");
        }
    }

    @Override
    public void onItemClick(int pos) {
        openVideo(pos);
    }

    /**
     * Gates run in a fixed order and each failing gate shows its own message. The release check
     * relies on the device clock, which is why automatic time is demanded first.
     */
    private void openVideo(final int pos) {
        String check = "0";
        // If the setting cannot be read, check stays "0" and the user is sent to the date
        // settings.
        try {
            check = String.valueOf(Settings.Global.getInt(this.getContentResolver(), Settings.Global.AUTO_TIME));// 1 means set as automatic
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        if (check.equals("1")) {
            String server_id = al_videos.get(pos).getServer_id();
            String videoTitle = al_videos.get(pos).getVideo_title();
            // Release date and time are joined, with the time formatted by parseTimeTohhmmss_a. A
            // true result continues to playback; false shows the release message below.
            if (TestListAdapter.getTimeRemaining(al_videos.get(pos).getRelease_date2() + " " +
                    DateUtils.parseTimeTohhmmss_a(al_videos.get(pos).getRelease_time()))) {
                if (!wifi_mobileConnectClass.checkConnectivity())
                    wifi_mobileConnectClass.noNetwork();
                else {
                    // An empty or "0" server id means the video has no server copy, so there is
                    // nothing to open.
                    if (!server_id.equals("") && !server_id.equals("0")) {
                        long userType = weltaVioMethod.getUserType(dbAdapter);
                        if (videoCategory == 1) {
                            if (userType < 1) {
                            } else if (userType == 1) {
                            } else {
                            }
                        }
                        // checkRef returns false only after it has shown a test dialog, so
                        // playback starts only when no test blocks it.
                        if (checkRef(pos)) {
                            Intent i = new Intent(mContext,
                                    ActivityWithComment.class);
                            i.putExtra("serverID", server_id);
                            i.putExtra("flag", 1);
                            i.putExtra("type", videoCategory);
                            i.putExtra("live", live);
                            i.putExtra("dis_name", true);
                            startActivity(i);
                        }
                    } else
                        Toast.makeText(mContext,
                                "Video Not Uploadded to server", Toast.LENGTH_SHORT)
                                .show();
                }
            } else {
                // The dialog is skipped while the activity is finishing. A window that is already
                // gone raises BadTokenException, which is logged instead of crashing.
                if (!((Activity) mContext).isFinishing()) {
                    try {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
                        alertDialog.setTitle("Test Availability");
                        alertDialog.setMessage("This Video Can be watched on " + al_videos.get(pos).getRelease_date2() + " " +
                                DateUtils.parseTimeTohhmmss_a(al_videos.get(pos).getRelease_time()) + " and later");
                        alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        alertDialog.create().show();
                    } catch (WindowManager.BadTokenException e) {
                        Log.e("WindowManagerBad ", e.toString());
                    }
                }
            }
        } else {
            Toast.makeText(mContext, "Please set date and time as auto", Toast.LENGTH_SHORT).show();
            Intent i = new Intent(Settings.ACTION_DATE_SETTINGS);
            // After changing the setting, the user returns here and must tap the video again; this
            // code has no result handling.
            startActivityForResult(i, 0);
        }
    }

    /**
     * Returns true when there is no referral video id ("" or "0"), when the referral video has no
     * test, or when that test was passed. Any exception inside, such as a non-numeric duration or
     * a missing row, is caught and also yields true.
     */
    private boolean checkRef(int pos) {
        String video_id = al_videos.get(pos).getRef_video_id();
        try {
            if (!video_id.equals("") && !video_id.equals("0")) {
                String viewTime = dbAdapter.getVideoViewTime(video_id, dbAdapter.getRegistredMobile());
                String duration = viewTime == null || viewTime.equals("") ? "0" : viewTime;
                VideoNewBean ref_video_bean = dbAdapter.getVideodetailsForVideoTable(video_id);
                String video_duration = ref_video_bean.getVideo_duration() == null ? "0" :
                        ref_video_bean.getVideo_duration().equals("") ? "0" : ref_video_bean.getVideo_duration();

                // Long.parseLong throws on a non-numeric value. The catch below then lets the
                // video open.
                long dur = Long.parseLong(duration);
                long video_dur = Long.parseLong(video_duration);

                if (ref_video_bean != null) {
                    String testid = ref_video_bean.getTestId();
                    // A test is required only when Test_avail is exactly "1".
                    if (ref_video_bean.getTest_avail().equals("1")) {//means test is available
                        // Results follow isTestSolved's codes: 1 opens the video, 3 shows the
                        // solve prompt, and 2 shows the retry prompt.
                        int result = isTestSolved(testid);
                        if (result == 1)
                            return true;
                        else if (result == 3)// Not solved
                        {

                            showPopForSolveTest(testid, ref_video_bean);
                        } else {
                            //if result marks is less than 70
                            showPopForTestMarksTest(testid, ref_video_bean);

                        }
                        return false;
                    }
                }// ref bean not null
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Prompts a retry when the last result was under 70%. "Download Result" fetches the personal
     * result for the referral video's server id and the registered mobile. On success the user is
     * told to tap again, because checkRef re-reads the local result on each tap.
     */
    private void showPopForTestMarksTest(String testid, VideoNewBean ref_video_bean) {
        //if result marks is less than 70
        new androidx.appcompat.app.AlertDialog.Builder(mContext)
                .setTitle(R.string.str_solve_test)
                .setMessage("Please Solve Test given for Referal Video #" + ref_video_bean.getServer_id() + ":" + ref_video_bean.getVideo_title() + " again. You need more than 70% to watch this video")
                .setPositiveButton("Download Result", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ActivityVideoResult.loadRecord(mContext, ActivityCourseVideo.this, ref_video_bean.getServer_id(), dbAdapter.getRegistredMobile(), new DownloadData() {
                            @Override
                            public void OnDownloadSuccess() {
                                new MyDialogPopup(ActivityCourseVideo.this, "Result Downloaded Successfully",
                                        "Result Downloaded Successfully.Click on video to watch it ").showPopUp();
                            }

                            @Override
                            public void OnDownloadNodata() {
                                new MyDialogPopup(ActivityCourseVideo.this, "Test Not Solved",
                                        "please Solve Test Given for video " + ref_video_bean.getVideo_title() + " to watch this video").showPopUp();
                            }

                            @Override
                            public void OnDownloadFailed() {

                            }

                            @Override
                            public void OnDownloadServerError() {

                            }
                        });
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Same flow as showPopForTestMarksTest, worded for a test that has no stored result yet.
     */
    private void showPopForSolveTest(String testid, VideoNewBean ref_video_bean) {
        // Not solved
        new androidx.appcompat.app.AlertDialog.Builder(mContext)
                .setTitle(R.string.str_solve_test)
                .setMessage("Please Solve Test given for Referal Video #" + ref_video_bean.getServer_id() + ":" + ref_video_bean.getVideo_title() + ".Download Personal Result if not downloaded")
                .setPositiveButton("Download Result", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ActivityVideoResult.loadRecord(mContext, ActivityCourseVideo.this, ref_video_bean.getServer_id(), dbAdapter.getRegistredMobile(), new DownloadData() {
                            @Override
                            public void OnDownloadSuccess() {
                                new MyDialogPopup(ActivityCourseVideo.this, "Result Downloaded Successfully",
                                        "Result Downloaded Successfully.Click on video to watch it ").showPopUp();
                            }

                            @Override
                            public void OnDownloadNodata() {
                                new MyDialogPopup(ActivityCourseVideo.this, "Test Not Solved",
                                        "please Solve Test Given for video " + ref_video_bean.getVideo_title() + " to watch this video").showPopUp();
                            }

                            @Override
                            public void OnDownloadFailed() {

                            }

                            @Override
                            public void OnDownloadServerError() {

                            }
                        });
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Percentage is correct*100 / (correct + incorrect + not answered), in integer division. For
     * 7/2/1 that gives 700/10 = 70, which passes; 6/3/1 gives 60 and returns 2. A parse failure,
     * or a zero total dividing by zero, is caught and returns 2.
     */
    private int isTestSolved(String testid) {
        // 1 mean passes
        // 2 mean solved with percentage less than 70
        // 3 mean not solved
        Result testResult = dbAdapter.getLastSolvedPersonalResult(testid, dbAdapter.getRegistredUserNo());
        if (testResult == null) {
            return 3;
        } else {
            // Result bean is not null
            int total = 0;
            try {
                total = ((Integer.parseInt(testResult.getCORRECT_ANSWERS()) * 100) /
                        (Integer.parseInt(testResult.getCORRECT_ANSWERS()) + Integer.parseInt(testResult.getINCORRECT_ANSWERS()) + Integer.parseInt(testResult.getNOT_ANSWERED_QUESTIONS())));
            } catch (Exception e) {
                e.printStackTrace();
                return 2;
            }
            if (total >= 70) {
                return 1;
            } else {
                return 2;
            }
        }
    }

    // <<<<<<<<<<<<<<<<<<<<<<<<<< **To Edit Video**  >>>>>>>>>>>>>>>>>>>>>>>>>
    @Override
    public void onItemViewClicked(int pos) {
        // Only the video's own creator may edit it. The whole bean is handed to InsertVideoNew as
        // the "video_data" extra.
        VideoNewBean videoNewBean = al_videos.get(pos);

        if (videoNewBean.getCreated_by().equals(dbAdapter.getRegistredMobile())) {

            Intent i = new Intent(this, InsertVideoNew.class);
            i.putExtra("video_data", videoNewBean);
            startActivity(i);
        } else {
            Toast.makeText(mContext, "You are not admin of this video", Toast.LENGTH_SHORT).show();
        }
    }

    // <<<<<<<<<<<<<<<<<<<<<<<<<< END **To Edit Video**  >>>>>>>>>>>>>>>>>>>>>>>>>


    @Override
    public void onLongClick(int pos) {
    }

    @Override
    public void downloadVideoDataCompleted() {
        // The server rows are now stored locally, so the list is rebuilt from the database.
        setRecAdapter();
    }

    @Override
    public void downloadVideoDataNoData() {
        Toast.makeText(mContext, "Videos not available for download", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void downloadVideoDataFailed() {

    }

    @Override
    public void downloadVideoDataUserNotValid() {

    }

    @Override
    public void downloadVideoDataDeviceChanged() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow behaves like the back button.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onClick(View view) {

        // A new video is added under this screen's course id.
        startActivity(new Intent(this, InsertVideoNew.class)
                .putExtra("course_id", courseid)
        );
    }

    @Override
    public void OnVideoDeleteSuccessfully(int pos) {
        // Deletes on the server by the row's server id. The list is rebuilt only when
        // onDeleteVideoSuccessFully reports back.
        new DeleteVideo(this, this).deleteCourse(al_videos.get(pos).getServer_id());
    }


    @Override
    public void onDeleteVideoSuccessFully() {
        // Re-queries the database so the deleted row disappears from the list.
        setRecAdapter();
    }

    @Override
    public void onDeleteVideoFailed() {

    }
}
