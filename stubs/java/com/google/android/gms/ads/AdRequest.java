// Stand-in for Google Play services (com.google.android.gms), written for this project from its callers.
// This host has no Play services: sign-in and tokens answer for the device's Google account; ads load nothing.
package com.google.android.gms.ads;

/** A request for an ad. */
public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
