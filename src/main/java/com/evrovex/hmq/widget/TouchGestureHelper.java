/*
 * Feeds each touch event to a ScaleGestureDetector (only when zoom is enabled) and then to a
 * GestureDetector, turning their callbacks into GestureListener calls. The first scroll of a
 * gesture locks a mode (seek, brightness or volume) that holds until the next down or the
 * gesture's end. A pinch that begins sets scaling, which stops scroll handling for the rest of
 * that gesture. The view size used for the fractions is read on each down.
 */
package com.evrovex.hmq.widget;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * Touch gestures over a player: taps, a vertical drag on the left half (brightness) or right half (volume), a
 * horizontal drag (seek) and a two-finger pinch (zoom, when enabled). Slide amounts are fractions of the view's
 * height/width counted from where the drag started (up / right positive).
 */
public class TouchGestureHelper {

    /** Each player listens to the callbacks it needs. */
    public interface GestureListener {
        /**
         * These defaults forward player-style callbacks to the cast panel's names, so a listener
         * that overrides only the second set still receives these events.
         */
        default void onGestureStart() {
            onGestureBegin();
        }

        default void onGestureEnd() {
        }

        default void onSingleTap() {
        }

        default void onDoubleTap() {
        }

        default void onLongPress() {
        }

        default void onBrightnessSlide(float delta) {
            onBrightnessScroll(delta);
        }

        default void onVolumeSlide(float delta) {
            onVolumeScroll(delta);
        }

        default void onFastForward(float delta) {
        }

        default void onRewind(float delta) {
        }

        default void onZoom(float delta, int total) {
        }

        default void onLeftScrollUp(float deltaY) {
        }

        default void onLeftScrollDown(float deltaY) {
        }

        default void onRightScrollUp(float deltaY) {
        }

        default void onRightScrollDown(float deltaY) {
        }

        default void onHorizontalScroll(float deltaX, int percent) {
            onProgressScroll(deltaX);
        }

        // Names of the cast panel (DlnaController): reached through the callbacks above.
        default void onGestureBegin() {
        }

        default void onBrightnessScroll(float delta) {
        }

        default void onVolumeScroll(float delta) {
        }

        default void onProgressScroll(float deltaX) {
        }

        default void onSeekScroll(float deltaX) {
        }

        default void onFling(float distance, int direction) {
        }
    }

    /**
     * Modes chosen on the first scroll of a gesture; NONE means no scroll has been seen since the
     * down.
     */
    private static final int NONE = 0, BRIGHTNESS = 1, VOLUME = 2, SEEK = 3;

    private final GestureDetector detector;
    private final ScaleGestureDetector scaleDetector;
    private GestureListener listener;
    private boolean zoomEnabled;
    private int mode = NONE;
    private boolean scaling;

    public TouchGestureHelper(Activity activity) {
        detector = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                mode = NONE;
                if (listener != null) listener.onGestureStart();
                // Returning true marks the down as handled, which the view needs in order to keep
                // receiving the rest of the gesture.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (listener != null) listener.onSingleTap();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (listener != null) listener.onDoubleTap();
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (listener != null) listener.onLongPress();
            }

            @Override
            public boolean onScroll(MotionEvent start, MotionEvent e, float distanceX, float distanceY) {
                if (listener == null || start == null || scaling) return false;
                float dx = e.getX() - start.getX();
                float dy = start.getY() - e.getY();
                // Falls back to 1 so there is no division by zero if the view had no size at the
                // down.
                float w = viewWidth > 0 ? viewWidth : 1, h = viewHeight > 0 ? viewHeight : 1;
                if (mode == NONE) {
                    // A movement wider than it is tall picks seek; otherwise the side of the start
                    // point picks brightness (left half) or volume (right half).
                    if (Math.abs(dx) > Math.abs(dy)) mode = SEEK;
                    else mode = start.getX() < w / 2 ? BRIGHTNESS : VOLUME;
                }
                switch (mode) {
                    case SEEK:
                        float fx = dx / w;
                        // Example: width 1000, start x 200, now 500 gives fx 0.3,
                        // onFastForward(0.3) and percent 30; -distanceX is only this step's
                        // rightward movement.
                        if (fx >= 0) listener.onFastForward(fx);
                        else listener.onRewind(fx);
                        listener.onHorizontalScroll(-distanceX, (int) (fx * 100));
                        break;
                    case BRIGHTNESS:
                        listener.onBrightnessSlide(dy / h);
                        // distanceY is the previous y minus the current y, so positive means this
                        // step moved up; the up/down callbacks get the step's size, the slide
                        // callback the total fraction.
                        if (distanceY > 0) listener.onLeftScrollUp(distanceY);
                        else listener.onLeftScrollDown(-distanceY);
                        break;
                    case VOLUME:
                        listener.onVolumeSlide(dy / h);
                        if (distanceY > 0) listener.onRightScrollUp(distanceY);
                        else listener.onRightScrollDown(-distanceY);
                        break;
                }
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(activity, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector d) {
                // A pinch is tracked only with zoom on, and while it is tracked the scrolls are
                // ignored.
                scaling = zoomEnabled;
                return zoomEnabled;
            }

            @Override
            public boolean onScale(ScaleGestureDetector d) {
                // getScaleFactor is relative to the previous scale event, so 1.05 is passed as
                // 0.05; the second argument is always 1.
                if (listener != null) listener.onZoom(d.getScaleFactor() - 1f, 1);
                return true;
            }
        });
    }

    private float viewWidth, viewHeight;

    public void setGestureListener(GestureListener listener, boolean zoomEnabled) {
        this.listener = listener;
        this.zoomEnabled = zoomEnabled;
    }

    /** Feed every touch event of the player view here, with the view. */
    public boolean onTouchEvent(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            viewWidth = view.getWidth();
            viewHeight = view.getHeight();
            scaling = false;
        }
        // Runs before the GestureDetector so a pinch starting on this event sets scaling before
        // onScroll sees it.
        if (zoomEnabled) scaleDetector.onTouchEvent(event);
        boolean handled = detector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // onGestureEnd follows the detector's own handling of the up, so any tap or scroll
            // callbacks for this event come first.
            if (listener != null) listener.onGestureEnd();
            mode = NONE;
        }
        return handled;
    }
}
