// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), written for this project from its callers.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/** The x labels and data sets of a line chart. */
public class LineData extends ChartData {

    public LineData(List<String> xVals, ILineDataSet dataSet) {
        super(xVals, list(dataSet));
    }

    public LineData(List<String> xVals, List<? extends ILineDataSet> dataSets) {
        super(xVals, dataSets);
    }

    public LineData(String[] xVals, ILineDataSet dataSet) {
        super(list(xVals), list(dataSet));
    }

    public LineData(String[] xVals, List<? extends ILineDataSet> dataSets) {
        super(list(xVals), dataSets);
    }
}
