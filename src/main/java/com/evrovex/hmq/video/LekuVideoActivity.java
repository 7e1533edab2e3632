/*
 * Runs a video detail screen in which a collapsible header holds an IjkVideoView driven by a
 * VodMediaController, and a ViewPager below shows detail tabs fetched for lekuId. Playback follows
 * one chain. The play button calls checkAdBeforePlay, which may show a five-second pre-roll, then
 * startVideo. startVideo requests the source list, JsParser resolves the first source, and
 * jsListener hands the URL to videoView.setVideoSourceWithExtras. From there the player callbacks
 * start playback, switch to another source, or move to the next episode. Nearly every step reads
 * and writes the shared fields videoInfo, albumIndex, currentAlbumId, sourceList, sourceIndex and
 * playPosition, so albumIndex has to stay a valid index into videoInfo.albums. Watch positions are
 * kept in the "last_watch_pos" preferences keyed by episode name, two Timers count played seconds
 * and report them, and danmu, voice input, screenshots, sharing, network prompts and pause ads all
 * work through the same controller.
 */
package com.evrovex.hmq.video;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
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
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.baidu.speech.EventListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.google.gson.Gson;
import com.evrovex.hmq.R;
import com.evrovex.hmq.activity.AdWebViewActivity;
import com.evrovex.hmq.activity.AddThemeActivity;
import com.evrovex.hmq.activity.BaseActivity;
import com.evrovex.hmq.activity.DefinitionDialog;
import com.evrovex.hmq.activity.EpisodeDialog;
import com.evrovex.hmq.activity.HomeTabActivity;
import com.evrovex.hmq.activity.WebViewActivity;
import com.evrovex.hmq.activity.WebViewDownloadService;
import com.evrovex.hmq.ad.happy_ad.HappyAd;
import com.evrovex.hmq.ad.happy_ad.HappyAdManager;
import com.evrovex.hmq.adapter.AlbumItem;
import com.evrovex.hmq.adapter.DanmuAdapter;
import com.evrovex.hmq.adapter.FollowStateHelper;
import com.evrovex.hmq.adapter.ParseResult;
import com.evrovex.hmq.api.ApiClient;
import com.evrovex.hmq.application.HMSQApplication;
import com.evrovex.hmq.db.PORecentVideoItem;
import com.evrovex.hmq.db.DbManager;
import com.evrovex.hmq.entity.BaiDuVoice;
import com.evrovex.hmq.entity.DanmuReportTagBean;
import com.evrovex.hmq.entity.EmptyEntity2;
import com.evrovex.hmq.entity.LekuAdEntity;
import com.evrovex.hmq.entity.VideoChinaSubtitleListEntity;
import com.evrovex.hmq.entity.VideoDetailTabEntity;
import com.evrovex.hmq.entity.VideoSourceListEntity;
import com.evrovex.hmq.entity.VideoWatermarkBean;
import com.evrovex.hmq.fragment.BaseFragment;
import com.evrovex.hmq.fragment.HtmlFragment;
import com.evrovex.hmq.listener.SimpleTextWatcher;
import com.evrovex.hmq.tou_tiao_ad.FeedAdInteractionListener;
import com.evrovex.hmq.tou_tiao_ad.TouTiaoAdManager;
import com.evrovex.hmq.tou_tiao_ad.TouTiaoAdManager2;
import com.evrovex.hmq.tou_tiao_ad.TouTiaoFeedAdManager;
import com.evrovex.hmq.util.AdReportUtil;
import com.evrovex.hmq.util.AdReporter;
import com.evrovex.hmq.util.BitmapUtils;
import com.evrovex.hmq.util.CommonUtils;
import com.evrovex.hmq.util.ConfigUtils;
import com.evrovex.hmq.util.Constants;
import com.evrovex.hmq.util.DataCache;
import com.evrovex.hmq.util.DensityUtils;

import com.evrovex.hmq.util.FormatUtils;
import com.evrovex.hmq.util.KeyboardUtils;

import com.evrovex.hmq.util.DebugLog;
import com.evrovex.hmq.util.SignUtils;
import com.evrovex.hmq.util.NavBarUtils;
import com.evrovex.hmq.util.NetworkUtils;
import com.evrovex.hmq.util.NotchUtils;
import com.evrovex.hmq.util.NumberUtils;
import com.evrovex.hmq.util.PlayStatManager;
import com.evrovex.hmq.util.SpUtil;
import com.evrovex.hmq.util.DeviceInfo;
import com.evrovex.hmq.util.ShareUtils;
import com.evrovex.hmq.util.StatUtils;
import com.evrovex.hmq.util.ToastUtils;
import com.evrovex.hmq.util.VoiceRecognizer;
import com.evrovex.hmq.util.ad.AdFlags;
import com.evrovex.hmq.util.image.ImageLoader;
import com.evrovex.hmq.util.permission.PermissionHelper;
import com.evrovex.hmq.util.bus.RxBus;
import com.evrovex.hmq.util.bus.event.AlbumChangeEvent;
import com.evrovex.hmq.util.bus.event.AlbumFailureEvent;
import com.evrovex.hmq.util.bus.event.FollowDramaEvent;
import com.evrovex.hmq.util.bus.event.LoginSuccessEvent;
import com.evrovex.hmq.util.bus.event.NetworkChangeEvent;
import com.evrovex.hmq.util.bus.event.PauseEvent;
import com.evrovex.hmq.util.bus.event.PlayAlbumEvent;
import com.evrovex.hmq.util.bus.event.PlayStartEvent;
import com.evrovex.hmq.util.bus.event.SubtitleDataEvent;
import com.evrovex.hmq.util.bus.event.SubtitleListEvent;
import com.evrovex.hmq.util.bus.event.ToastEvent;
import com.evrovex.hmq.video.livePlay.DlnaController;
import com.evrovex.hmq.video.livePlay.MediaControllerListeners;
import com.evrovex.hmq.video.livePlay.SimpleParseListener;
import com.evrovex.hmq.video.livePlay.VodMediaController;
import com.evrovex.hmq.video.videoRes.AroundResFragment;
import com.evrovex.hmq.widget.AdDialog;
import com.evrovex.hmq.widget.BlurringView;
import com.evrovex.hmq.widget.ConfirmDialog;
import com.evrovex.hmq.widget.EmptyLayout;
import com.evrovex.hmq.widget.dialog.EvaluateDialog;
import com.evrovex.hmq.widget.popup.SourceSelectPopup;
import com.evrovex.hmq.widget.loc_web_view.AdLocWebViewActivity;
import com.evrovex.hmq.widget.loc_web_view.H5LinkUtil;
import com.evrovex.hmq.widget.loc_web_view.LocWebViewActivity;
import com.evrovex.hmq.widget.loc_web_view.LocalWebFragment;
import com.evrovex.hmsq.parser.js.JsParser;
import com.evrovex.shortvideo.network.ApiService;
import com.evrovex.shortvideo.network.entity.QuickDanmuEntity;
import com.qq.e.ads.nativ.NativeADDataRef;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.shizhefei.view.indicator.FragmentListPageAdapter;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.umeng.analytics.MobclickAgent;
import com.umeng.onlineconfig.OnlineConfigAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Receives the player callbacks, which initPlayer attaches to videoView and releaseVideoListeners
 * detaches in onDestroy. It also receives speech recognizer events, because showVoicePopup passes
 * this activity to VoiceRecognizer.init.
 */
public class LekuVideoActivity extends BaseActivity implements View.OnClickListener,
        IMediaPlayer.OnInfoListener, IMediaPlayer.OnCompletionListener,
        IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnSeekCompleteListener,
        IMediaPlayer.OnErrorListener, IMediaPlayer.OnPreparedListener,EventListener {

    /**
     * Static, so every LekuVideoActivity instance shares one handler. initSettings replaces it on
     * each onCreate and releasePlayHandler nulls it in onDestroy. The only message it handles is
     * 0, which advances the pre-roll countdown.
     */
    private static PlayHandler playHandler;
    private ToggleButton tb_danmu_switch;
    private EditText mDanmakuEt;
    private ImageView mDanmakuSendBtn;
    private Toolbar toolbar;
    private TextView tv_toolbar_title;
    private LinearLayout ll_click_play;
    private ScrollIndicatorView scrollIndicatorView;
    private ViewPager viewPager;
    private RelativeLayout mScreenShot;
    private ImageView mDanmuScreenShotImage;
    //截屏时是否带弹幕
    private boolean mScreenWithDanmu;
    private FloatingActionButton mFabPlayBtn;
    private ImageView mWriteDramaBtn;
    private ImageView mShareBtn;
    private View view_tip;
    private TextView tv_record;
    /**
     * Set once showResumeTip has actually shown the tip. The app-bar listener uses it to bring the
     * tip back when the header is expanded again, and the tip's close button clears it so the tip
     * stays hidden.
     */
    private boolean resumeTipEnabled;  // 是否显示继续播放提示内容
    private EmptyLayout emptyLayout;
    //弹幕开关状态
    private boolean mDanmuSwitchState;
    /**
     * Preferences file named "last_watch_pos". It maps an episode name to the last watched second
     * and is read by loadWatchPosition and showResumeTip.
     */
    private SharedPreferences last_watch_pos;
    private boolean fromNoti;
    private boolean fromDataUri;
    /**
     * Show id taken from the intent by readIntentData. It keys the detail cache, danmu loading,
     * stats, history, the pre-roll time and the "playrecord" preference.
     */
    private String lekuId;
    /**
     * Header height for a 16:9 frame, computed from the screen width in initSettings. For example,
     * a width of 1080 px gives (int)(1080 * 0.5625) = 607.
     */
    private int videoHight; // 视频高度
    /**
     * Equals screenWidth. Full screen uses it as the frame height because the width was read just
     * after portrait was requested, so in landscape it is the short side.
     */
    private int mfullScreenHight;
    private DataCache localCache;
    private LekuAdEntity.DetailBean adDetail;
    private NativeADDataRef gdtAd;
    private HappyAd happyAd;
    private boolean adClicked;
    // 广告倒计时
    private int adCountdown;
    /**
     * Round-robin cursor into HomeTabActivity.gdtFloatAds. showGdtAd reads it, advances it after
     * each use, and wraps it to 0 once it reaches the list size.
     */
    private int gdtAdIndex;
    // 广告类型
    private int adType;
    //广告对话框
    private AdDialog adDialog;
    //播放界面的弹出广告
    private LekuAdEntity.DetailBean popupAdDetail;
    /**
     * Number of codec errors (player extra -4) that onError tolerates before it rebuilds the
     * player through restartPlayback. The value comes from ConfigUtils in initSettings.
     */
    private int codecErrorLimit;
    /**
     * Counts StatTask runs, so that every saveInterval-th run also saves the watch position.
     */
    private int tickCount;
    private StatTask statTask;
    private PlayTimeTask playTimeTask;
    private Timer statTimer;
    private Timer playTimer;
    /**
     * Seconds played since the last report. PlayTimeTask increments it on its Timer thread and
     * reportPlayStats takes it; both lock on the activity so that an increment and a reset cannot
     * interleave.
     */
    private int watchSeconds;
    /**
     * Set by an AlbumFailureEvent. While it is true the play button stays hidden, playback from
     * the button is refused, and loadPoster shows the blurred failure layout once the poster
     * arrives.
     */
    private boolean albumFailure;
    private String albumTitle;
    private RelativeLayout watermarkLayout;
    private ImageView watermarkImage;
    private int screenWidth;
    private int screenHight;
    private HtmlFragment detailFragment;
    private LocalWebFragment webFragment;
    /**
     * Formatted html link of the last type "4" tab that TabPagerAdapter built. shareWebView shares
     * it with "&isshare=1" appended.
     */
    private String tabUrl;
    private TabPagerAdapter adapter;
    private IndicatorViewPager indicatorViewPager;
    /**
     * Arrives through the EventBus subscriber parseVideoInfo and is null until then. Most helpers
     * therefore call hasAlbumList or check for null first.
     */
    private VideoParams videoInfo;
    /**
     * Last successful JsParser result. Its headers, user agent, referer and cookie are reused when
     * switching definition and when restartPlayback rebuilds the player, so both do nothing until
     * one parse has succeeded.
     */
    private ParseResult parseResult;
    /**
     * Normalised URL currently loaded into videoView. recordWatchHistory also stores it in the
     * local history row.
     */
    private String mClickUrl;
    /**
     * True between onResume and onPause. onPlayerPrepared and the network-restore path start
     * playback only while it is set, so a source that finishes preparing in the background stays
     * paused.
     */
    private boolean resumed;
    /**
     * Milliseconds. It is filled from the episode's skipTime, a saved second, a PlayAlbumEvent or
     * the player's current position, and is passed to setVideoSourceWithExtras as the start
     * offset.
     */
    private long playPosition;            // 视频播放进度
    private String currentAlbumId;
    /**
     * Set when a PlayAlbumEvent supplied the start position, so that onSourceListLoaded keeps that
     * position instead of the episode's skipTime. onPlayerPrepared and playAlbumIndex clear it.
     */
    private boolean positionFromEvent;
    /**
     * Becomes true at the first onPlayerPrepared and is not cleared in this class. It gates the
     * mobile-network pause in onNetworkChanged, the ad-refresh flag and scheduleAdRefresh.
     */
    private boolean hasStartPlay;
    private DefinitionDialog definitionPopup;
    private int definitionIndex;          // 当前清晰度索引
    /**
     * Danmu state captured on the first switch away from normal speed. setPlaybackSpeed uses it to
     * turn danmu back on when the speed returns to 1.0.
     */
    private boolean danmuWasOn;
    private SourceSelectPopup sourcePopup;
    private String sourceId;
    /**
     * Index into sourceList. updateWatermark, tryNextSource and the error button read it;
     * playAlbumAt and onSourceListLoaded set it.
     */
    private int sourceIndex;              // 当前视频源索引
    /**
     * True while a speed other than 1.0 is selected. It keeps danmuWasOn from being overwritten by
     * the already switched-off danmu state when the user changes from one fast speed to another.
     */
    boolean speedChanged;
    /**
     * True when the intent extra "is_video_live_activity_intent" equals "true". In that case
     * onDestroy skips VideoPlayManager.release.
     */
    private boolean fromLiveActivity;
    /**
     * Episode for which recordAfterPlay already sent a follow request. The same episode then
     * returns early instead of counting again.
     */
    private String lastRecordedAlbum;
    /**
     * 已经播放的集数
     */
    private int playCount;
    /**
     * after play 记录开关
     */
    private boolean afterPlayRecordEnabled;
    /**
     * Set when the follow request returns reCode "0". onDestroy then posts a FollowDramaEvent.
     */
    private boolean followSuccess;
    /**
     * Source tag read from the intent extras. It is passed unchanged to StatUtils.reportPlayTime.
     */
    private String fromType;
    /**
     * Caches a positive CommonUtils.isPlayEnabled result. While it stays false, handleWebAd asks
     * again on every play request and opens the episode's web link instead.
     */
    private boolean adChecked;
    private RelativeLayout net_change_layout;
    /**
     * Set when the user taps continue on the network prompt. Nothing in this class sets it back,
     * so from then on network events and the type-0 checks in startVideo, onPlayerPrepared and
     * onResume no longer stop playback for this activity.
     */
    private boolean hasNetChangeBtnClicked;
    /**
     * True once jsListener has handed a URL to the player. checkAdBeforePlay clears it, and
     * resumePlayback uses it to choose between a full startVideo and a plain resume.
     */
    private boolean hasPlay;
    private long pauseTime;               // 暂停时间戳ms
    /**
     * Ad refresh window in milliseconds, equal to the ConfigUtils minutes times 60000. A pause at
     * least this long makes resumePlayback reload through startVideo instead of resuming.
     */
    private long stayDuration;
    /**
     * Computed in onResume by updateAdRefreshFlag. resumePlayback consumes it once and resets it.
     */
    private boolean needRefreshAd;
    //弹幕列表
    private ScrollIndicatorView indicatorView;
    private ImageView voiceButtonMini;
    private DanmuAdapter danmuAdapter;
    /**
     * Time of the last quick-danmu send. bindQuickDanmu compares it with danmuSendDelay to
     * throttle sends.
     */
    private long lastPublishTimestamp;
    /**
     * Voice danmu popup. showVoicePopup builds a new one whenever none is showing. The back key,
     * the dim mask and entering full screen dismiss it.
     */
    private PopupWindow mPopWindow;
    private View voice_danmu_image;
    private TextView voice_status_mini;
    /**
     * Both this colour and selectedTextColor are set to white in bindQuickDanmu, so selecting a
     * quick-danmu item does not change its text colour.
     */
    int normalTextColor;
    int selectedTextColor;
    /**
     * Slide animations for the resume tip. They are loaded first in onCreate because showResumeTip
     * can run from parseVideoInfo or the app-bar listener at any later point.
     */
    private Animation slideIn;
    private Animation slideOut;
    private AppBarLayout appBarLayout;
    private CollapsingToolbarLayout collapsingToolbarLayout;
    private RelativeLayout videoAdLayout;
    /**
     * Player view. releaseVideoListeners sets it to null in onDestroy, which is why callbacks and
     * helpers check it before use.
     */
    private IjkVideoView videoView;
    private View nvideo_black_front;
    /**
     * Owns the play switch, danmu switch and full-screen state that most methods here read.
     * onDestroy releases it and sets it to null.
     */
    private VodMediaController mediaController;
    /**
     * Cast controller. It gets the first look at back and volume keys in onKeyDown, and onDestroy
     * releases it.
     */
    private DlnaController dlnaController;
    /**
     * Poster image. It is also the view that the album-failure layout blurs.
     */
    private ImageView mPorster;
    // 视频播放错误提示信息
    private RelativeLayout errorLayout;
    private TextView errorText;
    private FrameLayout adLayout;
    private ImageView adImage;
    private TextView adTitle;
    private ImageView adLogo;
    private TextView countDownText;
    // 跳过
    private View skip;
    /**
     * Danmu input bar under the player. showDanmuLayout reveals it the first time a video starts
     * and adds 36dp to the header for it.
     */
    private View danmuLayout;
    /**
     * Detail tabs that back TabPagerAdapter. applyTabs replaces the whole list, and onDestroy
     * clears it.
     */
    private List<VideoDetailTabEntity.DataBean> tabs = new ArrayList<>();
    /**
     * Resolves a source URL into playable URLs and request extras, answering through jsListener.
     * initPlayer wires the listener and clearReferences drops both in onDestroy.
     */
    private JsParser jsParser = new JsParser();
    /**
     * Stays -1 until parseVideoInfo or applySubtitles resolves it with findCurrentAlbumIndex,
     * which returns 0 when nothing matches. Methods that index videoInfo.albums with it check
     * hasAlbumList first.
     */
    private int albumIndex = -1;          // 当前集数索引
    // 视频地址列表
    private ArrayList<String> urlList = new ArrayList<>();
    // 清晰度列表
    private ArrayList<String> definitionList = new ArrayList<>();
    /**
     * playSpeed only changes through setPlaybackSpeed and its dialog. applyPlaybackSpeed pushes it
     * to the player again after every prepare.
     */
    private float playSpeed = 1.0F;       // 播放速度
    // 视频源列表
    private ArrayList<AlbumItem> sourceList = new ArrayList<>();
    /**
     * Running count of codec errors. It is reset on each successful prepare and after each restart
     * that onError triggers.
     */
    private int codecErrorTimes = 0;
    /**
     * Period of StatTask in milliseconds. initSettings replaces it with
     * CommonUtils.getStatsInterval and falls back to 60000 when that value is zero or negative.
     */
    private int statInterval = 60000;
    /**
     * With the default 60000 ms period, saving on every 5th StatTask run saves the position
     * roughly every five minutes of playback.
     */
    private int saveInterval = 5;
    /**
     * 已经播放的时间阀值，单位秒
     */
    private long recordThreshold = 1200L;
    /**
     * Posted with a 3 s delay on type-0 network events so that a burst of changes leads to a
     * single check. onDestroy removes it and sets it to null.
     */
    private Runnable delayedHideRunnable = this::onNetworkChanged;
    /**
     * Receives parse results from jsParser. Only a result with a non-empty url list reaches the
     * player.
     */
    private JsParser.ParseListener jsListener = new SimpleParseListener() {
        @Override
        public void onParseSuccess(ParseResult result) {
            // These null checks cover the activity having been torn down while the parse was
            // running. A result with no urls leaves the current playback untouched.
            if (videoView != null && result != null && mediaController != null) {
                parseResult = result;
                if (CommonUtils.isNotEmpty(result.urls)) {
                    urlList.clear();
                    urlList.addAll(result.urls);
                    // getDefaultIndex chooses the starting definition. definitionList is rebuilt
                    // from the same urlList a few lines below, so the two lists share indexes.
                    definitionIndex = CommonUtils.getDefaultIndex(urlList);
                    mClickUrl = urlList.get(definitionIndex);
                    mClickUrl = CommonUtils.normalizeUrl(mClickUrl);
                    mediaController.showLoading();
                    // A saved second for this episode, if any, overrides the skipTime that
                    // onSourceListLoaded placed in playPosition. For example, skipTime 90 gives
                    // 90000 ms, but a saved 754 s replaces it with 754000 ms.
                    loadWatchPosition();
                    // The empty second argument is passed as is. The parsed headers, user agent,
                    // referer and cookie travel with the request, and playPosition is the start
                    // offset in milliseconds.
                    videoView.setVideoSourceWithExtras(mClickUrl, "", playPosition, result.headers, result.userAgent,
                            result.referer, result.cookie);
                    // Marks that a stream has been loaded, which lets resumePlayback resume
                    // instead of restarting.
                    hasPlay = true;
                    definitionList = CommonUtils.getDefinitions(urlList);
                    applyDefinition();
                    PlayStatManager.start();
                }
            }
        }
    };
    /**
     * Minimum gap in milliseconds between two quick-danmu sends.
     */
    protected long danmuSendDelay = 3000L;//发送弹幕时间
    float normalTextSize = 14.0F;
    float selectedTextSize = normalTextSize;
    /**
     * onEvent overwrites this with the raw params JSON of each "asr.partial" event and parses it
     * into BaiDuVoice.
     */
    String recognizeResult = "{\"results_recognition\":[\"\"],\"origin_result\":{\"corpus_no\":6475915388511426951,\"err_no\":0,\"result\":{\"word\":[\"\"]},\"sn\":\"61d9af66-f57c-4175-ae9c-aa6140e93d14_s-0\"},\"error\":0,\"best_result\":\"\",\"result_type\":\"final_result\"}";
    /**
     * Text that was in the danmu box when speech started or ended. Partial recognition results are
     * appended to it, so typed text is kept.
     */
    private String recognizedText = "";
    /**
     * Retries left for the follow request. recordAfterPlay resets it to 2 before each new request,
     * which allows up to three attempts in total.
     */
    private int retryCount = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is requested before initSettings reads the screen size. The 16:9 header height
        // and the full-screen sizes are derived from that portrait width.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_leku_video);

        // The order matters. Views are bound before settings and tabs use them, readIntentData
        // sets lekuId before the controller and the detail request need it, and initPlayer
        // attaches the listeners before anything is played.
        loadSlideAnimations();
        bindViews();
        bindRetryListener();
        initSettings();
        setupAppBar();
        initTabs();
        readIntentData();
        initPlayer();
        bindPlayerViews();
        initDanmuSwitch();

        // Error type 2 is set while the tabs load. onDetailLoaded switches to 4, and the failure
        // paths switch to 1.
        emptyLayout.setErrorType(2);
        loadVideoDetail();

        // Registers parseVideoInfo, which receives the VideoParams that arm playback.
        EventBus.getDefault().register(this);
        registerRxEvents();

        // Binds play statistics to this show. onNewIntent binds it again for the new id.
        PlayStatManager.bind(lekuId);

        // 初始化SDK
        initAdSdk();
    }

    /**
     * HappyAdManager is initialised only when the happy-ad config is on. showHappyAd calls this
     * again after taking an ad.
     */
    private void initAdSdk() {
        if (ConfigUtils.isHappyAdEnabled()) {
            HappyAdManager.init();
        }
    }

    /**
     * Reuses this instance for another show. The intent is replaced first so that readIntentData
     * sees the new one, and then the controller is re-bound and the tabs reloaded. initPlayer and
     * the bus registrations from onCreate are left as they are.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);

        readIntentData();
        bindPlayerViews();
        initDanmuSwitch();
        loadVideoDetail();

        PlayStatManager.bind(lekuId);
    }

    /**
     * Every bus event is observed on the main thread, so the handlers below can touch views
     * directly. All subscriptions are collected in subscriptions.
     */
    private void registerRxEvents() {
        subscriptions.add(RxBus.getInstance().toObservable(PlayAlbumEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onPlayRecordEvent));
        subscriptions.add(RxBus.getInstance().toObservable(AlbumFailureEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onAlbumFailureEvent));
        subscriptions.add(RxBus.getInstance().toObservable(ToastEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onToastEvent));
        subscriptions.add(RxBus.getInstance().toObservable(NetworkChangeEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onPlayControlEvent));
        subscriptions.add(RxBus.getInstance().toObservable(SubtitleListEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(this::handleSubtitleEvent));
        subscriptions.add(RxBus.getInstance().toObservable(SubtitleDataEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(this::handleSubtitleData));
        subscriptions.add(RxBus.getInstance().toObservable(PauseEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onPlaySwitchEvent));
        subscriptions.add(RxBus.getInstance().toObservable(LoginSuccessEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onLoginSuccess));
    }

    private void onPlayRecordEvent(PlayAlbumEvent event) {
        applyAlbumEvent(event);
    }

    /**
     * Only records the failure. The failure layout appears once loadPoster has an image to blur.
     */
    private void onAlbumFailureEvent(AlbumFailureEvent event) {
        albumFailure = true;
    }

    private void onToastEvent(ToastEvent event) {
        showDanmuOrToast(event);
    }

    private void onPlayControlEvent(NetworkChangeEvent event) {
        handlePlayControl(event);
    }

    /**
     * Events without an entity or without data are ignored.
     */
    private void handleSubtitleEvent(SubtitleListEvent event) {
        if (event.entity != null && event.entity.data != null) {
            applySubtitles(event.entity.data);
        }
    }

    private void handleSubtitleData(SubtitleDataEvent event) {
        applySubtitles(event.data);
    }

    private void onPlaySwitchEvent(PauseEvent event) {
        // Pauses the video and the danmu only while the controller's play switch is on.
        if (mediaController != null && mediaController.getPlaySwitch()) {
            mediaController.pausePlay();
            mediaController.pauseDanmu();
        }
    }

    private void onLoginSuccess(LoginSuccessEvent event) {
        refreshDanmuHistory();
    }

    /**
     * Reloads danmu from the current second, and only once the controller's danmu is initialised.
     * For example, a login at 83500 ms loads danmu from second 83.
     */
    private void refreshDanmuHistory() {
        if (mediaController != null && mediaController.getDanmuIsInit()
                && mediaController.getVodDanmuHandler() != null && videoView != null) {
            mediaController.getVodDanmuHandler().loadDanmuAt(videoView.getCurrentPosition() / 1000);
        }
    }

    /**
     * Only acts for subtitle videos. It replaces videoInfo.albums with items built from
     * urllistbak, passing url_name for both leading arguments, turning "true" strings into flags
     * and parsing skiptime with a default of 0. It then finds the current episode by name again.
     */
    private void applySubtitles(VideoChinaSubtitleListEntity.DataBean data) {
        if (videoInfo == null || !videoInfo.isSubtitleVideo || data == null || !CommonUtils.isNotEmpty(data.urllistbak)) {
            return;
        }
        ArrayList<AlbumItem> albumItems = new ArrayList<>();
        for (VideoChinaSubtitleListEntity.DataBean.UrllistbakBean item : data.urllistbak) {
            albumItems.add(new AlbumItem(item.url_name, item.url_name, item.url, item.origin_url,
                    item.playmode, item.seg, TextUtils.equals("true", item.extractioncode), 0,
                    TextUtils.equals("true", item.downloadable), NumberUtils.toLong(item.skiptime, 0L),
                    item.tag, item.isshare));
        }
        videoInfo.albums = albumItems;
        // The episode list has changed, so the index is resolved again by name before the
        // next-button state is recomputed.
        albumIndex = findCurrentAlbumIndex();
        // 更新播放下一页图标
        updateNextAlbumIcon();
    }

    /**
     * 网络切换：移动网络时延迟检查，wifi时继续播放
     */
    private void handlePlayControl(NetworkChangeEvent event) {
        // The controller must still exist, because the resume path needs it.
        if (mediaController == null) {
            return;
        }
        // Once the user has chosen to continue on the network prompt, network events are ignored.
        if (hasNetChangeBtnClicked) {
            return;
        }
        // Type 0 is debounced. Any pending check is removed before a new one is posted, so only
        // the last event within 3 s runs onNetworkChanged.
        if (event.type == 0) {
            HMSQApplication.mainHandler.removeCallbacks(delayedHideRunnable);
            HMSQApplication.mainHandler.postDelayed(delayedHideRunnable, 3000L);
        } else if (event.type == 1) {
            hideNetChangeLayout();

            // Resumes only while the activity is in front and the controller's play switch is on.
            if (resumed && mediaController.getPlaySwitch()) {
                resumePlayback();
            }
        }
    }

    /**
     * Has three paths: nothing loaded yet, a pause that outlasted stayDuration, or a plain resume
     * of player and danmu. The first two go through startVideo, which requests the sources again.
     */
    private void resumePlayback() {
        try {
            if (!hasPlay) {
                //刚打开时
                startVideo();
            } else {
                // needRefreshAd is consumed here, so only the first resume after a long pause
                // reloads.
                if (needRefreshAd) {
                    //上次退出暂停开始时间已超出广告刷新时间
                    needRefreshAd = false;
                    startVideo();
                } else {//上次退出暂停时间在广告刷新时间内
                    mediaController.resumePlay();
                    mediaController.resumeDanmu();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 网络切换监听
     */
    final void onNetworkChanged() {
        // Reads the network type again when the debounced check runs, so switching back within 3 s
        // shows nothing. Before the first prepare, hasStartPlay is false and nothing happens.
        if (NetworkUtils.getNetworkType() == 0 && mediaController != null && hasStartPlay) {
            showNetChangeLayout();

            mediaController.pausePlay();
            mediaController.pauseDanmu();
        }
    }

    private void showNetChangeLayout() {
        net_change_layout.setVisibility(View.VISIBLE);
    }

    private void hideNetChangeLayout() {
        net_change_layout.setVisibility(View.GONE);
    }

    /**
     * Also reports false before bindNetChangeViews has run.
     */
    private boolean isNetChangeShown() {
        return net_change_layout != null && net_change_layout.getVisibility() == View.VISIBLE;
    }

    /**
     * In full screen the message goes through the controller's own toast view; otherwise it goes
     * through ToastUtils.
     */
    private void showDanmuOrToast(ToastEvent event) {
        if (mediaController != null && mediaController.getIsFullScreen()) {
            mediaController.showToast(event.message);
        } else {
            ToastUtils.show(event.message);
        }
    }

    /**
     * Blurs the poster behind the failure layout with radius 6, downsample 6 and a #50000000
     * overlay. It then hides the play button and expands the header. Exceptions, such as missing
     * views, are caught and logged.
     */
    private void showAlbumFailureLayout() {
        try {
            View rl_album_failure = findViewById(R.id.rl_album_failure);
            BlurringView mBlurringView = (BlurringView) findViewById(R.id.blurringView);
            mBlurringView.setBlurRadius(6);
            mBlurringView.setDownsampleFactor(6);
            mBlurringView.setOverlayColor(Color.parseColor("#50000000"));
            mBlurringView.setBlurredView(mPorster);
            mBlurringView.invalidate();
            rl_album_failure.setVisibility(View.VISIBLE);

            mFabPlayBtn.setVisibility(View.GONE);

            showActionBar();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Converts the event's seconds to milliseconds, so 125 gives 125000. For the same episode it
     * only seeks. For another episode it marks the position as event-supplied, selects the episode
     * and calls startVideo directly, without the pre-roll check that playAlbumIndex goes through.
     */
    private void applyAlbumEvent(PlayAlbumEvent event) {
        playPosition = event.seconds * 1000L;
        if (TextUtils.equals(currentAlbumId, event.albumId)) {
            if (mediaController != null) {
                mediaController.seekTo(playPosition);
            }
            return;
        }
        currentAlbumId = event.albumId;
        positionFromEvent = true;
        selectAlbumIndex();

        startVideo();
    }

    /**
     * Scans every episode without stopping, so with duplicate ids the last match wins. When
     * nothing matches, albumIndex keeps its previous value.
     */
    private void selectAlbumIndex() {
        if (hasAlbumList()) {
            for (int position = 0; position < videoInfo.albums.size(); position++) {
                AlbumItem albumItem = videoInfo.albums.get(position);
                if (TextUtils.equals(currentAlbumId, albumItem.albumId)) {
                    albumIndex = position;
                }
            }
        }
    }

    /**
     * Runs on create and on every new intent. The controller is initialised hidden and with its
     * play switch off; startVideo makes it visible, and showAdForPlayback or the end of the
     * countdown turns the switch on.
     */
    private void bindPlayerViews() {

        mediaController.setActivity(this);
        mediaController.init();
        mediaController.setVisibility(View.GONE);
        mediaController.setVideoView(videoView);
        mediaController.setLekuId(lekuId);

        // Danmu taps open the report panel in full screen, and report choices go to reportDanmu.
        mediaController.setVodDanmuOnClickListener(this::onDanmakuClick);
        mediaController.setReportDanmuListener(this::onReportDanmuTag);
        mediaController.initDanmu();
        mediaController.setPlaySwitch(false);

        // The danmu config from ConfigUtils is applied after initDanmu.
        mediaController.setDanmuConfig(ConfigUtils.getDanmuConfig());

        //控制界面消失时隐藏导航栏
        mediaController.setFullControllerHideListener(this::hideNavBarIfNeeded);

        //控制界面显示时显示导航栏
        mediaController.setFullControllerShowListener(this::showNavBarIfNeeded);

        // onPlay starts both timers and onPause stops them, so watched seconds and periodic
        // reports only accrue while the video plays.
        mediaController.setPlayListener(new MediaControllerListeners.PlayListener() {
            @Override
            public void onPlay() {
                RxBus.getInstance().post(new PlayStartEvent());
                // startStatTimer schedules PlayTimeTask once a second, and startPlayTimer
                // schedules StatTask every statInterval ms.
                startStatTimer();
                startPlayTimer();

                PlayStatManager.start();
            }

            @Override
            public void onPause() {
                stopPlayTimer();
                stopStatTimer();

                // On a pause, a popup ad is shown only when every condition in
                // canShowFullScreenDanmu holds.
                if (canShowFullScreenDanmu()) {
                    showPopupAd();
                }

                PlayStatManager.stop();
            }
        });

        mediaController.setCommonViewClickListener(new MediaControllerListeners.CommonViewClickListener() {
            @Override
            public void onBack() {
                onBackPressed();
            }

            @Override
            public void onFullScreen() {
                enterFullScreen();
            }

            @Override
            public void onDefinitionClick(View view) {
                showDefinitionPopup(view);
            }

            @Override
            public void onEpisodeClick() {
                showEpisodeDialog();
            }

            @Override
            public void onSourceClick(View view) {
                showSourceMenu();
            }

            @Override
            public void onNextClick() {
                // 播放下一集
                playNextAlbum();
            }

            @Override
            public void onDlnaClick() {
                // The player position is in milliseconds and is passed to the cast panel in
                // seconds.
                playPosition = videoView.getCurrentPosition();
                dlnaController.show(lekuId, currentAlbumId, videoInfo.albums, videoInfo, playPosition / 1000L);
            }

            @Override
            public void onDlnaClose() {
                //投屏页面关闭
                dlnaController.hideDevicePanel();
            }

            @Override
            public void onSpeedSelected(float speed) {
                setPlaybackSpeed(speed);
                MobclickAgent.onEvent(LekuVideoActivity.this, Constants.EVENT_SPEED_PLAY);
            }

            @Override
            public void onScreenShot() {
                mScreenShot.setVisibility(View.VISIBLE);
                // The screenshot starts with danmu included exactly when danmu is currently on;
                // the danmu button in the panel flips it afterwards.
                mScreenWithDanmu = mediaController.isDanmuOn();
                updateDanmuScreenshot();
            }
        });

        // The cast callback keeps every default from DlnaController.PlayCallback.
        dlnaController.setDlnaCallback(new DlnaController.PlayCallback() {});
    }

    private void onDanmakuClick(master.flame.danmaku.danmaku.model.BaseDanmaku danmaku) {
        showDanmuInFullScreen(danmaku);
    }

    final void onReportDanmuTag(DanmuReportTagBean tagBean, master.flame.danmaku.danmaku.model.BaseDanmaku danmaku) {
        reportDanmu(tagBean, danmaku);
    }

    final void hideNavBarIfNeeded() {
        if (NavBarUtils.hasNavigationBar(this)) {
            NavBarUtils.hideNavigationBar(getWindow());
        }
    }

    final void showNavBarIfNeeded() {
        if (NavBarUtils.hasNavigationBar(this)) {
            NavBarUtils.showNavigationBar(getWindow());
        }
    }

    /**
     * Reports a danmu by its userHash with the chosen tag type. The result goes to onReportResult,
     * and errors are only logged.
     */
    private void reportDanmu(DanmuReportTagBean tagBean, master.flame.danmaku.danmaku.model.BaseDanmaku danmaku) {
        Map<String, String> params = new HashMap<>();
        params.put("lekuid", lekuId);
        params.put("userid", CommonUtils.getUserId());
        params.put("danmuid", danmaku.userHash);
        params.put("type", tagBean.tagType);
        ApiClient.danmuApi().reportDanmu(params).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(this::onReportResult, LekuVideoActivity::logThrowable);
    }

    /**
     * The controller is told the report finished before the result is examined. reCode "0" with
     * data means the call went through; busCode "0" is success, "1" means already reported, and
     * anything else is a failure.
     */
    private void onReportResult(EmptyEntity2 entity) {
        if (mediaController != null) {
            mediaController.onReportFinished();
        }

        if (entity.data != null && TextUtils.equals("0", entity.reCode)) {
            if (TextUtils.equals("0", entity.data.busCode)) {
                ToastUtils.show("举报成功");
            } else if (TextUtils.equals("1", entity.data.busCode)) {
                ToastUtils.show("已经举报过了哦~");
            } else {
                ToastUtils.show("举报失败");
            }
        } else {
            ToastUtils.show("举报失败");
        }
    }

    static void logThrowable(Throwable throwable) {
        throwable.printStackTrace();
    }

    /**
     * 在全屏状态下显示弹幕
     *
     * @param danmaku 弹幕
     */
    private void showDanmuInFullScreen(master.flame.danmaku.danmaku.model.BaseDanmaku danmaku) {
        // The report panel only opens in full screen; taps in the small player do nothing.
        if (mediaController != null && mediaController.getIsFullScreen()) {
            mediaController.showDanmuReport(danmaku);
        }
    }


    /**
     * Gates the popup ad shown on pause. It needs ads enabled, full screen, no danmu being edited,
     * a network, getIsOperatePause true, no network prompt and no other popup open.
     */
    private boolean canShowFullScreenDanmu() {
        return CommonUtils.isAdEnabled(this) && mediaController.getIsFullScreen() && !mediaController.getIsEditDanmu()
                && CommonUtils.isNetworkAvailable(this) && mediaController.getIsOperatePause() && !isNetChangeShown()
                && !mediaController.isPopupShowing();
    }

    /**
     * @param speed 播放速度
     */
    private void setPlaybackSpeed(float speed) {

        // The same speed twice is ignored, so neither the toast nor the dialog repeats.
        if (playSpeed == speed) {
            return;
        }
        //参数的speed==1,代表正常
        if (speed == 1.0F) {
            //设置播放速度
            playSpeed = speed;
            // On returning to normal speed, the speed is applied first and speedChanged is
            // cleared, so the next change away captures danmu afresh.
            applyPlaybackSpeed(true);
            speedChanged = false;
            //弹幕之前是打开的，正常之后打开弹幕
            if (danmuWasOn) {
                mediaController.setDanmuSwitch(true);
                // Clears and reloads danmu for the current episode with the same id scheme as
                // prepareVideoSource, appending "_a" for subtitle videos.
                if (hasAlbumList()) {
                    String id = lekuId;
                    String danmuId = videoInfo.isSubtitleVideo ? id + "_a" : id;
                    mediaController.clearDanmu();
                    mediaController.loadDanmu(danmuId, currentAlbumId, videoInfo.albums.get(albumIndex).name);
                }
            }
        } else {
            MobclickAgent.onEvent(this, Constants.EVENT_SPEED_CHANGE);
            // Captured only on the first step away from normal speed, because after that danmu is
            // already off. Example: danmu on, then 1.5x, 2x and back to 1x; danmuWasOn stays true
            // and danmu returns.
            if (!speedChanged) {
                danmuWasOn = mediaController.isDanmuOn();
            }
            speedChanged = true;

            if (danmuWasOn) {
                // While KEY_SPEED_DANMU_TIP is true (it defaults to true), a dialog asks first.
                // Afterwards danmu is switched off without asking and the speed is applied.
                if ((Boolean) SpUtil.getValue(Constants.KEY_SPEED_DANMU_TIP, Boolean.valueOf(true))) {
                    showSpeedDanmuDialog(speed);
                } else {
                    //关闭弹幕
                    mediaController.setDanmuSwitch(false);
                    //设置播放速度
                    playSpeed = speed;
                    applyPlaybackSpeed(true);
                }
            } else {
                //设置播放速度
                playSpeed = speed;
                applyPlaybackSpeed(true);
            }
        }
    }

    /**
     * 播放速度提示关弹幕弹窗
     *
     * @param speed 速度
     */
    private void showSpeedDanmuDialog(float speed) {

        // Cancel leaves speed and danmu unchanged; confirm switches danmu off and then applies the
        // speed. The tip flag is cleared as soon as the dialog shows, whichever button is pressed.
        try {
            String message = getResources().getString(R.string.speed_play_danmu_dialog_tip);
            ConfirmDialog dialog = new ConfirmDialog(this, message, "取消", "继续");
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setOnButtonClickListener(new ConfirmDialog.OnButtonClickListener() {
                @Override
                public void onCancel() {
                    dialog.dismiss();
                }

                @Override
                public void onConfirm() {
                    dialog.dismiss();
                    //关闭弹幕
                    mediaController.setDanmuSwitch(false);
                    //设置播放速度
                    playSpeed = speed;
                    applyPlaybackSpeed(true);
                }
            });
            dialog.show();
            //提示只显示一次
            SpUtil.putValue(Constants.KEY_SPEED_DANMU_TIP, Boolean.valueOf(false));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing until the view holds a player. onPlayerPrepared calls it with toast false, so
     * the chosen speed carries over to every newly prepared source. Example toast for 1.5:
     * "当前播放倍速为 1.5 倍".
     */
    private void applyPlaybackSpeed(boolean toast) {
        try {
            if (videoView != null) {
                IjkMediaPlayer player = videoView.getIMediaPlayer();
                if (player != null) {
                    player.setSpeed(playSpeed);
                    mediaController.setSpeedSelectColor(playSpeed);
                    if (toast) {
                        if (playSpeed == 1.0F) {
                            ToastUtils.show("当前播放倍速为 " + "正常播放");
                        } else {
                            ToastUtils.show("当前播放倍速为 " + playSpeed + " 倍");
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 播放下一集或上一集
     */
    private void playNextAlbum() {
        // The current episode's position is saved before albumIndex changes.
        saveWatchPosition();
        if (hasAlbumList()) {
            // sortOrder 1 lists episodes in reverse, so the next episode sits at the lower index.
            // playAlbumIndex clamps the result at either end.
            if (videoInfo.sortOrder == 1) {
                playAlbumIndex(albumIndex - 1);
            } else {
                playAlbumIndex(albumIndex + 1);
            }
        }
    }

    //剧集列表
    public void showEpisodeDialog() {
        // Picking the episode already playing does nothing, because playAlbumIndex returns on an
        // equal index. Dismissing the dialog hides the navigation bar again.
        if (videoInfo != null) {
            EpisodeDialog episodeDialog = new EpisodeDialog(this, (ArrayList) videoInfo.albums,
                    albumIndex, videoInfo.albumType, videoInfo.sortOrder, videoInfo.episodeStyle);
            episodeDialog.setEpisodeInfo(videoInfo.getEpisodeInfo());
            episodeDialog.setEpisodeSelectListener(new EpisodeDialog.EpisodeSelectListener() {
                @Override
                public void onSelected(int position, String albumId) {
                    if (hasAlbumList()) {
                        //点击选集时切换到当前选中的集数position
                        playAlbumIndex(position);
                    }
                }
            });
            episodeDialog.showAt(videoView);
            episodeDialog.setOnDismissListener(this::hideNavBar);
        }
    }

    final void hideNavBar() {
        NavBarUtils.hideNavigationBar(getWindow());
    }

    /**
     * Resets playCount even when the index is unchanged. Clamping happens after the equality
     * check: with 10 episodes, asking for 12 plays index 9, and asking for 10 while on 9 runs
     * index 9 again. Callers make sure the albums list is not empty.
     */
    private void playAlbumIndex(int index) {
        playCount = 0;
        if (albumIndex == index) {
            return;
        }
        if (index < 0) {
            index = 0;
        }

        if (index >= videoInfo.albums.size()) {
            index = videoInfo.albums.size() - 1;
        }

        // The episode's id, title and videoInfo.albumName are switched together, so later
        // name-keyed lookups follow the new episode.
        currentAlbumId = videoInfo.albums.get(index).albumId;
        albumTitle = videoInfo.albums.get(index).name;
        videoInfo.albumName = albumTitle;
        albumIndex = index;
        positionFromEvent = false;
        // Unlike applyAlbumEvent, this path goes through the pre-roll check.
        checkAdBeforePlay();
        sendAlbumChangeEvent(index);
    }


    /**
     * Only subtitle videos broadcast the new position.
     */
    private void sendAlbumChangeEvent(int position) {
        if (videoInfo != null && videoInfo.isSubtitleVideo) {
            RxBus.getInstance().post(new AlbumChangeEvent(position));
        }
    }

    /**
     * Saves the position first, because a source switch parses again. onPopupShow and
     * onPopupDismiss bracket the popup.
     */
    private void showSourceMenu() {
        saveWatchPosition();

        sourcePopup = new SourceSelectPopup(this);
        sourcePopup.show(sourceList, sourceIndex, this::switchSource);
        sourcePopup.setOnDismissListener(this::showHideMediaControls);
        if (mediaController != null) {
            mediaController.onPopupShow();
        }
    }

    /**
     * Choosing the current source does nothing.
     */
    private void switchSource(int index) {
        if (index == sourceIndex) {
            return;
        }

        playAlbumAt(index);
    }

    final void showHideMediaControls() {
        mediaController.onPopupDismiss();
        NavBarUtils.hideNavigationBar(getWindow());
    }

    /**
     * Switching definition keeps the parse result. It pauses, takes the player's current position,
     * loads the URL at the new index with the old headers and continues from there. If any guard
     * fails, playback is left as it was.
     */
    private void showDefinitionPopup(View view) {
        definitionPopup = new DefinitionDialog(this, new DefinitionDialog.DefinitionSelectListener() {
            @Override
            public void onSelected(int position) {
                try {
                    if (definitionIndex != position
                            && CommonUtils.isNotEmpty(urlList)
                            && position < urlList.size() && videoView != null
                            && mediaController != null && parseResult != null) {
                        definitionIndex = position;
                        videoView.pause();
                        playPosition = videoView.getCurrentPosition();
                        mediaController.showLoading();
                        if (CommonUtils.isNotEmpty(definitionList) && definitionIndex < definitionList.size()) {
                            mediaController.setDefinition(definitionList.get(definitionIndex));
                        }
                        mClickUrl = urlList.get(definitionIndex);
                        mClickUrl = CommonUtils.normalizeUrl(mClickUrl);
                        videoView.setVideoSourceWithExtras(mClickUrl, "", playPosition, parseResult.headers,
                                parseResult.userAgent, parseResult.referer, parseResult.cookie);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        definitionPopup.showAt(videoView, view, definitionList, definitionIndex);
        definitionPopup.setOnDismissListener(this::onDefinitionPopupDismiss);
        if (mediaController != null) {
            mediaController.onPopupShow();
        }
    }

    final void onDefinitionPopupDismiss() {
        mediaController.onPopupDismiss();
        NavBarUtils.hideNavigationBar(getWindow());
    }

    /**
     * Reverses enterFullScreen. It clears the full-screen flags, returns to portrait, sets the
     * video layout back to videoHight and uses header mode 2 (video plus the 36dp danmu bar). The
     * watermark is then fitted to the small frame and an open screenshot panel is closed.
     */
    private void exitFullScreen() {
        // On notched screens fitsSystemWindows is switched off again, matching bindViews.
        if (NotchUtils.hasNotch(this) && appBarLayout.getFitsSystemWindows()) {
            appBarLayout.setFitsSystemWindows(false);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            // Only FLAG_FULLSCREEN is removed; every other window flag is kept.
            attrs.flags = attrs.flags & (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attrs);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, videoHight);
        videoAdLayout.setLayoutParams(layoutParams);

        mediaController.setIsFullScreen(false);
        mediaController.updateSmallScreenUi();
        setTranslucentStatus(true);
        NavBarUtils.restoreSystemUi(getWindow());
        setLayoutHeightMode(2);

        updateWatermark();

        refreshAdLayout();
    }

    /**
     * Closes an open screenshot panel, which also resumes play according to hideScreenShot.
     */
    private void refreshAdLayout() {
        if (mScreenShot.getVisibility() == View.VISIBLE) {
            hideScreenShot();
        }
    }

    private void enterFullScreen() {

        // 点击全屏按钮
        if (NavBarUtils.hasNavigationBar(this) && !appBarLayout.getFitsSystemWindows()) {
            // Only devices with a navigation bar get fitsSystemWindows here.
            appBarLayout.setFitsSystemWindows(true);
        }
        CommonUtils.hideSoftInput(this);

        // Landscape is requested and the full-screen flag set on every call, including calls that
        // go no further.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The layout is resized only when the controller is not full screen yet; the phone may
        // still be upright here, as the rotation asked above comes later.
        if (mediaController.getIsFullScreen()) {
            return;
        }

        // The header and the video both take mfullScreenHight, the portrait screen width.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mfullScreenHight);
        videoAdLayout.setLayoutParams(layoutParams);

        mediaController.setIsFullScreen(true);
        // The voice popup is closed when entering full screen.
        dismissVoicePopup();

        setTranslucentStatus(false);

        NavBarUtils.hideNavigationBar(getWindow());
        setLayoutHeightMode(3);

        updateWatermark();
    }

    @Override
    public void onBackPressed() {
        // The dim mask is hidden in every case. Then the order is: voice popup, full screen,
        // normal back.
        findViewById(R.id.view_mask).setVisibility(View.GONE);
        if (mPopWindow != null && mPopWindow.isShowing()) {
            mPopWindow.dismiss();
        } else if (mediaController != null && mediaController.getIsFullScreen()) {
            exitFullScreen();
        } else {
            super.onBackPressed();
        }
    }

    private void initPlayer() {
        // The ijk native libraries are loaded before the view creates any player, and every player
        // callback is routed to this activity.
        IjkMediaPlayer.loadLibrariesOnce(null);
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");
        videoView.setOnInfoListener(this);
        videoView.setOnBufferingUpdateListener(this);
        videoView.setOnPreparedListener(this);
        videoView.setOnCompletionListener(this);
        videoView.setOnErrorListener(this);
        videoView.setOnSeekCompleteListener(this);
        videoView.setActivity(this);
        jsParser.setListener(jsListener);
    }

    /**
     * Leaves playPosition untouched when nothing is saved, so an earlier value such as skipTime
     * remains. For example, 754 saved under the episode name gives 754000 ms. Subtitle videos
     * always start at 0.
     */
    private void loadWatchPosition() {
        try {
            if (hasAlbumList()) {
                if (videoInfo.isSubtitleVideo) {
                    playPosition = 0L;
                } else {
                    long seconds = last_watch_pos.getLong(videoInfo.albums.get(albumIndex).name, 0L);
                    if (seconds > 0L) {
                        playPosition = seconds * 1000L;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called on completion, so a finished episode starts from the beginning next time.
     */
    private void clearWatchPosition() {
        try {
            if (hasAlbumList()) {
                SharedPreferences.Editor editor = last_watch_pos.edit();
                editor.remove(videoInfo.albums.get(albumIndex).name);
                editor.commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 以当前集数名称为键保存播放进度
     */
    private void saveWatchPosition() {
        try {
            if (hasAlbumList() && videoView != null && !videoInfo.isSubtitleVideo) {
                SharedPreferences.Editor editor = last_watch_pos.edit();
                // This local int shadows the field. The player's position in milliseconds is
                // stored in seconds, so 75400 becomes 75, and a position of 0 writes nothing.
                int playPosition = videoView.getCurrentPosition();
                if (playPosition > 0) {
                    editor.putLong(videoInfo.albums.get(albumIndex).name, playPosition / 1000L);
                    editor.commit();
                    // Every stored position also updates the watch history, so the periodic saves
                    // from StatTask refresh the history as well.
                    recordWatchHistory(playPosition);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes a local history row keyed by "showId" equal to lekuId. For a logged-in user it then
     * posts the same event to the server without reading the response.
     */
    private void recordWatchHistory(int playPosition) {
        try {
            if (hasAlbumList()) {
                // 保存到本地播放历史(数据库)
                String albumName = videoInfo.albums.get(albumIndex).name;
                // The timestamp is in Unix seconds, and mClickUrl is the stream currently loaded.
                DbManager.saveOrUpdate(new PORecentVideoItem(videoInfo.category, lekuId, "", videoInfo.showTitle, albumName, "", "",
                        System.currentTimeMillis() / 1000L, 0L, mClickUrl, videoInfo.updateInfo, 0L, 0L,
                        Boolean.valueOf(videoInfo.isFinished), Boolean.valueOf(false), videoInfo.posterUrl, videoInfo.videoTag),
                        "showId", lekuId);
                // 账号登陆后同步到服务器
                String userId = CommonUtils.getUserId();
                if (!TextUtils.isEmpty(userId)) {
                    // wk is 378 on phones and 478 on other devices.
                    String url = AdReportUtil.host() + "/hjq/Servers/korean_info.ashx?os=android"
                            + "&version=" + CommonUtils.getVersionName(HMSQApplication.getContext())
                            + "&channel=" + CommonUtils.getChannel()
                            + "&pkgname=" + getPackageName()
                            + "&wk=" + (CommonUtils.isPhoneDevice(this) ? 378 : 478)
                            + "&network=" + CommonUtils.getNetworkType(this)
                            + "&ime=" + CommonUtils.getImei(this);

                    com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
                    params.put("method", "history"); // 操作
                    // lekuid[value1@value2@value3@value4] value1--剧id，value2--观看时间戳（秒为单位）,value3--观看剧的集名，value4--播放位置
                    params.put("lekuid", lekuId + "@" + String.valueOf(System.currentTimeMillis() / 1000L) + "@" + albumName + "@" + playPosition);
                    params.put("userid", userId);
                    params.put("status", "0");
                    String nwtime = String.valueOf(System.currentTimeMillis() / 1000L);
                    // sign is the md5 of the fixed salt string followed by nwtime, the current
                    // Unix time in seconds, which is sent alongside it.
                    String sign = SignUtils.md5("SIGN_SALT_PLACEHOLDER" + nwtime);
                    params.put("nwtime", nwtime);
                    params.put("sign", sign);
                    params.put("type", "nr");
                    com.loopj.android.http.AsyncHttpClient client = new com.loopj.android.http.AsyncHttpClient();
                    client.post(this, url, params, new com.loopj.android.http.AsyncHttpResponseHandler());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 将当前清晰度应用到controller
     */
    private void applyDefinition() {
        // Index checks keep a stale definitionIndex from reading past the end of the list.
        try {
            if (mediaController != null && CommonUtils.isNotEmpty(definitionList) && definitionIndex < definitionList.size()) {
                mediaController.setDefinition(definitionList.get(definitionIndex));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * EventBus delivers the VideoParams on the main thread. With showPoster true the screen waits
     * for the user, showing poster, title and resume tip; otherwise playback starts at once
     * through showAdForPlayback. In both cases the follow-after-watch counter may be armed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void parseVideoInfo(VideoParams status) {
        try {
            if (status == null) {
                emptyLayout.setErrorType(1);
            } else {
                videoInfo = status;
                currentAlbumId = videoInfo.albumId;
                albumTitle = videoInfo.albumName;
                // Needs videoInfo and its albumName to be set first.
                albumIndex = findCurrentAlbumIndex();
                emptyLayout.setErrorType(4);
                if (status.showPoster) {
                    loadPoster(status.posterUrl);
                    mediaController.setVideoTitle(status.albumName);
                    if (dlnaController != null) {
                        dlnaController.setTitle(status.albumName);
                    }
                    sourceId = status.sourceId;
                    showResumeTip();
                } else {
                    mediaController.setVideoTitle(status.albumName);
                    showAdForPlayback();
                    hideResumeTip();
                }
                checkRecordPrompt();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Skips when the show is already followed locally, followState is "2", or nobody is logged in.
     * Single-episode shows (albumType 1) are not armed. The counter resumes from the value saved
     * for this show title and episode id.
     */
    private void checkRecordPrompt() {
        if (videoInfo == null || FollowStateHelper.isFollowed(lekuId) ||
                TextUtils.equals("2", videoInfo.followState) || TextUtils.isEmpty(CommonUtils.getUserId())) {
            return;
        }

        if (videoInfo.albumType != 1) {
            afterPlayRecordEnabled = true;
            playCount = SpUtil.getInt(videoInfo.showTitle + currentAlbumId + "after_play_last_record_count", 0);
        }
    }

    private void loadPoster(String url) {
        try {
            // DiskCacheStrategy.SOURCE keeps the downloaded original. The failure layout waits for
            // this callback because it blurs the poster.
            Glide.with(this)
                    .load(url)
                    .placeholder(R.drawable.default_bear_3x2)
                    .error(R.drawable.default_bear_3x2)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(new GlideDrawableImageViewTarget(mPorster) {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                            super.onResourceReady(resource, animation);
                            mPorster.setImageDrawable(resource);
                            if (albumFailure) {
                                showAlbumFailureLayout();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs both a saved second for videoInfo.albumName and a "playrecord" entry other than "-1".
     * startVideo writes that entry, adding a trailing "$" when recordMark is 1, and the "$" is
     * stripped here. Example: episode id 5 at 754 s on a normal series shows "您上次看到第5集 " followed
     * by formatTime(754000).
     */
    private void showResumeTip() {
        if (albumFailure || videoInfo == null) {
            return;
        }
        if (videoInfo.isSubtitleVideo) {
            return;
        }
        long second = last_watch_pos.getLong(videoInfo.albumName, 0L);
        String openedSub = ((String) SpUtil.get(this, "playrecord" + videoInfo.lekuId, "-1")).replace("$", "");
        if (second <= 0L || openedSub.equals("-1")) {
            return;
        }
        String time = CommonUtils.formatTime(1000L * second);
        if (videoInfo.albumType == 1) {  // 只有一集
            tv_record.setText("您上次看到" + time);
        } else {
            // albumType 3 prints the episode id as it is, followed by an ideographic space.
            if (videoInfo.albumType == 3) {
                tv_record.setText("您上次看到" + currentAlbumId + "\u3000" + time);
            } else {
                tv_record.setText("您上次看到第" + currentAlbumId + "集 " + time);
            }
        }
        resumeTipEnabled = true;
        view_tip.startAnimation(slideIn);
        view_tip.setVisibility(View.VISIBLE);
    }

    private void hideResumeTip() {
        if (view_tip.getVisibility() == View.VISIBLE) {
            view_tip.startAnimation(slideOut);
            view_tip.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the first episode whose name equals videoInfo.albumName. It returns 0 when none
     * matches or the list is empty, so callers get a usable index whenever albums is non-empty.
     */
    private int findCurrentAlbumIndex() {
        if (videoInfo != null && CommonUtils.isNotEmpty(videoInfo.albums)) {
            int count = videoInfo.albums.size();
            List<AlbumItem> albumlist = videoInfo.albums;
            for (int index = 0; index < count; index++) {
                if (!TextUtils.equals(albumlist.get(index).name, videoInfo.albumName)) {
                    continue;
                }
                return index;
            }
        }
        return 0;
    }

    /**
     * 发送视频详情请求
     */
    private void loadVideoDetail() {
        subscriptions.add(ApiClient.videoApi().getDetailTabs(lekuId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onDetailLoaded, this::onDetailLoadError));
    }

    /**
     * Caches the response as JSON under lekuId so that loadCachedDetail can rebuild the tabs when
     * a later request fails.
     */
    private void onDetailLoaded(VideoDetailTabEntity status) {
        emptyLayout.setErrorType(4);
        if (status != null) {
            if (!TextUtils.isEmpty(lekuId)) {
                localCache.put(lekuId, new Gson().toJson(status));
            }
            applyTabs(status);
        }
    }

    /**
     * With a lekuId the cached tabs are tried; without one, the error state is shown.
     */
    final void onDetailLoadError(Throwable throwable) {
        throwable.printStackTrace();
        if (!TextUtils.isEmpty(lekuId)) {
            loadCachedDetail();
        } else {
            emptyLayout.setErrorType(1);
        }
    }

    /**
     * An empty or unparsable cache entry shows the error state.
     */
    private void loadCachedDetail() {
        String cacheData = localCache.get(lekuId);
        if (!TextUtils.isEmpty(cacheData)) {
            VideoDetailTabEntity status = new Gson().fromJson(cacheData, VideoDetailTabEntity.class);
            if (status != null) {
                emptyLayout.setErrorType(4);
                applyTabs(status);
                return;
            }
        }
        emptyLayout.setErrorType(1);
    }

    /**
     * notifyDataSetChanged recreates the pages because getItemPosition returns POSITION_NONE. An
     * empty data list leaves the tabs as they were, but the play button is still shown unless the
     * album failed.
     */
    private void applyTabs(VideoDetailTabEntity status) {
        if (CommonUtils.isNotEmpty(status.data)) {
            tabs.clear();
            tabs.addAll(status.data);
            adapter.notifyDataSetChanged();

            // The loop does not break, so the last tab with show "1" becomes the current page.
            for (int i = 0; i < tabs.size(); i++) {
                if (TextUtils.equals("1", tabs.get(i).show)) {
                    viewPager.setCurrentItem(i);
                    indicatorViewPager.setCurrentItem(i, false);
                }
            }
            // An offscreen limit equal to the tab count keeps every page alive.
            indicatorViewPager.setPageOffscreenLimit(tabs.size());
        }
        if (!albumFailure) {
            mFabPlayBtn.setVisibility(View.VISIBLE);
        }
    }

    private void initTabs() {
        try {
            // The indicator bar is 3dp high and 25dp wide, in the app theme colour.
            ColorBar colorBar = new ColorBar(this, getResources().getColor(R.color.app_theme), DensityUtils.dp2px(3.0F));
            colorBar.setWidth(DensityUtils.dp2px(25.0F));
            scrollIndicatorView.setScrollBar(colorBar);
            adapter = new TabPagerAdapter(getSupportFragmentManager());
            indicatorViewPager = new IndicatorViewPager(scrollIndicatorView, viewPager);
            indicatorViewPager.setAdapter(adapter);
            indicatorViewPager.setOnIndicatorPageChangeListener(this::onTabSelected);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Type "3" shows the write button, and type "4" shows share and expands the header. Opening a
     * tab clears its red point and refreshes the tab views.
     */
    private void onTabSelected(int previousItem, int currentItem) {
        try {
            VideoDetailTabEntity.DataBean data = tabs.get(currentItem);
            if (TextUtils.equals("3", data.type)) {
                mWriteDramaBtn.setVisibility(View.VISIBLE);
            } else {
                mWriteDramaBtn.setVisibility(View.GONE);
            }
            if (TextUtils.equals("4", data.type)) {
                showActionBar();
                mShareBtn.setVisibility(View.VISIBLE);
            } else {
                mShareBtn.setVisibility(View.GONE);
            }

            if (TextUtils.equals("1", data.redpoint)) { //取消小红点
                data.redpoint = "0";
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A data URI wins over extras. lekuId is the text after the last '/', so "a/b/12345" gives
     * "12345", and a string without '/' is used whole. fromType and fromLiveActivity are only
     * updated from extras.
     */
    private void readIntentData() {
        Intent intent = getIntent();
        String data = intent.getDataString();
        if (data != null) {
            fromDataUri = true;
            int index = data.lastIndexOf("/") + 1;
            try {
                lekuId = data.substring(index);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            lekuId = intent.getStringExtra("lekuid");
            fromType = intent.getStringExtra("fromType");
            fromLiveActivity = TextUtils.equals("true", intent.getStringExtra("is_video_live_activity_intent"));

            fromDataUri = false;
        }

        fromNoti = intent.getBooleanExtra("startFromPush", false);

        // The server config is fetched again for push or URI launches, or when "total_leku_play"
        // is missing.
        if (fromNoti || fromDataUri || HMSQApplication.serverConfig.get("total_leku_play") == null) {
            HMSQApplication.fetchServerConfig();
        }
    }

    /**
     * Must run after bindViews, since it uses the toolbar, collapsing layout and app bar. It
     * computes the header sizes, creates the static playHandler, opens the preferences and cache,
     * and starts in header mode 1.
     */
    private void initSettings() {
        if (TextUtils.isEmpty(HMSQApplication.currentUser)) {
            HMSQApplication.currentUser = CommonUtils.getUserId();
        }
        // A non-positive config value falls back to 60000 ms.
        statInterval = CommonUtils.getStatsInterval();
        if (statInterval <= 0) {
            statInterval = 60000;
        }
        if (Build.VERSION.SDK_INT >= 19) {
            setTranslucentStatus(true);
        }
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        if (Build.VERSION.SDK_INT >= 21) {
            tintManager.setStatusBarTintResource(R.color.transparent);
        } else if (Build.VERSION.SDK_INT >= 19) {
            tintManager.setStatusBarTintResource(R.color.transparent);
        }
        // The handler holds the activity only through a WeakReference.
        playHandler = new PlayHandler(this);
        last_watch_pos = getSharedPreferences("last_watch_pos", MODE_PRIVATE);
        localCache = DataCache.getInstance(this);

        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        collapsingToolbarLayout.setExpandedTitleColor(0x00000000);
        collapsingToolbarLayout.setCollapsedTitleTextColor(0xFFFFFFFF);
        screenWidth = DeviceInfo.getScreenWidth(this);
        screenHight = DeviceInfo.getScreenHeight(this);
        // 16:9 frame height, e.g. 1080 * 0.5625 = 607.5, truncated to 607.
        videoHight = (int) (screenWidth * 0.5625);
        mfullScreenHight = screenWidth;
        codecErrorLimit = ConfigUtils.getCodecErrorLimit();
        // For example, 30 minutes gives 30 * 1000 * 60 = 1800000 ms.
        stayDuration = ConfigUtils.getAdRefreshMinutes() * 1000 * 60;
        // Mode 1 sizes the header to the video alone; the danmu bar is added by mode 2 once a
        // video starts.
        setLayoutHeightMode(1);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags = attrs.flags & (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attrs);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            WindowManager.LayoutParams attrParams = getWindow().getAttributes();
            attrParams.flags = attrParams.flags & (WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attrParams);
        }
    }

    /**
     * Mode 1 is the video height, mode 2 adds 36dp for the danmu bar, and mode 3 is the
     * full-screen height; any other value keeps the height. Example at 1080 px width and density
     * 3: mode 2 gives 607 + 108 = 715 px.
     */
    private void setLayoutHeightMode(int mode) {
        ViewGroup.LayoutParams layoutParams = appBarLayout.getLayoutParams();
        if (mode == 1) {
            layoutParams.height = videoHight;
        } else if (mode == 2) {
            layoutParams.height = videoHight + DensityUtils.dp2px(36.0F);
        } else if (mode == 3) {
            layoutParams.height = mfullScreenHight;
        }
        appBarLayout.setLayoutParams(layoutParams);
    }

    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    private void bindRetryListener() {
        emptyLayout.setOnLayoutClickListener(this::onRetryClick);
    }

    /**
     * Without a network it only shows a toast; otherwise it shows loading and requests the tabs
     * again.
     */
    private void onRetryClick(View v) {
        if (!CommonUtils.isNetworkAvailable(this)) {
            ToastUtils.show("网络不可用");
        } else {
            emptyLayout.setErrorType(2);
            loadVideoDetail();
        }
    }

    /**
     * Seeds both the activity toggle and the controller's switch from the saved preference.
     * onDanmuToggle and setDanmuOnState keep the two in step afterwards.
     */
    private void initDanmuSwitch() {
        boolean switchOn = CommonUtils.isDanmuOpen();
        mScreenWithDanmu = switchOn;
        mDanmuSwitchState = switchOn;
        MobclickAgent.onEvent(this, "danmu_switch_state", mDanmuSwitchState ? "开启弹幕" : "关闭弹幕");
        tb_danmu_switch.setChecked(switchOn);

        // The listener is attached after setChecked, so the initial state does not run
        // onDanmuToggle.
        tb_danmu_switch.setOnCheckedChangeListener(this::onDanmuToggle);

        if (mediaController != null) {
            //注意：显示在播放器底部的弹幕开关
            mediaController.setDanmuSwitch(switchOn);
            //注意：显示在播放器界面的弹幕开关切换的监听
            mediaController.setDanmuSwitchChangeListener(this::setDanmuOnState);
        }

        mDanmakuEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The send button shows its active drawable only when there is text and danmu is
                // on.
                if (!TextUtils.isEmpty(s) && mDanmuSwitchState) {
                    mDanmakuSendBtn.setBackgroundResource(R.drawable.danmu_biu);
                } else {
                    mDanmakuSendBtn.setBackgroundResource(R.drawable.danmu_biu_enabled);
                }
                KeyboardUtils.handleInputChanged(mDanmakuEt, s);
            }

            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
            }
        });
    }

    /**
     * 弹幕开关
     */
    private void onDanmuToggle(CompoundButton buttonView, boolean isChecked) {
        // If danmu is switched on while the player runs at a speed other than 1.0, the toggle is
        // flipped back and the rest is skipped.
        if (isChecked && videoView != null
                && videoView.getIMediaPlayer() != null
                && videoView.getIMediaPlayer().getSpeed(0.0F) != 1.0F) {
            //倍速播放时不能打开弹幕
            tb_danmu_switch.setChecked(false);
            ToastUtils.show(getResources().getString(R.string.speed_play_danmu_tip));
            return;
        }
        mDanmuSwitchState = isChecked;
        // Turning danmu on saves the open state; turning it off writes nothing here.
        if (mDanmuSwitchState) {
            CommonUtils.setDanmakuOpen(true);
        }
        MobclickAgent.onEvent(this, "danmu_switch_state", mDanmuSwitchState ? "开启弹幕" : "关闭弹幕");
        if (mDanmuSwitchState && !TextUtils.isEmpty(mDanmakuEt.getText().toString())) {
            mDanmakuSendBtn.setBackgroundResource(R.drawable.danmu_biu);
        } else {
            mDanmakuSendBtn.setBackgroundResource(R.drawable.danmu_biu_enabled);
        }
        if (mediaController != null) {
            //注意：显示在播放器底部的弹幕开关
            mediaController.setDanmuSwitch(isChecked);
        }
    }

    /**
     * Mirrors the controller's switch. setChecked runs onDanmuToggle when the state changes, which
     * writes the same value back to the controller.
     */
    private void setDanmuOnState(boolean isSwitchOn) {
        mDanmuSwitchState = isSwitchOn;
        MobclickAgent.onEvent(this, "danmu_switch_state", mDanmuSwitchState ? "开启弹幕" : "关闭弹幕");
        // While the player runs at a speed other than 1.0, onDanmuToggle flips an on state back
        // off.
        tb_danmu_switch.setChecked(mDanmuSwitchState);
    }

    /**
     * Must run before anything else touches views. Every click target shares onClick, which
     * switches on the view id.
     */
    private void bindViews() {
        appBarLayout = (AppBarLayout) findViewById(R.id.video_applayout);
        // On notched screens fitsSystemWindows is turned off before the first layout.
        if (NotchUtils.hasNotch(this)) {
            appBarLayout.setFitsSystemWindows(false);
        }
        collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        videoAdLayout = (RelativeLayout) findViewById(R.id.rl_video_ad_layout);
        videoView = (IjkVideoView) findViewById(R.id.ijkVideoView);
        nvideo_black_front = findViewById(R.id.video_black_front);
        //视频控制界面
        mediaController = (VodMediaController) findViewById(R.id.mediaController);
        //投屏
        dlnaController = (DlnaController) findViewById(R.id.dlna_controller);
        dlnaController.setContext(this);
        dlnaController.setVideoView(videoView);

        mPorster = (ImageView) findViewById(R.id.iv_video_image);
        errorLayout = (RelativeLayout) findViewById(R.id.ll_video_error_layout);
        errorText = (TextView) findViewById(R.id.tv_video_error_text);
        adLayout = (FrameLayout) findViewById(R.id.ad_layout);
        adImage = (ImageView) findViewById(R.id.img_poster);
        adTitle = (TextView) findViewById(R.id.ad_title);
        adLogo = (ImageView) findViewById(R.id.ad_logo);
        countDownText = (TextView) findViewById(R.id.text_count_down);
        skip = findViewById(R.id.v_skip);
        // checkSkipView needs skip, so it runs after the lookup.
        checkSkipView();
        bindScreenShotViews();
        danmuLayout = findViewById(R.id.ll_danmu);
        //弹幕设置开关按钮
        tb_danmu_switch = (ToggleButton) findViewById(R.id.tb_danmu_switch);
        mDanmakuEt = (EditText) findViewById(R.id.activity_et_danmu);
        mDanmakuEt.setOnClickListener(this);
        mDanmakuSendBtn = (ImageView) findViewById(R.id.iv_danmu_send);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tv_toolbar_title = (TextView) findViewById(R.id.tv_toolbar_title);
        ll_click_play = (LinearLayout) findViewById(R.id.ll_toolbar_click_play);
        scrollIndicatorView = (ScrollIndicatorView) findViewById(R.id.scrollIndicatorView);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        mFabPlayBtn = (FloatingActionButton) findViewById(R.id.fab_video_play);
        mWriteDramaBtn = (ImageView) findViewById(R.id.iv_write_theme);
        mShareBtn = (ImageView) findViewById(R.id.iv_webview_share);
        view_tip = findViewById(R.id.toast_play_tip);
        tv_record = (TextView) findViewById(R.id.toast_play_record);
        emptyLayout = (EmptyLayout) findViewById(R.id.emptyLayout);
        watermarkLayout = (RelativeLayout) findViewById(R.id.rl_coverage_watermark);
        watermarkImage = (ImageView) findViewById(R.id.iv_coverage_watermark);

        findViewById(R.id.iv_back_video_error).setOnClickListener(this);
        findViewById(R.id.iv_video_error_image).setOnClickListener(this);
        findViewById(R.id.img_poster).setOnClickListener(this);
        findViewById(R.id.rl_skip).setOnClickListener(this);
        findViewById(R.id.v_skip).setOnClickListener(this);
        mDanmakuSendBtn.setOnClickListener(this);
        findViewById(R.id.rl_voice_danmu).setOnClickListener(this);
        ll_click_play.setOnClickListener(this);
        mFabPlayBtn.setOnClickListener(this);
        mWriteDramaBtn.setOnClickListener(this);
        mShareBtn.setOnClickListener(this);
        findViewById(R.id.toast_back_image).setOnClickListener(this);
        findViewById(R.id.toast_continue).setOnClickListener(this);
        adImage.setOnClickListener(this);
        countDownText.setOnClickListener(this);
        skip.setOnClickListener(this);
        findViewById(R.id.view_mask).setOnClickListener(this);
        voice_danmu_image = findViewById(R.id.img_voice_danmu);
        voice_danmu_image.setOnClickListener(this);

        bindNetChangeViews();

    }

    private void bindNetChangeViews() {
        net_change_layout = (RelativeLayout) findViewById(R.id.rl_net_change_layout);
        findViewById(R.id.tv_net_continue_play).setOnClickListener(this::onVoiceDanmuConfirm);
    }

    /**
     * Handles continue on the network prompt: it remembers the choice, hides the prompt and then
     * resumes or starts playback.
     */
    private void onVoiceDanmuConfirm(View view) {
        hasNetChangeBtnClicked = true;
        hideNetChangeLayout();
        resumePlayback();
    }

    /**
     * 请求快捷弹幕
     */
    private void loadVoiceRecognitionConfig() {
        Map<String, String> params = new HashMap<>();
        params.put("vid", lekuId);
        // Requests the quick-danmu list for this show; errors are only logged.
        ApiService.getInstance().getQuickDanmu(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(this::bindQuickDanmu, LekuVideoActivity::logDanmuError);
    }

    /**
     * 快捷弹幕初始化
     */
    private void bindQuickDanmu(QuickDanmuEntity entity) {
        // Only busCode "0" with a non-empty list builds the quick-danmu row. Selecting an item
        // puts its text in the box and sends it.
        if (TextUtils.equals("0", entity.busCode) && CommonUtils.isNotEmpty(entity.danmus)) {
            danmuAdapter = new DanmuAdapter(this, entity.danmus);
            indicatorView.setAdapter(danmuAdapter);
            normalTextColor = getResources().getColor(R.color.white);
            selectedTextColor = normalTextColor;
            indicatorView.setOnTransitionListener(new OnTransitionTextListener(normalTextSize, selectedTextSize, normalTextColor, selectedTextColor));
            indicatorView.setOnItemSelectListener(new Indicator.OnItemSelectedListener() {
                @Override
                public void onItemSelected(View selectItemView, int select, int preSelect) {
                    long currentTime = System.currentTimeMillis();
                    if (currentTime - lastPublishTimestamp > danmuSendDelay) {
                        lastPublishTimestamp = currentTime;
                        mDanmakuEt.setText(entity.danmus.get(select));
                        sendDanmu();
                    } else {
                        // With a 3000 ms delay and the last send 1200 ms ago, this gives (3000 -
                        // 1200 + 500) / 1000 = 2 s. A send 2800 ms ago gives 0, which is shown as
                        // 1.
                        int time = (int) ((danmuSendDelay - (currentTime - lastPublishTimestamp) + 500L) / 1000L);
                        ToastUtils.show((time >= 1 ? time : 1) + "秒后才能继续发哦~");
                    }
                }
            });
        }
    }

    static void logDanmuError(Throwable e) {
        e.printStackTrace();
    }

    private void bindScreenShotViews() {
        mScreenShot = (RelativeLayout) findViewById(R.id.rl_screen_shot);
        mDanmuScreenShotImage = (ImageView) findViewById(R.id.iv_danmu_screenshot);
        mDanmuScreenShotImage.setOnClickListener(this);
        findViewById(R.id.iv_close_screenshot).setOnClickListener(this);
        findViewById(R.id.ll_publish_theme).setOnClickListener(this);
        findViewById(R.id.ll_share_qq).setOnClickListener(this);
        findViewById(R.id.ll_share_qq_room).setOnClickListener(this);
        findViewById(R.id.ll_share_wei_xin).setOnClickListener(this);
        findViewById(R.id.ll_share_wei_xin_circle).setOnClickListener(this);
        findViewById(R.id.ll_save_local).setOnClickListener(this);

    }

    /**
     * The separate skip view appears only for users who are not ad-free and when skip ads are
     * enabled; its size then comes from online config.
     */
    private void checkSkipView() {
        if (!HMSQApplication.isAdFree && CommonUtils.isSkipAdEnabled()) {
            skip.setVisibility(View.VISIBLE);
            applySkipViewSize();
        } else {
            skip.setVisibility(View.GONE);
        }
    }

    /**
     * When skip ads are enabled and the user is not ad-free, tapping the countdown opens the
     * current ad with adClicked set instead of skipping. Otherwise it skips. adType 3 has no case
     * here, since its clicks go through the views registered with the feed ad.
     */
    private void onSkipCountdownClick() {
        if (!HMSQApplication.isAdFree && CommonUtils.isSkipAdEnabled()) {
            adClicked = true;
            switch (adType) {
                case 1:
                    openLekuAd();
                    break;
                case 2:
                    openGdtAd();
                    break;
                case 4:
                    openPermissionAdDownload();
                    break;
                default:
                    break;
            }
        } else {
            skipAd();
        }
    }

    /**
     * The download happens only after the storage permission is granted.
     */
    private void openPermissionAdDownload() {
        if (happyAd != null) {
            PermissionHelper.request(this, this::onHappyAdSuccess, "android.permission.WRITE_EXTERNAL_STORAGE");
        }
    }

    /**
     * Reports the click to HappyAdManager and AdReportUtil before opening the ad.
     */
    final void onHappyAdSuccess() {
        HappyAdManager.report(happyAd.clickUrl);
        AdReportUtil.reportClick("hp", "", "vqt", "", happyAd.title, "", "", Boolean.valueOf(adClicked));
        HappyAdManager.open(this, happyAd);
    }

    /**
     * Removes the pending countdown tick so that it cannot start the video a second time.
     */
    private void skipAd() {
        if (playHandler != null) {
            playHandler.removeMessages(0);
        }
        adLayout.setVisibility(View.GONE);

        if (mediaController != null) {
            mediaController.setPlaySwitch(true);
        }
        startVideo();
    }

    /**
     * Grows the header only on the first reveal, while the bar is still GONE.
     */
    private void showDanmuLayout() {
        if (danmuLayout.getVisibility() == View.GONE) {
            danmuLayout.setVisibility(View.VISIBLE);
            setLayoutHeightMode(2);
        }
    }

    private void applySkipViewSize() {
        try {
            // 更新控件高宽
            String wh = OnlineConfigAgent.getInstance().getConfigParams(HMSQApplication.getContext(), "video_skip_view_width_height");
            // The online value "video_skip_view_width_height" holds "w,h" in dp, so "60,30"
            // becomes dp2px(60) by dp2px(30). Malformed input is caught and the layout kept.
            if (!TextUtils.isEmpty(wh)) {
                String[] split = wh.split(",");
                int width = Integer.parseInt(split[0]);
                int height = Integer.parseInt(split[1]);
                ViewGroup.LayoutParams layoutParams = skip.getLayoutParams();
                layoutParams.width = DensityUtils.dp2px(width);
                layoutParams.height = DensityUtils.dp2px(height);
                skip.setLayoutParams(layoutParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupAppBar() {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout layout, int verticalOffset) {
                // When the header is fully collapsed, the toolbar shows the play shortcut instead
                // of the title.
                if (Math.abs(verticalOffset) >= layout.getTotalScrollRange()) {
                    ll_click_play.setVisibility(View.VISIBLE);
                    tv_toolbar_title.setVisibility(View.GONE);
                } else {
                    ll_click_play.setVisibility(View.GONE);
                    tv_toolbar_title.setVisibility(View.VISIBLE);
                }
                //播放提示
                if (Math.abs(verticalOffset) < appBarLayout.getTotalScrollRange() / 2) {
                    // The tip comes back while the header is collapsed less than halfway, e.g. a
                    // range of 600 and an offset of -250 (250 < 300), but only if it was shown
                    // before and is currently hidden.
                    if (resumeTipEnabled && view_tip.getVisibility() == View.GONE) {
                        showResumeTip();
                    }
                } else {
                    hideResumeTip();
                }
            }
        });
        // The video area starts at the 16:9 height computed in initSettings.
        ViewGroup.LayoutParams layoutParams = videoAdLayout.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = videoHight;
        videoAdLayout.setLayoutParams(layoutParams);
    }

    private void loadSlideAnimations() {
        slideIn = AnimationUtils.loadAnimation(this, R.anim.slide_in_left);
        slideOut = AnimationUtils.loadAnimation(this, R.anim.slide_out_left);
    }

    /**
     * One dispatcher for every click target bound in bindViews, bindScreenShotViews and the voice
     * popup.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_et_danmu:
                // Tapping the danmu box closes the voice popup and its mask so that the keyboard
                // can be used.
                if (mPopWindow != null && mPopWindow.isShowing()) {
                    mPopWindow.dismiss();
                    findViewById(R.id.view_mask).setVisibility(View.GONE);
                }
                break;
            case R.id.fab_video_play:             // 悬浮按钮
            case R.id.toast_continue:             // 继续播放
                // Refused after an album failure or before videoInfo has arrived.
                if (!albumFailure && videoInfo != null) {
                    hideResumeTip();
                    showAdForPlayback();
                }
                break;
            case R.id.img_poster:
                onPosterClick();
                break;
            case R.id.img_voice_danmu:
                //语音弹幕
                showVoicePopup(v);
                break;
            case R.id.iv_back_video_error:        // 返回
                onBackPressed();
                break;
            case R.id.iv_close_screenshot:      //取消截屏按钮
                hideScreenShot();
                break;
            case R.id.iv_danmu_screenshot:
                mScreenWithDanmu = !mScreenWithDanmu;
                updateDanmuScreenshot();
                break;
            case R.id.iv_danmu_send:
                sendDanmu();
                break;
            case R.id.iv_video_error_image:       // 试试其他源播放
                hideErrorLayout();
                // Moves on to the next source; playAlbumAt wraps an index past the end back to 0.
                playAlbumAt(sourceIndex + 1);
                break;
            case R.id.iv_webview_share:
                shareWebView();
                break;
            case R.id.iv_write_theme:
                openAddTheme();
                break;
            case R.id.ll_publish_theme:
                publishTheme();
                break;
            case R.id.ll_save_local:
                saveScreenshotLocal();
                break;
            case R.id.ll_share_qq:
                shareScreenshot(SHARE_MEDIA.QQ);
                break;
            case R.id.ll_share_qq_room:
                shareScreenshot(SHARE_MEDIA.QZONE);
                break;
            case R.id.ll_share_wei_xin:
                shareScreenshot(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.ll_share_wei_xin_circle:
                shareScreenshot(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.ll_toolbar_click_play:      // toolbar播放按钮
                // The toolbar shortcut only expands the header; playback state is not touched.
                appBarLayout.setExpanded(true);   // 展开AppBarLayout
                break;
            case R.id.text_count_down:
                onSkipCountdownClick();
                break;
            case R.id.toast_back_image:
                // Closing the tip also stops the app-bar listener from bringing it back.
                resumeTipEnabled = false;
                hideResumeTip();
                break;
            case R.id.v_skip://跳过广告
                skipAd();
                break;
            case R.id.view_mask:                  // 覆盖布局
                findViewById(R.id.view_mask).setVisibility(View.GONE);
                dismissVoicePopup();
                break;
            default:
                break;
        }
    }

    /**
     * Dims the screen and builds the popup only when none is showing. Holding the mic button
     * starts recognition on ACTION_DOWN and stops it on ACTION_UP, and the results arrive in
     * onEvent.
     */
    private void showVoicePopup(View view) {
        findViewById(R.id.view_mask).setVisibility(View.VISIBLE);
        findViewById(R.id.view_mask).setBackgroundColor(Color.parseColor("#8C000000"));
        CommonUtils.hideSoftInput(this);
        if (mPopWindow == null || !mPopWindow.isShowing()) {
            View popupView = getLayoutInflater().inflate(R.layout.layout_voice_danmu, null);
            indicatorView = (ScrollIndicatorView) popupView.findViewById(R.id.mScrollIndicatorView);
            voiceButtonMini = (ImageView) popupView.findViewById(R.id.img_layout_voice_danmu_mini);
            voice_status_mini = (TextView) popupView.findViewById(R.id.tv_voice_status_mini);
            VoiceRecognizer.init(this, this);
            LekuVideoActivity activity = this;
            voiceButtonMini.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View touchView, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            VoiceRecognizer.start(activity);
                            break;
                        case MotionEvent.ACTION_UP:
                            VoiceRecognizer.stop();
                            break;
                        default:
                            break;
                    }
                    return true;
                }
            });
            loadVoiceRecognitionConfig();
            mPopWindow = new PopupWindow(this);
            // -1 is MATCH_PARENT, and the height is a quarter of the display height.
            mPopWindow.setWidth(-1);
            int height = getWindowManager().getDefaultDisplay().getHeight();
            mPopWindow.setHeight(height * 1 / 4);
            mPopWindow.setContentView(popupView);
            // ColorDrawable(-1) is opaque white.
            mPopWindow.setBackgroundDrawable(new ColorDrawable(-1));
            mPopWindow.setAnimationStyle(R.style.pop_window_anim_style);
            // Gravity 81 is BOTTOM | CENTER_HORIZONTAL, so the popup sits at the bottom of the
            // screen.
            mPopWindow.showAtLocation(view, 81, 0, 0);
            popupView.findViewById(R.id.img_voice_edit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View clickView) {
                    CommonUtils.showSoftInput(mDanmakuEt);
                    dismissVoicePopup();
                    findViewById(R.id.view_mask).setVisibility(View.GONE);
                }
            });
        }
    }

    private void dismissVoicePopup() {
        if (mPopWindow != null && mPopWindow.isShowing()) {
            mPopWindow.dismiss();
        }
    }

    /**
     * Saves a screenshot to a generated path and opens AddThemeActivity with that path. A null
     * capture returns without closing the panel.
     */
    private void publishTheme() {
        try {
            String path = FormatUtils.generateImagePath();
            Bitmap bitmap = captureScreenshot();
            if (bitmap != null) {
                BitmapUtils.saveToFile(this, bitmap, false, path);
                hideScreenShot();
            } else {
                return;
            }
            ArrayList<String> list = new ArrayList<>();
            list.add(path);
            Intent intent = new Intent(this, AddThemeActivity.class);
            intent.putExtra("imgList", list);
            startActivity(intent);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The danmu view's visibility previews what will be captured; it is shown only if danmu is
     * switched on.
     */
    private void updateDanmuScreenshot() {
        if (mScreenWithDanmu) {
            mDanmuScreenShotImage.setImageResource(R.drawable.ic_screenshot_danmu_open);
            if (mediaController.getDanmuSwitch()) {
                mediaController.getDanmuView().setVisibility(View.VISIBLE);
            }
        } else {
            mDanmuScreenShotImage.setImageResource(R.drawable.ic_screenshot_danmu_close);
            mediaController.getDanmuView().setVisibility(View.GONE);
        }
    }

    private void shareScreenshot(SHARE_MEDIA media) {
        try {
            // The bitmap sits in a one-element array so that the delayed lambda can set it to
            // null. It is recycled 3 s after the share call, when the panel is also hidden. WEIXIN
            // gets the same bitmap as its thumbnail.
            Bitmap[] bitmaps = {captureScreenshot()};
            if (bitmaps[0] != null) {
                UMImage image = new UMImage(this, bitmaps[0]);
                if (SHARE_MEDIA.WEIXIN == media) {
                    image.setThumb(new UMImage(this, bitmaps[0]));
                }
                ShareUtils.shareImage(this, image, media, false);
                HMSQApplication.mainHandler.postDelayed(() -> releaseShareBitmap(bitmaps), 3000L);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void releaseShareBitmap(Bitmap[] bitmaps) {
        if (mScreenShot != null) {
            mScreenShot.setVisibility(View.GONE);
        }
        if (bitmaps != null && bitmaps[0] != null && !bitmaps[0].isRecycled()) {
            bitmaps[0].recycle();
            bitmaps[0] = null;
            System.gc();
        }
    }

    /**
     * The gallery save closes the panel; the bitmap is recycled afterwards in either case.
     */
    private void saveScreenshotLocal() {
        try {
            Bitmap bitmap = captureScreenshot();
            if (bitmap != null) {
                BitmapUtils.saveToGallery(this, bitmap, true);
                hideScreenShot();
            }
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the video frame alone when danmu is excluded. With danmu, both bitmaps must exist,
     * otherwise null is returned. An OutOfMemoryError also gives null.
     */
    private Bitmap captureScreenshot() {
        try {
            Bitmap shortcut = videoView.getShortcut();
            if (!mScreenWithDanmu) {
                return shortcut;
            }
            Bitmap danmuBitmap = captureDanmu();
            if (shortcut != null && danmuBitmap != null) {
                return BitmapUtils.merge(shortcut, danmuBitmap);
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Draws the danmu view at its current size; null if the view is missing or memory runs out.
     */
    private Bitmap captureDanmu() {
        Bitmap bitmap = null;
        try {
            View danmuView = mediaController.getDanmuView();
            if (danmuView != null) {
                bitmap = BitmapUtils.fromView(danmuView, danmuView.getWidth(), danmuView.getHeight());
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Resumes the video if auto play is on. Danmu resumes only when it is switched on and the play
     * switch is on, is paused when it is on but playback is off, and is hidden when it is off.
     */
    private void hideScreenShot() {
        mScreenShot.setVisibility(View.GONE);
        if (mediaController.getAutoPlaySwitch()) {
            mediaController.resumePlay();
        }
        if (mediaController.getDanmuSwitch()) {
            if (mediaController.getPlaySwitch()) {
                mediaController.resumeDanmu();
            } else {
                mediaController.pauseDanmu();
            }
        } else {
            mediaController.hideDanmu();
        }
    }

    /**
     * Requires a login and the danmu switch. The trimmed text may have at most 20 characters, and
     * the box is cleared after the text is handed to the controller.
     */
    private void sendDanmu() {
        if (CommonUtils.checkLogin(this)) {
            if (!mDanmuSwitchState) {
                ToastUtils.show("弹幕开关打开才可以发送弹幕的哦");
            } else {
                String text = mDanmakuEt.getText().toString().trim();
                if (text.length() > 20) {
                    ToastUtils.show("内容不可以超过20个字符哦亲~");
                } else if (mediaController != null) {
                    mediaController.sendDanmu(text);
                    mDanmakuEt.setText("");
                }
            }
        }
    }

    /**
     * Dispatches on adType (1 getLekuAd, 2 gdtAd, 4 happyAd). Type 3 is absent because the feed ad
     * handles clicks on adImage itself.
     */
    private void onPosterClick() {
        switch (adType) {
            case 1:
                openLekuAd();
                break;
            case 2:
                openGdtAd();
                break;
            case 4:
                openPermissionAdDownload();
                break;
            default:
                break;
        }
    }

    /**
     * Passes the click to the ad object and then reports it with the adClicked flag.
     */
    private void openGdtAd() {
        try {
            if (gdtAd != null) {
                gdtAd.onClicked(adImage);
                AdReportUtil.reportClick("gdt", "", "vqt", "", gdtAd.getTitle(), "", "", Boolean.valueOf(adClicked));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * An empty title becomes "" and h5 is formatted before the dispatch on ctype. The click is
     * reported to both reporters.
     */
    private void openLekuAd() {
        try {
            if (adDetail != null) {
                String title = TextUtils.isEmpty(adDetail.title) ? "" : adDetail.title;
                String h5 = TextUtils.isEmpty(adDetail.h5) ? "" : CommonUtils.formatUrl(adDetail.h5);
                openAdAction(adDetail.ctype, title, adDetail.adid, h5, adDetail.pic, adDetail.pkgname);
                AdReporter.report(adDetail.adid, "click");
                AdReportUtil.reportClick("leku", "", "vqt", adDetail.adid, adDetail.title, "", "", Boolean.valueOf(adClicked));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 分享H5界面
     */
    private void shareWebView() {
        // The title comes from whichever fragment served the link, local or html, and defaults to
        // empty.
        String title = "";
        if (H5LinkUtil.isLocLink(tabUrl)) {
            if (webFragment != null) {
                title = webFragment.getShareTitle();
            }
        } else if (detailFragment != null) {
            title = detailFragment.getShareTitle();
        }
        ShareUtils.share(this, title, "", tabUrl + "&isshare=1", null);
    }

    /**
     * Opens the theme editor for this show, passing the show title when videoInfo is known.
     */
    private void openAddTheme() {
        Intent intent = new Intent(this, AddThemeActivity.class);
        if (videoInfo != null) {
            intent.putExtra("circleTitle", videoInfo.showTitle);
        }
        intent.putExtra("lekuid", lekuId);
        startActivity(intent);
    }

    /**
     * Entry point for the play button and the resume tip. It clears errors, expands the header,
     * hides button and poster, turns the play switch on, and then runs the pre-roll check.
     */
    private void showAdForPlayback() {
        if (errorLayout != null && errorLayout.getVisibility() != View.GONE) {
            errorLayout.setVisibility(View.GONE);
        }
        showActionBar();
        mFabPlayBtn.setVisibility(View.GONE);
        mPorster.setVisibility(View.GONE);
        mediaController.setPlaySwitch(true);
        checkAdBeforePlay();
    }

    private void checkAdBeforePlay() {
        // When in-app playback is disabled, the episode has already been opened elsewhere and
        // nothing more is done.
        if (handleWebAd()) {
            return;
        }

        // hasPlay is cleared so that a resume after this point starts fresh instead of resuming an
        // old stream.
        hasPlay = false;
        // Last pre-roll time for this show plus episode, written by startVideo. Example: with the
        // last ad at T, T + 200000 ms is under 300000, so the video starts directly; at T + 301000
        // the ad runs, provided the player is small and ads are on.
        long lastAdTime = (Long) SpUtil.get(this, lekuId + currentAlbumId + "video_ad", Long.valueOf(0L));
        long elapsed = System.currentTimeMillis() - lastAdTime;

        // 非全屏、距上次广告超过5分钟且广告开启时显示前贴广告
        if (!mediaController.getIsFullScreen() && elapsed >= 300000L && CommonUtils.isAdEnabled(this)) {
            showAdForPlaybackChoice();
        } else {
            startVideo();
        }
    }

    /**
     * Chooses the pre-roll with getAdSource(6). Fallbacks run from getLekuAd to showGdtAd, to
     * showToutiaoAd, and finally to startVideo; showHappyAd falls back to showToutiaoAd.
     */
    private void showAdForPlaybackChoice() {
        if (mediaController != null) {
            mediaController.pausePlay();
            mediaController.pauseDanmu();
        }
        adClicked = false;
        // Player and danmu are paused first so that nothing plays behind the ad.
        String adSource = CommonUtils.getAdSource(6);
        if ("leku".equals(adSource)) {
            loadLekuAd();
        } else if ("qq".equals(adSource)) {
            showGdtAd();
        } else if (ConfigUtils.isHappyAdEnabled()) {
            showHappyAd();
        } else {
            showToutiaoAd();
        }
    }

    private void showHappyAd() {
        adType = 4;
        // An ad without images falls through to the feed ad.
        happyAd = HappyAdManager.nextAd();
        if (happyAd != null && CommonUtils.isNotEmpty(happyAd.images)) {
            adLayout.setVisibility(View.VISIBLE);
            adLogo.setImageResource(R.drawable.round_null);
            toolbar.setVisibility(View.GONE);
            AdReportUtil.reportShow("hp", "", "vqt", "", happyAd.title, "", "");
            ImageLoader.loadAdImage(this, happyAd.images.get(0), adImage);
            adTitle.setText(happyAd.title);
            HappyAdManager.report(happyAd.exposeUrl);
            startAdCountdown();
            MobclickAgent.onEvent(this, "happy_ad_expose");
        } else {
            showToutiaoAd();
        }
        // initAdSdk runs again after an ad is taken.
        initAdSdk();
    }

    private void showToutiaoAd() {
        adType = 3;
        try {
            // Any failure, including an empty image list, hides the ad and starts the video.
            TTFeedAd ttFeedAd = TouTiaoFeedAdManager.getAd("ad_type_video_qiantie");
            if (ttFeedAd != null) {
                adLayout.setVisibility(View.VISIBLE);
                adLogo.setImageResource(R.drawable.ad_toutiao_logo);
                toolbar.setVisibility(View.GONE);
                AdReportUtil.reportShow("tt", "", "vqt", TouTiaoAdManager.getCodeId(), ttFeedAd.getTitle(), "", "");
                ImageLoader.loadAdImage(this, ((TTImage) ttFeedAd.getImageList().get(0)).getImageUrl(), adImage);
                adTitle.setText(ttFeedAd.getTitle());
                List<View> adClickList = new ArrayList<>();
                adClickList.add(adImage);
                List<View> creativeViewList = new ArrayList<>();
                creativeViewList.add(countDownText);
                // The feed ad tracks clicks on adImage and the countdown text through these lists.
                ttFeedAd.registerViewForInteraction(adLayout, adClickList, creativeViewList, new FeedAdInteractionListener("vqt"));
                startAdCountdown();
            } else {
                adLayout.setVisibility(View.GONE);
                startVideo();
            }
        } catch (Exception e) {
            e.printStackTrace();
            adLayout.setVisibility(View.GONE);
            startVideo();
        }

    }

    private void showGdtAd() {
        adType = 2;
        // The ad layout is shown before the list is checked. showToutiaoAd hides it again if it
        // has nothing either.
        adLayout.setVisibility(View.VISIBLE);
        adLogo.setImageResource(R.drawable.gdt_ad_logo);
        toolbar.setVisibility(View.GONE);
        if (HomeTabActivity.gdtFloatAds == null || HomeTabActivity.gdtFloatAds.size() <= 0) {
            showToutiaoAd();
            return;
        }
        if (gdtAdIndex >= HomeTabActivity.gdtFloatAds.size()) {
            gdtAdIndex = 0;
        }
        // Post-increment uses the cursor and then advances it. With 3 ads the order is 0, 1, 2,
        // and then it wraps to 0.
        gdtAd = HomeTabActivity.gdtFloatAds.get(gdtAdIndex++);
        if (gdtAd == null) {
            showToutiaoAd();
            return;
        }

        String imgUrl = gdtAd.getImgUrl();
        ImageLoader.loadAdImage(HMSQApplication.getContext(), imgUrl, adImage);
        adTitle.setText(gdtAd.getDesc());

        gdtAd.onExposured(adImage);
        AdReportUtil.reportShow("gdt", "", "vqt", "", gdtAd.getTitle(), "", "");
        startAdCountdown();
    }

    /**
     * 加载乐酷广告
     */
    private void loadLekuAd() {
        // Ad slot 6 is the pre-roll; the popup ad uses slot 9.
        subscriptions.add(ApiService.getInstance().getLekuAd(6)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLekuAdLoaded, this::onAdLoadError));
    }

    private void onLekuAdLoaded(LekuAdEntity entity) {
        if ("0".equals(entity.busCode)) {
            if (CommonUtils.isNotEmpty(entity.detail)) {
                // One entry is picked at random. A null entry starts the video, while an empty
                // list or other busCode falls back to showGdtAd.
                int index = new Random().nextInt(entity.detail.size());
                adDetail = entity.detail.get(index);
                if (adDetail != null) {
                    showLekuAd();
                } else {
                    startVideo();
                }
            } else {
                showGdtAd();
            }
        } else {
            showGdtAd();
        }
    }

    final void onAdLoadError(Throwable t) {
        showGdtAd();
        t.printStackTrace();
    }

    /**
     * An ad without a picture starts the video instead.
     */
    private void showLekuAd() {
        adType = 1;
        if (adDetail != null && !TextUtils.isEmpty(adDetail.pic)) {
            adLogo.setImageResource(R.drawable.ad_logo_leku);
            adLayout.setVisibility(View.VISIBLE);
            toolbar.setVisibility(View.GONE);
            adTitle.setText(adDetail.title);
            ImageLoader.loadAdImage(HMSQApplication.getContext(), adDetail.pic, adImage);
            startAdCountdown();
            AdReporter.report(adDetail.adid, "exposure");
            AdReportUtil.reportShow("leku", "", "vqt", adDetail.adid, adDetail.title, "", "");
        } else {
            startVideo();
        }
    }

    /**
     * Turns the play switch off while the ad runs. It sets adCountdown to 5 and schedules message
     * 0 after 1 s, removing pending 0 messages first so that only one countdown runs. Ticks at 1
     * to 4 s show 4 to 1, and the tick at 5 s starts the video.
     */
    private void startAdCountdown() {
        try {
            if (mediaController != null) {
                mediaController.setPlaySwitch(false);
            }
            adCountdown = 5;
            countDownText.setText("5 跳过");
            if (playHandler != null) {
                playHandler.removeMessages(0);
                playHandler.sendEmptyMessageDelayed(0, 1000L);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * ctype 1 downloads the package, 2 opens a web page, and anything else does nothing.
     */
    private void openAdAction(int ctype, String title, String adId, String h5Url, String pic, String pkgName) {
        switch (ctype) {
            case 1:
                downloadAdApk(title, pkgName, h5Url);
                break;
            case 2:
                openAdWebPage(adId, h5Url, pic);
                break;
            default:
                break;
        }
    }

    /**
     * The service starts only after the storage permission is granted.
     */
    private void downloadAdApk(String title, String pkgname, String url) {
        PermissionHelper.request(this, () -> startDownloadService(title, pkgname, url),
                "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    final void startDownloadService(String title, String pkgname, String url) {
        Intent i = new Intent(this, WebViewDownloadService.class);
        i.putExtra("title", title);
        i.putExtra("packageName", pkgname);
        i.putExtra("url", url);

        // From Android O on, a service started in the background must use startForegroundService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(i);
        } else {
            startService(i);
        }
    }

    private void openAdWebPage(String ad_id, String h5Link, String shareImage) {
        Intent intent;
        // Local links open AdLocWebViewActivity, others AdWebViewActivity.
        if (H5LinkUtil.isLocLink(h5Link)) {
            intent = new Intent(this, AdLocWebViewActivity.class);
        } else {
            intent = new Intent(this, AdWebViewActivity.class);
        }
        intent.putExtra("id", ad_id);
        intent.putExtra("h5_link", h5Link);
        intent.putExtra("share_image", shareImage);
        startActivity(intent);
    }

    /**
     * Returns true when in-app playback is disabled and the current episode's h5Link was opened
     * instead, either in the in-app web activity or in an external browser.
     */
    private boolean handleWebAd() {
        boolean handled = false;
        if (!adChecked) {
            // Only a true result is cached; a false result is asked again on the next play.
            adChecked = CommonUtils.isPlayEnabled();
            if (!adChecked) {
                // 不允许应用内播放时，用网页打开
                if (CommonUtils.useInnerBrowser(this)) {
                    if (hasAlbumList()) {
                        Intent intent;
                        if (H5LinkUtil.isLocLink(videoInfo.albums.get(albumIndex).h5Link)) {
                            intent = new Intent(this, LocWebViewActivity.class);
                        } else {
                            intent = new Intent(this, WebViewActivity.class);
                        }
                        intent.putExtra("h5_link", videoInfo.albums.get(albumIndex).h5Link);
                        startActivity(intent);
                    }
                } else if (hasAlbumList()) {
                    CommonUtils.openInBrowser(this, videoInfo.albums.get(albumIndex).h5Link);
                }
                handled = true;
            }
        }
        return handled;
    }

    /**
     * Has three gates: playback disabled shows the error; network type 0 without the user's
     * consent shows the prompt; otherwise it loads danmu, records the ad time, requests sources
     * and shows the loading controller. Playback itself starts later, in jsListener.
     */
    private void startVideo() {
        if (!CommonUtils.isPlayEnabled()) {
            showPlayError();
        } else if (NetworkUtils.getNetworkType() == 0 && !hasNetChangeBtnClicked) {
            //移动网络时提示
            showNetChangeLayout();
        } else if (mediaController != null) {
            prepareVideoSource();
            showDanmuLayout();
            // This timestamp is what checkAdBeforePlay compares against its five-minute gap.
            SpUtil.put(this, lekuId + currentAlbumId + "video_ad", Long.valueOf(System.currentTimeMillis()));
            // Sources arrive asynchronously in onSourceListLoaded.
            loadVideoSources();
            if (videoView != null) {
                // The old stream is paused while the new sources load.
                videoView.pause();
            }
            mediaController.setVisibility(View.VISIBLE);
            mediaController.showLoading();
            mediaController.hideDanmu();

            // "playrecord" stores the title for subtitle videos, and the episode id otherwise,
            // marked with "$" when recordMark is 1. showResumeTip reads it back.
            if (videoInfo != null) {
                if (videoInfo.isSubtitleVideo) {
                    SpUtil.put(this, "playrecord" + lekuId, albumTitle);
                } else {
                    SpUtil.put(this, "playrecord" + lekuId, currentAlbumId + (videoInfo.recordMark == 1 ? "$" : ""));
                }
            }

            // Tells EventBus listeners that the episode state changed.
            EventBus.getDefault().post(new PlayerEvent(0, "change_album_state", "", ""));
            updateNextAlbumIcon();
        }
    }

    private void prepareVideoSource() {
        if (mediaController != null && hasAlbumList()) {
            String id = lekuId;
            // The danmu id is lekuId, or lekuId plus "_a" for subtitle videos. albumName is also
            // synced to the selected episode, which showResumeTip reads.
            String danmuId = videoInfo.isSubtitleVideo ? id + "_a" : id;
            mediaController.clearDanmu();
            String name = videoInfo.albums.get(albumIndex).name;
            mediaController.loadDanmu(danmuId, currentAlbumId, name);
            videoInfo.albumName = name;
        }
    }

    /**
     * 更新播放下一页按钮的显示或隐藏
     */
    private void updateNextAlbumIcon() {
        // Hides the next button at the end of play order: index 0 for reversed lists, the last
        // index otherwise.
        if (videoInfo != null) {
            boolean showPlayNext = true;
            if (videoInfo.sortOrder == 1) {
                if (albumIndex == 0) {
                    showPlayNext = false;
                }
            } else {
                if (albumIndex == videoInfo.albums.size() - 1) {
                    showPlayNext = false;
                }
            }

            int visibleState = showPlayNext ? View.VISIBLE : View.GONE;
            if (mediaController != null) {
                mediaController.setPlayNextAlbumIconVisible(visibleState);
            }
        }
    }

    private void loadVideoSources() {
        if (videoInfo != null) {
            // Cleared before the request, so until the reply arrives playAlbumAt sees an empty
            // list and calls startVideo.
            sourceList.clear();
            // Subtitle videos use their own source endpoint with the extra argument "1".
            Observable<VideoSourceListEntity> videosObservable = videoInfo.isSubtitleVideo ?
                    ApiClient.videoApi().getSubtitleSources(lekuId, currentAlbumId, "1")
                    :
                    ApiClient.videoApi().getVideoSources(lekuId, currentAlbumId);
            subscriptions.add(videosObservable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onSourceListLoaded, LekuVideoActivity::logSourceError));
        }
    }

    /**
     * Only reCode "0" rebuilds the sources; any other code shows reMsg. The script versions are
     * saved before the list is read.
     */
    private void onSourceListLoaded(VideoSourceListEntity resp) {
        if (TextUtils.equals("0", resp.reCode)) {
            updateJsParser(resp);
            if (CommonUtils.isNotEmpty(resp.urllist)) {
                for (int i = 0; i < resp.urllist.size(); i++) {
                    VideoSourceListEntity.UrllistBean item = resp.urllist.get(i);
                    if (item != null) {
                        // Sources without a playable flag of "1" stay in the list but are skipped
                        // by playAlbumAt.
                        AlbumItem source = new AlbumItem(item.url_name, item.url, item.origin_url,
                                item.playmode, resp.seg, TextUtils.equals("true", item.extractioncode), 0,
                                TextUtils.equals("true", item.downloadable), item.skiptime, item.tag, item.isshare, item.site, false);
                        // Each source carries its own watermark, which updateWatermark applies
                        // after prepare.
                        source.watermark = new VideoWatermarkBean(item.pic_icon, item.x, item.y, item.width, item.height, item.ratio);
                        sourceList.add(source);
                    }
                }
                if (CommonUtils.isNotEmpty(sourceList)) {
                    // Clearing showPoster means a later VideoParams-driven redraw goes straight to
                    // playback.
                    videoInfo.showPoster = false;
                    sourceId = sourceList.get(0).url;
                    // The episode's skipTime is in seconds, so 90 gives 90000 ms. A position
                    // supplied by an event is kept, and loadWatchPosition may override either one
                    // once the parse succeeds.
                    if (hasAlbumList() && !positionFromEvent) {
                        // 本地记录秒为单位
                        playPosition = videoInfo.albums.get(albumIndex).skipTime * 1000L;
                    }
                    // Every new list starts from its first source.
                    sourceIndex = 0;
                    jsParser.parse(sourceId, false);
                }
            }
        } else {
            ToastUtils.show(resp.reMsg);
        }
    }

    private static void logSourceError(Throwable t) {
        t.printStackTrace();
    }

    private void updateJsParser(VideoSourceListEntity resp) {
        if (resp.jdkinfo != null) {
            CommonUtils.saveDexInfo(NumberUtils.toInt(resp.jdkinfo.js_vernum), resp.jdkinfo.md5, resp.jdkinfo.jsurl);
        }
        if (resp.jsinfo != null) {
            CommonUtils.saveJsInfo(NumberUtils.toInt(resp.jsinfo.js_vernum), resp.jsinfo.md5, resp.jsinfo.jsurl);
        }
    }

    //网页类型，需要显示ActionBar，含Toolbar
    private void showActionBar() {
        // Expands the header and hides the toolbar inside it.
        if (getSupportActionBar() != null) {
            getSupportActionBar().show();
        }
        toolbar.setVisibility(View.GONE);
        appBarLayout.setExpanded(true);//展开
        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) collapsingToolbarLayout.getLayoutParams();
        // Flag 4 is SCROLL_FLAG_ENTER_ALWAYS without SCROLL_FLAG_SCROLL, so the header no longer
        // scrolls away with the tabs.
        layoutParams.setScrollFlags(4);
    }

    /**
     * The home arrow follows the same path as the back key.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
        switch (what) {
            // Buffering start hides errors, shows loading and pauses danmu.
            case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                if (errorLayout != null && errorLayout.getVisibility() != View.GONE) {
                    errorLayout.setVisibility(View.GONE);
                }
                if (mediaController != null) {
                    mediaController.showLoading();
                    mediaController.pauseDanmu();
                }
                break;
            // Buffering end runs the same path as onPrepared, so the network and play-switch
            // checks repeat after each stall.
            case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                onPlayerPrepared();
                break;
            default:
                break;
        }
        // Returns true for every info code.
        return true;
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int percent) {
    }

    /**
     * Shares onPlayerPrepared with the end of buffering.
     */
    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        onPlayerPrepared();
    }

    /**
     * Stops both timers, reports the counted seconds and clears the saved position, then moves on
     * in play order. At either end it shows a toast, hides danmu and pauses.
     */
    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        stopPlayTimer();
        stopStatTimer();
        reportPlayStats();
        clearWatchPosition();
        if (hasAlbumList()) {
            int next;
            if (videoInfo.sortOrder == 1) {
                next = albumIndex - 1;
            } else {
                next = albumIndex + 1;
            }

            // The bounds check keeps playAlbumIndex from clamping back onto the current episode.
            if (next >= 0 && next < videoInfo.albums.size()) {
                //每播完一集自动播放下集
                playAlbumIndex(next);
                ToastUtils.show("已为您切换到下一集!");

            } else {
                ToastUtils.show("视频已播完!");
                if (mediaController != null) {
                    mediaController.hideDanmu();
                    mediaController.pausePlay();
                }
            }
        }
    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
        boolean handled = false;
        // extra -4 counts codec errors, and the post-increment comparison restarts on the (limit +
        // 1)th error. For example, with a limit of 3 the fourth error restarts the player and
        // resets the counter. Other errors move to the next source and return false.
        if (extra == -4) {
            // 解码错误次数达到上限时重新播放
            if (codecErrorTimes++ >= codecErrorLimit) {
                restartPlayback();
                codecErrorTimes = 0;
                MobclickAgent.onEvent(this, "video_decode_error_event");
            }
            DebugLog.d("xxxxxxx error " + what + ",i1=" + extra + ",mCodecErrorTimes=" + codecErrorTimes);
            handled = true;
        } else {
            tryNextSource();
        }
        return handled;
    }

    @Override
    public void onSeekComplete(IMediaPlayer iMediaPlayer) {
    }

    private boolean hasAlbumList() {
        return videoInfo != null && CommonUtils.isNotEmpty(videoInfo.albums);
    }

    /**
     * When the last source is reached the error is shown; otherwise the position is saved and
     * playback moves on. With 3 sources, repeated errors walk indexes 0, 1, 2 and then stop.
     */
    private void tryNextSource() {
        if ((sourceIndex + 1) >= sourceList.size()) {
            showPlayError();
        } else {
            saveWatchPosition();
            playAlbumAt(sourceIndex + 1);
        }
    }

    private void showPlayError() {

        errorLayout.setVisibility(View.VISIBLE);
        // Without a network it shows the network message; otherwise it reports the failure and
        // asks for a retry.
        if (!CommonUtils.isNetworkAvailable(this)) {
            errorText.setText("网络不可用，请检查网络连接");
        } else {
            reportPlayError();
            errorText.setText("获取地址失败，请重试");
        }

    }

    /**
     * Reports the show, the episode name and the current source URL with errcode "1".
     */
    private void reportPlayError() {
        List<org.apache.http.NameValuePair> list = new ArrayList<>();
        list.add(new org.apache.http.message.BasicNameValuePair("lekuid", lekuId));
        list.add(new org.apache.http.message.BasicNameValuePair("videoname", videoInfo == null ? "" : videoInfo.albumName));
        list.add(new org.apache.http.message.BasicNameValuePair("source", sourceId));
        list.add(new org.apache.http.message.BasicNameValuePair("errcode", "1"));
        StatUtils.reportError(list);
    }

    private void hideErrorLayout() {
        if (errorLayout != null && errorLayout.getVisibility() != View.GONE) {
            errorLayout.setVisibility(View.GONE);
        }
    }

    /**
     * An index out of range falls back to 0, and a source whose playable is not "1" is ignored.
     * With no sources at all it calls startVideo to fetch them.
     */
    private void playAlbumAt(int pos) {
        try {
            if (CommonUtils.isNotEmpty(sourceList)) {
                if (pos < 0 || pos >= sourceList.size()) {
                    pos = 0;
                }
                if (TextUtils.equals("1", sourceList.get(pos).playable)) {
                    sourceIndex = pos;
                    if (videoView != null) {
                        videoView.pause();
                        // 切换线路时更新视频时间
                        long playbackPosition = videoView.getCurrentPosition();
                        // A positive player position is kept, so the new source continues where
                        // the old one stopped.
                        if (playbackPosition > 0L) {
                            playPosition = playbackPosition;
                        }
                    }
                    if (mediaController != null) {
                        mediaController.showLoading();
                    }

                    sourceId = sourceList.get(sourceIndex).url;
                    jsParser.parse(sourceId, false);
                }
            } else {
                startVideo();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs after every prepare and every end of buffering. It hides the black cover and errors,
     * reapplies the speed, and then either starts playback or keeps it paused.
     */
    private void onPlayerPrepared() {
        hasStartPlay = true;
        positionFromEvent = false;
        if (nvideo_black_front != null && nvideo_black_front.getVisibility() != View.GONE) {
            nvideo_black_front.setVisibility(View.GONE);
        }

        hideErrorLayout();

        if (mediaController != null) {
            applyPlaybackSpeed(false);
            mediaController.hideLoading();

            // Still on network type 0 without consent: the prompt is shown and playback is not
            // started.
            if (NetworkUtils.getNetworkType() == 0 && !hasNetChangeBtnClicked) {
                //移动网络提示
                showNetChangeLayout();
                return;
            }
            // Starts only while the activity is in front and the play switch is on; otherwise
            // player and danmu stay paused.
            if (resumed && mediaController.getPlaySwitch()) {
                mediaController.startPlay();
                RxBus.getInstance().post(new PlayStartEvent());
                // Danmu is started only if it is not already running.
                if (!mediaController.getDanmuRunState()) {
                    mediaController.startDanmu();
                }
            } else {
                mediaController.pausePlay();
                mediaController.pauseDanmu();
            }
        }

        updateWatermark();
        // A successful prepare resets the codec error count.
        codecErrorTimes = 0;
    }

    /**
     * Places the source's watermark image. x, y, width and height are percentages of the displayed
     * video area, and the frame width is the height divided by ratio.
     */
    private void updateWatermark() {
        try {
            // Without sources, the view or the controller, nothing changes.
            if (!CommonUtils.isNotEmpty(sourceList) || videoView == null || mediaController == null) {
                return;
            }
            AlbumItem source = sourceList.get(sourceIndex);
            // Without a watermark image the layer is hidden, and in full screen the scale control
            // is shown again.
            if (source == null || source.watermark == null || TextUtils.isEmpty(source.watermark.pic_icon)) {
                watermarkLayout.setVisibility(View.GONE);
                if (mediaController.getIsFullScreen()) {
                    mediaController.setVideoScaleShowState(View.VISIBLE);
                }
                return;
            }
            watermarkLayout.setVisibility(View.VISIBLE);

            // 水印位置以视频显示区域的百分比表示
            float markX = (int) NumberUtils.toFloat(source.watermark.x);
            // Both offsets are parsed as floats and truncated to whole percent, so "12.7" becomes
            // 12.
            float markY = (int) NumberUtils.toFloat(source.watermark.y);
            float newWidth;
            float newHeight;
            int markWidth;
            int markHeight;
            float bbWidth;
            // Full screen uses screenWidth as the frame height and screenHight as the available
            // width, since both were read in portrait.
            if (mediaController.getIsFullScreen()) {
                newWidth = screenWidth / NumberUtils.toFloat(source.watermark.ratio);
                newHeight = screenWidth;
                mediaController.setVideoScaleShowState(View.GONE);
                markWidth = (int) (screenHight * (NumberUtils.toFloat(source.watermark.width) / 100.0F));
                markHeight = (int) (screenWidth * (NumberUtils.toFloat(source.watermark.height) / 100.0F));
                bbWidth = screenHight - newWidth;
            } else {
                // Small screen example: width 1080, videoHight 607, ratio 0.5625. Then newWidth =
                // 607 / 0.5625 ≈ 1079.1 and bbWidth ≈ 0.9.
                newWidth = videoHight / NumberUtils.toFloat(source.watermark.ratio);
                newHeight = videoHight;
                markWidth = (int) (screenWidth * (NumberUtils.toFloat(source.watermark.width) / 100.0F));
                markHeight = (int) (videoHight * (NumberUtils.toFloat(source.watermark.height) / 100.0F));
                bbWidth = screenWidth - newWidth;
            }
            ViewGroup.LayoutParams layoutParams = watermarkImage.getLayoutParams();
            layoutParams.width = markWidth;
            layoutParams.height = markHeight;
            ImageLoader.loadImage(this, source.watermark.pic_icon, watermarkImage);
            // Continuing the example with x 12, X ≈ 1079.1 / 100 * 12 + 0.45 ≈ 129.9. Half of the
            // leftover width centres the frame horizontally.
            watermarkImage.setX(newWidth / 100.0F * markX + bbWidth / 2.0F);
            watermarkImage.setY(newHeight / 100.0F * markY);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Schedules StatTask every statInterval ms after an initial delay of one interval. Any
     * previous stat timer is cancelled first, so only one runs.
     */
    private void startPlayTimer() {
        stopStatTimer();
        statTask = new StatTask();
        statTimer = new Timer();
        statTimer.schedule(statTask, statInterval, statInterval);
    }

    @Override
    public void onEvent(String name, String params, byte[] data, int offset, int length) {
        // Speech events update the danmu box only while the player is small.
        switch (name) {
            //语音识别中
            case "asr.partial":
                if (mediaController != null && !mediaController.getIsFullScreen()) {
                    // Each partial result replaces the previous one after the saved prefix text.
                    recognizeResult = params;
                    BaiDuVoice voice = new Gson().fromJson(recognizeResult, BaiDuVoice.class);
                    mDanmakuEt.setText(recognizedText + voice.best_result);
                    mDanmakuEt.setSelection(mDanmakuEt.length());
                }
                break;

            //说话开始
            case "asr.ready":
                if (mediaController != null && !mediaController.getIsFullScreen()) {
                    // Saves the current box text as the prefix for the next results.
                    recognizedText = mDanmakuEt.getText().toString();
                    voice_status_mini.setText("语音识别中");
                }
                break;

            //说话结束
            case "asr.finish":
                if (mediaController != null && !mediaController.getIsFullScreen()) {
                    recognizedText = mDanmakuEt.getText().toString();
                    voice_status_mini.setText("按住说");
                }
                break;
            default:
                break;
        }
    }

    private void reportPlayStats() {
        try {
            // Nothing is sent while no seconds are counted.
            if (watchSeconds > 0 && hasAlbumList() && videoView != null) {
                String albumName = videoInfo.albums.get(albumIndex).name;
                final int reportSeconds;
                // The count is taken and reset under the lock, so seconds added by PlayTimeTask
                // during the request go into the next report.
                synchronized (LekuVideoActivity.this) {
                    reportSeconds = watchSeconds;
                    watchSeconds = 0;
                }
                StatUtils.reportPlayTime(
                        fromType,
                        lekuId,
                        currentAlbumId,
                        albumName,
                        CommonUtils.getAlbumTypeName(videoInfo.category), videoInfo.videoTag,
                        reportSeconds,
                        new StatUtils.ReportCallback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onFail() {
                                // The seconds of a failed report are added back, so they go
                                // into the next one.
                                synchronized (LekuVideoActivity.this) {
                                    watchSeconds += reportSeconds;
                                }
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Cancels both the task and its Timer so that the Timer thread ends.
     */
    private void stopStatTimer() {
        if (statTask != null) {
            statTask.cancel();
            statTask = null;
        }
        if (statTimer != null) {
            statTimer.cancel();
            statTimer = null;
        }
    }

    /**
     * Schedules PlayTimeTask every 1000 ms, starting at once. The previous play timer is stopped
     * first, so only one counts.
     */
    private void startStatTimer() {
        stopPlayTimer();
        playTimeTask = new PlayTimeTask();
        playTimer = new Timer();
        playTimer.schedule(playTimeTask, 0L, 1000L);
    }

    private void stopPlayTimer() {
        if (playTimeTask != null) {
            playTimeTask.cancel();
            playTimeTask = null;
        }
        if (playTimer != null) {
            playTimer.cancel();
            playTimer = null;
        }
    }

    /**
     * 播放时长达到阀值后自动追剧
     */
    private void recordAfterPlay() {
        // Runs on the Timer thread once a second while playing.
        try {
            // An episode already recorded returns early, so it sends at most one request.
            if (videoInfo == null || TextUtils.equals(currentAlbumId, lastRecordedAlbum)) {
                return;
            }
            playCount++;
            // The count is saved each second under show title plus episode id, so
            // checkRecordPrompt can resume it later.
            SpUtil.putValue(videoInfo.showTitle + currentAlbumId + "after_play_last_record_count", Integer.valueOf(playCount));
            // 1200 one-second ticks make about 20 minutes of playback on one episode.
            if (playCount >= recordThreshold) {
                lastRecordedAlbum = currentAlbumId;
                playCount = 0;
                retryCount = 2;
                requestFollowDrama();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestFollowDrama() {
        ApiClient.followApi().followDrama(CommonUtils.getUserId(), lekuId, currentAlbumId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onFollowResult, this::onFollowFail);
    }

    /**
     * Only reCode "0" counts as success; the follow event is posted later, from onDestroy.
     */
    private void onFollowResult(EmptyEntity2 emptyEntity) {
        if (TextUtils.equals("0", emptyEntity.reCode)) {
            followSuccess = true;
            DebugLog.d("=======追剧成功==");
        }
    }

    /**
     * Each failure retries until retryCount reaches 0, which gives three attempts after the reset
     * to 2.
     */
    private void onFollowFail(Throwable throwable) {
        throwable.printStackTrace();
        if (retryCount > 0) {
            retryCount--;
            requestFollowDrama();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // resumed is set before resumePlayback, which relies on it through onPlayerPrepared.
        resumed = true;

        // Compares the pause timestamp from onPause with stayDuration.
        updateAdRefreshFlag();

        //播放器是否播放中且截屏界面未显示
        if (mediaController != null && mediaController.getPlaySwitch()
                && (mScreenShot.getVisibility() == View.GONE)) {

            // Resumes only if the play switch is on and no screenshot panel is open; type 0
            // without consent shows the prompt instead.
            if (NetworkUtils.getNetworkType() == 0 && !hasNetChangeBtnClicked) {
                showNetChangeLayout();
                return;
            }
            hideNetChangeLayout();
            resumePlayback();

        }
        scheduleAdRefresh();
    }

    private void updateAdRefreshFlag() {
        // Example with stayDuration 1800000: a 31-minute pause gives true and a 10-minute pause
        // gives false.
        if (hasStartPlay && System.currentTimeMillis() - pauseTime >= stayDuration) {
            // 上次退出暂停开始时间已超出广告刷新时间
            needRefreshAd = true;
        } else {
            needRefreshAd = false;
        }
    }

    private void scheduleAdRefresh() {
        if (hasStartPlay && playHandler != null) {
            // After the first prepare, the orientation is checked again 1 s after each resume.
            playHandler.postDelayed(this::onOrientationChanged, 1000L);
        }
    }


    /**
     * Matches the layout to the rotation. At 90 or 270 degrees with a small player it enters full
     * screen. At 0 degrees while already in full screen it calls enterFullScreen, which only
     * requests landscape again because its layout part is skipped.
     */
    final void onOrientationChanged() {
        if (mediaController == null) {
            return;
        }
        boolean fullScreen = mediaController.getIsFullScreen();
        switch (CommonUtils.getScreenRotation(this)) {
            case 0:
                if (fullScreen) {
                    enterFullScreen();
                }
                break;
            case 90:
            case 270:
                if (!fullScreen) {
                    enterFullScreen();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The pause time feeds updateAdRefreshFlag on the next resume.
        pauseTime = System.currentTimeMillis();
        resumed = false;

        // The position is saved before the player is paused.
        saveWatchPosition();
        //暂停按钮
        if (mediaController != null && mediaController.getPlaySwitch()) {
            mediaController.pausePlay();
            mediaController.pauseDanmu();
        }
    }

    private void showPopupAd() {
        // Ad slot 9 picks the pause ad's source.
        String type = CommonUtils.getAdSource(9);
        if ("leku".equals(type)) {
            loadPopupAd();
        } else if ("qq".equals(type)) {
            // Clears the pause-ad closed flag in AdFlags before showing a new pause ad.
            AdFlags.pauseAdClosed = false;
            CommonUtils.showPauseAd(this, videoView, this::onTongjiAdClick);
        } else {
            TouTiaoAdManager2.showAd(this);
        }
    }

    final void onTongjiAdClick() {
        TouTiaoAdManager2.showAd(this);
    }

    private void loadPopupAd() {
        // The first successful ad is kept in popupAdDetail and reused later without another
        // request.
        if (popupAdDetail == null) {
            ApiService.getInstance().getLekuAd(9)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onPopupAdLoaded, this::onLekuAdFail);
        } else {
            showPopupAdDialog();
        }
    }

    private void onPopupAdLoaded(LekuAdEntity entity) {
        if (!"0".equals(entity.busCode) || !CommonUtils.isNotEmpty(entity.detail)) {
            CommonUtils.showPauseAd(this, videoView, null);
            return;
        }
        // One entry is picked at random; failures fall back to CommonUtils.showPauseAd.
        int index = new Random().nextInt(entity.detail.size());
        popupAdDetail = entity.detail.get(index);
        if (popupAdDetail == null) {
            CommonUtils.showPauseAd(this, videoView, null);
            return;
        }
        showPopupAdDialog();
    }

    private void onLekuAdFail(Throwable t) {
        CommonUtils.showPauseAd(this, videoView, null);
        t.printStackTrace();
    }

    private void showPopupAdDialog() {
        // Nothing is shown while the video plays or while a dialog is already up.
        if (videoView != null && videoView.isPlaying() || (adDialog != null && adDialog.isShowing())) {
            return;
        }
        adDialog = new AdDialog(this, popupAdDetail);
        adDialog.setOnCloseListener(this::dismissPopupAd);
        adDialog.show();
        adDialog.setCancelable(true);
    }

    final void dismissPopupAd() {
        adDialog.dismiss();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back from the stopped state rebuilds the player from the last parse result.
        restartPlayback();
        PlayStatManager.start();
    }

    /**
     * Needs a previous parse. It releases the native player and loads mClickUrl again from the
     * saved position. onRestart uses it, and so does onError after repeated codec errors.
     */
    private void restartPlayback() {
        if (videoView == null || parseResult == null) {
            return;
        }
        if (mediaController != null) {
            mediaController.pausePlay();
            mediaController.pauseDanmu();
            mediaController.showLoading();
        }
        // The player is released before a new source is set on the same view.
        videoView.releasePlayer();
        loadWatchPosition();
        videoView.setVideoSourceWithExtras(mClickUrl, "", playPosition, parseResult.headers, parseResult.userAgent, parseResult.referer, parseResult.cookie);
        if (mScreenShot.getVisibility() == View.VISIBLE) {
            mScreenShot.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown order: bus registration, the pending network check, the controller, the voice
        // popup, the countdown handler, both timers and the player listeners.
        EventBus.getDefault().unregister(this);
        // Removes a pending network check so that it cannot run after destruction.
        if (delayedHideRunnable != null) {
            HMSQApplication.mainHandler.removeCallbacks(delayedHideRunnable);
            delayedHideRunnable = null;
        }
        if (mediaController != null) {
            mediaController.release();
            mediaController = null;
        }
        dismissVoicePopup();

        // Releases the static handler that drives the pre-roll countdown.
        releasePlayHandler();
        stopPlayTimer();
        stopStatTimer();

        releaseVideoListeners();

        PlayStatManager.stop();
        // When launched from the live activity, VideoPlayManager.release is skipped.
        if (!fromLiveActivity) {
            VideoPlayManager.release();
        }

        // A successful follow is broadcast once, when the screen closes.
        if (followSuccess) {
            RxBus.getInstance().post(new FollowDramaEvent());
        }

        // Drops adapters, the parser and lists; the cast controller is released last.
        clearReferences();

        releaseDanmuPlayer();//保证投屏页面关闭
    }

    private void releaseDanmuPlayer() {
        if (dlnaController != null) {
            dlnaController.release();
        }
    }

    private void releasePlayHandler() {
        if (playHandler != null) {
            // Pending countdown ticks are removed before the weak reference is dropped.
            playHandler.removeCallbacksAndMessages(null);
            playHandler.release();
            playHandler = null;
        }
    }

    private void clearReferences() {
        if (tabs != null) {
            tabs.clear();
        }

        if (adapter != null) {
            adapter = null;
        }

        // The parser's listener is detached before the parser and listener fields are set to null.
        if (jsParser != null) {
            jsParser.setListener(null);
            jsParser = null;
            jsListener = null;
        }

        if (sourceList != null) {
            sourceList.clear();
        }

        //清焦点View
        findViewById(R.id.rl_voice_danmu).clearFocus();

        if (sourcePopup != null) {
            sourcePopup = null;
        }
    }

    /**
     * Detaches every callback from the view so that no player event reaches a destroyed activity,
     * then drops the view.
     */
    private void releaseVideoListeners() {
        if (videoView != null) {
            videoView.setOnCompletionListener(null);
            videoView.setOnBufferingUpdateListener(null);
            videoView.setOnPreparedListener(null);
            videoView.setOnSeekCompleteListener(null);

            videoView.setOnInfoListener(null);
            videoView.setOnErrorListener(null);
            videoView = null;
        }
    }

    private void tickSkipCountdown() {
        try {
            // Decremented once a second by PlayHandler; at 0 the ad closes and the video starts.
            adCountdown--;
            if (adCountdown == 0) {
                adLayout.setVisibility(View.GONE);
                if (mediaController != null) {
                    mediaController.setPlaySwitch(true);
                }
                startVideo();
            } else {
                countDownText.setText(adCountdown + " 跳过");
                // Schedules the next tick one second later.
                playHandler.sendEmptyMessageDelayed(0, 1000L);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
                || keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            // The cast controller gets back and volume keys first and consumes them when it
            // handles them.
            if (dlnaController.handleKeyEvent(keyCode)) {
                return true;
            }
            // Back in the small player may open the evaluate dialog instead of leaving.
            if (keyCode == KeyEvent.KEYCODE_BACK && mediaController != null && !mediaController.getIsFullScreen()
                    && shouldShowEvaluate()) {
                new EvaluateDialog().show(this);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Requires the review dialog to be due, server config "isevaluate" equal to "1", and a small
     * player.
     */
    private boolean shouldShowEvaluate() {
        return CommonUtils.shouldShowReviewDialog(this)
                && TextUtils.equals("1", (CharSequence) HMSQApplication.serverConfig.get("isevaluate"))
                && mediaController != null && !mediaController.getIsFullScreen();
    }

    /**
     * Passes results on to UMShareAPI so that share flows can finish.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Static, with a WeakReference, so pending countdown messages do not hold the activity
     * strongly. Message 0 is the only one it handles.
     */
    private static class PlayHandler extends Handler {
        private WeakReference<LekuVideoActivity> weakVideoActivity;

        public PlayHandler(LekuVideoActivity videoActivity) {
            weakVideoActivity = new WeakReference<>(videoActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages that arrive after the activity has been collected are dropped.
            LekuVideoActivity videoActivity = weakVideoActivity.get();
            if (videoActivity == null) {
                return;
            }
            switch (msg.what) {
                case 0:
                    videoActivity.tickSkipCountdown();
                    break;
                default:
                    break;
            }
        }

        /**
         * Drops the reference; releasePlayHandler removes all pending messages before calling
         * this.
         */
        public void release() {
            weakVideoActivity = null;
        }
    }

    /**
     * Builds tab views and fragments from tabs. The inner FragmentListPageAdapter forwards items
     * and page widths to this adapter.
     */
    private class TabPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        private FragmentListPageAdapter innerAdapter;

        public TabPagerAdapter(FragmentManager manager) {
            super(manager);
            innerAdapter = new FragmentListPageAdapter(manager) {
                @Override
                public int getCount() {
                    return getCount();
                }

                @Override
                public Fragment getItem(int position) {
                    return TabPagerAdapter.this.getFragmentForPage(position);
                }

                @Override
                public float getPageWidth(int position) {
                    return TabPagerAdapter.this.getPageRatio(position);
                }

                @Override
                public int getItemPosition(Object object) {
                    return getItemPosition(object);
                }

                @Override
                public Parcelable saveState() {
                    return null;
                }
            };
        }

        @Override
        public int getCount() {
            return tabs.size();
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // Tab views are inflated once and then reused.
            if (convertView == null) {
                convertView = LayoutInflater.from(LekuVideoActivity.this)
                        .inflate(R.layout.tab_video, container, false);
            }
            TextView tabText = (TextView) convertView.findViewById(R.id.tv_tab);
            View redPoint = convertView.findViewById(R.id.red_point);
            VideoDetailTabEntity.DataBean bean = tabs.get(position);
            tabText.setText(bean.name);
            if ("1".equals(bean.redpoint)) {
                redPoint.setVisibility(View.VISIBLE);
            } else {
                redPoint.setVisibility(View.GONE);
            }
            return convertView;
        }

        /**
         * Type "1" uses DramaDetailFragment, "2" AroundResFragment and "3" ActorVideoFragment.
         * Unknown types return null.
         */
        @Override
        public Fragment getFragmentForPage(int position) {
            VideoDetailTabEntity.DataBean bean = tabs.get(position);
            BaseFragment fragment;
            if ("1".equals(bean.type)) {
                fragment = DramaDetailFragment.newInstance(lekuId);
            } else if ("2".equals(bean.type)) {
                fragment = AroundResFragment.newInstance(lekuId);
            } else if ("3".equals(bean.type)) {
                fragment = ActorVideoFragment.newInstance(lekuId);
            } else if ("4".equals(bean.type)) {
                // The type "4" link is stored in tabUrl for shareWebView.
                tabUrl = CommonUtils.formatUrl(bean.html);
                // A local link gives LocalWebFragment and any other link gives HtmlFragment, and
                // the created fragment is remembered for the share title.
                fragment = H5LinkUtil.isLocLink(tabUrl)
                        ? (webFragment = LocalWebFragment.newInstance(bean.html))
                        : (detailFragment = HtmlFragment.newInstance(bean.html));
            } else {
                fragment = null;
            }
            return fragment;
        }

        /**
         * POSITION_NONE (-2) makes the ViewPager drop and recreate every page on
         * notifyDataSetChanged.
         */
        @Override
        public int getItemPosition(Object object) {
            return -2;
        }

        @Override
        public PagerAdapter getPagerAdapter() {
            return super.getPagerAdapter();
        }
    }

    private class PlayTimeTask extends TimerTask {
        @Override
        public void run() {
            // Locks on the activity to match reportPlayStats.
            synchronized (LekuVideoActivity.this) {
                watchSeconds++;
            }
            // Counts toward the auto follow only when checkRecordPrompt armed it and the video is
            // not a subtitle video.
            if (afterPlayRecordEnabled && !videoInfo.isSubtitleVideo) {
                recordAfterPlay();
            }
        }
    }

    private class StatTask extends TimerTask {
        @Override
        public void run() {
            // Reports first, then counts the run.
            reportPlayStats();

            tickCount++;
            // With saveInterval 5, runs 5, 10, 15 and so on also save the position.
            if (tickCount % saveInterval == 0) {
                saveWatchPosition();
            }
        }
    }
}
