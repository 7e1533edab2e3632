/*
 * Live-room danmaku over an ApiService. Sends run fire-and-forget on the io scheduler. Each pull
 * sends lastTime, then advances it to the newest message time received, so repeated syncDanmu
 * calls move forward through the room's messages. Results arrive on the main thread, where the
 * syncing flag is cleared and other users' messages go to the shared DanmakuHandler.
 */
package com.evrovex.hmq.danmu;

import android.content.Context;

import com.evrovex.hmq.adapter.DanmakuItem;
import com.evrovex.hmq.danmaku.DanmakuHandler;
import com.evrovex.hmq.entity.EmptyEntity;
import com.evrovex.hmq.util.CommonUtils;
import com.evrovex.hmq.video.livePlay.BaseMediaController;
import com.evrovex.shortvideo.network.ApiService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Danmaku of a live room: sends the user's messages to the room ("/app/live/danmu_send") and pulls
 * the messages posted since the last pull ("/app/live/danmu_list", param "time") into the
 * danmaku layer. The user's own messages are skipped there (they were shown when sent).
 */
public class DanmuManager {

    private final Context context;
    private final BaseMediaController controller;
    private final DanmakuHandler danmakuHandler;
    private long lastTime;
    private boolean syncing;

    public DanmuManager(Context context, BaseMediaController controller, DanmakuHandler danmakuHandler) {
        this.context = context;
        this.controller = controller;
        this.danmakuHandler = danmakuHandler;
        // The first pull sends the wall-clock time at construction.
        this.lastTime = System.currentTimeMillis();
    }

    public void sendDanmu(String roomId, String content) {
        Map<String, String> params = new HashMap<>();
        params.put("roomid", roomId);
        params.put("userid", CommonUtils.getUserId());
        params.put("content", content);
        // The response is ignored; errors are only printed. Nothing is shown locally here.
        ApiService.getInstance().post("/app/live/danmu_send", params, EmptyEntity.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> { }, Throwable::printStackTrace);
    }

    public void syncDanmu(String roomId) {
        // At most one pull is in flight; a call during one returns without a request. A null
        // handler disables pulling.
        if (syncing || danmakuHandler == null) {
            return;
        }
        syncing = true;
        Map<String, String> params = new HashMap<>();
        params.put("roomid", roomId);
        params.put("time", String.valueOf(lastTime));
        ApiService.getInstance().post("/app/live/danmu_list", params, RoomDanmuEntity.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onDanmuLoaded, t -> syncing = false);
    }

    private void onDanmuLoaded(RoomDanmuEntity entity) {
        // Cleared before the null checks, so an empty answer still allows the next pull.
        syncing = false;
        if (entity == null || entity.data == null) {
            return;
        }
        String me = CommonUtils.getUserId();
        for (RoomDanmuEntity.Item item : entity.data) {
            // Advances even for skipped own messages and never moves back. Example: lastTime 1000
            // with item times 1200 and 1100 gives 1200.
            lastTime = Math.max(lastTime, item.time);
            if (item.userid != null && item.userid.equals(me)) {
                continue;
            }
            // Shown through addDanmaku, so it appears at the handler's current time plus 500 ms,
            // not at item.time.
            danmakuHandler.addDanmaku(new DanmakuItem("", "", "", item.content, "", "1", "", "0", "", "0",
                    item.userid == null ? "" : item.userid));
        }
    }

    /** Answer of "/app/live/danmu_list". */
    public static class RoomDanmuEntity {
        public String busCode;
        public List<Item> data;

        public static class Item {
            public String userid;
            public String nickname;
            public String content;
            /**
             * Compared with lastTime and sent back as the next "time" parameter.
             */
            public long time;
        }
    }
}
