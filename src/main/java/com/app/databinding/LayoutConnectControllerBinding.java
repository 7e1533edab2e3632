/*
 * Wraps the inflated connect-controller layout: a LinearLayout root holding a server image, a
 * state text, and a screen-projection row with its title. The inflate overloads load the layout
 * and pass it to bind, which looks each child up by id and throws if any is absent. A binding is
 * therefore only ever built with every field non-null.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

/**
 * The type Layout connect controller binding.
 */
public final class LayoutConnectControllerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView connectServerImage;

    @NonNull
    public final TextView connectServerState;

    @NonNull
    public final LinearLayout screenProject;

    @NonNull
    public final TextView screenProjectTitle;

    public LayoutConnectControllerBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView connectServerImage, @NonNull TextView connectServerState,
            @NonNull LinearLayout screenProject, @NonNull TextView screenProjectTitle) {
        this.rootView = rootView;
        this.connectServerImage = connectServerImage;
        this.connectServerState = connectServerState;
        this.screenProject = screenProject;
        this.screenProjectTitle = screenProjectTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutConnectControllerBinding inflate(@NonNull 
            LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutConnectControllerBinding inflate(@NonNull 
            LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only to build layout params; attaching is done separately below,
        // and with attachToParent true a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.layout_connect_controller, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutConnectControllerBinding bind(@NonNull View rootView) {
        // Name of the first required view that could not be found
        String missingId;
        // Each lookup first stores its field name in missingId, so a break leaves the name of the
        // first view not found; if connect_server_state is absent, the message ends with
        // connectServerState and the later ids are never searched.
        missingId: {
            missingId = "connectServerImage";
            ImageView connectServerImage = rootView.findViewById(R.id.connect_server_image);
            if (connectServerImage == null) {
                break missingId;
            }

            missingId = "connectServerState";
            TextView connectServerState = rootView.findViewById(R.id.connect_server_state);
            if (connectServerState == null) {
                break missingId;
            }

            missingId = "screenProject";
            LinearLayout screenProject = rootView.findViewById(R.id.screen_project);
            if (screenProject == null) {
                break missingId;
            }

            missingId = "screenProjectTitle";
            TextView screenProjectTitle = rootView.findViewById(R.id.screen_project_title);
            if (screenProjectTitle == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new LayoutConnectControllerBinding((LinearLayout) rootView, connectServerImage,
                    connectServerState, screenProject, screenProjectTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
