package com.app;

/**
 * A row of a multi-type list (BaseMultiAdapter): it names its row type, the hashCode of the
 * holder class that draws it.
 */
public interface FeedAd {
    int getItemType();
}
