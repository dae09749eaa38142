/*
 * Reports the device's last-used day to the server. It reads the stored registration and builds a
 * one-element JSON array with literal app identifiers, the user's mobile number, the device id and
 * today's date. CommonAsync sends that array to WebUrls.URL_UPLOAD_LAST_USED_DETAILS. The ServerId
 * in the reply decides which LastUsedDetailsUploadComplete method is called.
 */
package ezee.abhinav.Webservices;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.General.WebUrls;
import ezee.app.model.RegisterUser;

import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

public class UploadLastUsedDetails {
    private Context context;
    private DBAdapter db;
    LastUsedDetailsUploadComplete listener;

    public UploadLastUsedDetails(Context context, LastUsedDetailsUploadComplete listener){
        this.context = context;
        this.listener = listener;
        // The adapter is created once here and later used by uploadLastUsedDetailsFor.
        db = new DBAdapter(context);
    }

    public void uploadLastUsedDetailsFor(){
        JsonArray jsonArray = new JsonArray();
        JsonObject jsonObject = new JsonObject();

        // The registration is read synchronously on the calling thread, before any request starts.
        RegisterUser registerBeanR = db.getRegistration();

        String REGISTRED_MO_NO = registerBeanR.getUserMobileNo();
        String myIMEI = registerBeanR.getDeviceId();
        // A null device id becomes an empty string, so the IMEI property is a string value rather
        // than a JSON null.
        if(myIMEI == null || myIMEI.equals("")) {
            myIMEI = "";
        }
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        // Calendar.MONTH is zero-based, hence the +1. The parts are not zero-padded, so month
        // index 2 and day 5 produce year-3-5.
        month = month+1;
        int day = calendar.get(Calendar.DATE);
        String lastUsedDate = year+"-"+month+"-"+day;

        // The app keyword and version fields are literals written into the request, not values
        // read at runtime.
        jsonObject.addProperty("Id", "1");
        jsonObject.addProperty("App_Keyword", "WELTAVIO");
        jsonObject.addProperty("App_versionName", "4.20");
        jsonObject.addProperty("App_Version_Code", 320);
        jsonObject.addProperty("RegistredMobNo", REGISTRED_MO_NO);
        jsonObject.addProperty("IMEI", myIMEI);
        jsonObject.addProperty("Last_Used_Date", lastUsedDate);
        jsonObject.addProperty("CreatedBy", REGISTRED_MO_NO);

        jsonArray.add(jsonObject);
        String URL = WebUrls.URL_UPLOAD_LAST_USED_DETAILS;
        System.out.println("Uploading last used details => "+URL);
        CommonAsync commonAsync = new CommonAsync(URL, jsonArray, new CommonAsync.AsyncResponse() {
            @Override
            public void processFinish(String output) {
                try {
                    if(output != null){
                        JSONObject jsonObject = new JSONObject(output);
                        JSONArray jsonArray = jsonObject.getJSONArray("UploadLastUsedDetailsResult");
                        int serverId = 0;
                        if(jsonArray.length() > 0){
                            for(int i=0; i<jsonArray.length(); i++){
                                JSONObject localServerObject = jsonArray.getJSONObject(i);
                                String localId = localServerObject.getString("LocalId");
                                // Each entry overwrites serverId, so only the last entry's
                                // ServerId decides. A non-numeric value throws
                                // NumberFormatException, and the catch below reports that as
                                // failure.
                                serverId = Integer.parseInt(localServerObject.getString("ServerId"));
                            }
                            // A ServerId of 0 or below counts as failure. For example, "0" fails
                            // while "17" succeeds.
                            if(serverId > 0)
                                listener.onLastUsedDetailsUploaded();
                            else
                                listener.onLastUsedDetailsUploadFailed();
                        } else {
                            listener.onLastUsedDetailsUploadFailed();
                        }
                    } else{
                        listener.onLastUsedDetailsUploadFailed();
                    }
                }catch(Exception e){
                    e.printStackTrace();
                    System.out.println("PARSE EXCEPTION=> "+e);
                    listener.onLastUsedDetailsUploadFailed();
                }
            }
        });
        commonAsync.execute();
    }

    public interface LastUsedDetailsUploadComplete{
        void onLastUsedDetailsUploaded();
        void onLastUsedDetailsUploadFailed();
    }
}
