// Stand-in for SwipeBackLayout (me.imid.swipebacklayout): PreferenceActivity that closes on a swipe from the left edge.
package me.imid.swipebacklayout.lib.app;

import android.preference.PreferenceActivity;
import android.view.MotionEvent;
import me.imid.swipebacklayout.lib.SwipeBackLayout;

/**
 * A swipe only calls finish() on release, without the library's sliding of the window under the
 * finger.
 */
public class SwipeBackPreferenceActivity extends PreferenceActivity {
    private SwipeBackLayout swipeBackLayout;

    public SwipeBackLayout getSwipeBackLayout() {
        if (swipeBackLayout == null) swipeBackLayout = new SwipeBackLayout(this);
        return swipeBackLayout;
    }

    public void setSwipeBackEnable(boolean enable) { getSwipeBackLayout().setEnableGesture(enable); }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        getSwipeBackLayout().onTouch(ev);
        return super.dispatchTouchEvent(ev);
    }
}
