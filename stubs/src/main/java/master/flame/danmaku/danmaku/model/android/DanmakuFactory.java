// Stand-in for DanmakuFlameMaster (master.flame.danmaku): creates danmaku items of a type with their on-screen duration.
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.Duration;

public class DanmakuFactory {
    public static final long COMMON_DANMAKU_DURATION = 3800;
    public static final long MIN_DANMAKU_DURATION = 4000;
    public static final long MAX_DANMAKU_DURATION_HIGH_DENSITY = 9000;

    private DanmakuContext mContext;

    DanmakuFactory(DanmakuContext context) { mContext = context; }

    public static DanmakuFactory create() { return new DanmakuFactory(null); }

    public BaseDanmaku createDanmaku(int type) { return createDanmaku(type, mContext); }

    /**
     * The scroll duration here is a fixed 3800 ms times the speed factor, and every other type
     * gives null; the library scales scroll duration by view width and also builds special
     * danmaku.
     */
    public BaseDanmaku createDanmaku(int type, DanmakuContext context) {
        if (context != null) mContext = context;
        float factor = mContext == null ? 1f : mContext.scrollSpeedFactor;
        switch (type) {
            case BaseDanmaku.TYPE_SCROLL_RL:
            case BaseDanmaku.TYPE_SCROLL_LR:
                return new BaseDanmaku(type, new Duration((long) (COMMON_DANMAKU_DURATION * factor)));
            case BaseDanmaku.TYPE_FIX_TOP:
            case BaseDanmaku.TYPE_FIX_BOTTOM:
                return new BaseDanmaku(type, new Duration(COMMON_DANMAKU_DURATION));
            default:
                return null;
        }
    }
}
