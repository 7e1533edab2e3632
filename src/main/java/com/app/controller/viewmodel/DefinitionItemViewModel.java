/*
 * Holds the bound state of one row: bind fills the title and selected flag from a ChannelUrl and
 * keeps it. switchDefinition then posts that ChannelUrl on the default EventBus under
 * ControlDefinitionFragment's switch code.
 */
package com.app.controller.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.app.controller.view.ControlDefinitionFragment;
import com.app.event.EventMessage;
import com.app.types.ChannelUrl;

import org.greenrobot.eventbus.EventBus;

public final class DefinitionItemViewModel {

    public final ObservableBoolean selected = new ObservableBoolean(false);

    public DefinitionItemViewModel() {
    }

    public final ObservableField<String> title = new ObservableField<>();

    public ChannelUrl mChannelUrl;

    public final void bind(boolean isSelect, ChannelUrl channelUrl) {
        ObservableField<String> Services = this.title;
        // A null channelUrl clears the title, but selected is still updated.
        Services.set(channelUrl != null ? channelUrl.title : null);
        this.selected.set(isSelect);
        this.mChannelUrl = channelUrl;
    }

    public final ObservableBoolean getSelected() {
        return selected;
    }

    public final ObservableField<String> getTitle() {
        return title;
    }

    /**
     * Before bind is called mChannelUrl is null, and that null is what gets posted.
     */
    public final void switchDefinition() {
        EventMessage<?> event = new EventMessage<>(ControlDefinitionFragment.Companion.getDEFINITION_SWITCH_CHANNEL_URL(),
                mChannelUrl);
        EventBus.getDefault().post(event);
    }
}
