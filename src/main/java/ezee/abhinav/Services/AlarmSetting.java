package ezee.abhinav.Services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import ezee.abhinav.General.SharePreferenceEzee;

/**
 * The repeating reminder set on the Setting screen: it rings the alarm tone and shows a
 * notification; opening it shows the yearly plan, which stops the tone (action STOP_ALARM).
 * The screen's "no reminder" choice (0) cancels the alarm; it is also checked here, for an alarm
 * set before that choice was stored.
 */
public class AlarmSetting extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (new SharePreferenceEzee(context).getShowPopToDaySpecial() == 0) {
            return;
        }
        context.startService(new Intent(context, RingTonePlayService.class));

        Intent notificationIntent = new Intent();
        notificationIntent.setClass(context, ezee.abhinav.weltavio.ActivityYearlyPlan.class);
        notificationIntent.putExtra("action", "STOP_ALARM");
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pending = PendingIntent.getActivity(context, 0, notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(
                    new NotificationChannel("alarm_setting", "Reminder", NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "alarm_setting")
                .setSmallIcon(android.R.drawable.ic_lock_idle_alarm)
                .setContentTitle("weltaVio")
                .setContentText("Check today's plan and day special")
                .setContentIntent(pending)
                .setAutoCancel(true);

        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.notify(100, builder.build());
    }
}
