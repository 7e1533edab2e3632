package com.evrovex.hmq.danmaku;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.evrovex.hmq.adapter.DanmakuItem;
import com.evrovex.hmq.util.AdReportUtil;
import com.evrovex.hmq.util.CommonUtils;
import com.evrovex.hmq.util.ToastUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/**
 * The danmaku of one video on a danmaku view: loads them from the module server (korean_info.ashx "get_danmu": a JSON
 * {"data": [{"content", "time" (s), "type", "color", "size", "userid"}]}, the same text the download keeps on disk),
 * shows them in step with the player (syncTime), sends new ones ("send_danmu") and applies the viewer's settings
 * (size, transparency, hidden kinds).
 */
public class DanmakuHandler {

    /** Told when the danmaku view is ready to play. */
    public interface OnDanmakuStateListener {
        default void onDanmakuReady() {
        }

        default void onPrepared() {
        }
    }

    private static final int MAX_LENGTH = 50;

    private final Activity activity;
    private final IDanmakuView view;
    private final DanmakuContext config;
    /** The view's settings (same object as the handler's config); null never. */
    public final DanmakuContext danmakuContext;
    /** start() ran and stop() has not since. */
    public boolean isStarted;
    private final List<DanmakuItem> items = new ArrayList<>();
    /** Each sent danmaku and when it was shown (ms of the danmaku clock). */
    private final Map<DanmakuItem, Long> sent = new LinkedHashMap<>();
    private OnDanmakuStateListener listener;
    private boolean scrollHidden, topHidden, bottomHidden, colorHidden;
    private boolean released;
    private int request;

    public DanmakuHandler(Activity activity, IDanmakuView view, android.view.View controller) {
        this.activity = activity;
        this.view = view;
        this.config = DanmakuContext.create().setScrollSpeedFactor(1.2f).setDuplicateMergingEnabled(false);
        this.danmakuContext = config;
        view.setCallback(new DrawHandler.Callback() {
            @Override
            public void prepared() {
                if (listener != null) {
                    listener.onDanmakuReady();
                    listener.onPrepared();
                }
            }

            @Override
            public void updateTimer(DanmakuTimer timer) {
            }

            @Override
            public void danmakuShown(BaseDanmaku danmaku) {
            }

            @Override
            public void drawingFinished() {
            }
        });
    }

    public void setOnDanmakuStateListener(OnDanmakuStateListener listener) {
        this.listener = listener;
    }

    /** Whether a text may be sent as danmaku (not empty, at most 50 characters); tells the viewer why not. */
    public static boolean canSend(Activity activity, String content) {
        if (content == null || content.trim().length() == 0) {
            ToastUtils.show("请输入弹幕内容");
            return false;
        }
        if (content.trim().length() > MAX_LENGTH) {
            ToastUtils.show("弹幕不能超过" + MAX_LENGTH + "个字");
            return false;
        }
        return true;
    }

    // ---- loading ----

    /** Loads up to count danmaku of the video's episode from the server and shows them on the view. */
    public void loadDanmu(String videoId, String episode, int count) {
        if (TextUtils.isEmpty(videoId)) return;
        lastVideoId = videoId;
        lastEpisode = episode;
        lastCount = count;
        final int current = ++request;
        RequestParams params = new RequestParams();
        params.put("method", "get_danmu");
        params.put("lekuid", videoId);
        params.put("seg", episode);
        params.put("count", String.valueOf(count));
        new AsyncHttpClient().post(activity, AdReportUtil.host() + "/hjq/Servers/korean_info.ashx", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                if (current != request || released) return;
                items.clear();
                sent.clear();
                if (view.isPrepared()) view.removeAllDanmakus(true);
                addAll(parse(response));
            }
        });
    }

    private String lastVideoId, lastEpisode;
    private int lastCount;

    /** Loads the last loaded episode's danmaku again (e.g. after sign-in) and goes on from a second of the video. */
    public void loadDanmuAt(int seconds) {
        if (lastVideoId == null) return;
        loadDanmu(lastVideoId, lastEpisode, lastCount);
        seekTo(seconds * 1000L);
    }

    /** Danmaku kept on disk for an offline episode (the text loadDanmu gets from the server). */
    public void addLocalDanmu(int offsetSeconds, String data) {
        List<DanmakuItem> list = parse(data);
        for (DanmakuItem item : list) {
            item.time = String.valueOf(toInt(item.time, 0) + offsetSeconds);
        }
        addAll(list);
    }

    private static List<DanmakuItem> parse(String data) {
        List<DanmakuItem> list = new ArrayList<>();
        if (TextUtils.isEmpty(data)) return list;
        try {
            String text = data.trim();
            JSONArray array = text.startsWith("[") ? new JSONArray(text) : new JSONObject(text).optJSONArray("data");
            if (array == null) return list;
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.optJSONObject(i);
                if (o == null) continue;
                list.add(new DanmakuItem(o.optString("lekuid"), o.optString("title"), o.optString("seg"),
                        o.optString("content"), o.optString("time", "0"), o.optString("type", "1"),
                        o.optString("size", "25"), o.optString("color", "-1"), o.optString("sendtime"),
                        o.optString("state", "0"), o.optString("userid")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    private void addAll(List<DanmakuItem> list) {
        items.addAll(list);
        if (!view.isPrepared()) {
            prepare();
        } else {
            for (DanmakuItem item : list) show(item, false);
        }
    }

    private void prepare() {
        view.prepare(new BaseDanmakuParser() {
            @Override
            protected IDanmakus parse() {
                Danmakus danmakus = new Danmakus();
                for (DanmakuItem item : items) {
                    BaseDanmaku d = toDanmaku(item, false);
                    if (d != null) danmakus.addItem(d);
                }
                return danmakus;
            }
        }, config);
    }

    private BaseDanmaku toDanmaku(DanmakuItem item, boolean live) {
        int type = toInt(item.type, BaseDanmaku.TYPE_SCROLL_RL);
        int color = toInt(item.color, -1);
        if (isHidden(type, color)) return null;
        BaseDanmaku d = config.mDanmakuFactory.createDanmaku(type);
        if (d == null) d = config.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        d.text = item.content;
        d.setTime(live ? view.getCurrentTime() + 500 : toInt(item.time, 0) * 1000L);
        d.textColor = color == -1 ? Color.WHITE : color;
        d.textShadowColor = Color.BLACK;
        d.textSize = toInt(item.textSize, 25) * activity.getResources().getDisplayMetrics().density;
        d.padding = 5;
        d.isLive = live;
        d.userHash = item.userId;
        if (live) d.borderColor = Color.GREEN;
        return d;
    }

    private boolean isHidden(int type, int color) {
        if (colorHidden && color != -1 && color != Color.WHITE) return true;
        switch (type) {
            case BaseDanmaku.TYPE_FIX_TOP:
                return topHidden;
            case BaseDanmaku.TYPE_FIX_BOTTOM:
                return bottomHidden;
            default:
                return scrollHidden;
        }
    }

    private void show(DanmakuItem item, boolean live) {
        BaseDanmaku d = toDanmaku(item, live);
        if (d != null) view.addDanmaku(d);
    }

    // ---- sending ----

    /** Shows a new danmaku at the current time (marked as the viewer's own). */
    public void addDanmaku(DanmakuItem item) {
        if (!view.isPrepared()) prepare();
        show(item, true);
        sent.put(item, view.getCurrentTime() + 500);
    }

    /** Shows a new danmaku and sends it to the server. */
    public void send(DanmakuItem item) {
        addDanmaku(item);
        RequestParams params = new RequestParams();
        params.put("method", "send_danmu");
        params.put("lekuid", item.lekuId);
        params.put("title", item.title);
        params.put("seg", item.episode);
        params.put("content", item.content);
        params.put("time", item.time);
        params.put("type", item.type);
        params.put("size", item.textSize);
        params.put("color", item.color);
        params.put("sendtime", item.sendTime);
        params.put("userid", TextUtils.isEmpty(item.userId) ? CommonUtils.getUserId() : item.userId);
        new AsyncHttpClient().post(activity, AdReportUtil.host() + "/hjq/Servers/korean_info.ashx", params, new AsyncHttpResponseHandler());
    }

    // ---- playing ----

    public void start() {
        if (!view.isPrepared()) prepare();
        view.start();
        isStarted = true;
    }

    public void pause() {
        if (view.isPrepared()) view.pause();
    }

    public void resume() {
        if (view.isPrepared()) view.resume();
    }

    /** Resumes at a position of the video (ms). */
    public void resume(long positionMs) {
        seekTo(positionMs);
        resume();
    }

    public void seekTo(long positionMs) {
        if (view.isPrepared()) view.seekTo(positionMs);
    }

    /** Time of the danmaku clock (ms). */
    public long getCurrentTime() {
        return view.getCurrentTime();
    }

    /** Keeps the danmaku with the player: jumps to its second when they are more than 2 s apart. */
    public void syncTime(int seconds) {
        if (!view.isPrepared()) return;
        if (Math.abs(view.getCurrentTime() - seconds * 1000L) > 2000) view.seekTo(seconds * 1000L);
    }

    public void stop() {
        view.stop();
        isStarted = false;
    }

    /** Removes every danmaku on screen and queued (a seek reloads from the new position). */
    public void clear() {
        view.removeAllDanmakus(true);
    }

    public void release() {
        released = true;
        view.release();
    }

    public void setVisibility(int visibility) {
        view.setVisibility(visibility);
    }

    // ---- settings ----

    /** Text size in percent of the normal size (the settings bar goes 0..100, 50 = normal). */
    public void setDanmakuScale(float percent) {
        config.setScaleTextSize(0.5f + percent / 100f);
        relayout();
    }

    /** Opacity in percent. */
    public void setDanmakuAlpha(float percent) {
        config.setDanmakuTransparency(percent / 100f);
        relayout();
    }

    public boolean isScrollDanmakuHidden() {
        return scrollHidden;
    }

    public void setScrollDanmakuHidden(boolean hidden) {
        scrollHidden = hidden;
        relayout();
    }

    public boolean isTopDanmakuHidden() {
        return topHidden;
    }

    public void setTopDanmakuHidden(boolean hidden) {
        topHidden = hidden;
        relayout();
    }

    public boolean isBottomDanmakuHidden() {
        return bottomHidden;
    }

    public void setBottomDanmakuHidden(boolean hidden) {
        bottomHidden = hidden;
        relayout();
    }

    public boolean isColorDanmakuHidden() {
        return colorHidden;
    }

    public void setColorDanmakuHidden(boolean hidden) {
        colorHidden = hidden;
        relayout();
    }

    /** Puts the loaded and sent danmaku on the view again under the current settings. */
    private void relayout() {
        if (!view.isPrepared()) return;
        view.removeAllDanmakus(true);
        for (DanmakuItem item : items) show(item, false);
        for (Map.Entry<DanmakuItem, Long> own : sent.entrySet()) {
            BaseDanmaku d = toDanmaku(own.getKey(), true);
            if (d == null) continue;
            d.setTime(own.getValue());
            view.addDanmaku(d);
        }
    }

    private static int toInt(String text, int fallback) {
        try {
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            return fallback;
        }
    }
}
