/*
 * Base for menus: a subclass sets mRoot, and show, hide and isShown all act on it, so they fail
 * until mRoot is assigned.
 */
package com.evrovex.hmq.module.cibn;

import android.content.Context;
import android.view.View;

public abstract class BaseMenu {
    public Context mContext;
    public View mRoot;

    public BaseMenu(Context context) {
        mContext = context;
    }

    public abstract void initView();

    public View getRoot() {
        return mRoot;
    }


    public void show() {
        mRoot.setVisibility(View.VISIBLE);
    }

    public void hide() {
        mRoot.setVisibility(View.GONE);
    }

    public boolean isShown() {
        // View.isShown is also false when any ancestor is not visible.
        return mRoot.isShown();
    }
}
