package com.evrovex.hmq.adapter;

/** A message of the message lists (MessageAdapter): what it refers to, text, time, reply count, read state. */
public class MessageBean {
    public String messageId = "";
    public String targetId = "";
    public String themeId = "";
    public String themeContent = "";
    public String title = "";
    public String content = "";
    public String time = "";
    public String replyCount = "";
    /** "0" = unread. */
    public String readStatus = "";
    /** "1" = from a theme, else from a comment. */
    public String sourceType = "";
}
