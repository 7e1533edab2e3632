/*
 * Backs one short-video list item for data binding. bindChannel stores the video and fills the
 * observable title, image URL and formatted play count. onItemClick passes the activity, the tag
 * given at construction and the stored position to PlayListManager.toPlay. setMPosiiton and
 * setPosition both write the same position field.
 */
package com.app.slide;

import android.app.Activity;
import android.view.View;

import androidx.databinding.ObservableField;

import com.app.data.entity.ShortVideo;
import com.app.util.AppUtils;

public final class ShortVideoItemViewModel {
    public Activity activity;
    public ObservableField<String> title;
    public ObservableField<CharSequence> content;
    public ObservableField<String> imageUrl;
    public ObservableField<String> watchNum;
    public ShortVideo mVideo;
    public int mPosiiton;
    public final String mTag;

    public ObservableField<String> getTitle() {
        return title;
    }

    /**
     * The tag is final and is passed unchanged to PlayListManager on every click. The watch count
     * starts as "0" until a video is bound.
     */
    public ShortVideoItemViewModel(Activity activity, String tag) {
        this.activity = activity;
        this.mTag = tag;
        title = new ObservableField<>();
        content = new ObservableField<>();
        imageUrl = new ObservableField<>();
        watchNum = new ObservableField<>("0");
    }

    public ObservableField<CharSequence> getContent() {
        return content;
    }

    public ObservableField<String> getImageUrl() {
        return imageUrl;
    }

    /**
     * These setters replace the field object itself instead of setting its value, so later
     * renderItemView calls write into the new instance.
     */
    public void setContent(ObservableField<CharSequence> content) {
        this.content = content;
    }

    public void setTitle(ObservableField<String> title) {
        this.title = title;
    }

    public void setImageUrl(ObservableField<String> imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * A null video clears the title and image and formats a play count of 0. The content field is
     * never set here.
     */
    private void renderItemView(ShortVideo news) {
        title.set(news != null ? news.getTitle() : null);
        imageUrl.set(news != null ? news.getImage() : null);
        watchNum.set(AppUtils.INSTANCE.formatPopularity(news != null ? news.getPlayCount() : 0));
    }

    public void bindChannel(ShortVideo channel) {
        this.mVideo = channel;
        renderItemView(channel);
    }

    public ObservableField<String> getWatchNum() {
        return watchNum;
    }

    public void setMPosiiton(int position) {
        this.mPosiiton = position;
    }

    public int getMPosiiton() {
        return mPosiiton;
    }

    public void setMVideo(ShortVideo mVideo) {
        this.mVideo = mVideo;
    }

    public ShortVideo getMVideo() {
        return mVideo;
    }

    /**
     * Uses whatever position was last set; it stays 0 if neither position setter was called.
     */
    public void onItemClick(View view) {
        PlayListManager.INSTANCE.toPlay(activity, mTag, mPosiiton);
    }

    public void setWatchNum(ObservableField<String> watchNum) {
        this.watchNum = watchNum;
    }

    public void setPosition(int position){
        this.mPosiiton = position;
    }
}
