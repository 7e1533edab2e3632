/*
 * Builds a horizontal tab bar in a RelativeLayout. init adds a top line, a bottom line and a
 * cursor ImageView. setTabText then fills a LinearLayout with one clickable cell per label and
 * draws a cursor bitmap one tab wide. A click calls selectTab, which recolours the labels, slides
 * the cursor with a TranslateAnimation from the last stored offset and notifies the listener.
 * setMoreTabs and setDividerShown only affect layout if called before setTabText.
 */
package com.app.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.R;
import com.app.util.Log;
import com.app.utils.Utils;

import java.util.ArrayList;

public class TabsView extends RelativeLayout {
	public static final String TAG = "TabsView";
	public LinearLayout linearlayout;
	public ImageView mCursorImageView;
	public Context mCtx;
	/**
	 * Pixel width of one tab, set in setTabText and used both as the cursor bitmap width and as
	 * the step selectTab moves by.
	 */
	public float tabWidth;
	public int color_tab_text, color_tab_text_selected;
	public OnTabSelectedListener mOnTabSelectedListener;
	/**
	 * X offset of the last cursor animation; the next animation starts from it.
	 */
	public float mCursorXDelta = 0;
	public RelativeLayout.LayoutParams mCursorLayoutParams;
	/**
	 * Labels in tab order, so index i matches the tag on cell i.
	 */
	public ArrayList<TextView> mTextViewArray = new ArrayList<TextView>();
	public boolean mMoreTabs = false;
	public boolean mShowDivider = true;
	public View mTopLine;

	public static interface OnTabSelectedListener {
		public void onTabSelected(int position);
	}

	public void setOnTabSelectedListener(OnTabSelectedListener l) {
		mOnTabSelectedListener = l;
	}

	/**
	 * Tab count from the last setTabText; selectTab loops over it.
	 */
	public int TAB_COUNT;
	public String[] TAB_TEXT_RES_IDS;

	public TabsView(Context context) {
		super(context);
		mCtx = context;
		init();
		// The LinearLayout is created here but only attached to this view in setTabText.
		linearlayout = new LinearLayout(mCtx);
	}

	public TabsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mCtx = context;
		init();
		linearlayout = new LinearLayout(mCtx);
	}

	private void init() {
		// Both lines share this colour, span the full width (-1 is MATCH_PARENT) and are 1dp tall.
		final int color = mCtx.getResources().getColor(R.color.tab_horizontal_line);
		mTopLine = new View(mCtx);
		mTopLine.setBackgroundColor(color);
		android.widget.RelativeLayout.LayoutParams topLineParams = null;
		topLineParams = new android.widget.RelativeLayout.LayoutParams(-1,
				Utils.dip2px(mCtx, 1f));
		topLineParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		addView(mTopLine, topLineParams);

		View btmLine = new View(mCtx);
		btmLine.setBackgroundColor(color);
		android.widget.RelativeLayout.LayoutParams btmLineParams = null;
		btmLineParams = new android.widget.RelativeLayout.LayoutParams(-1,
				Utils.dip2px(mCtx, 1f));
		btmLineParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		addView(btmLine, btmLineParams);

		mCursorImageView = new ImageView(mCtx);
		// The cursor is match_parent wide and wrap_content tall, pinned to the bottom;
		// setCursorHeight can change its height.
		mCursorLayoutParams = new android.widget.RelativeLayout.LayoutParams(-1, -2);
		mCursorLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		addView(mCursorImageView, mCursorLayoutParams);

		color_tab_text = mCtx.getResources().getColor(R.color.tab_text);
		color_tab_text_selected = mCtx.getResources().getColor(R.color.tab_text_selected);
	}
	public void setTabText(String[] textResId) {
		// An empty array leaves TAB_TEXT_RES_IDS null and TAB_COUNT 0 and returns before any view
		// is touched.
		this.TAB_TEXT_RES_IDS = null;
		this.TAB_COUNT = textResId.length;
		if (TAB_COUNT == 0) {
			return;
		}
		this.TAB_TEXT_RES_IDS = textResId;

		WindowManager wm = (WindowManager) mCtx.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		// The width comes from the display, not from this view's measured width.
		int screenWidth = dm.widthPixels;

		// Example: on a 1080 px screen 3 tabs get 360 each; in mMoreTabs mode at 5 or more tabs
		// each is one fifth, 216.
		int tabLayoutWidth = screenWidth / TAB_COUNT;
		if (TAB_COUNT >= 5 && mMoreTabs)
			tabLayoutWidth = screenWidth / 5;
		linearlayout.setOrientation(LinearLayout.HORIZONTAL);
		final int textColor = mCtx.getResources().getColor(R.color.tab_text_divider);
		RelativeLayout.LayoutParams textParams = null;
		int h = Utils.dip2px(mCtx, 0.5f);
		int pH = Utils.dip2px(mCtx, 25f);
		textParams = new RelativeLayout.LayoutParams(-1, -1);
		// In mMoreTabs mode labels and cells get a fixed width, so with more than five tabs the
		// row is wider than the screen; otherwise cells share the width by weight 1.
		if (mMoreTabs)
			textParams = new RelativeLayout.LayoutParams(tabLayoutWidth, -1);
		// Divider is 0.5dp wide and 25dp tall, at each cell's right edge and vertically centred.
		RelativeLayout.LayoutParams divierParams = new RelativeLayout.LayoutParams(h, pH);
		divierParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		divierParams.addRule(RelativeLayout.CENTER_VERTICAL);

		android.widget.LinearLayout.LayoutParams tabLayoutParam = new android.widget.LinearLayout.LayoutParams(
				0, -2, 1.0f);
		if (mMoreTabs)
			tabLayoutParam = new android.widget.LinearLayout.LayoutParams(tabLayoutWidth, -2);
		// Removing old cells and clearing the label list lets setTabText run again without
		// duplicating tabs.
		if (linearlayout.getChildCount() != 0) {
			linearlayout.removeAllViews();
		}
		mTextViewArray.clear();
		for (int i = 0; i < TAB_COUNT; i++) {
			RelativeLayout relativeLayout = new RelativeLayout(mCtx);
			TextView textView = new TextView(mCtx);
			textView.setText(TAB_TEXT_RES_IDS[i]);
			textView.setTextColor(color_tab_text);
			textView.setTextSize(14.0f);
			textView.setGravity(Gravity.CENTER);
			// The tag holds the index that mOnTabClickListener reads back as an Integer.
			relativeLayout.setTag(i);
			relativeLayout.setOnClickListener(mOnTabClickListener);
			relativeLayout.addView(textView, textParams);
			mTextViewArray.add(textView);
			// The last tab gets no divider.
			if (i != TAB_COUNT - 1 && mShowDivider) {
				View divider = new View(mCtx);
				divider.setBackgroundColor(textColor);
				relativeLayout.addView(divider, divierParams);
			}
			linearlayout.addView(relativeLayout, tabLayoutParam);
		}
		// Detaching first avoids the IllegalStateException addView throws for a child that already
		// has a parent.
		if (linearlayout.getParent() != null) {
			removeView(linearlayout);
		}
		RelativeLayout.LayoutParams linerlayoutParam = new RelativeLayout.LayoutParams(-1, -1);
		addView(linearlayout, linerlayoutParam);

		int cursor_height_pixels = Utils.dip2px(mCtx, 2);
		// Falls back to 240 px when the integer division gave 0.
		tabWidth = tabLayoutWidth > 0 ? tabLayoutWidth : 240;
		// Set the Bitmap data to hold the red color of the cursor ImageView
		Bitmap tabSelectedBitmap = Bitmap.createBitmap((int) tabWidth, cursor_height_pixels,
				Bitmap.Config.ARGB_8888);
		Canvas canvasTabPress = new Canvas(tabSelectedBitmap);
		canvasTabPress.drawColor(Color.argb(0xFF, 0xCD, 0x00, 0x00));
		BitmapDrawable drawableTabPress = new BitmapDrawable(getResources(), tabSelectedBitmap);
		mCursorImageView.setImageDrawable(drawableTabPress);
		// MATRIX scale type draws the bitmap at its own size from the left, so the cursor stays
		// one tab wide and is not stretched to the match_parent width.
		mCursorImageView.setScaleType(ImageView.ScaleType.MATRIX);
		Matrix matrix = new Matrix();
		matrix.postTranslate(0, 0);
		mCursorImageView.setImageMatrix(matrix);
	}

	/**
	 * 声明一个Tab条目点击时候的监听器，用于点击标签的时候，移动动画上添加上动画效果
	 */
	public OnClickListener mOnTabClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			// The tag was set in setTabText to the tab index.
			int position = (Integer) v.getTag();
			Log.INSTANCE.i(TAG, "onClick position:" + position);
			selectTab(position);
		}
	};

	public void selectTab(int position) {
		for (int i = 0; i < TAB_COUNT; i++) {
			if (position == i) {
				mTextViewArray.get(i).setTextColor(color_tab_text_selected);
			} else {
				mTextViewArray.get(i).setTextColor(color_tab_text);
			}
		}
		// Example: with tabWidth 360, moving from tab 0 to tab 2 animates x from 0 to 720.
		float toXDelta = position * tabWidth;
		Animation mAnimation = new TranslateAnimation(mCursorXDelta, toXDelta, 0, 0);
		// fillAfter keeps the cursor at the end offset after the 100 ms animation, because a
		// TranslateAnimation does not move the view itself.
		mAnimation.setFillAfter(true);
		mAnimation.setDuration(100);
		mCursorImageView.startAnimation(mAnimation);
		mCursorXDelta = toXDelta;
		Log.INSTANCE.i(TAG, "selectTab toXDelta:" + toXDelta + " mCursorXDelta:" + mCursorXDelta);

		if (mOnTabSelectedListener != null) {
			mOnTabSelectedListener.onTabSelected(position);
		}
	}

	public void setTabText(int[] textResId) {
		String[] tabText = new String[textResId.length];
		for (int i = 0; i < textResId.length; i++) {
			// Resolves each string resource id, then hands the labels to the String[] overload.
			tabText[i] = mCtx.getString(textResId[i]);
		}
		setTabText(tabText);
	}

	public void setMoreTabs(boolean b) {
		mMoreTabs = b;
	}

	public void setCursorHeight(float i) {
		// Edits the params object already attached to the cursor; the new height applies when the
		// view is next laid out.
		mCursorLayoutParams.height = Utils.dip2px(mCtx, i);
	}

	public void setDividerShown(boolean b) {
		mShowDivider = b;
	}

	public void setTopLineVisibility(int visibility){
		mTopLine.setVisibility(visibility);
	}
}
