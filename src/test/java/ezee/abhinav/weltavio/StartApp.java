package ezee.abhinav.weltavio;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start (not a test: `mvn -B test -Dtest=StartApp`): starts the stand-in server, points the
 * app's server addresses at it, launches the manifest's launcher activity as Android would, and saves each
 * screen it shows as target/screens/NN-Activity.png, following the activities that each one starts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        StandInServer server = StandInServer.start(0).useAsProxy();
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            ResolveInfo launcher = app.getPackageManager().queryIntentActivities(launch, 0).get(0);
            Intent intent = new Intent(launch).setClassName(app, launcher.activityInfo.name);
            File folder = new File("target/screens");
            folder.mkdirs();
            for (int n = 1; intent != null && n <= 5; n++) {
                Activity activity = Robolectric.buildActivity(
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
                ShadowLooper.idleMainLooper();
                save(activity, new File(folder, String.format("%02d-%s.png", n, activity.getClass().getSimpleName())));
                // The next screen of the app; the permission request is the platform's.
                do {
                    intent = shadowOf(activity).getNextStartedActivity();
                } while (intent != null && intent.getComponent() == null);
            }
        } finally {
            server.stop();
        }
    }

    private static void save(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file);
    }
}
