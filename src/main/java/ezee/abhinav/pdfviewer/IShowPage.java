/*
 * Callback contract the pager uses to fetch page bitmaps and to switch paging on or off.
 */
package ezee.abhinav.pdfviewer;

import android.graphics.Bitmap;

public interface IShowPage {
    Bitmap showPage(int page_number);
    void enaablepAgging();
    void disablepAgging();
}
