/*
 * Shows one group's chat, or the starred messages when chat_type is 1, from the local database,
 * and lets a group member send text, documents, gallery or camera images, whiteboard drawings and
 * audio. A text message is saved locally with status 0 and pushed by UploadGrpMessages, whose
 * completion callback reloads the list; an attachment is first uploaded to Google Drive by
 * UploadFile and only then saved as a message carrying the new Drive file id. Tapping a message
 * that has no local file path downloads it from Drive and stores the path, so a later tap opens it
 * in a viewer app. The fields UploadDataType, TaskFlag, type, uri, fileid and serverid carry the
 * pending action across picker, account and permission round trips, and getResultsFromApi must
 * find them unchanged each time it re-enters. The intent must be read before the views are built
 * because chat_type and grpid decide the action bar, and initApis must create mCredential before
 * any Drive call.
 */
package ezee.abhinav.weltavio;

import android.Manifest;
import android.accounts.AccountManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorromex.CheckWifi_MobileConnectClass;
import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.client.util.ExponentialBackOff;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.DriveScopes;
import com.google.firebase.FirebaseApp;
import com.nononsenseapps.filepicker.FilePickerActivity;
import com.nononsenseapps.filepicker.Utils;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.CustomGroupBeen;
import ezee.abhinav.AllBeans.FireBaseMessage;
import ezee.abhinav.AllBeans.GroupMembers;
import ezee.abhinav.General.DateUtils;
import ezee.abhinav.General.FileUtils;
import ezee.abhinav.General.UploadFileOnDrive;
import ezee.abhinav.Interface.LoadMoreListener;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.Webservices.DownloadGrpMessages;
import ezee.abhinav.Webservices.UploadGrpMessages;
import ezee.abhinav.customadapter.GridMenuAdapter;
import ezee.abhinav.customadapter.MessaggingAdapter;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * The activity is itself the click listener for the attachment grid (GridMenuAdapter receives
 * this), the callback target of both message web-service tasks and the load-more listener, while
 * taps on chat messages go to a separate anonymous listener created in setAdapter.
 */
public class ActivityDiscussion extends AppCompatActivity implements View.OnClickListener, GoogleApiClient.OnConnectionFailedListener, GoogleApiClient.ConnectionCallbacks, EasyPermissions.PermissionCallbacks, OnItemClickListener, UploadGrpMessages.OnMsgUpload, DownloadGrpMessages.OnDownloadGrpMessage, LoadMoreListener {
    private Menu menu;
    private Context mContext;
    private CheckWifi_MobileConnectClass checkWifi_mobileConnectClass;
    private String groupcreattedby;
    /**
     * Registered mobile number of the device owner, used both as the sender id of new messages and
     * as the key for the membership check that shows or hides the input bar.
     */
    private String userno;
    private String username;
    private String grpname;
    private String grpid;
    private String currentDescription;
    private String currentTitle;
    private ImageView button_chatbox_send;
    private EditText edittext_chatbox;
    private ImageView SelectImage;
    private ImageView button_choosed;
    private CardView cardMenus;
    private CardView documentview;
    TextView txt_documentname;
    private ProgressDialog progressDialog;
    String Storage_Path = "All_Image_Uploads/";
    String Database_Path = "All_Image_Uploads_Database";
    /**
     * Request code whose result stores the picked image in FilePathUri and previews it; the send
     * path reads uri, not FilePathUri.
     */
    public static final int Image_Request_Code = 102;
    private MessaggingAdapter mMessageAdapter;
    private RecyclerView mMessageRecycler;
    private TextView txtv_typing;
    private String TAG = ActivityDiscussion.class.getName();
    /**
     * Content or file Uri of the attachment chosen in the last picker result; onClick turns it
     * into a file path just before uploading.
     */
    private Uri uri;
    /**
     * Server id of the message whose file is being downloaded; DownloadFile records the resulting
     * local path under this id.
     */
    private String serverid;
    /**
     * Value 2 makes proceedToCreate download a file instead of opening a picker; the send button
     * sets 23 and DownloadFile resets it to 0, so any value other than 2 means the picker path.
     */
    private int TaskFlag;
    /**
     * Only read when UploadDataType is 2: value 2 opens the camera, any other value (8 from the
     * WhiteBoard item) opens DrawActivity and is passed to it as the "type" extra.
     */
    private int type;
    /**
     * List shown by the message adapter; setAdapter replaces it with a fresh database read, and
     * each item's selected flag is the string "1" or "0".
     */
    private ArrayList<FireBaseMessage> messages;
    private LinearLayout layout_chatbox;
    private RecyclerView rec_menus;
    private Drive service;
    private LinearLayout layoutchat;
    /**
     * Drive file id: the source for a download, and after an upload the id of the newly created
     * file that is stored in the message's image URL.
     */
    private String fileid;
    /**
     * Kind of pending attachment, set from the grid position: 0 plain text, 1 document, 2 camera
     * or whiteboard image, 3 gallery image, 4 audio. Any non-zero value turns the attach button
     * and Back into a cancel action, and a cancelled picker sets it back to 0.
     */
    int UploadDataType = 0;
    private DBAdapter adapter;
    private CustomGroupBeen customGroupBeen;
    /**
     * When true, tapping the group title does nothing instead of opening the group screen.
     */
    boolean course_chat = false;
    private String courseid;
    private ArrayList<GroupMembers> groupMemberses;
    ConstraintLayout Container;
    /**
     * Read from the intent with default 0: 0 shows the group chat, 1 the starred messages with the
     * input bar hidden, and 2 the group chat after first sending the forwarded messages.
     */
    private int chat_type;
    /**
     * Guard so that the first long press adds the action items only once; removeMenu and
     * removeStardMenu set it back to 0.
     */
    int menu_added = 0;

    /**
     * The order here matters: adapter.open precedes every query, getIntentValues must run before
     * initComponents reads chat_type and grpid, and initApis must run before any path that can
     * reach getResultsFromApi.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discussion);
        mContext = ActivityDiscussion.this;
        adapter = new DBAdapter(mContext);
        adapter.open();
        checkWifi_mobileConnectClass = new CheckWifi_MobileConnectClass(mContext);
        messages = new ArrayList<>();
        FirebaseApp.initializeApp(ActivityDiscussion.this);
        getIntentValues();
        initDataStagare();
        initComponents();
        initApis();
        // userno must be loaded before setSendMsgAccessibleOrNot compares it with the member list,
        // and before any message is written.
        userno = adapter.getRegistredMobile();
        username = adapter.getFirstNameReg();
        adapter.open();
        // Members of this group are loaded once here and only used by the membership check below.
        groupMemberses = adapter.getGroupMemberOfSpecifiedGroup(grpid);
        //check starred or grp message
        if (chat_type == 1)
            setAdapter();
        else
            readDataBase();
        //check for type of message
        if (chat_type == 2)
            sendForwordedMessages();
        // Runs after the member list is loaded; a user whose number is not among the members sees
        // the messages but not the input layout.
        setSendMsgAccessibleOrNot();
        button_chatbox_send.setOnClickListener(this);
        SelectImage.setOnClickListener(this);
    }//End Of OnCreate


    /**
     * This method forword selected messages to group
     **/
    private void sendForwordedMessages() {
        // Each copy is re-sent as the current user into this group, with status 0 and id "0" like
        // a newly typed message; only text, image URL, document name and upload type are taken
        // from the original.
        ArrayList<FireBaseMessage> messagesForword = adapter.getGrpForwordSelectedAssMSgs();
        // This local list shadows the messages field, so the displayed list is not touched here;
        // the screen refreshes when the upload finishes and uploadMsgCompleted calls setAdapter.
        ArrayList<FireBaseMessage> messages = new ArrayList<>();
        for (int i = 0; i < messagesForword.size(); i++) {
            // The timestamp is taken inside the loop, so each copy gets its own creation time.
            String cdt = DateUtils.getSysCurrentDateTime();
            FireBaseMessage messages1 = new FireBaseMessage();
            messages1.setUploaddatatype(messagesForword.get(i).getUploaddatatype());
            messages1.setUsername(username);
            messages1.setUsermobileno(userno);
            messages1.setModeratedText(messagesForword.get(i).getModeratedText());
            messages1.setGroupid(grpid);
            messages1.setStatus(0);
            messages1.setId("0");
            messages1.setImageUrl(messagesForword.get(i).getImageUrl());
            messages1.setDocumentname(messagesForword.get(i).getDocumentname());
            messages1.setCreated_date(cdt);
            messages.add(messages1);
        }
        // All copies are saved in one call and pushed by one upload task; forwarding three
        // selected messages, for example, creates three new rows and one UploadGrpMessages run.
        adapter.saveGroupCHat(messages, 0);
        UploadGrpMessages uploadGrpMessages = new UploadGrpMessages(mContext, this);
        uploadGrpMessages.execute();
    }//end of sendForwordedMessages


    /**
     * This method init all api's
     **/
    private void initApis() {
        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestServerAuthCode(getString(R.string.server_client_id_2))
                .requestEmail()
                .build();

        // Build a new GoogleApiClient with access to the Google Sign-In API and the
// options specified by gso.
        new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();

        // The sign-in client above is not kept in a field; enableAutoManage ties it to this
        // activity's lifecycle and sends connection failures to onConnectionFailed. The credential
        // starts with no selected account, so the first getResultsFromApi goes through
        // chooseAccount.
        mCredential = GoogleAccountCredential.usingOAuth2(
                getApplicationContext(), Arrays.asList(DriveScopes.DRIVE, DriveScopes.DRIVE_METADATA)).setBackOff(
                new ExponentialBackOff());
    }//end of initApis


    /**
     * This method init all components Of Activity
     **/
    private void initComponents() {
        // All views must be looked up before setMenuRecyclerView and setCustomeActionBar use them.
        layoutchat = findViewById(R.id.layoutchat);
        mMessageRecycler = findViewById(R.id.reyclerview_message_list);
        button_chatbox_send = findViewById(R.id.button_chatbox_send);
        edittext_chatbox = findViewById(R.id.edittext_chatbox);
        SelectImage = findViewById(R.id.button_chooseimg);
        button_choosed = findViewById(R.id.button_choosed);
        cardMenus = findViewById(R.id.cardMenus);
        documentview = findViewById(R.id.documentview);
        txt_documentname = findViewById(R.id.txt_documentname);
        rec_menus = findViewById(R.id.rec_menus);
        layout_chatbox = findViewById(R.id.layout_chatbox);
        Container = findViewById(R.id.Container);
        setMenuRecyclerView();
        //setting title in actionbar /starred ui
        if (chat_type == 2 || chat_type == 0) {
            // Group chat and forward modes need the stored group record for the title; this
            // assumes getGroup finds a row for grpid.
            customGroupBeen = adapter.getGroup(grpid);
            this.grpname = customGroupBeen.getGrpName();
            setCustomeActionBar();
            layout_chatbox.setVisibility(View.VISIBLE);
        } else {
            // The starred view keeps the default action bar with an up arrow, and hiding the chat
            // box removes both text entry and attachments there.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            setTitle("Starred Messages");
            layout_chatbox.setVisibility(View.GONE);
        }
        //edittext chnage
        edittext_chatbox.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put(userno, (s.length() > 0));
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put(userno, (s.length() > 0));
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        //getting status of other user
        checkForOtherUserTypingStatus();
    }//end of intiComnponents


    /**
     * This method set menu List On recyclerview
     **/
    private void setMenuRecyclerView() {
        // The order of these five items fixes the grid positions 0 to 4 that onItemClick maps to
        // an upload type, so inserting or reordering items changes which picker each one opens.
        ArrayList<ezee.abhinav.AllBeans.Menu> menuList = new ArrayList<>();
        menuList.add(new ezee.abhinav.AllBeans.Menu("Document", R.drawable.ic_insert_drive_file_black_24dp));
        menuList.add(new ezee.abhinav.AllBeans.Menu("Camera", R.drawable.ic_menu_camera));
        menuList.add(new ezee.abhinav.AllBeans.Menu("Gallery", R.drawable.ic_menu_gallery));
        menuList.add(new ezee.abhinav.AllBeans.Menu("Audio", R.drawable.ic_audiotrack_black_24dp));
        menuList.add(new ezee.abhinav.AllBeans.Menu("WhiteBoard", R.drawable.pencil));
        // Five columns hold all five items in a single row.
        rec_menus.setLayoutManager(new GridLayoutManager(mContext, 5));
        // Passing this makes taps on the grid arrive in the activity's own onItemClick, not in the
        // message listener.
        GridMenuAdapter menuAdapter = new GridMenuAdapter(menuList, this);
        rec_menus.setAdapter(menuAdapter);
    }//end of setmenuRecyclerview


    /**
     * This method set custom actionbar on Activitys
     **/
    private void setCustomeActionBar() {
        // DISPLAY_SHOW_CUSTOM alone replaces the standard title with the inflated layout below.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        LayoutInflater mInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        ActionBar.LayoutParams lp1 = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        View customView = mInflater.inflate(R.layout.custome_show_title, null);
        TextView mTitleTextView = customView.findViewById(R.id.title);
        // The typing label is kept in a field; it only exists when this custom bar was inflated,
        // that is, outside the starred view.
        txtv_typing = customView.findViewById(R.id.typing);
        ImageView mImageView = customView.findViewById(R.id.imageView9);
        mTitleTextView.setText(grpname);
        getSupportActionBar().setCustomView(customView, lp1);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00897b")));
        // Both the title and the image route to onClick, where the title opens the group screen
        // and the image acts as Back.
        mTitleTextView.setOnClickListener(this);
        mImageView.setOnClickListener(this);
    }


    /**
     * This method check that user having access to this group or not
     **/
    private void setSendMsgAccessibleOrNot() {
        // Linear scan of the members by mobile number; for example, with members A and B and
        // userno B the flag becomes true and the input layout is shown, while with an empty member
        // list it stays hidden.
        boolean chaeck = false;
        for (int i = 0; i < groupMemberses.size(); i++) {
            if (groupMemberses.get(i).getMembermob_no().equals(userno)) {
                chaeck = true;
            }
        }
        if (chaeck) {
            layoutchat.setVisibility(View.VISIBLE);
        } else
            layoutchat.setVisibility(View.GONE);

    }//end of setSendMsgAccessibleOrnot

    /**
     * This method get values from previous activity
     **/
    private void getIntentValues() {
        // Intent keys read here; chat_type defaults to 0 (group chat) and course_chat to false
        // when the caller omits them.
        grpid = getIntent().getStringExtra("groupid");
        course_chat = getIntent().getBooleanExtra("course_chat", false);
        groupcreattedby = getIntent().getStringExtra("groupcreattedby");
        courseid = getIntent().getStringExtra("course_id");
        chat_type = getIntent().getIntExtra("chat_type", 0);
    }


    /**
     * This is save messages in database
     **/
    private void writeNewMessage(String message, String userid, String imageid, String docname) {
        // Builds a single message row with status 0 and id "0", stamped with the current time and
        // tagged with the current UploadDataType, saves it and starts an upload. For text imageid
        // and docname are empty; after a Drive upload they carry the Drive file id and the shown
        // document name.
        String cdt = DateUtils.getSysCurrentDateTime();
        ArrayList<FireBaseMessage> messages = new ArrayList<>();
        FireBaseMessage messages1 = new FireBaseMessage();
        messages1.setUploaddatatype(UploadDataType);
        messages1.setUsername(username);
        messages1.setUsermobileno(userid);
        messages1.setModeratedText(message);
        messages1.setGroupid(grpid);
        messages1.setStatus(0);
        messages1.setId("0");
        messages1.setImageUrl(imageid);
        messages1.setDocumentname(docname);
        messages1.setCreated_date(cdt);
        messages.add(messages1);
        // The row is saved locally before the upload starts, so the upload task can pick it up,
        // and the list refreshes through uploadMsgCompleted.
        adapter.saveGroupCHat(messages, 0);
        UploadGrpMessages uploadGrpMessages = new UploadGrpMessages(mContext, this);
        uploadGrpMessages.execute();
    }//end of write


    /**
     * This method contains callback Of Drive Apis
     **/
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // The chosen account is saved in private preferences so chooseAccount can reuse it
            // without asking again; the credential is rebuilt, given the account, and
            // getResultsFromApi continues the pending action.
            case REQUEST_ACCOUNT_PICKER:
                if (resultCode == RESULT_OK) {
                    String accountName = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
                    if (accountName != null) {
                        SharedPreferences settings = getPreferences(Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = settings.edit();
                        editor.putString(PREF_ACCOUNT_NAME, accountName);
                        editor.apply();
                        mCredential = GoogleAccountCredential.usingOAuth2(
                                getApplicationContext(), Arrays.asList(DriveScopes.DRIVE, DriveScopes.DRIVE_METADATA))
                                .setBackOff(new ExponentialBackOff());
                        mCredential.setSelectedAccountName(accountName);
                        getResultsFromApi();
                    }
                }
                break;
            // Clears the pending bitmap and shows a confirmation snackbar only when the result is
            // OK.
            case 11:
                if (resultCode == RESULT_OK) {
                    Log.i(TAG, "Image successfully saved.");
                    mBitmapToSave = null;
                    // Just incase we were uploading a picture, let the user know it succeed.
                    Snackbar test= Snackbar.make(findViewById(android.R.id.content),
                            "Photo succesfully saved to Google Drive!", Snackbar.LENGTH_LONG).setActionTextColor(Color.RED);
                    View snackbarView = test.getView();
                    snackbarView.setBackgroundColor(Color.DKGRAY);
                    test.show();

                }
                break;
            // A rebuilt credential has no selected account, so the retry goes through
            // chooseAccount, which takes the account name from preferences when one was saved.
            case REQUEST_GOOGLE_PLAY_SERVICES:
                if (resultCode != RESULT_OK) {
                    Toast.makeText(this, "This app requires Google Play Services. Please install " +
                            "Google Play Services on your device and relaunch this app.",Toast.LENGTH_SHORT).show();
                } else {
                    mCredential = GoogleAccountCredential.usingOAuth2(
                            getApplicationContext(), Arrays.asList(DriveScopes.DRIVE, DriveScopes.DRIVE_METADATA))
                            .setBackOff(new ExponentialBackOff());
                    getResultsFromApi();
                }
                break;
            // Any OK result for this code simply retries the pending Drive action.
            case 1001:
                if (resultCode == RESULT_OK) {
                    getResultsFromApi();
                }
                break;
            // Keeps the thumbnail bitmap returned in the "data" extra.
            case 10:
                if (resultCode == RESULT_OK) {
                    mBitmapToSave = (Bitmap) data.getExtras().get("data");
                }
                break;
            // Gallery result requested by proceedToCreate for UploadDataType 3: the image is
            // previewed and uri kept for sending. A cancelled pick sets UploadDataType to 0 so the
            // next send is treated as text.
            case 9:
                if (resultCode == RESULT_OK) {
                    try {
                        uri = data.getData();
                        Bitmap bm = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                        button_choosed.setVisibility(View.VISIBLE);
                        button_choosed.setImageBitmap(bm);
                        SelectImage.setImageResource(R.drawable.ic_close_black_24dp);
                    } catch (Exception e) {
                        Toast.makeText(this, "error " + e, Toast.LENGTH_SHORT).show();
                    }
                } else
                    UploadDataType = 0;

                break;

            // Stores the picked image in FilePathUri and previews it; a cancelled or empty result
            // clears the pending upload type.
            case Image_Request_Code:
                if (resultCode == RESULT_OK && data != null && data.getData() != null) {
                    FilePathUri = data.getData();
                    try {
                        // Adding selected image to Bitmap.
                        Bitmap bm = MediaStore.Images.Media.getBitmap(getContentResolver(), FilePathUri);
                        // Setting up bitmap selected image into ImageView.
                        button_choosed.setVisibility(View.VISIBLE);
                        button_choosed.setImageBitmap(bm);
                        SelectImage.setImageResource(R.drawable.ic_close_black_24dp);


                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else
                    UploadDataType = 0;

                break;
            // Audio picker result, requested with code 123 by proceedToCreate: the first selected
            // file becomes uri and its name is shown in the document view, which also becomes the
            // Drive file name on upload.
            case 123:
                if (resultCode == RESULT_OK && data != null && data.getData() != null) {
                    try {
                        uri = data.getData();
                        List<Uri> files = Utils.getSelectedFilesFromResult(data);
                        for (Uri uri : files) {
                            this.uri = files.get(0);
                            Utils.getFileForUri(uri);
                        }
                        documentview.setVisibility(View.VISIBLE);
                        txt_documentname.setText(FileUtils.getNameFromURI(mContext, uri));
                        SelectImage.setImageResource(R.drawable.ic_close_black_24dp);
                    } catch (Exception e) {
                        Toast.makeText(this, "error " + e, Toast.LENGTH_SHORT).show();
                    }
                } else
                    UploadDataType = 0;
                break;
            // Document picker result, requested with code 6 for UploadDataType 1; handled the same
            // way as the audio result above.
            case 6:
                if (resultCode == RESULT_OK && data != null && data.getData() != null) {
                    try {
                        uri = data.getData();
                        List<Uri> files = Utils.getSelectedFilesFromResult(data);
                        for (Uri uri : files) {
                            this.uri = files.get(0);
                            Utils.getFileForUri(uri);
                        }
                        documentview.setVisibility(View.VISIBLE);
                        txt_documentname.setText(FileUtils.getNameFromURI(mContext, uri));
                        SelectImage.setImageResource(R.drawable.ic_close_black_24dp);
                    } catch (Exception e) {
                        Toast.makeText(this, "error " + e, Toast.LENGTH_SHORT).show();
                    }
                } else
                    UploadDataType = 0;
                break;
            // DrawActivity result: the "data" extra names a file in this app's private storage,
            // which is decoded, previewed and turned into a content Uri so the send path can
            // resolve it like a camera image.
            case 67:
                if (resultCode == RESULT_OK) {
                    String paths = data.getStringExtra("data");
                    Bitmap bitmap = null;
                    try {
                        FileInputStream in = openFileInput(paths);
                        bitmap = BitmapFactory.decodeStream(in);
                        in.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    button_choosed.setVisibility(View.VISIBLE);
                    button_choosed.setImageBitmap(bitmap);
                    SelectImage.setImageResource(R.drawable.ic_close_black_24dp);
                    uri = FileUtils.getImageUri(mContext, bitmap);
                } else
                    UploadDataType = 0;
                break;
            // Camera result, requested with code 1020: the thumbnail bitmap in the "data" extra is
            // previewed and saved through FileUtils.getImageUri to obtain a Uri for uploading.
            case 1020:
                if (resultCode == RESULT_OK) {
                    Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                    button_choosed.setVisibility(View.VISIBLE);
                    button_choosed.setImageBitmap(bitmap);
                    SelectImage.setImageResource(R.drawable.ic_close_black_24dp);
                    uri = FileUtils.getImageUri(mContext, bitmap);
                } else
                    UploadDataType = 0;
                break;

            // Sign-in result: on success the account task goes to handleSignInResult, which saves
            // the email and retries the Drive action; on failure only a toast is shown.
            case 12311:
                GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
                if (result.isSuccess()) {
                    result.getSignInAccount();
                    Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                    handleSignInResult(task);
                } else {
                    Toast.makeText(this, "Check your internet", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }//end of onActivity

    /**
     * Looks up the content type of the Uri and maps it to an extension, for example "image/jpeg"
     * gives "jpg"; an unknown type yields null.
     */
    public String GetFileExtension(Uri uri) {

        ContentResolver contentResolver = getContentResolver();

        MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();

        // Returning the file Extension.
        return mimeTypeMap.getExtensionFromMimeType(contentResolver.getType(uri));

    }


    /**
     * This method read local databse child messages
     **/
    private void readDataBase() {
        // Asks the server from id "0" unless the list holds more than one item, in which case it
        // asks from the largest stored id for this group. Because group chats prepend a
        // placeholder row, a list holding only that row still counts as empty. The task reports to
        // downloadGrpMessageCompleted, which rebuilds the list.
        String lstID = "0";
        if (messages.size() > 1)
            lstID = adapter.getMaxId(grpid);
        DownloadGrpMessages messages = new DownloadGrpMessages(mContext, this, grpid, lstID);
        messages.execute();
    }


    /**
     * This method set adapter on Recyclerview
     **/
    private void setAdapter() {
        //get messages
        if (chat_type == 1)
            messages = adapter.getGrpAllStarredASSMSgs();
        else
            messages = adapter.getGrpAllASSMSgs(grpid);
        // The adapter shows a group chat's row 0 as the load-more row: the messages follow it.
        if (chat_type == 0)
            messages.add(0, new FireBaseMessage());
        //Creating adapter object and setting it to recyclerview.
        mMessageAdapter = new MessaggingAdapter(ActivityDiscussion.this, messages, new OnItemClickListener() {
            @Override
            public void onLongClick(int position) {
                // A long press only selects: an item already marked "1" is left as it is. The
                // starred view gets the forward action, the chat gets copy, star and label, and
                // menu_added keeps them from being added twice.
                if (chat_type == 1) {
                    if (messages.get(position).getSelected().equals("0")) {
                        messages.get(position).setSelected("1");
                        mMessageAdapter.notifyItemChanged(position);
                        if (menu_added == 0) {
                            addStarredMenu();
                            menu_added = 1;
                        }
                    }
                } else {
                    if (messages.get(position).getSelected().equals("0")) {
                        messages.get(position).setSelected("1");
                        mMessageAdapter.notifyItemChanged(position);
                        if (menu_added == 0) {
                            addMenu();
                            menu_added = 1;
                        }
                    }
                }
            }

            @Override
            public void onItemClick(int position) {

            }

            @Override
            public void onItemViewClicked(int position) {

                // No local path means the file has not been downloaded yet: the message's image
                // URL holds the Drive file id, TaskFlag 2 routes getResultsFromApi to
                // DownloadFile, and serverid tells it which row gets the local path.
                if (messages.get(position).getFilepath() == null) {
                    serverid = messages.get(position).getServerid();
                    fileid = messages.get(position).getImageUrl();
                    UploadDataType = messages.get(position).getUploaddatatype();
                    TaskFlag = 2;
                    getResultsFromApi();
                } else {
                    // The MIME type comes from the upload type: 2 and 3 are images, 1 any
                    // application file, 4 audio, and any other value leaves the type empty.
                    String mime = "";
                    if (messages.get(position).getUploaddatatype() == 3 || messages.get(position).getUploaddatatype() == 2)
                        mime = "image/*";
                    else if (messages.get(position).getUploaddatatype() == 1)
                        mime = "application/*";
                    else if (messages.get(position).getUploaddatatype() == 4)
                        mime = "audio/*";
                    File file = new File(messages.get(position).getFilepath());
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    Uri contentUri;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                        contentUri = FileProvider.getUriForFile(mContext, getPackageName() + ".provider", file);
                    else
                        contentUri = Uri.fromFile(file);
                    intent.setDataAndType(contentUri, mime).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(intent);
                }
            }
        }, ActivityDiscussion.this, this, chat_type);
        mMessageRecycler.setLayoutManager(new LinearLayoutManager(this));
        mMessageRecycler.setAdapter(mMessageAdapter);
        // Scrolls to the last item so the newest message is in view after each rebuild.
        mMessageRecycler.scrollToPosition(mMessageAdapter.getItemCount() - 1);
    }//end of setAdapter


    @Override
    public void onClick(View v) {
        // URISyntaxException can come from resolving the attachment path; it is only logged, so
        // the send does nothing in that case.
        try {
            switch (v.getId()) {

                // The same button opens the attachment menu when nothing is pending and cancels
                // the pending attachment otherwise, matching the close icon shown after a pick.
                case R.id.button_chooseimg:
                    if (UploadDataType == 0)
                        cardMenus.setVisibility(View.VISIBLE);
                    else
                        resetToNormalMessage();
                    break;

                case R.id.button_chatbox_send:
                    // Any value other than 2 keeps a later getResultsFromApi on the picker path
                    // instead of downloading.
                    TaskFlag = 23;
                    String path = "";
                    // A camera or whiteboard image gets a generated name such as "Captured_" plus
                    // the timestamp plus ".jpg", written into the document name view because that
                    // text becomes the Drive file name.
                    if (UploadDataType == 2) {
                        String randomNumber = "Captured_" + DateUtils.getSysCurrentDateTime2() + ".jpg";
                        txt_documentname.setText(randomNumber);
                        path = FileUtils.getRealPathFromURI(this, uri);
                    } else if (UploadDataType == 3) {
                        path = FileUtils.getPath(this, uri);
                        txt_documentname.setText(FileUtils.getNameFromURI(mContext, uri));
                    } else if (UploadDataType == 4 || UploadDataType == 1)
                        path = Utils.getFileForUri(uri).getAbsolutePath();
                    if (UploadDataType == 2 || UploadDataType == 3 || UploadDataType == 4 || UploadDataType == 1) {
                        UploadFile upload = new UploadFile(path, "*/*", txt_documentname.getText().toString());
                        upload.execute();
                    } else {
                        // Plain text path: an empty box shows an error and nothing is sent;
                        // otherwise the message is written and the box cleared.
                        if (!edittext_chatbox.getText().toString().equals("")) {
                            writeNewMessage(edittext_chatbox.getText().toString(), userno, "", "");
                            edittext_chatbox.setText("");
                            HashMap<String, Object> hashMap = new HashMap<>();
                            hashMap.put(userno, false);
                        } else
                            edittext_chatbox.setError("Enter Message");
                    }

                    break;
                //Custome actionbar back pressed
                case R.id.imageView9:
                    onBackPressed();
                    break;
                //Custome actionbar click listner
                case R.id.title:
                    // Course chats open no group screen from the title.
                    if (!course_chat) {
                        Intent intent = new Intent(this, ActivityGroupActivity.class);
                        intent.putExtra("grpid", grpid);
                        intent.putExtra("course_id", courseid);
                        startActivity(intent);
                    }
                    break;
            }//end of Switch case
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }//end of on click


    @Override
    public void onBackPressed() {
        // Back closes in stages: first the attachment menu, then a pending attachment, and only
        // then the activity.
        if (cardMenus.getVisibility() == View.VISIBLE)
            cardMenus.setVisibility(View.GONE);
        else {
            if (UploadDataType != 0) {
                resetToNormalMessage();
            } else
                super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.group_manu, menu);
        // The starred view hides the course, test and download actions, leaving only items added
        // later by long press.
        if (chat_type == 1) {
            menu.findItem(R.id.action_addcustometest).setVisible(false);
            menu.findItem(R.id.action_custome_test).setVisible(false);
            menu.findItem(R.id.action_download).setVisible(false);
        }
        // Kept so addMenu and the remove methods can change the action bar later; they rely on
        // this having run before the first long press.
        this.menu = menu;
        return true;
    }

    public void addMenu() {
        // Ids 5, 6 and 8 are the values onOptionsItemSelected switches on; the label item gets no
        // show-as-action flag, so it is not forced onto the bar.
        menu.add(0, 5, 5, getString(R.string.str_copy)).setIcon(R.drawable.ic_content_copy_white_24dp).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menu.add(0, 6, 6, getString(R.string.str_star)).setIcon(R.drawable.ic_star_white_24dp).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menu.add(0, 8, 8, getString(R.string.add_label));
    }

    public void addStarredMenu() {
        // Id 7 is the forward action handled in onOptionsItemSelected.
        menu.add(0, 7, 5, getString(R.string.forward)).setIcon(R.drawable.ic_forward_white_24dp).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    public void removeMenu() {
        // Clearing the flag first lets the next long press add the items again.
        menu_added = 0;
        // Copy, star and the label item (8) are removed here.
        // Resetting menu_added lets the next long press add the items again.
        menu.removeItem(5);
        menu.removeItem(6);
        menu.removeItem(8);
    }

    public void removeStardMenu() {
        // Called at the end of showLabels; it clears the flag and removes only the label item.
        menu_added = 0;
        menu.removeItem(8);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Ids from the menu resource are mixed with the numeric ids 5 to 8 added at run time; any
        // id not listed still returns true.
        int id = item.getItemId();
        switch (id) {
            case R.id.action_addcustometest:

                // Opening course setup needs a connection; without one the user only sees a
                // dismissable dialog.
                if (checkWifi_mobileConnectClass.checkConnectivity()) {

                    Intent intent = new Intent(mContext, DefineCourseActivity.class);
                    intent.putExtra("activeExam", getIntent().getStringExtra("activeExam"));
                    intent.putExtra("classid", getIntent().getStringExtra("classid"));
                    intent.putExtra("grp_id", grpid);
                    intent.putExtra("grpname", grpname);
                    startActivity(intent);
                } else {
                    AlertDialog.Builder alert_dialouge = new AlertDialog.Builder(mContext);
                    alert_dialouge.setTitle("Create Group");
                    alert_dialouge.setMessage("Internet is not available.Please Try Later...");
                    alert_dialouge.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
                    alert_dialouge.create().show();
                }
                return true;
            case R.id.action_download:
                // Starting from "0" fetches the whole group history again, unlike readDataBase,
                // which continues from the largest stored id.
                DownloadGrpMessages downloadGrpMessages = new DownloadGrpMessages(mContext, this, grpid, "0");
                downloadGrpMessages.execute();
                return true;
            case R.id.action_custome_test:
                Intent intent = new Intent(mContext, ActivityCustomeTestList.class);
                intent.putExtra("classid", getIntent().getStringExtra("classid"));
                intent.putExtra("grp_id", grpid);
                intent.putExtra("grpname", grpname);
                startActivity(intent);
                return true;

            case android.R.id.home:
                onBackPressed();
                return true;
            // Copy joins the text of every selected message with a newline after each, for example
            // "hi" and "ok" give "hi\nok\n", clears their selection and removes the action items.
            case 5:
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < messages.size(); i++) {
                    if (messages.get(i).getSelected().equals("1")) {
                        builder.append(messages.get(i).getModeratedText());
                        builder.append("\n");
                        messages.get(i).setSelected("0");
                    }
                }
                try {
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("messages", builder.toString());
                    clipboard.setPrimaryClip(clip);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                removeMenu();
                mMessageAdapter.notifyDataSetChanged();
                return true;
            // Star marks each selected message as starred in the database by server id and clears
            // the selection.
            case 6:
                for (int i = 0; i < messages.size(); i++) {
                    if (messages.get(i).getSelected().equals("1")) {
                        adapter.updateSTARRED(messages.get(i).getServerid(), "1");
                        messages.get(i).setSelected("0");
                    }
                }
                removeMenu();
                mMessageAdapter.notifyDataSetChanged();
                return true;

            // Forward flags the selected messages in the database and opens group selection with
            // chat_type 2, the value that makes this activity call sendForwordedMessages when
            // opened with it.
            case 7:
                for (int i = 0; i < messages.size(); i++) {
                    if (messages.get(i).getSelected().equals("1")) {
                        adapter.updateForword(messages.get(i).getServerid(), "1");
                        messages.get(i).setSelected("0");

                    }
                }
                startActivity(new Intent(mContext, ActivityCreateGroup.class).putExtra("chat_type", 2));
                mMessageAdapter.notifyDataSetChanged();
                return true;
            case 8:
                showLabels();
                return true;
        }
        return true;
    }


    /**
     * This tool inablea user to add labels on message
     **/
    private void showLabels() {
        // The selected array runs parallel to the labels array from resources, so index i in one
        // matches label i in the other.
        final String[] labels = getResources().getStringArray(R.array.message_category);
        final boolean[] selected = new boolean[labels.length];
        for (int i = 0; i < labels.length; i++) {
            selected[i] = false;
        }
        CFAlertDialog.Builder builder = new CFAlertDialog.Builder(this);
        builder.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT);
        builder.setMessage("Select Labels!!!");
        builder.setMultiChoiceItems(labels, selected, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                selected[which] = isChecked;
            }
        });
        // NEXT stores the indexes of the checked labels as a comma-terminated string, for example
        // labels 0 and 2 give "0,2,", on every selected message by server id, then clears the
        // selection and the action items.
        builder.addButton("NEXT", -1, -1, CFAlertDialog.CFAlertActionStyle.POSITIVE, CFAlertDialog.CFAlertActionAlignment.END, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which1) {
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < labels.length; i++) {
                    if (selected[i]) {
                        stringBuilder.append(i);
                        stringBuilder.append(",");
                    }
                }
                for (int i = 0; i < messages.size(); i++) {
                    if (messages.get(i).getSelected().equals("1")) {
                        adapter.updateLabels(messages.get(i).getServerid(), stringBuilder.toString());
                        messages.get(i).setSelected("0");
                    }
                }
                removeMenu();
                mMessageAdapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        });
        builder.show();

        // show does not wait for the user, so this runs as soon as the dialog appears, before NEXT
        // is pressed.
        removeStardMenu();
    }

    /**
     * This method sets the upload type for the chosen attachment menu and opens its picker
     *
     * @param position
     */
    @Override
    public void onItemClick(int position) {
        // Positions follow the grid order from setMenuRecyclerView: 0 Document gives 1, 1 Camera
        // gives 2 with type 2, 2 Gallery gives 3, 3 Audio gives 4, and 4 WhiteBoard gives 2 with
        // type 8. A position outside 0 to 4 leaves the previous type in place.
        cardMenus.setVisibility(View.GONE);
        switch (position) {
            case 0:
                UploadDataType = 1;
                break;
            case 1:
                UploadDataType = 2;
                type = 2;
                break;
            case 2:
                UploadDataType = 3;
                break;
            case 3:
                UploadDataType = 4;
                break;
            case 4:
                UploadDataType = 2;
                type = 8;
                break;
        }
        // The picker for the chosen type opens only after the Play Services and account checks in
        // getResultsFromApi pass.
        getResultsFromApi();
    }

    @Override
    public void onItemViewClicked(int position) {
    }

    @Override
    public void onLongClick(int position) {
    }


    /**
     * This method result of upload message
     **/
    @Override
    public void uploadMsgCompleted() {
        // Reloads the list from the database so the sent message appears, and puts the attach
        // button back into its normal state.
        setAdapter();
        resetToNormalMessage();
    }


    /**
     * With this method file undergoes to reset by default state
     **/
    private void resetToNormalMessage() {
        // Hides both previews, restores the attach icon and sets the type to 0, so the next send
        // is treated as text.
        documentview.setVisibility(View.GONE);
        button_choosed.setVisibility(View.GONE);
        SelectImage.setImageResource(R.drawable.ic_attach_file_black_24dp);
        UploadDataType = 0;
    }

    @Override
    public void uploadMsgFailed() {
    }

    @Override
    public void uploadMsgNoData() {
    }

    /**
     * This method result Of downloaded group messages
     **/
    @Override
    public void downloadGrpMessageCompleted() {
        // Downloaded messages are already in the database, so rebuilding the adapter is enough to
        // show them.
        setAdapter();
    }

    @Override
    public void downloadGrpMessageFailed() {
    }

    @Override
    public void downloadGrpMessageNoData() {
    }

    @Override
    public void onLoadMore() {
        // Continues from the largest stored id through readDataBase.
        readDataBase();
    }


    /**
     * Request codes for the account picker and the Play Services error dialog, matched in
     * onActivityResult.
     */
    static final int REQUEST_ACCOUNT_PICKER = 1000;
    static final int REQUEST_GOOGLE_PLAY_SERVICES = 1006;
    private static final String PREF_ACCOUNT_NAME = "accountName";

    /**
     * Shared by every Drive task; onActivityResult and updateUI replace it with a new instance, so
     * tasks read whichever instance is current when they run.
     */
    private GoogleAccountCredential mCredential;

    /**
     * Attempt to call the API, after verifying that all the preconditions are
     * satisfied. The preconditions are: Google Play Services installed and an
     * account was selected. If any of the preconditions are not satisfied,
     * the app will prompt the user as appropriate.
     */
    private void getResultsFromApi() {
        // Each resolution path (Play Services dialog, account picker, permission prompt, sign-in)
        // returns through onActivityResult or onPermissionsGranted and calls this again, so the
        // pending TaskFlag and UploadDataType must stay set until proceedToCreate runs.
        if (!isGooglePlayServicesAvailable()) {
            acquireGooglePlayServices();
        } else if (mCredential.getSelectedAccountName() == null) {
            chooseAccount();
        } else
            proceedToCreate();

    }

    private void proceedToCreate() {
        // TaskFlag 2 means a download was requested from a message tap; otherwise the upload type
        // picks which picker to open.
        if (TaskFlag == 2)
            new DownloadFile().execute();
        else {
            if (UploadDataType == 1) {
                // Single-file picker for documents, without directory creation, starting at
                // external storage; its result comes back under code 6.
                Intent i = new Intent(mContext, FilePickerActivity.class);
                i.putExtra(FilePickerActivity.EXTRA_ALLOW_MULTIPLE, false);
                i.putExtra(FilePickerActivity.EXTRA_ALLOW_CREATE_DIR, false);
                i.putExtra(FilePickerActivity.EXTRA_MODE, FilePickerActivity.MODE_FILE);
                i.putExtra(FilePickerActivity.EXTRA_START_PATH, Environment.getExternalStorageDirectory().getPath());
                startActivityForResult(i, 6);
            } else if (UploadDataType == 3) {
                // Gallery picker limited to images; its result comes back under code 9.
                Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                Intent.createChooser(intent, "Select ");
                intent.putExtra("return-data", true);
                startActivityForResult(intent, 9);
            } else if (UploadDataType == 2) {
                // Camera capture returns under code 1020 and the drawing screen under code 67.
                if (type == 2)
                    startActivityForResult(new Intent("android.media.action.IMAGE_CAPTURE"), 1020);
                else {
                    Intent i = new Intent(ActivityDiscussion.this, DrawActivity.class);
                    i.putExtra("type", type);
                    startActivityForResult(i, 67);
                }
            } else {
                // Any other type, which from the menu is 4 (Audio), opens the file picker in
                // "audio" mode with result code 123.
                Intent i = new Intent(mContext, FilePickerActivity.class);
                i.putExtra(FilePickerActivity.EXTRA_ALLOW_MULTIPLE, false);
                i.putExtra(FilePickerActivity.EXTRA_ALLOW_CREATE_DIR, false);
                i.putExtra(FilePickerActivity.EXTRA_MODE, "audio");
                i.putExtra(FilePickerActivity.EXTRA_START_PATH, Environment.getExternalStorageDirectory().getPath());
                startActivityForResult(i, 123);
            }
        }
    }


    /**
     * This utility method What Version Of Googleplayservices available
     **/
    private boolean isGooglePlayServicesAvailable() {
        // Only a SUCCESS status counts as available; any other status sends getResultsFromApi to
        // acquireGooglePlayServices.
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        final int connectionStatusCode = apiAvailability.isGooglePlayServicesAvailable(this);
        return connectionStatusCode == ConnectionResult.SUCCESS;
    }

    /**
     * Attempt to resolve a missing, out-of-date, invalid or disabled Google
     * Play Services installation via a user dialog, if possible.
     */
    private void acquireGooglePlayServices() {
        GoogleApiAvailability apiAvailability =
                GoogleApiAvailability.getInstance();
        final int connectionStatusCode =
                apiAvailability.isGooglePlayServicesAvailable(this);
        // Only user-resolvable errors get a dialog, whose result returns under
        // REQUEST_GOOGLE_PLAY_SERVICES; otherwise nothing is shown and the pending action stops
        // here.
        if (apiAvailability.isUserResolvableError(connectionStatusCode)) {
            apiAvailability.getErrorDialog(this, connectionStatusCode, REQUEST_GOOGLE_PLAY_SERVICES).show();
        }
    }


    /**
     * Attempts to set the account used with the API credentials. If an account
     * name was previously saved it will use that one; otherwise an account
     * picker dialog will be shown to the user. Note that the setting the
     * account to use with the credentials object requires the app to have the
     * GET_ACCOUNTS permission, which is requested here if it is not already
     * present.
     */
    private void chooseAccount() {
        // With a saved account name, getResultsFromApi is re-entered immediately and, since the
        // account is now set, reaches proceedToCreate.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.GET_ACCOUNTS)) {
            SharedPreferences settings = getPreferences(Context.MODE_PRIVATE);
            String accountName = settings.getString(PREF_ACCOUNT_NAME, null);
            if (accountName != null) {
                mCredential.setSelectedAccountName(accountName);
                getResultsFromApi();
            } else {
                // Start a dialog from which the user can choose an account
                startActivityForResult(
                        mCredential.newChooseAccountIntent(),
                        REQUEST_ACCOUNT_PICKER);
            }
        } else {
            // Request the GET_ACCOUNTS permission via a user dialog
            EasyPermissions.requestPermissions(
                    this,
                    "This app needs to access your Google account for YouTube channel subscription.",
                    1003,
                    Manifest.permission.GET_ACCOUNTS);
        }


    }


    /**
     * Downloads a file asynchronously.
     */
    class DownloadFile extends AsyncTask<Object, Object, String> {

        /**
         * Runs on the UI thread; the dialog is stored in the shared progressDialog field, which a
         * later task can replace.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(mContext);
            progressDialog.setTitle("Please wait");
            progressDialog.setMessage("Downloading file");
            progressDialog.show();
        }

        @Override
        protected String doInBackground(Object... params) {
            // A new Drive client is built on each run from the current mCredential.
            HttpTransport httpTransport = AndroidHttp.newCompatibleTransport();
            JacksonFactory jsonFactory = JacksonFactory.getDefaultInstance();
            service = new Drive.Builder(httpTransport, jsonFactory, mCredential)
                    .setApplicationName(getResources().getString(R.string.app_name)).build();
            String path = null;
            try {
                // Returns the local path of the downloaded file, or null when nothing was saved.
                path = new UploadFileOnDrive(ActivityDiscussion.this).downloadFile(service, fileid, UploadDataType, "");
            } catch (UserRecoverableAuthIOException e) {
                e.printStackTrace();
                // A recoverable auth error starts the consent screen and returns null, so
                // onPostExecute only resets the state and reloads.
                startActivityForResult(e.getIntent(), 1002);
            }
            return path;
        }

        @Override
        protected void onPostExecute(String s) {
            // Resetting TaskFlag and UploadDataType makes the next getResultsFromApi take the
            // picker path again. A non-null path is stored under serverid, so after the reload the
            // same message opens directly in a viewer.
            progressDialog.dismiss();
            TaskFlag = 0;
            UploadDataType = 0;
            if (s != null) {
                Toast.makeText(ActivityDiscussion.this, "Saved", Toast.LENGTH_SHORT).show();
                adapter.updateFilePath(serverid, s);
            }
            setAdapter();
            super.onPostExecute(s);
        }
    }//end of download


    /**
     * This method upload selected file on drive
     **/
    class UploadFile extends AsyncTask<Object, Object, com.google.api.services.drive.model.File> {
        /**
         * path is the local file to send, mimetype the Drive content type, and filetype the name
         * shown in the document view, passed as the file title.
         */
        String path, mimetype, filetype;

        /**
         * Created from onClick on the UI thread, so the progress dialog is shown as soon as the
         * task object exists.
         */
        public UploadFile(String path, String mimetype, String filetype) {
            this.path = path;
            this.mimetype = mimetype;
            this.filetype = filetype;
            progressDialog = new ProgressDialog(ActivityDiscussion.this);
            progressDialog.setMessage("Uploading File");
            progressDialog.setTitle("Please wait");
            progressDialog.show();
        }

        @Override
        protected com.google.api.services.drive.model.File doInBackground(Object... voids) {
            HttpTransport transport = AndroidHttp.newCompatibleTransport();
            JacksonFactory jsonFactory = JacksonFactory.getDefaultInstance();
            service = new Drive.Builder(transport, jsonFactory, mCredential)
                    .setApplicationName(getResources().getString(R.string.app_name)).build();
            try {
                UploadFileOnDrive uploadFileOnDrive = new UploadFileOnDrive(ActivityDiscussion.this);
                // Uploads the file with a fixed description and returns the created Drive file, or
                // null through the catch blocks below.
                return uploadFileOnDrive.insertFile(service, filetype, "desc", null, mimetype, path);
            } catch (final UserRecoverableAuthIOException userRecoverableException) {
                progressDialog.dismiss();
                // Toasts are posted to the main looper because doInBackground runs on a worker
                // thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(ActivityDiscussion.this, userRecoverableException.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
                userRecoverableException.printStackTrace();
                startActivityForResult(userRecoverableException.getIntent(), 1002);
            } catch (final IOException e) {
                progressDialog.dismiss();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(ActivityDiscussion.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
                e.printStackTrace();
            }
            // A null result makes onPostExecute skip writing the message, so the attachment stays
            // selected.
            return null;
        }

        @Override
        protected void onPostExecute(com.google.api.services.drive.model.File file) {
            progressDialog.dismiss();
            if (file != null) {
                // Only after Drive returns a file id is the chat message written, with that id as
                // the image URL and the shown name as the document name; UploadPerFile then runs
                // an update on the same file.
                fileid = file.getId();
                writeNewMessage(edittext_chatbox.getText().toString(), userno, fileid, txt_documentname.getText().toString());
                new UploadPerFile().execute();
            }
            super.onPostExecute(file);
        }
    }// end of uploadFileAsyncTask

    /**
     * This async task updates the uploaded file on drive.
     **/
    class UploadPerFile extends AsyncTask<Object, Object, Void> {
        /**
         * Shows its own dialog in the shared field, replacing the one UploadFile used.
         */
        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(mContext);
            progressDialog.setTitle("Please wait");
            progressDialog.setMessage("Uploading file");
            progressDialog.show();
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Object... voids) {
            HttpTransport httpTransport = AndroidHttp.newCompatibleTransport();
            JacksonFactory jsonFactory = JacksonFactory.getDefaultInstance();
            service = new Drive.Builder(httpTransport, jsonFactory, mCredential)
                    .setApplicationName(getResources().getString(R.string.app_name)).build();
            // Updates the file that was just created, using the fileid stored by
            // UploadFile.onPostExecute.
            new UploadFileOnDrive(ActivityDiscussion.this).updateFile(service, fileid);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            progressDialog.dismiss();
            if (aVoid != null)
                Toast.makeText(ActivityDiscussion.this, "Updated", Toast.LENGTH_SHORT).show();
            super.onPostExecute(aVoid);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // EasyPermissions turns the platform result into onPermissionsGranted or
        // onPermissionsDenied.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        // Any grant, including GET_ACCOUNTS, re-enters getResultsFromApi, which now reaches the
        // account step.
        getResultsFromApi();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {

    }


    @Override
    public void onConnected(Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        // Without a resolution only the standard error dialog is shown; otherwise the resolution
        // activity is started and its result comes back through onActivityResult.
        Log.i(TAG, "GoogleApiClient connection failed: " + result.toString());
        if (!result.hasResolution()) {
            // Show a localized error dialog.
            GoogleApiAvailability.getInstance().getErrorDialog(
                    this, result.getErrorCode(), 0).show();
            return;
        }

        try {
            result.startResolutionForResult(this, 9);
        } catch (IntentSender.SendIntentException e) {
            Log.e(TAG, "Exception while starting resolution activity. " + e.getMessage());
        }
    }


    /**
     * Set from the bitmap in a code 10 result and cleared by a code 11 result.
     */
    private Bitmap mBitmapToSave;

    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult throws ApiException when sign-in failed; that case passes null, and
            // updateUI ignores null.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            // Signed in successfully, show authenticated UI.
            account.getIdToken();
            updateUI(account);
        } catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.
            // Please refer to the GoogleSignInStatusCodes class reference for more information.
            Log.w("Log", "signInResult:failed code=" + e.getStatusCode());
            updateUI(null);
        }
    }

    /*
     *   Stores the signed-in account and retries the drive request.
     */
    private void updateUI(GoogleSignInAccount acctupdate) {
        // Rebuilds the credential without an account and saves the email as the account name, so
        // the retry goes through chooseAccount, which reads it from preferences once GET_ACCOUNTS
        // is granted.
        if (acctupdate != null) {
            mCredential = GoogleAccountCredential.usingOAuth2(
                    getApplicationContext(), Arrays.asList(DriveScopes.DRIVE, DriveScopes.DRIVE_METADATA)).setBackOff(
                    new ExponentialBackOff());
            SharedPreferences settings = getPreferences(Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putString(PREF_ACCOUNT_NAME, acctupdate.getEmail());
            editor.apply();
            getResultsFromApi();
        }
    }

    private void initDataStagare() {

    }


    /**
     * Set only by the Image_Request_Code result.
     */
    private Uri FilePathUri;


    public void UploadImageFileToFirebaseStorage() {


    }//end of Upload

    private void checkForOtherUserTypingStatus() {
    }

}
