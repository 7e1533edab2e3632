package com.evrovex.hmq.video;

import android.view.View;

import com.evrovex.hmq.adapter.DanmakuItem;

/** What the full-screen controller (MediaController) asks of the screen that plays. */
public interface MediaCallback {
    /** The next-episode button. */
    void playNext();

    /** The episode button. */
    void showEpisodeList();

    /** The definition button (the menu opens at it). */
    void setDefinition(View anchor);

    /** The source button (the list opens at it). */
    void showSwtichSource(View anchor);

    /** A danmaku typed in the controller's input. */
    void onSendDanmaku(DanmakuItem item);
}
