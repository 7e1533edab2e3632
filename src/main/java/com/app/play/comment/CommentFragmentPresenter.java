/*
 * Requests a page of comments for one piece of content and republishes the result on EventBus for
 * whatever displays it. getComments builds the request body, runs the call on the IO scheduler and
 * handles the reply on the main thread; failures go to CommentLoadErrorHandler. In page mode the
 * reply's first timestamp is stored and sent back as first_ts on the next call, so successive
 * calls continue from the same point until a refresh resets it to 0. Live and non-page replies are
 * posted under separate event codes and leave that state untouched.
 */
package com.app.play.comment;

import android.os.Bundle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import com.app.event.EventMessage;
import com.app.service.NetworkService;
import com.app.service.ParamsBuilder;
import com.app.service.request.CommentRequest;
import com.app.service.response.RspComments;

import org.greenrobot.eventbus.EventBus;

public final class CommentFragmentPresenter {
    public static final Companion Companion = new Companion();
    public static int COMMENT_PAGE_SIZE = 20;
    public static int INFINITE = -1;
    public static String KEY_ISREFRESH = "isrefresh";
    public static String KEY_RSPCOMMENTS = "rspcomments";
    public static String TAG = "CommentFragmentPresenter";
    public static final int PAGE_SIZE = 100;
    public static final int DANMAKU_GET_INTERVAL = 0;
    public final Runnable mGetAllDanmakuRunnable;
    public long mCommentEndTime;
    public int mCommentEndPage;
    /**
     * Cursor carried between page-mode requests; written from the reply on the main thread and
     * read by the next getComments call.
     */
    public long mCommentTimeStamp;
    public final int mCurrentPage;
    public boolean mIsHandlerStop;
    public boolean mIsRefresh;
    public final int mPageTotal;

    public static final class Companion {
        public Companion() {
        }

        public final int getCOMMENT_PAGE_SIZE() {
            return CommentFragmentPresenter.COMMENT_PAGE_SIZE;
        }

        public final int getINFINITE() {
            return CommentFragmentPresenter.INFINITE;
        }

        public final String getKEY_ISREFRESH() {
            return CommentFragmentPresenter.KEY_ISREFRESH;
        }

        public final String getKEY_RSPCOMMENTS() {
            return CommentFragmentPresenter.KEY_RSPCOMMENTS;
        }

        public final String getTAG() {
            return CommentFragmentPresenter.TAG;
        }
    }

    public CommentFragmentPresenter() {
        mPageTotal = 1;
        mCurrentPage = 1;
        mCommentEndTime = Long.MAX_VALUE;
        mCommentEndPage = 1;
        mGetAllDanmakuRunnable = new Runnable() {
            public final void run() {
                if (mCurrentPage <= mPageTotal) {
                    boolean isHandlerStop = mIsHandlerStop;
                }
            }
        };
    }

    /**
     * A refresh clears the cursor first so the request starts from the beginning. Content type 1
     * is sent as 2 and any other value passes through unchanged, so 3 stays 3.
     */
    public final void getComments(int contentType, int contentId, boolean isPageMode, boolean isLive, int startTime, boolean isRefresh) {

        this.mIsRefresh = isRefresh;
        if (isRefresh) {
            this.mCommentTimeStamp = 0;
        }
        int srcType = contentType;
        if (contentType == 1) {
            srcType = 2;
        }

        ParamsBuilder params = new ParamsBuilder();
        params.add("content_type", srcType);
        params.add("content_id", contentId);
        params.add("page_mode", isPageMode);
        params.add("start_time", startTime);
        params.add("live", isLive);
        params.add("first_ts", this.mCommentTimeStamp);

        NetworkService.Companion.get().create(CommentRequest.class).commentList(params.getRequestBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RspComments>() {
                    @Override
                    public final void accept(RspComments rspComments) {
                        // A null reply posts no event. Page mode takes precedence over isLive when
                        // both flags are true.
                        if (rspComments != null) {
                            if (isPageMode) {
                                int timestamp;
                                CommentFragmentPresenter commentFragmentPresenter = CommentFragmentPresenter.this;
                                Integer rspComments_timestamp = rspComments.getFirst_timestamp();
                                // A missing timestamp becomes 0, the same value a refresh uses.
                                if (rspComments_timestamp != null) {
                                    timestamp = rspComments_timestamp;
                                } else {
                                    timestamp = 0;
                                }
                                commentFragmentPresenter.mCommentTimeStamp = timestamp;
                                // The receiver gets the refresh flag together with the reply, both
                                // in a single bundle under the companion keys.
                                Bundle bundle = new Bundle();
                                bundle.putBoolean(CommentFragmentPresenter.Companion.getKEY_ISREFRESH(), isRefresh);
                                bundle.putSerializable(CommentFragmentPresenter.Companion.getKEY_RSPCOMMENTS(), rspComments);
                                EventBus.getDefault().post(new EventMessage(5242993, bundle));
                            } else if (isLive) {
                                EventBus.getDefault().post(new EventMessage(5242998, rspComments));
                            } else {
                                EventBus.getDefault().post(new EventMessage(5242999, rspComments));
                            }
                        }
                    }
                }, CommentLoadErrorHandler.INSTANCE);
    }

    public final void loadTopicInCyan() {
    }

    /**
     * Restores the end time and end page to the values set in the constructor.
     */
    public final void reSetCommentEndTime() {
        this.mCommentEndTime = Long.MAX_VALUE;
        this.mCommentEndPage = 1;
    }
}
