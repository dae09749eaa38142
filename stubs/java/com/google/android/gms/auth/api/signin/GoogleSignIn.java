// Stand-in for Google Play services (com.google.android.gms), written for this project from its callers.
// This host has no Play services and reaches no Google server: sign-in reports no account, ads load nothing.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

/** Reads the account a sign-in returned: there is none here, so the task fails. */
public class GoogleSignIn {

    /** The status code of a sign-in that yielded no account. */
    private static final int SIGN_IN_REQUIRED = 4;

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        return new Task<GoogleSignInAccount>() {
            @Override
            public <X extends Throwable> GoogleSignInAccount getResult(Class<X> exceptionType) throws X {
                ApiException failure = new ApiException(SIGN_IN_REQUIRED, "No Google account signed in");
                if (exceptionType.isInstance(failure)) {
                    throw exceptionType.cast(failure);
                }
                throw new IllegalStateException(failure);
            }
        };
    }
}
