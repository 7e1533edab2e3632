/*
 * Contract for swapping a view's displayed layout: inflate a layout by id, show it in place of the
 * current one, and restore the original.
 */
package com.app.base.viewimpl;

import android.content.Context;
import android.view.View;

/**
 * 动态添加view辅助类
 */
public interface AddViewImpl {
    /**
     * 还原布局
     */
    void restoreView();

    /**
     * 显示inflate布局
     */
    void showLayout(View view);

    View getCurrentLayout();

    View getView();

    Context getContext();

    View inflate(int layoutId);
}
