/*
 * Turns touch events passed in through setTouch into full-screen player gestures. A vertical drag
 * on the left half of the long screen side changes window brightness, and on the right half it
 * changes the music-stream volume. A horizontal drag builds up a seek, and holding a press either
 * switches to 2x speed (right half) or rewinds in repeated 5-second steps (left half). Gesture
 * state sits in shared fields: ACTION_DOWN sets it, ACTION_MOVE updates it, and ACTION_UP or
 * ACTION_CANCEL clears it. Seeks leave as EventBus messages tagged with mSeekTimEvent, while
 * brightness_bg with mImage and mText shows the current value.
 */
package com.app.play.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.R;
import com.app.TvApplication;
import com.app.event.EventMessage;
import com.app.play.ChannelManager;
import com.app.play.remoteplay.RemotePlayManager;
import com.app.util.DimensionUtils;
import com.app.util.Log;
import com.app.util.ResourceUtil;
import com.app.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.io.InputStream;

import org.greenrobot.eventbus.EventBus;

public class VideoGestureDetectorView extends RelativeLayout {
    public static final String PREF_PLAYER = "pref_player";
    public static final String PREF_KEY_FIRST_PLAY = "first_play";
    public static final String PREF_KEY_FIRST_PLAY_VOD = "first_play_vod";
    public static final String PREF_PLAYER_VOD = "pref_player_vod";
    public static final String TAG = "VideoGestureDetectorView";
    /**
     * SCROLL_DOWN and SCROLL_UP are passed to onPortraitScroll, and SCROLL_LEFT and SCROLL_RIGHT
     * to onLandscapeScroll.
     */
    public static final int SCROLL_DOWN = 0;
    public static final int SCROLL_UP = 1;
    //向左滑
    public static final int SCROLL_LEFT = 2;
    //向右滑
    public static final int SCROLL_RIGHT = 3;

    public Context mContext;
    public ImageView mImage;
    public ImageView mGestureHint;
    public TextView mText;
    public ViewGroup.LayoutParams mBrightNessParams;
    public View brightness_bg;

    /**
     * x and y hold the total displacement since ACTION_DOWN, while xx and yy hold the displacement
     * since the previous move event.
     */
    public float x;
    public float y;
    /**
     * count paces setVolume, which acts only on every diff-th call, and is reset when a gesture
     * ends.
     */
    public int count = 0;
    public int current_v = 0;
    public boolean mChangeBrightness = false;
    public boolean mChangeVolume = false;
    public int mScreemWidth;
    public int mScreemHeight;
    public float down_x;
    public float down_y;
    public float move_x;
    public float move_y;
    public float xx;
    public float yy;

    public float new_x;
    public float new_y;
    public int scroll_down_num = 0;
    /**
     * move_flag becomes true once a drag passes 100 px and is what setTouch returns; the two
     * direction flags lock a drag to the first axis chosen until release.
     */
    public boolean move_flag = false;
    public boolean horizontal_move_flag = false;
    public boolean vertical_move_flag = false;
    /**
     * mCurrentPos is the on-demand seek target in ms, with -1 meaning it has not yet been read
     * from the player; totalPos is an accumulated offset in ms.
     */
    public long mCurrentPos = -1L;
    public long totalPos = 0L;
    public boolean mIsLive;

    public boolean mSeekBarEnable = true;


    /**
     * mVolumeLength expresses volume as finger travel in pixels, kept within 0..mVolumesLengthMax
     * by setVolumes.
     */
    public int mVolumeLength = 0;

    public int mVolumesLengthMax = 0;
    /**
     * Message id for seek events, which setSeekTimeEvent can replace.
     */
    public int mSeekTimEvent = 393282;

    public boolean mIsFullScreen;
    public boolean mRemotePlay = false;
    /**
     * Created on the constructing thread and used only to schedule or cancel the two long-press
     * runnables.
     */
    public Handler mHandler = new Handler();
    /**
     * mIsSpeed2 lets removeLongPressEvent know it must post the return to 1x; mIsFastReverse
     * limits the rewind analytics event to once per hold.
     */
    public boolean mIsSpeed2 = false;
    public boolean mIsFastReverse = false;

    public VideoGestureDetectorView(Context context) {
        super(context);
        initView(context);
    }

    public VideoGestureDetectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        // Passing this as the root attaches the inflated layout directly to this RelativeLayout.
        View view = View.inflate(context, R.layout.view_videogesturedetector, this);
        mImage = (ImageView) view.findViewById(R.id.image_brightness);
        brightness_bg = view.findViewById(R.id.brightness_bg);
        mText = (TextView) view.findViewById(R.id.text_brightness);
        mGestureHint = (ImageView) view.findViewById(R.id.gesture_hint);

        // mContext must be assigned first, because getScreenSize casts it to Activity.
        getScreenSize();
        // The params object is cached and later mutated and reapplied to switch the overlay
        // between compact and full size.
        mBrightNessParams = brightness_bg.getLayoutParams();
    }

    public void setIsFullScreen(boolean isFullScreen) {
        this.mIsFullScreen = isFullScreen;
    }

    /**
     * Auto-unboxing means a null argument throws NullPointerException here.
     */
    public void setIsLive(Boolean islive) {
        this.mIsLive = islive;
    }

    public void setRemotePlay(boolean isRemotePlay) {
        this.mRemotePlay = isRemotePlay;
    }

    public void setSeekBarEnable(boolean seekBarEnable) {
        this.mSeekBarEnable = seekBarEnable;
    }

    /**
     * 设置触摸事件接口
     *
     * @param action 触摸动作
     * @param event 触摸事件
     * @return 是否正在处理滑动手势
     */
    public boolean setTouch(int action, MotionEvent event) {
        // The returned move_flag tells the caller whether a drag gesture is in progress.
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                down_x = event.getX();
                down_y = event.getY();
                move_x = down_x;
                move_y = down_y;
                if (mGestureHint.isShown()) {
                    mGestureHint.setVisibility(GONE);
                }
                // Resetting to -1 makes the first seek step of this gesture re-read the player's
                // position.
                mCurrentPos = -1L;
                // The long-press side is chosen by half of mScreemWidth, the long screen side: for
                // width 1920, a press at x 1000 arms speed-up and one at x 900 arms rewind, each
                // firing after 1000 ms unless cancelled.
                if (mIsFullScreen && down_x > (mScreemWidth / 2)) {
                    addLongPressFastEvent();
                } else if (mIsFullScreen && down_x <= (mScreemWidth / 2)) {
                    addLongPressFastReverseEvent();
                }

                break;

            case MotionEvent.ACTION_MOVE:
                // Outside full screen, moves are not handled and the event is reported as not
                // consumed.
                if (!mIsFullScreen) {
                    return false;
                }
                // The previous sample is saved before move_x and move_y are overwritten, so xx and
                // yy are per-event deltas.
                new_x = move_x;
                new_y = move_y;
                move_x = event.getX();
                move_y = event.getY();
                x = move_x - down_x;
                y = move_y - down_y;
                xx = move_x - new_x;
                yy = move_y - new_y;

                //如果是左右两边边缘，放弃处理事件
                if (down_x < 150 || down_x > (DimensionUtils.INSTANCE.getDisplayHeight(mContext) - 150)) {

                } else {
                    // Crossing 100 px starts a drag; horizontal travel counts only when seeking is
                    // allowed. Starting a drag cancels any pending long-press and reverts 2x
                    // speed.
                    if (((Math.abs(x)) > 100 && isSeekEnable()) || ((Math.abs(y)) > 100)) {
                        removeLongPressEvent();
                        move_flag = true;
                        brightness_bg.setVisibility(VISIBLE);
                    }
                    // The vertical branch needs |y| over 100 and larger than |x|, with no
                    // horizontal drag already started, and then blocks the horizontal branch until
                    // release.
                    if ((Math.abs(y)) > 100 && !horizontal_move_flag && (Math.abs(y)) > (Math.abs(x))) {
                        vertical_move_flag = true;
                        //左边调节亮度，右边调节音量
                        if (yy > 0) {
                            onPortraitScroll(SCROLL_DOWN);
                        } else if (yy < 0) {
                            onPortraitScroll(SCROLL_UP);
                        }
                        // onPortraitScroll has just set these flags according to which half the
                        // drag started in.
                        if (mChangeBrightness) {
                            mImage.setImageBitmap(getBitmap(R.drawable.player_brightness));
                        }
                        if (mChangeVolume) {
                            mImage.setImageBitmap(getBitmap(R.drawable.player_volume));
                        }
                        // Vertical gestures use a compact overlay with its own background
                        // drawable.
                        mBrightNessParams.height = LayoutParams.WRAP_CONTENT;
                        mBrightNessParams.width = LayoutParams.WRAP_CONTENT;
                        brightness_bg.setLayoutParams(mBrightNessParams);
                        brightness_bg.setBackground(ResourceUtil.INSTANCE.getDrawable(R.drawable.player_rotatable_bg));
                    } else if (!vertical_move_flag && (Math.abs(x) - Math.abs(y)) > 100 && isSeekEnable()) {
                        horizontal_move_flag = true;
                        // Per-event deltas under 10 px count as one step, and larger ones as half
                        // the delta, truncated: xx 37 gives 18, which seeks 18 seconds.
                        int moveLenth = 1;
                        if (!(Math.abs(xx) < 10)) {
                            moveLenth = (int) Math.abs((xx / (float) 2));
                        }
                        //向右滑动
                        if (xx > 0) {
                            onLandscapeScroll(SCROLL_RIGHT, moveLenth);
                            //向左滑动
                        } else if (xx < 0) {
                            onLandscapeScroll(SCROLL_LEFT, moveLenth);

                        }
                        // During a seek the overlay fills the parent with a transparent colour and
                        // shows only the time text.
                        mImage.setImageBitmap(null);
                        mBrightNessParams.width = LayoutParams.MATCH_PARENT;
                        mBrightNessParams.height = LayoutParams.MATCH_PARENT;
                        brightness_bg.setLayoutParams(mBrightNessParams);
                        brightness_bg.setBackgroundColor(ResourceUtil.INSTANCE.getColor(R.color.transparent_bg));

                    }
                }

                break;
            case MotionEvent.ACTION_UP:
                // The overlay is hidden on every release, including a plain tap.
                brightness_bg.setVisibility(GONE);
                if (move_flag) {
                    move_flag = false;
                    vertical_move_flag = false;
                    horizontal_move_flag = false;
                    count = 0;
                    //手势操作结束，清空seekbar滑动显示时间
                    mImage.setImageBitmap(null);
                    mText.setText("");
                    // Live playback sends the accumulated offset only when it is non-zero;
                    // on-demand playback sends the absolute target only if a seek step computed
                    // one.
                    if (mIsLive) {
                        if (totalPos != 0) {
                            setSeekBarPosition(totalPos);
                        }
                    } else {
                        if (mCurrentPos >= 0) {
                            android.util.Log.i("setSeekBarPosition",
                                    "mCurrentPos : " + mCurrentPos);
                            setSeekBarPosition(mCurrentPos);
                            mCurrentPos = -1L;
                        }
                    }
                    // Cleared so the next gesture's offset starts at zero.
                    totalPos = 0L;
                }

                // Pending long-press timers are always cancelled on release, and 2x speed is
                // reverted.
                removeLongPressEvent();
                break;
            // A cancelled gesture clears its state but sends no seek.
            case MotionEvent.ACTION_CANCEL:
                move_flag = false;
                vertical_move_flag = false;
                horizontal_move_flag = false;
                brightness_bg.setVisibility(GONE);
                count = 0;
                removeLongPressEvent();
                break;
            default:
                break;
        }
        // On ACTION_UP move_flag has already been reset, so release returns false.
        return move_flag;
    }

    /**
     * 移动seek，调节进度
     */
    public void setSeekBarPosition(long position) {
        // For live playback, position is an offset added to the channel's current position. A
        // toast appears when the result reaches System.currentTimeMillis, but the event is still
        // posted.
        if (mIsLive) {
            long seekPosition = ChannelManager.INSTANCE.getCurrentPosition() + position;
            if (System.currentTimeMillis() <= seekPosition) {
                ToastUtils.INSTANCE.show(R.string.back);
            }
            Log.INSTANCE.i("setSeekBarPosition",
                    "position : " + position + "  seekPosition " + seekPosition + " currentPosition "
                            + ChannelManager.INSTANCE.getCurrentPosition() * 1000L);
            EventBus.getDefault().post(new EventMessage<Long>(mSeekTimEvent, seekPosition));
        } else {
            // On-demand playback posts the absolute position unchanged.
            EventBus.getDefault().post(new EventMessage<Long>(mSeekTimEvent, position));
        }

    }

    /**
     * 设置滑动进度所发送的事件
     */
    public void setSeekTimeEvent(int seekTimeEvent) {
        mSeekTimEvent = seekTimeEvent;
    }

    private boolean isSeekEnable() {
        // Remote play always allows seeking; otherwise ChannelManager decides.
        return mRemotePlay ? true : ChannelManager.INSTANCE.isSeekEnable();
    }

    /**
     * Both runnables are removed first, so at most one long-press action is pending.
     */
    private void addLongPressFastEvent() {
        mHandler.removeCallbacks(mLongPressFastReverseRunnable);
        mHandler.removeCallbacks(mLongPressFastRunnable);
        mHandler.postDelayed(mLongPressFastRunnable, 1000);
    }

    private void addLongPressFastReverseEvent() {
        mHandler.removeCallbacks(mLongPressFastReverseRunnable);
        mHandler.removeCallbacks(mLongPressFastRunnable);
        mHandler.postDelayed(mLongPressFastReverseRunnable, 1000);
    }

    /**
     * If 2x speed was active, a message with 1f is posted to restore normal speed.
     */
    private void removeLongPressEvent() {
        mHandler.removeCallbacks(mLongPressFastReverseRunnable);
        mHandler.removeCallbacks(mLongPressFastRunnable);
        if (mIsSpeed2) {
            mIsSpeed2 = false;
            EventBus.getDefault().post(new EventMessage<Float>(393264, 1f));
        }
        if (mIsFastReverse) {
            mIsFastReverse = false;
        }
    }

    /**
     * Runs after a one-second hold on the right half: it posts 2f, logs an analytics event and
     * shows the speed tip over an overlay with no background.
     */
    public Runnable mLongPressFastRunnable = new Runnable() {
        @Override
        public void run() {
            mIsSpeed2 = true;
            EventBus.getDefault().post(new EventMessage<Float>(393264, 2f));
            MobclickAgent.onEvent(TvApplication.application, "long_press_seek_speed");
            brightness_bg.setVisibility(VISIBLE);
            brightness_bg.setBackground(null);
            mImage.setImageBitmap(null);
            mText.setTextSize(12);
            mText.setText(ResourceUtil.INSTANCE.getString(R.string.long_press_speed_tip));
        }
    };

    /**
     * Each run steps back 5000 ms and sends the seek at once, then reschedules itself every 2000
     * ms until removeLongPressEvent stops it.
     */
    public Runnable mLongPressFastReverseRunnable = new Runnable() {
        @Override
        public void run() {
            if (!mIsFastReverse) {
                MobclickAgent.onEvent(TvApplication.application, "long_press_seek_reverse");
            }
            mIsFastReverse = true;
            setPosition(-5000);
            // Live mode clears totalPos after each post, so every message carries only -5000
            // relative to the channel's position; on-demand mode keeps the running target in
            // mCurrentPos.
            setSeekBarPosition(mIsLive ? totalPos : mCurrentPos);
            if (mIsLive) {
                totalPos = 0L;
            }
            mHandler.postDelayed(mLongPressFastReverseRunnable, 2000);
            brightness_bg.setVisibility(VISIBLE);
            brightness_bg.setBackground(null);
            mImage.setImageBitmap(null);
            mText.setTextSize(12);
            mText.setText(ResourceUtil.INSTANCE.getString(R.string.long_press_reverse_tip));
        }
    };

    /**
     * Casting a non-Activity context throws ClassCastException.
     */
    private void getScreenSize() {
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
        int w = dm.heightPixels;
        int h = dm.widthPixels;
        // Sizes are stored by length, not orientation: metrics of 1080x1920 give mScreemWidth 1920
        // and mScreemHeight 1080.
        mScreemWidth = h > w ? h : w;
        mScreemHeight = h < w ? h : w;
    }

    /*
     * 手势滑动时对seek的拖动
     *
     * @param direction//方向
     * @param space//间距
     */
    private void onLandscapeScroll(final int direction, final int space) {
        // Each unit of space is one second of seek; other direction values are ignored.
        switch (direction) {
            case SCROLL_LEFT:
                setPosition(-1000 * space);
                break;
            case SCROLL_RIGHT:
                setPosition(1000 * space);
                break;
            default:
                break;
        }
    }

    private void setPosition(int space) {
        // For on-demand playback, the target is clamped to 0..duration and shown as "current /
        // total": position 60000 with space -90000 gives -30000, which becomes 0.
        if (!mIsLive) {
            if (mCurrentPos == -1L) {
                // The position is read from RemotePlayManager or ChannelManager only on the first
                // step after ACTION_DOWN, then accumulated locally.
                mCurrentPos = mRemotePlay ? RemotePlayManager.Companion.getInstance().getCurrentPosition() : ChannelManager.INSTANCE.getCurrentPosition();
            }

            long totalPosition = mRemotePlay ? RemotePlayManager.Companion.getInstance().getDuration() : ChannelManager.INSTANCE.getDuration();
            mCurrentPos = mCurrentPos + space;
            if (mCurrentPos <= 0) {
                mCurrentPos = 0;
            }
            mCurrentPos = mCurrentPos > totalPosition ? totalPosition : mCurrentPos;
            mText.setTextSize(16);
            mText.setText(String.format("%s / %s", formatTime(mCurrentPos), formatTime(totalPosition)));
            totalPos += space;
        } else {
            // For live playback, only the signed offset accumulates and is shown.
            Log.INSTANCE.i("setPosition", "setPosition: " + space + "=====" + totalPos);
            totalPos += space;
            mText.setTextSize(16);
            mText.setText(formatPosTime(totalPos));
        }
    }

    /*
     * 手势滑动时对音量的加减
     *
     * @param space 间距
     */
    @SuppressWarnings("unused")
    private void setVolume(int space) {
        // Volume changes by space steps only on every diff-th call, where diff is mScreemHeight /
        // 100; a height of 1080 gives every tenth call.
        AudioManager audiomanage = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        int maxVolume = audiomanage.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        current_v = audiomanage.getStreamVolume(AudioManager.STREAM_MUSIC);
        int diff = mScreemHeight / 100;
        if ((count++) % diff == 0) {
            current_v += space;
            current_v = current_v < 0 ? 0 : current_v;
            audiomanage.setStreamVolume(AudioManager.STREAM_MUSIC, current_v, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
        }
        //100为上限
        if (maxVolume > 0) {

            // The displayed percentage is capped at 100.
            int vv = (100 * current_v) / maxVolume;
            vv = vv < 100 ? vv : 100;
            mText.setTextSize(16);
            mText.setText(vv + "%");
        }
    }

    /**
     * 设置音量
     */
    private void setVolumes() {
        // mVolumeLength is clamped to 0..mVolumesLengthMax and mapped linearly onto the stream
        // range: with max 756, maxVolume 15 and length 378, the index is 7 and the text reads 50%.
        if (mVolumeLength < 0) {
            mVolumeLength = 0;
        } else if (mVolumeLength > mVolumesLengthMax) {
            mVolumeLength = mVolumesLengthMax;
        }

        AudioManager audiomanage = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        int maxVolume = audiomanage.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        audiomanage.setStreamVolume(AudioManager.STREAM_MUSIC, mVolumeLength * maxVolume / mVolumesLengthMax, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);

        int vv = (100 * mVolumeLength) / mVolumesLengthMax;
        vv = vv < 100 ? vv : 100;
        mText.setTextSize(16);
        mText.setText(vv + "%");//音量百分比值
    }

    /*
     * 手势滑动时对屏幕亮度或音量的调节
     *
     * @param direction 方向
     */
    private void onPortraitScroll(final int direction) {

        // Drags that start in the left half of the long side change brightness; those in the right
        // half change volume.
        if (down_x < (mScreemWidth / 2)) {
            WindowManager.LayoutParams wl = ((Activity) mContext).getWindow().getAttributes();
            // A negative window brightness means the window follows the system setting, so that
            // setting (0..255) is read instead, with 255 if it is missing.
            float tmpFloat = wl.screenBrightness;
            int tmpInt;
            if (tmpFloat < 0) {
                try {
                    tmpInt = Settings.System.getInt(getContext().getContentResolver(),
                            Settings.System.SCREEN_BRIGHTNESS);
                } catch (Settings.SettingNotFoundException e) {
                    tmpInt = 255;
                    e.printStackTrace();
                }
            } else {
                tmpInt = (int) (tmpFloat * 255);
            }

            // Pixels per brightness unit: a height of 1080 gives 4, so a 40 px drag changes
            // brightness by 10.
            int screenBrightnessTimes = mScreemHeight / 255;
            mChangeBrightness = true;
            mChangeVolume = false;
            switch (direction) {
                case SCROLL_DOWN:
                    // yy is positive when scrolling down, so brightness drops; the result is
                    // clamped at 0 below and 255 above.
                    tmpInt = (int) (tmpInt - yy / screenBrightnessTimes);
                    if (tmpInt > 0) {
                        setBrightness(tmpInt);
                    } else {
                        setBrightness(0);
                    }
                    break;
                case SCROLL_UP:
                    tmpInt = (int) (tmpInt + Math.abs(yy) / screenBrightnessTimes);
                    if (tmpInt < 255) {
                        setBrightness(tmpInt);
                    } else {
                        setBrightness(255);
                    }
                    break;
                default:
                    break;
            }
        } else {
            //点击位置处于播放窗口的右半边则改变音量
            mVolumesLengthMax = (int) (mScreemHeight * 0.7);
            AudioManager audiomanage = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
            int maxVolume = audiomanage.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            int currentVolume = audiomanage.getStreamVolume(AudioManager.STREAM_MUSIC);

            int volumeTimes = mVolumesLengthMax / maxVolume;
            // The length is seeded from the system volume only while it is 0, so later drags
            // continue from the tracked length; an upward drag has negative yy and raises it.
            if (mVolumeLength == 0) {
                mVolumeLength = currentVolume * volumeTimes;
            }
            mChangeBrightness = false;
            mChangeVolume = true;
            mVolumeLength -= yy;

            setVolumes();
        }
    }

    /*
     * 设置亮度
     *
     * @param brightness 亮度
     */
    private void setBrightness(int brightness) {
        try {
            brightness = Integer.valueOf(brightness);
            WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
            // Only values in (0, 1] are applied, so brightness 0 keeps the previous window value
            // while the text shows 0%.
            Float f_temp = (brightness / 255.0f);
            if (0.0f < f_temp && f_temp <= 1.0f) {
                lp.screenBrightness = f_temp;
            }
            ((Activity) mContext).getWindow().setAttributes(lp);
            mText.setTextSize(16);
            mText.setText((int) (f_temp * 100) + "%");
        } catch (Exception e) {
            Log.INSTANCE.e(TAG, "setBrightness error" + e.getMessage());
        }
    }

    /**
     * Decodes a raw resource as RGB_565 and returns null if the resource does not exist.
     */
    private Bitmap getBitmap(int id) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inPurgeable = true;
        options.inInputShareable = true;
        InputStream is;
        try {
            is = mContext.getResources().openRawResource(id);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
            return null;
        }
        Bitmap bmp = BitmapFactory.decodeStream(is, null, options);
        if (null != is) {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bmp;
    }

    /**
     * Converts ms to "mm:ss", adding "hh:" from one hour: 3725000 gives "01:02:05" and 65000 gives
     * "01:05".
     */
    private String formatTime(long time) {
        StringBuilder mFormatBuilder = new StringBuilder();

        long totalSeconds = time / 1000;

        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;

        mFormatBuilder.setLength(0);
        if (hours > 0) {
            if (hours < 10) {
                mFormatBuilder.append("0");
                mFormatBuilder.append(Long.toString(hours));
            } else {
                mFormatBuilder.append(Long.toString(hours));
            }
            mFormatBuilder.append(":");
        }
        if (minutes < 10) {
            mFormatBuilder.append("0");
            mFormatBuilder.append(Long.toString(minutes));
        } else {
            mFormatBuilder.append(Long.toString(minutes));
        }
        mFormatBuilder.append(":");
        if (seconds < 10) {
            mFormatBuilder.append("0");
            mFormatBuilder.append(Long.toString(seconds));
        } else {
            mFormatBuilder.append(Long.toString(seconds));
        }

        String timeStr = mFormatBuilder.toString();
        return timeStr;

    }


    /**
     * Formats a signed offset with minute and second units: -75000 gives "-1分15秒" and 30000 gives
     * "+30秒"; -500 truncates to 0 seconds and shows "+0秒".
     */
    private String formatPosTime(long time) {
        StringBuilder timeBuilder = new StringBuilder();

        long totalSeconds = time / 1000;
        long seconds = 0;
        long minutes = 0;
        if (totalSeconds >= 0) {
            seconds = totalSeconds % 60;
            minutes = totalSeconds / 60;
            if (Math.abs(minutes) > 0) {
                timeBuilder.append("+").append(minutes).append("分").append(seconds).append("秒");
            } else {
                timeBuilder.append("+").append(seconds).append("秒");
            }
        } else {
            seconds = (-totalSeconds) % 60;
            minutes = (-totalSeconds) / 60;
            if (Math.abs(minutes) > 0) {
                timeBuilder.append("-").append(minutes).append("分").append(seconds).append("秒");
            } else {
                timeBuilder.append("-").append(seconds).append("秒");
            }
        }
        return timeBuilder.toString();
    }

    /**
     * For live playback, the hint shows only while both first-play keys are still true; otherwise
     * only the on-demand key is checked. Showing the hint clears the key for the current mode, so
     * it appears once.
     */
    public void showFirstLaunchHint() {
        if (!getFirstLaunchedValueLive() && mIsLive) {
            mGestureHint.setVisibility(GONE);
        } else if (!getFirstLaunchedValueVod()) {
            mGestureHint.setVisibility(GONE);
        } else {
            mGestureHint.setVisibility(VISIBLE);
            if (mIsLive) {
                mGestureHint.setImageBitmap(getBitmap(R.drawable.gesture_hint_vod));
                setFirstLaunchedValue(false, PREF_KEY_FIRST_PLAY);
            } else {
                mGestureHint.setImageBitmap(getBitmap(R.drawable.gesture_hint_vod));
                setFirstLaunchedValue(false, PREF_KEY_FIRST_PLAY_VOD);
            }
        }
    }

    /**
     * 获取首次进入播放器状态值
     */
    private boolean getFirstLaunchedValueLive() {
        // Both keys live in the PREF_PLAYER file and default to true when never written.
        SharedPreferences mSharedPreferences = mContext.getSharedPreferences(PREF_PLAYER, Context.MODE_PRIVATE);
        return mSharedPreferences.getBoolean(PREF_KEY_FIRST_PLAY, true);
    }

    /**
     * 获取首次进入播放器状态值
     */
    private boolean getFirstLaunchedValueVod() {
        SharedPreferences mSharedPreferences = mContext.getSharedPreferences(PREF_PLAYER, Context.MODE_PRIVATE);
        return mSharedPreferences.getBoolean(PREF_KEY_FIRST_PLAY_VOD, true);
    }

    /**
     * 保存首次进入播放器状态值
     */
    private void setFirstLaunchedValue(boolean value, String key) {
        // commit writes synchronously, so the flag is saved before the method returns.
        SharedPreferences mSharedPreferences = mContext.getSharedPreferences(PREF_PLAYER, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }


}
