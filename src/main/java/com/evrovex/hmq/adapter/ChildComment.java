package com.evrovex.hmq.adapter;

/** A reply under a comment of a theme ("childcomment" of queryComment.do, or a row of queryReply.do). */
public class ChildComment {
    public String addTime;
    public String commentId;
    public String content;
    public String repCommentId;
    public String repUserId;
    public String repUserName;
    public String userId;
    public String userName;

    public ChildComment(String addTime, String commentId, String content, String repCommentId, String repUserId,
                        String repUserName, String userId, String userName) {
        this.addTime = addTime;
        this.commentId = commentId;
        this.content = content;
        this.repCommentId = repCommentId;
        this.repUserId = repUserId;
        this.repUserName = repUserName;
        this.userId = userId;
        this.userName = userName;
    }
}
