package com.evrovex.hmq.constant;

/** Tab kinds of HomeTabActivity; SHOP and DISCOVER double as their insert positions in the tab list. */
public class TabType {
    public static final int HOME = 0;
    public static final int COMMUNITY = 1;
    public static final int SHOP = 2;
    public static final int DISCOVER = 3;
    public static final int MINE = 4;
}
