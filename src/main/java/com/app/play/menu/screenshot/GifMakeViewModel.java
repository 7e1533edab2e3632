/*
 * Turns a long press into one EventBus message and the release or cancel of that touch into a
 * second message. Both listeners are exposed through getters so they can be bound to a view.
 */
package com.app.play.menu.screenshot;

import android.view.MotionEvent;
import android.view.View;

import com.app.event.EventMessage;

import org.greenrobot.eventbus.EventBus;

public final class GifMakeViewModel {
    public final View.OnLongClickListener mGifMakeLongClickListener =
            new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    EventBus.getDefault().post(new EventMessage(
                            5243171));
                    return true;
                }
            };


    public final View.OnTouchListener mGifMakeTouchEventListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    EventBus.getDefault().post(new EventMessage(
                            5243174));
                    break;
                default:
                    break;
            }

            // Returning false leaves the event to the view's own handling, which is what detects
            // the long press; consuming it here would keep the long-click listener from firing.
            return false;
        }
    };

    public final View.OnLongClickListener getMGifMakeLongClickListener() {
        return mGifMakeLongClickListener;
    }

    public final View.OnTouchListener getMGifMakeTouchEventListener() {
        return mGifMakeTouchEventListener;
    }
}
