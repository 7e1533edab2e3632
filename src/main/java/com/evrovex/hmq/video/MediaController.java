/*
 * Overlay that drives an IjkVideoView from touches and buttons, forwarding each action to the
 * view, an optional DanmakuHandler, a MediaCallback and a ControllerListener, and broadcasting
 * pause/resume and danmaku visibility as PlayerEvent on EventBus. A ProgressTask reposts itself on
 * the UI handler every second, feeding the time labels, the 0–100 seek bar and danmaku sync; drags
 * and swipes stop it and restart it afterwards. TouchGestureHelper turns swipes and taps into
 * brightness, volume, seek, zoom and tap callbacks that show brief overlays. Each showController
 * schedules a fade-out six seconds later. Call setVideoView before playback or gestures, and
 * releaseResources when the screen closes.
 */
package com.evrovex.hmq.video;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evrovex.hmq.R;
import com.evrovex.hmq.adapter.DanmakuItem;
import com.evrovex.hmq.danmaku.DanmakuHandler;
import com.evrovex.hmq.util.CommonUtils;
import com.evrovex.hmq.util.KeyboardUtils;
import com.evrovex.hmq.util.NavBarUtils;
import com.evrovex.hmq.util.SpUtil;
import com.evrovex.hmq.util.TextUtil;
import com.evrovex.hmq.util.ToastUtils;
import com.app.customview.BatteryView;
import com.app.customview.ListenerKeyBackEditText;
import com.evrovex.hmq.widget.TouchGestureHelper;
import com.evrovex.shortvideo.HotVideoActivity;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.TimerTask;

public class MediaController extends FrameLayout implements View.OnClickListener {

	/**
	 * Message codes read by MessageHandler: MESSAGE_WHAT_HIDE_INFO hides operationInfo (queued by
	 * showInfo), MESSAGE_WHAT_HIDE_VOLUME hides operationView.
	 */
	private static final int MESSAGE_WHAT_HIDE_VOLUME = 6;
	private static final int MESSAGE_WHAT_HIDE_INFO = 5;
	/**
	 * Set through setVideoView; getCurrentPositionWhenPlaying, pausePlayback and the delayed
	 * setVideoLayout call in setIsFullScreen use it without a null check, so it must be set before
	 * those run.
	 */
	private IjkVideoView videoView;
	private AudioManager audioManager;
	private LayoutInflater inflater;
	private Activity activity;
	/**
	 * Read once in init for STREAM_MUSIC; it is both the upper clamp in setVolume and the divisor
	 * that turns a volume into the 0–1 value shown on the bar.
	 */
	private int maxVolume;
	private Handler infoHandler;
	private MediaCallback callback;
	private ControllerListener controllerListener;
	/** The bar along the bottom (play, progress, buttons). */
	public View bottomLayout;
	private TextView speedText;
	private TextView downloadRateText;
	private boolean showDlna;
	/**
	 * Set by setIsFullScreen; the back button uses it to choose between leaving full screen and
	 * finishing the activity.
	 */
	private boolean fullScreen;
	private ControllerHideListener hideListener;
	// 弹幕类型：1：滚动，4：底部，5：顶部
	private int danmakuType = 1;
	// 滚动弹幕字体大小：18（小）25（正常）
	private int danmakuTextSize = 25;
	// 弹幕颜色，默认白色
	private int danmakuColor = -1;
	/**
	 * Must be set through setSegNum before setIsFullScreen(true), which shows the next and album
	 * buttons only when it is above 1.
	 */
	private int segNum;
	private Animation slideOutBottomAnim;
	private Animation slideOutTopAnim;
	private Animation slideInTopAnim;
	private Animation slideInBottomAnim;
	private Animation slideInLeftAnim;
	private Animation slideOutLeftAnim;
	private Animation slideInRightAnim;
	private Animation slideOutRightAnim;
	private int vodMode;
	private DanmakuHandler danmuHandler;

	private RelativeLayout rootView;
	private TextView tinyTitle;
	private ImageView tinyBack;
	private TextView tinyTime;
	private Button danmuSendBtn;
	private LinearLayout danmuEditAll;
	private RelativeLayout controllerLayout;
	private TextView currentTimeText;
	private TextView totalTimeText;
	private SeekBar progressBar;
	private ImageView zoomBtn;
	private ImageView playPauseBtn;
	private View probarLayout;
	private ImageView addDanmuBtn;
	private ImageView nextBtn;
	private LinearLayout danmuEditArea;
	private ListenerKeyBackEditText danmuEdit;
	private ImageView danmuCloseBtn;
	private TextView definitionText;
	private TextView changeAlbumText;
	private ImageButton danmuSettingBtn;
	private ImageButton danmuSwitchBtn;
	private ImageButton switchSourceBtn;
	private View tinySeekbarContainer;
	private BatteryView batteryView;
	private View tinyTopBar;
	private LinearLayout danmuSettingAll;
	private TextView brightnessText;
	private RatingBar volumeBar;
	private RadioGroup danmakuTypeGroup;
	private RadioGroup danmakuSizeGroup;
	private RadioGroup danmakuColorGroup;
	private CheckBox scrollInvisibleBox;
	private CheckBox topInvisibleBox;
	private CheckBox bottomInvisibleBox;
	private CheckBox colorInvisibleBox;
	private SeekBar danmakuSizeSeek;
	private SeekBar danmakuAlphaSeek;

	private ImageView operationBg;
	private TextView operationInfo;
	private View operationView;

	// 是否展示controller
	private boolean controllerShowing = false;

	// 隐藏控制栏的消息
	private final int hideMessageWhat = 0x110;

	private android.widget.SeekBar.OnSeekBarChangeListener danmakuSizeListener = new SeekBar.OnSeekBarChangeListener() {

		public void onStopTrackingTouch(SeekBar seekBar) {
			if (danmuHandler != null) {
				// Applied only when the thumb is released; the raw progress is passed as the
				// scale, the same unit setDanmuSize uses with 100 in full screen and 80 otherwise.
				danmuHandler.setDanmakuScale((float) seekBar.getProgress());
			}
		}

		public void onStartTrackingTouch(SeekBar seekBar) {
		}

		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {
		}
	};

	private SeekBar.OnSeekBarChangeListener danmakuAlphaListener = new SeekBar.OnSeekBarChangeListener() {

		public void onStopTrackingTouch(SeekBar seekBar) {
			if (danmuHandler != null) {
				// The multiply and divide run in int arithmetic before the float cast, so any
				// fractional part is dropped and the handler always gets a whole number.
				danmuHandler.setDanmakuAlpha(
						(float) (seekBar.getProgress() * 100 / master.flame.danmaku.danmaku.model.AlphaValue.MAX));
			}
		}

		public void onStartTrackingTouch(SeekBar seekBar) {
		}

		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {
		}
	};

	private RadioGroup.OnCheckedChangeListener danmakuTypeListener = new RadioGroup.OnCheckedChangeListener() {

		public void onCheckedChanged(RadioGroup group, int checkedId) {
			// Any id other than the three listed falls back to 1; the value is sent as a string
			// with the next danmaku built in sendDanmu.
			switch (checkedId) {
			case R.id.danmaku_type_scroll:
				danmakuType = 1;
				break;
			case R.id.danmaku_type_bottom:
				danmakuType = 4;
				break;
			case R.id.danmaku_type_top:
				danmakuType = 5;
				break;
			default:
				danmakuType = 1;
				break;
			}
		}
	};

	private RadioGroup.OnCheckedChangeListener danmakuSizeGroupListener = new RadioGroup.OnCheckedChangeListener() {

		public void onCheckedChanged(RadioGroup group, int checkedId) {
			// Only the small button gives 18; every other id, including an unknown one, gives 25.
			switch (checkedId) {
			case R.id.danmaku_size_small:
				danmakuTextSize = 18;
				break;
			case R.id.danmaku_size_normal:
				danmakuTextSize = 25;
				break;
			default:
				danmakuTextSize = 25;
				break;
			}
		}
	};

	private RadioGroup.OnCheckedChangeListener danmakuColorListener = new RadioGroup.OnCheckedChangeListener() {

		public void onCheckedChanged(RadioGroup group, int checkedId) {
			// Each checked id maps to the color int stored in the next danmaku built by sendDanmu;
			// an unknown id falls back to -1, the field's default.
			switch (checkedId) {
			case R.id.danmaku_color_green:
				danmakuColor = -16711936;
				break;
			case R.id.danmaku_color_red:
				danmakuColor = -65536;
				break;
			case R.id.danmaku_color_yellow:
				danmakuColor = -256;
				break;
			case R.id.danmaku_color_cyan:
				danmakuColor = -16711681;
				break;
			case R.id.danmaku_color_blue:
				danmakuColor = -16776961;
				break;
			case R.id.danmaku_color_orange:
				danmakuColor = 0xFFFFA500;
				break;
			case R.id.danmaku_color_white:
				danmakuColor = -1;
				break;
			case R.id.danmaku_color_violet:
				danmakuColor = 0xFFEE82EE;
				break;
			default:
				danmakuColor = -1;
				break;
			}
		}
	};

	/**
	 * Static nested handler for the overlay-hiding messages, so a queued delayed message points at
	 * the controller only through the weak reference.
	 */
	private static class MessageHandler extends Handler{

		//持有弱引用，GC回收时会被回收掉.
        private WeakReference<MediaController> mMediaController;

        public MessageHandler(MediaController controller){
            mMediaController = new WeakReference<>(controller);
        }

        @Override
        public void handleMessage(Message msg) {
			super.handleMessage(msg);
            switch (msg.what){
                case MESSAGE_WHAT_HIDE_INFO:
                    // The controller may already be collected when a delayed message arrives, so
                    // each case checks the reference before touching a view.
                    if (mMediaController.get() != null) {
						mMediaController.get().operationInfo.setVisibility(View.GONE);
                    }
                    break;
                case MESSAGE_WHAT_HIDE_VOLUME:
                    if (mMediaController.get() != null) {
						mMediaController.get().operationView.setVisibility(View.GONE);
                    }
                    break;
                default:
                    break;
            }
        }
	}
	
	public MediaController(Context context) {
		this(context, null);
	}
	
	public MediaController(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	/**
	 * The context is cast to Activity, so a non-Activity context fails here. Field initializers
	 * such as handler and gestureListener have already run, which lets init post to handler; init
	 * must come before initViews because it creates the inflater.
	 */
	public MediaController(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		activity = (Activity) context;
		init(context);
		initViews();

		// 动画
		loadAnimations();
	}

	/**
	 * Each Animation is loaded once and reused for every show and hide of its panel; showScoreTip
	 * and hideScoreTip return early while these are still null.
	 */
	private void loadAnimations() {
		slideOutBottomAnim = AnimationUtils.loadAnimation(activity, R.anim.slide_out_bottom);
		slideOutTopAnim = AnimationUtils.loadAnimation(activity, R.anim.slide_out_top);
		slideInBottomAnim = AnimationUtils.loadAnimation(activity, R.anim.slide_in_bottom);
		slideInTopAnim = AnimationUtils.loadAnimation(activity, R.anim.slide_in_top);
		slideInLeftAnim = AnimationUtils.loadAnimation(activity, R.anim.slide_in_left);
		slideOutLeftAnim = AnimationUtils.loadAnimation(activity, R.anim.slide_out_left);
		slideInRightAnim = AnimationUtils.loadAnimation(activity, R.anim.slide_in_right);
		slideOutRightAnim = AnimationUtils.loadAnimation(activity, R.anim.slide_out_right);
	}

	private void init(Context context) {
		// infoHandler must exist before any gesture calls showInfo, which queues the auto-hide of
		// the info text on it.
		infoHandler = new MessageHandler(this);
		audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		// 初始化最大音量
		maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		
		inflater = LayoutInflater.from(context);

		// The first tick is only posted here; it runs on a later pass of the looper, after the
		// constructor has finished building the views it updates.
		startProgressUpdates();

		// ----------------------亮度，音量start----------------
		audioManager2 = (AudioManager) getContext().getSystemService(
				Context.AUDIO_SERVICE);
		// Screen size in pixels, read once when the controller is built.
		screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
		screenHeight = getContext().getResources().getDisplayMetrics().heightPixels;
		gestureHelper = new TouchGestureHelper((Activity) context);
		// The listener is enabled from the start; setVideoScaleUIState later passes a different
		// flag for the same listener.
		gestureHelper.setGestureListener(gestureListener, true);
	}

	/**
	 * 以下变量为调节亮度及音量所用
	 */
	// 当前亮度
	private float gestureStartBrightness = 0.01f;
	// 当前音量
	private int gestureStartVolume = 0;
	// 当前快进/快退时间
	private int seekTargetSeconds = 0;
	// 音量手势的对话框
	protected Dialog volumeDialog;
	// 快进快退手势的对话框
	protected Dialog progressDialog;
	// 音量管理
	protected AudioManager audioManager2;
	// 当前音量
	protected int startVolume;
	// 手势偏移
	private TouchGestureHelper gestureHelper;
	// 是否是快进手势
	protected boolean seekGesture;
	// 是否是音量手势
	protected boolean volumeGesture;
	// 触摸开始时的y坐标
	protected float touchStartY;
	// 触摸开始时的x坐标
	protected float touchStartX;
	// 播放进度
	protected ProgressTask progressTask;
	private boolean mobileNetworkPlay; //同意流量播放
	private RelativeLayout netChangeLayout; //流量提示
	private LinearLayout scoreTipLayout;
	private TextView scoreTipText;
	/**
	 * 是否被触摸
	 */
	protected boolean touching;
	protected int screenWidth, screenHeight;

	// 手势控制
	private TouchGestureHelper.GestureListener gestureListener = new TouchGestureHelper.GestureListener() {

		@Override
		public void onGestureStart() {
			// 分别获取当前亮度及音量
			gestureStartBrightness = activity.getWindow().getAttributes().screenBrightness;
			// A negative volume is lifted to 0 below so slides always start from a valid level.
			gestureStartVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
			// 如果亮度小于等于0，则默认为0.5
			if (gestureStartBrightness <= 0) {
				// A window with no brightness override reports a negative value, so the slide then
				// starts from the middle of the range.
				gestureStartBrightness = 0.5f;
			}
			// Values between 0 and 0.01 are raised to the same floor setBrightness enforces.
			if (gestureStartBrightness < 0.01f) {
				gestureStartBrightness = 0.01f;
			}

			if (gestureStartVolume < 0) {
				gestureStartVolume = 0;
			}
		}

		@Override
		public void onGestureEnd() {
			operationView.setVisibility(View.GONE);
			// Only a positive target triggers the seek, and resetting it to 0 keeps a later
			// gesture from reusing a stale target.
			if (seekTargetSeconds > 0) {
				videoView.seekTo(seekTargetSeconds * 1000);
				seekTargetSeconds = 0;
			}
		}

		@Override
		public void onBrightnessSlide(float delta) {
			// The delta is added to the brightness captured at gesture start; setBrightness clamps
			// it and the bar then shows the value read back, e.g. 0.5 + 0.7 = 1.2, stored as 1.0,
			// shown as rating 20.
			setBrightness(gestureStartBrightness + delta);
			setBrightnessScale(activity.getWindow().getAttributes().screenBrightness);
		}

		@Override
		public void onVolumeSlide(float delta) {
			// The delta is a fraction of the full range: with maxVolume 15, delta 0.2 and a start
			// volume of 5, v = 3 + 5 = 8, which setVolume clamps to 0..15.
			int v = (int) (maxVolume * delta) + gestureStartVolume;
			setVolume(v);
		}

		@Override
		public void onFastForward(float delta) {
			long duration = getDuration();
					// Delta scales to seconds at 300 per unit: delta 0.1 gives 30 s; at 65 s
					// played the target is 95 s, clamped to 90 for a 90 s video, shown as
					// "01:30/01:30".
					int seek = (int) (delta * 300);
					// 当前处于的播放时间
					seekTargetSeconds = videoView.getCurrentPosition() / 1000 + seek;
					// A zero duration is read once more; if it is still 0 the clamp sets the
					// target to 0 and onGestureEnd performs no seek.
					if (duration == 0) {
						duration = getDuration();
					}
					// 容错右边界
					if (seekTargetSeconds >= (int) (duration / 1000))
						seekTargetSeconds = (int) (duration / 1000);
					String text = formatTime(seekTargetSeconds * 1000);
					showInfo("快进 " + seek + "s" + "\n" + text + "/"
							+ formatTime(duration), 1500);
		}

		@Override
		public void onRewind(float delta) {
			long duration = getDuration();
					// Same scaling as fast forward; a target that falls below 0 becomes 1, not 0,
					// so onGestureEnd, which seeks only for a positive target, still jumps near
					// the start (delta -0.1 at 10 s gives -20, then 1).
					int seek = (int) (delta * 300);
					// 当前处于的播放时间
					seekTargetSeconds = videoView.getCurrentPosition() / 1000 + seek;
					if (duration == 0) {
						duration = getDuration();
					}
					// 容错左边界
					if (seekTargetSeconds < 0)
						seekTargetSeconds = 1;
					String text = formatTime(seekTargetSeconds * 1000);
					showInfo("快退 " + seek + "s" + "\n" + text + "/"
							+ formatTime(duration), 1500);
		}
		@Override
		public void onSingleTap() {
			// An open settings panel takes the tap and is closed; only when it is hidden does the
			// tap toggle the control bar.
			if (danmuSettingAll.getVisibility() == View.VISIBLE) {
				hideDanmuSettings();
			} else {
				if (controllerShowing) {
					hideController();
				} else {
					showController();
				}
			}
		}

		@Override
		public void onDoubleTap() {
			// The bar is shown first so the new play or pause icon set by togglePlayPause is
			// visible.
			if (!controllerShowing) showController();
			togglePlayPause();
		}

		@Override
		public void onLongPress() {
		}

		@Override
		public void onZoom(float delta, int total) {
			// Only a total of 1 is handled: the returned scale is shown as a percentage for 500
			// ms, e.g. 1.25 shows "125%".
			switch (total) {
			case 1: {
				float scaleValue = videoView.scaleVideo(delta);
				int percent = (int) (scaleValue * 100);
				showInfo(percent + "%", 500);
				break;
			}
			default: {
			}
			}
		}

	};

	/**
	 * Periodic progress reader; it reschedules itself on handler instead of being driven by a
	 * Timer, and stops once progressTask is nulled.
	 */
	public class ProgressTask extends TimerTask {

		@Override
		public void run() {
			int state = 0;
			if (videoView != null) {
				state = videoView.getCurrentState();
			}
			// Progress is read only while the view reports state 3 or 4; in any other state the
			// labels and bar keep their last values.
			if (state == 3 || state == 4) {

				final int position = getCurrentPositionWhenPlaying();
				final int dur = getDuration();
				handler.post(new Runnable() {
					public void run() {
						updateProgress(position, dur);
					}
				});
			}

			// The repost checks the field, so after stopProgressUpdates nulls it a run already in
			// progress ends the chain instead of continuing it.
			if (progressTask != null) {
				handler.postDelayed(progressTask, 1000);
			}
		}
	}

	/**
	 * 
	 * 隐藏对话框
	 */
	public void dismissProgressDialog() {
		// Both dismiss methods are called on every touch up or cancel and do nothing while their
		// dialog is null.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	/**
	 * 隐藏音量对话框
	 */
	public void dismissVolumeDialog() {
		if (volumeDialog != null) {
			volumeDialog.dismiss();
		}
	}

	/*** 其他控制逻辑 ***/

	public void startProgressUpdates() {
		// Cancel any previously running progress task
		if (progressTask == null) {
			// A task is created only when none exists; otherwise its queued runs are removed
			// before posting, so at most one repost chain stays active.
			progressTask = new ProgressTask();
		} else handler.removeCallbacks(progressTask);
		// Schedule new progress task
		handler.post(progressTask);
	}

	public void stopProgressUpdates() {
		// Removing callbacks and nulling the field together stop the chain; startProgressUpdates
		// then builds a new task.
		if (handler != null && progressTask != null) {
			handler.removeCallbacks(progressTask);
			progressTask.cancel();
			progressTask = null;
		}
	}

	// 定时隐藏控制栏
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			// hideMessageWhat is a compile-time constant, which is what lets it serve as a case
			// label; the message is queued by showController and initViews.
			case hideMessageWhat:
				 hideController();
				break;
			default:
				break;
			}
		}
	};

	private void initViews() {
	
		// Inflated with no parent and attached by the addView below, so lookups here go through
		// rootView until then.
		rootView = (RelativeLayout) inflater.inflate(R.layout.layout_media_controller, null);
		//播放控制layout
		controllerLayout = (RelativeLayout) rootView.findViewById(R.id.controller_layout);

		tinyTitle = (TextView) rootView.findViewById(R.id.tiny_title);
		tinyBack = (ImageView) rootView.findViewById(R.id.tiny_back);
		tinyTime = (TextView) rootView.findViewById(R.id.tiny_time);
		batteryView = (BatteryView) rootView.findViewById(R.id.tiny_battery);
		tinyTopBar = rootView.findViewById(R.id.tiny_top_bar);

		currentTimeText = (TextView) rootView.findViewById(R.id.time_current);
		totalTimeText = (TextView) rootView.findViewById(R.id.time_total);
		progressBar = (SeekBar) rootView.findViewById(R.id.media_progress);
		
		zoomBtn = (ImageView) rootView.findViewById(R.id.zoom_btn);
		playPauseBtn = (ImageView) rootView.findViewById(R.id.play_pause);
		nextBtn = (ImageView) rootView.findViewById(R.id.play_next);
		addDanmuBtn = (ImageView) rootView.findViewById(R.id.add_danmu);
		danmuEditArea = (LinearLayout) rootView.findViewById(R.id.danmu_edit_area);

		//适配虚拟导航栏
		adjustDanmuEditMargin();
		danmuEditAll = (LinearLayout) rootView.findViewById(R.id.danmu_edit_all);
		danmuSettingAll = (LinearLayout) rootView.findViewById(R.id.danmu_setting_all);
		danmuEdit = (ListenerKeyBackEditText) rootView.findViewById(R.id.danmu_edit);
		danmuSendBtn = (Button) rootView.findViewById(R.id.danmu_send);
		danmuCloseBtn = (ImageView) rootView.findViewById(R.id.danmu_close);
		definitionText = (TextView) rootView.findViewById(R.id.definition);
		changeAlbumText = (TextView) rootView.findViewById(R.id.change_album);
		danmuSettingBtn = (ImageButton) rootView.findViewById(R.id.danmu_setting);
		danmuSwitchBtn = (ImageButton) rootView.findViewById(R.id.danmu_switch);
		switchSourceBtn = (ImageButton) rootView.findViewById(R.id.switch_source);
		probarLayout = rootView.findViewById(R.id.probar_layout);
		
		tinySeekbarContainer = rootView.findViewById(R.id.tiny_seekbar_container);
		bottomLayout = rootView.findViewById(R.id.controller_bottom);
		speedText = (TextView) rootView.findViewById(R.id.speed);
		speedText.setOnClickListener(this);
		downloadRateText = (TextView) rootView.findViewById(R.id.probar_rate);

		// A range of 0–100 matches the percentage computed in updateProgress and the divide by 100
		// in the seek listener.
		progressBar.setMax(100);

		// This must precede initScoreTip, which searches the controller's own tree rather than
		// rootView.
		addView(rootView);

		tinyTitle.setOnClickListener(this);
		zoomBtn.setOnClickListener(this);
		playPauseBtn.setOnClickListener(this);
		tinyBack.setOnClickListener(this);
		nextBtn.setOnClickListener(this);
		addDanmuBtn.setOnClickListener(this);
		definitionText.setOnClickListener(this);
		changeAlbumText.setOnClickListener(this);
		danmuCloseBtn.setOnClickListener(this);
		danmuSendBtn.setOnClickListener(this);
		danmuSettingAll.setOnClickListener(this);
		danmuSettingBtn.setOnClickListener(this);
		danmuSwitchBtn.setOnClickListener(this);
		switchSourceBtn.setOnClickListener(this);
        
		progressBar.setOnSeekBarChangeListener(progressListener);

		tinyTime.setText(TextUtil.getCurrentTime());

		Message message = Message.obtain();
		message.what = hideMessageWhat;
		controllerLayout.setVisibility(View.GONE);
		// The bar starts hidden yet a hide is still queued, so hideController and the hide
		// listener run once six seconds after construction.
		handler.sendMessageDelayed(message, 6000);

		// These lookups follow addView; the danmaku controls also need rootView, and the score tip
		// needs it attached.
		initDanmakuControls();
		initScoreTip();
		initNetChangeView();
	}

	private void initNetChangeView() {
		netChangeLayout = (RelativeLayout) rootView.findViewById(R.id.rl_net_change_layout);
		// Tapping continue records consent to mobile data, hides the notice and resumes playback.
		rootView.findViewById(R.id.tv_net_continue_play).setOnClickListener(view -> onNetContinueClick(view));
	}

	private void onNetContinueClick(View view) {
		// Only set to true here; getIsMobileNetworkPlay exposes it to callers.
		mobileNetworkPlay = true;
		hideNetChangeLayout();
		resumePlayback();
	}

	public void showNetChangeLayout() {
		netChangeLayout.setVisibility(View.VISIBLE);
	}

	public void hideNetChangeLayout() {
		netChangeLayout.setVisibility(View.GONE);
	}

	private void initScoreTip() {
		// Uses this.findViewById, so it finds the views only because rootView was added as a child
		// beforehand.
		scoreTipLayout = (LinearLayout) findViewById(R.id.ll_score_tip);
		scoreTipText = (TextView) findViewById(R.id.tv_score_tip);
		findViewById(R.id.iv_score_close).setOnClickListener(v -> onScoreCloseClick(v));
	}

	private void onScoreCloseClick(View v) {
		hideScoreTip();
	}

	/**
	 * 显示提示语
	 */
	public void showScoreTip(String tip) {
			// Returns silently when the tip views or animation are missing; otherwise it slides
			// the tip in and replaces its text.
			if (scoreTipLayout == null || slideInLeftAnim== null) {
				return;
			}
			scoreTipLayout.startAnimation(slideInLeftAnim);
			scoreTipLayout.setVisibility(VISIBLE);
			scoreTipText.setText(tip);
	}


	public void hideScoreTip() {
		if (scoreTipLayout == null || slideOutLeftAnim == null) {
			return;
		}
		// An already hidden tip is left alone, so the slide-out animation is not replayed.
		if(scoreTipLayout.getVisibility() == GONE) return;
		scoreTipLayout.startAnimation(slideOutLeftAnim);
		scoreTipLayout.setVisibility(GONE);
	}

	/**
	 * 右侧Margin调整，避开虚拟导航栏
	 */
	private void adjustDanmuEditMargin() {
		// When a navigation bar exists its height becomes the right margin of the input area; this
		// reads danmuEditArea, so that lookup must come first.
		if (NavBarUtils.hasNavigationBar(activity)) {
			MarginLayoutParams margin = (MarginLayoutParams) danmuEditArea.getLayoutParams();
			margin.rightMargin = NavBarUtils.getNavigationBarHeight(activity);
			danmuEditArea.setLayoutParams(margin);
		}
	}

	public void setCallback(MediaCallback callback) {
		this.callback = callback;
	}
	
	/**
	 * Switches between the full-screen bar (play, definition and danmaku buttons, battery and
	 * clock) and the small bar (zoom only), then resets the danmaku scale to match.
	 */
	public void setIsFullScreen(boolean isFullScreen) {
		this.fullScreen = isFullScreen;
		if (isFullScreen) {
			zoomBtn.setVisibility(View.GONE);
			playPauseBtn.setVisibility(View.VISIBLE);
			// The next-episode and album buttons are shown only for more than one segment and are
			// not hidden again here when segNum is lower.
			if (segNum > 1) {
				nextBtn.setVisibility(View.VISIBLE);
				changeAlbumText.setVisibility(View.VISIBLE);
			}
			if (isDanmuVisible()) {
				addDanmuBtn.setVisibility(View.VISIBLE);
			} else {
				addDanmuBtn.setVisibility(View.GONE);
			}
			definitionText.setVisibility(View.VISIBLE);
			danmuSwitchBtn.setVisibility(View.VISIBLE);
			danmuSettingBtn.setVisibility(View.VISIBLE);

			batteryView.setVisibility(View.VISIBLE);
			tinyTime.setVisibility(View.VISIBLE);
			// Scale 100 in full screen, 80 in the small view; setDanmuSize does nothing beyond
			// logging when no danmaku handler is set.
			setDanmuSize(100);
		} else {
			zoomBtn.setVisibility(View.VISIBLE);
			nextBtn.setVisibility(View.GONE);
			addDanmuBtn.setVisibility(View.GONE);
			changeAlbumText.setVisibility(View.GONE);
			definitionText.setVisibility(View.GONE);
			danmuSwitchBtn.setVisibility(View.GONE);
			danmuSettingBtn.setVisibility(View.GONE);
			// The source button is hidden in the small view and is not shown here in full screen;
			// hideController also hides it.
			switchSourceBtn.setVisibility(View.GONE);

			batteryView.setVisibility(View.GONE);
			tinyTime.setVisibility(View.GONE);
			danmuSettingAll.setVisibility(View.GONE);
			setDanmuSize(80);
		}
		// The layout call is delayed 100 ms on a new Handler bound to the calling thread, so
		// videoView must be set by then.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				videoView.setVideoLayout(1);
			}
		}, 100);
	}
	
	public void showProbar() {
		probarLayout.setVisibility(View.VISIBLE);
	}

	public void hideProbar() {
		probarLayout.setVisibility(View.GONE);
	}
	
	public void setVodMode(int vodMode) {
		this.vodMode = vodMode;
		// Any vod mode hides the zoom button; the mode value itself is only stored.
		zoomBtn.setVisibility(View.GONE);
	}

	private void initDanmakuControls() {
		// Besides the danmaku settings this also finds the brightness/volume overlay and the info
		// text used by the gestures.
		operationView = rootView.findViewById(R.id.operation_volume_brightness);
		operationBg = (ImageView) rootView.findViewById(R.id.operation_bg);
		brightnessText = (TextView) rootView.findViewById(R.id.brightness);
		volumeBar = (RatingBar) rootView.findViewById(R.id.volumn_bar);
		operationInfo = (TextView) rootView.findViewById(R.id.operation_info);
		danmakuTypeGroup = (RadioGroup) rootView.findViewById(R.id.danmaku_type_group);
		danmakuSizeGroup = (RadioGroup) rootView.findViewById(R.id.danmaku_size_group);
		danmakuColorGroup = (RadioGroup) rootView.findViewById(R.id.danmaku_color_group);
		danmakuTypeGroup.setOnCheckedChangeListener(danmakuTypeListener);
		danmakuSizeGroup.setOnCheckedChangeListener(danmakuSizeGroupListener);
		danmakuColorGroup.setOnCheckedChangeListener(danmakuColorListener);
		scrollInvisibleBox = (CheckBox) rootView.findViewById(R.id.danmaku_scroll_invisible);
		topInvisibleBox = (CheckBox) rootView.findViewById(R.id.danmaku_top_invisible);
		bottomInvisibleBox = (CheckBox) rootView.findViewById(R.id.danmaku_bottom_invisible);
		colorInvisibleBox = (CheckBox) rootView.findViewById(R.id.danmaku_color_invisible);
		danmakuSizeSeek = (SeekBar) rootView.findViewById(R.id.danmaku_size_seek);
		danmakuAlphaSeek = (SeekBar) rootView.findViewById(R.id.danmaku_alpha_seek);
		danmakuSizeSeek.setOnSeekBarChangeListener(danmakuSizeListener);
		danmakuAlphaSeek.setOnSeekBarChangeListener(danmakuAlphaListener);
		scrollInvisibleBox.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Each box flips the handler's own hidden flag instead of reading the checkbox
				// state; with no handler a click changes nothing in the danmaku view.
				if (danmuHandler != null) {
					if (danmuHandler.isScrollDanmakuHidden()) {
						danmuHandler.setScrollDanmakuHidden(false);
					} else {
						danmuHandler.setScrollDanmakuHidden(true);
					}
				}
			}
		});
		topInvisibleBox.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (danmuHandler != null) {
					if (danmuHandler.isTopDanmakuHidden()) {
						danmuHandler.setTopDanmakuHidden(false);
					} else {
						danmuHandler.setTopDanmakuHidden(true);
					}
				}
			}
		});
		bottomInvisibleBox.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (danmuHandler != null) {
					if (danmuHandler.isBottomDanmakuHidden()) {
						danmuHandler.setBottomDanmakuHidden(false);
					} else {
						danmuHandler.setBottomDanmakuHidden(true);
					}
				}
			}
		});
		colorInvisibleBox.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (danmuHandler != null) {
					if (danmuHandler.isColorDanmakuHidden()) {
						danmuHandler.setColorDanmakuHidden(false);
					} else {
						danmuHandler.setColorDanmakuHidden(true);
					}
				}
			}
		});
		danmuEdit.setOnBackListener(new ListenerKeyBackEditText.OnBackListener() {

			@Override
			public void onKeyBack() {
				// Back in the input hides the edit panel and its keyboard, then the outer
				// container.
				hideDanmuEdit();
				hideDanmuEditAll();
			}
		});
		// Paired with KeyboardUtils.detach in releaseResources.
		KeyboardUtils.attach(danmuEdit);
	}

	
	private void hideDanmuEditAll() {
		danmuEditAll.setVisibility(GONE);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Classifies the drag here and hands every event to gestureHelper, which performs the
		// actual brightness, volume, seek and tap work.
		float x = event.getX();
		float y = event.getY();
		switch (event.getAction()) {

		// 按下
		case MotionEvent.ACTION_DOWN:
			touching = true;
			touchStartX = x;
			touchStartY = y;
			volumeGesture = false;
			seekGesture = false;
			break;
		// 抬起
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			touching = false;
			dismissProgressDialog();
			dismissVolumeDialog();

			// 视频进度控制
			if (seekGesture) {

			}

			// Progress polling stopped when a drag was recognised is resumed on every up or
			// cancel.
			startProgressUpdates();
			break;
		// 移动
		case MotionEvent.ACTION_MOVE:
	
			float deltaX = x - touchStartX;
			float deltaY = y - touchStartY;
			float absDetlaX = Math.abs(deltaX);
			float absDeltaY = Math.abs(deltaY);

			// The gesture kind is chosen once per touch, after moving more than 80 px on either
			// axis: dx 100, dy 30 is a seek; dx 50, dy 90 is a volume drag.
			if (!seekGesture && !volumeGesture) {
				if (absDetlaX > 80 || absDeltaY > 80) {
					stopProgressUpdates();
					// This test uses >= while the threshold above uses >, so dx exactly 80 with dy
					// 90 counts as a seek.
					if (absDetlaX >= 80) {
						int st = getCurrentState();
						// A state other than -1 also means videoView is set, which
						// getCurrentPositionWhenPlaying needs.
						if (st != -1) {
							seekGesture = true;
							seekStartPosition = getCurrentPositionWhenPlaying();
						}

					} else {
						volumeGesture = true;
						startVolume = audioManager2
								.getStreamVolume(AudioManager.STREAM_MUSIC);
					}
				}
			}

			// 视频进度控制
			if (seekGesture) {
				
			}

			// 亮度、音量控制
			if (volumeGesture) {
			}
			break;
		}
		gestureHelper.onTouchEvent(this, event);
		// Returning true consumes every touch so later events of the same gesture keep arriving
		// here.
		return true;
	}
	
	/**
	 * 保存进度
	 */
	protected int seekStartPosition;

	/**
	 * Also moves the danmaku clock to the position in whole seconds.
	 */
	private void updateProgress(int position, int total) {
		if (danmuHandler != null) danmuHandler.syncTime(position / 1000);
		currentTimeText.setText(CommonUtils.formatTime((long) position));
		totalTimeText.setText(CommonUtils.formatTime((long) total));
		// The bar shows a whole percent: 30000 ms of 120000 ms gives 3000000 / 120000 = 25; a
		// total of 0 throws ArithmeticException and sets the bar to 0.
		int pos = (position * 100);
		try {
			pos /= total;
			progressBar.setProgress(pos);
		} catch (ArithmeticException e) {
			progressBar.setProgress(0);
		}
	}

	private SeekBar.OnSeekBarChangeListener progressListener = new SeekBar.OnSeekBarChangeListener() {

		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {
			// A drag by the user halts the once-a-second updates so they do not move the thumb
			// while it is held.
			if (fromUser) {
				int duration = getDuration();
				stopProgressUpdates();
			}
		}

		public void onStartTrackingTouch(SeekBar seekBar) {
			stopProgressUpdates();
		}

		public void onStopTrackingTouch(SeekBar seekBar) {
			int duration = getDuration();
			startProgressUpdates();
			if (videoView != null) {
				// The percent becomes milliseconds: progress 40 of a 120000 ms video seeks to
				// 4800000 / 100 = 48000 ms, the same value passed to onSeek.
				videoView.seekTo(seekBar.getProgress() * duration / 100);
			}
			if (controllerListener != null) controllerListener.onSeek(seekBar.getProgress() * duration / 100);

		}
	};

	public void setVideoView(IjkVideoView videoView) {
		this.videoView = videoView;
	}

	public void setContext(Activity activity) {
		this.activity = activity;
	}
	
	/**
	 * Only IllegalStateException is caught and then 0 is returned; a null videoView is not
	 * checked.
	 */
	public int getCurrentPositionWhenPlaying() {
		int position = 0;
		try {
			position = videoView.getCurrentPosition();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
		return position;
	}

	/**
	 * Returns 0 both when no view is set and when the view throws IllegalStateException, so
	 * callers treat 0 as unknown.
	 */
	public int getDuration() {
		int duration = 0;
		try {
			if (videoView != null) {
				duration = videoView.getDuration();
			}
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
		return duration;
	}

	/**
	 * -1 stands for no video view; onTouchEvent uses it to refuse seek gestures.
	 */
	public int getCurrentState() {
		int state = -1;
		if (videoView != null) {
			state = videoView.getCurrentState();
		}
		
		return state;
	}
	
	/**
	 * 这部分为自定义控制器view的代码
	 */

	@Override
	public void onClick(View v) {
		// Every button registered in initViews lands here; several cases notify both the
		// MediaCallback and the ControllerListener when both are set.
		switch (v.getId()) {
		case R.id.zoom_btn:
			// Full screen is toggled only when the host activity is a HotVideoActivity; with any
			// other host this button does nothing here.
			if (activity instanceof HotVideoActivity) {
				((HotVideoActivity) activity).toggleFullScreen();
			} else if (activity instanceof HotVideoActivity) {
				((HotVideoActivity) activity).toggleFullScreen();
			}
			break;
		case R.id.play_pause:
			togglePlayPause();
			break;
		case R.id.tiny_back:
			// A HotVideoActivity leaves full screen or finishes depending on fullScreen; any other
			// host is told through controllerListener.onBack.
			if (activity instanceof HotVideoActivity) {
				if (fullScreen) {
					((HotVideoActivity) activity).exitFullScreen();
				} else {
					((HotVideoActivity) activity).finish();
				}
			} else if (activity instanceof HotVideoActivity) {
				if (fullScreen) {
					((HotVideoActivity) activity).exitFullScreen();
				} else {
					((HotVideoActivity) activity).finish();
				}
			} else if (controllerListener != null) {
				controllerListener.onBack();
			}
			break;
		case R.id.play_next:
			if (callback != null) {
				callback.playNext();
			}
			break;
		case R.id.add_danmu:
			showDanmuEdit();
			break;
		case R.id.danmu_setting:
			showDanmuSettings();
			break;
		case R.id.danmu_close:
			hideDanmuEdit();
			if (controllerListener != null) controllerListener.onDanmuCancel();
			break;
		case R.id.danmu_send:
			sendDanmu();
			break;
		case R.id.definition:
			if (callback != null) {
				callback.setDefinition(v);
			}
			if (controllerListener != null) controllerListener.onDefinitionClick(v);
			break;
		case R.id.change_album:
			if (callback != null) {
				callback.showEpisodeList();
			}
			if (controllerListener != null) controllerListener.onAlbumClick();
			break;
		case R.id.danmu_switch:
			// Toggles on the cached flag rather than asking the danmaku handler.
			if (isDanmuVisible()) {
				hideDanmu();
			} else {
				showDanmu();
			}
			break;
		case R.id.switch_source:
			onSwitchSource();
			break;
		case R.id.speed:
			onSpeedClick();
			break;
		default:
			break;
		}
	}

	public boolean hideDanmuEditIfShown() {
		// Returns true when it closed the input panel, so a caller can treat the back press as
		// handled.
		if (danmuEditAll.getVisibility() == VISIBLE) {
			hideDanmuEdit();
			return true;
		} else {
			return false;
		}
	}
	
	public boolean isDanmuVisible() {
		return danmakuVisible;
	}
	
	/**
	 * Starts true, so the switch and input button count as on until hideDanmu or setDanmuSwitchBtn
	 * says otherwise.
	 */
	private boolean danmakuVisible = true;

	/**
	 * Stores the open state through CommonUtils, shows the danmaku view and input button, and
	 * announces the change on EventBus; hideDanmu does the reverse without touching CommonUtils.
	 */
	public void showDanmu() {
		CommonUtils.setDanmakuOpen(true);
		if (danmuHandler != null) danmuHandler.setVisibility(0);
		danmakuVisible = true;
		danmuSwitchBtn.setImageResource(R.drawable.ic_danmu_open);
		addDanmuBtn.setVisibility(VISIBLE);
		PlayerEvent event = new PlayerEvent(0, "danmu_visibility_mediacontroller", "true", "");
		EventBus.getDefault().post(event);
	}

	public void hideDanmu() {
		if (danmuHandler != null) danmuHandler.setVisibility(8);
		danmakuVisible = false;
		danmuSwitchBtn.setImageResource(R.drawable.ic_danmu_close);
		addDanmuBtn.setVisibility(GONE);
		PlayerEvent event = new PlayerEvent(0, "danmu_visibility_mediacontroller", "false", "");
		EventBus.getDefault().post(event);
	}

	/**
	 * Syncs the flag and icon only; the danmaku view, input button and EventBus are left alone,
	 * and CommonUtils is written only when opening.
	 */
	public void setDanmuSwitchBtn(boolean isOpen) {
		danmakuVisible = isOpen;
		danmuSwitchBtn.setImageResource(isOpen? R.drawable.ic_danmu_open: R.drawable.ic_danmu_close);
		if (isOpen) CommonUtils.setDanmakuOpen(true);
	}
	
	private void onSwitchSource() {
		if (callback != null) {
			// The button is passed so the caller can anchor its source picker to it.
			callback.showSwtichSource(switchSourceBtn);
		}
		if (controllerListener != null) controllerListener.onEpisodeClick(switchSourceBtn);
	}

	/**
	 * 弹幕设置面板显示
	 */
	private void showDanmuSettings() {
		danmuSettingAll.startAnimation(slideInRightAnim);
		danmuSettingAll.setVisibility(VISIBLE);
		// Setting even a null listener marks the panel clickable, so taps inside it are consumed
		// instead of falling through to the controller beneath.
		danmuSettingAll.setOnClickListener(null);
	}

	private void hideDanmuSettings() {
		danmuSettingAll.startAnimation(slideOutRightAnim);
		danmuSettingAll.setVisibility(GONE);
	}

	private void sendDanmu() {
		// Nothing happens unless at least one receiver is set; DanmakuHandler.canSend is checked
		// before the empty-text toast, so a refused send shows no toast here.
		if (callback != null || controllerListener != null) {
			String content = danmuEdit.getText().toString().trim();
			if (!DanmakuHandler.canSend(activity, content)) return;
			if (TextUtils.isEmpty(content)) {
				ToastUtils.show("请输入内容");
			} else {
				// The chosen type, text size and color go in as strings; e.g. top, small, default
				// color gives "5", "18", "-1".
				DanmakuItem dmData = new DanmakuItem("", "", "", content, "",
						String.valueOf(danmakuType), String.valueOf(danmakuTextSize),
						String.valueOf(danmakuColor), "", "0", "");
				if (callback != null) callback.onSendDanmaku(dmData);
				if (controllerListener != null) controllerListener.onDanmuSend(dmData);
				// The panel closes only after a successful send; an empty text keeps it open.
				hideDanmuEdit();
			}
		}
	}

	/**
	 * 弹幕编辑区域展示
	 */
	private void showDanmuEdit() {
		// The input opens only when CommonUtils.checkLogin returns true.
		if (CommonUtils.checkLogin(activity)) {
			danmuEditAll.startAnimation(slideInTopAnim);
			danmuEditAll.setVisibility(VISIBLE);
			danmuEditAll.setOnClickListener(null);
			showKeyboard();
		}
	}

	private void hideDanmuEdit() {
		danmuEditAll.startAnimation(slideOutTopAnim);
		danmuEditAll.setVisibility(GONE);
		hideKeyboard();
	}

	private void showKeyboard() {
		if (danmuEdit != null) {
			danmuEdit.requestFocus();
		}
		// Each opening clears the text, so an unsent draft is discarded.
		danmuEdit.setText("");
		danmuEdit.setHint("准备装填弹幕...");
		InputMethodManager imm = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(danmuEdit, InputMethodManager.SHOW_IMPLICIT);
	}

	private void hideKeyboard() {
		if (danmuEdit != null) {
			// Focus is taken, the keyboard dismissed through the input's window token, and then
			// focus cleared so the field stops receiving keys.
			danmuEdit.requestFocus();
		}
		InputMethodManager imm = null;
		if (activity != null && danmuEdit != null) {
			imm = (InputMethodManager) activity
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(danmuEdit.getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
		if (danmuEdit != null) {
			danmuEdit.clearFocus();
		}
	}

	private void showInfo(String text, long duration) {
		operationInfo.setText(text);
		operationInfo.setVisibility(View.VISIBLE);
		// Removing the pending hide first means the latest call's duration wins: two 1500 ms calls
		// 500 ms apart hide the text 1500 ms after the second.
		infoHandler.removeMessages(MESSAGE_WHAT_HIDE_INFO);
		infoHandler.sendEmptyMessageDelayed(MESSAGE_WHAT_HIDE_INFO, duration);
	}

	private static String formatTime(long position) {
		// Milliseconds become a clock: 3725000 gives 3725 s, shown "01:02:05"; 65000 gives
		// "01:05", the hours part appearing only from one hour on.
		int totalSeconds = (int) (position / 1000);
		int seconds = totalSeconds % 60;
		int minutes = (totalSeconds / 60) % 60;
		int hours = totalSeconds / 3600;

		return hours > 0 ? String.format(Locale.US, "%02d:%02d:%02d", hours,
				minutes, seconds).toString() : String.format(Locale.US,
				"%02d:%02d", minutes, seconds).toString();
	}

	// 调整屏幕亮度
	private void setBrightness(float brightness) {
		// The window brightness is kept between 0.01 and 1.0 before it is applied to the window.
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		lp.screenBrightness = brightness;
		if (lp.screenBrightness > 1.0f) {
			lp.screenBrightness = 1.0f;
		} else if (lp.screenBrightness < 0.01f) {
			lp.screenBrightness = 0.01f;
		}
		activity.getWindow().setAttributes(lp);
	}

	private void setBrightnessScale(float f) {
		showOperationInfo(R.drawable.video_brightness_bg, f, "亮度");
	}

	private void showOperationInfo(int bgResId, float value, String text) {
		brightnessText.setText(text);
		operationBg.setImageResource(bgResId);
		operationView.setVisibility(View.VISIBLE);
		// The 0–1 value is multiplied by 20 for the rating bar, so 0.5 becomes 10.
		volumeBar.setRating(value * 20);
	}

	// 调整媒体音量
	private void setVolume(int v) {
		// Clamped to 0..maxVolume and set with no flags, so no system volume panel is requested;
		// the bar then shows v / maxVolume, e.g. 8 / 15 is about 0.53.
		if (v > maxVolume) {
			v = maxVolume;
		} else if (v < 0) {
			v = 0;
		}
		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, v, 0);
		setVolumeScale(v / (float) maxVolume);
	}

	private void setVolumeScale(float f) {
		showOperationInfo(R.drawable.video_volumn_bg, f, "音量");
	}

	// 显示隐藏播放Controller
	public void showController() {
		ObjectAnimator oa;
		oa = new ObjectAnimator();
		// Fades the bar in over 300 ms and marks it showing before making it visible.
		oa = ObjectAnimator.ofFloat(controllerLayout, "alpha",
				new float[] { 0F, 1F });
		oa.setDuration(300);
		oa.start();

		controllerShowing = true;
		if (fullScreen) {
		}

		controllerLayout.setVisibility(View.VISIBLE);
		Message message = Message.obtain();
		message.what = hideMessageWhat;
		tinyTime.setText(TextUtil.getCurrentTime());
		// Any earlier hide is dropped and a new one queued, so each show restarts the six-second
		// countdown.
		handler.removeMessages(hideMessageWhat);
		handler.sendMessageDelayed(message, 6000);
	}

	public void hideController() {

		// The hide listener is told first, on every hide, including the automatic one.
		if (hideListener != null) hideListener.onHide();
		ObjectAnimator oa;
		oa = new ObjectAnimator();
		oa = ObjectAnimator.ofFloat(controllerLayout, "alpha", new float[] {
				1F, 0F });
		oa.setDuration(300);
		oa.start();

		controllerShowing = false;
		if (handler.hasMessages(hideMessageWhat)) {
			handler.removeMessages(hideMessageWhat);
		}
		switchSourceBtn.setVisibility(GONE);
		new Handler().postDelayed(new Runnable() {
			public void run() {
				// The bar is made GONE only after the 300 ms fade, and only if showController has
				// not run in the meantime.
				if (!controllerShowing) controllerLayout.setVisibility(View.GONE);
			}
		}, 300);
	}

	private void togglePlayPause() {
		if (videoView != null) {
			// Pausing notifies onPlayToggle while resuming notifies onDanmuPlay; both paths set
			// the icon, drive the danmaku handler and post a doPauseResume event.
			if (videoView.isPlaying()) {
				playPauseBtn.setVisibility(View.VISIBLE);
				playPauseBtn.setImageResource(R.drawable.ic_video_play);
				videoView.pause();
				if (danmuHandler != null) danmuHandler.pause();
				PlayerEvent pe = new PlayerEvent(0, "doPauseResume", "pause", "");
				EventBus.getDefault().post(pe);
				if (controllerListener != null) controllerListener.onPlayToggle();
			} else {
				playPauseBtn.setVisibility(View.VISIBLE);
				playPauseBtn.setImageResource(R.drawable.ic_video_pause);
				videoView.start();
				PlayerEvent pe = new PlayerEvent(0, "doPauseResume", "resume", "");
				EventBus.getDefault().post(pe);
				
				if (danmuHandler != null) danmuHandler.resume();
				if (controllerListener != null) controllerListener.onDanmuPlay();
			}
		}
	}

	/**
	 * 继续播放
	 */
	public void resumePlayback() {
		// Resumes like togglePlayPause but tells no ControllerListener; nothing happens without a
		// video view.
		if (videoView != null) {
				playPauseBtn.setVisibility(View.VISIBLE);
				playPauseBtn.setImageResource(R.drawable.ic_video_pause);
				videoView.start();
				PlayerEvent pe = new PlayerEvent(0, "doPauseResume", "resume", "");
				EventBus.getDefault().post(pe);
				if (danmuHandler != null) danmuHandler.resume();
		}
	}

	public void pausePlayback() {
			// Unlike resumePlayback this has no null check, so setVideoView must have been called.
			playPauseBtn.setVisibility(View.VISIBLE);
			playPauseBtn.setImageResource(R.drawable.ic_video_play);
			videoView.pause();
			if (danmuHandler != null) danmuHandler.pause();
			PlayerEvent pe = new PlayerEvent(0, "doPauseResume", "pause", "");
			EventBus.getDefault().post(pe);
	}

	public void setPlayBtn(int idd) {
		playPauseBtn.setImageResource(idd);
	}

	public void setTitle(String title) {
		tinyTitle.setText(title);
	}

	public void setSegNum(int segNum) {
		this.segNum = segNum;
	}

	
	public void setBatteryLevel(String level) {
		// Expects text such as "85%", which becomes 85; a null or non-numeric value throws.
		batteryView.setPower(Integer.valueOf(level.replace("%", "")), false);
	}

	public void setDanmuHander(DanmakuHandler danmuHandler) {
		this.danmuHandler = danmuHandler;
	}

	public void setDefinition(String definition) {
		this.definitionText.setText(definition);
	}
	
	/**
	 * Adds one blank item before applying the scale; a missing danmaku handler throws inside the
	 * try and is only logged.
	 */
	void setDanmuSize(int level) {
		try {
			DanmakuItem dmData = new DanmakuItem("", "", "", " ", "", "1",
					"25", String.valueOf(-1), "", "0", "");
			danmuHandler.addDanmaku(dmData);
			danmuHandler.setDanmakuScale((float)level);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setFullScreenControllerHideListener(ControllerHideListener hideListener) {
		this.hideListener = hideListener;
	}
	
	public interface ControllerHideListener {
		/**
		 * Called at the start of every hideController, before the fade begins.
		 */
		void onHide();
	}

	public boolean getIsMobileNetworkPlay() {
		return mobileNetworkPlay;
	}

	public boolean isNetChangeShowing() {
		// False both before the layout is found and while it is hidden.
		return netChangeLayout != null && netChangeLayout.getVisibility() == VISIBLE;
	}

	//释放一些资源
	public void releaseResources() {
		// Stops the progress repost chain and undoes the keyboard attach and back listener set in
		// initDanmakuControls.
		stopProgressUpdates();
		KeyboardUtils.detach(danmuEdit);
		danmuEdit.setOnBackListener(null);
	}

	/** The full-screen player's listener (IjkVideoActivity): the controller's buttons and the seek bar. */
	public interface ControllerListener {
		void onAlbumClick();

		void onDefinitionClick(View v);

		/**
		 * Receives the next speed in the cycle; the button text changes only when
		 * setSpeedSelectColor is called back.
		 */
		void onSpeedChanged(float speed);

		void onEpisodeClick(View v);

		void onDanmuPlay();

		void onDanmuCancel();

		void onDanmuSend(DanmakuItem danmaku);

		void onPlayToggle();

		/**
		 * Receives the seek target in milliseconds, derived from the bar percentage and duration.
		 */
		void onSeek(long progress);

		void onBack();

		void onReserved();

		/**
		 * Receives key-down events only, from dispatchKeyEvent.
		 */
		void onKeyEvent(int keyCode, KeyEvent event);
	}

	/**
	 * Stores the ControllerListener that the buttons, seek bar, speed button and key events report
	 * to.
	 */
	public void setMediaPlayer2(ControllerListener listener) {
		this.controllerListener = listener;
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// The listener only observes: the event is still dispatched normally and the listener's
		// handling does not change the return value.
		if (controllerListener != null && event.getAction() == KeyEvent.ACTION_DOWN) {
			controllerListener.onKeyEvent(event.getKeyCode(), event);
		}
		return super.dispatchKeyEvent(event);
	}

	public boolean isDialogShowing() {
		// True while either dialog exists and is showing; both are only dismissed, never created,
		// within this class.
		return (volumeDialog != null && volumeDialog.isShowing())
				|| (progressDialog != null && progressDialog.isShowing());
	}

	public boolean isPopupShowing() {
		// True while the danmaku input or the danmaku settings panel is visible.
		return danmuEditAll.getVisibility() == VISIBLE || danmuSettingAll.getVisibility() == VISIBLE;
	}

	public void setDefinitionButtonVisible(boolean visible) {
		definitionText.setVisibility(visible ? VISIBLE : GONE);
	}

	/** The download speed shown under the loading circle. */
	public void setDownloadRate(String rate) {
		downloadRateText.setText(rate);
	}

	/** Whether the screen offers casting (this controller has no casting button of its own). */
	public void setShowDlna(boolean show) {
		this.showDlna = show;
	}

	/** The speed button: cycles 1.0, 1.25, 1.5, 2.0, 0.75 and tells the listener. */
	private void onSpeedClick() {
		float[] speeds = {1.0f, 1.25f, 1.5f, 2.0f, 0.75f};
		// The current speed is read from the button's tag, which only setSpeedSelectColor writes;
		// with no tag it counts as 1.0.
		float current = speedText.getTag() instanceof Float ? (Float) speedText.getTag() : 1.0f;
		int next = 0;
		for (int i = 0; i < speeds.length; i++) {
			// The entry after the match is chosen, wrapping at the end: 1.5 gives 2.0, 0.75 gives
			// 1.0, and a speed not in the list leaves next at 0, giving 1.0.
			if (speeds[i] == current) next = (i + 1) % speeds.length;
		}
		// Only the listener is told; unless it calls setSpeedSelectColor, every click proposes the
		// same next speed.
		if (controllerListener != null) controllerListener.onSpeedChanged(speeds[next]);
	}

	/** Shows the speed in use on the speed button (marked when it is not the normal speed). */
	public void setSpeedSelectColor(float speed) {
		// Storing the speed as the tag is what onSpeedClick reads to pick the next one; e.g. 1.25
		// shows "1.25X" in the accent color.
		speedText.setTag(speed);
		speedText.setText(speed == 1.0f ? "倍速" : speed + "X");
		speedText.setTextColor(speed == 1.0f ? 0xffffffff : 0xff1ec7a5);
	}

	/** The pinch zoom of the picture is offered only while the scale controls are (not over a watermark). */
	public void setVideoScaleUIState(int visibility) {
		// Any visibility other than VISIBLE passes false for the same gesture listener.
		gestureHelper.setGestureListener(gestureListener, visibility == VISIBLE);
	}

	/** Which danmaku buttons the screen offers: the on/off switch, the settings, the input. */
	public void showDanmuControls(boolean showSwitch, boolean showSetting, boolean showAdd) {
		danmuSwitchBtn.setVisibility(showSwitch ? VISIBLE : GONE);
		danmuSettingBtn.setVisibility(showSetting ? VISIBLE : GONE);
		addDanmuBtn.setVisibility(showAdd ? VISIBLE : GONE);
	}

	/** Points the viewer once to the speed button. */
	public void showSpeedGuide() {
		showScoreTip("视频可以倍速播放啦，点击右下角“倍速”试试");
		// Shows the tip and saves true under "speed_function_shift" in preferences.
		SpUtil.put(activity, "speed_function_shift", true);
	}

	/** Shows the name of the source now playing for a moment. */
	public void updateSource(String source) {
		// Uses the same info text as the gestures, hidden again after 1500 ms.
		showInfo(source, 1500);
	}
}
