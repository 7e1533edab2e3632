package com.app.mall.data;

import com.app.q21;

/**
 * Holds no state; id, title, image and content are always "".
 */
@q21
public final class MallEmptyItem extends MallBaseItem {
    public String getId() {
        return "";
    }

    public String getTitle() {
        return "";
    }

    public String getImage() {
        return "";
    }

    public String getContent() {
        return "";
    }
}
