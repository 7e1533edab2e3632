/*
 * Supplies the values for one data-bound definition row from a ChannelUrl: text, colour, VIP flag
 * and review flag. switchDefinition posts the same switch event and analytics record as the
 * adapter's click handler. setChannelUrl replaces both the item and the current url, then calls
 * notifyChange so every bound property is read again.
 */
package com.app.play.menu.definition;

import androidx.databinding.BaseObservable;

import com.app.R;
import com.app.TvApplication;
import com.app.data.entity.ChannelLive;
import com.app.event.EventMessage;
import com.app.play.ChannelManager;
import com.app.types.ChannelUrl;
import com.app.util.ResourceUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public final class DefinitionMenuItemViewModel extends BaseObservable {
    /**
     * Null until setChannelUrl runs. getTextColor treats null as no match.
     */
    public ChannelUrl mCurrentChannelUrl;
    public ChannelUrl mChannelUrl;

    public final void setChannelUrl(ChannelUrl current, ChannelUrl item, int position) {
        this.mChannelUrl = item;
        this.mCurrentChannelUrl = current;
        // Calls notifyChange instead of a per-field notification, because a new item can change
        // text, colour, VIP and review state at once.
        notifyChange();
    }

    public final void switchDefinition() {
        EventBus.getDefault().post(new EventMessage<>(393255, mChannelUrl));
        HashMap<String, Object> params = new HashMap<>();
        // Unlike getText and the adapter, this passes the title into the map as it is, including
        // null.
        params.put("definition", mChannelUrl.title);
        MobclickAgent.onEventObject(TvApplication.Companion.getApplication(), "switch_definition_item", params);
    }

    public final String getText() {
        String title = this.mChannelUrl.title;
        return title != null ? title : "";
    }

    public final int getTextColor() {
        ChannelUrl current = this.mCurrentChannelUrl;
        // Uses the same urlId rule as the adapter. Equal ids give theme_color. Anything else,
        // including a null current url, gives play_text_white.
        return current != null && this.mChannelUrl.urlId == current.urlId
                ? ResourceUtil.INSTANCE.getColor(R.color.theme_color)
                : ResourceUtil.INSTANCE.getColor(R.color.play_text_white);
    }

    public final boolean isVip() {
        return this.mChannelUrl.isVipOnly;
    }

    // Only live channels: true for provider 0 with a non-empty p2p url, or for provider 1
    public final boolean isReview() {
        if (ChannelManager.INSTANCE.getCurrentChannel() instanceof ChannelLive) {
            boolean hasP2pUrl = false;
            if (this.mChannelUrl.provider == 0) {
                CharSequence urlP2p = this.mChannelUrl.urlP2p;
                if (urlP2p != null && urlP2p.length() > 0) {
                    hasP2pUrl = true;
                }
            }
            // For example, provider 0 with an empty urlP2p gives false, while provider 1 gives
            // true whatever urlP2p holds.
            return hasP2pUrl || this.mChannelUrl.provider == 1;
        } else {
            return false;
        }
    }

    /**
     * mCurrentChannelUrl stays null here, so getTextColor returns white until setChannelUrl
     * supplies a current url.
     */
    public DefinitionMenuItemViewModel(ChannelUrl mChannelUrl) {
        super();
        this.mChannelUrl = mChannelUrl;
    }
}
