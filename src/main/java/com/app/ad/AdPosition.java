package com.app.ad;

/**
 * A slot for a feed ad in a list: the row it refreshes (position) and which ad of that row it is
 * (order). Compared by identity, since holders move a slot to other rows.
 */
public class AdPosition {
    public int position;
    public int order;

    public AdPosition(int position, int order) {
        this.position = position;
        this.order = order;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getOrder() {
        return order;
    }
}
