/*
 * Holds the bindable display fields for one short-video item. renderItemView copies a ShortVideo
 * into them, prefixing the formatted play count and adding "@" before the nickname, and stores the
 * like count and reduce flag. Getters and setters expose each field to data binding. The setters
 * swap the field objects themselves, so renderItemView writes into whichever objects were set
 * last.
 */
package com.app.slide;

import android.app.Activity;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.app.data.entity.ShortVideo;
import com.app.util.AppUtils;

/**
 * 短视频
 */

public final class SlideItemViewModel {

    public Activity mActivity;
    public ShortVideo mVideo;


    public ObservableField<String> imageUrl;
    public ObservableField<String> mAvater;
    public ObservableField<String> title;
    public ObservableField<String> views;
    public ObservableField<String> name;
    /**
     * Unlike the observable fields, this plain int notifies no bindings when it changes.
     */
    public int count;
    /**
     * Being final with no setter, this object is never replaced, and only its value changes.
     */
    public final ObservableBoolean isReduce;

    public SlideItemViewModel(Activity mActivity) {
        this.mActivity = mActivity;
        imageUrl = new ObservableField<>();
        mAvater = new ObservableField<>();
        title = new ObservableField<>();
        views = new ObservableField<>();
        name = new ObservableField<>();
        isReduce = new ObservableBoolean(false);
    }

    /**
     * Every field is overwritten on each call, so one instance can be rendered again for another
     * item.
     */
    public final void renderItemView(ShortVideo videoBean, boolean isReduce) {
        mVideo = videoBean;
        imageUrl.set(videoBean.getImage());
        title.set(videoBean.getTitle());
        // The views text is the label plus AppUtils' formatting of the raw play count.
        views.set( "播放: " + AppUtils.INSTANCE.formatPopularity(videoBean.getPlayCount()));
        count = videoBean.getLikeCount();
        this.isReduce.set(isReduce);
        mAvater.set(videoBean.getFigure());
        name.set("@" + videoBean.getNickName());
    }

    public final ShortVideo getMVideo() {
        return mVideo;
    }

    public final void setMVideo(ShortVideo shortVideo) {
        mVideo = shortVideo;
    }

    public final Activity getMActivity() {
        return mActivity;
    }

    public final void setMActivity(Activity activity) {
        mActivity = activity;
    }


    public final ObservableField<String> getImageUrl() {
        return imageUrl;
    }

    public final void setImageUrl(ObservableField<String> observableField) {
        imageUrl = observableField;
    }

    public final ObservableField<String> getMAvater() {
        return mAvater;
    }

    public final void setMAvater(ObservableField<String> observableField) {
        mAvater = observableField;
    }

    public final ObservableField<String> getTitle() {
        return title;
    }

    public final void setTitle(ObservableField<String> observableField) {
        title = observableField;
    }

    public final ObservableField<String> getViews() {
        return views;
    }

    public final void setViews(ObservableField<String> observableField) {
        views = observableField;
    }

    public final int getCount() {
        return count;
    }

    public final void setCount(int i) {
        count = i;
    }

    public final ObservableField<String> getName() {
        return name;
    }

    public final void setName(ObservableField<String> observableField) {
        name = observableField;
    }

    public final ObservableBoolean isReduce() {
        return isReduce;
    }
}
