/*
 * Holds one OST album and its tracks; the tracks sit in an ArrayList so the whole object can be
 * serialized along with its MusicItems.
 */
package com.evrovex.hmq.adapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** An OST album: its tracks and counters. */
public class OstCollection implements Serializable {
    public ArrayList<MusicItem> musicList;
    public String hotness, id, isZan, title, posterUrl, image, commentCount, zanCount, tag;
    public boolean isPlaying;

    public OstCollection(List<MusicItem> musicList, String hotness, String id, String isZan, String title, String posterUrl,
                         String commentCount, String zanCount, String tag, boolean isPlaying) {
        // Copied into a new ArrayList, so later changes to the caller's list do not reach this
        // album; a null list throws here.
        this.musicList = new ArrayList<>(musicList);
        this.hotness = hotness;
        this.id = id;
        this.isZan = isZan;
        this.title = title;
        this.posterUrl = this.image = posterUrl;
        this.commentCount = commentCount;
        this.zanCount = zanCount;
        this.tag = tag;
        this.isPlaying = isPlaying;
    }
}
