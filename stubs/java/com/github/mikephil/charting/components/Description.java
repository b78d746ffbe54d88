// Stand-in for MPAndroidChart's Description: the chart's description component (enabled or not).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
