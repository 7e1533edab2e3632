package com.app;

import android.content.Context;

/**
 * Draws one row type of a multi-type list (BaseMultiAdapter) from its bean.
 */
public abstract class BaseItemHolder<T> {
    public abstract void init(T t, ItemAdapter helper, Context context);
}
