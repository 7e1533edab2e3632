package com.app.thread;

import com.app.R;
import com.app.customview.bottomtab.BottomNavigationBar;
import com.app.main.MainActivity;
import com.app.testing.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp", shadows = com.app.testing.SingletonLinkMovementMethod.class)
public class ThreadDetailTest {

    private static boolean click(android.view.View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText()) && view.isShown()) {
            android.view.View v = view;
            while (!v.isClickable() && v.getParent() instanceof android.view.View) {
                v = (android.view.View) v.getParent();
            }
            return v.performClick();
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (click(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void threadListOpensDetailWithReplies() {
        AppHost.server();
        MainActivity main = AppHost.launch(MainActivity.class, null);
        BottomNavigationBar bar = main.findViewById(R.id.bottom_navigation_bar);
        AppHost.waitUntil(() -> bar.getBottomTabs().size() == 9);
        bar.getChildAt(2).performClick();
        assertTrue("thread list", AppHost.waitUntil(() -> AppHost.texts(main).contains("求推荐电影")));
        assertTrue(click(main.getWindow().getDecorView(), "求推荐电影"));
        android.app.Activity detail = AppHost.follow(main);
        assertTrue(detail instanceof com.app.thread.threaddetail.ThreadDetailActivity);
        assertTrue("replies", AppHost.waitUntil(() -> AppHost.texts(detail).contains("沙发")));
    }
}
