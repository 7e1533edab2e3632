package com.evrovex.hmq.entity;

/** Position and size of a picture cell on screen (for the picture viewer's opening animation). */
public class ImageBDInfo {
    public float x;
    public float y;
    public float width;
    public float height;
}
