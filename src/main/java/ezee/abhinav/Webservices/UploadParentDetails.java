/*
 * Sends a batch of parent records to the parent-upload web address through CommonAsync and, from
 * the reply, stamps local parent rows with the id the server assigned. uploadParentDetails hands
 * CommonAsync the JSON array and a callback. processFinish parses the reply, updates the database
 * through the DBAdapter made in the constructor, and reports one outcome to the
 * OnParentDetailsUpload listener.
 */
package ezee.abhinav.Webservices;

import android.app.Activity;

import com.google.gson.JsonArray;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.General.WebUrls;

import org.json.JSONArray;
import org.json.JSONObject;

public class UploadParentDetails {

    private Activity context;
    private DBAdapter db;
    private OnParentDetailsUpload listener;

    public UploadParentDetails(Activity context, OnParentDetailsUpload listener) {
        this.context = context;
        this.listener = listener;
        this.db = new DBAdapter(context);
    }

    /**
     * Returns at once, and the outcome arrives later through the listener once the request
     * finishes.
     */
    public void uploadParentDetails(JsonArray parentObj) {

        final String url = WebUrls.URL_UPLOAD_PARENT_DATA;
        System.out.println("Uploading Parent Details=> " + url);

        new CommonAsync(url, parentObj, new CommonAsync.AsyncResponse() {
            @Override
            public void processFinish(String response) {

                try {
                    if (response != null) {

                        JSONObject jsonObject = new JSONObject(response);
                        JSONArray jsonArray = jsonObject
                                .getJSONArray("UploadParentDetailsResult");

                        // An empty result array calls neither listener method.
                        if (jsonArray.length() > 0) {
                            // failed records any entry with error code 105, and uploaded records
                            // that at least one row was updated. Three entries where one is 105
                            // and two update rows still end in failure.
                            boolean failed = false, uploaded = false;

                            for (int i = 0; i < jsonArray.length(); i++) {

                                jsonObject = jsonArray.getJSONObject(i);

                                String error = jsonObject.getString("Error");

                                if (error.equals("105")) {
                                    failed = true;

                                } else {
                                    String local_id = jsonObject
                                            .getString("LocalId");
                                    String server_id = jsonObject
                                            .getString("ServerId");

                                    // ServerId, not LocalId, is parsed here. A non-numeric value
                                    // throws into the catch, and only a positive server id leads
                                    // to a local update.
                                    int localId = Integer.parseInt(server_id);

                                    if (localId > 0) {

                                        long updated = db
                                                .updateParentDetailsBy(
                                                        local_id, server_id);

                                        if (updated > 0) {

                                            uploaded = true;

                                        }
                                    }
                                }

                            }
                            if (!failed && uploaded) {
                                listener.onParentDetailsUploaded();
                            } else {
                                listener.onParentDetailsUploadFailed();
                            }

                        }

                    } else {
                        listener.onParentDetailsUploadFailed();
                    }

                } catch (Exception e) {
                    // Reached on a malformed reply, a missing UploadParentDetailsResult key or a
                    // missing field in any entry. Rows updated before the exception stay updated.
                    listener.onParentDetailsUploadFailed();
                    e.printStackTrace();
                    System.out.println("PARSE EXCEPTION=> " + e);
                }
            }
        }).execute();
    }

    public interface OnParentDetailsUpload {
        public void onParentDetailsUploaded();

        public void onParentDetailsUploadFailed();
    }

}
