package com.evrovex.hmq.video.livePlay;

/**
 * Gestures on the player surface, reported by BaseMediaController's touch handling.
 */
public interface PlayModelListener {

    void onGestureStart();

    void onGestureEnd();

    /** Vertical swipe on the left half; value is the change as a fraction of the view height (up > 0). */
    void onLeftVerticalScroll(float value);

    /** Vertical swipe on the right half; value is the change as a fraction of the view height (up > 0). */
    void onRightVerticalScroll(float value);

    /** Horizontal swipe: the target time as "mm:ss/mm:ss". */
    void onSeekTimeChanged(String text);

    /** The horizontal swipe ended and the player was sent to the target time. */
    void onSeekEnd();

    void onSingleTap();

    void onDoubleTap();
}
