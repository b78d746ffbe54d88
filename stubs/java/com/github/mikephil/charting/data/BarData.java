// Stand-in for MPAndroidChart's BarData: the bar series of a bar chart, their bar width, and
// grouping of the series side by side.
package com.github.mikephil.charting.data;

import java.util.Arrays;

public class BarData extends ChartData<BarDataSet> {

    private float barWidth = 0.85f;

    public BarData(BarDataSet... dataSets) {
        super(Arrays.asList(dataSets));
    }

    public float getBarWidth() {
        return barWidth;
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    /**
     * Puts the i-th entry of every set into group i, side by side: group i starts at
     * fromX + i * groupWidth, where groupWidth = (barWidth + barSpace) * setCount + groupSpace, with
     * half the group space at each end and half the bar space either side of each bar. Each entry's
     * x becomes the centre of its bar.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        int setCount = getDataSetCount();
        int groupCount = 0;
        for (BarDataSet set : getDataSets()) {
            groupCount = Math.max(groupCount, set.getEntryCount());
        }
        float groupWidth = (barWidth + barSpace) * setCount + groupSpace;
        for (int i = 0; i < groupCount; i++) {
            float start = fromX + i * groupWidth + groupSpace / 2f;
            for (int s = 0; s < setCount; s++) {
                BarDataSet set = getDataSetByIndex(s);
                if (i < set.getEntryCount()) {
                    set.getEntryForIndex(i).setX(start + barSpace / 2f + barWidth / 2f);
                }
                start += barWidth + barSpace;
            }
        }
    }
}
