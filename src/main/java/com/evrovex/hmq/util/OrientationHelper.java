package com.evrovex.hmq.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches a screen's root view for the soft keyboard: reports (shown, covered height) whenever the
 * visible part of the window shrinks or grows back by more than 200 px.
 */
public class OrientationHelper {

    public interface Listener {
        void onKeyboardChanged(boolean isShown, int diff);
    }

    private View root;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private boolean shown;

    public void observe(View rootView, Listener listener) {
        release();
        root = rootView;
        if (root == null || listener == null) {
            return;
        }
        layoutListener = () -> {
            Rect r = new Rect();
            root.getWindowVisibleDisplayFrame(r);
            int diff = root.getRootView().getHeight() - r.bottom;
            boolean nowShown = diff > 200;
            if (nowShown != shown) {
                shown = nowShown;
                listener.onKeyboardChanged(nowShown, nowShown ? diff : 0);
            }
        };
        root.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public void release() {
        if (root != null && layoutListener != null) {
            root.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
        root = null;
        layoutListener = null;
    }
}
