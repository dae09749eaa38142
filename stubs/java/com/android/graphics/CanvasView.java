// Stand-in for the Android-CanvasView library (com.android.graphics.CanvasView), written for this
// project from its callers.
package com.android.graphics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** A view to draw on with a finger, over a base colour and an optional bitmap. */
public class CanvasView extends View {

    public enum Mode { DRAW }

    private static class Stroke {
        final Path path = new Path();
        final Paint paint;

        Stroke(Paint paint) {
            this.paint = new Paint(paint);
        }
    }

    private final List<Stroke> strokes = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Mode mode = Mode.DRAW;
    private int baseColor = Color.WHITE;
    private Bitmap bitmap;

    public CanvasView(Context context) {
        this(context, null);
    }

    public CanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3f);
        paint.setColor(Color.BLACK);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setPaintStyle(Paint.Style style) {
        paint.setStyle(style);
    }

    public void setPaintStrokeColor(int color) {
        paint.setColor(color);
    }

    public void setPaintStrokeWidth(float width) {
        paint.setStrokeWidth(width);
    }

    public void setBaseColor(int color) {
        baseColor = color;
        invalidate();
    }

    /** Drops the drawing; the base colour and the bitmap stay. */
    public void clear() {
        strokes.clear();
        invalidate();
    }

    /** Shows this bitmap under the drawing. */
    public void drawBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    /** The base colour, the bitmap and the drawing as one bitmap of the view's size (the bitmap's before layout). */
    public Bitmap getBitmap() {
        int width = getWidth() > 0 ? getWidth() : bitmap != null ? bitmap.getWidth() : 1;
        int height = getHeight() > 0 ? getHeight() : bitmap != null ? bitmap.getHeight() : 1;
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        paintContent(new Canvas(out));
        return out;
    }

    private void paintContent(Canvas canvas) {
        canvas.drawColor(baseColor);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, null);
        }
        for (Stroke stroke : strokes) {
            canvas.drawPath(stroke.path, stroke.paint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paintContent(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mode != Mode.DRAW) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Stroke stroke = new Stroke(paint);
                stroke.path.moveTo(event.getX(), event.getY());
                strokes.add(stroke);
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (!strokes.isEmpty()) {
                    strokes.get(strokes.size() - 1).path.lineTo(event.getX(), event.getY());
                }
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }
}
