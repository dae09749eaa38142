/*
 * Reacts to any broadcast it is registered for by passing the received context to
 * Util.scheduleJob, so the job is scheduled again whenever that broadcast arrives.
 */
package ezee.abhinav.Services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ezee.abhinav.General.Util;

public class Restarter extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Util.scheduleJob(context);
    }


}
