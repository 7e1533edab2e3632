/*
 * Holds one comment of a theme with its author, counts and first replies. The constructor copies
 * each argument into the field of the same name, in order.
 */
package com.evrovex.hmq.adapter;

import java.util.ArrayList;

/** A comment (floor) of a theme, with its first replies (queryComment.do). isZan is "true" when praised. */
public class CommentItem2 {
    public String addTime;
    public String areaInfo;
    public String commentId;
    public String content;
    public String floor;
    public String imageList;
    /**
     * isZan is a string; CommentListAdapter counts only the exact text "true" as praised.
     */
    public String isZan;
    public String lShowImg;
    /**
     * plNum (replies) and zanNum (praises) are ints, while floor and level stay strings as
     * received.
     */
    public int plNum;
    public String phoneInfo;
    public String themeId;
    public String title;
    public String userId;
    public String userImg;
    public String userName;
    public int zanNum;
    /**
     * Stored by reference and may be null; CommentListAdapter then shows no replies.
     */
    public ArrayList<ChildComment> childComments;
    public String level;

    public CommentItem2(String addTime, String areaInfo, String commentId, String content, String floor, String imageList,
                        String isZan, String lShowImg, int plNum, String phoneInfo, String themeId, String title, String userId,
                        String userImg, String userName, int zanNum, ArrayList<ChildComment> childComments, String level) {
        this.addTime = addTime;
        this.areaInfo = areaInfo;
        this.commentId = commentId;
        this.content = content;
        this.floor = floor;
        this.imageList = imageList;
        this.isZan = isZan;
        this.lShowImg = lShowImg;
        this.plNum = plNum;
        this.phoneInfo = phoneInfo;
        this.themeId = themeId;
        this.title = title;
        this.userId = userId;
        this.userImg = userImg;
        this.userName = userName;
        this.zanNum = zanNum;
        this.childComments = childComments;
        this.level = level;
    }
}
