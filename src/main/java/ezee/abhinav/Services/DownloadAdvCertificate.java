/*
 * Downloads an advance certificate image for a mobile number and batch, turns the CertificateImage
 * text from the reply into a bitmap, and saves it as a JPEG under the app's external
 * Documents/Certificate folder. verifyOTP shows a blocking progress dialog, sends one Volley GET,
 * and on a usable reply calls createDirectoryAndSaveFile, which writes the file, stores its path
 * in shared preferences and asks the media scanner to index it. Outcomes reach the caller through
 * OnDownloadCertificate; this class calls only onQualified and onDownloadFailed.
 */
package ezee.abhinav.Services;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.General.SharePreferenceEzee;
import ezee.abhinav.weltavio.AddCourse;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;

public class DownloadAdvCertificate {
    Context context;
    DBAdapter db;
    SharePreferenceEzee mSharedPref;
    OnDownloadCertificate listener;

    public DownloadAdvCertificate(Context context, OnDownloadCertificate listener) {
        this.context = context;
        db = new DBAdapter(context);
        mSharedPref = new SharePreferenceEzee(context);
        this.listener = listener;

    }

    /**
     * The dialog is not cancellable, so every response and error path below dismisses it; a path
     * that skipped the dismiss would leave the screen blocked.
     */
    public void verifyOTP(final String new_admin_mob, String batch) {
        final ProgressDialog pd = new ProgressDialog(context);
        final String URL = "http://json.service.example/Ezeetestgruop.svc/DownloadAdvanceCertificate?MobileNo=" + new_admin_mob+"&Batch="+batch;
        pd.setMessage("Generating Certificate...");
        pd.setCancelable(false);
        pd.show();

        System.out.println("Verifying OTP => " + URL);
        RequestQueue queue = Volley.newRequestQueue(context);
        StringRequest request = new StringRequest(Request.Method.GET, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                queue.stop();

                try {

                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray tokenArray = jsonObject.getJSONArray("DownloadAdvanceCertificateResult");
                    JSONObject course = tokenArray.getJSONObject(0);
                    String error = course.getString("Error");
                    String status = course.getString("Status");
                    // The file name uses the Batch value from the reply, which shadows the batch
                    // argument; with mobile 111 and Batch B2 the file is 111_certificate_B2.jpg.
                    String batch = course.getString("Batch");
                    String noData = course.getString("NoData");
                    if (error.equals("105")) {
                        Toast.makeText(context, "Server Error while Generating Certificate", Toast.LENGTH_SHORT).show();
                        listener.onDownloadFailed();
                        pd.dismiss();
                    } else if(noData.equals("107")){
                        Toast.makeText(context, "Certificate Not Generated", Toast.LENGTH_SHORT).show();
                        listener.onDownloadFailed();
                        pd.dismiss();
                    }
                    else {

                        String photoString = course.getString("CertificateImage");

                        // An empty CertificateImage is treated like NoData "107": a toast and a
                        // failure callback.
                        if (!photoString.equals("")) {

                            Bitmap photo= AddCourse.StringToBitMap(photoString);

                            String imageName = new_admin_mob + "_certificate_"+batch+".jpg";
                            // If saving throws, the RuntimeException from
                            // createDirectoryAndSaveFile is caught below, so onQualified is
                            // skipped and onDownloadFailed fires instead.
                            createDirectoryAndSaveFile(photo,imageName);

                            listener.onQualified();
                        }
                        else {
                            Toast.makeText(context, "Certificate Not Generated", Toast.LENGTH_SHORT).show();
                            listener.onDownloadFailed();
                        }
                        pd.dismiss();
                    }



                } catch (Exception e) {
                    // Catches malformed JSON, missing keys, an empty array and file write errors
                    // alike.
                    listener.onDownloadFailed();
                    pd.dismiss();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                queue.stop();
                System.out.println("ERROR=>"+error);
                listener.onDownloadFailed();
                pd.dismiss();
            }

        });
        queue.add(request);
    }

    /**
     * Creates the Certificate folder under the app's external Documents directory when absent,
     * replaces any file of the same name, and writes the bitmap as a JPEG at full quality (100).
     */
    private void createDirectoryAndSaveFile(Bitmap imageToSave, String fileName) {

        context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        if (!new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
                + File.separator + "Certificate").exists()) {
            new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
                    + File.separator + "Certificate/").mkdirs();
        }

        File documentsDir = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + File.separator + "Certificate/", fileName);

        if (documentsDir.exists())
        {
            // A repeated download for the same mobile and batch replaces the earlier certificate
            // file.
            documentsDir.delete();
        }
        try (FileOutputStream out = new FileOutputStream(documentsDir)) {
            imageToSave.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            // The path is stored only after the bitmap is compressed and flushed, so a failed
            // write stores no path.
            mSharedPref.saveImagePath(documentsDir.getAbsolutePath());
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(documentsDir)));

        } catch (Exception e) {
            e.printStackTrace();
            // Rethrown unchecked so the catch in the response handler reports the failure to the
            // listener.
            throw new RuntimeException(e);
        }
    }


    public interface OnDownloadCertificate {
        void onQualified();
        void onTryAgainLaterQualified();
        void onNotQualified();
        void onDownloadFailed();
        void onDownloadSuccess();
    }
}
