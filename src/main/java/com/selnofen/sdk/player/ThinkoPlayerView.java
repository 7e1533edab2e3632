/*
 * Hosts a video player inside a RelativeLayout and runs the whole play cycle. prepareToPlay checks
 * a channel, fetches its stream info, clock and program guide, shows a loading ad, and resolves
 * play URLs from a cache, the network or the P2P layer. Playback starts once the ad has ended and
 * a URL is ready. Events from ads, P2P, URL lookup, blocking and DLNA projection arrive through
 * one internal listener and are mostly re-posted to a Handler, which finishes preparation, ad
 * scheduling, seeks and timeouts. Start, stop, consume and error statistics are sent under a
 * per-session flag, and resume positions are kept in shared preferences.
 */
package com.selnofen.sdk.player;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.TrafficStats;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.qitiancloud.sdk.P2PModule;
import com.selnofen.ApiConfig;
import com.selnofen.ChannelInfoFetcher;
import com.selnofen.ChannelInfoFetcher$1;
import com.selnofen.ChannelInfoFetcher$2;
import com.selnofen.ChannelInfoFetcher$3;
import com.selnofen.ChannelInfoFetcher$4;
import com.selnofen.ChannelInfoFetcher$5;
import com.selnofen.ChannelInfoFetcher$6;
import com.selnofen.ChannelInfoFetcher$7;
import com.selnofen.ChannelInfoFetcher$8;
import com.selnofen.ChannelInfoFetcher$9;
import com.selnofen.DeviceUtil;
import com.selnofen.DlnaManager;
import com.selnofen.HttpClient;
import com.selnofen.Logger;
import com.selnofen.P2pManager;
import com.selnofen.PlayInfo;
import com.selnofen.PlayerView;
import com.selnofen.SdkConfig;
import com.selnofen.StatReporter;
import com.selnofen.TimeUtil;
import com.selnofen.UrlManager;
import com.selnofen.VideoUrlResult;
import com.selnofen.event.PlayerEvent;
import com.selnofen.media.player.Player;
import com.selnofen.media.player.PlayerListener;
import com.selnofen.model.Channel;
import com.selnofen.sdk.ui.listener.AdEventListener;
import com.selnofen.sdk.ui.widget.MediaCtrlView;
import com.selnofen.widget.LoadingView;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the prepared, completion, error and info listener of its own Player in the
 * constructor; each callback only updates counters and state and leaves view changes to handler
 * messages.
 */
public class ThinkoPlayerView extends RelativeLayout implements Player.OnPreparedListener,
        Player.OnCompletionListener, Player.OnErrorListener, Player.OnInfoListener {
    /**
     * Type the channel was opened with; playAdVideo overwrites playInfo.type with 15, and
     * MSG_COMPLETION restores the type from here before replaying the channel.
     */
    private int channelType;
    /**
     * When non-empty at playChannel time it is played instead of the resolved direct URL, with
     * urlType 1, and then cleared; stop also clears it.
     */
    private String pendingUrl;
    private String adVideoUrl;
    /**
     * Sum of the app's received and sent bytes at play start; reportStop subtracts it from the
     * current sum to report the megabytes used by this view.
     */
    private long trafficStart;
    /**
     * Set whenever a P2P URL is requested; reportP2pPrepared measures the delay until the P2P
     * layer reports ready from this time.
     */
    private String p2pRequestTime;
    private String adStartTime;
    private int retryCount;
    private ChannelInfoFetcher channelInfoFetcher;
    private AdEventListener shareUrlListener;
    private AdEventListener adEventListener;
    private AdView adView;
    private PlayerListener playerListener;
    private PlayInfo playInfo;
    private Date startDate;
    private Calendar startCalendar;
    private String playStartTime;
    /**
     * Set by prepareToPlay and used by reportPlayConsume as the start of a_length, so it spans URL
     * lookup and ads as well as player preparation.
     */
    private String prepareStartTime;
    private String stayStartTime;
    /**
     * Copy of the last channel passed to prepareToPlay; its id decides whether the next call
     * counts as a channel switch, and MSG_COMPLETION replays it after an ad video.
     */
    private Channel lastChannel;
    /**
     * Message codes for handler; they are only compared with each other inside this class, so they
     * just need to be distinct.
     */
    private final int MSG_PREPARED = 0;
    private final int MSG_COMPLETION = 1;
    private final int MSG_REMOVE_LOADING = 5;
    private final int MSG_SEEK = 10;
    private final int MSG_TIMEOUT = 15;
    private final int MSG_PLAY = 20;
    private final int MSG_DLNA_PROJECTION = 21;
    private final int MSG_BANNER_AD = 30;
    private final int MSG_PREINSERT_AD = 31;
    /**
     * True between reportStart and reportStop; onAdEnd does not start the channel while a view is
     * still open.
     */
    private boolean viewReported = false;
    private String stayType = "vv";
    private boolean firstPlay = false;
    private boolean isAdVideo = false;
    /**
     * Set when the loading ad ends and cleared by stop; the blocked event, the stream-ready event
     * and URL arrival only act on playback once it is set.
     */
    private boolean adEnded = false;
    private boolean adVideoPaused = false;
    private boolean showAdWebView = false;
    private boolean floatAdToWebview = false;
    private boolean switchChannel = true;
    private boolean adShow = false;
    private boolean isPrepared = false;
    /**
     * Together with urlReady and adEnded this forms a handshake: onAdEnd sets waitUrlToPlay when
     * the URL has not arrived, and onGetVideoUrlsSuccess then starts the channel; if the URL came
     * first, onAdEnd starts it directly.
     */
    private boolean waitUrlToPlay = false;
    private boolean urlReady = false;
    /**
     * Set by switchProject so that the next successful URL lookup calls startProject instead of
     * normal playback.
     */
    private boolean switchProjectPending = false;
    /**
     * Routes the next URL from the P2P layer to DLNA projection instead of local playback; the
     * first such event consumes it.
     */
    private boolean projectRequested = false;
    private int cachingCount = 0;
    private int seekCount = 0;
    private int pauseCount = 0;
    private boolean muted = false;
    /**
     * CDN failure codes and per-IP failure counts filled by recordCdnError; they are kept for the
     * life of the view and sent with every later error report.
     */
    private ArrayList<Integer> cdnErrorCodes = new ArrayList<>();
    private HashMap<String, Integer> cdnErrorIps = new HashMap<>();
    /**
     * Resume position in ms for type 0 content and ad videos, applied with seekTo before start in
     * play.
     */
    private int seekPositionMsec = 0;
    /**
     * Position handed to the P2P layer by playChannel; stop sets it for type 1 streams from the
     * guide time or the current position.
     */
    private int seekPositionMsecLive = 0;
    /**
     * -1 until the first layout pass, then 0 when the display is taller than wide and 1 when it is
     * wider; it decides between banner and preinsert ad scheduling.
     */
    private int screenOrientation = -1;
    private boolean seekingBack = false;
    private boolean showBufferingProgress = true;
    private boolean showPreinsertAd = true;
    private boolean adOverlayShowing = false;
    /**
     * 0 when a direct URL is played, 1 when the P2P layer is asked with p2pUrl and false, 2 with
     * newP2pUrl and true; seekBack and requestP2pUrl do nothing while it is 0.
     */
    private int urlType = 1;
    private int playCount = 0;
    private boolean blocked = false;
    /**
     * Set to 0 by stop, 1 by play, 2 in onPrepared, 3 by start once a play has begun, 4 by pause
     * and 5 on completion; several paths start the channel only while it is 0.
     */
    private int playerState = 0;
    private boolean blockStateReceived = false;
    /**
     * Single listener given to the ad view, P2P manager, DLNA projector, URL manager and channel
     * fetcher; it dispatches on event.what, and P2P play URLs are re-posted to handler rather than
     * played inside the callback.
     */
    private AdEventListener internalEventListener = new AdEventListener() {
        @Override
        public final void onEvent(PlayerEvent event) {
            switch (event.what) {
                // Loading ad finished: onAdEnd starts the channel or resumes the ad video, then
                // the app listener is told the ad is hidden.
                case 17:
                    ThinkoPlayerView.this.onAdEnd();
                    ThinkoPlayerView.this.notifyAdHidden();
                    break;
                case 18:
                    ThinkoPlayerView.this.markAdShown();
                    ThinkoPlayerView.this.notifyAdShown();
                    break;
                case 19:
                    // event.data is the ad video URL; playing it switches playInfo.type to 15 and
                    // marks the current play as an ad video.
                    ThinkoPlayerView.this.playAdVideo((String) event.data);
                    break;
                case 20:
                    // Marking the ad video as paused makes the next onAdEnd restart it from its
                    // saved position instead of treating it as complete.
                    ThinkoPlayerView.this.player.pause();
                    ThinkoPlayerView.this.adVideoPaused = true;
                    break;
                case 21: {
                    // event.data must be a non-null ad type string; float and banner ads set
                    // floatAdToWebview, which skips the next round of preinsert and banner
                    // scheduling.
                    String adType = (String) event.data;
                    if (adType.equals("float") || adType.equals("banner")) {
                        ThinkoPlayerView.this.floatAdToWebview = true;
                    }
                    ThinkoPlayerView.this.showAdWebView = true;
                    // With switchChannel false, stop keeps the ad view alive while its web page is
                    // open, and MSG_PREPARED clears showAdWebView again.
                    ThinkoPlayerView.this.switchChannel = false;
                    if (ThinkoPlayerView.this.mediaCtrlView != null) {
                        ThinkoPlayerView.this.mediaCtrlView.setVisibility(View.GONE);
                    }
                    Logger.v("sdk", "[onEventMainThread] mShowAdWebView:" + ThinkoPlayerView.this.showAdWebView);
                    break;
                }
                case 32:
                    ThinkoPlayerView.this.adOverlayShowing = true;
                    ThinkoPlayerView.this.notifyAdShown();
                    break;
                case 33:
                    ThinkoPlayerView.this.adOverlayShowing = false;
                    ThinkoPlayerView.this.notifyAdHidden();
                    break;
                case 34:
                    ThinkoPlayerView.this.notifyAdShown();
                    break;
                case 35:
                    ThinkoPlayerView.this.notifyAdHidden();
                    break;
                case 4097:
                    ThinkoPlayerView.this.startProject();
                    break;
                case 4098:
                    ThinkoPlayerView.this.switchProject((Channel) event.data);
                    break;
                case 4099:
                    ThinkoPlayerView.this.exitProject();
                    break;
                case 65545:
                    ThinkoPlayerView.this.blockStateReceived = true;
                    ThinkoPlayerView.this.blocked = true;
                    Logger.d("sdk-epg", "EVENT_BLOCKED");
                    Logger.d("sdk-epg", "player state:" + ThinkoPlayerView.this.playerState);
                    // The player is stopped and covered at once only after the ad has ended;
                    // before that, blocked is read later by start, while playChannel checks the
                    // fetcher's block times directly.
                    if (ThinkoPlayerView.this.adEnded) {
                        ThinkoPlayerView.this.player.stop();
                        ThinkoPlayerView.this.blockedView.setVisibility(View.VISIBLE);
                        ThinkoPlayerView.this.blockedView.bringToFront();
                    }
                    break;
                case 65552:
                    ThinkoPlayerView.this.blockStateReceived = true;
                    // Starts the channel only when the ad has ended, the URL is ready and nothing
                    // is playing (playerState 0).
                    if (ThinkoPlayerView.this.adEnded && ThinkoPlayerView.this.urlReady
                            && ThinkoPlayerView.this.playerState == 0) {
                        ThinkoPlayerView.this.playChannel();
                    }
                    break;
                case 131073: {
                    Message message = Message.obtain();
                    // A URL produced after startProject goes to DLNA projection, any other is
                    // played locally; clearing the flag diverts only one URL.
                    if (ThinkoPlayerView.this.projectRequested) {
                        ThinkoPlayerView.this.projectRequested = false;
                        message.what = MSG_DLNA_PROJECTION;
                        message.obj = event.data;
                    } else {
                        message.what = MSG_PLAY;
                        message.obj = event.data;
                    }
                    ThinkoPlayerView.this.handler.sendMessage(message);
                    break;
                }
                case 131074:
                    // event.data is the P2P type and event.info its version string, both passed
                    // straight into the p2p_consume statistic.
                    ThinkoPlayerView.this.reportP2pPrepared((Integer) event.data, event.info);
                    break;
                case 131075:
                    ThinkoPlayerView.this.recordCdnError((String) event.data);
                    break;
                case 1048577:
                    ThinkoPlayerView.this.onGetVideoUrlsSuccess((VideoUrlResult) event.data);
                    break;
                case 1048584:
                    ThinkoPlayerView.this.onGetShareUrlSuccess((VideoUrlResult) event.data);
                    break;
                default:
                    break;
            }
        }
    };
    private String adEventName = "";
    private String seekEventName = "";
    private int epgTime = 0;
    private boolean stopped = false;
    /**
     * Built with the looper of the thread that creates the view; player callbacks and listener
     * events post here so view changes run on that thread in order.
     */
    Handler handler = new Handler() {
        @Override
        public final void handleMessage(Message message) {
            switch (message.what) {
                case MSG_PREPARED:
                    ThinkoPlayerView.this.hideLoadingView();
                    ThinkoPlayerView.this.addMediaCtrlView();
                    if (!ThinkoPlayerView.this.isAdVideo) {
                        // Wider-than-tall display: unless the last ad went to a web view, the
                        // preinsert ad shows once per play and a banner is scheduled 75 s later;
                        // floatAdToWebview is then cleared so the next play schedules again.
                        if (ThinkoPlayerView.this.adView != null && ThinkoPlayerView.this.screenOrientation == 1) {
                            Logger.v("sdk",
                                    "[handleMessage] mFloatAdToWebview:" + ThinkoPlayerView.this.floatAdToWebview
                                    + ", mShowPreinsertAd:" + ThinkoPlayerView.this.showPreinsertAd);
                            if (!ThinkoPlayerView.this.floatAdToWebview) {
                                if (ThinkoPlayerView.this.showPreinsertAd) {
                                    ThinkoPlayerView.this.adView.showPreinsertAd(ThinkoPlayerView.this.playInfo.id, 0);
                                    ThinkoPlayerView.this.showPreinsertAd = false;
                                }
                                ThinkoPlayerView.this.handler.sendEmptyMessageDelayed(MSG_BANNER_AD, 75000L);
                            }
                            ThinkoPlayerView.this.floatAdToWebview = false;
                        }
                        // Taller-than-wide display shows the preinsert ad only after a seek back
                        // that allowed it and when no ad web page was opened.
                        if (ThinkoPlayerView.this.adView != null && ThinkoPlayerView.this.screenOrientation == 0
                                && ThinkoPlayerView.this.seekingBack && ThinkoPlayerView.this.showPreinsertAd
                                && !ThinkoPlayerView.this.showAdWebView) {
                            ThinkoPlayerView.this.adView.showPreinsertAd(ThinkoPlayerView.this.playInfo.id, 0);
                            ThinkoPlayerView.this.showPreinsertAd = false;
                        }
                        ThinkoPlayerView.this.showAdWebView = false;
                        ThinkoPlayerView.this.seekingBack = false;
                        if (ThinkoPlayerView.this.mediaCtrlView != null) {
                            ThinkoPlayerView.this.mediaCtrlView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // For an ad video the controls stay hidden and, if an ad view exists, the
                        // ad's display time is reported.
                        if (ThinkoPlayerView.this.mediaCtrlView != null) {
                            ThinkoPlayerView.this.mediaCtrlView.setVisibility(View.GONE);
                        }
                        if (ThinkoPlayerView.this.adView != null) {
                            ThinkoPlayerView.this.reportAdConsume();
                        }
                    }
                    ThinkoPlayerView.this.isPrepared = true;
                    // Preparation succeeded, so the pending 30 s timeout from play is cancelled.
                    ThinkoPlayerView.this.handler.removeMessages(MSG_TIMEOUT);
                    ThinkoPlayerView.this.progressBar.setVisibility(View.GONE);
                    ThinkoPlayerView.this.retryCount = 0;
                    break;
                case MSG_COMPLETION:
                    // Only ad videos react: the ad's resume position is reset to 0, its view is
                    // reported stopped and the channel is replayed. prepareToPlay sees the same
                    // channel id with isAdVideo still true, so it goes straight to
                    // initAdView(false) and playChannel; isAdVideo is cleared only after that
                    // call.
                    if (ThinkoPlayerView.this.isAdVideo) {
                        Logger.i("sdk", "EVENT_COMPLETION");
                        ThinkoPlayerView.this.saveSeekPosition(0);
                        ThinkoPlayerView.this.player.stop();
                        ThinkoPlayerView.this.reportStop();
                        ThinkoPlayerView.this.playInfo.type = ThinkoPlayerView.this.channelType;
                        ThinkoPlayerView.this.switchChannel = false;
                        ThinkoPlayerView.this.adVideoPaused = false;
                        ThinkoPlayerView.this.prepareToPlay(ThinkoPlayerView.this.lastChannel);
                        ThinkoPlayerView.this.isAdVideo = false;
                    }
                    break;
                case MSG_REMOVE_LOADING:
                    if (ThinkoPlayerView.this.loadingView != null) {
                        ThinkoPlayerView.this.removeView(ThinkoPlayerView.this.loadingView);
                    }
                    break;
                case MSG_SEEK:
                    Logger.d("sdk", "EVENT_SEEK");
                    // message.obj is the target time boxed by seekBack; the P2P request uses it as
                    // the position.
                    ThinkoPlayerView.this.requestP2pUrl(((Integer) message.obj).intValue());
                    break;
                case MSG_TIMEOUT:
                    Logger.v("sdk", "EVENT_TIMEOUT");
                    // A 408 timeout is reported only when a PlayerListener is set; it is logged as
                    // Play_Error and passed to the listener, and playback itself is not stopped
                    // here.
                    if (ThinkoPlayerView.this.playerListener != null) {
                        ThinkoPlayerView.this.reportError("-1", "408");
                        ThinkoPlayerView.this.playerListener.onError(-1, 408);
                    }
                    break;
                case MSG_PLAY:
                    ThinkoPlayerView.this.play((String) message.obj);
                    break;
                case MSG_DLNA_PROJECTION: {
                    DlnaProjector projector = DlnaProjector.getInstance();
                    String title = ThinkoPlayerView.this.playInfo.name;
                    String url = (String) message.obj;
                    Context context = ThinkoPlayerView.this.context;
                    Logger.d("dlna_sdk", "[dlnaProjection] url=>" + url);
                    // Only URLs on the loopback address are rewritten; a renderer elsewhere on the
                    // network cannot reach the phone's 127.0.0.1.
                    if (!TextUtils.isEmpty(url) && url.startsWith("http://127.0.0.1")) {
                        WifiManager wifiManager = (WifiManager) context.getApplicationContext()
                                .getSystemService("wifi");
                        String ip;
                        if (wifiManager.isWifiEnabled()) {
                            int ipAddress = wifiManager.getConnectionInfo().getIpAddress();
                            // getIpAddress packs the IPv4 bytes lowest first, so an int of
                            // 0x0101A8C0 is printed as 192.168.1.1.
                            ip = (ipAddress & 0xff) + "." + (ipAddress >> 8 & 0xff) + "."
                                    + (ipAddress >> 16 & 0xff) + "." + (ipAddress >> 24 & 0xff);
                        } else {
                            ip = null;
                        }
                        // the renderer can only reach the local proxy through the device's LAN address
                        if (!TextUtils.isEmpty(ip)) {
                            url = url.replace("127.0.0.1", ip);
                        }
                    }
                    // A device already chosen on the projector is selected in DlnaManager;
                    // otherwise the projector adopts DlnaManager's current selection.
                    if (projector.device != null) {
                        DlnaManager.getInstance().selectDevice(projector.device);
                    } else {
                        projector.device = DlnaManager.getInstance().getSelectedDevice();
                    }
                    Logger.d("dlna_sdk", "[dlnaProjection] url=>" + url);
                    DlnaManager dlnaManager = DlnaManager.getInstance();
                    dlnaManager.url = url;
                    dlnaManager.title = title;
                    DlnaManager.getInstance().play(projector.device);
                    break;
                }
                case MSG_BANNER_AD:
                    // The banner shows only if the display is still wider than tall when the 75 s
                    // delay expires.
                    if (ThinkoPlayerView.this.adView != null && ThinkoPlayerView.this.screenOrientation == 1) {
                        ThinkoPlayerView.this.adView.showBannerAd(ThinkoPlayerView.this.playInfo.id, 0);
                    }
                    break;
                case MSG_PREINSERT_AD:
                    if (ThinkoPlayerView.this.adView != null) {
                        ThinkoPlayerView.this.adView.showPreinsertAd(ThinkoPlayerView.this.playInfo.id, 0);
                    }
                    break;
                default:
                    break;
            }
        }
    };
    // logs download speed and bit rate every 500 ms while playing
    Runnable speedMonitor = new Runnable() {
        @Override
        public final void run() {
            if (ThinkoPlayerView.this.player != null) {
                long tcpSpeed = ThinkoPlayerView.this.player.getTcpSpeed();
                long bitRate = ThinkoPlayerView.this.player.getBitRate();
                Logger.v("sdk_speed", "tcp_speed:" + String.format(Locale.US, "%s", formatSpeed(tcpSpeed)));
                // bitRate is divided by 1000, so 1,500,000 logs as 1500.00 kbs.
                Logger.v("sdk_speed", "bit_rate:" + String.format(Locale.US, "%.2f kbs", Float.valueOf(bitRate / 1000.0F)));
                // Reposts itself, so it keeps running until stop or release removes it; it ends by
                // itself only if player is null.
                ThinkoPlayerView.this.handler.postDelayed(ThinkoPlayerView.this.speedMonitor, 500L);
            }
        }
    };
    private Context context;
    private MediaCtrlView mediaCtrlView;
    private LoadingView loadingView;
    private Player player;
    private ProgressBar progressBar;
    private BlockedView blockedView;
    /**
     * Preference file holding resume positions, keyed by channel name plus id for type 0 and by ad
     * video URL for type 15.
     */
    private SharedPreferences seekPrefs;

    public ThinkoPlayerView(Context context) {
        this(context, null);
    }

    public ThinkoPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * Builds the layer stack in add order: player, centered progress bar, then the blocked view
     * above them; the ad view, loading view and controls are added later and brought to front as
     * needed. It also makes this view's listener the one used by the shared P2P manager and DLNA
     * projector, so the last view constructed receives their events.
     */
    public ThinkoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        Logger.d("sdk", "[initPlayerView]");
        this.mediaCtrlView = new MediaCtrlView(this.context);
        this.loadingView = new LoadingView(this.context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        if (this.player == null) {
            this.player = new PlayerView(this.context);
            this.player.setOnPreparedListener(this);
            this.player.setOnCompletionListener(this);
            this.player.setOnErrorListener(this);
            this.player.setOnInfoListener(this);
            this.addView(this.player, params);
        }

        this.progressBar = new ProgressBar(this.context);
        RelativeLayout.LayoutParams progressParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        progressParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        this.addView(this.progressBar, progressParams);
        this.progressBar.setVisibility(View.GONE);
        // Recomputes orientation from the display metrics on each layout pass but acts only when
        // it changes; a square display changes nothing.
        this.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public final void onGlobalLayout() {
                ThinkoPlayerView.this.getWidth();
                ThinkoPlayerView.this.getHeight();
                DisplayMetrics metrics = new DisplayMetrics();
                ((WindowManager) ThinkoPlayerView.this.context.getSystemService("window")).getDefaultDisplay()
                        .getMetrics(metrics);
                int widthPixels = metrics.widthPixels;
                int heightPixels = metrics.heightPixels;
                if (widthPixels < heightPixels && ThinkoPlayerView.this.screenOrientation != 0) {
                    if (ThinkoPlayerView.this.adView != null) {
                        ThinkoPlayerView.this.adView.onPortrait();
                    }

                    // The first time the display is taller than wide, a preinsert ad is scheduled
                    // after 180 s; becoming wider than tall cancels it.
                    if (ThinkoPlayerView.this.screenOrientation == -1) {
                        ThinkoPlayerView.this.handler.sendEmptyMessageDelayed(MSG_PREINSERT_AD, 180000L);
                    }

                    ThinkoPlayerView.this.screenOrientation = 0;
                    Logger.v("sdk", "\u7ad6\u5c4f");
                } else if (widthPixels > heightPixels && ThinkoPlayerView.this.screenOrientation != 1) {
                    ThinkoPlayerView.this.handler.removeMessages(MSG_PREINSERT_AD);
                    ThinkoPlayerView.this.screenOrientation = 1;
                    Logger.v("sdk", "\u6a2a\u5c4f");
                    Logger.v("sdk", "mIsAdVideo:" + ThinkoPlayerView.this.isAdVideo);
                    // Turning wider than tall while real content plays creates the ad view if
                    // needed, shows the preinsert ad once unless an overlay ad is up, and
                    // schedules a banner in 75 s if none is pending.
                    if (ThinkoPlayerView.this.player.isPlaying() && !ThinkoPlayerView.this.isAdVideo) {
                        if (ThinkoPlayerView.this.adView == null) {
                            ThinkoPlayerView.this.adView = new AdView(ThinkoPlayerView.this.context);
                            ThinkoPlayerView.this.adView.listener = ThinkoPlayerView.this.internalEventListener;
                            RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                            ThinkoPlayerView.this.addView(ThinkoPlayerView.this.adView, adParams);
                        }

                        if (!ThinkoPlayerView.this.floatAdToWebview) {
                            if (ThinkoPlayerView.this.showPreinsertAd && !ThinkoPlayerView.this.adOverlayShowing) {
                                Logger.v("sdk", "addPreinsertAd");
                                ThinkoPlayerView.this.adView.showPreinsertAd(ThinkoPlayerView.this.playInfo.id, 0);
                                ThinkoPlayerView.this.showPreinsertAd = false;
                            }

                            if (!ThinkoPlayerView.this.handler.hasMessages(MSG_BANNER_AD)) {
                                Logger.v("player_L_sdk", "add banner delayed");
                                ThinkoPlayerView.this.handler.sendEmptyMessageDelayed(MSG_BANNER_AD, 75000L);
                            }

                            ThinkoPlayerView.this.floatAdToWebview = false;
                        }
                    }
                }
            }
        });
        this.blockedView = new BlockedView(this.context);
        this.blockedView.setVisibility(View.GONE);
        this.addView(this.blockedView, params);
        // The P2P manager gets the application context rather than this view's context.
        P2pManager.getInstance().context = this.context.getApplicationContext();
        P2pManager.getInstance().listener = this.internalEventListener;
        DlnaProjector.getInstance().listener = this.internalEventListener;
        this.seekPrefs = context.getSharedPreferences("VOD_SEEKPOS", Context.MODE_PRIVATE);
    }

    /**
     * Leaving DLNA projection: the position is read before stop, since stop also stops the P2P
     * manager, then a P2P URL is requested there. projectRequested is false, so the returned URL
     * plays locally; with urlType 0 nothing is requested and the loading view stays up.
     */
    private void exitProject() {
        Logger.d("sdk", "[exitProject]");
        int currentPosition = this.getCurrentPosition();
        this.stop();
        this.showLoadingView();
        this.requestP2pUrl(currentPosition);
    }

    private void hideLoadingView() {
        if (this.loadingView != null) {
            this.loadingView.setVisibility(View.GONE);
            this.removeView(this.loadingView);
        }
    }

    /**
     * Attaches the controls only once; a later prepared event finds them already parented and
     * skips.
     */
    private void addMediaCtrlView() {
        if (this.mediaCtrlView != null && this.mediaCtrlView.getParent() == null) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            this.addView(this.mediaCtrlView, params);
        }
    }

    // formats a byte count per second as B/s, KB/s or MB/s
    private static String formatSpeed(long bytes) {
        String speed;
        if (1000L <= 0L) {
            speed = "0 B/s";
        } else if (bytes <= 0L) {
            speed = "0 B/s";
        } else {
            // value equals bytes, so 999 gives 999 B/s, 1500 gives 1.5 KB/s and 2,500,000 gives
            // 2.50 MB/s.
            float value = bytes * 1000.0F / 1000.0F;
            speed = value >= 1E06F ? String.format(Locale.US, "%.2f MB/s", Float.valueOf(value / 1000.0F / 1000.0F))
                    : value >= 1000.0F ? String.format(Locale.US, "%.1f KB/s", Float.valueOf(value / 1000.0F))
                    : String.format(Locale.US, "%d B/s", Long.valueOf((long) value));
        }
        return speed;
    }

    private void reportP2pPrepared(int p2pType, String p2pVersion) {
        Logger.i("sdk", "reportP2pPrepared");
        String now = TimeUtil.now();
        HashMap<String, String> map = this.createStatParams();
        // length is the time since the last P2P URL request and is left out when no request has
        // been made yet.
        if (!TextUtils.isEmpty(this.p2pRequestTime)) {
            map.put("length", TimeUtil.between(this.p2pRequestTime, now));
        }
        map.put("p2p_type", String.valueOf(p2pType));
        map.put("p2p_version", p2pVersion);
        StatReporter.onEvent(this.context, "p2p_consume", map);
    }

    /**
     * Switching channels during projection: playInfo is replaced and gets a session flag, then
     * URLs are fetched; onGetVideoUrlsSuccess sees switchProjectPending and calls startProject to
     * send the new URL to the renderer.
     */
    private void switchProject(Channel channel) {
        Logger.d("sdk", "[switchProject]");
        PlayInfo info = new PlayInfo();
        info.id = "" + channel.id;
        info.urlId = "" + channel.urlId;
        info.name = channel.name;
        info.type = channel.type;
        info.url = channel.url;
        this.setPlayInfo(info);
        this.switchProjectPending = true;
        this.getVideoUrls(info.urlId);
    }

    /**
     * Tells the app listener the ad is hidden with event 0; notifyAdShown sends event 1.
     */
    private void notifyAdHidden() {
        if (this.adEventListener != null) {
            this.adEventListener.onEvent(new PlayerEvent(0));
        }
    }

    /**
     * adShow makes later prepareToPlay calls on the same channel reuse the ad view instead of
     * loading a new ad.
     */
    private void markAdShown() {
        this.adShow = true;
        this.reportAdConsume();
    }

    private void notifyAdShown() {
        if (this.adEventListener != null) {
            this.adEventListener.onEvent(new PlayerEvent(1));
        }
    }

    /**
     * The listener goes to the Player and is also kept here for the timeout and missing-URL errors
     * raised by this class.
     */
    public void setPlayerListener(PlayerListener listener) {
        if (this.player != null) {
            this.player.setPlayerListener(listener);
        }
        this.playerListener = listener;
    }

    /**
     * A null view is ignored; addMediaCtrlView attaches the new view on the next prepared event if
     * it has no parent.
     */
    public void setMediaCtrlView(MediaCtrlView view) {
        if (view != null) {
            this.mediaCtrlView = view;
        }
    }

    /**
     * Adds the given view centered inside the existing loading container; views added earlier are
     * not removed here.
     */
    public void setLoadingView(View view) {
        if (this.loadingView != null) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            this.loadingView.addView(view, params);
        }
    }

    /**
     * Type 0 uses the player's position; type 1 over P2P asks the P2P manager's player or, without
     * one, P2PModule; type 1 with a direct URL uses the player; anything else, or no playInfo,
     * gives 0.
     */
    public int getCurrentPosition() {
        if (this.playInfo != null) {
            if (this.playInfo.type == 0) {
                return this.player.getCurrentPosition();
            } else if (this.playInfo.type == 1) {
                if (this.urlType != 1 && this.urlType != 2) {
                    return this.player.getCurrentPosition();
                }
                P2pManager p2pManager = P2pManager.getInstance();
                return p2pManager.player != null ? p2pManager.player.getCurrentPosition()
                        : (int) P2PModule.get().getPosition();
            }
        }
        return 0;
    }

    public void setSuspended(boolean suspended) {
        this.player.setSuspended(suspended);
    }

    public void setPlayerOptions(Map<Integer, Map<String, Long>> options) {
        if (this.player != null) {
            this.player.setPlayerOptions(options);
        }
    }

    public void setAspectRatio(int aspectRatio) {
        if (this.player != null) {
            this.player.setAspectRatio(aspectRatio);
        }
    }

    public void setVolume(float volume) {
        if (this.player != null) {
            this.player.setVolume(volume);
        }
    }

    /**
     * showPlayingAd decides whether the preinsert ad shows again after the seek; when true,
     * current ads are cleared and seekBack gives the session a new flag. time is stored as epgTime
     * for the seek statistics.
     */
    public void seekByEpg(int time, boolean showPlayingAd) {
        Logger.i("sdk", "[seekByEpg] epgTime:" + time);
        Logger.i("sdk", "[seekByEpg] showPlayingAd:" + showPlayingAd);
        this.showPreinsertAd = showPlayingAd;
        this.floatAdToWebview = false;
        if (this.showPreinsertAd && this.adView != null) {
            this.adView.clearAds();
        }
        this.epgTime = time;
        this.seekBack(time);
    }

    private void seekBack(int time) {
        Logger.i("sdk", "[seekBack] epgTime:" + time + ",type:" + this.urlType + "channel == null : " + (this.playInfo == null));
        this.blockedView.setVisibility(View.GONE);
        // A blocked target stops playback and shows the blocked view; time is in seconds, so 3600
        // is checked as 3,600,000 ms.
        if (this.channelInfoFetcher.isBlocked(time * 1000L)) {
            this.blockedView.setVisibility(View.VISIBLE);
            this.blockedView.bringToFront();
            this.player.stop();
        } else if (this.urlType != 0 && this.playInfo != null) {
            this.seekingBack = true;
            this.reportStop();
            P2pManager.getInstance().stop();
            if (this.player != null) {
                this.player.stop();
            }

            if (this.showPreinsertAd) {
                this.playInfo.flag = buildSessionId();
            }

            Message message = Message.obtain();
            message.what = MSG_SEEK;
            message.obj = time;
            // Any pending seek is dropped first, so several calls within 500 ms collapse into the
            // last target.
            this.handler.removeMessages(MSG_SEEK);
            this.handler.sendMessageDelayed(message, 500L);
            // The progress bar shows only if the previous play had been prepared; otherwise the
            // loading state is left as it is.
            if (this.showBufferingProgress && this.isPrepared) {
                this.progressBar.setVisibility(View.VISIBLE);
                this.progressBar.bringToFront();
            }
        }
    }

    /**
     * An existing flag is kept so statistics of one session share it; only an empty flag gets a
     * new timestamp plus device id.
     */
    private void setPlayInfo(PlayInfo info) {
        this.playInfo = info;
        if (TextUtils.isEmpty(this.playInfo.flag)) {
            this.playInfo.flag = buildSessionId();
        }
    }

    /**
     * Throws IllegalArgumentException for a null channel, an id of 0 or less, an empty name or an
     * uninitialized Sdk. Each call also refreshes stream info, server time and the program guide
     * through the channel fetcher, then either resumes ad state on the same channel or starts a
     * fresh session.
     */
    public void prepareToPlay(Channel channel) {
        if (channel == null) {
            throw new IllegalArgumentException("channel is null");
        }
        if (channel.id <= 0L) {
            throw new IllegalArgumentException("channel.id is null");
        }
        if (TextUtils.isEmpty(channel.name)) {
            throw new IllegalArgumentException("channel.name is null");
        }
        if (Sdk.getAppContext() == null) {
            throw new IllegalArgumentException("sdk is not initialized");
        }
        Sdk.getInstance();
        // The analytics agent's resume and event calls run only when SdkConfig enables them; stop
        // makes the matching pause call.
        if (SdkConfig.umengEnabled) {
            Logger.d("sdk", "umeng report");
            MobclickAgent.onResume(this.context);
            MobclickAgent.onEvent(this.context, "play_sdk_common");
        }
        Logger.v("sdk", "ch:" + channel.toString());
        Logger.v("sdk", "ch.url_id:" + channel.urlId);
        this.stopped = false;
        this.showLoadingView();
        // The same id as the last channel keeps the ad state, as when MSG_COMPLETION replays the
        // channel after its ad video.
        this.switchChannel = this.lastChannel == null || this.lastChannel.id != channel.id;
        Logger.v("sdk", "[prepareToPlay] channel.id:" + channel.id);
        Logger.v("sdk", "[prepareToPlay] mLastVideoId:" + (this.lastChannel != null ? this.lastChannel.id : 0L));
        this.lastChannel = new Channel();
        this.lastChannel.id = channel.id;
        this.lastChannel.name = channel.name;
        this.lastChannel.urlId = channel.urlId;
        this.lastChannel.type = channel.type;
        this.lastChannel.url = channel.url;
        if (this.channelInfoFetcher == null) {
            this.channelInfoFetcher = new ChannelInfoFetcher(this.context);
            this.channelInfoFetcher.listener = this.internalEventListener;
        }
        ChannelInfoFetcher fetcher = this.channelInfoFetcher;
        String channelId = "" + channel.id;
        fetcher.channelId = channelId;
        Logger.d("VideoBlock_sdk", "[getChannelInfo]:" + channelId);
        HttpClient.get(ApiConfig.host + "/cms/sdk/v1.0/stream" + UrlManager.getInstance(fetcher.context).params
                + "&id=" + channelId, new ChannelInfoFetcher$1(fetcher), new ChannelInfoFetcher$2(fetcher),
                new ChannelInfoFetcher$3(fetcher));
        Logger.d("VideoBlock_sdk", "[getEpg]");
        Logger.d("VideoBlock_sdk", "[getCurrentTime]");
        HttpClient.get(ApiConfig.host + "/cms/sdk/v1.0/current/time" + UrlManager.getInstance(fetcher.context).params,
                new ChannelInfoFetcher$4(fetcher), new ChannelInfoFetcher$5(fetcher), new ChannelInfoFetcher$6(fetcher));
        // The guide is requested for the three previous days and today, as four date parameters.
        HttpClient.request(ApiConfig.host + "/cms/sdk/v1.0/epg/list" + UrlManager.getInstance(fetcher.context).params
                + "&stream_id=" + channelId + "&date=" + TimeUtil.formatDate(-3) + "&date=" + TimeUtil.formatDate(-2)
                + "&date=" + TimeUtil.formatDate(-1) + "&date=" + TimeUtil.formatDate(0), 0, null,
                new ChannelInfoFetcher$7(fetcher), new ChannelInfoFetcher$8(fetcher), false,
                new ChannelInfoFetcher$9(fetcher), "sdk_getEpg");
        this.blockStateReceived = false;
        this.prepareStartTime = TimeUtil.now();
        Logger.v("sdk", "[prepareToPlay] mAdShow:" + this.adShow);
        Logger.v("sdk", "[prepareToPlay] mIsAdVideo:" + this.isAdVideo);
        Logger.v("sdk", "[prepareToPlay] mShowAdWebView:" + this.showAdWebView);
        Logger.v("sdk", "[prepareToPlay] mSwitchChannel:" + this.switchChannel);
        // Same channel with an ad in progress: a paused ad video is resumed through onAdEnd;
        // otherwise the ad view is reused without a new loading ad and the channel starts at once.
        if (!this.switchChannel && (this.isAdVideo || this.adShow || this.showAdWebView)) {
            if (this.adVideoPaused) {
                Logger.d("sdk", "prepareToplay---2");
                this.onAdEnd();
            } else {
                Logger.d("sdk", "prepareToplay---3");
                this.initAdView(false);
                this.playChannel();
            }
        } else {
            Logger.d("sdk", "prepareToplay---1");
            this.blockedView.setVisibility(View.GONE);
            this.waitUrlToPlay = false;
            this.urlReady = false;
            this.isAdVideo = false;
            this.adVideoPaused = false;
            PlayInfo info = new PlayInfo();
            info.id = "" + channel.id;
            info.urlId = "" + channel.urlId;
            info.name = channel.name;
            info.type = channel.type;
            // A URL starting with p2p is stored as the P2P address, any other as the direct URL.
            if (!TextUtils.isEmpty(channel.url)) {
                if (channel.url.startsWith("p2p")) {
                    info.p2pUrl = channel.url;
                } else {
                    info.url = channel.url;
                }
            }

            this.setPlayInfo(info);
            this.channelType = channel.type;
            if (this.switchChannel) {
                // A new channel clears the blocked flag; the same channel keeps it until the next
                // blocked or ready event.
                this.blocked = false;
            }

            if (this.playInfo != null) {
                this.initAdView(true);
            }

            if (TextUtils.isEmpty(channel.url)) {
                // No URL and no urlId: all play URLs of the stream are requested; otherwise the
                // URL record is looked up by urlId, from the cache first.
                if (channel.urlId == 0L) {
                    UrlManager.getInstance(this.context).listener = this.internalEventListener;
                    UrlManager urlManager = UrlManager.getInstance(this.context);
                    String streamId = this.playInfo.id;
                    Logger.v("sdk", "[getVideoUrl_2]");
                    HttpClient.request(ApiConfig.host + "/cms/sdk/v1.0/stream/playurls" + urlManager.params
                            + "&stream_id=" + streamId, 0, null, urlManager.getHeaders(), urlManager.playUrlsListener,
                            false, urlManager.new ErrorListener(), "sdk_getAllChannelsLinks");
                } else {
                    this.getVideoUrls(this.playInfo.urlId);
                }
            } else {
                this.playChannel();
            }
        }
    }

    private void showLoadingView() {
        if (this.loadingView != null) {
            // A view can have only one parent, so it is detached before being added again on top
            // of this layout.
            if (this.loadingView.getParent() != null) {
                ((ViewGroup) this.loadingView.getParent()).removeView(this.loadingView);
            }

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            this.addView(this.loadingView, params);
            this.loadingView.setVisibility(View.VISIBLE);
            this.loadingView.bringToFront();
        }
    }

    /**
     * Creates the ad view only when none exists; the loading ad and its start time are recorded
     * only for a new view and when loadAd is true.
     */
    private void initAdView(boolean loadAd) {
        Logger.d("sdk", "[initAdView]");
        if (this.adView == null) {
            this.adView = new AdView(this.context);
            this.adView.listener = this.internalEventListener;
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            this.addView(this.adView, params);
            if (loadAd) {
                this.adView.showLoadingAd(this.playInfo.id, 0);
                this.adStartTime = TimeUtil.now();
            }
        }
    }

    public void setAdEventListener(AdEventListener listener) {
        this.adEventListener = listener;
    }

    /**
     * Asks the P2P layer for a play URL at position; the URL later arrives as event 131073.
     * Nothing is sent while urlType is 0.
     */
    private void requestP2pUrl(int position) {
        Logger.d("sdk", "[getP2pUrl] " + position);
        if (this.urlType == 1) {
            P2pManager.getInstance().requestPlayUrl(this.playInfo.newP2pUrl, this.playInfo.p2pUrl, position, false);
            this.p2pRequestTime = TimeUtil.now();
        } else if (this.urlType == 2) {
            P2pManager.getInstance().requestPlayUrl(this.playInfo.newP2pUrl, this.playInfo.p2pUrl, position, true);
            this.p2pRequestTime = TimeUtil.now();
        }
    }

    /**
     * Setting projectRequested before the request sends the resulting URL to DLNA; the position is
     * read before stop for the same reason as in exitProject.
     */
    private void startProject() {
        Logger.d("sdk", "[startProject]");
        this.projectRequested = true;
        int currentPosition = this.getCurrentPosition();
        this.stop();
        this.requestP2pUrl(currentPosition);
    }

    private void onAdEnd() {
        Logger.v("sdk", "[onAdEnd]");
        this.adEnded = true;
        if (this.adView != null) {
            AdView adView = this.adView;
            // Removes all four loading ad forms so none stays over the content once the ad has
            // ended.
            Logger.d(AdView.TAG, "[removeLoadingAd]");
            adView.loadingVideoAd.remove();
            adView.loadingImageAd.remove();
            adView.loadingWebAd.remove();
            adView.loadingGifAd.remove();
        }

        // A paused ad video restarts through playAdVideo, which reloads its saved position; an
        // unpaused one is treated as finished and MSG_COMPLETION replays the channel.
        if (this.isAdVideo) {
            if (this.adVideoPaused) {
                Logger.v("sdk", "ad video restart");
                this.adVideoPaused = false;
                if (this.player != null) {
                    this.playAdVideo(this.adVideoUrl);
                }
            } else {
                this.handler.sendEmptyMessage(MSG_COMPLETION);
            }
        } else {
            Logger.v("sdk", "Get Url finished: " + this.urlReady);
            Logger.v("sdk", "player state: " + this.playerState);
            // waitUrlToPlay is true exactly when the URL has not arrived yet, so
            // onGetVideoUrlsSuccess starts playback later.
            this.waitUrlToPlay = !this.urlReady;
            if (this.urlReady && this.playerState == 0) {
                Logger.i("sdk", "[onAdEnd] playChannel");
                // Skipped while a view is still reported open or an ad web page is showing.
                if (!this.viewReported && !this.showAdWebView) {
                    this.playChannel();
                }
            } else if (this.mediaCtrlView != null) {
                this.mediaCtrlView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The resume position is loaded after adVideoUrl is set because it is keyed by that URL. A
     * copy under external storage, named by URLUtil.guessFileName from the URL, is played from
     * disk when it exists; otherwise the URL is streamed.
     */
    private void playAdVideo(String url) {
        Logger.v("sdk", "[playAdVideo]");
        this.isAdVideo = true;
        this.adVideoUrl = url;
        this.playInfo.type = 15;
        this.seekPositionMsec = this.loadSeekPosition();
        Logger.v("sdk", "[playAdVideo] mSeekPositionMsec:" + this.seekPositionMsec);
        String dir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/ThinkoSdk/video/";
        String path = dir + URLUtil.guessFileName(url, null, null);
        if (!TextUtils.isEmpty(path)) {
            if (new File(path).exists()) {
                this.play("file://" + path);
            } else {
                this.play(url);
            }
        } else {
            this.play(url);
            Logger.d("sdk", "[playAdVideo] url:" + url);
        }
    }

    /**
     * Sets this view's listener on the URL manager before looking up the cache, because a cache
     * hit is delivered through that listener at once.
     */
    private void getVideoUrls(String urlId) {
        Logger.d("sdk", "[getVideoUrls]");
        UrlManager.getInstance(this.context).listener = this.internalEventListener;
        UrlManager urlManager = UrlManager.getInstance(this.context);
        Logger.v("sdk-geturl", "[getVideoUrl]");
        VideoUrlResult cached = null;
        if (urlManager.cache != null) {
            Iterator<VideoUrlResult> iterator = urlManager.cache.items.iterator();
            while (iterator.hasNext()) {
                VideoUrlResult result = iterator.next();
                if (String.valueOf(result.id).equals(urlId)) {
                    cached = result;
                    break;
                }
            }
        }

        // Cache hits are dispatched synchronously, so onGetVideoUrlsSuccess has run before this
        // method returns.
        if (cached != null) {
            Logger.v("sdk-geturl", "[getVideoUrl] from cache");
            urlManager.listener.onEvent(new PlayerEvent(1048577, cached));
        } else {
            Logger.v("sdk-geturl", "[getVideoUrl] from net");
            try {
                HttpClient.request(ApiConfig.host + "/cms/sdk/v1.0/playurl" + urlManager.params + "&id=" + urlId, 0,
                        null, urlManager.getHeaders(), urlManager.playUrlListener, false,
                        urlManager.new ErrorListener(), "sdk_getVideoUrl");
            } catch (NullPointerException e) {
                Logger.i("sdk-geturl", "url is null!");
            }
        }
    }

    private void playChannel() {
        Logger.d("sdk", "playChannel isblocked:" + this.blocked);
        // Blocking is checked against the current wall-clock time in ms, separately from the
        // blocked flag.
        if (this.channelInfoFetcher.isBlocked(System.currentTimeMillis())) {
            this.blockedView.setVisibility(View.VISIBLE);
            this.blockedView.bringToFront();
        } else {
            // Only type 0 reloads its saved resume position; live streams use seekPositionMsecLive
            // for the P2P request.
            if (this.playInfo.type == 0) {
                this.seekPositionMsec = this.loadSeekPosition();
                Logger.v("sdk", "mSeekPositionMsec:" + this.seekPositionMsec);
            }

            String url = "";
            // Priority is newP2pUrl (urlType 2), then p2pUrl (urlType 1), then the direct url
            // (urlType 0); both P2P routes deliver their playable URL later through the listener.
            if (!TextUtils.isEmpty(this.playInfo.newP2pUrl)) {
                String newP2pUrl = this.playInfo.newP2pUrl;
                this.urlType = 2;
                P2pManager.getInstance().requestPlayUrl(newP2pUrl, this.playInfo.p2pUrl, this.seekPositionMsecLive, true);
                this.p2pRequestTime = TimeUtil.now();
            } else if (!TextUtils.isEmpty(this.playInfo.p2pUrl)) {
                this.urlType = 1;
                String p2pUrl = this.playInfo.p2pUrl;
                P2pManager.getInstance().requestPlayUrl(this.playInfo.newP2pUrl, p2pUrl, this.seekPositionMsecLive, false);
                this.p2pRequestTime = TimeUtil.now();
            } else {
                if (!TextUtils.isEmpty(this.playInfo.url)) {
                    this.urlType = 0;
                    url = this.playInfo.url;
                    // A value not starting with http is run through NativeUtils' a and its result
                    // is played.
                    if (!url.startsWith("http") && !url.startsWith("https")) {
                        url = NativeUtils.getInstance().a(url);
                        Logger.d("sdk", "realUrl:" + url);
                    }
                }

                if (!TextUtils.isEmpty(url)) {
                    Logger.d("sdk", "url:" + url);
                    if (!TextUtils.isEmpty(this.pendingUrl)) {
                        this.urlType = 1;
                        this.play(this.pendingUrl);
                        this.pendingUrl = "";
                    } else {
                        this.urlType = 0;
                        this.play(url);
                    }
                } else if (this.playerListener != null) {
                    this.reportError("-1", "404");
                    this.playerListener.onError(-1, 404);
                }
            }
        }
    }

    private void play(String url) {
        Logger.i("sdk", "[play] url:" + url);
        // playerState becomes 1 only when a URL is actually handed to the player.
        if (this.player != null && !TextUtils.isEmpty(url)) {
            this.playerState = 1;
            if (this.mediaCtrlView != null) {
                this.mediaCtrlView.setPlayer(this.player);
            }

            this.player.setVideoPath(url);
            // The resume position is applied only to type 0 and ad videos (15), and only when
            // positive, before start.
            if (this.playInfo != null && (this.playInfo.type == 0 || this.playInfo.type == 15) && this.seekPositionMsec > 0) {
                Logger.v("sdk", "[play] seekTo:" + this.seekPositionMsec);
                this.player.seekTo(this.seekPositionMsec);
            }

            this.player.start();
            this.handler.post(this.speedMonitor);
            this.trafficStart = this.getTrafficBytes();
            // Only one timeout is armed at a time; MSG_PREPARED or the end of buffering cancels
            // it, otherwise after 30 s a 408 error is raised.
            if (!this.handler.hasMessages(MSG_TIMEOUT)) {
                this.handler.sendEmptyMessageDelayed(MSG_TIMEOUT, 30000L);
            }
        }

        // Chooses the pair reportStart opens: ad_view and ad_stop for ad videos, seek_view and
        // seek_stop after a guide seek, otherwise View and player_stop.
        if (this.playInfo != null && this.playInfo.type == 15) {
            this.adEventName = "ad_view";
            this.reportStart();
        } else if (this.epgTime > 0) {
            this.seekEventName = "seek_view";
            this.reportStart();
        } else {
            this.adEventName = "";
            this.reportStart();
        }

        // Cleared so the next buffering start, before MSG_PREPARED arrives, does not show the
        // progress bar or count as caching.
        this.isPrepared = false;
        this.playStartTime = TimeUtil.now();
    }

    public void stop() {
        Logger.v("sdk", "[stop]");
        if (this.player != null) {
            if (this.playInfo != null) {
                if (this.playInfo.type == 0) {
                    this.seekPositionMsec = this.player.getCurrentPosition();
                    int duration = this.player.getDuration();
                    if (this.playInfo.type == 0) {
                        // Positions within 5 ms of the end reset to 0: with duration 60000,
                        // stopping at 59996 saves 0 and at 59994 saves 59994.
                        if (this.seekPositionMsec >= duration - 5) {
                            this.seekPositionMsec = 0;
                        }
                    }

                    Logger.v("sdk", "[stop] mSeekPositionMsec:" + this.seekPositionMsec);
                    this.saveSeekPosition(this.seekPositionMsec);
                } else if (this.playInfo.type == 1) {
                    // For type 1 the live position is 0 without a guide time, the current position
                    // while playing, otherwise the guide time.
                    this.seekPositionMsecLive = this.epgTime == 0 ? 0 : this.isPlaying() ? this.getCurrentPosition() : this.epgTime;
                    Logger.v("sdk", "[stop] mSeekPositionMsecLive:" + this.seekPositionMsecLive);
                } else if (this.playInfo.type == 15) {
                    this.saveSeekPosition(this.player.getCurrentPosition());
                }
            }

            Logger.v("sdk", "[stop] mIsAdVideo:" + this.isAdVideo);
            // A stopped ad video is paused and flagged, so it can be resumed rather than counted
            // as finished.
            if (this.isAdVideo) {
                this.player.pause();
                this.adVideoPaused = true;
            }

            this.player.stop();
        }

        this.playerState = 0;
        this.reportStop();
        if (this.mediaCtrlView != null && this.mediaCtrlView.getParent() != null) {
            this.removeView(this.mediaCtrlView);
        }

        this.handler.removeMessages(MSG_TIMEOUT);
        this.handler.removeMessages(MSG_BANNER_AD);
        this.handler.removeCallbacks(this.speedMonitor);
        if (this.adView != null) {
            this.adView.clearAds();
            // The ad view survives only when the channel is unchanged and either an ad web page is
            // open or an ad video is paused; otherwise it is destroyed, detached and dropped.
            if (this.switchChannel || !this.showAdWebView && !this.adVideoPaused) {
                this.adView.destroy();
                if (this.adView.getParent() != null) {
                    ((ViewGroup) this.adView.getParent()).removeView(this.adView);
                }

                this.adView = null;
            }
        }

        P2pManager.getInstance().stop();
        Sdk.getInstance();
        if (SdkConfig.umengEnabled) {
            MobclickAgent.onPause(this.context);
        }

        // isAdVideo stays true only for a paused ad video, so a later prepareToPlay on the same
        // channel resumes it.
        this.isAdVideo = this.adVideoPaused;
        this.adEnded = false;
        this.stopped = true;
        this.pendingUrl = "";
        this.isPrepared = false;
        // The next play may show the preinsert ad again.
        this.showPreinsertAd = true;
    }

    /**
     * Stops first unless already stopped, then frees the player and ad view and clears every
     * handler message and callback. The P2P listener is cleared only if it is still this view's,
     * since a newer view may have taken it; the URL manager's listener is cleared in any case.
     */
    public void release() {
        Logger.d("sdk", "[release]");
        if (!this.stopped) {
            this.stop();
        }

        if (this.player != null) {
            this.player.release();
        }

        if (this.adView != null) {
            this.adView.destroy();
        }

        this.handler.removeCallbacksAndMessages(null);
        UrlManager.getInstance(this.context).listener = null;
        if (P2pManager.getInstance().listener == this.internalEventListener) {
            P2pManager.getInstance().listener = null;
        }
        DlnaProjector.getInstance().release();
    }

    /**
     * While blocked the blocked view is shown and playback is not resumed. playerState moves to 3
     * only if a play had begun, so a start before any play leaves it 0.
     */
    public void start() {
        Logger.d("sdk-player", "[start] Blocked:" + this.blocked);
        if (this.blocked) {
            this.blockedView.setVisibility(View.VISIBLE);
            this.blockedView.bringToFront();
        }

        if (this.player != null && !this.blocked) {
            if (this.playerState != 0) {
                this.playerState = 3;
            }

            this.player.start();
        }
    }

    public void pause() {
        Logger.d("sdk-player", "[pause]");
        if (this.player != null) {
            this.playerState = 4;
            this.player.pause();
        }
    }

    public boolean isPlaying() {
        return this.player != null ? this.player.isPlaying() : false;
    }

    public void setUserAgent(String userAgent) {
        if (this.player != null) {
            this.player.setUserAgent(userAgent);
        }
    }

    public void setLastPos(int pos) {
        if (this.player != null) {
            this.player.setLastPos(pos);
        }
    }

    /**
     * Play consume with success 1 is reported for content only; the view work is handed to
     * MSG_PREPARED on the handler.
     */
    @Override
    public final void onPrepared() {
        Logger.i("sdk", "onPrepared");
        if (!this.isAdVideo) {
            this.reportPlayConsume("1");
        }

        this.playerState = 2;
        this.handler.sendEmptyMessage(MSG_PREPARED);
    }

    @Override
    public final void onCompletion() {
        Logger.i("sdk", "onCompletion  mIsAdVideo:" + this.isAdVideo);
        this.playerState = 5;
        this.handler.sendEmptyMessage(MSG_COMPLETION);
    }

    @Override
    public final void onError(int what, int extra) {
        // Every error is reported and counted as a failed play before any retry.
        this.reportError(String.valueOf(what), String.valueOf(extra));
        this.reportPlayConsume("0");
        // During a seek back with a guide time the seek is retried with the same ad setting;
        // seekBack sets seekingBack again, so each further error during that seek retries once
        // more.
        if (this.seekingBack) {
            this.seekingBack = false;
            if (this.epgTime > 0) {
                this.seekByEpg(this.epgTime, this.showPreinsertAd);
            }
        }
    }

    @Override
    public final void onInfo(int what, int extra) {
        Logger.i("sdk", "onInfo  [what:" + what + ", extra:" + extra + "]");
        // 701 shows the progress bar and counts a caching event only after preparation, and arms
        // the 30 s timeout if none is pending; 702 hides the bar and cancels the timeout.
        if (what == 701) {
            if (this.isPrepared) {
                if (this.showBufferingProgress) {
                    this.progressBar.setVisibility(View.VISIBLE);
                }

                ++this.cachingCount;
            }

            if (!this.handler.hasMessages(MSG_TIMEOUT)) {
                this.handler.sendEmptyMessageDelayed(MSG_TIMEOUT, 30000L);
            }
        } else if (what == 702) {
            this.progressBar.setVisibility(View.GONE);
            this.handler.removeMessages(MSG_TIMEOUT);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Session flag: the current timestamp followed by the device id, with no separator.
     */
    private static String buildSessionId() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(TimeUtil.currentTimestamp()).append(DeviceUtil.getDeviceId());
        return buffer.toString();
    }

    /**
     * Sends the start event and opens the matching timed stop event under playInfo.flag;
     * reportStop chooses which one to close from the same event name fields, so they must still be
     * set when it runs. The caching count restarts at 0.
     */
    private void reportStart() {
        if (this.playInfo != null) {
            this.viewReported = true;
            HashMap<String, String> map = this.createStatParams();
            if (!TextUtils.isEmpty(this.adEventName)) {
                StatReporter.onEvent(this.context, this.adEventName, map);
                StatReporter.beginEvent(this.context, "ad_stop", map, this.playInfo.flag);
            } else if (!TextUtils.isEmpty(this.seekEventName)) {
                map.put("taget_time", "" + this.epgTime);
                StatReporter.onEvent(this.context, this.seekEventName, map);
                StatReporter.beginEvent(this.context, "seek_stop", map, this.playInfo.flag);
            } else {
                StatReporter.onEvent(this.context, "View", map);
                StatReporter.beginEvent(this.context, "player_stop", map, this.playInfo.flag);
            }

            this.startDate = new Date();
            this.startCalendar = Calendar.getInstance();
            this.cachingCount = 0;
        }
    }

    /**
     * viewReported is cleared first so onAdEnd may start the channel again. The stop event is
     * chosen by the same name fields reportStart used, and those fields are cleared once it
     * closes.
     */
    private void reportStop() {
        if (this.playInfo != null) {
            this.viewReported = false;
            String now = TimeUtil.now();
            HashMap<String, String> map = new HashMap<>();
            map.put("staytype", this.stayType);
            map.put("caching_num", "" + this.cachingCount);
            map.put("p2pcaching_num", "" + P2pManager.getInstance().cachingCount);
            if (!TextUtils.isEmpty(this.stayStartTime)) {
                map.put("staytime", TimeUtil.between(this.stayStartTime, now));
            }

            if (!TextUtils.isEmpty(this.adEventName)) {
                // Traffic is in MB with two decimals: 3,145,728 bytes used since play start gives
                // 3.00.
                map.put("network_traffic", new DecimalFormat("0.00").format((this.getTrafficBytes() - this.trafficStart) / 1024.0F / 1024.0F));
                StatReporter.updateEvent(this.context, "ad_stop", map, this.playInfo.flag);
                StatReporter.endEvent(this.context, "ad_stop", this.playInfo.flag);
                this.adEventName = "";
            } else if (!TextUtils.isEmpty(this.seekEventName)) {
                map.put("network_traffic", P2pManager.getInstance().getTraffic());
                // The ending guide time is the seconds since reportStart plus epgTime: epgTime
                // 1000 and 30 s of playback give 1030.
                map.put("taget_time_end",
                        "" + ((Calendar.getInstance().getTimeInMillis() - this.startCalendar.getTimeInMillis()) / 1000L + this.epgTime));
                StatReporter.updateEvent(this.context, "seek_stop", map, this.playInfo.flag);
                StatReporter.endEvent(this.context, "seek_stop", this.playInfo.flag);
                this.seekEventName = "";
                this.epgTime = 0;
            } else {
                // Type 1 takes its traffic from the P2P manager; other types use the app's byte
                // counters since play start.
                if (this.playInfo.type == 1) {
                    map.put("network_traffic", P2pManager.getInstance().getTraffic());
                } else {
                    map.put("network_traffic", new DecimalFormat("0.00").format((this.getTrafficBytes() - this.trafficStart) / 1024.0F / 1024.0F));
                }

                StatReporter.updateEvent(this.context, "player_stop", map, this.playInfo.flag);
                StatReporter.endEvent(this.context, "player_stop", this.playInfo.flag);
            }
        }
    }

    private void reportPlayConsume(String success) {
        if (this.playInfo != null) {
            String now = TimeUtil.now();
            HashMap<String, String> map = this.createStatParams();
            // length counts from the last play and a_length from prepareToPlay; both are left out
            // before the first play.
            if (!TextUtils.isEmpty(this.playStartTime)) {
                map.put("length", TimeUtil.between(this.playStartTime, now));
                map.put("a_length", TimeUtil.between(this.prepareStartTime, now));
            }

            map.put("c_success", success);
            StatReporter.onEvent(this.context, "play_consume", map);
        }
    }

    public final void reportError(String what, String extra) {
        HashMap<String, String> map = this.createStatParams();
        map.put("error_code_what", what);
        map.put("error_code_extra", extra);
        // Failures gathered by recordCdnError are attached as a JSON object with a codes array and
        // an ips array of num and ip pairs, for example codes [404] and one IP with num 2.
        if (this.cdnErrorCodes != null && this.cdnErrorCodes.size() > 0) {
            JSONObject object = new JSONObject();

            try {
                JSONArray codes = new JSONArray();
                for (int i = 0; i < this.cdnErrorCodes.size(); i++) {
                    codes.put(this.cdnErrorCodes.get(i));
                }

                JSONArray ips = new JSONArray();
                for (String ip : this.cdnErrorIps.keySet()) {
                    int count = this.cdnErrorIps.get(ip).intValue();
                    JSONObject item = new JSONObject();
                    item.put("num", count);
                    item.put("ip", ip);
                    ips.put(item);
                }

                object.put("codes", codes);
                object.put("ips", ips);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            map.put("cdn_error", object.toString());
        }

        StatReporter.onEvent(this.context, "Play_Error", map);
    }

    private void reportAdConsume() {
        // Reported only when the ad view has a positive ad type; length runs from the loading ad's
        // start time.
        if (this.adView != null && this.adView.adType > 0) {
            HashMap<String, String> map = this.createStatParams();
            map.put("adtype", "" + this.adView.adType);
            String now = TimeUtil.now();
            map.put("length", TimeUtil.between(this.adStartTime, now));
            StatReporter.onEvent(this.context, "ad_consume", map);
        }
    }

    /**
     * Common statistic fields from playInfo; a null met while filling them is swallowed and the
     * fields added so far are kept. The url is the ad video URL while an ad event is open,
     * otherwise the channel's direct URL.
     */
    private HashMap<String, String> createStatParams() {
        HashMap<String, String> map = new HashMap<>();
        try {
            if (this.playInfo != null) {
                map.put("videoid", String.valueOf(this.playInfo.id));
                if (!TextUtils.isEmpty(this.playInfo.name)) {
                    map.put("videoname", this.playInfo.name);
                }

                map.put("videotype", String.valueOf(this.playInfo.type));
                map.put("videoflag", this.playInfo.flag);
                if (!TextUtils.isEmpty(this.adEventName)) {
                    if (!TextUtils.isEmpty(this.adVideoUrl)) {
                        map.put("url", this.adVideoUrl);
                    }
                } else if (!TextUtils.isEmpty(this.playInfo.url)) {
                    map.put("url", this.playInfo.url);
                }
            }
        } catch (NullPointerException e) {
        }

        map.put("mediaplayer", "ijkplayer");
        return map;
    }

    private long getTrafficBytes() {
        long bytes = 0L;
        try {
            // Received plus sent bytes for the app's uid; any exception leaves the result at 0.
            bytes = TrafficStats.getUidRxBytes(this.context.getApplicationInfo().uid)
                    + TrafficStats.getUidTxBytes(this.context.getApplicationInfo().uid);
        } catch (Exception e) {
        }
        return bytes;
    }

    /**
     * commit writes synchronously; for types other than 0 and 15 an empty edit is committed.
     */
    private void saveSeekPosition(int pos) {
        SharedPreferences.Editor editor = this.seekPrefs.edit();
        if (this.playInfo != null) {
            if (this.playInfo.type == 0) {
                editor.putInt(this.playInfo.name + this.playInfo.id, pos);
            } else if (this.playInfo.type == 15) {
                editor.putInt(this.adVideoUrl, pos);
            }
        }

        editor.commit();
    }

    /**
     * Keys never saved read as 0, which play treats as no seek.
     */
    private int loadSeekPosition() {
        int pos = 0;
        if (this.playInfo.type == 0) {
            pos = this.seekPrefs.getInt(this.playInfo.name + this.playInfo.id, 0);
        } else if (this.playInfo.type == 15) {
            pos = this.seekPrefs.getInt(this.adVideoUrl, 0);
        }

        return pos;
    }

    /**
     * urlReady is set even when the result is null or has no id, so a later onAdEnd goes on to
     * playChannel, which reports 404 when no URL exists.
     */
    private void onGetVideoUrlsSuccess(VideoUrlResult result) {
        Logger.d("sdk", "[getVideoUrlsSuccess] uri.id=" + (result != null ? result.id : 0L));
        this.urlReady = true;
        if (result != null && result.id > 0L) {
            this.playInfo.urlId = "" + result.id;
            if (!TextUtils.isEmpty(result.newP2pUrl)) {
                Logger.v("sdk", "parse new p2p url");
                this.playInfo.newP2pUrl = result.newP2pUrl;
                // newP2pUrl sets urlType 2 here; playChannel sets urlType again from whichever URL
                // it uses.
                this.urlType = 2;
            }

            if (!TextUtils.isEmpty(result.p2pUrl)) {
                Logger.v("sdk", "parse p2p url");
                this.playInfo.p2pUrl = result.p2pUrl;
            }

            if (result.urls != null && result.urls.size() > 0) {
                Logger.v("sdk", "parse m3u8 url");
                // Only the first URL of the list is kept as the direct URL.
                this.playInfo.url = result.urls.get(0);
            }

            if (TextUtils.isEmpty(this.playInfo.newP2pUrl) && TextUtils.isEmpty(this.playInfo.p2pUrl)
                    && TextUtils.isEmpty(this.playInfo.url)) {
                Logger.d("sdk", "[getVideoUrls] url is null");
            }

            // A pending projection switch takes precedence; otherwise playback starts only if the
            // ad already ended while waiting for this URL.
            if (this.switchProjectPending) {
                this.switchProjectPending = false;
                this.startProject();
            } else if (this.adEnded && this.waitUrlToPlay) {
                this.waitUrlToPlay = false;
                this.playChannel();
            }
        } else {
            Logger.d("sdk", "[getVideoUrls] url is null");
        }
    }

    /**
     * result must be non-null. With a URL, event 1 carries the NativeUtils result when shareable
     * and event -1 is sent when not; no URL also sends -1. Nothing is sent without a
     * shareUrlListener.
     */
    private void onGetShareUrlSuccess(VideoUrlResult result) {
        Logger.d("sdk", "[getShareUrlSuccess]");
        if (result.urls != null && result.urls.size() > 0) {
            Logger.v("sdk", "parse m3u8 url");
            String url = result.urls.get(0);
            String realUrl = NativeUtils.getInstance().a(url);
            Logger.d("sdk", "realUrl:" + realUrl);
            if (result.shareable) {
                if (this.shareUrlListener != null) {
                    this.shareUrlListener.onEvent(new PlayerEvent(1, realUrl));
                }
            } else if (this.shareUrlListener != null) {
                this.shareUrlListener.onEvent(new PlayerEvent(-1));
            }
        } else if (this.shareUrlListener != null) {
            this.shareUrlListener.onEvent(new PlayerEvent(-1));
        }
    }

    // counts failing CDN error codes and the IPs they came from, sent with the next error report
    private void recordCdnError(String json) {
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject object = new JSONObject(json);
                int code = object.optInt("code");
                String ip = object.optString("ip");
                // Codes are kept without duplicates while each IP counts every failure: two 404
                // errors from one IP give one code and num 2.
                if (!this.cdnErrorCodes.contains(code)) {
                    this.cdnErrorCodes.add(Integer.valueOf(code));
                }

                if (!this.cdnErrorIps.containsKey(ip)) {
                    this.cdnErrorIps.put(ip, 1);
                } else {
                    int count = this.cdnErrorIps.get(ip).intValue() + 1;
                    this.cdnErrorIps.put(ip, count);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
