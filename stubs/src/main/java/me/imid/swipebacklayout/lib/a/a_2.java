// Stand-in for SwipeBackLayout (renamed me.imid.swipebacklayout.lib.a): swipe-back activity base.
package me.imid.swipebacklayout.lib.a;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

public class a_2 extends SwipeBackActivity {
    /** Requests of the screen, dropped when it is destroyed. */
    protected final rx.subscriptions.CompositeSubscription f = new rx.subscriptions.CompositeSubscription();

    @Override
    protected void onDestroy() {
        f.clear();
        super.onDestroy();
    }
}
