// Stand-in for DanmakuFlameMaster (master.flame.danmaku): screen metrics taken from the view's resources.
package master.flame.danmaku.danmaku.model.android;

import android.util.DisplayMetrics;

import master.flame.danmaku.danmaku.model.IDisplayer;

public class AndroidDisplayer implements IDisplayer {
    private int width;
    private int height;
    private float density = 1f;
    private int densityDpi = 160;
    private float scaledDensity = 1f;
    private float slopFactor = 1f;

    public void setSize(int width, int height) { this.width = width; this.height = height; }

    public void setDensities(DisplayMetrics dm) {
        density = dm.density;
        densityDpi = dm.densityDpi;
        scaledDensity = dm.scaledDensity;
    }

    @Override public int getWidth() { return width; }

    @Override public int getHeight() { return height; }

    @Override public float getDensity() { return density; }

    @Override public int getDensityDpi() { return densityDpi; }

    @Override public float getScaledDensity() { return scaledDensity; }

    /**
     * Only stores the factor, which nothing here reads; the library derives a slop pixel count
     * from it.
     */
    @Override public void resetSlopPixel(float factor) { slopFactor = factor; }
}
