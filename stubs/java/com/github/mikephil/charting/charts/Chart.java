// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), written for this project from its callers.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * A view that draws the data it is given and tells its listener which value a tap hit.
 * Subclasses draw the data and map a tap to a value.
 */
public abstract class Chart<T extends ChartData> extends View {

    protected T mData;
    protected String description = "Description";
    protected OnChartValueSelectedListener selectionListener;
    protected float phaseX = 1f;
    protected float phaseY = 1f;
    protected final float density;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        density = context.getResources().getDisplayMetrics().density;
        textPaint.setTextSize(10f * density);
        textPaint.setColor(Color.BLACK);
        setClickable(true);
    }

    public void setData(T data) {
        mData = data;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    /** Drops the data: the chart shows that it has none. */
    public void clear() {
        mData = null;
        invalidate();
    }

    public void setDescription(String description) {
        this.description = description;
        invalidate();
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    public void animateY(int durationMillis) {
        animate(durationMillis, false, true);
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        animate(Math.max(durationMillisX, durationMillisY), true, true);
    }

    private void animate(int durationMillis, final boolean x, final boolean y) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float phase = (Float) animation.getAnimatedValue();
                if (x) phaseX = phase;
                if (y) phaseY = phase;
                invalidate();
            }
        });
        animator.start();
    }

    /** The area the data is drawn in. */
    protected RectF contentRect() {
        float margin = 16f * density;
        return new RectF(getPaddingLeft() + margin, getPaddingTop() + margin,
                getWidth() - getPaddingRight() - margin, getHeight() - getPaddingBottom() - 2 * margin);
    }

    protected boolean hasData() {
        if (mData == null) return false;
        for (DataSet<?> set : mData.getDataSets()) {
            if (set.getEntryCount() > 0) return true;
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasData()) {
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setColor(Color.rgb(247, 189, 51));
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, textPaint);
            textPaint.setColor(Color.BLACK);
            return;
        }
        drawData(canvas);
        if (description != null && !description.isEmpty()) {
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description, getWidth() - getPaddingRight() - 4 * density,
                    getHeight() - getPaddingBottom() - 4 * density, textPaint);
        }
    }

    protected abstract void drawData(Canvas canvas);

    /** The value under this point, or null when the point hits none. */
    protected abstract Highlight highlightAt(float x, float y);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Highlight highlight = hasData() ? highlightAt(event.getX(), event.getY()) : null;
            if (selectionListener != null) {
                Entry entry = highlight == null ? null : entryFor(highlight);
                if (entry != null) {
                    selectionListener.onValueSelected(entry, highlight.getDataSetIndex(), highlight);
                } else {
                    selectionListener.onNothingSelected();
                }
            }
            performClick();
            return true;
        }
        return super.onTouchEvent(event);
    }

    /** The entry of the highlighted data set at the highlighted x index. */
    protected Entry entryFor(Highlight highlight) {
        if (highlight.getDataSetIndex() >= mData.getDataSets().size()) return null;
        for (Entry entry : mData.getDataSets().get(highlight.getDataSetIndex()).getEntries()) {
            if (entry.getXIndex() == highlight.getXIndex()) return entry;
        }
        return null;
    }

    /** The number of x positions: the labels, or the highest x index of the entries. */
    protected int xCount() {
        int count = mData.getXVals().size();
        for (DataSet<?> set : mData.getDataSets()) {
            for (Entry entry : set.getEntries()) {
                count = Math.max(count, entry.getXIndex() + 1);
            }
        }
        return count;
    }
}
