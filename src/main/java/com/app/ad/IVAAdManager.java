/*
 * Drives overlay ads inside the player: it keeps the ad list for the video now playing, picks
 * which one to show from the playback position, and polls for more. switchIVAData resets state and
 * calls requestData, which loads the full list and starts mUpdateIVADataRunnable; that runnable
 * then merges in new entries every 10 seconds through updateIVAData. onPositionChanged must be fed
 * playback progress in milliseconds. init must run first for anything to be drawn, since showing,
 * hiding and visibility all go through mAdContainer. Network replies are observed on the main
 * thread, where the handler work also runs.
 */
package com.app.ad;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import com.app.libuser.bean.UserInfoUtil;
import com.app.service.NetworkService;
import com.app.service.ParamsBuilder;
import com.app.service.request.IVAAdRequest;
import com.app.service.response.RspIVAAd;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import com.app.util.AppUtils;
import com.app.util.Log;

import java.util.ArrayList;
import java.util.List;

public class IVAAdManager {

    public static final String TAG = "IVAAdManager";
    /**
     * Created lazily by get(); callers that go through get() share one set of the fields below.
     */
    public static IVAAdManager instance;  // 单例
    public static final int TYPE_VIDEO = 0; //视频类型 video
    public static final int TYPE_LIVE = 1; //视频类型 live
    /**
     * 当前播放的视频id
     */
    public String mPlayingVideoId = "";
    /**
     * 当前播放的视频类型 取决于接口定义
     */
    public int mPlayingVideoType = -1;
    /**
     * 当前视频IVA广告列表
     */
    public ArrayList<RspIVAAd.DataBean> mIVABeans = new ArrayList<>();

    /**
     * 已经显示过的视频的时间点
     */
    public List<Integer> mShowedAdTime = new ArrayList<>();

    public long mPosition; //当前播放的时间节点 单位为秒

    public boolean mIsIVAEnable = true; // 所有iva广告是否处于展示状态


    /**
     * IVA类型，1 透明，2 滑动入场
     */
    public static final int STYLE_ALPHA = 1;
    public static final int STYLE_SLIDE = 2;

    /**
     * 展示位
     */
    public static final int POSITION_LEFT = 1;
    public static final int POSITION_RIGHT = 2;
    public static final int POSITION_TOP = 3;
    public static final int POSITION_BOTTOM = 4;
    public static final int POSITION_CENTER = 5;
    public static final int POSITION_LEFT_BOTTOM = 6;
    /**
     * Bound to the main looper, so both runnables run on the UI thread whichever thread posts
     * them.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Polling period in milliseconds, i.e. 10 seconds.
     */
    public static final long UPDATE_INTERVAL = 10 * 1000;
    /**
     * 代表定时器，定时拉取IVA数据
     */
    public Runnable mUpdateIVADataRunnable = new Runnable() {
        @Override
        public void run() {
            // Polls only while no ad is on screen and the player iva slot is switched on; either
            // way the runnable reposts itself, so polling goes on until clear or requestData
            // removes it.
            if (!isIVAShow() && ChildAdManager.get().shouldShowAd("player", "iva")) {
                updateIVAData();
            }
            mHandler.postDelayed(mUpdateIVADataRunnable, UPDATE_INTERVAL);
        }
    };

    public static IVAAdManager get() {
        if (instance == null) {
            instance = new IVAAdManager();
        }
        return instance;
    }

    public AdContainer mAdContainer;

    /**
     * 显示广告
     *
     * @param startTime 广告播放时间节点 单位s
     * @param id        广告id
     */
    private void showAd(int startTime, int id) {
        // Each start time is shown at most once until clear; VIP users return before the time is
        // recorded.
        if (mShowedAdTime.contains(startTime) || UserInfoUtil.INSTANCE.isVip()) {
            return;
        }
        Log.INSTANCE.i(TAG, "startAdShow ");
        // Recorded even when no container exists, so that window is not shown later once a
        // container is attached.
        mShowedAdTime.add(startTime);
        if (mAdContainer != null) {
            mAdContainer.startAdShow(id);
        }
    }

    /**
     * 隐藏广告 (穿透)
     */
    private void hideAd() {
        Log.INSTANCE.i(TAG, "hideAd ");
        if (mAdContainer != null) {
            mAdContainer.hideAd();
        }
    }

    public void clear() {
        mPlayingVideoId = "";
        mPlayingVideoType = -1;
        mIVABeans.clear();
        mShowedAdTime.clear();
        // Only the polling runnable is cancelled; a pending mShowIVAContainerRunnable is left
        // queued.
        mHandler.removeCallbacks(mUpdateIVADataRunnable);
    }

    public void destroy() {
        clear();
        mAdContainer = null;
    }

    public void hideAdContainer() {
        // Cancels a queued show first, so a show posted just before cannot make the container
        // visible again after this hide.
        mHandler.removeCallbacks(mShowIVAContainerRunnable);
        if (mAdContainer != null) {
            mAdContainer.setVisibility(View.GONE);
        }
    }

    /**
     * 在播放器初始化iva父布局
     *
     * @param rootParent rootParent
     */
    public void init(ViewGroup rootParent) {
        mAdContainer = new AdContainer(rootParent.getContext());
        // -1 is MATCH_PARENT for both sizes, so the overlay covers the whole parent.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
        mAdContainer.setLayoutParams(layoutParams);
        // The leading 00 alpha byte of this ARGB string makes the background fully transparent.
        mAdContainer.setBackgroundColor(Color.parseColor("#00cc00cc"));
        rootParent.addView(mAdContainer);
    }

    public boolean isContainsIVA(RspIVAAd.DataBean bean) {
        for (RspIVAAd.DataBean dataBean : mIVABeans) {
            // Matches on start time only; a null bean or an empty list gives false.
            if (bean != null && bean.getStart_time() == dataBean.getStart_time()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 当前iva广告是否处于播放状态
     *
     * @return
     */
    public boolean isIVAShow() {
        // False before init and after destroy, since the container is null then.
        return mAdContainer != null && mAdContainer.isAdShow();
    }

    /**
     * 播放进度回调
     *
     * @param millisecond
     */
    public void onPositionChanged(long millisecond) {
        // Truncates to whole seconds, e.g. 34999 ms becomes 34.
        mPosition = millisecond / 1000;
        if (AppUtils.INSTANCE.isCollectionEmpty(mIVABeans)) {
            return;
        }
        if (mIsIVAEnable) {
            // The first entry whose window covers the position wins; e.g. start 30 with duration 5
            // covers seconds 30 to 34, and at 35 nothing matches.
            for (RspIVAAd.DataBean bean : mIVABeans) {
                int startTime = bean.getStart_time();
                int endTime = bean.getStart_time() + bean.getDuration();
                if (startTime <= mPosition && endTime > mPosition) {
                    Log.INSTANCE.d(TAG, "showAd");
                    showAd(startTime, bean.getIva_id());
                    return;
                }
            }
        }
        // Reached when overlays are disabled or no window covers the position; an empty list
        // returns earlier without hiding.
        hideAd();
    }

    /**
     * 更新IVA广告
     */
    private void updateIVAData() {
        // The id is captured so that a reply arriving after the video changed is dropped in the
        // callback.
        final String requestVideoId = mPlayingVideoId;
        ParamsBuilder params = new ParamsBuilder();
        // Type 1 (TYPE_LIVE) is sent as content type 2; every other value goes through unchanged.
        params.add("content_type", mPlayingVideoType == 1 ? 2 : mPlayingVideoType);
        params.add("content_id", mPlayingVideoId);
        params.add("poll", true);
        params.add("start_time", mPosition);
        NetworkService.Companion.get()
                .create(IVAAdRequest.class)
                .getIVAAd(params.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RspIVAAd>() {
                               @Override
                               public void accept(RspIVAAd rspIVAAd) throws Exception {
                                   if (!TextUtils.equals(requestVideoId, mPlayingVideoId)) {
                                       return;
                                   }
                                   if (rspIVAAd != null && !AppUtils.INSTANCE.isCollectionEmpty(rspIVAAd.getData())) {
                                       for (RspIVAAd.DataBean dataBean : rspIVAAd.getData()) {
                                           // Merges rather than replaces: an entry whose start
                                           // time is already in the list is dropped, so repeats
                                           // from successive polls do not pile up.
                                           if (!isContainsIVA(dataBean)) {
                                               mIVABeans.add(dataBean);
                                               Log.INSTANCE.d(TAG, "----- add new bean ------ ");
                                           }
                                       }
                                   }

                               }
                           }
                        , new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.INSTANCE.e("error", "accept " + throwable.getMessage());
                    }
                });
    }

    /**
     * 请求 当前播放视频IVA数据
     */
    public void requestData() {
        final String requestVideoId = mPlayingVideoId;
        ParamsBuilder params = new ParamsBuilder();
        params.add("content_type", mPlayingVideoType == 1 ? 2 : mPlayingVideoType);
        params.add("content_id", mPlayingVideoId);
        params.add("poll", false);
        NetworkService.Companion.get()
                .create(IVAAdRequest.class)
                .getIVAAd(params.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RspIVAAd>() {
                    @Override
                    public void accept(RspIVAAd rspIVAAd) throws Exception {
                        if (!TextUtils.equals(requestVideoId, mPlayingVideoId)) {
                            return;
                        }
                        if (rspIVAAd != null && !AppUtils.INSTANCE.isCollectionEmpty(rspIVAAd.getData())) {
                            // Replaced only on a non-empty reply; an empty reply keeps the current
                            // list, which after switchIVAData's clear is empty.
                            mIVABeans.clear();
                            mIVABeans.addAll(rspIVAAd.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.INSTANCE.e("error", "accept " + throwable.getMessage());
                    }
                });
        // Removing before posting keeps a single pending copy of the poll. The first poll comes 10
        // seconds after this request is sent, not after its reply.
        mHandler.removeCallbacks(mUpdateIVADataRunnable);
        mHandler.postDelayed(mUpdateIVADataRunnable, UPDATE_INTERVAL);
    }

    /**
     * 切换视频时，更新IVA 数据
     */
    public void switchIVAData(String videoId, int type) {
        // Does nothing for the same video id or when the iva slot is off, so the current list and
        // running poll stay as they are.
        if (ChildAdManager.get().shouldShowAd("player", "iva")
                && !TextUtils.equals(mPlayingVideoId, videoId)) {
            clear();
            mPlayingVideoId = videoId;
            mPlayingVideoType = type;
            Log.INSTANCE.d(TAG, "switchIVAData: " + videoId);
            requestData();
        }
    }

    /**
     * 显示广告容器
     */
    public Runnable mShowIVAContainerRunnable = new Runnable() {
        @Override
        public void run() {
            if (mAdContainer != null) {
                mAdContainer.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * 切换IVA广告展示状态
     *
     * @param isIVAEnable
     */
    public void setIVAEnable(boolean isIVAEnable) {
        // onPositionChanged reads this flag on its next tick; while it is false, every tick with a
        // non-empty list hides the ad.
        mIsIVAEnable = isIVAEnable;
        if (mIsIVAEnable) {
            showAdContainer();
        } else {
            hideAdContainer();
        }
    }

    public void showAdContainer() {
        // Posted with no delay rather than run directly, so hideAdContainer can still cancel it
        // before the next main-loop turn.
        mHandler.postDelayed(mShowIVAContainerRunnable, 0);
    }
}
