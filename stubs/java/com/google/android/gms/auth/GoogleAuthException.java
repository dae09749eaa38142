// Stand-in for Google Play services (com.google.android.gms), written for this project from its callers.
// This host has no Play services: sign-in and tokens answer for the device's Google account; ads load nothing.
package com.google.android.gms.auth;

/** A failure to get an OAuth token (used by google-api-client-android's GoogleAccountCredential). */
public class GoogleAuthException extends Exception {

    public GoogleAuthException(String message) {
        super(message);
    }
}
