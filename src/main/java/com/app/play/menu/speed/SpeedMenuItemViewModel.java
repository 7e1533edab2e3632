/*
 * Data-binding model for one entry in a source list. Its text, colour, VIP flag and review flag
 * come from the item's ChannelUrl, the currently playing ChannelUrl and a position counted from 1.
 * setChannelUrl replaces all three, then calls notifyChange so every bound getter runs again.
 * switchDefinition posts the item's ChannelUrl on the EventBus as EVENT_SELECT_DEFINITION.
 */
package com.app.play.menu.speed;

import androidx.databinding.BaseObservable;

import com.app.R;
import com.app.data.entity.ChannelLive;
import com.app.event.EventMessage;
import com.app.play.ChannelManager;
import com.app.play.PlayerEvent;
import com.app.types.ChannelUrl;
import com.app.util.ResourceUtil;

import org.greenrobot.eventbus.EventBus;

public final class SpeedMenuItemViewModel extends BaseObservable {
    public int mPosition;

    public ChannelUrl mChannelUrl;

    public SpeedMenuItemViewModel(ChannelUrl channelUrl) {
        super();
        this.mChannelUrl = channelUrl;
        this.mPosition = 1;

    }

    public final void setChannelUrl(ChannelUrl current, ChannelUrl item, int index) {
        this.mChannelUrl = item;
        this.mCurrentChannelUrl = current;
        // The index counts from zero, so it is stored plus one, and the first item shows as 源1.
        this.mPosition = index + 1;

        notifyChange();
    }

    public ChannelUrl mCurrentChannelUrl;

    public final void switchDefinition() {
        EventBus.getDefault().post(new EventMessage<>(PlayerEvent.EVENT_SELECT_DEFINITION, this.mChannelUrl));
    }

    public final boolean isVip() {
        return this.mChannelUrl.isVipOnly;
    }

    public final int getTextColor() {
        int urlId = this.mChannelUrl.urlId;
        // Entries are matched by urlId, not by object. With no current url set, every entry gets
        // the white colour.
        if (this.mCurrentChannelUrl != null && urlId == this.mCurrentChannelUrl.urlId) {
            return ResourceUtil.INSTANCE.getColor(R.color.theme_color);
        }
        return ResourceUtil.INSTANCE.getColor(R.color.play_text_white);
    }

    public final boolean isReview() {

        if (!(ChannelManager.INSTANCE.getCurrentChannel() instanceof ChannelLive)) {
            return false;
        }

        // Only for live channels: true when provider is 0 and urlP2p is non-empty, or when
        // provider is 1. Any other provider gives false.
        return (this.mChannelUrl.provider == 0
                && this.mChannelUrl.urlP2p != null
                && this.mChannelUrl.urlP2p.length() > 0)
                || this.mChannelUrl.provider == 1;
    }

    public final String getText() {
        String title = "";
        if (!(ChannelManager.INSTANCE.getCurrentChannel() instanceof ChannelLive)) {
            String urlTitle = this.mChannelUrl.title;
            if (urlTitle != null) {
                title = urlTitle;
            }
            return title;
        }

        // For live channels, position 2 with title "HD" gives "源2(HD)", and a null title gives
        // "源2()".
        StringBuilder sb = new StringBuilder();
        sb.append("源");
        sb.append(this.mPosition);
        sb.append("(");
        String urlTitle = this.mChannelUrl.title;
        if (urlTitle != null) {
            title = urlTitle;
        }
        sb.append(title);
        sb.append(")");
        return sb.toString();
    }
}
