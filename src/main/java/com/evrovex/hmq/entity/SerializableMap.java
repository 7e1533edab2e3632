package com.evrovex.hmq.entity;

import java.io.Serializable;
import java.util.HashMap;

/** A header map that can travel in a Bundle. */
public class SerializableMap implements Serializable {
    private HashMap map;

    public SerializableMap() {
    }

    public SerializableMap(HashMap map) {
        this.map = map;
    }

    public HashMap getMap() {
        return map;
    }

    public void setMap(HashMap map) {
        this.map = map;
    }
}
