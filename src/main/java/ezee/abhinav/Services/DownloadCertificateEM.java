/*
 * Downloads a batch-specific certificate image from a JSON web service with Volley, saves it as a
 * JPEG under the app's documents folder and reports through an OnDownloadCertificatess listener.
 * verifyOTP sends the mobile number and batch, reads the first entry of the result array and
 * either decodes and saves its CertificateImage or reports a failure. createDirectoryAndSaveFile
 * checks with isInsideDirectory that the file name, built partly from server data, resolves inside
 * the Certificate folder before writing.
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

public class DownloadCertificateEM {

    Context context;
    OnDownloadCertificatess listener;
    DBAdapter db;
    SharePreferenceEzee mSharedPref;

    public DownloadCertificateEM(Context context, OnDownloadCertificatess listener) {
        this.context = context;
        this.db = new DBAdapter(context);
        this.mSharedPref = new SharePreferenceEzee(context);
        this.listener = listener;
    }

    public void verifyOTP(String new_admin_mob, String batch) {
        final ProgressDialog pd = new ProgressDialog(context);
        String url = "http://json.service.example/GroupService.svc/DownloadAdvanceCertificate?MobileNo=" + new_admin_mob + "&Batch=" + batch;
        pd.setMessage("Generating Certificate...");
        pd.setCancelable(false);
        pd.show();
        System.out.println("Verifying OTP => " + url);
        // A queue per call, stopped in both listeners once the single response or error arrives.
        RequestQueue MyRequestQueue = Volley.newRequestQueue(context);
        StringRequest MyStringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        MyRequestQueue.stop();
                        try {
                            JSONObject jsnobject = new JSONObject(response);
                            JSONArray jsonArray = jsnobject.getJSONArray("DownloadAdvanceCertificateResult");
                            JSONObject jsonObject = jsonArray.getJSONObject(0);
                            String error = jsonObject.getString("Error");
                            // Status is required in the response but not otherwise used
                            jsonObject.getString("Status");
                            // This local batch is the server's value and shadows the parameter, so
                            // the saved file name follows the response, not the request.
                            String batch = jsonObject.getString("Batch");

                            // Error "105" is reported as try-again-later rather than as a failure.
                            if (error.equals("105")) {
                                Toast.makeText(context, "Server Error while Generating Certificate", Toast.LENGTH_SHORT).show();
                                listener.onSSTryAgainLaterQualified();
                                pd.dismiss();
                            } else {
                                String savedImagePath = jsonObject.getString("CertificateImage");
                                // An empty image string leaves nothing to decode, so it is
                                // reported as a failure with a toast.
                                if (!savedImagePath.equals("")) {
                                    Bitmap b = AddCourse.StringToBitMap(savedImagePath);
                                    // For mobile M and batch B the file is M_te_certificate_B.jpg,
                                    // so each batch keeps its own file.
                                    String filename = new_admin_mob + "_te_certificate_" + batch + ".jpg";
                                    createDirectoryAndSaveFile(b, filename);
                                    listener.onSSQualified();
                                }else {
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
                        MyRequestQueue.stop();
                        System.out.println("ERROR=>" + error);
                        listener.onDownloadSSFailed();
                        pd.dismiss();
                    }
                });
        // No retry policy is set, so Volley's default timeout and retries apply.
        MyRequestQueue.add(MyStringRequest);
    }


    private void createDirectoryAndSaveFile(Bitmap imageToSave, String fileName) {

        if (!new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + File.separator + "Certificate").exists()) {
            new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + File.separator + "Certificate/").mkdirs();
        }
        File direct = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + File.separator + "Certificate/");

        File file = new File(direct, fileName);
        // If the resolved name leaves the folder, for example through a batch holding path
        // separators or "..", the method returns without writing or touching preferences.
        if (!isInsideDirectory(direct, file)) {
            return;
        }
        if (file.exists()) {
            file.delete();
        }

        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            imageToSave.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            // Only the image path is stored here; the download flag is left unchanged.
            mSharedPref.saveImagePath(file.getAbsolutePath());
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        } catch (Exception e) {
            e.printStackTrace();
            // Rethrowing hands the failure back to the catch in verifyOTP.
            throw new RuntimeException(e);
        } finally {
            // Covers the case where compress or flush throws before the close above; closing an
            // already closed FileOutputStream has no effect.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Compares canonical paths, which resolve ".", ".." and symbolic links, and appends a
     * separator to the folder path so a sibling sharing the prefix fails: folder /d/Certificate
     * accepts /d/Certificate/a.jpg but rejects /d/CertificateX/a.jpg. If either path cannot be
     * resolved the file counts as outside.
     */
    private static boolean isInsideDirectory(File dir, File file) {
        try {
            String dirPath = dir.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            return filePath.startsWith(dirPath.endsWith(File.separator) ? dirPath : dirPath + File.separator);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public interface OnDownloadCertificatess {
        public void onDownloadSSSuccess();

        public void onDownloadSSFailed();

        public void onSSQualified();

        public void onNotSSQualified();

        public void onSSTryAgainLaterQualified();
    }
}
