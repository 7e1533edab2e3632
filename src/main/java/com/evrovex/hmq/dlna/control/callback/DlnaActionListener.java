package com.evrovex.hmq.dlna.control.callback;

import com.evrovex.hmq.dlna.entity.DlnaResult;

/** Outcome of a transport command (play, pause, stop, seek, volume). */
public interface DlnaActionListener {
    void onSuccess(DlnaResult result);

    void onFailure(DlnaResult result);
}
