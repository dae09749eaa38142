/*
 * Posts a caller-supplied request string to a video-viewers endpoint over HttpURLConnection on a
 * background thread. It then parses the reply on the UI thread only to write a log line; no
 * listener or message reports the outcome.
 */
package ezee.abhinav.Webservices;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

public class UploadLiveStreammingCallBack extends AsyncTask<String, Void, String>{

	Context mContext;
	Activity activity;
	String string;
	String res;
	SoapObject response = null;
	int what;
	Handler handler;

	public UploadLiveStreammingCallBack(Context c, Activity activity, Handler handler, String str) {
		mContext = c;
		this.activity = activity;
		this.handler = handler;
		this.string = str;
	}

	@Override
	protected String doInBackground(String... params) {

		StringBuilder sb = new StringBuilder();

		try {
			URL url = new URL("http://json.service-host.example/theoryQuestionservice.svc//UploadVideoViewersNew2/UploadVideoviewersData");

			HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
			urlConnection.setRequestMethod("POST");
			urlConnection.setDoOutput(true);
			urlConnection.connect();

			BufferedWriter br = new BufferedWriter(new OutputStreamWriter(urlConnection.getOutputStream()));
			br.write(string);
			br.close();
			int responseCode = urlConnection.getResponseCode();
			System.out.println("Response code: " + responseCode);
			// Only HTTP 200 sets res. Otherwise res stays null, and onPostExecute's contains call
			// throws into its catch.
			if (responseCode == HttpURLConnection.HTTP_OK) {
				BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(
						urlConnection.getInputStream()));
				String line = null;
				while ((line = bufferedReader.readLine()) != null) {
					sb.append(line);
				}
				bufferedReader.close();
				res = sb.toString();
			}
			urlConnection.disconnect();
		} catch (Exception e) {
			e.printStackTrace();
			// A failed request yields "error", which lacks the result key and is ignored in
			// onPostExecute.
			res = "error";
		}
		return res;
	}

	@Override
	protected void onPostExecute(String result) {
		String error_result = "";
		try {
			super.onPostExecute(result);
			Log.i("DATA REACH SUCCESS.......!!!", " "+result);

			if (result.contains("UploadVideoViewersNew2Result")) {
				JSONObject jsonObj1 = new JSONObject(result);

				JSONArray jsArray = jsonObj1.getJSONArray("UploadVideoViewersNew2Result");
				// Only the first entry is read; an empty array throws and is caught below.
				JSONObject json_data = jsArray.getJSONObject(0);
				error_result = json_data.getString("Error");

				// Any Error other than "105" logs the view as uploaded; "105" produces no log.
				if (!error_result.equals("105")) {
					Log.d("LiveStreming", "uploadded view");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
