/*
 * Checks through a Volley GET whether a role, login number and institute-head number map to a
 * valid school, and reports the result to an OnUserCheck listener. Constructing the object shows a
 * progress dialog. check() queues the request and returns at once. Both the response and error
 * paths dismiss the dialog and then call the listener.
 */
package ezee.abhinav.Webservices;

import android.app.Activity;
import android.app.ProgressDialog;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONArray;
import org.json.JSONObject;
import ezee.abhinav.General.AppController;

public class CheckUserIsValidOrNot {
    private Activity activity;
    private OnUserCheck listener;
    ProgressDialog progressDialog;
    /**
     * The dialog is shown here, before check() is called, so construct this object on the UI
     * thread and call check() soon after.
     */
    public CheckUserIsValidOrNot(Activity activity,OnUserCheck onUserCheck){
        this.activity = activity;
        this.listener = onUserCheck;
        progressDialog = new ProgressDialog(activity);
        progressDialog.setTitle("Please wait");
        progressDialog.setMessage("checking Status");
        progressDialog.show();
    }

    public void check(String RoleId,String LoginNo,String IHMobNo){
        // The three parameters are put into the query string exactly as given.
        String url = "http://json.testservice.example/EZEEService.svc/DownloadRoleWiseSchoolName?RoleId="+RoleId+"&LoginNo="+LoginNo+"&IHMobNo="+IHMobNo;
        System.out.println("Downloading DownloadRoleWiseSchoolName => "+url);
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try{
                    // Volley delivers responses on the main thread, so the dialog can be dismissed
                    // here.
                    progressDialog.dismiss();
                    JSONObject jsonObject = new JSONObject(response);
                    boolean isBreak = false;
                    JSONArray jsonArray = jsonObject.getJSONArray("DownloadRoleWiseSchoolNameResult");
                    // A record with Error "105" or NoData "107" marks the user invalid and stops
                    // the scan; an empty array leaves isBreak false, so the user counts as valid.
                    for (int i=0;i<jsonArray.length();++i){
                        JSONObject object = jsonArray.getJSONObject(i);

                        String token = object.getString("Error");
                        String noData = object.getString("NoData");
                        // status is read only to require the key; a missing Error, NoData, status
                        // or CompanyName field throws and ends in onUserIsNotValid.
                        object.getString("status");
                        String companyName= object.getString("CompanyName");

                        if (token.equals("105") || noData.equals("107")){
                            isBreak = true;
                            break;
                        }


                        Log.d("acc_token",companyName);
                    }
                    if (!isBreak){
                        listener.onUserIsValid();
                    }else {
                        listener.onUserIsNotValid();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    listener.onUserIsNotValid();

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and HTTP errors also count as not valid, after the dialog is dismissed.
                System.out.println("ERROR=>"+error);
                progressDialog.dismiss();
                listener.onUserIsNotValid();
            }
        });

        // The request goes on the app-wide queue from AppController, and the listener is called
        // later from the response or error path.
        AppController.getInstance().getRequestQueue().add(request);

    }

    public interface OnUserCheck{
        void onUserIsValid();
        void onUserIsNotValid();
    }
}
