package ezee.abhinav.General;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Sends the app's analytics events to Firebase Analytics.
 */
public class CallFirebaseEvent {

    private FirebaseAnalytics mFirebaseAnalytics;

    public CallFirebaseEvent(Context context) {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    public void inAppPurchaseEvent(String examName, int examGroup, String mobileNo, String amount) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "" + examGroup);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, examName);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, " In App Purchase by " + mobileNo + " of Rs " + amount);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }
}
