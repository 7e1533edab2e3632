package com.evrovex.hmq.dlna.entity;

import org.fourthline.cling.support.model.PositionInfo;

/** Answer of GetPositionInfo: track position and duration as H:MM:SS. */
public class PositionInfoResult extends DlnaResult {
    private final PositionInfo info;

    public PositionInfoResult(PositionInfo info) {
        super(true, "");
        this.info = info;
    }

    public PositionInfo getInfo() {
        return info;
    }
}
