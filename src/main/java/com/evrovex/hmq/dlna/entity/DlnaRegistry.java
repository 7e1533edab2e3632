package com.evrovex.hmq.dlna.entity;

import java.util.ArrayList;
import java.util.List;

/** The renderers found so far (kept while searching; cleared when the cast panel is released). */
public class DlnaRegistry {
    private static final DlnaRegistry INSTANCE = new DlnaRegistry();
    private final List<DlnaDevice> devices = new ArrayList<>();

    public static DlnaRegistry getInstance() {
        return INSTANCE;
    }

    public synchronized void add(DlnaDevice device) {
        if (!devices.contains(device)) devices.add(device);
    }

    public synchronized void remove(DlnaDevice device) {
        devices.remove(device);
    }

    public synchronized List<DlnaDevice> getDevices() {
        return new ArrayList<>(devices);
    }

    public synchronized void clear() {
        devices.clear();
    }
}
