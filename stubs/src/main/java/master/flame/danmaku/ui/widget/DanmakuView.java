// Stand-in for DanmakuFlameMaster (master.flame.danmaku): a View that keeps the added danmaku and draws them with Canvas.drawText as the clock runs.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.IDisplayer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/**
 * Draws on the UI thread in onDraw and re-posts itself every 16 ms, with no draw thread or bitmap
 * cache as the library has; maximumVisibleSize and duplicate merging in the config are not
 * applied.
 */
public class DanmakuView extends View implements IDanmakuView {
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final DanmakuTimer timer = new DanmakuTimer();
    private final Danmakus danmakus = new Danmakus();
    private final Map<BaseDanmaku, Integer> lineOf = new IdentityHashMap<>();
    private final Map<BaseDanmaku, RectF> drawnRects = new IdentityHashMap<>();
    private DanmakuContext config;
    private BaseDanmakuParser parser;
    private DrawHandler.Callback callback;
    private OnDanmakuClickListener clickListener;
    private boolean prepared;
    private boolean running;
    private boolean danmakuVisible = true;
    private boolean finishedReported;
    private long baseTime;
    private long baseUptime;

    public DanmakuView(Context context) { super(context); }

    public DanmakuView(Context context, AttributeSet attrs) { super(context, attrs); }

    public DanmakuView(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    /**
     * Parses and adds items synchronously and calls prepared() before returning, whereas the
     * library prepares on its draw thread and reports prepared() later.
     */
    @Override public void prepare(BaseDanmakuParser parser, DanmakuContext config) {
        this.parser = parser;
        this.config = config;
        config.getDisplayer().setDensities(getResources().getDisplayMetrics());
        config.getDisplayer().setSize(getWidth(), getHeight());
        parser.setConfig(config).setDisplayer(config.getDisplayer()).setTimer(timer);
        IDanmakus parsed = parser.getDanmakus();
        if (parsed != null) for (BaseDanmaku d : parsed.getCollection()) addDanmaku(d);
        prepared = true;
        if (callback != null) callback.prepared();
    }

    @Override public boolean isPrepared() { return prepared; }

    @Override public boolean isPaused() { return prepared && !running; }

    /**
     * This is a no-op here, as is showFPS; the library switches its drawing cache and FPS display.
     */
    @Override public void enableDanmakuDrawingCache(boolean enable) {}

    @Override public void showFPS(boolean show) {}

    @Override public void addDanmaku(BaseDanmaku item) {
        if (item == null) return;
        item.setTimer(timer);
        danmakus.addItem(item);
        finishedReported = false;
        postInvalidate();
    }

    @Override public void invalidateDanmaku(BaseDanmaku item, boolean remeasure) {
        if (remeasure) { item.paintWidth = -1; item.paintHeight = -1; }
        postInvalidate();
    }

    /**
     * The flag is ignored here, and on-screen items are cleared along with the rest.
     */
    @Override public void removeAllDanmakus(boolean isClearDanmakusOnScreen) {
        danmakus.clear();
        lineOf.clear();
        drawnRects.clear();
        postInvalidate();
    }

    @Override public void removeAllLiveDanmakus() {
        for (BaseDanmaku d : danmakus.getCollection()) if (d.isLive) danmakus.removeItem(d);
        postInvalidate();
    }

    @Override public IDanmakus getCurrentVisibleDanmakus() {
        long now = getCurrentTime();
        Danmakus visible = new Danmakus();
        for (BaseDanmaku d : danmakus.getCollection()) if (!d.isOutside(now)) visible.addItem(d);
        return visible;
    }

    @Override public void setCallback(DrawHandler.Callback callback) { this.callback = callback; }

    @Override public long getCurrentTime() {
        return running ? baseTime + (SystemClock.uptimeMillis() - baseUptime) : baseTime;
    }

    @Override public DanmakuContext getConfig() { return config; }

    @Override public View getView() { return this; }

    @Override public void seekTo(Long ms) {
        baseTime = ms == null ? 0 : ms;
        baseUptime = SystemClock.uptimeMillis();
        lineOf.clear();
        finishedReported = false;
        postInvalidate();
    }

    @Override public void start() { start(0); }

    @Override public void start(long position) {
        if (!prepared) return;
        seekTo(position);
        running = true;
    }

    @Override public void stop() {
        pause();
        prepared = false;
    }

    @Override public void pause() {
        baseTime = getCurrentTime();
        running = false;
    }

    @Override public void resume() {
        if (!prepared || running) return;
        baseUptime = SystemClock.uptimeMillis();
        running = true;
        postInvalidate();
    }

    @Override public void release() {
        stop();
        removeAllDanmakus(true);
        if (parser != null) parser.release();
    }

    @Override public void toggle() { if (running) pause(); else resume(); }

    @Override public void show() { showAndResumeDrawTask(null); }

    @Override public void hide() {
        danmakuVisible = false;
        postInvalidate();
    }

    @Override public void showAndResumeDrawTask(Long position) {
        danmakuVisible = true;
        if (position != null) seekTo(position);
        resume();
    }

    @Override public long hideAndPauseDrawTask() {
        hide();
        pause();
        return baseTime;
    }

    @Override public void clearDanmakusOnScreen() {
        long now = getCurrentTime();
        for (BaseDanmaku d : danmakus.getCollection()) if (!d.isOutside(now)) danmakus.removeItem(d);
        postInvalidate();
    }

    @Override public void setOnDanmakuClickListener(OnDanmakuClickListener listener) { clickListener = listener; }

    @Override public OnDanmakuClickListener getOnDanmakuClickListener() { return clickListener; }

    @Override public boolean onTouchEvent(MotionEvent event) {
        if (clickListener == null) return super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Danmakus hit = new Danmakus();
            for (Map.Entry<BaseDanmaku, RectF> e : drawnRects.entrySet())
                if (e.getValue().contains(event.getX(), event.getY())) hit.addItem(e.getKey());
            if (hit.isEmpty() || !clickListener.onDanmakuClick(hit)) clickListener.onViewClick(this);
        }
        return true;
    }

    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawnRects.clear();
        if (!prepared || config == null) return;
        long now = getCurrentTime();
        timer.update(now);
        config.getDisplayer().setSize(getWidth(), getHeight());
        if (callback != null) callback.updateTimer(timer);
        if (danmakuVisible) drawDanmakus(canvas, now);
        BaseDanmaku last = danmakus.last();
        if (running && callback != null && !finishedReported && (last == null || last.isTimeOut(now))) {
            finishedReported = true;
            callback.drawingFinished();
        }
        if (running) postInvalidateDelayed(16);
    }

    private void drawDanmakus(Canvas canvas, long now) {
        float density = config.getDisplayer().getDensity();
        paint.setAlpha(config.transparency);
        paint.setStrokeWidth(config.danmakuStyle == IDisplayer.DANMAKU_STYLE_STROKEN && config.danmakuStyleValues.length > 0
                ? config.danmakuStyleValues[0] : 3f);
        List<BaseDanmaku> onScreen = new ArrayList<>();
        for (BaseDanmaku d : danmakus.getCollection()) {
            if (d.isOutside(now)) { d.setVisibility(false); continue; }
            paint.setTextSize((d.textSize > 0 ? d.textSize : 25f * density) * config.scaleTextSize);
            if (!lineOf.containsKey(d)) {
                config.getCacheStuffer().prepare(d, false);
                if (!d.isMeasured()) config.getCacheStuffer().measure(d, paint, false);
                lineOf.put(d, pickLine(d, onScreen, now));
                if (lineOf.get(d) >= 0) {
                    d.setVisibility(true);
                    if (callback != null) callback.danmakuShown(d);
                }
            } else if (!d.isMeasured()) {
                config.getCacheStuffer().measure(d, paint, false);
            }
            int line = lineOf.get(d);
            if (line < 0) continue;
            onScreen.add(d);
            float left = leftAt(d, now);
            float lineHeight = d.paintHeight + config.margin;
            float top = d.getType() == BaseDanmaku.TYPE_FIX_BOTTOM ? getHeight() - (line + 1) * lineHeight : line * lineHeight;
            config.getCacheStuffer().drawDanmaku(d, canvas, left, top, paint);
            drawnRects.put(d, new RectF(left, top, left + d.paintWidth, top + d.paintHeight));
        }
    }

    private float leftAt(BaseDanmaku d, long now) {
        float progress = d.getDuration() <= 0 ? 1f : (now - d.time) / (float) d.getDuration();
        float distance = getWidth() + d.paintWidth;
        switch (d.getType()) {
            case BaseDanmaku.TYPE_SCROLL_RL: return getWidth() - progress * distance;
            case BaseDanmaku.TYPE_SCROLL_LR: return -d.paintWidth + progress * distance;
            default: return (getWidth() - d.paintWidth) / 2f;
        }
    }

    /** First line free for this danmaku, or -1 when all are taken and overlapping is prevented for its type. */
    private int pickLine(BaseDanmaku d, List<BaseDanmaku> onScreen, long now) {
        float lineHeight = Math.max(1f, d.paintHeight + config.margin);
        int lines = Math.max(1, (int) (getHeight() / lineHeight));
        Integer max = config.maximumLines.get(d.getType());
        if (max != null && max > 0) lines = Math.min(lines, max);
        boolean scroll = d.getType() == BaseDanmaku.TYPE_SCROLL_RL || d.getType() == BaseDanmaku.TYPE_SCROLL_LR;
        for (int line = 0; line < lines; line++) {
            boolean free = true;
            for (BaseDanmaku o : onScreen) {
                if (o.getType() != d.getType() || lineOf.get(o) != line) continue;
                if (!scroll) { free = false; break; }
                float oLeft = leftAt(o, now);
                boolean entered = d.getType() == BaseDanmaku.TYPE_SCROLL_RL
                        ? oLeft + o.paintWidth < getWidth() : oLeft > 0;
                if (!entered) { free = false; break; }
            }
            if (free) return line;
        }
        Boolean prevent = config.overlappingEnabled.get(d.getType());
        return prevent != null && prevent ? -1 : (int) (d.time % lines);
    }
}
