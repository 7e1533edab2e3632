/*
 * Stands in for an entry with no data: each of the four accessors returns "", so code that reads
 * any MallBaseItem can take it with no null checks.
 */
package com.app.mall.data;

import kotlin.Metadata;

@Metadata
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
