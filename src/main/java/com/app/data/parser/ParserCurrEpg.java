/*
 * Refreshes live items with the programme now airing. addData picks the LiveItems out of a list,
 * sends their show IDs in one current-EPG request on the IO scheduler, and on the main thread
 * writes each returned title into the description of every live item whose show ID matches the
 * stream ID. It then calls the listener so the display can refresh. The singleton INSTANCE carries
 * no state between calls.
 */
package com.app.data.parser;

import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.collections.CollectionsKt;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import com.app.data.entity.LiveItem;
import com.app.data.entity.VideoItem;
import com.app.service.NetworkService;
import com.app.service.ParamsBuilder;
import com.app.service.request.CurrentEpgRequest;
import com.app.service.response.RspCurrentEpgList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ParserCurrEpg {

    public static final ParserCurrEpg INSTANCE;

    public static final String TAG = "ParserCurrEpg";

    /**
     * Set to 0 in the static block; TYPE_NEXT is set to 1 there and is not final.
     */
    public static final int TYPE_CURR;

    public static int TYPE_NEXT;

    /**
     * The same list is scanned again when the response arrives, so items added or removed in
     * between change what gets updated.
     */
    public final void addData(final ArrayList<VideoItem> list, final UpdateEpgListener updateEpgListener) {
        ArrayList liveItems = new ArrayList();
        Iterator iterator = list.iterator();

        while (iterator.hasNext()) {
            Object element = iterator.next();
            if (element instanceof LiveItem) {
                liveItems.add(element);
            }
        }

        // IDs are sent as strings and duplicates are kept, so two items with show ID 5 add "5"
        // twice.
        ArrayList streamIds = new ArrayList(
                CollectionsKt.collectionSizeOrDefault(liveItems, 10)
        );

        iterator = liveItems.iterator();

        while (iterator.hasNext()) {
            LiveItem liveItem = (LiveItem) iterator.next();
            streamIds.add(String.valueOf(liveItem.getShowId()));
        }

        // With no live items, no request is made and the listener is never called.
        if (streamIds.isEmpty()) {
            return;
        }

        // 将当前节目标题写入对应直播条目的描述
        final Consumer<RspCurrentEpgList> onSuccess = new Consumer<RspCurrentEpgList>() {

            public final void accept(RspCurrentEpgList response) {
                List<RspCurrentEpgList.DataBean> data = null;
                if (response != null) {
                    data = response.getData();
                }

                // A null response, or null or empty data, leaves descriptions untouched and skips
                // the listener.
                if (data != null) {
                    if (!data.isEmpty()) {
                        Iterator dataIterator = data.iterator();

                        while (dataIterator.hasNext()) {
                            RspCurrentEpgList.DataBean bean = (RspCurrentEpgList.DataBean) dataIterator.next();

                            ArrayList matched = new ArrayList();

                            Iterator itemIterator = list.iterator();

                            while (itemIterator.hasNext()) {

                                Object element = itemIterator.next();
                                VideoItem item = (VideoItem) element;

                                // All live items whose show ID equals the stream ID are collected,
                                // so items sharing an ID all get the same title.
                                boolean isMatch = (item instanceof LiveItem && bean.getStream_id() == item.getShowId());

                                if (isMatch) {
                                    matched.add(element);
                                }
                            }

                            for (Object element : matched) {
                                VideoItem item = (VideoItem) element;


                                // A null programme title clears the description to "".
                                item.setDescription(bean.getTitle() != null ? bean.getTitle() : "");

                            }
                        }
                        // Called once, after every returned entry has been applied.
                        updateEpgListener.update();
                    }
                }
            }
        };

        final Consumer<Throwable> onError = new Consumer<Throwable>() {
            // Failures are swallowed, so descriptions stay as they were and the listener is not
            // called.
            public final void accept(Throwable e) {
            }
        };

        ParamsBuilder builder = new ParamsBuilder();
        builder.addAll("stream_id", streamIds);


        // The request runs on the IO scheduler and the callbacks run on the Android main thread,
        // so list updates and update() happen on the UI thread.
        NetworkService.Companion.get().create(CurrentEpgRequest.class)
                .getCurrentEpg(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }

    public final int getTYPE_CURR() {
        return TYPE_CURR;
    }

    public final int getTYPE_NEXT() {
        return TYPE_NEXT;
    }

    static {
        TYPE_CURR = 0;
        TYPE_NEXT = 1;
        INSTANCE = new ParserCurrEpg();
        TYPE_NEXT = 1;
    }
}
