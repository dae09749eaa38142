// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), written for this project from its callers.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;

/** A chart with x and y axes: draws the grid and the x labels. */
public abstract class BarLineChartBase<T extends ChartData> extends Chart<T> {

    protected final XAxis xAxis = new XAxis();
    protected final YAxis axisLeft = new YAxis();
    protected final YAxis axisRight = new YAxis();
    protected boolean dragEnabled = true;
    protected boolean drawGridBackground = true;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
        invalidate();
    }

    /** The top of the y scale: the largest value, or 1 when all are 0. */
    protected float yMax() {
        float max = mData.getYMax();
        return max <= 0f ? 1f : max * 1.1f;
    }

    protected float slotWidth(RectF content) {
        return content.width() / Math.max(1, xCount());
    }

    /** Grid background, horizontal grid lines with the y values, and the x labels. */
    protected void drawAxes(Canvas canvas, RectF content) {
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1f);
        paint.setColor(Color.GRAY);
        float max = yMax();
        textPaint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i <= 4; i++) {
            float y = content.bottom - content.height() * i / 4f;
            if (axisLeft.isDrawGridLinesEnabled()) {
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
            if (axisLeft.isDrawLabelsEnabled()) {
                canvas.drawText(mData.formatValue(max * i / 4f), content.left - 2 * density, y, textPaint);
            }
        }
        canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);
        if (!xAxis.isDrawLabelsEnabled()) return;
        float slot = slotWidth(content);
        textPaint.setTextAlign(Paint.Align.CENTER);
        float labelY = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM
                ? content.bottom + textPaint.getTextSize() + 2 * density : content.top - 2 * density;
        for (int i = 0; i < mData.getXVals().size(); i += xAxis.getLabelsToSkip() + 1) {
            if (xAxis.isDrawGridLinesEnabled()) {
                float x = content.left + slot * i;
                canvas.drawLine(x, content.top, x, content.bottom, paint);
            }
            canvas.drawText(String.valueOf(mData.getXVals().get(i)), content.left + slot * (i + 0.5f), labelY, textPaint);
        }
    }
}
