// Stand-in for SwipeBackLayout (me.imid.swipebacklayout): tracks a drag from the left edge; a drag past a third of the width closes the activity.
package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.view.MotionEvent;

public class SwipeBackLayout {
    private final Activity activity;
    private boolean enabled = true;
    private float startX = -1;

    public SwipeBackLayout(Activity activity) { this.activity = activity; }

    public void setEnableGesture(boolean enable) { enabled = enable; }

    public boolean isEnableGesture() { return enabled; }

    public void scrollToFinishActivity() { activity.finish(); }

    /** Fed every touch event of the activity. */
    public void onTouch(MotionEvent ev) {
        if (!enabled) return;
        int width = activity.getWindow().getDecorView().getWidth();
        float edge = 20 * activity.getResources().getDisplayMetrics().density;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: startX = ev.getX() <= edge ? ev.getX() : -1; break;
            case MotionEvent.ACTION_UP:
                if (startX >= 0 && width > 0 && ev.getX() - startX > width / 3f) scrollToFinishActivity();
                startX = -1;
                break;
            case MotionEvent.ACTION_CANCEL: startX = -1; break;
            default: break;
        }
    }
}
