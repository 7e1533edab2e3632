/*
 * Holds the actor page's state as LiveData for the UI. loadData fetches the person for mId and
 * records the person's topic id and followed flag. follow then sends a follow request for that
 * topic id with the current followed flag, and flips the flag on success. mTopicId stays 0 until a
 * loadData response or setMTopicId sets it, so follow relies on loadData having answered first.
 * isFollowing guards against a second follow request while one is in flight.
 */
package com.app.actor;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.app.extended.ExtendedKt;
import com.app.integral.IntegralToastUtils;
import com.app.service.CallBack;
import com.app.service.response.RspEmpty;
import com.app.service.response.RspPerson;
import com.app.topic.EventService;

public final class ActorVM extends AndroidViewModel {
    public int mId;
    public int mTopicId;
    /**
     * True only while a follow request is pending; every outcome path of follow's callback clears
     * it again.
     */
    public boolean isFollowing;
    /**
     * Written only when a response carries non-null data, so observers keep the previous person on
     * an empty response.
     */
    public final MutableLiveData<RspPerson.Data> data = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loading;
    public final MutableLiveData<Boolean> isEmpty;
    public MutableLiveData<Boolean> isFollowed;
    public MutableLiveData<Boolean> mIsLoadDataEnd;
    public MutableLiveData<Boolean> mEnableLoadMore;
    public MutableLiveData<Boolean> mHasMore;

    public ActorVM(Application application) {
        super(application);

        loading = new MutableLiveData<Boolean>();
        isEmpty = new MutableLiveData<Boolean>();
        mIsLoadDataEnd = new MutableLiveData<Boolean>();
        mEnableLoadMore = new MutableLiveData<Boolean>();
        mHasMore = new MutableLiveData<Boolean>();
        isFollowed = new MutableLiveData<Boolean>();

        // Start state: not loading, empty, no more data to load, not followed.
        loading.setValue(false);
        isEmpty.setValue(true);
        mIsLoadDataEnd.setValue(false);
        mEnableLoadMore.setValue(false);
        mHasMore.setValue(false);
        isFollowed.setValue(false);
    }


    public final MutableLiveData<RspPerson.Data> getData() {
        return data;
    }

    public final MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public final MutableLiveData<Boolean> isEmpty() {
        return isEmpty;
    }

    public final MutableLiveData<Boolean> getMIsLoadDataEnd() {
        return mIsLoadDataEnd;
    }


    /**
     * Replaces the LiveData object itself, so observers attached to the old object see none of its
     * later values.
     */
    public final void setMIsLoadDataEnd(MutableLiveData<Boolean> mIsLoadDataEnd) {
        this.mIsLoadDataEnd = mIsLoadDataEnd;
    }

    public final MutableLiveData<Boolean> getMEnableLoadMore() {
        return mEnableLoadMore;
    }

    public final void setMEnableLoadMore(MutableLiveData<Boolean> mEnableLoadMore) {
        this.mEnableLoadMore = mEnableLoadMore;
    }

    public final MutableLiveData<Boolean> getMHasMore() {
        return mHasMore;
    }

    public final void setMHasMore(MutableLiveData<Boolean> mHasMore) {
        this.mHasMore = mHasMore;
    }


    /**
     * Each call creates a fresh ActorService; an error is ignored, leaving mTopicId, isFollowed
     * and data as they were.
     */
    public final void loadData() {
        ActorService actorService = new ActorService();
        actorService.getPerson(mId, new CallBack<RspPerson>() {
            @Override
            public void response(RspPerson t) {
                RspPerson.Data data1 = t.getData();
                RspPerson.Data.TopicBean topic = data1 != null ? data1.getTopic() : null;
                Integer topicId = topic != null ? topic.getId() : null;
                // A missing data, topic or id gives 0 and a missing followed flag gives false;
                // e.g. topic {id 12, followed null} yields mTopicId 12 and isFollowed false.
                mTopicId = topicId != null ? topicId : 0;
                Boolean followed = topic != null ? topic.getFollowed() : null;
                isFollowed().setValue(followed != null ? followed : false);
                if (data1 != null) {
                    data.setValue(data1);
                }
            }

            @Override
            public void onError(Throwable throwable) {
            }
        });
    }

    public final void follow() {
        if (isFollowing) {
            return;
        }
        isFollowing = true;
        EventService eventService = new EventService();
        // Values are captured when the request is sent; a null followed value is sent as false.
        int mTopicId = this.mTopicId;
        Boolean p = isFollowed().getValue();
        eventService.followTopic(mTopicId, p == null ? false : p ,new CallBack<RspEmpty>() {
            @Override
            public void response(RspEmpty t) {
                Integer err_code = t.getErr_code();
                // Only an err_code of exactly 0 counts as success; a null code takes the error
                // branch and toasts err_msg.
                if (err_code != null && err_code == 0) {
                    isFollowing = false;
                    Boolean followed = isFollowed().getValue();
                    // The local flag is toggled rather than read back from the server, e.g. false
                    // becomes true after a successful follow.
                    isFollowed().setValue(!(followed == null ? false : followed));

                    RspEmpty.Data data1 = t.getData();
                    RspEmpty.Data.RewardBean reward = data1 != null ? data1.getReward() : null;
                    // The reward toast is shown only when the success response carries a reward.
                    if (reward != null) {
                        IntegralToastUtils.toast(reward.getDesc(), reward.getAmount());
                    }
                } else {
                    isFollowing = false;
                    ExtendedKt.toast(t.getErr_msg());
                }
            }
            @Override
            public void onError(Throwable throwable) {
                // Clearing the guard on a network failure lets the user retry follow.
                isFollowing = false;
                ExtendedKt.toast(throwable.getMessage());
            }
        });
    }

    public final MutableLiveData<Boolean> isFollowed() {
        return isFollowed;
    }

    public final void setFollowed(MutableLiveData<Boolean> isFollowed) {
        this.isFollowed = isFollowed;
    }

    public final int getMId() {
        return mId;
    }

    public final void setMId(int mId) {
        this.mId = mId;
    }

    public final int getMTopicId() {
        return mTopicId;
    }

    public final void setMTopicId(int mTopicId) {
        this.mTopicId = mTopicId;
    }

    public final boolean isFollowing() {
        return isFollowing;
    }

    public final void setFollowing(boolean following) {
        isFollowing = following;
    }


}
