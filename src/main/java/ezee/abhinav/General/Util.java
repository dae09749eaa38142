package ezee.abhinav.General;

import android.content.Context;
import android.content.Intent;

/**
 * Restarts the background service that watches the apps in use.
 */
public class Util {

    public static void scheduleJob(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ezee.abhinav.Services.SaveMyAppsService.class);
        context.startService(intent);
    }
}
