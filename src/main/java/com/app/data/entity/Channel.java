/*
 * Extends ChannelInfo with an image, share URL, red-packet text, watch-back flag, category and a
 * list of channel URLs. It can be built from a VideoItem by copying that item's show and video
 * identity and play type. Equality and hashing go by videoId alone, so lists and sets treat two
 * channels for the same video as one.
 */
package com.app.data.entity;

import kotlin.jvm.internal.Intrinsics;
import com.app.types.ChannelInfo;
import com.app.types.ChannelUrl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

public class Channel extends ChannelInfo implements Serializable {
    public ArrayList<ChannelUrl> channelUrls;

    public Channel() {
    }

    /**
     * Throws if videoItem is null. Only the five identity fields are copied, and the fields below
     * keep their initial values.
     */
    public Channel(VideoItem videoItem) {
        Intrinsics.checkParameterIsNotNull(videoItem, "videoItem");
        this.showId = videoItem.getShowId();
        this.showName = videoItem.getShowName();
        this.videoId = videoItem.getVideoId();
        this.videoName = videoItem.getVideoName();
        this.playType = videoItem.getPlayType();
    }

    /**
     * These initializers run before any constructor body, even though they are declared below the
     * constructors.
     */
    public String image = "";
    public String shareUrl = "";
    public String redPacket = "";
    public boolean watchBackSupport = true;
    public String channelCategory = "";

    @Override // com.app.types.ChannelInfo
    public boolean equals(Object obj) {
        // Compares only videoId with == and ignores every other field. Arguments that are not
        // Channels fall back to ChannelInfo.equals.
        if (obj instanceof Channel) {
            return this.videoId == ((Channel) obj).videoId;
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Objects.hashCode gives 0 for a null videoId, and channels whose videoId matches get the
        // same hash, which keeps hashCode consistent with equals.
        return Objects.hashCode(this.videoId);
    }

    public final String getChannelCategory() {
        return this.channelCategory;
    }

    public final ArrayList<ChannelUrl> getChannelUrls() {
        return this.channelUrls;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getRedPacket() {
        return this.redPacket;
    }

    public final String getShareUrl() {
        return this.shareUrl;
    }

    public final boolean getWatchBackSupport() {
        return this.watchBackSupport;
    }

    public final void setChannelCategory(String channelCategory) {
        Intrinsics.checkParameterIsNotNull(channelCategory, "<set-?>");
        this.channelCategory = channelCategory;
    }

    public final void setChannelUrls(ArrayList<ChannelUrl> channelUrls) {
        this.channelUrls = channelUrls;
    }

    public final void setImage(String image) {
        Intrinsics.checkParameterIsNotNull(image, "<set-?>");
        this.image = image;
    }

    public final void setRedPacket(String redPacket) {
        Intrinsics.checkParameterIsNotNull(redPacket, "<set-?>");
        this.redPacket = redPacket;
    }

    public final void setShareUrl(String shareUrl) {
        Intrinsics.checkParameterIsNotNull(shareUrl, "<set-?>");
        this.shareUrl = shareUrl;
    }

    public final void setWatchBackSupport(boolean watchBackSupport) {
        this.watchBackSupport = watchBackSupport;
    }
}
