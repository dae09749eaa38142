/*
 * Uploads theory answer-paper marks and copies the returned server ids into the local marks rows.
 * uploadTheoryMarks shows a progress dialog and runs CommonAsync against
 * WebUrls.URL_UPLOAD_MARKS_DETAILS. In processFinish it walks "UploadTheorymarksResult" and calls
 * DBAdapter.updateMarks for each entry that has no "105" error and a positive server id. Every
 * path through the callback, including exceptions, dismisses the dialog and calls exactly one
 * listener method.
 */
package ezee.abhinav.Services;

import android.app.Activity;
import android.app.ProgressDialog;

import com.google.gson.JsonArray;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.General.WebUrls;
import ezee.abhinav.Webservices.CommonAsync;

import org.json.JSONArray;
import org.json.JSONObject;

public class UploadTheoryMarks {

    private Activity context;
    private DBAdapter db;
    /**
     * Holds the return value of the latest db.updateMarks call made by this object. It is not
     * reset at the start of uploadTheoryMarks, so it persists across calls on the same instance.
     */
    long update_id;
    private OnTheoryMarksUpload listener;

    public UploadTheoryMarks(Activity context, OnTheoryMarksUpload listener) {
        this.context = context;
        this.listener = listener;
        db = new DBAdapter(context);

    }

    public void uploadTheoryMarks(JsonArray marksArray) {

        // Final so the callback can dismiss it; it is shown before the request starts.
        final ProgressDialog pd = new ProgressDialog(context);
        pd.setMessage("Uploading Answer Paper Marks details...");
        pd.show();
        String url = WebUrls.URL_UPLOAD_MARKS_DETAILS;
        System.out.println("Uploading Theory Details=> " + url);


        CommonAsync commonAsync = new CommonAsync(url, marksArray, new CommonAsync.AsyncResponse() {
            @Override
            public void processFinish(String output) {
                try {
                    if (output != null) {
                        JSONObject jsonObject = new JSONObject(output);
                        JSONArray jsonArray = jsonObject.getJSONArray("UploadTheorymarksResult");
                        boolean failed = false;
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                String error = jsonObject1.getString("Error");
                                // Any "105" entry makes the whole upload fail, even when other
                                // rows were already updated.
                                if (error.equals("105")) {
                                     failed = true;
                                } else {
                                    String locaID = jsonObject1.getString("LocalId");
                                    String serverid = jsonObject1.getString("ServerId");
                                    // A non-numeric ServerId throws, and the catch reports
                                    // failure.
                                    int serverID = Integer.parseInt(serverid);
                                    if (serverID > 0) {

                                        update_id = db.updateMarks(locaID, serverid);
                                    }
                                }

                            }
                        }
                        // Success needs no "105" entry and a positive update_id. For example, one
                        // entry with ServerId "7" for which updateMarks returns 1 succeeds, while
                        // an empty result array leaves update_id at whatever value it held before.
                        if (!failed && update_id > 0) {
                            listener.onTheoryMarksUploaded();
                            pd.dismiss();
                        } else {
                            listener.onTheoryMarksFailed();
                            pd.dismiss();
                        }
                    }else {
                        listener.onTheoryMarksFailed();
                        pd.dismiss();
                    }
                } catch (Exception e) {
                    pd.dismiss();
                    listener.onTheoryMarksFailed();
                    e.printStackTrace();
                    System.out.println("PARSE EXCEPTION=> " + e);
                }
            }
        });
        commonAsync.execute();
    }

    public interface OnTheoryMarksUpload {

        void onTheoryMarksFailed();
        void onTheoryMarksUploaded();
    }

}
