/*
 * Concrete binding for the about layout; it pushes AboutViewModel values into the views according
 * to a bit mask of dirty flags. Bit 0x1 marks the observed app-name field, 0x2 the included title
 * binding, 0x4 the view-model variable and 0x8 a full rebind. Setters and change callbacks set
 * these bits under the object's lock, and executeBindings takes and clears them in one step before
 * choosing which views to update. The icon click goes through the generated OnClickListener with
 * source id 1 into _internalCallbackOnClick, which forwards it to the view model's clickIcon.
 */
package com.app.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.app.R;
import com.app.generated.callback.OnClickListener;
import com.app.mine.setting.viewmodel.AboutViewModel;
import com.app.toolbar.ViewTitleViewModel;

public class ActivityAboutBindingImpl extends ActivityAboutBinding implements OnClickListener.Listener {
@Nullable
public static final ViewDataBinding.IncludedLayouts sIncludes;

@Nullable
public static final SparseIntArray sViewsWithIds;

@Nullable
public final View.OnClickListener mCallback7;

/**
 * Starts with every bit set until the constructor's invalidateAll narrows it to 0x8.
 */
public long mDirtyFlags = -1L;

static {
// The layout has 8 binding slots; slot 3 holds the included view_title layout inside the root at
// slot 0.
sIncludes = new ViewDataBinding.IncludedLayouts(8);
sIncludes.setIncludes(0, new String[] { "view_title" }, new int[] { 3 }, new int[] { R.layout.view_title });
// Slots 4 to 7 are found by ID; slots 1 and 2 carry binding expressions and are located by their
// binding tags instead, which the constructor clears afterwards.
sViewsWithIds = new SparseIntArray();
sViewsWithIds.put(R.id.appIn, 4);
sViewsWithIds.put(R.id.comIn, 5);
sViewsWithIds.put(R.id.agreement, 6);
sViewsWithIds.put(R.id.policy, 7);
}

public ActivityAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
// mapBindings fills an 8-element array indexed by the slot numbers from the two static tables.
this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
}

public ActivityAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
// The 2 is the number of observed local fields: 0 for the app-name ObservableField and 1 for
// lytTitle, matching onFieldChange.
super(bindingComponent, root, 2, (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[5], (ImageView) bindings[1], (ViewTitleBinding) bindings[3], (TextView) bindings[7], (RelativeLayout) bindings[0], (TextView) bindings[2]);
this.imageView1.setTag(null);
this.rootView.setTag(null);
this.textAppName.setTag(null);
setRootTag(root);
// Created once, so every full rebind sets the same listener instance.
this.mCallback7 = new OnClickListener(this, 1);
invalidateAll();
}

public void invalidateAll() {
synchronized (this) {
// 0x8 makes every branch in executeBindings run, including the click listener, which is set only
// on a full rebind.
this.mDirtyFlags = 8L;
}
this.lytTitle.invalidateAll();
requestRebind();
}

public boolean hasPendingBindings() {
synchronized (this) {
if (this.mDirtyFlags != 0L)
return true;
}
// Pending work in the included title binding also counts as pending here.
if (this.lytTitle.hasPendingBindings())
return true;
return false;
}

public boolean setVariable(int variableId, @Nullable Object variable) {
boolean variableSet = true;
// Id 1 is the only variable this layout accepts; any other id returns false.
if (1 == variableId) {
setAboutViewModel((AboutViewModel)variable);
} else {
variableSet = false;
}
return variableSet;
}

public void setAboutViewModel(@Nullable AboutViewModel AboutViewModel) {
this.mAboutViewModel = AboutViewModel;
synchronized (this) {
// Setting 0x4 makes the next executeBindings re-read both the text and the title view model from
// the new view model.
this.mDirtyFlags |= 0x4L;
}
notifyPropertyChanged(1);
super.requestRebind();
}

public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
switch (localFieldId) {
case 0:
// Local field 0 is the app-name ObservableField that executeBindings registers through
// updateRegistration.
return onChangeAboutViewModelTextAppName((ObservableField<SpannableString>)object, fieldId);
case 1:
return onChangeLytTitle((ViewTitleBinding)object, fieldId);
}
return false;
}

private boolean onChangeAboutViewModelTextAppName(ObservableField<SpannableString> AboutViewModelTextAppName, int fieldId) {
// Only fieldId 0 marks a change; any other id is ignored and returns false.
if (fieldId == 0) {
synchronized (this) {
this.mDirtyFlags |= 0x1L;
}
return true;
}
return false;
}

private boolean onChangeLytTitle(ViewTitleBinding LytTitle, int fieldId) {
if (fieldId == 0) {
synchronized (this) {
this.mDirtyFlags |= 0x2L;
}
return true;
}
return false;
}

public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
super.setLifecycleOwner(lifecycleOwner);
// The included binding gets the same lifecycle owner as this one.
this.lytTitle.setLifecycleOwner(lifecycleOwner);
}

public void executeBindings() {

long dirtyFlags;
synchronized (this) {
dirtyFlags = this.mDirtyFlags;
// Copying and clearing under the lock means changes that arrive during binding set fresh bits for
// the next pass.
this.mDirtyFlags = 0L;
}
AboutViewModel AboutViewModel = this.mAboutViewModel;
ObservableField<SpannableString> AboutViewModelTextAppName = null;
SpannableString AboutViewModelTextAppNameGet = null;
ViewTitleViewModel AboutViewModelTitleViewModel = null;

// 0xd is 0x1, 0x4 and 0x8 together, so the text is re-read on a field change, a new view model or
// a full invalidation. With only 0x1 set, the text updates and the title view model is skipped
// because 0x1 & 0xc is 0.
long dirtyFlags_3 = dirtyFlags & 0xdL;
if (dirtyFlags_3 != 0L) {
if (AboutViewModel != null)
AboutViewModelTextAppName = AboutViewModel.getTextAppName();
// Also called with null, so the field of a replaced view model stops being observed.
updateRegistration(0, AboutViewModelTextAppName);
if (AboutViewModelTextAppName != null) {
AboutViewModelTextAppNameGet = AboutViewModelTextAppName.get();
}
// 0xc is 0x4 plus 0x8: the title view model depends only on the variable, not on the observed
// text.
if ((dirtyFlags & 0xcL) != 0L) {
if (AboutViewModel != null)
AboutViewModelTitleViewModel = AboutViewModel.getTitleViewModel();
}
}

if ((dirtyFlags & 0x8L) != 0L)
this.imageView1.setOnClickListener(this.mCallback7);
// With no view model bound, the title binding receives null.
if ((dirtyFlags & 0xcL) != 0L)
this.lytTitle.setViewModel(AboutViewModelTitleViewModel);
if ((dirtyFlags & 0xdL) != 0L)
TextViewBindingAdapter.setText(this.textAppName, AboutViewModelTextAppNameGet);
// Runs the included binding's pending updates after this binding's own.
executeBindingsOn(this.lytTitle);
}

public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
AboutViewModel AboutViewModel = this.mAboutViewModel;
boolean AboutViewModelJavaLangObjectNull = false;
// A click is dropped when no view model is bound; sourceId is not checked because only one
// callback exists.
if (AboutViewModel != null)
AboutViewModelJavaLangObjectNull = true;
if (AboutViewModelJavaLangObjectNull)
AboutViewModel.clickIcon();
}
}
