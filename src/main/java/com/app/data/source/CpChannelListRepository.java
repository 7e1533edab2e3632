/*
 * Fetches the channel list of one content provider by its id and reports it over EventBus. A
 * non-empty reply is turned into LiveItem entries and posted under GET_CHANNEL_DATA. The same list
 * then goes to ParserCurrEpg, whose update callback posts REFRESH_CURREPG with it. An empty or
 * null reply and any request error post DATA_NULL instead. The request runs on an io thread and
 * the reply is handled on the main thread.
 */
package com.app.data.source;

import io.reactivex.android.schedulers.AndroidSchedulers;
import com.app.data.entity.LiveItem;
import com.app.data.entity.VideoItem;
import com.app.data.parser.ParserCurrEpg;
import com.app.data.parser.UpdateEpgListener;
import com.app.event.EventMessage;
import com.app.service.NetworkService;
import com.app.service.ParamsBuilder;
import com.app.service.request.CooperationItemListRequest;
import com.app.service.response.RspCooperationItemList;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import com.app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * cp频道列表
 */
public final class CpChannelListRepository {
    public static final Companion Companion = new Companion();

    /**
     * The event keys are public and not final, so the Companion getters return whatever value each
     * field holds when called.
     */
    public static String GET_CHANNEL_DATA = "get_channel_data";
    public static String REFRESH_CURREPG = "refresh_currepg";
    public static String DATA_NULL = "data_null";

    public static final class Companion {
        public Companion() {
        }

        public final String getGET_CHANNEL_DATA() {
            return CpChannelListRepository.GET_CHANNEL_DATA;
        }

        public final String getREFRESH_CURREPG() {
            return CpChannelListRepository.REFRESH_CURREPG;
        }

        public final String getDATA_NULL() {
            return CpChannelListRepository.DATA_NULL;
        }
    }

    /**
     * Makes one LiveItem per DataBean, keeping their order; a null list gives an empty list rather
     * than null.
     */
    private final ArrayList<VideoItem> convertToChannelList(List<RspCooperationItemList.DataBean> list) {
        ArrayList<VideoItem> mChannelList = new ArrayList<>();
        if (list != null) {
            for (RspCooperationItemList.DataBean mItem : list) {
                mChannelList.add(new LiveItem(mItem));
            }
        }
        return mChannelList;

    }

    public final void getChannel(int mCpId) {
        final CpChannelListRepository repository = this;

        ParamsBuilder mParams = new ParamsBuilder();
        mParams.add("cp_id", mCpId);
        CooperationItemListRequest request = NetworkService.Companion.get().create(CooperationItemListRequest.class);

        request.getCooperationItemList(mParams.build())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RspCooperationItemList>() {
                    @Override
                    public final void accept(RspCooperationItemList mCpChannelList) {
                        // A null reply and a reply with empty data both take the DATA_NULL branch,
                        // the same as a request error.
                        if (mCpChannelList != null && !AppUtils.INSTANCE.isCollectionEmpty(mCpChannelList.getData())) {
                            ArrayList<VideoItem> mChannelList = repository.convertToChannelList(mCpChannelList.getData());
                            EventBus.getDefault().post(new EventMessage<>(GET_CHANNEL_DATA, mChannelList));
                            // The channels are posted before EPG data is requested, so subscribers
                            // get the list first and the refresh later, carrying the same list
                            // object.
                            repository.updateEpg(mChannelList);
                        } else {
                            EventBus.getDefault().post(new EventMessage<>(DATA_NULL));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        EventBus.getDefault().post(new EventMessage<>(DATA_NULL));
                    }
                });

    }

    public final void updateEpg(final ArrayList<VideoItem> arrayList) {

        // When ParserCurrEpg calls update, REFRESH_CURREPG is posted with the list passed in here,
        // so entries it changed are seen through that shared list.
        ParserCurrEpg.INSTANCE.addData(arrayList, new UpdateEpgListener() {
            @Override
            public void update() {
                EventBus.getDefault().post(new EventMessage<>(REFRESH_CURREPG, arrayList));
            }
        });
    }
}
