/*
 * Lets multi-touch gestures still reach the ViewPager while a child has asked it not to intercept.
 * It remembers the last disallow request and briefly lifts that request during dispatch.
 */
package com.app.gallery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.internal.Intrinsics;

public final class MultiTouchViewPager extends ViewPager {
    /**
     * Mirrors the last value passed to requestDisallowInterceptTouchEvent, including the temporary
     * calls made in dispatchTouchEvent.
     */
    public boolean mIsDisallowIntercept;

    public MultiTouchViewPager(Context context, AttributeSet attrs) {
        super(context,attrs);
        Intrinsics.checkParameterIsNotNull(context,"context");
        Intrinsics.checkParameterIsNotNull(attrs,"attrs");
    }

    public MultiTouchViewPager(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context,"context");
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Intrinsics.checkParameterIsNotNull(ev, "ev");
        boolean dispatchTouchEvent;
        if (ev.getPointerCount() <= 1 || !this.mIsDisallowIntercept) {
            return super.dispatchTouchEvent(ev);
        }
        // Let multi-touch gestures through while a child has disallowed interception.
        requestDisallowInterceptTouchEvent(false);
        dispatchTouchEvent = super.dispatchTouchEvent(ev);
        // Restoring true keeps the child's request in force for later single-pointer events and
        // leaves mIsDisallowIntercept true again.
        requestDisallowInterceptTouchEvent(true);
        return dispatchTouchEvent;
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        this.mIsDisallowIntercept = disallowIntercept;
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }
}
