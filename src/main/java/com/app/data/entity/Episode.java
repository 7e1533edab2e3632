/*
 * Holds one episode's ids, title, sort order, duration, alias, category, flags, channel URLs and
 * VOD info list, with accessors. Its identity rests on urlId alone: equals and hashCode both use
 * only that field, so episodes sharing a urlId collapse into one entry in hash-based collections.
 */
package com.app.data.entity;

import com.app.data.parser.VodInfo;
import kotlin.jvm.internal.Intrinsics;
import com.app.types.ChannelUrl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class Episode implements Serializable {
    public int videoId;
    public String title = "";
    public int sort;
    public int duration;
    public String alias = "";
    public int category;
    /**
     * Named with a trailing underscore because new is a Java keyword; getNew and setNew are its
     * accessors.
     */
    public boolean new_;
    public boolean isVipOnly;
    public boolean preview;
    public int showId;

    /**
     * Starts as an empty list rather than null; setChannelUrls stores the caller's list itself, so
     * later changes the caller makes to that list show up here.
     */
    public ArrayList<ChannelUrl> channelUrls = new ArrayList<>();
    public String urlId = "";

    /**
     * Another Episode is equal when Intrinsics.areEqual accepts the two urlId values; other fields, videoId
     * included, are ignored. Any other argument falls back to Object identity, since Episode has
     * no other superclass.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Episode) {
            return Intrinsics.areEqual(urlId, ((Episode) obj).urlId);
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Intrinsics.areEqual treats two null urlId values as equal, and both hash to 0 here, so
        // null ids stay consistent with equals.
        return urlId == null ? 0 : urlId.hashCode();
    }

    public List<VodInfo> getMVodInfos() {
        return mVodInfos;
    }

    public void setMVodInfos(List<VodInfo> mVodInfos) {
        this.mVodInfos = mVodInfos;
    }

    /**
     * Like channelUrls: empty by default, and the setter keeps the passed reference.
     */
    public List<VodInfo> mVodInfos = new ArrayList<>();

    public String getRecommend() {
        return this.recommend;
    }

    public String recommend = "";

    public final int getVideoId() {
        return videoId;
    }

    public final void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final int getSort() {
        return sort;
    }

    public final void setSort(int sort) {
        this.sort = sort;
    }

    public final int getDuration() {
        return duration;
    }

    public final void setDuration(int duration) {
        this.duration = duration;
    }

    public final String getAlias() {
        return alias;
    }

    public final void setAlias(String alias) {
        this.alias = alias;
    }

    public final int getCategory() {
        return category;
    }

    public final void setCategory(int category) {
        this.category = category;
    }

    public final boolean getNew() {
        return new_;
    }

    public final void setNew(boolean new_) {
        this.new_ = new_;
    }

    public final boolean isVipOnly() {
        return isVipOnly;
    }

    public final void setVipOnly(boolean isVipOnly) {
        this.isVipOnly = isVipOnly;
    }

    public final boolean getPreview() {
        return preview;
    }

    public final void setPreview(boolean preview) {
        this.preview = preview;
    }

    public final int getShowId() {
        return showId;
    }

    public final void setShowId(int showId) {
        this.showId = showId;
    }

    public final ArrayList<ChannelUrl> getChannelUrls() {
        return channelUrls;
    }

    public final void setChannelUrls(ArrayList<ChannelUrl> channelUrls) {
        this.channelUrls = channelUrls;
    }

    public final String getUrlId() {
        return urlId;
    }

    /**
     * Changing urlId changes hashCode, so an episode already held in a HashSet or used as a
     * HashMap key is no longer found under its new value until it is re-inserted.
     */
    public final void setUrlId(String urlId) {
        this.urlId = urlId;
    }

    public final void setRecommend(String recommend) {
        this.recommend = recommend;
    }
}
