package com.evrovex.hmq.util.bus;

/** Name under which some screens reach the module's one bus (RxBus). */
public final class EventBus {
    private EventBus() {
    }

    public static RxBus getDefault() {
        return RxBus.getDefault();
    }

    public static RxBus getInstance() {
        return RxBus.getDefault();
    }
}
