package com.evrovex.hmq.util.bus.event;

public class NetworkChangeEvent {
    public int networkType;
    /** Same value as networkType (0 mobile, 1 wifi): the screens read it under this name. */
    public int type;

    public NetworkChangeEvent(int networkType) {
        this.networkType = networkType;
        this.type = networkType;
    }
}
