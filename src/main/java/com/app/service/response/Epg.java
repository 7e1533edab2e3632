/*
 * Serializable holder with one getter and setter per field; the times stay strings, so any
 * comparison or sorting must parse them first.
 */
package com.app.service.response;

import java.io.Serializable;

/**
 * One programme of a live stream; start and end are RFC time strings.
 */
public class Epg implements Serializable {
    /**
     * Boxed Long, so a missing id reads as null rather than 0.
     */
    public Long id;
    public String title;
    public String start;
    public String end;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }
}
