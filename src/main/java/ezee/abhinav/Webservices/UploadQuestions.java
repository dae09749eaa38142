/*
 * Uploads question data given as a JSON string by the caller. For each returned row it records the
 * row's server id locally and copies the question into the MCQ store. A blank AlertDialog is shown
 * from onPreExecute. doInBackground performs the POST and returns the response text, or "error" on
 * an exception. Every path through onPostExecute dismisses the dialog and then calls the
 * WebServiceResponce: dataUploaddedSuccessfully(null) on success, dataDownloadingFailed otherwise.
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
import ezee.app.model.QuestionTable;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

public class UploadQuestions extends AsyncTask<String, Void, String> {
	SoapObject response = null;
	String res;
	Context mContext;
	Activity activity;
	Handler handler;
	AlertDialog dialog;
	int what;
	String string;
	WebServiceResponce interfaceWeb;
	public UploadQuestions(Context mContext, Activity activity,String string ,WebServiceResponce interfaceWeb) {
		this.mContext = mContext;
		this.activity = activity;
		this.string=string;
		this.interfaceWeb=interfaceWeb;
		// The dialog gets no title, message or buttons; it is only shown and dismissed around the
		// upload.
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

			URL url = new URL("http://json.testportal.example/EZEEService.svc/UploadTestQuesParaNew/UploadTestPara");
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.connect();

			Writer writer = new BufferedWriter(new OutputStreamWriter(conn.getOutputStream()));
			writer.write(string);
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
				// A status other than 200 leaves res null, which onPostExecute turns into a
				// failure through its catch block.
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

			// The "error" string, or any reply without this key, takes the else branch and reports
			// failure.
			if(res.contains("UploadTestQuesParaNewResult")){
				String server_id="";
				ArrayList<McqBean> mcqBeanArrayList=new ArrayList<>();

				JSONObject jsonobj=new JSONObject(res);
				JSONArray jsonArray=jsonobj.getJSONArray("UploadTestQuesParaNewResult");

				// Only the first element's Error is checked against "105"; the loop below then
				// trusts every element.
				if(!jsonArray.getJSONObject(0).getString("Error").equals("105")){

					for(int j=0;j<jsonArray.length();j++){

						server_id=jsonArray.getJSONObject(j).getString("ServerId");
						String question_id=jsonArray.getJSONObject(j).getString("Question_Id");

							// The update comes first because the next line looks the question up
							// by the server id that was just written.
							adapter.updateQuestionTable(server_id,question_id);

							QuestionTable questionTable=adapter.getSyncQuestion(server_id);

							McqBean mcqBean=new McqBean();

							// Each bean copies the id, subject, text, chapter and class from the
							// stored question, with an empty image field and QType "0".
							mcqBean.setSno(questionTable.getQuestion_id());
							mcqBean.setSubject_id(questionTable.getSubjectId());
							mcqBean.setQusetion(questionTable.getQuestion());
							mcqBean.setQuestionWithImage("");
							mcqBean.setQType("0");
							mcqBean.setChap_id(questionTable.getChapterId());
							mcqBean.setClass_id(questionTable.getClassId());
							mcqBeanArrayList.add(mcqBean);
						}

					// The beans are inserted in one call after the loop, so an exception part-way
					// through inserts none of them, while server ids already written for earlier
					// rows stay in place.
					adapter.insertMcqOnly(mcqBeanArrayList);
					dialog.dismiss();
					interfaceWeb.dataUploaddedSuccessfully(null);


				}else {
					dialog.dismiss();
					interfaceWeb.dataDownloadingFailed();
				}


			}else {
				dialog.dismiss();
			interfaceWeb.dataDownloadingFailed();
			}

		} catch (Exception e) {

			e.printStackTrace();
			dialog.dismiss();
			interfaceWeb.dataDownloadingFailed();
		}

	}

}
