package com.evrovex.hmq.util.bus.event;

import com.evrovex.hmq.entity.VideoChinaSubtitleListEntity;

/** A subtitle episode was picked on the live screen; the video screen plays it. */
public class ChinaSubtitleClickEvent {
    public VideoChinaSubtitleListEntity.DataBean.UrllistbakBean item;

    public ChinaSubtitleClickEvent(VideoChinaSubtitleListEntity.DataBean.UrllistbakBean item) {
        this.item = item;
    }
}
