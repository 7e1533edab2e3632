/*
 * Draws an image span centred on the text rather than resting on the baseline: the drawable's
 * vertical midpoint is placed on the midpoint between the line's ascent and descent.
 */
package com.app.mall.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

// 与文字垂直居中对齐的ImageSpan
public class CenterAlignImageSpan extends ImageSpan {

    public CenterAlignImageSpan(Drawable b) {
        super(b);
    }

    public CenterAlignImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top,
                     int baseline, int bottom, @NonNull Paint paint) {
        Drawable b = getDrawable();
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // The midpoint uses integer division. With baseline 100, ascent -30 and descent 8 it is
        // (108 + 70) / 2 = 89; a drawable 40px tall then starts at 89 - 20 = 69.
        int transY = (baseline + fontMetricsInt.descent + baseline + fontMetricsInt.ascent) / 2 -
                b.getBounds().bottom / 2;
        canvas.save();
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }
}
