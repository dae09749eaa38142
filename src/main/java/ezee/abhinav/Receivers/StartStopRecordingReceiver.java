package ezee.abhinav.Receivers;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import ezee.abhinav.General.Utilities;
import ezee.abhinav.weltavio.DrawActivity;
import ezee.abhinav.weltavio.InvisibleActivity;
import ezee.abhinav.weltavio.R;

import java.util.Objects;

/**
 * Dispatches on the intent action to start recording, stop recording or start drawing. Any other
 * action does nothing.
 */
public class StartStopRecordingReceiver extends BroadcastReceiver {

    private static final String TAG = "Receiver";
    public static  final int NOTIFICATION_ID = 111111; //notification id
    public static final String TAG_NOTIFICATION="NOTIFICATION_MESSAGE"; //notification tag
    public static  final String CHANNEL_ID="channel_1111";



    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent.getAction().equals("ezee.abhinav.weltavio.START_RECORDING")) {
            try {

                Intent intent1 = new Intent(context,InvisibleActivity.class);
                // A receiver context has no task of its own, so NEW_TASK is needed to start an
                // activity from here.
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent1);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (intent.getAction().equals("ezee.abhinav.weltavio.STOP_RECORDING")) {
            try {

                // The recorder is stopped before it is reset and released, and the virtual display
                // is released last. A failed stop, for example with nothing recording, is only
                // printed. If any later call throws, the rest of the block is skipped and the
                // exception is only printed.
                try {
                    Utilities.mMediaRecorder.stop();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                Utilities.mMediaRecorder.reset();
                Utilities.mMediaRecorder.release();
                Utilities.mVirtualDisplay.release();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        if (intent.getAction().equals("ezee.abhinav.weltavio.START_DRAWING")) {
            try {

                context.startActivity(new Intent(context, DrawActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * Posts a notification that opens InvisibleActivity. On O and above it also creates CHANNEL_ID
     * and assigns it to the builder before building.
     */
    public static void startActivityNotification(Context mContext, int id, String Title, String msg) {
        NotificationManager locationNotifyManager;

        locationNotifyManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext)
                .setSmallIcon(R.drawable.ic_close_black)
                .setContentTitle(Title)
                .setContentText(msg)
                .setColor(mContext.getResources().getColor(R.color.colorPrimaryDark))
                .setAutoCancel(true);

        // Define the notification settings.
        Intent openActivity = new Intent(mContext, InvisibleActivity.class );
        // CLEAR_TASK together with NEW_TASK starts the activity in a fresh task, discarding any
        // existing task for it.
        openActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // With request code 0 and FLAG_UPDATE_CURRENT, repeated calls reuse one PendingIntent and
        // update its extras instead of creating a new one.
        PendingIntent openintent = PendingIntent.getActivity(mContext, 0, openActivity, PendingIntent.FLAG_UPDATE_CURRENT );
        builder.setContentIntent(openintent);

        builder.setDefaults(Notification.DEFAULT_LIGHTS|Notification.DEFAULT_VIBRATE)
                .setCategory(Notification.CATEGORY_MESSAGE) // to add category message
                .setPriority(Notification.PRIORITY_DEFAULT);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, "Activity Opening Notification", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(true);
            notificationChannel.enableVibration(true);
            notificationChannel.setDescription("Activity opening notification");
            builder.setChannelId(CHANNEL_ID);
            Objects.requireNonNull(locationNotifyManager).createNotificationChannel(notificationChannel);
        }

        // The notification is keyed by TAG_NOTIFICATION plus the caller's id. Posting again with
        // the same id replaces it, and cancelling needs both tag and id.
        Objects.requireNonNull(locationNotifyManager).notify(TAG_NOTIFICATION,id, builder.build());
    }
}
