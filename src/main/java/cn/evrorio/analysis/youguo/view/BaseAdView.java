/*
 * Abstract ad container that requests an ad for a seat id, shows its image and reports lifecycle
 * events to a listener on the main thread. loadAd builds an AdRequest with this view as its
 * listener. onAdLoaded stores the AdInfo, adds an ImageView or GifView child and starts the image
 * load, whose result in onImageResult reports an exposure or a failure. Every event goes through
 * postEvent, which calls notifyListener directly on the main thread and otherwise hands the
 * listener and payload to the main-looper handler. Splash subclasses get a countdown skip button
 * and others an optional close button; both clear the children and send the destroy event.
 */
package cn.evrorio.analysis.youguo.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.evrorio.analysis.youguo.R;

import com.app.AdInfo;
import com.app.AdListener2;
import com.app.AdRequest;
import com.app.AdRequestListener;
import com.app.AdUtils;
import com.app.DeviceInfo;
import com.app.ImageLoader;
import com.app.Logger;
import com.app.SdkInfo;

import java.lang.reflect.Field;

/**
 * 类描述: 广告基类<p>
 */
public abstract class BaseAdView extends RelativeLayout implements View.OnClickListener, AdRequestListener,
        ImageLoader.ResultCallback {

    // 广告回调事件
    private static final int EVENT_REQUESTED = 0;
    private static final int EVENT_FAILED = 1;
    private static final int EVENT_IMPRESSION = 2;
    private static final int EVENT_CLICK = 3;
    private static final int EVENT_DESTROY = 4;

    /**
     * Starts at 4 and is decremented in place by SkipCountdown, so during a splash ad it holds the
     * seconds left rather than a fixed setting.
     */
    public int skipSeconds = 4;               // 闪屏跳过按钮的可见时间

    public AdRequest adRequest;           // 广告请求
    public AdListener2 adListener;   // 广告回调
    public AdInfo adInfo;            // 广告数据
    public View adView;               // 广告展示控件: ImageView || GifView
    /**
     * Read in onImageResult and onAdLoaded so that results arriving after teardown are dropped or
     * reported as failures.
     */
    public volatile boolean destroyed;          // 是否已经销毁

    // 广告位id
    public String adSeatId;
    // 是否显示关闭按钮
    public boolean showClose;
    /**
     * Shown once an ad loads and dismissed by the close button, but only when getViewType equals
     * SdkInfo.dialogViewType.
     */
    public AlertDialog dialog = null;

    public SkipCountdown countdown;
    /**
     * When true, clicks go to the listener together with the AdInfo; when false, the landing page
     * opens in WebActivity and the no-argument callback fires.
     */
    public boolean customClick = false;
    /**
     * Both sizes zero means the close button wraps its drawable; any other pair is converted with
     * DeviceInfo.dip2px.
     */
    public int closeWidth;
    public int closeHeight;

    /**
     * The ListView's previous scroll listener, read by reflection so the wrapper can forward every
     * callback to it.
     */
    public AbsListView.OnScrollListener originalScrollListener;
    public ViewPager.OnPageChangeListener pageChangeListener;
    public RecyclerView.OnScrollListener recyclerScrollListener;
    public VisibilityChecker visibilityChecker;
    public Runnable visibilityCheckTask;
    public AbsListView.OnScrollListener listViewScrollListener;
    public ViewGroup childContainer;
    /**
     * The caller's listener is stored here, because setOnClickListener is overridden and this view
     * stays its own click handler.
     */
    public View.OnClickListener userClickListener;
    /**
     * While true, scroll and page events schedule no visibility checks.
     */
    public boolean paused;
    /**
     * Runs on the main looper; each message carries the Object array built by postEvent, holding
     * the listener and an optional payload.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            try {
                Object[] args = (Object[]) msg.obj;
                // The listener comes from the message rather than the field, so the one that was
                // set when the event was posted is the one notified.
                notifyListener((AdListener2) args[0], msg.what, args.length > 1 ? args[1] : null);
            } catch (Throwable throwable) {
                Logger.exception(throwable);
            }
        }
    };

    public BaseAdView(Context context) {
        this(context, null);
    }

    public BaseAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registers this view through super, because the override below only stores the caller's
        // listener and attaches nothing.
        super.setOnClickListener(this);
    }

    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        userClickListener = onClickListener;
    }

    // 设置广告位id
    public void setAdSeatId(String newAdSeatId) {
        adSeatId = newAdSeatId;
    }

    // 是否显示关闭按钮
    public void setShowClose(boolean showClose) {
        this.showClose = showClose;
    }

    public AdInfo getAdInfo() {
        return adInfo;
    }

    public boolean getIsCustomClick() {
        return customClick;
    }

    public void setIsCustomClick(boolean isCustomClick) {
        customClick = isCustomClick;
    }

    public void setYGAdListener(AdListener2 listener) {
        adListener = listener;
    }

    public void setCloseSize(int width, int height) {
        closeWidth = width;
        closeHeight = height;
    }

    // 调用该方法发起广告请求
    public void loadAd() {
        try {
            // Without a seat id no request is made and the listener hears nothing, not even a
            // failure.
            if (TextUtils.isEmpty(adSeatId)) {
                Logger.warn("Please set the adSeatId first!");
                return;
            }

            // A new AdRequest replaces any earlier one, and later click and exposure reports go
            // through it.
            adRequest = new AdRequest(getContext(), adSeatId);
            adRequest.setListener(this);
            adRequest.request();
        } catch (Throwable throwable) {
            Logger.exception(throwable);
        }
    }

    // 广告展示类型
    public abstract int getViewType();

    @Override
    public void onClick(View v) {
        try {
            // Clicks before an ad has loaded are not reported, but the user's listener is still
            // called.
            if (adInfo != null) {
                if (adRequest != null) {
                    adRequest.reportClick();
                }
                postEvent(EVENT_CLICK, adInfo);
            }
            if (userClickListener != null) {
                userClickListener.onClick(v);
            }
        } catch (Throwable throwable) {
            Logger.exception(throwable);
        }
    }

    /**
     * Sizes the view to the ad's aspect ratio when the ad reports both dimensions. With only the
     * width exact, the height is scaled from it: a 720 px exact width for a 640x100 ad gives
     * 720/640*100 = 112.5, cast to 112, then bounded by the height spec. The height-exact case
     * mirrors this, and any other mix measures each axis on its own from the ad size. The new
     * specs keep the parent's modes, and without an ad size the suggested minimums are used.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            int measuredWidthSpec;
            int measuredHeightSpec;
            if (adInfo != null && adInfo.getWidth() > 0 && adInfo.getHeight() > 0) {
                int originalWidth = adInfo.getWidth();
                int originalHeight = adInfo.getHeight();
                float width = 0;
                float height = 0;
                if (widthMode == MeasureSpec.EXACTLY && heightMode != MeasureSpec.EXACTLY) {
                    width = measureDimension(originalWidth, widthMeasureSpec);
                    height = measureDimension((int) (width / originalWidth * originalHeight),
                            heightMeasureSpec);
                } else if (widthMode != MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
                    height = measureDimension(originalHeight, heightMeasureSpec);
                    width = measureDimension((int) (height / originalHeight * originalWidth),
                            widthMeasureSpec);
                } else {
                    width = measureDimension(originalWidth, widthMeasureSpec);
                    height = measureDimension(originalHeight, heightMeasureSpec);
                }
                measuredWidthSpec = MeasureSpec.makeMeasureSpec((int) width, widthMode);
                measuredHeightSpec = MeasureSpec.makeMeasureSpec((int) height, heightMode);
            } else {
                measuredWidthSpec =
                        MeasureSpec.makeMeasureSpec(getSuggestedMinimumWidth(), widthMode);
                measuredHeightSpec =
                        MeasureSpec.makeMeasureSpec(getSuggestedMinimumHeight(), heightMode);
            }
            super.onMeasure(measuredWidthSpec, measuredHeightSpec);
        } catch (Throwable throwable) {
            Logger.exception(throwable);
            // Falls back to the parent's own specs if the ratio math throws.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * AT_MOST caps the ad size at the spec size, EXACTLY uses the spec size and UNSPECIFIED keeps
     * the ad size; for example, 640 under AT_MOST 480 gives 480.
     */
    public final float measureDimension(int originalSize, int measureSpec) {
        float result = originalSize;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.AT_MOST) {
            result = Math.min(originalSize, specSize);
        }else if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        }
        return result;
    }

    /**
     * 处理图片加载结果
     *
     * @param response 加载结果
     */
    @Override
    public void onImageResult(Object response) {
        // Results arriving after teardown are dropped without any event.
        if (destroyed) {
            return;
        }
        try {
            // A non-null result counts as shown, so the exposure is reported and the impression
            // event fires; a null result becomes a failure with an empty message.
            if (response != null) {
                adRequest.reportExposure();
                sendEvent(EVENT_IMPRESSION);
            } else {
                postEvent(EVENT_FAILED, "");
            }
        } catch (Throwable throwable) {
            Logger.exception(throwable);
            postEvent(EVENT_FAILED, "");
        }
    }

    /**
     * 广告数据获取完成
     *
     * @param info 广告实体
     */
    @Override
    public void onAdLoaded(AdInfo info) {
        // A null ad or a destroyed view is reported as a failure with an empty message rather than
        // ignored.
        if (info == null || destroyed) {
            postEvent(EVENT_FAILED, "");
        } else {
            adInfo = info;
            // The received event is sent before the image loads, so listeners hear of success even
            // if the image fails later.
            sendEvent(EVENT_REQUESTED);
            loadAdImage();
            if (getViewType() == SdkInfo.dialogViewType && dialog != null) {
                dialog.show();
            }

            // Splash views get the skip countdown instead of a close button.
            if (getViewType() == SdkInfo.splashViewType) {
                showSkipButton();
            } else {
                showCloseButton();
            }
        }
    }

    @Override
    public void onFailed(String error) {
        // 广告加载失败
        postEvent(EVENT_FAILED, error);
    }

    /**
     * 加载广告图片/动画
     */
    @SuppressWarnings({"deprecation"})
    public final void loadAdImage() {
        try {
            String url = adInfo.getImageUrl();
            // The child type follows the URL: a GIF URL gets a GifView and anything else gets a
            // stretched ImageView. The child fills this layout, and the loader calls onImageResult
            // when it finishes.
            adView = null;
            // Gif
            if (AdUtils.isGif(url)) {
                adView = new GifView(getContext());
            } else {
                // 静态图片
                adView = new ImageView(getContext());
                ((ImageView) adView).setScaleType(ImageView.ScaleType.FIT_XY);
            }
            // 将广告添加到容器
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT);
            addView(adView, lp);
            // 加载广告图片
            ImageLoader.getInstance(getContext()).loadImage(adView, url, this);
        } catch (Throwable throwable) {
            Logger.exception(throwable);
            postEvent(EVENT_FAILED, "");
        }
    }

    public final void sendEvent(int what) {
        postEvent(what, null);
    }

    /**
     * Events are dropped when no listener is set. On the main thread the listener is called at
     * once; elsewhere the listener and payload are packed into a message so the handler delivers
     * them later on the main thread.
     */
    public final void postEvent(int what, Object msg) {
        try {
            if (adListener == null) {
                return;
            }
            if (AdUtils.isMainThread()) {
                notifyListener(adListener, what, msg);
            } else if (handler != null) {
                handler.sendMessage(handler.obtainMessage(what, new Object[]{adListener, msg}));
            }
        } catch (Throwable throwable) {
            Logger.exception(throwable);
        }
    }

    public final void notifyListener(AdListener2 listener, int what, Object msg) {
        try {
            switch (what) {
                case EVENT_REQUESTED:
                    Logger.info("ad received");
                    listener.onAdReceived();
                    break;
                case EVENT_FAILED:
                    Logger.info("ad failed:" + msg);
                    listener.onAdFailed((String) msg);
                    break;
                case EVENT_IMPRESSION:
                    Logger.info("ad exposed");
                    listener.onAdExposed();
                    break;
                case EVENT_CLICK:
                    Logger.info("ad clicked");
                    AdInfo clickInfo = (AdInfo) msg;
                    // Records globally whether the SDK opens the landing page itself, which is the
                    // opposite of customClick.
                    SdkInfo.handleClickInternally = !customClick;
                    if (customClick) {
                        listener.onAdClicked(clickInfo);
                    } else {
                        WebActivity.start(SdkInfo.appContext, clickInfo.getLandingUrl());
                        listener.onAdClicked();
                    }
                    break;
                case EVENT_DESTROY:
                    Logger.info("ad closed");
                    listener.onAdClosed();
                    break;
            }
        } catch (Throwable throwable) {
            Logger.exception(throwable);
        }
    }

    public final void showCloseButton() {
        // Nothing is added unless setShowClose(true) was called before the ad loaded.
        if (!(showClose)) {
            return;
        }
        ImageView closeImg = new ImageView(getContext());
        closeImg.setBackgroundResource(R.drawable.yg_close);
        LayoutParams closeParams;
        if (closeWidth == 0 && closeHeight == 0) {
            closeParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
        } else {
            closeParams = new LayoutParams(DeviceInfo.dip2px(SdkInfo.appContext, closeWidth),
                    DeviceInfo.dip2px(SdkInfo.appContext, closeHeight));
        }

        // With no vertical rule, the button sits in the top right corner.
        closeParams.addRule(ALIGN_PARENT_RIGHT);
        addView(closeImg, closeParams);

        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the children removes both the ad and the button. The destroy event
                // follows, and a dialog-type view also dismisses its dialog if it is showing.
                removeAllViews();
                sendEvent(EVENT_DESTROY);
                if (getViewType() == SdkInfo.dialogViewType && dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * 显示广告跳过按钮
     */
    public final void showSkipButton() {
        final TextView skipText = new TextView(getContext());
        LayoutParams skipParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        skipParams.addRule(ALIGN_PARENT_RIGHT);
        // Margins and padding are raw pixel values with no density scaling.
        skipParams.setMargins(0, 20, 20, 0);
        skipText.setBackgroundResource(R.drawable.yg_skip_style);
        skipText.setTextSize(14);
        skipText.setText(skipSeconds + "");
        skipText.setTextColor(Color.WHITE);
        skipText.setPadding(20, 20, 20, 20);
        addView(skipText, skipParams);

        // The first tick fires one second after the button appears.
        countdown = new SkipCountdown(skipText);
        handler.postDelayed(countdown, 1000);

        skipText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeAllViews();
                sendEvent(EVENT_DESTROY);
                // Stops further ticks so the countdown cannot send a second destroy event.
                handler.removeCallbacks(countdown);
            }
        });
    }

    /**
     * 检测当前广告是否可见
     */
    public final void checkExposure() {
        // An impression is sent only if the view is shown, its window is visible and it measures
        // at least half the ad's reported width and height; for example, a 640x100 ad needs at
        // least 320x50.
        if (!isShown() || getWindowVisibility() != VISIBLE ||
                getWidth() < adInfo.getWidth() / 2 || getHeight() < adInfo.getHeight() / 2) {
            Logger.warn("");
            return;
        }

        sendEvent(EVENT_IMPRESSION);
    }

    private AbsListView.OnScrollListener getListViewScrollListener() {
        // Created once and reused, so each install forwards through the same wrapper object.
        if (listViewScrollListener == null) {
            listViewScrollListener =
                    new AbsListView.OnScrollListener() {
                        @Override
                        public void onScroll(AbsListView view, int firstVisibleItem,
                                             int visibleItemCount, int totalItemCount) {
                            if (null != originalScrollListener) {
                                originalScrollListener.onScroll(view, firstVisibleItem,
                                        visibleItemCount, totalItemCount);
                            }
                        }

                        @Override
                        public void onScrollStateChanged(AbsListView view, int scrollState) {
                            if (null != originalScrollListener) {
                                originalScrollListener.onScrollStateChanged(view, scrollState);
                            }
                            // Forwards first, then schedules an exposure check on every scroll
                            // state change.
                            scheduleVisibilityCheck();
                        }
                    };
        }
        return listViewScrollListener;
    }

    private ViewPager.OnPageChangeListener getPageChangeListener() {
        if (pageChangeListener == null) {
            pageChangeListener =
                    new ViewPager.OnPageChangeListener() {
                        public void onPageScrollStateChanged(int state) {}

                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

                        // Stores the page index in the shared checker and runs it after 500 ms;
                        // the checker inspects the container child at that index.
                        public void onPageSelected(int position) {
                            if (!paused) {
                                if (visibilityChecker == null) {
                                    visibilityChecker = new VisibilityChecker();
                                }
                                visibilityChecker.setChildIndex(position);
                                handler.postDelayed(visibilityChecker, 500);
                            }
                        }
                    };
        }
        return pageChangeListener;
    }

    private RecyclerView.OnScrollListener getRecyclerScrollListener() {
        if (null != recyclerScrollListener) {
            recyclerScrollListener =
                    new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                            super.onScrollStateChanged(recyclerView, newState);
                            // Every scroll state change schedules an exposure check.
                            scheduleVisibilityCheck();
                        }

                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);
                        }
                    };
        }
        return recyclerScrollListener;
    }

    private void setListViewOnScrollListener(AbsListView listView) {
        if (null != listView) {
            try {
                // 通过反射取得 ListView 原有的滚动监听
                Field listener = AbsListView.class.getDeclaredField("mOnScrollListener");
                // AbsListView has no getter for its scroll listener, so the private field is read
                // by reflection; any failure is only logged.
                listener.setAccessible(true);
                AbsListView.OnScrollListener scrollListener =
                        (AbsListView.OnScrollListener) listener.get(listView);

                if (scrollListener != this.originalScrollListener) {
                    // Saves the current listener as the one to forward to and installs the wrapper
                    // in its place.
                    this.originalScrollListener = scrollListener;
                    listView.setOnScrollListener(getListViewScrollListener());
                }
            } catch (Throwable throwable) {
                Logger.error("ListView's scrollListener get failed");
            }
        }
    }

    /**
     * Posts the shared task 100 ms later; each call posts another run, because earlier posts are
     * not removed.
     */
    public final void scheduleVisibilityCheck() {
        if (!paused) {
            if (visibilityCheckTask == null) {
                visibilityCheckTask = new Runnable() {
                    @Override
                    public void run() {
                        checkExposure();
                    }
                };
            }
            handler.postDelayed(visibilityCheckTask, 100);
        }
    }

    /**
     * Checks exposure only when the container's child at childIndex exists and holds a BaseAdView
     * somewhere in its tree; childContainer must be set before this runs.
     */
    public class VisibilityChecker implements Runnable {
        public int childIndex;

        public void setChildIndex(int index) {
            childIndex = index;
        }

        @Override
        public void run() {
            if (childContainer.getChildAt(childIndex) != null
                    && findAdView(childContainer.getChildAt(childIndex)) != null) {
                checkExposure();
            }
        }

        /**
         * Depth-first search that returns the given view if it is a BaseAdView, otherwise the
         * first BaseAdView among its descendants in child order, or null.
         */
        public final View findAdView(View containerView) {
            try {
                if (containerView instanceof BaseAdView) {
                    return containerView;
                }
                if (containerView instanceof ViewGroup) {
                    ViewGroup viewgroup = (ViewGroup) containerView;
                    for (int i = 0; i < viewgroup.getChildCount(); i++) {
                        View child = viewgroup.getChildAt(i);
                        if (child instanceof BaseAdView) {
                            return child;
                        }
                        View nested = findAdView(child);
                        if (nested != null) {
                            return nested;
                        }
                    }
                }
            } catch (Throwable throwable) {
                Logger.exception(throwable);
            }
            return null;
        }
    }

    /**
     * Each run counts down one second, shows the new value and reschedules itself. Once the count
     * drops below zero it cancels itself, clears all children and sends the destroy event. From
     * the default of 4 the text shows 3, 2, 1, 0 and then -1, which triggers the close about five
     * seconds after the button appears.
     */
    public class SkipCountdown implements Runnable {
        public TextView skipText;

        public SkipCountdown(TextView skipText) {
            super();
            this. skipText = skipText;
        }

        @Override
        public void run() {
            BaseAdView.this.skipSeconds--;
            String showCount = BaseAdView.this.skipSeconds + "";
            this.skipText.setText(showCount);
            // Reposted before the check, so that removeCallbacks below cancels this just-posted
            // run.
            BaseAdView.this.handler.postDelayed(this, 1000);

            if (BaseAdView.this.skipSeconds < 0) {
                BaseAdView.this.handler.removeCallbacks(this);
                removeAllViews();
                BaseAdView.this.sendEvent(EVENT_DESTROY);
            }
        }
    }
}
