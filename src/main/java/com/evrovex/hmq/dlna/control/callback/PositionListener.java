package com.evrovex.hmq.dlna.control.callback;

import com.evrovex.hmq.dlna.entity.DlnaResult;

/** Answer of a position query: onPosition gets a PositionInfoResult, onFailure when the renderer gave none. */
public interface PositionListener extends DlnaActionListener {
    void onPosition(DlnaResult result);
}
