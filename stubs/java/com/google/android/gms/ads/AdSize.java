// Stand-in for Google Play services (com.google.android.gms), written for this project from its callers.
// This host has no Play services: sign-in and tokens answer for the device's Google account; ads load nothing.
package com.google.android.gms.ads;

/** The size of a banner, in dp. */
public class AdSize {

    public static final AdSize BANNER = new AdSize(320, 50);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
