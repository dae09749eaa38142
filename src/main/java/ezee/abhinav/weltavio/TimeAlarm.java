/*
 * Posts a fixed notification on every broadcast it receives. Afterwards it starts geofence
 * registration through RegisterGeoFence when the broadcast reports that location became available.
 * A location-mode change is checked with isLocationModeAvailable, which only returns true from
 * KitKat on. A providers change is checked with isLocationServciesAvailable, which only returns
 * true below KitKat. As a result, each API level has just one broadcast type that can trigger
 * registration.
 */
package ezee.abhinav.weltavio;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.media.RingtoneManager;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;

import ezee.abhinav.General.RegisterGeoFence;

public class TimeAlarm extends BroadcastReceiver {
    NotificationManager nm;

    @Override
    public void onReceive(Context context, Intent intent)
    {
        nm = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.weltavio)
                .setContentTitle("weltaVio")
                .setContentText("weltaVio Notification Today...... ");

        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        // Prepare intent which is triggered if the
        // notification is selected
        Intent i = new Intent();
        // The tapped notification launches an empty intent, created with request code 0 and no
        // flags.
        PendingIntent pending = PendingIntent.getActivity(context, 0, i, 0);
        builder.setContentIntent(pending);
        // Fixed id 1, so each new broadcast replaces the previous notification rather than
        // stacking another.
        nm.notify(1, builder.build());
        // The branch is chosen by broadcast action, and then checked against the availability
        // helper that matches that action.
        if ((intent.getAction().equals(LocationManager.MODE_CHANGED_ACTION) && isLocationModeAvailable(context))
                || (intent.getAction().equals(LocationManager.PROVIDERS_CHANGED_ACTION) && isLocationServciesAvailable(context))) {
            RegisterGeoFence fence = new RegisterGeoFence(context);
            fence.startGeofence();
        }
    }

    private boolean isLocationModeAvailable(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int mode = getLocationMode(context);
            return mode != Settings.Secure.LOCATION_MODE_OFF;
        } else {
            return false;
        }
    }

    public boolean isLocationServciesAvailable(Context context) {
        boolean isAvailable = false;
        // From KitKat on this stays false, so there the providers-changed action never triggers
        // geofencing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            isAvailable = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        }
        return isAvailable;
    }

    public int getLocationMode(Context context) {
        int locationMode = 0;
        try {
            // A missing setting leaves 0, which equals LOCATION_MODE_OFF, so it reads as location
            // being off.
            locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return locationMode;
    }
}
