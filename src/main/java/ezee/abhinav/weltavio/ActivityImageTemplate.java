/*
 * Builds a certificate image by loading the img_cert drawable into a PhotoEditorView and adding
 * the registered user's school name as text in an Arial font from assets. saveImage renders the
 * edited view to a bitmap and writes it as a JPEG named after the registered mobile number under
 * the app's external Documents/Certificate directory, then records the path in shared preferences.
 * The database opened in onCreate supplies the profile and the file name and is closed in
 * onDestroy.
 */
package ezee.abhinav.weltavio;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.ProfileBean;
import ezee.abhinav.General.SharePreferenceEzee;

import ja.burhanrashid52.photoeditor.OnSaveBitmap;
import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.PhotoEditorView;

import java.io.File;
import java.io.FileOutputStream;

public class ActivityImageTemplate extends AppCompatActivity {
    PhotoEditorView photoEditV ;
    PhotoEditor mPhotoEditor ;
    private DBAdapter dbAdapter;
    private SharePreferenceEzee mSharedPref;
    String name,sch_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_template);


        mSharedPref = new SharePreferenceEzee(this);

        photoEditV = findViewById(R.id.photoEditorView);
        dbAdapter = new DBAdapter(this);
        dbAdapter.open();
        // The drawable becomes the editor's source before setUpPhotoEditor runs, so the text is
        // placed over this image.
        Bitmap mBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.img_cert);
        photoEditV.getSource().setImageBitmap(mBitmap);
        //Usr info
        String mobile = dbAdapter.getRegistredMobile();
        // The profile is dereferenced directly, so a profile row is expected for the registered
        // mobile number.
        ProfileBean prof = dbAdapter.getProfileDetailsFor(mobile);
        name = prof.getFname();
        String lname = prof.getLname();
        name = name + " " + lname;

        sch_name = prof.getSchool_name();


        setUpPhotoEditor();

    }

    @Override
    protected void onDestroy() {
        if (dbAdapter != null) {
            dbAdapter.close();
        }
        super.onDestroy();
    }

    /**
     * Pinch scaling lets the user resize the added text, which is drawn in black with the typeface
     * set here as default.
     */
    public void setUpPhotoEditor() {

        //Set Custom Font
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/arial.ttf");

        mPhotoEditor = new PhotoEditor.Builder(this, photoEditV)
                .setPinchTextScalable(true) // set flag to make text scalable when pinch
                .setDefaultTextTypeface(tf)
                .build(); // build photo editor sdk


        mPhotoEditor.addText(sch_name, Color.parseColor("#000000"));
    }

    public void saveImage(View view) {

        // Rendering completes through a callback: the file is written only in onBitmapReady, and a
        // failed render changes neither the file nor the preferences.
        mPhotoEditor.saveAsBitmap(new OnSaveBitmap() {
            @Override
            public void onBitmapReady(Bitmap saveBitmap) {
                createDirectoryAndSaveFile(saveBitmap, dbAdapter.getRegistredMobile()+ "_certificate.jpg");
            }

            @Override
            public void onFailure(Exception e) {
            }
        });

    }

    //file section

    private void createDirectoryAndSaveFile(Bitmap imageToSave, String fileName) {

        getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);

        File direct = new File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + File.separator + "Certificate");

        if (!direct.exists()) {
            File wallpaperDirectory = new File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + File.separator + "Certificate/");
            wallpaperDirectory.mkdirs();
        }

        // An existing file of the same name is deleted first, so each save replaces the previous
        // certificate for that mobile number.
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + File.separator + "Certificate/", fileName);
        if (file.exists()) {
            file.delete();
        }
        try {
            FileOutputStream out = new FileOutputStream(file);
            imageToSave.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            // The path is saved only after the stream has closed without error. The download flag
            // flips on each save: 1 becomes 0, and any other value becomes 1.
            mSharedPref.saveImagePath(file.getAbsolutePath());
            if(mSharedPref.getDownload() == 1){
                mSharedPref.saveDownload(0);
            }
            else{
                mSharedPref.saveDownload(1);
            }

            // The media-scan broadcast asks the system to index the new file.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
