/*
 * Asks the Firebase Dynamic Links REST endpoint for a short link that points to a fixed page plus
 * the id passed to execute. The progress dialog appears at construction. doInBackground builds and
 * POSTs the JSON request and returns the body, "" on a non-200 status or "error" on an exception.
 * onPostExecute extracts shortLink and hands it, or a failure, to the onLinkkCreate listener.
 */
package ezee.abhinav.Webservices;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import ezee.abhinav.Services.ZoomPostService;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class CreateDynamicLink extends AsyncTask<String , String ,String > {

    private static final String TAG = ZoomPostService.class.getName();
            private String JsonResponse = null;
    Activity activity;
    private ProgressDialog progressDialog;
    onLinkkCreate onLinkkCreate;

    /**
     * The dialog is shown at construction, so create the task on the UI thread.
     */
    public CreateDynamicLink(Activity activity,onLinkkCreate onLinkkCreate){
        this.activity = activity;
        this.onLinkkCreate = onLinkkCreate;
        progressDialog = new ProgressDialog(activity);
        progressDialog.setTitle("Please wait");
        progressDialog.setMessage("Creating sharing Link");
        progressDialog.show();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }

    @Override
    protected String doInBackground(String... strings) {

        StringBuilder sb = new StringBuilder();
       String res2;



        try {
            URL url = new URL("https://firebasedynamiclinks.googleapis.com/v1/shortLinks"+"?key=YOUR_API_KEY");
            Log.d("url",url.toString());

            HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
            httpURLConnection.setRequestMethod("POST");
            // The JSON content type is set before connect(), because request headers can't be
            // changed once the connection is open.
            httpURLConnection.setRequestProperty("Content-Type","application/json");
            httpURLConnection.setDoOutput(true);
            httpURLConnection.connect();

            // Builds {dynamicLinkInfo:{domainUriPrefix, link, androidInfo:{androidPackageName}}};
            // the link is a fixed prefix plus strings[0], so execute needs at least one argument
            // or the catch returns "error".
            JSONObject req = new JSONObject();
            JSONObject dynamicLinkInfo = new JSONObject();

            dynamicLinkInfo.put("domainUriPrefix","https://shortlinks.example");
            dynamicLinkInfo.put("link","https://events.example/"+strings[0]);

            JSONObject androidInfo = new JSONObject();
            androidInfo.put("androidPackageName","ezee.abhinav.weltavio");

            dynamicLinkInfo.put("androidInfo",androidInfo);
            req.put("dynamicLinkInfo",dynamicLinkInfo);
            Log.d("req", req.toString());

            Writer writer = new BufferedWriter(new OutputStreamWriter(httpURLConnection.getOutputStream()));
            writer.write(req.toString());

            writer.close();

            int response = httpURLConnection.getResponseCode();
            System.out.println("Response code: "+response);

            // Only status 200 returns the body; any other status returns "", which onPostExecute
            // can't parse, so it reports onLinkCreatingFailed.
            if (response == HttpURLConnection.HTTP_OK){
                String line;
                BufferedReader br = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));

                while ((line=br.readLine()) != null){
                    sb.append(line);
                }

                res2 = sb.toString();
                br.close();
                httpURLConnection.disconnect();
            }else {
                res2 = "";
            }
        }catch (Exception e){
            e.printStackTrace();
            res2 = "error";
        }
        return res2;
    }

    @Override
    protected void onPostExecute(String s) {
        progressDialog.dismiss();
        try{
            Log.i("DATA REACH SUCCESS.......!!!", " "+ s);
            // A successful reply is a JSON object whose shortLink field goes to the listener; "",
            // "error" or a missing field throws and leads to onLinkCreatingFailed.
            JSONObject jsonObject = new JSONObject(s);
            String shortlink = jsonObject.getString("shortLink");


            onLinkkCreate.onLinkCreatedSuccesFully(shortlink);
        }catch (Exception j){
            j.printStackTrace();
            onLinkkCreate.onLinkCreatingFailed();
        }
    }
    /**
     * onPostExecute calls these on the main thread, the first with the short link text.
     */
    public interface onLinkkCreate{
        void onLinkCreatedSuccesFully(String link);
        void onLinkCreatingFailed();
    }
}
