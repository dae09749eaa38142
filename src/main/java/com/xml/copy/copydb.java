/*
 * Copies a bundled asset into the eZeeData/eZeeExam folder on external storage. The constructor
 * takes the asset path. copyFile creates the folder if it is absent and names the target after the
 * asset's last path segment. It then opens the asset and returns whatever saveToFile reports.
 * Exceptions are caught on every step, so a failure reaches the caller only as false.
 */
package com.xml.copy;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class copydb {
	private Context mContext;
	private AssetManager mAssetmanager;
	private InputStream mInputStream;
	private String baseName;
	private String fileName;
	public copydb(Context context,String filename) {
		this.mContext = context;
		this.mAssetmanager = mContext.getAssets();
		this.fileName = filename;
	}

	public boolean copyFile() {
		boolean result = false;
		try {
			File mFromFile = new File(fileName) ;
			
			File mFile = new File(Environment.getExternalStorageDirectory()+"/eZeeData/eZeeExam","");
			if(!mFile.exists()){
				mFile.mkdirs();
			}
			
			// Only the last segment of fileName is kept, so an asset path like db/exam.db becomes
			// exam.db inside the folder.
			File myToFile = new File(mFile, mFromFile.getName() );
			try{
				if (!myToFile.exists())
				{
					myToFile.createNewFile();
				}
			}
			catch (Exception e) {
				Log.e("asdddddd", e.getMessage());
			}
			try{
				mInputStream = mAssetmanager.open(fileName);
				if ( mInputStream != null){
					result = saveToFile( mInputStream,myToFile);
					mInputStream.close();
				}
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		
			}
		catch (Exception e) {}
		return result;
	}
	/**
	 * Reads the stream to its end into one buffer, then writes that buffer. Returns
	 * true only once write and close both succeed.
	 */
	private boolean saveToFile(InputStream in, File out) {
		byte[] buffer = null;
		try {
			// available() only sizes the first buffer. The loop reads until -1, so the whole asset
			// is kept even when available() reports less.
			int size = in.available();
			Log.i("BUFFER SIZE", ""+size);
			ByteArrayOutputStream bos = new ByteArrayOutputStream(size);
			byte[] chunk = new byte[8192];
			int n;
			while ((n = in.read(chunk)) != -1) {
				bos.write(chunk, 0, n);
			}
			buffer = bos.toByteArray();

		} catch (Exception e) {
			e.getMessage();
		}

		boolean result = false;
		FileOutputStream fos = null;
		try {
			// If reading failed, buffer is still null, so write throws and the method returns
			// false. The file opened here is then left empty.
			fos = new FileOutputStream(out); 
			fos.write(buffer);
			fos.close();
			// The stream is cleared after a successful close so the finally block does not close
			// it a second time.
			fos = null;
			result = true;
			Log.i("File Write", "Success");
		} catch (Exception exception) {
			exception.getMessage();
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (Exception e) {
				}
			}
		}
		return result;
	}

}
