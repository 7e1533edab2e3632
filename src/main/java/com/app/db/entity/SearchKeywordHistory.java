/*
 * Pairs a search keyword with a Long time; the two-argument constructor takes time first, the
 * reverse of the field order, so argument order matters.
 */
package com.app.db.entity;

/**
 * 搜索关键字历史记录实体
 */

public class SearchKeywordHistory {
    public String keyword;
    public Long time;

    public SearchKeywordHistory(Long time, String keyword) {
        this.time = time;
        this.keyword = keyword;
    }

    public SearchKeywordHistory() {
    }

    public String getKeyword() {
        return keyword;
    }

    public Long getTime() {
        return time;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setTime(Long time) {
        this.time = time;
    }
}
