/*
 * Runs at launch: shows the app version, seeds exam group data, stores the current Firebase
 * messaging token in the ah_firebase preferences and asks for the runtime permissions the app
 * uses. If the local database shows the app is registered, it moves on to OTP verification or to
 * HomeActivity, depending on whether OTP has been verified. It then updates two values in
 * SharePreferenceEzee and waits for a touch on the layout to open mobile login. The permission
 * check is static; it reads the device id at once when everything is already granted, and
 * otherwise onRequestPermissionsResult reads it after the user answers.
 */
package ezee.abhinav.weltavio;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.multidex.MultiDex;

import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.Constant.OtherConstants;
import ezee.abhinav.General.SharePreferenceEzee;
import ezee.abhinav.General.weltaVioMethod;

import java.util.HashMap;
import java.util.Map;

/**
 * Splash Screen
 */
public class SplashScreen extends Activity {

    TextView txt_version;
    public static final String TAG    = "MainActivity";
    RelativeLayout linearLayout;
    Context             context;
    DBAdapter           adapter;


    /**
     * Returns false as soon as one permission is not granted; below API 23, or with a null context
     * or array, it returns true without checking, since older versions grant permissions at
     * install.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED ) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Kept as a field because onRequestPermissionsResult uses it to read the device id.
        context = this;

        setContentView(R.layout.activity_splash);

        adapter = new DBAdapter(this);

        MultiDex.install(this);

        linearLayout = findViewById(R.id.linear_SplashScreen);

        txt_version = findViewById(R.id.txt_version);
        txt_version.setText(getString(R.string.str_app_version)+" "+ weltaVioMethod.getAppVersionName(this));

        // Add Data of Groups and exams and their dates
        HomeActivity.addExamGroups(this);

        // Add FCM Token
        FirebaseApp.initializeApp(this);
        // getToken can return null before a token exists; whatever comes back, null included, is
        // written under regId and replaces any earlier value.
        String recent_token = FirebaseInstanceId.getInstance().getToken();
        final SharedPreferences prefs = getApplicationContext().getSharedPreferences("ah_firebase", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("regId", recent_token);
        editor.apply();

        // Asked before the registration check, so the permission request is made even when this
        // screen is about to hand over to another one.
        setPermissionForM(this,this);

        // Registered apps go to OTP when it is not verified, else to HomeActivity; this activity
        // finishes in both cases, but the rest of onCreate still runs.
        if (adapter.checkAppRegistration()){
            if (!adapter.isOTPVerified()){
                startActivity(new Intent(this,OTP.class));
                finish();
            }else {
                startActivity(new Intent(this,HomeActivity.class));
                finish();
            }
        }

        SharePreferenceEzee sharePreferenceEzee = new SharePreferenceEzee(this);

        // A popup flag value of 1 becomes 2 on launch; any other value is left alone.
        if (sharePreferenceEzee.getShowPopSchoolReportFlag() ==  1){
            sharePreferenceEzee.saveShowPopSchoolReportFlag(2);
        }
        // The launch count grows by one on every onCreate, so a recreation of this activity also
        // counts.
        sharePreferenceEzee.saveLounnchCountFlag(sharePreferenceEzee.getLounnchCountFlag()+1);

        // The first touch event on the layout opens mobile login, once; the tap's later move and up
        // events do nothing more. Every event is consumed by returning true.
        linearLayout.setOnTouchListener(new View.OnTouchListener() {
            boolean loginStarted;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (loginStarted) {
                    return true;
                }
                loginStarted = true;
                Intent intent_move_sign_in = new Intent(SplashScreen.this,ActivityMobileLogin.class);
                startActivity(intent_move_sign_in);
                finish();
                return true;
            }
        });
    }

    /**
     * Requests the location, phone state, accounts, storage and camera permissions;
     * reads the device id when they are already granted.
     */
    public static void setPermissionForM(Context context, Activity activity) {
        String[] permission_require;
        // ACCESS_BACKGROUND_LOCATION exists only from API 29 (Q), so it is added only there; the
        // other six permissions are asked on every version.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            permission_require = new String[]{
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.GET_ACCOUNTS,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
            };
        } else {
            permission_require = new String[]{
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.GET_ACCOUNTS,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
            };
        }
        // Request code for the batched request; onRequestPermissionsResult does not check it.
        final int PERMISSION_ALL = 101;

        // One missing permission triggers a request for the whole array; the device id is read
        // here only when all are already granted.
        if (!hasPermissions(context, permission_require)) {
            ActivityCompat.requestPermissions(activity, permission_require, PERMISSION_ALL);
        } else {
            // Uses weltaVioMethod.getDeviceUniqueId, not the getDeviceId method below.
            weltaVioMethod.getDeviceUniqueId(context);
        }
    }

    /**
     * Reads the device id when the six permissions checked below are all granted, and otherwise
     * shows a toast.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each entry starts at 0, which equals PERMISSION_GRANTED. A permission missing from the
        // result arrays therefore counts as granted. An empty result (a cancelled request) counts as denied.
        // Background location is not part of the decision.
        Map<String, Integer> perms = new HashMap<>();

        /**
         *  Check all Permissions
         */
        perms.put(Manifest.permission.ACCESS_COARSE_LOCATION, 0);
        perms.put(Manifest.permission.ACCESS_FINE_LOCATION, 0);
        perms.put(Manifest.permission.READ_PHONE_STATE, 0);
        perms.put(Manifest.permission.GET_ACCOUNTS, 0);
        perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, 0);
        perms.put(Manifest.permission.CAMERA, 0);
        // Overwrites the defaults with the real results, for example a denied CAMERA puts -1
        // (PERMISSION_DENIED) in its entry.
        for (int i = 0; i < permissions.length; i++)
            perms.put(permissions[i], grantResults[i]);

        // An empty grant array fails this first test, so a cancelled request ends in the toast.
        if (grantResults.length > 0
                && perms.get(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && perms.get(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && perms.get(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
                && perms.get(Manifest.permission.GET_ACCOUNTS) == PackageManager.PERMISSION_GRANTED
                && perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && perms.get(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            weltaVioMethod.getDeviceUniqueId(context);
        } else {
            Toast.makeText(this, "Some Permission is Denied", Toast.LENGTH_SHORT) .show();
        }
    }


    /**
     * get Device id
     *
     * @param context - context used to read the id
     */
    public static void getDeviceId(Context context) {
        // Fills OtherConstants.DEVICE_ID: devices without the touchscreen feature use the Settings
        // ANDROID_ID, others the TelephonyManager device id.
        final TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if(!(context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN))){
            OtherConstants.DEVICE_ID = Settings.Secure.getString(context.getContentResolver(),Settings.Secure.ANDROID_ID);
        }else{
            //noinspection deprecation
            OtherConstants.DEVICE_ID = telephonyManager.getDeviceId();
            Log.d("DeviceTypeRuntimeCheck","Running on non-android tv");
        }
    }

}
