package ezee.abhinav.weltavio;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.pdf.PdfDocument;
import android.graphics.pdf.PdfRenderer;
import android.os.Environment;

import androidx.appcompat.app.AppCompatActivity;

import ezee.abhinav.pdfviewer.IShowPage;
import ezee.abhinav.pdfviewer.IShowPdf;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

/**
 * Drawing pages: saveBitmap keeps page i of a whiteboard as whiteboard/<id>/<i>.png (MCQActivity reads them back);
 * createPDF writes the pages as <id>.pdf in the documents folder and tells FileGenerated its path.
 */
public class ActivityPaggingDrawing extends AppCompatActivity {

    public interface FileGenerated {
        void onFileGenerated(String path);

        void onFileFailed();
    }

    public static void saveBitmap(Bitmap bitmap, int i, String id, Activity activity) {
        File directory = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + File.separator + "whiteboard/" + id);
        directory.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(directory, i + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The pages of the add-page viewer, in page order. */
    public static void createPDF(Activity activity, HashMap<Integer, Bitmap> bitmaps, IShowPdf listener, String id, FileGenerated fileGenerated) {
        PdfDocument document = new PdfDocument();
        try {
            for (int i = 0; i < bitmaps.size(); i++) {
                addPage(document, bitmaps.get(i), i);
            }
        } catch (Exception e) {
            e.printStackTrace();
            document.close();
            fileGenerated.onFileFailed();
            return;
        }
        writePdf(activity, document, id, fileGenerated);
    }

    /** The pages saved by saveBitmap; a page not saved is taken from the open document. */
    public static void createPDF(Activity activity, String id, IShowPage listener, FileGenerated fileGenerated, PdfRenderer renderer) {
        PdfDocument document = new PdfDocument();
        File directory = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + File.separator + "whiteboard/" + id);
        int count = renderer != null ? renderer.getPageCount() : 0;
        try {
            for (int i = 0; i < count || new File(directory, i + ".png").exists(); i++) {
                File image = new File(directory, i + ".png");
                Bitmap bitmap = image.exists() ? BitmapFactory.decodeFile(image.getAbsolutePath()) : null;
                if (bitmap == null && i < count) {
                    PdfRenderer.Page page = renderer.openPage(i);
                    try {
                        bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
                        bitmap.eraseColor(Color.WHITE);
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    } finally {
                        page.close();
                    }
                }
                addPage(document, bitmap, i);
            }
        } catch (Exception e) {
            e.printStackTrace();
            document.close();
            fileGenerated.onFileFailed();
            return;
        }
        writePdf(activity, document, id, fileGenerated);
    }

    private static void addPage(PdfDocument document, Bitmap bitmap, int i) {
        if (bitmap == null)
            return;
        PdfDocument.Page page = document.startPage(new PdfDocument.PageInfo.Builder(bitmap.getWidth(), bitmap.getHeight(), i + 1).create());
        try {
            page.getCanvas().drawBitmap(bitmap, 0, 0, null);
        } finally {
            document.finishPage(page);
        }
    }

    private static void writePdf(Activity activity, PdfDocument document, String id, FileGenerated fileGenerated) {
        File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), id + ".pdf");
        try {
            try (FileOutputStream out = new FileOutputStream(file)) {
                document.writeTo(out);
            }
            document.close();
            fileGenerated.onFileGenerated(file.getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
            document.close();
            fileGenerated.onFileFailed();
        }
    }
}
