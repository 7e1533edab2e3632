package com.evrovex.hmq.video;

import com.evrovex.hmq.adapter.AlbumItem;

import java.io.Serializable;
import java.util.List;

/**
 * What the detail page tells the player screens about the show and the episode to play (posted on the EventBus by the
 * detail tab; handed to the player fragment in the "video" argument).
 */
public class VideoParams implements Serializable {
    // VideoActivity
    public String id;
    public String title;
    /** Title of the episode to play (the show title for a single video). */
    public String subtitle;
    /** Episode number as text ("" for a single video). */
    public String episode;
    /** 1 single video, 2 series, 3 named episodes (variety shows). */
    public int type;
    public String cover;
    /** False: the entry has no playable video, only a web page (sources.get(0).url). */
    public boolean hasVideo;
    public List<AlbumItem> sources;
    /** 1: the episode has danmaku (the danmaku bar is shown under the player). */
    public int danmuFlag;

    // LekuVideoActivity, DlnaController
    public String lekuId;
    public String showTitle;
    public String albumId;
    public String albumName;
    public String albumTitle;
    public List<AlbumItem> albums;
    public int albumType;
    public int showType;
    /** 1: the episode list runs newest first. */
    public int sortOrder;
    public String episodeStyle;
    public String episodeInfo;
    public boolean isSubtitleVideo;
    /** Video type as the recent-video list stores it. */
    public int category;
    /** The show is still being updated (the recent-video list's flag). */
    public boolean updateInfo;
    public boolean isFinished;
    public String posterUrl;
    public String videoTag;
    public String followState;
    public int recordMark;
    public boolean showPoster;
    public String sourceId;

    public String getEpisodeInfo() {
        return episodeInfo;
    }
}
