// Stand-in for Google Play services (com.google.android.gms), written for this project from its callers.
// This host has no Play services: sign-in and tokens answer for the device's Google account; ads load nothing.
package com.google.android.gms.location;

import android.app.PendingIntent;

/** Monitors geofences: without Play services and a location device here, none ever reports a transition. */
public class GeofencingClient {

    public void addGeofences(GeofencingRequest request, PendingIntent pendingIntent) {
    }
}
