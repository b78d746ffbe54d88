// Stand-in for MPAndroidChart's Easing: the easing function the app passes to animateY. The
// stand-in charts do not animate, so it is only handed over.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public final class Easing {

    public interface EasingFunction extends TimeInterpolator {
    }

    /** Quadratic ease in for the first half, ease out for the second. */
    public static final EasingFunction EaseInOutQuad = input -> input < 0.5f
            ? 2f * input * input
            : 1f - 2f * (1f - input) * (1f - input);

    private Easing() {
    }
}
