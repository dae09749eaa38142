/*
 * Sync adapter whose constructor and onPerformSync only write a debug log line under the tag
 * SyncAdapter; a sync run reads and writes no data and leaves the SyncResult untouched.
 */
package ezee.abhinav.customadapter;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.SyncResult;
import android.os.Bundle;
import android.util.Log;

public class SyncAdapter extends AbstractThreadedSyncAdapter
{
    public SyncAdapter(Context context, boolean autoInitialize)
    {
        super(context, autoInitialize);
        Log.d("SyncAdapter","Sync Adapter created." );
    }

    @Override
    public void onPerformSync(Account account, Bundle extras, String authority, ContentProviderClient provider, SyncResult syncResult)
    {
        Log.d("SyncAdapter","Sync Adapter called." );
    }
}
