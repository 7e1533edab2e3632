// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): a line under the current title that follows the page scroll.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.Arrays;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int mode = MODE_MATCH_EDGE;
    private float lineHeight;
    private float lineWidth;
    private float roundRadius;
    private float yOffset;
    private List<Integer> colors;
    private List<PositionData> positions;
    private int position;
    private float offset;

    public LinePagerIndicator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        lineHeight = 3 * density;
        lineWidth = 10 * density;
    }

    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        offset = positionOffset;
        invalidate();
    }

    @Override public void onPageSelected(int position) {
        this.position = position;
        offset = 0;
        invalidate();
    }

    @Override public void onPageScrollStateChanged(int state) {}

    @Override public void onPositionDataProvide(List<PositionData> dataList) {
        positions = dataList;
        invalidate();
    }

    private float[] edges(PositionData p) {
        if (mode == MODE_EXACTLY) return new float[] {p.horizontalCenter() - lineWidth / 2, p.horizontalCenter() + lineWidth / 2};
        // MODE_WRAP_CONTENT falls through to the title's outer edges, just as MODE_MATCH_EDGE
        // does, whereas the library spans the title's content bounds.
        return new float[] {p.mLeft, p.mRight};
    }

    @Override protected void onDraw(Canvas canvas) {
        if (positions == null || positions.isEmpty()) return;
        PositionData cur = positions.get(Math.min(position, positions.size() - 1));
        PositionData next = positions.get(Math.min(position + 1, positions.size() - 1));
        float[] a = edges(cur), b = edges(next);
        // The colour jumps to the current page's entry, whereas the library blends the current and
        // next colours by the scroll offset.
        if (colors != null && !colors.isEmpty()) paint.setColor(colors.get(position % colors.size()));
        rect.set(a[0] + (b[0] - a[0]) * offset, getHeight() - lineHeight - yOffset,
                a[1] + (b[1] - a[1]) * offset, getHeight() - yOffset);
        canvas.drawRoundRect(rect, roundRadius, roundRadius, paint);
    }

    public void setMode(int mode) { this.mode = mode; }

    public void setLineHeight(float lineHeight) { this.lineHeight = lineHeight; }

    public void setLineWidth(float lineWidth) { this.lineWidth = lineWidth; }

    public void setRoundRadius(float roundRadius) { this.roundRadius = roundRadius; }

    public void setYOffset(float yOffset) { this.yOffset = yOffset; }

    public void setColors(Integer... colors) { this.colors = Arrays.asList(colors); }

    public Paint getPaint() { return paint; }
}
