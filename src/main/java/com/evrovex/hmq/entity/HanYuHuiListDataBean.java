package com.evrovex.hmq.entity;

/** A row of HanYuHuiActivity: an entry's picture (isParent) or one of its articles. */
public class HanYuHuiListDataBean {
    public boolean isParent;
    public String aid;
    public String pic;
    public String id;
    public String clicktype;
    public String title;
    public String dec;
    public String imagelist;
    public String plnum;
    public String addtime;
    public String themeid;
}
