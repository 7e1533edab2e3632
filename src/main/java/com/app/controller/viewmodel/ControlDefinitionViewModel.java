/*
 * Posts a payload-free event on the default EventBus, with the close-panel code from
 * RemoteControlViewModel's companion, when closePanel is called.
 */
package com.app.controller.viewmodel;

import com.app.event.EventMessage;

import org.greenrobot.eventbus.EventBus;

public final class ControlDefinitionViewModel {

    public final void closePanel() {
        EventMessage<Object> event = new EventMessage<>(RemoteControlViewModel.Companion.getCLOSE_LIVE_SWITCH_PANEL());
        EventBus.getDefault().post(event);
    }
}
