/*
 * Plain holder for one command, with public fields plus get/set pairs named after the snake_case
 * fields, so code can read the values either way. Every field starts at 0 or null until it is set.
 * toString prints only the ids, the type, the title and the message.
 */
package com.app.controller.client.bean;

/**
 * A remote-control command between phone and TV (JSON over the projection service, the local
 * socket and the UDP discovery).
 */
public class CommandBean {
    public int command_id;
    public int content_id;
    public int video_id;
    public int content_type;
    public String title;
    public String message;
    public String content_url;
    public long timestamp;
    public long end_time;
    public int sort;
    public int level;
    /**
     * The only camelCase field; any name-based mapping sees it as ipAddress, unlike ip_address in
     * Device.
     */
    public String ipAddress;

    public int getCommand_id() {
        return command_id;
    }

    public void setCommand_id(int command_id) {
        this.command_id = command_id;
    }

    public int getContent_id() {
        return content_id;
    }

    public void setContent_id(int content_id) {
        this.content_id = content_id;
    }

    public int getVideo_id() {
        return video_id;
    }

    public void setVideo_id(int video_id) {
        this.video_id = video_id;
    }

    public int getContent_type() {
        return content_type;
    }

    public void setContent_type(int content_type) {
        this.content_type = content_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getContent_url() {
        return content_url;
    }

    public void setContent_url(String content_url) {
        this.content_url = content_url;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    @Override
    public String toString() {
        // content_url, timestamp, end_time, sort, level and ipAddress are left out of this text,
        // so logs show none of them.
        return "CommandBean{command_id=" + command_id + ", content_id=" + content_id + ", video_id=" + video_id
                + ", content_type=" + content_type + ", title=" + title + ", message=" + message + "}";
    }

}
