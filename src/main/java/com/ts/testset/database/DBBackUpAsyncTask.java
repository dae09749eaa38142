/*
 * Copies one fixed database file to a backup under external storage, off the main thread.
 * doInBackground builds the source and target paths, creates the backup folder when needed and
 * hands the byte copy to copyFile; onPostExecute receives the result code and does nothing with
 * it.
 */
package com.ts.testset.database;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DBBackUpAsyncTask extends AsyncTask<String, Void, String>{
		
	Context context;
	
	public DBBackUpAsyncTask(Context context) {
		this.context = context;
	}

	// Copies the app database to external storage; returns "1" on success, "2" on I/O failure
	@Override
	protected String doInBackground(String... arg0) {
		String result;
		File internalStorage = new File(context.getFilesDir().getPath());
		
		Log.i("DB FILE TEST",""+internalStorage.toString());
		
		File currentDB = new File(Environment.getDataDirectory()+"/data/ezee.sample.weltavio/databases/test.db");
		
		String path = Environment.getExternalStorageDirectory()+"/eZeeData";
		File mainDirectory = new File(path, "eZeeExam");
		// The return value of mkdirs is not checked; if the folder can't be made, createNewFile
		// below throws IOException and the task returns "2".
		if(!mainDirectory.exists()){
			mainDirectory.mkdirs();
		}
			
		Log.i("File",currentDB.getName());
		// The name carries only the day, as dd-MM-yyyy, so a second backup on the same day reuses
		// this path and overwrites the earlier copy.
		File backupDB = new File(mainDirectory, "eZeeExam"+"_"+getSysDate()+".db");

		try {
			// If the file already exists, createNewFile returns false instead of throwing, and the
			// copy goes ahead.
			backupDB.createNewFile();
			copyFile(currentDB, backupDB);
			result = "1";
		}catch(IOException e){
			Log.e("mypck", e.getMessage(), e);
			result = "2";
		}
		return result;
	}
	/**
	 * Sends the whole source, from offset 0 to its current size, in one transferTo call; a missing
	 * source makes FileInputStream throw, and doInBackground turns that into "2".
	 */
	void copyFile(File src, File dst) throws IOException {
		FileChannel inChannel = new FileInputStream(src).getChannel();
	    FileChannel outChannel = null;
	    try{
	        outChannel = new FileOutputStream(dst).getChannel();
	        inChannel.transferTo(0, inChannel.size(), outChannel);
	        
	    }finally {
	        if (inChannel != null)
	            inChannel.close();
	        if (outChannel != null)
	            outChannel.close();
	    }
	}
		
	private String getSysDate() {
		
		Date d = new Date(new Date().getTime());
		SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
		return formatter.format(d);

	}
	
	@Override
	protected void onPostExecute(String result) {
		
	}
	
}
