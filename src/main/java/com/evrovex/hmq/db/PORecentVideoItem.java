/*
 * Plain data record for one watch-history entry, with every field public and mutable. It can be
 * built empty and filled field by field, or built in one call through the full constructor, which
 * copies each argument into the field of the same name.
 */
package com.evrovex.hmq.db;

/** One entry of the local watch history (DbManager), keyed by showId (the video's lekuid). */
public class PORecentVideoItem {
    public int videoType;
    public String showId;
    public String videoId;
    public String videoTitle;
    public String albumName;
    public String albumId;
    public String dummyString0;
    public long lastWatchTime;
    public long playPosition;
    public String videoHtml;
    public boolean paid;
    public long duration;
    public long dummyLong;
    /**
     * Unlike paid, finished and dummyBoolean are boxed, so they can hold null as well as true or
     * false.
     */
    public Boolean finished;
    public Boolean dummyBoolean;
    /** Poster image url. */
    public String dummyString1;
    public String category;

    public PORecentVideoItem() {
    }

    /**
     * The arguments follow the order the fields are declared in, and many neighbouring arguments
     * share a type, so passing two String or long values in swapped order still compiles.
     */
    public PORecentVideoItem(int videoType, String showId, String videoId, String videoTitle, String albumName,
                             String albumId, String dummyString0, long lastWatchTime, long playPosition,
                             String videoHtml, boolean paid, long duration, long dummyLong, Boolean finished,
                             Boolean dummyBoolean, String dummyString1, String category) {
        this.videoType = videoType;
        this.showId = showId;
        this.videoId = videoId;
        this.videoTitle = videoTitle;
        this.albumName = albumName;
        this.albumId = albumId;
        this.dummyString0 = dummyString0;
        this.lastWatchTime = lastWatchTime;
        this.playPosition = playPosition;
        this.videoHtml = videoHtml;
        this.paid = paid;
        this.duration = duration;
        this.dummyLong = dummyLong;
        this.finished = finished;
        this.dummyBoolean = dummyBoolean;
        this.dummyString1 = dummyString1;
        this.category = category;
    }
}
