// Stand-in for DanmakuFlameMaster (master.flame.danmaku): plain text measuring and drawing with Canvas.drawText.
package master.flame.danmaku.danmaku.model.android;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class SimpleTextCacheStuffer extends BaseCacheStuffer {

    protected String[] linesOf(BaseDanmaku danmaku) {
        if (danmaku.lines != null) return danmaku.lines;
        return new String[] {danmaku.text == null ? "" : danmaku.text.toString()};
    }

    @Override public void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread) {
        float w = 0;
        String[] lines = linesOf(danmaku);
        for (String line : lines) w = Math.max(w, paint.measureText(line));
        Paint.FontMetrics fm = paint.getFontMetrics();
        float lineHeight = fm.descent - fm.ascent;
        danmaku.paintWidth = w + 2 * danmaku.padding;
        danmaku.paintHeight = lineHeight * lines.length + 2 * danmaku.padding;
    }

    /**
     * danmakuStyle is ignored here, and any nonzero textShadowColor is drawn as a stroked outline;
     * the library picks a shadow layer, a stroke or a projection according to the chosen style.
     */
    @Override public void drawDanmaku(BaseDanmaku danmaku, Canvas canvas, float left, float top, TextPaint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        float lineHeight = fm.descent - fm.ascent;
        float y = top + danmaku.padding - fm.ascent;
        for (String line : linesOf(danmaku)) {
            if (danmaku.textShadowColor != 0) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(danmaku.textShadowColor);
                canvas.drawText(line, left + danmaku.padding, y, paint);
                paint.setStyle(Paint.Style.FILL);
            }
            paint.setColor(danmaku.textColor);
            canvas.drawText(line, left + danmaku.padding, y, paint);
            y += lineHeight;
        }
        if (danmaku.borderColor != 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(danmaku.borderColor);
            canvas.drawRect(left, top, left + danmaku.paintWidth, top + danmaku.paintHeight, paint);
            paint.setStyle(Paint.Style.FILL);
        }
    }
}
