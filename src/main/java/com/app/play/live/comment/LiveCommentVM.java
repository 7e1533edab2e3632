/*
 * Drives the live comment and related-video panels by polling the server on a fixed interval and
 * publishing the results through LiveData. requestCommentList starts a repeating fetch whose
 * replies are filtered against ids already seen. The new comments are merged into one growing
 * list, which also replaces locally echoed comments, and are broadcast on the EventBus.
 * requestSliceList polls for related feed items until the server reports there are no more. Both
 * loops read the static INTERVAL_PERIOD set in the constructor from app config, and keep their
 * subscriptions in fields that release disposes.
 */
package com.app.play.live.comment;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.app.data.entity.BaseItem;
import com.app.data.entity.DanmakuStyle;
import com.app.data.entity.LittleVideoItem;
import com.app.data.source.AppConfigManager;
import com.app.event.EventMessage;
import com.app.extended.ExtendedKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import io.reactivex.Observable;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import com.app.libuser.bean.UserInfoUtil;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Consumer;
import kotlin.collections.CollectionsKt;
import kotlin.Metadata;
import com.app.service.CallBack;
import com.app.service.response.RspComments;
import com.app.service.response.RspGeneral;
import com.app.service.response.RspVideoPerif;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.app.utils.Log;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

@Metadata
public final class LiveCommentVM extends AndroidViewModel {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Poll period in milliseconds, shared by every instance. The constructor overwrites it, so the
     * most recently constructed view model sets the period for both polling loops.
     */
    public static long INTERVAL_PERIOD = 10000;
    public static final String TAG = "LiveCommentVM";
    /**
     * Accumulated comments shown to the UI. Entries are only added or removed; release does not
     * clear this list, so it keeps growing across polls.
     */
    public final ArrayList<DanmakuStyle> commentList = new ArrayList<>();
    public Disposable mCommentDisposable;
    /**
     * Comments echoed locally by the private sendComment. They stay in commentList until the next
     * poll that returns data removes them.
     */
    public ArrayList<DanmakuStyle> mLocalComments;
    public MutableLiveData<List<DanmakuStyle>> mList;
    /**
     * Ids of server comments already added, used to filter out repeats across polls; release
     * clears it.
     */
    public final ArrayList<Integer> mReservedComments;
    public final LiveCommentService mService = new LiveCommentService();
    public MutableLiveData<Boolean> mShowNewMsgNotify;
    public Disposable mSliceDisposable;
    public MutableLiveData<List<BaseItem>> mSliceList;

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public final long getINTERVAL_PERIOD() {
            return LiveCommentVM.INTERVAL_PERIOD;
        }

        public final void setINTERVAL_PERIOD(long period) {
            LiveCommentVM.INTERVAL_PERIOD = period;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public LiveCommentVM(Application application) {
        super(application);
        Intrinsics.checkParameterIsNotNull(application, "application");
        this.mShowNewMsgNotify = new MutableLiveData<>(false);
        this.mList = new MutableLiveData<>();
        this.mReservedComments = new ArrayList<>();
        this.mLocalComments = new ArrayList<>();
        this.mSliceList = new MutableLiveData<>();
        int streamInterval = AppConfigManager.Companion.getInstance().getStreamInterval();
        // A configured interval of 0 falls back to 10000 ms; any other value is treated as seconds
        // and turned into milliseconds, so 5 gives 5000.
        INTERVAL_PERIOD = streamInterval == 0 ? 10000 : ((long) streamInterval) * 1000;
    }

    /**
     * Keeps only feed entries whose content type is 15, wrapping each in a LittleVideoItem. Every
     * other type returns null, and the caller drops it.
     */
    final BaseItem parseBaseItem(RspVideoPerif.DataBean.ItemBean.FeedsBean feedsBean) {
        int content_type = feedsBean.getContent_type();
        if (content_type != 15) {
            return null;
        }
        return new LittleVideoItem(feedsBean);
    }

    /**
     * Shows the user's own comment at once. It is recorded in both mLocalComments and commentList
     * and the whole list is published, so the later server copy can take its place.
     */
    private final void sendComment(String content, String color) {
        DanmakuStyle danmakuStyle = new DanmakuStyle();
        danmakuStyle.setNickname(UserInfoUtil.INSTANCE.getUserName());
        danmakuStyle.setContent(content);
        danmakuStyle.setColor(color);
        this.mLocalComments.add(danmakuStyle);
        this.commentList.add(danmakuStyle);
        this.mList.setValue(this.commentList);
    }

    /**
     * Leaves commentList untouched and only posts the style on the default EventBus under event
     * code 393477, for whichever subscriber draws it.
     */
    private final void sendDanmaku(String content, String color) {
        DanmakuStyle danmakuStyle = new DanmakuStyle();
        danmakuStyle.setContent(content);
        danmakuStyle.setColor(color);
        EventBus.getDefault().post(new EventMessage(393477, danmakuStyle));
    }

    public final MutableLiveData<List<DanmakuStyle>> getMList() {
        return this.mList;
    }

    public final MutableLiveData<Boolean> getMShowNewMsgNotify() {
        return this.mShowNewMsgNotify;
    }

    public final MutableLiveData<List<BaseItem>> getMSliceList() {
        return this.mSliceList;
    }

    /**
     * Stops both polling loops and forgets the seen ids, so a later requestCommentList delivers
     * server comments that were already shown. commentList and mLocalComments are left as they
     * are.
     */
    public final void release() {
        Disposable commentDisposable = this.mCommentDisposable;
        if (commentDisposable != null && !commentDisposable.isDisposed()) {
            Disposable currentCommentDisposable = this.mCommentDisposable;
            if (currentCommentDisposable != null) {
                currentCommentDisposable.dispose();
            }
        }
        this.mCommentDisposable = null;
        this.mReservedComments.clear();
        Disposable sliceDisposable = this.mSliceDisposable;
        if (sliceDisposable != null && !sliceDisposable.isDisposed()) {
            Disposable currentSliceDisposable = this.mSliceDisposable;
            if (currentSliceDisposable != null) {
                currentSliceDisposable.dispose();
            }
        }
        this.mSliceDisposable = null;
    }

    public final void requestCommentList(final int contentId, final boolean pageMode) {
        Log.i(TAG, "requestCommentList INTERVAL_PERIOD: " + INTERVAL_PERIOD);
        // The first tick fires only after one full period and then once per period, and each tick
        // asks for comments from the current time. The subscription is stored so that release can
        // dispose it.
        this.mCommentDisposable = Observable.interval(INTERVAL_PERIOD, INTERVAL_PERIOD, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long tick) {
                mService.getLiveCommentList(contentId, System.currentTimeMillis(), pageMode, new CallBack<RspComments>() {
                    @Override
                    public void onError(Throwable throwable) {
                        Intrinsics.checkParameterIsNotNull(throwable, "throwable");
                        Log.e(TAG, "getLiveCommentList error. msg: " + throwable.getMessage());
                    }

                    @Override
                    public void response(RspComments t) {
                        Intrinsics.checkParameterIsNotNull(t, "t");
                        Integer errCode = t.getErr_code();
                        // A missing or non-zero error code, or an empty data list, ends the tick
                        // without changing any state.
                        if (errCode == null || errCode.intValue() != 0) {
                            return;
                        }
                        List<RspComments.DataBean> data = t.getData();
                        if (data == null || data.isEmpty()) {
                            return;
                        }
                        // Skip comments that were already delivered in an earlier poll
                        ArrayList<RspComments.DataBean> newComments = new ArrayList<>();
                        for (RspComments.DataBean bean : data) {
                            // Records are compared by id against every id seen so far. A null
                            // record yields a null id, which is never in the list because only
                            // non-null Integers are added, so it passes the filter.
                            if (!CollectionsKt.contains(mReservedComments, bean != null ? bean.getId() : null)) {
                                newComments.add(bean);
                            }
                        }
                        ArrayList<DanmakuStyle> styles = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(newComments, 10));
                        for (RspComments.DataBean bean : newComments) {
                            Integer id = bean != null ? bean.getId() : null;
                            // The id is recorded before the null check, with a missing id recorded
                            // as 0. Any later record whose id is 0 is then filtered out as already
                            // seen.
                            mReservedComments.add(Integer.valueOf(id != null ? id.intValue() : 0));
                            if (bean == null) {
                                return;
                            }
                            styles.add(new DanmakuStyle(bean));
                        }
                        // New server comments are appended first, then every local echo is
                        // removed. This also runs when every record was filtered out, so echoes
                        // are dropped on any poll that returns data.
                        commentList.addAll(styles);
                        // Locally echoed comments are replaced by the server copies
                        for (DanmakuStyle style : mLocalComments) {
                            commentList.remove(style);
                        }
                        mLocalComments.clear();
                        // The same list instance is set each time, so observers receive the
                        // shared, growing list. The event with code 393476 carries only this
                        // poll's new styles.
                        getMList().setValue(commentList);
                        EventBus.getDefault().post(new EventMessage(393476, styles));
                    }
                });
            }
        });
    }

    public final void requestSliceList(final int contentId) {
        Log.i(TAG, "requestSliceList contentId=" + contentId);
        // A content id of 0 starts nothing and leaves mSliceDisposable unchanged.
        if (contentId != 0) {
            // Unlike the comment loop, this one fires immediately and then every period, and it
            // has no observeOn step before the service call.
            this.mSliceDisposable = Observable.interval(0, INTERVAL_PERIOD, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long tick) {
                    Log.i(TAG, "interval. requestVideoPerif");
                    mService.requestVideoPerif(contentId, 4, new CallBack<RspVideoPerif>() {
                        @Override
                        public void onError(Throwable throwable) {
                            Intrinsics.checkParameterIsNotNull(throwable, "throwable");
                            Log.e(TAG, "requestSliceList msg: " + throwable.getMessage());
                        }

                        @Override
                        public void response(RspVideoPerif t) {
                            Intrinsics.checkParameterIsNotNull(t, "t");
                            if (t.getErr_code() != 0) {
                                Log.i(TAG, "requestSliceList err_code: " + t.getErr_code());
                                return;
                            }
                            ArrayList<BaseItem> items = new ArrayList<>();
                            List<RspVideoPerif.DataBean> data = t.getData();
                            if (data == null || data.isEmpty()) {
                                return;
                            }
                            // Only the first data entry is read. A null entry, item or feed list
                            // ends the tick with nothing published.
                            RspVideoPerif.DataBean dataBean = data.get(0);
                            if (dataBean == null) {
                                return;
                            }
                            RspVideoPerif.DataBean.ItemBean itemBean = dataBean.getItem();
                            if (itemBean == null) {
                                return;
                            }
                            List<RspVideoPerif.DataBean.ItemBean.FeedsBean> feeds = itemBean.getFeeds();
                            if (feeds == null) {
                                return;
                            }
                            for (RspVideoPerif.DataBean.ItemBean.FeedsBean feedsBean : feeds) {
                                BaseItem item = parseBaseItem(feedsBean);
                                if (item != null) {
                                    items.add(item);
                                }
                            }
                            // The filtered list replaces the previous value; it is empty when no
                            // feed had type 15.
                            getMSliceList().setValue(items);
                            List<RspVideoPerif.DataBean> latestData = t.getData();
                            RspVideoPerif.DataBean firstBean;
                            Boolean more;
                            if (latestData != null && (firstBean = latestData.get(0)) != null) {
                                more = firstBean.getMore();
                            } else {
                                more = null;
                            }
                            // Stop polling once the server reports no more slices
                            if (Intrinsics.areEqual(more, Boolean.valueOf(false))) {
                                Disposable sliceDisposable = mSliceDisposable;
                                if (sliceDisposable != null && !sliceDisposable.isDisposed()) {
                                    sliceDisposable.dispose();
                                    mSliceDisposable = null;
                                }
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Unlike the private overload, this one does not echo the comment locally. It only posts it,
     * and on failure toasts either the exception message or the server's error message.
     */
    public final void sendComment(int contentId, String content, String contentTitle, String color) {
        Intrinsics.checkParameterIsNotNull(content, "content");
        Intrinsics.checkParameterIsNotNull(contentTitle, "contentTitle");
        Intrinsics.checkParameterIsNotNull(color, "color");
        this.mService.requestSendComment(contentId, content, contentTitle, color, new CallBack<RspGeneral>() {
            public void onError(Throwable throwable) {
                Intrinsics.checkParameterIsNotNull(throwable, "throwable");
                ExtendedKt.toast(throwable.getMessage());
            }

            public void response(RspGeneral rspGeneral) {
                Intrinsics.checkParameterIsNotNull(rspGeneral, "t");
                if (rspGeneral.getErr_code() != 0) {
                    ExtendedKt.toast(rspGeneral.getErr_msg());
                }
            }
        });
    }

    /**
     * These setters reject null, so the LiveData fields stay non-null for observers that call the
     * getters.
     */
    public final void setMList(MutableLiveData<List<DanmakuStyle>> mutableLiveData) {
        Intrinsics.checkParameterIsNotNull(mutableLiveData, "<set-?>");
        this.mList = mutableLiveData;
    }

    public final void setMShowNewMsgNotify(MutableLiveData<Boolean> mutableLiveData) {
        Intrinsics.checkParameterIsNotNull(mutableLiveData, "<set-?>");
        this.mShowNewMsgNotify = mutableLiveData;
    }

    public final void setMSliceList(MutableLiveData<List<BaseItem>> mutableLiveData) {
        Intrinsics.checkParameterIsNotNull(mutableLiveData, "<set-?>");
        this.mSliceList = mutableLiveData;
    }
}
