package com.evrovex.hmq.adapter;

/** A tab of a second-level page: page kind (cardType), click type, data type (or category id) and title (= name). */
public class CategoryTab {
    public String cardType;
    public String clickType;
    public String dataType;
    public String title;
    public String name;

    public CategoryTab(String cardType, String clickType, String dataType, String title) {
        this.cardType = cardType;
        this.clickType = clickType;
        this.dataType = dataType;
        this.title = title;
        this.name = title;
    }
}
