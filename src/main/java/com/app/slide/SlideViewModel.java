/*
 * Holds the observable state for a short-video slide screen: a loading flag, a field holding the
 * current video list, a separate observable list for further videos, and a recommend flag derived
 * from the tag. Bound views observe these fields, search() opens the search screen from the stored
 * context, and getVideos(int) raises the loading flag and assembles request parameters keyed on
 * last_id.
 */
package com.app.slide;

import android.content.Context;
import android.content.Intent;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.app.data.entity.ShortVideo;
import com.app.search.SearchActivity;
import com.app.service.ParamsBuilder;

import java.util.ArrayList;

public final class SlideViewModel {
    public String mTag;
    public final ObservableBoolean loading;

    /**
     * Observers are notified only when a new list is stored with set(); changing elements inside
     * the stored ArrayList does not notify them, unlike moreData, which notifies on each change.
     */
    public final ObservableField<ArrayList<ShortVideo>> data;

    public ObservableArrayList<ShortVideo> moreData;
    public Context mActivity;
    public ObservableBoolean isRecommend;

    public SlideViewModel(Context mActivity, String mTag) {
        this.data = new ObservableField<>();
        this.moreData = new ObservableArrayList<>();
        this.loading = new ObservableBoolean(false);
        this.isRecommend = new ObservableBoolean(true);
        this.mActivity = mActivity;
        this.mTag = mTag;
        // The literal is the receiver of equals, so a null tag yields false instead of throwing;
        // the flag is computed only here, so a later setMTag leaves it unchanged.
        isRecommend.set("recommend".equals(this.mTag));
    }

    public final Context getMActivity() {
        return this.mActivity;
    }

    public final String getMTag() {
        return this.mTag;
    }

    public final void setMTag(String mTag) {
        this.mTag = mTag;
    }

    public final ObservableBoolean getLoading() {
        return this.loading;
    }

    public final ObservableField<ArrayList<ShortVideo>> getData() {
        return this.data;
    }

    public final ObservableArrayList<ShortVideo> getMoreData() {
        return this.moreData;
    }

    /**
     * Replaces the list instance, so anything still holding the old ObservableArrayList keeps
     * observing that one; the same holds for setRecommend.
     */
    public final void setMoreData(ObservableArrayList<ShortVideo> moreData) {
        this.moreData = moreData;
    }

    public final void setMActivity(Context mActivity) {
        this.mActivity = mActivity;
    }

    public final ObservableBoolean isRecommend() {
        return this.isRecommend;
    }

    public final void setRecommend(ObservableBoolean isRecommend) {
        this.isRecommend = isRecommend;
    }

    public final void search() {
        this.mActivity.startActivity(new Intent(this.mActivity, SearchActivity.class));
    }

    public final void getVideos(int last_id) {
        loading.set(true);
        ParamsBuilder builder = new ParamsBuilder();
        builder.add("last_id", last_id);
        builder.add("app_key", "YOUR_APP_KEY");
        builder.add("app_version", "1.0.0");
    }

    public final void getSearchVideos() {
    }

    public final void getFavoriteVideos() {
    }
}
