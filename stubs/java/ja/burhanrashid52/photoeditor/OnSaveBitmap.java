// Stand-in for the PhotoEditor library (ja.burhanrashid52.photoeditor), written for this project from its callers.
package ja.burhanrashid52.photoeditor;

import android.graphics.Bitmap;

/** Told the edited image as a bitmap, or why it could not be made. */
public interface OnSaveBitmap {

    void onBitmapReady(Bitmap saveBitmap);

    void onFailure(Exception e);
}
