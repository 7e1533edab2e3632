/*
 * Holds the bindable number and title for one external-source row and opens that source's URL when
 * clicked. renderItemView stores the item and sets both fields. goToOutWeb then opens the stored
 * URL in the default browser, logs an analytics event and posts a click event on the default
 * EventBus. OutWebSourceAdapter listens for that event to close its dialog.
 */
package com.app.play.outweb;

import android.content.Context;

import androidx.databinding.ObservableField;

import com.app.customevent.CoolTvMobileEventPost;
import com.app.data.entity.OutWebSourceItem;
import com.app.event.EventMessage;
import com.app.util.OpenBrowserUtil;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

public final class OutWebSourceItemViewModel {
    public static final Companion Companion = new Companion();
    public Context mContext;
    public final ObservableField<String> mPosition;
    public final ObservableField<String> mTitle;
    public OutWebSourceItem mItem;
    /**
     * The tag shared with OutWebSourceAdapter, which reads it through Companion to recognise the
     * click event.
     */
    public static String CLICK_OUT_WEB_SOURCE_ITEM = "click_out_web_source_item";

    public OutWebSourceItemViewModel(Context mContext) {
        this.mContext = mContext;
        mPosition = new ObservableField<>();
        mTitle = new ObservableField<>();
    }

    public final ObservableField<String> getPosition() {
        return this.mPosition;
    }

    public final ObservableField<String> getTitle() {
        return this.mTitle;
    }

    public final void goToOutWeb() {
        // If renderItemView has not run yet, null is passed as the URL.
        OpenBrowserUtil.INSTANCE.openDefaultBrowser(this.mContext, this.mItem != null ? mItem.getUrl() : null);
        MobclickAgent.onEvent(mContext, CoolTvMobileEventPost.INSTANCE.getCOOL_TV_MOBILE_JUMP_THIRD_WEB());
        EventBus.getDefault().post(new EventMessage<>(CLICK_OUT_WEB_SOURCE_ITEM));
    }

    public final void renderItemView(OutWebSourceItem item, int position) {
        this.mItem = item;
        mPosition.set(String.valueOf(position));
        mTitle.set(item.getTitle());
    }

    public static final class Companion {
        public Companion() {
        }

        public final String getCLICK_OUT_WEB_SOURCE_ITEM() {
            return OutWebSourceItemViewModel.CLICK_OUT_WEB_SOURCE_ITEM;
        }
    }
}
