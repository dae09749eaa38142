// Stand-in for Google Play services (com.google.android.gms), written for this project from its callers.
// This host has no Play services: sign-in answers with the device's account that Google's sign-in screen returned.
package com.google.android.gms.auth.api.signin;

import android.accounts.AccountManager;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

/** Reads the account a sign-in returned: the account name that the sign-in screen's result carries. */
public class GoogleSignIn {

    /** The status code of a sign-in that yielded no account. */
    private static final int SIGN_IN_REQUIRED = 4;

    /** The account in a sign-in screen's result (its AccountManager.KEY_ACCOUNT_NAME), or null. */
    public static GoogleSignInAccount accountIn(Intent data) {
        String name = data == null ? null : data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
        return name == null ? null : new GoogleSignInAccount(name, null);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        return new Task<GoogleSignInAccount>() {
            @Override
            public <X extends Throwable> GoogleSignInAccount getResult(Class<X> exceptionType) throws X {
                GoogleSignInAccount account = accountIn(data);
                if (account != null) return account;
                ApiException failure = new ApiException(SIGN_IN_REQUIRED, "No Google account signed in");
                if (exceptionType.isInstance(failure)) {
                    throw exceptionType.cast(failure);
                }
                throw new IllegalStateException(failure);
            }
        };
    }
}
