// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), written for this project from its callers.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

/** Draws each data set as a line through its values, with a circle on each value. */
public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawData(Canvas canvas) {
        RectF content = contentRect();
        drawAxes(canvas, content);
        float slot = slotWidth(content);
        float max = yMax();
        paint.setStrokeWidth(2f * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (DataSet<?> set : mData.getDataSets()) {
            List<? extends Entry> entries = set.getEntries();
            float lastX = 0f;
            float lastY = 0f;
            int shown = (int) Math.ceil(entries.size() * phaseX);
            for (int e = 0; e < shown; e++) {
                Entry entry = entries.get(e);
                float x = content.left + slot * (entry.getXIndex() + 0.5f);
                float y = content.bottom - content.height() * (entry.getVal() / max) * phaseY;
                paint.setColor(set.getColor(e));
                if (e > 0) {
                    paint.setStyle(Paint.Style.STROKE);
                    canvas.drawLine(lastX, lastY, x, y, paint);
                }
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(x, y, 3f * density, paint);
                canvas.drawText(mData.formatValue(entry.getVal()), x, y - 5 * density, textPaint);
                lastX = x;
                lastY = y;
            }
        }
    }

    @Override
    protected Highlight highlightAt(float x, float y) {
        RectF content = contentRect();
        if (x < content.left || x > content.right) return null;
        int xIndex = (int) ((x - content.left) / slotWidth(content));
        float max = yMax();
        int best = -1;
        float bestDistance = Float.MAX_VALUE;
        for (int s = 0; s < mData.getDataSets().size(); s++) {
            for (Entry entry : mData.getDataSets().get(s).getEntries()) {
                if (entry.getXIndex() != xIndex) continue;
                float pointY = content.bottom - content.height() * (entry.getVal() / max);
                float distance = Math.abs(pointY - y);
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = s;
                }
            }
        }
        return best < 0 ? null : new Highlight(xIndex, best);
    }
}
