/*
 * Uploads a caller-built custom-test payload to a JSON service and reports the result to a Handler
 * as message 2 or 0. The progress dialog is shown at construction and dismissed in onPostExecute.
 * doInBackground returns the body on HTTP 200, null on other statuses and "error" on an exception.
 * onPostExecute decodes the nested result array and checks only the Error field of its last
 * element.
 */
package ezee.abhinav.Webservices;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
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

public class AssignTestIdToQuestion extends AsyncTask<String,Void,String> {


    Context mContext;
    Activity activity;
    Handler handler;
    String requestData;
    ProgressDialog progressDialog;
    SoapObject response = null;

    String res;
    int what;



    /**
     * The dialog is shown immediately, so create this task on the UI thread.
     */
    public AssignTestIdToQuestion(Context context, Activity activity, Handler handler, String data){
        this.mContext = context;
        this.activity = activity;
        this.handler = handler;
        this.requestData = data;



        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();




    }

    @Override
    protected String doInBackground(String... strings) {

        StringBuilder sb = new StringBuilder();
        try {
            URL url = new URL("http://json.testservice.example/Ezeetestgruop.svc/UploadSaveCustomTestdataList/GroupSaveCustomTestListdata");

            HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();

            // requestData is sent as-is as the POST body, with no Content-Type header.
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setDoOutput(true);
            httpURLConnection.connect();

            Writer writer = new BufferedWriter(new OutputStreamWriter(httpURLConnection.getOutputStream()));
            writer.write(requestData);
            writer.close();

            int response = httpURLConnection.getResponseCode();
            System.out.println("Response code: "+response);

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
            e.printStackTrace();
            res = "error";
        }
        // Returns the body for status 200, null for other statuses and "error" after an exception.
        return res;
    }

    @Override
    protected void onPostExecute(String res) {
        super.onPostExecute(res);
        try{
            Log.i("DATA REACH SUCCESS.......!!!", " "+ res);
            progressDialog.dismiss();
            JSONObject jsonObject = new JSONObject(res);

            // The result value is a JSON array encoded as a string, hence the second parse.
            String response = jsonObject.getString("UploadSaveCustomTestdataListResult");
            JSONArray jsonArray = new JSONArray(response);
            String error = "";

            // Only the last element's Error survives the loop; LocalId and ServerId are read and
            // discarded, but a missing key throws JSONException and leads to message 0.
            for(int i=0;i<jsonArray.length();i++) {
                jsonObject = jsonArray.getJSONObject(i);

                error = jsonObject.getString("Error");
                jsonObject.getString("LocalId");
                jsonObject.getString("ServerId");
                Log.e("res"," ");

            }

            // A JSON-null Error (read as the text "null") sends message 2; any other value,
            // including "" from an empty array, sends 0.
            if (error.equals("null")){
                //DATA REACH FAILD
                Log.i("DATA REACH FAILD ", " "+ error);
                handler.obtainMessage(2).sendToTarget();
            }else {
                handler.obtainMessage(0).sendToTarget();
            }

        }catch (Exception j){
            // A null or "error" result from doInBackground fails to parse and lands here too, so
            // every such case sends message 0.
            j.printStackTrace();
            handler.obtainMessage(0).sendToTarget();
        }


    }
}
