/*
 * Base for a menu whose view is supplied after construction. Subclasses implement initView and
 * must assign root, through setRoot or the field, before getRoot, show, hide or isShown is called;
 * until then each of these throws an uninitialized-property exception. show and hide switch root
 * between VISIBLE (0) and GONE (8).
 */
package com.app.play.menu;

import android.content.Context;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseMenu {

    public Context mContext;
    public View root;

    public BaseMenu(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "mContext");
        this.mContext = context;
    }

    public abstract void initView();

    public final Context getMContext() {
        return this.mContext;
    }

    /**
     * Throws instead of returning null, so a menu used before its root is set fails where it is
     * accessed.
     */
    public final View getRoot() {
        View view = this.root;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("root");
            throw null;
        }
        return view;
    }

    public void hide() {
        View view = this.root;
        if (view != null) {
            view.setVisibility(8);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("root");
            throw null;
        }
    }

    public final boolean isShown() {
        View view = this.root;
        if (view != null) {
            // View.isShown is true only when root and each of its ancestors are visible, so a
            // shown menu inside a hidden parent reports false.
            return view.isShown();
        }
        Intrinsics.throwUninitializedPropertyAccessException("root");
        throw null;
    }

    public final void setMContext(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "<set-?>");
        this.mContext = context;
    }

    public final void setRoot(View view) {
        Intrinsics.checkParameterIsNotNull(view, "<set-?>");
        this.root = view;
    }

    public void show() {
        View view = this.root;
        if (view != null) {
            view.setVisibility(0);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("root");
            throw null;
        }
    }
}
