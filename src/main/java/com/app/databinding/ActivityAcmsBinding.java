/*
 * View-binding holder for the activity_acms layout. inflate inflates without attaching, adds the
 * root to the parent when asked, then hands it to bind. bind looks up each required view by ID in
 * a fixed order and throws NullPointerException naming the first missing one, so a returned
 * binding has no null fields. The root view must be a RelativeLayout for the cast in bind to
 * succeed.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class ActivityAcmsBinding implements ViewBinding {
@NonNull
public final FrameLayout VideoViewOutputFrame;

@NonNull
public final RelativeLayout controllerLayout;

@NonNull
public final RelativeLayout gestureviewLayout;

@NonNull
public final RelativeLayout playerLayout;

@NonNull
public final RelativeLayout rootView;

@NonNull
public final ProgressBar progressBar;

public ActivityAcmsBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout VideoViewOutputFrame, @NonNull RelativeLayout controllerLayout, @NonNull RelativeLayout gestureviewLayout, @NonNull RelativeLayout playerLayout, @NonNull ProgressBar progressBar) {
this.rootView = rootView;
this.VideoViewOutputFrame = VideoViewOutputFrame;
this.controllerLayout = controllerLayout;
this.gestureviewLayout = gestureviewLayout;
this.playerLayout = playerLayout;
this.progressBar = progressBar;
}

@NonNull
public static ActivityAcmsBinding inflate(@NonNull LayoutInflater inflater) {
// Without a parent the root is returned unattached.
return inflate(inflater, (ViewGroup)null, false);
}

@NonNull
public static ActivityAcmsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
// Inflated with attachToRoot false so the parent's layout params apply while attaching stays under
// attachToParent; parent must be non-null when attachToParent is true.
View root = inflater.inflate(R.layout.activity_acms, parent, false);
if (attachToParent)
parent.addView(root);
return bind(root);
}

@NonNull
public static ActivityAcmsBinding bind(@NonNull View rootView) {
FrameLayout frameLayout;
RelativeLayout relativeLayout1;
RelativeLayout relativeLayout2;
RelativeLayout relativeLayout3;
ProgressBar progressBar;
String missingId;
// Lookups are nested so they stop at the first missing view; if controller_layout is absent,
// missingId becomes "controllerLayout" and the later IDs are never searched.
frameLayout = (FrameLayout)rootView.findViewById(R.id.VideoViewOutput_Frame);
if (frameLayout == null) {
missingId = "VideoViewOutputFrame";
} else {
relativeLayout1 = (RelativeLayout)rootView.findViewById(R.id.controller_layout);
if (relativeLayout1 == null) {
missingId = "controllerLayout";
} else {
relativeLayout2 = (RelativeLayout)rootView.findViewById(R.id.gestureview_layout);
if (relativeLayout2 == null) {
missingId = "gestureviewLayout";
} else {
relativeLayout3 = (RelativeLayout)rootView.findViewById(R.id.player_layout);
if (relativeLayout3 == null) {
missingId = "playerLayout";
} else {
progressBar = (ProgressBar)rootView.findViewById(R.id.progress_bar);
if (progressBar != null)
return new ActivityAcmsBinding((RelativeLayout)rootView, frameLayout, relativeLayout1, relativeLayout2, relativeLayout3, progressBar);
missingId = "progressBar";
}
}
}
}
// Reached only when one of the lookups above returned null.
throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}

@Override
@NonNull
public RelativeLayout getRoot() {
// Returns the same view that was passed to bind.
return this.rootView;
}
}
