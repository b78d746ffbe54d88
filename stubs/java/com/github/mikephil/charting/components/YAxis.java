// Stand-in for MPAndroidChart's YAxis: a value axis (the settings of AxisBase).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
