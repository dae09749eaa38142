/*
 * Sends a JSON array of trustee records to the trustee upload URL. From the
 * "UploadTrusteesDetailsResult" reply, each positive ServerId is copied onto the matching local
 * row through updateTrusteeDetailsBy. The loop scans the whole reply and collects three things: a
 * failure flag for "105" rows, an updated flag, and the last ServerId. The listener is told once
 * at the end. A null reply or any exception while parsing reports failure.
 */
package ezee.abhinav.Webservices;

import android.app.Activity;

import com.google.gson.JsonArray;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.General.WebUrls;

import org.json.JSONArray;
import org.json.JSONObject;

public class UploadTrusteeDetails {

    /**
     * Created with the activity and used inside the response callback to save the server ids.
     */
    private DBAdapter db;
    private Activity context;

    private UploadTrusteeDetails.OnTrusteeDetailsUpload listener;

    public interface OnTrusteeDetailsUpload {
        void onTrusteeDetailsUploaded();
        void onTrusteeDetailsFailed();
    }

    public UploadTrusteeDetails(Activity context, UploadTrusteeDetails.OnTrusteeDetailsUpload onTrusteeDetailsUpload) {
        this.context=context;
        this.listener=onTrusteeDetailsUpload;
        db=new DBAdapter(context);

    }

    public void uploadTrusteeDetails(JsonArray jsonArray) {

            String url= WebUrls.URL_UPLOAD_TRUSTEE_DETAILS;

            System.out.println("Uploading TRUSTEE Details=> "+url);

            // execute starts the request, and the anonymous callback below handles the response
            // text.
            new CommonAsync(url,jsonArray, new CommonAsync.AsyncResponse() {
                @Override
                public void processFinish(String output) {
                    try {
                        if (output != null) {


                            JSONObject jsonObject = new JSONObject(output);
                            JSONArray arrays = jsonObject.getJSONArray("UploadTrusteesDetailsResult");
                            // Keeps the ServerId of the last row that was not a "105" error; the
                            // result is reported once, after the loop.
                            int id=0;
                            boolean failed=false;
                            // Set when any updateTrusteeDetailsBy call changes at least one row.
                            // Unlike id, later rows never clear it.
                            boolean uploaded=false;

                            if(arrays.length()>0)
                            {
                                for (int j=0;j<arrays.length();j++)
                                {
                                    JSONObject  jsonObject1=arrays.getJSONObject(j);
                                    String error=jsonObject1.getString("Error");

                                    if(error.equals("105"))
                                    {
                                        failed=true;
                                    }else {

                                        String localId = jsonObject1.getString("LocalId");
                                        String serverId = jsonObject1.getString("ServerId");
                                        // Overwritten on each non-error row, so only the last one
                                        // counts. ServerIds 7 then 0 leave id at 0, so success
                                        // then rests on the update for 7 having changed a local
                                        // record. A non-numeric ServerId throws here and goes to
                                        // the catch block.
                                        id=Integer.parseInt(serverId);
                                        if (id > 0) {

                                            long upadate = db.updateTrusteeDetailsBy(localId,serverId);
                                            // Records that a row was updated; success is reported
                                            // once after the loop.
                                            if(upadate>0)
                                            {
                                                uploaded=true;
                                            }
                                        }
                                    }
                                }
                            }

                            // Any "105" row is reported as a failure. Otherwise success needs a local
                            // update or a positive last ServerId. An empty array leaves id at 0 and
                            // is reported as a failure.
                            if(!failed && (uploaded || id>0))
                            {
                                listener.onTrusteeDetailsUploaded();
                            }else {
                                listener.onTrusteeDetailsFailed();
                            }


                        }
                        else
                        {
                            // A null response counts as a failure without touching the database.
                            listener.onTrusteeDetailsFailed();
                        }
                    }
                    catch(Exception e)
                    {
                        // A missing Error, LocalId or ServerId key, or malformed JSON, reports
                        // failure. Rows handled before the exception keep their database updates.
                        listener.onTrusteeDetailsFailed();
                        e.printStackTrace();
                        System.out.println("PARSE EXCEPTION=> "+e);

                    }
                }
            }).execute();
        }


    }
