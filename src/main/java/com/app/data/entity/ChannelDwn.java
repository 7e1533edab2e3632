/*
 * Pairs an Episode with a download state taken from the STATE_ constants: -1 not downloaded, 0
 * downloading, 1 downloaded. ParseChannelLocal wraps each episode of a list in a ChannelDwn marked
 * as downloading and keeps the list order.
 */
package com.app.data.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class ChannelDwn implements Serializable {
    public static java.util.ArrayList<ChannelDwn> parseChannelLocal(java.util.List<Episode> e) { return Companion.parseChannelLocal(e); } // for Kotlin: a Java nested class named Companion hides its statics
    public static final Companion Companion = new Companion(null);
    public static final int STATE_DOWNLOADED = 1;
    public static final int STATE_DOWNLOADING = 0;
    public static final int STATE_UNDOWNLOAD = -1;
    /**
     * Starts at -1, STATE_UNDOWNLOAD, until set.
     */
    public int dwnType = -1;
    public Episode mEpisode;

    public ChannelDwn(Episode episode) {
        Intrinsics.checkParameterIsNotNull(episode, "episode");
        this.mEpisode = episode;
    }

    public final int getDwnType() {
        return this.dwnType;
    }

    public final Episode getMEpisode() {
        return this.mEpisode;
    }

    public final void setDwnType(int dwnType) {
        this.dwnType = dwnType;
    }

    public final void setMEpisode(Episode episode) {
        Intrinsics.checkParameterIsNotNull(episode, "<set-?>");
        this.mEpisode = episode;
    }

    @Override
    public String toString() {
        // The label reads mChannleUrlLists but what it prints is the wrapped episode.
        return "ChannelDwn{mChannleUrlLists=" + this.mEpisode + ", dwnType=" + this.dwnType + "}";
    }

    public static final class Companion {
        public /*synthetic*/ Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        /**
         * Returns a new list with one entry per episode, in input order. An empty list yields an
         * empty result and a null list throws. Each entry gets state 0, STATE_DOWNLOADING,
         * whatever the episode.
         */
        public static ArrayList<ChannelDwn> parseChannelLocal(List<Episode> episodes) {
            Intrinsics.checkParameterIsNotNull(episodes, "episodes");
            ArrayList<ChannelDwn> channelDwns = new ArrayList<>();
            for (Episode episode : episodes) {
                ChannelDwn channelDwn = new ChannelDwn(episode);
                channelDwn.setDwnType(0);
                channelDwns.add(channelDwn);
            }
            return channelDwns;
        }
    }
}
