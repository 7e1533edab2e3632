/*
 * Common type for mall list entries, giving four text values each kind supplies.
 */
package com.app.mall.data;

import kotlin.Metadata;

@Metadata
public abstract class MallBaseItem {
    public abstract String getContent();

    public abstract String getId();

    public abstract String getImage();

    public abstract String getTitle();
}
