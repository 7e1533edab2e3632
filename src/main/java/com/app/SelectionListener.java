/*
 * Four callbacks, each given an int code and a position; onEnter and onLeave also receive a touch
 * ratio and a boolean flag.
 */
package com.app;

public interface SelectionListener {
    public void onSelected(int what, int pos);

    public void onDeselected(int what, int pos);

    public void onEnter(int what, int pos, float touchRatioX, boolean insensible);

    public void onLeave(int what, int pos, float touchRatioX, boolean insensible);
}
