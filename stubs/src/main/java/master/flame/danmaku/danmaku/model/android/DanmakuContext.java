// Stand-in for DanmakuFlameMaster (master.flame.danmaku): display settings shared by the view, the factory and the parser.
package master.flame.danmaku.danmaku.model.android;

import java.util.HashMap;
import java.util.Map;

import master.flame.danmaku.danmaku.model.AlphaValue;
import master.flame.danmaku.danmaku.model.IDisplayer;

/**
 * Setters here only store the value and are read on the next draw, whereas the library's setters
 * also notify registered config-change listeners.
 */
public class DanmakuContext {
    public int danmakuStyle = IDisplayer.DANMAKU_STYLE_SHADOW;
    public float[] danmakuStyleValues = new float[0];
    public boolean duplicateMergingEnabled;
    public float scrollSpeedFactor = 1f;
    public float scaleTextSize = 1f;
    public int transparency = AlphaValue.MAX;
    public int margin;
    public int maximumVisibleSize = -1;
    public final Map<Integer, Integer> maximumLines = new HashMap<>();
    public final Map<Integer, Boolean> overlappingEnabled = new HashMap<>();
    public final DanmakuFactory mDanmakuFactory = new DanmakuFactory(this);
    private final AndroidDisplayer mDisplayer = new AndroidDisplayer();
    private BaseCacheStuffer mCacheStuffer = new SimpleTextCacheStuffer();

    public static DanmakuContext create() { return new DanmakuContext(); }

    public AndroidDisplayer getDisplayer() { return mDisplayer; }

    public BaseCacheStuffer getCacheStuffer() { return mCacheStuffer; }

    public DanmakuContext setDanmakuStyle(int style, float... values) {
        danmakuStyle = style;
        danmakuStyleValues = values;
        return this;
    }

    public DanmakuContext setDuplicateMergingEnabled(boolean enable) { duplicateMergingEnabled = enable; return this; }

    public boolean isDuplicateMergingEnabled() { return duplicateMergingEnabled; }

    public DanmakuContext setScrollSpeedFactor(float p) { scrollSpeedFactor = p; return this; }

    public DanmakuContext setScaleTextSize(float p) { scaleTextSize = p; return this; }

    public DanmakuContext setDanmakuTransparency(float p) {
        transparency = (int) (Math.max(0f, Math.min(1f, p)) * AlphaValue.MAX);
        return this;
    }

    public DanmakuContext setDanmakuMargin(int m) { margin = m; return this; }

    public DanmakuContext setMaximumVisibleSizeInScreen(int maxSize) { maximumVisibleSize = maxSize; return this; }

    /**
     * A null stuffer falls back to SimpleTextCacheStuffer here, unlike the library, which keeps
     * null and then skips setting the proxy.
     */
    public DanmakuContext setCacheStuffer(BaseCacheStuffer cacheStuffer, BaseCacheStuffer.Proxy cacheStufferAdapter) {
        mCacheStuffer = cacheStuffer != null ? cacheStuffer : new SimpleTextCacheStuffer();
        mCacheStuffer.setProxy(cacheStufferAdapter);
        return this;
    }

    public DanmakuContext setMaximumLines(Map<Integer, Integer> pairs) {
        maximumLines.clear();
        if (pairs != null) maximumLines.putAll(pairs);
        return this;
    }

    /** Types mapped to true must not overlap (false/absent: may overlap). */
    public DanmakuContext preventOverlapping(Map<Integer, Boolean> pairs) {
        overlappingEnabled.clear();
        if (pairs != null) overlappingEnabled.putAll(pairs);
        return this;
    }
}
