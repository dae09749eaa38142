/*
 * Posts a JSON string built by the caller to a question upload endpoint and, on a good reply,
 * stores the server id returned for each local row. doInBackground returns the raw response text,
 * or "error" when an exception occurs. onPostExecute then parses that text on the UI thread. It
 * sends message 1 to the caller's Handler only after the rows are updated; every other outcome
 * sends nothing.
 */
package ezee.abhinav.Webservices;

import android.app.Activity;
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

public class UploadQuestion extends AsyncTask<String, Void, String> {
	SoapObject response = null;
	String res;
	Context mContext;
	Activity activity;
	Handler handler;
	int what;
	String string;
	public UploadQuestion(Context mContext, Activity activity, Handler handler,String string) {
		this.mContext = mContext;
		this.activity = activity;
		this.handler = handler;
		this.string=string;
	}

	@Override
	protected String doInBackground(String... params) {

		StringBuilder sb = new StringBuilder();
		try {
			URL url = new URL("http://json.testportal.example/theoryQuestionservice.svc/UploadVideodata/VideoData");
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.connect();

			Writer writer = new BufferedWriter(new OutputStreamWriter(conn.getOutputStream()));
			// The constructor's string is sent as-is as the body; getResponseCode below completes
			// the exchange and reads the status.
			writer.write(string);
			writer.close();
		
			int statusCode = conn.getResponseCode();
			System.out.println("Response code: " + statusCode);
			// the connection succeeded
			if (statusCode == HttpURLConnection.HTTP_OK) {
				// read the response
				String line;
				BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
				// Lines are joined with no separators, which keeps a single JSON document intact.
				while ((line = reader.readLine()) != null) {
					sb.append(line);
				}
				reader.close();
				// For any status other than 200, res keeps its earlier value, null on a fresh
				// task, so the contains call in onPostExecute throws and the catch ends it with no
				// message sent.
				res = sb.toString();
			}
			conn.disconnect();
		} catch (Exception e) {
			e.printStackTrace();
			res="error";
		}
		return res;

	}

	@Override
	protected void onPostExecute(String res) {
		super.onPostExecute(res);
		try {
			Log.i("DATA REACH SUCCESS.......!!!", " "+res);
			DBAdapter adapter=new DBAdapter(mContext);
			adapter.open();

			if(res.contains("UploadVideodataResult")){
				JSONObject jsonobj=new JSONObject(res);
				JSONArray jsonArray=jsonobj.getJSONArray("UploadVideodataResult");

				// Only the first element's Error is compared with "105"; if that key is absent,
				// getString throws and nothing is updated.
				if(!jsonArray.getJSONObject(0).getString("Error").equals("105")){

					for(int j=0;j<jsonArray.length();j++){
						String localId=jsonArray.getJSONObject(j).getString("LocalId");
						String server_id=jsonArray.getJSONObject(j).getString("ServerId");
						// updateAskQuestionDetails takes the server id first and the local id
						// second, the reverse of the order they are read in.
						adapter.updateAskQuestionDetails(server_id,localId);
					}
					handler.obtainMessage(1).sendToTarget();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
