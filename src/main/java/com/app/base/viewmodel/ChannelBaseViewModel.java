/*
 * Abstract base for view models that expose one channel item to data binding through observable
 * fields: title, content, image URL, the item itself and a permission value, plus the owning
 * Activity. Subclasses supply bindChannel, which takes a BaseItem and fills these fields. The
 * binding layer reads the fields through the getters.
 */
package com.app.base.viewmodel;

import android.app.Activity;

import androidx.databinding.ObservableField;

import kotlin.jvm.internal.Intrinsics;
import com.app.data.entity.BaseItem;

public abstract class ChannelBaseViewModel {

    /**
     * Set by the constructor without a null check, while setMActivity rejects null.
     */
    public Activity mActivity;

    public ObservableField<String> title = new ObservableField<>();

    public ObservableField<CharSequence> content = new ObservableField<>();

    public ObservableField<String> imageUrl = new ObservableField<>();

    public ObservableField<BaseItem> channel = new ObservableField<>();

    public ObservableField<Integer> permission = new ObservableField<>();

    public ChannelBaseViewModel(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public final Activity getMActivity() {
        return mActivity;
    }

    public final ObservableField<String> getTitle() {
        return title;
    }

    public final ObservableField<CharSequence> getContent() {
        return content;
    }

    public final ObservableField<String> getImageUrl() {
        return imageUrl;
    }

    public final ObservableField<BaseItem> getChannel() {
        return channel;
    }

    public final ObservableField<Integer> getPermission() {
        return permission;
    }

    public final void setMActivity(Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "<set-?>");
        this.mActivity = activity;
    }

    /**
     * Replacing a field object leaves any observer registered on the old ObservableField listening
     * to an object this class no longer updates. Prefer setting the value inside the existing
     * field. Each of these setters throws on a null argument before it assigns.
     */
    public final void setTitle(ObservableField<String> observableField) {
        Intrinsics.checkParameterIsNotNull(observableField, "<set-?>");
        this.title = observableField;
    }

    public final void setContent(ObservableField<CharSequence> observableField) {
        Intrinsics.checkParameterIsNotNull(observableField, "<set-?>");
        this.content = observableField;
    }

    public final void setImageUrl(ObservableField<String> observableField) {
        Intrinsics.checkParameterIsNotNull(observableField, "<set-?>");
        this.imageUrl = observableField;
    }

    public final void setChannel(ObservableField<BaseItem> observableField) {
        Intrinsics.checkParameterIsNotNull(observableField, "<set-?>");
        this.channel = observableField;
    }

    public final void setPermission(ObservableField<Integer> observableField) {
        Intrinsics.checkParameterIsNotNull(observableField, "<set-?>");
        this.permission = observableField;
    }

    public abstract void bindChannel(BaseItem channel);

    /**
     * Unlike the overload above, this keeps the same ObservableField and sets its value, so bound
     * views are notified of the new item.
     */
    public final void setChannel(BaseItem baseItem) {
        this.channel.set(baseItem);
    }
}
