// Stand-in for DanmakuFlameMaster (master.flame.danmaku): the playback clock of the danmaku layer.
package master.flame.danmaku.danmaku.model;

public class DanmakuTimer {
    public long currMillisecond;
    private long lastInterval;

    public DanmakuTimer() {}

    public DanmakuTimer(long curr) { update(curr); }

    public long update(long curr) {
        lastInterval = curr - currMillisecond;
        currMillisecond = curr;
        return lastInterval;
    }

    public long add(long mills) { return update(currMillisecond + mills); }

    public long lastInterval() { return lastInterval; }
}
