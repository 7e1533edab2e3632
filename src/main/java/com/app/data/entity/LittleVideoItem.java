/*
 * Builds a video list entry for short-form items from stored history and favorite rows and from
 * several server response beans, adding intro, score, float text and colour, and title and content
 * overrides to what VideoItem holds. Every constructor first sets each local string field to "" so
 * no getter sees null after construction. It then copies source values, mapping null to "", and
 * some constructors also fill base fields such as names, images, ids and play type. getTitle and
 * getContent return a local override once one is set, else the base value.
 */
package com.app.data.entity;

import com.app.db.entity.FavoriteVideo;
import com.app.db.entity.HistoryVideo;
import com.app.service.response.RspFilterVideo;
import com.app.service.response.RspMenuDetail;
import com.app.service.response.RspPersonContent;
import com.app.service.response.RspRank;
import com.app.service.response.RspRecommends;
import com.app.service.response.RspScheduleList;
import com.app.service.response.RspSearchResult;
import com.app.service.response.RspVideoPerif;

public class LittleVideoItem extends VideoItem {

    /**
     * Null unless the search, filter or menu-detail constructor runs; those three create an empty
     * Episode.
     */
    public Episode episode;

    public String intro;

    /**
     * Score kept as text; a missing score becomes "" for search and filter beans but "0" for rank
     * entries.
     */
    public String score;

    /**
     * Holds the menu-detail feed's float value; every other source leaves it "".
     */
    public String float_;

    /**
     * Paired with float_ and given a value only by the menu-detail constructor or setFloatColor.
     */
    public String floatColor;
    public String image;
    /**
     * Override for getTitle; "" means no override is set.
     */
    public String title;
    /**
     * Override for getContent; "" means no override is set.
     */
    public String content;


    /**
     * A history row sets only base fields through the base constructor; the extra fields stay ""
     * and episode stays null.
     */
    public LittleVideoItem(HistoryVideo video) {
        super(video);
        intro = "";
        score = "";
        float_ = "";
        floatColor = "";
        image = "";
        title = "";
        content = "";
    }

    /**
     * A favorite row, like a history row, sets only base fields.
     */
    public LittleVideoItem(FavoriteVideo video) {
        super(video);
        intro = "";
        score = "";
        float_ = "";
        floatColor = "";
        image = "";
        title = "";
        content = "";
    }

    /**
     * Recommendation beans likewise fill only the base fields here.
     */
    public LittleVideoItem(RspRecommends.Data bean) {
        super(bean);
        intro = "";
        score = "";
        float_ = "";
        floatColor = "";
        image = "";
        title = "";
        content = "";
    }

    @Override
    public String getContent() {
        // Returns the content set through setContent, or the base description when none was set.
        return content.isEmpty() ? getDescription() : content;
    }

    public final Episode getEpisode() {
        return episode;
    }

    public final String getFloat() {
        return float_;
    }

    public final String getFloatColor() {
        return floatColor;
    }

    /**
     * Reads the base class's MImage; setImage writes the local image field, which this getter does
     * not consult.
     */
    @Override
    public String getImage() {
        return getMImage();
    }

    public final String getIntro() {
        return intro;
    }

    public final String getScore() {
        return score;
    }

    @Override
    public String getTitle() {
        // Reads the title set through setTitle, or the video name when none was set.
        return title.isEmpty() ? getVideoName() : title;
    }


    @Override
    public void setContent(String s) {
        // Passing "" clears the override so getContent falls back to the description; null must
        // not be passed, since getContent calls isEmpty on this field.
        this.content = s;
    }

    public final void setFloat(String s) {
        this.float_ = s;
    }

    public final void setFloatColor(String s) {
        this.floatColor = s;
    }

    @Override
    public void setImage(String s) {
        this.image = s;
    }

    public final void setIntro(String s) {
        this.intro = s;
    }

    @Override
    public void setTitle(String s) {
        // As with setContent, "" restores the video-name fallback, and null must not be passed
        // because getTitle calls isEmpty on it.
        this.title = s;
    }

    public LittleVideoItem(RspSearchResult.Data videosBean) {
        super(videosBean);
        intro = "";
        score = "";
        float_ = "";
        floatColor = "";
        image = "";
        title = "";
        content = "";
        // A Float score becomes its decimal text, e.g. 8.5 gives "8.5"; a missing score leaves "".
        Float score = videosBean.getScore();
        this.score = score != null ? String.valueOf(score) : "";
        String overlay = videosBean.getOverlay();
        this.intro = overlay == null ? "" : overlay;
        // Search results get an empty Episode rather than null, so getEpisode returns non-null for
        // them.
        episode = new Episode();
    }

    public LittleVideoItem(RspRank.Data feed) {
        // Rank entries start from the no-argument base constructor, so each base field used later
        // is set explicitly below.
        super();
        Integer content_id;
        intro = "";
        score = "";
        float_ = "";
        floatColor = "";
        image = "";
        title = "";
        content = "";
        String thumb_y = feed.getThumb_y();
        setVideoImageY(thumb_y == null ? "" : thumb_y);
        String title = feed.getTitle();
        setVideoName(title == null ? "" : title);
        String title2 = feed.getTitle();
        setShowName(title2 == null ? "" : title2);
        // content_id fills both show id and video id; a missing id gives 0 for both.
        setShowId((feed == null || (content_id = feed.getContent_id()) == null) ? 0 : content_id.intValue());
        setVideoId((feed == null || (content_id = feed.getContent_id()) == null) ? 0 : content_id.intValue());
        // Play type 15 is also used for schedule, peripheral and menu-detail feeds.
        setPlayType(15);
        Number score = feed.getScore();
        // A missing score becomes 0, so the text is "0" rather than the "" used for search
        // results; an Integer score of 7 gives "7".
        this.score = (score == null ? 0 : score).toString();
        String overlay = feed.getOverlay();
        this.intro = overlay == null ? "" : overlay;
        String recommend = feed.getRecommend();
        // The recommendation text becomes the base description, which getContent falls back to.
        setDescription(recommend == null ? "" : recommend);
    }

    public LittleVideoItem(RspScheduleList.Data.Feed feed) {
        // Schedule feeds fill the same names, image, ids and play type as rank entries, but no
        // score, intro or description.
        super();
        Integer content_id;
        intro = "";
        score = "";
        float_ = "";
        floatColor = "";
        image = "";
        title = "";
        content = "";
        String thumb_y = feed.getThumb_y();
        setVideoImageY(thumb_y == null ? "" : thumb_y);
        String title = feed.getTitle();
        setVideoName(title == null ? "" : title);
        String title2 = feed.getTitle();
        setShowName(title2 == null ? "" : title2);
        setShowId((feed == null || (content_id = feed.getContent_id()) == null) ? 0 : content_id.intValue());
        setVideoId((feed == null || (content_id = feed.getContent_id()) == null) ? 0 : content_id.intValue());
        setPlayType(15);
    }

    public LittleVideoItem(RspPersonContent.Data bean) {
        super();
        Integer content_type;
        Integer content_id;
        Integer content_id2;
        intro = "";
        score = "";
        float_ = "";
        floatColor = "";
        image = "";
        title = "";
        content = "";
        // content_type is used as the play type directly, unlike the fixed 15 of feed sources; a
        // missing value gives 0.
        setPlayType((bean == null || (content_type = bean.getContent_type()) == null) ? 0 : content_type.intValue());
        setVideoId((bean == null || (content_id2 = bean.getContent_id()) == null) ? 0 : content_id2.intValue());
        setShowId((bean == null || (content_id = bean.getContent_id()) == null) ? 0 : content_id.intValue());
        String thumb_x = bean.getThumb_x();
        // thumb_x goes to MImage, which getImage returns; thumb_y goes to VideoImageY.
        setMImage(thumb_x == null ? "" : thumb_x);
        String thumb_y = bean.getThumb_y();
        setVideoImageY(thumb_y == null ? "" : thumb_y);
        String title = bean.getTitle();
        setShowName(title == null ? "" : title);
        String title2 = bean.getTitle();
        setVideoName(title2 == null ? "" : title2);
        // Permission is 1 when vip_only is true, else 2 when limited_free is true, else 0, so a
        // bean with both flags gets 1. Boolean.TRUE.equals treats a null flag as false.
        int permission = 0;
        if (Boolean.TRUE.equals(bean.getVip_only())) {
            permission = 1;
        } else if (Boolean.TRUE.equals(bean.getLimited_free())) {
            permission = 2;
        }
        setPermission(permission);
    }

    public LittleVideoItem(RspVideoPerif.DataBean.ItemBean.FeedsBean bean) {
        // The lines below overwrite images, names, ids and play type from the same bean, replacing
        // whatever the base constructor set for them.
        super(bean);
        intro = "";
        score = "";
        float_ = "";
        floatColor = "";
        image = "";
        title = "";
        content = "";
        String thumb_y = bean.getThumb_y();
        setVideoImageY(thumb_y == null ? "" : thumb_y);
        String title = bean.getTitle();
        setVideoName(title == null ? "" : title);
        String title2 = bean.getTitle();
        setShowName(title2 == null ? "" : title2);
        setShowId(bean.getContent_id());
        setVideoId(bean.getContent_id());
        setPlayType(15);
    }

    public LittleVideoItem(RspFilterVideo.Data videoBean) {
        super(videoBean);
        intro = "";
        score = "";
        float_ = "";
        floatColor = "";
        image = "";
        title = "";
        content = "";
        // Same score and intro mapping as search results: a Float 6.0 gives "6.0" and null gives
        // "".
        Float score = videoBean.getScore();
        this.score = score != null ? String.valueOf(score) : "";
        String overlay = videoBean.getOverlay();
        this.intro = overlay == null ? "" : overlay;
        episode = new Episode();
    }

    public LittleVideoItem(RspMenuDetail.DataBean.SectionsBean.FeedsBean feed) {
        super(feed);
        intro = "";
        score = "";
        float_ = "";
        floatColor = "";
        image = "";
        title = "";
        content = "";
        // Set after the base constructor, so it replaces any play type the base set.
        setPlayType(15);
        episode = new Episode();
        String overlay = feed.getOverlay();
        this.intro = (overlay == null ? "" : overlay).toString();
        this.score = String.valueOf(feed.getScore());
        String float_ = feed.getFloat();
        this.float_ = float_ == null ? "" : float_;
        String float_color = feed.getFloat_color();
        // A feed without float_color gets a fixed default colour string rather than "".
        this.floatColor = float_color == null ? "#FF7AA0" : float_color;
    }
}
