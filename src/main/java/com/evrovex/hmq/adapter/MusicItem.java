package com.evrovex.hmq.adapter;

import java.io.Serializable;

/** A track of an OST collection. The screens read the same values under several names (name/title, url/html, ...). */
public class MusicItem implements Serializable {
    public String actor, singer;
    public String html, url;
    public String id;
    public String accountId;
    public String picture, picUrl, imgUrl, imageUrl, coverUrl, cover;
    public String duration;
    public String title, name;
    public int playingPosition;
    /** Row of this track while it plays in a home OST card (-1: not playing). */
    public int playIndex = -1;

    public MusicItem(String actor, String html, String id, String accountId, String picture, String duration,
                     String title, int playingPosition) {
        this.actor = this.singer = actor;
        this.html = this.url = html;
        this.id = id;
        this.accountId = accountId;
        this.picture = this.picUrl = this.imgUrl = this.imageUrl = this.coverUrl = this.cover = picture;
        this.duration = duration;
        this.title = this.name = title;
        this.playingPosition = playingPosition;
    }
}
