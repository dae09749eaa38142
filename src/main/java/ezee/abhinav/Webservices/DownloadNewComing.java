/*
 * Fetches NewComing records for one state, district and taluka through the app's shared Volley
 * queue and hands the parsed list to the caller's listener; nothing is stored locally and no
 * dialog is shown. getNewComingData builds the encoded URL and queues the request. The response
 * listener parses the JSON array, and any status code, parse error, empty result or network error
 * ends in the single failure callback.
 */
package ezee.abhinav.Webservices;

import android.app.Activity;
import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import ezee.abhinav.AllBeans.NewComing;
import ezee.abhinav.General.WebUrls;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import ezee.abhinav.General.AppController;

public class DownloadNewComing {
    Activity activity;
    OnNewComingDownload listener;

    public DownloadNewComing(Activity activity, OnNewComingDownload listener){
        this.activity=activity;
        this.listener=listener;
    }

    public void getNewComingData(String state, String dist, String taluka){
        final ArrayList<NewComing> al_newComing=new ArrayList<>();
        al_newComing.clear();
        // The parameters are encoded and appended, so WebUrls.URL_DOWNLOAD_NEW_COMING must end where
        // "State=" can follow directly.
        String url=WebUrls.URL_DOWNLOAD_NEW_COMING+"State="+Uri.encode(state)+"&District="+Uri.encode(dist)+"&Taluka="+Uri.encode(taluka);
        System.out.println("Downloading new Coming => "+url);
        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        StringRequest request=new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jo=new JSONObject(response);
                    JSONArray ja=jo.getJSONArray("DownloadNewComingDetailsResult");
                    boolean failed=false;
                    // The first element with Error "105" or NoData "107" stops the loop and sets
                    // failed, so items parsed before it are dropped as well.
                    for(int i=0;i<ja.length();i++){
                        JSONObject jo_res=ja.getJSONObject(i);
                        String error=jo_res.getString("Error");
                        String noData=jo_res.getString("NoData");
                        // Both codes lead to the same failure callback, so the caller cannot tell
                        // no data from an error.
                        if(error.equals("105") || noData.equals("107")){
                            failed=true;
                            break;
                        } else {
                            NewComing newComing=new NewComing();
                            newComing.setContent(jo_res.getString("Content"));
                            newComing.setCreatedBy(jo_res.getString("CreatedBy"));
                            newComing.setCreatedDate(jo_res.getString("CreatedDate"));
                            newComing.setDistrict(jo_res.getString("District"));
                            newComing.setEmail_Id(jo_res.getString("Email_Id"));
                            newComing.setHeading(jo_res.getString("Heading"));
                            newComing.setMobileNo(jo_res.getString("MobileNo"));
                            newComing.setState(jo_res.getString("State"));
                            newComing.setTaluka(jo_res.getString("Taluka"));
                            newComing.setURL(jo_res.getString("URL"));
                            // The server's "Id" is kept as server_id.
                            newComing.setServer_id(jo_res.getString("Id"));
                            al_newComing.add(newComing);
                        }
                    }
                    // An empty array also ends in the failure callback, so
                    // onNewComingDataDownloded only ever receives a non-empty list.
                    if(al_newComing.size()>0 && !failed) {
                        listener.onNewComingDataDownloded(al_newComing);
                    } else {
                        listener.onNewComingDataDownlodFailed();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    listener.onNewComingDataDownlodFailed();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                System.out.println("ERROR=>"+error);
                listener.onNewComingDataDownlodFailed();
            }
        });
        requestQueue.add(request);
    }

    /**
     * The list passed to onNewComingDataDownloded is created anew for each request, so the caller
     * can keep it without later calls changing it.
     */
    public interface OnNewComingDownload{
        void onNewComingDataDownloded(ArrayList<NewComing> al_newComingList);
        void onNewComingDataDownlodFailed();
    }
}
