package com.evrovex.hmq.adapter;

import com.evrovex.hmq.entity.VideoWatermarkBean;

import java.io.Serializable;

/** One play source / episode of an album: its address, play mode and download flags. */
public class AlbumItem implements Serializable {
    public String title;
    public String episode;
    public String url;
    public String origin_url;
    public String playmode;
    public String seg;
    public boolean extractionCode;
    public int downloadState;
    public boolean downloadable;
    public long skipTime;
    public String tag;
    public String tagFrom;
    public String isShare;
    public String site;
    public boolean selected;
    public String albumId;
    public String startTime;
    public String endTime;
    public int status;
    public VideoWatermarkBean watermark;
    /** Episode name as the player screens show and key it (the title unless set otherwise). */
    public String name;
    /** Web page of the episode (played in the page when the app may not play it). */
    public String h5Link;
    /** "1": this source can be played in the app. */
    public String playable;
    /** Download speed text of the episode while it downloads ("" when not downloading). */
    public String rate = "";

    public AlbumItem(String title, String url, String originUrl, String playmode, String seg, boolean extractionCode,
                     int downloadState, boolean downloadable, long skipTime, String tag, String isShare, String site,
                     boolean selected) {
        this(title, title, url, originUrl, playmode, seg, extractionCode, downloadState, downloadable, skipTime, tag, isShare);
        this.site = site;
        this.selected = selected;
    }

    public AlbumItem(String title, String episode, String url, String originUrl, String playmode, String seg,
                     boolean extractionCode, int downloadState, boolean downloadable, long skipTime, String tag,
                     String isShare) {
        this.title = title;
        this.name = title;
        this.episode = episode;
        this.url = url;
        this.origin_url = originUrl;
        this.playmode = playmode;
        this.seg = seg;
        this.extractionCode = extractionCode;
        this.downloadState = downloadState;
        this.downloadable = downloadable;
        this.skipTime = skipTime;
        this.tag = tag;
        this.tagFrom = tag;
        this.isShare = isShare;
    }
}
