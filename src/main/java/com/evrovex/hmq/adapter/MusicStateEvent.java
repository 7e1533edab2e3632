package com.evrovex.hmq.adapter;

/** The soundtrack player changed: album (collectionId = ostId), playing or not, the song and its index (-1: none). */
public class MusicStateEvent {
    public String collectionId;
    public String ostId;
    public boolean playing;
    public String musicId;
    public int playIndex;
    public int position;

    public MusicStateEvent(String collectionId, boolean playing, String musicId, int playIndex) {
        this.collectionId = collectionId;
        this.ostId = collectionId;
        this.playing = playing;
        this.musicId = musicId;
        this.playIndex = playIndex;
        this.position = playIndex;
    }
}
