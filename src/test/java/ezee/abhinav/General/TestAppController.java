package ezee.abhinav.General;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.provider.Settings;

/**
 * The host's side of the app's Application: Robolectric creates a "Test"-named subclass of the manifest's
 * application when the test class path has one. A phone has an id (ANDROID_ID) and a Google account; the host's
 * device gets the ones the start command and the tests set as the system properties android.id and
 * google.account (pom.xml, surefire), as the stand-in server's address is set, before the app starts.
 */
public class TestAppController extends AppController {

    @Override
    public void onCreate() {
        Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, System.getProperty("android.id"));
        AccountManager.get(this).addAccountExplicitly(
                new Account(System.getProperty("google.account"), "com.google"), null, null);
        super.onCreate();
    }
}
