// Stand-in for Google Play services (com.google.android.gms), written for this project from its callers.
// This host has no Play services and reaches no Google server: sign-in reports no account, ads load nothing.
package com.google.android.gms.location;

import android.content.Context;

/** The entry to the location APIs. */
public class LocationServices {

    public static GeofencingClient getGeofencingClient(Context context) {
        return new GeofencingClient();
    }
}
