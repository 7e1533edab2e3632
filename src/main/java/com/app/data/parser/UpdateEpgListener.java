package com.app.data.parser;

/**
 * 更新Epg Data Listener/监听
 */
public interface UpdateEpgListener {


    /**
     * Called on the main thread after live item descriptions hold the current programme titles.
     */
    void update();
}
