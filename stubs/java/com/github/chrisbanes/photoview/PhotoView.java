// Stand-in for the PhotoView library (com.github.chrisbanes.photoview), written for this project
// from its callers: an ImageView (without zooming).
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Shows an image set from a Uri or a Bitmap. */
public class PhotoView extends ImageView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
