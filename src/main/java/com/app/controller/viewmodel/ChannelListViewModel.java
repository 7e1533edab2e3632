/*
 * Loads the channel streams for the switch panel in two asynchronous steps. start() reads the
 * config through DbBizService and collects the ids of the sub-pages under every page aliased
 * "stream". It then asks PlayerRepository for those channels under event code 7340038. The reply
 * comes back over EventBus to onEventFromRepository, which builds a new ChannelSwitchAdapter with
 * the current channel and streams and calls notifyChange so bindings re-read getAdapter. The
 * constructor registers with EventBus, and destroy() unregisters it.
 */
package com.app.controller.viewmodel;

import android.text.TextUtils;
import android.util.Log;

import androidx.databinding.BaseObservable;
import androidx.fragment.app.FragmentActivity;

import com.app.controller.adapter.ChannelSwitchAdapter;
import com.app.data.entity.Channel;
import com.app.data.source.PlayerRepository;
import com.app.db.DbBizService;
import com.app.event.EventMessage;
import com.app.service.BizCallback;
import com.app.service.BizResult;
import com.app.service.response.RspAllStream;
import com.app.service.response.RspConfig;
import com.app.util.EventBusUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public final class ChannelListViewModel extends BaseObservable {

    public final FragmentActivity mActivity;

    public ChannelSwitchAdapter adapter; // 频道切换适配器

    public final PlayerRepository mRepository;

    /**
     * Copied into the adapter only when a reply arrives, so setChannel must come before that to
     * take effect.
     */
    public Channel mChannel;

    public RspAllStream mRspAllStream;

    public ChannelListViewModel(FragmentActivity activity) {
        this.mActivity = activity;
        EventBusUtils.INSTANCE.register(this);
        mRepository = new PlayerRepository();
    }

    private void getAllChannelList() {
        // Ids keep the order of the config pages; matching "stream" pages are appended one after
        // another.
        final ArrayList<String> idList = new ArrayList<>();
        DbBizService
                .Companion.get()
                .getConfigInfo(new BizCallback<RspConfig>() {
                    @Override
                    public void onSucceed(RspConfig rspConfig, BizResult bizResult) {
                        List<RspConfig.DataBean.PagesBean> pages = null;
                        RspConfig.DataBean bean = rspConfig.getData();
                        if (bean != null) {
                            pages = bean.getPages();
                        }
                        if (pages != null && !pages.isEmpty()) {
                            for (RspConfig.DataBean.PagesBean team : pages) {
                                if (TextUtils.equals(team.getAlias(), "stream")) {
                                    List<RspConfig.DataBean.PagesBean> list2 = team.getPages();
                                    if (list2 != null && !list2.isEmpty()) {
                                        for (RspConfig.DataBean.PagesBean p : list2) {
                                            idList.add(String.valueOf(p.getId()));
                                        }
                                    }
                                }
                            }
                        }

                        // With no ids no request is sent, so the adapter stays as it was and no
                        // change is signalled.
                        if (idList.size() == 0) {
                            return;
                        }

                        // 7340038: 所有频道流的事件码
                        mRepository.getAllChannels(idList, 7340038);
                    }

                    @Override
                    public void onFailed(String error, BizResult bizResult) {
                        // On failure only a warning is logged; no request follows.
                        Log.w("ChannelListViewModel", "Config request failed: " + error);
                    }
                });
    }

    public final void destroy() {
        EventBusUtils.INSTANCE.unRegister(this);
    }

    public final ChannelSwitchAdapter getAdapter() {
        return adapter;
    }

    @Subscribe
    public final void onEventFromRepository(EventMessage<?> event) {
        // Only replies with the code used in the request are handled; other bus events are
        // ignored, and the payload is cast to RspAllStream.
        if (event.mCode == 7340038) {
            mRspAllStream = (RspAllStream) event.mObj;
            // Each reply replaces the adapter with a new one bound to the activity's fragment
            // manager.
            adapter = new ChannelSwitchAdapter(mActivity.getSupportFragmentManager());
            if (adapter != null) {
                adapter.setChannel(mChannel);
            }
            if (adapter != null) {
                adapter.setStreams(mRspAllStream);
            }
            // notifyChange tells every binding on this observable to refresh.
            notifyChange();
        }
    }

    public final void setChannel(Channel channel) {
        mChannel = channel;
    }

    public final void start() {
        getAllChannelList();
    }


}
