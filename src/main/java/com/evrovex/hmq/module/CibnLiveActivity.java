/*
 * Shows live channels grouped by type. On resume, if no channels are shown yet, it fetches the
 * channel types, fills the type list, selects the first type and loads that type's channels. A
 * channel load requests the channel list and, from its ids, the current programme guide. It pairs
 * the two and attaches each channel's matching programme before handing the list to the channel
 * adapter. Tapping a type reloads channels for that type; tapping a channel stores it on the
 * application and opens CibnVideoActivity. Only one channel request is kept live at a time, and
 * both requests are disposed in onDestroy.
 */
package com.evrovex.hmq.module;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.evrovex.hmq.R;
import com.evrovex.hmq.adapter.ChannelTypeAdapter;
import com.evrovex.hmq.api.ApiClient;
import com.evrovex.hmq.application.HMSQApplication;
import com.evrovex.hmq.entity.ChannelTypeEntity;
import com.evrovex.hmq.module.cibn.ChannelAdapter;
import com.evrovex.hmq.module.cibn.ChannelList;
import com.evrovex.hmq.module.cibn.CibnVideoActivity;
import com.evrovex.hmq.module.cibn.Epg.CurrentEpg;
import com.evrovex.hmq.module.cibn.Epg.EpgEntity;
import com.evrovex.hmq.util.TimeUtil;
import com.evrovex.hmq.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CibnLiveActivity extends me.imid.swipebacklayout.lib.app.SwipeBackActivity {
    @Bind(R.id.channel_recycler)
    RecyclerView mChannelList;
    @Bind(R.id.progress)
    ProgressBar progressBar;
    @Bind(R.id.recycler_channel_type)
    RecyclerView mChannelTypeRecycler;

    private ChannelAdapter channelAdapter;
    private ChannelTypeAdapter channelTypeAdapter;
    private List<ChannelTypeEntity.DataBean> channelTypes;
    /**
     * Kept so a new channel load can cancel the previous one, and so onDestroy can cancel whatever
     * is still running.
     */
    private Disposable channelsRequest, typesRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fresco is initialized before any layout is inflated, because the SimpleDraweeView rows
        // need it.
        Fresco.initialize(this);
        setContentView(R.layout.activity_live);

        com.selnofen.sdk.player.d_2.a(getApplicationContext());
        // Player events carry the channel that is being played
        com.selnofen.sdk.player.d_2.a(CibnLiveActivity::cacheSelectedChannel);
        // Binding must follow setContentView, since the views it looks up belong to that layout,
        // and must come before the adapter setup below.
        ButterKnife.bind(this);

        channelAdapter = new ChannelAdapter();
        mChannelList.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        mChannelList.setAdapter(channelAdapter);
        channelAdapter.setOnItemClickListener(this::playChannel);
        // The type adapter is created here, before onResume triggers loadChannelTypes, because
        // onChannelTypesLoaded uses it.
        initChannelTypeList();
    }

    /**
     * Builds a fresh DataBean from the event payload (the id narrowed to int, plus title and type)
     * and stores it in the same application slot that playChannel fills.
     */
    static void cacheSelectedChannel(com.selnofen.c.a_2 data) {
        com.selnofen.f.a_2 channel = (com.selnofen.f.a_2) data.c;
        ChannelList.DataBean selectedChannel = new ChannelList.DataBean();
        selectedChannel.setId((int) channel.a);
        selectedChannel.setTitle(channel.c);
        selectedChannel.setType(channel.b);
        HMSQApplication.getInstance().setChannelData(selectedChannel);
    }

    /**
     * CibnVideoActivity gets the channel only through the application's channel data, which is set
     * before the activity starts.
     */
    private void playChannel(View view, int position) {
        HMSQApplication.getInstance().setChannelData(channelAdapter.getItem(position));
        Intent intent = new Intent(CibnLiveActivity.this, CibnVideoActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An empty channel list means nothing has loaded yet, so coming back from the video screen
        // does not refetch. A failed or empty types response leaves the list empty, so the next
        // resume tries again.
        if (channelAdapter.getItemSize() == 0)
            loadChannelTypes();
    }

    public void onBack(View view) {
        super.onBackPressed();
    }

    private void loadChannelTypes() {
        // Reset on each fetch so types from an earlier attempt are not added twice.
        channelTypes = new ArrayList<>();
        typesRequest = ApiClient.getChannelService().getChannelTypes()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onChannelTypesLoaded, CibnLiveActivity::onChannelTypesError);
    }

    private void onChannelTypesLoaded(ChannelTypeEntity channelTypeEntity) {
        // A null or empty response leaves both the type list and the channel list as they were.
        if (channelTypeEntity == null || channelTypeEntity.getData() == null || channelTypeEntity.getData().size() <= 0)
            return;
        for (ChannelTypeEntity.DataBean type : channelTypeEntity.getData()) {
            channelTypes.add(type);
        }
        channelTypeAdapter.refreshItems(channelTypes);
        // The first type is selected and loaded; the early return above guarantees channelTypes is
        // not empty here.
        channelTypeAdapter.setSelectedPos(0);
        loadChannels(channelTypes.get(0).getType());
    }

    static void onChannelTypesError(Throwable e) {
        e.printStackTrace();
    }

    /**
     * Requests page 1 with a count of 100 for the given type, then pairs that list with its
     * programme guide.
     */
    public void loadChannels(final String type) {
        Map<String, Object> headers = new HashMap<>();
        headers.put("os_type", "1");
        headers.put("os_version", "6.0.1");
        headers.put("app_version", "3.0");
        headers.put("app_key", "YOUR_APP_KEY");
        headers.put("bundle_id", "YOUR_BUNDLE_ID");


        Map<String, Object> params = new HashMap<>();
        params.put("page", "1");
        params.put("count", "100");
        params.put("type", type);
        // The same header map is set as the EPG service's common parameters and is also passed to
        // getCurrentEpg by requestEpg.
        ApiClient.getEpgService().setCommonParams(headers);
        Observable<ChannelList> channels = ApiClient.getChannelService().getChannels(params);

        // Load the channels together with their current programmes
        if (channelsRequest != null)
            channelsRequest.dispose();
        // zip waits for both the channel list and the guide fetched for the list emitted through
        // flatMap, then runs attachEpg once. A failure in either source reaches the error handler.
        channelsRequest = Observable.zip(
                channels,
                channels.flatMap(channelList -> requestEpg(headers, channelList)),
                this::attachEpg
        )
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onChannelsLoaded, e -> {
                    // Hides the spinner shown by onChannelTypeClick and shows a failure toast
                    // before logging.
                    progressBar.setVisibility(View.GONE);
                    ToastUtils.show("加载失败");
                    onChannelsError(e);
                });
    }

    /**
     * Turns channel ids into strings for the guide request; for example, ids 12 and 34 become "12"
     * and "34".
     */
    private static Observable<CurrentEpg> requestEpg(Map params, ChannelList channels) {
        List<String> ids = new ArrayList<>();
        for (ChannelList.DataBean data : channels.getData()) {
            ids.add(data.getId() + "");
        }
        return ApiClient.getEpgService()
                .getCurrentEpg(params, ids);
    }

    private ChannelList attachEpg(ChannelList channels, CurrentEpg currentEpg) {
        return matchEpg(channels, currentEpg);
    }

    private void onChannelsLoaded(ChannelList channelList) {
        // Scrolls back to the top so a newly chosen type starts at its first channel.
        mChannelList.scrollToPosition(0);
        progressBar.setVisibility(View.GONE);
        channelAdapter.refreshItems(channelList.getData());
    }

    static void onChannelsError(Throwable e) {
        e.printStackTrace();
    }

    /**
     * Every channel gets type 1, which ChannelAdapter requires before it shows a programme, even
     * when the guide is empty. Each channel takes the first guide entry whose stream id equals its
     * id. With channels 5 and 7 and entries for streams 7 and 5, channel 5 skips entry 7 and takes
     * entry 5, which is then removed, so channel 7 matches entry 7 on its first check.
     */
    private ChannelList matchEpg(ChannelList channelList, CurrentEpg currentEpg) {
        for (ChannelList.DataBean channel : channelList.getData()) {
            channel.setType(1);
            if (currentEpg == null || currentEpg.getData() == null || currentEpg.getData().size() <= 0)
                continue;
            // A matched programme is removed so later channels search fewer entries
            for (EpgEntity epgEntity : currentEpg.getData()) {
                // Start and end are formatted for every entry scanned, whether or not it matches.
                epgEntity.setStartTime(TimeUtil.formatTime(epgEntity.getStart()));
                epgEntity.setEndTime(TimeUtil.formatTime(epgEntity.getEnd()));
                if (channel.getId() == epgEntity.getStream_id()) {
                    channel.setCurrentEpg(epgEntity);
                    // The removal from the list being iterated is followed at once by break, so
                    // the loop never advances its iterator after the change.
                    currentEpg.getData().remove(epgEntity);
                    break;
                }
            }
        }

        return channelList;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops callbacks that would otherwise touch views after the activity is gone.
        if (typesRequest != null)
            typesRequest.dispose();
        if (channelsRequest != null)
            channelsRequest.dispose();
        com.selnofen.sdk.player.d_2.e();
        com.selnofen.sdk.player.d_2.c();
    }

    private void initChannelTypeList() {
        mChannelTypeRecycler.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        channelTypeAdapter = new ChannelTypeAdapter();
        mChannelTypeRecycler.setAdapter(channelTypeAdapter);
        channelTypeAdapter.setOnItemClickListener(this::onChannelTypeClick);
    }

    private void onChannelTypeClick(View view, int position) {
        // The spinner is hidden again by onChannelsLoaded or by the error handler. loadChannels
        // also cancels any channel request still pending for the previously tapped type.
        progressBar.setVisibility(View.VISIBLE);
        loadChannels(channelTypes.get(position).getType());
        channelTypeAdapter.setSelectedPos(position);
    }
}
