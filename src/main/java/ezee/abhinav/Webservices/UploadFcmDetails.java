/*
 * Posts a caller-supplied string to an FCM registration-details endpoint over HttpURLConnection on
 * a background thread. It then turns the reply into a Handler message with what code 5, 6 or 7.
 * The constructor shows the progress dialog itself, so the object has to be built on the UI
 * thread. otpValidate suppresses that dialog when it is 4, and on success it chooses between codes
 * 5 and 7.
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
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

public class UploadFcmDetails extends AsyncTask<String, Void, String>{

	ProgressDialog progressDialog;
	Context mContext;
	Activity activity;
	String string;
	String res;
	SoapObject response = null;
	int what;
	Handler handler;
	int otpValidate;

	public UploadFcmDetails(Context c, Activity activity, Handler handler, String str, int otpValidate) {
		mContext = c;
		this.activity = activity;
		this.handler = handler;
		this.string = str;
		this.otpValidate = otpValidate;

		// With otpValidate 4 no dialog is created, and onPostExecute guards its dismiss with the
		// same test.
		if (otpValidate!=4) {
			progressDialog = new ProgressDialog(activity);
			progressDialog.setMessage("Please Wait...");
			progressDialog.setCancelable(false);
			progressDialog.show();
		}
	}

	@Override
	protected String doInBackground(String... params) {

		StringBuilder sb = new StringBuilder();
		HttpURLConnection urlConnection = null;

		try {
			URL url = new URL("http://json.service-host.example/EZEEService.svc/UploadFcmRegDetails/FcmRegDetailsData");
			Log.d("URL", "http://json.service-host.example/EZEEService.svc/UploadFcmRegDetails/FcmRegDetailsData");
			Log.d("STRING==>", string);

			urlConnection = (HttpURLConnection) url.openConnection();
			urlConnection.setRequestMethod("POST");
			urlConnection.setDoOutput(true);
			urlConnection.connect();

			BufferedWriter br = new BufferedWriter(new OutputStreamWriter(urlConnection.getOutputStream()));
			br.write(string);
			br.close();
			// Only HTTP 200 fills res. Any other status leaves it null, so result.contains throws
			// in onPostExecute and code 6 is sent.
			int responseCode = urlConnection.getResponseCode();
			System.out.println("Response code: " + responseCode);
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
		} catch (Exception e) {
			e.printStackTrace();
			// Any I/O failure returns the string "error", which lacks the result key and so maps
			// to code 6.
			res = "error";
		} finally {
			if (urlConnection != null) {
				urlConnection.disconnect();
			}
		}
		return res;
	}

	@Override
	protected void onPostExecute(String result) {
		String error_result = "";
		try {
			super.onPostExecute(result);
			Log.i("DATA REACH SUCCESS.......!!!", " "+result);
			if(otpValidate!=4)
			progressDialog.dismiss();
			if (result.contains("UploadFcmRegDetailsResult")) {
				JSONObject jsonObj1 = new JSONObject(result);

				String resulsts = jsonObj1.getString("UploadFcmRegDetailsResult");

				JSONArray jsArray = new JSONArray(resulsts);
				// Error is overwritten for each entry, so only the last entry counts. An empty
				// array leaves it as "", which maps to code 6.
				for (int i = 0; i < jsArray.length(); i++) {
					JSONObject json_data = jsArray.getJSONObject(i);
					error_result = json_data.getString("Error");
				}
				// org.json's getString returns the text "null" for a JSON null Error, and this is
				// the branch that sends 5 or 7. otpValidate 1 sends code 5; any other value sends
				// 7.
				if (error_result.equals("null")) {
					Log.i("DATA REACH FAILD ", " " + error_result);
					if (otpValidate == 1) {
						handler.obtainMessage(5).sendToTarget();
					} else {
						handler.obtainMessage(7).sendToTarget();
					}
				}
				else{
					Log.i("DATA REACH FAILD ", " " + error_result);
					handler.obtainMessage(6).sendToTarget();
				}
			} else {
				handler.obtainMessage(6).sendToTarget();
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Parse errors and a null result both end here and send code 6.
			handler.obtainMessage(6).sendToTarget();
		}
	}
}
