/*
 * Serializable holder for one channel or video entry and its ChannelUrl. With no explicit
 * serialVersionUID, the runtime derives one from the class shape.
 */
package com.app.types;

import java.io.Serializable;

public class ChannelInfo implements Serializable {
    public boolean favorited;
    public boolean isDownloadable;
    public int isP2p = 0;
    public boolean isVipOnly = false;
    public int playType = 0;
    public ChannelUrl channelUrl;
    public int provider = 0;
    public String shareVideoUrl;
    public int showId;
    public String showName;
    public long startTime = 0L;
    public String videoFlag;
    public int videoId;
    public String videoName;

}
