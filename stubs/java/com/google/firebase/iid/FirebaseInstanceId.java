// Stand-in for Firebase (com.google.firebase), written for this project from its callers. This host
// reaches no Google server: no FCM token is issued, no message arrives from FCM, no event is uploaded.
package com.google.firebase.iid;

/** The FCM registration token of this install: none is ever issued here. */
public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /** The token, or null while FCM has issued none (always, on this host). */
    public String getToken() {
        return null;
    }
}
