/*
 * Sends the request body given to the constructor as an HTTP POST to a fixed endpoint, off the UI
 * thread. The reply then arrives in onPostExecute on the UI thread. doInBackground returns the
 * joined response body on status 200, "error" after any exception, and otherwise the unchanged res
 * field. onPostExecute acts only on replies containing UploadAddCourseResult: it passes each
 * LocalId/ServerId pair to DBAdapter and logs success when the last Error is "null".
 */
package ezee.abhinav.weltavio;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.ts.testset.database.DBAdapter;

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

class UpdateAppService extends AsyncTask<String, Void, String> {

    SoapObject response = null;
    /**
     * Result handed from doInBackground to onPostExecute. It is null until a 200 reply or an
     * exception sets it.
     */
    String res;
    int what;
    Context mContext;
    String requestBody;
    Activity activity;
    /**
     * Everything the request needs comes from here, so the String params given to execute are
     * ignored.
     */
    public UpdateAppService(Context context, Activity activity,String request) {
        mContext = context;
        this.activity=activity;
        this.requestBody = request;
    }


    @Override
    protected String doInBackground(String... params) {
        StringBuilder response = new StringBuilder();
        {
            HttpURLConnection httpconn = null;
            try {
                URL url = new URL("http://api.example/AppService.svc/UploadAppUpdate/AppVersion");
                httpconn = (HttpURLConnection) url.openConnection();
                httpconn.setRequestMethod("POST");
                httpconn.setDoOutput(true);
                httpconn.connect();
                Writer writer = new BufferedWriter(new OutputStreamWriter(httpconn.getOutputStream()));
                writer.write(requestBody);
                writer.close();
                int status = httpconn.getResponseCode();
                System.out.println("Response code: " + status);
                // Any other status leaves res as it was, so on a first run a null result reaches
                // onPostExecute.
                if (status == 200) {
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpconn.getInputStream()));
                    String line = null;
                    // Lines are joined without separators. A multi-line JSON body still parses.
                    while ((line = bufferedReader.readLine()) != null) {
                        response.append(line);
                    }
                    bufferedReader.close();
                    res = response.toString();
                }
            }
            catch (Exception e) {
                e.printStackTrace();
                res="error";
            }
            finally {
                if (httpconn != null) {
                    httpconn.disconnect();
                }
            }
            return res;
        }
    }
    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        DBAdapter DBAdapter = null;
        try
        {   String error="";String LocalId="";String ServerId="";
            DBAdapter = new DBAdapter(mContext);
            DBAdapter.open();
            Log.i("DATA REACH SUCCESS.......!!!"," "+result);
            // A null result throws here and is caught below. "error" lacks the key and is skipped,
            // so in both cases nothing is updated.
            if(result.contains("UploadAddCourseResult")){
                JSONObject obj=new JSONObject(result);
                String CourseResult=obj.getString("UploadAddCourseResult");
                // The value is itself JSON text, so it is parsed a second time into an array.
                JSONArray array = new JSONArray(CourseResult);
                for(int i=0;i<array.length();i++){
                    JSONObject jsonObject=array.getJSONObject(i);
                    error=jsonObject.getString("Error");
                    LocalId=jsonObject.getString("LocalId");
                    ServerId=jsonObject.getString("ServerId");
                    // Every element is written, whatever its own Error says.
                    DBAdapter.updateTestUserTypeServerStatus(LocalId,ServerId);
                }
                // Only the last element's Error is tested. With org.json, a JSON null read through
                // getString yields the text "null".
                if(error.equals("null")){
                    Log.d("Course Upload Status","Success");
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            // Closed in finally so the database is released even when parsing throws.
            if (DBAdapter != null) {
                DBAdapter.close();
            }
        }
    }
}
