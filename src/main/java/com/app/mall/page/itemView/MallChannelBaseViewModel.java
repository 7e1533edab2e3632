/*
 * Base for the mall channel row view models. It holds the host Activity and five observable fields
 * that layouts bind to: title, content, image URL, channel item and permission. Each subclass
 * decides in bindChannel how a MallBaseItem fills those fields. Every field starts with a null
 * value, so nothing shows until a subclass binds.
 */
package com.app.mall.page.itemView;

import android.app.Activity;
import android.text.SpannableString;

import androidx.databinding.ObservableField;

import kotlin.jvm.internal.Intrinsics;
import com.app.mall.data.MallBaseItem;
import kotlin.Metadata;

@Metadata
public abstract class MallChannelBaseViewModel {

    public MallChannelBaseViewModel(Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "mActivity");

        this.mActivity = activity;

        this.title = new ObservableField<>();
        this.content = new ObservableField<>();
        this.imageUrl = new ObservableField<>();
        this.channel = new ObservableField<>();
        this.permission = new ObservableField<>();

    }

    public Activity mActivity;

    /**
     * Uses SpannableString so that subclasses can style parts of the title.
     */
    public ObservableField<SpannableString> title;

    /**
     * Accepts any CharSequence, so either plain strings or styled text can be set.
     */
    public ObservableField<CharSequence> content;

    public ObservableField<String> imageUrl;

    public ObservableField<MallBaseItem> channel;

    public ObservableField<Integer> permission;

    public final Activity getMActivity() {
        return this.mActivity;
    }

    public final ObservableField<SpannableString> getTitle() {
        return this.title;
    }

    public final ObservableField<CharSequence> getContent() {
        return this.content;
    }

    public final ObservableField<String> getImageUrl() {
        return this.imageUrl;
    }

    public final ObservableField<MallBaseItem> getChannel() {
        return this.channel;
    }

    public final ObservableField<Integer> getPermission() {
        return this.permission;
    }

    /**
     * This setter and the field setters below replace whole objects. A binding that already read
     * an old field keeps observing that old field, so update the screen by setting the value
     * inside the field.
     */
    public final void setMActivity(Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "<set-?>");
        this.mActivity = activity;
    }

    public final void setTitle(ObservableField<SpannableString> observableField) {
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

    public final void setChannel(ObservableField<MallBaseItem> observableField) {
        Intrinsics.checkParameterIsNotNull(observableField, "<set-?>");
        this.channel = observableField;
    }

    public final void setPermission(ObservableField<Integer> observableField) {
        Intrinsics.checkParameterIsNotNull(observableField, "<set-?>");
        this.permission = observableField;
    }

    /**
     * This overload sets the value inside channel instead of replacing the field, so views that
     * are already bound see the change.
     */
    public final void setChannel(MallBaseItem navModel) {
        this.channel.set(navModel);
    }

    /**
     * Subclasses fill the observable fields from item. The base class never calls this itself, so
     * the owner of the view model must call it.
     */
    public abstract void bindChannel(MallBaseItem item);
}
