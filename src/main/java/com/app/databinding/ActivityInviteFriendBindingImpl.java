/*
 * Concrete invite-friend binding that copies two observable text fields of the view model into the
 * layout and routes four row clicks back to the model. A bit mask of dirty flags ties the parts
 * together. setViewModel, the field-change callbacks and invalidateAll each set a bit and request
 * a rebind. executeBindings then takes a snapshot of the mask and updates only the views whose
 * inputs changed. The score and rule texts also control visibility, hiding their views when the
 * text is empty. The included title receives the model's title view model and is flushed at the
 * end of every pass.
 */
package com.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.app.R;
import com.app.mine.credit.viewmodel.InviteFriendActivityViewModel;

public class ActivityInviteFriendBindingImpl extends ActivityInviteFriendBinding implements com.app.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots in total. The root at index 0 includes view_title into slot 11. No views
        // are looked up by id, so slots 0 to 10 all come from binding tags.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[] {"view_title"}, new int[] {11}, new int[] {R.layout.view_title});
        sViewsWithIds = null;
    }
    /**
     * The included title binding, taken from slot 11.
     */
    @Nullable
    public final com.app.databinding.ViewTitleBinding mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView01;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView10;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.LinearLayout mboundView5;
    @NonNull
    public final android.widget.LinearLayout mboundView6;
    @NonNull
    public final android.widget.LinearLayout mboundView7;
    @NonNull
    public final android.widget.LinearLayout mboundView8;
    @NonNull
    public final android.widget.LinearLayout mboundView9;
    /**
     * Click listeners built in the constructor. Each one forwards to _internalCallbackOnClick with
     * its own source id.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback32;
    @Nullable
    public final android.view.View.OnClickListener mCallback29;
    @Nullable
    public final android.view.View.OnClickListener mCallback30;
    @Nullable
    public final android.view.View.OnClickListener mCallback31;

    public ActivityInviteFriendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ActivityInviteFriendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: slot 0 watches viewModel.score and slot 1 watches viewModel.rule.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (com.app.databinding.ViewTitleBinding) bindings[11];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Source ids 1 to 4 pair with rows mboundView5 to mboundView8 in executeBindings, and with
        // the four share calls in _internalCallbackOnClick.
        mCallback32 = new com.app.generated.callback.OnClickListener(this, 4);
        mCallback29 = new com.app.generated.callback.OnClickListener(this, 1);
        mCallback30 = new com.app.generated.callback.OnClickListener(this, 2);
        mCallback31 = new com.app.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the refresh flag. It is part of every mask tested in executeBindings
                // (0xd, 0xe, 0xc and 0x8 itself), so the next pass rebuilds every view and
                // reattaches the listeners.
                mDirtyFlags = 0x8L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 11 is the same property id that setViewModel announces. Any other id is rejected by
        // returning false.
        if (11 == variableId) {
            setViewModel((InviteFriendActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable InviteFriendActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x4 marks a new model. The score and rule registrations move to the new model's
            // fields during the next executeBindings, not here.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local slot 0 is the score field and slot 1 is the rule field, as registered by
                // updateRegistration in executeBindings.
                return onChangeViewModelScore((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelRule((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelScore(androidx.databinding.ObservableField<java.lang.String> ViewModelScore, int fieldId) {
        // Field id 0 signals that the field's value changed. It sets flag 0x1 so only the
        // score-dependent views refresh.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRule(androidx.databinding.ObservableField<java.lang.String> ViewModelRule, int fieldId) {
        // Works the same way as the score case, but sets 0x2 so only the rule row and its text
        // refresh.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock. Changes that arrive during
        // the pass set new bits and trigger another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.toolbar.ViewTitleViewModel viewModelViewTitleViewModel = null;
        boolean viewModelScoreEmpty = false;
        boolean viewModelRuleEmpty = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelScore = null;
        java.lang.String viewModelScoreGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRule = null;
        java.lang.String viewModelRuleGet = null;
        int viewModelScoreVisibility = 0;
        com.app.mine.credit.viewmodel.InviteFriendActivityViewModel viewModel = mViewModel;
        int viewModelRuleVisibility = 0;

        // 0xf covers all four input bits; reading the model is skipped when none of them is set.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd means score, model or refresh changed. For example, a score of "" makes isEmpty
            // true, so the four score views become GONE. A score of "120" makes them VISIBLE and
            // puts "120" into mboundView3.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.score
                        viewModelScore = viewModel.getScore();
                    }
                    // Moves the watcher on slot 0 to the current score field. A null field, as
                    // happens when the model is null, leaves the slot unwatched.
                    updateRegistration(0, viewModelScore);


                    if (viewModelScore != null) {
                        // read viewModel.score.get()
                        viewModelScoreGet = viewModelScore.get();
                    }


                    // read TextUtils.isEmpty(viewModel.score.get())
                    viewModelScoreEmpty = android.text.TextUtils.isEmpty(viewModelScoreGet);
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelScoreEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read TextUtils.isEmpty(viewModel.score.get()) ? View.GONE : View.VISIBLE
                    viewModelScoreVisibility = ((viewModelScoreEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0xc: the title view model only needs to be read when the model itself is new or on a
            // full refresh.
            if ((dirtyFlags & 0xcL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.viewTitleViewModel
                        viewModelViewTitleViewModel = viewModel.getViewTitleViewModel();
                    }
            }
            // 0xe means rule, model or refresh changed. A null model leaves the rule text null and
            // makes mboundView9 GONE, because isEmpty treats null as empty.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rule
                        viewModelRule = viewModel.getRule();
                    }
                    // Moves the watcher on slot 1 to the current rule field, or drops it when that
                    // field is null.
                    updateRegistration(1, viewModelRule);


                    if (viewModelRule != null) {
                        // read viewModel.rule.get()
                        viewModelRuleGet = viewModelRule.get();
                    }


                    // read TextUtils.isEmpty(viewModel.rule.get())
                    viewModelRuleEmpty = android.text.TextUtils.isEmpty(viewModelRuleGet);
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelRuleEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read TextUtils.isEmpty(viewModel.rule.get()) ? View.GONE : View.VISIBLE
                    viewModelRuleVisibility = ((viewModelRuleEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Listeners are attached only on a full refresh. They read mViewModel at click time, so a
        // change of model needs no new listeners.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView5.setOnClickListener(mCallback29);
            this.mboundView6.setOnClickListener(mCallback30);
            this.mboundView7.setOnClickListener(mCallback31);
            this.mboundView8.setOnClickListener(mCallback32);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelRuleGet);
            this.mboundView9.setVisibility(viewModelRuleVisibility);
        }
        // All four score views share one visibility value, so an empty score hides the whole
        // block.
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView1.setVisibility(viewModelScoreVisibility);
            this.mboundView2.setVisibility(viewModelScoreVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelScoreGet);
            this.mboundView3.setVisibility(viewModelScoreVisibility);
            this.mboundView4.setVisibility(viewModelScoreVisibility);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView0.setViewModel(viewModelViewTitleViewModel);
        }
        // Runs the included title's pending bindings now, so it updates in the same pass after its
        // view model was set above.
        executeBindingsOn(mboundView0);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.app.mine.credit.viewmodel.InviteFriendActivityViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;



        // With no model set, every click is ignored. The model is read once into a local variable,
        // so a concurrent setViewModel cannot swap it partway through the call.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // Source ids come from the listeners built in the constructor; an unknown id does
            // nothing.
            switch(sourceId) {
                case 1: {
                    viewModel.shareToQQ();
                    break;
                }
                case 2: {
                    viewModel.shareToWxFriends();
                    break;
                }
                case 3: {
                    viewModel.shareToWx();
                    break;
                }
                case 4: {
                    viewModel.shareToSina();
                    break;
                }
            }
        }
    }
    /**
     * Starts with every bit set. The constructor's call to invalidateAll replaces this with 0x8
     * before the first pass runs.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.score
        flag 1 (0x2L): viewModel.rule
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): TextUtils.isEmpty(viewModel.rule.get()) ? View.GONE : View.VISIBLE
        flag 5 (0x20L): TextUtils.isEmpty(viewModel.rule.get()) ? View.GONE : View.VISIBLE
        flag 6 (0x40L): TextUtils.isEmpty(viewModel.score.get()) ? View.GONE : View.VISIBLE
        flag 7 (0x80L): TextUtils.isEmpty(viewModel.score.get()) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
