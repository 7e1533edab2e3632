// Stand-in for BannerView (com.ahao.bannerview): a filled circle of a colour and radius.
package com.ahao.bannerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CircleView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int color;
    private int radius;

    public CircleView(Context context) { this(context, null); }

    public CircleView(Context context, AttributeSet attrs) { super(context, attrs); }

    public int getColor() { return color; }

    public void setColor(int color) {
        this.color = color;
        paint.setColor(color);
        invalidate();
    }

    public int getRadius() { return radius; }

    public void setRadius(int radius) {
        this.radius = radius;
        requestLayout();
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(2 * radius, 2 * radius);
    }

    @Override protected void onDraw(Canvas canvas) {
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
    }
}
