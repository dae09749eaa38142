// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), written for this project from its callers.
package com.github.mikephil.charting.interfaces.datasets;

/** A data set a bar chart can draw. */
public interface IBarDataSet {
}
