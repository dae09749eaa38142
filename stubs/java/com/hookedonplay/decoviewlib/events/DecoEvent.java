// Stand-in for the DecoView library (com.hookedonplay.decoviewlib), written for this project from its callers.
package com.hookedonplay.decoviewlib.events;

import com.hookedonplay.decoviewlib.charts.DecoDrawEffect;

/** A timed change of one series: a move to a position, or an effect. */
public class DecoEvent {

    private final DecoDrawEffect.EffectType effectType;
    private final float endPosition;
    private final int index;
    private final long duration;
    private final long delay;

    private DecoEvent(Builder builder) {
        effectType = builder.effectType;
        endPosition = builder.endPosition;
        index = builder.index;
        duration = builder.duration;
        delay = builder.delay;
    }

    /** The effect to play, or null for a move to getEndPosition(). */
    public DecoDrawEffect.EffectType getEffectType() {
        return effectType;
    }

    public float getEndPosition() {
        return endPosition;
    }

    public int getIndex() {
        return index;
    }

    public long getDuration() {
        return duration;
    }

    public long getDelay() {
        return delay;
    }

    public static class Builder {
        private DecoDrawEffect.EffectType effectType;
        private float endPosition;
        private int index;
        private long duration = 1000;
        private long delay;

        public Builder(float endPosition) {
            this.endPosition = endPosition;
        }

        public Builder(DecoDrawEffect.EffectType effectType) {
            this.effectType = effectType;
        }

        public Builder setIndex(int index) {
            this.index = index;
            return this;
        }

        public Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public Builder setDelay(long delay) {
            this.delay = delay;
            return this;
        }

        public DecoEvent build() {
            return new DecoEvent(this);
        }
    }
}
