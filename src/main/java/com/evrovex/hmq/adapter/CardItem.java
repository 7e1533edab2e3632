package com.evrovex.hmq.adapter;

/** A video card of a result list. */
public class CardItem {
    public String lekuId;
    public String title;
    public String image;
    public String score;

    public CardItem(String lekuId, String title, String image, String score) {
        this.lekuId = lekuId;
        this.title = title;
        this.image = image;
        this.score = score;
    }
}
