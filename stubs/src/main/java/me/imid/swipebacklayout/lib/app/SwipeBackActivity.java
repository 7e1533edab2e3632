// Stand-in for SwipeBackLayout (me.imid.swipebacklayout): AppCompat activity that closes on a swipe from the left edge; as the shipped (renamed) base did, it also holds the screen's Rx subscriptions and clears them when the screen is destroyed.
package me.imid.swipebacklayout.lib.app;

import android.view.MotionEvent;
import androidx.appcompat.app.AppCompatActivity;
import me.imid.swipebacklayout.lib.SwipeBackLayout;

public class SwipeBackActivity extends AppCompatActivity {
    /** Requests and bus subscriptions of the screen, dropped when it is destroyed. */
    protected final rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    private SwipeBackLayout swipeBackLayout;

    public SwipeBackLayout getSwipeBackLayout() {
        if (swipeBackLayout == null) swipeBackLayout = new SwipeBackLayout(this);
        return swipeBackLayout;
    }

    public void setSwipeBackEnable(boolean enable) { getSwipeBackLayout().setEnableGesture(enable); }

    public void scrollToFinishActivity() { getSwipeBackLayout().scrollToFinishActivity(); }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        getSwipeBackLayout().onTouch(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        subscriptions.clear();
        super.onDestroy();
    }
}
