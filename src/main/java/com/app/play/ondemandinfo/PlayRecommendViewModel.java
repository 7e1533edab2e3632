/*
 * Holds an observable list of video items for the recommendation UI, plus a RecommendModel created
 * with the view model. Views bound to mChannels are told of changes because ObservableArrayList
 * notifies its listeners.
 */
package com.app.play.ondemandinfo;

import android.content.Context;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import kotlin.jvm.internal.Intrinsics;
import com.app.data.entity.VideoItem;
import com.app.home.lehoo.RecommendModel;

import java.util.List;

public final class PlayRecommendViewModel {
    public ObservableList<VideoItem> mChannels;
    public final Context mContext;
    public final RecommendModel model;

    /**
     * Clears the list and then adds the new items, so a null argument leaves it empty. It refills
     * the same list object, so observers already attached stay attached.
     */
    private final void setChannels(List<? extends VideoItem> channels) {
        this.mChannels.clear();
        if (channels != null) {
            this.mChannels.addAll(channels);
        }

    }


    public final ObservableList<VideoItem> getMChannels() {
        return this.mChannels;
    }

    /**
     * Replaces the list object itself, so observers attached to the old list do not see later
     * changes.
     */
    public final void setMChannels( ObservableList<VideoItem> mChannels) {
        Intrinsics.checkParameterIsNotNull(mChannels, "<set-?>");
        this.mChannels = mChannels;
    }

    public final RecommendModel getModel() {
        return this.model;
    }

    public final void getChannels(int i, int j) {}

    public PlayRecommendViewModel( Context mContext) {
        Intrinsics.checkParameterIsNotNull(mContext, "mContext");
        this.mContext = mContext;
        this.mChannels = new ObservableArrayList<>();
        this.model = new RecommendModel();
    }
}
