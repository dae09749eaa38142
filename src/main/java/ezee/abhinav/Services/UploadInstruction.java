/*
 * Sends theory instruction records to the instruction upload service and stores the server ids it
 * returns against the local rows. uploadUploadInstruction runs CommonAsync with the given array.
 * In processFinish it walks each entry of "UploadInstructionTheoryResult" and updates the local
 * database through DBAdapter.updateInstructionBy. Exactly one listener callback fires per reply,
 * including a null reply or an exception while parsing.
 */
package ezee.abhinav.Services;

import android.app.Activity;

import com.google.gson.JsonArray;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.Webservices.CommonAsync;

import org.json.JSONArray;
import org.json.JSONObject;

public class UploadInstruction {
    private Activity context;
    private DBAdapter db;
    private OnUploadInstructionUpload listener;

    public UploadInstruction(Activity context, OnUploadInstructionUpload listener) {
        this.context = context;
        this.listener = listener;
        db = new DBAdapter(context);
    }

    public void uploadUploadInstruction(JsonArray jsonArray) {

        String url = "http://api.example/theoryQuestionservice.svc/UploadInstructionTheory/InstructionTheoryData";
        System.out.println("Uploading Theory Details=> " + url);
        new CommonAsync(url, jsonArray, new CommonAsync.AsyncResponse() {
            @Override
            public void processFinish(String output) {
                try {
                    if (output != null) {
                        JSONObject jsonObject = new JSONObject(output);
                        // Holds the server id of the latest entry whose error is not "105"; the
                        // final decision uses only that last value.
                        int serverID = 0;
                        boolean failed = false;
                        JSONArray jsonArray = jsonObject.getJSONArray("UploadInstructionTheoryResult");
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                String error = jsonObject1.getString("Error");
                                // One "105" entry marks the whole upload as failed, though rows
                                // updated earlier in the loop stay updated.
                                if (error.equals("105")) {
                                    failed = true;
                                } else {
                                    String locaID = jsonObject1.getString("LocalId");
                                    String serverid = jsonObject1.getString("ServerId");
                                    // A non-numeric ServerId throws NumberFormatException, which
                                    // the catch turns into onUploadInstructionFailed.
                                    serverID = Integer.parseInt(serverid);
                                    if (serverID > 0) {

                                        db.updateInstructionBy(locaID, serverid);
                                    }
                                }
                            }
                        }
                        // For example, entries with ServerId "12" then "0" update only the first
                        // row, yet serverID ends at 0, so the listener hears failure. An empty
                        // result array also fails because serverID stays 0.
                        if (!failed && serverID > 0) {
                            listener.onUploadInstructionUploaded();
                        } else {
                            listener.onUploadInstructionFailed();
                        }
                    } else {
                        listener.onUploadInstructionFailed();
                    }
                } catch (Exception e) {
                    listener.onUploadInstructionFailed();
                    e.printStackTrace();
                    System.out.println("PARSE EXCEPTION=> " + e);
                }

            }
        }).execute();

    }


    public interface OnUploadInstructionUpload {

        void onUploadInstructionFailed();
        void onUploadInstructionUploaded();
    }

}
