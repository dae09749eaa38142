package ezee.abhinav.General;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.pm.ProviderInfo;
import android.provider.Settings;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;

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
        allowPatch();
        createProviders();
        super.onCreate();
    }

    /** Android creates the manifest's content providers as the app starts, Picasso's, where its image loader starts, among them; Robolectric creates none. */
    private void createProviders() {
        ProviderInfo picasso = getPackageManager().resolveContentProvider(getPackageName() + ".com.squareup.picasso", 0);
        Robolectric.buildContentProvider(PicassoProvider.class).create(picasso);
    }

    /** Android's HttpURLConnection sends PATCH (ZoomMeetingUpdate does); the JVM's refuses it unless its method list names it. */
    private static void allowPatch() {
        try {
            java.lang.reflect.Field methods = java.net.HttpURLConnection.class.getDeclaredField("methods");
            java.lang.reflect.Field theUnsafe = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
            theUnsafe.setAccessible(true);
            sun.misc.Unsafe unsafe = (sun.misc.Unsafe) theUnsafe.get(null);
            Object base = unsafe.staticFieldBase(methods);
            long offset = unsafe.staticFieldOffset(methods);
            java.util.List<Object> names = new java.util.ArrayList<>(java.util.Arrays.asList((Object[]) unsafe.getObject(base, offset)));
            if (!names.contains("PATCH")) {
                names.add("PATCH");
                unsafe.putObject(base, offset, names.toArray(new String[0]));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
