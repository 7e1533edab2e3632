// Stand-in for Thinko/CIBN live-player SDK (com.selnofen): what the player view is about to play.
package com.selnofen;

public class PlayInfo {
    public String id;
    public String urlId;
    public String name;
    public int type;
    public String url;
    public String p2pUrl;
    public String newP2pUrl;
    public String flag = "";
}
