/*
 * Builds a live channel entry from menu-detail feeds, the all-streams listing, stored history and
 * favorite rows, and recommendation, cooperation and search beans. Feed sources turn their EPG
 * beans into EPG objects for the current and next programme, taking list entries 0 and 1 through
 * two parseEPG overloads with the same mapping. getContent shows the current programme name,
 * falling back to the recommand text, which the menu-detail constructor fills from the first EPG
 * title. category and categoryIndex record the grouping an all-streams item was built under, with
 * -1 as the unset index.
 */
package com.app.data.entity;

import com.app.db.entity.FavoriteVideo;
import com.app.db.entity.HistoryVideo;
import com.app.service.response.RspAllStream;
import com.app.service.response.RspCooperationItemList;
import com.app.service.response.RspMenuDetail;
import com.app.service.response.RspRecommends;
import com.app.service.response.RspSearchResult;
import com.app.types.ChannelInfo;
import com.app.util.DateUtils;

import java.util.List;

public final class LiveItem extends VideoItem {

    /**
     * Fallback text for getContent; only the menu-detail constructor or setRecommand gives it a
     * value other than "".
     */
    public String recommand;
    public String category;
    /**
     * -1 until the three-argument all-streams constructor or setCategoryIndex assigns a position.
     */
    public int categoryIndex;
    public String image;
    public String title;
    public String content;

    /**
     * Sort key held for callers; 0 until setSort is called.
     */
    public int sort;

    /**
     * Programme from the first EPG entry, or null when the feed has none or parsing failed.
     */
    public EPG currEPG;

    public final EPG getCurrEPG() {
        return this.currEPG;
    }

    /**
     * Programme from the second EPG entry, or null when there is none.
     */
    public EPG nextEPG;

    public final EPG getNextEPG() {
        return this.nextEPG;
    }

    /**
     * Returns the first EPG's title, or "" when the list is null or empty, the first entry is null
     * or its title is null. The emptiness check comes first so get(0) never runs on an empty list.
     */
    private final String parseCurrentEpgTitle(RspMenuDetail.DataBean.SectionsBean.FeedsBean bean) {
        List epgs = bean.getEpgs();
        if (epgs == null || epgs.isEmpty())
            return "";
        String title = null;
        List<RspMenuDetail.DataBean.SectionsBean.FeedsBean.EpgBean> epgBeanList = bean.getEpgs();
        if (epgBeanList != null) {
            RspMenuDetail.DataBean.SectionsBean.FeedsBean.EpgBean curr = epgBeanList.get(0);
            title = curr != null ? curr.getTitle() : null;
        }
        String s = title;
        return s != null ? s : "";
    }

    @Override
    public String getTitle() {
        return title.isEmpty() ? getVideoName() : title;
    }

    @Override
    public String getImage() {
        return getMImage();
    }

    @Override
    public String getContent() {
        // Uses the current programme name when it is non-empty; a null currEPG, a null name or an
        // empty name falls back to recommand, e.g. a menu feed with no EPGs returns "".
        CharSequence string = currEPG != null ? currEPG.getName() : null;
        if (string == null || string.length() <= 0) {
            return recommand;
        }
        // Reached only with a non-empty name, so this returns currEPG's name.
        return (currEPG != null ? currEPG.getName() : null) == null ? "" : currEPG.getName();
    }

    @Override
    public void setTitle(String s) {
        this.title = s;
    }

    public final String getCategory() {
        return this.category;
    }

    public final void setCategory(String s) {
        this.category = s;
    }

    @Override
    public void setContent(String s) {
        this.content = s;
    }

    @Override
    public void setImage(String s) {
        this.image = s;
    }

    public final String getRecommand() {
        return this.recommand;
    }

    public final void setRecommand(String s) {
        this.recommand = s;
    }

    /**
     * Converts one menu-detail EPG bean; a null bean gives null, so callers can pass a missing
     * entry straight in. DateUtils parses start and end from RFC time strings into milliseconds,
     * the stream id becomes the show id, and review is allowed exactly when the bean is not
     * blocked.
     */
    private EPG parseEPG(RspMenuDetail.DataBean.SectionsBean.FeedsBean.EpgBean bean) {
        if (bean == null)
            return null;

        EPG epg = new EPG();
        epg.setId(bean.getId());
        String title = bean.getTitle();
        epg.setName(title == null ? "" : title);
        epg.setStartTimeAsLong(DateUtils.INSTANCE.getMilsFromRFC(bean.getStart()));
        epg.setEndTimeAsLong(DateUtils.INSTANCE.getMilsFromRFC(bean.getEnd()));
        epg.setShowId(bean.getStream_id());
        epg.setReviewAllowed(bean.getBlocked() ^ true);
        return epg;
    }

    public final int getSort() {
        return this.sort;
    }

    public final void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * Menu-detail feeds go through the base constructor, then get their EPG pair, play type 4 and
     * recommand.
     */
    public LiveItem(RspMenuDetail.DataBean.SectionsBean.FeedsBean feed) {
        super(feed);
        recommand = "";
        category = "";
        categoryIndex = -1;
        image = "";
        title = "";
        content = "";
        // get(0) or get(1) throws when the list is too short, and the catch swallows it: with one
        // entry currEPG is set and nextEPG stays null, with an empty list both stay null. A null
        // list passes null to parseEPG, giving null without an exception.
        try {
            List<RspMenuDetail.DataBean.SectionsBean.FeedsBean.EpgBean> epgs = feed.getEpgs();
            currEPG = parseEPG(epgs != null ? epgs.get(0) : null);

            List<RspMenuDetail.DataBean.SectionsBean.FeedsBean.EpgBean> epgsNext = feed.getEpgs();
            nextEPG = parseEPG(epgsNext != null ? epgsNext.get(1) : null);
        } catch (Exception e) {
        }

        // Runs after the try, so play type and recommand are set even when EPG parsing threw.
        setPlayType(4);
        recommand = parseCurrentEpgTitle(feed);
    }

    /**
     * Unlike the menu-detail constructor, this has no try. An EPG list with fewer than two entries
     * leaves the missing EPGs null.
     */
    public LiveItem(RspAllStream.DataBean.SectionsBean.FeedsBean feed, String category) {
        // Starts from the no-argument base constructor and fills image, names, permission and ids
        // from the feed; a null category is stored as "".
        super();
        recommand = "";
        this.category = "";
        categoryIndex = -1;
        image = "";
        title = "";
        content = "";
        this.category = category != null ? category : "";
        String thumb_x = feed.getThumb_x();
        setMImage(thumb_x == null ? "" : thumb_x);
        String title2 = feed.getTitle();
        setVideoName(title2 == null ? "" : title2);
        String title3 = feed.getTitle();
        setShowName(title3 == null ? "" : title3);
        // Permission is 1 for vip_only, else 2 for limited_free, else 0; vip_only wins when both
        // are true.
        setPermission(feed.getVip_only() ? 1 : feed.getLimited_free() ? 2 : 0);
        // content_id fills both show id and video id.
        setShowId(feed.getContent_id());
        setVideoId(feed.getContent_id());

        List<RspAllStream.DataBean.SectionsBean.FeedsBean.EpgsBean> epgs = feed.getEpgs();
        currEPG = parseEPG(epgs != null && epgs.size() > 0 ? epgs.get(0) : null);

        List<RspAllStream.DataBean.SectionsBean.FeedsBean.EpgsBean> epgsNext = feed.getEpgs();
        nextEPG = parseEPG(epgsNext != null && epgsNext.size() > 1 ? epgsNext.get(1) : null);
    }

    /**
     * Same mapping as the menu-detail overload, for the all-streams EPG bean type.
     */
    private EPG parseEPG(RspAllStream.DataBean.SectionsBean.FeedsBean.EpgsBean bean) {
        if (bean == null)
            return null;

        EPG epg = new EPG();
        epg.setId(bean.getId());
        String title = bean.getTitle();
        epg.setName(title == null ? "" : title);
        epg.setStartTimeAsLong(DateUtils.INSTANCE.getMilsFromRFC(bean.getStart()));
        epg.setEndTimeAsLong(DateUtils.INSTANCE.getMilsFromRFC(bean.getEnd()));
        epg.setShowId(bean.getStream_id());
        epg.setReviewAllowed(bean.getBlocked() ^ true);
        return epg;
    }

    /**
     * History, favorite, recommendation, cooperation and search constructors leave both EPGs null
     * and recommand "", so getContent returns "" for them.
     */
    public LiveItem(HistoryVideo video) {
        super(video);
        recommand = "";
        category = "";
        categoryIndex = -1;
        image = "";
        title = "";
        content = "";
    }

    public LiveItem(RspAllStream.DataBean.SectionsBean.FeedsBean feed, String category, int index) {
        // Delegates first so every field is set, then replaces the -1 default with the given
        // index.
        this(feed, category);
        this.categoryIndex = index;
    }

    public final int getCategoryIndex() {
        return this.categoryIndex;
    }

    public final void setCategoryIndex(int categoryIndex) {
        this.categoryIndex = categoryIndex;
    }

    public LiveItem(FavoriteVideo video) {
        super(video);
        recommand = "";
        category = "";
        categoryIndex = -1;
        image = "";
        title = "";
        content = "";
    }

    public LiveItem(RspRecommends.Data bean) {
        super(bean);
        recommand = "";
        category = "";
        categoryIndex = -1;
        image = "";
        title = "";
        content = "";
    }

    public LiveItem(RspCooperationItemList.DataBean dataBean) {
        super(dataBean);
        recommand = "";
        category = "";
        categoryIndex = -1;
        image = "";
        title = "";
        content = "";
    }

    public LiveItem(RspSearchResult.Data streamsBean) {
        super(streamsBean);
        recommand = "";
        category = "";
        categoryIndex = -1;
        image = "";
        title = "";
        content = "";
        ChannelInfo channelInfo = new ChannelLive();
        Integer content_id = streamsBean.getContent_id();
        channelInfo.videoId = content_id != null ? content_id.intValue() : 0;
        Integer content_id2 = streamsBean.getContent_id();
        channelInfo.showId = content_id2 != null ? content_id2.intValue() : 0;
        String title = streamsBean.getTitle();
        channelInfo.showName = title == null ? "" : title;
        String title2 = streamsBean.getTitle();
        channelInfo.videoName = title2 == null ? "" : title2;
    }
}
