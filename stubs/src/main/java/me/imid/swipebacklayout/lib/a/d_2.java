// Stand-in for SwipeBackLayout (renamed me.imid.swipebacklayout.lib.a): swipe-back activity base whose b(boolean) switches the gesture.
package me.imid.swipebacklayout.lib.a;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

public class d_2 extends SwipeBackActivity {
    /** Subscriptions of the screen, dropped when it is destroyed. */
    protected final rx.subscriptions.CompositeSubscription v_3 = new rx.subscriptions.CompositeSubscription();
    /** Page to request next (from 1) and page size of the screen's paged list. */
    protected int t_2 = 1;
    protected int u_3 = 10;

    @Override
    protected void onDestroy() {
        v_3.clear();
        super.onDestroy();
    }

    /** setSwipeBackEnable */
    public void b(boolean enable) { setSwipeBackEnable(enable); }
}
