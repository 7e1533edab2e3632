package com.evrovex.hmq.util.bus.event;

import com.evrovex.hmq.entity.VideoChinaSubtitleListEntity;

/** The subtitle episode list of the playing video was (re)loaded. */
public class ChinaSubtitleEvent {
    public VideoChinaSubtitleListEntity entity;

    public ChinaSubtitleEvent(VideoChinaSubtitleListEntity entity) {
        this.entity = entity;
    }
}
