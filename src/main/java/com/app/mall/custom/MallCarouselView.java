/*
 * Shows a looping banner in a ViewPager. The adapter pads a list of two or more items with a copy
 * of the last item at page 0 and a copy of the first at page count+1. When a scroll settles on one
 * of these padding pages, the page-change listener jumps without animation to the matching real
 * page and keeps the indicator dots in step. Autoplay is a Handler-posted runnable that starts
 * only when the view is attached and its parent is both resumed and visible, and a touch pauses
 * it. Slide speed is changed by swapping the pager's private scroller through reflection.
 */
package com.app.mall.custom;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.app.R;
import com.app.customview.CustomDurationScroller;
import com.app.customview.RecyclingPagerAdapter;
import com.app.mall.data.GoodItem;
import com.app.mall.data.MallBaseItem;
import com.app.mall.data.MallWebItem;
import com.app.util.DimensionUtils;
import com.app.util.Log;
import com.app.util.ToastUtils;
import com.app.webview.WebViewActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class MallCarouselView extends FrameLayout {

    /**
     * Autoplay delay in milliseconds between slides; the task adds the scroll animation time on
     * top of it.
     */
    public static final int DEFAULT_INTERVAL = 1500;
    /**
     * Dot edge in dp, converted by dip2px; a selected dot is 3dp larger, and every dot gets a left
     * margin of twice this width.
     */
    public static final int DOT_DEFAULT_W = 3;
    public final String TAG = this.toString();

    public Context mCtx;
    public ViewPager mViewPager;
    public CustomDurationScroller mScroller;

    /**
     * True while the task is queued on mHandler, so startPlay never queues it twice and stopPlay
     * only removes it when it is queued.
     */
    public boolean isAutoPlay;

    /**
     * Pager index, padding pages included, that the task advances from; the scroll-idle handler
     * rewrites it after every settled scroll, user swipes too.
     */
    public int mCurrentItem;

    public Handler mHandler = new Handler();
    public Adapter mAdapter;

    public List<View> dots = new ArrayList<View>();
    public long interval = DEFAULT_INTERVAL;
    public int indicatorDotWidth = DOT_DEFAULT_W;
    public String currentTabName;

    public LinearLayout mIndicatorLayout;

    /**
     * Autoplay needs mParentResume, mParentVisible and mAttached together; each setter or attach
     * callback starts playback only if the other two already hold, and clearing any one stops it.
     */
    public boolean mParentResume = false;
    public boolean mParentVisible = false;
    public boolean mAttached;

    public MallCarouselView(Context context) {
        super(context);
        mCtx = context;

        init();
    }

    public MallCarouselView(Context context, String tabName) {
        super(context);
        mCtx = context;
        currentTabName = tabName;

        init();
    }

    public MallCarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCtx = context;

        init();
    }

    public MallCarouselView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mCtx = context;

        init();
    }

    private void init() {
        setBackgroundColor(0xFFF2F2F2);// rgb: 242, 242, 242

        View root = LayoutInflater.from(mCtx).inflate(R.layout.carousel_layout, this, true);
        mViewPager = (ViewPager) root.findViewById(R.id.vp);
        mViewPager.addOnPageChangeListener(new MyOnPageChangeListener());
        mViewPager.setOnTouchListener(mOnTouchListener);

        mAdapter = new Adapter(getContext());
        // Only the tabName constructor sets currentTabName before init, so the other constructors
        // hand the adapter null.
        mAdapter.currentTabName = currentTabName;

        mViewPager.setAdapter(mAdapter);
        mAdapter.setLogTag(TAG + "/Adapter");

        // 设置滚动时间
        try {
            // Replaces the pager's private scroller with a CustomDurationScroller built with the
            // pager's own interpolator so slide time can be scaled; on failure the trace is
            // printed and mScroller stays null, and setAutoScrollDurationFactor and the task both
            // need it set.
            Field mScrollerField = ViewPager.class.getDeclaredField("mScroller");
            mScrollerField.setAccessible(true);
            Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);
            mScroller = new CustomDurationScroller(mCtx, (Interpolator) interpolatorField.get(null));
            mScrollerField.set(mViewPager, mScroller);
        } catch (Exception e) {
            e.printStackTrace();
        }

        mIndicatorLayout = root.findViewById(R.id.indicator_layout);
    }

    public void setAutoScrollDurationFactor(double durationFactor) {
        mScroller.setScrollDurationFactor(durationFactor);
    }

    public void setData(ArrayList<MallBaseItem> data) {
        // The adapter gets the new list before the dots are rebuilt, so page selections fired
        // meanwhile find a dot count that no longer matches and are skipped.
        mAdapter.setData(data);

        stopPlay();

        dots.clear();
        mIndicatorLayout.removeAllViews();
        int size = data == null ? 0 : data.size();
        // Only two or more items get dots and looping; three items make five pages and three dots,
        // and page 1 is chosen because page 0 holds a copy of the last item.
        if (size > 1) {
            drawIndicator();
            mViewPager.setCurrentItem(1);
            mCurrentItem = 1;

            if (mAttached && mParentResume & mParentVisible) {
                startPlay();
            }
        }
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setParentResume(boolean resume) {
        mParentResume = resume;

        if (mParentResume) {
            if (mAttached && mParentVisible) {
                startPlay();
            }
        } else {
            stopPlay();
        }
    }

    public void setParentUserVisibleHint(boolean visible) {
        // A single item never passes the dot-count check in onPageSelected, so its exposure is
        // reported here whenever the banner becomes visible while attached and resumed.
        if (visible) {
            mParentVisible = true;

            if (mAttached && mParentResume) {
                startPlay();
                ArrayList<MallBaseItem> data = mAdapter.getData();
                if (data != null && data.size() == 1) {
                    reportFocusExposure(0, data.get(0));
                }
            }
        } else {
            mParentVisible = false;
            stopPlay();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        mAttached = true;
        // Attaching can complete the three autoplay conditions, so it applies the same start and
        // single-item exposure as becoming visible.
        if (mParentResume && mParentVisible) {
            startPlay();
            ArrayList<MallBaseItem> data = mAdapter.getData();
            if (data != null && data.size() == 1) {
                reportFocusExposure(0, data.get(0));
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mAttached = false;
        stopPlay();
    }

    public void startPlay() {
        // Two items give four pages; one item gives 1 and none gives 0.
        if (!isAutoPlay && mAdapter.getCount() > 3) {// 至少两条数据时才自动轮播
            mHandler.postDelayed(task, interval);
            isAutoPlay = true;
        }
    }

    public void stopPlay() {
        if (isAutoPlay) {
            mHandler.removeCallbacks(task);
            isAutoPlay = false;
        }
    }

    public final Runnable task = new Runnable() {
        @Override
        public void run() {
            // Cycles over pages 1 to count-1. For three items the count is 5 and the modulus 4, so
            // 1→2, 2→3, 3→4 (copy of the first item), and 4 or 0 becomes 1.
            mCurrentItem = (mCurrentItem % (mAdapter.getCount() - 2 + 1)) + 1;
            if (mCurrentItem == 1) {
                mViewPager.setCurrentItem(mCurrentItem, false);
                // The jump to page 1 is instant, so the task is reposted at once and its next run
                // animates to page 2.
                mHandler.post(task);
            } else {
                mViewPager.setCurrentItem(mCurrentItem);
                // The delay includes the scroll duration so each slide stays shown for the full
                // interval after its animation ends.
                mHandler.postDelayed(task, interval + mScroller.getDuration());
            }
        }
    };

    public OnTouchListener mOnTouchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // A finger down pauses autoplay and lifting or cancelling calls startPlay; returning
            // false leaves the event to the pager so swiping still works.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                stopPlay();
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                startPlay();
            }
            return false;
        }
    };

    private void drawIndicator() {
        int size = mAdapter.getCount();
        // One dot per real item, none for the two padding pages; the first dot starts selected and
        // enlarged to match page 1.
        for (int i = 0; i < size - 2; i++) {
            View v = new View(mCtx);
            v.setBackgroundResource(R.drawable.carousel_dot);

            int w = DimensionUtils.INSTANCE.dip2px(indicatorDotWidth);
            int realSize = w;
            if (i == 0) {
                realSize += DimensionUtils.INSTANCE.dip2px(3.0F);
                v.setSelected(true);
            } else {
                v.setSelected(false);
                realSize = DimensionUtils.INSTANCE.dip2px(indicatorDotWidth);
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(realSize, realSize);
            params.setMargins(w * 2, 0, 0, 0);
            mIndicatorLayout.addView(v, params);
            dots.add(v);
        }
    }

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int index) {
            int count = dots.size();
            // Dots not yet rebuilt for the current data; setData selects the page again after.
            if (count != mAdapter.getCount() - 2) {
                return;
            }
            boolean shouldLog = true;
            // 首尾两个占位页不上报曝光
            int dataPosition = 0;

            // Page count+1 copies the first item and page 0 the last, so their dots light, but
            // neither reports exposure: the idle handler then jumps to the real page, and that
            // selection reports it.
            if (index == count + 1) {
                selectDot(0);

                for (int i = 1; i < dots.size(); i++) {
                    unselectDot(i);
                }

                shouldLog = false;
            } else if (index == 0) {
                selectDot(dots.size() - 1);

                for (int i = 0; i < dots.size() - 1; i++) {
                    unselectDot(i);
                }
                dataPosition = dots.size() - 1;
                shouldLog = false;
            } else {
                // A real page n lights dot n-1 and reports item n-1; with three items, page 2
                // lights dot 1 and reports the second item.
                for (int i = 0; i < dots.size(); i++) {
                    if (i == index - 1) {
                        selectDot(i);
                    } else {
                        unselectDot(i);
                    }
                }
                dataPosition = index - 1;
            }

            Log.INSTANCE.i(TAG, "[onPageSelected] position:" + index + ", dataPosition:" + dataPosition);

            if (shouldLog) {
                ArrayList data = mAdapter.getData();
                MallBaseItem item = (MallBaseItem)data.get(dataPosition);

                reportFocusExposure(dataPosition, item);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Padding pages are left only once scrolling settles, so the swap is not seen as a
            // jump; fewer than two items means there is no padding.
            int count = mAdapter.getCount() - 2;
            if (count < 2) {
                return;
            }
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                if (mViewPager.getCurrentItem() == 0) {
                    Log.INSTANCE.i(TAG, "[onPageScrollStateChanged] switch to count");

                    // With three items, page 0 moves silently to page 3, and page 4 to page 1.
                    mViewPager.setCurrentItem(count, false);
                } else if (mViewPager.getCurrentItem() == count + 1) {
                    Log.INSTANCE.i(TAG, "[onPageScrollStateChanged] switch to 1");

                    mViewPager.setCurrentItem(1, false);
                }
                // Resyncing lets the task continue from wherever the user or autoplay left the
                // pager.
                mCurrentItem = mViewPager.getCurrentItem();
            }
        }
    }

    /**
     * Uses the same sizes as drawIndicator, 3dp larger than unselectDot, so the selected dot grows
     * in place.
     */
    private void selectDot(int pos) {
        View view = dots.get(pos);
        view.setSelected(true);

        int w = DimensionUtils.INSTANCE.dip2px(indicatorDotWidth);
        int size = w + DimensionUtils.INSTANCE.dip2px(3.0F);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.setMargins(w * 2, 0, 0, 0);
        view.setLayoutParams(params);
    }

    private void unselectDot(int pos) {
        View view = dots.get(pos);
        view.setSelected(false);

        int w = DimensionUtils.INSTANCE.dip2px(indicatorDotWidth);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, w);
        params.setMargins(w * 2, 0, 0, 0);
        view.setLayoutParams(params);
    }

    /**
     * The click listener reads the item stored under tag_second, so a recycled page opens the item
     * it shows now; the ad mark and logo are always hidden.
     */
    private void renderItem(MallBaseItem item, final Adapter.ViewHolder holder, int position) {
        holder.tv.setText(item.getTitle());
        holder.iv.setImageURI(item.getImage());
        holder.iv.setTag(R.id.tag_second, item);
        holder.ad_mark_tv.setVisibility(GONE);
        holder.ad_logo.setVisibility(GONE);
    }

    private void reportFocusExposure(int dataPosition, MallBaseItem item) {
    }

    public class Adapter extends RecyclingPagerAdapter {
        public String tag = "CarouselView.Adapter";
        public Context mCtx;
        public ArrayList<MallBaseItem> mFocusList;
        public String currentTabName;

        public static final String POSITION_FOCUS = "focus";

        public Adapter(Context ctx) {
            Log.INSTANCE.i(tag, "CarouselView.Adapter()");
            mCtx = ctx;
        }

        public void setLogTag(String tag) {
            this.tag = tag;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop every page on notifyDataSetChanged and recreate
            // them all from the new list.
            return POSITION_NONE;
        }

        public void setData(ArrayList<MallBaseItem> data) {
            mFocusList = data;
            notifyDataSetChanged();
        }

        public ArrayList<MallBaseItem> getData() {
            return mFocusList;
        }

        // 多于一条时首尾各加一个占位页用于循环
        @Override
        public int getCount() {
            // Null or empty gives 0 pages and one item gives 1 with no padding; n items give n+2,
            // so 3 items give 5.
            if (mFocusList == null) {
                return 0;
            }
            int size = mFocusList.size();
            if (size == 1) {
                return 1;
            }
            if (size > 1) {
                return size + 2;
            }
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Log.INSTANCE.i(tag, "[CarouselViewAdapter/getView] position:" + position);
            ViewHolder holder = null;
            int dataPosition;
            // With three items, page 0 shows item 2, page 4 shows item 0, and pages 1 to 3 show
            // items 0 to 2.
            if (mFocusList.size() > 1) {
                if (position == 0) {
                    dataPosition = mFocusList.size() - 1;
                } else if (position == mFocusList.size() + 1) {
                    dataPosition = 0;
                } else {
                    dataPosition = position - 1;
                }
            } else {
                dataPosition = 0;
            }

            // A new page inflates its layout and keeps its children in a holder on the view's tag;
            // recycled views reuse it, so the click listener is attached once per view.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.mall_item_carousel_view, parent, false);
                holder.iv = (SimpleDraweeView) convertView.findViewById(R.id.iv);
                holder.iv.setOnClickListener(mOnClickListener);
                holder.tv = (TextView) convertView.findViewById(R.id.tv);
                holder.ad_mark_tv = (TextView) convertView.findViewById(R.id.ad_corner_mark);
                holder.ad_logo = (ImageView) convertView.findViewById(R.id.ad_logo);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            MallBaseItem item = mFocusList.get(dataPosition);
            renderItem(item, holder, dataPosition);

            return convertView;
        }

        public class ViewHolder {
            public SimpleDraweeView iv;
            public TextView tv;
            public TextView ad_mark_tv;
            public ImageView ad_logo;

            private ViewHolder() {
            }
        }

        public OnClickListener mOnClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Views whose image carries no item tag are ignored.
                Object item = v.getTag(R.id.tag_second);
                if (item == null) {
                    return;
                }
                MallBaseItem mallItem = (MallBaseItem) item;

                // Goods go to the scheme handler; web items open WebViewActivity with the URL and
                // title, an empty URL only shows a toast, and other item types do nothing.
                if (mallItem instanceof GoodItem) {
                    MallSchemeHandler.INSTANCE.handleScheme(((GoodItem) mallItem).getUrl(), MallCarouselView.this.getContext());
                } else if (mallItem instanceof MallWebItem) {
                    MallWebItem webItem = (MallWebItem) mallItem;
                    String url = webItem.getUrl();
                    if (url.isEmpty()) {
                        ToastUtils.INSTANCE.show(R.string.illegal_params);
                        return;
                    }
                    Intent intent = new Intent(mCtx, WebViewActivity.class);
                    // NEW_TASK lets startActivity work when mCtx is not an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("WebViewActivity", url);
                    intent.putExtra("title", mallItem.getTitle());
                    mCtx.startActivity(intent);
                }
            }
        };
    }

}
