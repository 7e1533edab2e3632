package com.app.mall.data;

import com.app.q21;

/**
 * Common view of every item a channel row holds: id, title, image and content text.
 */
@q21
public abstract class MallBaseItem {
    public abstract String getContent();

    public abstract String getId();

    public abstract String getImage();

    public abstract String getTitle();
}
