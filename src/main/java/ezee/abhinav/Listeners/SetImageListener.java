/*
 * Callback that hands a loaded Bitmap to whoever should display it.
 */
package ezee.abhinav.Listeners;

import android.graphics.Bitmap;

public interface SetImageListener {
    void setImage(Bitmap resource);
}
