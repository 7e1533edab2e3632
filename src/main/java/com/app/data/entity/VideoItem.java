/*
 * Abstract base for playable video entries, with one constructor per source: several service
 * response records, the local history and favorite records, and a no-argument form. Each
 * constructor first sets every text field to "" and then copies what its source provides, turning
 * null text into "" and null numbers into 0, so the text getters return non-null values. Fields a
 * source does not provide keep "" or 0. Subclasses such as SongListItem call one of these
 * constructors and may then overwrite fields through the final setters.
 */
package com.app.data.entity;

import com.app.db.entity.FavoriteVideo;
import com.app.db.entity.HistoryVideo;
import kotlin.jvm.internal.Intrinsics;
import com.app.service.response.RspCooperationItemList;
import com.app.service.response.RspFilterVideo;
import com.app.service.response.RspMenuDetail;
import com.app.service.response.RspRecommends;
import com.app.service.response.RspSearchResult;
import com.app.service.response.RspVideoPerif;

import java.io.Serializable;

public abstract class VideoItem extends BaseItem implements Serializable {
    /**
     * The constructors set this to 1 when vip_only is true, to 2 when vip_only is not true but
     * limited_free is, and to 0 otherwise. Sources without these flags leave 0.
     */
    public int permission;
    public int videoId;
    public int showId;
    /**
     * Copied from the source's content type where it has one. The search, filter and cooperation
     * constructors set the fixed values 1, 1 and 4 instead, and the menu constructor leaves 0.
     */
    public int playType;
    /**
     * Only the history constructor sets duration; every other path leaves 0 until setDuration is
     * called.
     */
    public long duration;
    public String videoName = "";
    public String showName = "";
    /**
     * mImage holds the source's thumb_x or single image, and videoImageY holds its thumb_y; a
     * source that lacks one leaves that field "".
     */
    public String mImage = "";
    public String videoImageY = "";
    public String description = "";
    /**
     * Filled only by the menu constructor, from online_count, and kept as the string the response
     * gives.
     */
    public String peopleCount = "";

    public VideoItem(RspVideoPerif.DataBean.ItemBean.FeedsBean feedsBean) {
        super();
        Intrinsics.checkParameterIsNotNull(feedsBean, "bean");
        this.mImage = "";
        this.videoImageY = "";
        this.videoName = "";
        this.showName = "";
        this.description = "";
        this.peopleCount = "";
        // videoId and showId both come from content_id, so for feed records the two are equal.
        this.playType = feedsBean.getContent_type();
        this.videoId = feedsBean.getContent_id();
        this.showId = feedsBean.getContent_id();
        String thumb_x = feedsBean.getThumb_x();
        if (thumb_x == null) {
            thumb_x = "";
        }
        this.mImage = thumb_x;
        String title = feedsBean.getTitle();
        this.showName = title != null ? title : "";
        String title2 = feedsBean.getTitle();
        this.videoName = title2 != null ? title2 : "";
        String thumb_y = feedsBean.getThumb_y();
        this.videoImageY = thumb_y != null ? thumb_y : "";
    }

    /**
     * Menu records carry the most fields: both images, titles, the permission flags, description
     * from recommend and peopleCount from online_count. playType is not set here.
     */
    public VideoItem(RspMenuDetail.DataBean.SectionsBean.FeedsBean feedsBean) {
        super();
        Intrinsics.checkParameterIsNotNull(feedsBean, "feed");
        this.mImage = "";
        this.videoImageY = "";
        this.videoName = "";
        this.showName = "";
        this.description = "";
        this.peopleCount = "";
        String thumb_x = feedsBean.getThumb_x();
        this.mImage = thumb_x != null ? thumb_x : "";
        String thumb_y = feedsBean.getThumb_y();
        this.videoImageY = thumb_y != null ? thumb_y : "";
        String title = feedsBean.getTitle();
        this.videoName = title != null ? title : "";
        String title2 = feedsBean.getTitle();
        this.showName = title2 != null ? title2 : "";
        // vip_only is checked first, so a feed with both flags true gets 1 and one with only
        // limited_free true gets 2.
        this.permission = feedsBean.getVip_only() ? 1 : feedsBean.getLimited_free() ? 2 : 0;
        this.showId = feedsBean.getContent_id();
        this.videoId = feedsBean.getContent_id();
        String recommend = feedsBean.getRecommend();
        this.description = recommend != null ? recommend : "";
        String online_count = feedsBean.getOnline_count();
        this.peopleCount = online_count != null ? online_count : "";
    }

    public VideoItem(RspSearchResult.Data data) {
        super();
        Intrinsics.checkParameterIsNotNull(data, "feed");
        this.mImage = "";
        this.videoImageY = "";
        this.videoName = "";
        this.showName = "";
        this.description = "";
        this.peopleCount = "";
        // The search record supplies no thumb_x, so mImage stays "".
        String thumb_y = data.getThumb_y();
        this.videoImageY = thumb_y != null ? thumb_y : "";
        String title = data.getTitle();
        this.videoName = title != null ? title : "";
        String title2 = data.getTitle();
        this.showName = title2 != null ? title2 : "";
        Integer content_id = data.getContent_id();
        this.showId = content_id != null ? content_id : 0;
        Integer content_id2 = data.getContent_id();
        this.videoId = content_id2 != null ? content_id2 : 0;
        this.playType = 1;
    }

    public VideoItem(RspCooperationItemList.DataBean dataBean) {
        super();
        Intrinsics.checkParameterIsNotNull(dataBean, "dataBean");
        this.mImage = "";
        this.videoImageY = "";
        this.videoName = "";
        this.showName = "";
        this.description = "";
        this.peopleCount = "";
        // Only showId comes from the record's id; videoId stays 0 and videoImageY stays "".
        this.showId = dataBean.getId();
        String title = dataBean.getTitle();
        this.showName = title != null ? title : "";
        String title2 = dataBean.getTitle();
        this.videoName = title2 != null ? title2 : "";
        String thumb = dataBean.getThumb();
        this.mImage = thumb != null ? thumb : "";
        this.playType = 4;
    }

    public VideoItem(RspFilterVideo.Data data) {
        super();
        Intrinsics.checkParameterIsNotNull(data, "videoBean");
        this.mImage = "";
        this.videoImageY = "";
        this.videoName = "";
        this.showName = "";
        this.description = "";
        this.peopleCount = "";
        Integer id = data.getId();
        this.showId = id != null ? id.intValue() : 0;
        Integer id2 = data.getId();
        this.videoId = id2 != null ? id2.intValue() : 0;
        // mImage is set to "" explicitly here; thumb_y is the only image taken from this record.
        this.mImage = "";
        String thumb_y = data.getThumb_y();
        this.videoImageY = thumb_y != null ? thumb_y : "";
        this.playType = 1;
        String name = data.getTitle();
        this.videoName = name != null ? name : "";
        String name2 = data.getTitle();
        this.showName = name2 != null ? name2 : "";
        // The flags are nullable Booleans, and Intrinsics.areEqual against true treats null as
        // false. So null vip_only and null limited_free give 0.
        this.permission = Intrinsics.areEqual(data.getVip_only(), true) ? 1 : Intrinsics.areEqual(data.getLimited_free(), true) ? 2 : 0;
        String description = data.getDescription();
        this.description = description != null ? description : "";
    }

    /**
     * Leaves every numeric field at 0 and every text field at "". It has no explicit super() call,
     * but Java inserts the same implicit one.
     */
    public VideoItem() {
        this.mImage = "";
        this.videoImageY = "";
        this.videoName = "";
        this.showName = "";
        this.description = "";
        this.peopleCount = "";
    }

    public VideoItem(HistoryVideo historyVideo) {
        super();
        Intrinsics.checkParameterIsNotNull(historyVideo, "video");
        this.mImage = "";
        this.videoImageY = "";
        this.videoName = "";
        this.showName = "";
        this.description = "";
        this.peopleCount = "";
        // The stored video type becomes playType, so an item rebuilt from history keeps the type
        // it was saved with.
        this.playType = historyVideo.getVideoType();
        this.videoId = historyVideo.getVideoId();
        String imageX = historyVideo.getImageX();
        this.mImage = imageX != null ? imageX : "";
        String imageY = historyVideo.getImageY();
        this.videoImageY = imageY != null ? imageY : "";
        String tag = historyVideo.getTag();
        this.description = tag != null ? tag : "";
        String title = historyVideo.getTitle();
        this.videoName = title != null ? title : "";
        // The Long showId is narrowed with an int cast, which keeps the low 32 bits, so 4294967297
        // becomes 1.
        Long showId = historyVideo.getShowId();
        this.showId = showId != null ? (int) showId.longValue() : 0;
        String showName = historyVideo.getShowName();
        this.showName = showName != null ? showName : "";
        // A null duration becomes 0 instead of failing on unboxing.
        Long duration = historyVideo.getDuration();
        this.duration = duration != null ? duration.longValue() : 0;
    }

    public VideoItem(FavoriteVideo favoriteVideo) {
        super();
        Intrinsics.checkParameterIsNotNull(favoriteVideo, "video");
        this.mImage = "";
        this.videoImageY = "";
        this.videoName = "";
        this.showName = "";
        this.description = "";
        this.peopleCount = "";
        // Favorites have no separate title or thumb_y: videoName is copied from showName, and
        // videoImageY stays "".
        this.playType = favoriteVideo.getVideoType();
        this.videoId = favoriteVideo.getVideoId();
        String image = favoriteVideo.getImage();
        this.mImage = image != null ? image : "";
        String tag = favoriteVideo.getTag();
        this.description = tag != null ? tag : "";
        String showName = favoriteVideo.getShowName();
        this.videoName = showName != null ? showName : "";
        Long showId = favoriteVideo.getShowId();
        // The same int narrowing as in the history constructor applies to showId here.
        this.showId = showId != null ? (int) showId.longValue() : 0;
        String showName2 = favoriteVideo.getShowName();
        this.showName = showName2 != null ? showName2 : "";
    }

    /**
     * Recommendation records take description from recommend and leave videoImageY "".
     */
    public VideoItem(RspRecommends.Data data) {
        super();
        Intrinsics.checkParameterIsNotNull(data, "bean");
        this.mImage = "";
        this.videoImageY = "";
        this.videoName = "";
        this.showName = "";
        this.description = "";
        this.peopleCount = "";
        // content_type is boxed here, unlike in the feed records, so null becomes playType 0.
        Integer content_type = data.getContent_type();
        this.playType = content_type != null ? content_type.intValue() : 0;
        this.videoId = data.getContent_id();
        this.showId = data.getContent_id();
        String thumb_x = data.getThumb_x();
        this.mImage = thumb_x != null ? thumb_x : "";
        String recommend = data.getRecommend();
        this.description = recommend != null ? recommend : "";
        String title = data.getTitle();
        this.showName = title != null ? title : "";
        String title2 = data.getTitle();
        this.videoName = title2 != null ? title2 : "";
        this.permission = Intrinsics.areEqual(data.getVip_only(), true) ? 1 : Intrinsics.areEqual(data.getLimited_free(), true) ? 2 : 0;
    }

    public final String getDescription() {
        return this.description;
    }

    public final long getDuration() {
        return this.duration;
    }

    public final String getMImage() {
        return this.mImage;
    }

    public final String getPeopleCount() {
        return this.peopleCount;
    }

    public final int getPermission() {
        return this.permission;
    }

    public final int getPlayType() {
        return this.playType;
    }

    public final int getShowId() {
        return this.showId;
    }

    public final String getShowName() {
        return this.showName;
    }

    public final int getVideoId() {
        return this.videoId;
    }

    public final String getVideoImageY() {
        return this.videoImageY;
    }

    public final String getVideoName() {
        return this.videoName;
    }

    /**
     * The text setters reject null through checkParameterIsNotNull, which keeps the non-null rule
     * the constructors set up; the numeric setters take any value.
     */
    public final void setDescription(String description) {
        Intrinsics.checkParameterIsNotNull(description, "<set-?>");
        this.description = description;
    }

    public final void setDuration(long duration) {
        this.duration = duration;
    }

    public final void setMImage(String mImage) {
        Intrinsics.checkParameterIsNotNull(mImage, "<set-?>");
        this.mImage = mImage;
    }

    public final void setPeopleCount(String peopleCount) {
        Intrinsics.checkParameterIsNotNull(peopleCount, "<set-?>");
        this.peopleCount = peopleCount;
    }

    public final void setPermission(int permission) {
        this.permission = permission;
    }

    public final void setPlayType(int playType) {
        this.playType = playType;
    }

    public final void setShowId(int showId) {
        this.showId = showId;
    }

    public final void setShowName(String showName) {
        Intrinsics.checkParameterIsNotNull(showName, "<set-?>");
        this.showName = showName;
    }

    public final void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public final void setVideoImageY(String videoImageY) {
        Intrinsics.checkParameterIsNotNull(videoImageY, "<set-?>");
        this.videoImageY = videoImageY;
    }

    public final void setVideoName(String videoName) {
        Intrinsics.checkParameterIsNotNull(videoName, "<set-?>");
        this.videoName = videoName;
    }
}
