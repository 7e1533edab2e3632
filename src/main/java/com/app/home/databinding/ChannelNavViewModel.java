/*
 * Backs one navigation icon row. bindNavItem copies a NavIconBean's image and title into
 * observable fields for the layout, and jump opens the icon's target and logs the click. itemCount
 * holds the total number of icons and is set by the adapter. jump uses the bean stored by
 * bindNavItem, so a bind must come first.
 */
package com.app.home.databinding;

import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import kotlin.jvm.internal.Intrinsics;
import com.app.TvApplication;
import com.app.customevent.EventPost;
import com.app.home.lehoo.NavIconBean;
import com.app.route.RouterManager;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public final class ChannelNavViewModel {

    public ObservableField<String> imageUrl = new ObservableField<>();

    public ObservableField<String> title = new ObservableField<>();

    public final ObservableInt itemCount = new ObservableInt();
    public NavIconBean mNavIconBean;

    public ChannelNavViewModel() {

    }

    public final ObservableField<String> getImageUrl() {
        return imageUrl;
    }

    /**
     * Replaces the field object itself, so values later set on the old ObservableField are no
     * longer seen through getImageUrl.
     */
    public final void setImageUrl(ObservableField<String> imageUrlx) {
        Intrinsics.checkNotNullParameter(imageUrlx, "<set-?>");
        this.imageUrl = imageUrlx;
    }

    public final ObservableField<String> getTitle() {
        return title;
    }

    public final void setTitle(ObservableField<String> titlex) {
        Intrinsics.checkNotNullParameter(titlex, "<set-?>");
        this.title = titlex;
    }

    public final ObservableInt getItemCount() {
        return itemCount;
    }

    public final void setItemCount(int count) {
        itemCount.set(count);
    }


    public final void bindNavItem(NavIconBean navIconBean) {
        Intrinsics.checkNotNullParameter(navIconBean, "navIconBean");
        mNavIconBean = navIconBean;
        // An empty image or title clears the previous value, so a reused row does not keep the
        // prior icon's image or title when the new item lacks one.
        if (!TextUtils.isEmpty(this.mNavIconBean.getImage())) {
            imageUrl.set(navIconBean.getImage());
        } else {
            imageUrl.set(null);
        }
        if (!TextUtils.isEmpty(this.mNavIconBean.getTitle())) {
            title.set(navIconBean.getTitle());
        } else {
            title.set(null);
        }
    }

    public final void jump() {
        // The bean's data is passed to RouterManager as a scheme; before any bindNavItem call
        // mNavIconBean is null and this throws a NullPointerException.
        RouterManager.INSTANCE.handleScheme(mNavIconBean.getData());
        Map<String, Object> map = new HashMap<>();
        map.put("nav_name", this.mNavIconBean.getTitle());
        // Sends a nav-icon click event through MobclickAgent after routing starts, with the icon
        // title under nav_name; a null title is sent as null.
        MobclickAgent.onEventObject(TvApplication.Companion.getApplication(), EventPost.INSTANCE.getCLICK_NAV_ICON(), map);

    }
}
