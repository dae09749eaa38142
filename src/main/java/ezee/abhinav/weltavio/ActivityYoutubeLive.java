/*
 * Shows the category 2 live-training videos from the local database in two lists. One is a
 * horizontal list of videos whose release date and time are still ahead, and the other holds
 * videos released earlier today. initComponents opens the DBAdapter that every later query uses
 * and that onDestroy closes. It then calls setAdapterForLive, which either fills both lists or,
 * when nothing in this category is dated today or later, asks DownloadVideoDetails for data with
 * this activity as its callback. A tap in either list goes through openVideoForView, which checks
 * the clock setting, the release time, the network, the upload state and any prerequisite test
 * before opening ActivityWithComment.
 */
package ezee.abhinav.weltavio;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorromex.CheckWifi_MobileConnectClass;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.Result;
import ezee.abhinav.AllBeans.VideoNewBean;
import ezee.abhinav.General.DateUtils;
import ezee.abhinav.General.weltaVioMethod;
import ezee.abhinav.Interface.DownloadData;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.Services.DownloadVideoDetails;
import ezee.abhinav.customadapter.TestListAdapter;
import ezee.abhinav.customadapter.VideoAdapter;
import ezee.abhinav.dialogs.MyDialogPopup;

import java.util.ArrayList;

public class ActivityYoutubeLive extends AppCompatActivity implements DownloadVideoDetails.OnVideoDataDownload, OnItemClickListener {

    /**
     * Scratch SQL where-clause text; setAdapterForLive and setReleased each overwrite it before
     * use.
     */
    private String query;
    /**
     * Rows behind the two lists; a tap position is looked up in the list that fed that adapter, so
     * each must stay the list passed to its adapter.
     */
    private ArrayList<VideoNewBean> al_videos_upcomming, al_videos_released;
    private CheckWifi_MobileConnectClass wifi_mobileConnectClass;
    private DBAdapter dbAdapter;
    /**
     * Video category used in every query and in the download request; set to 2 in initComponents.
     */
    int videoCategory;
    Context mContext;
    RecyclerView rec_stremingVideo;
    RecyclerView rec_upcommingVideo;
    /**
     * Only when this is 0 does downloadForLive ask the database for a starting server id;
     * otherwise the request goes out with id 0.
     */
    int newV=1;

    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_live);
        initComponents();
    }

    @Override
    protected void onDestroy() {
        // Closes the connection opened in initComponents before the activity is torn down.
        if (dbAdapter != null)
            dbAdapter.close();
        super.onDestroy();
    }

    private void initComponents() {
        setTitle(R.string.live_training);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mContext=ActivityYoutubeLive.this;
        videoCategory=2;
        wifi_mobileConnectClass = new CheckWifi_MobileConnectClass(this);
        dbAdapter = new DBAdapter(this);
        // Kept open for the activity's lifetime because setAdapterForLive, downloadForLive,
        // checkRef and isTestSolved all query it.
        dbAdapter.open();

        rec_stremingVideo = findViewById(R.id.rec_stremingVideo);
        rec_upcommingVideo = findViewById(R.id.rec_upcommingVideo);
        // Only the upcoming list gets a layout manager here, scrolling sideways.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rec_upcommingVideo.setLayoutManager(layoutManager);

        setAdapterForLive();

    }

    /**
     * Requests live videos of this category from the server through DownloadVideoDetails, passing
     * the registered mobile and device id read from the database; this activity receives the
     * downloadVideoData callbacks.
     */
    public void downloadForLive() {
        int last_server_id = 0;
        if (newV == 0) {
            last_server_id = dbAdapter.getMinIdForVideo(String.valueOf(0), videoCategory, String.valueOf(0), "0", "livevideo", "");

        }
        String regMob = dbAdapter.getRegistredMobile(); // reg mob
        String regDeviceId = dbAdapter.getRegDeviceId();
        new DownloadVideoDetails(ActivityYoutubeLive.this,this).downloadVideoData(String.valueOf(0), String.valueOf(0), String.valueOf(0), String.valueOf(0), String.valueOf(0), String.valueOf(0), String.valueOf(0), videoCategory, "", 0, "0", last_server_id, "livevideo", regMob, regDeviceId,  "", "", "", null, "");
    }


    public void setAdapterForLive() {

        // Counts videos of this category whose release_date2 is today or later; the count only
        // decides between showing local data and starting a download.
        String checkQuery = " where release_date2>=strftime('%Y-%m-%d','now') AND video_category=" + videoCategory;
        int countForUpcomming = dbAdapter.getAllVideoForShow(checkQuery, videoCategory, 0).size();
        if (countForUpcomming > 0) {
            // Upcoming means the date and time, joined into one string, compare at or after the
            // local now, so a video due later today still counts as upcoming.
            query = " where release_date2||' '||release_time >= datetime('now','localtime')";
            query = query + " AND video_category=" + videoCategory;
            al_videos_upcomming = dbAdapter.getAllVideoForShow(query, videoCategory, 0);

            // This activity is the click listener here, so taps land in onItemClick, which reads
            // al_videos_upcomming.
            VideoAdapter adapter = new VideoAdapter(this, al_videos_upcomming, ActivityYoutubeLive.this, videoCategory, ActivityShowVideoNew.getVidTypes(videoCategory, this), "livevideo", 1);
            rec_upcommingVideo.setAdapter(adapter);

            // The released list is built only in this branch, after the upcoming one.
            setReleased();
        } else {
            downloadForLive();
        }

    }

    private void setReleased() {
        // Released means the joined date and time are already past the local now while the date is
        // still today or later, so this list holds videos that started earlier today.
        query = " where  release_date2||' '||release_time <" + " datetime('now','localtime') and release_date2>=strftime('%Y-%m-%d','now','localtime')";
        query = query + " AND video_category=" + videoCategory;
        al_videos_released = dbAdapter.getAllVideoForShow(query, videoCategory, 0);

        // An inline listener is used because the activity's own onItemClick reads the upcoming
        // list; this one maps positions to al_videos_released.
        VideoAdapter adapter = new VideoAdapter(ActivityYoutubeLive.this, al_videos_released, new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                openVideoForView(al_videos_released.get(position));

            }

            @Override
            public void onItemViewClicked(int position) {

            }

            @Override
            public void onLongClick(int position) {

            }
        }, videoCategory, ActivityShowVideoNew.getVidTypes(videoCategory, this), "livevideo", 1);
        rec_stremingVideo.setAdapter(adapter);
    }

    @Override
    public void downloadVideoDataCompleted() {

    }

    @Override
    public void downloadVideoDataFailed() {

    }

    @Override
    public void downloadVideoDataNoData() {

    }

    @Override
    public void downloadVideoDataDeviceChanged() {

    }

    @Override
    public void downloadVideoDataUserNotValid() {

    }


    /**
     * Decides whether a tapped video may open: each check below must pass in order, and a failing
     * check ends in a toast, a dialog or the settings screen instead of ActivityWithComment.
     */
    private void openVideoForView(VideoNewBean bean) {

        // Defaults to "0", so a missing AUTO_TIME setting is treated as manual time and sends the
        // user to date settings.
        String auto_time = "0";
        try {
            auto_time = String.valueOf(android.provider.Settings.Global.getInt(getContentResolver(), android.provider.Settings.Global.AUTO_TIME));
        } catch (android.provider.Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        // Only a value of 1, automatic network time, lets the release and access checks run.
        if (auto_time.equals("1")) {
            String s = bean.getServer_id();
            String n = bean.getVideo_title();
            // The release moment is built from release_date2 plus release_time reformatted by
            // DateUtils; true lets the checks continue, false leads to the availability dialog.
            boolean b = TestListAdapter.getTimeRemaining(bean.getRelease_date2() + " " + DateUtils.parseTimeTohhmmss_a(bean.getRelease_time()));
            if (b) {
                if (wifi_mobileConnectClass.checkConnectivity()) {
                    // A server id that is empty or "0" marks a video not yet on the server.
                    if(!s.equals("") && !s.equals("0")) {
                        weltaVioMethod.getUserType(dbAdapter);
                        // checkRef shows its own dialog whenever it returns false, so nothing more
                        // happens here in that case.
                        boolean b1 = checkRef(bean);
                        if (b1) {
                            // ActivityWithComment receives the server id, the category, flag 1 and
                            // the "livevideo" marker.
                            Intent in = new Intent(ActivityYoutubeLive.this, ActivityWithComment.class);
                            in.putExtra("serverID", s);
                            in.putExtra("flag", 1);
                            in.putExtra("type", videoCategory);
                            in.putExtra("live", "livevideo");
                            startActivity(in);
                        }
                    }else {
                        Toast.makeText(mContext, "Video Not Uploadded to server", Toast.LENGTH_SHORT).show();
                    }
                }
                else {
                    wifi_mobileConnectClass.noNetwork();
                }
            } else {
                // Skips the dialog while the activity is finishing, and the catch logs a
                // BadTokenException if the window is already gone.
                if (!((Activity) mContext).isFinishing()) {
                    try {
                        AlertDialog.Builder infoDialog = new AlertDialog.Builder(mContext);
                        infoDialog.setTitle("Test Availability");
                        infoDialog.setMessage("This Video Can be watched on " + bean.getRelease_date2() + " " + DateUtils.parseTimeTohhmmss_a(bean.getRelease_time()) + " and later");
                        infoDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        AlertDialog alert = infoDialog.create();
                        alert.show();
                    } catch (WindowManager.BadTokenException e) {
                        Log.e("WindowManagerBad ", e.toString());
                    }
                }
            }
        } else {
            Toast.makeText(mContext, "Please set date and time as auto", Toast.LENGTH_SHORT).show();
            // Opens the system date settings so the user can switch on automatic time.
            startActivityForResult(new Intent(android.provider.Settings.ACTION_DATE_SETTINGS), 0);
        }

    }

    @Override
    public void onItemClick(int position) {
        // Handles taps in the upcoming list only, since the released list has its own listener.
        openVideoForView(al_videos_upcomming.get(position));

    }

    @Override
    public void onItemViewClicked(int position) {

    }

    @Override
    public void onLongClick(int position) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar up arrow acts like back, and the call still falls through to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns true when the video may open: it has no reference video, the reference video has no
     * test, or that test was passed with 70% or more. For an unsolved or low-scored test it shows
     * a dialog and returns false. Any exception inside is printed and the method falls through to
     * true.
     */
    private boolean checkRef(VideoNewBean bean) {
        try {
            String referVidId = bean.getRef_video_id();
            // A reference id that is empty or "0" means there is no prerequisite video.
            if (!referVidId.equals("") && !referVidId.equals("0")) {
                String time = dbAdapter.getVideoViewTime(referVidId, dbAdapter.getRegistredMobile());
                VideoNewBean referenceVideoDetails = dbAdapter.getVideodetailsForVideoTable(referVidId);
                String duration = referenceVideoDetails.getVideo_duration();
                // An empty view time or duration becomes "0" so the parseLong calls below do not
                // throw on it.
                if (time == null || time.equals(""))
                    time = "0";
                if (duration == null || duration.equals(""))
                    duration = "0";
                long l = Long.parseLong(time);
                long l1 = Long.parseLong(duration);
                if (referenceVideoDetails != null) {
                    String testId = referenceVideoDetails.getTestId();
                    // Only a test_avail of "1" makes the reference video's test a requirement.
                    if (referenceVideoDetails.getTest_avail().equals("1")) {
                        int res = isTestSolved(testId);
                        // isTestSolved returns 1 for passed, 3 when no result is stored, and 2 for
                        // a low or unreadable score.
                        if (res == 1) {
                            return true;
                        } else if (res == 3) {
                            showPopForSolveTest(testId, referenceVideoDetails);
                        } else
                            showPopForTestMarksTest(testId, referenceVideoDetails);
                        return false;
                    }

                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return true;

    }

    /**
     * Shown when the stored result for the reference test is under 70% or unreadable. Download
     * Result fetches the result for the reference video through ActivityVideoResult.loadRecord. On
     * success the user is told to tap the video again, which repeats every check, and when no data
     * comes back a popup says the test is not solved.
     */
    private void showPopForTestMarksTest(final String testId, final VideoNewBean ref_video_bean) {
        new androidx.appcompat.app.AlertDialog.Builder(mContext)
                .setTitle(R.string.str_solve_test)
                .setMessage("Please Solve Test given for Referal Video #" + ref_video_bean.getServer_id() + ":" + ref_video_bean.getVideo_title() + " again. You need more than 70% to watch this video")
                .setPositiveButton("Download Result", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // downLoad Test Marks
                                ActivityVideoResult.loadRecord(mContext, ActivityYoutubeLive.this, ref_video_bean.getServer_id(), dbAdapter.getRegistredMobile(), new DownloadData() {
                                            @Override
                                            public void OnDownloadSuccess() {
                                                new MyDialogPopup(ActivityYoutubeLive.this, "Result Downloaded Successfully", "Result Downloaded Successfully.Click on video to watch it ").showPopUp();
                                            }

                                            // Failure and server error show no message.
                                            @Override
                                            public void OnDownloadFailed() {

                                            }

                                            @Override
                                            public void OnDownloadNodata() {
                                                new MyDialogPopup(ActivityYoutubeLive.this, "Test Not Solved", "please Solve Test Given for video " + ref_video_bean.getVideo_title() + " to watch this video").showPopUp();
                                            }

                                            @Override
                                            public void OnDownloadServerError() {

                                            }
                                        }
                                );
                            }

                        }

                ).setNegativeButton("Cancel",

                        new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                            }
                        }
                )

                .show();
    }

    /**
     * Shown when no result for the reference test is stored locally; its Download Result button
     * works exactly as in showPopForTestMarksTest, and only the message differs.
     */
    private void showPopForSolveTest(final String testId, final VideoNewBean ref_video_bean) {
        new androidx.appcompat.app.AlertDialog.Builder(mContext)
                .setTitle(R.string.str_solve_test)
                .setMessage("Please Solve Test given for Referal Video #" + ref_video_bean.getServer_id() + ":" + ref_video_bean.getVideo_title() + ".Download Personal Result if not downloaded")
                .setPositiveButton("Download Result", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // downLoad Test Marks
                                ActivityVideoResult.loadRecord(mContext, ActivityYoutubeLive.this, ref_video_bean.getServer_id(), dbAdapter.getRegistredMobile(), new DownloadData() {
                                            @Override
                                            public void OnDownloadSuccess() {
                                                new MyDialogPopup(ActivityYoutubeLive.this, "Result Downloaded Successfully", "Result Downloaded Successfully.Click on video to watch it ").showPopUp();
                                            }

                                            @Override
                                            public void OnDownloadFailed() {

                                            }

                                            @Override
                                            public void OnDownloadNodata() {
                                                new MyDialogPopup(ActivityYoutubeLive.this, "Test Not Solved", "please Solve Test Given for video " + ref_video_bean.getVideo_title() + " to watch this video").showPopUp();
                                            }

                                            @Override
                                            public void OnDownloadServerError() {

                                            }
                                        }
                                );
                            }

                        }

                ).setNegativeButton("Cancel",

                        new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                            }
                        }
                )

                .show();
    }

    /**
     * Reads the last stored personal result for this test and the registered user, then scores it:
     * 3 when none exists, 1 when the score reaches 70%, and 2 otherwise.
     */
    private int isTestSolved(String testId) {
        Result lastSolvedPersonalResult = dbAdapter.getLastSolvedPersonalResult(testId, dbAdapter.getRegistredUserNo());
        if (lastSolvedPersonalResult == null)
            return 3;// not solved, result not available
        else {
            // show test Marks and get Percentage
            int percentage = 0;
            try {
                // Integer percentage of correct answers over all questions: 7 correct, 2 incorrect
                // and 1 unanswered give 700 / 10 = 70, which passes, while 13 correct out of 20
                // give 65, which fails.
                percentage = (Integer.parseInt(lastSolvedPersonalResult.getCORRECT_ANSWERS()) * 100) / (Integer.parseInt(lastSolvedPersonalResult.getCORRECT_ANSWERS()) + Integer.parseInt(lastSolvedPersonalResult.getINCORRECT_ANSWERS()) + Integer.parseInt(lastSolvedPersonalResult.getNOT_ANSWERED_QUESTIONS()));
            } catch (Exception e) {
                e.printStackTrace();
                // A non-numeric count, or a total of zero dividing by zero, throws here and counts
                // as a failing score.
                return 2;
            }
            if (percentage >= 70)
                return 1;
            else
                return 2;
        }
    }

}
