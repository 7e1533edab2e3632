package com.evrovex.hmq.entity;

/** A tab of the search results: its label and the result type the server filters by. */
public class SearchTabInfo {
    public String name;
    public String type;

    public SearchTabInfo(String name, String type) {
        this.name = name;
        this.type = type;
    }
}
