// Stand-in for Google Play services (com.google.android.gms), written for this project from its callers.
// This host has no Play services: sign-in and tokens answer for the device's Google account; ads load nothing.
package com.google.android.gms.location;

import android.content.Context;

/** The entry to the location APIs. */
public class LocationServices {

    public static GeofencingClient getGeofencingClient(Context context) {
        return new GeofencingClient();
    }
}
