/*
 * Carries one post or comment row with fields named exactly as the server sends them. One
 * constructor copies every argument, in order, into the field of the same name. Being
 * Serializable, the whole object can travel between screens. Most flags and counts stay strings as
 * received; commentnum and zannum are ints and commentState is a boolean.
 */
package com.evrovex.hmq.adapter;

/** A theme (post) or comment of the community as the lists read it from the server (field names = its keys). */
public class CommentItem implements java.io.Serializable {
    public String addtime;
    public String areainfo;
    public String circleid;
    /**
     * commentnum and zannum are int counters, while llnum and showimgcount stay strings, so
     * callers parse those two before any arithmetic.
     */
    public int commentnum;
    public String content;
    public String honour;
    /**
     * imagelist is one string, not a list; any splitting is up to its readers.
     */
    public String imagelist;
    /**
     * The is* and istop flags are strings, so code testing them compares text rather than
     * booleans.
     */
    public String iscream;
    public String isdz;
    public String isgonggao;
    public String ispl;
    public String istop;
    public String userlevel;
    public String llnum;
    public String lshowimg;
    public String phoneinfo;
    public String showimgcount;
    public String srctype;
    public String themeid;
    public String themetitle;
    public String title;
    public String type;
    public String userid;
    public String userimg;
    public String username;
    public int zannum;
    public String showUserTag;
    /** The signed-in user has praised it. */
    public boolean commentState;
    /** Row kind of the list (0 = normal). */
    public int itemType;

    /**
     * The 29 parameters map one to one, in order, onto the fields. Most are strings, so two
     * swapped arguments still compile and land in the wrong fields; callers must follow the
     * declared order.
     */
    public CommentItem(String addtime, String areainfo, String circleid, int commentnum, String content, String honour, String imagelist, String iscream, String isdz, String isgonggao, String ispl, String istop, String userlevel, String llnum, String lshowimg, String phoneinfo, String showimgcount, String srctype, String themeid, String themetitle, String title, String type, String userid, String userimg, String username, int zannum, String showUserTag, boolean commentState, int itemType) {
        this.addtime = addtime;
        this.areainfo = areainfo;
        this.circleid = circleid;
        this.commentnum = commentnum;
        this.content = content;
        this.honour = honour;
        this.imagelist = imagelist;
        this.iscream = iscream;
        this.isdz = isdz;
        this.isgonggao = isgonggao;
        this.ispl = ispl;
        this.istop = istop;
        this.userlevel = userlevel;
        this.llnum = llnum;
        this.lshowimg = lshowimg;
        this.phoneinfo = phoneinfo;
        this.showimgcount = showimgcount;
        this.srctype = srctype;
        this.themeid = themeid;
        this.themetitle = themetitle;
        this.title = title;
        this.type = type;
        this.userid = userid;
        this.userimg = userimg;
        this.username = username;
        this.zannum = zannum;
        this.showUserTag = showUserTag;
        this.commentState = commentState;
        this.itemType = itemType;
    }
}
