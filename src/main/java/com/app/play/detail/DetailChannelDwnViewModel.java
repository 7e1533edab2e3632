/*
 * Backs one entry in an episode download list. bindItem stores the download record, the channel
 * and the list position, sets the title to the episode's sort number, and picks the state and
 * background drawables through showState. When the entry is clicked, judgeState sends an analytics
 * event and then posts to the default EventBus either a toast request keyed SHOW_TOAST or a
 * JUDGE_STATE event carrying the position. Which one it posts depends on the download type, the
 * episode's VIP flag and the user's VIP status. Layout sizes and drawables are exposed as
 * observable fields so that bound views update when they change.
 */
package com.app.play.detail;

import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.app.R;
import com.app.analytics.v3.AnalyticsTracker;
import com.app.customevent.EventPost;
import com.app.data.entity.Channel;
import com.app.data.entity.ChannelDwn;
import com.app.data.entity.Episode;
import com.app.event.EventMessage;
import com.app.libuser.bean.UserInfoUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.app.types.ChannelInfo;
import com.app.util.DimensionUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public final class DetailChannelDwnViewModel {
    public final Context mContext;
    public ChannelDwn mChannelDwn;
    public Channel mChannel;
    /**
     * The list index that is sent back in the JUDGE_STATE event.
     */
    public int position;

    public ObservableField<String> mTitle;
    public ObservableInt mDwnStateDrawableRes;
    public ObservableInt mDwnContainerDrawableRes;
    public ObservableInt mContainerParamWidth;
    public ObservableInt mDownloadStateParamWidth;
    public ObservableInt mDownloadStateParamHeight;
    public ObservableField<TextUtils.TruncateAt> mTruncateAt;

    public static String JUDGE_STATE;
    public static String SHOW_TOAST;
    public static final Companion Companion;

    private final void showState(ChannelDwn dwn) {
        // The container is reset to the normal background first, so a rebind from an in-progress
        // state does not keep the download background.
        mDwnContainerDrawableRes.set(R.drawable.btn_style_normal);
        // Type 0 shows the VIP badge only for VIP-only episodes and otherwise no drawable
        // (resource id 0); type 4 shows the complete mark; every other type shows the in-progress
        // mark on the download background.
        if (dwn.getDwnType() == 0) {
            if (dwn.getMEpisode().isVipOnly() == true) {
                mDwnStateDrawableRes.set(R.drawable.dwn_vip);
            } else {
                mDwnStateDrawableRes.set(0);
            }
        } else if (dwn.getDwnType() == 4) {
            mDwnStateDrawableRes.set(R.drawable.dwn_complete);
        } else {
            mDwnContainerDrawableRes.set(R.drawable.dwn_bg);
            mDwnStateDrawableRes.set(R.drawable.dwn_ing);
        }

    }

    public final void bindItem(ChannelDwn channelDwn, Channel channel, int position) {
        Intrinsics.checkParameterIsNotNull(channelDwn, "channelDwn");
        Intrinsics.checkParameterIsNotNull(channel, "channel");
        mChannelDwn = channelDwn;
        mChannel = channel;
        this.position = position;

        // 15 dp converted to pixels, used for both sides of the state icon.
        int stateSize = DimensionUtils.INSTANCE.dip2px(15.0F);
        // -2 is the value of Android's ViewGroup.LayoutParams.WRAP_CONTENT, and it replaces the -1
        // (MATCH_PARENT) set in the constructor.
        mContainerParamWidth.set(-2);

        // getMEpisode() is dereferenced without a check, so the record must carry an episode.
        mTitle.set(String.valueOf(channelDwn.getMEpisode().getSort()));
        mDownloadStateParamWidth.set(stateSize);
        mDownloadStateParamHeight.set(stateSize);
        showState(channelDwn);
    }

    public final ObservableInt getMContainerParamWidth() {
        return this.mContainerParamWidth;
    }

    public final ObservableInt getMDownloadStateParamHeight() {
        return this.mDownloadStateParamHeight;
    }

    public final ObservableInt getMDownloadStateParamWidth() {
        return this.mDownloadStateParamWidth;
    }

    public final ObservableInt getMDwnContainerDrawableRes() {
        return this.mDwnContainerDrawableRes;
    }

    public final ObservableInt getMDwnStateDrawableRes() {
        return this.mDwnStateDrawableRes;
    }

    public final ObservableField<String> getMTitle() {
        return this.mTitle;
    }

    public final ObservableField<TextUtils.TruncateAt> getMTruncateAt() {
        return this.mTruncateAt;
    }

    public final void judgeState() {
        HashMap<String, String> params = new HashMap<>();
        // mChannel is read through its ChannelInfo type. Before bindItem it is null, so the type
        // and id are sent as the text "null" and the name as an empty string.
        ChannelInfo channel = this.mChannel;
        params.put("videotype", String.valueOf(channel != null ? Integer.valueOf(channel.playType) : null));
        params.put("videoid", String.valueOf(channel != null ? Integer.valueOf(channel.videoId) : null));
        String videoName;
        if (channel == null || (videoName = channel.videoName) == null) {
            videoName = "";
        }

        params.put("videoname", videoName);
        params.put(EventPost.INSTANCE.getORIENTATION(), EventPost.INSTANCE.getPORTRAIT());
        AnalyticsTracker.sendEvent(this.mContext, EventPost.INSTANCE.getCLICK_DOWNLOAD(), params);
        ChannelDwn channelDwn = this.mChannelDwn;
        Episode episode;
        // A finished download (type 4) only yields a toast. Otherwise JUDGE_STATE is posted,
        // unless the episode is VIP-only and the user is not a VIP, in which case a different
        // toast is sent. A missing record or episode falls through to JUDGE_STATE.
        if (channelDwn != null && channelDwn.getDwnType() == 4) {
            EventBus.getDefault().post(new EventMessage(SHOW_TOAST, "\u8be5\u5267\u96c6\u5df2\u7f13\u5b58\u5b8c\u6bd5"));
        } else if (channelDwn == null || (episode = channelDwn.getMEpisode()) == null || !episode.isVipOnly() || UserInfoUtil.INSTANCE.isVip()) {
            // The position comes first and the key second here, the reverse of the toast messages.
            EventBus.getDefault().post(new EventMessage(this.position, JUDGE_STATE));
        } else {
            EventBus.getDefault().post(new EventMessage(SHOW_TOAST, "\u8be5\u5f71\u7247\u4ec5\u63d0\u4f9bVIP\u4e0b\u8f7d"));
        }

    }

    public final void setMContainerParamWidth(ObservableInt mContainerParamWidth) {
        // Each setter throws on a null argument via Intrinsics.
        Intrinsics.checkParameterIsNotNull(mContainerParamWidth, "<set-?>");
        this.mContainerParamWidth = mContainerParamWidth;
    }

    public final void setMDownloadStateParamHeight(ObservableInt mDownloadStateParamHeight) {
        Intrinsics.checkParameterIsNotNull(mDownloadStateParamHeight, "<set-?>");
        this.mDownloadStateParamHeight = mDownloadStateParamHeight;
    }

    public final void setMDownloadStateParamWidth(ObservableInt mDownloadStateParamWidth) {
        Intrinsics.checkParameterIsNotNull(mDownloadStateParamWidth, "<set-?>");
        this.mDownloadStateParamWidth = mDownloadStateParamWidth;
    }

    public final void setMDwnContainerDrawableRes(ObservableInt mDwnContainerDrawableRes) {
        Intrinsics.checkParameterIsNotNull(mDwnContainerDrawableRes, "<set-?>");
        this.mDwnContainerDrawableRes = mDwnContainerDrawableRes;
    }

    public final void setMDwnStateDrawableRes(ObservableInt mDwnStateDrawableRes) {
        Intrinsics.checkParameterIsNotNull(mDwnStateDrawableRes, "<set-?>");
        this.mDwnStateDrawableRes = mDwnStateDrawableRes;
    }

    public final void setMTitle(ObservableField<String> mTitle) {
        Intrinsics.checkParameterIsNotNull(mTitle, "<set-?>");
        this.mTitle = mTitle;
    }

    public final void setMTruncateAt(ObservableField<TextUtils.TruncateAt> mTruncateAt) {
        Intrinsics.checkParameterIsNotNull(mTruncateAt, "<set-?>");
        this.mTruncateAt = mTruncateAt;
    }

    /**
     * Exposes the two event key strings through getters that read the static fields at call time.
     */
    public static final class Companion {
        public Companion() {
        }

        public final String getJUDGE_STATE() {
            return DetailChannelDwnViewModel.JUDGE_STATE;
        }

        public final String getSHOW_TOAST() {
            return DetailChannelDwnViewModel.SHOW_TOAST;
        }

        public Companion(DefaultConstructorMarker d) {
            this();
        }
    }

    public DetailChannelDwnViewModel(Context context) {
        // The null check names the parameter mContext, so a failure message refers to that name.
        Intrinsics.checkParameterIsNotNull(context, "mContext");

        mContext = context;
        mTitle = new ObservableField<>("");
        mDwnStateDrawableRes = new ObservableInt(0);
        mDwnContainerDrawableRes = new ObservableInt(R.drawable.btn_style_normal);
        mContainerParamWidth = new ObservableInt(-1);
        mDownloadStateParamWidth = new ObservableInt(DimensionUtils.INSTANCE.dip2px(15.0F));
        mDownloadStateParamHeight = new ObservableInt(DimensionUtils.INSTANCE.dip2px(15.0F));
        mTruncateAt = new ObservableField<>();
    }

    static {
        // The keys are not final, so any later assignment changes what both the Companion getters
        // and the posted events use.
        JUDGE_STATE = "judge_state";
        SHOW_TOAST = "show_toast";
        Companion = new Companion((DefaultConstructorMarker) null);
        JUDGE_STATE = "judge_state";
        SHOW_TOAST = "show_toast";
    }
}
