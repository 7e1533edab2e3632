/*
 * A Channel that also keeps the current and next EPG entry and an area string.
 */
package com.app.data.entity;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class ChannelLive extends Channel implements Serializable {
    /**
     * Both EPG entries start null and are assigned only through their setters or the fields.
     */
    public EPG mCurrEPG;
    public EPG mNextEPG;
    public String area = "";

    public ChannelLive(VideoItem videoItem) {
        super(videoItem);
        Intrinsics.checkParameterIsNotNull(videoItem, "videoItem");
    }

    public ChannelLive() {
    }

    @Override // com.app.data.entity.Channel, com.app.types.ChannelInfo
    public boolean equals(Object obj) {
        // Matches by videoId, as Channel does. Other Channel objects fall through to
        // Channel.equals, which also compares videoId, so a ChannelLive and a plain Channel with
        // the same videoId are equal.
        if (obj instanceof ChannelLive) {
            return this.videoId == ((ChannelLive) obj).videoId;
        }
        return super.equals(obj);
    }

    public final String getArea() {
        return this.area;
    }

    public final EPG getMCurrEPG() {
        return this.mCurrEPG;
    }

    public final EPG getMNextEPG() {
        return this.mNextEPG;
    }

    public final void setArea(String area) {
        Intrinsics.checkParameterIsNotNull(area, "<set-?>");
        this.area = area;
    }

    public final void setMCurrEPG(EPG epg) {
        this.mCurrEPG = epg;
    }

    public final void setMNextEPG(EPG epg) {
        this.mNextEPG = epg;
    }
}
