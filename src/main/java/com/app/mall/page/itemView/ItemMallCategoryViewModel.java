/*
 * Backs one category cell. bindItem copies a MallCategory's icon and name into observable fields
 * and sets whether the cell is selected. onItemClick posts a category-selected event on the
 * default EventBus that carries the bound category. Clicking does not change selected here; it
 * changes only through bindItem or setSelected.
 */
package com.app.mall.page.itemView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.app.event.EventMessage;
import com.app.home.Constants;
import kotlin.jvm.internal.Intrinsics;
import com.app.mall.data.MallCategory;
import kotlin.Metadata;

import org.greenrobot.eventbus.EventBus;

@Metadata
public final class ItemMallCategoryViewModel {
    public MallCategory category;

    /**
     * The fields start with empty text and false, so an unbound cell shows no icon address or
     * title and is not selected.
     */
    public ObservableField<String> thumb = new ObservableField<>("");
    public ObservableField<String> title = new ObservableField<>("");
    public ObservableBoolean selected = new ObservableBoolean(false);

    public final MallCategory getCategory() {
        return this.category;
    }

    public final ObservableField<String> getThumb() {
        return this.thumb;
    }

    public final ObservableField<String> getTitle() {
        return this.title;
    }

    public final ObservableBoolean getSelected() {
        return this.selected;
    }

    public final void setCategory(MallCategory category1) {
        this.category = category1;
    }

    public final void setThumb(ObservableField<String> observableField) {
        Intrinsics.checkParameterIsNotNull(observableField, "<set-?>");

        this.thumb = observableField;
    }

    public final void setTitle(ObservableField<String> observableField) {
        Intrinsics.checkParameterIsNotNull(observableField, "<set-?>");

        this.title = observableField;
    }

    public final void setSelected(ObservableBoolean observableBoolean) {
        Intrinsics.checkParameterIsNotNull(observableBoolean, "<set-?>");

        this.selected = observableBoolean;
    }

    public final void bindItem(MallCategory category1, boolean selected1) {
        Intrinsics.checkParameterIsNotNull(category1, "category");

        category = category1;

        thumb.set(category1.getIcon());
        title.set(category1.getName());
        // Setting the ObservableBoolean notifies the bound layout, so a rebind with a different
        // flag updates the cell's selected look in place.
        selected.set(selected1);
    }

    public final void onItemClick() {
        // The event also carries this instance's hashCode. If the click comes before bindItem,
        // category is still null and the event is posted with a null category.
        EventBus.getDefault().post(new EventMessage<MallCategory>(
                Constants.Event.CATEGORY_SELECTED, hashCode(), category));
    }
}
