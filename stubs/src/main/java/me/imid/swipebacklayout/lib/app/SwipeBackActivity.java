// Stand-in for SwipeBackLayout (me.imid.swipebacklayout): AppCompat activity that closes on a swipe from the left edge.
package me.imid.swipebacklayout.lib.app;

import android.view.MotionEvent;
import androidx.appcompat.app.AppCompatActivity;
import me.imid.swipebacklayout.lib.SwipeBackLayout;

public class SwipeBackActivity extends AppCompatActivity {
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
}
