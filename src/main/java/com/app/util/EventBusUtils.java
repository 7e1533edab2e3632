/*
 * Wraps the default EventBus so that registering and unregistering can be repeated safely, and so
 * that null subscribers are ignored.
 */
package com.app.util;

import org.greenrobot.eventbus.EventBus;

public final class EventBusUtils {

    public static final EventBusUtils INSTANCE = new EventBusUtils();

    public static void register(Object subscriber){
        // EventBus throws if a subscriber registers twice, so the isRegistered check turns a
        // repeat call into a no-op.
        if(subscriber != null && !EventBus.getDefault().isRegistered(subscriber)){
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unRegister(Object subscriber){
        if(subscriber != null && EventBus.getDefault().isRegistered(subscriber)){
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
