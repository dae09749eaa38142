// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), written for this project from its callers.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.List;

/** The x labels and data sets of a pie chart. */
public class PieData extends ChartData {

    public PieData(List<String> xVals, IPieDataSet dataSet) {
        super(xVals, list(dataSet));
    }

    public PieData(List<String> xVals, List<? extends IPieDataSet> dataSets) {
        super(xVals, dataSets);
    }

    public PieData(String[] xVals, IPieDataSet dataSet) {
        super(list(xVals), list(dataSet));
    }

    public PieData(String[] xVals, List<? extends IPieDataSet> dataSets) {
        super(list(xVals), dataSets);
    }
}
