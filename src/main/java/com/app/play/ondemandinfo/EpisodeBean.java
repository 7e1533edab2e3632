/*
 * Row data for the episode list inside the recommendation feed. It carries the activity, the
 * episode list and the channel, which EpisodeViewHolder.init reads to build its list view model
 * and episode strip.
 */
package com.app.play.ondemandinfo;

import android.app.Activity;

import com.app.FeedAd;
import kotlin.jvm.internal.Intrinsics;
import com.app.data.entity.ChannelVod;
import com.app.data.entity.Episode;

import java.util.List;

public final class EpisodeBean implements FeedAd {
    public List<Episode> mEpisodes;
    public Activity activity;
    public ChannelVod ch;

    @Override
    public int getItemType() {

        // The row type is the hash code of EpisodeViewHolder's class, so every EpisodeBean reports
        // the same type within one run of the app, but the number is not fixed from run to run.
        return Integer.valueOf(EpisodeViewHolder.class.hashCode());

    }

    /**
     * All three arguments must be non-null, and the setters below keep the same rule.
     */
    public EpisodeBean(Activity activity, List<Episode> mEpisodes, ChannelVod ch) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(mEpisodes, "mEpisodes");
        Intrinsics.checkParameterIsNotNull(ch, "ch");
        this.activity = activity;
        this.mEpisodes = mEpisodes;
        this.ch = ch;

    }

    public final Activity getActivity() {
        return this.activity;
    }

    public final void setActivity(Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "<set-?>");
        this.activity = activity;
    }

    public final List<Episode> getMEpisodes() {
        return this.mEpisodes;
    }

    public final void setMEpisodes(List<Episode> mEpisodes) {
        Intrinsics.checkParameterIsNotNull(mEpisodes, "<set-?>");
        this.mEpisodes = mEpisodes;
    }

    public final ChannelVod getCh() {
        return this.ch;
    }

    public final void setCh(ChannelVod ch) {
        Intrinsics.checkParameterIsNotNull(ch, "<set-?>");
        this.ch = ch;
    }
}
