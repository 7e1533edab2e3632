/*
 * Binds the views of the menu_setting_danmaku layout to typed final fields, so callers reach them
 * without repeated lookups. Either inflate overload inflates the layout unattached, adds it to the
 * parent if asked, and hands the root to bind. bind looks up each required ID in turn and builds
 * the binding only when all fifteen child views are found. The root itself must be a
 * RelativeLayout, because bind casts it.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evrovex.hmsq.R;

/**
 * Holds one reference per required child view plus the root, all fixed at construction, so a
 * binding never changes which views it points to.
 */
public final class MenuSettingDanmakuBinding implements ViewBinding {
    /**
     * The view the binding was built from, returned by getRoot; for an inflated binding this is
     * the layout's own root, never the parent.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView back;

    @NonNull
    public final LinearLayout llEditingWord;

    @NonNull
    public final LinearLayout llMenu;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final TextView report;

    @NonNull
    public final SeekBar sbAlpha;

    @NonNull
    public final SeekBar sbLine;

    @NonNull
    public final SeekBar sbSize;

    @NonNull
    public final SeekBar sbSpeed;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvAdd;

    @NonNull
    public final TextView tvAlpha;

    @NonNull
    public final TextView tvLine;

    @NonNull
    public final TextView tvSize;

    @NonNull
    public final TextView tvSpeed;

    /**
     * Stores the given references as they are, with no lookup or check of its own; bind is the
     * path that guarantees every argument was found.
     */
    public MenuSettingDanmakuBinding(@NonNull RelativeLayout rootView, @NonNull TextView back,
            @NonNull LinearLayout llEditingWord, @NonNull LinearLayout llMenu,
            @NonNull RecyclerView recyclerview, @NonNull TextView report,
            @NonNull SeekBar sbAlpha, @NonNull SeekBar sbLine, @NonNull SeekBar sbSize,
            @NonNull SeekBar sbSpeed, @NonNull TextView title, @NonNull TextView tvAdd,
            @NonNull TextView tvAlpha, @NonNull TextView tvLine, @NonNull TextView tvSize,
            @NonNull TextView tvSpeed) {
        this.rootView = rootView;
        this.back = back;
        this.llEditingWord = llEditingWord;
        this.llMenu = llMenu;
        this.recyclerview = recyclerview;
        this.report = report;
        this.sbAlpha = sbAlpha;
        this.sbLine = sbLine;
        this.sbSize = sbSize;
        this.sbSpeed = sbSpeed;
        this.title = title;
        this.tvAdd = tvAdd;
        this.tvAlpha = tvAlpha;
        this.tvLine = tvLine;
        this.tvSize = tvSize;
        this.tvSpeed = tvSpeed;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the result is detached and the caller must add getRoot()
     * to a hierarchy itself.
     */
    @NonNull
    public static MenuSettingDanmakuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MenuSettingDanmakuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false for attaching, even when the caller asked to attach, so
        // the returned view is the layout root that bind needs. A non-null parent is still used by
        // LayoutInflater to build the root's layout params.
        View root = inflater.inflate(com.app.R.layout.menu_setting_danmaku, parent, false);
        // With attachToParent true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MenuSettingDanmakuBinding bind(@NonNull View rootView) {
        // Records which lookup is in progress, so the thrown message names the first view that is
        // absent. For example, if back through recyclerview are found but report is not, the
        // message ends in "report".
        String name;
        // Each failed lookup breaks out of this labelled block to the throw below; only when every
        // lookup succeeds does control reach the return inside it.
        missingId: {
            name = "back";
            TextView back = rootView.findViewById(R.id.back);
            if (back == null) {
                break missingId;
            }

            name = "llEditingWord";
            LinearLayout llEditingWord = rootView.findViewById(com.app.R.id.ll_editing_word);
            if (llEditingWord == null) {
                break missingId;
            }

            name = "llMenu";
            LinearLayout llMenu = rootView.findViewById(com.app.R.id.ll_menu);
            if (llMenu == null) {
                break missingId;
            }

            name = "recyclerview";
            RecyclerView recyclerview = rootView.findViewById(com.app.R.id.recyclerview);
            if (recyclerview == null) {
                break missingId;
            }

            name = "report";
            TextView report = rootView.findViewById(com.app.R.id.report);
            if (report == null) {
                break missingId;
            }

            name = "sbAlpha";
            SeekBar sbAlpha = rootView.findViewById(com.app.R.id.sb_alpha);
            if (sbAlpha == null) {
                break missingId;
            }

            name = "sbLine";
            SeekBar sbLine = rootView.findViewById(com.app.R.id.sb_line);
            if (sbLine == null) {
                break missingId;
            }

            name = "sbSize";
            SeekBar sbSize = rootView.findViewById(com.app.R.id.sb_size);
            if (sbSize == null) {
                break missingId;
            }

            name = "sbSpeed";
            SeekBar sbSpeed = rootView.findViewById(com.app.R.id.sb_speed);
            if (sbSpeed == null) {
                break missingId;
            }

            name = "title";
            TextView title = rootView.findViewById(com.app.R.id.title);
            if (title == null) {
                break missingId;
            }

            name = "tvAdd";
            TextView tvAdd = rootView.findViewById(com.app.R.id.tv_add);
            if (tvAdd == null) {
                break missingId;
            }

            name = "tvAlpha";
            TextView tvAlpha = rootView.findViewById(com.app.R.id.tv_alpha);
            if (tvAlpha == null) {
                break missingId;
            }

            name = "tvLine";
            TextView tvLine = rootView.findViewById(com.app.R.id.tv_line);
            if (tvLine == null) {
                break missingId;
            }

            name = "tvSize";
            TextView tvSize = rootView.findViewById(com.app.R.id.tv_size);
            if (tvSize == null) {
                break missingId;
            }

            name = "tvSpeed";
            TextView tvSpeed = rootView.findViewById(com.app.R.id.tv_speed);
            if (tvSpeed == null) {
                break missingId;
            }

            // findViewById searches the whole subtree, so the views may be nested at any depth.
            // The cast throws ClassCastException if the root is not a RelativeLayout.
            return new MenuSettingDanmakuBinding((RelativeLayout) rootView, back, llEditingWord,
                    llMenu, recyclerview, report, sbAlpha, sbLine, sbSize, sbSpeed, title, tvAdd,
                    tvAlpha, tvLine, tvSize, tvSpeed);
        }
        // Reached only through a break, so name always holds the ID that was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
