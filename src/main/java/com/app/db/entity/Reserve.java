/*
 * Holds one reservation record: a Long id_time, a video id and name, a play type, an EPG name, a
 * column id and name, start, end and creation times, and an opaque byte array. Three constructors
 * set all fields, only id_time, or nothing, and every field stays nullable.
 */
package com.app.db.entity;

public class Reserve {
    public Long id_time;
    /**
     * video_id is a Long, whereas FavoriteVideo and HistoryVideo hold videoId as an int, so moving
     * a value between them needs a narrowing conversion that truncates values above
     * Integer.MAX_VALUE.
     */
    public Long video_id;
    public String video_name;
    public Integer playType;
    public String epg_name;
    public Integer columnid;
    public String columnname;
    /**
     * No check orders starttime against endtime; either may be null.
     */
    public Long starttime;
    public Long endtime;
    public Long createtime;
    /**
     * Stored and returned as the same array object, not a copy, so edits made through getData
     * change this record.
     */
    public byte[] data;

    /**
     * Eleven positional arguments; starttime, endtime and createtime are adjacent Longs, so a swap
     * among them still compiles.
     */
    public Reserve(Long id_time, Long video_id, String video_name, Integer playType, String epg_name, Integer columnid, String columnname, Long starttime, Long endtime, Long createtime, byte[] data) {
        this.id_time = id_time;
        this.video_id = video_id;
        this.video_name = video_name;
        this.playType = playType;
        this.epg_name = epg_name;
        this.columnid = columnid;
        this.columnname = columnname;
        this.starttime = starttime;
        this.endtime = endtime;
        this.createtime = createtime;
        this.data = data;
    }

    /**
     * Sets only id_time; every other field stays null.
     */
    public Reserve(Long id_time) {
        this.id_time = id_time;
    }

    public Reserve() {
    }

    public Integer getColumnid() {
        return columnid;
    }

    public void setColumnid(Integer columnid) {
        this.columnid = columnid;
    }

    public String getColumnname() {
        return columnname;
    }

    public void setColumnname(String columnname) {
        this.columnname = columnname;
    }

    public Long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(Long createtime) {
        this.createtime = createtime;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public Long getEndtime() {
        return endtime;
    }

    public void setEndtime(Long endtime) {
        this.endtime = endtime;
    }

    public String getEpg_name() {
        return epg_name;
    }

    public void setEpg_name(String epg_name) {
        this.epg_name = epg_name;
    }

    public Long getId_time() {
        return id_time;
    }

    public void setId_time(Long id_time) {
        this.id_time = id_time;
    }

    public Integer getPlayType() {
        return playType;
    }

    public void setPlayType(Integer playType) {
        this.playType = playType;
    }

    public Long getStarttime() {
        return starttime;
    }

    public void setStarttime(Long starttime) {
        this.starttime = starttime;
    }

    public Long getVideo_id() {
        return video_id;
    }

    public void setVideo_id(Long video_id) {
        this.video_id = video_id;
    }

    public String getVideo_name() {
        return video_name;
    }

    public void setVideo_name(String video_name) {
        this.video_name = video_name;
    }
}
