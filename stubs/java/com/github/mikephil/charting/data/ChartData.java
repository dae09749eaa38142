// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), written for this project from its callers.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.PercentFormatter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The x labels of a chart and its data sets, with how the values are written. */
public abstract class ChartData {

    private final List<String> xVals;
    private final List<DataSet<?>> dataSets = new ArrayList<>();
    private PercentFormatter valueFormatter;
    private float valueTextSize = 10f;
    private int valueTextColor = 0xFF000000;

    protected ChartData(List<String> xVals, List<?> dataSets) {
        this.xVals = xVals == null ? new ArrayList<String>() : xVals;
        if (dataSets != null) {
            for (Object set : dataSets) {
                this.dataSets.add((DataSet<?>) set);
            }
        }
    }

    protected static List<String> list(String[] xVals) {
        return xVals == null ? null : new ArrayList<>(Arrays.asList(xVals));
    }

    protected static List<Object> list(Object dataSet) {
        List<Object> sets = new ArrayList<>();
        sets.add(dataSet);
        return sets;
    }

    public List<String> getXVals() {
        return xVals;
    }

    public List<DataSet<?>> getDataSets() {
        return dataSets;
    }

    public void setValueFormatter(PercentFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    /** The text drawn beside a value. */
    public String formatValue(float value) {
        if (valueFormatter != null) {
            return valueFormatter.getFormattedValue(value);
        }
        return value == (long) value ? String.valueOf((long) value) : String.format("%.1f", value);
    }

    /** The largest value of all data sets (0 when there is none). */
    public float getYMax() {
        float max = 0f;
        for (DataSet<?> set : dataSets) {
            for (Entry entry : set.getEntries()) {
                max = Math.max(max, entry.getVal());
            }
        }
        return max;
    }
}
