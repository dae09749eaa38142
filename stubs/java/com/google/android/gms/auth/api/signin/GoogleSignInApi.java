// Stand-in for Google Play services (com.google.android.gms), written for this project from its callers.
// This host has no Play services and reaches no Google server: sign-in reports no account, ads load nothing.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

/** Starts a sign-in and reads its result. */
public interface GoogleSignInApi {

    Intent getSignInIntent(GoogleApiClient client);

    GoogleSignInResult getSignInResultFromIntent(Intent data);
}
