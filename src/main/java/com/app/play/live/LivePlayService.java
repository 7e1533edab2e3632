/*
 * Wraps two network requests for live playback: getStream fetches a stream's detail and converts
 * it into a ChannelLive, and getPlayUrl fetches the play-URL record for one URL id. Both build a
 * request body with ParamsBuilder and pass the request, with the caller's callback, to
 * BaseService.call. getStream's mapping step also posts two EventBus messages before it converts
 * the detail. The converters replace each missing field with 0, false or null, so a channel is
 * built even from a partial detail.
 */
package com.app.play.live;

import com.app.data.entity.ChannelLive;
import com.app.types.ChannelUrl;
import com.app.data.entity.EPG;
import com.app.event.EventMessage;
import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;
import com.app.service.BaseService;
import com.app.service.CallBack;
import com.app.service.ParamsBuilder;
import com.app.service.response.Data;
import com.app.service.response.Epg;
import com.app.service.response.PlayUrl;
import com.app.service.response.RspPlayUrl;
import com.app.service.response.RspStreamDetail;
import io.reactivex.functions.Function;
import com.app.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Metadata
public final class LivePlayService extends BaseService {
    /**
     * Converts the detail into a ChannelLive with playType 4, where videoId and showId both take
     * the detail's id and both names take its title. A null data still yields a channel with id 0,
     * null names, an empty URL list and no current EPG.
     */
    private final ChannelLive parse2ChannelVod(Data data) {
        List<PlayUrl> play_urls;
        ChannelLive channelLive = new ChannelLive();
        channelLive.videoId = data != null ? data.getId() : 0;
        channelLive.videoName = data != null ? data.getTitle() : null;
        channelLive.showId = data != null ? data.getId() : 0;
        channelLive.showName = data != null ? data.getTitle() : null;
        channelLive.playType = 4;
        ArrayList<ChannelUrl> arrayList = new ArrayList<>();
        // Only a non-null, non-empty play_urls list is copied; otherwise the channel keeps the
        // empty list, never null.
        if (!(data == null || (play_urls = data.getPlay_urls()) == null || !(!play_urls.isEmpty()))) {
            for (PlayUrl playUrl : play_urls) {
                arrayList.add(parseChannelUrl(playUrl));
            }
        }
        channelLive.setChannelUrls(arrayList);
        // channelUrl is a fresh, empty ChannelUrl rather than one from the list.
        // LivePlayVM.requestPlayUrl later fills in its urlId, urlP2p and softDec from the play-URL
        // response.
        channelLive.channelUrl = new ChannelUrl();
        // The EPG start and end strings are converted to long times by DateUtils.getMilsFromRFC.
        // Without an EPG in the detail, the current EPG is left unset.
        if (!(data == null || data.getEpg() == null)) {
            Epg epg = data.getEpg();
            EPG epg2 = new EPG();
            epg2.setStartTimeAsLong(DateUtils.INSTANCE.getMilsFromRFC(epg.getStart()));
            epg2.setEndTimeAsLong(DateUtils.INSTANCE.getMilsFromRFC(epg.getEnd()));
            channelLive.setMCurrEPG(epg2);
        }
        return channelLive;
    }

    /**
     * Copies one PlayUrl into a ChannelUrl and maps each null boxed field to 0 or false. For
     * example, a PlayUrl with quality 2 and no watch_gold gives level 2 and watchGold 0. start and
     * end become titlesTime and trailerTime.
     */
    private final ChannelUrl parseChannelUrl(PlayUrl playUrl) {
        ChannelUrl channelUrl = new ChannelUrl();
        Integer quality = playUrl.getQuality();
        channelUrl.level = quality != null ? quality.intValue() : 0;
        Integer id = playUrl.getId();
        channelUrl.urlId = id != null ? id.intValue() : 0;
        Integer start = playUrl.getStart();
        channelUrl.titlesTime = start != null ? start.intValue() : 0;
        Integer end = playUrl.getEnd();
        channelUrl.trailerTime = end != null ? end.intValue() : 0;
        Boolean downloadable = playUrl.getDownloadable();
        channelUrl.downloadable = downloadable != null ? downloadable.booleanValue() : false;
        Integer download_gold = playUrl.getDownload_gold();
        channelUrl.downloadGold = download_gold != null ? download_gold.intValue() : 0;
        Boolean watchable = playUrl.getWatchable();
        channelUrl.watchable = watchable != null ? watchable.booleanValue() : false;
        Integer watch_gold = playUrl.getWatch_gold();
        channelUrl.watchGold = watch_gold != null ? watch_gold.intValue() : 0;
        return channelUrl;
    }

    /**
     * Requests the play URL for URL id i, with type fixed at 0. The response goes to callBack
     * without any mapping.
     */
    public final void getPlayUrl(int i, CallBack<RspPlayUrl> callBack) {
        Intrinsics.checkParameterIsNotNull(callBack, "callBack");
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.add("id", i);
        paramsBuilder.add("type", 0);
        call(request().playUrl(paramsBuilder.getRequestBody()), callBack);
    }

    /**
     * Requests the detail for stream id i; unlike getPlayUrl, the body carries only the id.
     */
    public final void getStream(int i, CallBack<ChannelLive> callBack) {
        Intrinsics.checkParameterIsNotNull(callBack, "callBack");
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.add("id", i);
        // On success, broadcasts the commentable flag and header info, then maps the detail to a channel
        Observable observable = request().streamDetail(paramsBuilder.getRequestBody()).map(new Function() {
            @Override
            public Object apply(Object o) {
                RspStreamDetail it = (RspStreamDetail) o;
                Intrinsics.checkParameterIsNotNull(it, "it");
                Integer errCode = it.getErr_code();
                ChannelLive channelLive = null;
                // A missing or non-zero error code skips both events and makes the mapper fail
                // with that code.
                if (errCode != null && errCode.intValue() == 0) {
                    Data data = it.getData();
                    // The first event carries the commentable flag under code 393362, or null when
                    // data is absent.
                    EventBus.getDefault().post(new EventMessage<>(393362, data != null ? data.getCommentable() : null));
                    // Each header field stays null when data is absent, so subscribers can receive
                    // a detail whose fields are all null.
                    EventBus.getDefault().post(new EventMessage<>("tag_header_detail", new EventLiveHeaderDetail(
                            data != null ? data.getVideo_id() : null,
                            data != null ? data.getVideo_title() : null,
                            data != null ? data.getEpisode_title() : null)));
                    channelLive = parse2ChannelVod(data);
                } else {
                    throw new IllegalStateException("err_code: " + errCode);
                }
                return channelLive;
            }
        });
        // Kotlin null check on the mapped observable before it is handed, with the callback, to
        // BaseService.call.
        Intrinsics.checkExpressionValueIsNotNull((Object) observable, "observable");
        call(observable, callBack);
    }
}
