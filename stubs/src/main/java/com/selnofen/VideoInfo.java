// Stand-in for Thinko/CIBN live-player SDK (com.selnofen): a video for the SDK's PlayerActivity (name + url).
package com.selnofen;

import java.io.Serializable;

public class VideoInfo implements Serializable {
    public String id;
    public String name;
    public String url;

    public String getName() { return name; }
    public String getUrl() { return url; }
}
