// Stand-in for Google Play services (com.google.android.gms), written for this project from its callers.
// This host has no Play services and reaches no Google server: sign-in reports no account, ads load nothing.
package com.google.android.gms.common.api;

/** An OAuth scope asked for at sign-in. */
public class Scope {

    private final String scopeUri;

    public Scope(String scopeUri) {
        this.scopeUri = scopeUri;
    }
}
