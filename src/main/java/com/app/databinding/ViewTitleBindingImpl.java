/*
 * Binds a title bar layout to a ViewTitleViewModel. It reads the model's observable title,
 * right-side text, text colour and drawable, and its left and right visibility flags, then pushes
 * them into the views along with two click listeners. Each observable is registered under a local
 * field id from 0 to 5. When one reports a change, onFieldChange sets the matching bit in
 * mDirtyFlags, and a later executeBindings takes and clears those bits under the object lock, then
 * re-reads and re-applies only the values whose masks hit a set bit. Setting a new view model or
 * calling invalidateAll sets a bit that every mask includes, so everything is refreshed.
 */
package com.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.R;

/**
 * Extends ViewTitleBinding, which receives the view fields from the constructor and holds
 * mViewModel; this class adds the change tracking and the code that copies model values into those
 * views.
 */
public class ViewTitleBindingImpl extends ViewTitleBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that are found by id to their slots in the bindings array, here slots 5 to 10
     * of the 11 that mapBindings fills.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fake_status_bar, 5);
        sViewsWithIds.put(R.id.title_layout, 6);
        sViewsWithIds.put(R.id.img_back, 7);
        sViewsWithIds.put(R.id.btn_more, 8);
        sViewsWithIds.put(R.id.img_more, 9);
        sViewsWithIds.put(R.id.divider_view_title, 10);
    }
    /**
     * The root LinearLayout, taken from slot 0 of the bindings array.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * The back-click listener, kept across rebinds: executeBindings creates it once and afterwards
     * only changes the model it forwards to.
     */
    public OnClickListenerImpl mViewModelOnBackClickAndroidViewViewOnClickListener;

    public ViewTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills an 11-slot array, which the other
        // constructor then unpacks into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ViewTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 passed to super is the number of observable slots, which matches the registration
        // ids 0 to 5 used in executeBindings.
        super(bindingComponent, root, 6
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            );
        // Clears the tags left on these views now that they have been mapped to fields.
        this.btnBack.setTag(null);
        this.btnRight.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textRight.setTag(null);
        this.title.setTag(null);
        // Links the root view back to this binding, so the binding can be found again from the
        // view.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings applies every value even before a
        // model is set; with no model the views get null text, GONE visibility, colour 0 and no
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs the flags, which also discards the all-ones starting
                // value; 0x80 is part of every mask tested in executeBindings, so this alone
                // forces a full refresh.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a recorded change has not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the id of the viewModel variable
        if (11 == variableId) {
            setViewModel((com.app.toolbar.ViewTitleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.app.toolbar.ViewTitleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in every mask in executeBindings, so a new model re-reads all six
            // observables and both listeners and re-registers the observables on the new model's
            // fields.
            mDirtyFlags |= 0x40L;
        }
        // Tells observers of this binding that variable 11 changed; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id the observable was registered under by updateRegistration: 0 is
        // rightDrawable through 5 is rightTextColor, the same order as bits 0x1 to 0x20. An
        // unknown id returns false, meaning nothing was dirtied.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRightDrawable((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 1 :
                return onChangeViewModelRightVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelLeftVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelRightText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelRightTextColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRightDrawable(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelRightDrawable, int fieldId) {
        // Only fieldId 0, the notification for the whole observable, sets this handler's bit and
        // returns true; other field ids return false. The five handlers below follow the same
        // rule, each with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRightVisible(androidx.databinding.ObservableBoolean ViewModelRightVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLeftVisible(androidx.databinding.ObservableBoolean ViewModelLeftVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRightText(androidx.databinding.ObservableField<java.lang.String> ViewModelRightText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRightTextColor(androidx.databinding.ObservableField<java.lang.Integer> ViewModelRightTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed inside the lock, so a change that arrives during binding
        // sets a fresh bit and gets its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals start at what the views receive when the model or an observable is null:
        // null text and drawable, colour 0, and GONE visibility.
        java.lang.String ViewModelTitle = null;
        java.lang.Integer ViewModelRightTextColor = null;
        java.lang.String ViewModelRightText = null;
        android.graphics.drawable.Drawable ViewModelRightDrawable = null;
        int ViewModelRightTextColorGet = 0;
        boolean ViewModelRightVisibleGet = false;
        androidx.databinding.ObservableBoolean ViewModelRightVisible = null;
        boolean ViewModelLeftVisibleGet = false;
        com.app.toolbar.ViewTitleViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> ViewModelTitleJavaLangStringViewModel = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelRightDrawableJavaLangObjectNullDrawableViewModel = null;
        android.view.View.OnClickListener ViewModelOnRightClickerAndroidVView = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelRightTextJavaLangStringViewModel = null;
        int viewModelRightVisibleViewVISIBLEViewGONE = 0;
        int viewModelLeftVisibleViewVISIBLEViewGONE = 0;
        OnClickListenerImpl viewModelOnBackClickerAndroidXViewViewOnClickListenerViewModel = null;
        androidx.databinding.ObservableBoolean ViewModelLeftVisible = null;
        androidx.databinding.ObservableField<java.lang.Integer> ViewModelRightTextColorJavaLangIntegerViewModel = null;

        // 0xff covers bits 0 to 7, so nothing is read when none of them is set.
        if ((dirtyFlags & 0xffL) != 0) {


            // Each mask is one observable's own bit plus 0x40 (new model) and 0x80
            // (invalidateAll). For example, rightText.set makes dirtyFlags 0x10: only the 0xd0
            // test passes, so only rightText is re-read and only textRight's text is reset.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.rightDrawable
                        ViewModelRightDrawableJavaLangObjectNullDrawableViewModel = viewModel.getRightDrawable();
                    }
                    // Moves the slot-0 listener to the observable just read, or drops it when that
                    // is null, so fields of a replaced model no longer dirty this binding.
                    updateRegistration(0, ViewModelRightDrawableJavaLangObjectNullDrawableViewModel);


                    if (ViewModelRightDrawableJavaLangObjectNullDrawableViewModel != null) {
                        // read ViewModel.rightDrawable.get()
                        ViewModelRightDrawable = ViewModelRightDrawableJavaLangObjectNullDrawableViewModel.get();
                    }
            }
            // The click listeners come from plain getters, not observables, so they are re-read
            // only when the model is set or everything is invalidated.
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.onRightClickListener
                        ViewModelOnRightClickerAndroidVView = viewModel.getOnRightClickListener();
                        // read ViewModel::onBackClick

                                if (mViewModelOnBackClickAndroidViewViewOnClickListener == null) {
                                    mViewModelOnBackClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                                }
                                // The same listener object is reused for each model; only the
                                // model it forwards to is replaced.
                                viewModelOnBackClickerAndroidXViewViewOnClickListenerViewModel = mViewModelOnBackClickAndroidViewViewOnClickListener.setValue(viewModel);
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.rightVisible
                        ViewModelRightVisible = viewModel.getRightVisible();
                    }
                    updateRegistration(1, ViewModelRightVisible);


                    if (ViewModelRightVisible != null) {
                        // read ViewModel.rightVisible.get()
                        ViewModelRightVisibleGet = ViewModelRightVisible.get();
                    }
                if((dirtyFlags & 0xc2L) != 0) {
                    if(ViewModelRightVisibleGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                    // read ViewModel.rightVisible.get() ? View.VISIBLE : View.GONE
                    viewModelRightVisibleViewVISIBLEViewGONE = ((ViewModelRightVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.leftVisible
                        ViewModelLeftVisible = viewModel.getLeftVisible();
                    }
                    updateRegistration(2, ViewModelLeftVisible);


                    if (ViewModelLeftVisible != null) {
                        // read ViewModel.leftVisible.get()
                        ViewModelLeftVisibleGet = ViewModelLeftVisible.get();
                    }
                if((dirtyFlags & 0xc4L) != 0) {
                    if(ViewModelLeftVisibleGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                    // read ViewModel.leftVisible.get() ? View.VISIBLE : View.GONE
                    viewModelLeftVisibleViewVISIBLEViewGONE = ((ViewModelLeftVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.title
                        ViewModelTitleJavaLangStringViewModel = viewModel.getTitle();
                    }
                    updateRegistration(3, ViewModelTitleJavaLangStringViewModel);


                    if (ViewModelTitleJavaLangStringViewModel != null) {
                        // read ViewModel.title.get()
                        ViewModelTitle = ViewModelTitleJavaLangStringViewModel.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.rightText
                        ViewModelRightTextJavaLangStringViewModel = viewModel.getRightText();
                    }
                    updateRegistration(4, ViewModelRightTextJavaLangStringViewModel);


                    if (ViewModelRightTextJavaLangStringViewModel != null) {
                        // read ViewModel.rightText.get()
                        ViewModelRightText = ViewModelRightTextJavaLangStringViewModel.get();
                    }
            }
            // If the model, its colour field or the colour value is null, safeUnbox below yields
            // 0, and that 0 is what setTextColor receives.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.rightTextColor
                        ViewModelRightTextColorJavaLangIntegerViewModel = viewModel.getRightTextColor();
                    }
                    updateRegistration(5, ViewModelRightTextColorJavaLangIntegerViewModel);


                    if (ViewModelRightTextColorJavaLangIntegerViewModel != null) {
                        // read ViewModel.rightTextColor.get()
                        ViewModelRightTextColor = ViewModelRightTextColorJavaLangIntegerViewModel.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.rightTextColor.get())
                    ViewModelRightTextColorGet = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelRightTextColor);
            }
        }
        // Each view write uses the same mask as its read above, so a value is written only in a
        // pass that has just read it.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.btnBack.setOnClickListener(viewModelOnBackClickerAndroidXViewViewOnClickListenerViewModel);
            this.btnRight.setOnClickListener(ViewModelOnRightClickerAndroidVView);
        }
        // btnBack's visibility follows leftVisible and btnRight's follows rightVisible: true gives
        // VISIBLE, while false or a missing observable gives GONE.
        if ((dirtyFlags & 0xc4L) != 0) {

            this.btnBack.setVisibility(viewModelLeftVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.btnRight.setVisibility(viewModelRightVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The drawable is placed in the left compound position of textRight.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.textRight, ViewModelRightDrawable);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textRight, ViewModelRightText);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.textRight.setTextColor(ViewModelRightTextColorGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, ViewModelTitle);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that back clicks are forwarded to.
         */
        public com.app.toolbar.ViewTitleViewModel value;
        public OnClickListenerImpl setValue(com.app.toolbar.ViewTitleViewModel value) {
            this.value = value;
            // Returns this for a non-null model and null otherwise, so the result can go straight
            // to setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls onBackClick on whichever model is held at the time of the click.
            this.value.onBackClick(arg0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.rightDrawable
        flag 1 (0x2L): viewModel.rightVisible
        flag 2 (0x4L): viewModel.leftVisible
        flag 3 (0x8L): viewModel.title
        flag 4 (0x10L): viewModel.rightText
        flag 5 (0x20L): viewModel.rightTextColor
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.rightVisible ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.rightVisible ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.leftVisible ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.leftVisible ? View.VISIBLE : View.GONE
    flag mapping end*/
}
