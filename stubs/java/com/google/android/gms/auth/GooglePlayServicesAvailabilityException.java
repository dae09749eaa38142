// Stand-in for Google Play services (com.google.android.gms), written for this project from its callers.
// This host has no Play services: sign-in and tokens answer for the device's Google account; ads load nothing.
package com.google.android.gms.auth;

import android.content.Intent;

/** A token failure because Play services are not usable. */
public class GooglePlayServicesAvailabilityException extends UserRecoverableAuthException {

    private final int connectionStatusCode;

    public GooglePlayServicesAvailabilityException(int connectionStatusCode, String message, Intent intent) {
        super(message, intent);
        this.connectionStatusCode = connectionStatusCode;
    }

    public int getConnectionStatusCode() {
        return connectionStatusCode;
    }
}
