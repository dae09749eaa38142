package ezee.abhinav.General;

import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;

/**
 * State of the screen recording, shared by the recorder screens, the floating view and its receiver.
 */
public class Utilities {

    public static MediaRecorder mMediaRecorder;
    public static VirtualDisplay mVirtualDisplay;
    public static MediaProjection mMediaProjection;
    public static MediaProjectionManager mProjectionManager;
    public static boolean recording_started = false;
    public static boolean rename_clicked = false;
}
