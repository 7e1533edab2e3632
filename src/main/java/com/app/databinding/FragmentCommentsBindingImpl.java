/*
 * Keeps the comments fragment's views in step with a CommentsFragmentViewModel. Six observable
 * fields on the view model drive four things: the visibility of the input area, the retry view and
 * the progress bar; the text and visibility of noneMessage; and whether swipe-to-refresh is
 * enabled. Changes arrive through setViewModel or onFieldChange, which only set bits in
 * mDirtyFlags under a lock and ask for a rebind. executeBindings later takes those bits, reads
 * just the affected values and pushes them to the views. A click on imgNodate goes through
 * mCallback69 to _internalCallbackOnClick, which calls the view model's reTryLoadCyan.
 */
package com.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.R;

/**
 * Implementing the click Listener lets mCallback69 hand clicks back to _internalCallbackOnClick
 * along with its source id.
 */
public class FragmentCommentsBindingImpl extends FragmentCommentsBinding implements com.app.generated.callback.OnClickListener.Listener {

    /**
     * No layouts are included, so mapBindings gets null for them.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry ids but no bound expressions, keyed by resource id to their slot in the
        // bindings array. Slots 6 and 7 are filled this way, and mapBindings finds the other slots
        // from the layout's tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh_header, 6);
        sViewsWithIds.put(com.evrovex.hmsq.R.id.swipe_target, 7);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    // click callback for the retry image
    @Nullable
    public final android.view.View.OnClickListener mCallback69;

    public FragmentCommentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, slots 0 to 7, so it must be one more than the
        // highest slot used in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public FragmentCommentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the count of observable local fields, ids 0 to 5 as handled in onFieldChange. Each
        // array slot is cast to the view type the base class expects, so a slot moved in
        // sViewsWithIds must be moved here too.
        super(bindingComponent, root, 6
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ProgressBar) bindings[4]
            , (com.app.customview.SwipeToRefreshView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.app.customview.nestedscrollview.SwipeNestedScrollView) bindings[2]
            );
        // The tags used to find each slot are cleared once the view is mapped, leaving setTag free
        // for other code.
        this.commentLayout.setTag(null);
        this.imgNodate.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noneMessage.setTag(null);
        this.progressbar.setTag(null);
        this.swipeToLoadLayout.setTag(null);
        // Stores this binding on the root view so a later bind of the same root can find it.
        setRootTag(root);
        // listeners
        mCallback69 = new com.app.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings fills all views and attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is flag 7, and every mask tested in executeBindings includes it, so this
                // one bit makes every value be re-read and every view be set. Assigning rather
                // than OR-ing drops any narrower pending bits, which this bit covers anyway.
                mDirtyFlags = 0x80L;
        }
        // requestRebind schedules executeBindings instead of running it now, so several changes in
        // a row collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set by onFieldChange since the last pass, means the views
            // are stale.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is this binding's id for the viewModel variable. Any other id is left alone and
        // reported as false so the caller knows it was not taken.
        if (11 == variableId) {
            // A value of another type makes this cast throw ClassCastException, while null is
            // accepted and clears the view model.
            setViewModel((com.app.play.comment.CommentsFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.app.play.comment.CommentsFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 6 (0x40) is in every value mask in executeBindings, so a new view model, or
            // null, makes all six observables be re-read and re-registered.
            mDirtyFlags |= 0x40L;
        }
        // Tells any listeners on this binding that variable 11 changed.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, so ids 0 to 5
        // here must match those used there. Each handler only sets its dirty bit and does no view
        // work.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsShowInput((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelCommentTip((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsError((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelRefreshEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelIsOpenComment((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsShowInput(androidx.databinding.ObservableBoolean ViewModelIsShowInput, int fieldId) {
        // fieldId 0 is the whole-object change that an ObservableBoolean or ObservableField
        // reports on set. Other ids return false so no rebind is asked for.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // true tells the caller that a rebind is needed. The five handlers below follow the
            // same pattern with bits 0x2 to 0x20.
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCommentTip(androidx.databinding.ObservableField<java.lang.String> ViewModelCommentTip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsError(androidx.databinding.ObservableBoolean ViewModelIsError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRefreshEnable(androidx.databinding.ObservableBoolean ViewModelRefreshEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsOpenComment(androidx.databinding.ObservableBoolean ViewModelIsOpenComment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The pending bits are copied and cleared under the lock, so a change that arrives
            // while views are being set marks the binding dirty again and gets its own pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With no view model every observable stays null and these defaults apply. Booleans read
        // as false, which hides the input area, the retry view and the progress bar and disables
        // refresh, but shows noneMessage because its value is negated.
        androidx.databinding.ObservableBoolean ViewModelIsShowInput = null;
        boolean viewModelIsShowInputGet = false;
        int boxedIsShowInputViewModelIntValueViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> ViewModelCommentTip = null;
        java.lang.String viewModelCommentTipGet = null;
        androidx.databinding.ObservableBoolean ViewModelIsError = null;
        java.lang.Boolean boxedIsErrorViewModelIsError = false;
        androidx.databinding.ObservableBoolean ViewModelRefreshEnable = null;
        boolean viewModelRefreshEnableGet = false;
        androidx.databinding.ObservableBoolean ViewModelIsOpenComment = null;
        int viewModelIsOpenCommentViewVISIBLEViewGONE = 0;
        boolean viewModelIsOpenCommentGet = false;
        com.app.play.comment.CommentsFragmentViewModel ViewModel = mViewModel;
        int isErrorViewModelIntValueViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean ViewModelIsLoading = null;
        java.lang.Boolean isLoadingViewModelIsLoading = false;
        int viewModelIsLoadingViewProgressbarVISIBLEViewProgressbarGONE = 0;
        boolean isLoadingViewModelIsLoadingGet = false;

        // 0xff covers input flags 0 to 7. Every apply mask below also lies within it, so with none
        // of these bits set nothing is read and no view is touched.
        if ((dirtyFlags & 0xffL) != 0) {


                // 0xc1 = 0x80 | 0x40 | 0x01: isShowInput is re-read on full invalidation, on a new
                // view model, or when isShowInput itself changed.
                if ((dirtyFlags & 0xc1L) != 0) {


                        if (ViewModel != null) {
                            // read ViewModel.isShowInput
                            ViewModelIsShowInput = ViewModel.isShowInput();
                        }
                        // Moves the listener in slot 0 to the current observable and drops the one
                        // on any previous view model's field. Passing null just drops it, so an
                        // old view model's changes no longer reach this binding.
                        updateRegistration(0, ViewModelIsShowInput);


                        // read ViewModel.isShowInput.get()
                        viewModelIsShowInputGet = ((ViewModelIsShowInput != null) ? ViewModelIsShowInput.get() : false);
                        // Bits 0x100 and 0x200 name which side of the ternary was taken. They live
                        // only in this local copy and are never written back to mDirtyFlags.
                        if((dirtyFlags & 0xc1L) != 0) {
                            if(viewModelIsShowInputGet) {
                                    dirtyFlags |= 0x200L;
                            }
                            else {
                                    dirtyFlags |= 0x100L;
                            }
                        }


                        // read (ViewModel.isShowInput.get()) ? (View.VISIBLE) : (View.GONE)
                        boxedIsShowInputViewModelIntValueViewVISIBLEViewGONE = ((viewModelIsShowInputGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }


                // 0xc2 adds the commentTip bit 0x2 to the invalidate and view-model bits.
                if ((dirtyFlags & 0xc2L) != 0) {


                        if (ViewModel != null) {
                            // read ViewModel.commentTip
                            ViewModelCommentTip = ViewModel.getCommentTip();
                        }
                        updateRegistration(1, ViewModelCommentTip);


                        // A null field leaves the text null, which the TextView shows as empty.
                        if (ViewModelCommentTip != null) {
                            // read ViewModel.commentTip.get()
                            viewModelCommentTipGet = ViewModelCommentTip.get();
                        }
                }


                // 0xc4 adds the isError bit 0x4, so true shows imgNodate and false or a missing
                // field hides it.
                if ((dirtyFlags & 0xc4L) != 0) {



                        if (ViewModel != null) {
                            // read ViewModel.isError
                            ViewModelIsError = ViewModel.isError();
                        }
                        updateRegistration(2, ViewModelIsError);


                        if (ViewModelIsError != null) {
                            // read ViewModel.isError.get()
                            boxedIsErrorViewModelIsError = ViewModelIsError.get();
                        }
                        // read ViewModel.isError.get()
                        boolean isErrorViewModelIsError = (boxedIsErrorViewModelIsError != null) ? boxedIsErrorViewModelIsError : false;
                        if((dirtyFlags & 0xc4L) != 0) {
                            if(isErrorViewModelIsError) {
                                    dirtyFlags |= 0x8000L;
                            }
                            else {
                                    dirtyFlags |= 0x4000L;
                            }
                        }


                        // read (ViewModelIsError) ? (View.VISIBLE) : (View.GONE)
                        isErrorViewModelIntValueViewVISIBLEViewGONE = ((isErrorViewModelIsError) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }


                // 0xc8 adds the refreshEnable bit 0x8. With no view model or field the value stays
                // false.
                if ((dirtyFlags & 0xc8L) != 0) {



                        if (ViewModel != null) {
                            // read ViewModel.refreshEnable
                            ViewModelRefreshEnable = ViewModel.getRefreshEnable();
                        }
                        updateRegistration(3, ViewModelRefreshEnable);


                        if (ViewModelRefreshEnable != null) {
                            // read ViewModel.refreshEnable.get()
                            viewModelRefreshEnableGet = ViewModelRefreshEnable.get();
                        }
                }


                // 0xd0 adds the isOpenComment bit 0x10.
                if ((dirtyFlags & 0xd0L) != 0) {



                        if (ViewModel != null) {
                            // read ViewModel.isOpenComment
                            ViewModelIsOpenComment = ViewModel.isOpenComment();
                        }
                        updateRegistration(4, ViewModelIsOpenComment);


                        if (ViewModelIsOpenComment != null) {
                            // read ViewModel.isOpenComment.get()
                            viewModelIsOpenCommentGet = ViewModelIsOpenComment.get();
                        }


                        // read !ViewModel.isOpenComment.get()
                        viewModelIsOpenCommentGet = !viewModelIsOpenCommentGet;
                        // The value was negated before this point: isOpenComment true gives false
                        // and hides noneMessage, while false shows it.
                        if((dirtyFlags & 0xd0L) != 0) {
                            if(viewModelIsOpenCommentGet) {
                                    dirtyFlags |= 0x800L;
                            }
                            else {
                                    dirtyFlags |= 0x400L;
                            }
                        }


                        // read !ViewModel.isOpenComment.get() ? View.VISIBLE : View.GONE
                        viewModelIsOpenCommentViewVISIBLEViewGONE = ((viewModelIsOpenCommentGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }


                // 0xe0 adds the isLoading bit 0x20. For example, loading true shows the progress
                // bar and false hides it.
                if ((dirtyFlags & 0xe0L) != 0) {



                        if (ViewModel != null) {
                            // read ViewModel.isLoading
                            ViewModelIsLoading = ViewModel.isLoading();
                        }
                        updateRegistration(5, ViewModelIsLoading);


                        if (ViewModelIsLoading != null) {
                            // read ViewModel.isLoading.get()
                            isLoadingViewModelIsLoading = ViewModelIsLoading.get();
                        }
                        // read ViewModel.isLoading.get()
                        isLoadingViewModelIsLoadingGet = (isLoadingViewModelIsLoading != null) ? isLoadingViewModelIsLoading : false;
                        if((dirtyFlags & 0xe0L) != 0) {
                            if(isLoadingViewModelIsLoadingGet) {
                                    dirtyFlags |= 0x2000L;
                            }
                            else {
                                    dirtyFlags |= 0x1000L;
                            }
                        }


                        // read (ViewModelIsLoading) ? (View.VISIBLE) : (View.GONE)
                        viewModelIsLoadingViewProgressbarVISIBLEViewProgressbarGONE = ((isLoadingViewModelIsLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // Views are only touched when their mask matched, so a change to one observable updates
        // just its view. Each mask here must equal the one in the read phase, or a view would get
        // a default value that was never computed.
        if ((dirtyFlags & 0xc1L) != 0) {

            this.commentLayout.setVisibility(boxedIsShowInputViewModelIntValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // imgNodate is bound twice: its visibility follows isError, and its click listener
            // depends only on flag 7.
            this.imgNodate.setVisibility(isErrorViewModelIntValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // Only full invalidation attaches the listener. A new view model needs no re-attach
            // because the callback reads mViewModel when clicked.
            this.imgNodate.setOnClickListener(mCallback69);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // The library adapter skips the call when the new text equals the current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noneMessage, viewModelCommentTipGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.noneMessage.setVisibility(viewModelIsOpenCommentViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.progressbar.setVisibility(viewModelIsLoadingViewProgressbarVISIBLEViewProgressbarGONE);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // Passes the refreshEnable value for swipeToLoadLayout, which is false when no view
            // model or field is set.
            ViewAdapter.setEnable(this.swipeToLoadLayout, viewModelRefreshEnableGet);
        }
    }
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // ViewModel != null
        boolean ViewModelJavaLangObjectNull = false;
        // ViewModel
        com.app.play.comment.CommentsFragmentViewModel ViewModel = mViewModel;
        // ViewModel != null
        ViewModelJavaLangObjectNull = (ViewModel) != (null);
        // mViewModel is read once into a local so the null check and the call use the same object
        // even if setViewModel runs meanwhile. With no view model the click does nothing. sourceId
        // is not checked since mCallback69, id 1, is the only callback.
        if (ViewModelJavaLangObjectNull) {
            ViewModel.reTryLoadCyan();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isShowInput
        flag 1 (0x2L): viewModel.commentTip
        flag 2 (0x4L): viewModel.isError
        flag 3 (0x8L): viewModel.refreshEnable
        flag 4 (0x10L): viewModel.isOpenComment
        flag 5 (0x20L): viewModel.isLoading
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.isShowInput.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.isShowInput.get() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): !viewModel.isOpenComment.get() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): !viewModel.isOpenComment.get() ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.isLoading.get() ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): viewModel.isLoading.get() ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): viewModel.isError.get() ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): viewModel.isError.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
