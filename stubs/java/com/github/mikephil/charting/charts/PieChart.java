// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), written for this project from its callers.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

/** Draws the first data set as slices of a circle, each as large as its share of the total. */
public class PieChart extends Chart<PieData> {

    private boolean drawHole = true;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
        invalidate();
    }

    private RectF circle() {
        RectF content = contentRect();
        float radius = Math.min(content.width(), content.height()) / 2f;
        return new RectF(content.centerX() - radius, content.centerY() - radius,
                content.centerX() + radius, content.centerY() + radius);
    }

    private float total(List<? extends Entry> entries) {
        float total = 0f;
        for (Entry entry : entries) {
            total += Math.abs(entry.getVal());
        }
        return total;
    }

    @Override
    protected void drawData(Canvas canvas) {
        DataSet<?> set = mData.getDataSets().get(0);
        List<? extends Entry> entries = set.getEntries();
        float total = total(entries);
        if (total <= 0f) return;
        RectF circle = circle();
        float radius = circle.width() / 2f;
        float angle = 270f;
        paint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(mData.getValueTextSize() * density);
        textPaint.setColor(mData.getValueTextColor());
        for (int e = 0; e < entries.size(); e++) {
            Entry entry = entries.get(e);
            float sweep = 360f * Math.abs(entry.getVal()) / total * phaseY;
            paint.setColor(set.getColor(e));
            canvas.drawArc(circle, angle, sweep, true, paint);
            double middle = Math.toRadians(angle + sweep / 2f);
            float textX = circle.centerX() + (float) Math.cos(middle) * radius * 0.7f;
            float textY = circle.centerY() + (float) Math.sin(middle) * radius * 0.7f;
            canvas.drawText(mData.formatValue(entry.getVal()), textX, textY, textPaint);
            int xIndex = entry.getXIndex();
            if (xIndex < mData.getXVals().size()) {
                canvas.drawText(String.valueOf(mData.getXVals().get(xIndex)), textX, textY + textPaint.getTextSize(), textPaint);
            }
            angle += sweep;
        }
        textPaint.setTextSize(10f * density);
        textPaint.setColor(Color.BLACK);
        if (drawHole) {
            paint.setColor(Color.WHITE);
            canvas.drawCircle(circle.centerX(), circle.centerY(), radius * 0.5f, paint);
        }
    }

    @Override
    protected Highlight highlightAt(float x, float y) {
        RectF circle = circle();
        float dx = x - circle.centerX();
        float dy = y - circle.centerY();
        float radius = circle.width() / 2f;
        float distance = (float) Math.sqrt(dx * dx + dy * dy);
        if (distance > radius || (drawHole && distance < radius * 0.5f)) return null;
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        angle = ((angle - 270f) % 360f + 360f) % 360f;
        List<? extends Entry> entries = mData.getDataSets().get(0).getEntries();
        float total = total(entries);
        float start = 0f;
        for (Entry entry : entries) {
            start += 360f * Math.abs(entry.getVal()) / total;
            if (angle <= start) return new Highlight(entry.getXIndex(), 0);
        }
        return null;
    }
}
