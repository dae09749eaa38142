// Stand-in for the DecoView library (com.hookedonplay.decoviewlib), written for this project from its callers.
package com.hookedonplay.decoviewlib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.hookedonplay.decoviewlib.charts.SeriesItem;
import com.hookedonplay.decoviewlib.events.DecoEvent;

import java.util.ArrayList;
import java.util.List;

/** Draws each series as an arc of a ring, from its minimum to its current position; events move them. */
public class DecoView extends View {

    private static class Series {
        final SeriesItem item;
        float position;
        boolean visible;
        float reveal = 1f;

        Series(SeriesItem item) {
            this.item = item;
            reset();
        }

        void reset() {
            position = item.getInitialValue();
            visible = item.getInitialVisibility();
            reveal = 1f;
        }
    }

    private final List<Series> series = new ArrayList<>();
    private final List<Animator> running = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DecoView(Context context) {
        this(context, null);
    }

    public DecoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /** Adds a series and returns its index for events. */
    public int addSeries(SeriesItem item) {
        series.add(new Series(item));
        invalidate();
        return series.size() - 1;
    }

    /** Cancels the queued events and puts every series back to its initial state. */
    public void executeReset() {
        for (Animator animator : new ArrayList<>(running)) {
            animator.cancel();
        }
        running.clear();
        for (Series s : series) {
            s.reset();
        }
        invalidate();
    }

    /** Runs the event after its delay. */
    public void addEvent(final DecoEvent event) {
        if (event.getIndex() < 0 || event.getIndex() >= series.size()) {
            return;
        }
        final Series s = series.get(event.getIndex());
        final boolean move = event.getEffectType() == null;
        final float from = s.position;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setStartDelay(event.getDelay());
        animator.setDuration(event.getDuration());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                s.visible = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                running.remove(animation);
            }
        });
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float done = (Float) animation.getAnimatedValue();
                if (move) {
                    s.position = from + (event.getEndPosition() - from) * done;
                    for (SeriesItem.SeriesItemListener listener : s.item.getListeners()) {
                        listener.onSeriesItemAnimationProgress(done, s.position);
                    }
                } else {
                    s.reveal = done;
                    for (SeriesItem.SeriesItemListener listener : s.item.getListeners()) {
                        listener.onSeriesItemDisplayProgress(done);
                    }
                }
                invalidate();
            }
        });
        running.add(animator);
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = Math.min(getWidth(), getHeight()) / 12f;
        float radius = Math.min(getWidth(), getHeight()) / 2f - stroke;
        RectF ring = new RectF(getWidth() / 2f - radius, getHeight() / 2f - radius,
                getWidth() / 2f + radius, getHeight() / 2f + radius);
        paint.setStrokeWidth(stroke);
        for (Series s : series) {
            float range = s.item.getMaxValue() - s.item.getMinValue();
            if (!s.visible || range <= 0f) {
                continue;
            }
            float sweep = 360f * (s.position - s.item.getMinValue()) / range * s.reveal;
            paint.setColor(s.item.getColor());
            canvas.drawArc(ring, -90f, sweep, false, paint);
        }
    }
}
