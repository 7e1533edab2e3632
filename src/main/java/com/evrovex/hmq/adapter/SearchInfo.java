package com.evrovex.hmq.adapter;

/**
 * A search result row: type (1 circle, 2 theme, 3 album, 4 picture set, 5 user info line, ...), name, picture and
 * the counters of its kind (field names = the server's keys).
 */
public class SearchInfo {
    public String type = "";
    public String subType = "";
    public String name = "";
    public String image = "";
    public String rank = "";
    public String description = "";
    public String time = "";
    public String fansCount = "";
    public String topicCount = "";
    public String songCount = "";
    public String likeCount = "";
    public String commentCount = "";
    public String readCount = "";
}
