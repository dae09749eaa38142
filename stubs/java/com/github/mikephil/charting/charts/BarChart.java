// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), written for this project from its callers.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

/** Draws one bar per x index and data set, side by side within each x slot. */
public class BarChart extends BarLineChartBase<BarData> {

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private float barWidth(RectF content) {
        return slotWidth(content) * 0.8f / Math.max(1, mData.getDataSets().size());
    }

    @Override
    protected void drawData(Canvas canvas) {
        RectF content = contentRect();
        drawAxes(canvas, content);
        float slot = slotWidth(content);
        float bar = barWidth(content);
        float max = yMax();
        List<DataSet<?>> sets = mData.getDataSets();
        paint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (int s = 0; s < sets.size(); s++) {
            List<? extends Entry> entries = sets.get(s).getEntries();
            for (int e = 0; e < entries.size(); e++) {
                Entry entry = entries.get(e);
                float left = content.left + slot * entry.getXIndex() + slot * 0.1f + bar * s;
                float top = content.bottom - content.height() * (entry.getVal() / max) * phaseY;
                paint.setColor(sets.get(s).getColor(e));
                canvas.drawRect(left, top, left + bar, content.bottom, paint);
                canvas.drawText(mData.formatValue(entry.getVal()), left + bar / 2f, top - 2 * density, textPaint);
            }
        }
    }

    @Override
    protected Highlight highlightAt(float x, float y) {
        RectF content = contentRect();
        if (x < content.left || x > content.right) return null;
        float slot = slotWidth(content);
        int xIndex = (int) ((x - content.left) / slot);
        int dataSetIndex = (int) ((x - content.left - slot * xIndex - slot * 0.1f) / barWidth(content));
        dataSetIndex = Math.max(0, Math.min(dataSetIndex, mData.getDataSets().size() - 1));
        return new Highlight(xIndex, dataSetIndex);
    }
}
