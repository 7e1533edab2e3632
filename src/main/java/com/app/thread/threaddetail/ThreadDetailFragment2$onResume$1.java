package com.app.thread.threaddetail;

import android.view.MotionEvent;
import android.view.View;

public final class ThreadDetailFragment2$onResume$1 implements View.OnTouchListener {
    public static final ThreadDetailFragment2$onResume$1 INSTANCE = new ThreadDetailFragment2$onResume$1();

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Consumes every touch delivered to the view it is set on.
        return true;
    }
}
