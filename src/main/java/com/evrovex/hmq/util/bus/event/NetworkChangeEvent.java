package com.evrovex.hmq.util.bus.event;

public class NetworkChangeEvent {
    public int networkType;

    public NetworkChangeEvent(int networkType) {
        this.networkType = networkType;
    }
}
