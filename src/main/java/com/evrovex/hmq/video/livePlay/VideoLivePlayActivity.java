/*
 * Runs a live-room screen: it loads the room's program schedule, picks from the wall clock which
 * live entry should be on air, resolves its address through JsParser, and plays the result in an
 * IjkVideoView driven by a LiveMediaController. Schedule data flows from requestProgramList
 * through playCurrentProgram and playLive to the parser callback playParseResult, and that path is
 * re-entered on completion, on schedule timers, on network events and when a live is found to have
 * ended. currentLive, sources, sourceIndex, playUrls and definitionIndex are shared by all these
 * paths. Several java.util.Timer tasks run off the main thread: some post UI work back through
 * HMSQApplication.mainHandler, and watchSeconds is guarded by synchronizing on the activity.
 * Alongside playback it pages a subtitle episode list into titled groups, and it handles
 * full-screen switching, screenshot sharing, and a two-tab pager with chat and program list.
 */
package com.evrovex.hmq.video.livePlay;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.evrovex.hmq.R;
// AddThemeActivity and LekuVideoActivity are opened by name (they come into the build on their own)
import com.evrovex.hmq.activity.DefinitionDialog;
import com.evrovex.hmq.adapter.AlbumItem;
import com.evrovex.hmq.adapter.ParseResult;
import com.evrovex.hmq.adapter.PlayInfo;
import com.evrovex.hmq.adapter.SubtitleAlbumAdapter;
import com.evrovex.hmq.adapter.SubtitleEpisodeAdapter;
import com.evrovex.hmq.adapter.VideoItem;
import com.evrovex.hmq.application.HMSQApplication;
import com.evrovex.hmq.entity.EmptyEntity;
import com.evrovex.hmq.entity.VideoChinaSubtitleListEntity;
import com.evrovex.hmq.entity.VideoSourceListEntity;
import com.evrovex.hmq.fragment.BaseFragment;
import com.evrovex.hmq.fragment.LiveDanmuFragment;
import com.evrovex.hmq.fragment.ProgramListFragment;
import com.evrovex.hmq.api.ApiClient;
import com.evrovex.hmq.util.CountFormatUtils;
import com.evrovex.hmq.util.CommonUtils;
import com.evrovex.hmq.util.DebugLog;
import com.evrovex.hmq.util.NavBarUtils;
import com.evrovex.hmq.util.NetworkUtils;
import com.evrovex.hmq.util.OrientationHelper;
import com.evrovex.hmq.util.PrefsUtils;
import com.evrovex.hmq.util.ShareUtils;
import com.evrovex.hmq.util.StatUtils2;
import com.evrovex.hmq.util.DeviceInfo;
import com.evrovex.hmq.util.DensityUtils;
import com.evrovex.hmq.util.TimeUtil;
import com.evrovex.hmq.util.ImageUtils;
import com.evrovex.hmq.util.ToastUtils;
import com.evrovex.hmq.util.FormatUtils;
import com.evrovex.hmq.util.AdReportUtil;
import com.evrovex.hmq.util.bus.EventBus;
import com.evrovex.hmq.util.bus.event.ChinaSubtitleClickEvent;
import com.evrovex.hmq.util.bus.event.ChinaSubtitleEvent;
import com.evrovex.hmq.util.bus.event.NetworkChangeEvent;
import com.evrovex.hmq.util.bus.event.ToastEvent;
import com.evrovex.hmq.video.IjkVideoView;
import com.evrovex.hmq.video.LiveStatUtils;
import com.evrovex.hmq.widget.EmptyLayout;
import com.evrovex.hmq.widget.popup.SourceSelectPopup;
import com.evrovex.hmsq.parser.js.JsParser;
import com.evrovex.shortvideo.network.ApiService;
import com.evrovex.shortvideo.network.entity.ProgramEntity;
import com.evrovex.shortvideo.network.entity.WatchCountEntity;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * 直播播放页面
 */
public class VideoLivePlayActivity extends me.imid.swipebacklayout.lib.app.SwipeBackActivity implements View.OnClickListener,
        IMediaPlayer.OnBufferingUpdateListener,
        IMediaPlayer.OnCompletionListener,
        IMediaPlayer.OnErrorListener,
        IMediaPlayer.OnInfoListener, IMediaPlayer.OnPreparedListener, IMediaPlayer.OnSeekCompleteListener{
    //room-id
    private String roomId;
    //设备宽度
    private int screenWidth;
    //竖屏时播放器窗口高度
    private int videoHeight;
    // 是否全屏
    private boolean fullscreen;
    // 来源于视频播放详情页面
    private boolean openedFromVideo;
    // 中文字幕是否已经加载
    private boolean subtitleLoaded;
    // 播放器是否已经开始播放过
    private boolean playbackStarted;
    // activity的onResume标识
    private boolean resumed;
    //节目数据
    private ProgramEntity programEntity;
    //当前直播信息
    private ProgramEntity.ProgramListBean.LiveListBean currentLive;
    //当前播放地址
    private String currentPlayUrl;
    //播放视频地址
    private String playUrl;
    //视频地址解析结果
    private ParseResult playAddress;
    //播放片源index
    private int sourceIndex;
    //清晰度index
    private int definitionIndex;
    //观看时长
    private int watchSeconds;
    //截图是否包含弹幕
    private boolean danmuScreenshotOn;
    //切换到全屏时是否显示翻译链接
    private boolean translateLinkAvailable;
    //用户已点击继续播放
    private boolean netContinueChosen;

    // 成员变量
    private RelativeLayout rootLayout;
    /**
     * Every player callback (info, buffering, prepared, completion, error, seek) reaches this
     * activity through the listeners set in initPlayer. The view is also where PlayerSyncTask
     * reads the current position and where screenshots take their video frame.
     */
    private IjkVideoView videoView;
    private View blackFrontView;
    /**
     * Owns play/pause, danmu and full-screen controls. Its play switch is checked before the
     * automatic resumes in onResume, handleNetworkChange and onPlayReady, so turning it off keeps
     * those paths from restarting playback.
     */
    private LiveMediaController mediaController;
    private ImageView videoImage;
    /**
     * Overlay that shows one of the addressing, not-started, ended or address-success images
     * through showLiveTips. hideCovers hides it once the player is ready, and it is also hidden
     * when buffering starts or when the error layout appears.
     */
    private RelativeLayout liveTipsLayout;
    private ImageView liveTipsImage;
    /**
     * Shown by showErrorLayout when onError finds no later source that can be parsed. Tapping it
     * hides it and tries sourceIndex + 1.
     */
    private RelativeLayout errorLayout;
    private TextView errorText;
    private TextView descText;
    private TextView resTypeText;
    private TextView watchCountText;

    private ScrollIndicatorView tabIndicator;
    private ViewPager viewPager;
    /**
     * Visible only while the chat tab is selected in half screen. Its bottom margin is shifted by
     * adjustDanmuInputMargin so the input stays above the keyboard area.
     */
    private LinearLayout danmuInputLayout;
    private EditText danmuInput;

    /**
     * The code sets error type 2 before each program-list request, 4 when the list arrives and 1
     * when the request fails. A tap on the layout sets 2 again and repeats the request.
     */
    private EmptyLayout emptyLayout;

    /**
     * While this panel is visible, onResume does not restart the video. Closing it through
     * closeScreenshotPanel resumes only if the controller's auto-play switch is on.
     */
    private RelativeLayout screenshotPanel;
    private ImageView danmuScreenshotIcon;

    /**
     * Overlay shown when playback is paused because of a network-type check. Its continue button
     * sets netContinueChosen, which stops later checks in onPlayReady and handleNetworkChange from
     * pausing again.
     */
    private RelativeLayout netChangeLayout;

    /**
     * Handed to the video view in initViews, which uses it as its HUD table.
     */
    private TableLayout hudView;

    private TextView translateLinkText;

    /**
     * Holds the DefinitionDialog created anew on each showDefinitionPopup call. Its dismiss
     * listener brings the full-screen controller back.
     */
    private DefinitionDialog sourcePopup;

    private View subtitleUpdateLayout;
    private ScrollIndicatorView subtitleAlbumIndicator;
    private GridView subtitleEpisodeGrid;
    private SubtitleAlbumAdapter subtitleAlbumAdapter;
    private SubtitleEpisodeAdapter subtitleEpisodeAdapter;
    /**
     * Created anew each time the source list is opened. Its dismiss listener shows the full
     * controller again and hides the navigation bar.
     */
    private SourceSelectPopup sourceSelector;

    /**
     * Page of episode groups currently shown. It is kept across subtitle reloads, so a new list
     * reopens on the same page when that page still exists; otherwise selectSubtitleAlbum leaves
     * the grid unchanged.
     */
    private int subtitleAlbumIndex = 0;
    /**
     * Insertion-ordered, so the nth key is the nth indicator title and selectSubtitleAlbum can map
     * a tab index to its list. With 25 ascending episodes, for example, the keys are "01-10",
     * "11-20" and "21-25".
     */
    private Map<String, List<VideoChinaSubtitleListEntity.DataBean.UrllistbakBean>> subtitleAlbums = new LinkedHashMap<>();

    /**
     * Number of episodes per group. A list longer than this is split across several titled pages;
     * a list of this size or shorter becomes a single page.
     */
    private int subtitlePageSize = 10;
    /**
     * Order fixes the pager positions: index 0 is the chat page and index 1 the program list.
     * onTabPageChanged and TabPagerAdapter both rely on that order.
     */
    private List<String> tabTitles = new ArrayList<>();
    /**
     * Created lazily by TabPagerAdapter and cached here. It stays null until the pager first asks
     * for page 0, which is why every caller checks it for null.
     */
    private LiveDanmuFragment chatFragment;
    /**
     * Also created lazily by the pager. If the program list arrives before this exists,
     * onProgramListLoaded skips handing the list over.
     */
    private ProgramListFragment programFragment;

    /**
     * Filled from the latest parse result. definitionIndex indexes both this list and definitions,
     * so the two are expected to line up position by position.
     */
    private ArrayList<String> playUrls = new ArrayList<>(); // 清晰度地址
    private ArrayList<String> definitions = new ArrayList<>(); // 清晰度

    /**
     * Cleared and refilled by buildSources for each live entry, then appended to asynchronously by
     * onVideoSourcesLoaded. sourceIndex is a position in this list.
     */
    private ArrayList<AlbumItem> sources = new ArrayList<>();// 播放片源

    /**
     * A single parser serves all source and definition changes. Each parse call reports back
     * through parserListener, which initPlayer installs and onDestroy removes.
     */
    private JsParser jsParser = new JsParser();
    /**
     * A Runnable posted on the main handler to fire at the next scheduled start. It is created
     * once and reused by later scheduleNextLive calls, and cancelLiveCheck removes it.
     */
    private LiveCheckTask liveCheckTask;
    private WatchTickTask watchTickTask;
    /**
     * Runs WatchTickTask only between the controller's play-start and play-stop callbacks, so
     * watchSeconds counts only time spent playing.
     */
    private Timer watchTickTimer;
    private PlayerSyncTask playerSyncTask;
    /**
     * Drives PlayerSyncTask once a minute for entries whose tag is not "1". It is restarted on
     * each onPlayReady and cancelled on completion and destroy.
     */
    private Timer playerSyncTimer;
    private WatchCountTask watchCountTask;
    /**
     * Refreshes the watch count every 6 s, starting at once, for as long as the activity lives.
     */
    private Timer watchCountTimer;// 观看热度(播放量)

    /**
     * Both the delay and the period of reportTimer, so the first report is sent 60 s after
     * onCreate and then one every 60 s.
     */
    private int liveRefreshInterval = 60000; //观看时长上报间隔
    private WatchReportTask reportTask;
    private Timer reportTimer;

    /**
     * Watches the root view and feeds adjustDanmuInputMargin with a flag and a height difference.
     * onDestroy releases it.
     */
    private OrientationHelper orientationHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Half screen is always portrait. enterFullScreen switches to sensor landscape, and
        // exitFullScreen returns here.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_video_live_play);
        // roomId is sent with every room request: program list, watch count and both status
        // reports.
        roomId = getIntent().getStringExtra("roomid");
        openedFromVideo = getIntent().getBooleanExtra("is_video_activity_intent", false);
        // Must come first: every init call below uses views that this method looks up.
        initViews();
        initChinaSubtitleViews();
        initPlayer();
        // Runs after initPlayer so the controller is bound to a video view that already has its
        // listeners and parser in place.
        initMediaController();
        // Sets the loading state before the program request, which is asynchronous;
        // onProgramListLoaded or onProgramListError later replaces it.
        emptyLayout.setErrorType(2);
        requestProgramList();
        // Starts polling the watch count immediately, independent of whether anything is playing.
        startWatchCountTimer();
        startReportTimer();
        initTabs();
        initKeyboardListener();
        // Status type "1" is sent here and "2" in onDestroy, bracketing the time the room screen
        // is open.
        reportRoomAction("1");

        registerEvents();
        // The tips overlay acts as a link. It first leaves full screen, then either returns to the
        // calling detail page or opens the detail page of the first day's first live.
        mediaController.setOnLiveTipsListener(new BaseMediaController.OnLiveTipsListener() {
            @Override
            public void onLiveTipsClick() {
                mediaController.setIsFullScreen(false);
                exitFullScreen();
                if (openedFromVideo) {
                    finish();
                } else if(firstLive() != null) {
                    //跳转到第一个节目的视频播放页
                    openVideoDetail(firstLive().videoId);
                }
            }
        });

    }

    /**
     * 接收事件
     */
    private void registerEvents() {
        // All three subscriptions are switched to the main thread because their handlers touch
        // views.
        subscriptions.add(EventBus.getInstance().toObservable(NetworkChangeEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onNetworkChangeEvent));

        subscriptions.add(EventBus.getInstance().toObservable(ToastEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onToastEvent));

        subscriptions.add(EventBus.getInstance().toObservable(ChinaSubtitleEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onChinaSubtitleEvent));
    }

    private void onNetworkChangeEvent(NetworkChangeEvent event) {
        handleNetworkChange(event);
    }

    private void onToastEvent(ToastEvent event) {
        showToast(event);
    }

    private void onChinaSubtitleEvent(ChinaSubtitleEvent event) {
        // A null entity or null data hides the episode section. Otherwise the tip is shown and the
        // episode pages are rebuilt, reopening the page that was selected before.
        if (event.entity != null) {
            if (event.entity.data != null) {
                showTranslateLink(event.entity.data.tip);
                if (TextUtils.equals(event.entity.data.status, "1")) {
                    // Unlike the direct request path, this path also marks the translate link for
                    // full screen. enterFullScreen consumes this flag once.
                    translateLinkAvailable = true;
                    mediaController.setTranslateLinkText(event.entity.data.tip);
                }
                showChinaSubtitle(event.entity.data);
                selectSubtitleAlbum(subtitleAlbumIndex);
            } else {
                subtitleUpdateLayout.setVisibility(View.GONE);
            }
        } else {
            subtitleUpdateLayout.setVisibility(View.GONE);
        }
    }

    private void handleNetworkChange(NetworkChangeEvent event) {
        // Type 0 debounces: each event cancels the pending check and reposts it 3 s later, so a
        // burst of events leads to a single checkMobileNetwork run. Once the user has chosen to
        // continue, type 0 is ignored.
        if (event.type == 0 && !netContinueChosen) {
            HMSQApplication.mainHandler.removeCallbacks(retryPlayRunnable);
            HMSQApplication.mainHandler.postDelayed(retryPlayRunnable, 3000);
        } else if (event.type == 1) {
            hideNetChangeLayout();
            // Resumes only while the activity is in the foreground and the user has not switched
            // playback off.
            if (resumed) {
                if (mediaController.getPlaySwitch()) {
                    resumePlayback();
                }
            }
        }
    }

    final void checkMobileNetwork() {
        // Re-reads the network type when the delayed check runs, so a state that has already
        // changed back does nothing.
        if (NetworkUtils.getNetworkType() == 0 && mediaController != null) {
            showNetChangeLayout();
            mediaController.pauseVideo();
            mediaController.pauseDanmu();
        }
    }

    private void showToast(ToastEvent event) {
        // In full screen the message is drawn by the controller inside the player; otherwise a
        // normal toast is used.
        if (mediaController != null && mediaController.getIsFullScreen()) {
            mediaController.showFullScreenToast(event.message);
        } else {
            ToastUtils.show(event.message);
        }
    }

    private void reportRoomAction(String type) {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("roomid", roomId);
        // Fire-and-forget: the response is ignored and any error is only printed.
        ApiService.getApi().reportRoomStatus(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(VideoLivePlayActivity::onEmptyResponse, VideoLivePlayActivity::logThrowableQuietly);
    }

    private static void onEmptyResponse(EmptyEntity entityResponsePage) {

    }

    static void logThrowableQuietly(Throwable throwable) {
        throwable.printStackTrace();
    }

    private void initKeyboardListener() {

        orientationHelper = new OrientationHelper();
        // The helper calls back with a flag and a pixel difference that adjustDanmuInputMargin
        // turns into a bottom margin.
        orientationHelper.observe(findViewById(R.id.rl_root_view),
                (isBackground, diff) -> adjustDanmuInputMargin(isBackground, diff));
    }

    /**
     * 出现虚拟导航栏，需要适配
     */
    public void adjustDanmuInputMargin(boolean isBackground, int diff) {
        if (danmuInputLayout != null) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) danmuInputLayout.getLayoutParams();
            // When the flag is true the input is raised by diff. If a navigation bar is visible
            // its height is subtracted, because diff already includes it: diff 900 with a 126 px
            // bar gives a margin of 774. When the flag is false the margin goes back to 0.
            if (isBackground) {
                if (NavBarUtils.isNavigationBarVisible(this)) {
                    layoutParams.bottomMargin = diff - NavBarUtils.getNavigationBarHeight(this);
                } else {
                    layoutParams.bottomMargin = diff;
                }
            } else {
                layoutParams.bottomMargin = 0;
            }
            danmuInputLayout.setLayoutParams(layoutParams);
        }
    }


    private void initTabs() {
        tabTitles.add("弹幕区");
        tabTitles.add("节目单");

        // A 2 dp bar, 45 dp wide, drawn in the theme colour under the selected tab.
        ColorBar colorBar = new ColorBar(this, getResources().getColor(R.color.app_theme), DensityUtils.dp2px(2.0F));
        colorBar.setWidth(DensityUtils.dp2px(45.0F));
        tabIndicator.setScrollBar(colorBar);

        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        IndicatorViewPager indicatorViewPager = new IndicatorViewPager(tabIndicator, viewPager);
        indicatorViewPager.setAdapter(adapter);
        // Switching tabs toggles the danmu input: it is shown only on page 0, the chat page.
        indicatorViewPager.setOnIndicatorPageChangeListener(this::onTabPageChanged);
    }

    private void onTabPageChanged(int preItem, int currentItem) {
        // 只在弹幕区页显示弹幕输入框
        if (currentItem == 0) {
            setDanmuInputVisible(true);
        } else {
            setDanmuInputVisible(false);
        }
    }

    private void setDanmuInputVisible(boolean isShowing) {
        if (danmuInputLayout != null) {
            if (isShowing) {
                danmuInputLayout.setVisibility(View.VISIBLE);
            } else {
                danmuInputLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 初始化轮询任务
     */
    private void startWatchCountTimer() {
        //更新观看人数
        cancelWatchCountTimer();
        watchCountTimer = new Timer();
        watchCountTask = new WatchCountTask();
        // No initial delay, then every 6000 ms. The task only posts to the main handler, because
        // the request result updates views.
        watchCountTimer.schedule(watchCountTask, 0L, 6000L);
    }

    private void cancelWatchCountTimer() {
        if (watchCountTimer != null) {
            // A cancelled Timer cannot be scheduled again, so both references are dropped and a
            // fresh pair is built on the next start.
            watchCountTimer.cancel();
            watchCountTimer = null;
        }

        if (watchCountTask != null) {
            watchCountTask.cancel();
            watchCountTask = null;
        }
    }

    private void requestWatchCount() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("roomid", roomId);
        ApiService.getApi().getWatchCount(paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onWatchCountLoaded, VideoLivePlayActivity::logWatchCountError);
    }

    private void onWatchCountLoaded(WatchCountEntity entity) {
        // Only busCode "0" updates the count. Other codes leave the last shown value in place, and
        // errors are printed.
        if ("0".equals(entity.busCode)) {
            watchCountText.setText(CountFormatUtils.format(entity.record));
            if (mediaController != null) {
                mediaController.setWatchCount(entity.record);
            }
        }
    }

    static void logWatchCountError(Throwable throwable) {
        throwable.printStackTrace();
    }

    private void showLiveTips(int resid) {
        liveTipsImage.setImageResource(resid);
        liveTipsLayout.setVisibility(View.VISIBLE);
    }

    private void requestProgramList() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("roomid", roomId);
        ApiService.getApi().getProgramList(paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onProgramListLoaded, this::onProgramListError);
    }

    /**
     * 获取到该频道当天的所有节目信息
     *
     * @param entity 节目信息
     */
    private void onProgramListLoaded(ProgramEntity entity) {
        // Success state first, so the list and input are visible even if nothing is on air.
        emptyLayout.setErrorType(4);
        danmuInputLayout.setVisibility(View.VISIBLE);
        this.programEntity = entity;

        // The subtitle request always uses the first day's first live, not the entry that ends up
        // playing.
        if (programEntity != null && programEntity.programList != null) {
            if(firstLive() != null) {
                //请求第一条节目的中文字幕
                requestChinaSubtitle(firstLive().videoId);
            }
        }
        if (programFragment != null) {
            programFragment.setProgramList(programEntity.programList);
        }

        // Decides what to play from the freshly loaded schedule.
        playCurrentProgram();
    }

    private void onProgramListError(Throwable throwable) {
        throwable.printStackTrace();
        emptyLayout.setErrorType(1);
    }

    private void requestChinaSubtitle(String selectedVideoId) {
        Subscription subscribe = ApiClient.getApi().getChinaSubtitleList(selectedVideoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> onChinaSubtitleLoaded(selectedVideoId, entity),
                        VideoLivePlayActivity::logSubtitleError);

        // Kept with the other subscriptions, unlike the room and source requests, which are not
        // stored.
        subscriptions.add(subscribe);
    }

    private void onChinaSubtitleLoaded(String videoId, VideoChinaSubtitleListEntity subtitleListEntity) {
        // Only reCode "0" counts as success. On success with data, subtitleLoaded is set, and that
        // flag is what allows checkLiveEnded to act on player errors.
        if (TextUtils.equals(subtitleListEntity.reCode, "0")) {

            if (subtitleListEntity.data != null) {
                subtitleLoaded = true;
                showTranslateLink(subtitleListEntity.data.tip);

                if (TextUtils.equals(subtitleListEntity.data.status, "1")) {
                    mediaController.setTranslateLinkText(subtitleListEntity.data.tip);
                }
                showChinaSubtitle(subtitleListEntity.data);
                selectSubtitleAlbum(subtitleAlbumIndex);
            } else {
                subtitleUpdateLayout.setVisibility(View.GONE);
            }

            // Records the id the subtitle list was requested for, even when data is null.
            LiveStatUtils.setLiveVideoId(videoId);
        } else {
            subtitleUpdateLayout.setVisibility(View.GONE);
        }
    }

    private static void logSubtitleError(Throwable throwable) {
        throwable.printStackTrace();
    }

    /**
     * 根据当前时间刷新并播放节目
     */
    private void playCurrentProgram() {
        // With no schedule yet there is nothing to plan; a later program-list response will call
        // this again.
        if (programEntity == null) {
            return;
        }
        // Cleared before every re-plan, so resumePlayback treats the next resume as a fresh start
        // until a new parse result is played.
        playbackStarted = false;
        showLiveTips(R.drawable.live_play_addressing);
        if (programFragment != null) {
            programFragment.refreshState();
        }
        if (CommonUtils.isNotEmpty(programEntity.programList)) {
            // Scans the days in list order and uses the first one whose liveDate, parsed as
            // yyyy-MM-dd, falls on today.
            for (ProgramEntity.ProgramListBean programList : programEntity.programList) {
                if (programList != null) {
                    //找到当天的节目列表
                    if (TimeUtil.isToday(TimeUtil.parse(programList.liveDate, "yyyy-MM-dd"))) {
                        //切换到对应节目
                        playProgramOfDay(programList);
                        return;
                    }
                }
            }

        }

        // No day matches today: show the not-started tip and highlight the earliest future entry.
        showLiveTips(R.drawable.live_play_no_start);
        //展示即将开播的节目
        selectUpcomingLive();
    }

    private void updateRoomVideo(String videoId) {
        if (mediaController != null) {
            // Both the controller and the chat page follow the video id of the entry shown or
            // played.
            mediaController.updateVideoId(videoId);
        }

        if (chatFragment != null) {
            chatFragment.updateVideoId(videoId);
        }
    }

    private void playProgramOfDay(ProgramEntity.ProgramListBean programListBean) {
        if (CommonUtils.isNotEmpty(programListBean.liveList)) {
            for (ProgramEntity.ProgramListBean.LiveListBean liveListBean : programListBean.liveList) {
                if (liveListBean != null) {
                    // The clock is read for each entry. An entry counts as current when start <=
                    // now < end, so an entry ending exactly at now is skipped; at 10:30:00.000 an
                    // entry running 10:00–10:30 no longer matches and one starting at 10:30 does.
                    long currentTime = System.currentTimeMillis();
                    //找到当前直播
                    if (currentTime >= liveListBean.startTime && currentTime < liveListBean.endTime) {
                        playLive(liveListBean);
                        return;
                    }
                }
            }

        }

        // When nothing is on air, the list is either over (the last end time is already in the
        // past) or waiting for a later start, which scheduleNextLive wakes up for.
        if (isAllLiveEnded(programListBean.liveList)) {
            //节目已经结束
            showLiveTips(R.drawable.live_play_end);
            selectLastLiveOfToday();
        } else {
            //未到播出时间
            showLiveTips(R.drawable.live_play_no_start);
            scheduleNextLive(programListBean.liveList);
            //展示即将开播的节目
            selectUpcomingLive();
        }
    }

    private void playLive(ProgramEntity.ProgramListBean.LiveListBean live) {
        // currentLive must be set before buildSources, which reads its tag and playUrl.
        currentLive = live;
        buildSources();
        if (mediaController != null) {
            mediaController.setVideoTitle(live.name);
            mediaController.setLivePlayTag(live.tag);
        }
        showLiveInfo(live);
        // Starts the asynchronous parse of the chosen source. Playback itself begins in
        // playParseResult when parserListener reports a result.
        jsParser.parse(currentPlayUrl, false);
        if (mediaController != null) {
            // Danmu loading keys on the live entry's video id and seg, independent of which source
            // is chosen.
            mediaController.loadDanmu(live.videoId, live.seg, mediaController.getDanmuSize());
            mediaController.setLiveTimeRange(live.startTime, live.endTime);
            StatUtils2.setVideoId(live.videoId);
        }
    }

    private void buildSources() {
        //先清空之前缓存数据
        if (currentLive != null) {
            sources.clear();
            // For tag "1" the playUrl field holds several addresses separated by ';', each
            // becoming a source with playmode "1". For example, "a;b" yields two sources and plays
            // "a" at index 0. The site label is a fixed prefix plus the 1-based position.
            if (TextUtils.equals(currentLive.tag, "1")) {
                String[] playUrls = currentLive.playUrl.split(";");
                if (playUrls != null && playUrls.length > 0) {
                    currentPlayUrl = playUrls[0];
                    sourceIndex = 0;
                    for (int i = 0; i < playUrls.length; i++) {
                        AlbumItem albumItem = new AlbumItem("", playUrls[i], playUrls[i], "1", currentLive.seg, false, 0, false, 0L, currentLive.tag, "false", "hanju" + (i + 1), false);
                        sources.add(albumItem);
                    }
                }
            } else {
                // Other tags play their single playUrl, and the alternative sources arrive later
                // from the network.
                currentPlayUrl = currentLive.playUrl;
                //请求片源信息
                requestVideoSources(currentLive);
            }
        }
    }

    /**
     * 请求片源信息
     */
    private void requestVideoSources(ProgramEntity.ProgramListBean.LiveListBean liveBean) {
        ApiClient.getApi().getVideoSourceList(liveBean.videoId, liveBean.seg)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onVideoSourcesLoaded, VideoLivePlayActivity::logSourceError);
    }

    private void onVideoSourcesLoaded(VideoSourceListEntity source) {
        // Adds sources only for reCode "0" with a non-empty list. sourceIndex follows the entry
        // whose url equals the address already playing; if none matches it keeps its previous
        // value.
        if ("0".equals(source.reCode) && CommonUtils.isNotEmpty(source.urllist)) {
            for (int i = 0; i < source.urllist.size(); i++) {
                VideoSourceListEntity.UrllistBean bean = source.urllist.get(i);
                AlbumItem album = new AlbumItem(bean.url_name, bean.url, bean.origin_url, bean.playmode, source.seg,
                        TextUtils.equals("true", bean.extractioncode), 0,
                        TextUtils.equals("true", bean.downloadable), bean.skiptime, bean.tag, bean.isshare,
                        bean.site, false);
                sources.add(album);

                if (TextUtils.equals(currentPlayUrl, bean.url)) {
                    sourceIndex = i;
                }
            }
        }
    }

    private static void logSourceError(Throwable throwable) {
        throwable.printStackTrace();
    }


    private void scheduleNextLive(List<ProgramEntity.ProgramListBean.LiveListBean> liveList) {

        if (CommonUtils.isNotEmpty(liveList)) {
            // Moving "now" back by 500 ms keeps an entry that starts within that margin counted as
            // upcoming.
            long currentTime = System.currentTimeMillis() - 500;
            long nextStartTime = 0;
            for (ProgramEntity.ProgramListBean.LiveListBean liveListBean : liveList) {
                if (liveListBean.startTime > currentTime) {
                    // This keeps the earliest future start time in the list.
                    if (nextStartTime == 0 || liveListBean.startTime < nextStartTime) {
                        nextStartTime = liveListBean.startTime;
                    }
                }
            }

            //大于零才开始定时
            long timeInterval = nextStartTime - currentTime;
            if (timeInterval > 0) {
                if (liveCheckTask == null) {
                    liveCheckTask = new LiveCheckTask();
                }
                HMSQApplication.mainHandler.postDelayed(liveCheckTask, timeInterval);
            }
        }
    }

    private void selectUpcomingLive() {
        if (programEntity == null || !CommonUtils.isNotEmpty(programEntity.programList)) {
            return;
        }

        // Walks the days and entries in list order and takes the first entry starting after now.
        // That entry is shown as the current one but not played.
        long currentTime = System.currentTimeMillis();
        for (ProgramEntity.ProgramListBean programListBean : programEntity.programList) {
            if (programListBean == null || !CommonUtils.isNotEmpty(programListBean.liveList)) {
                continue;
            }
            for (ProgramEntity.ProgramListBean.LiveListBean liveListBean : programListBean.liveList) {
                if (liveListBean.startTime > currentTime) {
                    currentLive = liveListBean;
                    //选中指定直播
                    showLiveInfo(currentLive);
                    return;
                }
            }
        }
    }

    private void selectLastLiveOfToday() {
        if (programEntity == null || !CommonUtils.isNotEmpty(programEntity.programList)) {
            return;
        }

        //找到当天的节目列表
        for (ProgramEntity.ProgramListBean programListBean : programEntity.programList) {
            // Picks the last entry of today's list as the one to display after everything has
            // ended. It assumes liveList is in time order and does not check it.
            if (TimeUtil.isToday(TimeUtil.parse(programListBean.liveDate, "yyyy-MM-dd")) && CommonUtils.isNotEmpty(programListBean.liveList)) {
                currentLive = programListBean.liveList.get(programListBean.liveList.size() - 1);
                showLiveInfo(currentLive);
                return;
            }
        }

    }

    private void showLiveInfo(ProgramEntity.ProgramListBean.LiveListBean currentLive) {
        if (currentLive != null) {
            //更新节目信息
            descText.setText(currentLive.name);
            descText.setSelected(true);
            // Tag "1" gets the first label and every other tag the second one.
            String str = TextUtils.equals(currentLive.tag, "1") ? "热门直播" : "热门回看";
            resTypeText.setVisibility(View.VISIBLE);
            resTypeText.setText(str);

            updateRoomVideo(currentLive.videoId);

        }
    }

    private boolean isAllLiveEnded(List<ProgramEntity.ProgramListBean.LiveListBean> liveList) {
        if (CommonUtils.isNotEmpty(liveList)) {
            // Looks for the latest end time rather than the last entry, so list order does not
            // matter here. An empty or null list returns false, meaning "not all ended".
            long endTime = 0;
            for (ProgramEntity.ProgramListBean.LiveListBean liveListBean : liveList) {
                if (liveListBean.endTime > endTime) {
                    endTime = liveListBean.endTime;
                }
            }

            if (System.currentTimeMillis() > endTime) {
                return true;
            }
        }
        return false;
    }

    private void initMediaController() {
        // The screenshot danmu toggle starts from the same saved preference as the player's danmu
        // switch.
        danmuScreenshotOn = CommonUtils.isDanmuOpen();
        mediaController.setRoomId(roomId);
        mediaController.setVideoView(videoView);
        mediaController.initController();
        mediaController.setDanmuSwitch(CommonUtils.isDanmuOpen());
        mediaController.setFullControllerHideListener(this::onFullControllerHide);
        mediaController.setFullControllerShowListener(this::onFullControllerShow);
        mediaController.setLivePlaySendDanmuListener(this::postChatMessage);
        // The play-start and play-stop callbacks bracket the one-second watch counter, so
        // watchSeconds only grows while the controller reports playback.
        mediaController.setPlayListener(new BaseMediaController.PlayListener() {
            @Override
            public void onPlayStart() {
                startWatchTick();
                StatUtils2.startTiming();
            }

            @Override
            public void onPlayStop() {
                cancelWatchTick();
                StatUtils2.stopTiming();
            }
        });
        mediaController.setCommonViewClickListener(new BaseMediaController.CommonViewClickListener() {
            @Override
            public void onBack() {
                onBackClick();
            }

            @Override
            public void onFullScreenClick() {
                enterFullScreen();
            }

            @Override
            public void onShareClick() {
            }

            @Override
            public void onPushClick() {
            }

            @Override
            public void onDefinitionClick(View v) {
                showDefinitionPopup(v);
            }

            @Override
            public void onSourceClick(View v) {
                showSourceSelector();
            }

            @Override
            public void onLockClick() {
            }

            @Override
            public void onMoreClick() {
            }

            @Override
            public void onSpeedChanged(float speed) {
            }

            @Override
            public void onScreenshotClick() {
                screenshotPanel.setVisibility(View.VISIBLE);
                updateDanmuScreenshotState();
            }
        });

    }

    final void onFullControllerHide() {
        if (NavBarUtils.hasNavigationBar(this)) {
            NavBarUtils.hideNavigationBar(getWindow());
        }
    }

    final void onFullControllerShow() {
        if (NavBarUtils.hasNavigationBar(this)) {
            NavBarUtils.showNavigationBar(getWindow());
        }
    }

    private void postChatMessage(String info) {
        if (chatFragment != null) {
            // Falls back to a fixed guest name when the saved nickname is missing or empty.
            String nickname = PrefsUtils.getPrefs(this).getString("user_nickname", "游客");
            if (TextUtils.isEmpty(nickname)) {
                nickname = "游客";
            }
            String imgUrl = CommonUtils.getUserAvatar();
            chatFragment.addMessage(nickname, info, imgUrl);
        }
    }

    private void showSourceSelector() {
        //显示片源列表
        sourceSelector = new SourceSelectPopup(this);
        // Opens with the current source highlighted. A selection is acted on only if it differs
        // from sourceIndex.
        sourceSelector.show(sources, sourceIndex, this::onSourceSelected);
        sourceSelector.setOnDismissListener(this::onSourceSelectorDismiss);
        if (mediaController != null) {
            mediaController.hideFullController();
        }

    }

    private void onSourceSelected(int selectIndex) {
        if (selectIndex != sourceIndex) {
            switchToSource(selectIndex);
        }
    }

    final void onSourceSelectorDismiss() {
        mediaController.showFullController();
        NavBarUtils.hideNavigationBar(getWindow());
    }

    private void switchToSource(int index) {
        try {
            // Works only when there are sources and the index differs from the current one. An
            // out-of-range index falls back to 0, so tapping the error layout on the last source
            // starts over at the first. Sources whose playmode is not "1" are ignored without any
            // message.
            if (CommonUtils.isNotEmpty(sources) && sourceIndex != index) {
                if (index < 0 || index >= sources.size()) {
                    index = 0;
                }
                //片源通过JS解析才可以播放
                if (TextUtils.equals("1", sources.get(index).playmode)) {
                    // The player is paused and shows loading until the parse result replaces the
                    // stream in playParseResult.
                    sourceIndex = index;
                    if (videoView != null) {
                        videoView.pause();
                    }
                    if (mediaController != null) {
                        mediaController.showLoading();
                    }
                    currentPlayUrl = sources.get(sourceIndex).url;
                    jsParser.parse(currentPlayUrl, false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showDefinitionPopup(View anchor) {
        sourcePopup = new DefinitionDialog(this, new DefinitionDialog.DefinitionSelectListener() {
            @Override
            public void onDefinitionSelected(int selectIndex) {
                try {
                    // Acts only on a different, in-range definition, and only once a parse result
                    // and a current live entry exist.
                    if (definitionIndex != selectIndex && CommonUtils.isNotEmpty(playUrls)
                            && selectIndex < playUrls.size()) {
                        if (videoView != null && mediaController != null && playAddress != null && currentLive != null) {
                            definitionIndex = selectIndex;
                            videoView.pause();
                            long currentTime = System.currentTimeMillis();
                            mediaController.showLoading();
                            // Switching definition on a live that has already ended re-plans
                            // instead of playing. Otherwise the new URL opens at the wall-clock
                            // offset, or at 0 for a live stream.
                            if (currentTime >= currentLive.endTime) {
                                playCurrentProgram();
                            } else {
                                // Worked example: a live entry that started at 10:00, switched at
                                // 10:12:30, reopens at 750,000 ms. Tag "1" entries always open at
                                // 0.
                                long playTime = TextUtils.equals(currentLive.tag, "1") ? 0 : currentTime - currentLive.startTime;
                                if (CommonUtils.isNotEmpty(definitions) && definitionIndex < definitions.size()) {
                                    mediaController.setDefinition(definitions.get(definitionIndex));
                                }
                                playUrl = playUrls.get(definitionIndex);
                                playUrl = CommonUtils.formatUrl(playUrl);
                                videoView.playVideo(playUrl, "", playTime, playAddress.headers, playAddress.userAgent, playAddress.format, playAddress.options);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The dialog is anchored to the tapped view over the video and preselects the current
        // definitionIndex.
        sourcePopup.showAt(videoView, anchor, definitions, definitionIndex);
        sourcePopup.setOnDismissListener(this::onDefinitionPopupDismiss);
        if (mediaController != null) {
            mediaController.hideFullController();
        }
    }

    final void onDefinitionPopupDismiss() {
        mediaController.showFullController();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isHandled = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // In full screen the back key only returns to half screen and is consumed. Otherwise
            // the default handling runs.
            if (fullscreen) {
                isHandled = true;
                exitFullScreen();
            }
        }
        if (!isHandled) {
            isHandled = super.onKeyDown(keyCode, event);
        }
        return isHandled;
    }

    private void onBackClick() {
        if (fullscreen) {
            exitFullScreen();
        } else {
            finish();
        }
    }


    private void initPlayer() {
        // The native libraries are loaded once per process before any player listener is attached.
        IjkMediaPlayer.loadLibrariesOnce(null);
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");
        videoView.setOnInfoListener(this);
        videoView.setOnBufferingUpdateListener(this);
        videoView.setOnPreparedListener(this);
        videoView.setOnCompletionListener(this);
        videoView.setOnErrorListener(this);
        videoView.setOnSeekCompleteListener(this);
        videoView.setActivity(this);

        // Installed before any parse starts, so every parse result reaches playParseResult.
        jsParser.setParseListener(parserListener);
    }

    private JsParser.ParseListener parserListener = new JsParser.ParseListener() {
        @Override
        public void onParseStart() {

        }

        @Override
        public void onParseProgress(Bundle bundle) {

        }

        @Override
        public void onParseResult(ParseResult parseInfo) {
            // Only a successful result has an effect here. The start, progress, play-info and
            // failure callbacks do nothing.
            playParseResult(parseInfo);
            StatUtils2.startTiming();
        }

        @Override
        public void onPlayInfo(PlayInfo playInfo) {
        }

        @Override
        public void onParseFailed(Bundle bundle) {

        }
    };

    private void initViews() {
        screenWidth = DeviceInfo.getScreenWidth(this);
        // Half-screen height is 9/16 of the screen width; a 1080 px width gives 607 px after the
        // int cast drops the .5.
        videoHeight = (int) (screenWidth * 0.5625);
        rootLayout = (RelativeLayout) findViewById(R.id.rl_video_root);
        videoView = (IjkVideoView) findViewById(R.id.ijkVideoView);
        blackFrontView = findViewById(R.id.video_black_front);
        mediaController = (LiveMediaController) findViewById(R.id.mediaController);
        videoImage = (ImageView) findViewById(R.id.iv_video_image);
        liveTipsLayout = (RelativeLayout) findViewById(R.id.rl_live_play_tips);
        liveTipsImage = (ImageView) findViewById(R.id.iv_live_play_tips);
        errorLayout = (RelativeLayout) findViewById(R.id.video_error_layout);
        errorText = (TextView) findViewById(R.id.video_error_text);
        descText = (TextView) findViewById(R.id.tv_video_desc);
        translateLinkText = (TextView) findViewById(R.id.tv_translate_link);
        resTypeText = (TextView) findViewById(R.id.tv_res_type);
        watchCountText = (TextView) findViewById(R.id.tv_watch);
        tabIndicator = (ScrollIndicatorView) findViewById(R.id.scrollIndicatorView);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        danmuInputLayout = (LinearLayout) findViewById(R.id.ll_send_danmu);
        danmuInput = (EditText) findViewById(R.id.et_danmu);
        findViewById(R.id.tv_send_danmu).setOnClickListener(this);
        findViewById(R.id.iv_back_video_error).setOnClickListener(this);
        translateLinkText.setOnClickListener(this);
        errorLayout.setOnClickListener(this);
        emptyLayout = (EmptyLayout) findViewById(R.id.emptyLayout);
        emptyLayout.setOnLayoutClickListener(this::onEmptyLayoutClick);
        // The controller starts hidden until something plays.
        mediaController.setControllerVisible(false);
        hudView = (TableLayout) findViewById(R.id.hud_view);
        videoView.setHudView(hudView);
        initScreenshotPanel();
        initNetChangeLayout();
    }

    private void onEmptyLayoutClick(View v) {
        emptyLayout.setErrorType(2);
        requestProgramList();
    }

    private void initNetChangeLayout() {
        netChangeLayout = (RelativeLayout) findViewById(R.id.rl_net_change_layout);
        // Continuing is remembered for the rest of the activity, so later network checks stop
        // pausing playback.
        findViewById(R.id.tv_net_continue_play).setOnClickListener(this::onNetContinueClick);
    }

    private void onNetContinueClick(View v) {
        netContinueChosen = true;
        hideNetChangeLayout();
        resumePlayback();
    }

    private void resumePlayback() {
        try {
            // If a stream was already handed to the player it is resumed, and the schedule is
            // re-planned only when no entry is current or the current one has ended. If nothing
            // was played yet, the schedule is planned from scratch.
            if (playbackStarted) {
                mediaController.startVideo();
                mediaController.resumeDanmu();
                if (currentLive == null || System.currentTimeMillis() > currentLive.endTime) {
                    playCurrentProgram();
                }
            } else {
                playCurrentProgram();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showNetChangeLayout() {
        netChangeLayout.setVisibility(View.VISIBLE);
    }

    private void hideNetChangeLayout() {
        netChangeLayout.setVisibility(View.GONE);
    }

    private void initScreenshotPanel() {
        screenshotPanel = (RelativeLayout) findViewById(R.id.rl_screen_shot);
        danmuScreenshotIcon = (ImageView) findViewById(R.id.iv_danmu_screenshot);
        danmuScreenshotIcon.setOnClickListener(this);
        findViewById(R.id.iv_close_screenshot).setOnClickListener(this);
        findViewById(R.id.ll_publish_theme).setOnClickListener(this);
        findViewById(R.id.ll_share_qq).setOnClickListener(this);
        findViewById(R.id.ll_share_qq_room).setOnClickListener(this);
        findViewById(R.id.ll_share_wei_xin).setOnClickListener(this);
        findViewById(R.id.ll_share_wei_xin_circle).setOnClickListener(this);
        findViewById(R.id.ll_save_local).setOnClickListener(this);
    }

    private void initChinaSubtitleViews() {
        subtitleUpdateLayout = findViewById(R.id.ll_china_subtitle_update);
        subtitleAlbumIndicator = (ScrollIndicatorView) findViewById(R.id.siv_china_subtitle_album_title);
        subtitleEpisodeGrid = (GridView) findViewById(R.id.gv_china_subtitle_album);

        // The indicator starts without titles; showChinaSubtitle supplies them through setTitles.
        subtitleAlbumAdapter = new SubtitleAlbumAdapter(this, null);
        subtitleAlbumIndicator.setAdapter(subtitleAlbumAdapter);

        int selectColor = getResources().getColor(R.color.app_theme);
        int unSelectColor = Color.parseColor("#FF464646");
        // Selected and unselected titles both use size 13 and differ only in colour.
        subtitleAlbumIndicator.setOnTransitionListener(new OnTransitionTextListener(13, 13, selectColor, unSelectColor));
        subtitleAlbumIndicator.setOnItemSelectListener(new Indicator.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View selectItemView, int select, int pre) {
                subtitleAlbumIndex = select;
                selectSubtitleAlbum(select);
            }
        });
        subtitleEpisodeAdapter = new SubtitleEpisodeAdapter(this);
        subtitleEpisodeGrid.setAdapter(subtitleEpisodeAdapter);
        subtitleEpisodeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VideoChinaSubtitleListEntity.DataBean.UrllistbakBean urllistbakBean = (VideoChinaSubtitleListEntity.DataBean.UrllistbakBean) subtitleEpisodeAdapter.getItem(position);
                // From a detail page the click is posted back to it as an event and this screen
                // closes. Otherwise a detail activity is started by class name with the current
                // entry's video id and the clicked episode.
                if (openedFromVideo) {
                    //从播放详情页进入时, 通知播放详情页切换分集
                    EventBus.getInstance().post(new ChinaSubtitleClickEvent(urllistbakBean));
                    finish();
                } else {
                    if (currentLive == null) {
                        ToastUtils.show("没有节目单数据");
                        return;
                    }
                    //打开播放详情页
                    Intent intent = new Intent().setClassName(VideoLivePlayActivity.this, "com.evrovex.hmq.video.LekuVideoActivity");
                    intent.putExtra("lekuid", currentLive.videoId);
                    //传入点击的分集
                    intent.putExtra("click_fragment", urllistbakBean);
                    startActivity(intent);
                }
            }
        });
    }

    private void selectSubtitleAlbum(int selectIndex) {
        try {
            if (subtitleEpisodeAdapter != null) {
                // Copies the keys into a list so a tab index can be mapped to its key by position.
                // An index outside the list changes nothing.
                Set<String> keys = subtitleAlbums.keySet();
                List<String> titles = new ArrayList<>();
                for (String key : keys) {
                    titles.add(key);
                }

                for (int index = 0; index < titles.size(); index++) {
                    if (index == selectIndex) {
                        subtitleAlbumIndex = selectIndex;
                        List<VideoChinaSubtitleListEntity.DataBean.UrllistbakBean> episodes = subtitleAlbums.get(titles.get(index));
                        subtitleEpisodeAdapter.setData(episodes);
                        subtitleAlbumIndicator.setCurrentItem(index);
                        subtitleAlbumIndex = index;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showChinaSubtitle(VideoChinaSubtitleListEntity.DataBean data) {
        try {
            // An empty or null episode list hides the section and keeps the old pages in
            // subtitleAlbums.
            if (!CommonUtils.isNotEmpty(data.urllistbak)) {
                subtitleUpdateLayout.setVisibility(View.GONE);
            } else { //分页显示分集
                subtitleUpdateLayout.setVisibility(View.VISIBLE);
                LinkedHashMap<String, List<VideoChinaSubtitleListEntity.DataBean.UrllistbakBean>> temp = new LinkedHashMap<>();
                // Paging works on a copy, because pageDescending reverses the list in place.
                List<VideoChinaSubtitleListEntity.DataBean.UrllistbakBean> urllistbak = new ArrayList<>();
                urllistbak.addAll(data.urllistbak);
                // ordertype "1" uses descending titles; any other value uses ascending ones.
                if (TextUtils.equals("1", data.ordertype)) {
                    //倒序处理
                    pageDescending(temp, urllistbak);
                } else {
                    //正序处理
                    pageAscending(temp, urllistbak);
                }
                // The new pages fully replace the old ones, keeping the insertion order produced
                // by the pager.
                subtitleAlbums.clear();
                subtitleAlbums.putAll(temp);
                if (subtitleAlbums.size() > 0) {
                    Set<String> keys = subtitleAlbums.keySet();
                    List<String> titles = new ArrayList<>();
                    for (String key : keys) {
                        titles.add(key);
                    }
                    subtitleAlbumAdapter.setTitles(titles);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void pageAscending(Map<String, List<VideoChinaSubtitleListEntity.DataBean.UrllistbakBean>> temp,
                   List<VideoChinaSubtitleListEntity.DataBean.UrllistbakBean> urllistbak) {

        int totalCount = urllistbak.size();
        // Only lists longer than one page are split; exactly 10 items stay as a single "01-10"
        // page.
        if (totalCount > subtitlePageSize) {
            // Ceiling division: 25 items give 25 / 10 = 2 plus 1 for the remainder, so 3 pages.
            int pageCount = totalCount / subtitlePageSize;
            if (totalCount % subtitlePageSize > 0) {
                pageCount++;
            }

            for (int page = 1; page <= pageCount; page++) {
                // The last page runs from its start to totalCount. For 25 items it is titled
                // "21-25" and holds indexes 20–24.
                if (page == pageCount) {
                    // Numbers below 10 get a leading zero, so titles read "01-10" rather than
                    // "1-10".
                    String end = totalCount < 10 ? "0" + totalCount : "" + totalCount;
                    int startIndex = (page - 1) * subtitlePageSize + 1;
                    String start = startIndex < 10 ? "0" + startIndex : "" + startIndex;
                    String title = start + "-" + end;
                    List<VideoChinaSubtitleListEntity.DataBean.UrllistbakBean> dd = new ArrayList<>();
                    for (int i = startIndex - 1; i < totalCount; i++) {
                        VideoChinaSubtitleListEntity.DataBean.UrllistbakBean info = urllistbak.get(i);
                        dd.add(info);
                    }
                    temp.put(title, dd);
                } else {
                    // A full page p covers 1-based positions (p-1)*10+1 to p*10. For 25 items,
                    // page 1 is "01-10" with indexes 0–9 and page 2 is "11-20" with indexes 10–19.
                    int startIndex = (page - 1) * subtitlePageSize + 1;
                    int endIndex = page * subtitlePageSize;
                    String start = startIndex < 10 ? "0" + startIndex : "" + startIndex;
                    String end = endIndex < 10 ? "0" + endIndex : "" + endIndex;
                    String title = start + "-" + end;
                    List<VideoChinaSubtitleListEntity.DataBean.UrllistbakBean> dd = new ArrayList<>();
                    for (int i = startIndex - 1; i < endIndex; i++) {
                        VideoChinaSubtitleListEntity.DataBean.UrllistbakBean info = urllistbak.get(i);
                        dd.add(info);
                    }

                    temp.put(title, dd);
                }
            }
        } else {
            String end = totalCount < 10 ? "0" + totalCount : "" + totalCount;
            // A short list becomes one page, from "01" to its size, e.g. "01-07" for 7 items.
            String title = "01" + "-" + end;
            temp.put(title, urllistbak);
        }
    }

    private void pageDescending(Map<String, List<VideoChinaSubtitleListEntity.DataBean.UrllistbakBean>> temp,
                   List<VideoChinaSubtitleListEntity.DataBean.UrllistbakBean> urllistbak) {

        // Reversed first so the titles count down. Each page then reads the reversed list
        // backwards, which restores the original order within and across pages.
        Collections.reverse(urllistbak);

        int totalCount = urllistbak.size();
        if (totalCount > subtitlePageSize) { //超过每页数量就分页
            int pageCount = totalCount / subtitlePageSize;
            if (totalCount % subtitlePageSize > 0) {
                pageCount++;
            }
            // Worked example with 25 items: the pages are "25-16", "15-06" and "05-01". They hold
            // original indexes 0–9, 10–19 and 20–24, because reversed index 24 is original index
            // 0.
            for (int page = 1; page <= pageCount; page++) {
                if (page == pageCount) {
                    // On the last page the start is what remains (25 - 20 = 5 here) and the end is
                    // fixed at 1.
                    int startIndex = totalCount - (page - 1) * subtitlePageSize;
                    int endIndex = 1;
                    String start = startIndex < 10 ? "0" + startIndex : "" + startIndex;
                    String end = endIndex < 10 ? "0" + endIndex : "" + endIndex;
                    String title = start + "-" + end;
                    List<VideoChinaSubtitleListEntity.DataBean.UrllistbakBean> dd = new ArrayList<>();
                    for (int i = startIndex - 1; i >= endIndex - 1; i--) {
                        VideoChinaSubtitleListEntity.DataBean.UrllistbakBean info = urllistbak.get(i);
                        dd.add(info);
                    }
                    temp.put(title, dd);
                } else {
                    int startIndex = totalCount - (page - 1) * subtitlePageSize;
                    // A full page ends 9 positions below its start: 25 gives 16, 15 gives 6.
                    int endIndex = totalCount - page * subtitlePageSize + 1;
                    String start = startIndex < 10 ? "0" + startIndex : "" + startIndex;
                    String end = endIndex < 10 ? "0" + endIndex : "" + endIndex;
                    String title = start + "-" + end;
                    List<VideoChinaSubtitleListEntity.DataBean.UrllistbakBean> dd = new ArrayList<>();
                    for (int i = startIndex - 1; i >= endIndex - 1; i--) {
                        VideoChinaSubtitleListEntity.DataBean.UrllistbakBean info = urllistbak.get(i);
                        dd.add(info);
                    }
                    temp.put(title, dd);
                }
            }
        } else {
            // A short list is titled from its size down to "01", e.g. "07-01".
            String start = totalCount < 10 ? "0" + totalCount : "" + totalCount;
            String end = "01";
            String title = start + "-" + end;
            //reverse
            Collections.reverse(urllistbak);
            temp.put(title, urllistbak);
        }
    }

    private void showTranslateLink(String link) {
        // A null, empty or whitespace-only tip hides the link.
        if (TextUtils.isEmpty(link) || link.trim().length() <= 0) {
            translateLinkText.setVisibility(View.GONE);
        } else {
            // Shows and animates only when the text changes, so repeated identical tips do not
            // restart the slide-in.
            if (!translateLinkText.getText().equals(link)) {
                translateLinkText.setVisibility(View.VISIBLE);
                translateLinkText.setText(link);
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_in_right);
                translateLinkText.startAnimation(animation);
                //延迟20秒隐藏
                HMSQApplication.mainHandler.removeCallbacks(hideTranslateRunnable);
                HMSQApplication.mainHandler.postDelayed(hideTranslateRunnable, 20000);
            }
        }
    }

    private Runnable hideTranslateRunnable = new Runnable() {
        @Override
        public void run() {
            if (translateLinkText != null ) {
                // Slides out only if the link is still visible when the 20 s delay ends.
                if (translateLinkText.getVisibility() == View.VISIBLE) {
                    Animation animation = AnimationUtils.loadAnimation(VideoLivePlayActivity.this, R.anim.slide_out_right);
                    translateLinkText.startAnimation(animation);
                    translateLinkText.setVisibility(View.GONE);
                }
            }
        }
    };

    private void showErrorLayout() {
        liveTipsLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
        // The message depends on whether any network is available at the moment the error is
        // shown.
        if (!CommonUtils.isNetworkAvailable(this)) {
            errorText.setText("网络不可用，请检查网络连接");
        } else {
            errorText.setText("服务器又打盹儿啦！等一等~");
        }
    }

    private void hideErrorLayout() {
        errorLayout.setVisibility(View.GONE);
    }

    /**
     * Posted with a 3 s delay by handleNetworkChange and removed in onDestroy.
     */
    private Runnable retryPlayRunnable = () -> checkMobileNetwork();

    private void playParseResult(ParseResult parseInfo) {
        if (videoView == null || parseInfo == null) {
            return;
        }
        // Kept so that a later definition switch can reuse its headers, user agent, format and
        // options.
        playAddress = parseInfo;
        if (CommonUtils.isNotEmpty(parseInfo.urls)) {
            showLiveTips(R.drawable.live_play_address_success);
            playUrls.clear();
            playUrls.addAll(parseInfo.urls);
            // The default definition is picked by CommonUtils from the URL list. The same index is
            // later used to label the controller from the definitions list.
            definitionIndex = CommonUtils.getDefaultIndex(playUrls);
            playUrl = playUrls.get(definitionIndex);
            playUrl = CommonUtils.formatUrl(playUrl);
            long playTime = 0;
            if (mediaController != null && currentLive != null) {
                // Tag "1" plays from 0. Other tags join at the wall-clock offset from the entry's
                // start, or re-plan when the entry has already ended; in that case the new stream
                // is never started.
                if (!TextUtils.equals(currentLive.tag, "1")) {
                    long currentTime = System.currentTimeMillis();
                    mediaController.showLoading();
                    if (currentTime >= currentLive.endTime) {
                        playCurrentProgram();
                        return;
                    }

                    playTime = currentTime - currentLive.startTime;
                }
            }
            videoView.playVideo(playUrl, "", playTime, parseInfo.headers, parseInfo.userAgent, parseInfo.format, parseInfo.options);
            // Marks that a stream has been handed to the player, which resumePlayback checks
            // before deciding whether to re-plan.
            playbackStarted = true;
            // Rebuilt from the same URL list, so index i names playUrls[i].
            definitions = CommonUtils.getDefinitions(playUrls);
            if (CommonUtils.isNotEmpty(definitions)) {
                if (definitionIndex < definitions.size()) {
                    if (mediaController != null) {
                        mediaController.setDefinition(definitions.get(definitionIndex));
                    }
                }
            }
        }
    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int i, int i1) {
        switch (i) {
            // Buffering start shows loading and pauses danmu; buffering end goes through the same
            // ready path as onPrepared.
            case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                liveTipsLayout.setVisibility(View.GONE);
                if (mediaController != null) {
                    mediaController.showLoading();
                    mediaController.pauseDanmu();
                }
                break;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                onPlayReady();
                break;
        }
        // Every info event is reported as handled, including those the switch ignores.
        return true;
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int i) {

    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        onPlayReady();
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        // Completion stops the drift check, plans the next entry, stops the watch counter and
        // reports the seconds counted so far.
        cancelPlayerSyncTimer();
        playCurrentProgram();
        cancelWatchTick();
        reportWatchTime();
    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
        // When checkLiveEnded reports that the entry is over, no source switch is attempted.
        if (!checkLiveEnded()) {
            int nextIndex = sourceIndex + 1;
            // Skips sources whose playmode is not "1". With sourceIndex 0 and playmodes "1", "0",
            // "1", the next source tried is index 2.
            while (nextIndex < sources.size() && !TextUtils.equals("1", sources.get(nextIndex).playmode)) {
                nextIndex++;
            }
            if (nextIndex < sources.size()) {
                switchToSource(nextIndex);
            } else {
                showErrorLayout();
            }
        }
        return false;
    }

    private boolean checkLiveEnded() {
        boolean answer = false;
        try {
            // Acts only after a subtitle list has been loaded successfully. Otherwise it returns
            // false even for an entry that has ended.
            if (subtitleLoaded) {
                if (currentLive != null) {
                    long currentTime = System.currentTimeMillis();
                    if (currentTime >= currentLive.endTime) {
                        mediaController.pauseVideo();
                        mediaController.pauseDanmu();
                        // Turning the play switch off keeps onResume, onPlayReady and network
                        // events from restarting the ended stream.
                        mediaController.setPlaySwitch(false);
                        showLiveTips(R.drawable.live_play_end);
                        answer = true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return answer;
    }

    @Override
    public void onSeekComplete(IMediaPlayer iMediaPlayer) {
        DebugLog.log("-------onSeekComplete-");
    }

    private void onPlayReady() {
        // Reached from onPrepared and from buffering end: covers are removed first, then playback
        // continues only while the activity is resumed and the play switch is on.
        hideCovers();
        if (mediaController != null) {
            mediaController.hideLoading();
            if (resumed && mediaController.getPlaySwitch()) {
                mediaController.updatePlayState();
                // Starts danmu only if it is not already running.
                if (!mediaController.getDanmuRunState()) {
                    mediaController.startDanmu();
                }
                // Restarted on every ready event; startPlayerSyncTimer cancels the previous timer
                // first.
                startPlayerSync();
                int netState = NetworkUtils.getNetworkType();
                // Re-checks the network type on each ready event until the user chooses to
                // continue.
                if (netState == 0 && !netContinueChosen) {
                    //用户未选择继续播放时提示网络切换
                    showNetChangeLayout();
                    mediaController.pauseVideo();
                    mediaController.pauseDanmu();
                }
            } else {
                mediaController.pauseVideo();
                mediaController.pauseDanmu();
            }
        }
    }

    private void hideCovers() {
        if (blackFrontView != null) {
            if (blackFrontView.getVisibility() != View.GONE) {
                blackFrontView.setVisibility(View.GONE);
            }
        }

        if (liveTipsLayout != null) {
            if (liveTipsLayout.getVisibility() != View.GONE) {
                liveTipsLayout.setVisibility(View.GONE);
            }
        }
    }

    private void startPlayerSync() {
        // Tag "1" entries are never re-synced to the clock, because they play from 0; only the
        // other tags get the drift timer.
        if (currentLive != null && TextUtils.equals(currentLive.tag, "1")) {
            cancelPlayerSyncTimer();
        } else {
            startPlayerSyncTimer();
        }
    }

    private void startPlayerSyncTimer() {
        cancelPlayerSyncTimer();
        playerSyncTimer = new Timer();
        playerSyncTask = new PlayerSyncTask();
        // First check at once, then every 60 s. Each run only posts syncPosition to the main
        // thread.
        playerSyncTimer.schedule(playerSyncTask, 0, 60000L);
    }

    //全屏切半屏
    private void exitFullScreen() {

        // Clears the full-screen and no-limits window flags only on API 21 and later. The
        // orientation and layout changes below apply on all versions.
        if (Build.VERSION.SDK_INT >= 21) {
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attributes);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Restores the 9/16 height computed in initViews.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, videoHeight);
        rootLayout.setLayoutParams(layoutParams);
        fullscreen = false;
        mediaController.setIsFullScreen(fullscreen);
        mediaController.switchToHalfScreen();
        mediaController.setTranslateLinkVisibility(View.GONE);
        setSwipeBackEnable(true);
        NavBarUtils.restoreSystemUi(getWindow());
        if (chatFragment != null) {
            chatFragment.onHalfScreen();
        }
        setDanmuInputVisible(true);
        // Leaving full screen also closes an open screenshot panel, which may resume playback.
        hideScreenshotPanelIfShown();
    }

    private void hideScreenshotPanelIfShown() {
        if (screenshotPanel.getVisibility() == View.VISIBLE) {
            closeScreenshotPanel();
        }
    }

    //半屏切全屏
    private void enterFullScreen() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The height is set to the portrait width, which is the short side of the screen once it
        // is landscape.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenWidth);
        rootLayout.setLayoutParams(layoutParams);
        fullscreen = true;
        mediaController.setIsFullScreen(fullscreen);
        // The translate link is shown in full screen only once per subtitle event that set the
        // flag.
        if (translateLinkAvailable) {
            mediaController.setTranslateLinkVisibility(View.VISIBLE);
            translateLinkAvailable = false;
        }
        // Edge swipe-back is off in full screen and turned back on in exitFullScreen.
        setSwipeBackEnable(false);
        NavBarUtils.hideNavigationBar(getWindow());
        setDanmuInputVisible(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_video_error:
                onBackClick();
                break;
            case R.id.iv_close_screenshot:
                closeScreenshotPanel();
                break;
            case R.id.iv_danmu_screenshot:
                danmuScreenshotOn = !danmuScreenshotOn;
                updateDanmuScreenshotState();
                break;
            case R.id.ll_publish_theme:
                publishScreenshot();
                break;
            case R.id.ll_save_local:
                saveScreenshot();
                break;
            case R.id.ll_share_qq:
                shareToPlatform(SHARE_MEDIA.QQ);
                break;
            case R.id.ll_share_qq_room:
                shareToPlatform(SHARE_MEDIA.QZONE);
                break;
            case R.id.ll_share_wei_xin:
                shareToPlatform(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.ll_share_wei_xin_circle:
                shareToPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.tv_send_danmu:
                sendDanmu();
                break;
            case R.id.tv_translate_link:
                onTranslateLinkClick();
                break;
            case R.id.video_error_layout:
                //错误布局
                hideErrorLayout();
                // Retries the next source; an index past the end falls back to 0 in
                // switchToSource.
                switchToSource(sourceIndex + 1);
                break;
        }
    }

    private void publishScreenshot() {
        //发布到主题
        String storePath = FormatUtils.getScreenshotPath();
        Bitmap bitmap = captureScreenshot();
        if (bitmap != null) {
            ImageUtils.saveBitmap(this, bitmap, false, storePath);
            closeScreenshotPanel();
        } else {
            // Nothing is opened if no screenshot could be taken.
            return;
        }
        ArrayList<String> imgList = new ArrayList<>();
        imgList.add(storePath);
        Intent intent = new Intent().setClassName(VideoLivePlayActivity.this, "com.evrovex.hmq.activity.AddThemeActivity");
        intent.putExtra("imgList", imgList);
        startActivity(intent);
    }

    private void shareToPlatform(SHARE_MEDIA platform) {

        Bitmap bitmap = captureScreenshot();
        if (bitmap != null) {
            UMImage image = new UMImage(VideoLivePlayActivity.this, bitmap);
            if(SHARE_MEDIA.WEIXIN == platform) {
                // Only one of the share targets is given a thumbnail made from the same bitmap.
                image.setThumb(new UMImage(VideoLivePlayActivity.this, bitmap));
            }
            ShareUtils.shareImage(VideoLivePlayActivity.this, image, platform, false);
            // The panel is hidden 3 s after sharing starts. This does not go through
            // closeScreenshotPanel, so playback is not resumed here.
            HMSQApplication.mainHandler.postDelayed(this::onShareDone, 3000);
        }
    }

    final void onShareDone() {
        screenshotPanel.setVisibility(View.GONE);
    }

    private void saveScreenshot() {
        Bitmap bitmap = captureScreenshot();
        if (bitmap != null) {
            ImageUtils.saveBitmap(this, bitmap, true);
            closeScreenshotPanel();
        }
    }

    private Bitmap captureScreenshot() {
        Bitmap videoShot = videoView.getShortcut();
        // With the danmu toggle on, both layers are required: if either bitmap is missing the
        // result is null, and saving, sharing and publishing then do nothing.
        if (danmuScreenshotOn) {
            Bitmap danmuShot = captureDanmu();
            if (videoShot != null && danmuShot != null) {
                videoShot = ImageUtils.mergeBitmap(videoShot, danmuShot);
            } else {
                videoShot = null;
            }
        }

        return videoShot;
    }

    private Bitmap captureDanmu() {
        Bitmap bitmap = null;
        View danmuContainer = mediaController.getDanmuView();
        if (danmuContainer == null) {
            return null;
        }
        // Draws the danmu view at its current laid-out size, so a view that has not been laid out
        // yet yields a zero-sized request.
        bitmap = ImageUtils.createViewBitmap(danmuContainer, danmuContainer.getWidth(), danmuContainer.getHeight());
        return bitmap;
    }

    private void closeScreenshotPanel() {
        screenshotPanel.setVisibility(View.GONE);
        if (mediaController.getAutoPlaySwitch()) {
            mediaController.startVideo();
            mediaController.resumeDanmu();
        }
    }

    private void updateDanmuScreenshotState() {
        if (danmuScreenshotOn) {
            danmuScreenshotIcon.setImageResource(R.drawable.ic_screenshot_danmu_open);
            // The toggle also shows or hides the live danmu view, so the panel previews what the
            // screenshot will include.
            mediaController.getDanmuView().setVisibility(View.VISIBLE);
        } else {
            danmuScreenshotIcon.setImageResource(R.drawable.ic_screenshot_danmu_close);
            mediaController.getDanmuView().setVisibility(View.GONE);
        }
    }

    private void onTranslateLinkClick() {
        //跳转播放器详情页播放
        if (openedFromVideo) {
            finish();
        } else if(firstLive() != null){
            //打开第一个节目的视频详情页面
            openVideoDetail(firstLive().videoId);
        }
    }

    /** The first day's first live, or null when the list has no day or the first day no live. */
    private ProgramEntity.ProgramListBean.LiveListBean firstLive() {
        if (programEntity == null || programEntity.programList == null || programEntity.programList.isEmpty()
                || programEntity.programList.get(0) == null || !CommonUtils.isNotEmpty(programEntity.programList.get(0).liveList)) {
            return null;
        }
        return programEntity.programList.get(0).liveList.get(0);
    }

    private void openVideoDetail(String videoId) {
        Map<String, String> result = new HashMap<>();
        result.put("lekuid", videoId);
        result.put("is_video_live_activity_intent", "true");
        VideoItem.openVideo(this, result);
    }

    private void sendDanmu() {
        // Requires a logged-in user; CommonUtils.checkLogin decides what happens otherwise.
        if (CommonUtils.checkLogin(this)) {
            String danmuInfo = danmuInput.getText().toString().trim();
            if (TextUtils.isEmpty(danmuInfo)) {
                ToastUtils.show("请输入弹幕内容");
            } else {
                //发送弹幕
                sendDanmuToPlayer(danmuInfo);
                if (chatFragment != null) {
                    chatFragment.sendDanmu(danmuInfo);
                    danmuInput.setText("");
                    danmuInput.clearFocus();
                }
            }
        }

    }


    public void sendDanmuToPlayer(String danmuInfo) {
        if (mediaController != null) {
            mediaController.sendDanmu(danmuInfo);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // resumed gates onPlayReady and network-driven resumes, so they play only while the
        // activity is in the foreground.
        resumed = true;
        if (mediaController != null) {
            if (mediaController.getPlaySwitch()) {
                // An open screenshot panel keeps the video paused after returning to the activity.
                if (screenshotPanel.getVisibility() == View.GONE) {
                    mediaController.startVideo();
                    mediaController.resumeDanmu();
                }

            }
        }
        StatUtils2.startTiming();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared before pausing so that a ready or network event arriving in the background does
        // not start playback.
        resumed = false;
        if (mediaController != null) {
            if (mediaController.getPlaySwitch()) {
                mediaController.pauseVideo();
                mediaController.pauseDanmu();
            }
        }
        StatUtils2.stopTiming();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sends the "2" status that pairs with the "1" sent in onCreate.
        reportRoomAction("2");
        // Removes the pending network check so it cannot run after the views are gone.
        if (retryPlayRunnable != null) {
            HMSQApplication.mainHandler.removeCallbacks(retryPlayRunnable);
        }

        if (mediaController != null) {
            mediaController.release();
        }

        if (orientationHelper != null) {
            orientationHelper.release();
        }
        if (jsParser != null) {
            // Detaches the listener so a late parse result no longer reaches playParseResult.
            jsParser.setParseListener(null);
        }

        // Stops all three Timers and the main-handler start check, so no task posts work after
        // destroy.
        cancelWatchCountTimer();
        cancelLiveCheck();
        cancelPlayerSyncTimer();
        cancelWatchTick();
        cancelReportTimer();

        StatUtils2.stopTiming();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);

        // Statistics state is cleared only when this screen was not opened from a video detail
        // page.
        if (!openedFromVideo) {
            LiveStatUtils.clear();
        }
        // Drops a pending 20 s hide of the translate link.
        HMSQApplication.mainHandler.removeCallbacks(hideTranslateRunnable);
    }

    //销毁播放同步判断任务
    private void cancelPlayerSyncTimer() {

        if (playerSyncTimer != null) {
            playerSyncTimer.cancel();
            playerSyncTimer = null;
        }

        if (playerSyncTask != null) {
            playerSyncTask.cancel();
            playerSyncTask = null;
        }
    }

    //销毁等待节目开播任务
    private void cancelLiveCheck() {

        if (liveCheckTask != null) {
            // Removes every pending post of the reused runnable before dropping it.
            HMSQApplication.mainHandler.removeCallbacks(liveCheckTask);
            liveCheckTask = null;
        }
    }


    private void startReportTimer() {
        reportTimer = new Timer();
        reportTask = new WatchReportTask();
        // Not cancelled before starting, so it relies on being called once, from onCreate.
        reportTimer.schedule(reportTask, liveRefreshInterval, liveRefreshInterval);
    }

    private void cancelReportTimer() {
        if (reportTask != null) {
            reportTask.cancel();
            reportTask = null;
        }

        if (reportTimer != null) {
            reportTimer.cancel();
            reportTimer = null;
        }
    }

    private void startWatchTick() {
        cancelWatchTick();
        watchTickTimer = new Timer();
        watchTickTask = new WatchTickTask();
        // First tick after 1 s, then one per second on the timer thread, each adding 1 to
        // watchSeconds.
        watchTickTimer.schedule(watchTickTask, 1000L, 1000L);
    }


    private void cancelWatchTick() {
        if (watchTickTask != null) {
            watchTickTask.cancel();
            watchTickTask = null;
        }

        if (watchTickTimer != null) {
            watchTickTimer.cancel();
            watchTickTimer = null;
        }
    }

    /**
     * The reported seconds are taken off watchSeconds when the report is sent and added back when
     * it fails, so after a failure the seconds carry over into the next report.
     */
    private void reportWatchTime() {
        final int reportSeconds;
        // Take-and-reset happens under the same lock that the tick task and the failure callback
        // use. Example: 60 counted seconds are sent and the counter restarts at 0; if that report
        // fails, 60 is added back, so the next report carries 120 when another 60 s have passed.
        synchronized (VideoLivePlayActivity.this) {
            reportSeconds = watchSeconds;
            watchSeconds = 0;
        }
        // A zero count sends nothing. This runs both on the report Timer thread and on the main
        // thread from onCompletion.
        if (reportSeconds != 0) {
            //观看日志的上报
            AdReportUtil.report("", roomId, "", "", "", "", reportSeconds, new AdReportUtil.ReportCallback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onFailure() {
                    synchronized (VideoLivePlayActivity.this) {
                        watchSeconds += reportSeconds;
                    }
                }
            });
        }
    }

    /**
     * TimerTask that only hops to the main handler, because the request it triggers updates views.
     */
    class WatchCountTask extends TimerTask {
        private WatchCountTask() {
        }

        final void refreshWatchCount() {
            requestWatchCount();
        }

        @Override
        public void run() {
            HMSQApplication.mainHandler.post(this::refreshWatchCount);
        }
    }

    /**
     * Runs on the timer thread, so the increment is synchronized on the activity together with
     * reportWatchTime.
     */
    private class WatchTickTask extends TimerTask {
        @Override
        public void run() {
            synchronized (VideoLivePlayActivity.this) {
                watchSeconds++;
            }
        }
    }

    /**
     * Runs reportWatchTime directly on the timer thread; that method does its own locking.
     */
    private class WatchReportTask extends TimerTask {
        @Override
        public void run() {
            reportWatchTime();
        }
    }

    /**
     * Posted on the main handler by scheduleNextLive, so the re-plan runs on the main thread at
     * the next start time.
     */
    class LiveCheckTask implements Runnable {

        @Override
        public void run() {
            playCurrentProgram();
        }
    }

    /**
     * 同步Player的播放, 主要是用在直播(回看)的时候
     */
    class PlayerSyncTask extends TimerTask {
        @Override
        public void run() {
            // The timer thread only posts, so the position read and any seek happen on the main
            // thread.
            HMSQApplication.mainHandler.post(this::syncPosition);
        }

        final void syncPosition() {
            if (currentLive == null || videoView == null || mediaController == null) {
                return;
            }

            // Does nothing while the user has playback switched off, so a paused stream is not
            // sought.
            if (!mediaController.getPlaySwitch()) {
                return;
            }

            int currentPosition = videoView.getCurrentPosition();
            // A position of 0 means the stream has not started reporting yet, so no drift is
            // measured.
            if (currentPosition == 0) {
                return;
            }

            long currentTime = System.currentTimeMillis();
            // An entry that has ended is replaced by re-planning instead of being sought.
            if (currentLive.endTime < currentTime) {
                playCurrentProgram();
            } else {
                // Expected position is the time since the entry started. Worked example: at 10:20
                // for a 10:00 start that is 1,200,000 ms; a player at 1,100,000 ms is 100,000 ms
                // behind, which is over the 60,000 ms limit, so the player seeks; a 30,000 ms gap
                // is left alone.
                long position = currentTime - currentLive.startTime;
                long deltaTime = Math.abs(position - currentPosition);
                if (deltaTime > 1000 * 60 || deltaTime > 1000 * 60) {
                    mediaController.seekTo(position);
                }
            }
        }
    }

    /**
     * Pager adapter for the two tabs. Tab views are inflated from tabTitles, and each fragment is
     * created once and then reused.
     */
    class TabPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return tabTitles.size();
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            View view = LayoutInflater.from(VideoLivePlayActivity.this).inflate(R.layout.tab_live_play, container, false);
            TextView textView = (TextView) view.findViewById(R.id.tv_tab);
            textView.setText(tabTitles.get(position));
            return view;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            BaseFragment fragment;
            // Position 0 is the chat page and every other position is the program list; both are
            // built with the room id.
            if (position == 0) {
                if (chatFragment == null) {
                    chatFragment = LiveDanmuFragment.newInstance(roomId);
                }
                fragment = chatFragment;
            } else {
                if (programFragment == null) {
                    programFragment = ProgramListFragment.newInstance(roomId);
                }
                fragment = programFragment;
            }
            return fragment;
        }
    }
}
