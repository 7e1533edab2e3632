/*
 * Runs a full-screen video player activity: it finds a playable address, plays it in IjkVideoView,
 * and adds danmaku, watch-time statistics, watch history and ad hooks around playback. onCreate
 * reads the launching intent into fields, then builds the MediaController and the two parsers
 * before it calls startPlayback. startPlayback either plays currentUrl directly or passes it to a
 * parser, and the parser's callbacks fill definitionUrls and call playUrl. Player callbacks handle
 * recovery: onError tries other definitions, then initialUrl again, then later playlist entries,
 * and onCompletion either restarts a stream that ended early or moves to the next album item.
 * Resume positions pass between these steps through seekTime (in seconds) and the last_watch_pos
 * preferences keyed by programName. timeoutHandler messages 1 and 2 report an error when parsing
 * or direct playback makes no progress within 12 seconds.
 */
package com.evrovex.hmq.video;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.TrafficStats;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import org.apache.http.message.BasicNameValuePair;
import org.apache.http.NameValuePair;

import com.evrovex.hmq.R;
import com.evrovex.hmq.activity.DefinitionDialog;
import com.evrovex.hmq.activity.EpisodeDialog;
import com.evrovex.hmq.activity.HomeTabActivity;
import com.evrovex.hmq.activity.SourcePopup;
import com.evrovex.hmq.adapter.AlbumItem;
import com.evrovex.hmq.adapter.DanmakuItem;
import com.evrovex.hmq.adapter.ParseResult;
import com.evrovex.hmq.adapter.PlayInfo;
import com.evrovex.hmq.application.HMSQApplication;
import com.evrovex.hmq.danmaku.DanmakuHandler;
import com.evrovex.hmq.db.DbManager;
import com.evrovex.hmq.db.PORecentVideoItem;
import com.evrovex.hmq.entity.VideoWatermarkBean;
import com.evrovex.hmq.video.parser.FallbackVideoParser;
import com.evrovex.hmq.tou_tiao_ad.TouTiaoAdManager2;
import com.evrovex.hmq.util.AdReportUtil;
import com.evrovex.hmq.util.CommonUtils;
import com.evrovex.hmq.util.DebugLog;
import com.evrovex.hmq.util.FormatUtils;
import com.evrovex.hmq.util.HintUtil;
import com.evrovex.hmq.util.NavBarUtils;
import com.evrovex.hmq.util.NumberUtils;
import com.evrovex.hmq.util.PrefsUtils;
import com.evrovex.hmq.util.SpUtil;
import com.evrovex.hmq.util.StatUtils;
import com.evrovex.hmq.util.StatUtils2;
import com.evrovex.hmq.util.TextUtil;
import com.evrovex.hmq.util.ToastUtils;
import com.evrovex.hmq.util.ad.AdConfig;
import com.evrovex.hmq.util.image.ImageLoader;
import com.evrovex.hmq.util.bus.RxBus;
import com.evrovex.hmq.adapter.RefreshEvent;
import com.evrovex.hmq.util.bus.event.SourceEvent;
import com.evrovex.hmq.widget.ConfirmDialog;
import com.evrovex.hmsq.parser.js.JsParser;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import master.flame.danmaku.controller.IDanmakuView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

@SuppressLint("NewApi")
public class IjkVideoActivity extends me.imid.swipebacklayout.lib.app.SwipeBackActivity implements
		IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnCompletionListener,
		IMediaPlayer.OnErrorListener, IMediaPlayer.OnInfoListener,
		IMediaPlayer.OnPreparedListener, IMediaPlayer.OnSeekCompleteListener,
		IMediaPlayer.OnVideoSizeChangedListener {

	/**
	 * currentUrl is the address given to the player or a parser. programName is also the key for
	 * saved positions and for local danmaku files. startTime is parsed as epoch seconds when
	 * videoType is 2.
	 */
	private String currentUrl, programName, endTime, startTime;
	/**
	 * initialUrl is the address that onError and playUrl(null, true) fall back to. episodeNumber
	 * is derived in loadVideoInfo and passed to danmaku loading and to statistics.
	 */
	private String source = "", initialUrl = "", showTitle = "", showId = "",
			thumbnailUrl = "", categoryType = "", infoTitle = "",
			episodeNumber = "";

	private ProgressBar loadingProgressBar;
	private TextView loadRateText, downloadRateText;
	private SharedPreferences settingsPrefs, lastWatchPrefs, defaultPrefs,
			userPrefs;
	private SharedPreferences.Editor settingsEditor, lastWatchEditor, defaultEditor;
	private Context context;
	/**
	 * Episode list from the "album" extra. currentIndex, albumType and orderType decide which
	 * entry plays and how its number is reported.
	 */
	private ArrayList<AlbumItem> albumItems = new ArrayList<AlbumItem>();
	/**
	 * backupUrls copies the "liveback" extra. Its first entry is played again after parse errors
	 * and after a completion that came too early.
	 */
	private ArrayList<String> liveBackUrls = null,
			backupUrls = new ArrayList<String>(),
			definitionUrls = new ArrayList<String>();
	/**
	 * Holds one display name for each entry in definitionUrls. It stays null until a parser result
	 * arrives.
	 */
	private ArrayList<String> definitionNames = null;
	private IjkVideoView videoView;
	private String lekuId;
	private FallbackVideoParser vodParser;
	private JsParser jsParser;
	private String networkType;
	private TableLayout hudView;
	private Runnable trafficRunnable;
	private MediaController mediaController;
	/**
	 * progressTimer and progressTask drive the once-per-second danmaku sync. cancelProgressTimer
	 * clears both.
	 */
	private Timer progressTimer;
	private ProgressTimerTask progressTask;
	DanmakuHandler danmuController;
	private IDanmakuView danmakuView;
	private boolean downloadable, backPressed, startFromPush = false,
			wasPlayingBeforeSpeed;
	/**
	 * Set to true in onPrepared and to false at the start of every startPlayback. onCompletion and
	 * the danmaku ready listener check it.
	 */
	boolean prepared = false;
	// currentIndex -> 当前选择的播放列表的位置
	private int videoType, vodMode, albumType, orderType, currentIndex = 2147483646;
	/**
	 * Resume point in seconds. Callers multiply it by 1000 before passing it to the player or to
	 * danmaku.
	 */
	long seekTime = 0;
	private RelativeLayout watermarkLayout;
	private ImageView watermarkImage;
	private int screenWidth, screenHeight;
	private AlbumItem failedItem;
	private static final IntentFilter batteryFilter = new IntentFilter(
			Intent.ACTION_BATTERY_CHANGED);
	private String batteryLevel;
	private BatteryReceiver batteryReceiver;
	private boolean batteryRegistered = false;
	/**
	 * This field is static, so every instance of the activity shares the press-back-twice window.
	 */
	private static Boolean exitTipShown = false;
	protected StatisticsTimerTask statisticsTask;
	/**
	 * This timer is static and is replaced by each startStatistics call, which cancels the
	 * previous one first.
	 */
	protected static Timer statsTimer;
	/**
	 * Preferences key that stores the epoch second of the last watch-time report. reportStatistics
	 * measures the elapsed time from this value.
	 */
	private String statsTimeKey = "statistics_video_time";
	/**
	 * Reporting period in milliseconds, overwritten in onCreate. A value of zero or less stops
	 * startStatistics from scheduling anything.
	 */
	protected int statsIntervalMs = 60000;
	public String showSegTitle;
	private Handler trafficHandler = new Handler();
	/**
	 * Total received bytes at the previous traffic sample. Zero means no baseline has been taken
	 * yet.
	 */
	private long lastRxBytes = 0;
	/**
	 * After a parse, definitionCount equals definitionUrls.size(). onError uses it as the limit
	 * when stepping to the next definition.
	 */
	private int definitionCount = 0, definitionIndex = 0, skipCount = 0;
	private int playMode = 1;
	private int sourceMode = 2;
	private int pendingCount = 0;
	private int pendingErrors = 0;
	private long lastActionTime = 0;
	private boolean isPaid = false;

	/**
	 * Counts parse failures that restarted from backupUrls. Once it reaches 3, onParseError only
	 * shows a message and reports errcode 2.
	 */
	private int errorRetryCount = 0;
	/**
	 * Set when playback truly finishes. The next savePlaybackPosition call skips saving the
	 * finished position and resets this flag.
	 */
	private boolean playbackCompleted = false;
	/**
	 * Episode number sent with danmaku and returned to the caller. onCreate, the album popup and
	 * onCompletion all compute it from currentIndex with the same rule.
	 */
	private int resultAlbumIndex = 2147483646;
	/**
	 * sourceRetryCount allows one retry of initialUrl before onError moves on to the next playlist
	 * entry. sourceIndex is that entry's position, and playAlbumItem resets it.
	 */
	private int sourceRetryCount = 0;
	private int sourceIndex = 0;
	/**
	 * Position in playlist of the entry whose url equals initialUrl. onPrepared finds it, and the
	 * episode popup highlights it.
	 */
	private int episodeIndex = 0;
	/**
	 * Holds one AlbumItem with playmode "1" for each liveback URL. onError steps through this
	 * list, and the episode popup shows it.
	 */
	private ArrayList<AlbumItem> playlist = new ArrayList<AlbumItem>();
	private float playbackSpeed = 1.0f; // 播放倍速，默认1.0
	boolean speedChanged;
	/**
	 * Acts only when the network type changes from "wifi" to something else outside vodMode 2.
	 * Playback pauses and a dialog offers either to continue or to open the system Wi-Fi settings.
	 */
	private BroadcastReceiver networkReceiver = new BroadcastReceiver() {
		public void onReceive(Context receiverContext,
				Intent receiverIntent) {
			final String network = CommonUtils.getNetworkType(receiverContext);
			if (("wifi".equals(IjkVideoActivity.this.networkType))
					&& (!"wifi".equals(network))
					&& (IjkVideoActivity.this.vodMode != 2)) {
				IjkVideoActivity.this.mediaController.pausePlayback();

				final ConfirmDialog dialog = new ConfirmDialog(context,
						"WiFi链接断开了，您要继续播放吗？", "继续播放", "网络设置");
				dialog.show();
				dialog.setCallback(new ConfirmDialog.ConfirmDialogCallback() {
					public void onLeftClick() {
						dialog.dismiss();

						IjkVideoActivity.this.mediaController.resumePlayback();
					}

					public void onRightClick() {
						dialog.dismiss();

						Intent intent = new Intent(
								"android.settings.WIFI_SETTINGS");
						startActivity(intent);
					}
				});
			}
			// Updated on every broadcast, so the dialog appears once per drop from wifi rather
			// than on each later broadcast.
			IjkVideoActivity.this.networkType = network;
		}
	};
	private int selectedIndex = 0;
	SourcePopup episodePopup;
	/**
	 * Created as a field while the activity is constructed on the main thread, so runnables posted
	 * to it run on the UI thread. It also receives the parse and playback timeout messages.
	 */
	Handler timeoutHandler = new ErrorReportHandler();

	/**
	 * Handles delayed timeout messages. Message 1 is posted when a parser starts and removed when
	 * the parser answers. Message 2 is posted when playUrl starts direct playback and removed by
	 * onPrepared or onError. A message that is still pending after 12 seconds reports errcode 3 or
	 * 4 with the current lekuId, programName and source.
	 */
	private class ErrorReportHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			List<NameValuePair> list = new ArrayList<NameValuePair>();
			switch (msg.what) {
			case 1:
				list.add(new BasicNameValuePair("lekuid", lekuId));
				list.add(new BasicNameValuePair("videoname", programName));
				list.add(new BasicNameValuePair("source", source));
				list.add(new BasicNameValuePair("errcode", "3"));
				StatUtils.reportError(list);
				break;
			case 2:
				list.add(new BasicNameValuePair("lekuid", lekuId));
				list.add(new BasicNameValuePair("videoname", programName));
				list.add(new BasicNameValuePair("source", source));
				list.add(new BasicNameValuePair("errcode", "4"));
				StatUtils.reportError(list);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * 返回键的处理见handleBackPress()
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setSwipeBackEnable(false);
		/* 统计上报间隔时间 */
		statsIntervalMs = CommonUtils.getStatsInterval();

		context = this;
		setContentView(R.layout.local_video_buffer);

		screenWidth = HMSQApplication.getScreenWidth();
		screenHeight = HMSQApplication.getScreenHeight();

		settingsPrefs = PrefsUtils.getSettingPrefs(context);
		settingsEditor = settingsPrefs.edit();

		defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		defaultEditor = defaultPrefs.edit();

		userPrefs = PrefsUtils.getUserPrefs(context);

		// Stores saved resume positions in seconds, keyed by programName.
		lastWatchPrefs = getSharedPreferences("last_watch_pos",
				MODE_PRIVATE);
		lastWatchEditor = lastWatchPrefs.edit();

		videoView = (IjkVideoView) findViewById(R.id.buffer);

		loadingProgressBar = (ProgressBar) findViewById(R.id.probar);
		tinyController = findViewById(R.id.tiny_media_controller);
		tinyController.setVisibility(View.GONE);
		downloadRateText = (TextView) findViewById(R.id.download_rate);
		loadRateText = (TextView) findViewById(R.id.load_rate);
		watermarkLayout = (RelativeLayout) findViewById(R.id.rl_coverage_watermark);
		watermarkImage = (ImageView) findViewById(R.id.iv_coverage_watermark);

		danmakuView = (IDanmakuView) findViewById(R.id.danmaku);
		hudView = (TableLayout) findViewById(R.id.hud_view);
		videoView.setHudView(hudView);

		Intent intent = getIntent();
		// The liveback URLs fill backupUrls here and playlist further down.
		liveBackUrls = intent.getStringArrayListExtra("liveback");
		backupUrls = new ArrayList<String>();
		if (liveBackUrls != null) {
			backupUrls.addAll(liveBackUrls);
		}
		programName = intent.getStringExtra("program");
		showSegTitle = intent.getStringExtra("show_seg_title");
		// The launching screen supplies this start position in seconds.
		seekTime = intent.getLongExtra("seek_time", 0L);

		startTime = intent.getStringExtra("start_time");
		endTime = intent.getStringExtra("end_time");
		vodMode = intent.getIntExtra("vod_mode", 0);
		isPaid = intent.getBooleanExtra("paid", false);
		showId = intent.getStringExtra("showid");
		showTitle = intent.getStringExtra("showtitle");
		thumbnailUrl = intent.getStringExtra("thumbnail_h");
		videoType = intent.getIntExtra("video_type", 1);
		source = intent.getStringExtra("source");
		categoryType = intent.getStringExtra("categorytype");
		downloadable = intent.getBooleanExtra("isdownloadable", true);
		albumType = intent.getIntExtra("type", 1);
		orderType = intent.getIntExtra("ordertype", 0);
		lekuId = intent.getStringExtra("lekuid");

		// When the activity starts from a push, it fetches the server config now, and onDestroy
		// reopens the home screen.
		startFromPush = intent.getBooleanExtra("startFromPush", false);
		if (startFromPush) {
			HMSQApplication.fetchServerConfig();
		}

		Bundle bundle = intent.getExtras();
		if (bundle != null) {
			@SuppressWarnings("unchecked")
			ArrayList<AlbumItem> localList = (ArrayList<AlbumItem>) bundle
					.getSerializable("album");
			if (localList != null) {
				this.albumItems.addAll(localList);
			}
		}

		// 获取当前选择的播放列表的位置
		for (int i = 0; i < albumItems.size(); i++) {
			// Finds the entry whose title equals programName. If none matches, currentIndex keeps
			// its initial value, which lies outside any list, so the lookup in loadVideoInfo fails
			// inside its catch.
			if (albumItems.get(i).title.equals(programName)) {
				currentIndex = i;
				break;
			}
		}

		// 计算上报的集数
		if (albumType == 2 || albumType == 3 || albumType == 4
				|| albumType == 6) {
			// 排序 1 倒序
			if (orderType == 1) {
				// For album types 2, 3, 4 and 6 the reported number is 1-based, and it counts from
				// the far end when orderType is 1. With 10 items and currentIndex 2 it is 8 in
				// reverse order and 3 otherwise. Other types report the raw index.
				resultAlbumIndex = albumItems.size() - currentIndex;
			} else {
				resultAlbumIndex = currentIndex + 1;
			}
		} else {
			resultAlbumIndex = currentIndex;
		}

		// loadVideoInfo runs before saveWatchHistory because it can replace lekuId and
		// categoryType from the info file, and the history entry is keyed by lekuId.
		loadVideoInfo();
		saveWatchHistory();

		// 处理外部打开的视频
		String action = intent.getAction();
		if (!TextUtil.isEmpty(action)) {
			if (action.equals(Intent.ACTION_VIEW)) {
				vodMode = 3; // 进入本地模式
				// An external VIEW intent switches to vodMode 3. The decoded data string becomes
				// currentUrl, and its last path segment, when not empty, becomes programName; for
				// example, "/sdcard/a/clip.mp4" gives "clip.mp4".
				String fullPath = Uri.decode(intent.getDataString());
				String showName = fullPath.substring(fullPath.lastIndexOf("/") + 1);
				if (!TextUtil.isEmpty(showName)) {
					programName = showName;
				} else {
					programName = fullPath;
				}
				currentUrl = fullPath;
			}
		}
		// setupController must run before startPlayback and showWatermark because both use
		// mediaController. initParsers must run before startPlayback, which may call a parser.
		setupController();
		initParsers();

		if (vodMode != 3) { // 本地播放模式不添加播放列表
			if (CommonUtils.isNotEmpty((Collection<?>) liveBackUrls)) { // 有backUp
																// url时加入播放列表
				for (String localItem : liveBackUrls) {
					// Each liveback URL becomes a playlist entry with playmode "1", so onError and
					// the episode popup can play it in place.
					playlist.add(new AlbumItem(programName, localItem,
							localItem, "1", "", false, 0, false, 0L, "", "",
							"", false));
				}
				// definitionIndex is still 0 here, so the first liveback URL becomes both the
				// fallback address and the first address played.
				initialUrl = liveBackUrls.get(definitionIndex);
				currentUrl = liveBackUrls.get(definitionIndex);
			}
		}

		// Loads the native player libraries before startPlayback creates a player.
		IjkMediaPlayer.loadLibrariesOnce(null);
		IjkMediaPlayer.native_profileBegin("libijkplayer.so");

		startPlayback();
		prepareLoading();

		// This first call registers the battery receiver, and the matching call in onDestroy
		// unregisters it.
		toggleBatteryReceiver();
		bindPlayerListeners();
		startTrafficMonitor();

		// Records the current network type as the baseline for networkReceiver's first comparison,
		// before the receiver is registered.
		networkType = CommonUtils.getNetworkType(context);
		IntentFilter filter = new IntentFilter(
				ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(networkReceiver, filter);

		PushAgent.getInstance(this).onAppStart();
		// 注册eventbus事件接收
		EventBus.getDefault().register(this);
		// RxBus subscriptions sit alongside the EventBus registration above. onDestroy unregisters
		// only the EventBus one.
		subscribeEvents();
		setupFullscreen();


		// 处理水印
		VideoWatermarkBean wm = (VideoWatermarkBean) intent.getSerializableExtra("watermark");
		showWatermark(wm);
	}

	/**
	 * With no icon, the watermark is hidden and the scale control is shown. With an icon, the
	 * scale control is hidden, and the icon is sized and placed from wm's numeric strings, scaled
	 * as percentages of the screen size. Any parse or layout exception is printed, and the
	 * watermark setup stops at that point.
	 */
	private void showWatermark(VideoWatermarkBean wm) {
		try {
			if (wm == null || TextUtils.isEmpty(wm.pic_icon)) {
				watermarkLayout.setVisibility(View.GONE);
				mediaController.setVideoScaleUIState(View.VISIBLE);
			} else {
				watermarkLayout.setVisibility(View.VISIBLE);
				mediaController.setVideoScaleUIState(View.GONE);

				int x = (int) NumberUtils.toFloat(wm.x);
				int y = (int) NumberUtils.toFloat(wm.y);
				float ratio = screenWidth / NumberUtils.toFloat(wm.ratio);
				int width = (int) (screenHeight * (NumberUtils.toFloat(wm.width) / 100));
				int height = (int) (screenWidth * (NumberUtils.toFloat(wm.height) / 100));

				float offsetH = (screenHeight - ratio);
				ViewGroup.LayoutParams params = watermarkImage.getLayoutParams();
				params.width = width;
				params.height = height;
				ImageLoader.loadImage(this, wm.pic_icon, watermarkImage);

				watermarkImage.setX(x * (ratio / 100) + offsetH / 2);
				watermarkImage.setY(y * (screenWidth / 100f));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Hides the navigation bar again whenever system UI visibility changes, so it stays hidden
	 * after the user reveals it.
	 */
	private void setupFullscreen() {
		getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(
				new View.OnSystemUiVisibilityChangeListener() {
					@Override
					public void onSystemUiVisibilityChange(int visibility) {
						NavBarUtils.hideNavigationBar(IjkVideoActivity.this.getWindow());
					}
				});
		NavBarUtils.hideNavigationBar(getWindow());
	}

	/**
	 * Both RxBus streams are observed on the main thread, so their handlers can touch views
	 * directly.
	 */
	private void subscribeEvents() {
		subscriptions.add(RxBus.getDefault()
				.toObservable(RefreshEvent.class).observeOn(AndroidSchedulers.mainThread())
				.subscribe(
						new Action1<RefreshEvent>() {
							@Override
							public void call(RefreshEvent event) {
								onRefreshEvent(event);
							}
						}));

		subscriptions.add(RxBus.getDefault()
				.toObservable(SourceEvent.class).observeOn(AndroidSchedulers.mainThread())
				.subscribe(
						new Action1<SourceEvent>() {
							@Override
							public void call(SourceEvent event) {
								onSourceEvent(event);
							}
						}));
	}

	/**
	 * A refresh event loads the downloaded danmaku file and stops the network sync timer.
	 */
	private void onRefreshEvent(RefreshEvent event) {
		loadLocalDanmu();
		cancelProgressTimer();
	}

	private void onSourceEvent(SourceEvent event) {
		applyEventValue(event);
	}

	private void applyEventValue(SourceEvent event) {
		if (mediaController != null)
			mediaController.updateSource(event.value);
	}

	/**
	 * Acts on type 0 events with the key danmu_visibility_mediacontroller. The exact value "true"
	 * shows danmaku, and any other value hides them.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onVideoEvent(PlayerEvent event) {
		if (event.getType() == 0) {
			String key = event.getKey();
			switch (key) {
				// 设置弹幕显示或隐藏
				case "danmu_visibility_mediacontroller":
					String visible = event.getValue();
					if ("true".equals(visible)) {
						danmakuView.setVisibility(View.VISIBLE);
					} else {
						danmakuView.setVisibility(View.GONE);
					}
					break;

				default:
					break;
			}
		}
	}

	/**
	 * Cancels any earlier schedule first so that only one reporting timer runs. The first report
	 * fires at once (delay 0), then one fires every statsIntervalMs.
	 */
	private void startStatistics() {
		if (statsIntervalMs > 0) {
			stopStatistics();
			statisticsTask = new StatisticsTimerTask();
			statsTimer = new Timer();
			statsTimer.schedule(statisticsTask, 0, statsIntervalMs);
		}
	}

	private void stopStatistics() {
		if (statsTimer != null)
			statsTimer.cancel();
		if (statisticsTask != null)
			statisticsTask.cancel();
	}

	/**
	 * Reads up to 1024 bytes of the info file next to the playlist file, whose path is the
	 * playlist path with "playlist" replaced by "info". It splits the text on ";": field 5, when
	 * present, gives lekuId, field 1 gives infoTitle and field 2 gives albumType. Any failure,
	 * such as a missing field or a bad index, is printed and leaves earlier values unchanged.
	 */
	public void loadVideoInfo() {
		try {
			String listPath = albumItems.get(currentIndex).url;
			String infoPath = listPath.replace("playlist", "info");
			File infoFile = new File(infoPath);
			if (infoFile.exists()) {
				FileInputStream fi = new FileInputStream(infoFile);
				byte[] buffer = new byte[1024];
				int len = fi.read(buffer);
				fi.close();
				if (len > 0) {
					if (new String(buffer, 0, len).split(";").length > 5) {
						lekuId = new String(buffer, 0, len).split(";")[5];
						categoryType = (String) SpUtil.get(
								"video_tag" + lekuId,
								"");
					}
					infoTitle = new String(buffer, 0, len).split(";")[1];
					albumType = Integer.parseInt(new String(buffer, 0, len)
							.split(";")[2]);
					// episodeNumber is programName with infoTitle removed, then without its last
					// three characters, then without "-". For example, infoTitle "Drama" with
					// programName "Drama-12.ts" gives "-12" and then "12". An empty result becomes
					// "999".
					String tmp = programName.replace(infoTitle, "");
					episodeNumber = tmp.substring(0, tmp.length() - 3);
					// 去掉剧集中的“-”，比如：“-01”
					episodeNumber = episodeNumber.replace("-", "");

					if (TextUtils.isEmpty(episodeNumber)) {
						episodeNumber = "999";
					}

					episodeNumber = CommonUtils.needConvertEpisode(episodeNumber) ? CommonUtils
							.convertEpisode(episodeNumber) : episodeNumber;

					// 定时统计数据到服务器
					startStatistics();

					StatUtils2.bindVideo(lekuId);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reports only while the player state is 3 or 5 and time is between 1 and the interval in
	 * seconds (60 for the default 60000 ms). Each report stores the current epoch second under
	 * statsTimeKey, and reportStatistics measures from that value.
	 */
	private void reportWatchTime(final int time) {
		try {
			DebugLog.log("StatisticsTimerTask " + videoView.getCurrentState()
					+ "   ---  " + time);
			if (videoView.getCurrentState() == 3
					|| videoView.getCurrentState() == 5) {
				if (time > 0 && time <= statsIntervalMs / 1000) {
					AdReportUtil.report("", lekuId, episodeNumber,
							infoTitle, CommonUtils.getAlbumTypeName(albumType),
							categoryType, time, null);
					// 记录本次统计的时间
					SpUtil.put(statsTimeKey, System
							.currentTimeMillis() / 1000);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private ParseResult videoInfo;

	/**
	 * vodMode 0 and 1 resolve currentUrl through a parser, whose callbacks later call playUrl.
	 * Other modes first restore the saved position for programName and then play currentUrl
	 * directly. They also pass headers, user agent, referer and cookie when a JsParser result is
	 * held.
	 */
	private void startPlayback() {
		prepared = false;
		if (vodMode != 1 && vodMode != 0) {
			restoreSeekPosition();

			if (videoInfo != null) {
				videoView.setVideoSourceWithExtras(currentUrl, showSegTitle,
						seekTime * 1000, videoInfo.headers,
						videoInfo.userAgent, videoInfo.referer, videoInfo.cookie);
			} else {
				videoView.setVideoSource(currentUrl, showSegTitle,
						seekTime * 1000);
			}
			videoView.start();
		} else {
			// Timeout message 1 reports errcode 3 unless a parser callback removes it within 12
			// seconds.
			timeoutHandler.sendEmptyMessageDelayed(1, 12000);

			// 有js解析脚本时使用jsparser，否则使用VodVideoParser
			if (CommonUtils.isJsEnabled(context)
					&& HMSQApplication.currentUser.length() != 0) {
				// JsParser is used only when CommonUtils.isJsEnabled is true and
				// HMSQApplication.currentUser is not empty. Otherwise the fallback parser handles
				// the address and receives isPaid.
				jsParser.startParse(currentUrl, false, "", JsParser.TYPE_VIDEO);
				Log.e("", "====>use JsParser!"
						+ " + jslenth:" + HMSQApplication.currentUser.length());
			} else {
				vodParser.startParse(currentUrl, false, "", isPaid);
				Log.e("", "====>use VodVideoParser!" + "+ jslenth:"
					+ HMSQApplication.currentUser.length());
			}
		}
	}

	private void saveWatchHistory() {

		if (!TextUtil.isEmpty(lekuId)) {

			// 将观看历史保存到本地
			PORecentVideoItem poRecentVideoItem = new PORecentVideoItem(
					videoType, lekuId, "", showTitle, programName, "", "",
					System.currentTimeMillis() / 1000, 0L, currentUrl, isPaid,
					0L, 0L, Boolean.valueOf(downloadable), Boolean.valueOf(false),
					thumbnailUrl, categoryType);
			DbManager.saveOrUpdate(poRecentVideoItem, "showId",
					lekuId);

			// 将观看历史上传服务器
			String userid = PrefsUtils.getUserPrefs(context)
					.getString("user_openid", "");
			if (!TextUtil.isEmpty(userid)) {
				final StringBuffer urlBuffer = new StringBuffer();
				urlBuffer
						.append(AdReportUtil.host() + "/servers/Korean_Info.ashx?os=android&version=")
						.append(CommonUtils
								.getVersionName(HMSQApplication.getAppContext()))
						.append("&channel=")
						.append(CommonUtils.getChannel())
						.append("&pkgname=")
						.append(context.getPackageName())
						.append("&wk=")
						.append(CommonUtils.isWk(context) ? 378 : 478)
						.append("&network=")
						.append(CommonUtils.getNetworkType(context))
						.append("&ime=")
						.append(CommonUtils.getImei(context));

				com.loopj.android.http.RequestParams requestParams = new com.loopj.android.http.RequestParams();
				requestParams.put("method", "history");
				requestParams.put(
						"lekuid",
						lekuId
								+ "@"
								+ String.valueOf(System.currentTimeMillis() / 1000)
								+ "@"
								+ programName
								+ "@"
								+ lastWatchPrefs.getLong(
										programName, 0L) * 1000);
				requestParams.put("userid", userid);
				requestParams.put("status", "0");
				// The post runs asynchronously, and its response is not inspected here.
				new com.loopj.android.http.AsyncHttpClient().post(context, urlBuffer.toString(),
						requestParams, new com.loopj.android.http.AsyncHttpResponseHandler());
			}
		}
	}

	/**
	 * Releases the current player first, then chooses the address. A null url falls back to
	 * initialUrl when initial is true, or to definitionUrls[definitionIndex] otherwise. With
	 * initial set, playback restarts only in vodMode 1. Otherwise, addresses that the fallback
	 * parser still needs to parse go back through startPlayback, and all other addresses play
	 * directly with timeout message 2 armed.
	 */
	public void playUrl(String url, boolean initial) {
		// Cleared here so that savePlaybackPosition works again for the new address.
		playbackCompleted = false;
		videoView.releasePlayer();

		if (url == null) {
			url = initial ? initialUrl : definitionUrls
					.get(definitionIndex);
		}
		currentUrl = url;
		currentUrl = CommonUtils.normalizeUrl(currentUrl);

		showLoading();
		if (initial) {
			if (vodMode == 1) {
				startPlayback();
			}
		} else {
			if (vodParser.needParse(currentUrl)) {
				startPlayback();
			} else {
				restoreSeekPosition();
				if (videoInfo != null) {
					videoView.setVideoSourceWithExtras(currentUrl, showSegTitle,
							seekTime * 1000, videoInfo.headers,
							videoInfo.userAgent, videoInfo.referer, videoInfo.cookie);
				} else {
					videoView.setVideoSource(currentUrl, showSegTitle,
							seekTime * 1000);
				}
				videoView.start();
				timeoutHandler.sendEmptyMessageDelayed(2, 12000);
			}
		}
	}

	private void pauseDanmu() {
		if (danmuController != null) {
			danmuController.resume();
		}
	}

	private void resumeDanmu() {
		if (danmuController != null) {
			danmuController.pause();
		}
	}

	/**
	 * Creates a paused danmaku controller, starts either the sync timer or local loading, and
	 * shows the danmaku controls. It then sets visibility from the list_danmu_switcher preference,
	 * where only "open" shows the layer.
	 */
	private void initDanmuState() {
		restartDanmu();
		refreshDanmu();

		if (mediaController != null) {
			mediaController.showDanmuControls(true, true, true);
		}

		SharedPreferences danmuPrefs = this.getSharedPreferences(
				CommonUtils.getPrefsName(), 0x0004);

		String defaultVal = this.getString(R.string.default_danmu_swicher);
		String curVal = danmuPrefs.getString("list_danmu_switcher", defaultVal);
		if ("open".equals(curVal)) {
			danmakuView.setVisibility(View.VISIBLE);

		} else {
			danmakuView.setVisibility(View.GONE);
		}

	}

	/**
	 * Shows the view, creates a new controller, and leaves that controller paused.
	 */
	private void restartDanmu() {
		danmakuView.setVisibility(View.VISIBLE);
		createDanmuController();
		danmuController.pause();
	}

	/**
	 * The controller loads danmaku for lekuId and episodeNumber, with 100 as its third argument,
	 * and is registered on mediaController. When it reports ready after the player is prepared, it
	 * seeks to seekTime on the UI thread.
	 */
	private void createDanmuController() {
		danmuController = new DanmakuHandler(this, danmakuView, mediaController);
		danmuController.setOnDanmakuStateListener(new DanmakuHandler.OnDanmakuStateListener() {
			@Override
			public void onDanmakuReady() {
				// 弹幕准备好后同步到当前进度
				if (timeoutHandler != null && danmuController != null && prepared) {
					timeoutHandler.post(new Runnable() {
						@Override
						public void run() {
							danmuController.seekTo(seekTime * 1000);
						}
					});
				}
			}
		});
		danmuController.loadDanmu(lekuId, episodeNumber, 100);
		danmuController.start();
		mediaController.setDanmuHander(danmuController);
	}

	/**
	 * Cancelling first keeps at most one sync timer. With a network connection the timer syncs
	 * every second; without one, the downloaded file is loaded instead.
	 */
	private void refreshDanmu() {
		/* 每次刷新都先取消，然后再重新开启 */
		cancelProgressTimer();

		if (CommonUtils.isNetworkAvailable(this)) {
			startProgressTimer();
		} else {
			loadLocalDanmu();
		}
	}

	/**
	 * Local danmaku are stored in danmuDownloadDir under programName converted to a file name,
	 * plus ".txt". An empty or missing file adds nothing.
	 */
	private void loadLocalDanmu() {
		String danmuFileName = CommonUtils.toFileName(programName);
		File localDanmuFile = new File(HMSQApplication.danmuDownloadDir
				+ danmuFileName + ".txt");

		String downloadDanmuData = FormatUtils
				.readFile(localDanmuFile);
		if (!TextUtils.isEmpty(downloadDanmuData) && danmuController != null) {
			danmuController.addLocalDanmu(0, downloadDanmuData);
		}
	}

	/**
	 * Period of 1000 ms, with the first run at once. refreshDanmu cancels any earlier timer before
	 * calling this.
	 */
	private void startProgressTimer() {
		progressTimer = new Timer();
		progressTask = new ProgressTimerTask();
		progressTimer.schedule(progressTask, 0, 1000);
	}

	/* 取消弹幕循环 */
	private void cancelProgressTimer() {
		// Both fields are set to null so that a later cancel does nothing and startProgressTimer
		// can create fresh ones.
		if (progressTask != null) {
			progressTask.cancel();
			progressTask = null;
		}

		if (progressTimer != null) {
			progressTimer.cancel();
			progressTimer = null;
		}
	}

	/* 隐藏MediaController */
	private void hideController() {
		if (mediaController != null) {
			mediaController.hideDanmu();
		}
	}

	/* 显示MediaController */
	private void showControllerAndDanmu() {

		// Any existing controller is stopped and released before a new one is created, so only one
		// controller drives danmakuView at a time.
		if (mediaController != null) {
			mediaController.showDanmu();
		}

		danmakuView.setVisibility(View.VISIBLE);
		/* 处理danmuController开启后再开启的问题 */
		if (danmuController == null) {
			createDanmuController();
		} else {
			danmuController.stop();
			danmuController.release();
			createDanmuController();
		}

	}

	/**
	 * onResume and onPause apply danmaku handling only when enable_danmu is on (default true) and
	 * videoType is 2.
	 */
	private boolean isDanmuEnabled() {
		return settingsPrefs.getBoolean("enable_danmu", true)
				&& videoType == 2;
	}

	/**
	 * Runs on the Timer's own thread, so it posts the sync to timeoutHandler, where the player is
	 * read and danmaku are updated on the main thread. The position is passed in whole seconds.
	 */
	class ProgressTimerTask extends TimerTask {
		private ProgressTimerTask() {
		}

		@Override
		public void run() {
			if (danmuController != null && videoView != null
					&& !TextUtils.isEmpty(lekuId) && timeoutHandler != null) {
				timeoutHandler.post(new Runnable() {
					@Override
					public void run() {
						danmuController
								.syncTime(videoView.getCurrentPosition() / 1000);
					}
				});
			}
		}
	}

	/*
	 * 视频播放控制器事件监听。
	 */
	private void setupControllerListener(MediaController mediaController) {
		// Routes MediaController UI actions to popups, speed changes, danmaku control, ad display
		// and finishing. onKeyEvent forwards to onKeyDown, so a back press from the controller
		// goes through handleBackPress.
		mediaController
				.setMediaPlayer2(new MediaController.ControllerListener() {
					@Override
					public void onAlbumClick() {
						showAlbumPopup();
					}

					@Override
					public void onDefinitionClick(View v) {
						showDefinitionPopup(v);
					}

					@Override
					public void onSpeedChanged(float speed) {
						setPlaybackSpeed(speed);
						MobclickAgent.onEvent(IjkVideoActivity.this,
								HintUtil.EVENT_SPEED_PLAY);
					}

					@Override
					public void onEpisodeClick(View v) {
						showEpisodeList(v);
					}

					@Override
					public void onDanmuPlay() {
						StatUtils2.resume();
						/* 恢复弹幕暂停 */
						if (danmuController != null) {
							danmuController
									.seekTo(danmuController.getCurrentTime());
						}
					}

					@Override
					public void onDanmuCancel() {
						resetSpeed();
						if (danmuController != null) {
							danmuController
									.resume();
						}
					}

					@Override
					public void onDanmuSend(DanmakuItem danmaku) {
						/* 发送弹幕时设置弹幕内容 */
						danmaku.lekuId = lekuId;
						// The episode sent with a danmaku is resultAlbumIndex, and its time is the
						// danmaku clock converted to seconds.
						danmaku.title = showTitle;
						danmaku.episode = String.valueOf(resultAlbumIndex);
						danmaku.time = String.valueOf(danmuController
								.getCurrentTime() / 1000);
						danmaku.sendTime = String
								.valueOf(System.currentTimeMillis() / 1000);
						danmaku.userId = userPrefs
								.getString("user_openid", "");

						if (danmuController != null) {
							danmuController.send(danmaku);
							resetSpeed();
						}
					}

					@Override
					public void onPlayToggle() {
						StatUtils2.pause();
						/* 需要时显示暂停广告 */
						if (shouldShowAd()) {
							// shouldShowAd requires ads to be enabled and no controller popup or
							// dialog to be open.
							showAd();
						}
						/* 传递暂停或恢复给弹幕控制器 */
						if (danmuController != null) {
							danmuController.pause();
						}
					}

					@Override
					public void onSeek(long progress) {
						/* 进行快进快退时，弹幕与视频同步 */
						if (danmuController != null) {
							danmuController.seekTo(progress);
						}
					}

					@Override
					public void onBack() {
						finish();
					}

					@Override
					public void onReserved() {
					}

					@Override
					public void onKeyEvent(int keyCode, KeyEvent event) {
						onKeyDown(keyCode, event);
					}
				});
	}

	/**
	 * Depending on CommonUtils.getAdSource(9), it either sets AdConfig.adFinished to false and
	 * shows a pause ad over videoView with showAdFromController as the follow-up, or calls the
	 * second ad manager directly.
	 */
	private void showAd() {
		if ("qq".equals(CommonUtils.getAdSource(9))) {
			AdConfig.adFinished = false;
			CommonUtils.showPauseAd(this,
					videoView,
					this::showAdFromController);
		} else {
			TouTiaoAdManager2.showAd(this);
		}
	}

	final void showAdFromController() {
		TouTiaoAdManager2.showAd(this);
	}

	private boolean shouldShowAd() {
		return CommonUtils.isAdEnabled(context)
				&& !mediaController.isPopupShowing()
				&& !mediaController.isDialogShowing();
	}

	/**
	 * Ignores a request for the speed already set. The first move away from 1.0 records whether
	 * danmaku were visible. While the speed-danmaku tip flag is still true, a confirmation dialog
	 * decides; otherwise the new speed applies at once and danmaku are switched off. A return to
	 * 1.0 applies normal speed, and danmaku show again only if they were visible before and
	 * danmaku are supported.
	 */
	private void setPlaybackSpeed(float speed) {
		try {
			if (videoView != null && playbackSpeed != speed) {
				if (speed != 1.0f) {
					if (!speedChanged) {
						wasPlayingBeforeSpeed = mediaController.isDanmuVisible();
					}
					speedChanged = true;
					if ((boolean) SpUtil.get(
							HintUtil.KEY_SPEED_DANMU_TIP, true)) {
						showSpeedDialog(speed);
					} else {
						playbackSpeed = speed;
						applySpeed(true);
						if (mediaController != null) {
							mediaController.setDanmuSwitchBtn(false);
							danmakuView.setVisibility(View.GONE);
						}
					}
				} else {
					speedChanged = false;
					playbackSpeed = speed;
					applySpeed(true);
					if (CommonUtils.isDanmuSupported()
							&& wasPlayingBeforeSpeed && mediaController != null) {
						mediaController.showDanmu();
						mediaController.showDanmu();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The tip flag is cleared as soon as the dialog opens, so it appears only once. The left
	 * button keeps the old speed. The right button applies the new speed and hides danmaku.
	 */
	private void showSpeedDialog(final float speed) {
		String message = this.getResources().getString(
				R.string.speed_play_danmu_dialog_tip);
		final ConfirmDialog dialog = new ConfirmDialog(this, message, "取消",
				"继续");
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		dialog.setCallback(new ConfirmDialog.ConfirmDialogCallback() {
			public void onLeftClick() {
				dialog.dismiss();
			}

			public void onRightClick() {
				dialog.dismiss();
				playbackSpeed = speed;
				applySpeed(true);
				if (mediaController != null) {
					mediaController.setDanmuSwitchBtn(false);
					danmakuView.setVisibility(View.GONE);
				}
			}
		});
		dialog.show();
		SpUtil
				.put(HintUtil.KEY_SPEED_DANMU_TIP,
						false);
	}

	/**
	 * Needs a live player; without one nothing changes. onPrepared and buffering end call it again
	 * without a toast, because playUrl releases the previous player. For example, 1.5 shows the
	 * toast with "1.5 倍", and 1.0 shows the normal-speed text.
	 */
	private void applySpeed(boolean showToast) {
		if (videoView != null) {
			IjkMediaPlayer mp = videoView.getIMediaPlayer();
			if (mp != null) {
				mp.setSpeed(playbackSpeed);
				mediaController.setSpeedSelectColor(playbackSpeed);
				if (showToast) {
					if (playbackSpeed == 1.0f) {
						ToastUtils.show(
								"当前播放倍速为 正常播放");
					} else {
						ToastUtils.show("当前播放倍速为 "
								+ playbackSpeed + " 倍");
					}
				}
			}
		}
	}

	/**
	 * Choosing an entry with playmode "1" saves progress (except in vodMode 2), pauses the video
	 * and plays the entry in place. Any other playmode records the item, opens its origin_url and
	 * finishes the activity. Outside vodMode 3 the chosen URL also becomes initialUrl, so later
	 * error retries use it.
	 */
	private void showEpisodeList(View v) {
		episodePopup = new SourcePopup(context,
				new SourcePopup.SourceSelectListener() {
					@Override
					public void onSourceSelected(int index) {
						selectedIndex = index;
						if (playlist.get(index).playmode.equals("1")) {
							if (vodMode != 3) {
								// 本地播放模式不改写当前播放url
								initialUrl = currentUrl = playlist.get(index).url;
							}
							programName = playlist.get(index).title;
							seekTime = playlist.get(index).skipTime;
							if (vodMode != 2 && CommonUtils.isDanmuSupported()) {
								savePlaybackPosition();
							}
							if (videoView != null && videoView.isPlaying()) {
								videoView.pause();
							}
							playAlbumItem(playlist, index);
						} else {
							CommonUtils.recordAlbumItem(playlist.get(index), context);
							CommonUtils.openLink((Activity) context,
									playlist.get(index).origin_url);
							SourcePopup.dismissCurrent();
							((Activity) context).finish();
						}
					}
				}, playlist, selectedIndex);

		if (videoView != null) {
			episodePopup.showAt(videoView, v, episodeIndex);
		}
	}

	/**
	 * Resets sourceIndex so that error fallback starts again from the first playlist entry, then
	 * plays the currentUrl the caller set. If playing is disabled or the item's playmode is not
	 * "1", the activity finishes and the item's origin_url is opened.
	 */
	private void playAlbumItem(ArrayList<AlbumItem> albumitems, int selected) {
		sourceIndex = 0;
		defaultEditor.commit();
		if (CommonUtils.isPlayEnabled()) {
			if (albumitems.get(selected).playmode.equals("1")) {
				startPlayback();
			} else {
				((Activity) context).finish();
				CommonUtils.recordAlbumItem(
						albumitems.get(selected), context);
				CommonUtils.openLink((Activity) context,
						albumitems.get(selected).origin_url);
			}
		} else {
			((Activity) context).finish();
			CommonUtils.recordAlbumItem(albumitems.get(selected),
					context);
			CommonUtils.openLink((Activity) context, albumitems
					.get(selected).origin_url);
		}
	}

	/**
	 * Connects the controller and the video view to each other and applies vodMode before the
	 * listener and danmaku state are set up.
	 */
	private void setupController() {
		mediaController = new MediaController(this);
		mediaController.setVideoView(videoView);
		videoView.setMediaController(mediaController);
		mediaController.setVodMode(vodMode);
		mediaController.setShowDlna(false);

		if (NavBarUtils.hasNavigationBar(this)) {
			// Only on devices with a navigation bar is the bar hidden again when the full-screen
			// controller hides.
			mediaController.setFullScreenControllerHideListener(this::hideSystemUi);
		}

		// Clears the bottom bar's margins so it sits flush with the screen edges.
		if (null != mediaController.bottomLayout) {
			ViewGroup.MarginLayoutParams ll = (ViewGroup.MarginLayoutParams) mediaController.bottomLayout
					.getLayoutParams();
			ll.setMargins(0, 0, 0, 0);
			mediaController.bottomLayout.setLayoutParams(ll);
		}

		// The definition switch button is shown only in vodMode 1.
		if (vodMode == 1) {
			mediaController.setDefinitionButtonVisible(true);
		} else {
			mediaController.setDefinitionButtonVisible(false);
		}
		setupControllerListener(mediaController);

		if (CommonUtils.isDanmuSupported()) {
			initDanmuState();
		} else {
			hideController();
		}

		// The speed guide keeps appearing until the speed_function_shift flag is set.
		if (!SpUtil.hasFlag(context, "speed_function_shift")) {
			mediaController.showSpeedGuide();
		}

	}

	final void hideSystemUi() {
		NavBarUtils.hideNavigationBar(getWindow());
	}

	/**
	 * Restores full volume on both channels.
	 */
	private void resetSpeed() {
		if (videoView != null) {
			videoView.setVolume(1f, 1f);
		}
	}

	/**
	 * For videoType 2 the resume point is the number of seconds since startTime; for example, now
	 * 1600 and startTime 1000 give 600. Other types save the current position. The label comes
	 * from definitionIndex after switchDefinition, which changes the index only in vodMode 0 and
	 * 1.
	 */
	private void showDefinitionPopup(View v) {
		DefinitionDialog menuPopup = new DefinitionDialog(
				this,
				new DefinitionDialog.DefinitionSelectListener() {
					@Override
					public void onDefinitionSelected(int selected) {
						if (videoType == 2) {
							seekTime = System.currentTimeMillis() / 1000
									- Long.parseLong(startTime);
						} else {
							savePlaybackPosition();
						}
						switchDefinition(selected);
						mediaController.setDefinition(definitionNames
								.get(definitionIndex));
					}
				});
		menuPopup.showAt(videoView, v, definitionNames,
				definitionIndex);
	}

	/**
	 * Saves progress first so the outgoing episode can be resumed later. On selection it updates
	 * the index, the URL (except in vodMode 3), the title, the segment and the skip time. It then
	 * recomputes resultAlbumIndex, reloads danmaku and info, reports watch time, stores the choice
	 * and plays.
	 */
	private void showAlbumPopup() {
		// 保存进度
		savePlaybackPosition();

		EpisodeDialog albumPopup = new EpisodeDialog(this,
				albumItems, currentIndex, albumType, orderType, vodMode);
		albumPopup
				.setEpisodeSelectListener(new EpisodeDialog.EpisodeSelectListener() {
					@Override
					public void onEpisodeSelected(int selected, String alertMsg) {
						// 保存选中的专辑item的位置
						currentIndex = selected;

						if (vodMode != 3) {
							// 本地播放模式不改写当前播放url
							currentUrl = albumItems.get(selected).url;
						}
						programName = albumItems.get(selected).title;
						showSegTitle = albumItems.get(selected).seg;
						seekTime = albumItems.get(selected).skipTime;

						// 计算上报的集数
						if (albumType == 2 || albumType == 3
								|| albumType == 4 || albumType == 6) {
							if (orderType == 1) {
								resultAlbumIndex = albumItems.size()
										- currentIndex;
							} else {
								resultAlbumIndex = currentIndex + 1;
							}
						} else {
							resultAlbumIndex = currentIndex;
						}

						onEpisodeChanged();
						reportStatistics();
						saveAndPlayAlbum(selected, alertMsg);
						setDownloadRate(albumItems.get(
								selected).rate);
					}
				});
		albumPopup.showAt(videoView);
	}

	/**
	 * Acts only when danmaku are supported. A visible danmaku layer gets a new controller and sync
	 * timer. loadVideoInfo then refreshes lekuId and episodeNumber before danmaku are requested
	 * for them.
	 */
	private void onEpisodeChanged() {
		if (CommonUtils.isDanmuSupported()) {
			/* 如果显示弹幕时，需要destroy后再recreate danmu控制器 */
			if (mediaController.isDanmuVisible()) {
				showControllerAndDanmu();
				refreshDanmu();
			}
			loadVideoInfo();
			danmuController
					.loadDanmu(lekuId, episodeNumber, 100);
		}
	}

	/**
	 * Stores alertMsg under "play_record" plus lekuId and the index under play_selected. It then
	 * either plays or hands off to origin_url, as playAlbumItem does.
	 */
	private void saveAndPlayAlbum(int selected, String album_title) {
		defaultEditor.putString(
				"play_record" + lekuId,
				album_title);
		defaultEditor.putInt("play_selected", selected);
		defaultEditor.commit();

		if (CommonUtils.isPlayEnabled()) {
			if (albumItems.get(selected).playmode.equals("1")) {
				startPlayback();
			} else {
				finish();
				CommonUtils.recordAlbumItem(albumItems.get(selected),
						context);
				CommonUtils.openLink((Activity) context, albumItems
						.get(selected).origin_url);
			}
		} else {
			finish();
			CommonUtils.recordAlbumItem(albumItems.get(selected),
					context);
			CommonUtils.openLink((Activity) context, albumItems
					.get(selected).origin_url);
		}
	}

	private void prepareLoading() {
		showLoading();
	}

	/**
	 * Resets the text to the message without a percentage, which onBufferingUpdate later extends.
	 */
	private void showLoading() {
		loadRateText.setText("正在努力加载中...");
		loadingProgressBar.setVisibility(View.VISIBLE);
		downloadRateText.setVisibility(View.VISIBLE);
		loadRateText.setVisibility(View.VISIBLE);
	}

	private void hideLoading() {
		loadingProgressBar.setVisibility(View.GONE);
		downloadRateText.setVisibility(View.GONE);
		loadRateText.setVisibility(View.GONE);
	}

	private void bindPlayerListeners() {
		videoView.setOnInfoListener(this);
		videoView.setOnBufferingUpdateListener(this);
		videoView.setOnPreparedListener(this);
		videoView.setOnCompletionListener(this);
		videoView.setOnErrorListener(this);
		videoView.setOnSeekCompleteListener(this);
		videoView.setActivity(this);
	}

	/**
	 * Every success path of both parsers ends in playUrl. A list result clears timeout 1, replaces
	 * definitionUrls, picks a default index through CommonUtils.getDefaultIndex, plays that entry,
	 * and then sets the controller label from the matching definitionNames entry.
	 */
	private void initParsers() {
		vodParser = new FallbackVideoParser(this);
		vodParser
				.setParseCallback(new FallbackVideoParser.ParseCallback() {

					@Override
					public void onSourcesParsed(
							ArrayList<String> definitions) {
						timeoutHandler.removeMessages(1);
						definitionUrls.clear();
						definitionUrls.addAll(definitions);
						definitionCount = definitionUrls.size();

						definitionIndex = CommonUtils
								.getDefaultIndex(definitionUrls);
						playUrl(definitionUrls.get(definitionIndex), false);

						definitionNames = CommonUtils
								.getDefinitions(definitionUrls);
						mediaController.setDefinition(definitionNames
								.get(definitionIndex));
					}

					@Override
					public void onExtra(Bundle audioUrlBundle) {
					}

					@Override
					public void onReset() {
						videoView.releasePlayer();
					}

					// The first three parse errors restart from backupUrls[0] when backups exist;
					// the count rises even when there are none. The fourth and later errors show a
					// message and report errcode 2.
					@Override
					public void onParseError() {
						timeoutHandler.removeMessages(1);
						List<NameValuePair> list;
						if (errorRetryCount >= 3) {
							ToastUtils.show("视频源解析错误～");
							list = new ArrayList<NameValuePair>();
							list.add(new BasicNameValuePair("lekuid", lekuId));
							list.add(new BasicNameValuePair("videoname", programName));
							list.add(new BasicNameValuePair("source", source));
							list.add(new BasicNameValuePair("errcode", "2"));
							StatUtils.reportError(list);
						} else {
							if (backupUrls.size() > 0) {
								initialUrl = backupUrls.get(0);
								currentUrl = backupUrls.get(0);
								startPlayback();
							}
							errorRetryCount++;
						}
					}

					@Override
					public void onParseDone() {
					}

					// A single resolved URL plays directly and leaves definitionUrls unchanged.
					@Override
					public void onUrlResolved(String url) {
						timeoutHandler.removeMessages(1);
						playUrl(url, false);
					}
				});

		// Stores the JsParser result in videoInfo, so startPlayback and playUrl pass along its
		// headers, user agent, referer and cookie.
		jsParser = new JsParser();
		jsParser.setParseListener(new JsParser.ParseListener() {
			@Override
			public void onVideoReady(ParseResult data) {
				timeoutHandler.removeMessages(1);
				videoInfo = data;

				definitionUrls.clear();
				definitionUrls.addAll(data.urls);
				definitionCount = definitionUrls.size();
				definitionIndex = CommonUtils
						.getDefaultIndex(definitionUrls);
				playUrl(definitionUrls.get(definitionIndex), false);

				definitionNames = CommonUtils
						.getDefinitions(definitionUrls);
				mediaController.setDefinition(definitionNames
						.get(definitionIndex));
				StatUtils2.resume();
			}

			@Override
			public void onError() {

			}

			@Override
			public void onListReady(PlayInfo info) {

			}

			@Override
			public void onBundleReady(Bundle bundle) {

			}

			@Override
			public void onMusicReady(Bundle bundle) {

			}
		});

	}

	/**
	 * onStop released the player, so the activity plays again on return. It replays the current
	 * definition when definitionIndex is inside definitionUrls, otherwise currentUrl; with an
	 * empty list, 0 <= -1 is false, so currentUrl is used. For videoType 2 it then seeks to the
	 * number of seconds since startTime.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		if (definitionUrls != null && definitionIndex <= definitionUrls.size() - 1) {
			playUrl(definitionUrls.get(definitionIndex), false);
		} else {
			playUrl(currentUrl, false);
		}
		if (videoType == 2) {
			seekTime = System.currentTimeMillis() / 1000
					- Long.parseLong(startTime);
			videoView.seekTo((int) seekTime*1000);
		}
		StatUtils2.resume();
	}

	/**
	 * Buffering start pauses video and danmaku and shows the loading views. Buffering end restarts
	 * both, hides the loading views and applies the speed again. The method returns true for every
	 * event.
	 */
	@Override
	public boolean onInfo(IMediaPlayer mp, int what, int extra) {
		switch (what) {
		case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
			if (videoView.isPlaying()) {
				videoView.pause();
			}

			if (danmuController != null) {
				danmuController.pause();
			}

			showLoading();
			break;

		case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
			videoView.start();

			if (danmuController != null) {
				danmuController
						.seekTo(danmuController.getCurrentTime());
			}

			hideLoading();
			applySpeed(false);
			break;

		default:
			break;
		}
		return true;
	}

	@Override
	public void onSeekComplete(IMediaPlayer mp) {
	}

	@Override
	public void onVideoSizeChanged(IMediaPlayer mp, int width, int height,
			int sarNum, int sarDen) {
	}

	/**
	 * Hides the loading views at 100% or once the player is playing, whichever comes first.
	 */
	@Override
	public void onBufferingUpdate(IMediaPlayer mp, int percent) {
		loadRateText.setText("正在努力加载中..." + percent + "%");
		if (percent >= 100 || videoView.isPlaying()) {
			hideLoading();
		}
	}

	/**
	 * Cancels timeout 2 and moves danmaku to seekTime in milliseconds. It then looks for the
	 * playlist entry whose url equals initialUrl and highlights it; if none matches, episodeIndex
	 * keeps its previous value. In vodMode 2 it also reloads video info and danmaku.
	 */
	@Override
	public void onPrepared(IMediaPlayer mp) {
		prepared = true;
		timeoutHandler.removeMessages(2);
		if (danmuController != null) {
			danmuController.seekTo(seekTime * 1000);
		}

		for (int i = 0; i < playlist.size(); i++) {
			if (playlist.get(i).url.equals(initialUrl)) {
				episodeIndex = i;
				break;
			}
		}
		highlightEpisode(episodeIndex);

		if (vodMode == 2) {
			// 加载视频信息
			loadVideoInfo();

			if (danmuController != null) {
				danmuController
						.loadDanmu(lekuId, episodeNumber, 100);
			}
		}

		applySpeed(false);
	}

	/**
	 * 高亮当前正在播放的剧集
	 */
	private void highlightEpisode(int index) {
		if (episodePopup != null) {
			episodePopup.setSelection(index);
		}
	}

	/**
	 * A completion more than 10 seconds before the duration counts as an interrupted stream. The
	 * position is saved, and if backups exist, playback restarts from backupUrls[0]. For example,
	 * 50000 ms of 120000 ms restarts, while 115000 ms of 120000 ms is a real end.
	 */
	@Override
	public void onCompletion(IMediaPlayer mp) {
		if (prepared && videoView.getCurrentPosition() + 10000 < videoView.getDuration()) {
			savePlaybackPosition();
			if (backupUrls.size() > 0) {
				initialUrl = backupUrls.get(0);
				currentUrl = backupUrls.get(0);
				startPlayback();
			}
			return;
		}

		// A real end clears the saved position and marks completion, so the next save is skipped.
		clearLastWatch();
		playbackCompleted = true;

		for (int i = 0; i < albumItems.size(); i++) {
			if (albumItems.get(i).title.equals(programName)) {
				currentIndex = i;
				break;
			}
		}
		// The next item is one step down in reverse order (orderType 1) and one step up otherwise.
		// Running past either end returns resultAlbumIndex to the caller with result code 2 and
		// finishes the activity.
		int next = orderType == 1 ? currentIndex - 1 : currentIndex + 1;
		if (next < albumItems.size() && next >= 0) {
			currentIndex = next;
			if (vodMode != 3) {
				// 本地播放模式不改写当前播放url
				currentUrl = albumItems.get(currentIndex).url;
			}
			programName = albumItems.get(currentIndex).title;
			showSegTitle = albumItems.get(currentIndex).seg;
			seekTime = albumItems.get(currentIndex).skipTime;
			ToastUtils.show("已为您切换到下一集!");

			if (albumType == 2 || albumType == 3
					|| albumType == 4 || albumType == 6) {
				if (orderType == 1) {
					resultAlbumIndex = albumItems.size()
							- currentIndex;
				} else {
					resultAlbumIndex = currentIndex + 1;
				}
			} else {
				resultAlbumIndex = currentIndex;
			}

			// 播放新的连续剧时重新加载弹幕和Video信息
			onEpisodeChanged();
			startPlayback();
		} else {
			Intent intent = new Intent();
			intent.putExtra("album", resultAlbumIndex);
			setResult(2, intent);
			finish();
		}

		reportStatistics();
	}

	/**
	 * Acts only in vodMode 2. It stops the timer and reports the seconds since the last report. A
	 * gap longer than one interval is replaced by the duration in seconds when the duration in ms
	 * is below statsIntervalMs and not zero, and by half the interval otherwise. For example, with
	 * 60000 ms and a 200-second gap on a long video, it reports 30.
	 */
	private void reportStatistics() {
		if (vodMode == 2) {
			stopStatistics();
			long beginTime = (long) SpUtil.get(statsTimeKey, 0L);
			long endTime = System.currentTimeMillis() / 1000;

			int time = (int) (endTime - beginTime);
			if (time > (statsIntervalMs / 1000)) {
				if (videoView.getDuration() < statsIntervalMs
						&& videoView.getDuration() != 0) {
					time = videoView.getDuration() / 1000;
				} else {
					time = statsIntervalMs / 1000 / 2;
				}
			}
			reportWatchTime(time);
		}
	}

	/**
	 * Recovery goes in this order: the next definition (resuming at the current second) while one
	 * remains, then one retry of initialUrl, then the next playlist entry, then an errcode 1
	 * report with the error dialog. If the next playlist entry's playmode is not "1", nothing
	 * starts and sourceRetryCount stays as it is, so the following error moves one entry further.
	 * The method returns true for every error.
	 */
	@Override
	public boolean onError(IMediaPlayer mp, int what, int extra) {
		timeoutHandler.removeMessages(2);
		if (definitionIndex < definitionCount - 1) {
			seekTime = videoView.getCurrentPosition() / 1000;
			switchDefinition(definitionIndex + 1);
			mediaController.setDefinition(definitionNames
					.get(definitionIndex));
		} else if (sourceRetryCount >= 1) {
			if (sourceIndex + 1 < playlist.size()) {

				++sourceIndex;
				AlbumItem item = playlist.get(sourceIndex);
				failedItem = item;
				if (item.playmode.equals("1")) {

					initialUrl = item.url;
					currentUrl = item.url;

					startPlayback();
					sourceRetryCount = 0;
				}
			} else {
				List<NameValuePair> list = new ArrayList<NameValuePair>();
				list.add(new BasicNameValuePair("lekuid", lekuId));
				list.add(new BasicNameValuePair("videoname", programName));
				list.add(new BasicNameValuePair("source", source));
				list.add(new BasicNameValuePair("errcode", "1"));
				StatUtils.reportError(list);
				showErrorDialog();
			}
		} else {
			currentUrl = initialUrl;
			startPlayback();
			sourceRetryCount++;
		}
		return true;
	}

	/**
	 * The left button only dismisses the dialog; the right button finishes the activity.
	 */
	private void showErrorDialog() {
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(new BasicNameValuePair("lekuid", lekuId));
		list.add(new BasicNameValuePair("videoname", programName));
		list.add(new BasicNameValuePair("source", source));
		list.add(new BasicNameValuePair("errcode", "1"));
		StatUtils.reportError(list);

		final ConfirmDialog dialog = new ConfirmDialog(
				context,
				"抱歉，当前视频暂无播放地址！\n\n请稍后重试！", "继续",
				"退出");
		dialog.show();
		dialog.setCallback(new ConfirmDialog.ConfirmDialogCallback() {

			@Override
			public void onRightClick() {
				dialog.dismiss();
				finish();
			}

			@Override
			public void onLeftClick() {
				dialog.dismiss();
			}
		});
	}

	/**
	 * The argument is stored in definitionIndex only in vodMode 0 and 1. Other modes replay the
	 * current definition.
	 */
	private void switchDefinition(int sourceIndex) {
		if (vodMode == 1 || vodMode == 0) {
			definitionIndex = sourceIndex;
		}
		playUrl(definitionUrls.get(definitionIndex), false);
	}

	/**
	 * Only a positive saved value replaces seekTime, so an item's skipTime stays in place when
	 * nothing was saved. vodMode 0 does not restore a position.
	 */
	private void restoreSeekPosition() {
		if (programName != null && vodMode != 0) {
			long lastWatchPosition = lastWatchPrefs.getLong(programName, 0L);
			if (lastWatchPosition > 0) {
				seekTime = lastWatchPosition;
			}
		}
	}

	/**
	 * Positions under 10 seconds are not saved; for example, 9 s leaves the previous entry
	 * unchanged. The seconds value is still passed back to the view in milliseconds.
	 */
	private void savePlaybackPosition() {
		if (playbackCompleted) {
			playbackCompleted = false;
			return;
		}

		if (videoView != null) {
			seekTime = videoView.getCurrentPosition() / 1000;
			if (programName != null && seekTime >= 10) {
				lastWatchEditor.putLong(programName, seekTime);
				lastWatchEditor.commit();
			}
			videoView.setCurrentTime(seekTime * 1000);
		}
	}

	/**
	 * Removes the resume entry and marks programName as "1" through SpUtil.
	 */
	private void clearLastWatch() {
		if (programName != null) {
			SharedPreferences.Editor editor = lastWatchPrefs.edit();
			editor.remove(programName);
			editor.commit();
			SpUtil.putString(HMSQApplication.getAppContext(), programName, "1");
		}
	}

	/**
	 * Converts the level to a percentage of scale. For example, level 45 with scale 50 gives 90%.
	 * A scale of 0 gives 0, and results above 100 are capped at 100.
	 */
	private class BatteryReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
			int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
			int percent = scale > 0 ? level * 100 / scale : 0;
			percent = percent > 100 ? 100 : percent;

			batteryLevel = String.valueOf(percent) + "%";
			updateBattery();
		}
	}

	private void updateBattery() {
		if (mediaController != null) {
			mediaController.setBatteryLevel(batteryLevel);
		}
	}

	/**
	 * Alternates between registering and unregistering on each call. An IllegalArgumentException,
	 * which the platform throws for a receiver that is not registered, is ignored.
	 */
	private void toggleBatteryReceiver() {
		if (!batteryRegistered) {
			batteryReceiver = new BatteryReceiver();
			registerReceiver(batteryReceiver, batteryFilter);
			batteryRegistered = true;
		} else {
			try {
				if (batteryReceiver != null) {
					unregisterReceiver(batteryReceiver);
				}
			} catch (IllegalArgumentException e) {

			}
			batteryRegistered = false;
		}
	}

	/**
	 * Releasing the player here means onRestart must rebuild playback.
	 */
	@Override
	public void onStop() {
		super.onStop();
		if (videoView != null) {
			videoView.releasePlayer();
		}
	}

	@Override
	public void onBackPressed() {
		backPressed = true;
		super.onBackPressed();
	}

	/**
	 * Undoes the registrations made in onCreate: the battery receiver (through the second toggle),
	 * the network receiver, EventBus, the traffic runnable and both timers. An activity launched
	 * from a push reopens HomeTabActivity in a new task.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();

		if (vodParser != null) {
			vodParser.stop();
		}

		toggleBatteryReceiver();

		if (mediaController != null) {
			mediaController.releaseResources();
		}

		if (trafficHandler != null) {
			trafficHandler.removeCallbacks(trafficRunnable);
		}
		if (danmuController != null) {
			danmuController.release();
		}
		if (networkReceiver != null) {
			unregisterReceiver(networkReceiver);
		}

		if (startFromPush) {
			Intent intent = new Intent();
			intent.setClass(this, HomeTabActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		}

		cancelProgressTimer();
		stopStatistics();
		// 注销eventbus
		EventBus.getDefault().unregister(this);

		StatUtils2.pause();
	}

	/**
	 * Restarts statistics before super, resumes the player and hides the controller's play button.
	 */
	@Override
	public void onResume() {
		startStatistics();

		super.onResume();
		if (videoView != null) {
			videoView.start();
		}
		if (mediaController != null) {
			mediaController.findViewById(R.id.mediacontroller_play)
					.setVisibility(View.GONE);
		}

		if (isDanmuEnabled()) {
			pauseDanmu();
		}

		StatUtils2.resume();
	}

	/**
	 * Reporting runs before videoView.pause(), while the player may still be in state 3 or 5,
	 * which reportWatchTime requires.
	 */
	@Override
	public void onPause() {
		StatUtils2.pause();
		reportStatistics();
		super.onPause();
		savePlaybackPosition();
		if (videoView != null) {
			videoView.pause();
		}
		if (isDanmuEnabled()) {
			resumeDanmu();
		}
	}

	/**
	 * The back key goes to handleBackPress. The method returns false for every key.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 只是处理返回键事件的拦截
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			handleBackPress();
		}
		return false;
	}

	/**
	 * 返回键事件处理
	 */
	private void handleBackPress() {
		// The first press shows a tip and opens a 3-second window that a Timer thread closes. A
		// second press within that window returns resultAlbumIndex with result code 2 and finishes
		// the activity.
		if (!exitTipShown) {
			exitTipShown = true;
			ToastUtils.show("再按一次退出播放");
			Timer timer = new Timer();
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					exitTipShown = false;
				}
			}, 3000);
		} else {
			Intent mIntent = new Intent();
			mIntent.putExtra("album", resultAlbumIndex);
			this.setResult(2, mIntent);
			this.finish();
		}
	}

	/**
	 * Each tick reports a full interval in seconds; for example, 60 for 60000 ms.
	 */
	public class StatisticsTimerTask extends TimerTask {
		@Override
		public void run() {
			reportWatchTime(statsIntervalMs / 1000);
		}
	}

	/**
	 * 设置视频下载速率，更新到VideoController类
	 */
	private void setDownloadRate(String newRate) {
		// Has no effect before mediaController exists.
		if (mediaController != null) {
			mediaController.setDownloadRate(newRate);
		}
	}

	/**
	 * Every 2 seconds on trafficHandler, it shows the bytes the device received since the previous
	 * sample, both in the controller and in the loading label. The first run only stores the
	 * baseline, and onDestroy removes the runnable.
	 */
	private void startTrafficMonitor() {
		trafficRunnable = new Runnable() {
			@SuppressLint("NewApi")
			@Override
			public void run() {
				if (lastRxBytes == 0) {
					lastRxBytes = TrafficStats.getTotalRxBytes();
				} else {
					long nowRxBytes = TrafficStats.getTotalRxBytes();
					setDownloadRate(TextUtil.formatSize(nowRxBytes
							- lastRxBytes) + "/s");
					downloadRateText.setText(TextUtil.formatSize(nowRxBytes
							- lastRxBytes) + "/s");
					lastRxBytes = nowRxBytes;
				}
				trafficHandler.postDelayed(trafficRunnable, 2000);
			}
		};
		trafficHandler.post(trafficRunnable);
	}

	private View tinyController;

}
