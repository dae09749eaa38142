// Stand-in for the K4LVideoTrimmer library (life.knowledge4.videotrimmer), written for this project
// from its callers.
package life.knowledge4.videotrimmer.interfaces;

import android.net.Uri;

/** Told where the trimmed video was written, or that the user cancelled. */
public interface OnTrimVideoListener {

    void getResult(Uri uri);

    void cancelAction();
}
