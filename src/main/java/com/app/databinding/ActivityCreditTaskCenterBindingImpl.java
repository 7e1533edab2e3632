/*
 * Binds a credit task center screen to a CreditTaskCenterActivityViewModel. Twelve observable
 * fields of the view model drive text, visibility, a text color and a background on the screen's
 * views, and an included title layout receives the view model's title view model. Observable
 * changes and view model swaps only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes a snapshot of those bits, re-reads only the affected values and pushes them into the
 * views. Change callbacks reach onFieldChange with the same local ids passed to
 * updateRegistration, so ids 0 to 11, the bit masks and both methods must stay aligned. A click on
 * mboundView2 goes through mCallback23 back into _internalCallbackOnClick.
 */
package com.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.R;

public class ActivityCreditTaskCenterBindingImpl extends ActivityCreditTaskCenterBinding implements com.app.generated.callback.OnClickListener.Listener {

    /**
     * Include table for 17 binding slots: the root in slot 0 contains the view_title layout, whose
     * binding lands in slot 16 and becomes mboundView0.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null, so mapBindings matches views only by their binding tags and the include table above,
     * not by view id.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"view_title"},
            new int[] {16},
            new int[] {com.app.R.layout.view_title});
        sViewsWithIds = null;
    }
    // views
    @Nullable
    public final com.app.databinding.ViewTitleBinding mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView01;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView10;
    @NonNull
    public final android.widget.TextView mboundView11;
    @NonNull
    public final android.widget.TextView mboundView12;
    @NonNull
    public final android.widget.TextView mboundView13;
    @NonNull
    public final android.view.View mboundView14;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;
    @NonNull
    public final android.widget.TextView mboundView6;
    @NonNull
    public final android.widget.TextView mboundView7;
    @NonNull
    public final android.widget.TextView mboundView8;
    @NonNull
    public final android.widget.TextView mboundView9;
    /**
     * Click listener created once in the constructor with source id 1. It forwards clicks to
     * _internalCallbackOnClick and is attached to mboundView2 only on a full refresh (bit 0x2000).
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback23;

    /**
     * Handles clicks from mCallback23; the source id is not checked. Copying mViewModel into a
     * local first means a concurrent setViewModel cannot make it null between the check and the
     * call. With no view model the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.app.mine.credit.viewmodel.CreditTaskCenterActivityViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.goCreditDetail();
        }
    }

    // dirty flag
    public  long mDirtyFlags = -1L;
    /**
     * mapBindings walks root and fills a 17-slot array (indexes 0 to 16) from layout tags and the
     * include table, which the other constructor then unpacks into fields.
     */
    public ActivityCreditTaskCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public ActivityCreditTaskCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of local observable ids (0 to 11) this binding may register. Slot 15
        // holds the RecyclerView that the parent class exposes as creditTaskList.
        super(bindingComponent, root, 12
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            );
        // Each mapped view's tag is cleared once the view is captured, so the layout's binding
        // tags no longer remain on the views.
        this.creditTaskList.setTag(null);
        this.mboundView0 = (com.app.databinding.ViewTitleBinding) bindings[16];
        // Makes the title binding a child of this one, so its rebind requests are routed through
        // this binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.view.View) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback23 = new com.app.generated.callback.OnClickListener(this, 1);
        // Runs last, after every view field and mCallback23 are assigned, because it sets the
        // full-refresh bit and requests the first bind, which reads all of them.
        invalidateAll();
    }

    /**
     * Marks a full refresh. Only bit 0x2000 is set, but every update mask in executeBindings
     * includes 0x2000, so the next pass re-reads every value and reattaches the click listener.
     * The included title binding is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any local bit is set or the title binding still has work. The child
     * check runs outside the lock.
     */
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

    /**
     * Only variable id 11 is recognised, as the view model. Any other id leaves state unchanged
     * and returns false, so the caller knows the value was not taken. A value of the wrong type
     * fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setViewModel((com.app.mine.credit.viewmodel.CreditTaskCenterActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1000, which is part of every update mask, so the next pass re-reads all twelve
     * fields and moves the listeners to the new model's observables. No views change here;
     * requestRebind only schedules executeBindings. notifyPropertyChanged(11) tells listeners on
     * this binding that the variable changed.
     */
    @Override
    public void setViewModel(@Nullable com.app.mine.credit.viewmodel.CreditTaskCenterActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * Passes the owner on so the included title binding follows the same lifecycle as this
     * binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the id given to updateRegistration in executeBindings, so case n must handle
     * the observable registered as n. For example, id 4 is the ObservableBoolean behind
     * creditTaskIsEmpty. Unknown ids return false, and no rebind is requested.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTomorrowCredit((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelFourDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelThreeDayCredit((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelFourDayCredit((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelCreditTaskIsEmpty((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelFiveDayDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelFiveDayCredit((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelCheckInDay((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelToadyCredit((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelCheckInDays((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelThreeDayDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelCurrentCredit((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, which the data binding library uses for a change of the whole observable,
     * sets bit 0x1 for tomorrowCredit; other ids return false. The eleven handlers below follow
     * the same pattern, each with its own bit from 0x2 to 0x800.
     */
    private boolean onChangeViewModelTomorrowCredit(androidx.databinding.ObservableField<java.lang.String> ViewModelTomorrowCredit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFourDate(androidx.databinding.ObservableField<java.lang.String> ViewModelFourDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelThreeDayCredit(androidx.databinding.ObservableField<java.lang.String> ViewModelThreeDayCredit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFourDayCredit(androidx.databinding.ObservableField<java.lang.String> ViewModelFourDayCredit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 makes the next pass recompute GONE or VISIBLE for the three views of the task list
     * area.
     */
    private boolean onChangeViewModelCreditTaskIsEmpty(androidx.databinding.ObservableBoolean ViewModelCreditTaskIsEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFiveDayDate(androidx.databinding.ObservableField<java.lang.String> ViewModelFiveDayDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFiveDayCredit(androidx.databinding.ObservableField<java.lang.String> ViewModelFiveDayCredit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 causes both the text color of mboundView5 and the background of mboundView4 to be
     * recomputed on the next pass.
     */
    private boolean onChangeViewModelCheckInDay(androidx.databinding.ObservableBoolean ViewModelCheckInDay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelToadyCredit(androidx.databinding.ObservableField<java.lang.String> ViewModelToadyCredit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCheckInDays(androidx.databinding.ObservableField<java.lang.String> ViewModelCheckInDays, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelThreeDayDate(androidx.databinding.ObservableField<java.lang.String> ViewModelThreeDayDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentCredit(androidx.databinding.ObservableField<java.lang.String> ViewModelCurrentCredit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears mDirtyFlags under the lock, so changes that arrive while views are updated
     * set fresh bits and schedule another pass instead of being lost. All values are computed
     * first, then written to views in a second batch. Example: if only toadyCredit changed,
     * dirtyFlags is 0x100. Only the 0x3100 blocks match, so mboundView4's text is the sole update,
     * and the 0x3080 block that sets its background is skipped.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        com.app.mine.credit.viewmodel.CreditTaskCenterActivityViewModel viewModel = mViewModel;
        // viewModel.tomorrowCredit.get()
        java.lang.String viewModelTomorrowCreditGet = null;
        // viewModel.fourDate.get()
        java.lang.String viewModelFourDateGet = null;
        // viewModel.threeDayCredit.get()
        java.lang.String viewModelThreeDayCreditGet = null;
        // viewModel.fourDayCredit.get()
        java.lang.String viewModelFourDayCreditGet = null;
        // viewModel.creditTaskIsEmpty ? View.GONE : View.VISIBLE
        int viewModelCreditTaskIsEmptyViewGONEViewVISIBLE = 0;
        // viewModel.fiveDayDate.get()
        java.lang.String viewModelFiveDayDateGet = null;
        // viewModel.fiveDayCredit.get()
        java.lang.String viewModelFiveDayCreditGet = null;
        // viewModel.viewTitleViewModel
        com.app.toolbar.ViewTitleViewModel viewModelViewTitleViewModel = null;
        // viewModel.checkInDay ? @color/credit_task_red_bg : @color/not_yet_check_in_credit_num_text
        int viewModelCheckInDayColor = 0;
        // viewModel.checkInDay ? @drawable/shape_already_check_in_credit_num : @drawable/shape_normal_check_in_credit_num
        android.graphics.drawable.Drawable viewModelCheckInDayDrawable = null;
        // viewModel.toadyCredit.get()
        java.lang.String viewModelToadyCreditGet = null;
        // viewModel.checkInDays.get()
        java.lang.String viewModelCheckInDaysGet = null;
        // viewModel.threeDayDate.get()
        java.lang.String viewModelThreeDayDateGet = null;
        // viewModel.currentCredit.get()
        java.lang.String viewModelCurrentCreditGet = null;

        // 0x3fff covers bits 0 to 13: every field bit plus the view model bit and the full-refresh
        // bit. None of the reads below run when none of these are set.
        if ((dirtyFlags & 0x3fffL) != 0) {


            // Each mask is one field bit plus 0x1000 and 0x2000; here 0x1 | 0x1000 | 0x2000 =
            // 0x3001. The field is re-read when it changed, when the view model was replaced, or
            // on a full refresh.
            if ((dirtyFlags & 0x3001L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelTomorrowCredit = null;
                if (viewModel != null) {
                    // read viewModel.tomorrowCredit
                    viewModelTomorrowCredit = viewModel.getTomorrowCredit();
                }
                // Moves the listener for id 0 to the current observable. With a null view model
                // the observable is null and the listener is dropped, so the old model's field
                // stops driving this binding. The string then stays null, and mboundView6 receives
                // null text.
                updateRegistration(0, viewModelTomorrowCredit);

                if (viewModelTomorrowCredit != null) {
                    // read viewModel.tomorrowCredit.get()
                    viewModelTomorrowCreditGet = viewModelTomorrowCredit.get();
                }
            }
            if ((dirtyFlags & 0x3002L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelFourDate = null;
                if (viewModel != null) {
                    // read viewModel.fourDate
                    viewModelFourDate = viewModel.getFourDate();
                }
                updateRegistration(1, viewModelFourDate);

                if (viewModelFourDate != null) {
                    // read viewModel.fourDate.get()
                    viewModelFourDateGet = viewModelFourDate.get();
                }
            }
            if ((dirtyFlags & 0x3004L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelThreeDayCredit = null;
                if (viewModel != null) {
                    // read viewModel.threeDayCredit
                    viewModelThreeDayCredit = viewModel.getThreeDayCredit();
                }
                updateRegistration(2, viewModelThreeDayCredit);

                if (viewModelThreeDayCredit != null) {
                    // read viewModel.threeDayCredit.get()
                    viewModelThreeDayCreditGet = viewModelThreeDayCredit.get();
                }
            }
            if ((dirtyFlags & 0x3008L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelFourDayCredit = null;
                if (viewModel != null) {
                    // read viewModel.fourDayCredit
                    viewModelFourDayCredit = viewModel.getFourDayCredit();
                }
                updateRegistration(3, viewModelFourDayCredit);

                if (viewModelFourDayCredit != null) {
                    // read viewModel.fourDayCredit.get()
                    viewModelFourDayCreditGet = viewModelFourDayCredit.get();
                }
            }
            // With a null view model or observable the flag reads false, so the list area is made
            // VISIBLE.
            if ((dirtyFlags & 0x3010L) != 0) {
                androidx.databinding.ObservableBoolean viewModelCreditTaskIsEmpty = null;
                boolean viewModelCreditTaskIsEmptyGet = false;
                if (viewModel != null) {
                    // read viewModel.creditTaskIsEmpty
                    viewModelCreditTaskIsEmpty = viewModel.getCreditTaskIsEmpty();
                }
                updateRegistration(4, viewModelCreditTaskIsEmpty);

                if (viewModelCreditTaskIsEmpty != null) {
                    // read viewModel.creditTaskIsEmpty.get()
                    viewModelCreditTaskIsEmptyGet = viewModelCreditTaskIsEmpty.get();
                }
                if((dirtyFlags & 0x3010L) != 0) {
                    if(viewModelCreditTaskIsEmptyGet) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read creditTaskIsEmpty ? View.GONE : View.VISIBLE
                    viewModelCreditTaskIsEmptyViewGONEViewVISIBLE = ((viewModelCreditTaskIsEmptyGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x3020L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelFiveDayDate = null;
                if (viewModel != null) {
                    // read viewModel.fiveDayDate
                    viewModelFiveDayDate = viewModel.getFiveDayDate();
                }
                updateRegistration(5, viewModelFiveDayDate);

                if (viewModelFiveDayDate != null) {
                    // read viewModel.fiveDayDate.get()
                    viewModelFiveDayDateGet = viewModelFiveDayDate.get();
                }
            }
            if ((dirtyFlags & 0x3040L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelFiveDayCredit = null;
                if (viewModel != null) {
                    // read viewModel.fiveDayCredit
                    viewModelFiveDayCredit = viewModel.getFiveDayCredit();
                }
                updateRegistration(6, viewModelFiveDayCredit);

                if (viewModelFiveDayCredit != null) {
                    // read viewModel.fiveDayCredit.get()
                    viewModelFiveDayCreditGet = viewModelFiveDayCredit.get();
                }
            }
            // The title view model is read as a plain property with no registration. A later
            // change to it reaches the title only when the view model is replaced or everything is
            // invalidated.
            if ((dirtyFlags & 0x3000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.viewTitleViewModel
                    viewModelViewTitleViewModel = viewModel.getViewTitleViewModel();
                }
            }
            // checkInDay selects both a text color for mboundView5 and a drawable for mboundView4.
            // A false value, which is also the result with no view model, selects the
            // not-yet-checked-in color and the normal shape.
            if ((dirtyFlags & 0x3080L) != 0) {
                androidx.databinding.ObservableBoolean viewModelCheckInDay = null;
                boolean viewModelCheckInDayGet = false;
                if (viewModel != null) {
                    // read viewModel.checkInDay
                    viewModelCheckInDay = viewModel.getCheckInDay();
                }
                updateRegistration(7, viewModelCheckInDay);

                if (viewModelCheckInDay != null) {
                    // read viewModel.checkInDay.get()
                    viewModelCheckInDayGet = viewModelCheckInDay.get();
                }
                if((dirtyFlags & 0x3080L) != 0) {
                    if(viewModelCheckInDayGet) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read checkInDay ? @color/credit_task_red_bg : @color/not_yet_check_in_credit_num_text
                    viewModelCheckInDayColor = getColorFromResource(mboundView5, ((viewModelCheckInDayGet) ? (R.color.credit_task_red_bg) : (R.color.not_yet_check_in_credit_num_text)));
                    // read checkInDay ? @drawable/shape_already_check_in_credit_num : @drawable/shape_normal_check_in_credit_num
                    viewModelCheckInDayDrawable = ((viewModelCheckInDayGet) ? (getDrawableFromResource(mboundView4, R.drawable.shape_already_check_in_credit_num)) : (getDrawableFromResource(mboundView4, R.drawable.shape_normal_check_in_credit_num)));
            }
            if ((dirtyFlags & 0x3100L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelToadyCredit = null;
                if (viewModel != null) {
                    // read viewModel.toadyCredit
                    viewModelToadyCredit = viewModel.getToadyCredit();
                }
                updateRegistration(8, viewModelToadyCredit);

                if (viewModelToadyCredit != null) {
                    // read viewModel.toadyCredit.get()
                    viewModelToadyCreditGet = viewModelToadyCredit.get();
                }
            }
            if ((dirtyFlags & 0x3200L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelCheckInDays = null;
                if (viewModel != null) {
                    // read viewModel.checkInDays
                    viewModelCheckInDays = viewModel.getCheckInDays();
                }
                updateRegistration(9, viewModelCheckInDays);

                if (viewModelCheckInDays != null) {
                    // read viewModel.checkInDays.get()
                    viewModelCheckInDaysGet = viewModelCheckInDays.get();
                }
            }
            if ((dirtyFlags & 0x3400L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelThreeDayDate = null;
                if (viewModel != null) {
                    // read viewModel.threeDayDate
                    viewModelThreeDayDate = viewModel.getThreeDayDate();
                }
                updateRegistration(10, viewModelThreeDayDate);

                if (viewModelThreeDayDate != null) {
                    // read viewModel.threeDayDate.get()
                    viewModelThreeDayDateGet = viewModelThreeDayDate.get();
                }
            }
            if ((dirtyFlags & 0x3800L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelCurrentCredit = null;
                if (viewModel != null) {
                    // read viewModel.currentCredit
                    viewModelCurrentCredit = viewModel.getCurrentCredit();
                }
                updateRegistration(11, viewModelCurrentCredit);

                if (viewModelCurrentCredit != null) {
                    // read viewModel.currentCredit.get()
                    viewModelCurrentCreditGet = viewModelCurrentCredit.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3080L) != 0) {

            // Applied only under 0x3080, so a change of toadyCredit alone sets mboundView4's text
            // without replacing its background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, viewModelCheckInDayDrawable);
            this.mboundView5.setTextColor(viewModelCheckInDayColor);
        }
        // The click listener depends on no data, so it is attached only on a full refresh, such as
        // the one the constructor requests.
        if ((dirtyFlags & 0x2000L) != 0) {

            this.mboundView2.setOnClickListener(mCallback23);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelTomorrowCreditGet);
        }
        if ((dirtyFlags & 0x3002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelFourDateGet);
        }
        if ((dirtyFlags & 0x3004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelThreeDayCreditGet);
        }
        if ((dirtyFlags & 0x3008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelFourDayCreditGet);
        }
        // One computed visibility is shared by three views. When creditTaskIsEmpty is true,
        // mboundView13, mboundView14 and creditTaskList are all set to GONE.
        if ((dirtyFlags & 0x3010L) != 0) {

            this.mboundView13.setVisibility(viewModelCreditTaskIsEmptyViewGONEViewVISIBLE);
            this.mboundView14.setVisibility(viewModelCreditTaskIsEmptyViewGONEViewVISIBLE);
            this.creditTaskList.setVisibility(viewModelCreditTaskIsEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x3800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelCurrentCreditGet);
        }
        if ((dirtyFlags & 0x3100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelToadyCreditGet);
        }
        if ((dirtyFlags & 0x3200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelCheckInDaysGet);
        }
        if ((dirtyFlags & 0x3400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelThreeDayDateGet);
        }
        if ((dirtyFlags & 0x3020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelFiveDayDateGet);
        }
        if ((dirtyFlags & 0x3040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelFiveDayCreditGet);
        }
        // When there is no view model, null is passed on to the title binding as its view model.
        if ((dirtyFlags & 0x3000L) != 0) {

            this.mboundView0.setViewModel(viewModelViewTitleViewModel);
        }
        // Runs on every pass, after the title view model may have been set above, so the title
        // binding's pending updates complete within this call.
        executeBindingsOn(mboundView0);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.tomorrowCredit
        flag 1 (0x2L): viewModel.fourDate
        flag 2 (0x4L): viewModel.threeDayCredit
        flag 3 (0x8L): viewModel.fourDayCredit
        flag 4 (0x10L): viewModel.creditTaskIsEmpty
        flag 5 (0x20L): viewModel.fiveDayDate
        flag 6 (0x40L): viewModel.fiveDayCredit
        flag 7 (0x80L): viewModel.checkInDay
        flag 8 (0x100L): viewModel.toadyCredit
        flag 9 (0x200L): viewModel.checkInDays
        flag 10 (0x400L): viewModel.threeDayDate
        flag 11 (0x800L): viewModel.currentCredit
        flag 12 (0x1000L): viewModel
        flag 13 (0x2000L): null
        flag 14 (0x4000L), 16 (0x10000L): viewModel.checkInDay is false
        flag 15 (0x8000L), 17 (0x20000L): viewModel.checkInDay is true
        flag 18 (0x40000L): viewModel.creditTaskIsEmpty is false
        flag 19 (0x80000L): viewModel.creditTaskIsEmpty is true
    flag mapping end*/
}
