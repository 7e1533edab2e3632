/*
 * Backs one row of the device name list. renderItemView stores the name in an observable field for
 * data binding. onItemClick posts that name on the default event bus under a fixed tag, which
 * listeners compare against through the companion getter.
 */
package com.app.mine.mydevice.viewmodel;

import androidx.databinding.ObservableField;

import com.app.event.EventMessage;

import org.greenrobot.eventbus.EventBus;

public final class ItemDeviceNameViewModel {
    public static final Companion Companion = new Companion();
    public static String item_device_name_selected = "item_device_name_selected";
    public final ObservableField<String> name = new ObservableField<>();

    public final ObservableField<String> getName() {
        return name;
    }

    public final void onItemClick() {
        EventBus.getDefault().post(new EventMessage<>(item_device_name_selected, name.get()));
    }

    public final void renderItemView(String itemName) {
        name.set(itemName);
    }

    public static final class Companion {
        public Companion() {
        }

        public final String getItem_device_name_selected() {
            return ItemDeviceNameViewModel.item_device_name_selected;
        }
    }
}
