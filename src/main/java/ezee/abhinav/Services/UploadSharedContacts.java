/*
 * Uploads shared-contact rows not yet sent to the server and records the returned server ids
 * locally. doInBackground reads the pending rows from DBAdapter and posts them as a JSON array
 * through Retrofit. In onResponse it writes each entry's ServerId back against its LocalId. There
 * is no listener, so success and failure appear only in the log, and the task result is always
 * null because the call is enqueued and answered later.
 */
package ezee.abhinav.Services;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.SharedContactResult;
import ezee.abhinav.AllBeans.SharedContactUploadDownload;
import ezee.abhinav.General.APIClient;
import ezee.abhinav.Interface.APIInterface;
import ezee.abhinav.weltavio.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadSharedContacts extends AsyncTask<Void, Void, Void> {
    Context mContext;

    public UploadSharedContacts(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // Final so the Retrofit callback can use the same adapter to update rows.
        final DBAdapter dbAdapter = new DBAdapter(mContext);
        ArrayList<SharedContactResult> list = dbAdapter.getUnUploaddedSharedContacts();
        // With no pending rows no request is made, and only a log line is written.
        if (list.size() > 0) {
            APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
            Call<SharedContactUploadDownload> call2 = apiInterface.postSharedContact(new Gson().toJsonTree(list).getAsJsonArray());
            call2.enqueue(new Callback<SharedContactUploadDownload>() {
                @Override
                public void onResponse(Call<SharedContactUploadDownload> call, Response<SharedContactUploadDownload> response) {
                    SharedContactUploadDownload contactUploadDownload = response.body();
                    // Retrofit leaves the body null for unsuccessful statuses, so that case also
                    // logs failure here.
                    if (contactUploadDownload == null) {
                        Log.d(UploadSharedContacts.class.getName(), mContext.getResources().getString(R.string.str_uploading_failed));
                        return;
                    }
                    List<SharedContactResult> uploadSharedContactResult = contactUploadDownload.getUploadSharedContactResult();
                    // Guards the get(0) checks below against a missing or empty result list.
                    if (uploadSharedContactResult == null || uploadSharedContactResult.isEmpty()) {
                        Log.d(UploadSharedContacts.class.getName(), mContext.getResources().getString(R.string.str_uploading_failed));
                        return;
                    }
                    // Only the first entry is checked. When it has neither Error nor NoData, every
                    // entry in the list is written back.
                    if (uploadSharedContactResult.get(0).getError() == null && uploadSharedContactResult.get(0).getNoData() == null) {
                        for (int i = 0; i < uploadSharedContactResult.size(); i++) {
                            SharedContactResult sharedContactResult = uploadSharedContactResult.get(i);
                            String localId = sharedContactResult.getLocalId();
                            String serverid = sharedContactResult.getServerId();
                            // Stores the server id on the local row identified by LocalId.
                            dbAdapter.updateSharedContacts(localId, serverid);
                        }
                        Log.d(UploadSharedContacts.class.getName(), mContext.getResources().getString(R.string.str_uploadded_success));
                    } else if (uploadSharedContactResult.get(0).getError() != null && uploadSharedContactResult.get(0).getError().equals("105")) {
                        Log.d(UploadSharedContacts.class.getName(), mContext.getResources().getString(R.string.str_uploading_failed));
                    }
                }

                @Override
                public void onFailure(Call<SharedContactUploadDownload> call, Throwable t) {
                    // Network or conversion failures leave every row without a server id; only a
                    // log line records the failure.
                    Log.d(UploadSharedContacts.class.getName(), mContext.getResources().getString(R.string.str_uploading_failed));
                }
            });

        }else {
            Log.d(UploadSharedContacts.class.getName(),"Please share application with your contact user first");

        }
        return null;
    }

}
