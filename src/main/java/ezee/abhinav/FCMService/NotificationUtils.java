package ezee.abhinav.FCMService;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Shows the app's notifications: text only, with a picture, or with an action button.
 */
public class NotificationUtils {

    private static final String TAG = NotificationUtils.class.getSimpleName();
    private static final String CHANNEL_ID = "weltavio_channel";
    private static final String CHANNEL_NAME = "WeltaVio";
    private static final AtomicInteger sRequestCode = new AtomicInteger();

    private Context mContext;

    public NotificationUtils(Context mContext) {
        this.mContext = mContext;
    }

    public void showNotificationMessage(String title, String message, String timeStamp, Intent intent) {
        showNotificationMessage(title, message, timeStamp, intent, null);
    }

    public void showNotificationMessage(final String title, final String message, final String timeStamp, Intent intent, String imageUrl) {
        // Check for empty push message
        if (TextUtils.isEmpty(message))
            return;

        NotificationCompat.Builder mBuilder = getBuilder(title, message, intent);
        if (!TextUtils.isEmpty(imageUrl)) {
            Bitmap bitmap = getBitmapFromURL(imageUrl);
            if (bitmap != null) {
                mBuilder.setStyle(new NotificationCompat.BigPictureStyle().setBigContentTitle(title).setSummaryText(message).bigPicture(bitmap));
            }
        }
        notify(mBuilder);
    }

    public void showNotificationMessageWithAction(String title, String message, String timeStamp, Intent intent) {
        if (TextUtils.isEmpty(message))
            return;

        NotificationCompat.Builder mBuilder = getBuilder(title, message, intent);
        mBuilder.addAction(0, "Open", getPendingIntent(intent));
        notify(mBuilder);
    }

    private PendingIntent getPendingIntent(Intent intent) {
        return PendingIntent.getActivity(mContext, sRequestCode.getAndIncrement(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private NotificationCompat.Builder getBuilder(String title, String message, Intent intent) {
        int icon = mContext.getApplicationInfo().icon != 0 ? mContext.getApplicationInfo().icon : android.R.drawable.sym_def_app_icon;
        return new NotificationCompat.Builder(mContext, CHANNEL_ID)
                .setSmallIcon(icon)
                .setContentTitle(title)
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setContentIntent(getPendingIntent(intent));
    }

    private void notify(NotificationCompat.Builder mBuilder) {
        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT));
        }
        notificationManager.notify((int) (System.currentTimeMillis() % Integer.MAX_VALUE), mBuilder.build());
    }

    /**
     * Downloading push notification image before displaying it in the notification tray
     */
    private Bitmap getBitmapFromURL(String strURL) {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(strURL);
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            try (InputStream input = connection.getInputStream()) {
                return BitmapFactory.decodeStream(input);
            }
        } catch (Exception e) {
            Log.e(TAG, "image not loaded: " + strURL, e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Method checks if the app is in background or not
     */
    public static boolean isAppIsInBackground(Context context) {
        boolean isInBackground = true;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
        if (runningProcesses == null)
            return true;
        for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                for (String activeProcess : processInfo.pkgList) {
                    if (activeProcess.equals(context.getPackageName())) {
                        isInBackground = false;
                    }
                }
            }
        }
        return isInBackground;
    }
}
