/*
 * Draws the whole icon in onDraw from the view's current size, reusing one Paint and one RectF for
 * the outline, the cap and the fill. setPower stores a clamped level and the charging flag and
 * then asks for a redraw.
 */
package com.app.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Small battery icon: an outlined body with a cap on the right, filled in proportion to the power
 * (0..100). The fill is green while charging, red at 20 or below, white otherwise.
 */
public class BatteryView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int power;
    private boolean charging;

    public BatteryView(Context context) {
        this(context, null);
    }

    public BatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPower(int power, boolean isCharging) {
        // Out-of-range levels are clamped: 130 becomes 100 and -5 becomes 0.
        this.power = Math.max(0, Math.min(100, power));
        this.charging = isCharging;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        // Nothing is drawn until layout has given the view a size.
        if (w <= 0 || h <= 0) {
            return;
        }
        // The stroke grows with the height but is at least 1 px: a height of 30 gives 3.
        float stroke = Math.max(1f, h / 10f);
        float capWidth = w / 12f;
        float bodyRight = w - capWidth;

        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        // Insetting by half the stroke keeps the whole outline inside the body's bounds.
        rect.set(stroke / 2, stroke / 2, bodyRight - stroke / 2, h - stroke / 2);
        canvas.drawRect(rect, paint);

        paint.setStyle(Paint.Style.FILL);
        rect.set(bodyRight, h / 4, w, h * 3 / 4);
        canvas.drawRect(rect, paint);

        paint.setColor(charging ? Color.GREEN : (power <= 20 ? Color.RED : Color.WHITE));
        float inner = stroke * 1.5f;
        float fullWidth = bodyRight - 2 * inner;
        // With w=120 and h=30: stroke 3, cap 10, bodyRight 110, inner 4.5, fullWidth 101, so a
        // power of 50 fills from 4.5 to 55.
        rect.set(inner, inner, inner + fullWidth * power / 100f, h - inner);
        canvas.drawRect(rect, paint);
    }
}
