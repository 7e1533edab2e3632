package com.evrovex.hmq.activity;

import java.io.Serializable;

/** A picture of the phone in ChooseImageActivity: its file path and whether it is chosen. */
public class SelectedImage implements Serializable {
    public String path;
    public boolean selected;

    public SelectedImage(String path, boolean selected) {
        this.path = path;
        this.selected = selected;
    }
}
