/*
 * Holds one scheduled entry: its name, start and end times both as numbers and as preformatted
 * strings, show, video, channel and column identifiers, display text and images, and flags for
 * recording, review, reservation, selection and recommendation. Equality and hashing use only
 * videoId and startTimeAsLong, so entries for the same video starting at the same moment count as
 * one in sets and maps. copy() gives a partial clone that carries only timing, date, recording and
 * link data.
 */
package com.app.data.entity;

import java.io.Serializable;

/**
 * EPG数据
 *
 */
public final class EPG implements Serializable {
    /**
     * Changing this value makes previously serialized EPG objects fail to deserialize.
     */
    public static final long serialVersionUID = 4997889006569277722L;
    public static final Companion Companion = new Companion();
    public String name = "";
    /**
     * Numeric and string forms of the times are separate fields and nothing here derives one from
     * the other, so callers must keep them in step.
     */
    public long startTimeAsLong;
    public long endTimeAsLong;
    public String startTimeAsString = "";
    public String endTimeAsString = "";
    public String dateAsString = "";
    public String weekAsString = "";
    public long id;

    public int showId;
    public String showName = "";
    public int videoId;
    /**
     * Defaults to -1 rather than 0, and a copy made by copy() keeps this default.
     */
    public int playType = -1;
    public String image = "";
    public String duration = "";
    public String note = "";
    public String contentPictrues = "";
    /**
     * An int, not a boolean; its accessors are the int-returning isCurrent() and setCurrent(), and
     * toString prints it as a number.
     */
    public int isCurrent;
    public String jump_url = "";

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDateAsString() {
        return dateAsString;
    }

    public void setDateAsString(String dateAsString) {
        this.dateAsString = dateAsString;
    }

    public String getWeekAsString() {
        return weekAsString;
    }

    public void setWeekAsString(String weekAsString) {
        this.weekAsString = weekAsString;
    }

    public String getStartTimeAsString() {
        return startTimeAsString;
    }

    public void setStartTimeAsString(String startTimeAsString) {
        this.startTimeAsString = startTimeAsString;
    }

    public String getEndTimeAsString() {
        return endTimeAsString;
    }

    public void setEndTimeAsString(String endTimeAsString) {
        this.endTimeAsString = endTimeAsString;
    }

    public int getShowId() {
        return showId;
    }

    public void setShowId(int showId) {
        this.showId = showId;
    }

    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public boolean isReviewAllowed() {
        return isReviewAllowed;
    }

    public void setReviewAllowed(boolean isReviewAllowed) {
        this.isReviewAllowed = isReviewAllowed;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public int getPlayType() {
        return playType;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getContentPictrues() {
        return contentPictrues;
    }

    public void setContentPictrues(String contentPictrues) {
        this.contentPictrues = contentPictrues;
    }

    /**
     * isReviewAllowed and isReview are independent flags with separate accessors; only
     * isReviewAllowed appears in toString.
     */
    public boolean isReviewAllowed;
    public boolean isReview;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getStartTimeAsLong() {
        return startTimeAsLong;
    }

    public void setStartTimeAsLong(long startTimeAsLong) {
        this.startTimeAsLong = startTimeAsLong;
    }

    public long getEndTimeAsLong() {
        return endTimeAsLong;
    }

    public void setEndTimeAsLong(long endTimeAsLong) {
        this.endTimeAsLong = endTimeAsLong;
    }

    public String videoName = "";

    /**
     * Prints most fields but leaves out jump_url, isReview, isSelect, itemType and isReserver, so
     * log output never shows those.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("EPG{");
        sb.append("name='").append(name).append('\'');
        sb.append(", startTimeAsLong=").append(startTimeAsLong);
        sb.append(", endTimeAsLong=").append(endTimeAsLong);
        sb.append(", startTimeAsString='").append(startTimeAsString).append('\'');
        sb.append(", endTimeAsString='").append(endTimeAsString).append('\'');
        sb.append(", dateAsString='").append(dateAsString).append('\'');
        sb.append(", weekAsString='").append(weekAsString).append('\'');
        sb.append(", id=").append(id);
        sb.append(", showId=").append(showId);
        sb.append(", showName='").append(showName).append('\'');
        sb.append(", videoId=").append(videoId);
        sb.append(", isReviewAllowed=").append(isReviewAllowed);
        sb.append(", videoName='").append(videoName).append('\'');
        sb.append(", playType=").append(playType);
        sb.append(", image='").append(image).append('\'');
        sb.append(", duration='").append(duration).append('\'');
        sb.append(", note='").append(note).append('\'');
        sb.append(", contentPictrues='").append(contentPictrues).append('\'');
        sb.append(", canRecord=").append(canRecord);
        sb.append(", isCurrent=").append(isCurrent);
        sb.append(", channel_id=").append(channel_id);
        sb.append(", columnid=").append(columnid);
        sb.append(", columnName='").append(columnName).append('\'');
        sb.append(", isRecommended=").append(isRecommended);
        sb.append(", tpId='").append(tpId).append('\'');
        sb.append('}');
        return sb.toString();
    }

    /**
     * canRecord is one of the few fields that copy() carries over.
     */
    public boolean canRecord;

    /**
     * 是否正在播放
     */
    public int isCurrent() {
        return isCurrent;
    }

    public void setCurrent(int isCurrent) {
        this.isCurrent = isCurrent;
    }

    /**
     * 获取是否可录制
     */
    public boolean getCanRecord() {
        return canRecord;
    }

    public void setCanRecord(boolean canRecord) {
        this.canRecord = canRecord;
    }

    /**
     * channel_id, columnid and columnName appear in toString but play no part in equality or
     * copy().
     */
    public int channel_id;

    public int getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(int channel_id) {
        this.channel_id = channel_id;
    }

    public int columnid;
    public String columnName = "";
    /**
     * isSelect, itemType and isReserver are plain state with accessors; they are neither copied,
     * compared nor printed.
     */
    public boolean isSelect;

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public int getColumnid() {
        return columnid;
    }

    public void setColumnid(int columnid) {
        this.columnid = columnid;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public int itemType;

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getItemType() {
        return itemType;
    }

    public boolean isReserver;

    public void setReview(boolean isReview) {
        this.isReview = isReview;
    }

    public boolean isReview() {
        return isReview;
    }

    /**
     * Partial copy: only name, both forms of start and end time, dateAsString, canRecord and
     * jump_url carry over; every other field takes its declared default, such as videoId 0,
     * playType -1 and an empty weekAsString.
     */
    public EPG copy() {
        EPG epg = new EPG();
        epg.name = this.name;
        epg.startTimeAsLong = this.startTimeAsLong;
        epg.endTimeAsLong = this.endTimeAsLong;
        epg.startTimeAsString = this.startTimeAsString;
        epg.endTimeAsString = this.endTimeAsString;
        epg.dateAsString = this.dateAsString;
        epg.canRecord = this.canRecord;
        epg.jump_url = this.jump_url;
        // Since the copy's videoId is always 0 and equals compares videoId and startTimeAsLong,
        // the copy equals its source only when the source's videoId is also 0.
        return epg;
    }

    /**
     * Printed by toString but not carried over by copy().
     */
    public boolean isRecommended;

    public boolean isRecommended() {
        return isRecommended;
    }

    public void setRecommended(boolean recommended) {
        isRecommended = recommended;
    }

    public String getTpId() {
        return tpId;
    }

    public void setTpId(String tpId) {
        this.tpId = tpId;
    }

    public String tpId = "";

    public boolean isReserver() {
        return isReserver;
    }

    public void setReserver(boolean reserver) {
        isReserver = reserver;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }

    public String getJump_url() {
        return jump_url;
    }

    @Override
    public boolean equals(Object obj) {
        // A null argument fails the instanceof test and yields false.
        if (!(obj instanceof EPG)) return false;

        EPG epg = (EPG) obj;

        // Only these two fields decide equality, so two entries for the same video at the same
        // start time match even with different names, channels or flags.
        return this.videoId == epg.videoId && this.startTimeAsLong == epg.startTimeAsLong;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals; the long time is folded into an int by XORing its
        // halves, e.g. videoId 2 and start 5 give 31*2 + 5 = 67.
        return 31 * videoId + (int) (startTimeAsLong ^ (startTimeAsLong >>> 32));
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
