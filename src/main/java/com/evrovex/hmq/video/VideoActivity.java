/*
 * Runs the video detail screen: a collapsing header that holds a cover image, a pre-roll ad with a
 * five-second skip countdown or the VideoFragment player, and below it a tab pager whose tabs come
 * from a server request or fall back to three built-in tabs. Video metadata arrives as a
 * VideoParams EventBus event in parseVideoInfo; the play button, the resume tip and any video
 * without hasVideo lead to playOrShowAd, which opens the source URL in a browser, shows an ad, or
 * calls loadVideo. loadVideo creates the player fragment on its first call and only hands new info
 * to it afterwards. PlayerEvent messages from the player drive fullscreen switching, toolbar
 * visibility, header scroll flags and the danmu switch, and changes to the switch are posted back
 * as PlayerEvent "danmu_visibility". Some state is global rather than per screen: the static
 * danmuEnabled flag, the native ad list in HomeTabActivity and timestamps in SpUtil.
 */
package com.evrovex.hmq.video;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AlignmentSpan;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.evrovex.hmq.R;
import com.evrovex.hmq.activity.AdWebViewActivity;
import com.evrovex.hmq.activity.AddThemeActivity;
import com.evrovex.hmq.activity.BaseActivity;
import com.evrovex.hmq.activity.HomeTabActivity;
import com.evrovex.hmq.activity.WebViewActivity;
import com.evrovex.hmq.activity.WebViewDownloadService;
import com.evrovex.hmq.adapter.DanmakuItem;
import com.evrovex.hmq.application.HMSQApplication;
import com.evrovex.hmq.danmaku.DanmakuHandler;
import com.evrovex.hmq.entity.LekuAdEntity;
import com.evrovex.hmq.fragment.HtmlFragment;
import com.evrovex.hmq.fragment.TabFragment;
import com.evrovex.hmq.util.AdReportUtil;
import com.evrovex.hmq.util.AdReporter;
import com.evrovex.hmq.util.CommonUtils;
import com.evrovex.hmq.util.DebugLog;
import com.evrovex.hmq.util.DensityUtils;
import com.evrovex.hmq.util.DeviceInfo;
import com.evrovex.hmq.util.JsonUtils;
import com.evrovex.hmq.util.KeyboardUtils;
import com.evrovex.hmq.util.SignUtils;
import com.evrovex.hmq.util.SpUtil;
import com.evrovex.hmq.util.ToastUtils;
import com.evrovex.hmq.util.bus.RxBus;
import com.evrovex.hmq.util.bus.event.FullscreenEvent;
import com.evrovex.hmq.util.bus.event.RecordEvent;
import com.evrovex.hmq.util.image.ImageLoader;
import com.evrovex.hmq.video.videoRes.AroundResFragment;
import com.evrovex.hmq.widget.BlurringView;
import com.evrovex.hmq.widget.ConfirmDialog;
import com.evrovex.hmq.widget.EmptyLayout;
import com.evrovex.hmq.widget.loc_web_view.AdLocWebViewActivity;
import com.evrovex.hmq.widget.loc_web_view.H5LinkUtil;
import com.evrovex.hmq.widget.loc_web_view.LocWebViewActivity;
import com.evrovex.hmq.widget.loc_web_view.LocalWebFragment;
import com.evrovex.shortvideo.network.ApiService;
import com.qq.e.ads.nativ.NativeADDataRef;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.shizhefei.view.indicator.FragmentListPageAdapter;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.umeng.analytics.MobclickAgent;
import com.umeng.onlineconfig.OnlineConfigAgent;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 视频播放
 */
public class VideoActivity extends BaseActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {
    /**
     * Starts as "supported and opened" in onCreate, then follows the switch through
     * onCheckedChanged and the player's danmu events; loadVideo reads it to set the switch again.
     * Because it is static, its value stays after this screen is gone.
     */
    public static boolean danmuEnabled = true;
    private Toolbar toolbar;
    private FrameLayout videoContainer;
    private FloatingActionButton videoFab;

    private View videoClickLayout;
    private View videoHeadLayout;

    private IndicatorViewPager indicatorViewPager;
    private ViewPager viewPager;
    private View danmuSendBtn;
    private EditText danmuEdit;
    private ToggleButton danmuSwitch;

    private DisplayMetrics displayMetrics;
    private float density;

    private VideoFragment videoFragment;
    private AppBarLayout appBarLayout;
    private CollapsingToolbarLayout collapsingToolbar;
    /**
     * When this or fromDataLink is true, parseIntent asks for the server config and onDestroy
     * opens HomeTabActivity in a new task.
     */
    private boolean startFromPush = false;
    private boolean fromDataLink = false;
    private boolean playInWeb;
    private String videoId;
    /**
     * Tracks the landscape player mode; enterFullscreen sets it, setupPlayerLayout and
     * exitFullscreen clear it, and the zoom button and back key read it to pick the direction.
     */
    private boolean fullscreen = false;

    /**
     * Height of a 16:9 player, 9/16 (0.5625) of the screen width: a 1080 px wide screen gives 607
     * px after truncation. exitFullscreen restores the ad container to this value.
     */
    private int playerHeight;
    /**
     * Height of the whole app bar in portrait. It starts equal to playerHeight, and
     * updateVideoLayout adds or removes 44 dp when the danmu input bar is shown or hidden, so at
     * density 3 it grows from 607 to 739 px.
     */
    private int fullHeight;

    /**
     * When false, the next onCheckedChanged posts no "danmu_visibility" event and sets this back
     * to true. That keeps a switch change the player itself requested from being echoed back to
     * the player.
     */
    private boolean danmuNotified = true;
    /**
     * Set by showEmptyAlbum; from then on the collapse listener no longer shows videoClickLayout
     * and parseVideoInfo no longer shows the play button.
     */
    private boolean emptyAlbum;
    private FrameLayout videoAdContainer;
    private VideoTabAdapter tabAdapter;

    private Intent downloadIntent;

    /**
     * Values of the server's "type" field; getFragmentForPage maps each to a fragment, and
     * TAB_TYPE_DISCUSS is also the tab on which the write-theme button appears.
     */
    private static final String TAB_TYPE_DRAMA = "1";
    private static final String TAB_TYPE_RESOURCE = "2";
    private static final String TAB_TYPE_DISCUSS = "3";
    private static final String TAB_TYPE_H5 = "4";

    /**
     * Holds the three defaults from initTabs until loadTabs gets a non-empty array. The adapter's
     * count, titles and red points, and the write button's visibility, are all read from it by
     * position.
     */
    private List<TabInfo> tabInfos = new ArrayList<>();

    //tab top
    ScrollIndicatorView tabIndicator;

    private ImageView writeThemeBtn;
    private boolean resumed;
    private TextView videoTitle;
    private EmptyLayout emptyLayout;

    /**
     * Set by any RecordEvent. While true, the play button and the resume tip do nothing,
     * parseVideoInfo neither shows the button nor the tip, and a finished cover load shows the
     * album failure overlay.
     */
    private boolean hasPlayRecord;
    /**
     * True only while the resume tip is shown by showPlayRecordTip; hidePlayTip clears it, so a
     * tip that has been hidden is not slid back in by the collapse listener.
     */
    private boolean playTipShown = false;
    /**
     * Last play position per video, keyed by the subtitle; showPlayRecordTip multiplies the stored
     * number by 1000 before formatting it.
     */
    private SharedPreferences lastWatchPref;

    private VideoParams videoInfo;

    //play record tip
    private View playTipLayout;
    private ImageView playTipBack;
    private TextView playRecordText;
    private TextView continueText;

    private	Animation slideInAnim;
    private	Animation slideOutAnim;

    private View tinyDanmuContainer;

    //广告页面布局
    private ImageView posterImage;
    private TextView countDownText;

    private View adLayout;
    private TextView adTitle;
    private ImageView adLogo;
    /**
     * The ad record picked at random in handleAdResponse; showLekuAd and its click handler read
     * it.
     */
    private LekuAdEntity.DetailBean adDetail;
    /**
     * Reset to false by showAd and set by a touch on the countdown text when the separate skip
     * area is shown; it goes as the last argument into the click reports.
     */
    private boolean adClicked;
    /**
     * Next position in HomeTabActivity.gdtFloatAds; showNativeAd wraps it to 0 when it runs past
     * the end, so with three ads the sequence is 0, 1, 2, 0.
     */
    private int adIndex = 0;
    private View skipView;

    /**
     * Starts the video and then removes the pending countdown tick, so the timer cannot reach zero
     * later and call loadVideo a second time.
     */
    View.OnClickListener skipClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            loadVideo();
            countDownHandler.removeMessages(0);
        }
    };

    /**
     * Set when the countdown reaches zero. If the screen was not resumed at that moment, onResume
     * calls loadVideo; loadVideo clears the flag so the video starts only once.
     */
    private boolean skipFinished;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Danmu is on only if the device supports it and the user setting is open.
        danmuEnabled = CommonUtils.isDanmuSupported()
                && CommonUtils.isDanmuOpen();
        // Requests fullscreen while the layout is built; initViews then calls setupPlayerLayout,
        // which clears the flag again so portrait mode shows the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video);

        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        density = displayMetrics.density;

        // Order matters here: the animations must exist before initViews registers the collapse
        // listener that plays them, and parseIntent must set videoId before loadTabs sends it.
        loadAnimations();
        initViews();
        parseIntent();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setStatusBarTranslucent(true);
        }

        // Both API branches set the same transparent tint; on older versions no tint resource is
        // set.
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            tintManager.setStatusBarTintResource(R.color.transparent);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            tintManager.setStatusBarTintResource(R.color.transparent);
        }

        lastWatchPref = getSharedPreferences("last_watch_pos", MODE_PRIVATE);

        // The defaults are added before any request, so an offline start, a failed request or an
        // empty server array still has tabs to show.
        initTabs();

        // With no network the request is skipped and the default tabs are set up at once.
        if (!CommonUtils.isNetworkAvailable(VideoActivity.this)) {
            setupTabs();
        } else {
            loadTabs();
        }
        // Registers parseVideoInfo and onVideoEvent; onDestroy unregisters them.
        EventBus.getDefault().register(this);

        setUiVisibilityListener();
        subscribeEvents();
    }

    /**
     * Adds the RecordEvent subscription to compositeSubscription, which this class inherits from
     * BaseActivity; events are handled on the main thread.
     */
    private void subscribeEvents() {
        RxBus rxEventBus = RxBus.getDefault();

        compositeSubscription.add(rxEventBus.toObservable(RecordEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRecordEvent));
    }

    private void onRecordEvent(RecordEvent event) {
        hasPlayRecord = true;
    }

    /**
     * Lays a blurred, darkened copy of the cover under the failure view, hides the play button and
     * pins the header with ENTER_ALWAYS. Any exception, such as a view missing from the layout, is
     * only printed and the rest of the steps are skipped.
     */
    private void showAlbumFailure() {
        try {
            View albumFailureView = findViewById(R.id.rl_album_failure);
            BlurringView blurringView = (BlurringView) findViewById(R.id.blurringView);
            blurringView.setBlurRadius(6);
            blurringView.setDownsampleFactor(6);
            blurringView.setOverlayColor(Color.parseColor("#50000000"));
            blurringView.setBlurredView(videoImage);
            blurringView.invalidate();
            albumFailureView.setVisibility(View.VISIBLE);
            videoFab.setVisibility(View.GONE);
            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) collapsingToolbar.getLayoutParams();
            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setUiVisibilityListener() {
        // Every change of the system UI flags is passed to notifyVideoState, whose argument is
        // ignored.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(this::notifyVideoState);
    }

    /**
     * While in fullscreen, posts FullscreenEvent(1) again each time the system bars change, so
     * listeners hear the fullscreen state again after the bars are shown or hidden.
     */
    final void notifyVideoState(int type) {
        if (fullscreen) {
            RxBus.getDefault().post(new FullscreenEvent(1));
        }
    }

    private void loadAnimations() {
        slideInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_in_left);
        slideOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_out_left);
    }

    /**
     * The defaults all have show "0", so setupTabs leaves the first tab selected, and all have
     * redPoint "0" and no page URL.
     */
    private void initTabs() {
        tabInfos.add(new TabInfo("剧集详情", TAB_TYPE_DRAMA, "0", "", ""));
        tabInfos.add(new TabInfo("周边资源", TAB_TYPE_RESOURCE, "0", "", ""));
        tabInfos.add(new TabInfo("讨论区", TAB_TYPE_DISCUSS, "0", "", ""));
    }

    public void setTitleText(String title) {
        videoTitle.setText(title);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setStatusBarTranslucent(boolean makeTranslucent) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (makeTranslucent) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        // A countdown that ran out while the screen was paused starts the video on return.
        if (skipFinished) {
            loadVideo();
        }
    }

    /**
     * Pins the header and shows the title text instead of the click area; the subtitle is used
     * when it has text, otherwise the title.
     */
    public void showVideoTitle() {
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) collapsingToolbar.getLayoutParams();
        params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
        videoTitle.setVisibility(View.VISIBLE);
        videoClickLayout.setVisibility(View.GONE);
        if (videoInfo != null){
            if (TextUtils.isEmpty(videoInfo.subtitle)){
                videoTitle.setText(videoInfo.title);
            }else{
                videoTitle.setText(videoInfo.subtitle);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    /**
     * Cover image in the header; loadCover, loadVideo and the blur in showAlbumFailure all use it.
     */
    private ImageView videoImage;//封面图
    private void initViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        appBarLayout = (AppBarLayout) findViewById(R.id.video_applayout);

        collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        videoImage = (ImageView) findViewById(R.id.video_image);
        videoFab = (FloatingActionButton) findViewById(R.id.video_fab);
        tinyDanmuContainer = findViewById(R.id.tiny_danmu_container);
        posterImage = (ImageView) findViewById(R.id.img_poster);
        countDownText = (TextView) findViewById(R.id.text_count_down);

        adLayout = findViewById(R.id.ad_layout);
        adTitle = (TextView) findViewById(R.id.ad_title);
        adLogo = (ImageView) findViewById(R.id.ad_logo);

        skipView = findViewById(R.id.v_skip);

        setupSkipView();

        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        collapsingToolbar.setExpandedTitleColor(Color.TRANSPARENT);
        collapsingToolbar.setCollapsedTitleTextColor(Color.WHITE);

        videoClickLayout = findViewById(R.id.video_click_layout);
        videoTitle = (TextView) findViewById(R.id.video_title);
        videoClickLayout.setOnClickListener(this);

        videoHeadLayout = findViewById(R.id.video_head_layout);
        videoContainer = (FrameLayout) findViewById(R.id.video_container);
        videoAdContainer = (FrameLayout) findViewById(R.id.video_ad_container);
        viewPager = (ViewPager) findViewById(R.id.video_vp_container);
        tabIndicator = (ScrollIndicatorView) findViewById(R.id.tab_layout);
        danmuSendBtn = findViewById(R.id.tiny_danmu_send_btn);
        danmuEdit = (EditText) findViewById(R.id.tiny_danmu_edit);
        danmuSwitch = (ToggleButton) findViewById(R.id.tiny_danmu_switch);
        // The switch is turned off before its listener is attached further below, so this first
        // change posts no danmu event.
        if (!CommonUtils.isDanmuSupported()) {
            danmuSwitch.setChecked(false);
        }
        writeThemeBtn = (ImageView) findViewById(R.id.write_theme);
        writeThemeBtn.setOnClickListener(this);
        emptyLayout = (EmptyLayout) findViewById(R.id.empty_layout);
        playTipLayout = findViewById(R.id.toast_play_tip);
        playTipBack = (ImageView) findViewById(R.id.toast_back_image);
        playRecordText = (TextView) findViewById(R.id.toast_play_record);
        continueText = (TextView) findViewById(R.id.toast_continue);

        // Indicator bar in the theme color, 2 dp thick and 25 dp wide: at density 3 that is 6 px
        // by 75 px.
        ColorBar colorBar = new ColorBar(this, getResources().getColor(R.color.app_theme), (int) (2 * density));
        colorBar.setWidth((int) (25 * density));

        tabIndicator.setScrollBar(colorBar);
        emptyLayout.setErrorType(2);
        // Retry click on the error layout: offline it only shows a toast; online it resets the
        // layout state and asks for the tabs again.
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtils.isNetworkAvailable(VideoActivity.this)) {
                    ToastUtils.show("网络不可用");
                } else {
                    emptyLayout.setErrorType(2);
                    loadTabs();
                }
            }
        });

        // Keeps up to three pages on each side alive, so with the three default tabs all three
        // fragments stay created while switching.
        viewPager.setOffscreenPageLimit(3);

        danmuSendBtn.setOnClickListener(this);

        danmuSwitch.setOnCheckedChangeListener(this);
        videoFab.setOnClickListener(this);

        danmuEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Swaps the send button's background by whether the field is empty, then lets
                // KeyboardUtils handle the same text.
                if (TextUtils.isEmpty(s)) {
                    danmuSendBtn.setBackgroundResource(R.drawable.danmu_biu_enabled);
                } else {
                    danmuSendBtn.setBackgroundResource(R.drawable.danmu_biu);
                }
                KeyboardUtils.handleInputChanged(danmuEdit, s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Called last in initViews so the status bar shows and the ad container gets its 16:9
        // height before the first layout.
        setupPlayerLayout();

        // The offset i is 0 when the header is fully expanded and minus getTotalScrollRange() when
        // fully collapsed. A range of 0 means the header cannot collapse, and then only the last
        // two branches apply.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                if (appBarLayout.getTotalScrollRange() != 0) {
                    if (toolbar.getVisibility() == View.GONE) {
                        toolbar.setVisibility(View.VISIBLE);
                    } else {
                        videoClickLayout.setVisibility(View.GONE);
                        videoTitle.setVisibility(View.VISIBLE);
                    }
                }

                // Fully collapsed: with pageState 3 the title stays; otherwise the click area
                // replaces the title, unless the album is empty. Anywhere short of that, the title
                // and toolbar are shown.
                if (Math.abs(i) == appBarLayout.getTotalScrollRange()) {
                    if (pageState == 3) {
                        videoClickLayout.setVisibility(View.GONE);
                        videoTitle.setVisibility(View.VISIBLE);
                    } else {
                        if (appBarLayout.getTotalScrollRange() != 0) {
                            if (!emptyAlbum){
                                videoClickLayout.setVisibility(View.VISIBLE);
                            }
                            videoTitle.setVisibility(View.GONE);
                        }
                    }
                } else {
                    videoClickLayout.setVisibility(View.GONE);
                    videoTitle.setVisibility(View.VISIBLE);
                    if (toolbar.getVisibility() == View.GONE) {
                        toolbar.setVisibility(View.VISIBLE);
                    }
                }

                // The tip is kept while less than half of the range is scrolled: with a range of
                // 600 px, offsets up to -299 keep it and -300 or less hide it through hidePlayTip.
                if (Math.abs(i) < appBarLayout.getTotalScrollRange()/2) {
                    if (playTipShown && playTipLayout.getVisibility() == View.GONE) {
                        playTipLayout.startAnimation(slideInAnim);
                        playTipLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    hidePlayTip();
                }
            }
        });
    }

    private void setupSkipView() {
        // If the app is ready or the skip area is off, the countdown text itself skips the ad and
        // the extra area stays hidden. Otherwise the separate skipView, sized from online config,
        // becomes the skip target.
        if (HMSQApplication.isReady || !CommonUtils.isSkipAreaEnabled()) {
            countDownText.setOnClickListener(skipClickListener);
            skipView.setVisibility(View.GONE);
        } else {
            skipView.setVisibility(View.VISIBLE);
            applySkipSize();
            skipView.setOnClickListener(skipClickListener);
            // Returning false leaves the touch to go on to other handlers; the touch only marks
            // adClicked for the next click report.
            countDownText.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    adClicked = true;
                    return false;
                }
            });
        }
    }

    /**
     * Reads "width,height" in dp from the online config key, such as "60,30", and turns each part
     * into pixels. A missing second part or non-numeric text throws, the exception is printed and
     * the view keeps its layout size; an empty value changes nothing.
     */
    private void applySkipSize() {

        try {
            OnlineConfigAgent configAgent = OnlineConfigAgent.getInstance();
            String skipViewSize = configAgent.getConfigParams(HMSQApplication.getAppContext(),
                    "video_skip_view_width_height");

            if (!TextUtils.isEmpty(skipViewSize)) {
                String[] ssParams = skipViewSize.split(",");
                int width = Integer.parseInt(ssParams[0]);
                int height= Integer.parseInt(ssParams[1]);
                ViewGroup.LayoutParams lp = skipView.getLayoutParams();
                lp.width = DensityUtils.dp2px(width);
                lp.height= DensityUtils.dp2px(height);
                skipView.setLayoutParams(lp);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks the tab as read and refreshes the indicator, so getViewForTab hides that tab's dot.
     */
    private void clearRedPoint(int position) {
        tabInfos.get(position).redPoint = "0";
        tabAdapter.getIndicatorAdapter().notifyDataSetChanged();
    }

    /**
     * Uses videoInfo without a null check, so it must be called after parseVideoInfo has stored
     * one. The tip needs both a stored position above zero and an episode record other than "-1",
     * with "$" removed from the record first.
     */
    public void showPlayRecordTip() {
        if (!hasPlayRecord) {
            long lastPos = lastWatchPref.getLong(videoInfo.subtitle, 0);
            String lastWatch = (String) SpUtil.get(this, "playrecord" + videoInfo.id, "-1");
            lastWatch = lastWatch.replace("$", "");
            if (lastPos > 0 && !lastWatch.equals("-1")) {
                // Type 1 shows only the time; type 3 shows the episode as text; any other type
                // wraps it as episode number N. In every case videoInfo.episode is preferred over
                // the stored record, and a stored 125 becomes 125000 before formatDuration.
                if (videoInfo.type == 1) {
                    playRecordText.setText("您上次看到" + CommonUtils.formatDuration(lastPos * 1000));
                } else if (videoInfo.type == 3) {
                    if (videoInfo != null && videoInfo.episode !=null && !TextUtils.isEmpty(videoInfo.episode)){
                        playRecordText.setText("您上次看到" + videoInfo.episode + "　" + CommonUtils.formatDuration(lastPos * 1000));
                    }else{
                        playRecordText.setText("您上次看到" + lastWatch + " " + CommonUtils.formatDuration(lastPos * 1000));
                    }
                } else {
                    if (videoInfo != null && videoInfo.episode !=null && !TextUtils.isEmpty(videoInfo.episode)){
                        playRecordText.setText("您上次看到第" + videoInfo.episode + "集 " + CommonUtils.formatDuration(lastPos * 1000));
                    }else{
                        playRecordText.setText("您上次看到第" + lastWatch + "集 " + CommonUtils.formatDuration(lastPos * 1000));
                    }
                }
                playTipShown = true;
                playTipLayout.startAnimation(slideInAnim);
                playTipLayout.setVisibility(View.VISIBLE);
                playTipBack.setOnClickListener(this);
                continueText.setOnClickListener(this);
            }
        }
    }

    /**
     * Runs on the main thread. A null payload only switches the error layout; a video with
     * hasVideo shows its cover and waits for the user, and one without stops any running playback
     * and goes on to playOrShowAd at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void parseVideoInfo(VideoParams videoInfo) {
        if (videoInfo == null) {
            emptyLayout.setErrorType(1);
        } else {
            emptyLayout.setErrorType(4);
            this.videoInfo = videoInfo;

            if (videoInfo.hasVideo) {
                loadCover(videoInfo.cover);

                if (!emptyAlbum && !hasPlayRecord) {
                    videoFab.setVisibility(View.VISIBLE);
                }
                setTitleText(videoInfo.subtitle);
                showPlayRecordTip();
            } else {
                if (videoFragment != null) {
                    videoFragment.stopPlayback();
                }

                playOrShowAd();
            }
        }
    }

    /**
     * 加载封面图
     */
    private void loadCover(String cover) {
        try {
            Glide.with(this)
                    .load(cover)
                    .placeholder(R.drawable.default_bear_3x2)
                    .error(R.drawable.default_bear_3x2)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(new GlideDrawableImageViewTarget(videoImage) {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                            super.onResourceReady(resource, animation);
                            videoImage.setImageDrawable(resource);

                            if(hasPlayRecord){
                                showAlbumFailure();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With playback off, the first source URL opens in the in-app browser (local links in
     * LocWebViewActivity) or in the system browser. Otherwise the ad is skipped when one was shown
     * for this id and episode in the last 5 minutes (300000 ms), when video ads are off, or when
     * no native ads are loaded.
     */
    private void playOrShowAd() {
        if (!CommonUtils.isPlayEnabled()) {
            if (CommonUtils.useInnerBrowser(this)) {
                Intent intent = null;
                if (H5LinkUtil.isLocalLink(videoInfo.sources.get(0).url)) {
                    intent = new Intent(this, LocWebViewActivity.class);
                } else {
                    intent = new Intent(this, WebViewActivity.class);
                }
                intent.putExtra("h5_link", videoInfo.sources.get(0).url);
                startActivity(intent);
            } else {
                CommonUtils.openInBrowser(this, videoInfo.sources.get(0).url);
            }
        } else {
            // The key is id plus episode plus "video_ad". loadVideo writes the time there, so a
            // replay two minutes (120000 ms) after playback started goes straight to loadVideo.
            long lastTime = (Long) SpUtil.get(this, (videoInfo.id + videoInfo.episode) +"video_ad", 0L);
            if (System.currentTimeMillis() - lastTime < 5 * 60 *1000 || !CommonUtils.isVideoAdEnabled(this)
                    || HomeTabActivity.gdtFloatAds.size() == 0) {
                loadVideo();
            } else {
                showAd();
            }
        }
    }

    /**
     * Clears FLAG_FULLSCREEN so the status bar shows, clears FLAG_LAYOUT_NO_LIMITS from Lollipop
     * on, and sizes the ad container to 16:9 of the screen width.
     */
    private void setupPlayerLayout() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //显示状态栏
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attrs);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            fullscreen = false;
        } else {
            //显示状态栏
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attrs);
            fullscreen = false;
        }
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) videoAdContainer.getLayoutParams();
        lp.height = (int) (DeviceInfo.getScreenWidth(this) * 0.5625);
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        videoAdContainer.setLayoutParams(lp);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A data URI gives the id as everything after the last "/": ".../video/12345" yields "12345",
     * and a URI ending in "/" yields an empty id. Without data, the "lekuid" extra is used.
     */
    private void parseIntent() {
        playInWeb = !CommonUtils.isPlayEnabled();
        Intent intent = getIntent();
        String uri = intent.getDataString();
        if (uri != null) {
            fromDataLink = true;
            int pos = uri.lastIndexOf("/") + 1;
            try {
                videoId = uri.substring(pos);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            videoId = intent.getStringExtra("lekuid");
            fromDataLink = false;
        }
        startFromPush = intent.getBooleanExtra("startFromPush", false);
        if (startFromPush || fromDataLink) {
            HMSQApplication.fetchServerConfig();
        }
        playerHeight = (int) (DeviceInfo.getScreenWidth(this) * 0.5625);
        fullHeight = playerHeight;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Player state from the last "videostate" event; -1 until the first one arrives. The collapse
     * listener treats state 3 as "keep the title".
     */
    private int pageState = -1;

    /**
     * Only type 0 events are handled. Unknown keys are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoEvent(PlayerEvent event) {
        if (event.getType() == 0) {
            switch (event.getKey()) {
                case "zoom_btn":
                    // The fragment gets the state from before the toggle, then this screen
                    // switches to the other mode.
                    videoFragment.setFullscreen(fullscreen);
                    if (fullscreen) {
                        exitFullscreen();
                    } else {
                        enterFullscreen();
                    }
                    break;
                case "show_toolbar":
                    toolbar.setVisibility(View.VISIBLE);
                    break;
                case "hide_toolbar":
                    toolbar.setVisibility(View.GONE);
                    break;
                case "videostate":
                    // States 1 and 3 pin the header with ENTER_ALWAYS; any other state lets it
                    // scroll and collapse with EXIT_UNTIL_COLLAPSED.
                    pageState = videoFragment.getPlayState();
                    if (pageState == 1 || pageState == 3) {
                        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) collapsingToolbar.getLayoutParams();
                        params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
                    } else {
                        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) collapsingToolbar.getLayoutParams();
                        params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                                | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
                    }
                    break;
                case "danmu_visibility_mediacontroller":
                    // Becomes false only when the requested state differs from the switch. Only
                    // then does setChecked fire onCheckedChanged, which skips posting back because
                    // of this flag.
                    danmuNotified = danmuSwitch.isChecked() == "true".equals(event.getValue());
                    if ("true".equals(event.getValue())) {
                        danmuSwitch.setChecked(true);
                        danmuEnabled = true;
                    } else {
                        danmuSwitch.setChecked(false);
                        danmuEnabled = false;
                    }
                    break;
                case "empty_album":
                    showEmptyAlbum();
                    break;
            }
        }
    }

    private void showEmptyAlbum() {
        emptyAlbum = true;
        videoFab.setVisibility(View.GONE);
        videoClickLayout.setVisibility(View.GONE);
    }

    /**
     * Turns to sensor landscape, hides the action bar and status bar, stretches the app bar and ad
     * container to the whole screen, and hides the write button. It then tells the player the
     * danmu switch state and posts FullscreenEvent(1).
     */
    private void enterFullscreen() {
        //切换为横屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        getSupportActionBar().hide();
        //防止状态栏显示
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        LinearLayout.LayoutParams adContainerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        CoordinatorLayout.LayoutParams lp = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        appBarLayout.setLayoutParams(lp);
        videoAdContainer.setLayoutParams(adContainerParams);

        fullscreen = true;
        writeThemeBtn.setVisibility(View.GONE);
        EventBus.getDefault().post(new PlayerEvent(0, "danmu_visibility", danmuSwitch.isChecked() ? "true" : "false", ""));
        RxBus.getDefault().post(new FullscreenEvent(1));
    }

    /**
     * Reverses enterFullscreen: portrait, action bar shown, ad container back to playerHeight and
     * app bar back to fullHeight. The toolbar is hidden again after 3 seconds.
     */
    public void exitFullscreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //显示状态栏
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attrs);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        //切换为竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        LinearLayout.LayoutParams adContainerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, playerHeight);
        CoordinatorLayout.LayoutParams lp = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, fullHeight);
        if (getSupportActionBar() != null){
            getSupportActionBar().show();
        }
        appBarLayout.setLayoutParams(lp);
        videoAdContainer.setLayoutParams(adContainerParams);

        fullscreen = false;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                toolbar.setVisibility(View.GONE);
            }
        }, 3000);

        // The write button comes back only if the tab now in the pager is the discussion tab; the
        // pager position indexes tabInfos directly.
        int currentPos = viewPager.getCurrentItem();
        DebugLog.log("currentPos = " + currentPos);
        if (TAB_TYPE_DISCUSS.equals(tabInfos.get(currentPos).type)) {
            writeThemeBtn.setVisibility(View.VISIBLE);
        }

        RxBus.getDefault().post(new FullscreenEvent(0));
    }

    @Override
    protected void onDestroy() {
        // Screens opened from a push or a link start HomeTabActivity in a new task when they are
        // destroyed.
        if (startFromPush || fromDataLink) {
            Intent intent = new Intent();
            intent.setClass(this, HomeTabActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            // Sending needs the switch to be on. The item carries the typed text and fixed values,
            // and DanmakuHandler.canSend decides whether it goes out. The field is cleared only
            // when a sender exists, and the analytics event is logged on every tap that passes the
            // switch check.
            case R.id.tiny_danmu_send_btn:
                if (!danmuSwitch.isChecked()) {
                    ToastUtils.show("弹幕开关打开才可以发送弹幕的哦");
                    return;
                }

                String content = danmuEdit.getText().toString();
                DanmakuItem item = new DanmakuItem(
                        "", "", "", content, "", String.valueOf(1),
                        String.valueOf(25), String.valueOf(-1),
                        "", "0", "");

                boolean allow = DanmakuHandler.canSend(this, content);
                if (allow) {
                    DanmuController.DanmuSender sender = videoFragment.getDanmuSender();
                    if (sender != null) {
                        sender.send(item);
                        danmuEdit.setText("");
                    }
                }

                MobclickAgent.onEvent(this, "danmu_btn_send");
                break;
            case R.id.toast_back_image:
                hidePlayTip();
                break;
            case R.id.toast_continue:
            // The play button and the tip's continue link do the same thing, and both do nothing
            // once a play record has arrived.
            case R.id.video_fab:
                if (!hasPlayRecord){
                    playOrShowAd();
                    hidePlayTip();
                }
                break;
            // Opens the post editor with the video title, when known, and this screen's id.
            case R.id.write_theme:
                intent = new Intent(this, AddThemeActivity.class);
                if (videoInfo != null)
                    intent.putExtra("circleTitle", videoInfo.title);
                intent.putExtra("lekuid", videoId);
                startActivity(intent);
                break;
            case R.id.video_click_layout:
                appBarLayout.setExpanded(true);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the 44 dp danmu bar for danmuFlag 1 and hides it for 0. The visibility checks make
     * each change to fullHeight happen only once per change of state, so 88 px at density 2 is
     * never added twice. Any other flag leaves the bar alone, and the app bar is always resized to
     * fullHeight.
     */
    private void updateVideoLayout() {
        if (videoInfo != null && videoInfo.danmuFlag == 1 && tinyDanmuContainer.getVisibility() == View.GONE) {
            tinyDanmuContainer.setVisibility(View.VISIBLE);
            fullHeight = (int) dpToPx(44) + fullHeight;
            videoHeadLayout.requestLayout();
        }

        if (tinyDanmuContainer.getVisibility() == View.VISIBLE && videoInfo != null && videoInfo.danmuFlag == 0) {
            tinyDanmuContainer.setVisibility(View.GONE);
            int minus = (int) dpToPx(44);
            fullHeight = fullHeight - minus;
            videoHeadLayout.requestLayout();
        }

        CoordinatorLayout.LayoutParams lp = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, fullHeight);
        if (getSupportActionBar() != null){
            getSupportActionBar().show();
        }
        appBarLayout.setLayoutParams(lp);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (videoFragment != null) {
            IjkVideoView videoView = videoFragment.getVideoView();
            // A speed other than 1 forces the switch off with a tip and returns at once, so
            // nothing is posted and danmuEnabled is left as it was.
            if (videoView != null && videoView.getIMediaPlayer() != null &&  videoView.getIMediaPlayer().getSpeed(0) != 1) {
                buttonView.setChecked(false);
                ToastUtils.show(getResources().getString(R.string.speed_play_danmu_tip));
                return;
            }
        }

        // User changes are posted to the player; a change the player requested (danmuNotified
        // false) is not echoed back, and the flag is reset for the next change.
        if (danmuNotified) {
            EventBus.getDefault().post(new PlayerEvent(0, "danmu_visibility", isChecked ? "true" : "false", ""));
        } else {
            danmuNotified = true;
        }
        if (videoFragment != null) {
            videoFragment.setDanmuVisible(isChecked);
        }

        danmuEnabled = isChecked;
    }

   /**
    * The request carries a signature over a fixed prefix plus the Unix time in seconds, the same
    * seconds as "nwtime", device and app details, one of two fixed "wk" values depending on
    * isTablet, the video id, and the user token only when the config, its user info and the token
    * all exist.
    */
   public void loadTabs() {
       com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
       String time = String.valueOf(System.currentTimeMillis() / 1000);
       params.put("sign", SignUtils.sign("SIGN_SALT_PLACEHOLDER" + time));
       params.put("nwtime", time);
       params.put("userid", CommonUtils.getUserId());
       params.put("os", "android");
       params.put("version", String.valueOf(CommonUtils.getVersionCode(HMSQApplication.getAppContext())));
       params.put("channel", CommonUtils.getChannel());
       params.put("pkgname", getPackageName());
       params.put("wk", (CommonUtils.isTablet(VideoActivity.this) ? 378 : 478) + "");
       params.put("network", CommonUtils.getNetworkType(VideoActivity.this));
       params.put("ime", CommonUtils.getImei(VideoActivity.this));
       params.put("lekuid", videoId);

       if (HMSQApplication.configInfo != null && HMSQApplication.configInfo.userInfo != null
               && HMSQApplication.configInfo.userToken != null) {
           params.put("a", HMSQApplication.configInfo.userToken);
       }

       com.loopj.android.http.AsyncHttpClient client = new com.loopj.android.http.AsyncHttpClient();
       client.post(this, AdReportUtil.host() + "/api/third/secondtab", params,
               new com.loopj.android.http.AsyncHttpResponseHandler() {
                   @Override
                   public void onSuccess(String response) {
                       try {
                           JSONObject rootObj = new JSONObject(response);
                           // A missing "data" throws before anything is cleared, so the defaults
                           // stay. A non-empty array replaces them, and an empty one keeps them.
                           JSONArray arrayData = rootObj.getJSONArray("data");
                           if (arrayData.length() > 0) {
                               tabInfos.clear();
                           }
                           for (int i = 0; i < arrayData.length(); i++) {
                               JSONObject obj = arrayData.getJSONObject(i);
                               String name = JsonUtils.getString(obj, "name", "");
                               String type = JsonUtils.getString(obj, "type", "");
                               String show = JsonUtils.getString(obj, "show", "0");
                               String redPoint = JsonUtils.getString(obj, "redpoint", "0");
                               String html = JsonUtils.getString(obj, "html", "");

                               // A tab the server marks to open first never gets a red dot.
                               if ("1".equals(show)) {
                                   //默认显示的tab不显示红点
                                   redPoint = "0";
                               }
                               tabInfos.add(new TabInfo(name, type, show, redPoint, html));
                           }

                           setupTabs();
                       } catch (JSONException e) {
                           e.printStackTrace();
                           setupTabs();
                       }
                   }

                   @Override
                   public void onFailure(Throwable error, String content) {
                       super.onFailure(error, content);

                       setupTabs();
                   }
               });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In fullscreen, back only leaves fullscreen and skips super.onKeyDown. Otherwise the
        // review dialog may take the key and return true before the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (fullscreen) {
                videoFragment.setFullscreen(fullscreen);
                exitFullscreen();
                return false;
            } else {
                if (CommonUtils.shouldShowReviewDialog(this)) {
                    showReviewDialog();
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    //返回弹出评论框
    private void showReviewDialog() {
        SpUtil.put("hao_ping_show_time", System.currentTimeMillis());
        final ConfirmDialog dialog = new ConfirmDialog(this,
                "赏个好评", "残忍拒绝", "给个好评");
        dialog.show();
        dialog.setCancelable(true);

        MobclickAgent.onEvent(this, "comments_toast_click");

        final SharedPreferences.Editor editor = getSharedPreferences("comment_pref", Context.MODE_PRIVATE).edit();
        dialog.setCallback(new ConfirmDialog.ConfirmDialogCallback() {
            @Override
            public void onCancel() {
                MobclickAgent.onEvent(VideoActivity.this, "comments_click", "点击残忍拒绝");
                finish();
            }

            @Override
            public void onConfirm() {
                try {
                    dialog.dismiss();
                    MobclickAgent.onEvent(VideoActivity.this, "comments_click", "点击给个好评");
                    String url = "market://details?id=" + HMSQApplication.getAppContext().getPackageName();
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    ToastUtils.show("跳转应用商店失败~");
                } finally {
                    editor.putBoolean("isCommented", true);
                    editor.commit();
                }
            }
        });
        TextView content = (TextView)dialog.findViewById(R.id.content);
        SpannableString text = new SpannableString("看的人家脸都红了~\n\n就不表示下吗？");
        // Centers the text from index 2 to the end; the first two characters keep their default
        // alignment.
        text.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER),
                2, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.setTextColor(0xff333333);
        content.setText(text);
    }

    /**
     * 设置tab
     */
    private void setupTabs() {
        try {
            tabAdapter = new VideoTabAdapter(getSupportFragmentManager());

            indicatorViewPager = new IndicatorViewPager(tabIndicator, viewPager);
            //设置adapter
            indicatorViewPager.setAdapter(tabAdapter);
            if (TAB_TYPE_DISCUSS.equals(tabInfos.get(0).type)) {
                writeThemeBtn.setVisibility(View.VISIBLE);
            }

            //切换tab时清除红点并更新发帖按钮
            indicatorViewPager.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {
                @Override
                public void onIndicatorPageChange(int preItem, int currentItem) {
                    clearRedPoint(currentItem);

                    if (TAB_TYPE_DISCUSS.equals(tabInfos.get(currentItem).type)) {
                        writeThemeBtn.setVisibility(View.VISIBLE);
                    } else {
                        writeThemeBtn.setVisibility(View.GONE);
                    }
                }
            });

            for (int i = 0;i < tabInfos.size(); i++) {
                if ("1".equals(tabInfos.get(i).show)) {
                    if (i != 0) {
                        setCurrentTab(i);
                    }
                    break;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            emptyLayout.setErrorType(1);
        }
    }

    private void setCurrentTab(int index) {
        viewPager.setCurrentItem(index, false);
    }

    /**
     * Bridges tabInfos to the indicator and pager: the tab views and the page fragments are both
     * built from the entry at the same position.
     */
    private class VideoTabAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        private FragmentListPageAdapter pageAdapter;

        public VideoTabAdapter(FragmentManager fm){
            super(fm);
            pageAdapter = new FragmentListPageAdapter(fm) {
                @Override
                public int getCount() {
                    return VideoTabAdapter.this.getCount();
                }

                @Override
                public Fragment getItem(int position) {
                    return VideoTabAdapter.this.getFragmentForPage(position);
                }

                @Override
                public float getPageWidth(int position) {
                    return VideoTabAdapter.this.getPageRatio(position);
                }

                @Override
                public int getItemPosition(Object object) {
                    return VideoTabAdapter.this.getItemPosition(object);
                }

                @Override
                public Parcelable saveState() {
                    return null;
                }
            };
        }

        @Override
        public int getCount() {
            return tabInfos.size();
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // Reuses the given view when there is one; the padding is 6 dp on the sides and 12 dp
            // above and below, so at density 3 that is 18 and 36 px.
            if (convertView == null) {
                convertView = LayoutInflater.from(VideoActivity.this).inflate(R.layout.tab_top_with_point, container, false);
            }
            TextView textView = (TextView) convertView.findViewById(R.id.tab_text);
            textView.setText(tabInfos.get(position).name);
            textView.setPadding((int) (density * 6), (int) (12 * density), (int) (6 * density), (int) (12 * density));

            View pointView = convertView.findViewById(R.id.red_point);
            if ("1".equals(tabInfos.get(position).redPoint)) {
                pointView.setVisibility(View.VISIBLE);
            } else {
                pointView.setVisibility(View.GONE);
            }
            return convertView;
        }

        /**
         * Creates a new fragment for each call, keyed by the tab's type and handed the video id.
         * For H5 tabs the raw html value decides between the local web fragment and the plain HTML
         * fragment.
         */
        @Override
        public Fragment getFragmentForPage(int position) {
            TabFragment fragment = null;
            TabInfo info = tabInfos.get(position);
            if (TAB_TYPE_DRAMA.equals(info.type)) {
                fragment = DramaDetailFragment.newInstance(videoId);
            } else if (TAB_TYPE_RESOURCE.equals(info.type)) {
                fragment = AroundResFragment.newInstance(videoId);
            } else if (TAB_TYPE_DISCUSS.equals(info.type)) {
                fragment = ActorVideoFragment.newInstance(videoId);
            } else if (TAB_TYPE_H5.equals(info.type)) {
                webUrl = CommonUtils.formatUrl(info.html);
                if (H5LinkUtil.isLocalLink(info.html)) {
                    fragment = LocalWebFragment.newInstance(info.html);
                } else {
                    fragment = HtmlFragment.newInstance(info.html);
                }
            }

            return fragment;
        }

        /**
         * POSITION_NONE makes the pager drop and rebuild its pages whenever the data set change is
         * signalled.
         */
        @Override
        public int getItemPosition(Object object) {
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public PagerAdapter getPagerAdapter() {
            return super.getPagerAdapter();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to the share SDK so its callbacks can complete.
        UMShareAPI.get( this ).onActivityResult( requestCode, resultCode, data);
    }

    private String pendingText = "";
    private String webUrl = "";

    /**
     * One tab as sent by the server: show "1" marks the tab to open first, and redPoint "1" shows
     * the dot until the tab is visited.
     */
    class TabInfo {
        public String name;
        public String type;
        public String show;
        public String redPoint;
        public String html;

        public TabInfo(String name, String type, String show, String redPoint, String html) {
            this.name = name;
            this.type = type;
            this.show = show;
            this.redPoint = redPoint;
            this.html = html;
        }
    }

    /**
     * Does nothing if the tip is already hidden; otherwise it slides out and clears playTipShown,
     * so the collapse listener will not bring it back.
     */
    private void hidePlayTip() {
        if (playTipLayout.getVisibility() == View.VISIBLE) {
            playTipShown = false;
            playTipLayout.startAnimation(slideOutAnim);
            playTipLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (videoFragment != null) {
            videoFragment.resumePlayer();
        }
    }

    /**
     * Density times dp: 44 dp at density 2.75 gives 121.0 px.
     */
    private float dpToPx(int dp) {
        return getResources().getDisplayMetrics().density * dp;
    }

    /**
     * The current player is paused and released first, so nothing plays behind the ad. Source
     * "leku" for placement 6 loads an ad from the app's server; any other value goes to the native
     * ad list. The header is pinned while the ad shows.
     */
    private void showAd() {
        if(videoFragment != null){
            videoFragment.onPause();
            videoFragment.releasePlayer();
        }
        adClicked = false;
        String adSource = CommonUtils.getAdSource(6);
        if ("leku".equals(adSource)) {
            loadLekuAd();
        } else {
            showNativeAd();
        }
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) collapsingToolbar.getLayoutParams();
        params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
    }

    private void showNativeAd() {
        adLayout.setVisibility(View.VISIBLE);
        adLogo.setImageResource(R.drawable.gdt_ad_logo);
        toolbar.setVisibility(View.GONE);
        videoFab.setVisibility(View.GONE);
        if (HomeTabActivity.gdtFloatAds != null && HomeTabActivity.gdtFloatAds.size() > 0) {
            if (adIndex >= HomeTabActivity.gdtFloatAds.size()) {
                adIndex = 0;
            }
            // Takes the next ad in rotation and moves the index on, so the next call shows the
            // following ad.
            final NativeADDataRef adData = HomeTabActivity.gdtFloatAds.get(adIndex++);

            String url = adData.getImgUrl();
            ImageLoader.loadImage(HMSQApplication.getAppContext(), url, posterImage);

            adTitle.setText(adData.getDesc());
            // Exposure is reported as soon as the ad is shown; each click reports again with the
            // current adClicked value.
            adData.onExposured(posterImage);
            AdReportUtil.report("gdt", "", "vqt", "", adData.getTitle(), "", "");
            posterImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adData.onClicked(v);
                    AdReportUtil.report("gdt", "", "vqt", "", adData.getTitle(), "", "", adClicked);
                }
            });

            // Restarts the countdown at 5 and clears any older tick first, so two timers never run
            // together.
            countDown = 5;
            countDownHandler.removeMessages(0);
            countDownHandler.sendEmptyMessageDelayed(0, 1000);
            countDownText.setText("5 跳过");
        }
    }

    private void showLekuAd() {
        // The ad is shown only when it has a picture; without one nothing is shown and no
        // countdown starts.
        if (!TextUtils.isEmpty(adDetail.pic)) {
            adLogo.setImageResource(R.drawable.ad_logo_leku);
            adLayout.setVisibility(View.VISIBLE);
            toolbar.setVisibility(View.GONE);
            videoFab.setVisibility(View.GONE);

            adTitle.setText(adDetail.title);
            ImageLoader.loadImage(HMSQApplication.getAppContext(), adDetail.pic, posterImage);

            countDown = 5;
            countDownHandler.removeMessages(0);
            countDownHandler.sendEmptyMessageDelayed(0, 1000);
            countDownText.setText("5 跳过");

            AdReporter.report(adDetail.adid, "exposure");
            AdReportUtil.report("leku", "", "vqt", adDetail.adid, adDetail.title, "", "");

            if (!TextUtils.isEmpty(adDetail.pic) || !TextUtils.isEmpty(adDetail.adid)) {
                posterImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String title = TextUtils.isEmpty(adDetail.title) ? "" : adDetail.title;
                        String h5Link = TextUtils.isEmpty(adDetail.h5) ? "" : CommonUtils.formatUrl(adDetail.h5);
                        handleAdClick(adDetail.ctype, title, adDetail.adid, h5Link, adDetail.pic, adDetail.pkgname);
                        AdReporter.report(adDetail.adid, "click");
                        AdReportUtil.report("leku", "", "vqt", adDetail.adid, adDetail.title, "", "", adClicked);
                    }
                });
            }
        }
    }

    /**
     * ctype 1 starts the download service, as a foreground service from Android O on; ctype 2
     * opens the ad page, local links in AdLocWebViewActivity; any other ctype does nothing.
     */
    private void handleAdClick(int ctype, String title, String adid ,String h5Link, String pic, String packageName) {
        switch (ctype) {
            case 1:
                downloadIntent = new Intent(VideoActivity.this, WebViewDownloadService.class);
                downloadIntent.putExtra("title", title);
                downloadIntent.putExtra("packageName", packageName);
                downloadIntent.putExtra("url", h5Link);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(downloadIntent);
                } else {
                    startService(downloadIntent);
                }
                break;
            case 2:
                if (H5LinkUtil.isLocalLink(h5Link)) {
                    downloadIntent = new Intent(VideoActivity.this, AdLocWebViewActivity.class);
                } else {
                    downloadIntent = new Intent(VideoActivity.this, AdWebViewActivity.class);
                }
                downloadIntent.putExtra("id", adid);
                downloadIntent.putExtra("h5_link", h5Link);
                downloadIntent.putExtra("share_image", pic);
                startActivity(downloadIntent);
                break;
            default:
                break;
        }
    }

    /**
     * Fetches ads for placement 6 on the io scheduler and handles the result or the error on the
     * main thread.
     */
    private void loadLekuAd() {
        Observable<LekuAdEntity> observable = ApiService.getInstance().getLekuAd(6);
        compositeSubscription.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleAdResponse, this::handleAdError));
    }

    /**
     * Only busCode "0" with a non-empty list shows one of these ads, picked at random; an empty
     * list, any other code or an error falls back to the native ads.
     */
    private void handleAdResponse(LekuAdEntity response) {
        if ("0".equals(response.busCode)) {
            if (CommonUtils.isNotEmpty(response.detail)) {
                Random random = new Random();
                int index = random.nextInt(response.detail.size());
                adDetail = response.detail.get(index);

                if (adDetail != null) {
                    DebugLog.log("-------展示自营广告");
                    showLekuAd();
                }
            } else {
                showNativeAd();
            }
        } else {
            showNativeAd();
        }
    }

    private void handleAdError(Throwable throwable) {
        showNativeAd();
        throwable.printStackTrace();
    }


    private int countDown = 5;
    /**
     * Created as a field, so it is bound to the main thread's looper. From showNativeAd or
     * showLekuAd: "5 跳过", then one tick per second gives 4, 3, 2, 1 and 0, where the video starts.
     * One more tick is still posted after 0; it finds countDown at 0 and the chain stops.
     */
    private Handler countDownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (countDown > 0) {
                        countDownText.setText(tickCountDown() + " 跳过");
                        countDownHandler.sendEmptyMessageDelayed(0, 1000);
                    }
                    break;
            }
        }
    };

    /**
     * Decrements and returns the new value. At zero the video starts now if the screen is resumed,
     * otherwise on the next onResume; if starting it throws, the screen finishes.
     */
    private int tickCountDown() {
        countDown--;
        if (countDown == 0) {
            try {
                skipFinished = true;
                if (resumed) {
                    loadVideo();
                }
            } catch (Exception e) {
                e.printStackTrace();
                finish();
            }
        }

        return countDown;
    }

    @Override
    public void finish() {
        // Every close of this screen reports RESULT_FIRST_USER to the caller.
        setResult(Activity.RESULT_FIRST_USER);
        super.finish();
    }

    private void loadVideo() {
        // Clears the pending start and records the time for playOrShowAd's 5-minute ad cooldown
        // before the ad layout is hidden.
        skipFinished = false;

        SpUtil.put(this, (videoInfo.id + videoInfo.episode) +"video_ad", System.currentTimeMillis());
        adLayout.setVisibility(View.GONE);
        toolbar.setVisibility(View.VISIBLE);
        if (videoInfo != null) {
            if (videoInfo.hasVideo) {
                ImageLoader.loadPoster(HMSQApplication.getAppContext(), videoInfo.cover, videoImage);

                if (videoTitle != null) {
                    if (TextUtils.isEmpty(videoInfo.subtitle)){
                        videoTitle.setText(videoInfo.title);
                    }else{
                        videoTitle.setText(videoInfo.subtitle);
                    }
                }
            } else {
                videoClickLayout.setVisibility(View.GONE);
                if (videoTitle != null){
                    videoTitle.setText(videoInfo.subtitle);
                    videoTitle.setVisibility(View.VISIBLE);
                }
            }

            if (videoFragment != null) {
                videoFragment.setVideoInfo(videoInfo);
                // On later calls the switch is set to match danmuEnabled, which fires
                // onCheckedChanged when the state really changes.
                if (CommonUtils.isDanmuSupported() && danmuEnabled) {
                    danmuSwitch.setChecked(true);
                } else {
                    danmuSwitch.setChecked(false);
                }

                updateVideoLayout();

                AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) collapsingToolbar.getLayoutParams();
                params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);

            } else {
                // The first call creates the player with the video passed as a serialized
                // argument. commitAllowingStateLoss does not throw if it runs from a timer after
                // the state was saved.
                videoFragment = new VideoFragment();

                Bundle data = new Bundle();
                data.putSerializable("video", videoInfo);
                videoFragment.setArguments(data);
                FragmentTransaction ft = getSupportFragmentManager()
                        .beginTransaction();
                ft.replace(R.id.video_container, videoFragment);
                ft.commitAllowingStateLoss();

                videoFab.setVisibility(View.GONE);
                updateVideoLayout();

                AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) collapsingToolbar.getLayoutParams();
                params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);

                hidePlayTip();
            }
        }
    }

    /**
     * Current state of the danmu switch, read directly from the view.
     */
    public boolean isDanmuSwitchOn() {
        return danmuSwitch.isChecked();
    }

    /**
     * True between onResume and onPause; tickCountDown uses it to decide whether the video can
     * start now.
     */
    public boolean isScreenResumed() {
        return resumed;
    }

    public FrameLayout getVideoAdContainer() {
        return videoAdContainer;
    }

    /** The player area (the cast panel shows its pickers over it). */
    public FrameLayout getVideoContainer() {
        return videoContainer;
    }
}
