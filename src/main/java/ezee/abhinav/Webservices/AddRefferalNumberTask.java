/*
 * Posts a caller-built referral payload to a JSON service and turns the reply into numbered
 * Handler messages. The progress dialog appears as soon as the task is constructed. doInBackground
 * returns the body on HTTP 200, null on any other status and "error" on an exception.
 * onPostExecute decodes the nested result array and sends one message code. When a referrer is
 * accepted, it also saves FullName and RefMobile to the given SharedPreferences.
 */
package ezee.abhinav.Webservices;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

public class AddRefferalNumberTask extends AsyncTask<String,Void,String> {


    Context mContext;
    Activity activity;
    Handler handler;
    String requestData;
    ProgressDialog progressDialog;
    SoapObject response = null;

    String res;
    int what;
    SharedPreferences sharedPreferences;

    /**
     * The dialog is shown at construction rather than in onPreExecute, so construct the task on
     * the UI thread; onPostExecute dismisses it.
     */
    public AddRefferalNumberTask(Context context, Activity activity, Handler handler, String data, SharedPreferences sharedPreferences){
        this.mContext = context;
        this.activity = activity;
        this.handler = handler;
        this.requestData = data;
        this.sharedPreferences = sharedPreferences;

        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    protected String doInBackground(String... strings) {

        StringBuilder sb = new StringBuilder();
        try {
            URL url = new URL("http://json.testservice.example//EZEEService.svc/UploadReferncesMobile/ReferenceMobile");
            Log.d("URL == > ",url.toString());

            HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();

            // requestData is written as the raw POST body with no Content-Type header, so its
            // format is whatever the caller built.
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setDoOutput(true);
            httpURLConnection.connect();

            Writer writer = new BufferedWriter(new OutputStreamWriter(httpURLConnection.getOutputStream()));
            writer.write(requestData);
            Log.d("Req String == > ",requestData);

            writer.close();

            int response = httpURLConnection.getResponseCode();
            System.out.println("Response code: "+response);

            // On any status other than 200, res keeps its old value, null for a fresh task, and
            // onPostExecute reports that as message 5.
            if (response == HttpURLConnection.HTTP_OK){
                String line;
                BufferedReader br = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));

                while ((line=br.readLine()) != null){
                    sb.append(line);
                }
                br.close();

                res = sb.toString();
            }
            httpURLConnection.disconnect();
        }catch (Exception e){
            // The "error" marker from a connection or I/O failure is also mapped to message 5 in
            // onPostExecute.
            e.printStackTrace();
            res = "error";
        }

        return res;
    }

    @Override
    protected void onPostExecute(String res) {
        super.onPostExecute(res);
        try{
            Log.i("DATA REACH SUCCESS.......!!!", " "+ res);
            progressDialog.dismiss();
            if (res != null && !res.equals("error")) {
                if (res.contains("UploadReferncesMobileResult")) {
                    JSONObject jsonObject = new JSONObject(res);


                    // The result field holds a JSON array encoded as a string, so it is parsed a
                    // second time.
                    String response = jsonObject.getString("UploadReferncesMobileResult");
                    JSONArray jsonArray = new JSONArray(response);
                    String error = "";
                    String refMobile = "";
                    String active = "";
                    String fullName = "";
                    // Each pass overwrites the four values, so only the last array element decides
                    // the outcome; an empty array leaves error as "", which matches no branch and
                    // sends nothing.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        jsonObject   = jsonArray.getJSONObject(i);
                        error    = jsonObject.getString("Error");
                        refMobile = jsonObject.getString("RefMobile");
                        fullName = jsonObject.getString("FullName");
                        active = jsonObject.getString("Active");

                    }

                    // org.json's getString returns the text "null" for a JSON null, so "null" here
                    // means the service reported no error.
                    if (error.equals("null")) {
                        // Sends 4 when no referring mobile came back, 10 for Active "1" and 6 for
                        // Active "2"; the last two also save the name and mobile, and any other
                        // Active value sends nothing.
                        if (refMobile.equals("null")) {
                            handler.obtainMessage(4).sendToTarget();
                        } else if (active.equals("1")) {
                            handler.obtainMessage(10).sendToTarget();

                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("FullName", fullName);
                            editor.putString("RefMobile", refMobile);
                            editor.apply();
                        }
                        else if (active.equals("2")) {
                            handler.obtainMessage(6).sendToTarget();
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("FullName", fullName);
                            editor.putString("RefMobile", refMobile);
                            editor.apply();
                        }

                    } else if (error.equals("109")) {
                        // Error codes 109, 107 and 105 map to messages 8, 9 and 5; any other code
                        // sends no message.
                        handler.obtainMessage(8).sendToTarget();
                    }else if (error.equals("107")){
                        handler.obtainMessage(9).sendToTarget();
                    }else if (error.equals("105")){
                        handler.obtainMessage(5).sendToTarget();
                    }
                }
            }else {
                handler.obtainMessage(5).sendToTarget();
            }
        }catch (Exception e){
           // A JSON failure is only logged, so the handler gets no message in that case.
           e.printStackTrace();
        }


    }
}
