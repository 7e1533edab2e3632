package com.evrovex.hmq.adapter;

import java.io.Serializable;
import java.util.ArrayList;

/** The play sources of one video and the index of the one in use (-1: none yet). */
public class VideoSourceList implements Serializable {
    public int index;
    public String name;
    public ArrayList<AlbumItem> items;

    public VideoSourceList(int index, String name, ArrayList<AlbumItem> items) {
        this.index = index;
        this.name = name;
        this.items = items;
    }
}
