// Stand-in for Thinko/CIBN live-player SDK (com.selnofen): the loading overlay (a spinner).
package com.selnofen.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class LoadingView extends FrameLayout {
    public LoadingView(Context context) {
        super(context);
        addView(new ProgressBar(context), new LayoutParams(-2, -2, Gravity.CENTER));
    }
}
