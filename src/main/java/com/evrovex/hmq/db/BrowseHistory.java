package com.evrovex.hmq.db;

/** A theme (post) the user has read, uploaded after sign-in. */
public class BrowseHistory {
    public String themeId;
    public long browseTime;

    public BrowseHistory(String themeId, long browseTime) {
        this.themeId = themeId;
        this.browseTime = browseTime;
    }
}
