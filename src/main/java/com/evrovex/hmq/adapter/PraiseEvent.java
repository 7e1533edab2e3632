package com.evrovex.hmq.adapter;

/** A filter choice was picked: in the row whose parameter is value (= paramName), index selectedIndex (= position). */
public class PraiseEvent {
    public String value;
    public String paramName;
    public int selectedIndex;
    public int position;
    /** Which list posted it (0 = NiceMoreActivity, 1 = PianhuaMoreActivity). */
    public int mode;

    public PraiseEvent(String value, int selectedIndex, int mode) {
        this.value = value;
        this.paramName = value;
        this.selectedIndex = selectedIndex;
        this.position = selectedIndex;
        this.mode = mode;
    }
}
