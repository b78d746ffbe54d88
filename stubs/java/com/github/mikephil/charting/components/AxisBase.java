// Stand-in for MPAndroidChart's AxisBase: keeps the axis settings the app gives (label formatter,
// granularity, range); nothing is drawn from them.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {

    private float granularity = 1f;
    private boolean granularityEnabled;
    private ValueFormatter valueFormatter;
    private float axisMinimum;
    private float axisMaximum;

    /**
     * This and setDrawGridLines keep nothing in this stub, whereas MPAndroidChart's axis stores
     * both flags.
     */
    public void setCenterAxisLabels(boolean enabled) {
    }

    public void setDrawGridLines(boolean enabled) {
    }

    public float getGranularity() {
        return granularity;
    }

    /**
     * Only the value is stored; MPAndroidChart's setGranularity also turns granularity on, so
     * isGranularityEnabled stays false here until it is set.
     */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public boolean isGranularityEnabled() {
        return granularityEnabled;
    }

    public void setGranularityEnabled(boolean enabled) {
        granularityEnabled = enabled;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public void setAxisMinimum(float axisMinimum) {
        this.axisMinimum = axisMinimum;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    public void setAxisMaximum(float axisMaximum) {
        this.axisMaximum = axisMaximum;
    }
}
