/*
 * Uploads usage-statistics records to the usage-stat URL and judges the outcome from the
 * "UploadUsageStatisticseDetailsResult" reply. No local row is updated; only each row's Error and
 * ServerId decide the result. The first "105" row stops processing at once with a failure
 * callback. Otherwise success depends on the ServerId of the last row.
 */
package ezee.abhinav.Webservices;

import android.app.Activity;

import com.google.gson.JsonArray;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.General.WebUrls;

import org.json.JSONArray;
import org.json.JSONObject;

public class UploadUsageStat {

    private DBAdapter db;
    private Activity context;

    private UploadUsageStat.OnUsageStatUpload listener;

    public interface OnUsageStatUpload {
        void onUsageStatUploaded();
        void onUsageStatUploadFailed();
    }

    public UploadUsageStat(Activity context, UploadUsageStat.OnUsageStatUpload onUsageStatUpload) {
        this.context=context;
        this.listener=onUsageStatUpload;
        db=new DBAdapter(context);

    }

    public void uploadUsageStatDetails(JsonArray jsonArray) {

            String url= WebUrls.URL_UPLOAD_USAGE_STAT;

            System.out.println("Uploading Usage stat Details=> "+url);

            new CommonAsync(url,jsonArray, new CommonAsync.AsyncResponse() {
                @Override
                public void processFinish(String output) {
                    try {
                        if (output != null) {


                            JSONObject jsonObject = new JSONObject(output);
                            JSONArray arrays = jsonObject.getJSONArray("UploadUsageStatisticseDetailsResult");
                            // Holds the ServerId of the latest row read. ServerIds [3, 0] end at 0
                            // and report failure, while [0, 3] end at 3 and report success. An
                            // empty array leaves it at 0, which is a failure.
                            int id=0;

                            if(arrays.length()>0)
                            {
                                for (int j=0;j<arrays.length();j++)
                                {
                                    JSONObject  jsonObject1=arrays.getJSONObject(j);
                                    String error=jsonObject1.getString("Error");

                                    // Returning here skips the remaining rows and the final id
                                    // check, so the listener hears only this one failure.
                                    if(error.equals("105"))
                                    {
                                        listener.onUsageStatUploadFailed();
                                        return;
                                    }else {

                                        String localId = jsonObject1.getString("LocalId");
                                        String serverId = jsonObject1.getString("ServerId");
                                        // A non-numeric ServerId throws here, and the catch block
                                        // reports it as a failure.
                                        id=Integer.parseInt(serverId);


                                    }

                                }
                            }

                            if(id>0)
                            {
                                listener.onUsageStatUploaded();
                            }else {
                                listener.onUsageStatUploadFailed();
                            }


                        }
                        else
                        {
                            listener.onUsageStatUploadFailed();
                        }
                    }
                    catch(Exception e)
                    {
                        // Any parse error, including a missing key, ends in the failure callback.
                        listener.onUsageStatUploadFailed();
                        e.printStackTrace();
                        System.out.println("PARSE EXCEPTION=> "+e);

                    }
                }
            }).execute();
        }


    }
