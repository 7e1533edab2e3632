// Stand-in for DanmakuFlameMaster (master.flame.danmaku): how long a danmaku stays on screen.
package master.flame.danmaku.danmaku.model;

public class Duration {
    public long value;
    private float factor = 1f;

    public Duration(long initValue) { value = initValue; }

    public void setValue(long initValue) { value = (long) (initValue * factor); }

    public void setFactor(float f) { if (f > 0) { value = (long) (value / factor * f); factor = f; } }
}
