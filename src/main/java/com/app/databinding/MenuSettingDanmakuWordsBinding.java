/*
 * Binds the menu_setting_danmaku_words layout, whose LinearLayout root must contain one TextView
 * with the ID title. inflate creates the layout detached, adds it to the parent on request, and
 * then bind looks up that view.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class MenuSettingDanmakuWordsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView title;

    public MenuSettingDanmakuWordsBinding(@NonNull LinearLayout rootView, @NonNull TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MenuSettingDanmakuWordsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MenuSettingDanmakuWordsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached so bind receives the layout root; attaching with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.menu_setting_danmaku_words, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MenuSettingDanmakuWordsBinding bind(@NonNull View rootView) {
        String name;
        missingId: {
            name = "title";
            TextView title = rootView.findViewById(R.id.title);
            if (title == null) {
                break missingId;
            }

            // bind throws a NullPointerException naming title if the view is absent. The cast
            // needs the root to be a LinearLayout, or it throws ClassCastException.
            return new MenuSettingDanmakuWordsBinding((LinearLayout) rootView, title);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
