package com.app.util;

import org.greenrobot.eventbus.EventBus;

public final class EventBusUtils {

    public static final EventBusUtils INSTANCE = new EventBusUtils();

    /**
     * Registers at most once; null and already-registered subscribers are ignored, so repeated
     * calls do nothing.
     */
    public static void register(Object obj){
        if(obj != null && !EventBus.getDefault().isRegistered(obj)){
            EventBus.getDefault().register(obj);
        }
    }

    public static void unRegister(Object obj){
        if(obj != null && EventBus.getDefault().isRegistered(obj)){
            EventBus.getDefault().unregister(obj);
        }
    }
}
