// Stand-in for Google Play services (com.google.android.gms), written for this project from its callers.
// This host has no Play services and reaches no Google server: sign-in reports no account, ads load nothing.
package com.google.android.gms.auth;

import android.content.Context;

/** OAuth tokens for google-api-client-android: no account is signed in, so there is none. */
public class GoogleAuthUtil {

    public static String getToken(Context context, String accountName, String scope) throws GoogleAuthException {
        throw new GoogleAuthException("No Google account signed in: no token for " + accountName);
    }

    public static void clearToken(Context context, String token) {
    }
}
