/*
 * Gets a user's certificate image from a JSON web service with Volley, or paints one locally,
 * saves it as a JPEG under the app's documents folder and reports to an OnDownloadCertificate
 * listener. verifyOTP picks the service URL from the stored download flag and its i argument,
 * reads the matching result array and branches on the first entry's Error and Status strings. Both
 * downloaded and painted images go through createDirectoryAndSaveFile, which stores the file path
 * and sets the download flag to 1, so later calls take the flag-dependent URL choice.
 * insertPeriodically is a standalone text helper.
 */
package ezee.abhinav.Services;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.InputTypeBitmap;
import ezee.abhinav.AllBeans.ProfileBean;
import ezee.abhinav.General.DateUtils;
import ezee.abhinav.General.GenerateCertificate;
import ezee.abhinav.General.SharePreferenceEzee;
import ezee.abhinav.weltavio.AddCourse;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DownloadCertificate {

    Context context;
    OnDownloadCertificate listener;
    DBAdapter db;
    SharePreferenceEzee mSharedPref;

    public DownloadCertificate(Context context, OnDownloadCertificate listener) {
        this.context = context;
        this.db = new DBAdapter(context);
        this.mSharedPref = new SharePreferenceEzee(context);
        this.listener = listener;
    }

    public void verifyOTP(String new_admin_mob,int i) {
        final ProgressDialog pd = new ProgressDialog(context);
        String url;
        // With the flag at 1, i of 0 selects the generate service and any other i the regenerate
        // one; with any other flag value i does not affect the URL. For example flag 1 and i 2
        // selects DownloadRegenerateCertificate.
        if (mSharedPref.getDownload() == 1){
            if (i == 0){
                url = "http://json.service.example/MainService.svc/DownloadProfilePicture?MobileNo=" + new_admin_mob;
                pd.setMessage("Request for Generating Certificate...");
            }else {
                url = "http://json.service.example/MainService.svc/DownloadRegenerateCertificate?MobileNo=" + new_admin_mob;
                pd.setMessage("Request for Re-Generating Certificate...");
            }
        }else {
            url = "http://json.service.example/MainService.svc/DownloadProfilePicture?MobileNo=" + new_admin_mob;
            pd.setMessage("Download Certificate...");
        }
        pd.setCancelable(false);
        pd.show();
        System.out.println("Verifying OTP => " + url);
        // A new queue is built per call and stopped in both listeners, so its worker threads do
        // not outlive the single request.
        final RequestQueue MyRequestQueue = Volley.newRequestQueue(context);
        StringRequest MyStringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        MyRequestQueue.stop();
                        try {
                            JSONObject jsnobject = new JSONObject(response);
                            JSONArray jsonArray;
                            // This must repeat the URL choice above, because the array key is
                            // named after the service; a mismatch makes getJSONArray throw and the
                            // catch reports onDownloadFailed. The flag is reread here, before any
                            // save in this response can change it.
                            if (mSharedPref.getDownload() == 1){
                                if (i == 0){
                                    jsonArray = jsnobject.getJSONArray("DownloadProfilePictureResult");
                                }else {
                                    jsonArray = jsnobject.getJSONArray("DownloadRegenerateCertificateResult");
                                }
                            }else {
                                jsonArray = jsnobject.getJSONArray("DownloadProfilePictureResult");
                            }
                            JSONObject jsonObject = jsonArray.getJSONObject(0);
                            String error = jsonObject.getString("Error");
                            String status = jsonObject.getString("Status");
                            // Error "105" takes priority over any Status value; Volley delivers
                            // this listener on the main thread, so the toast and dialog calls are
                            // allowed here.
                            if (error.equals("105")) {
                                Toast.makeText(context, "Server Error while Generating Certificate", Toast.LENGTH_SHORT).show();
                                listener.onDownloadFailed();
                                pd.dismiss();
                            } else {
                                // Statuses "1" and "4" treat the image the same way and differ
                                // only in the callback; with i other than 0 the stored image path
                                // is cleared and no file is written.
                                if (status.equals("1")){
                                    if (i == 0){
                                        String savedImagePath = jsonObject.getString("ProfilePicture");
                                        Bitmap b = AddCourse.StringToBitMap(savedImagePath);
                                        String filename = new_admin_mob + "_certificate.jpg";
                                        createDirectoryAndSaveFile(b, filename);
                                    }else {
                                        mSharedPref.saveImagePath("");
                                    }
                                    listener.onDownloadSuccess();
                                }else if (status.equals("2")){
                                    listener.onNotQualified();
                                }else if (status.equals("3")){
                                    // Build the certificate locally
                                    genrateCertificate();
                                    // genrateCertificate runs synchronously here, so its save
                                    // attempt is finished before the listener is told.
                                    listener.onDownloadSuccess();
                                }else if (status.equals("4")){
                                    if (i == 0){
                                        String savedImagePath = jsonObject.getString("ProfilePicture");
                                        Bitmap b = AddCourse.StringToBitMap(savedImagePath);
                                        String filename = new_admin_mob + "_certificate.jpg";
                                        createDirectoryAndSaveFile(b, filename);
                                    }else {
                                        mSharedPref.saveImagePath("");
                                    }
                                    listener.onQualified();
                                }
                                // A Status outside "1" to "4" reaches this point with no listener
                                // call, only the dismiss.
                                pd.dismiss();
                            }
                        } catch (Exception e) {
                            // Catches malformed JSON, a missing key, an empty array and any
                            // decoding step that throws.
                            listener.onDownloadFailed();
                            pd.dismiss();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        MyRequestQueue.stop();
                        System.out.println("ERROR=>" + error);
                        pd.dismiss();
                    }
                });
        // Initial timeout of 10000 ms, with Volley's default retry count and backoff multiplier.
        MyStringRequest.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyRequestQueue.add(MyStringRequest);
    }

    /**
     * Paints a certificate from the registered user's stored profile: it reads the registered
     * mobile number and that profile from the database, builds four text entries (a fixed heading,
     * the full name, a sentence with the school name, and the current date from DateUtils), has
     * GenerateCertificate draw them into a bitmap and saves it as <mobile>_certificate.jpg, the
     * same pattern as a downloaded certificate, so it replaces any earlier one.
     */
    private void genrateCertificate() {
        DBAdapter db = new DBAdapter(context);
        String number = db.getRegistredMobile();
        ProfileBean bean = db.getProfileDetailsFor(number);
        // Each entry carries its text plus numeric layout values that are passed unchanged to
        // GenerateCertificate.paintImage.
        ArrayList<InputTypeBitmap> arrayList = new ArrayList<>();
        String text1 = "of " + bean.getSchool_name() + " has completed online Training and Workshop on fourteen Topic of Brightpath Teacher Foundation course arranged in Collaboration with Regional Education Board from 22nd Feb to 1st March 2021.";
        arrayList.add(new InputTypeBitmap("This is to certify that Mr/Mrs"
                , "1","",220,350,0,0
                ,0,57,0,0));
        arrayList.add(new InputTypeBitmap(bean.getFname() + " " + bean.getLname()
                , "1","",480,420,0,83
              ,0,70,0,0));
        arrayList.add(new InputTypeBitmap(text1
                , "1","",220,510,0,0
                ,0,53,0,0));
        arrayList.add(new InputTypeBitmap(DateUtils.getSysCurrentDateddmmYYYY()
                , "1","",700,1050,0,0
                ,182,40,0,0));
        GenerateCertificate gc = new GenerateCertificate(context);
        Bitmap b = gc.paintImage(arrayList);
        createDirectoryAndSaveFile(b,number + "_certificate.jpg");
    }

    /**
     * Returns text with insert placed between consecutive chunks of period characters, never
     * before the first or after the last: "abcdefg", "-", 3 gives "abc-def-g". Empty text gives an
     * empty string, and a period of 0 throws ArithmeticException from the capacity division.
     */
    public static String insertPeriodically(
            String text, String insert, int period)
    {
        // Capacity is the text length plus one insert per full chunk plus one: 7 + 1*(7/3) + 1 =
        // 10 for the example, enough for the 9 characters produced.
        StringBuilder builder = new StringBuilder(
                text.length() + insert.length() * (text.length()/period)+1);

        int index = 0;
        // Starting with an empty prefix and switching to insert after the first chunk keeps the
        // separator off the front.
        String prefix = "";
        while (index < text.length())
        {
            builder.append(prefix);
            prefix = insert;
            builder.append(text.substring(index,
                    Math.min(index + period, text.length())));
            index += period;
        }
        return builder.toString();
    }

    /**
     * Writes the bitmap as a quality-100 JPEG into a Certificate folder under the app-specific
     * documents directory, replacing any file of the same name. The path and download flag 1 are
     * saved only after the stream closes, so a failed write leaves the preferences as they were;
     * the media-scanner broadcast then asks the system to index the file.
     */
    private void createDirectoryAndSaveFile(Bitmap imageToSave, String fileName) {

        // mkdirs also creates any missing parent folders.
        if (!new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + File.separator + "Certificate").exists()) {
            new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + File.separator + "Certificate/").mkdirs();
        }
        File direct = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + File.separator + "Certificate/");

        File file = new File(direct, fileName);
        if (file.exists()) {
            file.delete();
        }

        try {
            FileOutputStream out = new FileOutputStream(file);
            imageToSave.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            mSharedPref.saveImagePath(file.getAbsolutePath());
            mSharedPref.saveDownload(1);
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnDownloadCertificate {
        public void onDownloadSuccess();

        public void onDownloadFailed();

        public void onQualified();

        public void onNotQualified();

        public void onTryAgainLaterQualified();
    }
}
