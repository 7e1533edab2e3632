/*
 * Builds the header shown above a topic's detail content. It inflates its own data-binding layout
 * once, at construction, and setData then fills the avatar, title, description and pinned (sticky)
 * entries from a RspTopic.Data. The follow button is an outside TextView passed in by the caller,
 * so its label and click handling are wired only when it is non-null. A click sends a follow
 * request through EventService. On success the callback flips the followed flag on that same data
 * object and refreshes the label, so the next click reads the updated state.
 */
package com.app.topic;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.internal.Intrinsics;
import com.app.R;
import com.app.databinding.TopicDetailHeaderBinding;
import com.app.extended.ExtendedKt;
import com.app.integral.IntegralToastUtils;
import com.app.service.CallBack;
import com.app.service.response.RspEmpty;
import com.app.service.response.RspTopic;

import java.util.Iterator;

public final class TopicDetailHeaderView {
    /**
     * Owned by the caller rather than by this header's layout. It may be null, in which case
     * setData leaves the follow label and click handling untouched.
     */
    public TextView followedView;
    public TopicDetailHeaderBinding mBinding;

    public TopicDetailHeaderView(TextView followedView){
        this.followedView = followedView;
        init();
    }

    public final TopicDetailHeaderBinding getMBinding() {
        return mBinding;
    }

    public final TextView getFollowedView() {
        return followedView;
    }

    public final void setFollowedView(TextView followedView) {
        this.followedView = followedView;
    }

    /**
     * Valid from construction onward, because the constructor calls init before returning.
     */
    public final View getRoot(){
        return mBinding.getRoot();
    }

    public final void init(){
        // Inflated with no parent and attachToRoot false, using the app-wide context, so the
        // caller must add getRoot() to a container itself.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(ExtendedKt.context()), R.layout.topic_detail_header, null, false);
        Intrinsics.checkNotNullExpressionValue(binding, "DataBindingUtil.inflate(…tail_header, null, false)");
        mBinding = (TopicDetailHeaderBinding) binding;
    }

    public final void setMBinding(TopicDetailHeaderBinding mBinding) {
        Intrinsics.checkNotNullParameter(mBinding, "<set-?>");
        this.mBinding = mBinding;
    }

    public final void setData(final RspTopic.Data data) {
        Intrinsics.checkNotNullParameter(data, "data");
        mBinding.avatar.setImageURI(data.getLogo());
        TextView textView = mBinding.tvTitle;
        Intrinsics.checkNotNullExpressionValue(textView, "mBinding.tvTitle");
        ExtendedKt.textEmoji(textView, data.getName());
        textView = mBinding.tvContent;
        Intrinsics.checkNotNullExpressionValue(textView, "mBinding.tvContent");
        ExtendedKt.textEmoji(textView, data.getDesc());
        if (this.followedView != null) {
            // Shows "已关注" (followed) only when the flag is exactly Boolean true. Both null and
            // false show "关注" (follow).
            this.followedView.setText(Intrinsics.areEqual(data.getFollowed(), Boolean.valueOf(true)) ? "已关注" : "关注");
        }

        if (this.followedView != null) {
            this.followedView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Read at click time, not when setData ran, so it reflects any earlier
                    // successful toggle. A null flag counts as false.
                    final boolean aimFollowed = data.getFollowed() != null ? data.getFollowed() : false;
                    EventService svr = new EventService();
                    // A missing topic id is sent as 0.
                    svr.followTopic(data.getId() != null ? data.getId() : 0, aimFollowed, new CallBack<RspEmpty>() {
                        @Override
                        public void onError(Throwable throwable) {
                            Intrinsics.checkNotNullParameter(throwable, "throwable");
                            ExtendedKt.toast(throwable.getMessage());
                        }

                        @Override
                        public void response(RspEmpty t) {
                            Intrinsics.checkNotNullParameter(t, "t");
                            // A missing err_code becomes -1 and falls into the error branch. Only
                            // 0 is treated as success.
                            int errCode = t.getErr_code() != null ? t.getErr_code() : -1;
                            if (errCode == 0) {
                                // Stores the opposite of the state read at click time. For
                                // example, false at the click becomes true, and the label switches
                                // to "已关注".
                                data.setFollowed(!aimFollowed);
                                if (followedView != null) {
                                    final TextView followedText = followedView;
                                    followedText.setText(Intrinsics.areEqual(data.getFollowed(), Boolean.valueOf(true)) ? "已关注" : "关注");
                                }

                                RspEmpty.Data responseData = t.getData();
                                // When the server response carries a reward, the points toast
                                // replaces the plain follow message.
                                RspEmpty.Data.RewardBean reward = responseData != null ? responseData.getReward() : null;
                                if (reward != null) {
                                    IntegralToastUtils.toast(reward.getDesc(), reward.getAmount());
                                } else {
                                    // Shows "已关注" (followed) or "已取消关注" (unfollowed), according to
                                    // the flag just stored.
                                    final String message = Intrinsics.areEqual(data.getFollowed(), Boolean.valueOf(true)) ? "已关注" : "已取消关注";
                                    ExtendedKt.toast(message);
                                }
                            } else {
                                ExtendedKt.toast(t.getErr_msg());
                            }

                        }
                    });
                }
            });
        }

        // Each non-null sticky gets its own StickView, appended to stickLayout in iteration order.
        // Null entries are skipped, and a null list adds nothing.
        Iterable stickies = data.getStickies();
        if (stickies != null) {
            Iterator iterator = stickies.iterator();
            while(iterator.hasNext()) {
                RspTopic.Data.Sticky element = (RspTopic.Data.Sticky)iterator.next();
                if (element != null) {
                    StickView sv = new StickView();
                    sv.setData(element);
                    mBinding.stickLayout.addView(sv.getRoot());
                }
            }
        }
    }
}
