/*
 * Posts a JSON string built by the caller to one of two test upload endpoints, then stores each
 * returned server id with its local id. The flag s chooses both the URL and the result key to
 * parse. doInBackground returns the response text, or "error" on an exception, and always
 * disconnects. onPostExecute dismisses the blank dialog on each path. It then sends message 1 to
 * the Handler after rows are stored, or message 2 for a server error, an unexpected reply or an
 * exception.
 */
package ezee.abhinav.Webservices;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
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

public class UploadTest extends AsyncTask<String, Void, String> {
	SoapObject response = null;
	String res;
	Context mContext;
	Activity activity;
	Handler handler;
	int what;
	String string,s;
	AlertDialog dialog;
	public UploadTest(Context mContext, Activity activity, Handler handler,String string,String s) {
		this.mContext = mContext;
		this.activity = activity;
		this.handler = handler;
		this.string=string;
		this.s=s;
		this.dialog=new AlertDialog.Builder(mContext).create();
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		dialog.show();
	}
	
	@Override
	protected String doInBackground(String... params) {

		StringBuilder sb = new StringBuilder();
		HttpURLConnection conn = null;
		try {
			URL url;
			// "1" selects the theory paper attachment upload
			if(s.equals("1")){
				url = new URL("http://json.testportal.example/theoryQuestionservice.svc/UploadTheoryPaperAttachement/TheoryPaperAttachement");
			}else{
				url = new URL("http://json.testportal.example/EZEEService.svc/UploadTestParaNew/TestPara");
			}
			
			Log.d("URL ==> ",url.toString());
			conn = (HttpURLConnection) url.openConnection();
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.connect();

			Writer writer = new BufferedWriter(new OutputStreamWriter(conn.getOutputStream()));
			writer.write(string);
			writer.close();
			// The body is logged after it has already been written.
			Log.d("JSON DATA ==> ",string);
		
			int statusCode = conn.getResponseCode();
			System.out.println("Response code: " + statusCode);
			// the connection succeeded
			if (statusCode == HttpURLConnection.HTTP_OK) {
				// read the response
				String line;
				BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
				while ((line = reader.readLine()) != null) {
					sb.append(line);
				}
				reader.close();
				// A status other than 200 leaves res null, so the contains call in onPostExecute
				// throws and the catch sends message 2.
				res = sb.toString();
			}
		} catch (Exception e) {
			e.printStackTrace();
			res="error";
		} finally {
			// The null check covers failures before a connection exists, such as s being null or
			// openConnection throwing; otherwise the connection is always released here.
			if (conn != null) {
				conn.disconnect();
			}
		}
		return res;

	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		try {
			Log.i("DATA !!!", " "+result);
			DBAdapter adapter=new DBAdapter(mContext);
			adapter.open();

			JSONArray jsonArray;
			
			// Either key is accepted in the raw text, but the array is chosen by s, so a reply
			// carrying only the other key makes getJSONArray throw and ends in message 2.
			if (result.contains("UploadTestParaNewResult") || result.contains("UploadTheoryPaperAttachementResult")) {

				JSONObject jsonobj = new JSONObject(result);
				if (s.equals("1")) {
					jsonArray = jsonobj.getJSONArray("UploadTheoryPaperAttachementResult");
				} else {
					jsonArray = jsonobj.getJSONArray("UploadTestParaNewResult");
				}

				// Only the first element's Error is compared with "105"; a missing Error key
				// throws and leads to message 2.
				if (!jsonArray.getJSONObject(0).getString("Error").equals("105")) {

					for (int j = 0; j < jsonArray.length(); j++) {
						String server_id = jsonArray.getJSONObject(j).getString("ServerId");
						String local_id = jsonArray.getJSONObject(j).getString("LocalId");
						// Each pair is inserted with the server id first and the local id second.
						adapter.insertUploadedTest(server_id, local_id);

					}
					dialog.dismiss();
					handler.obtainMessage(1).sendToTarget();
				} else {

					dialog.dismiss();
					handler.obtainMessage(2).sendToTarget();
				}
			} else {
				dialog.dismiss();
				handler.obtainMessage(2).sendToTarget();
			}

		} catch (Exception e) {
			e.printStackTrace();
			dialog.dismiss();
			handler.obtainMessage(2).sendToTarget();
		}

	}

}
