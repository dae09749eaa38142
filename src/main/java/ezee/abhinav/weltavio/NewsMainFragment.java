/*
 * Drives the app's home screen: it inflates the layout, reads the active test from the local
 * database, and sends each card, image and menu item to an activity or dialog. Institute handling
 * runs through the "userNo" preferences and the SearchInstitutePresenter: an eleven-character
 * udise code starts a details download. That download's completion callback saves the code, writes
 * it to the database, and either offers a launcher shortcut or posts the code to the server. Image
 * picks, uploads and QR scan results all return through onActivityResult, which branches on the
 * request code. A chain of static methods (callStudentSecurity, downloadDate, useStat,
 * usesStatNex) picks between the child-safety screen, a free-access dialog and a payment prompt
 * without needing a fragment instance. Rotating advertisements use a Timer whose task posts to a
 * Handler, so setadvertise runs on the main thread.
 */
package ezee.abhinav.weltavio;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.app.shared.SharedValues;
import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.weltavio.database.NewsDBAdapter;
import com.weltavio.model.AdvertiseTable;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.ts.testset.database.DBAdapter;
import com.ts.testset.database.ParentRoleReportDb.ParentRoleReportlDatabaseControl;

import ezee.abhinav.AllBeans.UpdateInstituteImageResult;
import ezee.abhinav.AllBeans.UpdateInstituteImageResult_;
import ezee.abhinav.AllBeans.UpdateRegUdiseCodeResult;
import ezee.abhinav.AllBeans.UpdateRegUdiseCodeResult_;
import ezee.abhinav.General.APIClient;
import ezee.abhinav.General.CommonMethods;
import ezee.abhinav.General.SharePreferenceEzee;
import ezee.abhinav.General.weltaVioMethod;
import ezee.abhinav.Interface.APIInterface;
import ezee.abhinav.Interface.ProgressBar;
import ezee.abhinav.Services.DownloadActiveImei;
import ezee.abhinav.Services.DownloadDateValidity;
import ezee.abhinav.Services.SearchInstitute;
import ezee.abhinav.Webservices.DownloadDiscountDeduction;
import ezee.abhinav.Webservices.GetBarCodeScannerDetails;
import ezee.abhinav.Webservices.UploadGroupImages;
import ezee.abhinav.dialogs.MyDialogPopup;
import ezee.abhinav.presenter.SearchInstitutePresenter;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Besides being a click listener for several cards, the fragment serves as the presenter's
 * progress indicator and search callback, the date-validity download callback and the active-IMEI
 * download callback, so those results all land in methods further down.
 */
public class NewsMainFragment extends Fragment implements View.OnClickListener, ProgressBar, SearchInstitute.OnSearchInstitute, DownloadDateValidity.OnDataDownload, DownloadActiveImei.OnActiveImeiDownload {
    ImageView news, test, Image_Video_scan;
    ImageView Image_Video;
    ImageView imgSearched_institute;
    /**
     * Intent extra keys shared by every launch of NewsActivity, TestListActivity,
     * CustomListActivity and SwipeScreen from this fragment; receivers must read these same keys.
     */
    public static final String ACTIVE_TEST_ID = "activeTestId";
    public static final String ACTIVE_EXAM = "activeExam";

    Timer timer;
    TextView tscroll, addheading, addcontent;
    ImageView updateImage;
    DBAdapter adapter;
    int advertiseListSize;
    Activity activity;
    TextView upgradeMessage;
    TextView upgradeButton;
    TextView checkUpdate;
    ArrayList<AdvertiseTable> advertiseList;
    int i = 0;
    int refreshTestList;
    String classId;
    Handler handler;
    SharedValues sharedValues;
    NewsDBAdapter db;
    NewsDBAdapter newsDBAdapter;
    CardView expiryLicence;
    String scoreId;
    String exam_group,
            paper_id,
            exam_id,
            correctAnswer_Count,
            notAnsweredQuestion_Count,
            incorrectAnswer_Count,
            center_id;
    String correctAnswer;
    String notAnsweredQuestion;
    String incorrectAnswer;
    String date;
    String strt_time;
    String examResult;
    String end_time;
    ImageView dailyQuestion, gkdq;
    private AdRequest adRequest;
    private AdView mAdView;
    String type = "FrontPageAd";
    private static final int TIME_INTERVAL = 2000;
    private long mBackPressed;
    boolean doubleBackToExitPressedOnce;
    boolean NOTIFICATIONFLAG = false;
    private boolean callMeet;
    /**
     * Static, so the values checkTestType writes are seen by every instance of the fragment and
     * outlive a single view, while classId and testId stay per instance.
     */
    public static String activeExamGroup;
    public static String activeExam;
    int testId;
    int activeTestId;
    String Type;
    private SharePreferenceEzee sharePreferenceEzee;
    String USER_NO;
    String imei;
    String teacherMobileNo;
    boolean DQFlag = false;
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult to
     * resume the gallery pick.
     */
    private final static int MY_PERMISSIONS_REQUEST_READ_EXTERNAL = 18;
    /**
     * When the active-IMEI download fails, nothing is stored and no device-switch popup appears.
     */
    @Override
    public void onActiveImeiDownloadFailed() {

    }
    private PackageInfo pInfo;
    String institute;
    String udisecode;
    SharedPreferences sharedPreferences;
    Context mContext;
    private PackageInfo pInfo1;
    SearchInstitutePresenter presenter;
    private ProgressDialog progressDialog;
    private ImageView img_title,img_sponsor;
    private TextView tv_institute_name,txtv_title,txt_subjectVideo;
    TextView txt_school_name;
    /**
     * Mirrors the "firstDownload" preference as read by setActiveInstitute;
     * downloadSearchInstituteCompleted uses it to choose between offering a shortcut and posting
     * the code to the server.
     */
    boolean firstDownload = false;
    CardView cardview_schoolname, cardview_subjectVideo,card_student_security,card_parent_webinar,card_rechrge,cardview_purchasedCourses;
    String userMobileNo;
    /**
     * Request code for the gallery pick; onActivityResult treats only this code as an image result
     * and hands all others to the QR parser.
     */
    private static int RESULT_LOAD_IMAGE = 1;
    /**
     * Holds the encoded form of the last picked image or of the institute image chosen in
     * createShortCut; the Update button of the icon dialog uploads whatever is here at that
     * moment.
     */
    String bitmapString;
    private OnFragmentInteractionListener mListener;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    CardView cardview_whiteboard, cardview_ebalbharti, cardview_teacherFacilities,
            cardview_search_cources, cardview_spon_img;
    /**
     * Both flags come from the fragment arguments; onCreateView opens the udise popup when
     * searchInstitute is set and only otherwise considers callMeet.
     */
    private boolean searchInstitute;
    /**
     * Filled by checkTestType from the active test row; setHelp uses it to choose between the
     * Marathi and English share text.
     */
    private String medium = "";
    CardView layoutLiveStremming;

    public NewsMainFragment() {
    }

    /**
     * Builds the fragment with two string arguments; the "search_institute" and "cal_event" flags
     * read in onCreate are not set here, so callers wanting them must add them to the bundle
     * themselves.
     */
    public static NewsMainFragment newInstance(String param1, String param2) {
        NewsMainFragment fragment = new NewsMainFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bundle.getBoolean returns false for a missing key, so an instance created only through
        // newInstance opens neither the udise popup nor the meeting list.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            searchInstitute = getArguments().getBoolean("search_institute");
            callMeet = getArguments().getBoolean("cal_event");
        }
        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected would not
        // be invoked for the host's toolbar.
        setHasOptionsMenu(true);


    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_notification, menu);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Sets up state in a fixed order: contexts and preferences first, then the database
        // adapters, then the active test, then views and listeners. The closing steps (institute
        // lookup and IMEI download) may start network work that calls back into methods of this
        // fragment.
        View v = inflater.inflate(R.layout.newsmainactivity, container, false);
        activity = getActivity();


        mContext = activity;
        // Same private preferences file that holds the school code under "SchoolCodeSchoolCode"
        // and the "firstDownload" flag; setActiveInstitute reopens it by the same name.
        sharedPreferences = activity.getSharedPreferences("userNo", Context.MODE_PRIVATE);
        // The cast fails if the host is not an AppCompatActivity, and getSupportActionBar may
        // return null; either case is only logged so the view still gets built.
        try {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Home");
        } catch (Exception e) {
            e.printStackTrace();
        }


        newsDBAdapter = new NewsDBAdapter(mContext);
        adapter = new DBAdapter(mContext);
        // This adapter stays open for the fragment's lifetime and serves all the click handlers
        // and onResume, unlike the short-lived adapters that checkTestType, useStat and
        // usesStatNex open and close themselves.
        adapter.open();

        handler = new Handler();

        sharedValues = new SharedValues(mContext);

        db = new NewsDBAdapter(mContext);

        // Always first check for the active test and set it to above variables.
        checkTestType();
        advertiseList = new ArrayList<AdvertiseTable>();

        // openCustomList reads activeExamGroup, which is filled by the checkTestType call just
        // above; after starting the next screen the host activity is finished, so the rest of this
        // method only builds a view that is about to go away.
        if (refreshTestList == 1) {
            openCustomList();
            activity.finish();
        }

        news = v.findViewById(R.id.Image_News);
        test = v.findViewById(R.id.Image_Test);
        expiryLicence = v.findViewById(R.id.expiryLicence);
        upgradeMessage = v.findViewById(R.id.upgradeMessage);
        upgradeButton = v.findViewById(R.id.upgradeButton);
        tv_institute_name = v.findViewById(R.id.tv_institute_name);
        cardview_schoolname = v.findViewById(R.id.cardview_schoolname);
        cardview_subjectVideo = v.findViewById(R.id.cardview_subjectVideo);
        cardview_teacherFacilities = v.findViewById(R.id.cardview_teacherFacilities);
        cardview_ebalbharti = v.findViewById(R.id.cardview_ebalbharti);
        cardview_whiteboard = v.findViewById(R.id.cardview_whiteboard);
        cardview_search_cources = v.findViewById(R.id.cardview_search_cources);
        cardview_spon_img = v.findViewById(R.id.cardview_spon_img);
        txt_school_name = v.findViewById(R.id.txt_school_name);
        img_title = v.findViewById(R.id.img_title);
        img_sponsor = v.findViewById(R.id.img_sponsor);
        txtv_title = v.findViewById(R.id.txtv_title);
        txt_subjectVideo = v.findViewById(R.id.txt_subjectVideo);
        checkUpdate = v.findViewById(R.id.checkUpdate);
        card_parent_webinar = v.findViewById(R.id.card_parent_webinar);
        card_rechrge = v.findViewById(R.id.card_rechrge);
        cardview_purchasedCourses = v.findViewById(R.id.cardview_purchasedCourses);
        card_student_security = v.findViewById(R.id.card_student_security);
        imgSearched_institute = v.findViewById(R.id.imgSearched_institute);
        setInstituteName();

        dailyQuestion = v.findViewById(R.id.Image_DailyQuestion);
        Image_Video_scan = v.findViewById(R.id.Image_Video_scan);
        gkdq = v.findViewById(R.id.Image_Gkdq);

        addheading = v.findViewById(R.id.TextView_AdvertiseHeading);
        addcontent = v.findViewById(R.id.TextView_AdvertiseContent);
        Image_Video = v.findViewById(R.id.Image_Video);
        layoutLiveStremming = v.findViewById(R.id.layoutLiveStremming);
        // These cards go to the fragment's own onClick, which tells them apart by view id.
        cardview_whiteboard.setOnClickListener(this);
        cardview_ebalbharti.setOnClickListener(this);
        cardview_search_cources.setOnClickListener(this);
        card_student_security.setOnClickListener(this);
        card_parent_webinar.setOnClickListener(this);
        card_rechrge.setOnClickListener(this);
        cardview_purchasedCourses.setOnClickListener(this);

        imgSearched_institute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The udise code registered in the database must be exactly eleven characters
                // before institute details can be shown; any other length, including an empty one,
                // just shows a toast.
                if (adapter.getRegistredUDICES().length() == 11) {
                    Intent intent = new Intent(getContext(), ActivityInstituteDetails.class);
                    intent.putExtra("udise_code", adapter.getRegistredUDICES());
                    intent.putExtra("type", "searched_institute");
                    startActivity(intent);
                } else {
                    Toast.makeText(mContext, "Update Udise Code", Toast.LENGTH_SHORT).show();
                }

            }
        });
        Image_Video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showVidoTypeList(view);
            }
        });
        Image_Video_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ActivityBarCodeScanner.class);
                startActivity(intent);
            }
        });
        // Tries the store app's market scheme first and falls back to the web listing when no
        // installed app can handle that scheme.
        checkUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=ezee.abhinav.weltavio")));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=ezee.abhinav.weltavio")));
                }
            }
        });
        // The fragment is passed twice, as the ProgressBar the presenter shows and hides and as
        // the OnSearchInstitute callback that receives the download result.
        presenter = new SearchInstitutePresenter(this, getContext(), getActivity(), this);

        news.setOnClickListener(this);
        test.setOnClickListener(this);
        cardview_teacherFacilities.setOnClickListener(this);
        dailyQuestion.setOnClickListener(this);
        gkdq.setOnClickListener(this);

        mAdView = v.findViewById(R.id.adView);

        sharePreferenceEzee = new SharePreferenceEzee(mContext);

        // This replaces the listener set on the same card earlier, so its clicks go through the
        // connectivity check here rather than through onClick.
        cardview_search_cources.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkConnectivity()) {
                    searchProfile();
                } else {
                    Toast.makeText(mContext, "Please check internet connection", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Cached for the teacher-facilities branch of onClick and for the IMEI request below;
        // onResume reads it again from the database.
        userMobileNo = adapter.getRegistredUserNo();

        cardview_schoolname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only when the stored code is eleven characters and the registered user number
                // equals the institute head for that code (the presenter is asked with type "2")
                // does the user get the update menu; everyone else gets the plain udise entry
                // dialog.
                udisecode = sharedPreferences.getString("SchoolCodeSchoolCode", "");
                if (udisecode.length() == 11) {
                    if (!adapter.getRegistredUserNo().equals(presenter.getInstituteHead(udisecode, "2"))) {
                        showSchooUdisePopUp();
                    } else {
                        showUpdateOptions();
                    }

                } else {
                    showSchooUdisePopUp();
                }
            }
        });
        // The two argument flags are mutually exclusive here: searchInstitute wins when both are
        // set.
        if (searchInstitute) {
            showSchooUdisePopUp();
        } else if (callMeet) {
            callMeet();
        }
        cardview_subjectVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An active test exam id of 0 means no course is active, so the add-course popup
                // is shown in place of the video screen.
                long testExamId = adapter.getActiveTestExamID();
                if (testExamId == 0) {
                    CommonMethods.showAddCoursePopup(getContext());
                } else {
                    Intent intent = new Intent(mContext, ActivityShowVideoNew.class);
                    intent.putExtra("videotype", 3);
                    intent.putExtra("videotypejee", 2);
                    intent.putExtra("from", "livevideo");
                    startActivity(intent);
                }

            }
        });
        layoutLiveStremming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the five saved chapter and question values so the live-stream screen
                // starts from a general entry, matching the "from" extra.
                new SharePreferenceEzee(mContext).saveChapterAndQustionId("", "", "", "", "");
                Intent intentVideoStreaming = new Intent(mContext, ActivityLiveVideoStreaming.class);
                intentVideoStreaming.putExtra("from", "general");
                startActivity(intentVideoStreaming);
            }
        });

        adRequest = new AdRequest.Builder()
                .build();

//Get version name
        try {
            // Reads this app's own package info; NameNotFoundException cannot arise for the
            // running package but must still be caught because it is a checked exception.
            PackageInfo pInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            String version = pInfo.versionName;
            int verCode = pInfo.versionCode;

            TextView tvVersionName = v.findViewById(R.id.tv_version_id);

            // Shows the version name followed by a suffix taken from string resources.
            tvVersionName.setText(version + getString(R.string.str_app_version));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String str[] = {"NILENGA", "1"};

        // When no advertisement date has been stored, seeds "lastDate" with a date eight days
        // before today (see getRefreshDate).
        if (sharedValues.getAdvertiseLastDate().equals("")) {

            String date = getRefreshDate();
            Log.i("LAST DATE", date);
            sharedValues.saveSharedPreference("lastDate", date);
        }
        // for advertisement for specific state,district and taluka

        Handler h = new Handler() {
            @Override
            public void handleMessage(Message msg) {

                super.handleMessage(msg);

                // A message with what equal to 1 reloads the displayable advertisements from the
                // database and starts a rotation timer; for any message, a non-empty list records
                // today's date as "AdvertiselastDate".
                int val1 = msg.what;

                Log.i("Handler", "Handler");
                if (val1 == 1) {
                    try {
                        // The list is cleared and then replaced by the one the database returns,
                        // so the reference the timer task reads changes here.
                        advertiseList.clear();

                        // Any exception while loading is swallowed, which also skips starting the
                        // timer for that message.
                        advertiseList = db.getAllAdvertisesToDisplay();
                        Log.i("advertiseListSize", advertiseList.size() + " ");
                        startMyTimerTask();

                    } catch (Exception e) {

                    }
                }

                if (advertiseList.size() > 0) {
                    String adcurrentDate = getDate();
                    Log.i("Current Date", adcurrentDate);
                    new SharedValues(mContext).saveSharedPreference("AdvertiselastDate", adcurrentDate);
                }

            }
        };
        // Written on every view creation, so after this line "lastDate" always holds today's date,
        // whatever the seeding above stored.
        sharedValues.saveSharedPreference("lastDate", getDate());
        // May start the institute-details download, whose result reaches
        // downloadSearchInstituteCompleted or downloadSearchInstituteFailed.
        setActiveInstitute();
        // The token request uses the registered mobile number; a result arrives in
        // onActiveImeiDownloaded and a failure in onActiveImeiDownloadFailed.
        DownloadActiveImei imei = new DownloadActiveImei(activity, this); // Download active imei
        imei.getToken(userMobileNo);

        return v;
    }

    /**
     * Shows a dialog with a radio group; picking an option closes the dialog and opens either the
     * category screen with type 1 or, for the second option, a screen that depends on the active
     * course.
     */
    private void searchProfile() {
        View searchView = LayoutInflater.from(mContext).inflate(R.layout.layout_search, null);
        final RadioGroup rdg = searchView.findViewById(R.id.rdg);
        final AlertDialog builder = new AlertDialog.Builder(mContext)
                .setTitle("Select Action!")
                .setView(searchView)
                .show();
        rdg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Here the parameter is the id of the checked radio button, not the advertisement
                // index field of the same name, which it shadows.
                switch (i) {
                    case R.id.rdobtn_tc:
                        builder.dismiss();
                        Intent intent = new Intent(mContext, ActivityCategiry.class);
                        intent.putExtra("type", 1);
                        startActivity(intent);
                        break;
                    case R.id.rdobtn_ch:
                        builder.dismiss();
                        long testExamId = adapter.getActiveTestExamID();
                        // With no active course, a second dialog offers to open the exam group
                        // screen in add-course mode ("gotoAction" "2"); Cancel only closes it.
                        if (testExamId == 0) {
                            new android.app.AlertDialog.Builder(mContext).setMessage("Please Add Course").setTitle("No active Course Available").setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    Intent intent = new Intent(mContext, ActivityExamGroup.class);
                                    intent.putExtra("IsAnyExamActive", "True");
                                    intent.putExtra("gotoAction", "2");
                                    startActivity(intent);
                                }
                            }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
                        } else if (testExamId == 8813) {
                            Intent intentTestList = new Intent(mContext, TestListActivity.class);
                            intentTestList.putExtra("IsAnyExamActive", "True");
                            startActivity(intentTestList);
                        } else {
                            Intent intent1 = new Intent(mContext, ActivityTeachersProfile.class);
                            startActivity(intent1);
                        }
                        break;
                }
            }
        });


    }

    private void showUpdateOptions() {
        String update[] = {"Update UDISE CODE", "Upload school icon"};
        // A one-element array so the anonymous choice listener can write the selected index; it
        // starts at 0 to match the item preselected by setSingleChoiceItems.
        final int[] UpdateId = {0};
        CFAlertDialog.Builder builder = new CFAlertDialog.Builder(mContext);
        builder.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT);
        builder.setTitle("Select !");
        builder.setSingleChoiceItems(update, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                UpdateId[0] = which;

            }
        });
        builder.addButton("DONE", -1, -1, CFAlertDialog.CFAlertActionStyle.POSITIVE, CFAlertDialog.CFAlertActionAlignment.END, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Index 0 reopens the udise entry dialog and index 1 opens the school-icon upload
                // dialog.
                if (UpdateId[0] == 0) {
                    showSchooUdisePopUp();
                } else {
                    selectUdiseCodeIconUpdatePopup();
                }
            }
        });
        builder.show();
    }

    private void selectUdiseCodeIconUpdatePopup() {

        final View updateView = LayoutInflater.from(mContext).inflate(R.layout.layout_img_update, null);
        // Kept in a field so onActivityResult can show the picked bitmap inside this dialog once
        // the gallery returns.
        updateImage = updateView.findViewById(R.id.updateImage);
        CardView layoutUpdateImage = updateView.findViewById(R.id.layoutUpdateImage);
        layoutUpdateImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                browsImg();
            }
        });
        AlertDialog addCourseAlertDialog = new AlertDialog.Builder(mContext)
                .setTitle(R.string.str_enter_udise_code)
                .setView(updateView)
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Uploads the current bitmapString together with the current udisecode;
                        // picking an image is what normally fills bitmapString before Update is
                        // pressed.
                        uploadImage(bitmapString);
                    }
                })
                .show();

    }

    private void browsImg() {
        reqPermissionForReadAndWriteExternalStorage();
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void reqPermissionForReadAndWriteExternalStorage() {
        // From API 23 storage permissions are granted at run time, so both are checked; if either
        // is missing, both are requested together and the picker opens later from
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (mContext.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED ||
                    mContext.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                // The rationale and no-rationale branches issue the same request; the only
                // difference is that the first also requires the activity field to be set.
                if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)
                        || shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    if (activity != null) {
                        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                MY_PERMISSIONS_REQUEST_READ_EXTERNAL);
                    }
                } else {
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            MY_PERMISSIONS_REQUEST_READ_EXTERNAL);
                }
            } else {
                // Both permissions are already held, so the gallery picker opens at once and
                // returns through onActivityResult with RESULT_LOAD_IMAGE.
                Intent i = new Intent(
                        Intent.ACTION_PICK,
                        android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                startActivityForResult(i, RESULT_LOAD_IMAGE);
            }
        } else {
            // Below API 23 the permissions are granted at install time, so the picker is opened
            // directly.
            Intent i = new Intent(
                    Intent.ACTION_PICK,
                    android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

            startActivityForResult(i, RESULT_LOAD_IMAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_READ_EXTERNAL: {
                // Only the first grant result is checked, so read access decides whether the
                // picker opens; an empty result array, which happens when the request is
                // interrupted, counts as a denial, and a denial does nothing further.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent i = new Intent(
                            Intent.ACTION_PICK,
                            android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                    startActivityForResult(i, RESULT_LOAD_IMAGE);

                } else {
                    if (activity == null) {
                    }
                }
            }
        }
    }

    private void showSchooUdisePopUp() {
        // Reloads the stored code so AskForUdiseUpdate can prefill the field; the institute name
        // looked up here is held only in a local variable.
        udisecode = sharedPreferences.getString("SchoolCodeSchoolCode", "");
        ParentRoleReportlDatabaseControl databaseControl = new ParentRoleReportlDatabaseControl(mContext);
        String institute = databaseControl.getInstituteName(udisecode, "2");
        AskForUdiseUpdate();
    }

    /**
     * Builds the udise entry dialog; it works on the udisecode field, which the caller must set
     * beforehand, and the Ok button overwrites that field with the typed text before validating
     * it.
     */
    private void AskForUdiseUpdate() {
        View reguView = LayoutInflater.from(mContext).inflate(R.layout.item_enter_udise, null);
        final EditText editText = reguView.findViewById(R.id.edit_txt_udise_code);
        // Only a full eleven-character code is prefilled, so a blank or partial stored value
        // leaves the field empty.
        if (udisecode.length() == 11) {
            editText.setText(udisecode);
        }

        AlertDialog addCourseAlertDialog = new AlertDialog.Builder(mContext)
                .setTitle(R.string.str_enter_udise_code)
                .setView(reguView)
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        udisecode = editText.getText().toString();
                        // Only the length is checked: an eleven-character entry starts the
                        // download, while a ten-character entry shows the invalid-code toast and
                        // downloads nothing.
                        if (udisecode.length() == 11) {
                            dialog.dismiss();
                            downloadSchoolDetails();


                        } else {
                            Toast.makeText(mContext, R.string.str_enter_valid_school_udise_code, Toast.LENGTH_SHORT).show();
                        }

                    }
                })
                .show();
    }

    //Download School details based on school udise code.
    private void downloadSchoolDetails() {
        // The code is sent both as the search key and as the last argument, with type "2"; the
        // presenter reports back through showProgressBar, hideProgressBar and the two
        // downloadSearchInstitute callbacks.
        presenter.DownloadSearchInstituteDetails(udisecode, "2", udisecode);
    }


    /**
     * Posts the mobile number and udise code to the server inside a blocking progress dialog; the
     * dialog is dismissed in each branch of the callback that handles a response or a failure.
     * Being static, it uses only its parameters and never touches fragment fields.
     */
    public static void updateUdiseToRegistration(final String udiseCode, final String institute, final Context mContext, final String mobileNo) {
        ProgressDialog progressDialog = new ProgressDialog(mContext);
        progressDialog.setTitle("Please wait");
        progressDialog.setMessage("Updating Udise Code");
        progressDialog.setCancelable(false);
        progressDialog.show();
        APIInterface apii = APIClient.getClient().create(APIInterface.class);

        final List<UpdateRegUdiseCodeResult_> updateRegUdiseCodeResult_List = new ArrayList<>();
        final UpdateRegUdiseCodeResult_ Update = new UpdateRegUdiseCodeResult_();
        Update.setMobileNo(mobileNo);
        Update.setUdiseCode(udiseCode);
        updateRegUdiseCodeResult_List.add(Update);

        // Gson turns the one-element list into a JSON array holding a single object with the
        // mobile number and code, which is the body postRegUdiseCode expects.
        JsonArray obj = new Gson().toJsonTree(updateRegUdiseCodeResult_List).getAsJsonArray();
        Call<UpdateRegUdiseCodeResult> call = apii.postRegUdiseCode(obj);
        call.enqueue(new Callback<UpdateRegUdiseCodeResult>() {
            @Override
            public void onResponse(Call<UpdateRegUdiseCodeResult> call, final Response<UpdateRegUdiseCodeResult> response) {
                if (response.body() == null) {
                    progressDialog.dismiss();
                    Toast.makeText(mContext, "Udise Code Updating Failed", Toast.LENGTH_SHORT).show();
                    return;
                }
                List<UpdateRegUdiseCodeResult_> updateRegUdiseCodeResult = response.body().getUpdateRegUdiseCodeResult();
                // Only the first result element is inspected; a null error field means success.
                if (updateRegUdiseCodeResult.get(0).getError() == null) {
                    progressDialog.dismiss();

                    Toast.makeText(mContext, "Udise Code Updated Successfully", Toast.LENGTH_SHORT).show();
                    Log.d(UploadGroupImages.class.getName(), mContext.getResources().getString(R.string.str_uploadded_success));
                } else if (updateRegUdiseCodeResult.get(0).getError() != null) {
                    progressDialog.dismiss();
                    // Error "105" is reported with a toast; any other error code closes the
                    // progress dialog without a message.
                    if (updateRegUdiseCodeResult.get(0).getError().equals("105")) {
                        Toast.makeText(mContext, "Udise Code Updating Failed", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<UpdateRegUdiseCodeResult> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(mContext, "Udise Code Updating Failed", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds a confirmation naming the institute. When the local database holds an image for the
     * code, the message also invites the user to create a shortcut, and Ok then builds a launcher
     * shortcut from that image.
     */
    private void createShortCut(String institute) {
        String title = getString(R.string.str_school_title);
        String message = getString(R.string.str_school_name);
        String str_crate_shoertcut = getString(R.string.str_create_shortcut);
        String institute_img = presenter.getInstituteImg(udisecode, "2");
        // An empty stored image gives a message with the name only, a single Ok button, and no
        // shortcut.
        if (institute_img.equals("")) {
            message += institute;
        } else {
            message += institute + " " + str_crate_shoertcut;
        }
        Log.d("institute == > ", institute);
        CFAlertDialog.Builder builder = new CFAlertDialog.Builder(mContext);

        builder.setTitle(title);
        builder.setMessage(message);
        builder.setIcon(R.drawable.ic_success);
        builder.addButton("Ok", -1, -1, CFAlertDialog.CFAlertActionStyle.POSITIVE, CFAlertDialog.CFAlertActionAlignment.END, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (!institute_img.equals("")) {
                    // Remembers the institute image as the current bitmapString, then decodes it
                    // into the bitmap used as the shortcut icon.
                    bitmapString = institute_img;
                    Bitmap bitmap = AddCourse.StringToBitMap(institute_img);
                    weltaVioMethod.createShortcut(mContext, bitmap, institute);
                }
            }
        });
        // Cancel is offered only alongside the shortcut offer, since without an image Ok already
        // does nothing but close.
        if (!institute_img.equals("")) {
            builder.addButton("Cancel", -1, -1, CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.END, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }

        builder.show();
    }

    private void setActiveInstitute() {
        sharedPreferences = mContext.getSharedPreferences("userNo", Context.MODE_PRIVATE);
        // Nothing happens unless the stored code has eleven characters. With such a code, the
        // first launch downloads details; later launches show the name cached by the presenter,
        // provided it is non-empty.
        udisecode = sharedPreferences.getString("SchoolCodeSchoolCode", "");
        if (udisecode.length() == 11) {
            // Defaults to true when the key is absent, so a fresh install with a stored code
            // always downloads; both download callbacks later write false.
            firstDownload = sharedPreferences.getBoolean("firstDownload", true);
            if (firstDownload) {
                downloadSchoolDetails();
            } else {
                String activeInstitute = presenter.getInstituteName(udisecode, "2");
                if (activeInstitute != null && !activeInstitute.equals("")) {
                    institute = activeInstitute;
                    setInstituteNameT();
                }
            }
        }

    }

    private void updateUpagradePlanModule() {
        // The banner appears only when fewer than 32 days remain on the registered exam's plan: 31
        // days shows it, 32 hides it.
        int remaingDays = adapter.getRemainingDays(adapter.getExamIdReg());
        if (remaingDays < 32) {
            expiryLicence.setVisibility(View.VISIBLE);
            String planType = "";
            // User type 1 is labelled Premium, 3 PRO PLUS and 2 PRO; any other type leaves the
            // label empty.
            if (adapter.getUserTypeForExamid(adapter.getExamIdReg()) == 1L) {
                planType = "Premium Plan ";
            } else if (adapter.getUserTypeForExamid(adapter.getExamIdReg()) == 3L) {
                planType = "PRO PLUS Plan ";
            } else if (adapter.getUserTypeForExamid(adapter.getExamIdReg()) == 2L) {
                planType = "PRO Plan ";
            }
            // The placeholders are replaced in the text currently shown, for example "**PLAN**"
            // with "PRO Plan " and "**days**" with "10". Once replaced, the placeholders are gone,
            // so a second call keeps the first values.
            upgradeMessage.setText(
                    upgradeMessage.getText().toString()
                            .replace("**PLAN**", planType)
                            .replace("**days**", String.valueOf(remaingDays))
            );
        } else {
            expiryLicence.setVisibility(View.GONE);
        }
        // The upgrade button passes the registered group, exam and plan names to the payment
        // screen, with "param7" marking it as a plan upgrade.
        upgradeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getContext(), ActivityPaymentNew.class);
                i.putExtra("param2", adapter.getGroupIdReg());
                i.putExtra("param1", activeExam);
                i.putExtra("param4", "English");
                i.putExtra("param3", adapter.getGroupNameReg());
                i.putExtra("param5", adapter.getExamNameReg());
                i.putExtra("param7", "upgrade_plan");
                startActivity(i);
            }
        });

    }

    public void showVidoTypeList(View view) {

        // Set UI
        view.setFocusableInTouchMode(true);
        // Moves focus to the tapped view before the active-course check; without an active course
        // the add-course popup appears instead of the video screen.
        view.requestFocusFromTouch();
        long testExamId = adapter.getActiveTestExamID();
        if (testExamId == 0) {
            CommonMethods.showAddCoursePopup(getContext());
        } else {
            Intent intent = new Intent(mContext, ActivityShowVideoNew.class);
            intent.putExtra("videotype", 3);
            intent.putExtra("videotypejee", 2);
            startActivity(intent);
        }
    }

    /**
     * Today's date in yyyy-MM-dd form, matching the format getRefreshDate uses so the stored dates
     * compare as equal strings.
     */
    private String getDate() {
        Date d1 = Calendar.getInstance().getTime();
        SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd");
        return df1.format(d1);
    }

    private String getRefreshDate() {
        Calendar cal = Calendar.getInstance();
        // Steps the calendar back eight days; Calendar.add rolls month and year boundaries
        // correctly.
        cal.add(Calendar.DATE, -8);
        Date d1 = cal.getTime();
        SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd");
        return df1.format(d1);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.item_notification:
                startActivity(new Intent(mContext, ActivityNotification.class));
                break;
            case R.id.action_share:
                Intent intent2 = new Intent(mContext, ActivityGetDiscount.class);
                startActivity(intent2);
                break;
            case R.id.action_settings:
                // Settings, feedback and help each finish the host activity after launching, so
                // returning from them does not come back to this screen; notification, share and
                // content help keep it.
                Intent intent = new Intent(activity, RegistrationActivity.class);
                startActivity(intent);
                getActivity().finish();
                break;
            case R.id.action_feedback:
                Intent intentFeedback = new Intent(activity, FeedbackActivity.class);
                startActivity(intentFeedback);
                getActivity().finish();
                break;
            case R.id.help:
                Intent intentHelp = new Intent(activity, HelpActivity.class);
                startActivity(intentHelp);
                getActivity().finish();
                break;
            case R.id.item_help:
                Intent intent1 = new Intent(mContext, ActivityContentHelp.class);
                intent1.putExtra("content_id", "0");
                intent1.putExtra("keyword", "student_help");
                startActivity(intent1);
                break;
        }
        // Every item, handled or not, is also passed to the superclass, whose result is returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        // View.findViewById checks the view's own id first, so v.findViewById(id) returns v
        // exactly when the clicked view has that id; each comparison below is an id match.
        if (v == v.findViewById(R.id.cardview_whiteboard)) {
            CommonMethods.SelectWhiteBoardType1(mContext, activity);

        }
        if (v == v.findViewById(R.id.cardview_ebalbharti)) {
            Intent intentAllPdfView = new Intent(mContext, ActivityAllPdfView.class);
            startActivity(intentAllPdfView);
        }
        // The first checks are separate ifs; from the news image onward they form one else-if
        // chain, so at most one of those later branches runs.
        if (v == v.findViewById(R.id.card_rechrge)) {
            Intent rechargeWallet = new Intent(mContext, ActivityRechargeWallet.class);
            startActivity(rechargeWallet);
        }
        if (v == v.findViewById(R.id.cardview_purchasedCourses)) {
            Intent purchasedCourses = new Intent(mContext, ActivityPurchasedCourses.class);
            startActivity(purchasedCourses);
        }
        if (v == v.findViewById(R.id.Image_News)) {

            news.setFocusable(true);
            Intent intent = new Intent(activity, NewsActivity.class);
            // The news screen receives the active group, class and exam cached by the last
            // checkTestType call.
            intent.putExtra("activeExamGroup", activeExamGroup);
            intent.putExtra("classId", classId);
            intent.putExtra("refreshTestList", refreshTestList);
            intent.putExtra(ACTIVE_EXAM, activeExam);
            intent.putExtra(ACTIVE_TEST_ID, activeTestId);
            startActivity(intent);


        } else if (v == v.findViewById(R.id.Image_Test)) {

            v.setFocusableInTouchMode(true);
            v.requestFocusFromTouch();
            callTestMenu();

        } else if (v == v.findViewById(R.id.card_parent_webinar)) {
            Intent video = new Intent(mContext, ActivityShowVideoNew.class);
            video.putExtra("videotype", 2);
            video.putExtra("videotypejee", 2);
            video.putExtra("from", "parent_webinar");
            startActivity(video);
        } else if (v == v.findViewById(R.id.cardview_teacherFacilities)) {
            String userRole = adapter.getUserRole();
            // This registered number, and any user whose role is neither "2" nor "1", goes to
            // callMeet; roles "2" and "1" open the teacher facilities screen and finish the host
            // activity.
            if (userMobileNo.equals("9000000000")) {
                callMeet();
            } else if (userRole.equals("2") || userRole.equals("1")) {
                Intent intent1 = new Intent(mContext, ActivityHmTeacherFacilities.class);
                startActivity(intent1);
                getActivity().finish();
            } else {
                callMeet();
            }


        } else if (v == v.findViewById(R.id.card_student_security)) {

            callStudentSecurity(mContext, 1);

        } else if (v == v.findViewById(R.id.Image_DailyQuestion)) {

            v.setFocusableInTouchMode(true);
            v.requestFocus();
            DQFlag = true;
            // Re-reads the active test so the extras below carry current values; the daily
            // question opens only for a "Custom" test with a non-empty exam id, otherwise the tap
            // does nothing.
            String value = checkTestType();
            if (value.equals("Custom") && !"".equals(activeExam)) {

                Type = "6";

                Intent intent = new Intent(activity, CustomListActivity.class);
                intent.putExtra("test", "DQ");
                intent.putExtra("activeExamGroup", activeExamGroup);
                intent.putExtra("classId", classId);
                intent.putExtra("refreshTestList", refreshTestList);
                intent.putExtra(ACTIVE_EXAM, activeExam);
                intent.putExtra(ACTIVE_TEST_ID, testId);
                intent.putExtra("TYPE", "3");
                intent.putExtra("LoginNumber", "2020202020");
                intent.putExtra("QuestionPaperType", 1);
                intent.putExtra("DQFlag", DQFlag);
                intent.putExtra("Type", Type);
                startActivity(intent);
            }

        } else if (v == v.findViewById(R.id.Image_Gkdq)) {
            v.requestFocusFromTouch();
            DQFlag = true;
            Type = "6";
            // The GK daily question always opens with fixed group, class, exam, test and login
            // values rather than the active test's.
            Intent intent = new Intent(activity, CustomListActivity.class);
            intent.putExtra("test", "GKDQ");
            intent.putExtra("activeExamGroup", "1430");
            intent.putExtra("classId", "1");
            intent.putExtra("TYPE", "4");
            intent.putExtra("refreshTestList", refreshTestList);
            intent.putExtra(ACTIVE_EXAM, "89");
            intent.putExtra(ACTIVE_TEST_ID, 17);
            intent.putExtra("LoginNumber", "1010101010");
            intent.putExtra("QuestionPaperType", 2);
            intent.putExtra("DQFlag", DQFlag);
            intent.putExtra("Type", Type);
            startActivity(intent);

        }
    }

    /**
     * Static entry to the child-safety flow: when no validity date has been stored, it downloads
     * one first, and in every case it continues in useStat with the given type.
     */
    public static void callStudentSecurity(final Context context, final int type) {
        SharePreferenceEzee sharePreferenceEzee = new SharePreferenceEzee(context);
        String todaysDate = sharePreferenceEzee.getDateSc();

        if (todaysDate.equals("")) {
            downloadDate(context, type);
        } else {

            useStat(context, type);
        }
    }

    public static void downloadDate(final Context mContext, final int status) {
        // All three outcomes, completed, failed and no data, continue into useStat, so a failed
        // download never blocks the flow.
        new DownloadDateValidity(mContext, new DownloadDateValidity.OnDataDownload() {
            @Override
            public void downloadCompleted() {
                useStat(mContext, status);
            }

            @Override
            public void downloadFailed() {
                useStat(mContext, status);
            }

            @Override
            public void downloadNoData() {
                useStat(mContext, status);
            }
        }).execute();
    }

    private void callMeet() {


        // Reads the code from the database rather than from preferences. With an eleven-character
        // code it opens the event list when a course is active, or the add-course popup otherwise;
        // any other code opens the udise entry dialog.
        udisecode = adapter.getRegistredUDICES();
        if (udisecode.length() == 11) {
            long testExamId = adapter.getActiveTestExamID();
            if (testExamId == 0) {
                CommonMethods.showAddCoursePopup(mContext);
            } else {


                Intent intent = new Intent(mContext, ActivityEventList.class);
                startActivity(intent);
            }

        } else {
            AskForUdiseUpdate();
        }

    }

    private void callTestMenu() {
        long sc_aciveTestExamId = adapter.getActiveTestExamID();
        // Here the ACTIVE_EXAM extra is the long exam id from the database, while the other
        // launches pass the String activeExam, so the receiver must read the type it is given.
        if (sc_aciveTestExamId == 0) {

            CommonMethods.showAddCoursePopup(getContext());
        } else {
            Intent intentTestList = new Intent(activity, TestListActivity.class);
            intentTestList.putExtra("activeExamGroup", activeExamGroup);
            intentTestList.putExtra("classId", classId);
            intentTestList.putExtra("refreshTestList", refreshTestList);
            intentTestList.putExtra(ACTIVE_EXAM, sc_aciveTestExamId);
            intentTestList.putExtra(ACTIVE_TEST_ID, activeTestId);
            startActivity(intentTestList);
        }
    }

    public String checkTestType() {

        // Opens and closes its own adapter so it can be called before or apart from the fragment's
        // shared one.
        DBAdapter adapter = new DBAdapter(mContext);
        adapter.open();
        String type = "";

        Cursor cursor = adapter.getActiveTest();

        // With no active test the fields keep their previous values and the method returns "", so
        // callers comparing to "Custom" take their non-custom path.
        if (cursor != null && cursor.getCount() > 0) {


            type = cursor.getString(cursor.getColumnIndex("use_type"));
            classId = cursor.getString(cursor.getColumnIndex("class_id"));
            activeExamGroup = cursor.getString(cursor.getColumnIndex("exam_group_id"));
            activeExam = cursor.getString(cursor
                    .getColumnIndex("exam_id"));
            testId = cursor.getInt(cursor.getColumnIndex("test_id"));
            medium = cursor.getString(cursor.getColumnIndex("medium"));

        }

        cursor.close();
        adapter.close();

        return type;
    }

    private void openCustomList() {

        // These five exam groups go to the swipe screen; every other group goes to the custom list
        // for a "Custom" test with an exam id, and to the class list otherwise.
        if (activeExamGroup.equals("96") || activeExamGroup.equals("141")
                || activeExamGroup.equals("142") || activeExamGroup.equals("1430")
                || activeExamGroup.equals("177")) {
            Intent intent = new Intent(activity, SwipeScreen.class);
            intent.putExtra("activeExamGroup", activeExamGroup);
            intent.putExtra("classId", classId);
            intent.putExtra("refreshTestList", refreshTestList);
            intent.putExtra(ACTIVE_EXAM, activeExam);
            intent.putExtra(ACTIVE_TEST_ID, activeTestId);
            startActivity(intent);
        } else {

            String value = checkTestType();

            if (value.equals("Custom") && !"".equals(activeExam)) {
                Intent intent = new Intent(activity, CustomListActivity.class);
                intent.putExtra("activeExamGroup", activeExamGroup);
                intent.putExtra("classId", classId);
                intent.putExtra("refreshTestList", refreshTestList);
                intent.putExtra(ACTIVE_EXAM, activeExam);
                intent.putExtra(ACTIVE_TEST_ID, testId);
                startActivity(intent);
            } else {

                Intent intent = new Intent(activity, ClassListActivity.class);
                startActivity(intent);
            }
        }
    }

    public boolean checkConnectivity() {
        ConnectivityManager mngr = (ConnectivityManager) mContext.
                getSystemService(Context.CONNECTIVITY_SERVICE);

        // Asks about network types 0 and 1, the platform's mobile and Wi-Fi types, and reports
        // connected when either exists and is connected.
        if ((mngr.getNetworkInfo(0) != null && mngr.getNetworkInfo(0).isConnected())
                || (mngr.getNetworkInfo(1) != null && mngr.getNetworkInfo(1).isConnected())) {

            return true;
        } else {

            return false;
        }
    }

    /**
     * Runs on the Timer's background thread and posts the update to the handler created in
     * onCreateView on the main thread, because the advertisement text views may only be changed
     * there.
     */
    class MyTimerTask extends TimerTask {
        public void run() {
            handler.post(new Runnable() {
                public void run() {
                    setadvertise();

                }
            });
        }
    }

    public void startMyTimerTask() {

        MyTimerTask myTask = new MyTimerTask();
        // Each call starts a new Timer: the first run after 1000 ms and then every 10000 ms.
        new Timer().schedule(myTask, 1000, 10000);

    }

    public void setadvertise() {
        // Wraps the index before reading; with three advertisements the index runs 0, 1, 2, and
        // the call that finds it at 3 resets it to 0. An empty list also resets it to 0.
        if (i > advertiseList.size() - 1) {
            i = 0;
        }
        if (advertiseList.size() > 0) {
            AdvertiseTable at = advertiseList.get(i);
            if (at != null) {
                String regstate = adapter.getRegState();
                String regDistrict = adapter.getRegDistrict();
                String regTaluka = adapter.getRegTaluka();
                // An advertisement is shown only when its state id is non-zero and equals the
                // registered state. A district of "0", or a null registered district, then accepts
                // it; otherwise the districts must match, and the taluka is checked in the same
                // way. Advertisements with state id "0" are never shown here.
                if (!at.getStateid().equals("0")) {
                    if (at.getStateid().equals(regstate)) {
                        if (!at.getDistid().equals("0") && regDistrict != null) {
                            if (at.getDistid().equals(regDistrict)) {
                                if (!at.getTalukaid().equals("0") && regTaluka != null) {
                                    if (at.getTalukaid().equals(regTaluka)) {
                                        addheading.setText(at.getAdvertiseheading());
                                        addcontent.setText(at.getAdvertisecontent());
                                    }
                                } else {
                                    addheading.setText(at.getAdvertiseheading());
                                    addcontent.setText(at.getAdvertisecontent());
                                }
                            }
                        } else {
                            addheading.setText(at.getAdvertiseheading());
                            addcontent.setText(at.getAdvertisecontent());
                        }
                    }
                }
            }
        }
        // Advances even when the current advertisement was filtered out, so the previous text
        // stays until a matching one comes round.
        i++;
    }

    @Override
    public void showProgressBar() {
        // Each call creates a new dialog, and hideProgressBar dismisses only the most recent one,
        // so the presenter must call this before hideProgressBar.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setTitle("Please Wait");
        progressDialog.setMessage("Downloading institute details...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void hideProgressBar() {
        progressDialog.dismiss();
    }



    @Override
    public void downloadSearchInstituteCompleted(String instituName) {
        hideProgressBar();
        // Saves the name, shows it, then persists the code and clears "firstDownload" in
        // preferences before writing the code to the database.
        institute = instituName;
        setInstituteNameT();
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("firstDownload", false);
        editor.putString("SchoolCodeSchoolCode", udisecode);
        editor.apply();
        adapter.updateUDISE(udisecode);

        // firstDownload still holds the value read in setActiveInstitute. On the first automatic
        // download a shortcut is offered; a code typed into the entry dialog instead goes to the
        // server through updateUdiseToRegistration.
        if (firstDownload) {
            createShortCut(instituName);
        } else {
            updateUdiseToRegistration(udisecode, instituName, mContext, adapter.getRegistredUserNo());
        }

    }


    private void setInstituteNameT() {
        // Shows the institute header view and fills the name line with the latest value of the
        // institute field.
        tv_institute_name.setVisibility(View.VISIBLE);
        txt_school_name.setText("School Name : " + institute);
    }

    @Override
    public void downloadSearchInstituteFailed() {
        // Clears the flag after a failed first download, so later launches read the cached name
        // and do not retry automatically.
        if (firstDownload) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("firstDownload", false);
            editor.apply();
        }
    }

    private static void useStat(final Context mContext, final int status) {
        DBAdapter adapter = new DBAdapter(mContext);
        adapter.open();
        // A user on free trial gets the free-access dialog. Otherwise the discount-deduction data
        // is downloaded when the local table is empty, and every outcome of that continues in
        // usesStatNex.
        boolean isFreetrial = FragmentHome.freeTrial(mContext);
        if (isFreetrial) {
            freeAccess(mContext);
        } else {
            if (adapter.getDiscountDeductionResults().size() == 0) {
                DownloadDiscountDeduction dis = new DownloadDiscountDeduction(mContext,
                        new DownloadDiscountDeduction.OnDiscountDeductionDataDownload() {
                            @Override
                            public void downloadDiscountDeductionCompleted() {
                                // A completed download continues with status 1 whatever status the
                                // caller passed; a failed download or no data keeps the caller's
                                // status.
                                usesStatNex(mContext, 1);
                            }

                            @Override
                            public void downloadDiscountDeductionFailed() {
                                usesStatNex(mContext, status);
                            }

                            @Override
                            public void downloadDiscountDeductionNoData() {
                                usesStatNex(mContext, status);
                            }
                        });
                dis.execute();
            } else {
                usesStatNex(mContext, status);
            }

        }
        adapter.close();
    }

    public static void usesStatNex(Context context, int status) {
        DBAdapter adapter = new DBAdapter(context);
        adapter.open();
        // A saved day opens the child-safety screen directly. Otherwise, when a first amount is
        // available for type "5" and payment is valid, the screen also opens; in all other cases
        // the referral count decides what comes next.
        boolean saveday = FragmentHome.saveDay(context);
        if (!saveday) {
            boolean isFirstAmountAvailable = adapter.getIsFirstAmountAvailable("5");

            if (isFirstAmountAvailable) {
                boolean isPaymentValid = FragmentHome.paymentValidation(context);

                if (!isPaymentValid) {
                    int count = adapter.getNoOfRefferalCount(adapter.getRegistredMobile()).intValue();
                    // 150 or more referrals leads to the discount-deduction check, anything less
                    // to the payment prompt; for example, 150 checks the discount and 149 asks for
                    // payment.
                    if (count >= 150) {
                        FragmentHome.checkDiscountDiduction(context, status);
                    } else {
                        FragmentHome.askForPayment(context, status);
                    }
                } else {
                    context.startActivity(new Intent(context, ActivityChildSafety.class));
                }
            } else {
                // With no first amount available the caller's status is ignored and 1 is passed in
                // both branches.
                int count = adapter.getNoOfRefferalCount(adapter.getRegistredMobile()).intValue();
                if (count >= 150) {
                    FragmentHome.checkDiscountDiduction(context, 1);
                } else {
                    FragmentHome.askForPayment(context, 1);
                }
            }
        } else
            context.startActivity(new Intent(context, ActivityChildSafety.class));
        adapter.close();
    }

    public static void freeAccess(Context mContext) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_free_access, null);
        TextView txtCess = view.findViewById(R.id.txtCess);
        CardView cardvPayNaw = view.findViewById(R.id.cardv_pay_now);
        CardView cardvGetDisc = view.findViewById(R.id.cardv_get_disc);
        CardView cardvContinue = view.findViewById(R.id.cardv_continue);
        int reaminingTime = FragmentHome.getRemainingDays(mContext);
        // Shows seven minus the value FragmentHome.getRemainingDays returns; for example, 2 gives
        // "5 Days Remaining For access ".
        txtCess.setText((7 - reaminingTime) + " Days Remaining For access ");
        final AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setTitle(R.string.free_access)
                .setView(view)
                .show();
        // Each of the three cards first closes the dialog and then starts its screen from the
        // given context; pay-now opens the wallet recharge screen with purchase type 5.
        cardvContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                mContext.startActivity(new Intent(mContext, ActivityChildSafety.class));
            }
        });

        cardvGetDisc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                mContext.startActivity(new Intent(mContext, ActivityGetDiscount.class));
            }
        });

        cardvPayNaw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                mContext.startActivity(new Intent(mContext, ActivityRechargeWallet.class).putExtra("purchage_type", 5));
            }
        });
    }

    /**
     * These are the fragment's own DownloadDateValidity callbacks; like the anonymous ones in
     * downloadDate, all three continue into useStat, here always with status 1.
     */
    @Override
    public void downloadCompleted() {
        useStat(mContext, 1);
    }

    @Override
    public void downloadFailed() {
        useStat(mContext, 1);
    }

    @Override
    public void downloadNoData() {
        useStat(mContext, 1);
    }

    @Override
    public void onActiveImeiDownloaded(String activeImei) {
        // Stores the server's active IMEI and compares it with this device's id; a mismatch shows
        // the device-switched popup but does not otherwise block the screen.
        sharePreferenceEzee.setActiveImei(activeImei);
        String myImei = weltaVioMethod.getDeviceUniqueId(mContext);
        if (!sharePreferenceEzee.getActiveImei().equals(myImei)) {
            new MyDialogPopup(activity, "Device Switched",
                    "Payment is not active in this device").showPopUp();
        }
    }


    //---------------------- Default methods -----------------------

    @Override
    public void onResume() {
        // Runs on every return to the fragment, so the role-dependent title card and the sponsor
        // image follow the current database values.
        super.onResume();
        String userRole = adapter.getUserRole();
        userMobileNo = adapter.getRegistredUserNo();
        // This registered number, and any role other than "2" or "1", relabels the facilities card
        // as the meeting invitation; roles "2" and "1" make the card visible instead.
        if (userMobileNo.equals("9000000000")) {
            img_title.setBackgroundResource(R.color.white);
            img_title.setImageResource(R.drawable.ic_group_work_black_24dp);
            txtv_title.setText(R.string.meetInvitation);
        } else if (userRole.equals("2") || userRole.equals("1")) {
            cardview_teacherFacilities.setVisibility(View.VISIBLE);
        } else {
            img_title.setBackgroundResource(R.color.white);
            img_title.setImageResource(R.drawable.ic_group_work_black_24dp);
            txtv_title.setText(R.string.meetInvitation);


        }
        // The sponsor card is shown only when a payment image is stored and decodes to a bitmap;
        // otherwise its visibility is left as the layout set it.
        String img = adapter.getPaymentImg();
        if (img != null) {
            Bitmap bitmap = AddCourse.StringToBitMap(img);
            if (bitmap != null) {
                cardview_spon_img.setVisibility(View.VISIBLE);
                img_sponsor.setImageBitmap(bitmap);
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        // The host must implement OnFragmentInteractionListener; any other host makes attaching
        // throw, so the fragment cannot be placed in it.
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        // Drops the listener and then finishes the host activity, so detaching this fragment also
        // closes its screen.
        super.onDetach();
        mListener = null;

        getActivity().finish();
    }

    @Override
    public void onDestroy() {
        // Destroying the fragment finishes the host activity too; together with onDetach, the host
        // can call finish more than once.
        super.onDestroy();

        getActivity().finish();
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    private void setHelp() {
        // Builds a five-step guided tour: three targets placed by rectangles computed from the
        // screen size, then the test and video images. The tour cannot be cancelled, and finishing
        // it stores 0 in the school-report popup flag.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Drawable report_drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_report_black_24dp);
        Drawable share = ContextCompat.getDrawable(mContext, R.drawable.ic_share);
        Drawable group = ContextCompat.getDrawable(mContext, R.drawable.ic_group);
        Drawable play_arrow = ContextCompat.getDrawable(mContext, R.drawable.ic_video_white);
        Rect rect_report = new Rect(0, 0, report_drawable.getIntrinsicWidth() * 2, report_drawable.getIntrinsicHeight() * 2);
        // The report rectangle is twice the icon's intrinsic size and is offset to the screen
        // centre.
        int x = display.getWidth() / 2;
        int y = display.getHeight() / 2;
        rect_report.offset(x, y);
        int screen_width=display.getWidth();
        int screen_height=display.getHeight();
        // For a 1080 by 1920 display the reduced size is 930 by 1820, so the first rectangle is
        // (1040, 1880, 930, 1820). The group rectangle starts at (930 + 160) / 3 = 363, and the
        // third one ends at 930 - 250 = 680.
        screen_width=screen_width-150;
        screen_height=screen_height-100;
        Rect rectBounds = new Rect(screen_width + 110,
                screen_height + 60,
                screen_width,
                screen_height);
        Rect rectBounds1 = new Rect((screen_width+160)/3,
                screen_height + 60,
                screen_width + 60,
                screen_height);
        Rect rectBounds2 = new Rect((screen_width + 160)/3,
                screen_height + 60,
                screen_width - 250,
                screen_height);
        Rect rectBounds3 = new Rect(screen_width + 110,
                0,
                screen_width,
                300);
        String text = "";
        // medium is set by checkTestType; any value other than "Marathi", including the initial
        // "", selects the English share text.
        if (medium.equals("Marathi")) {
            text = getString(R.string.app_share_string_m);
        } else {
            text = getString(R.string.app_share_string_e);
        }

        new TapTargetSequence(getActivity())
                .targets(
                        TapTarget.forBounds(rectBounds,
                                getString(R.string.schoolReport),
                                text)
                                .dimColor(R.color.color2)
                                .outerCircleColor(R.color.blue)
                                .textColor(android.R.color.white)
                                .id(1)
                                .cancelable(false)
                                .icon(report_drawable),

                        TapTarget.forBounds(rectBounds3,
                                getString(R.string.share_with_freinds),
                                getString(R.string.str_share_with_frd))
                                .dimColor(R.color.color2)
                                .outerCircleColor(R.color.blue)
                                .textColor(android.R.color.white)
                                .id(2)
                                .cancelable(false)
                                .icon(share),

                        TapTarget.forBounds(rectBounds1,
                                getString(R.string.create_group),
                                getString(R.string.str_group_desc))
                                .dimColor(R.color.color2)
                                .outerCircleColor(R.color.blue)
                                .textColor(android.R.color.white)
                                .id(5)
                                .cancelable(false)
                                .icon(group),


                        TapTarget.forView(test,
                                getString(R.string.solve_mcq_tests),
                                getString(R.string.str_mcq_tests))
                                .dimColor(R.color.blue)
                                .outerCircleColor(R.color.transperent_blue)
                                .textColor(android.R.color.white)
                                .id(3)
                                .cancelable(false)
                                .targetRadius(120),

                        TapTarget.forView(Image_Video,
                                getString(R.string.chapter_video),
                                getString(R.string.str_video_desc))
                                .dimColor(R.color.blue)
                                .outerCircleColor(R.color.transperent_blue)
                                .textColor(android.R.color.white)
                                .id(4)
                                .cancelable(false)
                                .targetRadius(120)

                ).listener(new TapTargetSequence.Listener() {
            @Override
            public void onSequenceFinish() {
                sharePreferenceEzee.saveShowPopSchoolReportFlag(0);

            }

            @Override
            public void onSequenceStep(TapTarget lastTarget, boolean targetClicked) {

            }

            @Override
            public void onSequenceCanceled(TapTarget lastTarget) {

            }
        }).start();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only the image-pick request code is handled here. Every other
        // result goes to the ZXing parser, which returns null for requests it did not start, and
        // then on to super.
        if (requestCode == RESULT_LOAD_IMAGE && resultCode == Activity.RESULT_OK
                && data != null) {
            // Asks the content resolver for the file path column of the picked image; a missing
            // row or column leaves the path null.
            Uri selectedImage = data.getData();
            String[] filePathColumn = {MediaStore.Images.Media.DATA};

            Cursor cursor = mContext.getContentResolver().query(selectedImage,
                    filePathColumn, null, null, null);
            String picturePath = null;
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    if (columnIndex >= 0) {
                        picturePath = cursor.getString(columnIndex);
                    }
                }
                cursor.close();
            }
            // Decodes from the path when there is one; otherwise, or when that decode yields null,
            // it reads the content URI as a stream, which also covers pickers that give no file
            // path.
            Bitmap bitmap = picturePath != null ? BitmapFactory.decodeFile(picturePath) : null;
            if (bitmap == null) {
                try {
                    InputStream inputStream = mContext.getContentResolver().openInputStream(selectedImage);
                    if (inputStream != null) {
                        bitmap = BitmapFactory.decodeStream(inputStream);
                        inputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // A null bitmap clears the preview, and bitmapString then keeps its previous value.
            updateImage.setImageBitmap(bitmap);
            if (bitmap != null) {
                bitmapString = Personalinformation.BitMapToString(bitmap);
            }
        } else {
            // ZXing returns a result only for its own scan request; a null contents value means
            // the scan was cancelled, and a null result goes on to the superclass.
            IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (result != null) {
                if (result.getContents() == null) {
                    Toast.makeText(getContext(), "Cancelled", Toast.LENGTH_LONG).show();

                } else {
                    Toast.makeText(getContext(), "Scanned: " + result.getContents(), Toast.LENGTH_LONG).show();
                    if (result.getContents() == null) {
                        Toast.makeText(getContext(), "Result Not Found", Toast.LENGTH_LONG).show();

                    } else {
                        String qr_code = result.getContents();
                        Toast.makeText(getContext(), qr_code, Toast.LENGTH_SHORT).show();
                        getQrCodeDetails(qr_code);

                    }
                }
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }

        }
    }

    /**
     * Sends the encoded image and the current udisecode as a one-element JSON array inside a
     * blocking progress dialog.
     */
    private void uploadImage(final String imgString) {
        ProgressDialog progressDialog = new ProgressDialog(mContext);
        progressDialog.setTitle("Please wait");
        progressDialog.setMessage("Updateing Image");
        progressDialog.setCancelable(false);
        progressDialog.show();
        APIInterface apii = APIClient.getClient().create(APIInterface.class);

        final List<UpdateInstituteImageResult_> updateInstituteImageResult_List = new ArrayList<>();
        final UpdateInstituteImageResult_ Update = new UpdateInstituteImageResult_();
        Update.setImageString(imgString);
        Update.setUdiseCode(udisecode);
        updateInstituteImageResult_List.add(Update);

        JsonArray obj = new Gson().toJsonTree(updateInstituteImageResult_List).getAsJsonArray();
        Call<UpdateInstituteImageResult> call = apii.postImageBasedOnUdise(obj);
        call.enqueue(new Callback<UpdateInstituteImageResult>() {
            @Override
            public void onResponse(Call<UpdateInstituteImageResult> call, final Response<UpdateInstituteImageResult> response) {
                if (response.body() == null) {
                    progressDialog.dismiss();
                    Toast.makeText(mContext, "Image Updating Failed", Toast.LENGTH_SHORT).show();
                    return;
                }
                List<UpdateInstituteImageResult_> updateInstituteImageResult = response.body().getUpdateInstituteImageResult();
                if (updateInstituteImageResult.get(0).getError() == null) {
                    progressDialog.dismiss();
                    // The local row is updated only after the server reports no error. The
                    // shortcut dialog is offered only when that update changed at least one row,
                    // using the institute name currently held.
                    long isUpdated = presenter.updatesImage(imgString, udisecode);
                    Toast.makeText(mContext, "Image Updated Successfully", Toast.LENGTH_SHORT).show();
                    Log.d(UploadGroupImages.class.getName(), mContext.getResources().getString(R.string.str_uploadded_success));
                    if (isUpdated > 0) {
                        createShortCut(institute);
                    }
                } else if (updateInstituteImageResult.get(0).getError() != null) {
                    progressDialog.dismiss();

                    // Error "105" shows a toast; other error codes just close the progress dialog.
                    if (updateInstituteImageResult.get(0).getError().equals("105")) {
                        Toast.makeText(mContext, "Image Updating Failed", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<UpdateInstituteImageResult> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(mContext, "Image Updating Failed", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void getQrCodeDetails(String content) {
        // Strips a fixed link prefix so that only the trailing code is used for the local lookup;
        // content without that prefix is used unchanged.
        String code = content.replace("https://diksha.gov.in/dial/", "");
        int count = adapter.getVideoScans(code).size();
        // Codes already in the local video-scan table open the options screen at once; other codes
        // are fetched from the server first.
        if (count > 0) {
            Intent intent = new Intent(mContext, ActivityOptionsAfterScan.class);
            intent.putExtra("bar_code", code);
            startActivity(intent);
        } else {
            GetBarCodeScannerDetails barCodeScannerDetails = new GetBarCodeScannerDetails(mContext, new GetBarCodeScannerDetails.OnBarCodeScannerDataDownload() {
                @Override
                public void downloadBarCodeScannerCompleted(String code) {
                    // The download callback checks the table again with the code it returns; if
                    // there is still no row, or there is no data, the user is offered the full
                    // scanned content in a web view.
                    int count = adapter.getVideoScans(code).size();
                    if (count > 0) {
                        Intent intent = new Intent(mContext, ActivityOptionsAfterScan.class);
                        intent.putExtra("bar_code", code);
                        startActivity(intent);
                    } else {
                        showRecordNotAvailablePopUp(content);
                    }
                }

                @Override
                public void downloadBarCodeScannerNoData() {
                    showRecordNotAvailablePopUp(content);
                }

                // A failed download shows nothing, and the scan ends without feedback beyond the
                // earlier toasts.
                @Override
                public void downloadBarCodeScannerFailed() {

                }
            });
            barCodeScannerDetails.execute(code);
        }

    }

    private void showRecordNotAvailablePopUp(String content) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage("Go to Diksha Web");
        builder.setTitle("Record Not Available");
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                // Passes the original scanned content, not the stripped code, as the web view's
                // address.
                intent.putExtra("url", content);
                intent.putExtra("title", "video");
                startActivity(intent);
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }

    private void setInstituteName() {
    }
}
