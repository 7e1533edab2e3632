/*
 * Serializable playback address record whose identity is its url string alone. equals and hashCode
 * both look only at url, so sets and maps treat two records with the same url as one.
 */
package com.app.types;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class ChannelUrl implements Serializable {
    /**
     * A fixed id keeps stored instances readable after compatible field changes.
     */
    public static final long serialVersionUID = 5585163046038870004L;
    public int downloadGold;
    public boolean downloadable;
    public boolean isVipOnly = false;
    public int level = 0;
    public String m3u8Url;
    public int provider;
    public boolean shareable;
    public boolean softDec = false;
    public int titlesTime;
    public int trailerTime;
    public String title = null;
    public String url = null;
    public String urlDownload = null;
    public String urlP2p = null;
    public int urlId = 0;
    public List<String> urls;
    public int watchGold;
    public boolean watchable;

    @Override
    public boolean equals(Object other) {
        if (other instanceof ChannelUrl) {
            ChannelUrl channelUrl = (ChannelUrl) other;
            // Records with a null or empty url never compare equal, even when both are empty.
            if (TextUtils.isEmpty(channelUrl.url) || TextUtils.isEmpty(this.url)) {
                return false;
            }
            return this.url.equals(channelUrl.url);
        }
        return super.equals(other);
    }

    @Override
    public int hashCode() {
        return this.url == null ? 0 : this.url.hashCode();
    }
}
