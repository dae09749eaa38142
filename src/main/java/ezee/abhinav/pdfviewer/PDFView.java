package ezee.abhinav.pdfviewer;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens a PDF file in PDFViewActivity: PDFView.with(activity, ...).fromfilepath(path).swipeHorizontal(true).start().
 */
public class PDFView {

    private final Activity activity;
    private final Intent intent;
    private final PDFConfig config = new PDFConfig();

    private PDFView(Activity activity) {
        this.activity = activity;
        this.intent = new Intent(activity, PDFViewActivity.class);
    }

    /** Only shows the file. */
    public static PDFView with(Activity activity) {
        return new PDFView(activity);
    }

    /** A chosen file: saving it uploads it from the storage name given. */
    public static PDFView with(Activity activity, boolean fileUpload, String fileStorage) {
        PDFView pdfView = new PDFView(activity);
        pdfView.intent.putExtra("file_upload", fileUpload);
        pdfView.intent.putExtra("PDFFileStoarge", fileStorage);
        return pdfView;
    }

    /** An answer paper: editable or not, its title, test code, upload flag and server id. */
    public static PDFView with(Activity activity, boolean isEdit, String fileStorage, String title, String code, boolean fileUpload, String serverid) {
        PDFView pdfView = new PDFView(activity);
        pdfView.intent.putExtra("PDFIsEdit", isEdit);
        pdfView.intent.putExtra("PDFFileStoarge", fileStorage);
        pdfView.intent.putExtra("PDFTitle", title);
        pdfView.intent.putExtra("code", code);
        pdfView.intent.putExtra("file_upload", fileUpload);
        pdfView.intent.putExtra("serverid", serverid);
        return pdfView;
    }

    public PDFView fromfilepath(String filepath) {
        config.setFilepath(filepath);
        return this;
    }

    public PDFView swipeHorizontal(boolean horizontal) {
        config.setSwipeorientation(horizontal ? PDFViewPager.HORIZONTAL : PDFViewPager.VERTICAL);
        return this;
    }

    /** Request 12: the viewer answers the caller with the saved file, its marks and whether to upload it. */
    public void start() {
        intent.putExtra("PDFConfig", config);
        activity.startActivityForResult(intent, 12);
    }
}
