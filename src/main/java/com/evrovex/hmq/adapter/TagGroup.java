package com.evrovex.hmq.adapter;

import java.util.ArrayList;

/** A filter row of the "more" lists: label (key), request parameter (value = paramName), choices, chosen index. */
public class TagGroup {
    public String key;
    public String value;
    public String paramName;
    public ArrayList<TagItem> tagItems;
    public int selectedIndex;

    public TagGroup(String key, String value, ArrayList<TagItem> tagItems, int selectedIndex) {
        this.key = key;
        this.value = value;
        this.paramName = value;
        this.tagItems = tagItems;
        this.selectedIndex = selectedIndex;
    }
}
