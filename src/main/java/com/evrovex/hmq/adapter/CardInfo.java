/*
 * Groups one card's items, header items and counters; the short constructor leaves the counters
 * null and tvList empty.
 */
package com.evrovex.hmq.adapter;

import java.util.ArrayList;

/** A card of SubjectListActivity: its items (dataList), header items (tvList) and the card's counters. */
public class CardInfo {
    public String cardName;
    public String cardType;
    public ArrayList<StatInfo> dataList;
    /**
     * Starts empty so cards built with the short constructor still have a non-null header list.
     */
    public ArrayList<StatInfo> tvList = new ArrayList<>();
    public String themeCount;
    public String hotness;
    public String addYesterday;
    public String adName;

    public CardInfo(String cardName, String cardType, ArrayList<StatInfo> dataList) {
        this.cardName = cardName;
        this.cardType = cardType;
        this.dataList = dataList;
    }

    public CardInfo(String cardName, String cardType, ArrayList<StatInfo> dataList, ArrayList<StatInfo> tvList,
                    String themeCount, String hotness, String addYesterday, String adName) {
        this(cardName, cardType, dataList);
        // The given list replaces the empty default, so passing null here leaves tvList null.
        this.tvList = tvList;
        this.themeCount = themeCount;
        this.hotness = hotness;
        this.addYesterday = addYesterday;
        this.adName = adName;
    }
}
