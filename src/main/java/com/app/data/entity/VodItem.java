/*
 * Turns schedule, recommendation, filter, person, rank, search, menu, history and favorite records
 * into one on-demand video item for display. Title, image and content getters use the local field
 * when it is non-empty and otherwise fall back to the base item's video name, mImage or
 * description. Some constructors hand the whole record to a VideoItem constructor; others fill
 * base properties through setters, mapping null values to "" or 0, and then set score, intro and
 * the float label.
 */
package com.app.data.entity;

import kotlin.jvm.internal.Intrinsics;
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

/**
 * 点播视频数据实体
 */
public class VodItem extends VideoItem {


    /**
     * Overlay text from the source record; stays "" when the record has none.
     */
    public String intro = "";

    public String score = "";
    /**
     * Corner label text and its color; the schedule and menu constructors default the color to
     * "#FF7AA0" when the record gives none.
     */
    public String float_ = "";
    public String floatColor = "";

    /**
     * Set to a new empty Episode only by the filter, search and menu constructors, so it stays
     * null for every other source.
     */
    public Episode episode;

    public String image = "";

    /**
     * Private and "" by default, so getTitle shows the base video name until setTitle stores a
     * non-empty value.
     */
    private String title = "";

    public String content = "";

    /**
     * 返回视频描述
     */
    @Override
    public String getContent() {
        // An empty content field defers to the base description; for a rank record the recommend
        // text set as description is what appears here. Content must not be null, because isEmpty
        // is called on it.
        return content.isEmpty() ? getDescription() : content;
    }

    /**
     * 展示备注
     */
    public final String getFloat() {

        return float_;

    }

    /**
     * 展示备注颜色
     */
    public final String getFloatColor() {

        return floatColor;

    }

    /**
     * 图片地址
     */
    @Override
    public String getImage() {

        // With image still "", this returns mImage, which the person constructor fills from
        // thumb_x.
        return image.isEmpty() ? getMImage() : image;

    }

    public final String getIntro() {

        return intro;

    }

    /**
     * 评分
     */
    public final String getScore() {

        return score;

    }

    /**
     * 视频名称
     */
    @Override
    public String getTitle() {

        // For example, a schedule feed titled "A" leaves title "" and sets video name "A", so this
        // returns "A".
        return title.isEmpty() ? getVideoName() : title;

    }


    @Override
    public void setContent(String content) {

        this.content = content;

    }

    /**
     * 展示备注
     */
    public final void setFloat(String float_) {

        this.float_ = float_;

    }

    /**
     * 展示备注颜色
     */
    public final void setFloatColor(String floatColor) {

        this.floatColor = floatColor;

    }

    /**
     * 图片地址
     */
    @Override
    public void setImage(String image) {

        this.image = image;

    }

    public final void setIntro(String intro) {

        this.intro = intro;

    }

    @Override
    public void setTitle(String title) {

        this.title = title;

    }


    /**
     * Schedule feed: a null title becomes "", a null content id becomes 0, and play type is always
     * 1.
     */
    public VodItem(RspScheduleList.Data.Feed feed) {
        super();


        setVideoImageY(
                feed.getThumb_y() != null ? feed.getThumb_y() : ""
        );
        setVideoName(feed.getTitle() != null ? feed.getTitle() : "");
        setShowName(feed.getTitle() != null ? feed.getTitle() : "");

        setShowId(feed.getContent_id() != null ? feed.getContent_id() : 0);
        setVideoId(feed.getContent_id() != null ? feed.getContent_id() : 0);

        setPlayType(1);

        // 评分为 0 时不展示
        this.score = Intrinsics.areEqual(feed.getScore(), 0.0f) ? "" : String.valueOf(feed.getScore());
        // A null overlay becomes "", keeping getIntro non-null.
        this.intro = feed.getOverlay() != null ? feed.getOverlay() : "";


        this.float_ = feed.getFloat() != null ? feed.getFloat() : "";
        this.floatColor = feed.getFloat_color() != null ? feed.getFloat_color() : "#FF7AA0";

    }

    public VodItem(RspRecommends.Data bean) {
        super(bean);
    }

    /**
     * A null score gives "", otherwise its string form, so 8.5 becomes "8.5".
     */
    public VodItem(RspFilterVideo.Data videoBean) {
        super(videoBean);

        episode = new Episode();
        score = videoBean.getScore() != null ? String.valueOf(videoBean.getScore()) : "";
        intro = videoBean.getOverlay() != null ? videoBean.getOverlay() : "";
    }


    public VodItem(RspPersonContent.Data bean) {
        super();


        // Play type comes from the record's content type, 0 when null, instead of the fixed 1 used
        // by the feed constructors.
        setPlayType(bean.getContent_type() != null ? bean.getContent_type() : 0);

        setVideoId(bean.getContent_id() != null ? bean.getContent_id() : 0);
        setShowId(bean.getContent_id() != null ? bean.getContent_id() : 0);

        // thumb_x goes to mImage, so getImage returns it while image stays "".
        setMImage(bean.getThumb_x() != null ? bean.getThumb_x() : "");
        setVideoImageY(bean.getThumb_y() != null ? bean.getThumb_y() : "");

        setShowName(bean.getTitle() != null ? bean.getTitle() : "");
        setVideoName(bean.getTitle() != null ? bean.getTitle() : "");

        // 1: 仅 VIP, 2: 限时免费, 0: 其他
        int permission = 0;
        // vip_only is checked first, so a record with both flags true gets 1; areEqual on a null
        // flag is false, and a null flag counts as unset.
        if (Intrinsics.areEqual(bean.getVip_only(), true)) {
            permission = 1;
        } else {
            if (Intrinsics.areEqual(bean.getLimited_free(), true)) {
                permission = 2;
            }
        }


        setPermission(permission);

    }


    public VodItem(RspRank.Data feed) {
        super();


        setVideoImageY(
                feed.getThumb_y() != null ? feed.getThumb_y() : ""
        );
        setVideoName(feed.getTitle() != null ? feed.getTitle() : "");
        setShowName(feed.getTitle() != null ? feed.getTitle() : "");

        setShowId(feed.getContent_id() != null ? feed.getContent_id() : 0);
        setVideoId(feed.getContent_id() != null ? feed.getContent_id() : 0);

        setPlayType(1);

        Number rankScore = feed.getScore();
        // A null rank score becomes "0"; unlike the schedule constructor, a score of zero is kept
        // and shown.
        this.score = (rankScore != null ? rankScore : Integer.valueOf(0)).toString();
        this.intro = feed.getOverlay() != null ? feed.getOverlay() : "";
        // Stored as the description, and shown by getContent because content stays "".
        setDescription(feed.getRecommend() != null ? feed.getRecommend() : "");
    }


    public VodItem(RspVideoPerif.DataBean.ItemBean.FeedsBean bean) {
        super(bean);
    }

    public VodItem(HistoryVideo video) {
        super(video);
    }

    public VodItem(FavoriteVideo video) {
        super(video);
    }

    /**
     * Search record: a null score gives "", and episode is created empty.
     */
    public VodItem(RspSearchResult.Data videosBean) {
        super(videosBean);

        score = videosBean.getScore() != null ? String.valueOf(videosBean.getScore()) : "";
        intro = videosBean.getOverlay() != null ? videosBean.getOverlay() : "";

        episode = new Episode();
    }

    public VodItem(RspMenuDetail.DataBean.SectionsBean.FeedsBean feed) {
        // Menu feed: play type is forced to 1 after the base constructor runs, overriding whatever
        // it set.
        super(feed);

        setPlayType(1);

        episode = new Episode();
        intro = feed.getOverlay() != null ? feed.getOverlay() : "";
        score = String.valueOf(feed.getScore());
        float_ = feed.getFloat() != null ? feed.getFloat() : "";
        floatColor = feed.getFloat_color() != null ? feed.getFloat_color() : "#FF7AA0";
    }


    /**
     * Returns null for items not built from filter, search or menu records.
     */
    public final Episode getEpisode() {
        return episode;
    }


}
