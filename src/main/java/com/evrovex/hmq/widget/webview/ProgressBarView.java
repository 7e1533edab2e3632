package com.evrovex.hmq.widget.webview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/** Thin page-load bar on top of a web view: setProgress(0..1) fills it, hide()/show() toggle it. */
public class ProgressBarView extends View {
    private final Paint paint = new Paint();
    private float progress;

    public ProgressBarView(Context context) {
        super(context);
        paint.setColor(0xFF4CAF50);
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth() * progress, getHeight(), paint);
    }
}
