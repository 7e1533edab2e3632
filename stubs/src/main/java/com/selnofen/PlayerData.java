// Stand-in for Thinko/CIBN live-player SDK (com.selnofen): playable data for a video (its url).
package com.selnofen;

public class PlayerData {
    public String url;
    public int position;
}
