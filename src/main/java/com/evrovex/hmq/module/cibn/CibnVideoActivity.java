/*
 * Plays one channel, built from the application's current channel data, in a player view with a
 * control overlay, a program-guide fragment and a review menu. onCreate builds the Channel,
 * fetching the current program times from the API when none are cached, and then sets up the
 * player. Playback starts in onResume and stops in onPause. Player callbacks and EventBus
 * PlayerEvent posts drive seeks, overlay state, orientation and titles. Orientation follows the
 * device sensor only while system auto-rotate is on, which a settings observer tracks, and two
 * flags let bus events lock it.
 */
package com.evrovex.hmq.module.cibn;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.database.ContentObserver;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evrovex.hmq.R;
import com.evrovex.hmq.application.HMSQApplication;
import com.evrovex.hmq.api.ApiClient;
import com.evrovex.hmq.module.cibn.Epg.CibnVideoFragment;
import com.evrovex.hmq.module.cibn.Epg.CurrentEpg;
import com.evrovex.hmq.module.cibn.Epg.EpgEntity;
import com.evrovex.hmq.util.BarUtils;
import com.evrovex.hmq.util.NavBarUtils;
import com.evrovex.hmq.util.TimeUtil;
import com.evrovex.hmq.widget.loading.Loading;
import com.selnofen.player.listener.PlayerListener;
import com.selnofen.event.PlayerEvent;
import com.selnofen.entity.Channel;
import com.selnofen.entity.Epg;
import com.selnofen.sdk.ad.listener.AdEventListener;
import com.selnofen.sdk.player.ThinkoPlayerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CibnVideoActivity extends FragmentActivity {
    private static final String TAG = CibnVideoActivity.class.getSimpleName();

    @Bind(R.id.tv_channel_name)
    TextView mChannelNameTv;

    @Bind(R.id.tv_channel_play_name)
    TextView mChannelPlayNameTv;

    private Channel mChannel;

    private ThinkoPlayerView mPlayerView;
    private VideoCtrlView mCtrlView;
    private Context mContext;
    /**
     * Screen size in pixels, filled by getDisplaySize. Only onCreate calls it here, and the width
     * sets the 16:9 portrait player height.
     */
    int mDisplayHeight;
    int mDisplayWidth;

    private Loading mLoadingView;

    private LiveReviewMenu mLiveReviewMenu;
    /**
     * Set on the first onPrepared and checked by onInfo, so info codes that arrive before then
     * leave the overlay alone.
     */
    private boolean mOnPrepared = false;
    /**
     * Program bounds in seconds, written by events 1000 and 1020.
     */
    long epgstarttime = 0;
    long epgendtime = 0;

    /**
     * Shared index into ids and url_ids for reload. The two arrays are read at the same index, and
     * the wrap at index > 3 matches their four entries.
     */
    private int index = 0;
    private long[] ids = new long[]{160, 264, 175, 139};
    private long[] url_ids = new long[]{1982922, 1968794, 1968688, 1968727};

    /**
     * Posts reloadRunnable on the main thread; onDestroy removes any pending post.
     */
    Handler mHandler = new Handler();
    Runnable reloadRunnable = new Runnable() {
        @Override
        public void run() {
            reload();
        }
    };

    private PlayerListener mListener = new PlayerListener() {

        @Override
        public void onPrepared() {
            Log.i(TAG, "onPrepared");
            mCtrlView.refreshPlayerStatus(true);
            mOnPrepared = true;
        }

        // Code 701 sets the overlay's player status to false and 702 sets it to true, but only
        // after onPrepared has fired. Every other code is only logged.
        @Override
        public boolean onInfo(int what, int extra) {
            Log.i(TAG, "onInfo:arg0:" + what);
            if (mOnPrepared) {
                if (what == 701) {
                    mCtrlView.refreshPlayerStatus(false);
                } else if (what == 702) {
                    mCtrlView.refreshPlayerStatus(true);
                }
            }

            return false;
        }

        @Override
        public boolean onError(int what, int extra) {
            Log.e(TAG, "onError[arg0:" + what + ",arg1:" + extra + "]");
            // Shows both error codes to the user as a short toast.
            Toast.makeText(CibnVideoActivity.this, "player error[" + what + "," + extra + "]", Toast.LENGTH_SHORT)
                    .show();

            return false;
        }

        @Override
        public void onCompletion() {
            Log.i(TAG, "onCompletion");
        }

        @Override
        public void onBuffer(int percent) {
            Log.i(TAG, "onBuffer:" + percent);
        }
    };

    boolean isPortrait = true;
    /**
     * Set by events 1005 and 1006 to stop the sensor from changing orientation. The orientation
     * listener clears it on an upright reading once no forced landscape is pending.
     */
    boolean mCloseG_Sensor = false; // 控制是否禁用重力感应的标记
    /**
     * Set by event 1006 and cleared by any sensor reading in the 226–314 degree band. That lets a
     * later upright reading clear mCloseG_Sensor.
     */
    boolean mForceLandscapePlay = false; // 强制横屏播放
    OrientationEventListener mOrientationListener = null;
    /**
     * Last value read from the system auto-rotate setting, where 1 means on.
     */
    private int mAccRotationStatus = 0;
    private RotationObserver mRotationObserver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Paired with the unregister in onDestroy, so onEventFromPlayer receives PlayerEvent posts
        // for the activity's whole life.
        EventBus.getDefault().register(this);

        // Must be assigned before RotationObserver is built, because its resolver field reads
        // mContext at construction.
        mContext = this;
        // 初始化屏幕旋转监听
        initOrientationListener();

        setContentView(R.layout.activity_cibn_player);
        full(true);
        // Runs after setContentView so the layout's TextViews exist. mChannelNameTv is written at
        // the end of onCreate.
        ButterKnife.bind(this);
        // Must run before initPlayer, which sizes the player from mDisplayWidth.
        getDisplaySize();

        mChannel = new Channel();
        ChannelList.DataBean bean = HMSQApplication.getInstance().getChannelData();

        mChannel.id = bean.getId();
        mChannel.name = bean.getTitle();
        mChannel.type = bean.getType();
        // The first play URL supplies urlId; with no URLs, urlId keeps its default.
        if (bean.getPlay_urls() != null && bean.getPlay_urls().size() > 0) {
            mChannel.urlId = bean.getPlay_urls().get(0).getId();
        }

        // Only type 1 channels get an Epg and a guide fragment.
        if (mChannel.type == 1) {
            mChannel.epg = new Epg();
            if (bean.getCurrentEpg() != null) {
                // Cached times are in milliseconds. Dividing by 1000 gives seconds, which are then
                // narrowed to int; for example, 3600000 ms becomes 3600.
                mChannel.epg.startTime = (int) (bean.getCurrentEpg().getStartTime() / 1000);
                mChannel.epg.endTime = (int) (bean.getCurrentEpg().getEndTime() / 1000);
                Log.d(TAG, "ch:" + mChannel.toString());
                Log.d(TAG, "epg start:" + bean.getCurrentEpg().getStartTime() + ",end:"
                        + bean.getCurrentEpg().getEndTime());
            } else {
                // With no cached times, the current program is requested for this channel ID. The
                // call runs on an IO thread, and its result or error is delivered on the main
                // thread to onCurrentEpg or onEpgError.
                List<String> list = new ArrayList<>();
                list.add("" + mChannel.id);
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("os_type", "1");
                map.put("os_version", "6.0.1");
                map.put("app_version", "3.0");
                map.put("app_key", "YOUR_APP_KEY");
                map.put("bundle_id", "YOUR_BUNDLE_ID");
                ApiClient.getService().getCurrentEpg(map, list)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(currentEpg -> onCurrentEpg(currentEpg), throwable -> onEpgError(throwable));
            }
            // Called in both branches, so the guide fragment is added even before fetched times
            // arrive.
            addEpg();
        }


        // 初始视频控制浮层
        initPlayer();

        addBannerAd();

        // Read here and again in onResume. The observer is created here but registered only in
        // onResume.
        mAccRotationStatus = getRotationStatus();
        mRotationObserver = new RotationObserver(new Handler());

        mChannelNameTv.setText(mChannel.name);
    }

    /**
     * Parses the first returned entry's start and end strings to milliseconds, stores them as
     * seconds in the channel's Epg, and pushes them to the overlay if it has been built.
     */
    final void onCurrentEpg(CurrentEpg currentEpg) {
        if (currentEpg != null) {
            mChannel.epg.startTime = (int) (TimeUtil.parseTime(currentEpg.getData().get(0).getStart()) / 1000);
            mChannel.epg.endTime = (int) (TimeUtil.parseTime(currentEpg.getData().get(0).getEnd()) / 1000);

            if (mCtrlView != null) {
                mCtrlView.setEpgTime(mChannel.epg.startTime, mChannel.epg.endTime);
            }
        }
    }

    /**
     * A failed current-program request is only logged, and the Epg keeps the times it already had.
     */
    static final void onEpgError(Throwable throwable) {
        Log.e(TAG, "getCurrentEpg failed", throwable);
    }

    private void initPlayer() {
        // initial player
        mPlayerView = findViewById(R.id.player);

        // 如果是平板，强制设置全屏
        DisplayMetrics display = new DisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(display);
        if (display.widthPixels > display.heightPixels) { // 为平板
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            mPlayerView.setLayoutParams(params);
        }

        // The listener, loading view and overlay are all attached here, before onResume calls
        // prepareToPlay.
        mPlayerView.setBackgroundResource(R.color.black);
        mPlayerView.setPlayerListener(mListener);   // set player event
        mPlayerView.setSuspended(true);

        // set player size
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, mDisplayWidth * 9 / 16);
        // The portrait height keeps a 16:9 frame from the screen width. For example, a 1080 px
        // width gives 1080 * 9 / 16 = 607 px after integer division.
        mPlayerView.setLayoutParams(params);
        mPlayerView.setAspectRatio(0);

        // set loading view when watching video
        mLoadingView = new Loading(this);
        mPlayerView.setLoadingView(mLoadingView);

        // set control view when watching video
        mCtrlView = new VideoCtrlView(this, mPlayerView);
        mPlayerView.setMediaCtrlView(mCtrlView);

        mCtrlView.setTitle("");
        // The overlay starts hidden; a tap while playing, or closing the review menu, makes it
        // visible.
        mCtrlView.setVisibility(View.INVISIBLE);

        mCtrlView.setChannel(mChannel);
        // Program times go to the overlay only when already known; otherwise onCurrentEpg supplies
        // them later.
        if (mChannel.type == 1 && mChannel.epg != null) {
            mCtrlView.setEpgTime(mChannel.epg.startTime, mChannel.epg.endTime);
        }

        // set ad callback
        mPlayerView.setAdEventListener(new AdEventListener() {
            @Override
            public void onAdStatus(PlayerEvent event) {
                Log.d("demo-sdk", "ad status:" + event.type);
            }
        });
    }

    /**
     * Converts the program's millisecond bounds to seconds, seeks to the start, marks the
     * overlay's player status false and live mode on, and sets its time range. For example, a
     * start of 7200000 ms seeks to 7200.
     */
    public void setCurrentChannel(EpgEntity epg) {
        mPlayerView.seekByEpg(new Long(epg.getStartTime() / 1000).intValue(), true);
        mCtrlView.refreshPlayerStatus(false);
        mCtrlView.setLive(true);
        mCtrlView.setEpgTime(epg.getStartTime() / 1000, epg.getEndTime() / 1000);
    }

    private void addBannerAd() {
    }

    /**
     * Uses replace rather than add, so a second call (event 1011) swaps in a fresh guide for the
     * current mChannel instead of stacking fragments in epg_container.
     */
    private void addEpg() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.epg_container, CibnVideoFragment.newInstance(mChannel, false));
        transaction.commit();
    }

    /**
     * 展示当前频道的按节目回看
     */
    private void showLiveReview() {
        // The position is read only while playing, otherwise it stays 0. The player's value is
        // multiplied by 1000, so 95 becomes 95000.
        long currentMil = 0;
        Log.d(TAG, "[showLiveReview]");
        if (mPlayerView != null && mPlayerView.isPlaying()) {
            currentMil = mPlayerView.getCurrentPosition() * 1000;
        }
        // -1 is passed to the menu when the channel has no Epg.
        long epgId = -1;
        if (mChannel.epg != null) {
            epgId = mChannel.epg.id;
        }
        Log.d(TAG, "[showLiveReview] currentMil:" + currentMil + ", epgId:" + epgId);
        // The menu is built, and its root added to review_container, only once. Later calls
        // refresh its data, so the container never holds a second copy.
        if (mLiveReviewMenu == null) {
            mLiveReviewMenu = new LiveReviewMenu(this, mChannel, currentMil, epgId, true);
            ((RelativeLayout) findViewById(R.id.review_container)).addView(mLiveReviewMenu.getRoot());
        } else {
            mLiveReviewMenu.setData(mChannel, currentMil, epgId, true);
        }
        mLiveReviewMenu.show();

    }

    /**
     * Dispatches bus events by numeric type. For types that carry a program, event.data is cast to
     * EpgEntity, so those posts must carry that type.
     */
    @Subscribe
    public void onEventFromPlayer(PlayerEvent event) {
        switch (event.type) {
            case 1000: {
                mCtrlView.setVodSeekbarProcess(0);
                EpgEntity epg;
                epg = (EpgEntity) event.data;
                // Start and end strings are parsed to milliseconds and kept as seconds. Before the
                // seek, the seek bar is reset to 0, and afterwards live mode is turned off.
                epgstarttime = (int) (TimeUtil.parseTime(epg.getStart()) / 1000);
                epgendtime = (int) (TimeUtil.parseTime(epg.getEnd()) / 1000);
                mPlayerView.seekByEpg(new Long(epgstarttime).intValue(), true);
                mCtrlView.refreshPlayerStatus(false);
                mCtrlView.setEpgTime(epgstarttime, epgendtime);
                mCtrlView.setLive(false);
                break;
            }
            case 1001: {
                EpgEntity epg;
                epg = (EpgEntity) event.data;
                break;
            }
            case 1002: {
                finish();
                break;
            }
            case 1005: {
                mCloseG_Sensor = true; // 关闭重力感应
                portrait();
                break;
            }
            case 1006: {
                // Unlike 1005, this also sets mForceLandscapePlay, so an upright reading will not
                // re-enable the sensor until a 226–314 degree reading has cleared that flag.
                mCloseG_Sensor = true;
                mForceLandscapePlay = true;
                landscape(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            }
            case 1007: {
                // The menu takes the overlay's place; back, a touch or portrait() hides the menu
                // and shows the overlay again.
                showLiveReview();
                mCtrlView.setVisibility(View.GONE);
                break;
            }
            case 1008: {
                // Reads replayEpg from mChannel, so that field must be set before this event is
                // posted.
                mCtrlView.setEpgTime(mChannel.replayEpg.startTime, mChannel.replayEpg.endTime);
                break;
            }
            case 1009: {
                EpgEntity epg;
                epg = (EpgEntity) event.data;
                break;
            }
            case 1010: {
                // Switches playback to a fixed channel ID with no urlId or Epg set. The new
                // Channel becomes mChannel, so later resumes and titles use it.
                Channel ch = new Channel();
                ch.id = 179;
                ch.name = "兵团卫视";
                ch.type = 1;
                mPlayerView.stop();
                mPlayerView.prepareToPlay(ch);
                mCtrlView.setTitle(ch.name);
                mChannel = ch;
                break;
            }
            case 1011: {
                addEpg();
                break;
            }
            case 1020: {
                EpgEntity epg;
                epg = (EpgEntity) event.data;
                epgstarttime = new Long(epg.getStartTime() / 1000).intValue();
                epgendtime = new Long(epg.getEndTime() / 1000).intValue();
                mPlayerView.seekByEpg(new Long(epg.getStartTime() / 1000).intValue(), true);
                mCtrlView.refreshPlayerStatus(false);
                // The seek bar position comes from the program's span. With start 1000, end 2800
                // and duration 3600, (2800 - 1000) * 100 / 3600 = 50, so the bar is set to 100 -
                // 50 = 50.
                int process = 100 - (int) ((epgendtime - epgstarttime) * 100 / epg.getDuration());
                mCtrlView.setVodSeekbarProcess(process);
                break;
            }
            case 1030: {
                EpgEntity epg;
                epg = (EpgEntity) event.data;
                // Status 1 shows the live label; any other status shows the replay label.
                if (epg.getStatus() == 1) {
                    mChannelPlayNameTv.setText("正在直播：" + epg.getTitle());
                } else {
                    mChannelPlayNameTv.setText("正在回放：" + epg.getTitle());
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Loads the channel at the current index from ids and url_ids, then reposts itself. Once
     * started, it switches channel every 10 seconds until onDestroy removes the callback.
     */
    public void reload() {
        Log.d("demo-sdk", "reload");
        mChannel = new Channel();
        mChannel.id = ids[index];
        mChannel.name = "xx";
        mChannel.urlId = url_ids[index];

        mPlayerView.stop();
        mPlayerView.prepareToPlay(mChannel);
        // Advances the index and wraps past 3, cycling 0, 1, 2, 3, 0.
        index++;
        index = index > 3 ? 0 : index;

        mHandler.postDelayed(reloadRunnable, 10000);
    }

    /**
     * isPortrait gates both the sensor listener and the back key, so it changes together with the
     * requested orientation. In landscape the player fills its parent and the overlay shows the
     * channel name.
     */
    public void landscape(int screenStyle) {
        mCtrlView.setTitle(mChannel.name);
        full(true);
        isPortrait = false;
        setRequestedOrientation(screenStyle);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        mPlayerView.setLayoutParams(params);
    }

    /**
     * Restores the 16:9 player height from the stored width and clears the overlay title. An open
     * review menu is closed and the overlay made visible again.
     */
    public void portrait() {
        mCtrlView.setTitle("");
        full(true);
        isPortrait = true;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, mDisplayWidth * 9 / 16);

        mPlayerView.setLayoutParams(params);

        if (mLiveReviewMenu != null && mLiveReviewMenu.isShown()) {
            mLiveReviewMenu.hide();
            mCtrlView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "[onResume]");

        // Auto-rotate may have changed while paused, so the observer is registered and the setting
        // re-read. The sensor listener is enabled only when the setting is 1.
        mRotationObserver.register();
        mAccRotationStatus = getRotationStatus();
        if (mAccRotationStatus == 1) {
            mOrientationListener.enable();
        }
        Log.d(TAG, "sdk.prepareToPlay");
        // Playback is prepared on every resume because onPause stops it.
        mPlayerView.prepareToPlay(mChannel);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d(TAG, "[onPause]");

        // Each registration made in onResume is undone here, so the observer and sensor listener
        // stay idle while paused.
        mRotationObserver.unregister();
        mOrientationListener.disable();

        mCtrlView.release();
        mPlayerView.stop();
    }

    @Override
    protected void onStop() {
        Log.d(TAG, "[onStop]");
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "[onDestroy]");

        // Releases the player, drops any pending reload post and leaves the bus.
        mPlayerView.release();
        mHandler.removeCallbacks(reloadRunnable);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back first closes an open review menu, then leaves landscape. The default handling runs
        // only when neither applies.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mLiveReviewMenu != null && mLiveReviewMenu.isShown()) {
                mLiveReviewMenu.hide();
                mCtrlView.setVisibility(View.VISIBLE);
                return true;
            }

            if (!isPortrait) {
                portrait();
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.d(TAG, "[onTouchEvent] event:" + event.getAction());
        // Only the first touch of a gesture acts. With the review menu open, the touch just closes
        // it and returns false without reaching the superclass.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Log.d(TAG, "[onTouchEvent]");
            if (mLiveReviewMenu != null && mLiveReviewMenu.isShown()) {
                mLiveReviewMenu.hide();
                mCtrlView.setVisibility(View.VISIBLE);
                return false;
            } else if (mPlayerView.isPlaying()) {
                if (mCtrlView.isShown()) {
                    BarUtils.hideBar(this);
                    mCtrlView.setVisibility(View.GONE);
                } else {
                    BarUtils.showBar(this);
                    mCtrlView.setVisibility(View.VISIBLE);
                }
            }
            if (mCtrlView.getFullScreen()) { // 全屏状态需再次隐藏虚拟按键
                NavBarUtils.hideNavigationBar(getWindow());
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Scales dp by display density and rounds by adding 0.5 before truncating. For example, 11 dp
     * at density 1.5 gives 16.5 + 0.5 = 17.0, which is 17 px.
     */
    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    private void requestedOrientation(int screenStyle) {
        setRequestedOrientation(screenStyle);
    }

    /**
     * Sensor angles fall into three bands: 226–314 goes to landscape, 46–134 to reverse landscape,
     * and 316–359 or 1–44 to portrait. The exact edges, the 135–225 range and the -1 reported for
     * an unknown angle change nothing.
     */
    private void initOrientationListener() {
        mOrientationListener = new OrientationEventListener(this,
                SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int rotation) {
                if ((rotation > 225) && (rotation < 315)) {
                    if (isPortrait && !mCloseG_Sensor) {
                        Log.d(TAG, "切换成横屏");
                        requestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        landscape(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    }
                    // Runs on every reading in this band, even when no switch happened. This ends
                    // a forced landscape so that an upright reading can later re-enable the
                    // sensor.
                    mForceLandscapePlay = false;
                } else if ((rotation > 45) && (rotation < 135)) {
                    if (isPortrait && !mCloseG_Sensor) {
                        Log.d(TAG, "切换成横屏");
                        requestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                        landscape(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                    }
                } else if (((rotation > 315) && (rotation < 360)) || ((rotation > 0) && (rotation < 45))) {
                    if (!isPortrait && !mCloseG_Sensor) {
                        Log.d(TAG, "切换成竖屏");
                        requestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        portrait();
                    }
                    // Re-enables sensor control after a lock from 1005, or after a lock from 1006
                    // once a 226–314 reading has cleared the force flag.
                    if (mCloseG_Sensor && !mForceLandscapePlay) {
                        mCloseG_Sensor = false;
                    }
                }
            }
        };
    }

    /**
     * Reads the system auto-rotate flag, falling back to 0 when it is not set.
     */
    private int getRotationStatus() {
        return Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
    }

    private class RotationObserver extends ContentObserver {
        /**
         * Initialized from mContext during construction, so the observer must be created after
         * onCreate assigns mContext.
         */
        ContentResolver resolver = mContext.getContentResolver();

        public RotationObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // Each change re-reads the setting and enables or disables the sensor listener to
            // match, so the listener runs only while auto-rotate is 1.
            mAccRotationStatus = getRotationStatus();
            if (mAccRotationStatus == 1) {
                mOrientationListener.enable();
            } else {
                mOrientationListener.disable();
            }
        }

        public void register() {
            // Watches only this exact setting URI, since descendants is false. It is registered in
            // onResume and removed in onPause.
            resolver.registerContentObserver(
                    Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION)
                    , false, this);
        }

        public void unregister() {
            resolver.unregisterContentObserver(this);
        }
    }

    /**
     * Stores the default display's current pixel size in mDisplayHeight and mDisplayWidth.
     */
    public void getDisplaySize() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        mDisplayHeight = displaymetrics.heightPixels;
        mDisplayWidth = displaymetrics.widthPixels;
    }


    /**
     * Builds on the current system UI flags with bitwise OR, so other flags stay set. Enabling
     * hides the navigation bar and, from KitKat, adds sticky immersive mode; disabling clears only
     * the two navigation flags and leaves immersive sticky as it was. FLAG_LAYOUT_NO_LIMITS is
     * added or cleared to match.
     */
    private void full(boolean enable) {
        if (enable) {
            View v = getWindow().getDecorView();
            int uiOpt = v.getSystemUiVisibility();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                uiOpt |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                uiOpt |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            }
            v.setSystemUiVisibility(uiOpt);
        } else {
            View v = getWindow().getDecorView();
            int uiOpt = v.getSystemUiVisibility();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                uiOpt &= ~View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
                uiOpt &= ~View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            }
            v.setSystemUiVisibility(uiOpt);
        }
        if (enable) {
            WindowManager.LayoutParams attr = getWindow().getAttributes();
            getWindow().setAttributes(attr);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            WindowManager.LayoutParams attr = getWindow().getAttributes();
            getWindow().setAttributes(attr);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

}
