/*
 * Wraps a section-title row made of a vertical line image, a title container, a bottom view, a
 * heading text and a "more" container with its own subheading text. inflate creates the row
 * detached, optionally adds it to a parent, and calls bind. bind resolves the six children by ID
 * in a fixed order, keeping each one as a typed field. The first child it cannot find aborts
 * binding with that child's field name.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class FragmentHomeChildTitleItemBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivVerticalLine;

    @NonNull
    public final RelativeLayout lytTitle;

    /**
     * Typed as a plain View, so the layout may use any view class at that ID.
     */
    @NonNull
    public final View shawnBot;

    @NonNull
    public final TextView titleHead;

    @NonNull
    public final LinearLayout titleMore;

    @NonNull
    public final TextView titleMoreSubhead;

    public FragmentHomeChildTitleItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivVerticalLine, @NonNull RelativeLayout lytTitle,
            @NonNull View shawnBot, @NonNull TextView titleHead, @NonNull LinearLayout titleMore,
            @NonNull TextView titleMoreSubhead) {
        this.rootView = rootView;
        this.ivVerticalLine = ivVerticalLine;
        this.lytTitle = lytTitle;
        this.shawnBot = shawnBot;
        this.titleHead = titleHead;
        this.titleMore = titleMore;
        this.titleMoreSubhead = titleMoreSubhead;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeChildTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeChildTitleItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the return value as the row view that bind expects. A
        // true attachToParent with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_home_child_title_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeChildTitleItemBinding bind(@NonNull View rootView) {
        // Name of the first required child view that is missing
        String missingId;
        // Checks run in declaration order: ivVerticalLine, lytTitle, shawnBot, titleHead,
        // titleMore, then titleMoreSubhead. Each null result records that field's name and breaks
        // out of the block, so the throw below reports only the earliest missing view.
        missingId: {
            // findViewById is generic, so each lookup is cast to its declared type. A view of the
            // wrong class at that ID throws ClassCastException rather than reaching the
            // missing-view path.
            ImageView ivVerticalLine = rootView.findViewById(R.id.iv_vertical_line);
            if (ivVerticalLine == null) {
                missingId = "ivVerticalLine";
                break missingId;
            }

            RelativeLayout lytTitle = rootView.findViewById(R.id.lyt_title);
            if (lytTitle == null) {
                missingId = "lytTitle";
                break missingId;
            }

            View shawnBot = rootView.findViewById(R.id.shawn_bot);
            if (shawnBot == null) {
                missingId = "shawnBot";
                break missingId;
            }

            TextView titleHead = rootView.findViewById(R.id.title_head);
            if (titleHead == null) {
                missingId = "titleHead";
                break missingId;
            }

            LinearLayout titleMore = rootView.findViewById(R.id.title_more);
            if (titleMore == null) {
                missingId = "titleMore";
                break missingId;
            }

            // The resource ID name differs from the field name, and the error message uses the
            // field name, "titleMoreSubhead".
            TextView titleMoreSubhead = rootView.findViewById(R.id.title__more_subhead);
            if (titleMoreSubhead == null) {
                missingId = "titleMoreSubhead";
                break missingId;
            }

            // The root itself must be a LinearLayout, or the cast throws ClassCastException.
            return new FragmentHomeChildTitleItemBinding((LinearLayout) rootView, ivVerticalLine,
                    lytTitle, shawnBot, titleHead, titleMore, titleMoreSubhead);
        }
        // For example, if only the title container is absent, the message is "Missing required
        // view with ID: lytTitle", even though the views checked after it are never examined.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
