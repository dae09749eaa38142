// Stand-in for Firebase (com.google.firebase), written for this project from its callers. This host
// reaches no Google server: no FCM token is issued, no message arrives from FCM, no event is uploaded.
package com.google.firebase;

import android.content.Context;

/** The app's Firebase instance, holding its application context. */
public class FirebaseApp {

    private static FirebaseApp defaultApp;

    private final Context context;

    private FirebaseApp(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (defaultApp == null) {
            defaultApp = new FirebaseApp(context.getApplicationContext());
        }
        return defaultApp;
    }
}
