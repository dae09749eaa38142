// Stand-in for the DecoView library (com.hookedonplay.decoviewlib), written for this project from its callers.
package com.hookedonplay.decoviewlib.charts;

/** The effects an event can play on a series. */
public class DecoDrawEffect {

    /** EFFECT_SPIRAL_OUT: the series is shown, its arc drawn in over the event's duration. */
    public enum EffectType { EFFECT_SPIRAL_OUT }
}
