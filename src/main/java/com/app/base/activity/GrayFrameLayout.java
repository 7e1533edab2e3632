/*
 * Draws this frame layout and all of its children in grayscale. The constructor gives mPaint a
 * color filter with saturation set to zero. Both drawing overrides then route their output through
 * that paint.
 */
package com.app.base.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class GrayFrameLayout extends FrameLayout {
    public Paint mPaint = new Paint();
    public GrayFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);
        mPaint.setColorFilter(new ColorMatrixColorFilter(cm));
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Everything drawn before restore goes into an offscreen layer. Restore then composites
        // that layer back through mPaint, which removes all color.
        canvas.saveLayer ( null,mPaint,    Canvas.ALL_SAVE_FLAG  ) ;
        super.dispatchDraw(canvas);
        canvas.restore();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.saveLayer ( null,mPaint,    Canvas.ALL_SAVE_FLAG  ) ;
        super.draw(canvas);
        canvas.restore();
    }


}
