/*
 * Abstract RelativeLayout base for a view that shows ad material. Every constructor builds a small
 * marker TextView. Subclasses implement loadImage and loadHtml, set mHasMaterial once content
 * arrives and report through mAdControllerListener. addMarkerView then moves the marker to the
 * bottom-left corner, above any children that subclasses added after it.
 */
package com.app.ad.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.ad.utils.Utils;

public abstract class AdContentView extends RelativeLayout {

    public static final String TAG = "AdContentView-lipei";

    public TextView mMarkerView;
    public AdControllerListener mAdControllerListener;
    public boolean mHasMaterial = false;

    public AdContentView(Context context) {
        super(context);
        init();
    }

    public AdContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AdContentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Runs in each constructor before any subclass code, so the marker is the first child. Its
     * LinearLayout params carry no RelativeLayout rules, which leaves it at the top-left until
     * addMarkerView places it.
     */
    private void init() {
        mMarkerView = new TextView(getContext());
        mMarkerView.setText("广告");
        mMarkerView.setBackgroundColor(Color.argb(120, 0, 0, 0));
        mMarkerView.setTextColor(0xffe5e5e5);
        mMarkerView.setGravity(Gravity.CENTER);
        mMarkerView.setTextSize(10);
        // A padding of 2 dp, converted to pixels for the current screen density.
        int padding = Utils.dip2px(getContext(), 2f);
        mMarkerView.setPadding(padding, 0, padding, 0);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(mMarkerView, params);
    }

    /**
     * A view may have only one parent, so the marker is detached before it is added again.
     * Re-adding also makes it the last child, so it draws over content views that subclasses added
     * later.
     */
    public void addMarkerView() {
        if (mMarkerView != null && mMarkerView.getParent() != null) {
            removeView(mMarkerView);
        }
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        params.addRule(ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        addView(mMarkerView, params);
    }

    public TextView getMarkerView() {
        return this.mMarkerView;
    }

    public abstract void loadImage(String url);

    public abstract void loadHtml(String html);

    /**
     * False until a subclass records loaded material.
     */
    public boolean hasMaterial() {
        return mHasMaterial;
    }

    public void setAdControllerListener(AdControllerListener listener) {
        this.mAdControllerListener = listener;
    }


    /**
     * Only detaches the marker; a later addMarkerView call adds it back.
     */
    public void removeDefaultLogo() {
        if (mMarkerView != null) {
            removeView(mMarkerView);
        }

    }

}
