/*
 * Base view for ad creatives. Every constructor adds a small ad-marker label, and subclasses
 * supply loadImage and loadHtml to show the material. addMarkerView moves the label to the
 * bottom-left corner, and removeDefaultLogo takes it off.
 */
package com.app.adkit;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.utils.Utils;

public abstract class AdContentView extends RelativeLayout {
    public static final String TAG = "AdContentView-kmoss";
    public TextView mMarkerView;
    /**
     * Starts false and nothing in this class sets it; hasMaterial only reports it.
     */
    public boolean mHasMaterial = false;
    public AdControllerListener mAdControllerListener;

    public AdContentView(Context context) {
        super(context);
        init();
    }

    public AdContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AdContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mMarkerView = new TextView(getContext());
        mMarkerView.setText("广告");
        // Alpha 120 of 255 gives a black backdrop at about 47% opacity.
        mMarkerView.setBackgroundColor(Color.argb(120, 0, 0, 0));
        mMarkerView.setTextColor(0xffe5e5e5);
        mMarkerView.setGravity(Gravity.CENTER);
        // The one-argument setTextSize takes scaled pixels, so the text is 10sp.
        mMarkerView.setTextSize(10);
        int padding = Utils.dip2px(getContext(), 2);
        mMarkerView.setPadding(padding, 0, padding, 0);
        // -2 is WRAP_CONTENT. These LinearLayout params carry no RelativeLayout rules, so the
        // label first sits at the top-left.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
        addView(mMarkerView, params);
    }

    public void addMarkerView() {
        if (mMarkerView != null && mMarkerView.getParent() != null) {
            // The label is detached first because a view that already has a parent cannot be added
            // again.
            removeView(mMarkerView);
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
        // Rule 9 is ALIGN_PARENT_LEFT and rule 12 is ALIGN_PARENT_BOTTOM, with -1 meaning true,
        // which places the label in the bottom-left corner.
        params.addRule(9, -1);
        params.addRule(12, -1);
        addView(mMarkerView, params);
    }

    public TextView getMarkerView() {
        return mMarkerView;
    }

    public abstract void loadImage(String uri);

    public abstract void loadHtml(String html);

    public boolean hasMaterial() {
        return mHasMaterial;
    }

    public void setAdControllerListener(AdControllerListener listener) {
        mAdControllerListener = listener;
    }

    public void removeDefaultLogo() {
        if (mMarkerView != null) {
            removeView(mMarkerView);
        }
    }
}
