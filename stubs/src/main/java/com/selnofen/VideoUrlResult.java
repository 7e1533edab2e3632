// Stand-in for Thinko/CIBN live-player SDK (com.selnofen): play urls of one url id, as the CMS returns them.
package com.selnofen;

import java.util.ArrayList;
import java.util.List;

public class VideoUrlResult {
    public long id;
    public String p2pUrl;
    public String newP2pUrl;
    public boolean shareable;
    public List<String> urls = new ArrayList<>();
}
