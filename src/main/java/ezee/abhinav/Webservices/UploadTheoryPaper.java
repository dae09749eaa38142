/*
 * Posts a JSON array of theory-paper records to the theory upload URL through CommonAsync. When
 * the server answers, each positive ServerId in the "UploadAnswerPath3Result" reply is written
 * back against its LocalId in the local database. Every row is read before the listener hears
 * success or failure. A null reply, a parse error or any "105" row leads to the failure callback.
 */
package ezee.abhinav.Webservices;

import android.app.Activity;

import com.google.gson.JsonArray;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.General.WebUrls;

import org.json.JSONArray;
import org.json.JSONObject;

public class UploadTheoryPaper {

 /**
  * Created in the constructor and used inside the response callback to store the server ids.
  */
 private   DBAdapter db;
    private Activity context;

    private UploadTheoryPaper.OnTheoryPapersUpload listener;

    /**
     * Callbacks through which processFinish reports the outcome of the upload.
     */
    public interface OnTheoryPapersUpload {
        void onTheoryPapersUploaded();
        void onTheoryPapersFailed();
    }

    public UploadTheoryPaper(Activity context, UploadTheoryPaper.OnTheoryPapersUpload onTheoryPapersUpload) {
        this.context=context;
        this.listener=onTheoryPapersUpload;
        db=new DBAdapter(context);

    }

    /**
     * The listener is called once per upload, after the loop.
     */
    public void uploadTheoryPapers(JsonArray jsonArray) {

            String url= WebUrls.URL_UPLOAD_THEORY_DETAILS;

            System.out.println("Uploading Theory Details=> "+url);

            // execute starts the request. processFinish then receives the raw response text; a
            // null value is handled as a failure below.
            new CommonAsync(url,jsonArray, new CommonAsync.AsyncResponse() {
                @Override
                public void processFinish(String output) {
                    try {
                        if (output != null) {


                            JSONObject jsonObject = new JSONObject(output);
                            JSONArray arrays = jsonObject.getJSONArray("UploadAnswerPath3Result");
                            // Holds only the result of the most recent database update, so the
                            // last row with a positive ServerId decides it. For example, ServerIds
                            // 4 then 9, where the update for 9 changes no rows, leave update at 0
                            // and report failure.
                            long update=0;
                            boolean failed=false;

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
                                        // A non-numeric ServerId throws NumberFormatException,
                                        // which the catch block turns into a failure. A ServerId
                                        // of 0 or less skips the database write.
                                        if (Integer.parseInt(serverId) > 0) {

                                            update = db.updateAnswersBy(localId,serverId);
                                        }

                                    }

                                }
                            }

                            // A "105" row, or an empty result array (update stays 0), is reported
                            // as a failure.
                            if(update>0 && !failed)
                            {
                                listener.onTheoryPapersUploaded();
                            }else {
                                listener.onTheoryPapersFailed();
                            }


                        }
                        else
                        {
                            listener.onTheoryPapersFailed();
                        }
                    }
                    catch(Exception e)
                    {
                        // Missing keys, malformed JSON and bad numbers all end here in the single
                        // failure callback. Rows handled before the exception keep their database
                        // updates.
                        listener.onTheoryPapersFailed();
                        e.printStackTrace();
                        System.out.println("PARSE EXCEPTION=> "+e);

                    }
                }
            }).execute();
        }


    }
