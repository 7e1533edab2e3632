package com.app.base;

import com.app.BaseItemHolder;

/**
 * One row type of a BaseMultiAdapter: the holder that fills the row and the row's layout.
 */
public class MultiBean {
    public BaseItemHolder holder;
    public int layoutId;

    public MultiBean(BaseItemHolder holder, int layoutId) {
        this.holder = holder;
        this.layoutId = layoutId;
    }
}
