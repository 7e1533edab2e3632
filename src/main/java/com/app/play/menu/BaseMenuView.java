/*
 * Base for a player menu built from the menu_playview layout. The constructor inflates the layout
 * and looks up the level row, bottom text, menu container, list and title. It gives the list a
 * vertical LinearLayoutManager, hides the level row and bottom text, and then calls the subclass's
 * initView. Subclasses fill in the list and title and may show the hidden parts, while show and
 * hide switch the whole root between VISIBLE and GONE. Unlike BaseMenu, root is assigned during
 * construction, so its accessors work straight away.
 */
package com.app.play.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.R;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseMenuView {

    public Context mContext;
    public View root;

    public LinearLayout llMenu;
    public final RecyclerView recyclerView;
    public final TextView title;
    public LinearLayout llLevel;
    public TextView tvBottom;

    public BaseMenuView(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "mContext");
        this.mContext = context;
        // With a null parent, the layout root's own layout attributes are not turned into
        // LayoutParams; whoever adds root to a container decides its size.
        View inflate = LayoutInflater.from(this.mContext).inflate(R.layout.menu_playview, null, false);
        // Each of these checks throws if the inflate or lookup returned null, so a layout missing
        // one of these ids fails here in the constructor.
        Intrinsics.checkExpressionValueIsNotNull(inflate, "LayoutInflater.from(mCon\u2026nu_playview, null, false)");
        this.root = inflate;
        View findViewById = this.root.findViewById(R.id.ll_level);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "root.findViewById(R.id.ll_level)");
        this.llLevel = (LinearLayout) findViewById;
        View findViewById2 = this.root.findViewById(R.id.tv_bottom);
        Intrinsics.checkExpressionValueIsNotNull(findViewById2, "root.findViewById(R.id.tv_bottom)");
        this.tvBottom = (TextView) findViewById2;
        View findViewById3 = this.root.findViewById(R.id.ll_menu);
        Intrinsics.checkExpressionValueIsNotNull(findViewById3, "root.findViewById(R.id.ll_menu)");
        this.llMenu = (LinearLayout) findViewById3;
        View findViewById4 = this.root.findViewById(R.id.recyclerview);
        Intrinsics.checkExpressionValueIsNotNull(findViewById4, "root.findViewById(R.id.recyclerview)");
        RecyclerView recyclerView2 = (RecyclerView) findViewById4;
        this.recyclerView = recyclerView2;
        // The list stays a vertical LinearLayoutManager unless a subclass replaces it in initView;
        // no adapter is set here.
        recyclerView2.setLayoutManager(new LinearLayoutManager(this.mContext));
        View findViewById5 = this.root.findViewById(R.id.titile);
        Intrinsics.checkExpressionValueIsNotNull(findViewById5, "root.findViewById(R.id.titile)");
        this.title = (TextView) findViewById5;
        // 8 is View.GONE; the level row and bottom text start hidden and take no space until a
        // subclass shows them.
        this.llLevel.setVisibility(8);
        this.tvBottom.setVisibility(8);
        // Runs from the base constructor, after every base view field is assigned but before the
        // subclass's field initializers and constructor body run, so subclass fields read in
        // initView still hold their default values.
        initView();
    }

    /**
     * Called exactly once, from the constructor; override it to bind data to recyclerView and
     * title.
     */
    public abstract void initView();

    public final LinearLayout getLlLevel() {
        return this.llLevel;
    }

    public final LinearLayout getLlMenu() {
        return this.llMenu;
    }

    public final Context getMContext() {
        return this.mContext;
    }

    public final RecyclerView getRecyclerView() {
        return this.recyclerView;
    }

    public final View getRoot() {
        return this.root;
    }

    public final TextView getTitle() {
        return this.title;
    }

    public final TextView getTvBottom() {
        return this.tvBottom;
    }

    /**
     * Hides the whole menu, including all child views, by setting root to GONE (8); subclasses may
     * override.
     */
    public void hide() {
        this.root.setVisibility(8);
    }

    /**
     * True only when root and each of its ancestors are visible, so it also reports false while
     * the containing view is hidden.
     */
    public final boolean isShown() {
        return this.root.isShown();
    }

    public final void setLlLevel(LinearLayout linearLayout) {
        Intrinsics.checkParameterIsNotNull(linearLayout, "<set-?>");
        this.llLevel = linearLayout;
    }

    public final void setLlMenu(LinearLayout linearLayout) {
        Intrinsics.checkParameterIsNotNull(linearLayout, "<set-?>");
        this.llMenu = linearLayout;
    }

    public final void setMContext(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "<set-?>");
        this.mContext = context;
    }

    public final void setRoot(View view) {
        Intrinsics.checkParameterIsNotNull(view, "<set-?>");
        this.root = view;
    }

    public final void setTvBottom(TextView textView) {
        Intrinsics.checkParameterIsNotNull(textView, "<set-?>");
        this.tvBottom = textView;
    }

    /**
     * Sets root to VISIBLE (0); this does not undo the GONE state of the level row or bottom text
     * set in the constructor.
     */
    public void show() {
        this.root.setVisibility(0);
    }
}
