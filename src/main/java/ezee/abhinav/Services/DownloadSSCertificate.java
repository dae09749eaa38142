/*
 * Requests a generated certificate for a mobile number, batch and training type over HTTP with
 * Volley. It decodes the returned image and saves it as a JPEG in the app's external documents
 * folder. verifyOTP shows a blocking progress dialog and sends a GET request on a new request
 * queue. Whichever callback runs stops the queue, picks one OnDownloadCertificatess method and
 * dismisses the dialog. createDirectoryAndSaveFile writes the file, stores its absolute path
 * through SharePreferenceEzee and asks the media scanner to index it.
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
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONObject;

public class DownloadSSCertificate {

    Context context;
    SharePreferenceEzee mSharedPref;
    DBAdapter db;
    DownloadSSCertificate.OnDownloadCertificatess listener;

    public DownloadSSCertificate(Context context, OnDownloadCertificatess listener) {
        this.context = context;
        this.db = new DBAdapter(context);
        this.mSharedPref = new SharePreferenceEzee(context);
        this.listener = listener;
    }

    /**
     * The three arguments are appended to the query string, and the same three values also make up
     * the name of the saved file.
     */
    public void verifyOTP(final String new_admin_mob, String batch, int training_id) {

        final ProgressDialog pd = new ProgressDialog(context);
        String url = "http://json.service.example/GroupService.svc/DownloadAdvanceCertificateNew?MobileNo=" + new_admin_mob + "&Batch=" + batch + "&TrainingType=" + training_id;
        pd.setMessage("Generating Certificate...");
        pd.setCancelable(false);
        pd.show();
        System.out.println("Verifying OTP => " + url);
        // Each call creates its own request queue, which is stopped again in whichever callback
        // runs.
        RequestQueue queue = Volley.newRequestQueue(context);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        queue.stop();
                        try {
                            // getString throws when a key is missing, so a response without Error,
                            // Status, NoData or CertificateImage ends in the catch block and is
                            // reported as onDownloadSSFailed. Only the first array entry is read.
                            JSONObject jsonObject1 = new JSONObject(response);
                            JSONArray jsonArray = jsonObject1.getJSONArray("DownloadAdvanceCertificateNewResult");
                            JSONObject jsonObject = jsonArray.getJSONObject(0);
                            String error = jsonObject.getString("Error");
                            String status = jsonObject.getString("Status");
                            String noData = jsonObject.getString("NoData");

                            // Error is tested before NoData. Error "105" maps to
                            // onSSTryAgainLaterQualified and NoData "107" to onDownloadSSFailed.
                            // Any other pair of values falls through to reading the image.
                            if (error.equals("105")) {
                                Toast.makeText(context, "Server Error while Generating Certificate", Toast.LENGTH_SHORT).show();
                                listener.onSSTryAgainLaterQualified();
                                pd.dismiss();
                            } else if (noData.equals("107")) {
                                Toast.makeText(context, "Certificate Not Generated", Toast.LENGTH_SHORT).show();
                                listener.onDownloadSSFailed();
                                pd.dismiss();
                            } else {
                                String certificate_image = jsonObject.getString("CertificateImage");
                                // An empty image string is handled the same way as the "107" case.
                                if (!certificate_image.equals("")) {
                                    Bitmap bm = AddCourse.StringToBitMap(certificate_image);
                                    // For example, mobile "M", training_id 3 and batch "B1" give
                                    // "M_3_certificate_B1.jpg". A repeat download for the same
                                    // three values replaces the earlier file.
                                    String name = new_admin_mob + "_" + training_id + "_certificate_" + batch + ".jpg";
                                    createDirectoryAndSaveFile(bm, name);
                                    // A failed write throws, so this runs only once the file is saved.
                                    listener.onSSQualified();
                                } else {
                                    Toast.makeText(context, "Certificate Not Generated", Toast.LENGTH_SHORT).show();
                                    listener.onDownloadSSFailed();
                                }
                                pd.dismiss();
                            }
                        } catch (Exception e) {
                            listener.onDownloadSSFailed();
                            pd.dismiss();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        queue.stop();
                        System.out.println("ERROR=>" + error);
                        listener.onDownloadSSFailed();
                        pd.dismiss();
                    }
                }
        );
        queue.add(stringRequest);

    }


    /**
     * Writes into Documents/Certificate under the app-specific external files directory and
     * creates that folder when it is absent. An existing file with the same name is deleted first,
     * then the bitmap is compressed as a JPEG at quality 100.
     */
    private void createDirectoryAndSaveFile(Bitmap imageToSave, final String name) {

        context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        File certificate1 = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + File.separator + "Certificate");

        if (!certificate1.exists()) {
            File certificate = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + File.separator + "Certificate/");
            certificate.mkdirs();
        }

        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + File.separator + "Certificate/", name);
        if (file.exists()) {
            file.delete();
        }

        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            imageToSave.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            // The path is stored only after the stream closes without error. An exception is
            // passed on, so the caller reports the download as failed.
            mSharedPref.saveImagePath(file.getAbsolutePath());
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } finally {
            // A second close after the one in the try block has no effect. This close matters only
            // when an exception skipped the first one.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public interface OnDownloadCertificatess {
        void onSSQualified();

        void onNotSSQualified();

        void onDownloadSSFailed();

        void onSSTryAgainLaterQualified();

        void onDownloadSSSuccess();

    }


}
