package ezee.abhinav.Receivers;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.app.shared.GPSTracker;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofenceStatusCodes;
import com.google.android.gms.location.GeofencingEvent;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.ParentBean;
import ezee.abhinav.Webservices.SendFcmNotification;
import ezee.abhinav.Webservices.SendNotification2;
import ezee.abhinav.weltavio.ActivityCouncellingReport;
import ezee.abhinav.weltavio.FragmentHome;
import ezee.abhinav.weltavio.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles geofence broadcasts and posts a local notification that reports the transition with the
 * device's current address and coordinates.
 */
public class GeofenceBroadcastReceiver extends BroadcastReceiver implements SendNotification2.OnNotificatiSendComplete {
    public static String TAG = GeofenceBroadcastReceiver.class.getName();
    private static final int GEOFENCE_NOTIFICATION_ID = 9;
    Context context;

    /**
     * This method receives broadcast message from GeofencePendingIntent and
     * show notification.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // Kept in a field because sendNotification and createNotification read it instead of
        // taking it as a parameter. It must be set before either runs.
        this.context = context;
        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);

        // An error event is only logged with its mapped text. No notification is posted.
        if (geofencingEvent.hasError()){
            String errorMessage = getErrorString(geofencingEvent.getErrorCode());
            Log.e(TAG,errorMessage);
            return;
        }

        int geoFenceTransition = geofencingEvent.getGeofenceTransition();

        // Only enter and exit produce a notification. Any other transition type is only logged as
        // invalid.
        if (geoFenceTransition==Geofence.GEOFENCE_TRANSITION_ENTER ||
                geoFenceTransition==Geofence.GEOFENCE_TRANSITION_EXIT){

            String geofenceTransitionDetails = getGeofenceTransitionDetails(
                    this,geoFenceTransition,geofencingEvent.getTriggeringGeofences(),context);
            // Send notification and log the transition details.
            sendNotification(geofenceTransitionDetails);
            Log.i(TAG, geofenceTransitionDetails);

        }else{
            Log.e(TAG,context.getString(R.string.geofence_transition_invalid_type));
        }
    }


    /**
     * Notifies only the first stored parent, and does nothing when no parent row exists.
     */
    private void sendNotificationToParent(Context context,String message){
        DBAdapter db = new DBAdapter(context);
        db.open();
        ArrayList<ParentBean> pb = db.getAllParentDetails();
        if (pb.size()>0) {
            new SendFcmNotification(new SendFcmNotification.OnFcmNotificationSendSuccessfully() {
                @Override
                public void onSendFailed() {

                }

                @Override
                public void onSendSuccessFully() {

                }
            },context,"0").sendNotification(message,pb.get(0).getParent_mobNo());
        }
    }

    /**
     * The position comes from GPSTracker when the broadcast is handled, not from the triggering
     * geofence, so it can differ from the fence itself. Every transition other than enter is
     * labelled as an exit, and onReceive passes only enter or exit.
     */
    private String getGeofenceTransitionDetails(GeofenceBroadcastReceiver geofenceBroadcastReceiver, int geoFenceTransition,
                                                List<Geofence> triggeringGeofences,Context context){
        GPSTracker gps = new GPSTracker(context);
        double latitude = gps.getLatitude();
        double longitude = gps.getLongitude();
        String address = ActivityCouncellingReport.getAddress(context,latitude,longitude);
        if (geoFenceTransition==Geofence.GEOFENCE_TRANSITION_ENTER){
            return "Enter GeoFence"+ "\nCurrent Location :"+address+" Latitute: "+latitude +", Longitute: "+longitude;
        }else {
            return "Exit GeoFence"+ "\nCurrent Location :"+address+" Latitute: "+latitude +", Longitute: "+longitude;
        }
    }


    private void sendNotification(String message) {
        Log.i(TAG, "sendNotification: " + message);
        // Create an explicit content Intent that starts the main Activity.
        String NOTIFICATION_CHANNEL_ID = "my_channel_01";
        String sName = context.getString(R.string.channel_name);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, sName, importance);
        }

        Intent notificationIntent = FragmentHome.makeNotificationIntent(context,message);

        // Construct a task stack.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);

        // Add the main Activity to the task stack as the parent.
        stackBuilder.addParentStack(FragmentHome.class);

        // Push the content Intent onto the stack.
        stackBuilder.addNextIntent(notificationIntent);

        // Get a PendingIntent containing the entire back stack.
        PendingIntent notificationPendingIntent =
                stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager locationCallback = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Creating a channel whose id already exists does nothing, so the name and importance
        // given the first time stay in effect. On O and above this must happen before notify.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Default channel", importance);
            locationCallback.createNotificationChannel(notificationChannel);
        }
        Notification nb = createNotification(message, notificationPendingIntent, NOTIFICATION_CHANNEL_ID);
        // Because the id is fixed at 9, each new transition replaces the previous geofence
        // notification instead of adding another.
        locationCallback.notify(GEOFENCE_NOTIFICATION_ID, nb);
    }

    // Create notification
    private Notification createNotification(String title, PendingIntent notificationPendingIntent, String NOTIFICATION_CHANNEL_ID) {
        // The channel is supplied through setChannelId below. The transition message becomes the
        // title, while the body text is fixed.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context);
        notificationBuilder.setSmallIcon(R.drawable.nav_ic_location_city_black_24dp)
                .setColor(Color.RED)
                .setContentTitle(title)
                .setChannelId(NOTIFICATION_CHANNEL_ID)
                .setContentText("Geofence Notification!")
                .setContentIntent(notificationPendingIntent)
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS)
                .setAutoCancel(true);
        return notificationBuilder.build();
    }


    /**
     * Maps the three known geofence status codes to text. Any other code yields "Unknown error."
     */
    private static String getErrorString(int errorCode) {
        switch (errorCode) {
            case GeofenceStatusCodes
                    .GEOFENCE_NOT_AVAILABLE:
                return "GeoFence not available";
            case GeofenceStatusCodes
                    .GEOFENCE_TOO_MANY_GEOFENCES:
                return "Too many GeoFences";
            case GeofenceStatusCodes
                    .GEOFENCE_TOO_MANY_PENDING_INTENTS:
                return "Too many pending intents";
            default:
                return "Unknown error.";
        }

    }

    /**
     * Required by SendNotification2.OnNotificatiSendComplete and does nothing here.
     */
    @Override
    public void sendComplete() {

    }
}
