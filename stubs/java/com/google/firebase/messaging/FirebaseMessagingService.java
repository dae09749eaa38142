// Stand-in for Firebase (com.google.firebase), written for this project from its callers. This host
// reaches no Google server: no FCM token is issued, no message arrives from FCM, no event is uploaded.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The service FCM messages are handed to, one onMessageReceived call each. */
public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
