// Stand-in for DanmakuFlameMaster (master.flame.danmaku): one comment item with its text, style and timing.
package master.flame.danmaku.danmaku.model;

public class BaseDanmaku {
    public static final String DANMAKU_BR_CHAR = "/n";
    public static final int TYPE_SCROLL_RL = 1;
    public static final int TYPE_SCROLL_LR = 6;
    public static final int TYPE_FIX_TOP = 5;
    public static final int TYPE_FIX_BOTTOM = 4;
    public static final int TYPE_SPECIAL = 7;
    public static final int INVISIBLE = 0;
    public static final int VISIBLE = 1;

    public long time;
    public CharSequence text;
    public String[] lines;
    public Object obj;
    public int textColor;
    public float rotationZ;
    public float rotationY;
    public int textShadowColor;
    public int underlineColor = 0;
    public float textSize = -1;
    public int borderColor = 0;
    public int padding = 0;
    public byte priority = 0;
    public float paintWidth = -1;
    public float paintHeight = -1;
    public Duration duration;
    public int index;
    public int visibility;
    public boolean isLive;
    public int userId = 0;
    public String userHash;
    public boolean isGuest;
    public Object tag;
    public int firstShownFlag = -1;
    protected DanmakuTimer mTimer;
    protected int alpha = AlphaValue.MAX;
    private final int type;

    public BaseDanmaku(int type, Duration duration) {
        this.type = type;
        this.duration = duration;
    }

    public int getType() { return type; }

    public void setTime(long time) { this.time = time; }

    public long getTime() { return time; }

    /**
     * Returns time unchanged; the library adds a time offset while its sync flag matches.
     */
    public long getActualTime() { return time; }

    public long getDuration() { return duration == null ? 0 : duration.value; }

    public boolean isTimeOut(long ctime) { return ctime - time >= getDuration(); }

    /**
     * A danmaku counts as inside when ctime equals time here; the library treats that moment as
     * outside.
     */
    public boolean isOutside(long ctime) { return ctime < time || isTimeOut(ctime); }

    public boolean isMeasured() { return paintWidth > -1 && paintHeight > -1; }

    public boolean isShown() { return visibility == VISIBLE; }

    public void setVisibility(boolean b) { visibility = b ? VISIBLE : INVISIBLE; }

    public DanmakuTimer getTimer() { return mTimer; }

    public void setTimer(DanmakuTimer timer) { mTimer = timer; }

    public int getAlpha() { return alpha; }
}
