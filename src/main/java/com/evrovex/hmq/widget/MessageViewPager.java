/*
 * Gates both of ViewPager's touch entry points on one flag, so with the flag off the pager never
 * intercepts or consumes a touch and pages can't be swiped.
 */
package com.evrovex.hmq.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/** ViewPager whose swiping can be switched off (MessageActivity turns it off while messages are being edited). */
public class MessageViewPager extends ViewPager {
    /**
     * Starts true, so a new pager swipes normally until setScrollble(false) is called.
     */
    private boolean scrollable = true;

    public MessageViewPager(Context context) {
        super(context);
    }

    public MessageViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollble(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable && super.onTouchEvent(ev);
    }
}
