/*
 * Declares a bitmap lookup per page, a page-count setter and two parameterless toggles.
 */
package ezee.abhinav.pdfviewer;

import android.graphics.Bitmap;

public interface IShowPdf {
    Bitmap showBitmap(int page);
    void setBBitmaps(int page_count);
    void enaable();
    void disablep();
}
