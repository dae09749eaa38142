/*
 * Lets a teacher or student exchange answer-paper PDFs for one file code through Google Drive and
 * a local database, then syncs the matching rows and marks to the server. Every button, long press
 * or row tap stores its pending action in shared fields (UploadDataType, path, position, fileid
 * and the upload flags) and calls getResultsFromApi. That method checks for Play services and a
 * chosen Google account, then proceedToCreate opens the file picker, uploads or downloads. After
 * an upload, UploadFile.onPostExecute runs writeNewMessage, which inserts a database row and posts
 * pending rows through uploadQuestions, and it starts UploadPerFile; the server's success callback
 * then sends pending marks through uploadMarks. A download runs DownloadFile, records the row's
 * local path and rebuilds the list, and a later tap lets openOrEditPdf choose the viewer flags.
 */
package ezee.abhinav.weltavio;

import android.Manifest;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.client.util.ExponentialBackOff;
import com.google.api.services.drive.Drive;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.nononsenseapps.filepicker.FilePickerActivity;
import com.nononsenseapps.filepicker.Utils;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.TheoryMarksBean;
import ezee.abhinav.AllBeans.TheoryPaperAnswer;
import ezee.abhinav.General.DateUtils;
import ezee.abhinav.General.FileUtils;
import ezee.abhinav.General.UploadFileOnDrive;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.Services.DownloadTheoryAnswer;
import ezee.abhinav.Services.DownloadTheoryMarks;
import ezee.abhinav.Services.UploadTheoryMarks;
import ezee.abhinav.Webservices.UploadTheoryPaper;
import ezee.abhinav.customadapter.AdapterTheoryPapers;
import ezee.abhinav.pdfviewer.PDFView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * The activity is its own listener for sign-in connection failures, permission results, paper and
 * marks uploads, answer downloads and list clicks. Each service or adapter that is given this
 * reports back through the matching methods below.
 */
public class ACtivityUploadDownloadTheoryPaper extends AppCompatActivity implements GoogleApiClient.OnConnectionFailedListener, pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks, UploadTheoryPaper.OnTheoryPapersUpload, DownloadTheoryAnswer.OnDownloadTheoryAnswer, OnItemClickListener, UploadTheoryMarks.OnTheoryMarksUpload {
    private static final String TAG = ACtivityUploadDownloadTheoryPaper.class.getName();
    TextView button2, button3, buttonQuestion;
    RecyclerView recy_files;
    private Uri uri;
    /**
     * One dialog is shared by all three background tasks, and each task replaces it, so a dismiss
     * always closes the most recently created one.
     */
    private ProgressDialog progressDialog;
    /**
     * Each background task rebuilds this client from mCredential before it uses it, so no task
     * depends on an earlier one having set it.
     */
    private Drive service;
    private Uri FilePathUri;
    private String path, FilePath;
    private boolean uploadSample = false, uploadQuestion = false, studentEdit = false;
    private AdapterTheoryPapers rec_adapter;
    /**
     * Rows shown in the list. Each refresh replaces the whole list from the database, and position
     * indexes into whichever list is current.
     */
    private ArrayList<TheoryPaperAnswer> array;
    /**
     * position is set by onItemClick and reupload, and read by uploadFile(), writeNewMessage and
     * result 12. editPDF holds the edit extra.
     */
    private int position, editPDF;
    private Menu menu;
    String teachernumber, filecode, filename, fileTeacher;
    /**
     * serverid is the row whose local path DownloadFile.onPostExecute writes. totalMarks is the
     * testmarks extra that selectType uses when it is not null.
     */
    private String serverid, totalMarks;
    /**
     * fileid is the Drive id. downloadFile(int) sets it before a download, and
     * UploadFile.onPostExecute sets it after an insert, so writeNewMessage and UploadPerFile both
     * see the new file.
     */
    private String fileid, userno, name;
    String username;
    private GoogleAccountCredential mCredential;
    /**
     * Request code whose result saves the picked account and then calls tryDriveScope instead of
     * retrying the pending action.
     */
    private static final int REQUEST_ACCOUNT_PICKER2 = 9090;
    /**
     * Selects what proceedToCreate does once the account checks pass: 0 opens the file picker, 2
     * uploads the file at path directly, and any other value starts a Drive download. The button2
     * listener in initComponents sets it to 0 before opening the picker. It starts at 0, and
     * DownloadFile.onPostExecute resets it to 0 once a download returns a path.
     */
    private int UploadDataType;
    DBAdapter dbAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_a_ctivity_upload_download_theory_paper);
        // The techarnumber and fileTeacher extras must be present, because initComponents and
        // later methods call equals on them without a null check.
        filecode = getIntent().getStringExtra("filecode");
        filename = getIntent().getStringExtra("filename");
        teachernumber = getIntent().getStringExtra("techarnumber");
        fileTeacher = getIntent().getStringExtra("fileTeacher");
        // When the edit extra is missing it defaults to 0. A value of 1 hides button2, lets a
        // studentEdit user open their own row with both viewer flags true, and gates the row copy
        // in DownloadFile.
        editPDF = getIntent().getIntExtra("edit", 0);
        totalMarks = getIntent().getStringExtra("testmarks");
        FilePath = getIntent().getStringExtra("file_path");
        studentEdit = getIntent().getBooleanExtra("studentEdit", false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // initComponents must run first because it reads userno, which showSelectionOption
        // compares. initApis must run before showSelectionOption too, because any choice in that
        // dialog calls getResultsFromApi and so needs mCredential.
        initComponents();
        initApis();
        if (FilePath != null) {
            showSelectionOption();
        }


    }

    /**
     * Offers the same three upload choices as the screen buttons, but for the file passed in
     * file_path, so each choice sets path directly and uses UploadDataType 2 instead of the
     * picker. Only the teacher check applies here: fileTeacher, studentEdit and editPDF do not
     * hide any choice in this dialog.
     */
    private void showSelectionOption() {
        View view = LayoutInflater.from(this).inflate(R.layout.item_selectoption, null);
        TextView button3 = view.findViewById(R.id.button3), buttonQuestion = view.findViewById(R.id.buttonQuestion), button2 = view.findViewById(R.id.button2);
        if (teachernumber.equals(userno)) {
            button2.setVisibility(View.GONE);
        } else {
            button3.setVisibility(View.GONE);
            buttonQuestion.setVisibility(View.GONE);

        }
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle(R.string.str_selectOption).setView(view).show();
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                path = FilePath;
                // With type 2, proceedToCreate calls uploadFile(), which names the Drive file from
                // the list or from username, not from button2's text.
                UploadDataType = 2;
                getResultsFromApi();

            }
        });
        buttonQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                path = FilePath;
                // The flag sends writeNewMessage into selectType once Drive accepts the file,
                // provided the screen's button2 is hidden. The flag stays set until
                // onTheoryMarksUploaded clears it.
                uploadQuestion = true;
                UploadDataType = 2;
                getResultsFromApi();

            }
        });
        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                path = FilePath;
                // The flag makes writeNewMessage insert a model answer row of type "1" after a
                // successful Drive insert.
                uploadSample = true;
                UploadDataType = 2;
                getResultsFromApi();
            }
        });

    }

    /**
     * The visibility rules apply in order, and later rules only hide more. The teacher
     * (teachernumber equals userno) loses button2; anyone else loses the list and both teacher
     * buttons. A user who is not fileTeacher loses both teacher buttons, buttonQuestion also needs
     * studentEdit, and edit 1 hides button2. For example, a student with studentEdit false and
     * edit 0 sees only button2. setRecyclerviewForDownload then sets the list's visibility again.
     */
    private void initComponents() {
        // The database is opened before userno and username are read, and every later query in
        // this class goes through this adapter.
        dbAdapter = new DBAdapter(this);
        dbAdapter.open();
        userno = dbAdapter.getRegistredMobile();
        username = dbAdapter.getFirstNameReg() + " " + dbAdapter.getLastNameReg();
        setTitle("Q&A's Paper" + " " + filename);
        recy_files = findViewById(R.id.recy_files);
        button2 = findViewById(R.id.button2);
        button3 = findViewById(R.id.button3);
        buttonQuestion = findViewById(R.id.buttonQuestion);
        if (teachernumber.equals(userno)) {
            button2.setVisibility(View.GONE);
        } else {
            recy_files.setVisibility(View.GONE);
            button3.setVisibility(View.GONE);
            buttonQuestion.setVisibility(View.GONE);
        }
        if (!fileTeacher.equals(userno)) {
            button3.setVisibility(View.GONE);
            buttonQuestion.setVisibility(View.GONE);
        }
        if (!studentEdit) {
            buttonQuestion.setVisibility(View.GONE);
        }
        if (editPDF == 1) {
            button2.setVisibility(View.GONE);
        }
        setRecyclerviewForDownload();
        // Type 0 sends the flow through the file picker. Which kind of row the upload becomes is
        // decided later in writeNewMessage from the flags and button2's visibility.
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UploadDataType = 0;
                getResultsFromApi();

            }
        });
        buttonQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadQuestion = true;
                UploadDataType = 0;
                getResultsFromApi();

            }
        });
        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadSample = true;
                UploadDataType = 0;
                getResultsFromApi();
            }
        });
    }

    /**
     * The GoogleApiClient is auto-managed by this activity, so it is not kept in a field, and its
     * failures reach onConnectionFailed. mCredential starts with no account, so the first
     * getResultsFromApi goes through chooseAccount.
     */
    private void initApis() {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestServerAuthCode(getString(R.string.server_client_id_2))
                .requestEmail()
                .build();
        new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
        mCredential = GoogleAccountCredential.usingOAuth2(this,
                Arrays.asList("https://www.googleapis.com/auth/drive", "https://www.googleapis.com/auth/drive.metadata"))
                .setBackOff(new ExponentialBackOff());

    }

    /**
     * Runs the same Play services and account checks as getResultsFromApi, but it never continues
     * to proceedToCreate, even when an account is already set.
     */
    private void getResultsFromApi2() {
        if (!isGooglePlayServicesAvailable()) {
            acquireGooglePlayServices();
        } else if (mCredential.getSelectedAccountName() == null) {
            chooseAccount();
        }
    }

    /**
     * Every Drive action passes through this gate. Each branch either deals with one missing
     * prerequisite and re-enters later from a callback (the 1006 result, an account result, a
     * permission grant), or runs the pending action chosen by UploadDataType. Because the pending
     * action lives in fields, whatever those fields hold when a callback re-enters is what runs.
     */
    private void getResultsFromApi() {
        if (!isGooglePlayServicesAvailable()) {
            acquireGooglePlayServices();
        } else if (mCredential.getSelectedAccountName() == null) {
            chooseAccount();
        } else {
            proceedToCreate();
        }

    }

    private boolean isGooglePlayServicesAvailable() {
        final int connectionStatusCode =
                GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);
        return connectionStatusCode == ConnectionResult.SUCCESS;
    }

    /**
     * Only errors the user can resolve get a dialog, and its result comes back as request 1006.
     * Any other status returns without feedback and the pending action does not run.
     */
    private void acquireGooglePlayServices() {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        final int connectionStatusCode = apiAvailability.isGooglePlayServicesAvailable(this);
        if (apiAvailability.isUserResolvableError(connectionStatusCode)) {
            apiAvailability.getErrorDialog(this, connectionStatusCode, 1006).show();
        }
    }

    private void chooseAccount() {
        if (EasyPermissions.hasPermissions(
                this, Manifest.permission.GET_ACCOUNTS)) {
            // The name comes from this activity's private preferences, which result 1000, the
            // REQUEST_ACCOUNT_PICKER2 result and updateUI write. Once it is set, the recursive
            // getResultsFromApi goes straight to proceedToCreate.
            String accountName = getPreferences(Context.MODE_PRIVATE)
                    .getString("accountName", null);
            if (accountName != null) {
                mCredential.setSelectedAccountName(accountName);
                getResultsFromApi();
            } else {
                // Start a dialog from which the user can choose an account
                startActivityForResult(
                        mCredential.newChooseAccountIntent(),
                        1000);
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

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets EasyPermissions call onPermissionsGranted or onPermissionsDenied for
        // request 1003.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        // The retry now passes chooseAccount's permission check, so it goes on to the saved name
        // or the account chooser.
        getResultsFromApi();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {

    }


    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // A resolvable failure starts its resolution with request code 9. Any other failure shows
        // the Play services error dialog.
        Log.i(TAG, "GoogleApiClient connection failed: " + connectionResult.toString());
        if (!connectionResult.hasResolution()) {
            GoogleApiAvailability.getInstance().getErrorDialog(this, connectionResult.getErrorCode(), 0).show();
            return;
        }

        try {
            connectionResult.startResolutionForResult(this, 9);
        } catch (IntentSender.SendIntentException e) {
            Log.e(TAG, "Exception while starting resolution activity. " + e.getMessage());
        }
    }


    /**
     * The picker allows one existing file, no directory creation, and starts at the external
     * storage root. Its result returns as request 6.
     */
    private void proceedToCreate() {
        if (UploadDataType == 0) {
            Intent i = new Intent(this, FilePickerActivity.class);
            i.putExtra(FilePickerActivity.EXTRA_ALLOW_MULTIPLE, false);
            i.putExtra(FilePickerActivity.EXTRA_ALLOW_CREATE_DIR, false);
            i.putExtra(FilePickerActivity.EXTRA_MODE, FilePickerActivity.MODE_FILE);
            // Configure initial directory by specifying a String.
            // Use Android's API calls to get paths to the SD-card or
            // internal memory.
            i.putExtra(FilePickerActivity.EXTRA_START_PATH,
                    Environment.getExternalStorageDirectory().getPath());
            startActivityForResult(i, 6);
        } else if (UploadDataType == 2) {
            uploadFile();
        } else {
            // Any type other than 0 or 2 downloads, using the fileid and name that
            // downloadFile(int) stored before the account checks.
            new DownloadFile().execute();
        }
    }

    /**
     * Used when UploadDataType is 2. The Drive name is the selected row's student name plus the
     * file code, or this user's name when array is empty. Otherwise array must hold an entry at
     * position, which stays 0 unless an item was tapped.
     */
    private void uploadFile() {
        uri = Uri.fromFile(new File(path));
        String savename = (array.isEmpty() ? username : array.get(position).getStudent_name()) + "_" + filecode + ".pdf";
        Log.d("Name", savename);
        new UploadFile(path, "*/*", savename).execute();
    }

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Stores the picked account the same way case 1000 does, but then continues with
            // tryDriveScope rather than getResultsFromApi.
            case REQUEST_ACCOUNT_PICKER2:
                if (resultCode == RESULT_OK) {
                    String accountName =
                            data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
                    if (accountName != null) {
                        SharedPreferences settings =
                                getPreferences(Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = settings.edit();
                        editor.putString("accountName", accountName);
                        editor.apply();
                        mCredential = GoogleAccountCredential.usingOAuth2(
                                getApplicationContext(), Arrays.asList("https://www.googleapis.com/auth/drive",
                                        "https://www.googleapis.com/auth/drive.metadata"))
                                .setBackOff(new ExponentialBackOff());
                        mCredential.setSelectedAccountName(accountName);
                        tryDriveScope();
                    }
                }
                break;
            // Picker result. Only a result whose data carries a Uri reaches the View/Upload
            // choice, and any exception on that path becomes a toast instead of propagating.
            case 6:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        if (data != null) {
                            if (data.getData() != null) {
                                uploadFile(data);

                            }
                        }
                    } catch (Exception e) {
                        Toast.makeText(ACtivityUploadDownloadTheoryPaper.this, "error " + e, Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            case 12311:
                // The sign-in result is read twice: once through Auth to test success, and again
                // through GoogleSignIn for the account that is actually used. Any failure shows
                // the same connectivity toast.
                GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
                if (result.isSuccess()) {
                    result.getSignInAccount();
                    handleSignInResult(GoogleSignIn.getSignedInAccountFromIntent(data));
                } else {
                    Toast.makeText(this, "Check your internet", Toast.LENGTH_SHORT).show();
                }
                break;

            case 1000:

                if (resultCode == Activity.RESULT_OK) {
                    String accountName = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
                    if (accountName != null) {
                        SharedPreferences settings = getPreferences(Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = settings.edit();
                        editor.putString("accountName", accountName);
                        editor.apply();
                        // The credential is rebuilt on the application context with the same two
                        // Drive scopes, and the chosen account is set before the retry. Saving the
                        // name lets later chooseAccount calls reuse it without asking.
                        mCredential = GoogleAccountCredential.usingOAuth2(
                                getApplicationContext(), Arrays.asList("https://www.googleapis.com/auth/drive",
                                        "https://www.googleapis.com/auth/drive.metadata"))
                                .setBackOff(new ExponentialBackOff());
                        mCredential.setSelectedAccountName(accountName);
                        getResultsFromApi();
                    }
                }

                break;
            // Result carrying file_path, result, MARKS and the two upload flags. If upload_file2
            // is true, path is re-uploaded under button2's text. Otherwise the edited path and
            // marks go to the row at position (a missing MARKS gives 0, stored as "0"), and
            // reupload sends the file only when upload_file is true.
            case 12:
                if (resultCode == Activity.RESULT_OK) {
                    if (data.getBooleanExtra("upload_file2", false)) {
                        new UploadFile(path, "*/*", button2.getText().toString()).execute();
                    } else {
                        try {
                            path = data.getStringExtra("file_path");
                            String result2 = data.getStringExtra("result");
                            int marks = data.getIntExtra("MARKS", 0);
                            Log.d("path", path);
                            // The database path is updated first and then the in-memory row,
                            // because reupload reads the local path, marks and question marks from
                            // array, not from the database.
                            dbAdapter.updateFilePathTheory(array.get(position).getServer_id(), path);
                            array.get(position).setLocal_path(path);
                            array.get(position).setMarks(marks + "");
                            array.get(position).setQuestionwisemarks(result2);
                            Log.d("rseult", result2);
                            reupload(position, data.getBooleanExtra("upload_file", false) ? "1" : "0");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;

            case 1006:
                if (resultCode != Activity.RESULT_OK) {
                    Toast.makeText(this,
                            "This app requires Google Play Services. Please install " +
                                    "Google Play Services on your device and relaunch this app.", Toast.LENGTH_SHORT).show();
                } else {
                    // On success the credential is rebuilt without an account, so
                    // getResultsFromApi goes through chooseAccount, which reuses a saved name if
                    // there is one.
                    mCredential = GoogleAccountCredential.usingOAuth2(
                            getApplicationContext(), Arrays.asList("https://www.googleapis.com/auth/drive",
                                    "https://www.googleapis.com/auth/drive.metadata"))
                            .setBackOff(new ExponentialBackOff());
                    getResultsFromApi();
                }
                break;

            // Drive consent for an upload or download; on success the pending action runs again.
            case 1002:
                if (resultCode == Activity.RESULT_OK) {
                    getResultsFromApi();
                }
                break;

        }


    }

    /**
     * Asks whether to view or upload the picked file. Both choices loop over the picked Uris,
     * store each one's absolute path in path and show its display name on button2. View opens the
     * file in PDFView, and Upload starts UploadFile named by that display name.
     */
    private void uploadFile(final Intent data) {
        uri = data.getData();
        new AlertDialog.Builder(this).setTitle("Pdf View ").setPositiveButton("View", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                List<Uri> files = Utils.getSelectedFilesFromResult(data);
                for (Uri uri: files) {
                    ACtivityUploadDownloadTheoryPaper.this.uri = files.get(0);
                    File file = Utils.getFileForUri(uri);
                    path = file.getAbsolutePath();
                    // From here on, button2's text is the picked file's name, and
                    // UploadFile.onPostExecute reads it back as the display name it passes to
                    // writeNewMessage.
                    button2.setText(FileUtils.getNameFromURI(ACtivityUploadDownloadTheoryPaper.this, ACtivityUploadDownloadTheoryPaper.this.uri));
                    PDFView.with(ACtivityUploadDownloadTheoryPaper.this, true, path).fromfilepath(path).swipeHorizontal(true).start();
                }
            }
        }).setNegativeButton("Upload", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                List<Uri> files = Utils.getSelectedFilesFromResult(data);
                for (Uri uri: files) {
                    ACtivityUploadDownloadTheoryPaper.this.uri = files.get(0);
                    File file = Utils.getFileForUri(uri);
                    path = file.getAbsolutePath();
                    button2.setText(FileUtils.getNameFromURI(ACtivityUploadDownloadTheoryPaper.this, ACtivityUploadDownloadTheoryPaper.this.uri));
                    new UploadFile(path, "*/*", button2.getText().toString()).execute();
                }
            }
        }).show();

    }

    /**
     * s is stored as the row's upload status. "1" also starts a direct upload of the row's local
     * path, and without a local path nothing is sent or stored; "0" only records the status. getMarks must be null, empty or an
     * integer string: null and empty become "0", but any other non-numeric text makes
     * Integer.parseInt throw. The status write
     * and list refresh below run on this thread while the upload continues in its own task.
     */
    public void reupload(int position, String s) {
        this.position = position;
        path = array.get(position).getLocal_path();
        String marks = array.get(position).getMarks() == null || array.get(position).getMarks().isEmpty() ? "0" : array.get(position).getMarks();
        String result = array.get(position).getQuestionwisemarks();
        Log.d("rseult", result);
        if (s.equals("1")) {
            // A row whose file was never downloaded has no local path: nothing to send, so its
            // status stays as it was.
            if (path == null) {
                Toast.makeText(this, "File Not Ready to upload", Toast.LENGTH_SHORT).show();
                return;
            }
            // Type 2 makes getResultsFromApi call uploadFile(), which names the Drive file after
            // this row's student name, because position was just set.
            UploadDataType = 2;
            getResultsFromApi();
        }
        dbAdapter.updateUploadStatusTheory(array.get(position).getServer_id(), s, result, Integer.parseInt(marks));
        array.get(position).setFileuploaded(s);
        rec_adapter.notifyItemChanged(position);
    }

    @Override
    public void onTheoryPapersUploaded() {
        // Papers are synced first, and pending marks go only after the server accepts them. If
        // uploadQuestions found no rows, this callback does not fire from that chain.
        uploadMarks();
    }

    @Override
    public void onTheoryPapersFailed() {

    }

    @Override
    public void downloadComplete() {
        // Callback for DownloadTheoryAnswer calls that pass this activity. It rebuilds the list
        // from the rows just stored, using setRecyclerview, which never starts another download.
        setRecyclerview();

    }

    @Override
    public void downloadNoData() {

    }

    @Override
    public void downloadFailed() {

    }

    /**
     * Reloads array from the database and sets the list's visibility. The teacher sees every
     * answer for filecode and fileTeacher. A student with their own rows sees them along with
     * samples and keeps button2 only with studentEdit. A student with no rows sees question rows
     * only under studentEdit. A new adapter is built over the new list each time.
     */
    private void setRecyclerview() {
        recy_files.setLayoutManager(new LinearLayoutManager(this));
        if (teachernumber.equals(userno)) {
            button2.setVisibility(View.GONE);
            array = dbAdapter.getTheoryAnser(filecode, fileTeacher);
            if (array.size() > 0) {
                recy_files.setVisibility(View.VISIBLE);
            } else {
                recy_files.setVisibility(View.GONE);
            }
        } else {

            array = dbAdapter.getTheoryAnser(filecode, userno, fileTeacher);
            if (array.size() > 0) {
                array = dbAdapter.getTheoryAnserWithSample(filecode, userno, fileTeacher);
                recy_files.setVisibility(View.VISIBLE);
                if (!studentEdit) {
                    button2.setVisibility(View.GONE);
                }
            } else {
                if (studentEdit) {
                    array = dbAdapter.getTheoryAnserWithQuestion(filecode, userno, fileTeacher);
                    if (array.size() > 0) {
                        recy_files.setVisibility(View.VISIBLE);
                    } else {
                        recy_files.setVisibility(View.GONE);
                    }
                } else {
                    recy_files.setVisibility(View.GONE);
                }

            }
        }
        rec_adapter = new AdapterTheoryPapers(array, ACtivityUploadDownloadTheoryPaper.this, this);
        recy_files.setAdapter(rec_adapter);
    }

    /**
     * Makes the same selection as setRecyclerview, except that an empty teacher list, or an empty
     * question list under studentEdit, also starts downloadAnswers. A student without studentEdit
     * and without rows gets no download. Only initComponents calls this, and downloads refresh
     * through setRecyclerview, so the two cannot trigger each other repeatedly.
     */
    private void setRecyclerviewForDownload() {
        recy_files.setLayoutManager(new LinearLayoutManager(this));
        if (teachernumber.equals(userno)) {
            button2.setVisibility(View.GONE);
            array = dbAdapter.getTheoryAnser(filecode, fileTeacher);
            if (array.size() > 0) {
                recy_files.setVisibility(View.VISIBLE);
            } else {
                downloadAnswers();
                recy_files.setVisibility(View.GONE);
            }
        } else {

            array = dbAdapter.getTheoryAnser(filecode, userno, fileTeacher);
            if (array.size() > 0) {
                array = dbAdapter.getTheoryAnserWithSample(filecode, userno, fileTeacher);
                recy_files.setVisibility(View.VISIBLE);
                if (!studentEdit) {
                    button2.setVisibility(View.GONE);
                }
            } else {
                if (studentEdit) {
                    array = dbAdapter.getTheoryAnserWithQuestion(filecode, userno, fileTeacher);
                    if (array.size() > 0) {
                        recy_files.setVisibility(View.VISIBLE);
                    } else {
                        downloadAnswers();
                        recy_files.setVisibility(View.GONE);
                    }
                } else {
                    recy_files.setVisibility(View.GONE);
                }

            }
        }
        rec_adapter = new AdapterTheoryPapers(array, ACtivityUploadDownloadTheoryPaper.this, this);
        recy_files.setAdapter(rec_adapter);
    }

    /**
     * Marks are fetched from the server first only when none are stored locally for this student
     * and the row is not of type "1" or "2" (the model-answer and selectType rows). Every outcome
     * of that fetch, failure included, continues to operateFile.
     */
    @Override
    public void onItemClick(int position) {
        this.position = position;
        ArrayList<TheoryMarksBean> markBeans = dbAdapter.getTheoryMarks(filecode, array.get(position).getStudent_number());
        if (markBeans.size() == 0) {
            if (array.get(position).getTypeoffile().equals("1") || array.get(position).getTypeoffile().equals("2")) {
                operateFile();
            } else {
                downloadMarks();

            }
        } else {
            operateFile();
        }

    }

    private void downloadMarks() {
        new DownloadTheoryMarks(this, new DownloadTheoryMarks.OnDownloadTheoryMarks() {
            @Override
            public void downloadComplete() {
                operateFile();
            }

            @Override
            public void downloadNoData() {
                operateFile();
            }

            @Override
            public void downloadFailed() {
                operateFile();
            }
        }).downloadTheoryMarks(array.get(position).getStudent_number(), array.get(position).getFile_code());
    }

    /**
     * A null or empty local path means the PDF has not been fetched yet, so it is downloaded;
     * otherwise it opens. uploadSample is cleared so that a later upload is not stored as a model
     * answer row.
     */
    private void operateFile() {
        uploadSample = false;
        if (array.get(position).getLocal_path() == null) {
            downloadFile(position);
        } else {
            if (array.get(position).getLocal_path().equals("")) {
                downloadFile(position);
            } else {
                openOrEditPdf(position);
            }
        }
    }

    /**
     * Stores the pending download before the account checks: the Drive id from the row's file
     * path, the row's server id for the later database write, and a local name. For example,
     * student number "12 34" with file code "F1" gives "1234_F1.pdf".
     */
    private void downloadFile(int position) {
        UploadDataType = 1;
        serverid = array.get(position).getServer_id();
        fileid = array.get(position).getFile_path();
        name = array.get(position).getStudent_number().replace(" ", "") + "_" + array.get(position).getFile_code() + ".pdf";
        getResultsFromApi();
    }

    /**
     * Rows of type "1" or "2" open with both flags false. Otherwise a studentEdit user opening
     * their own row gets both flags true only when edit is not 0, and the teacher gets editable
     * true and view false. Everyone else gets both flags false: the last branch passes
     * studentEdit, which is false there. Any exception while opening shows a toast.
     */
    private void openOrEditPdf(int position) {
        if (array.get(position).getTypeoffile().equals("1") || array.get(position).getTypeoffile().equals("2")) {
            openPdf(position, false, false);
        } else {
            try {
                if (studentEdit) {
                    if (array.get(position).getStudent_number().equals(userno)) {
                        if (editPDF == 0) {
                            openPdf(position, false, false);
                        } else {
                            openPdf(position, studentEdit, studentEdit);
                        }
                    } else {
                        if (teachernumber.equals(userno)) {
                            openPdf(position, true, false);
                        } else {
                            openPdf(position, false, false);
                        }
                    }
                } else {
                    if (teachernumber.equals(userno)) {
                        openPdf(position, true, false);
                    } else {
                        openPdf(position, studentEdit, studentEdit);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "File Not Ready to download", Toast.LENGTH_SHORT).show();
            }
        }

    }

    private void openPdf(int pos, boolean editable, boolean view) {
        File file = new File(array.get(pos).getLocal_path());
        String file_path = file.getAbsolutePath();
        // The viewer's title is the student name plus file code and file name. The id passed is
        // the file name with spaces and every ".pdf" removed, so "A B.pdf" gives "AB".
        PDFView.with(ACtivityUploadDownloadTheoryPaper.this, editable, file.getName().replace(" ", "").replace(".pdf", ""), array.get(pos).getStudent_name() + "-" + filecode + " " + filename, filecode, view, array.get(pos).getServer_id()).fromfilepath(file_path).swipeHorizontal(true).start();


    }

    @Override
    public void onLongClick(int position) {
        // A long press forces an upload of the row's local copy and marks the row as uploaded
        // ("1").
        reupload(position, "1");
    }

    @Override
    public void onItemViewClicked(int position) {
        Intent i = new Intent(this, ActivityAnswerDetails.class);
        i.putExtra("title", filecode + "-" + filename + " " + array.get(position).getStudent_name());
        // The details screen gets the row's question-wise marks string as it is stored, together
        // with the file code and student number for its own lookups.
        i.putExtra("answers", array.get(position).getQuestionwisemarks());
        i.putExtra("file_code", filecode);
        i.putExtra("student_number", array.get(position).getStudent_number());
        startActivity(i);
    }

    @Override
    public void onTheoryMarksUploaded() {
        // This ends the upload chain. Both flags are cleared so the next upload falls through to
        // writeNewMessage's other branches, and the list is rebuilt from the database.
        uploadSample = false;
        uploadQuestion = false;
        setRecyclerview();
        Toast.makeText(this, "Uploaded", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onTheoryMarksFailed() {

    }

    /**
     * Second Drive step after a successful insert. It builds its own Drive client, calls
     * updateFile on fileid, and then passes control to finishACtivity on the main thread.
     */
    class UploadPerFile extends AsyncTask<Object, Object, Void> {
        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(ACtivityUploadDownloadTheoryPaper.this);
            progressDialog.setTitle("Please wait");
            progressDialog.setMessage("Uploading file");
            progressDialog.show();
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Object... objects) {
            HttpTransport transport = AndroidHttp.newCompatibleTransport();
            JsonFactory jsonFactory = JacksonFactory.getDefaultInstance();
            service = new com.google.api.services.drive.Drive.Builder(
                    transport, jsonFactory, mCredential)
                    .setApplicationName(ACtivityUploadDownloadTheoryPaper.this.getResources().getString(R.string.app_name))
                    .build();

            UploadFileOnDrive onDrive = new UploadFileOnDrive(ACtivityUploadDownloadTheoryPaper.this);
            onDrive.updateFile(service, fileid);
            return null;
        }

        @Override
        protected void onPostExecute(Void file) {
            progressDialog.dismiss();
            if (file != null) {
                Toast.makeText(ACtivityUploadDownloadTheoryPaper.this, "Updated", Toast.LENGTH_SHORT).show();
            }
            finishACtivity();
            super.onPostExecute(file);
        }
    }

    class UploadFile extends AsyncTask<Object, Object, com.google.api.services.drive.model.File> {
        String path, mimetype, filetype;

        /**
         * The constructor shows the shared progressDialog on the calling thread, so an UploadFile
         * must be created on the main thread, as every caller here does.
         */
        public UploadFile(String path, String mimetype, String filetype) {
            this.path = path;
            Log.d("path", path);
            this.mimetype = mimetype;
            this.filetype = filetype;
            progressDialog = new ProgressDialog(ACtivityUploadDownloadTheoryPaper.this);
            progressDialog.setMessage("Uploading File");
            progressDialog.setTitle("Please wait");
            progressDialog.show();
        }

        @Override
        protected com.google.api.services.drive.model.File doInBackground(Object... objects) {
            HttpTransport transport = AndroidHttp.newCompatibleTransport();
            JsonFactory jsonFactory = JacksonFactory.getDefaultInstance();
            service = new com.google.api.services.drive.Drive.Builder(
                    transport, jsonFactory, mCredential)
                    .setApplicationName(ACtivityUploadDownloadTheoryPaper.this.getResources().getString(R.string.app_name))
                    .build();
            try {
                UploadFileOnDrive onDrive = new UploadFileOnDrive(ACtivityUploadDownloadTheoryPaper.this);
                // The title is the filetype argument, the description is fixed as "desc", and the
                // parent argument is null.
                return onDrive.insertFile(service, filetype, "desc", null, mimetype, path);
            } catch (UserRecoverableAuthIOException e) {
                progressDialog.dismiss();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(ACtivityUploadDownloadTheoryPaper.this, e.getMessage(), Toast.LENGTH_SHORT).show();

                    }
                });
                e.printStackTrace();
                startActivityForResult(e.getIntent(), 1002);
            } catch (IOException e) {
                progressDialog.dismiss();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(ACtivityUploadDownloadTheoryPaper.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
                e.printStackTrace();

            }
            return null;
        }

        @Override
        protected void onPostExecute(com.google.api.services.drive.model.File file) {
            progressDialog.dismiss();
            if (file != null) {

                // fileid must be set before writeNewMessage and UploadPerFile run, because both
                // read it. The database row stores it as the file path.
                fileid = file.getId();
                writeNewMessage(userno, fileid, button2.getText().toString());
                new UploadPerFile().execute();
            }
            super.onPostExecute(file);
        }

    }

    class DownloadFile extends AsyncTask<Object, Object, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(ACtivityUploadDownloadTheoryPaper.this);
            progressDialog.setTitle("Please wait");
            progressDialog.setMessage("Downloading file");
            progressDialog.show();
        }

        @Override
        protected String doInBackground(Object... objects) {
            HttpTransport transport = AndroidHttp.newCompatibleTransport();
            JsonFactory jsonFactory = JacksonFactory.getDefaultInstance();
            service = new com.google.api.services.drive.Drive.Builder(
                    transport, jsonFactory, mCredential)
                    .setApplicationName(ACtivityUploadDownloadTheoryPaper.this.getResources().getString(R.string.app_name))
                    .build();
            try {
                UploadFileOnDrive onDrive = new UploadFileOnDrive(ACtivityUploadDownloadTheoryPaper.this);
                // The current UploadDataType (1 when downloadFile(int) started this) is passed
                // through along with the stored Drive id and local name.
                return onDrive.downloadFile(service, fileid, UploadDataType, name);
            } catch (UserRecoverableAuthIOException e) {
                e.printStackTrace();
                // Consent handling is the same as for uploads: the result is null, and a
                // successful 1002 result retries the download because UploadDataType is still 1.
                startActivityForResult(e.getIntent(), 1002);
            }
            return null;
        }

        @Override
        protected void onPostExecute(String file) {
            progressDialog.dismiss();
            // A non-null path resets UploadDataType to 0. The path, or null after a consent
            // failure, is written to row serverid, and the list is rebuilt in both cases.
            if (file != null) {
                UploadDataType = 0;
            }
            dbAdapter.updateFilePathTheory(serverid, file);
            if (studentEdit) {
                // Only under studentEdit with edit 1: when the downloaded row matches the id
                // getServerId(filecode, teachernumber, "2") returns and this user's own lookup
                // returns "0", a type "0" row for this user is inserted whose local path is the
                // downloaded file.
                if (dbAdapter.getServerId(filecode, teachernumber, "2").equals(serverid) && dbAdapter.getServerId(filecode, userno).equals("0") && editPDF == 1) {
                    TheoryPaperAnswer answer = new TheoryPaperAnswer();
                    answer.setServer_id(dbAdapter.getServerId(filecode, userno));
                    answer.setDate(DateUtils.getSysCurrentDateTime());
                    answer.setStudent_number(userno);
                    answer.setStudent_name(username);
                    answer.setFile_code(filecode);
                    answer.setTeacherNumber(teachernumber);
                    answer.setQuestionwisemarks("");
                    answer.setMarks("");
                    answer.setTypeoffile("0");
                    answer.setTeacherchecked_date("");
                    answer.setIs_updated("0");
                    answer.setLocal_path(file);
                    dbAdapter.insertTheoryAnswer(answer, 3);
                }
            }
            Toast.makeText(ACtivityUploadDownloadTheoryPaper.this, "Saved", Toast.LENGTH_SHORT).show();
            setRecyclerview();
            super.onPostExecute(file);
        }

    }

    /**
     * Records an uploaded Drive id locally and picks the row by who is uploading. A visible
     * button2 (not the teacher) inserts the user's own row of type "0". Otherwise uploadQuestion
     * goes to selectType and uploadSample inserts a model answer row of type "1". With neither
     * flag, the file path of the row at position is replaced and stamped with the checked date.
     * Every branch ends in uploadQuestions.
     */
    private void writeNewMessage(String number, String fileid, String displayName) {
        TheoryPaperAnswer answer = new TheoryPaperAnswer();
        if (button2.getVisibility() == View.VISIBLE) {

            answer.setServer_id(dbAdapter.getServerId(filecode, number));
            answer.setDate(DateUtils.getSysCurrentDateTime());
            answer.setStudent_number(number);
            answer.setStudent_name(username);
            answer.setFile_code(filecode);
            answer.setTeacherNumber(teachernumber);
            answer.setTypeoffile("0");
            answer.setQuestionwisemarks("");
            answer.setMarks("");
            answer.setTeacherchecked_date("");
            answer.setIs_updated("0");
            answer.setFile_path(fileid);
            dbAdapter.insertTheoryAnswer(answer, 3);
            uploadQuestions();
        } else {
            if (uploadQuestion) {
                selectType(number, fileid);
            } else if (uploadSample) {
                answer.setServer_id(dbAdapter.getServerId(filecode, number, "1"));
                answer.setDate(DateUtils.getSysCurrentDateTime());
                answer.setStudent_number(number);
                answer.setStudent_name(" Model Answer Paper of " + filename);
                answer.setFile_code(filecode);
                answer.setTeacherNumber(teachernumber);
                answer.setQuestionwisemarks("");
                answer.setTypeoffile("1");
                answer.setMarks("");
                answer.setTeacherchecked_date("");
                answer.setIs_updated("0");
                answer.setFile_path(fileid);
                dbAdapter.insertTheoryAnswer(answer, 3);
                uploadQuestions();
            } else {
                // This branch reuses the listed row object itself, so the in-memory list already
                // holds the new file path and checked date before the database insert.
                answer = array.get(position);
                answer.setTeacherchecked_date(DateUtils.getSysCurrentDateTime());
                answer.setIs_updated("0");
                answer.setFile_path(fileid);
                dbAdapter.insertTheoryAnswer(answer, 3);
                uploadQuestions();
            }
        }
    }


    /**
     * Sends every row that uploadTheoryANswer returns as one JSON array. When there are none, no
     * request is made and onTheoryPapersUploaded does not follow. Id and LocalId carry the same
     * local id, FileName is this screen's filename for every row, and NotificationCode is "2" for
     * user roles "1" and "2", otherwise "1".
     */
    private void uploadQuestions() {
        ArrayList<TheoryPaperAnswer> answers = dbAdapter.uploadTheoryANswer();
        if (answers.size() > 0) {
            JsonArray jsonElements = new JsonArray();
            for (int i = 0; i < answers.size(); i++) {
                JsonObject object = new JsonObject();
                object.addProperty("CreatedBy", answers.get(i).getStudent_number());
                object.addProperty("DateTime", answers.get(i).getDate());
                object.addProperty("FileCode", answers.get(i).getFile_code());
                object.addProperty("Path", answers.get(i).getFile_path());
                object.addProperty("Id", answers.get(i).getId());
                object.addProperty("StduentName", answers.get(i).getStudent_name());
                object.addProperty("TeacherNumber", answers.get(i).getTeacherNumber());
                object.addProperty("ServerId", answers.get(i).getServer_id());
                object.addProperty("QuestionWiseMarks", answers.get(i).getQuestionwisemarks());
                object.addProperty("TeacherEditDate", answers.get(i).getTeacherchecked_date());
                object.addProperty("Marks", answers.get(i).getMarks());
                object.addProperty("LocalId", answers.get(i).getId());
                object.addProperty("FileType", answers.get(i).getTypeoffile());
                object.addProperty("Status", "");
                object.addProperty("ModifyBy", "");
                object.addProperty("FileName", filename);
                if (dbAdapter.getUserRole().equals("1") || dbAdapter.getUserRole().equals("2")) {
                    object.addProperty("NotificationCode", "2");
                } else {
                    object.addProperty("NotificationCode", "1");
                }
                jsonElements.add(object);
            }
            new UploadTheoryPaper(this, this).uploadTheoryPapers(jsonElements);
        }

    }

    /**
     * Sends every row from getUnMarks once the papers are accepted. CreadtedDate is the send time
     * and CreatedBy is the registered mobile, not values taken from the row. An empty list sends
     * nothing, so onTheoryMarksUploaded is not called and the flags stay set.
     */
    private void uploadMarks() {
        ArrayList<TheoryMarksBean> uploadMarks = dbAdapter.getUnMarks();
        if (uploadMarks.size() > 0) {
            JsonArray jsonElements = new JsonArray();

            for (int i = 0; i < uploadMarks.size(); i++) {
                JsonObject object = new JsonObject();
                object.addProperty("CreadtedDate", DateUtils.getSysCurrentDateTime());
                object.addProperty("CreatedBy", dbAdapter.getRegistredMobile());
                object.addProperty("Filecode", uploadMarks.get(i).getFilecode());
                object.addProperty("SubQuestionId", uploadMarks.get(i).getSub_questionid());
                object.addProperty("Id", uploadMarks.get(i).getId());
                object.addProperty("PageNumber", uploadMarks.get(i).getPagenumber());
                object.addProperty("TeacherNumber", uploadMarks.get(i).getTeacher_number());
                object.addProperty("ServerId", uploadMarks.get(i).getServerid());
                object.addProperty("QuestionId", uploadMarks.get(i).getQuestion_id());
                object.addProperty("StudentNumber", uploadMarks.get(i).getStudent_number());
                object.addProperty("Marks", uploadMarks.get(i).getMarks());
                object.addProperty("Sub_SubQuestionId", uploadMarks.get(i).getSub_sub_questionid());
                object.addProperty("TeacherNumber", uploadMarks.get(i).getTeacher_number());
                object.addProperty("Status", "");
                object.addProperty("ModifiedBy", "");
                object.addProperty("ModifiedDate", "");
                jsonElements.add(object);
            }

            new UploadTheoryMarks(this, this).uploadTheoryMarks(jsonElements);
        }
    }

    public void selectType(String number, String fileid) {
        TheoryPaperAnswer answer = new TheoryPaperAnswer();
        // The row's student name is the file name, its type is "2", and its server id comes from
        // the three-argument lookup for this user.
        answer.setServer_id(dbAdapter.getServerId(filecode, userno, "2"));
        answer.setDate(DateUtils.getSysCurrentDateTime());
        answer.setStudent_number(number);
        answer.setStudent_name(filename);
        answer.setFile_code(filecode);
        answer.setTeacherNumber(teachernumber);
        answer.setQuestionwisemarks("");
        answer.setTypeoffile("2");
        // Without a testmarks extra, the total comes from the database, keyed by filecode with
        // every occurrence of the registered exam id removed. For example, filecode "E7F1" with
        // exam id "E7" looks up "F1".
        answer.setMarks(totalMarks == null ? dbAdapter.getExamTotalMarks(filecode.replace(dbAdapter.getExamIdReg(), "")) : totalMarks);
        answer.setTeacherchecked_date("");
        answer.setIs_updated("0");
        answer.setFile_path(fileid);
        dbAdapter.insertTheoryAnswer(answer, 3);
        uploadQuestions();
    }

    private void finishACtivity() {
        // The teacher stays on the screen and sees the refreshed list, while any other user leaves
        // it once the Drive update step returns.
        if (teachernumber.equals(userno)) {
            setRecyclerview();
        } else {
            finish();
        }
    }

    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // Only the account is used here. A failed sign-in is logged and updateUI(null) does
            // nothing more.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            account.getIdToken();
            updateUI(account);
        } catch (ApiException e) {
            Log.w("Log", "signInResult:failed code=" + e.getStatusCode());
            updateUI(null);
        }
    }

    private void updateUI(GoogleSignInAccount account) {
        if (account != null) {
            // The rebuilt credential has no account selected, so the retry goes through
            // chooseAccount, which picks up the email saved just below.
            mCredential = GoogleAccountCredential.usingOAuth2(
                    getApplicationContext(), Arrays.asList("https://www.googleapis.com/auth/drive",
                            "https://www.googleapis.com/auth/drive.metadata"))
                    .setBackOff(new ExponentialBackOff());
            SharedPreferences settings = getPreferences(Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putString("accountName", account.getEmail());
            editor.apply();
            getResultsFromApi();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The search and upload items are removed, leaving the download action and home navigation
        // handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_upload_download, menu);
        menu.removeItem(R.id.search);
        menu.removeItem(R.id.menu_upload);
        this.menu = menu;
        if (teachernumber.equals(userno)) {

        } else {

        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.menu_download:
                // Re-fetches this file code's rows from the server, and the list refreshes only
                // when the last download step reports back to this activity.
                downloadAnswers();
                break;
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void downloadAnswers() {
        // Both branches call deleteTrusties before any request. The file's teacher makes one
        // download with third argument 0 and gets this activity's callbacks. Anyone else chains
        // third arguments 1, then 2, then 0, moving on after data or no data but stopping at any
        // failure. Only the final step refreshes the list.
        if (fileTeacher.equals(userno)) {
            dbAdapter.deleteTrusties();
            new DownloadTheoryAnswer(this, this).downloadTheoryAnswer(teachernumber, filecode, 0);
        } else {
            dbAdapter.deleteTrusties();
            new DownloadTheoryAnswer(this, new DownloadTheoryAnswer.OnDownloadTheoryAnswer() {
                @Override
                public void downloadComplete() {
                    downloadQuestionPaper();
                }

                @Override
                public void downloadNoData() {
                    downloadQuestionPaper();
                }

                @Override
                public void downloadFailed() {

                }
            }).downloadTheoryAnswer(teachernumber, filecode, 1);
        }

    }

    private void downloadQuestionPaper() {
        new DownloadTheoryAnswer(this, new DownloadTheoryAnswer.OnDownloadTheoryAnswer() {
            @Override
            public void downloadComplete() {
                downloadTeacherFile();
            }

            @Override
            public void downloadNoData() {
                downloadTeacherFile();
            }

            @Override
            public void downloadFailed() {

            }
        }).downloadTheoryAnswer(teachernumber, filecode, 2);
    }

    private void downloadTeacherFile() {
        new DownloadTheoryAnswer(this, this).downloadTheoryAnswer(teachernumber, filecode, 0);
    }

    private void tryDriveScope() {
    }
}
