/*
 * Holds the observable display state of one comment row and toggles its like through a network
 * call. renderView copies a comment bean into the observable fields: avatar, emoji-decoded text
 * and nickname, time plus location, title and its visibility, like count and icon. It keeps the
 * bean in mComment and its liked state in liked. like() passes that state to digg, which on
 * success flips liked, moves the bean's ups count by one and refreshes the count text and icon.
 * Failures show a toast instead.
 */
package com.app.play.comment;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.app.R;
import com.app.extended.ExtendedKt;
import com.app.integral.IntegralToastUtils;
import com.app.service.CallBack;
import com.app.service.ParamsBuilder;
import com.app.service.response.RspComments;
import com.app.service.response.RspEmpty;
import com.app.topic.EventService;
import com.app.util.DateUtils;
import com.app.util.EmojiUtil;
import com.app.util.ResourceUtil;

public final class CommentsItemViewModel {

    public ObservableField<String> imageUrl = new ObservableField();

    public ObservableField<String> content = new ObservableField();

    public ObservableField<String> name = new ObservableField();

    public ObservableField<String> currentTitle = new ObservableField();

    public ObservableBoolean titleShow = new ObservableBoolean();

    public ObservableField<String> timeAddr = new ObservableField();

    public ObservableField<String> likeCount = new ObservableField();

    public ObservableField<Drawable> likeDrawable = new ObservableField();

    /**
     * Current like state of this row, seeded from the bean's uped flag in renderView and flipped
     * by digg only after the server accepts the toggle.
     */
    public boolean liked;

    public RspComments.DataBean mComment;


    /**
     * isLike is the state before the toggle, so a successful call stores its negation; the shared
     * liked field is not touched until the response arrives.
     */
    private final void digg(long commentId, final boolean isLike) {
        ParamsBuilder builder = new ParamsBuilder();
        builder.add("comment_id", commentId);
        new EventService().upComment(commentId, isLike, new CallBack<RspEmpty>() {
            @Override
            public void onError(Throwable throwable) {
                ExtendedKt.toast(throwable.getMessage());
            }

            @Override
            public void response(RspEmpty t) {
                // Only a non-null error code equal to zero counts as success; a null code falls
                // through to the error toast.
                if (t.getErr_code() != null && t.getErr_code() == 0) {
                    setLiked(!isLike);
                    if (mComment != null) {
                        // After the flip, the stored count moves by one in the new direction, e.g.
                        // ups 5 becoming liked gives 6, and unliking 6 gives 5; a null count is
                        // reset to 0 instead.
                        mComment.setUps(mComment.getUps() != null ? mComment.getUps() + (getLiked() ? 1 : -1) : 0);
                    }
                    // The count text is set only when the updated count is above zero, so 0 or
                    // null leaves an empty string rather than "0".
                    getLikeCount().set((mComment != null && mComment.getUps() != null ? mComment.getUps() : 0) > 0 ? String.valueOf(mComment == null ? null : mComment.getUps()) : "");
                    if (getLiked()) {
                        getLikeDrawable().set(ResourceUtil.INSTANCE.getDrawable(R.drawable.icon_digg_yellow));
                    } else {
                        getLikeDrawable().set(ResourceUtil.INSTANCE.getDrawable(R.drawable.icon_digg_gray));
                    }
                    // A reward block in the response is optional; when present its description and
                    // amount are shown as a points toast.
                    if (t.getData()!=null && t.getData().getReward() != null) {
                        RspEmpty.Data.RewardBean rewardBean = t.getData().getReward();
                        IntegralToastUtils.toast(rewardBean.getDesc(), rewardBean.getAmount());
                    }
                } else {
                    ExtendedKt.toast(t.getErr_msg());
                }
            }

        });
    }

    public final void like(){
        // Falls back to id 0 when no comment is bound or it has no id.
        long commentId = mComment != null && mComment.getId() != null ? mComment.getId() : 0;
        digg(commentId, liked);
    }





    //render
    public final void renderView(RspComments.DataBean comment) {
        this.mComment = comment;
        this.imageUrl.set(comment.getAvatar());
        String content1 = comment.getContent();
        this.content.set(EmojiUtil.INSTANCE.UnicodeStrToEmoji(content1));
        String positionCity = comment.getLocation();
        String title = comment.getTitle();
        this.name.set(EmojiUtil.INSTANCE.UnicodeStrToEmoji(comment.getNickname()));
        // posted_at is multiplied by 1000 before formatting, so it is read as seconds; a null
        // value is treated as 0.
        String addr = DateUtils.INSTANCE.getCreateTimeStr((comment.getPosted_at() != null?comment.getPosted_at() :0) * 1000L)+ " " + positionCity;
        this.timeAddr.set(addr);
        // The title is hidden when it is null or empty.
        this.titleShow.set(!TextUtils.isEmpty(title));
        this.currentTitle.set(title);
        getLikeCount().set((comment.getUps()!=null?comment.getUps():0)>0?String.valueOf(comment.getUps()):"");
        // A missing uped flag counts as not liked, which also selects the gray icon below.
        liked = comment.getUped()!=null?comment.getUped():false;
        if (liked) {
            this.likeDrawable.set(ResourceUtil.INSTANCE.getDrawable(R.drawable.icon_digg_yellow));
        } else {
            this.likeDrawable.set(ResourceUtil.INSTANCE.getDrawable(R.drawable.icon_digg_gray));
        }
    }


    public final ObservableField<String> getImageUrl() {
        return this.imageUrl;
    }

    /**
     * Replacing the field object, not calling set on it, means anything still holding the old
     * observable keeps that old instance.
     */
    public final void setImageUrl(ObservableField<String> imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final ObservableField<String> getContent() {
        return this.content;
    }

    public final void setContent(ObservableField<String> content) {
        this.content = content;
    }

    public final ObservableField<String> getName() {
        return this.name;
    }

    public final void setName(ObservableField<String> name) {
        this.name = name;
    }

    public final ObservableField<String> getCurrentTitle() {
        return this.currentTitle;
    }

    public final void setCurrentTitle(ObservableField<String> currentTitle) {
        this.currentTitle = currentTitle;
    }

    public final ObservableBoolean getTitleShow() {
        return this.titleShow;
    }

    public final void setTitleShow(ObservableBoolean titleShow) {
        this.titleShow = titleShow;
    }

    public final ObservableField<String> getTimeAddr() {
        return this.timeAddr;
    }

    public final void setTimeAddr(ObservableField<String> timeAddr) {
        this.timeAddr = timeAddr;
    }

    public final ObservableField<String> getLikeCount() {
        return this.likeCount;
    }

    public final void setLikeCount(ObservableField<String> likeCount) {
        this.likeCount = likeCount;
    }

    public final ObservableField<Drawable> getLikeDrawable() {
        return this.likeDrawable;
    }

    public final void setLikeDrawable(ObservableField<Drawable> likeDrawable) {
        this.likeDrawable = likeDrawable;
    }

    public final boolean getLiked() {
        return this.liked;
    }

    public final void setLiked(boolean liked) {
        this.liked = liked;
    }

    public final RspComments.DataBean getMComment() {
        return this.mComment;
    }

    public final void setMComment(RspComments.DataBean mComment) {
        this.mComment = mComment;
    }

}
