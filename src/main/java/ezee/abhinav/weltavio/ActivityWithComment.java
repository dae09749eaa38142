/*
 * Plays one video, chosen by its server id, in a YouTube player fragment and shows a
 * question/comment fragment below it. A bottom bar opens the uploader's profile, starts a course
 * join, or swaps in a test list. The video's details come from the local database, read from one
 * of two tables depending on the "flag" extra. Joining downloads the creator's course rates, and
 * the download callbacks pick what to show: a course-details dialog, the comment fragment again,
 * or a request to the teacher. Leaving the screen stores the playback position locally and uploads
 * it. The static showJoinNowPopUp builds the course dialog for any activity.
 */
package ezee.abhinav.weltavio;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerFragment;
import com.google.gson.Gson;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.CourseRate;
import ezee.abhinav.AllBeans.Live_Video_Streaming;
import ezee.abhinav.AllBeans.VideoNewBean;
import ezee.abhinav.AllBeans.VideoViewTime;
import ezee.abhinav.Fragments.FragmentAskQuestion;
import ezee.abhinav.Fragments.FragmentTestList;
import ezee.abhinav.Services.DeletCourse;
import ezee.abhinav.Services.DownloadBatches;
import ezee.abhinav.Webservices.DownloadCourseRate;
import ezee.abhinav.Webservices.SendFcmNotification;
import ezee.abhinav.Webservices.UploadLiveStreammingCallBack;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class ActivityWithComment extends AppCompatActivity implements DownloadCourseRate.OnDownloadCourseRate {

    /**
     * Videoid is handed to the player's loadVideo, so it holds whatever the database gives as the
     * video URL for the record.
     */
    String Videoid,VideoName;
    /**
     * Server id from the "serverID" extra; it is the key for every database lookup here, is passed
     * to fragments as "v_id", and becomes the VideoID of the view record.
     */
    private String ServerId;
    /**
     * Course rate for this video's subject, chapter and creator; re-read from the database once
     * DownloadCourseRate reports completion.
     */
    CourseRate courseRate;
    /**
     * Video-table record, read on both branches of onCreate; its subject and chapter ids key the
     * course rate lookup and its teach_student value is checked when choosing the bar's
     * visibility.
     */
    VideoNewBean live_video_streaming=null;

    /**
     * Registered user's details, loaded once in onCreate and written into the watch-time record.
     */
    String mobno,firstname;
    String lastname,udicescode;

    /**
     * Mobile number of the video's creator; used for the profile tab, the course rate download and
     * lookup, and as the notification target.
     */
    String creattedby;
    /**
     * 1 reads details from the video table, any other value from the live-stream table; also
     * forwarded to the comment fragment.
     */
    private int flag;
    /**
     * From the "type" extra (default 0); 2 hides the bottom bar, and the value is stored as the
     * record's Category.
     */
    private int type;
    private BottomNavigationView bottomNavigationView;
    /**
     * Set only when player initialization succeeds, so it stays null on failure and onBackPressed
     * then records nothing.
     */
    private YouTubePlayer youTubePlayerm;
    private DBAdapter dbAdapter;
    private long activeExam;
    /**
     * Set to true when the join tab is tapped, and not reset in this class;
     * downloadCourseRateCompleted reads it to choose between the dialog and reloading comments for
     * an already purchased course.
     */
    private boolean joinFlag =false;
    /**
     * From the boolean extra "dis_name"; true hides the bottom bar.
     */
    boolean typeFOrJoin=false;
    /**
     * Forwarded to the comment fragment under the key "channelid".
     */
    String channelId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_comment);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        bottomNavigationView = findViewById(R.id.bottom_navigation);

        // The adapter opened here stays open for the activity's lifetime and is closed in
        // onDestroy.
        dbAdapter = new DBAdapter(ActivityWithComment.this);
        dbAdapter.open();
         mobno = dbAdapter.getRegistredMobile();
         firstname = dbAdapter.getFirstNameReg();
         lastname = dbAdapter.getLastNameReg();
        udicescode = dbAdapter.getRegistredUDICES();

        activeExam = dbAdapter.getActiveTestExamID();

        // Missing extras fall back to flag 0, type 0 and dis_name false, so an intent without
        // "flag" takes the live-stream branch.
        ServerId = getIntent().getStringExtra("serverID");
        flag = getIntent().getIntExtra("flag",0);
        type=getIntent().getIntExtra("type",0);
        typeFOrJoin=getIntent().getBooleanExtra("dis_name",false);
        // flag 1 takes creator, URL, title and channel from the video-table record.
        if (flag ==1){
             live_video_streaming = dbAdapter.getVideodetailsForVideoTable(ServerId);
            creattedby = live_video_streaming.getCreated_by();
            Videoid = live_video_streaming.getVideo_url();
            VideoName = live_video_streaming.getVideo_title();
            channelId=live_video_streaming.getChannel_id();
            String testavail=null;
            if (live_video_streaming.getTest_avail() != null) {
                testavail = live_video_streaming.getTest_avail();
                if (testavail.equals("1")) {
                }

            }

        }else {
            // As FragmentAskQuestion does for every video, the video record is read for a stream too.
            live_video_streaming = dbAdapter.getVideodetailsForVideoTable(ServerId);
            // Live-stream path: the teacher's mobile number serves as creator, the heading as
            // title and the subscribe value as channel id.
            Live_Video_Streaming video_streaming_been=dbAdapter.getVideodetails(ServerId);
            creattedby=video_streaming_been.getTeacher_mobile_number();
            Videoid=video_streaming_been.getVideo_Url();
            VideoName=video_streaming_been.getHeading();
            channelId=video_streaming_been.getSubscribe();
            String testavail=null;
            if (video_streaming_been.getTestAvailable() != null) {
                testavail = video_streaming_been.getTestAvailable();
                if (testavail.equals("1")) {

                }

            }
        }

        // The title is set from the field filled on whichever branch ran.
        setTitle(VideoName);
        // The lookup uses subject and chapter from the video-table record plus the creator; a null
        // result is handled only in downloadCourseRateCompleted.
        courseRate= dbAdapter.getCourseRate(live_video_streaming.getSubject_id(),live_video_streaming.getChapter_id(),creattedby);
        // The player is a platform fragment found through getFragmentManager, while the comment
        // and test fragments go through the support fragment manager.
        YouTubePlayerFragment               youTubePlayerFragment=(YouTubePlayerFragment)
                getFragmentManager().findFragmentById(R.id.youtubeFragment);

        // Initialization is asynchronous; on success the video starts loading and the player is
        // kept so the watch position can be read when leaving.
        youTubePlayerFragment.initialize(getString(R.string.api_key), new YouTubePlayer.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean b) {
                youTubePlayer.loadVideo(Videoid);
                youTubePlayerm=youTubePlayer;
            }

            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
                Toast.makeText(ActivityWithComment.this, "Failed to initialize.", Toast.LENGTH_LONG).show();
            }

        });

        // The comment fragment is installed on every path; only the bar's visibility differs,
        // hidden for dis_name or type 2 and visible otherwise.
        if (typeFOrJoin || type==2){
            setCommentFragment();
            bottomNavigationView.setVisibility(View.GONE);
        }else {
            if (live_video_streaming.getTeach_student().equals("1")){
                setCommentFragment();
                bottomNavigationView.setVisibility(View.VISIBLE);
            }else {
                setCommentFragment();
                bottomNavigationView.setVisibility(View.VISIBLE);

            }
        }

        // Tabs: profile opens the creator's profile, join starts the course rate download, solve
        // paper shows the test list.
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {

                switch (item.getItemId()) {
                    case R.id.action_profile:
                        startActivity(new Intent(ActivityWithComment.this,ActivityViewTeacherProfile.class).putExtra("usernumber",creattedby));
                        break;

                    case R.id.action_join_not:
                        // The flag is raised before the download so its completion callback shows
                        // the dialog even when the course is already purchased.
                        joinFlag =true;
                        joinCourse();
                        break;
                    case R.id.action_solve_paper:
                        // Replaces the comment fragment in the same container under tag "test"
                        // without adding to the back stack, so Back then leaves the activity.
                        Fragment fragment = new FragmentTestList();
                        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                        ft.setCustomAnimations(android.R.anim.fade_in,android.R.anim.fade_out);
                        Bundle bundle = new Bundle();
                        bundle.putString("v_id",ServerId);
                        fragment.setArguments(bundle);
                        ft.replace(R.id.commentFramelayout, fragment,"test");
                        ft.commit();
                        break;


                }
                // Returning true marks the tapped item as selected in the bar.
                return true;
            }
        });

    }

    /**
     * The result arrives through the three DownloadCourseRate callbacks implemented below, with
     * this activity as listener.
     */
    private void joinCourse() {
    new DownloadCourseRate(this,ActivityWithComment.this,creattedby).execute();
    }

    /**
     * Sends the video id, creator, flag and channel id as arguments and replaces whatever fragment
     * is in the container.
     */
    private void setCommentFragment() {
        Fragment fragment = new FragmentAskQuestion();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(android.R.anim.fade_in,android.R.anim.fade_out);
        Bundle bundle = new Bundle();
        bundle.putString("v_id",ServerId);
        bundle.putString("creattedby",creattedby);
        bundle.putInt("flag",flag);
        bundle.putString("channelid",channelId);
        fragment.setArguments(bundle);
        ft.replace(R.id.commentFramelayout, fragment,null);
        // Allowing state loss lets this run from downloadCourseRateCompleted after the activity's
        // state has been saved, instead of throwing.
        ft.commitAllowingStateLoss();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow goes through onBackPressed so leaving that way also records watch time.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Pops a back-stack entry if there is one; otherwise the activity finishes and the watch
        // time is recorded.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();

        } else {
            super.onBackPressed();
            try {
                // Record how long the video was watched, locally and on the server
                String schooludicecode=dbAdapter.getRegistredUDICES();
                // A record is written only when the player exists, the position is at least one
                // whole second and the server id is set; integer division makes 999 ms give 0
                // (skipped) and 61500 ms give 61.
                if (youTubePlayerm!=null) {
                    if (youTubePlayerm.getCurrentTimeMillis()/1000 > 0) {

                        if(ServerId!=null){

                            HashMap<String, String> value = new HashMap<>();
                            // Endtime is the playback position in seconds, not a clock time.
                            String time=youTubePlayerm.getCurrentTimeMillis()/1000+"";
                            value.put("Endtime",time);
                            value.put("Id","0");
                            value.put("VideoID",ServerId);
                            value.put("Usermobile",mobno);
                            value.put("createdBy",mobno);
                            value.put("UserName",firstname+" "+lastname);
                            // hh is a 12-hour hour and a the AM/PM marker, formatted in the
                            // default locale; the same string fills both date and startTime.
                            String date=new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a").format(Calendar.getInstance().getTime());
                            value.put("date", date);
                            value.put("startTime",date);
                            value.put("UdiseCode",schooludicecode);
                            value.put("Category",type+"");

                            // Gson turns the one-map list into a JSON array holding one object,
                            // e.g. [{"Endtime":"61",...}], with key order following the HashMap.
                            List<HashMap<String, String>> list = new ArrayList<>();
                            list.add(value);
                            Gson gson = new Gson();
                            String jsonArray = gson.toJson(list);
                            Log.d("Video View",jsonArray);

                            // The same values go into the local table with server id "0"; Endtime
                            // is read from the player again, so it can differ slightly from the
                            // uploaded value.
                            VideoViewTime videoViewTime = new VideoViewTime();
                            videoViewTime.setDate(date);
                            videoViewTime.setStarttime(date);
                            videoViewTime.setEndtime(youTubePlayerm.getCurrentTimeMillis()/1000+"");
                            videoViewTime.setUsername(firstname+" "+lastname);
                            videoViewTime.setCreatedby(mobno);
                            videoViewTime.setUsermobile(mobno);
                            videoViewTime.setVideoid(ServerId);
                            videoViewTime.setUdiseCode(schooludicecode);
                            videoViewTime.setServerid("0");
                            videoViewTime.setTYPE(type+"");

                            List<VideoViewTime> videoViewTimeList = new ArrayList<>();
                            videoViewTimeList.add(videoViewTime);
                            dbAdapter.insertVideoViewTime(videoViewTimeList);
                            // The upload is started asynchronously after the local insert.
                            new UploadLiveStreammingCallBack(this,this,null,jsonArray).execute();
                        }



                    }
                }




            }catch (Exception e){
                // Any exception while recording is printed and swallowed; the activity is already
                // finishing at this point.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void downloadCourseRateCompleted() {
         // Re-reads the rate now that the download has stored it; three outcomes follow: no
         // course, purchased course, or course not yet bought.
         courseRate= dbAdapter.getCourseRate(live_video_streaming.getSubject_id(),live_video_streaming.getChapter_id(),creattedby);

        if (courseRate==null){
            // No course for this chapter: offers to ask the teacher and shows a toast.
            addCourseReq();
            Toast.makeText(this, "Course For this chapter not available", Toast.LENGTH_SHORT).show();
        }else if (dbAdapter.isPurchaseCourseExists(courseRate.getServer_id(),mobno)){

            if (joinFlag){
                // Passing "0" hides the profile card in the dialog.
                showJoinNowPopUp(courseRate,this,"0",this);
            }else{
                setCommentFragment();
            }
        }else {
            showJoinNowPopUp(courseRate,this,"0",this);
        }

    }
    /**
     * Opens its own DBAdapter, closed when the dialog is dismissed, and compares the registered
     * mobile with the course creator to choose between teacher and student controls.
     */
    public static void showJoinNowPopUp(final CourseRate courseRate, final Context mContext, String joinFlag, final Activity activity) {
        final DBAdapter dbAdapter = new DBAdapter(mContext);
        dbAdapter.open();
        final String mobno =dbAdapter.getRegistredMobile();
        final String regMobile = courseRate.getCreated_by();
        View video_buy_now = LayoutInflater.from(mContext).inflate(R.layout.layout_course_details, null);
        TextView textView_classname = video_buy_now.findViewById(R.id.txtv_classname);
        TextView textView_subject_name = video_buy_now.findViewById(R.id.txtv_subjectname);
        TextView textView_chapter_name = video_buy_now.findViewById(R.id.txtv_chapter_name);
        TextView textView_medium = video_buy_now.findViewById(R.id.txtv_medium);
        TextView textView_rate = video_buy_now.findViewById(R.id.txtv_rate);
        TextView textView_subType = video_buy_now.findViewById(R.id.sub_title);
        TextView txtv_offer = video_buy_now.findViewById(R.id.txtv_offer);
        TextView txtv_dec = video_buy_now.findViewById(R.id.txtv_dec);

        final TextView txtv_buy_now = video_buy_now.findViewById(R.id.txtv_buy_now);
        TextView txtv_view_video = video_buy_now.findViewById(R.id.txtv_view_video);
        final CardView cardv_view_profile = video_buy_now.findViewById(R.id.cardv_viewprofile);
        LinearLayout lay_chapter=video_buy_now.findViewById(R.id.lay_chapter);
        LinearLayout linearLayout_rate=video_buy_now.findViewById(R.id.layout_rate);
        final ImageView imageView_edit = video_buy_now.findViewById(R.id.edit);
        final ImageView imageView_delete = video_buy_now.findViewById(R.id.delete);

        // The class label comes from AddCourse helpers that turn class id and exam group into an
        // exam id and then a name.
        String classname = AddCourse.getExamName(mContext, AddCourse.getExamId(mContext, courseRate.getClass_id(), courseRate.getExamgroup()), courseRate.getExamgroup());
        textView_subject_name.setText(courseRate.getSubject_name());
        textView_classname.setText(classname);
        // An empty chapter name marks a whole-subject course: the chapter row is hidden and the
        // subtitle is relabelled "Course Name".
        if (courseRate.getChapter_name().equals("")){
            lay_chapter.setVisibility(View.GONE);
            textView_subType.setText("Course Name");
        }else {
            textView_chapter_name.setText(courseRate.getChapter_name());
        }
        textView_medium.setText(courseRate.getMedium());
        // Rate and offer are shown as stored, followed by " Rs".
        textView_rate.setText(courseRate.getRate()+" Rs");
        txtv_offer.setText(courseRate.getOffer()+" Rs");
        txtv_dec.setText(courseRate.getDescription());

        // show() runs before the listeners are attached; clicks can only come later, so the
        // listeners still take effect.
        final AlertDialog finalDialog = new AlertDialog.Builder(mContext)
                .setTitle(mContext.getString(R.string.course_details))
                .setView(video_buy_now)
                .show();
        finalDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                dbAdapter.close();
            }
        });

        // Button label: "Teacher Facilities" for the creator, "Course facilities" for a buyer,
        // "BUY NOW" otherwise.
        String tag;
        if (mobno.equals(regMobile)) {
            tag = "Teacher Facilities";
            txtv_buy_now.setText(tag);
        } else {
            txtv_buy_now.setVisibility(View.VISIBLE);
            boolean isPurchaseExists = dbAdapter.isPurchaseCourseExists(courseRate.getServer_id(), mobno);
            if (isPurchaseExists){
                tag = "Course facilities";
                txtv_buy_now.setText(tag);
            }else {
                txtv_buy_now.setText("BUY NOW");
            }
        }

        // "0" hides the profile card; both calls in this class pass "0".
        if (joinFlag.equals("0")) {
            cardv_view_profile.setVisibility(View.GONE);

        }
        // Only the creator sees edit and delete.
        if(mobno.equals(regMobile)) {
            imageView_edit.setVisibility(View.VISIBLE);
            imageView_delete.setVisibility(View.VISIBLE);

        }else{
            imageView_edit.setVisibility(View.GONE);
            imageView_delete.setVisibility(View.GONE);

        }
        // Compared as text, so an offer of "0" hides the rate row while "0.0" or "50" shows it.
        if(courseRate.getOffer().equals("0")){
            linearLayout_rate.setVisibility(View.GONE);
        }else{
            linearLayout_rate.setVisibility(View.VISIBLE);

        }
        imageView_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finalDialog.dismiss();
                Intent intent = new Intent(mContext, ActivityAddCourseRate.class);
                intent.putExtra("course_id", courseRate.getServer_id());
                mContext.startActivity(intent);
            }
        });
        imageView_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finalDialog.dismiss();
                deleteCourse(courseRate.getServer_id(),mContext,activity);
            }
        });
        // Creator goes to teacher facilities, a buyer to student facilities, anyone else to the
        // purchase flow; purchase is rechecked at click time.
        txtv_buy_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finalDialog.dismiss();
                if (mobno.equals(regMobile)) {
                    Intent intent = new Intent(mContext, ActivityTeacherCourseFacilities.class);
                    intent.putExtra("course_id", courseRate.getServer_id());
                    mContext.startActivity(intent);
                } else {
                    if (dbAdapter.isPurchaseCourseExists(courseRate.getServer_id(),mobno)) {
                        Intent intent = new Intent(mContext, ActivityStudentFacilities.class);
                        intent.putExtra("course_id", courseRate.getServer_id());
                        mContext.startActivity(intent);
                    } else {
                        Double course_rate=Double.parseDouble(courseRate.getRate());
                        Double course_offer=Double.parseDouble(courseRate.getOffer());
                        // A non-zero offer first shows a confirmation naming the deducted amount,
                        // e.g. "Deducted amount will be 50", before opening the purchase screen;
                        // offer "0" opens it directly.
                        if (!courseRate.getOffer().equals("0")){
                            new AlertDialog.Builder(mContext)
                                    .setTitle("Course Purchase ")
                                    .setMessage("Deducted amount will be " + courseRate.getOffer())
                                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            Intent intent = new Intent(mContext, ActivityPurchaseCourse.class);
                                            intent.putExtra("course_id", courseRate.getServer_id());
                                            mContext.startActivity(intent);
                                        }
                                    }).show();

                        }
                        else {
                            Intent intent = new Intent(mContext, ActivityPurchaseCourse.class);
                            intent.putExtra("course_id", courseRate.getServer_id());
                            mContext.startActivity(intent);
                        }
                    }
                }
            }
        });


        // The course video list is available to every user, without closing the dialog.
        txtv_view_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ActivityCourseVideo.class);
                intent.putExtra("course_id",courseRate.getServer_id());
                mContext.startActivity(intent);
            }
        });

        cardv_view_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ActivityViewTeacherProfile.class);
                intent.putExtra("usernumber", courseRate.getCreated_by());
                mContext.startActivity(intent);
            }
        });

    }

    /**
     * Deletion is allowed only when the course has no batches: batch data present gives a refusal
     * toast, no data runs DeletCourse, and a failed batch download does nothing.
     */
    private static void deleteCourse(final String server_id, final Context mContext, final Activity activity) {
        new DownloadBatches(mContext, new DownloadBatches.OnDownloadBatchRate() {
            @Override
            public void downloadBatchRateCompleted() {
                Toast.makeText(mContext, "Can not delete this course", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void downloadBatchRateNoData() {
                new DeletCourse(new DeletCourse.OnDeleteCourse() {
                    @Override
                    public void onDeleteCourseSuccessFully() {
                        Toast.makeText(mContext, "Course Deleted Successfully", Toast.LENGTH_SHORT).show();
                        // A successful delete finishes the activity that opened the dialog.
                        activity.finish();
                    }

                    @Override
                    public void onDeleteCourseFailed() {
                        Toast.makeText(mContext, "Failed to delete", Toast.LENGTH_SHORT).show();
                    }
                },mContext).deleteCourse(server_id);
            }

            @Override
            public void downloadBatchRateFailed() {

            }
        },server_id).execute();
    }

    /**
     * No course rate data at all leads to the same request dialog as a missing course.
     */
    @Override
    public void downloadCourseRateNoData() {
        addCourseReq();
    }

    /**
     * Pressing Ok sends a notification to the creator asking for a course; the outcome is reported
     * by toast.
     */
    private void addCourseReq() {
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.course_details))
                .setTitle("Course Not Available")
                .setMessage("Request Teacher for add Course")
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        new SendFcmNotification(new SendFcmNotification.OnFcmNotificationSendSuccessfully() {
                            @Override
                            public void onSendSuccessFully() {
                                Toast.makeText(ActivityWithComment.this, "Send Successfully", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onSendFailed() {
                                Toast.makeText(ActivityWithComment.this, "Failed to send", Toast.LENGTH_SHORT).show();
                            }
                        }, ActivityWithComment.this,"1").sendNotification("Please add couse for open schooling facilities",creattedby);
                    }
                })
                .show();
    }

    @Override
    public void downloadCourseRateFailed() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the adapter opened in onCreate; the dialog's own adapter is closed separately on
        // dismiss.
        dbAdapter.close();
    }
}
