/*
 * Runs a copydb file copy off the UI thread and logs when it succeeds. doInBackground builds a
 * copydb from the stored Context and turns its boolean result into "S" or "error". onPostExecute
 * then runs on the UI thread and logs only for "S".
 */
package com.xml.copy;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.ArrayList;

public class CopyDatabaseAsyncTask extends AsyncTask<String, Void, String> {
	private ProgressDialog pDialog;
	private Activity mActivity;
	private Context mContext;
	private boolean error = false;
	int[] Arrayid = new int[10];
	ArrayList<String> nodelist = new ArrayList<String>();
	Message message = new Message();
	Bundle bundle = new Bundle();
	Handler mHandler;
	private int id;
	String ImeiNo;

	private String const_str;

	public CopyDatabaseAsyncTask(Activity wall,Context cont, String imei) {
		Log.i("in send","data");
		this.mActivity = wall;
		this.mContext =cont;
		ImeiNo = imei;
		this.const_str = const_str;
	}

	@Override
	protected void onPreExecute() {
	}

	@Override
	protected String doInBackground(String... args) {
		// This stays null when copydb throws. The equals call in onPostExecute then throws, and
		// its catch prints the trace.
		String res=null;
		try {
			copydb db = new copydb(mContext,"");
			if(db.copyFile())
				res = "S";
			else
				res = "error";
		} 
		catch (Exception ex) {
			ex.printStackTrace();
		} 
		return res;
	}

	protected void onProgressUpdate(String... progress) {
	}
	
	@Override
	protected void onCancelled() {
		Log.i("asdf", "cancled");

	}

	@Override
	protected void onPostExecute(String result) {
		try{
			if(result.equals("S")){
				Log.i("RECORD","INSERTED SUCCESSFULLY");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
