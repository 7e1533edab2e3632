/*
 * Slide animation that moves a view in or out along one axis by its full width or height, using
 * ViewPropertyAnimation's translation fields. create picks the vertical or horizontal subclass
 * from the direction constant and returns null for any other value. Each subclass turns
 * interpolated time into a signed factor, writes the matching translation, then hands off to the
 * parent's transformation code.
 */
package com.app.base.animation;

import android.view.animation.Transformation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MoveAnimation extends ViewPropertyAnimation {

    public static final int UP = 0x00000001;

    public static final int DOWN = 0x00000002;

    public static final int LEFT = 0x00000003;

    public static final int RIGHT = 0x00000004;

    @Retention(RetentionPolicy.SOURCE)
    public @interface Direction {
    }

    public final int mDirection;

    public final boolean mEnter;

    public static MoveAnimation create(@Direction int direction, boolean enter, long duration) {
        switch (direction) {
            case UP:
            case DOWN:
                return new VerticalMoveAnimation(direction, enter, duration);
            case LEFT:
            case RIGHT:
                return new HorizontalMoveAnimation(direction, enter, duration);
            default:
                return null;
        }
    }

    /**
     * Private, so only the nested subclasses can extend it and create is the way to build one.
     */
    private MoveAnimation(@Direction int direction, boolean enter, long duration) {
        mDirection = direction;
        mEnter = enter;
        setDuration(duration);
    }

    public static class VerticalMoveAnimation extends MoveAnimation {

        private VerticalMoveAnimation(@Direction int direction, boolean enter, long duration) {
            super(direction, enter, duration);
        }

        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            // Entering runs factor from -1 to 0, leaving from 0 to 1; for UP entering, time 0
            // gives mTranslationY = mHeight, so the view starts one height below and slides up to
            // 0, while DOWN flips the sign and starts one height above.
            float factor = mEnter ? interpolatedTime - 1.0f : interpolatedTime;
            if (mDirection == DOWN) {
                factor = factor * -1.0f;
            }
            mTranslationY = -factor * mHeight;
            super.applyTransformation(interpolatedTime, t);
            applyTransformation(t);
        }
    }

    public static class HorizontalMoveAnimation extends MoveAnimation {

        private HorizontalMoveAnimation(@Direction int direction, boolean enter, long duration) {
            super(direction, enter, duration);
        }

        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            // Same scheme on the x axis: RIGHT flips the sign, so leaving RIGHT ends at
            // mTranslationX = mWidth and leaving LEFT at -mWidth.
            float factor = mEnter ? interpolatedTime - 1.0f : interpolatedTime;
            if (mDirection == RIGHT) {
                factor = factor * -1.0f;
            }
            mTranslationX = -factor * mWidth;
            super.applyTransformation(interpolatedTime, t);
            applyTransformation(t);
        }
    }
}
