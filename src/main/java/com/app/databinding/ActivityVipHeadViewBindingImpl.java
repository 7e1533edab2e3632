/*
 * Binds a VipHeaderViewModel to the activity_vip_head_view views. It watches twelve observable
 * fields of the model and records which have changed as bits in mDirtyFlags; each binding pass
 * then copies only the changed values into the matching views. setVipHeaderViewModel, setVariable,
 * invalidateAll and onFieldChange set bits under a lock on this object. executeBindings takes a
 * snapshot of those bits and clears them, reads the model, moves its listeners onto the
 * observables it just read, and applies text, the head image and visibility. Clicks on login come
 * back through _internalCallbackOnClick, which opens the login dialog on whichever model is
 * current at that moment.
 */
package com.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.R;

public class ActivityVipHeadViewBindingImpl extends ActivityVipHeadViewBinding implements com.app.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Three views are found by id and placed in binding slots 11 to 13: headCl1,
        // vipPresentTitle and vipPresentArrow. The constructor does not clear the tags of these
        // three.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.head_cl1, 11);
        sViewsWithIds.put(R.id.vip_present_title, 12);
        sViewsWithIds.put(R.id.vip_present_arrow, 13);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    // dirty flag
    public long mDirtyFlags = -1L;

    /**
     * mapBindings fills an array of 14 slots (indices 0 to 13), one per view this binding keeps;
     * slot 0 is the root LinearLayout, stored as mboundView0.
     */
    public ActivityVipHeadViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ActivityVipHeadViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 12 is the number of observable fields tracked: onFieldChange cases 0 to 11 and
        // the updateRegistration ids used in executeBindings. The casts must follow the base
        // constructor's parameter order, so bindings[11] becomes headCl1 and bindings[6] becomes
        // vipTitle.
        super(bindingComponent, root, 12
            , (android.view.View) bindings[11]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[13]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags on every view mapped without an id, the root included. The three
        // id-mapped views keep their tags.
        this.layoutPresent.setTag(null);
        this.login.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.userName.setTag(null);
        this.vipContent.setTag(null);
        this.vipHeadImg.setTag(null);
        this.vipIcon.setTag(null);
        this.vipInfo.setTag(null);
        this.vipPresentCutLine.setTag(null);
        this.vipPresentDot.setTag(null);
        this.vipTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2000 means a full refresh. Every mask tested in executeBindings includes
                // it, so the next pass rereads all twelve fields and every view. It is also the
                // only bit that attaches the login click listener. Plain assignment is enough
                // here, because this bit already covers every lower bit.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any change until the next executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 13 is the one this binding uses for its model, both here and in
        // notifyPropertyChanged. Any other id returns false and changes nothing. A non-null object
        // of another type makes the cast throw a ClassCastException.
        if (13 == variableId) {
            setVipHeaderViewModel((com.app.mine.vip.viewmodel.VipHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1000 is part of every field mask, so a new model, or null, makes the next pass reread
     * and re-register all twelve observables. For example, passing null gives dirty flags of
     * 0x1000; every block then reads nothing, unregisters its listener, and hides or clears its
     * view.
     */
    public void setVipHeaderViewModel(@Nullable com.app.mine.vip.viewmodel.VipHeaderViewModel VipHeaderViewModel) {
        this.mVipHeaderViewModel = VipHeaderViewModel;
        synchronized(this) {
            // The flag is set under the same lock that executeBindings uses to take and clear its
            // snapshot. The field assignment above happens outside the lock.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration. Id n sets bit 1 << n: id 0 sets 0x1,
        // id 9 sets 0x200, id 11 sets 0x800. Any id outside 0 to 11 returns false, so nothing is
        // marked dirty. A true return reports that the change affects this binding.
        switch (localFieldId) {
            case 0 :
                return onChangeVipHeaderViewModelMUserNameText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVipHeaderViewModelMPresentVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVipHeaderViewModelMVipInfoText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVipHeaderViewModelMVipTitleText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVipHeaderViewModelMPresentCutLineVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeVipHeaderViewModelMVipInfoVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeVipHeaderViewModelMVipContentVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeVipHeaderViewModelMPresentDotVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeVipHeaderViewModelMVipContentText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeVipHeaderViewModelMVipHeadImageUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeVipHeaderViewModelMVipIconVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeVipHeaderViewModelMVipTitleVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVipHeaderViewModelMUserNameText(androidx.databinding.ObservableField<java.lang.String> VipHeaderViewModelMUserNameText, int fieldId) {
        // Only a notification with field id 0, the whole-value change these observables send on
        // set(), marks the bit. Any other field id returns false and is ignored. The sibling
        // handlers below follow the same rule, each with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVipHeaderViewModelMPresentVisibility(androidx.databinding.ObservableBoolean VipHeaderViewModelMPresentVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVipHeaderViewModelMVipInfoText(androidx.databinding.ObservableField<java.lang.String> VipHeaderViewModelMVipInfoText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVipHeaderViewModelMVipTitleText(androidx.databinding.ObservableField<java.lang.String> VipHeaderViewModelMVipTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVipHeaderViewModelMPresentCutLineVisibility(androidx.databinding.ObservableBoolean VipHeaderViewModelMPresentCutLineVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVipHeaderViewModelMVipInfoVisibility(androidx.databinding.ObservableBoolean VipHeaderViewModelMVipInfoVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVipHeaderViewModelMVipContentVisibility(androidx.databinding.ObservableBoolean VipHeaderViewModelMVipContentVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 drives only vipPresentDot. This is the one visibility that hides with INVISIBLE, so
     * the dot keeps its space in the layout.
     */
    private boolean onChangeVipHeaderViewModelMPresentDotVisibility(androidx.databinding.ObservableBoolean VipHeaderViewModelMPresentDotVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVipHeaderViewModelMVipContentText(androidx.databinding.ObservableField<java.lang.String> VipHeaderViewModelMVipContentText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 drives only the image load into vipHeadImg.
     */
    private boolean onChangeVipHeaderViewModelMVipHeadImageUrl(androidx.databinding.ObservableField<java.lang.String> VipHeaderViewModelMVipHeadImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVipHeaderViewModelMVipIconVisibility(androidx.databinding.ObservableBoolean VipHeaderViewModelMVipIconVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVipHeaderViewModelMVipTitleVisibility(androidx.databinding.ObservableBoolean VipHeaderViewModelMVipTitleVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step. A change that arrives while views
            // are being updated sets fresh bits and leads to another pass, instead of being wiped
            // by a later clear.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what a view gets when the model or one of its observables is null:
        // false turns into GONE (INVISIBLE for the dot) and null text leaves the TextView empty.
        boolean presentVisible = false;
        boolean vipInfoVisible = false;
        boolean vipContentVisible = false;
        boolean presentDotVisible = false;
        boolean vipIconVisible = false;
        boolean vipTitleVisible = false;
        int vipPresentDotViewVISIBLEVipPresentDotViewINVISIBLE = 0;
        java.lang.String vipContentText = null;
        int layoutPresentViewVISIBLELayoutPresentViewGONE = 0;
        java.lang.String userNameText = null;
        // Reads the model once, so a setVipHeaderViewModel call during the pass cannot mix values
        // from two models.
        com.app.mine.vip.viewmodel.VipHeaderViewModel vipHeaderViewModel = mVipHeaderViewModel;
        int vipInfoViewVISIBLEVipInfoViewGONE = 0;
        int vipContentViewVISIBLEVipContentViewGONE = 0;
        androidx.databinding.ObservableBoolean vipHeaderViewModelMPresentVisibility = null;
        java.lang.String vipInfoText = null;
        java.lang.String vipTitleText = null;
        java.lang.String vipHeadImageUrl = null;
        int vipPresentCutLineViewVISIBLEVipPresentCutLineViewGONE = 0;
        androidx.databinding.ObservableBoolean vipHeaderViewModelMVipIconVisibility = null;
        androidx.databinding.ObservableBoolean vipHeaderViewModelMPresentCutLineVisibility = null;
        androidx.databinding.ObservableField<java.lang.String> vipHeaderViewModelMUserNameText = null;
        boolean presentCutLineVisible = false;
        int vipTitleViewVISIBLEVipTitleViewGONE = 0;
        int vipIconViewVISIBLEVipIconViewGONE = 0;
        androidx.databinding.ObservableBoolean vipHeaderViewModelMPresentDotVisibility = null;
        androidx.databinding.ObservableField<java.lang.String> vipHeaderViewModelMVipHeadImageUrl = null;
        androidx.databinding.ObservableField<java.lang.String> vipHeaderViewModelMVipInfoText = null;
        androidx.databinding.ObservableField<java.lang.String> vipHeaderViewModelMVipTitleText = null;
        androidx.databinding.ObservableField<java.lang.String> vipHeaderViewModelMVipContentText = null;
        androidx.databinding.ObservableBoolean vipHeaderViewModelMVipInfoVisibility = null;
        androidx.databinding.ObservableBoolean vipHeaderViewModelMVipTitleVisibility = null;
        androidx.databinding.ObservableBoolean vipHeaderViewModelMVipContentVisibility = null;

        // 0x3fff covers bits 0x1 through 0x2000, which are all inputs. A snapshot of zero skips
        // straight to the apply phase, where no mask matches either.
        if ((dirtyFlags & 0x3fffL) != 0) {


            // 0x3001 is the userName field bit plus the model bit plus the full-refresh bit. If
            // only mUserNameText fired, the snapshot is 0x1; this block and the matching setText
            // run, and every other block is skipped.
            if ((dirtyFlags & 0x3001L) != 0) {

                    if (vipHeaderViewModel != null) {
                        // read vipHeaderViewModel.mUserNameText
                        vipHeaderViewModelMUserNameText = vipHeaderViewModel.getMUserNameText();
                    }
                    // Moves the listener for local field 0 from the previously watched
                    // ObservableField to this one, or drops it when this one is null. Later set()
                    // calls on the new field then reach onFieldChange with id 0.
                    updateRegistration(0, vipHeaderViewModelMUserNameText);


                    if (vipHeaderViewModelMUserNameText != null) {
                        // read vipHeaderViewModel.mUserNameText.get()
                        userNameText = vipHeaderViewModelMUserNameText.get();
                    }
            }
            if ((dirtyFlags & 0x3002L) != 0) {



                    if (vipHeaderViewModel != null) {
                        // read vipHeaderViewModel.mPresentVisibility
                        vipHeaderViewModelMPresentVisibility = vipHeaderViewModel.getMPresentVisibility();
                    }
                    // Re-registered every time this block runs, so listeners always follow the
                    // observable that the current model returns.
                    updateRegistration(1, vipHeaderViewModelMPresentVisibility);


                    if (vipHeaderViewModelMPresentVisibility != null) {
                        // read vipHeaderViewModel.mPresentVisibility.get()
                        presentVisible = vipHeaderViewModelMPresentVisibility.get();
                    }


                if((dirtyFlags & 0x3002L) != 0) {
                    if(presentVisible) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read vipHeaderViewModel.mPresentVisibility.get() ? View.VISIBLE : View.GONE
                    layoutPresentViewVISIBLELayoutPresentViewGONE = ((presentVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x3004L) != 0) {

                    if (vipHeaderViewModel != null) {
                        // read vipHeaderViewModel.mVipInfoText
                        vipHeaderViewModelMVipInfoText = vipHeaderViewModel.getMVipInfoText();
                    }
                    updateRegistration(2, vipHeaderViewModelMVipInfoText);


                    if (vipHeaderViewModelMVipInfoText != null) {
                        // read vipHeaderViewModel.mVipInfoText.get()
                        vipInfoText = vipHeaderViewModelMVipInfoText.get();
                    }
            }
            if ((dirtyFlags & 0x3008L) != 0) {

                    if (vipHeaderViewModel != null) {
                        // read vipHeaderViewModel.mVipTitleText
                        vipHeaderViewModelMVipTitleText = vipHeaderViewModel.getMVipTitleText();
                    }
                    updateRegistration(3, vipHeaderViewModelMVipTitleText);


                    if (vipHeaderViewModelMVipTitleText != null) {
                        // read vipHeaderViewModel.mVipTitleText.get()
                        vipTitleText = vipHeaderViewModelMVipTitleText.get();
                    }
            }
            // The same read, register and map sequence for the cut-line flag, bit 0x10, which
            // feeds vipPresentCutLine's visibility.
            if ((dirtyFlags & 0x3010L) != 0) {


                    if (vipHeaderViewModel != null) {
                        // read vipHeaderViewModel.mPresentCutLineVisibility
                        vipHeaderViewModelMPresentCutLineVisibility = vipHeaderViewModel.getMPresentCutLineVisibility();
                    }
                    updateRegistration(4, vipHeaderViewModelMPresentCutLineVisibility);


                    if (vipHeaderViewModelMPresentCutLineVisibility != null) {
                        // read vipHeaderViewModel.mPresentCutLineVisibility.get()
                        presentCutLineVisible = vipHeaderViewModelMPresentCutLineVisibility.get();
                    }


                if((dirtyFlags & 0x3010L) != 0) {
                    if(presentCutLineVisible) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read vipHeaderViewModel.mPresentCutLineVisibility.get() ? View.VISIBLE : View.GONE
                    vipPresentCutLineViewVISIBLEVipPresentCutLineViewGONE = ((presentCutLineVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x3020L) != 0) {


                    if (vipHeaderViewModel != null) {
                        // read vipHeaderViewModel.mVipInfoVisibility
                        vipHeaderViewModelMVipInfoVisibility = vipHeaderViewModel.getMVipInfoVisibility();
                    }
                    updateRegistration(5, vipHeaderViewModelMVipInfoVisibility);


                    if (vipHeaderViewModelMVipInfoVisibility != null) {
                        // read vipHeaderViewModel.mVipInfoVisibility.get()
                        vipInfoVisible = vipHeaderViewModelMVipInfoVisibility.get();
                    }


                if((dirtyFlags & 0x3020L) != 0) {
                    if(vipInfoVisible) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }


                    // read vipHeaderViewModel.mVipInfoVisibility.get() ? View.VISIBLE : View.GONE
                    vipInfoViewVISIBLEVipInfoViewGONE = ((vipInfoVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Bit 0x40 controls only vipContent's visibility; its text depends on bit 0x100 in a
            // separate block, so each can change without the other being rewritten.
            if ((dirtyFlags & 0x3040L) != 0) {


                    if (vipHeaderViewModel != null) {
                        // read vipHeaderViewModel.mVipContentVisibility
                        vipHeaderViewModelMVipContentVisibility = vipHeaderViewModel.getMVipContentVisibility();
                    }
                    updateRegistration(6, vipHeaderViewModelMVipContentVisibility);


                    if (vipHeaderViewModelMVipContentVisibility != null) {
                        // read vipHeaderViewModel.mVipContentVisibility.get()
                        vipContentVisible = vipHeaderViewModelMVipContentVisibility.get();
                    }


                if((dirtyFlags & 0x3040L) != 0) {
                    if(vipContentVisible) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read vipHeaderViewModel.mVipContentVisibility.get() ? View.VISIBLE : View.GONE
                    vipContentViewVISIBLEVipContentViewGONE = ((vipContentVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x3080L) != 0) {


                    if (vipHeaderViewModel != null) {
                        // read vipHeaderViewModel.mPresentDotVisibility
                        vipHeaderViewModelMPresentDotVisibility = vipHeaderViewModel.getMPresentDotVisibility();
                    }
                    updateRegistration(7, vipHeaderViewModelMPresentDotVisibility);


                    if (vipHeaderViewModelMPresentDotVisibility != null) {
                        // read vipHeaderViewModel.mPresentDotVisibility.get()
                        presentDotVisible = vipHeaderViewModelMPresentDotVisibility.get();
                    }


                if((dirtyFlags & 0x3080L) != 0) {
                    if(presentDotVisible) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // read vipHeaderViewModel.mPresentDotVisibility.get() ? View.VISIBLE : View.INVISIBLE
                    vipPresentDotViewVISIBLEVipPresentDotViewINVISIBLE = ((presentDotVisible) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if ((dirtyFlags & 0x3100L) != 0) {

                    if (vipHeaderViewModel != null) {
                        // read vipHeaderViewModel.mVipContentText
                        vipHeaderViewModelMVipContentText = vipHeaderViewModel.getMVipContentText();
                    }
                    updateRegistration(8, vipHeaderViewModelMVipContentText);


                    if (vipHeaderViewModelMVipContentText != null) {
                        // read vipHeaderViewModel.mVipContentText.get()
                        vipContentText = vipHeaderViewModelMVipContentText.get();
                    }
            }
            // The URL stays null if the model, its observable or the observable's value is null.
            // That null is still passed on in the apply phase below.
            if ((dirtyFlags & 0x3200L) != 0) {

                    if (vipHeaderViewModel != null) {
                        // read vipHeaderViewModel.mVipHeadImageUrl
                        vipHeaderViewModelMVipHeadImageUrl = vipHeaderViewModel.getMVipHeadImageUrl();
                    }
                    updateRegistration(9, vipHeaderViewModelMVipHeadImageUrl);


                    if (vipHeaderViewModelMVipHeadImageUrl != null) {
                        // read vipHeaderViewModel.mVipHeadImageUrl.get()
                        vipHeadImageUrl = vipHeaderViewModelMVipHeadImageUrl.get();
                    }
            }
            if ((dirtyFlags & 0x3400L) != 0) {


                    if (vipHeaderViewModel != null) {
                        // read vipHeaderViewModel.mVipIconVisibility
                        vipHeaderViewModelMVipIconVisibility = vipHeaderViewModel.getMVipIconVisibility();
                    }
                    updateRegistration(10, vipHeaderViewModelMVipIconVisibility);


                    if (vipHeaderViewModelMVipIconVisibility != null) {
                        // read vipHeaderViewModel.mVipIconVisibility.get()
                        vipIconVisible = vipHeaderViewModelMVipIconVisibility.get();
                    }


                if((dirtyFlags & 0x3400L) != 0) {
                    if(vipIconVisible) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }


                    // read vipHeaderViewModel.mVipIconVisibility.get() ? View.VISIBLE : View.GONE
                    vipIconViewVISIBLEVipIconViewGONE = ((vipIconVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The last field block, local id 11 and bit 0x800, maps vipTitle's flag to VISIBLE or
            // GONE.
            if ((dirtyFlags & 0x3800L) != 0) {


                    if (vipHeaderViewModel != null) {
                        // read vipHeaderViewModel.mVipTitleVisibility
                        vipHeaderViewModelMVipTitleVisibility = vipHeaderViewModel.getMVipTitleVisibility();
                    }
                    updateRegistration(11, vipHeaderViewModelMVipTitleVisibility);


                    if (vipHeaderViewModelMVipTitleVisibility != null) {
                        // read vipHeaderViewModel.mVipTitleVisibility.get()
                        vipTitleVisible = vipHeaderViewModelMVipTitleVisibility.get();
                    }


                if((dirtyFlags & 0x3800L) != 0) {
                    if(vipTitleVisible) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }


                    // read vipHeaderViewModel.mVipTitleVisibility.get() ? View.VISIBLE : View.GONE
                    vipTitleViewVISIBLEVipTitleViewGONE = ((vipTitleVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // The apply phase runs outside the lock. Each view is written under the same mask its
        // value was computed with, so a view is never set from a default left by a skipped block.
        if ((dirtyFlags & 0x3002L) != 0) {

            this.layoutPresent.setVisibility(layoutPresentViewVISIBLELayoutPresentViewGONE);
        }
        // Runs only on a full refresh, in practice the invalidateAll from the constructor. A later
        // model swap does not need to reattach the listener, because the click handler reads the
        // model at click time.
        if ((dirtyFlags & 0x2000L) != 0) {

            this.login.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            // Text values can be null; TextViewBindingAdapter receives them unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, userNameText);
        }
        if ((dirtyFlags & 0x3100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vipContent, vipContentText);
        }
        if ((dirtyFlags & 0x3040L) != 0) {

            this.vipContent.setVisibility(vipContentViewVISIBLEVipContentViewGONE);
        }
        if ((dirtyFlags & 0x3200L) != 0) {

            // Hands the view and the possibly null URL to ViewModelHelper.getImage, which does the
            // actual loading.
            com.app.util.ViewModelHelper.getImage(this.vipHeadImg, vipHeadImageUrl);
        }
        if ((dirtyFlags & 0x3400L) != 0) {

            this.vipIcon.setVisibility(vipIconViewVISIBLEVipIconViewGONE);
        }
        if ((dirtyFlags & 0x3004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vipInfo, vipInfoText);
        }
        if ((dirtyFlags & 0x3020L) != 0) {

            this.vipInfo.setVisibility(vipInfoViewVISIBLEVipInfoViewGONE);
        }
        if ((dirtyFlags & 0x3010L) != 0) {

            // The cut line uses GONE when hidden, unlike the dot below.
            this.vipPresentCutLine.setVisibility(vipPresentCutLineViewVISIBLEVipPresentCutLineViewGONE);
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            this.vipPresentDot.setVisibility(vipPresentDotViewVISIBLEVipPresentDotViewINVISIBLE);
        }
        if ((dirtyFlags & 0x3008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vipTitle, vipTitleText);
        }
        if ((dirtyFlags & 0x3800L) != 0) {

            this.vipTitle.setVisibility(vipTitleViewVISIBLEVipTitleViewGONE);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vipHeaderViewModel
        com.app.mine.vip.viewmodel.VipHeaderViewModel vipHeaderViewModel = mVipHeaderViewModel;
        // vipHeaderViewModel != null
        boolean vipHeaderViewModelJavaLangObjectNull = false;



        // sourceId is not checked, since 1 is the only callback id created. The model was read
        // into a local at click time, so the click goes to the current model; with no model the
        // click does nothing.
        vipHeaderViewModelJavaLangObjectNull = (vipHeaderViewModel) != (null);
        if (vipHeaderViewModelJavaLangObjectNull) {




            vipHeaderViewModel.openLoginDialog();
        }
    }
}
