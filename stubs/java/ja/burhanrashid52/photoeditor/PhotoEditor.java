// Stand-in for the PhotoEditor library (ja.burhanrashid52.photoeditor), written for this project from its callers.
package ja.burhanrashid52.photoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/** Adds texts over a PhotoEditorView's image and saves the result as one bitmap. */
public class PhotoEditor {

    private final Context context;
    private final PhotoEditorView editorView;
    private final Typeface textTypeface;

    private PhotoEditor(Builder builder) {
        context = builder.context;
        editorView = builder.editorView;
        textTypeface = builder.textTypeface;
    }

    /** Adds the text in this colour at the centre of the image. */
    public void addText(String text, int colorCode) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(colorCode);
        view.setTextSize(18);
        if (textTypeface != null) {
            view.setTypeface(textTypeface);
        }
        editorView.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** Draws the image and its texts into a bitmap of the view's size (the image's before layout). */
    public void saveAsBitmap(OnSaveBitmap onSaveBitmap) {
        try {
            int width = editorView.getWidth();
            int height = editorView.getHeight();
            if (width == 0 || height == 0) {
                Drawable drawable = editorView.getSource().getDrawable();
                width = drawable == null ? 0 : drawable.getIntrinsicWidth();
                height = drawable == null ? 0 : drawable.getIntrinsicHeight();
                editorView.measure(exactly(width), exactly(height));
                editorView.layout(0, 0, width, height);
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            editorView.draw(new Canvas(bitmap));
            onSaveBitmap.onBitmapReady(bitmap);
        } catch (Exception e) {
            onSaveBitmap.onFailure(e);
        }
    }

    private static int exactly(int size) {
        return android.view.View.MeasureSpec.makeMeasureSpec(size, android.view.View.MeasureSpec.EXACTLY);
    }

    public static class Builder {
        private final Context context;
        private final PhotoEditorView editorView;
        private boolean pinchTextScalable;
        private Typeface textTypeface;

        public Builder(Context context, PhotoEditorView editorView) {
            this.context = context;
            this.editorView = editorView;
        }

        /** Kept for the callers; texts are not resized by pinching here. */
        public Builder setPinchTextScalable(boolean pinchTextScalable) {
            this.pinchTextScalable = pinchTextScalable;
            return this;
        }

        public Builder setDefaultTextTypeface(Typeface textTypeface) {
            this.textTypeface = textTypeface;
            return this;
        }

        public PhotoEditor build() {
            return new PhotoEditor(this);
        }
    }
}
