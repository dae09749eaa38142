/*
 * Copies the database file newsdb.db off the main thread, from the app's databases folder under
 * the data directory into eZeeData/weltaVio on external storage. doInBackground builds both paths,
 * creates the target folder and an empty target file named for the current day, then hands both
 * files to copyFile. copyFile moves the bytes through file channels.
 */
package com.weltavio.copyDB;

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

/**
 * Copies newsdb.db from the app's database folder to eZeeData/weltaVio on external storage.
 * Returns "1" when the copy step finishes and "2" when an IOException reaches doInBackground.
 */
public class DBBackUpAsyncTask extends AsyncTask<String,Void,String> {

  /**
   * Used only for the diagnostic log of the files directory; both copy paths are built from
   * Environment instead.
   */
  Context context;

    public DBBackUpAsyncTask(Context context) {
        this.context=context;
    }

    @Override
    protected String doInBackground(String... strings)
    {

        Log.i("DB FILE TEST",new File(context.getFilesDir().getPath()).toString());


        File internalPath = new File(Environment.getDataDirectory()+"/data/ezee.appdev.weltavio/databases/"+"newsdb.db");


        String  external = Environment.getExternalStorageDirectory()+"/eZeeData";

        File fileexternal    = new File(external,"weltaVio");

        if(!fileexternal.exists())
        {
            fileexternal.mkdirs();
        }

        Log.i("File",internalPath.getName());

        // Only the day is in the name, so a second backup on the same day gets the same path.
        // createNewFile then returns false without throwing, and the output stream truncates the
        // file and overwrites the earlier copy.
        File file = new File(fileexternal,"eZeenews_"+getSysDate()+".db");

        String status="";
        try
        {
            file.createNewFile();

            copyFile(internalPath, file);

            // Open, transfer, createNewFile and close failures reach the catch below and give "2".
            status="1";

        } catch (IOException e) {
            Log.e("mypck", e.getMessage(), e);
            status="2";

        }

        return status;
    }

    void copyFile(File src, File dst) throws IOException {

        FileChannel inChannel =null;
        FileChannel outChannel = null;

        try {
            inChannel = new FileInputStream(src).getChannel();
            outChannel = new FileOutputStream(dst).getChannel();
            inChannel.transferTo(0, inChannel.size(), outChannel);

        }
        catch(Exception e)
        {
          e.printStackTrace();
          // Any failure, including unchecked ones, is printed and rethrown as IOException, so the
          // single catch in doInBackground handles it.
          throw new IOException(e);
        }
        finally
        {
            if (inChannel != null)
                inChannel.close();
            if (outChannel != null)
                outChannel.close();
        }

    }

    /**
     * Formats the current time as day-month-year with a two-digit day and month, using the default
     * locale and time zone.
     */
    private String getSysDate() {

        Date date = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "dd-MM-yyyy");

        return dateFormat.format(date);
    }

    @Override
    protected void onPostExecute(String s) {

    }
}
