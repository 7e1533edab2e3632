/*
 * View-binding holder for activity_act_fragment with one required RecyclerView: inflate optionally
 * attaches the root to the parent and hands it to bind, which throws NullPointerException if the
 * list view is missing.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class ActivityActFragmentBinding implements ViewBinding {
@NonNull
public final RecyclerView actFragmentList;

@NonNull
public final RelativeLayout rootView;

public ActivityActFragmentBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView actFragmentList) {
this.rootView = rootView;
this.actFragmentList = actFragmentList;
}

@NonNull
public static ActivityActFragmentBinding inflate(@NonNull LayoutInflater inflater) {
return inflate(inflater, (ViewGroup)null, false);
}

@NonNull
public static ActivityActFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
// With attachToParent true, parent must not be null, since addView is called on it.
View root = inflater.inflate(R.layout.activity_act_fragment, parent, false);
if (attachToParent)
parent.addView(root);
return bind(root);
}

@NonNull
public static ActivityActFragmentBinding bind(@NonNull View rootView) {
RecyclerView recyclerView;
String missingId;
// The root is cast to RelativeLayout only after the list is found.
recyclerView = (RecyclerView)rootView.findViewById(R.id.act_fragment_list);
if (recyclerView == null) {
missingId = "actFragmentList";
throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
return new ActivityActFragmentBinding((RelativeLayout)rootView, recyclerView);
}

@Override
@NonNull
public RelativeLayout getRoot() {
// Returns the same view that was passed to bind.
return this.rootView;
}
}
