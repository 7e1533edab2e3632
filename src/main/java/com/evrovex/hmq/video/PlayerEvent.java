package com.evrovex.hmq.video;

/** A player message on the EventBus: type 0 = a key/value state change (e.g. "danmu_visibility_mediacontroller" "true"). */
public class PlayerEvent {
    private final int type;
    private final String key;
    private final String value;

    public PlayerEvent(int type, String key, String value, String extra) {
        this.type = type;
        this.key = key;
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
