// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), written for this project from its callers.
package com.github.mikephil.charting.components;

/** A y axis (left or right of the chart). */
public class YAxis extends AxisBase {
}
