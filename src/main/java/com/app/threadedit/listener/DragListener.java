/*
 * Two callbacks: one receives a delete flag, the other a start flag.
 */
package com.app.threadedit.listener;

public interface DragListener {
    void deleteState(boolean isDelete);

    void dragState(boolean isStart);
}
