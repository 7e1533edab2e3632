/*
 * Holds one short-video entry as mutable public fields with getters and setters. The entry is
 * built either from a RspShortVideos.Data response record or from a bare string. The response
 * constructor copies each nullable value with a fallback ("" for text, 0 for numbers, false for
 * the like flag) and keeps only the first play URL. Companion.getFakeDatas turns a fixed string
 * array into a list through the string constructor. The text setters reject null, while playUrl
 * stays nullable.
 */
package com.app.data.entity;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.app.service.response.RspShortVideos;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable, so writing an instance needs every non-null field value, playUrl included, to be
 * serializable as well.
 */
public class ShortVideo implements Serializable {
    /**
     * The one shared Companion instance; the null argument picks the marker constructor, which
     * only delegates to the no-argument one.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * isLiked is filled from the response's uped flag. ifLike is a separate flag that neither
     * constructor sets, so it stays false until setIfLike is called.
     */
    public boolean isLiked;
    public int postCount;
    /**
     * shareCount and playCount are set by neither constructor and start at 0.
     */
    public int shareCount;
    public int videoId;
    public int duration;
    public int likeCount;
    public boolean ifLike;
    public int playCount;
    /**
     * Neither constructor changes this, so every new entry starts as vertical.
     */
    public boolean isVertical = true;
    public String image = "";
    public String title = "";
    public String description = "";
    public String avatar = "";
    public String nickName = "";
    /**
     * Always "" after construction, since it takes the fallback value and never a response value;
     * only setFigure changes it.
     */
    public String figure = "";
    /**
     * The only field meant to be null: it is null when the response has no play_urls list or an
     * empty one.
     */
    public RspShortVideos.Data.PlayUrl playUrl = null;

    /**
     * Builds an entry with fixed text: title "title", description "description", image "" and
     * likeCount 100. Fields not assigned here keep their initializer values, for example nickName
     * "" and playUrl null.
     */
    public ShortVideo(String value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        image = "";
        title = "title";
        description = "description";
        likeCount = 100;
    }

    /**
     * Maps a response record field by field and puts a default in place of each null. For example,
     * ups == null and posts == 7 give likeCount 0 and postCount 7, and uped == null gives isLiked
     * false.
     */
    public ShortVideo(RspShortVideos.Data videoBean) {
        RspShortVideos.Data.PlayUrl firstPlayUrl = null;
        Intrinsics.checkParameterIsNotNull(videoBean, "videoBean");
        this.image = "";
        this.title = "";
        this.description = "";
        this.avatar = "";
        this.isVertical = true;
        // nickNameOrEmpty is the shared "" fallback. It is replaced by uper_name only when that is non-null,
        // so nickName is never null.
        String nickNameOrEmpty = "";
        this.figure = nickNameOrEmpty;
        this.nickName = nickNameOrEmpty;
        this.playUrl = null;
        String title = videoBean.getTitle();
        if (title == null) {
            title = "";
        }
        this.title = title;
        Integer id = videoBean.getId();
        // A missing id maps to 0, so a videoId of 0 cannot be told apart from an absent id.
        this.videoId = id != null ? id.intValue() : 0;
        String thumb_x = videoBean.getThumb_x();
        if (thumb_x == null) {
            thumb_x = "";
        }
        this.image = thumb_x;
        Integer ups = videoBean.getUps();
        this.likeCount = ups != null ? ups.intValue() : 0;
        Boolean uped = videoBean.getUped();
        this.isLiked = uped != null ? uped.booleanValue() : false;
        Integer posts = videoBean.getPosts();
        this.postCount = posts != null ? posts.intValue() : 0;
        Integer duration = videoBean.getDuration();
        this.duration = duration != null ? duration.intValue() : 0;
        String uper_avatar = videoBean.getUper_avatar();
        if (uper_avatar == null) {
            uper_avatar = "";
        }
        this.avatar = uper_avatar;
        String uper_name = videoBean.getUper_name();
        if (uper_name != null) {
            nickNameOrEmpty = uper_name;
        }
        this.nickName = nickNameOrEmpty;
        // The null check covers a missing list and firstOrNull covers an empty one, so playUrl is
        // null in both cases. With three URLs, only the first is kept.
        List<RspShortVideos.Data.PlayUrl> play_urls = videoBean.getPlay_urls();
        if (play_urls != null) {
            firstPlayUrl = CollectionsKt.firstOrNull(play_urls);
        }
        this.playUrl = firstPlayUrl;
    }

    public final String getAvatar() {
        return this.avatar;
    }

    public final String getDescription() {
        return this.description;
    }

    public final int getDuration() {
        return this.duration;
    }

    public final String getFigure() {
        return this.figure;
    }

    public final boolean getIfLike() {
        return this.ifLike;
    }

    public final String getImage() {
        return this.image;
    }

    public final boolean isLiked() {
        return this.isLiked;
    }

    public final int getLikeCount() {
        return this.likeCount;
    }

    public final String getNickName() {
        return this.nickName;
    }

    public final int getPlayCount() {
        return this.playCount;
    }

    public final RspShortVideos.Data.PlayUrl getPlayUrl() {
        return this.playUrl;
    }

    public final int getPostCount() {
        return this.postCount;
    }

    public final int getShareCount() {
        return this.shareCount;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getVideoId() {
        return this.videoId;
    }

    public final boolean isVertical() {
        return this.isVertical;
    }

    /**
     * Like the other text setters, this throws on null through checkParameterIsNotNull, which
     * keeps the text fields non-null.
     */
    public final void setAvatar(String avatar) {
        Intrinsics.checkParameterIsNotNull(avatar, "<set-?>");
        this.avatar = avatar;
    }

    public final void setDescription(String description) {
        Intrinsics.checkParameterIsNotNull(description, "<set-?>");
        this.description = description;
    }

    public final void setDuration(int duration) {
        this.duration = duration;
    }

    public final void setFigure(String figure) {
        Intrinsics.checkParameterIsNotNull(figure, "<set-?>");
        this.figure = figure;
    }

    public final void setIfLike(boolean ifLike) {
        this.ifLike = ifLike;
    }

    public final void setImage(String image) {
        Intrinsics.checkParameterIsNotNull(image, "<set-?>");
        this.image = image;
    }

    public final void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public final void setLiked(boolean isLiked) {
        this.isLiked = isLiked;
    }

    public final void setNickName(String nickName) {
        Intrinsics.checkParameterIsNotNull(nickName, "<set-?>");
        this.nickName = nickName;
    }

    public final void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    /**
     * Unlike the text setters, this accepts null.
     */
    public final void setPlayUrl(RspShortVideos.Data.PlayUrl playUrl) {
        this.playUrl = playUrl;
    }

    public final void setPostCount(int postCount) {
        this.postCount = postCount;
    }

    public final void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public final void setTitle(String title) {
        Intrinsics.checkParameterIsNotNull(title, "<set-?>");
        this.title = title;
    }

    public final void setVertical(boolean isVertical) {
        this.isVertical = isVertical;
    }

    public final void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public static final class Companion {
        /**
         * Builds one ShortVideo per array entry through the string constructor, in array order.
         * Each call returns a new list sized to the array length, and every item in it carries the
         * same fixed title, description and likeCount.
         */
        public final List<ShortVideo> getFakeDatas() {
            String[] videos = new String[]{"http://txmov2.a.yximgs.com/upic/2018/05/26/11/BMjAxODA1MjYxMTQ1MTNfNDY2Nzc0MjIyXzY0MjY5ODA4MzVfMV8z_hd3_B2816f5c5fad2d7cdb4db61d8887e14c6.mp4?tag=1-1527756833-h-0-1aza4vhfz7-55c7861b138332e2", "http://txmov2.a.yximgs.com/upic/2018/05/26/18/BMjAxODA1MjYxODMzMDhfNjUwODYzMzYwXzY0MzI5MjY4MDlfMl8z_hd3_B12636590f6d2cd5edcc7bec2f48a74ce.mp4?tag=1-1527756833-h-0-vhpgdksqko-c3cdfbc2d66af067", "http://qnmov.a.yximgs.com/upic/2018/05/25/09/BMjAxODA1MjUwOTIyNTBfMTgyNzE1NTE4XzY0MTIwNzIyOTNfMV8z_hd3_B7058af08ae02566b9bf11671897ddd7e.mp4?tag=1-1527756833-h-0-oyonsjbdgn-899ba071814cd9e3", "http://txmov2.a.yximgs.com/upic/2018/05/04/20/BMjAxODA1MDQyMDUxMDlfNDIxMTIwMzgzXzYxNTg4NjI4ODJfMV8z_hd3_Bf848ed76bb21e8c76676e11b9e598d2d.mp4?tag=1-1527757421-h-0-ycr2ocfxeg-adf785edcd723810", "http://jsmov2.a.yximgs.com/upic/2018/05/31/12/BMjAxODA1MzExMjI0MDRfMTk3NzkyNjkxXzY0ODkzMjI0MjlfMV8z_hd3_Bf828b1efbc8eb9eecc7b357c736be338.mp4?tag=1-1527757421-h-0-tbbmcppchs-a6f8555295fd7eaf", "http://txmov2.a.yximgs.com/upic/2018/05/30/21/BMjAxODA1MzAyMTU4NTRfMTU0NDcxNzI4XzY0ODQ1Nzg3NTRfMV8z_hd3_B1fb1286250fb3d6c658b3a3791007585.mp4?tag=1-1527757421-h-0-wakppvlrsy-a8e9d5d5dbe3c7ec", "http://ydmov.a.yximgs.com/upic/2018/05/29/17/BMjAxODA1MjkxNzA4MzhfNTE0MjM5NTQxXzY0Njk5MjE1NzRfMl8z_hd3_B0c9cdf90669c4c4cdfaaf4551215e68a.mp4?tag=1-1527757421-h-0-17ptbb8nbe-b07abfdeae40fcb1"};
            int size = videos.length;
            ArrayList<ShortVideo> list = new ArrayList<>(size);
            for (String text : videos) {
                ShortVideo videoDetail = new ShortVideo(text);
                list.add(videoDetail);
            }
            return list;
        }

        public Companion() {
        }

        /**
         * Used by the static Companion field initializer; the marker argument is not read and may
         * be null.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
