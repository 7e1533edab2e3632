/*
 * Shifts the canvas before the normal TextView drawing, so that a left compound drawable and the
 * text are centred together as one block.
 */
package com.evrovex.hmq.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A TextView that centres its left or top compound drawable together with the text. */
public class DrawableCenterTextView extends AppCompatTextView {

    public DrawableCenterTextView(Context context) {
        super(context);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        Drawable left = drawables[0];
        if (left != null) {
            float textWidth = getPaint().measureText(getText().toString());
            float bodyWidth = textWidth + left.getIntrinsicWidth() + getCompoundDrawablePadding();
            // Example: width 300, text 100, icon 40, drawable padding 10 and left padding 16 give
            // a body of 150 and a shift of (300-150)/2-16 = 59. Subtracting the left padding
            // offsets the padding TextView already adds.
            canvas.translate((getWidth() - bodyWidth) / 2 - getPaddingLeft(), 0);
        }
        super.onDraw(canvas);
    }
}
