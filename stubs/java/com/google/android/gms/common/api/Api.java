// Stand-in for Google Play services (com.google.android.gms), written for this project from its callers.
// This host has no Play services: sign-in and tokens answer for the device's Google account; ads load nothing.
package com.google.android.gms.common.api;

/** A Play services API a GoogleApiClient can be built with, taking options of type O. */
public class Api<O> {

    private final String name;

    public Api(String name) {
        this.name = name;
    }
}
