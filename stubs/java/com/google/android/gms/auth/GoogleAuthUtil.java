// Stand-in for Google Play services (com.google.android.gms), written for this project from its callers.
// This host has no Play services: a token is given for a Google account that the device's AccountManager holds.
package com.google.android.gms.auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;

/**
 * OAuth tokens for google-api-client-android: a new token for an account that the device holds, naming that
 * account (the stand-in server's Google replacements read it), and none for any other account.
 */
public class GoogleAuthUtil {

    public static String getToken(Context context, String accountName, String scope) throws GoogleAuthException {
        for (Account account : AccountManager.get(context).getAccountsByType("com.google")) {
            if (account.name.equals(accountName)) {
                return "stand-in." + Base64.getUrlEncoder().withoutPadding()
                        .encodeToString(accountName.getBytes(StandardCharsets.UTF_8)) + "." + UUID.randomUUID();
            }
        }
        throw new GoogleAuthException("No Google account " + accountName + " on this device: no token");
    }

    public static void clearToken(Context context, String token) {
    }
}
