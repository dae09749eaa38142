// Stand-in for Google Play services (com.google.android.gms), written for this project from its callers.
// This host has no Play services and reaches no Google server: sign-in reports no account, ads load nothing.
package com.google.android.gms.auth.api.signin;

/** A signed-in Google account; sign-in here never yields one. */
public class GoogleSignInAccount {

    private final String email;
    private final String idToken;

    GoogleSignInAccount(String email, String idToken) {
        this.email = email;
        this.idToken = idToken;
    }

    public String getEmail() {
        return email;
    }

    public String getIdToken() {
        return idToken;
    }
}
