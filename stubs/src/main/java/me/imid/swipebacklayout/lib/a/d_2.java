// Stand-in for SwipeBackLayout (renamed me.imid.swipebacklayout.lib.a): swipe-back activity base whose b(boolean) switches the gesture.
package me.imid.swipebacklayout.lib.a;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

public class d_2 extends SwipeBackActivity {
    /** setSwipeBackEnable */
    public void b(boolean enable) { setSwipeBackEnable(enable); }
}
