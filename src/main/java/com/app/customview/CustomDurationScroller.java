/*
 * Scroller that stretches or shortens each timed scroll by a stored factor; the default of 1
 * leaves durations unchanged until the factor is set.
 */
package com.app.customview;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/** Scroller whose scroll durations are multiplied by a factor (e.g. 2.0 scrolls twice as slowly). */
public class CustomDurationScroller extends Scroller {

    private double scrollDurationFactor = 1;

    public CustomDurationScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public double getScrollDurationFactor() {
        return scrollDurationFactor;
    }

    public void setScrollDurationFactor(double scrollDurationFactor) {
        this.scrollDurationFactor = scrollDurationFactor;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The cast truncates the result: 250 ms times 1.5 gives 375, and 333 times 0.5 gives 166.
        super.startScroll(startX, startY, dx, dy, (int) (duration * scrollDurationFactor));
    }
}
