/*
 * Lists stored videos for one of several modes chosen by the "from" extra, downloads fresh video
 * records from a web service, and runs a YouTube channel subscription flow. onCreate reads the
 * mode, may load subject and chapter context, and then either shows rows already in the local
 * database through setAdapter or starts loadData. loadData clears the query fields, then walks the
 * user through one or two CFAlertDialog pickers that fill role and region before download builds
 * the URL. download fetches JSON with Ion, stores the parsed rows through DBAdapter, and posts a
 * code to handler, which redraws the list or shows a dialog first. The subscription path chains
 * Play Services, account choice, sign-in and the presenter call through onActivityResult.
 */
package ezee.abhinav.weltavio;

import android.Manifest;
import android.accounts.AccountManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.util.ExponentialBackOff;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.Live_Video_Streaming;
import ezee.abhinav.General.DateUtils;
import ezee.abhinav.General.SharePreferenceEzee;
import ezee.abhinav.General.WebUrls;
import ezee.abhinav.General.YouTubeActivityPresenter;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.Interface.YouTubeActivityView;
import ezee.abhinav.customadapter.LiveStreamingAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

public class ActivityLiveVideoStreaming extends AppCompatActivity implements View.OnClickListener,
        EasyPermissions.PermissionCallbacks, YouTubeActivityView {

    /**
     * Item id of the filter action added in onCreateOptionsMenu and matched in
     * onOptionsItemSelected.
     */
    private static final int MENU_ITEM_ITEM1 = 2;
    LiveStreamingAdapter liveStreamingAdapter;
    RecyclerView recycler_view;
    CardView cardview_layoutOldStremming;
    Button btn_subscribe;
    CardView cardview_subcreibe;

    FloatingActionButton fab_addyoutubevideo;

    DBAdapter dbAdapter;
    Context mContext;
    FloatingActionButton fab_edityoutubevideo;
    FloatingActionMenu menu;
    /**
     * Mode from the "from" intent extra. It picks the title, the database query in setAdapter, the
     * download URL and the JSON key of the response.
     */
    String type;
    int filterOption;
    TextView txtHeading;

    private String emailId;
    private GoogleAccountCredential mCredential;
    private YouTubeActivityPresenter presenter;
    private ProgressDialog pDialog;
    /**
     * Counts sign-in retries after a failed subscription. onSubscribetionFail allows three before
     * it stops retrying.
     */
    private int counter = 0;
    //VARIABLE FOR REGISTRATION MODULE
    String state = "", district = "", taluka = "", udicscode = "";
    String role = "";
    String gprid = "";
    String classid = "";
    /**
     * Set in onCreate for class modes, cleared by selectForHm, and filled again in download only
     * for class_livevideo.
     */
    String examid = "";
    String examGroupId = "";
    String chapterID = "";
    String chapterName = "";
    String sname = "";
    String r_role;
    /**
     * Language filter passed to the database query. An empty string means no filter, and
     * openFilterDialog sets it.
     */
    String language = "";
    /**
     * Defaults to "0" and stays so in "general" and "editvideo" modes, where onCreate does not
     * read the stored subject.
     */
    private String subjectId = "0";


    /**
     * The Handler is built while the activity is being constructed on the main thread, so it uses
     * that thread's looper and every message runs as UI work. Code 1 redraws the list, code 2
     * shows a "not available" dialog and code 3 an error dialog. The OK button of either dialog
     * also redraws the list.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            if (msg.what == 1) {


                setAdapter();
            } else if (msg.what == 2) {
                CFAlertDialog.Builder alertDialogBuilder = new CFAlertDialog.Builder(mContext);
                alertDialogBuilder.setTitle("Video not available");
                alertDialogBuilder.setMessage("Live stremming videos not available");
                alertDialogBuilder.addButton("OK", -1, -1, CFAlertDialog.CFAlertActionStyle.POSITIVE, CFAlertDialog.CFAlertActionAlignment.END, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        setAdapter();
                    }
                });
                alertDialogBuilder.show();
            } else if (msg.what == 3) {
                CFAlertDialog.Builder alertDialogBuilder = new CFAlertDialog.Builder(mContext);
                alertDialogBuilder.setTitle("Error");
                alertDialogBuilder.setMessage("Error while loading Live stremming videos");
                alertDialogBuilder.addButton("OK", -1, -1, CFAlertDialog.CFAlertActionStyle.POSITIVE, CFAlertDialog.CFAlertActionAlignment.END, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        setAdapter();
                    }
                });
                alertDialogBuilder.show();
            }


            // Returning false lets the Handler go on to its own handleMessage, which is empty for
            // a plain Handler, so the callback alone decides the outcome.
            return false;
        }
    });


    /**
     * Builds a new adapter every time from the rows DBAdapter returns for the current type,
     * subject, chapter and language. It only reads the local database, so it shows whatever a
     * download has stored.
     */
    private void setAdapter() {
        ArrayList<Live_Video_Streaming> finalLive_video_streamings = new ArrayList<>();
        finalLive_video_streamings = dbAdapter.getAllDownloadedYoutubeLinks(type, subjectId, chapterID, language);
        // The anonymous click listener needs a final reference to the same list the adapter shows,
        // so positions map straight to rows.
        final ArrayList<Live_Video_Streaming> finalLive_video_streamings1 = finalLive_video_streamings;

        liveStreamingAdapter = new LiveStreamingAdapter(ActivityLiveVideoStreaming.this, finalLive_video_streamings1, new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Opens the comment screen for a row only when the device's automatic date and
                // time is on. Settings.Global.AUTO_TIME reads 1 when it is on. If the setting is
                // missing, autoTime stays "" and the code takes the settings branch.
                String ServerID = finalLive_video_streamings1.get(position).getServerId();
                String autoTime = "";
                Calendar now = Calendar.getInstance();
                int month = now.get(Calendar.MONTH); // Note: zero based!
                int day = now.get(Calendar.DAY_OF_MONTH);
                int year = now.get(Calendar.YEAR);
                int hour = now.get(Calendar.HOUR);
                int minute = now.get(Calendar.MINUTE);
                int second = now.get(Calendar.SECOND);
                try {
                    autoTime = String.valueOf(Settings.Global.getInt(getContentResolver(),
                            Settings.Global.AUTO_TIME));
                } catch (Settings.SettingNotFoundException e) {
                    e.printStackTrace();
                }
                if (autoTime.equals("1")) {
                    Intent intent = new Intent(ActivityLiveVideoStreaming.this, ActivityWithComment.class);
                    intent.putExtra("serverID", ServerID);
                    startActivity(intent);
                } else {
                    Toast.makeText(mContext, "Please set date and time as auto", Toast.LENGTH_SHORT).show();
                    // Sends the user to the system date settings with a toast. When they come
                    // back, nothing reopens the row, so they must tap it again.
                    startActivityForResult(new Intent(Settings.ACTION_DATE_SETTINGS), 0);
                }

            }

            @Override
            public void onLongClick(int position) {

            }

            @Override
            public void onItemViewClicked(int position) {

            }
        });
        recycler_view.setAdapter(liveStreamingAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_video_streaming);

        mContext = this;
        // The database is opened once here and used by every later method, including the refresh
        // action, which calls open again.
        dbAdapter = new DBAdapter(mContext);

        dbAdapter.open();

        r_role = dbAdapter.getUserRole();

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        cardview_layoutOldStremming = findViewById(R.id.cardview_layoutOldStremming);
        btn_subscribe = findViewById(R.id.btn_subscribe);
        cardview_subcreibe = findViewById(R.id.card_subcreibe);

        fab_addyoutubevideo = findViewById(R.id.fab_addyoutubevideo);
        fab_edityoutubevideo = findViewById(R.id.fab_edityoutubevideo);
        txtHeading = findViewById(R.id.txtHeading);
        menu = findViewById(R.id.menu);
        cardview_layoutOldStremming.setOnClickListener(this);
        btn_subscribe.setOnClickListener(this);
        recycler_view = findViewById(R.id.recycler_view);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        recycler_view.setLayoutManager(mLayoutManager);
        recycler_view.setItemAnimator(new DefaultItemAnimator());

        type = getIntent().getStringExtra("from");

        // editFlag is a static field on LiveStreamingAdapter, so it is set before any adapter is
        // built and holds for every adapter created afterwards.
        if (type.equals("editvideo")) {
            LiveStreamingAdapter.editFlag = true;
            menu.setVisibility(View.GONE);
        } else {
            LiveStreamingAdapter.editFlag = false;
            menu.setVisibility(View.VISIBLE);
        }

        // Every mode except "general" and "editvideo" loads exam context from registration and
        // subject, chapter and class from SharePreferenceEzee. classid is first taken from
        // AddCourse.getClassValue and then replaced by the stored class id.
        if (!type.equals("general") && !type.equals("editvideo")) {
            examid = dbAdapter.getExamIdReg();
            examGroupId = dbAdapter.getGroupIdReg();
            String examName = dbAdapter.getExamNameReg();
            classid = AddCourse.getClassValue(this, examid);
            SharePreferenceEzee sharePreferenceEzee = new SharePreferenceEzee(this);
            subjectId = sharePreferenceEzee.getSubjectId();
            chapterID = sharePreferenceEzee.getChapterId();
            chapterName = sharePreferenceEzee.getChaptername();
            classid = sharePreferenceEzee.getClassId();
            sname = sharePreferenceEzee.getSubjectname();
            // Example: exam "Grade 5" and subject "Maths" give the heading "Grade 5 Subject :
            // Maths". An empty subject name shows only the exam name.
            if (sname.equals("")) {
                txtHeading.setText(examName);
            } else {
                txtHeading.setText(examName + " Subject : " + sname);
            }

        } else {
            txtHeading.setVisibility(View.GONE);
        }


        // Shows the locally stored rows at once. The switch below may then start a download or
        // redraw the list again.
        setAdapter();
        emailId = getIntent().getExtras().getString("user_email");

        // Credential for the YouTube scope, used by the subscription chain. The account name is
        // added later in chooseAccount or onActivityResult.
        mCredential = GoogleAccountCredential.usingOAuth2(
                getApplicationContext(),
                Arrays.asList("https://www.googleapis.com/auth/youtube"))
                .setBackOff(new ExponentialBackOff());

        // Role "4" hides the add and edit button menu in every mode, even after the edit check
        // above made it visible.
        if (r_role.equals("4")) {
            menu.setVisibility(View.GONE);
        }
        fab_addyoutubevideo.setOnClickListener(this);
        fab_edityoutubevideo.setOnClickListener(this);
        btn_subscribe.setOnClickListener(this);
        // Each mode sets its title and downloads only when the database reports no stored record.
        // Otherwise it redraws from the database. The class modes check with the "class_livevideo"
        // key, and the other modes use the check that takes no argument. A mode value not listed
        // here skips both steps.
        switch (type) {
            case "oldvideo":
                cardview_layoutOldStremming.setVisibility(View.GONE);
                setTitle("Videos");
                if (!dbAdapter.getCheckRecordOfVideoLiveAvailable()) {
                    // A fixed date literal is passed on as the "date" query parameter in the
                    // general and exam-wise URLs.
                    loadData("1995-11-02");
                } else {
                    setAdapter();
                }
                break;
            case "livevideo":

                setTitle("Live Video");
                if (!dbAdapter.getCheckRecordOfVideoLiveAvailable()) {
                    loadData("1995-11-02");
                } else {
                    setAdapter();
                }
                break;
            case "classvideo":

                cardview_layoutOldStremming.setVisibility(View.GONE);
                setTitle("Class Video");
                if (!dbAdapter.getCheckRecordOfVideoLiveAvailable()) {
                    loadData("1995-11-02");
                } else {
                    setAdapter();
                }
                break;
            case "class_oldvideo":

                cardview_layoutOldStremming.setVisibility(View.GONE);
                setTitle("Videos of " + chapterName);
                if (!dbAdapter.getCheckRecordOfVideoLiveAvailable("class_livevideo")) {
                    loadData("1995-11-02");
                } else {
                    setAdapter();
                }
                break;
            case "editvideo":

                cardview_layoutOldStremming.setVisibility(View.GONE);
                setTitle("Update Video");
                if (!dbAdapter.getCheckRecordOfVideoLiveAvailable()) {
                    loadData("1995-11-02");
                } else {
                    setAdapter();
                }
                break;
            case "class_livevideo":

                cardview_layoutOldStremming.setVisibility(View.GONE);
                setTitle("class live video");
                if (!dbAdapter.getCheckRecordOfVideoLiveAvailable("class_livevideo")) {
                    loadData("1995-11-02");
                } else {
                    setAdapter();
                }
                break;

            case "general":

                cardview_layoutOldStremming.setVisibility(View.GONE);
                setTitle("Videos");
                if (!dbAdapter.getCheckRecordOfVideoLiveAvailable()) {
                    loadData("1995-11-02");
                } else {
                    setAdapter();
                }
                break;
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reads flags from the "REMINDER" preferences each time the screen comes back. A stored
        // subscribbed=true hides the subscribe card. authorizedstatus defaults to true, so only an
        // explicit false hides the add-video button.
        SharedPreferences sharedPreferences = getSharedPreferences("REMINDER", MODE_PRIVATE);
        if (sharedPreferences.getBoolean("subscribbed", false)) {
            cardview_subcreibe.setVisibility(View.GONE);
        }
        if (!sharedPreferences.getBoolean("authorizedstatus", true)) {
            fab_addyoutubevideo.setVisibility(View.GONE);
        }
    }

    /**
     * Runs the subscription as a chain. Without Play Services it asks for them, which returns with
     * code 1006. Without an account it picks one, which returns with code 1000. Each result comes
     * back through onActivityResult and calls this method again, until the presenter finally gets
     * the credential.
     */
    private void getResultsFromApi() {
        if (!isGooglePlayServicesAvailable()) {
            acquireGooglePlayServices();
        } else if (mCredential.getSelectedAccountName() == null) {
            chooseAccount();
        } else {

            pDialog = new ProgressDialog(this);
            pDialog.setMessage("Please wait...");
            pDialog.show();
            presenter.subscribeToYouTubeChannel(mCredential, "YOUR_YOUTUBE_CHANNEL_ID");
        }
    }

    /**
     * Only ConnectionResult.SUCCESS counts as available. Any other status, even one the user could
     * resolve, returns false.
     */
    private boolean isGooglePlayServicesAvailable() {
        GoogleApiAvailability apiAvailability =
                GoogleApiAvailability.getInstance();
        final int connectionStatusCode =
                apiAvailability.isGooglePlayServicesAvailable(this);
        return connectionStatusCode == ConnectionResult.SUCCESS;
    }

    /**
     * Shows the Play Services error dialog only for errors the user can resolve. Its result
     * arrives in onActivityResult with request code 1006.
     */
    private void acquireGooglePlayServices() {
        GoogleApiAvailability apiAvailability =
                GoogleApiAvailability.getInstance();
        final int connectionStatusCode =
                apiAvailability.isGooglePlayServicesAvailable(this);
        if (apiAvailability.isUserResolvableError(connectionStatusCode)) {
            apiAvailability.getErrorDialog(
                    this,
                    connectionStatusCode,
                    1006).show();
        }
    }

    private boolean checkConnectivity() {

        ConnectivityManager mgr =
                (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

        // Network types 0 and 1 are ConnectivityManager.TYPE_MOBILE and TYPE_WIFI. The result is
        // true if either one exists and is connected, and other network types are not checked.
        return ((mgr.getNetworkInfo(0) != null && mgr.getNetworkInfo(0).isConnected()) || (mgr.getNetworkInfo(1) != null && mgr.getNetworkInfo(1).isConnected()));

    }

    /**
     * Entry point for every load. It goes through selectForHm, so the query fields are cleared
     * before any dialog fills them again.
     */
    public void loadData(String date) {
        selectForHm(date);
    }

    /**
     * Without a connection it shows a toast and redraws from the database. Otherwise it shows a
     * progress dialog that each handled response path dismisses.
     */
    private void download(String date) {
        if (checkConnectivity()) {
            final ProgressDialog sweetAlertDialog = new ProgressDialog(mContext);
            sweetAlertDialog.setMessage("Please Wait..");
            sweetAlertDialog.show();

            // Only class_livevideo enters this branch. It replaces the passed date with today's
            // date and reloads the exam and group ids that selectForHm had just cleared.
            if (type.equals("class_livevideo") || type.equals("class_livevideo")) {

                if (type.equals("class_livevideo")) {
                    date = DateUtils.getSysCurrentDateYYYYmmdd();
                }

                examid = dbAdapter.getExamIdReg();
                gprid = dbAdapter.getGroupIdReg();
            }

            String url;
            // class_oldvideo queries by class, subject and chapter with an empty Status. "general"
            // sends date, region and role with empty exam fields. Other modes also send gprid and
            // examid, which stay empty unless the mode is class_livevideo. Region names pass
            // through Uri.encode, while role and UDISE values are appended as they are.
            if (type.equals("class_oldvideo")) {
                url = "http://json.weltavio.net/" + WebUrls.URL_DOWNLOAD_CLASS_SUBJECT_WISE_VIDEO + "AppKeyword=WELTAVIO&ClassId=" + classid + "&SubjectId=" + subjectId + "&ChapterId=" + chapterID + "&Status=";
            } else if (type.equals("general")) {
                url = "http://json.weltavio.net/" + WebUrls.URL_DOWNLOAD_CLASS_WISE_VIDEO + "date=" + date + "&State=" + Uri.encode(state) + "&District=" + Uri.encode(district) + "&Taluka=" + Uri.encode(taluka) + "&RoleID=" + role + "&UdiseCode=" + udicscode + "&Exam_GroupID=&Exam_ID=";
            } else {
                url = "http://json.weltavio.net/" + WebUrls.URL_DOWNLOAD_CLASS_WISE_VIDEO + "date=" + date + "&State=" + Uri.encode(state) + "&District=" + Uri.encode(district) + "&Taluka=" + Uri.encode(taluka) + "&RoleID=" + role + "&UdiseCode=" + udicscode + "&Exam_GroupID=" + gprid + "&Exam_ID=" + examid;
            }

            Log.d("VIDEO URL", url);

            Ion.with(mContext)
                    .load(url)
                    .asString()
                    .setCallback(new FutureCallback<String>() {
                        @Override
                        public void onCompleted(Exception e, String result) {

                            // The Ion callback ignores its exception argument. A failed request or
                            // a body that does not parse throws inside this try and lands in the
                            // catch, which dismisses the dialog and posts code 3.
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                JSONArray jsonArray = null;
                                // The two class modes read the array under a different result key
                                // from the other modes.
                                if (type.equals("class_livevideo") || type.equals("class_oldvideo"))
                                    jsonArray = jsonObject.getJSONArray("DownloadVideoStrimingNew3Result");
                                else
                                    jsonArray = jsonObject.getJSONArray("DownloadVideoStriming3Result");
                                ArrayList<Live_Video_Streaming> live_video_streamingArrayList = new ArrayList();
                                // The first array element reports status. When both NoData and
                                // Error hold the text "null", every element is treated as a video
                                // row. A NoData of "107" posts code 2, and an Error of "105" posts
                                // code 3.
                                if ((jsonArray.getJSONObject(0).getString("NoData").equals("null")) && (jsonArray.getJSONObject(0).getString("Error").equals("null"))) {
                                    for (int i = 0; i < jsonArray.length(); i++) {

                                        JSONObject jsonOBJData = jsonArray.getJSONObject(i);
                                        Live_Video_Streaming live_video_streaming = new Live_Video_Streaming();

                                        // getString throws when a key is absent, so one incomplete
                                        // element sends the whole batch to the catch and nothing
                                        // is inserted.
                                        live_video_streaming.setAuthor_Name(jsonOBJData.getString("Authorname"));
                                        live_video_streaming.setChanelName(jsonOBJData.getString("ChanelName"));
                                        live_video_streaming.setServerId(jsonOBJData.getString("ID"));
                                        live_video_streaming.setLanguage(jsonOBJData.getString("Language"));
                                        live_video_streaming.setRealease_Time(jsonOBJData.getString("ReleaseTime"));
                                        live_video_streaming.setRealease_Date(jsonOBJData.getString("ReleaseDate"));
                                        live_video_streaming.setHeading(jsonOBJData.getString("VideoTitle"));
                                        live_video_streaming.setVideo_Url(jsonOBJData.getString("VideoURL"));
                                        live_video_streaming.setTeacher_mobile_number(jsonOBJData.getString("CreatedBy"));
                                        live_video_streaming.setClass(jsonOBJData.getString("Class"));
                                        live_video_streaming.setExam_Id(jsonOBJData.getString("Exam_ID"));
                                        live_video_streaming.setExam_Group_Id(jsonOBJData.getString("Exam_GroupID"));
                                        live_video_streaming.setSTATE(jsonOBJData.getString("State"));
                                        live_video_streaming.setDITSRICT(jsonOBJData.getString("District"));
                                        live_video_streaming.setTALUKA(jsonOBJData.getString("Taluka"));
                                        live_video_streaming.setCategory(jsonOBJData.getString("category"));
                                        live_video_streaming.setVideotype(jsonOBJData.getString("Videotype"));
                                        live_video_streaming.setDescription(jsonOBJData.getString("VideoDescription"));
                                        live_video_streaming.setVideoDuration(jsonOBJData.getString("VideoDuration"));
                                        live_video_streaming.setTestAvailable(jsonOBJData.getString("TestAvailable"));
                                        live_video_streaming.setSubjectID(jsonOBJData.getString("Subject"));
                                        live_video_streaming.setChapterId(jsonOBJData.getString("ChapterId"));
                                        live_video_streaming.setSubscribe(jsonOBJData.getString("ChannelId"));
                                        live_video_streamingArrayList.add(live_video_streaming);

                                    }
                                    // All rows are inserted before the handler is told to redraw,
                                    // so setAdapter reads the new data when message 1 runs.
                                    dbAdapter.insertLiveStreammingVideo(live_video_streamingArrayList);
                                    sweetAlertDialog.dismiss();
                                    handler.obtainMessage(1).sendToTarget();
                                }

                                else if(jsonArray.getJSONObject(0).getString("NoData").equals("107")){
                               //No data Available
                                    sweetAlertDialog.dismiss();
                                    handler.obtainMessage(2).sendToTarget();
                                }
                                else if(jsonArray.getJSONObject(0).getString("Error").equals("105")){
                                    //error
                                    sweetAlertDialog.dismiss();
                                    handler.obtainMessage(3).sendToTarget();
                                }



                            } catch (Exception e1) {
                                sweetAlertDialog.dismiss();
                                handler.obtainMessage(3).sendToTarget();
                                e1.printStackTrace();
                            }
                        }
                    });
        } else {
            Toast.makeText(mContext,
                    "Please Connect to Internet", Toast.LENGTH_LONG).show();
            setAdapter();
        }

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The filter item only changes the language and redraws from the database. It never
            // downloads.
            case MENU_ITEM_ITEM1:
                openFilterDialog();
                break;
            case android.R.id.home:
                onBackPressed();
                break;
            // Refresh deletes all stored live-video rows and then reloads. "livevideo" sends
            // today's date, while the other modes send the same fixed date onCreate uses.
            case R.id.action_refersh:
                dbAdapter.open();
                dbAdapter.deleteAllLiveVedios();
                switch (type) {
                    case "oldvideo":
                        loadData("1995-11-02");
                        break;
                    case "livevideo":
                        loadData(DateUtils.getSysCurrentDateYYYYmmdd());
                        break;
                    default:
                        loadData("1995-11-02");
                        break;
                }
                break;
        }
        // Handled items still go on to the superclass, and its result is what gets returned.
        return super.onOptionsItemSelected(item);
    }

    private void openFilterDialog() {
        View view1 = getLayoutInflater().inflate(R.layout.item_filter_videos, null);
        final Spinner spinner_language = view1.findViewById(R.id.spinner_language);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext)
                .setMessage("Filter")
                .setView(view1)
                .setPositiveButton(" Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Spinner position 0 clears the filter. Any other position uses the item's
                        // text, so choosing the third entry filters by that entry's label.
                        if (spinner_language.getSelectedItemPosition() != 0) {

                            language = spinner_language.getSelectedItem().toString();
                        } else {
                            language = "";
                        }
                        setAdapter();
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        alertDialog.show();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The inflated menu supplies the refresh item. The filter item is added in code, in group
        // 1 with order 1, and is always shown on the action bar.
        getMenuInflater().inflate(R.menu.custom_list_two, menu);

        MenuItem menuItem;
        menuItem = menu.add(1, MENU_ITEM_ITEM1, 1, R.string.str_filter);
        menuItem.setIcon(R.drawable.ic_filter_list_white_24dp);
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        return true;
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.cardview_layoutOldStremming:
                // Opens this same activity again in "oldvideo" mode and passes on the email extra
                // that onCreate reads.
                Intent intent = new Intent(mContext, ActivityLiveVideoStreaming.class);
                intent.putExtra("from", "oldvideo");
                intent.putExtra("user_email", emailId);
                startActivity(intent);

                break;
            case R.id.btn_subscribe:
                // Subscription from this button goes through GoogleSignInActivity with the channel
                // id from resources, not through getResultsFromApi.
                Intent intentsubcreibe = new Intent(mContext, GoogleSignInActivity.class);
                intentsubcreibe.putExtra("from", "livevideo");
                intentsubcreibe.putExtra("channelid", getString(R.string.aispl_channel_id));
                startActivity(intentsubcreibe);
                break;

            case R.id.fab_addyoutubevideo:
                // Adding a video needs a network connection at the moment of the tap.
                if (checkConnectivity()) {
                    startActivity(new Intent(this, ActivityinsertLiveVideo.class));
                } else {
                    Toast.makeText(mContext, "No internet Connection", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.fab_edityoutubevideo:
                // Opens a second instance of this activity in "editvideo" mode, which sets the
                // adapter's edit flag and hides the button menu there.
                Intent intent1 = new Intent(mContext, ActivityLiveVideoStreaming.class);
                intent1.putExtra("from", "editvideo");
                intent1.putExtra("user_email", emailId);
                startActivity(intent1);
                break;
        }

    }

    /**
     * Clears all role, region and exam query fields, so one load's choices never carry over to the
     * next.
     */
    public void selectForHm(String date) {
        state = "";
        district = "";
        taluka = "";
        udicscode = "";
        role = "";
        gprid = "";
        examid = "";

        SelectOptionDownload(date);
    }

    public void SelectOptionDownload(String date) {

        selectRoleOption(date);
    }

    /**
     * class_oldvideo downloads at once because its URL does not use role or region. Other modes
     * first show the role picker.
     */
    private void selectRoleOption(final String date) {
        if (type.equals("class_oldvideo")) {
            download(date);
        } else {
            // A one-element array lets the anonymous listeners share the choice. It stays -1 until
            // the user taps an item, and Download refuses with a toast until then.
            final int[] selectedtype = {-1};
            final CFAlertDialog.Builder builder = new CFAlertDialog.Builder(mContext);
            builder.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT);
            builder.setTitle("Select Type");
            String[] str = new String[]{"HM Related", "Teachers Related", "Parent Related", "General"};
            DialogInterface.OnClickListener ls = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    selectedtype[0] = i;
                }
            };
            DialogInterface.OnClickListener ls2 = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (selectedtype[0] != -1) {
                        dialog.dismiss();
                        selectDownloadOption(date, selectedtype[0]);
                    } else {
                        Toast.makeText(mContext, "Select Type", Toast.LENGTH_SHORT).show();
                    }

                }
            };
            builder.setSingleChoiceItems(str, 4, ls);
            builder.addButton("Download", -1, -1, CFAlertDialog.CFAlertActionStyle.POSITIVE, CFAlertDialog.CFAlertActionAlignment.END, ls2);
            builder.show();
        }

    }

    /**
     * Maps the role picker's index. 0 HM, 1 Teachers and 2 Parents open a region picker, and
     * anything else, such as 3 for General, downloads with role and region left empty.
     */
    private void selectDownloadOption(String date, int type) {
        if (type == 0) {
            selectHmRelatedVideo(date);
        } else if (type == 1) {
            selectTeacherRealattedVideo(date);
        } else if (type == 2) {
            selectParentRealattedVideo(date);
        } else {
            download(date);
        }

    }

    private void selectParentRealattedVideo(final String date) {
        // Role "3" goes into the URL's RoleID. The region choice then fills exactly one of state,
        // district or taluka from the registration data.
        role = "3";
        final int[] selectedtype = {-1};
        final CFAlertDialog.Builder builder = new CFAlertDialog.Builder(mContext);
        builder.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT);
        builder.setTitle("Select Type");
        String[] str = new String[]{"Videos for Student and parent of the state", "Videos for Student and parent of the District", "Videos for Student and parent of the Taluka"};
        DialogInterface.OnClickListener ls = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                selectedtype[0] = i;
            }
        };
        DialogInterface.OnClickListener ls2 = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (selectedtype[0] != -1) {
                    dialog.dismiss();
                    // Example: choosing the District item (index 1) sets district from
                    // registration while state and taluka stay empty, so the URL filters by
                    // district only.
                    if (selectedtype[0] == 0) {
                        state = dbAdapter.getRegState();
                    } else if (selectedtype[0] == 1) {
                        district = dbAdapter.getRegDistrict();
                    } else if (selectedtype[0] == 2) {
                        taluka = dbAdapter.getRegTaluka();
                    }
                    download(date);
                } else {
                    Toast.makeText(mContext, "Select Type", Toast.LENGTH_SHORT).show();
                }

            }
        };
        builder.setSingleChoiceItems(str, 3, ls);
        builder.addButton("Download", -1, -1, CFAlertDialog.CFAlertActionStyle.POSITIVE, CFAlertDialog.CFAlertActionAlignment.END, ls2);
        builder.show();
    }

    private void selectTeacherRealattedVideo(final String date) {
        // Role "2" is sent as RoleID. The region handling below matches the parent picker.
        role = "2";
        final int[] selectedtype = {-1};
        final CFAlertDialog.Builder builder = new CFAlertDialog.Builder(mContext);
        builder.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT);
        builder.setTitle("Select Type");
        String[] str = new String[]{"Videos for HM and Teacher of the state", "Videos for HM and Teacher of the District", "Videos for HM and Teacher of the Taluka"};
        DialogInterface.OnClickListener ls = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                selectedtype[0] = i;
            }
        };
        DialogInterface.OnClickListener ls2 = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (selectedtype[0] != -1) {
                    dialog.dismiss();
                    if (selectedtype[0] == 0) {
                        state = dbAdapter.getRegState();
                    } else if (selectedtype[0] == 1) {
                        district = dbAdapter.getRegDistrict();
                    } else if (selectedtype[0] == 2) {
                        taluka = dbAdapter.getRegTaluka();
                    }
                    download(date);
                } else {
                    Toast.makeText(mContext, "Select Type", Toast.LENGTH_SHORT).show();
                }

            }
        };
        builder.setSingleChoiceItems(str, 3, ls);
        builder.addButton("Download", -1, -1, CFAlertDialog.CFAlertActionStyle.POSITIVE, CFAlertDialog.CFAlertActionAlignment.END, ls2);
        builder.show();
    }


    private void selectHmRelatedVideo(final String date) {
        // Only selectRoleOption leads here, and it has already sent class_oldvideo straight to
        // download, so this branch is reached only if that order changes.
        if (type.equals("class_oldvideo")) {
            download(date);
        } else {
            // Role "1" is sent as RoleID. The region choice fills one of state, district or taluka
            // in the same way as the other pickers.
            role = "1";
            final int[] selectedtype = {-1};
            final CFAlertDialog.Builder builder = new CFAlertDialog.Builder(mContext);
            builder.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT);
            builder.setTitle("Select Type");
            String[] str = new String[]{"Videos for HM of the state", "Videos for HM of the District", "Videos for HM of the Taluka"};
            DialogInterface.OnClickListener ls = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    selectedtype[0] = i;
                }
            };
            DialogInterface.OnClickListener ls2 = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (selectedtype[0] != -1) {
                        dialog.dismiss();
                        if (selectedtype[0] == 0) {
                            state = dbAdapter.getRegState();
                        } else if (selectedtype[0] == 1) {
                            district = dbAdapter.getRegDistrict();
                        } else if (selectedtype[0] == 2) {
                            taluka = dbAdapter.getRegTaluka();
                        }
                        download(date);
                    } else {
                        Toast.makeText(mContext, "Select Type", Toast.LENGTH_SHORT).show();
                    }

                }
            };
            builder.setSingleChoiceItems(str, 3, ls);
            builder.addButton("Download", -1, -1, CFAlertDialog.CFAlertActionStyle.POSITIVE, CFAlertDialog.CFAlertActionAlignment.END, ls2);
            builder.show();

        }
    }

    // YOUTUBE CHANNEL SUBSCRIPTION
    @Override
    public void onSubscribetionSuccess(String channelTitle) {
        // pDialog is created only in getResultsFromApi, so it can be null here.
        if (pDialog != null) {
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }
        Toast.makeText(this, "Successfully subscribe to " + channelTitle, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSubscribetionFail() {
        if (pDialog != null) {
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }
        // Retries by signing in again with the YouTube scope. Code 12311 returns to
        // onActivityResult, which restarts the chain on success. Example: failures with counter 0,
        // 1 and 2 each retry, and the fourth failure shows the toast instead.
        if (counter < 3) {
            counter = counter + 1;
            GoogleSignInOptions signInOpts = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .requestScopes(new Scope("https://www.googleapis.com/auth/youtube"))
                    .build();
            GoogleApiClient mClient = new GoogleApiClient.Builder(this)
                    .addApi(Auth.GOOGLE_SIGN_IN_API, signInOpts)
                    .build();
            Intent intent = Auth.GoogleSignInApi.getSignInIntent(mClient);
            startActivityForResult(intent, 12311);
        } else {
            Toast.makeText(this, "goto following link and enable the youtube api access\nhttps://console.developers.google.com/apis/api/youtube.googleapis.com/overview?project=YOUR_PROJECT_ID", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onSubscribetionCheckedFail() {

    }

    @Override
    public void onSubscribetionCheckedSuccess() {

    }

    /**
     * A stored account name in this activity's private preferences skips the picker. Otherwise the
     * picker returns with code 1000. Without the GET_ACCOUNTS permission, EasyPermissions asks for
     * it with code 1003.
     */
    private void chooseAccount() {
        if (EasyPermissions.hasPermissions(
                this, Manifest.permission.GET_ACCOUNTS)) {
            String accountName = getPreferences(Context.MODE_PRIVATE)
                    .getString("accountName", null);
            if (accountName != null) {
                mCredential.setSelectedAccountName(accountName);
                getResultsFromApi();
            } else {
                startActivityForResult(
                        mCredential.newChooseAccountIntent(),
                        1000);
            }
        } else {
            EasyPermissions.requestPermissions(
                    this,
                    "This app needs to access your Google account for YouTube channel subscription.",
                    1003,
                    Manifest.permission.GET_ACCOUNTS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions sends the outcome to onPermissionsGranted or onPermissionsDenied, whose
        // bodies here are empty.
        EasyPermissions.onRequestPermissionsResult(
                requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onActivityResult(
            int requestCode,
            int resultCode,
            Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 12311:
                // Result of the retry sign-in started in onSubscribetionFail. Success restarts the
                // subscription chain.
                GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
                if (result.isSuccess()) {
                    getResultsFromApi();
                } else {
                    Toast.makeText(this, "Permission Required if granted then check internet connection", Toast.LENGTH_SHORT).show();
                }
                break;
            // Code 1001 continues the chain only when the result is RESULT_OK.
            case 1001:
                if (resultCode == RESULT_OK) {
                    getResultsFromApi();
                }
                break;
            case 1006:
                if (resultCode == RESULT_OK) {
                    getResultsFromApi();
                } else {
                    Toast.makeText(this, "This app requires Google Play Services. Please install Google Play Services on your device and relaunch this app.", Toast.LENGTH_SHORT).show();
                }
                break;
            case 1000:
                // Saves the picked account so later runs of chooseAccount skip the picker, then
                // sets it on the credential before continuing the chain.
                if (resultCode == RESULT_OK && data != null && data.getExtras() != null) {
                    String accountName = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
                    if (accountName != null) {
                        SharedPreferences settings = getPreferences(Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = settings.edit();
                        editor.putString("accountName", accountName);
                        editor.apply();
                        mCredential.setSelectedAccountName(accountName);
                        getResultsFromApi();
                    }
                }
                break;

        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

}
