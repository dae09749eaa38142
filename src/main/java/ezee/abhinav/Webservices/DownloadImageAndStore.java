/*
 * Downloads one image from imagUrl to a new JPEG file under eZeeData/images on external storage,
 * showing progress on the given ProgressBar. When the file is written it is shown in the
 * ImageView, and the local path is recorded against the URL in the database. doInBackground
 * streams the bytes and sets path; onPostExecute reads path on the main thread, where null means
 * the download failed. The strings passed to execute are not read; the URL comes from the
 * constructor.
 */
package ezee.abhinav.Webservices;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.ts.testset.database.DBAdapter;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class DownloadImageAndStore extends AsyncTask<String, String, String> {

    Context context;

    public DownloadImageAndStore(Context context, ProgressBar progressLoad, ImageView imageView, String imagUrl) {

        this.context = context;
        this.progressLoad = progressLoad;
        this.imageView = imageView;
        this.imagUrl = imagUrl;
    }

    ProgressBar progressLoad;
    ImageView imageView;
    String imagUrl;
    /**
     * Set only once the target directory exists and reset to null by any exception; onPostExecute
     * treats null as failure.
     */
    String path;


    public static final int progress_bar_type = 0;

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        // Progress is published as a percentage, so the bar's range is 0 to 100.
        progressLoad.setMax(100);
    }

    @Override
    protected String doInBackground(String... f_url) {
        int count;
        InputStream input = null;
        OutputStream output = null;
        try {
            URL url = new URL(imagUrl);
            URLConnection conection = url.openConnection();
            conection.connect();
            // getting file length
            int lenghtOfFile = conection.getContentLength();

            // input stream to read file - with 8k buffer
            input = new BufferedInputStream(conection.getInputStream(), 8192);

            // Output stream to write file

            File dir = new File(Environment.getExternalStorageDirectory()+ File.separator+"eZeeData"+ File.separator+"images");
            // mkdirs creates both eZeeData and images in one step when neither exists.
            if(!dir.exists())
                dir.mkdirs();

            // The current time in milliseconds goes into the name, so repeated downloads of the
            // same URL write separate files instead of overwriting one another.
            path = Environment.getExternalStorageDirectory()+ File.separator+"eZeeData"+ File.separator+"images"+
                    File.separator+"image"+System.currentTimeMillis()+".jpg";

            output = new FileOutputStream(path);

            byte data[] = new byte[1024];

            long total = 0;

            // The percentage is computed in long, so total*100 does not overflow int for large
            // files; for example, after 3072 of 8192 bytes it is 307200/8192 = 37.
            while ((count = input.read(data)) != -1) {
                total += count;
                // publishing the progress....
                // After this onProgressUpdate will be called
                publishProgress(""+(int)((total*100)/lenghtOfFile));

                // writing data to file
                output.write(data, 0, count);
            }

            // flushing output
            output.flush();

            // closing streams
            output.close();
            input.close();

        } catch (Exception e) {
            // Deleting the partial file and clearing path makes onPostExecute show the failure
            // toast and keeps a half-written image out of the database.
            e.printStackTrace();
            if (path != null)
                new File(path).delete();
            path = null;
        } finally {
            // Closes streams left open when an exception skipped the closes above; after a normal
            // run the streams are already closed and closing again has no effect.
            try { if (output != null) output.close(); } catch (IOException ignored) {}
            try { if (input != null) input.close(); } catch (IOException ignored) {}
        }

        return null;
    }

    /**
     * Updating progress bar
     * */
    @Override
    protected void onProgressUpdate(String... progress) {
        // setting progress percentage
        progressLoad.setProgress(Integer.parseInt(progress[0]));
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        progressLoad.setVisibility(View.GONE);

        if (path == null) {
            Toast.makeText(context, "Image download failed", Toast.LENGTH_SHORT).show();
            return;
        }

        // Drawable.createFromPath decodes the saved file. The remote URL and the local path then
        // go to updateFcmRecord, and the adapter is closed in finally even if the update throws.
        imageView.setImageDrawable(Drawable.createFromPath(path));
        Toast.makeText(context, "Image Downloaded to sd card", Toast.LENGTH_SHORT).show();

        DBAdapter dbAdapter = new DBAdapter(context);
        dbAdapter.open();
        try {
            dbAdapter.updateFcmRecord(imagUrl, path);
        } finally {
            dbAdapter.close();
        }
    }
}
