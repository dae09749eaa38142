/*
 * Uploads which questions belong to which tests, built from a list of McqBean. It updates the
 * local record for each Local_Id the server confirms. doInBackground assembles the JSON body from
 * each bean's Id, SNO and Test_Id, posts it with HttpURLConnection and returns the raw reply, or
 * "error" on an exception. onPostExecute dismisses the blank dialog. It then passes the original
 * bean list to the listener on success, or calls dataUploadingFailed otherwise.
 */
package ezee.abhinav.Webservices;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.McqBean;
import ezee.abhinav.Interface.WebServiceResponce;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

public class UploadTestAndQuestion extends AsyncTask<String, Void, String> {
	SoapObject response = null;
	String res;
	Context mContext;
	Activity activity;
	Handler handler;
	AlertDialog dialog;
	int what;
	WebServiceResponce interfaceWeb;
	/**
	 * Held by reference and passed back unchanged to dataUploaddedSuccessfully.
	 */
	ArrayList<McqBean>mcqBeanArrayList;
	public UploadTestAndQuestion(Context mContext, Activity activity,WebServiceResponce interfaceWeb,ArrayList<McqBean>mcqBeanArrayList) {
		this.mContext = mContext;
		this.activity = activity;
		this.interfaceWeb=interfaceWeb;
		this.mcqBeanArrayList=mcqBeanArrayList;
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
		try {

			URL url = new URL("http://json.testportal.example/EZEEService.svc/UploadQuesAccess/QuesAcces");
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.connect();
			JSONArray jsonArray = new JSONArray();

			for (int i = 0; i < mcqBeanArrayList.size(); i++) {
				JSONObject jsonObject = new JSONObject();

				// put on the array is the last step, so a JSONException leaves only that bean out
				// while the others are still sent.
				try {
					jsonObject.put("Id", mcqBeanArrayList.get(i).getId());
					jsonObject.put("SNO", mcqBeanArrayList.get(i).getSno());
					jsonObject.put("Test_Id", mcqBeanArrayList.get(i).getTestid());
					jsonArray.put(jsonObject);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			Log.d("Test_and_question==>",jsonArray.toString());
			Writer writer = new BufferedWriter(new OutputStreamWriter(conn.getOutputStream()));
			writer.write(jsonArray.toString());
			writer.close();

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
				// A status other than 200 leaves res null, which makes the contains call in
				// onPostExecute throw and report failure.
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

			// The "error" string, or any body without this key, reports failure.
			if(res.contains("UploadQuesAccessResult")){
				JSONObject jsonobj=new JSONObject(res);
				JSONArray jsonArray=jsonobj.getJSONArray("UploadQuesAccessResult");

				// Only the first element's Error is checked; the loop then processes every
				// element.
				if(!jsonArray.getJSONObject(0).getString("Error").equals("105")){

					for(int j=0;j<jsonArray.length();j++){

						// Every element must carry Local_Id and Test_Id, otherwise getString
						// throws and the catch reports failure after some rows may already be
						// updated.
						String Local_Id=jsonArray.getJSONObject(j).getString("Local_Id");
						String server_id=jsonArray.getJSONObject(j).getString("Test_Id");
						adapter.updateQuestionTestTable(Local_Id);

					}
					dialog.dismiss();
					// On success the listener receives the same list that was given to the
					// constructor.
					interfaceWeb.dataUploaddedSuccessfully(mcqBeanArrayList);

				}else {
					dialog.dismiss();
					interfaceWeb.dataUploadingFailed();
				}
			}else {
				dialog.dismiss();

				interfaceWeb.dataUploadingFailed();
			}

		} catch (Exception e) {
			e.printStackTrace();
			dialog.dismiss();
			interfaceWeb.dataUploadingFailed();
		}

	}

}
