/*
 * Activity that sets up screen capture into a shared MediaRecorder configured from stored
 * preferences. It builds and prepares the recorder in onCreate, then asks the user for
 * screen-capture consent. On approval, onActivityResult mirrors the screen into the recorder's
 * surface through a virtual display. The recorder must therefore be prepared before the consent
 * result arrives. Recorder, projection, projection manager and virtual display are held in static
 * Utilities fields that outlive this activity. After consent it starts the countdown service when
 * overlays are allowed, then either finishes or opens the camera preview.
 */
package ezee.abhinav.weltavio;

import android.content.Context;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import ezee.abhinav.General.SharePreferenceEzee;
import ezee.abhinav.General.Utilities;
import ezee.abhinav.Services.CountDownTime;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class InvisibleActivity extends  AppCompatActivity{

    /**
     * Request code that ties the consent result back to this activity in onActivityResult.
     */
    private static final int PERMISSION_CODE = 1;
    private int mScreenDensity;
    MediaProjectionCallback mediaProjectionCallback;
    SharePreferenceEzee sharePreferenceEzee;
    String status,video_name;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invisible);

        sharePreferenceEzee = new SharePreferenceEzee(this);
        status = getIntent().getStringExtra("status");
        video_name = getIntent().getStringExtra("name");
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The virtual display is created with this density so it renders at the screen's dpi.
        mScreenDensity = metrics.densityDpi;

        // Clearing the shared fields makes initRecorder build a new recorder and makes the consent
        // request below run on every launch.
        Utilities.mMediaRecorder = null;
        Utilities.mMediaProjection = null;

        initRecorder();
        prepareRecorder();
        mediaProjectionCallback = new MediaProjectionCallback();
        Utilities.mProjectionManager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);


        // True on every launch because the field was just cleared; the user's answer arrives in
        // onActivityResult.
        if (Utilities.mMediaProjection == null) {
            startActivityForResult(Utilities.mProjectionManager.createScreenCaptureIntent(), PERMISSION_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == PERMISSION_CODE) {
            if (resultCode == RESULT_OK) {
                Utilities.mMediaProjection = Utilities.mProjectionManager.getMediaProjection(resultCode, data);
                // The callback clears the projection and releases the virtual display when capture
                // stops.
                Utilities.mMediaProjection.registerCallback(mediaProjectionCallback, null);
                Utilities.mVirtualDisplay = createVirtualDisplay();

                // Below API 23 the service starts directly; from API 23 on it starts only if the
                // app may draw over other apps.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    startService(new Intent(InvisibleActivity.this, CountDownTime.class));
                } else {
                    if (Settings.canDrawOverlays(InvisibleActivity.this)) {
                        startService(new Intent(InvisibleActivity.this, CountDownTime.class));
                    }
                }

                // A camera-show preference of 0 just closes this activity; any other value first
                // opens CameraPreviewActivity in a new task.
                if (sharePreferenceEzee.getCameraShow() == 0){
                    finish();
                } else{
                    Intent intent = new Intent(InvisibleActivity.this, CameraPreviewActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                }
            } else {
                // Refused consent ends the activity, and the prepared recorder remains in
                // Utilities.
                finish();
            }
        }
    }



    private void stopScreenSharing() {
        if (Utilities.mVirtualDisplay == null) {
            return;
        }
        Utilities.mVirtualDisplay.release();

    }

    /**
     * Width and height come from the same preferences as the recorder's video size, so the
     * mirrored frames match the encoded size.
     */
    private VirtualDisplay createVirtualDisplay() {
        int res_Height = 0, res_Widht = 0;

        res_Height = sharePreferenceEzee.getRes_Height();
        res_Widht = sharePreferenceEzee.getRes_Widht();

        return Utilities.mMediaProjection.createVirtualDisplay("MainActivity", res_Widht,
                res_Height, mScreenDensity, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                Utilities.mMediaRecorder.getSurface(), null, null);

    }


    private void initRecorder() {
        if (Utilities.mMediaRecorder == null){
            int res_Height = 0, res_Widht = 0, bit_rate = 0, frameRate = 0;
            int recordAudio;

            res_Height = sharePreferenceEzee.getRes_Height();
            res_Widht = sharePreferenceEzee.getRes_Widht();
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            recordAudio = sharePreferenceEzee.getRecordAudio();
            // The bit-rate preference is 1-based while the frame-rate preference is 0-based. For
            // example, a bit-rate preference of 3 reads array element 2. That element is
            // multiplied by 1,000,000 below, so an array value of 8 gives 8,000,000 bits per
            // second.
            bit_rate = getResources().getIntArray(R.array.bit_rate)[sharePreferenceEzee.getBitRate()-1];
            frameRate = getResources().getIntArray(R.array.frame_rate)[sharePreferenceEzee.getFrameRate()];

            Utilities.mMediaRecorder = new MediaRecorder();
            if (recordAudio == 1) {
                Utilities.mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            }
            // MediaRecorder needs sources set before the output format and encoders set after it;
            // the calls here follow that order.
            Utilities.mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);

            CamcorderProfile.get(CamcorderProfile.QUALITY_HIGH);
            Utilities.mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            Utilities.mMediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            if (recordAudio == 1)
                Utilities.mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            Utilities.mMediaRecorder.setVideoEncodingBitRate(bit_rate * 1000 * 1000);
            Utilities.mMediaRecorder.setVideoFrameRate(frameRate);
            Utilities.mMediaRecorder.setVideoSize(res_Widht, res_Height);
            // getFilePath returns null when storage is unmounted or the folder cannot be created.
            Utilities.mMediaRecorder.setOutputFile(getFilePath());
        }
    }


    private void prepareRecorder() {
        try {
            // A failed prepare finishes the activity.
            Utilities.mMediaRecorder.prepare();
        } catch (IllegalStateException | IOException e) {
            e.printStackTrace();
            finish();
        }
    }


    private class MediaProjectionCallback extends MediaProjection.Callback {
        @Override
        public void onStop() {
            // Clearing the shared field lets later code see that capture has ended.
            Utilities.mMediaProjection = null;
            stopScreenSharing();
        }
    }

    /**
     * Builds external-storage/WeltaVio/Recordings/<name>.mp4 from the intent's "name" extra and
     * creates the folder if it is missing. For a name of "clip1" it returns
     * ".../WeltaVio/Recordings/clip1.mp4". It returns null with a toast if storage is not mounted
     * or the folder cannot be made.
     */
    public String getFilePath() {
        final String directory = Environment.getExternalStorageDirectory() + File.separator + "WeltaVio/Recordings";
        final String FILE_NAME = video_name + ".mp4";
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            Toast.makeText(this, "Failed to get External Storage", Toast.LENGTH_SHORT).show();
            return null;
        }
        final File folder = new File(directory);
        boolean success = true;
        if (!folder.exists()) {
            success = folder.mkdirs();
        }
        if (success) {
            return directory + File.separator + FILE_NAME;
        } else {
            Toast.makeText(this, "Failed to create Recordings directory", Toast.LENGTH_SHORT).show();
            return null;
        }
    }


    public String getCurSysDate() {
        return new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss").format(new Date());
    }

}
