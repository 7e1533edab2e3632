/*
 * A compact playback control overlay that inflates its own layout, keeps a progress bar and time
 * labels in step with an IjkVideoView, and fades its bar in and out. A Timer task polls the player
 * once a second off the UI thread and posts updates through the shared Handler, which also carries
 * the delayed auto-hide message. Touch events go through onTouchEvent for drag tracking and then
 * on to a TouchGestureHelper, whose single and double taps toggle the bar and playback. Play,
 * pause and seek actions go to the view, to an optional PlayerManager callback and out as
 * PlayerEvent posts on the default EventBus. The constructing Context must be an Activity.
 */
package com.evrovex.hmq.video;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evrovex.hmq.R;
import com.evrovex.hmq.danmaku.DanmakuHandler;
import com.evrovex.hmq.util.CommonUtils;
import com.evrovex.hmq.widget.TouchGestureHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.Timer;
import java.util.TimerTask;

public class TinyMediaController extends FrameLayout implements View.OnClickListener {
    private LayoutInflater inflater;
    private IjkVideoView videoView;
    private RelativeLayout controlView;
    private ImageView zoomButton;
    private TextView titleView;
    private SeekBar progressBar;
    private TextView currentTimeView;
    private ImageView screenshotButton;
    private TextView totalTimeView;
    private View seekbarContainer;
    private ImageView playButton;
    private DanmakuHandler danmuHandler;
    private TouchGestureHelper gestureHelper;

    private VideoFragment videoFragment;

    /**
     * Tracks whether the bar is meant to be shown; hideToolbar reads it again after its fade, so a
     * show that arrives within those 300 ms keeps the view visible.
     */
    private boolean controlsVisible = true;
    // 自动隐藏控制栏的消息
    private final int hideMessageWhat = 272;

    // 0：隐藏进度条，1：显示进度条
    private int vodMode = 1;
    /**
     * Optional: every use checks it for null, so playback works without it.
     */
    private PlayerManager.PlayerCallback playerCallback;

    public TinyMediaController(Context context) {
        this(context, null);
    }

    public TinyMediaController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * Field initializers, among them handler, seekBarListener and gestureListener, run before this
     * body, so init and initViews can already use them; init must come first because initViews
     * needs the inflater it sets.
     */
    public TinyMediaController(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
        initViews();
    }

    private void init(Context context) {
        inflater = LayoutInflater.from(context);
        // videoView is still null here, so the first ticks see state 0 and post nothing.
        startProgressTimer();

        audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        screenHeight = getContext().getResources().getDisplayMetrics().heightPixels;
        // The cast makes an Activity context a precondition; any other Context throws
        // ClassCastException here.
        gestureHelper = new TouchGestureHelper((Activity) context);
        gestureHelper.setGestureListener(gestureListener, true);
    }

    private void initViews() {
        // Inflated without a parent and attached afterwards with addView, so the inflated root
        // becomes a child of this FrameLayout.
        controlView = (RelativeLayout) inflater.inflate(R.layout.tiny_mediacrontroller, null);
        titleView = (TextView) controlView.findViewById(R.id.tiny_title);
        currentTimeView = (TextView) controlView.findViewById(R.id.time_current);
        totalTimeView = (TextView) controlView.findViewById(R.id.time_total);
        progressBar = (SeekBar) controlView.findViewById(R.id.media_progress);
        zoomButton = (ImageView) controlView.findViewById(R.id.zoom_btn);
        screenshotButton = (ImageView) controlView.findViewById(R.id.tiny_btn_screenshot);
        playButton = (ImageView) controlView.findViewById(R.id.tiny_btn_play);
        seekbarContainer = controlView.findViewById(R.id.tiny_seekbar_container);
        // With a maximum of 100 the bar holds a percentage: updateProgress writes
        // position*100/duration and onStopTrackingTouch maps it back to milliseconds.
        progressBar.setMax(100);
        addView(controlView);
        titleView.setOnClickListener(this);
        zoomButton.setOnClickListener(this);
        screenshotButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        progressBar.setOnSeekBarChangeListener(seekBarListener);
        // The first auto-hide is queued for 6 s after construction; a later hideToolbar or
        // showControls removes it from the queue.
        Message message = Message.obtain();
        message.what = hideMessageWhat;
        handler.sendMessageDelayed(message, 6000);

    }

    public void setDanmuHander(DanmakuHandler mDanmuHandler) {
        this.danmuHandler = mDanmuHandler;
    }

    /**
     * Mode 0 hides the bar and both time labels and detaches the seek listener so the thumb can't
     * seek; mode 1 shows them and reattaches it. Any other value is stored but changes no view.
     */
    public void setVodMode(int mode) {
        this.vodMode = mode;
        if (vodMode == 0) {
            hideProgressViews();
        } else if (vodMode == 1) {
            progressBar.setVisibility(VISIBLE);
            currentTimeView.setVisibility(VISIBLE);
            totalTimeView.setVisibility(VISIBLE);
            progressBar.setOnSeekBarChangeListener(seekBarListener);
        }
    }

    private void hideProgressViews() {
        progressBar.setVisibility(INVISIBLE);
        currentTimeView.setVisibility(INVISIBLE);
        totalTimeView.setVisibility(INVISIBLE);
        progressBar.setOnSeekBarChangeListener(null);
    }

    /**
     * Drag state for onTouchEvent: the down point, and which adjustment, if any, the current drag
     * has locked into.
     */
    protected float downX;
    protected float downY;
    protected boolean touching;
    protected boolean adjustingVolume;
    protected boolean adjustingProgress;
    protected int startVolume;
    protected int startPosition;

    /**
     * Always returns true, so this view consumes the whole gesture from ACTION_DOWN on; every
     * event, whatever branch it takes, is also passed to gestureHelper, which produces the tap
     * callbacks.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                downX = x;
                downY = y;
                // Each new touch clears both modes, so every drag picks its mode afresh.
                adjustingVolume = false;
                adjustingProgress = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaX = x - downX;
                float deltaY = y - downY;
                float absDeltaX = Math.abs(deltaX);
                float absDeltaY = Math.abs(deltaY);
                // A mode is chosen once per drag, at the first move that passes 80 px on either
                // axis, and then stays until the finger lifts.
                if (!adjustingProgress && !adjustingVolume) {
                    if (absDeltaX > 80 || absDeltaY > 80) {
                        // The timer stays stopped until ACTION_UP or ACTION_CANCEL, even when no mode gets chosen.
                        stopProgressTimer();
                        // Horizontal wins whenever it has reached 80: dx = 90, dy = 120 picks
                        // progress, while dx = 30, dy = 120 picks volume. Progress mode also needs
                        // a video view (state != -1); without one neither flag is set and the
                        // check repeats on the next move.
                        if (absDeltaX >= 80) {
                            int state = getCurrentState();
                            if (state != -1) {
                                adjustingProgress = true;
                                startPosition = getCurrentPositionWhenPlaying();
                            }
                        } else {
                            adjustingVolume = true;
                            startVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                        }
                    }
                }
                if (adjustingProgress) {
                }
                if (adjustingVolume) {
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                dismissVolumeDialog();
                dismissProgressDialog();
                if (adjustingProgress) {
                }
                // Restarted on every lift or cancel, even when no drag stopped it, which also
                // resets the one-second tick schedule.
                startProgressTimer();
                break;
        }
        gestureHelper.onTouchEvent(this, event);
        return true;
    }

    public void dismissVolumeDialog() {
        if (volumeDialog != null) {
            volumeDialog.dismiss();
        }
    }

    public void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Static, so one Timer is shared by every instance of this class: startProgressTimer in one
     * controller cancels the timer another one started.
     */
    protected static Timer progressTimer;
    protected ProgressTask progressTask;

    /**
     * Runs on the Timer's thread. It reads position and duration there and hands only the finished
     * numbers to handler, so updateProgress touches the views on the handler's thread. States 3
     * and 4 count as playing; a missing video view counts as 0, so nothing is posted.
     */
    public class ProgressTask extends TimerTask {
        @Override
        public void run() {
            int state = videoView != null ? videoView.getCurrentState() : 0;
            boolean playing = state == 3 || state == 4;
            if (playing) {
                final int _position = getCurrentPositionWhenPlaying();
                final int _duration = getDuration();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        updateProgress(_position, _duration);
                    }
                });
            }
        }
    }

    /**
     * A cancelled Timer can't schedule again, so each start stops the old Timer and task and
     * builds fresh ones; the first tick runs at once, then every 1000 ms.
     */
    public void startProgressTimer() {
        stopProgressTimer();
        progressTimer = new Timer();
        progressTask = new ProgressTask();
        progressTimer.schedule(progressTask, 0, 1000);
    }

    public void stopProgressTimer() {
        if (progressTimer != null) {
            progressTimer.cancel();
        }
        if (progressTask != null) {
            progressTask.cancel();
        }
    }

    @Override
    public void onClick(View view) {
        // Any id not listed, the screenshot button among them, falls to default and does nothing.
        switch (view.getId()) {
            case R.id.tiny_title:
                ((Activity) getContext()).finish();
                break;
            case R.id.tiny_btn_play:
                togglePlayPause();
                break;
            case R.id.zoom_btn:
                EventBus.getDefault().post(new PlayerEvent(0, "zoom_btn", "", ""));
                break;
            default:
                break;
        }
    }

    public void setVideoView(IjkVideoView mVideoView) {
        this.videoView = mVideoView;
    }

    public void setMediaPlayer2(PlayerManager.PlayerCallback mediaPlayer) {
        this.playerCallback = mediaPlayer;
    }

    public void setmVideoFragment(VideoFragment videoFragment) {
        this.videoFragment = videoFragment;
    }

    /**
     * Worked example: position 45000 ms and duration 90000 ms give 4500000 / 90000 = 50, and the
     * danmaku clock gets 45 s. Integer division truncates, so 44999 of 90000 shows 49.
     */
    private void updateProgress(int position, int duration) {
        if (danmuHandler != null) {
            danmuHandler.syncTime(position / 1000);
        }
        currentTimeView.setText(CommonUtils.formatTime(position));
        totalTimeView.setText(CommonUtils.formatTime(duration));
        int progress = position * 100;
        try {
            progress = progress / duration;
            progressBar.setProgress(progress);
        } catch (ArithmeticException e) {
            // 时长为0时进度置0
            progressBar.setProgress(0);
        }
    }

    /**
     * There is no null check on videoView here; the calls in this class come only after videoView
     * has been seen as set (ProgressTask's state check, onTouchEvent's state != -1). A player in
     * an illegal state yields 0.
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
     * Returns 0 when no view is set or the player throws, which updateProgress shows as 0 progress
     * and onStopTrackingTouch turns into a seek to 0.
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
     * -1 means no video view; onTouchEvent uses it to refuse progress mode.
     */
    public int getCurrentState() {
        return videoView != null ? videoView.getCurrentState() : -1;
    }

    /**
     * Shows the bar at once (a zero-length fade) and restarts the auto-hide: any queued hide is
     * removed and a new one fires in 3 s.
     */
    public void showControls() {
        ObjectAnimator showControlsAnim = new ObjectAnimator();
        showControlsAnim = ObjectAnimator.ofFloat(controlView, "alpha", 0f, 1f);
        showControlsAnim.setDuration(0);
        showControlsAnim.start();
        controlsVisible = true;
        controlView.setVisibility(View.VISIBLE);
        EventBus.getDefault().post(new PlayerEvent(0, "show_toolbar", "", ""));
        if (handler.hasMessages(hideMessageWhat)) {
            handler.removeMessages(hideMessageWhat);
        }
        Message message = Message.obtain();
        message.what = hideMessageWhat;
        handler.sendMessageDelayed(message, 3000);
    }

    /**
     * Fades in over 300 ms and queues a hide in 6 s without removing one already queued, so an
     * earlier hide message still fires at its own time.
     */
    public void showToolbar() {
        ObjectAnimator showControlsAnim = new ObjectAnimator();
        showControlsAnim = ObjectAnimator.ofFloat(controlView, "alpha", 0f, 1f);
        showControlsAnim.setDuration(300);
        showControlsAnim.start();
        controlsVisible = true;
        controlView.setVisibility(View.VISIBLE);
        EventBus.getDefault().post(new PlayerEvent(0, "show_toolbar", "", ""));

        Message message = Message.obtain();
        message.what = hideMessageWhat;
        handler.sendMessageDelayed(message, 6000);
    }

    /**
     * Fades out over 300 ms and drops queued hides; the view becomes GONE only after the fade, and
     * only if controlsVisible is still false then, so a show within those 300 ms keeps it.
     */
    public void hideToolbar() {
        ObjectAnimator hideControlsAnim = new ObjectAnimator();
        hideControlsAnim = ObjectAnimator.ofFloat(controlView, "alpha", 1f, 0f);
        hideControlsAnim.setDuration(300);
        hideControlsAnim.start();
        controlsVisible = false;
        if (handler.hasMessages(hideMessageWhat)) {
            handler.removeMessages(hideMessageWhat);
        }
        EventBus.getDefault().post(new PlayerEvent(0, "hide_toolbar", "", ""));

        // The no-argument Handler binds to the Looper of the thread that calls hideToolbar.
        Handler h = new Handler();
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!controlsVisible) {
                    controlView.setVisibility(View.GONE);
                }
            }
        }, 300);
    }

    /**
     * On the pause path the player pauses first and onPause follows; on the play path onStart
     * comes before start. Either way the icon becomes the action the next tap will do, and the
     * resulting player state is posted as a "videostate" PlayerEvent.
     */
    private void togglePlayPause() {
        if (videoView != null) {
            if (videoView.isPlaying()) {
                playButton.setVisibility(VISIBLE);
                playButton.setBackgroundResource(R.drawable.video_play);
                videoView.pause();
                if (playerCallback != null) {
                    playerCallback.onPause();
                }
            } else {
                playButton.setVisibility(VISIBLE);
                playButton.setBackgroundResource(R.drawable.video_pause);
                if (playerCallback != null) {
                    playerCallback.onStart();
                }
                videoView.start();
            }
            EventBus.getDefault().post(new PlayerEvent(0, "videostate", videoView.getCurrentState() + "", ""));
        }
    }

    /**
     * Starts unconditionally, even when already playing, with the same callback order and event as
     * togglePlayPause.
     */
    public void startPlayback() {
        if (videoView != null) {
            playButton.setVisibility(VISIBLE);
            playButton.setBackgroundResource(R.drawable.video_pause);
            if (playerCallback != null) {
                playerCallback.onStart();
            }
            videoView.start();
            EventBus.getDefault().post(new PlayerEvent(0, "videostate", videoView.getCurrentState() + "", ""));
        }
    }

    /**
     * Pauses only a video that is playing, but posts the "videostate" event in both cases.
     */
    public void pausePlayback() {
        if (videoView != null) {
            if (videoView.isPlaying()) {
                playButton.setVisibility(VISIBLE);
                playButton.setBackgroundResource(R.drawable.video_play);
                videoView.pause();
                if (playerCallback != null) {
                    playerCallback.onPause();
                }
            }
            EventBus.getDefault().post(new PlayerEvent(0, "videostate", videoView.getCurrentState() + "", ""));
        }
    }

    public void setPlayBtn(int resId) {
        this.playButton.setBackgroundResource(resId);
    }

    public void setTitle(String title) {
        this.titleView.setText(title);
    }

    protected AudioManager audioManager;
    protected Dialog volumeDialog;
    protected Dialog progressDialog;
    protected int screenHeight;
    protected int screenWidth;

    /**
     * Created on the constructing thread's Looper; it runs the auto-hide message (hideMessageWhat)
     * and the progress updates that ProgressTask posts.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case hideMessageWhat:
                    hideToolbar();
                    break;
            }
        }
    };

    private int seekTarget = 0;
    /**
     * Ticks are stopped while the user drags, so they can't move the thumb under the finger.
     */
    private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int seekBarprogress, boolean fromUser) {
            if (fromUser) {
                getDuration();
                stopProgressTimer();
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            stopProgressTimer();
        }

        // Maps the percentage back to milliseconds: duration 120000 at progress 25 gives 3000000 /
        // 100 = 30000. The timer restarts before the seek, and the callback gets the same target.
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            int duration = getDuration();
            startProgressTimer();
            if (videoView != null) {
                videoView.seekTo((duration * seekBar.getProgress()) / 100);
            }
            if (playerCallback != null) {
                playerCallback.onSeek((duration * seekBar.getProgress()) / 100);
            }
        }
    };

    /**
     * Only the tap callbacks act; the scroll, long-press and gesture start/end callbacks are
     * empty.
     */
    private TouchGestureHelper.GestureListener gestureListener = new TouchGestureHelper.GestureListener() {
        @Override
        public void onGestureStart() {
        }

        @Override
        public void onGestureEnd() {
        }

        @Override
        public void onLeftScrollUp(float detlaY) {
        }

        @Override
        public void onLeftScrollDown(float detlaY) {
        }

        @Override
        public void onRightScrollUp(float detlaY) {
        }

        @Override
        public void onRightScrollDown(float detlaY) {

        }

        @Override
        public void onSingleTap() {
            if (controlsVisible) {
                hideToolbar();
            } else {
                showToolbar();
            }
        }

        // Shows the bar first when it is hidden, then toggles playback.
        @Override
        public void onDoubleTap() {
            if (!controlsVisible) {
                showToolbar();
            }
            togglePlayPause();
        }

        @Override
        public void onHorizontalScroll(float detlaY, int lastProgress) {
        }

        @Override
        public void onLongPress() {
        }
    };

}
