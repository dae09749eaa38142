package ezee.abhinav.General;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.ts.testset.database.DBAdapter;

import java.util.ArrayList;

import ezee.abhinav.AllBeans.ChildTracking;

/**
 * Registers the areas the parent set for this child (by the registered mobile number) as
 * geofences; entering or leaving one reaches GeofenceBroadcastReceiver.
 */
public class RegisterGeoFence {

    private static final String TAG = RegisterGeoFence.class.getSimpleName();
    private static final float DEFAULT_RADIUS = 100; // meters
    private static final int CHILD_AREAS = 2;

    private Context context;
    private GeofencingClient geofencingClient;

    public RegisterGeoFence(Context context) {
        this.context = context;
        geofencingClient = LocationServices.getGeofencingClient(context);
    }

    @SuppressLint("MissingPermission")
    public void startGeofence() {
        DBAdapter dbAdapter = new DBAdapter(context);
        dbAdapter.open();
        ArrayList<ChildTracking> areas = dbAdapter.getChildTracking(dbAdapter.getRegistredMobile(), CHILD_AREAS);
        ArrayList<Geofence> geofences = new ArrayList<>();
        for (ChildTracking area : areas) {
            try {
                float radius = DEFAULT_RADIUS;
                if (area.getRadious() != null && !area.getRadious().equals("")) {
                    radius = Float.parseFloat(area.getRadious());
                }
                geofences.add(new Geofence.Builder()
                        .setRequestId(area.getLocalid())
                        .setCircularRegion(Double.parseDouble(area.getLatitute()), Double.parseDouble(area.getLongitute()), radius)
                        .setExpirationDuration(Geofence.NEVER_EXPIRE)
                        .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT)
                        .build());
            } catch (NumberFormatException | NullPointerException e) {
                Log.e(TAG, "area without a position: " + area.getArea_name(), e);
            }
        }
        if (geofences.isEmpty()) {
            return;
        }
        GeofencingRequest request = new GeofencingRequest.Builder()
                .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
                .addGeofences(geofences)
                .build();
        Intent intent = new Intent(context, ezee.abhinav.Receivers.GeofenceBroadcastReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        try {
            geofencingClient.addGeofences(request, pendingIntent);
        } catch (SecurityException e) {
            Log.e(TAG, "location permission not granted", e);
        }
    }
}
