/*
 * Handles network access for the filter screen. getTags sends a tag request for a category type,
 * runs it on an IO thread and handles the reply on the main thread. A usable reply is rewritten by
 * addCategoryToTags and posted on EventBus as ON_TAGS_RESPONSE; anything else is posted as
 * NO_TAGS. getVideos builds a paged video request from tag ids and passes the call and its
 * callback to BaseService's call helper.
 */
package com.app.videofilter.viewmodel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.schedulers.Schedulers;
import com.app.event.EventMessage;
import com.app.service.BaseService;
import com.app.service.CallBack;
import com.app.service.NetworkService;
import com.app.service.ParamsBuilder;
import com.app.service.request.VideoFilterRequest;
import com.app.service.response.RspFilterTag;
import com.app.service.response.RspFilterVideo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public final class VideoFilterModel extends BaseService {
    public static final Companion Companion = new Companion(null);
    public static final String NO_TAGS = "no_tags";
    public static final String NO_VIDEOS = "no_videos";
    public static final String ON_TAGS_RESPONSE = "on_tags_response";
    public static final String ON_VIDEOS_RESPONSE = "on_videos_response";

    /**
     * For each property with at least one tag, inserts a new first tag whose id is -1 and whose
     * name is the property's name. For example, a property named Genre with tags [Action 5, Drama
     * 8] ends up as [Genre -1, Action 5, Drama 8]. Properties with null or empty tag lists are
     * left as they are. The response is changed in place, so calling this twice on one response
     * would insert the header twice.
     */
    private final void addCategoryToTags(RspFilterTag rspFilterTag) {
        List<RspFilterTag.Data.Property> list;
        RspFilterTag.Data data = rspFilterTag.getData();
        if (data != null) {
            list = data.getProperties();
        } else {
            list = null;
        }
        if (list != null) {
            Iterable indices = CollectionsKt.getIndices((Collection) list);
            if (indices != null) {
                Iterator it = indices.iterator();
                while (it.hasNext()) {
                    int i = ((IntIterator) it).nextInt();
                    RspFilterTag.Data.Property property = list.get(i);
                    // toMutableList makes a new list, so the insertion does not touch the list the
                    // response held. setTags then puts the copy in its place.
                    List tags = property != null && property.getTags() != null ? CollectionsKt.toMutableList((Collection) property.getTags()) : null;
                    if (!(tags == null || tags.isEmpty())) {
                        // Prepend an entry with id -1 that carries the property's own name
                        RspFilterTag.Data.Property.Tag tag = new RspFilterTag.Data.Property.Tag();
                        tag.setId(-1);
                        RspFilterTag.Data.Property nameProperty = list.get(i);
                        tag.setName(nameProperty != null ? nameProperty.getName() : null);
                        tags.add(0, tag);
                        property.setTags(tags);
                    }
                }
            }
        }
    }

    public final void getTags(int type) {
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.add("type", type);
        NetworkService.Companion companion = NetworkService.Companion;
        companion.get().create(VideoFilterRequest.class).tags(paramsBuilder.getRequestBody()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<RspFilterTag>() {
            @Override
            public final void accept(RspFilterTag rspFilterTag) {
                if (rspFilterTag != null) {
                    RspFilterTag.Data data = rspFilterTag.getData();
                    if (data != null) {
                        Collection collection = data.getProperties();
                        // Only a reply with at least one property counts as tags. A null reply,
                        // null data or an empty property list falls through to NO_TAGS.
                        if (collection != null && !collection.isEmpty()) {
                            VideoFilterModel.this.addCategoryToTags(rspFilterTag);
                            EventBus.getDefault().post(new EventMessage(VideoFilterModel.ON_TAGS_RESPONSE, rspFilterTag));
                            return;
                        }
                    }
                }
                EventBus.getDefault().post(new EventMessage(VideoFilterModel.NO_TAGS));
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable th) {
                // Any request error is reported the same way as an empty reply, so subscribers
                // handle a single failure message.
                EventBus.getDefault().post(new EventMessage(VideoFilterModel.NO_TAGS));
            }
        });
    }

    public final void getVideos(ArrayList<Integer> tagIds, int offset, int limit, int type, CallBack<RspFilterVideo> callBack) {
        Intrinsics.checkParameterIsNotNull(tagIds, "tagIds");
        Intrinsics.checkParameterIsNotNull(callBack, "callback");
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.add("offset", offset);
        paramsBuilder.add("limit", limit);
        // content_type is always 1, and tag_id carries every id in tagIds.
        paramsBuilder.add("content_type", 1);
        paramsBuilder.add("type", type);
        paramsBuilder.addAll("tag_id", tagIds);
        // Unlike getTags, the result goes to callBack rather than to EventBus.
        call(request().videos(paramsBuilder.getRequestBody()), callBack);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
