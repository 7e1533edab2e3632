package com.evrovex.hmq.util.bus.event;

import com.evrovex.hmq.entity.VideoChinaSubtitleListEntity;

/** One part of the subtitle episode list was picked (the player takes its episodes from it). */
public class SubtitleDataEvent {
    public final VideoChinaSubtitleListEntity.DataBean data;

    public SubtitleDataEvent(VideoChinaSubtitleListEntity.DataBean data) {
        this.data = data;
    }
}
