/*
 * Observable view state for one episode picker item, following the same rules as the adapter's
 * holder. getText, getTextColor and isShowBackRect expose the alias, highlight colour and
 * background flag. The corner tag lives in two observable fields. setChannelVod loads the item and
 * current video id, derives the tag, and calls notifyChange so bound getters are re-read.
 * switchEpisode repeats the holder's click steps: an optional database record, then two EventBus
 * posts.
 */
package com.app.play.menu.episode;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.app.R;
import com.app.data.entity.ChannelVod;
import com.app.data.entity.Episode;
import com.app.db.DbBizService;
import com.app.event.EventMessage;
import com.app.util.ResourceUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 选集适配器Item数据管理
 */
public final class EpisodeMenuItemViewModel extends BaseObservable {
    /**
     * Every getter and switchEpisode read through this, so it must be non-null.
     */
    public ChannelVod mChannelVod;
    public long mVideoId;
    public boolean mIsShowBackRect;
    public int mPosition;
    /**
     * setChannelVod updates these in place; the setters below replace the instances instead.
     */
    public ObservableBoolean showRightTopState;
    public ObservableField<String> rightTopStateTxt;

    public EpisodeMenuItemViewModel(final ChannelVod channelVod) {
        mChannelVod = channelVod;
        showRightTopState = new ObservableBoolean(false);
        rightTopStateTxt = new ObservableField<>();
    }

    public final ObservableField<String> getRightTopStateTxt() {
        return rightTopStateTxt;
    }

    public final void setRightTopStateTxt(final ObservableField<String> observableField) {
        rightTopStateTxt = observableField;
    }

    public final ObservableBoolean getShowRightTopState() {
        return showRightTopState;
    }

    public final void setShowRightTopState(final ObservableBoolean observableBoolean) {
        showRightTopState = observableBoolean;
    }


    public final int getTextColor() {
        return isCurrent() ? ResourceUtil.INSTANCE.getColor(R.color.theme_color) : ResourceUtil.INSTANCE.getColor(R.color.play_text_white);
    }

    /**
     * A missing episode and a null alias both yield an empty string.
     */
    public final String getText() {
        Episode episode = mChannelVod.getMEpisode();
        String alia = "";
        if (episode != null && episode.getAlias() != null) {
            alia = episode.getAlias();
        }

        return alia;
    }

    public final boolean isShowBackRect() {
        return mIsShowBackRect;
    }

    public final void setIsShowBackRect(final boolean showBackground) {
        mIsShowBackRect = showBackground;
    }

    public final boolean isCurrent() {
        long videoId = mVideoId;
        Episode episode = mChannelVod.getMEpisode();
        // An item without an episode is never current, even when mVideoId is 0.
        return episode != null && videoId == episode.getVideoId();
    }

    public final void switchEpisode() {
        Episode episode = mChannelVod.getMEpisode();
        // Together with the inner check, this records only episodes that exist, have a non-zero
        // video id and are not previews.
        if (episode == null || episode.getVideoId() != 0) {
            Episode tem= mChannelVod.getMEpisode();
             if (tem != null && !tem.getPreview()) {
                 DbBizService.Companion.get().insertEpisodeStatus(mChannelVod.getMEpisode() == null ? 0 : mChannelVod.getMEpisode().getSort(), mChannelVod, null);
             }
        }

        // Both events are posted even when nothing was recorded.
        EventMessage eventMessage = new EventMessage(5242883, mChannelVod);
        eventMessage.mTag = "剧集";
        EventBus.getDefault().post(eventMessage);
        EventBus.getDefault().post(new EventMessage(393271, mChannelVod));
    }

    public final void setChannelVod(final long videoId, final ChannelVod channelVod) {

        mVideoId = videoId;
        mChannelVod = channelVod;
        boolean bool = false;
        Episode episode = mChannelVod.getMEpisode();
        // The tag shows when the episode is a preview or is new. For example, preview false and
        // new true sets the flag to true, while a missing episode leaves it false.
        if (!(episode != null ? episode.getPreview() : false)) {
            Episode episodeTem = mChannelVod.getMEpisode();
            if ((episodeTem != null ? episodeTem.getNew() : false)) {
                bool = true;
            }
        } else {
            bool = true;
        }
        showRightTopState.set(bool);
        // When the tag is hidden, the text field keeps whatever it last held.
        if (showRightTopState.get()) {
            String str = "";
            Episode episodeTem1 = mChannelVod.getMEpisode();
            // Preview outranks new, matching the adapter's "预" before "新" order.
            if (episodeTem1 != null ? episodeTem1.getPreview() : false) {
                str = "预";

            } else {
                Episode episodeTem2 = mChannelVod.getMEpisode();
                if (episodeTem2 != null ? episodeTem2.getNew() : false) {

                    str = "新";

                }
            }
            rightTopStateTxt.set(str);
        }

        // Marks every bindable property changed, so getText, getTextColor and isShowBackRect are
        // read again.
        notifyChange();

    }

    public final void setPosition(final int position) {
        mPosition = position;
    }
}
