/*
 * Serves the "mine" screen's play history and record lists. Play history is read from the local
 * database by time type and returned through a CallBack. A record list is passed to ParserCurrEpg,
 * and a GET_DETAIL_RECORD_LIST event carrying the same list is posted when the current-programme
 * data updates.
 */
package com.app.data.source;

import com.app.data.entity.VideoItem;
import com.app.data.parser.ParserCurrEpg;
import com.app.data.parser.UpdateEpgListener;
import com.app.db.DbBizService;
import com.app.event.EventMessage;
import com.app.service.BizCallback;
import com.app.service.BizResult;
import com.app.service.CallBack;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * @Descrip:“我的”功能业务类
 */
public final class MineRepository {
    public static final Companion Companion = new Companion();

    public static final String GET_DETAIL_RECORD_LIST = "get_detail_record_list";

    /**
     * Its value differs from CpChannelListRepository's refresh key, so subscribers comparing keys
     * can tell the two events apart.
     */
    public static final String REFRESH_CURREPG = "Record_refresh_currepg";

    public static final String GET_PLAY_HISTORY_ALL = "get_play_history_all";

    public static final String GET_PLAY_HISTORY_ONE = "get_play_history_one";

    public static final String GET_PLAY_HISTORY_SIX = "get_play_history_six";

    public static final class Companion {
        public Companion() {
        }
    }

    /*
     * 更新当前节目
     * */
    public final void updateEpg(final ArrayList<VideoItem> arrayList) {
        // The update callback posts GET_DETAIL_RECORD_LIST rather than REFRESH_CURREPG, carrying
        // the list object passed in here.
        ParserCurrEpg.INSTANCE.addData(arrayList, new UpdateEpgListener() {

            @Override
            public void update() {
                EventBus.getDefault().post(new EventMessage<>(GET_DETAIL_RECORD_LIST, arrayList));
            }
        });
    }

    /*
     * 获取历史数据
     * @callback 回调处理
     * */
    public final void getPlayHistory(int timeType, final CallBack<ArrayList<VideoItem>> callback) {

        // timeType goes to the database query unchanged; with a null callback the result of the
        // read is dropped.
        DbBizService.Companion.get().getRecentPlayChannels(timeType, new BizCallback<ArrayList<VideoItem>>() {
            @Override
            public void onSucceed(ArrayList<VideoItem> result, BizResult bizResult) {
                if (callback != null)
                    callback.response(result);
            }

            // A failed read is reported through onError, so callers waiting on the callback still
            // get an answer.
            @Override
            public void onFailed(String errorMsg, BizResult bizResult) {
                if (callback != null)
                    callback.onError(new Throwable(errorMsg));
            }
        });
    }

}
