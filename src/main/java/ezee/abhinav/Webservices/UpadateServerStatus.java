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

/**
 * Sends the order of a payment (a JSON array built by the payment screen) to the server. The
 * handler gets 1 when the server accepted every row and 0 otherwise.
 */
public class UpadateServerStatus extends AsyncTask<String, Void, String> {

	Context mContext;
	Activity activity;
	Handler handler;
	String order;
	String paymentStatus;
	String res;
	ProgressDialog progressDialog;

	public UpadateServerStatus(Context mContext, Activity activity, Handler handler, String order, String paymentStatus) {
		this.mContext = mContext;
		this.activity = activity;
		this.handler = handler;
		this.order = order;
		this.paymentStatus = paymentStatus;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage("Please Wait...");
		progressDialog.setCancelable(false);
		progressDialog.show();
	}

	@Override
	protected String doInBackground(String... params) {
		StringBuilder sb = new StringBuilder();
		HttpURLConnection conn = null;
		try {
			URL url = new URL("http://json.quizhub.example/QuizhubService.svc/UpdateServerStatus/ServerStatus");
			conn = (HttpURLConnection) url.openConnection();
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.connect();

			Writer writer = new BufferedWriter(new OutputStreamWriter(conn.getOutputStream()));
			writer.write(order);
			writer.close();

			int statusCode = conn.getResponseCode();
			System.out.println("Response code: " + statusCode);
			if (statusCode == HttpURLConnection.HTTP_OK) {
				String line;
				BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
				while ((line = reader.readLine()) != null) {
					sb.append(line);
				}
				reader.close();
				res = sb.toString();
			}
		} catch (Exception e) {
			e.printStackTrace();
			res = "error";
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
		return res;
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		progressDialog.dismiss();
		Log.i("Payment status " + paymentStatus, " " + result);
		try {
			JSONArray array = new JSONObject(result).getJSONArray("UpdateServerStatusResult");
			boolean accepted = array.length() > 0;
			for (int i = 0; i < array.length(); i++) {
				if (!array.getJSONObject(i).getString("Error").equals("null")) {
					accepted = false;
				}
			}
			handler.obtainMessage(accepted ? 1 : 0).sendToTarget();
		} catch (Exception e) {
			e.printStackTrace();
			handler.obtainMessage(0).sendToTarget();
		}
	}
}
