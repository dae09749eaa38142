package ezee.abhinav.weltavio;

import android.Manifest;
import android.accounts.AccountManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.Task;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.util.ExponentialBackOff;
import com.google.firebase.FirebaseApp;

import ezee.abhinav.General.CreateBroadcast;
import ezee.abhinav.General.YouTubeActivityPresenter;
import ezee.abhinav.Interface.YouTubeActivityView;
import ezee.abhinav.presenter.AssignMeetPresenter;

import java.util.Arrays;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Signs the user in with Google, stores the account e-mail, then builds an OAuth credential for
 * SCOPES and runs the action chosen by createMeet. Every prerequisite step, once resolved,
 * re-enters getResultsFromApi.
 */
public class GoogleSignInActivity extends AppCompatActivity implements
        GoogleApiClient.OnConnectionFailedListener,
        EasyPermissions.PermissionCallbacks,
        YouTubeActivityView{

    /**
     * Request codes must stay distinct because onActivityResult switches on them.
     */
    private static final int REQUEST_GOOGLE_PLAY_SERVICES = 1006;
    private static final int REQUEST_ACCOUNT_PICKER = 1000;
    private static final int REQUEST_AUTHORIZATION = 1001;
    private static final int REQUEST_PERMISSION_GET_ACCOUNTS = 1003;

    private static final int RC_SIGN_IN = 1212;

    private static final String PREF_ACCOUNT_NAME = "accountName";

    // OAuth scopes requested for the credential
    private static final String[] SCOPES = {
            "https://www.googleapis.com/auth/youtube",
            "https://www.googleapis.com/auth/calendar"
    };

    private int counter = 0;

    private boolean resultsRequested = false;

    private String TAG = GoogleSignInActivity.class.getName();

    protected static final String USER_EMAIL = "user_email";

    private GoogleApiClient mGoogleApiClient;


    /**
     * Equals Activity.RESULT_FIRST_USER (1), so it is distinct from RESULT_OK (-1) and
     * RESULT_CANCELED (0).
     */
    public static final int RESULT_SUBSCRIBED = 1;

    private YouTubeActivityPresenter presenter;
    private AssignMeetPresenter presenter2;

    private com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential mCredential;

    String channelId;
    /**
     * Selects the action in getResultsFromApi: 1, 2, or any other value for channel subscription.
     * onCreate sets it from the caller's "from" extra.
     */
    int createMeet;

    private ProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activitysignin);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        FirebaseApp.initializeApp(this);

        // requestEmail is needed because updateUI saves account.getEmail(). The server auth code
        // is requested for the server client id from resources.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestServerAuthCode(getString(R.string.server_client_id_2))
                .requestEmail()
                .build();
        // Build a GoogleApiClient with access to the Google Sign-In API and the
        // options specified by gso.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();

        // Also used as a preference key in updateUI, not only as the channel to subscribe to. The callers hand on
        // the channel ("channelid"); the live video screen (from "livevideo") starts a broadcast, a video's page subscribes.
        channelId = getIntent().hasExtra("channelid") ? getIntent().getStringExtra("channelid") : getString(R.string.aispl_channel_id);
        createMeet = "livevideo".equals(getIntent().getStringExtra("from")) ? 2 : 3;


        presenter = new YouTubeActivityPresenter(this, this);
        presenter2 = new AssignMeetPresenter(this, this, this);


        findViewById(R.id.btn_subscribe).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signIn();
            }
        });



    }


    @Override
    public void onStart() {
        super.onStart();

        // The credential is rebuilt with no account on every start, so the next call always goes
        // through chooseAccount. That call restores the name saved in preferences.
        mCredential = com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential.usingOAuth2(
                getApplicationContext(),
                Arrays.asList(SCOPES) )
                .setBackOff(new ExponentialBackOff());

        // The action runs once per activity instance; later starts leave it to the result callbacks.
        if (!resultsRequested) {
            resultsRequested = true;
            getResultsFromApi();
        }

    }

    private void signIn() {
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // REQUEST_PERMISSION_GET_ACCOUNTS never arrives here. Its result comes through
        // onRequestPermissionsResult and the EasyPermissions callbacks.
        switch (requestCode) {
            case REQUEST_GOOGLE_PLAY_SERVICES:
                if (resultCode != RESULT_OK) {
                    Toast.makeText(this,
                            "This app requires Google Play Services. Please install " +
                                    "Google Play Services on your device and relaunch this app.", Toast.LENGTH_SHORT).show();
                } else {

                    // The credential has no account yet, so getResultsFromApi continues into
                    // chooseAccount.
                    mCredential = com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential.usingOAuth2(
                            getApplicationContext(),
                            Arrays.asList(SCOPES))
                            .setBackOff(new ExponentialBackOff());
                    getResultsFromApi();
                }
                break;
            case REQUEST_ACCOUNT_PICKER:
                // A cancelled or empty picker result leaves no account selected, and nothing
                // retries automatically.
                if (resultCode == RESULT_OK && data != null &&
                        data.getExtras() != null) {
                    String accountName =
                            data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
                    if (accountName != null) {
                        SharedPreferences settings =
                                getPreferences(Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = settings.edit();
                        // Persisted so later chooseAccount calls skip the picker.
                        editor.putString(PREF_ACCOUNT_NAME, accountName);
                        editor.apply();
                        mCredential = com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential.usingOAuth2(
                                getApplicationContext(),
                                Arrays.asList(SCOPES))
                                .setBackOff(new ExponentialBackOff());
                        // The name is set on the freshly built credential. Without it,
                        // getResultsFromApi would see no account and open the picker again.
                        mCredential.setSelectedAccountName(accountName);
                        getResultsFromApi();
                    }
                }
                break;

            // After the user grants consent, the same request flow is run again.
            case REQUEST_AUTHORIZATION:
                if (resultCode == RESULT_OK) {
                    getResultsFromApi();
                }
                break;
            case RC_SIGN_IN:
                GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
                if (result.isSuccess()) {
                    // Signed in successfully, show authenticated UI.
                    result.getSignInAccount();
                    Task<GoogleSignInAccount> account = GoogleSignIn.getSignedInAccountFromIntent(data);
                    handleSignInResult(account);

                } else {
                    Toast.makeText(this, "Check your internet", Toast.LENGTH_SHORT).show();
                }




        }
    }

    /**
     * getResult throws ApiException when sign-in failed. updateUI(null) then does nothing, so the
     * flow stops there.
     */
    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);

            // Signed in successfully, show authenticated UI.
            account.getIdToken();

            updateUI(account);
        } catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.
            Log.w(TAG, "signInResult:failed code=" + e.getStatusCode());
            updateUI(null);
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Toast.makeText(this, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }

    /**
     * A null account is a no-op. The e-mail is saved under PREF_ACCOUNT_NAME so chooseAccount can
     * apply it without the picker. It is also saved under the channelId value used as a key.
     */
    private void updateUI(GoogleSignInAccount account) {
        if(account != null) {
            mCredential = com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential.usingOAuth2(
                    getApplicationContext(),
                    Arrays.asList(SCOPES))
                    .setBackOff(new ExponentialBackOff());
            SharedPreferences settings =
                    getPreferences(Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putString(PREF_ACCOUNT_NAME, account.getEmail());
            editor.putString(channelId, account.getEmail());
            editor.apply();
            getResultsFromApi();
        }
    }

    //YoutubeAPi
    private void getResultsFromApi() {
        if (!isGooglePlayServicesAvailable()) {
            acquireGooglePlayServices();
        } else if (mCredential.getSelectedAccountName() == null) {
            chooseAccount();
        } else {
            if (createMeet == 1) {
                getIntent().getStringExtra("starttime");
                getIntent().getStringExtra("title");
            } else if (createMeet == 2) {
                // Runs the broadcast creation off the main thread. The current credential becomes
                // credentials[0].
                new StartBroadcast().execute(mCredential);
            } else {
                // Dismissed in onSubscribetionSuccess, onSubscribetionFail or onDestroy.
                if (pDialog != null && pDialog.isShowing())
                    pDialog.dismiss();
                pDialog = new ProgressDialog(GoogleSignInActivity.this);
                pDialog.setMessage("Please wait...");
                pDialog.show();
                presenter.subscribeToYouTubeChannel(mCredential, channelId);
            }
        }
    }

    /**
     * Checks that the YouTube app handles the create-live-stream action before starting it.
     * Starting an unresolved intent throws ActivityNotFoundException.
     */
    private boolean canResolveMobileLiveIntent(Context context) {
        final Intent mobileLiveIntent = new Intent("com.google.android.youtube.intent.action.CREATE_LIVE_STREAM")
                .setPackage("com.google.android.youtube");

        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(mobileLiveIntent,
                PackageManager.MATCH_DEFAULT_ONLY);

        return list != null && !list.isEmpty();
    }
    private void validateMobileLiveIntent(Context context) {
        if (canResolveMobileLiveIntent(context)) {
            startActivity(createMobileLiveIntent(context, "FIRST LIVE"));
        }
    }

    private Intent createMobileLiveIntent(@NonNull Context context, @Nullable String subject) {
        final Intent startIntent = new Intent("com.google.android.youtube.intent.action.CREATE_LIVE_STREAM")
                .setPackage("com.google.android.youtube");

        startIntent.putExtra("android.intent.extra.REFERRER", new Uri.Builder().scheme("android-app")
                .appendPath(context.getPackageName())
                .build());

        // The subject extra is added only when it is non-null and non-empty.
        if (!TextUtils.isEmpty(subject)) {
            startIntent.putExtra("android.intent.extra.SUBJECT", subject);
        }

        return startIntent;
    }

    private void startMobileLive(Context context) {
        startActivity(createMobileLiveIntent(context, "Streaming via ..."));
    }

    /**
     * Check whether the device has Google Play Services installed.
     */
    private boolean isGooglePlayServicesAvailable() {
        GoogleApiAvailability apiAvailability =
                GoogleApiAvailability.getInstance();
        final int connectionStatusCode =
                apiAvailability.isGooglePlayServicesAvailable(this);
        // Any status other than SUCCESS, including an update being required, counts as
        // unavailable.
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
        // Errors the user cannot resolve show no dialog, so the flow stops silently.
        if (apiAvailability.isUserResolvableError(connectionStatusCode)) {
            apiAvailability.getErrorDialog(
                    this,
                    connectionStatusCode,
                    REQUEST_GOOGLE_PLAY_SERVICES).show();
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
        if (EasyPermissions.hasPermissions(
                this, Manifest.permission.GET_ACCOUNTS)) {
            String accountName = getPreferences(Context.MODE_PRIVATE)
                    .getString(PREF_ACCOUNT_NAME, null);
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
                    REQUEST_PERMISSION_GET_ACCOUNTS,
                    Manifest.permission.GET_ACCOUNTS);
        }
    }

    /**
     * Respond to requests for permissions at runtime for API 23 and above.
     * @param requestCode The request code passed in
     *     requestPermissions(android.app.Activity, String, int, String[])
     * @param permissions The requested permissions. Never null.
     * @param grantResults The grant results for the corresponding permissions
     *     which is either PERMISSION_GRANTED or PERMISSION_DENIED. Never null.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(
                requestCode, permissions, grantResults, this);
    }

    /**
     * Callback for when a permission is granted using the EasyPermissions
     * library.
     * @param requestCode The request code associated with the requested
     *         permission
     * @param list The requested permission list. Never null.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        // Re-enters the flow; chooseAccount now passes the permission check.
        getResultsFromApi();
    }

    /**
     * Callback for when a permission is denied using the EasyPermissions
     * library.
     * @param requestCode The request code associated with the requested
     *         permission
     * @param list The requested permission list. Never null.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        // After a denial the flow stays stopped until something calls getResultsFromApi again.
        Toast.makeText(this, "This app needs to access your Google account for YouTube channel subscription.", Toast.LENGTH_SHORT).show();
    }

    /**
     * A non-static inner class, so it holds a reference to the activity while running.
     */
    public class StartBroadcast extends AsyncTask<GoogleAccountCredential, Void, Void> {

        @Override
        protected Void doInBackground(GoogleAccountCredential... credentials) {

            System.out.println("In StartBroadcast");
            new CreateBroadcast(GoogleSignInActivity.this).start(credentials[0]);
            return null;
        }

    }

    //YoutubeAPi ends

    @Override
    public void onSubscribetionSuccess(String channelName) {
        // A separate file from getPreferences. The key is spelled "subscribbed", and readers
        // must use the same spelling.
        SharedPreferences prefs = getSharedPreferences("REMINDER",MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        editor.putBoolean("subscribbed", true);

        editor.apply();

        // The result is set only when the dialog from the subscription branch was still showing. A
        // dialog already dismissed means no RESULT_SUBSCRIBED.
        if(pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
            Intent intent = new Intent();
            //Set result of subscription
            setResult(RESULT_SUBSCRIBED, intent);
        }

        Toast.makeText(this, "Successfully subscribe to "+channelName, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSubscribetionFail() {
        // Retries sign-in with the YouTube scope. counter is only ever incremented, so at most
        // three retries happen per activity instance. Each retry returns through RC_SIGN_IN, then
        // updateUI, then getResultsFromApi.
        if(pDialog != null && pDialog.isShowing())
            pDialog.dismiss();

        //Retry for 3 times
        if(counter < 3) {
            counter++;
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .requestScopes(new Scope("https://www.googleapis.com/auth/youtube"))
                    .build();
            // Build a GoogleApiClient with access to the Google Sign-In API and the
            // options specified by gso.
            GoogleApiClient mGoogleApiClient1 = new GoogleApiClient.Builder(this)
                    .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                    .build();
            Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient1);
            startActivityForResult(signInIntent, RC_SIGN_IN);
        } else {
            // Shown once the three retries are used up; no further attempt is made.
            Toast.makeText(this, "goto following link and enable the youtube api access\n" +
                    "https://console.developers.google.com/apis/api/youtube.googleapis.com/overview?project=YOUR_PROJECT_ID", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onSubscribetionCheckedSuccess() {

    }

    @Override
    public void onSubscribetionCheckedFail() {

    }

    @Override
    protected void onDestroy() {
        if (pDialog != null && pDialog.isShowing())
            pDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow acts as back; the event still goes to super.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }
}
