/*
 * Holds observable flags for a paged list screen: top title, loading, empty and category bar.
 * reloadData starts a load by raising loading and clearing empty. loadDataEnd ends it by dropping
 * loading, recording emptiness and showing the category bar only if enableShowCategory is on and
 * the data is non-empty. showCategoryPopupWindow only posts an event on the default EventBus for a
 * subscriber to act on.
 */
package com.app.page.viewmodel;

import androidx.databinding.ObservableBoolean;

import com.app.event.EventMessage;

import org.greenrobot.eventbus.EventBus;

public class MultiPageViewModel {

    public ObservableBoolean topTitleVisible = new ObservableBoolean(true);
    public ObservableBoolean loading = new ObservableBoolean(false);
    public ObservableBoolean isEmpty = new ObservableBoolean(false);
    public ObservableBoolean categoryVisible = new ObservableBoolean(false);
    /**
     * A plain boolean, not observable, and read only inside loadDataEnd, so a change shows at the
     * next load end.
     */
    public boolean enableShowCategory;

    /**
     * 显示分类选择的弹窗 (SHOW_CATEGORY_POPUP_WINDOW, hashcode)
     */
    public final void showCategoryPopupWindow() {

        // The hashCode payload lets subscribers tell which view model instance asked for the
        // popup.
        EventBus.getDefault()
                .post(new EventMessage<>(SHOW_CATEGORY_POPUP_WINDOW, hashCode()));
    }

    public final ObservableBoolean getTopTitleVisible() { return topTitleVisible; }

    public final void setTopTitleVisible(ObservableBoolean topTitleVisible) {
        this.topTitleVisible = topTitleVisible;
    }

    public final ObservableBoolean getLoading() { return loading; }

    public final void setLoading(ObservableBoolean loading) {
        this.loading = loading;
    }

    public final ObservableBoolean isEmpty() {
        return isEmpty;
    }

    public final void setEmpty(ObservableBoolean empty) {
        isEmpty = empty;
    }

    public final ObservableBoolean getCategoryVisible() {
        return categoryVisible;
    }

    public final void setCategoryVisible(ObservableBoolean categoryVisible) {
        this.categoryVisible = categoryVisible;
    }

    public final boolean getEnableShowCategory() {
        return enableShowCategory;
    }

    public final void setEnableShowCategory(boolean enableShowCategory) {
        this.enableShowCategory = enableShowCategory;
    }

    /**
     * 标记当前数据加载完毕
     *
     * @param empty 如果为空
     */
    public final void loadDataEnd(boolean empty) {
        // Example: with enableShowCategory true, loadDataEnd(false) shows the category bar and
        // loadDataEnd(true) hides it.
        loading.set(false);
        isEmpty.set(empty);
        // 如果可以显示分类选择，并且数据不为空则显示分类选择栏
        categoryVisible.set(enableShowCategory && !empty);
    }

    /**
     * 重新加载数据
     */
    public final void reloadData() {
        // categoryVisible is left as is, so the bar keeps its last state while a reload runs.
        loading.set(true);
        isEmpty.set(false);
    }

    /**
     * 显示分类选择弹窗的事件标记(SHOW_CATEGORY_POPUP_WINDOW, hashcode)
     */
    public static String SHOW_CATEGORY_POPUP_WINDOW = "show_category_popup_window";

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public Companion() {}

        public final String getSHOW_CATEGORY_POPUP_WINDOW() {
            return SHOW_CATEGORY_POPUP_WINDOW;
        }
    }
}
