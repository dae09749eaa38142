// Stand-in for the platform's PDF engine under android.graphics.pdf (PdfRenderer, PdfDocument), written for this
// project from the app's callers: Robolectric has none. A file's pages are counted and sized from its page objects;
// a page renders as a plain white bitmap (no page content is drawn); a written PDF holds the pages it was given,
// each of its size, blank.
package stubhost;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.LoadParams;
import android.graphics.pdf.PdfDocument;
import android.graphics.pdf.PdfProcessor;
import android.graphics.pdf.RenderParams;
import android.os.ParcelFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Robolectric shadows, registered in src/test/resources/robolectric.properties. */
public class PdfStandIn {

    private static final Pattern OBJECT = Pattern.compile("(?s)\\d+\\s+\\d+\\s+obj\\b(.*?)endobj");
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    private static final Pattern MEDIA_BOX = Pattern.compile(
            "/MediaBox\\s*\\[\\s*([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s*\\]");

    /** The width and height, in points, of a MediaBox found by the matcher. */
    private static int[] size(Matcher box) {
        return new int[]{Math.round(Float.parseFloat(box.group(3)) - Float.parseFloat(box.group(1))),
                Math.round(Float.parseFloat(box.group(4)) - Float.parseFloat(box.group(2)))};
    }

    /** PdfRenderer's engine: PdfRenderer and its pages run as on Android over it. */
    @Implements(PdfProcessor.class)
    public static class Renderer {
        private final List<int[]> pages = new ArrayList<>();

        @Implementation
        protected void __constructor__() {
        }

        /** A page object's size is its MediaBox, else the first one of the file (its page tree's), else US Letter. */
        @Implementation
        protected void create(ParcelFileDescriptor input, LoadParams params) throws IOException {
            String text = new String(new FileInputStream(input.getFileDescriptor()).readAllBytes(), StandardCharsets.ISO_8859_1);
            if (!text.startsWith("%PDF-")) throw new IOException("Unable to load the document!");
            Matcher first = MEDIA_BOX.matcher(text);
            int[] inherited = first.find() ? size(first) : new int[]{612, 792};
            for (Matcher object = OBJECT.matcher(text); object.find(); ) {
                if (!PAGE.matcher(object.group(1)).find()) continue;
                Matcher box = MEDIA_BOX.matcher(object.group(1));
                pages.add(box.find() ? size(box) : inherited);
            }
        }

        @Implementation
        protected int getNumPages() {
            return pages.size();
        }

        @Implementation
        protected int getPageWidth(int page) {
            return pages.get(page)[0];
        }

        @Implementation
        protected int getPageHeight(int page) {
            return pages.get(page)[1];
        }

        @Implementation
        protected void retainPage(int page) {
        }

        @Implementation
        protected void releasePage(int page) {
        }

        @Implementation
        protected void renderPage(int page, Bitmap bitmap, Rect clip, Matrix transform, RenderParams params, boolean forPrinting) {
            bitmap.eraseColor(Color.WHITE);
        }
    }

    /** PdfDocument: a page's canvas draws on a scratch bitmap of its size; writeTo writes the finished pages. */
    @Implements(PdfDocument.class)
    public static class Writer {
        @RealObject
        private PdfDocument document;

        @Implementation
        protected long nativeCreateDocument() {
            return 1;
        }

        @Implementation
        protected PdfDocument.Page startPage(PdfDocument.PageInfo info) {
            ReflectionHelpers.callInstanceMethod(document, "throwIfClosed");
            ReflectionHelpers.callInstanceMethod(document, "throwIfCurrentPageNotFinished");
            if (info == null) throw new IllegalArgumentException("page cannot be null");
            Canvas canvas = new Canvas(Bitmap.createBitmap(info.getPageWidth(), info.getPageHeight(), Bitmap.Config.ARGB_8888));
            PdfDocument.Page page = ReflectionHelpers.callConstructor(PdfDocument.Page.class,
                    ClassParameter.from(Canvas.class, canvas), ClassParameter.from(PdfDocument.PageInfo.class, info));
            ReflectionHelpers.setField(document, "mCurrentPage", page);
            return page;
        }

        @Implementation
        protected void nativeFinishPage(long handle) {
        }

        @Implementation
        protected void nativeClose(long handle) {
        }

        /** A catalog, its page tree and one blank page object per finished page, with the cross-reference table. */
        @Implementation
        protected void nativeWriteTo(long handle, OutputStream out, byte[] chunk) throws IOException {
            List<PdfDocument.PageInfo> infos = document.getPages();
            List<String> objects = new ArrayList<>();
            StringBuilder kids = new StringBuilder();
            for (int i = 0; i < infos.size(); i++) kids.append(i + 3).append(" 0 R ");
            objects.add("<< /Type /Catalog /Pages 2 0 R >>");
            objects.add("<< /Type /Pages /Kids [" + kids.toString().trim() + "] /Count " + infos.size() + " >>");
            for (PdfDocument.PageInfo info : infos) {
                objects.add("<< /Type /Page /Parent 2 0 R /Resources << >> /MediaBox [0 0 "
                        + info.getPageWidth() + " " + info.getPageHeight() + "] >>");
            }
            ByteArrayOutputStream pdf = new ByteArrayOutputStream();
            StringBuilder xref = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
            pdf.writeBytes("%PDF-1.4\n".getBytes(StandardCharsets.ISO_8859_1));
            for (int i = 0; i < objects.size(); i++) {
                xref.append(String.format("%010d 00000 n \n", pdf.size()));
                pdf.writeBytes(((i + 1) + " 0 obj\n" + objects.get(i) + "\nendobj\n").getBytes(StandardCharsets.ISO_8859_1));
            }
            int start = pdf.size();
            pdf.writeBytes((xref + "trailer\n<< /Size " + (objects.size() + 1) + " /Root 1 0 R >>\nstartxref\n" + start + "\n%%EOF\n")
                    .getBytes(StandardCharsets.ISO_8859_1));
            pdf.writeTo(out);
        }
    }
}
