/*
 * Overlay view for the playing page that cycles banner ads in a bottom container on a timer.
 * showAd schedules the show runnable after 60 seconds. That runnable checks the ad switch and the
 * orientation, and in landscape builds one banner object per usable config unit and starts them
 * through an AdRequest. On success the banner stays for 10 seconds, on failure it hides at once,
 * and every hide schedules the next show after the refresh interval. The loop therefore continues
 * until release removes both callbacks. Banner classes call back through OnBannerAdListener:
 * onGetView places the view, and onShow makes the container visible and notifies the
 * AdViewListener.
 */
package com.app.ad.placement.banner;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.app.R;
import com.app.ad.common.AdEvent;
import com.app.ad.common.AdManager;
import com.app.ad.common.AdParams;
import com.app.ad.common.AdRequest;
import com.app.ad.common.AdViewListener;
import com.app.ad.protocol.AdBeanX;
import com.app.ad.utils.Utils;

import java.util.ArrayList;

/**
 * @ClassName PlayerChildViewContainer Description 播放页
 * <p/>
 * 流程：首次广告出现时间在60s后，显示广告位后广告显示时间为10s，之后广告消失一段时间后再次出现.
 */
public class PlayingAdView extends RelativeLayout implements
    BaseBannerAd.OnBannerAdListener {

  public static final String TAG = "PlayerChildViewContainer";

  /**
   * banner广告显示时间10s
   */
  public static final int BANNER_AD_SHOWING_DURATION = 10 * 1000;

  /**
   * 设置播放页内banner广告第一次展示的延时时间
   */
  public static final int BANNER_AD_SHOWING_FIRST_DELAY = 60 * 1000;

  /**
   * 设置播放页内banner广告展示频率
   */
  public static int BANNER_AD_SHOWING_INTERVAL = 10 * 60 * 1000;

  /**
   * 请求横屏Banner广告的请求对象
   */
  public AdRequest mBannerAdRequest = new AdRequest();

  /**
   * 是否为播放页内横屏广告状态
   */
  public boolean mIsPlayingAdShow;

  /**
   * 播放页内底部banner view容器
   */
  public RelativeLayout mBottomAdContainer;

  public Context mContext;

  public Activity mActivity;

  /**
   * Set once a landscape round has started; setOrientation forces a hide only while this is true.
   */
  public boolean mIsShowBottomAd = false;

  /**
   * Starts as portrait, so until setOrientation reports landscape, show rounds only run the timer.
   */
  public int mOrientation = Configuration.ORIENTATION_PORTRAIT;

  public AdViewListener mAdViewListener;

  public PlayingAdView(final Context context) {
    this(context, null);
  }

  public PlayingAdView(final Context context, final AttributeSet attrs) {
    this(context, attrs, -1);
  }

  public PlayingAdView(final Context context, final AttributeSet attrs, final int defStyle) {
    super(context, attrs, defStyle);
    mContext = context;
    // The context is cast to Activity, so this view must be created with an Activity context.
    mActivity = (Activity) context;
    init();
  }

  private void addAdViewToBottomContainer(final View bannerAdView) {
    // Clearing first leaves only the new banner and its close button after each onGetView.
    mBottomAdContainer.removeAllViews();
    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
      ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    // The width becomes the shorter window side, for example 1080 on a 1920 by 1080 landscape
    // window, replacing the 320dp width set in init.
    layoutParams.width = Utils.getWinWidth(mContext)
      > Utils.getWinHeight(mContext) ? Utils.getWinHeight(mContext)
      : Utils.getWinWidth(mContext);
    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    // These new params replace init's 45dp bottom margin with 5dp, while the 45dp bottom padding
    // set in init still applies.
    layoutParams.setMargins(Utils.dip2px(mContext, 5), 0, 0, Utils.dip2px(mContext, 5));
    mBottomAdContainer.setLayoutParams(layoutParams);
    mBottomAdContainer.addView(bannerAdView);

    // 加上关闭图片
    final ImageView closeView = new ImageView(mContext);
    closeView.setImageResource(R.drawable.ad_close);
    closeView.setOnClickListener(new OnClickListener() {

      @Override
      public void onClick(final View v) {
        closeBannerAd();
      }
    });
    RelativeLayout.LayoutParams closeLp = new RelativeLayout.LayoutParams(
      ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    // The close button is pinned to the banner's top-right corner using the banner view's id.
    closeLp.addRule(RelativeLayout.ALIGN_TOP, bannerAdView.getId());
    closeLp.addRule(RelativeLayout.ALIGN_RIGHT, bannerAdView.getId());
    mBottomAdContainer.addView(closeView, closeLp);
  }

  /**
   * 关闭banner广告
   */
  private void closeBannerAd() {
    // Posting the hide now, instead of waiting for its timer, runs the normal hide path, so
    // closing also schedules the next show round.
    removeCallbacks(mRunnableHideBannerAd);
    post(mRunnableHideBannerAd);
  }

  private ArrayList<com.app.ad.common.AdEvent> fillLandscapeBannerAdEvents(
      final AdBeanX.ConfigsBean.AdBean adBean) {
    ArrayList<com.app.ad.common.AdEvent> AdEvents = new ArrayList<>();
    com.app.ad.common.AdEvent event;
    for (AdBeanX.ConfigsBean.AdBean.UnitsBean unitsBean : adBean.getUnits()) {
      if (unitsBean == null) {
        continue;
      }
      // Each non-null unit gets its own AdParams tagged with the player page, the overlaybanner
      // type and the config's ad id. The list keeps the units' order.
      AdParams adParams = new AdParams().setUnitsBean(unitsBean)
        .setPage("player").setType("overlaybanner")
        .setAdId(adBean.getId());
      // 自定义广告
      if (unitsBean.getType() == 2) {
        // Custom units (type 2) are added only when their custom content type is 1. Every type 2
        // unit then skips the provider switch.
        if (unitsBean.getCustomBean() != null && unitsBean.getCustomBean().getContent_type() == 1) {
          event = new CustomBannerAd(unitsBean, adParams,
            mActivity, mBottomAdContainer, this);
          AdEvents.add(event);
        }
        continue;
      }
      // AdManager maps the unit's provider id to a code. Each case below creates the class that
      // sets the same code on its params, and unknown codes are skipped.
      int provider = AdManager.get().getProvider(unitsBean.getProvider_id());
      switch (provider) {
        case 1:
          event = new BaiduBannerAd(adParams, mActivity, mBottomAdContainer, this);
          break;
        case 2:
          event = new GDTBannerAd(adParams, mActivity, mBottomAdContainer, this);
          break;
        case 4:
          event = new PlatformBannerAd(adParams, mActivity, mBottomAdContainer, this);
          break;
        case 6:
          event = new TTBannerAd(adParams, mActivity, mBottomAdContainer, this);
          break;
        case 12:
          event = new SNMIBannerAd(adParams, mActivity, mBottomAdContainer, this);
          break;
        case 13:
          // The Xiaomi banner is used only on MIUI; on other systems the unit is skipped.
          if (Utils.isMIUI()) {
            event = new MIBannerAd(adParams, mActivity, mBottomAdContainer, this);
          } else {
            continue;
          }
          break;
        default:
          continue;
      }
      AdEvents.add(event);
    }
    return AdEvents;
  }

  /**
   * 隐藏播放页内底部ad View
   */
  private void hideBannerView() {
    if (mBottomAdContainer != null) {
      // GONE hides the container and clears the showing flag; the listener is told only when the
      // container exists.
      mBottomAdContainer.setVisibility(View.GONE);
      mIsPlayingAdShow = false;
      if (mAdViewListener != null) {
        mAdViewListener.onHide();
      }
    }
  }

  /**
   * 隐藏播放页内底部广告
   */
  private void hideLandscapeBannerAd() {
    if (mBottomAdContainer == null) {
      return;
    }
    // Views are removed before hiding, so the next round's onGetView starts from an empty
    // container.
    mBottomAdContainer.removeAllViews();
    hideBannerView();
  }

  private void init() {
    setLayoutParams(new RelativeLayout.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    mBottomAdContainer = new RelativeLayout(mContext);
    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
      Utils.dip2px(mContext, 320), Utils.dip2px(mContext, 50));
    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    //当视频播放在底部时，底部留出45dp
    layoutParams.setMargins(Utils.dip2px(mContext, 5), 0, 0, Utils.dip2px(mContext, 45));
    mBottomAdContainer.setPadding(0, 0, 0, Utils.dip2px(mContext, 45));
    // The container starts invisible with its 320 by 50 dp space laid out; nothing shows until
    // showBannerView.
    mBottomAdContainer.setVisibility(View.INVISIBLE);
    addView(mBottomAdContainer, layoutParams);
  }

  private void initLandscapeBannerAd() {
    // This is set before the config lookup, so even when no config exists, a later switch to
    // portrait still posts a hide.
    mIsShowBottomAd = true;

    //banner广告
    AdBeanX.ConfigsBean.AdBean bannerAdBean = AdManager.get().getAdBean("player",
      "overlaybanner");
    if (bannerAdBean == null) {
      return;
    }
    // The configured refresh interval is in seconds and overwrites a static field shared by all
    // instances. For example, 300 gives 300000 ms between a hide and the next show.
    BANNER_AD_SHOWING_INTERVAL = bannerAdBean.getRefresh_interval() * 1000;

    // Each round replaces the request's events with a freshly built list of banner objects.
    mBannerAdRequest.setAdEvents(fillLandscapeBannerAdEvents(bannerAdBean));
    mBannerAdRequest.setOnSucceedListener(() -> {
      // On success the banner stays for 10 s before the hide runnable runs. On failure it hides at
      // once, and that hide still schedules the next round.
      postHideBannerRunnable(BANNER_AD_SHOWING_DURATION);
    });
    mBannerAdRequest.setOnFailedListener(() -> postHideBannerRunnable(0));
    mBannerAdRequest.requestFirstAd();
  }

  /**
   * 显示播放页内底部ad View
   */
  private void showBannerView() {
    if (mBottomAdContainer != null) {
      mBottomAdContainer.setVisibility(View.VISIBLE);
      mIsPlayingAdShow = true;
      if (mAdViewListener != null) {
        mAdViewListener.onShow();
      }
    }
  }

  /**
   * 展示播放页内广告
   */
  private void showLandscapeBannerAd() {
    // Removing first keeps only one show pending, so calling showAd twice restarts the 60 s wait
    // instead of queuing two rounds.
    removeCallbacks(mRunnableShowBannerAd);
    // 60s后开始显示广告
    postDelayed(mRunnableShowBannerAd, BANNER_AD_SHOWING_FIRST_DELAY);
  }

  /**
   * 当前播放页内广告是否显示.
   *
   * @return <code>true</code>显示中，<code>false</code>未显示
   */
  public boolean isPlayingAdShow() {
    return mIsPlayingAdShow;
  }

  @Override
  public void onClose() {
    closeBannerAd();
  }

  @Override
  public void onGetView(final View view) {
    addAdViewToBottomContainer(view);
  }

  @Override
  public void onShow() {
    // 修改状态为true，用管理播放页和全屏广告的展示
    showBannerView();
  }

  /**
   * 发起关闭当前展示广告的请求，将当前广告的关闭显示加入队列
   *
   * @param delay 异步移除view的延迟时间
   */
  public void postHideBannerRunnable(final int delay) {
    // Only one hide is pending at a time; a new call replaces any earlier delay.
    removeCallbacks(mRunnableHideBannerAd);
    postDelayed(mRunnableHideBannerAd, delay);
  }

  public void release() {
    // Removing both runnables stops the show/hide loop. GDTBannerAd.release is a static call.
    removeCallbacks(mRunnableShowBannerAd);
    removeCallbacks(mRunnableHideBannerAd);
    GDTBannerAd.release();
  }

  /**
   * 关闭本轮所有播放页内广告，重复轮询下一轮直到关闭
   */
  public Runnable mRunnableHideBannerAd = new Runnable() {
    @Override
    public void run() {
      // Every hide reschedules the next show after the refresh interval, so this runnable and the
      // show runnable form the loop.
      hideLandscapeBannerAd();
      // 关闭以后循环下一次展示
      removeCallbacks(mRunnableShowBannerAd);
      postDelayed(mRunnableShowBannerAd, BANNER_AD_SHOWING_INTERVAL);
    }
  };

  /**
   * 展示Banner广告
   */
  public Runnable mRunnableShowBannerAd = () -> {
    //先查看广告开关
    if (!AdManager.get().shouldShowAd("player", "overlaybanner")) {
      // When the switch is off, the loop ends here: no hide is posted, so nothing schedules
      // another show.
      return;
    }
    if (mOrientation == Configuration.ORIENTATION_PORTRAIT) {
      // 竖屏则将广告定时器空跑，减速展示过程模拟广告的展示时间
      postHideBannerRunnable(0);
      return;
    }
    initLandscapeBannerAd();
  };

  public void setActivity(final Activity activity) {
    mActivity = activity;
  }

  public void setAdViewListener(final AdViewListener adViewListener) {
    mAdViewListener = adViewListener;
  }

  public void setOrientation(final int orientation) {
    mOrientation = orientation;
    //竖屏要移除掉底部广告
    if (mOrientation == Configuration.ORIENTATION_PORTRAIT && mIsShowBottomAd) {
      // The hide removes the banner and schedules the next show, which then sees portrait and only
      // runs the timer.
      removeCallbacks(mRunnableHideBannerAd);
      post(mRunnableHideBannerAd);
    }
  }

  /**
   * 展示广告
   */
  public void showAd() {
    showLandscapeBannerAd();
  }

  /**
   * 播放页内广告显示与隐藏监听.
   */
  public interface PlayingAdViewListenner {

    void onHide();

    void onShow();
  }
}
