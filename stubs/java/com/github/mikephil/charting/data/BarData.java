// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), written for this project from its callers.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/** The x labels and data sets of a bar chart. */
public class BarData extends ChartData {

    public BarData(List<String> xVals, IBarDataSet dataSet) {
        super(xVals, list(dataSet));
    }

    public BarData(List<String> xVals, List<? extends IBarDataSet> dataSets) {
        super(xVals, dataSets);
    }

    public BarData(String[] xVals, IBarDataSet dataSet) {
        super(list(xVals), list(dataSet));
    }

    public BarData(String[] xVals, List<? extends IBarDataSet> dataSets) {
        super(list(xVals), dataSets);
    }
}
