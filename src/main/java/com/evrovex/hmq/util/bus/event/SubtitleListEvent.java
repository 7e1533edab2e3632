package com.evrovex.hmq.util.bus.event;

import com.evrovex.hmq.entity.VideoChinaSubtitleListEntity;

/** The episode list of a video with Chinese subtitles was loaded (the player takes its episodes from it). */
public class SubtitleListEvent {
    public final VideoChinaSubtitleListEntity entity;

    public SubtitleListEvent(VideoChinaSubtitleListEntity entity) {
        this.entity = entity;
    }
}
