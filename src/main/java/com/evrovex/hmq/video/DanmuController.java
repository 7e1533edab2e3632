package com.evrovex.hmq.video;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evrovex.hmq.adapter.DanmakuItem;
import com.evrovex.hmq.danmaku.DanmakuHandler;
import com.evrovex.hmq.util.CommonUtils;

import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * The danmaku layer of the player fragment: only an episode that has danmaku (VideoParams.danmuFlag 1) gets a danmaku
 * view over the video; its danmaku are loaded from the server and follow the player. The sender fills in the show,
 * the episode and the time in the video and sends what the viewer typed.
 */
public class DanmuController {

    /** Sends a danmaku the viewer typed (VideoActivity's danmaku bar). */
    public interface DanmuSender {
        void send(DanmakuItem item);
    }

    private final Activity activity;
    private final FrameLayout container;
    private DanmakuView danmakuView;
    private DanmakuHandler handler;
    private boolean visible = true;

    public DanmuController(Activity activity, FrameLayout container) {
        this.activity = activity;
        this.container = container;
    }

    /** Shows the episode's danmaku (none, and no layer, for an episode without). */
    public void load(VideoParams info) {
        release();
        if (info == null || info.danmuFlag != 1) return;
        danmakuView = new DanmakuView(activity);
        container.addView(danmakuView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        handler = new DanmakuHandler(activity, danmakuView, null);
        handler.setVisibility(visible ? View.VISIBLE : View.GONE);
        handler.loadDanmu(info.id, info.episode, 1000);
        handler.start();
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        if (handler != null) handler.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Keeps the danmaku in step with the player's position (ms). */
    public void sync(long positionMs) {
        if (handler != null) handler.syncTime((int) (positionMs / 1000));
    }

    public void pause() {
        if (handler != null) handler.pause();
    }

    public void resume() {
        if (handler != null) handler.resume();
    }

    /** A sender for the episode playing in the view; null when the episode has no danmaku layer. */
    public DanmuSender sender(final VideoParams info, final IjkVideoView videoView) {
        if (handler == null) return null;
        return item -> {
            if (TextUtils.isEmpty(item.lekuId)) item.lekuId = info.id;
            if (TextUtils.isEmpty(item.title)) item.title = info.title;
            if (TextUtils.isEmpty(item.episode)) item.episode = info.episode;
            if (TextUtils.isEmpty(item.time)) item.time = String.valueOf(videoView.getCurrentPosition() / 1000);
            if (TextUtils.isEmpty(item.sendTime)) item.sendTime = String.valueOf(System.currentTimeMillis() / 1000);
            if (TextUtils.isEmpty(item.userId)) item.userId = CommonUtils.getUserId();
            handler.send(item);
        };
    }

    public void release() {
        if (handler != null) handler.release();
        if (danmakuView != null) container.removeView(danmakuView);
        handler = null;
        danmakuView = null;
    }
}
