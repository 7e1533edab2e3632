/*
 * Holds one row of an on-demand detail list: an item type, the video it shows and its episodes.
 * The type is one of TITLE 1, EPISODE 2, RECOMMAND 3 or DESCRIPTION 4 and is passed to the
 * constructor. The episode list starts empty and mutable, and the video stays null until
 * setMVideoItem is called.
 */
package com.app.data.entity;

import java.util.ArrayList;
import java.util.List;

public final class OndemandInfo {
    public static final Companion Companion = new Companion();

    public VideoItem mVideoItem;

    public int mItemType;
    public List<Episode> mEpisodes;

    public static final int DESCRIPTION = 4;
    public static final int EPISODE = 2;
    public static final int RECOMMAND = 3;
    public static final int TITLE = 1;

    public final int getMItemType() {
        return this.mItemType;
    }

    public final void setMItemType(int n) {
        this.mItemType = n;
    }

    public final VideoItem getMVideoItem() {
        return this.mVideoItem;
    }

    public final void setMVideoItem(VideoItem videoItem) {
        this.mVideoItem = videoItem;
    }

    public final List<Episode> getMEpisodes() {
        return this.mEpisodes;
    }

    public final void setMEpisodes(List<Episode> episodes) {
        this.mEpisodes = episodes;
    }

    public OndemandInfo(int itemType) {
        mEpisodes = new ArrayList<Episode>();
        mItemType = itemType;
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
