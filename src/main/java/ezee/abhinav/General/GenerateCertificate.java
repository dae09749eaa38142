package ezee.abhinav.General;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.util.ArrayList;

import ezee.abhinav.AllBeans.InputTypeBitmap;

/**
 * Paints texts (type "1") and pictures (any other type, from their image path) on a certificate
 * page or on a given picture, such as the marks on an answer sheet.
 */
public class GenerateCertificate {

    // A4 landscape page of the certificate
    private static final int PAGE_WIDTH = 1754;
    private static final int PAGE_HEIGHT = 1240;
    private static final int MARGIN = 100;

    private Context context;

    public GenerateCertificate(Context context) {
        this.context = context;
    }

    /** A white certificate page with the items painted on it. */
    public Bitmap paintImage(ArrayList<InputTypeBitmap> items) {
        Bitmap page = Bitmap.createBitmap(PAGE_WIDTH, PAGE_HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(page);
        canvas.drawColor(Color.WHITE);
        paintItems(canvas, items, PAGE_WIDTH);
        return page;
    }

    /** The picture, scaled to width x height, with the items painted on it. */
    public Bitmap paintImage(ArrayList<InputTypeBitmap> items, Bitmap bitmap, int height, int width) {
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, null, new Rect(0, 0, width, height), null);
        paintItems(canvas, items, width);
        return result;
    }

    private void paintItems(Canvas canvas, ArrayList<InputTypeBitmap> items, int pageWidth) {
        for (InputTypeBitmap item : items) {
            if ("1".equals(item.getType())) {
                paintText(canvas, item, pageWidth);
            } else {
                Bitmap image = BitmapFactory.decodeFile(item.getImagePath());
                if (image != null) {
                    canvas.drawBitmap(image, null, new Rect(item.getX(), item.getY(),
                            item.getX() + item.getWidth(), item.getY() + item.getHeight()), null);
                }
            }
        }
    }

    /**
     * The text from x, y (its top), wrapped at maxWidth or else at the right margin. Colour 0 is
     * black; style 1 is bold.
     */
    private void paintText(Canvas canvas, InputTypeBitmap item, int pageWidth) {
        TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        paint.setTextSize(item.getTextSize());
        paint.setColor(item.getColor() == 0 ? Color.BLACK : item.getColor());
        paint.setTypeface(Typeface.create(Typeface.SERIF, item.getStyle() == 1 ? Typeface.BOLD : Typeface.NORMAL));
        int maxWidth = item.getMaxWidth() > 0 ? item.getMaxWidth() : pageWidth - item.getX() - MARGIN;
        if (maxWidth <= 0) {
            maxWidth = pageWidth;
        }
        StaticLayout layout = StaticLayout.Builder.obtain(item.getText(), 0, item.getText().length(), paint, maxWidth)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .build();
        canvas.save();
        canvas.translate(item.getX(), item.getY());
        layout.draw(canvas);
        canvas.restore();
    }
}
