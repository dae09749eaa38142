package ezee.abhinav.Webservices;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import ezee.abhinav.General.weltaVioMethod;

import org.json.JSONArray;
import org.json.JSONObject;
import ezee.abhinav.General.AppController;

/**
 * Asks the server for the app's latest version and, when it differs from the installed one,
 * offers to open the app's store page.
 */
public class AppUpdateService {

    Activity context;
    Activity activity;

    public AppUpdateService(Activity context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    public void checkUpdate() {
        String url = "http://api.example/AppService.svc/DownloadAppUpdate?App_Keyword=WELTAVIO";
        System.out.println("Checking app update => " + url);
        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONArray array = new JSONObject(response).getJSONArray("DownloadAppUpdateResult");
                    JSONObject last = array.getJSONObject(array.length() - 1);
                    if (last.getString("Error").equals("null") && last.getString("NoData").equals("null")) {
                        String latest = last.getString("App_versionName");
                        if (!latest.equals(weltaVioMethod.getAppVersionName(context)) && !activity.isFinishing()) {
                            showUpdateDialog(latest);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                System.out.println("ERROR=>" + error);
            }
        });
        requestQueue.add(request);
    }

    private void showUpdateDialog(String latest) {
        new AlertDialog.Builder(activity)
                .setTitle("Update available")
                .setMessage("Version " + latest + " is available.")
                .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        try {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=ezee.abhinav.weltavio")));
                        } catch (ActivityNotFoundException anfe) {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=ezee.abhinav.weltavio")));
                        }
                    }
                })
                .setNegativeButton("Later", null)
                .show();
    }
}
