/*
 * Binds the mall detail screen's layout to a MallDetailViewModel: the constructor takes the
 * inflated views from a 39-slot array, and executeBindings copies the view model's observable
 * values into text, visibility, images and the video view. Changes arrive two ways: setViewModel
 * replaces the whole model, and onFieldChange marks one observed field dirty when it fires, and
 * both set bits in mDirtyFlags and request a rebind. mDirtyFlags is the shared state: bits 0 to 27
 * stand for the 28 observed fields, bit 28 for a new model and bit 29 for a full refresh, and
 * executeBindings takes and clears it under the object lock before refreshing only the matching
 * views. Six callback objects send five clicks and one long click back through
 * _internalCallbackOnClick and _internalCallbackOnLongClick to view model actions. The included
 * title binding lytTitle is invalidated, checked, given the lifecycle owner and executed together
 * with this one.
 */
package com.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.R;

/**
 * Implements both callback Listener interfaces so the six listener objects built in the
 * constructor can call back into this binding with their numeric source id, which the two
 * _internalCallback methods switch on.
 */
public class ActivityDetailMallBindingImpl extends ActivityDetailMallBinding implements com.app.generated.callback.OnClickListener.Listener, com.app.generated.callback.OnLongClickListener.Listener {

    /**
     * Describes the one include: the root view at index 0 holds a view_title layout whose binding
     * goes into slot 34 of the bindings array, which is where the lytTitle binding passed to the
     * superclass comes from.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 39 is the total number of slots, indexes 0 to 38, the same count the public constructor
        // passes to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(39);
        // Index 0 is the parent view that holds the include, 34 is the slot for its binding, and
        // the layout id selects which layout is bound there.
        sIncludes.setIncludes(0, 
            new String[] {"view_title"},
            new int[] {34},
            new int[] {com.app.R.layout.view_title});
        // Views that have an id but no binding expression; mapBindings finds them by id and stores
        // them at slots 35 to 38, after the tagged views at 0 to 33 and the include at 34.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.R.id.head_layout, 35);
        sViewsWithIds.put(com.app.R.id.detail_title_layout, 36);
        sViewsWithIds.put(com.app.R.id.images_layout, 37);
        sViewsWithIds.put(com.app.R.id.wv_detail, 38);
    }
    /**
     * Pending-work bits guarded by synchronized(this): bit n for n from 0 to 27 means the
     * observable registered under local field id n changed, 0x10000000 means a new view model and
     * 0x20000000 means refresh everything. It starts with every bit set, and the constructor's
     * invalidateAll then replaces it with 0x20000000, so the first executeBindings refreshes every
     * view and attaches the listeners.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.FrameLayout mboundView1;
    @NonNull
    public final android.widget.TextView mboundView10;
    @NonNull
    public final android.widget.RelativeLayout mboundView11;
    @NonNull
    public final android.widget.TextView mboundView13;
    @NonNull
    public final android.widget.TextView mboundView16;
    @NonNull
    public final android.widget.TextView mboundView17;
    @NonNull
    public final android.widget.TextView mboundView18;
    @NonNull
    public final android.widget.TextView mboundView19;
    @NonNull
    public final android.widget.TextView mboundView20;
    @NonNull
    public final android.widget.TextView mboundView21;
    @NonNull
    public final android.widget.TextView mboundView22;
    @NonNull
    public final android.widget.LinearLayout mboundView24;
    @NonNull
    public final android.widget.ImageView mboundView25;
    @NonNull
    public final android.widget.TextView mboundView26;
    @NonNull
    public final android.widget.LinearLayout mboundView28;
    @NonNull
    public final android.widget.TextView mboundView29;
    @NonNull
    public final android.widget.ImageView mboundView3;
    @NonNull
    public final android.widget.LinearLayout mboundView30;
    @NonNull
    public final android.widget.LinearLayout mboundView31;
    @NonNull
    public final android.widget.TextView mboundView32;
    @NonNull
    public final android.widget.TextView mboundView33;
    @NonNull
    public final android.widget.TextView mboundView6;
    @NonNull
    public final android.widget.TextView mboundView7;
    @NonNull
    public final android.widget.TextView mboundView9;
    @Nullable
    public final android.view.View.OnClickListener mCallback49;
    @Nullable
    public final android.view.View.OnClickListener mCallback47;
    @Nullable
    public final android.view.View.OnClickListener mCallback50;
    @Nullable
    public final android.view.View.OnClickListener mCallback48;
    @Nullable
    public final android.view.View.OnClickListener mCallback45;
    @Nullable
    public final android.view.View.OnLongClickListener mCallback46;

    /**
     * Public entry point: mapBindings walks the inflated view tree once and fills a 39-entry array
     * with the tagged views, the include binding and the id-only views, which the second
     * constructor then unpacks by index.
     */
    public ActivityDetailMallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    public ActivityDetailMallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 28 is the number of local field ids this binding can register observables under,
        // matching cases 0 to 27 in onFieldChange. The other arguments hand the superclass its
        // named views from fixed slots, for example the lytTitle include binding from slot 34 and
        // the web view from slot 38.
        super(bindingComponent, root, 28
            , (com.bigkoo.convenientbanner.ConvenientBanner) bindings[4]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[37]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[15]
            , (android.widget.LinearLayout) bindings[23]
            , (com.app.databinding.ViewTitleBinding) bindings[34]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.VideoView) bindings[2]
            , (com.app.interactwebview.InteractWebView) bindings[38]
            );
        // Clearing each tag after mapping removes the marker mapBindings used to find the view, so
        // the tag is free for other code; id-only views at 35 to 38 are not cleared because they
        // were found by id.
        this.convenientBanner.setTag(null);
        this.ivAvatar.setTag(null);
        this.llBottom.setTag(null);
        // Views used only inside this class are stored as its own fields; the number in each field
        // name is its slot index in bindings.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.RelativeLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView24 = (android.widget.LinearLayout) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.ImageView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView28 = (android.widget.LinearLayout) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.widget.TextView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (android.widget.LinearLayout) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (android.widget.LinearLayout) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (android.widget.TextView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (android.widget.TextView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.netPrice.setTag(null);
        this.share.setTag(null);
        this.title.setTag(null);
        this.tvCoupon.setTag(null);
        this.tvGetCoupon.setTag(null);
        this.videoView.setTag(null);
        // Stores this binding as the root view's tag, so the binding can later be fetched from the
        // view itself.
        setRootTag(root);
        // listeners
        mCallback49 = new com.app.generated.callback.OnClickListener(this, 5);
        // Each listener holds this binding and a source id from 1 to 6; the ids must stay in step
        // with the cases in _internalCallbackOnClick, and id 2 is the one routed to
        // _internalCallbackOnLongClick.
        mCallback47 = new com.app.generated.callback.OnClickListener(this, 3);
        mCallback50 = new com.app.generated.callback.OnClickListener(this, 6);
        mCallback48 = new com.app.generated.callback.OnClickListener(this, 4);
        mCallback45 = new com.app.generated.callback.OnClickListener(this, 1);
        mCallback46 = new com.app.generated.callback.OnLongClickListener(this, 2);
        // Runs after the listeners exist, because the first pass it schedules attaches them under
        // bit 29; running it earlier would attach null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, because 0x20000000 is part of every refresh mask in
        // executeBindings and is the only bit that attaches listeners, so any other pending bit
        // would add no work.
        synchronized(this) {
                mDirtyFlags = 0x20000000L;
        }
        // The include keeps its own flags, so it is invalidated on its own; requestRebind then
        // schedules a pass that ends with executeBindingsOn(lytTitle).
        lytTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, including a lone lytTitle change at bit 18 that leads to
            // no view writes here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending only in the include still makes this binding report true, so callers asking
        // this object cover both.
        if (lytTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for id 9; any other id leaves all state alone and returns false,
        // telling the caller the variable is not part of this layout. A value for id 9 that is not
        // a MallDetailViewModel fails the cast with ClassCastException.
        boolean variableSet = true;
        // 9 is the id of the viewModel variable
        if (9 == variableId) {
            setViewModel((com.app.mall.detail.MallDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.app.mall.detail.MallDetailViewModel ViewModel) {
        // Assigned before the flag is set, so the pass the flag triggers reads the new model. Null
        // is accepted: the next pass skips every getter and registers null in each slot, which
        // drops the old listeners, and views get defaults, for example null text, the banner
        // VISIBLE and the video frame GONE.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10000000 is part of every field mask, so a new model refreshes every field-driven
            // view, but not the listener block, which only checks 0x20000000.
            mDirtyFlags |= 0x10000000L;
        }
        // 9 is the same id setVariable accepts, so observers of this binding's properties learn
        // the variable changed.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on to the include so its lifecycle-aware bindings follow the same owner as this
        // one.
        this.lytTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observable registered under localFieldId notifies. The case number is the
        // slot passed to updateRegistration in executeBindings and the bit position its handler
        // sets, for example case 6 for isVideo sets 0x40, which is 1 shifted left 6. A true result
        // asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBuyInfo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelShopPicture((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCoupon((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelSold((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelLogisticState((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
            case 6 :
                return onChangeViewModelIsVideo((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelCommissionPrice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelServiceState((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelHasCoupon((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelCouponVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeViewModelShopTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelCover((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelAverageState((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelLogisticInfo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeViewModelShareInfo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeViewModelServiceInfo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeViewModelPrice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 18 :
                // The include is tracked under id 18; its bit 0x40000 is left out of the read gate
                // and of every write mask in executeBindings, so it only leads to the closing
                // executeBindingsOn(lytTitle).
                return onChangeLytTitle((com.app.databinding.ViewTitleBinding) object, fieldId);
            case 19 :
                return onChangeViewModelDurationInfo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 20 :
                return onChangeViewModelAverageInfo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 21 :
                return onChangeViewModelCommissionPriceVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 22 :
                return onChangeViewModelShowPlayIcon((androidx.databinding.ObservableBoolean) object, fieldId);
            case 23 :
                return onChangeViewModelShopType((androidx.databinding.ObservableInt) object, fieldId);
            case 24 :
                return onChangeViewModelVideo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 25 :
                return onChangeViewModelNetPrice((androidx.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
            case 26 :
                return onChangeViewModelIsFavorite((androidx.databinding.ObservableBoolean) object, fieldId);
            case 27 :
                return onChangeViewModelPlayState((androidx.databinding.ObservableInt) object, fieldId);
        }
        // Ids outside 0 to 27 are not handled here and request no rebind.
        return false;
    }
    /**
     * Only BR._all, the id an ObservableField sends from set(), marks bit 0x1 and returns true;
     * changes reported under any other field id are ignored and return false. The other handlers
     * below follow the same rule.
     */
    private boolean onChangeViewModelBuyInfo(androidx.databinding.ObservableField<java.lang.String> ViewModelBuyInfo, int fieldId) {
        if (fieldId == com.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 shares the mask 0x30800002 with shopType, so a new picture URL also re-reads
     * shopType and recomputes the avatar's fallback drawable.
     */
    private boolean onChangeViewModelShopPicture(androidx.databinding.ObservableField<java.lang.String> ViewModelShopPicture, int fieldId) {
        if (fieldId == com.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 refreshes tvCoupon's text.
     */
    private boolean onChangeViewModelCoupon(androidx.databinding.ObservableField<java.lang.String> ViewModelCoupon, int fieldId) {
        if (fieldId == com.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 refreshes mboundView7's text.
     */
    private boolean onChangeViewModelSold(androidx.databinding.ObservableField<java.lang.String> ViewModelSold, int fieldId) {
        if (fieldId == com.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 refreshes mboundView22's text.
     */
    private boolean onChangeViewModelLogisticState(androidx.databinding.ObservableField<java.lang.String> ViewModelLogisticState, int fieldId) {
        if (fieldId == com.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 refreshes the title text, which is a SpannableString rather than a String.
     */
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<android.text.SpannableString> ViewModelTitle, int fieldId) {
        if (fieldId == com.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 recomputes both isVideo visibilities, for convenientBanner and for mboundView1.
     */
    private boolean onChangeViewModelIsVideo(androidx.databinding.ObservableBoolean ViewModelIsVideo, int fieldId) {
        if (fieldId == com.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 refreshes mboundView6's text only; its visibility depends on bit 0x200000.
     */
    private boolean onChangeViewModelCommissionPrice(androidx.databinding.ObservableField<java.lang.String> ViewModelCommissionPrice, int fieldId) {
        if (fieldId == com.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 refreshes mboundView20's text.
     */
    private boolean onChangeViewModelServiceState(androidx.databinding.ObservableField<java.lang.String> ViewModelServiceState, int fieldId) {
        if (fieldId == com.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 recomputes the two opposite hasCoupon visibilities and applies them to five views.
     */
    private boolean onChangeViewModelHasCoupon(androidx.databinding.ObservableBoolean ViewModelHasCoupon, int fieldId) {
        if (fieldId == com.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 refreshes llBottom's visibility.
     */
    private boolean onChangeViewModelCouponVisible(androidx.databinding.ObservableBoolean ViewModelCouponVisible, int fieldId) {
        if (fieldId == com.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 refreshes mboundView16's text.
     */
    private boolean onChangeViewModelShopTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelShopTitle, int fieldId) {
        if (fieldId == com.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 sends the cover to the video view through ViewAdapter.setCover.
     */
    private boolean onChangeViewModelCover(androidx.databinding.ObservableField<java.lang.String> ViewModelCover, int fieldId) {
        if (fieldId == com.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 refreshes mboundView18's text.
     */
    private boolean onChangeViewModelAverageState(androidx.databinding.ObservableField<java.lang.String> ViewModelAverageState, int fieldId) {
        if (fieldId == com.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 refreshes mboundView21's text.
     */
    private boolean onChangeViewModelLogisticInfo(androidx.databinding.ObservableField<java.lang.String> ViewModelLogisticInfo, int fieldId) {
        if (fieldId == com.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 refreshes mboundView29's text.
     */
    private boolean onChangeViewModelShareInfo(androidx.databinding.ObservableField<java.lang.String> ViewModelShareInfo, int fieldId) {
        if (fieldId == com.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000 refreshes mboundView19's text.
     */
    private boolean onChangeViewModelServiceInfo(androidx.databinding.ObservableField<java.lang.String> ViewModelServiceInfo, int fieldId) {
        if (fieldId == com.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000 refreshes mboundView10's text; its visibility depends on bit 0x200.
     */
    private boolean onChangeViewModelPrice(androidx.databinding.ObservableField<java.lang.String> ViewModelPrice, int fieldId) {
        if (fieldId == com.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40000 is set like the others but is masked out of every read and write in
     * executeBindings.
     */
    private boolean onChangeLytTitle(com.app.databinding.ViewTitleBinding LytTitle, int fieldId) {
        if (fieldId == com.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80000 refreshes mboundView13's text.
     */
    private boolean onChangeViewModelDurationInfo(androidx.databinding.ObservableField<java.lang.String> ViewModelDurationInfo, int fieldId) {
        if (fieldId == com.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100000 refreshes mboundView17's text.
     */
    private boolean onChangeViewModelAverageInfo(androidx.databinding.ObservableField<java.lang.String> ViewModelAverageInfo, int fieldId) {
        if (fieldId == com.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200000 refreshes the visibility of mboundView28 and mboundView6 together.
     */
    private boolean onChangeViewModelCommissionPriceVisible(androidx.databinding.ObservableBoolean ViewModelCommissionPriceVisible, int fieldId) {
        if (fieldId == com.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400000 refreshes mboundView3's visibility.
     */
    private boolean onChangeViewModelShowPlayIcon(androidx.databinding.ObservableBoolean ViewModelShowPlayIcon, int fieldId) {
        if (fieldId == com.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800000 shares the mask 0x30800002 with shopPicture, so a shop type change reloads the
     * avatar with the URL and the newly chosen drawable.
     */
    private boolean onChangeViewModelShopType(androidx.databinding.ObservableInt ViewModelShopType, int fieldId) {
        if (fieldId == com.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000000 sends the video value to the video view through ViewAdapter.setVideo.
     */
    private boolean onChangeViewModelVideo(androidx.databinding.ObservableField<java.lang.String> ViewModelVideo, int fieldId) {
        if (fieldId == com.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000000 refreshes mboundView9's text.
     */
    private boolean onChangeViewModelNetPrice(androidx.databinding.ObservableField<android.text.SpannableString> ViewModelNetPrice, int fieldId) {
        if (fieldId == com.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000000 recomputes both the favorite icon and its label from one read.
     */
    private boolean onChangeViewModelIsFavorite(androidx.databinding.ObservableBoolean ViewModelIsFavorite, int fieldId) {
        if (fieldId == com.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000000 sends the play state to the video view through ViewAdapter.setPlayState.
     */
    private boolean onChangeViewModelPlayState(androidx.databinding.ObservableInt ViewModelPlayState, int fieldId) {
        if (fieldId == com.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Works in two phases: every changed value is read first into locals, then each view is
        // written under the same mask as its read section, so a view is only touched when one of
        // its inputs may have changed.
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a change that arrives while views are
        // being written sets a fresh bit and leads to another pass, instead of being wiped by a
        // later reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so a setViewModel on another thread cannot swap the model part
        // way through this pass.
        com.app.mall.detail.MallDetailViewModel viewModel = mViewModel;
        // Each local starts at its default of null, 0 or false; a skipped section or a null model
        // leaves that default, and it is only written to a view when the matching write block runs
        // under the same mask.
        androidx.databinding.ObservableField<java.lang.String> viewModelBuyInfo = null;
        java.lang.String viewModelBuyInfoGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelShopPicture = null;
        java.lang.String viewModelShopPictureGet = null;
        androidx.databinding.ObservableInt viewModelShopType = null;
        int viewModelShopTypeGet = 0;
        boolean viewModelShopTypeOne = false;
        android.graphics.drawable.Drawable viewModelShopTypeOneIvAvatarAndroidDrawableImgMallIvAvatarAndroidDrawableImgT = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCoupon = null;
        java.lang.String viewModelCouponGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSold = null;
        java.lang.String viewModelSoldGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLogisticState = null;
        java.lang.String viewModelLogisticStateGet = null;
        androidx.databinding.ObservableField<android.text.SpannableString> viewModelTitle = null;
        android.text.SpannableString viewModelTitleGet = null;
        androidx.databinding.ObservableBoolean viewModelIsVideo = null;
        boolean viewModelIsVideoGet = false;
        int viewModelIsVideoViewVISIBLEViewGONE = 0;
        boolean viewModelIsVideoNot = false;
        int viewModelIsVideoNotViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelCommissionPrice = null;
        java.lang.String viewModelCommissionPriceGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelServiceState = null;
        java.lang.String viewModelServiceStateGet = null;
        androidx.databinding.ObservableBoolean viewModelHasCoupon = null;
        boolean viewModelHasCouponGet = false;
        int viewModelHasCouponGetViewGONEViewVISIBLE = 0;
        int viewModelHasCouponGetViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelCouponVisible = null;
        boolean viewModelCouponVisibleGet = false;
        int viewModelCouponVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelShopTitle = null;
        java.lang.String viewModelShopTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCover = null;
        java.lang.String viewModelCoverGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAverageState = null;
        java.lang.String viewModelAverageStateGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLogisticInfo = null;
        java.lang.String viewModelLogisticInfoGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelShareInfo = null;
        java.lang.String viewModelShareInfoGet = null;
        com.app.toolbar.ViewTitleViewModel viewModelTitleViewModel = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelServiceInfo = null;
        java.lang.String viewModelServiceInfoGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPrice = null;
        java.lang.String viewModelPriceGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDurationInfo = null;
        java.lang.String viewModelDurationInfoGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAverageInfo = null;
        java.lang.String viewModelAverageInfoGet = null;
        androidx.databinding.ObservableBoolean viewModelCommissionPriceVisible = null;
        boolean viewModelCommissionPriceVisibleGet = false;
        int viewModelCommissionPriceVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelShowPlayIcon = null;
        boolean viewModelShowPlayIconGet = false;
        int viewModelShowPlayIconViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelVideo = null;
        java.lang.String viewModelVideoGet = null;
        androidx.databinding.ObservableField<android.text.SpannableString> viewModelNetPrice = null;
        android.text.SpannableString viewModelNetPriceGet = null;
        androidx.databinding.ObservableBoolean viewModelIsFavorite = null;
        boolean viewModelIsFavoriteGet = false;
        java.lang.String viewModelIsFavoriteMboundView26AndroidStringMallCollected = null;
        android.graphics.drawable.Drawable viewModelIsFavoriteMboundView25AndroidDrawableMallCollectionSelectedMboundView25AndroidDrawableMallCollectionDefault = null;
        androidx.databinding.ObservableInt viewModelPlayState = null;
        int viewModelPlayStateGet = 0;

        // 0x3ffbffff is bits 0 to 29 without bit 18, so a change reported only by lytTitle skips
        // every model read and goes straight to the include.
        if ((dirtyFlags & 0x3ffbffffL) != 0) {


                // Each section mask is 0x30000000, the new-model and refresh-all bits, plus that
                // field's own bit, here 0x1 for buyInfo.
                if ((dirtyFlags & 0x30000001L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.buyInfo
                            viewModelBuyInfo = viewModel.getBuyInfo();
                        }
                        // updateRegistration points the listener in slot 0 at the current
                        // observable, or drops it when the observable is null, so later set()
                        // calls reach onFieldChange case 0 and no old observable keeps triggering
                        // rebinds.
                        updateRegistration(0, viewModelBuyInfo);


                        if (viewModelBuyInfo != null) {
                            // read viewModel.buyInfo.get()
                            viewModelBuyInfoGet = viewModelBuyInfo.get();
                        }
                }
                // shopPicture and shopType feed one avatar call, so both are re-read and
                // re-registered, in slots 1 and 23, when either one changes.
                if ((dirtyFlags & 0x30800002L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.shopPicture
                            viewModelShopPicture = viewModel.getShopPicture();
                            // read viewModel.shopType
                            viewModelShopType = viewModel.getShopType();
                        }
                        updateRegistration(1, viewModelShopPicture);
                        updateRegistration(23, viewModelShopType);


                        if (viewModelShopPicture != null) {
                            // read viewModel.shopPicture.get()
                            viewModelShopPictureGet = viewModelShopPicture.get();
                        }
                        if (viewModelShopType != null) {
                            // read viewModel.shopType.get()
                            viewModelShopTypeGet = viewModelShopType.get();
                        }


                        // read viewModel.shopType.get() == 1
                        viewModelShopTypeOne = (viewModelShopTypeGet) == (1);
                    // With shopType 1 the drawable is img_mall; with 2, or with 0 when the model
                    // or observable is null, it is img_t. The bits 0x80000000 and 0x40000000 go
                    // only into the local copy and record which branch was taken.
                    if((dirtyFlags & 0x30800002L) != 0) {
                        if(viewModelShopTypeOne) {
                                dirtyFlags |= 0x80000000L;
                        }
                        else {
                                dirtyFlags |= 0x40000000L;
                        }
                    }


                        // read viewModel.shopType.get() == 1 ? @drawable/img_mall : @drawable/img_t
                        viewModelShopTypeOneIvAvatarAndroidDrawableImgMallIvAvatarAndroidDrawableImgT = ((viewModelShopTypeOne) ? (getDrawableFromResource(ivAvatar, R.drawable.img_mall)) : (getDrawableFromResource(ivAvatar, R.drawable.img_t)));
                }
                // Coupon text section, slot 2.
                if ((dirtyFlags & 0x30000004L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.coupon
                            viewModelCoupon = viewModel.getCoupon();
                        }
                        updateRegistration(2, viewModelCoupon);


                        if (viewModelCoupon != null) {
                            // read viewModel.coupon.get()
                            viewModelCouponGet = viewModelCoupon.get();
                        }
                }
                // Sold text section, slot 3.
                if ((dirtyFlags & 0x30000008L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.sold
                            viewModelSold = viewModel.getSold();
                        }
                        updateRegistration(3, viewModelSold);


                        if (viewModelSold != null) {
                            // read viewModel.sold.get()
                            viewModelSoldGet = viewModelSold.get();
                        }
                }
                // Logistic state text section, slot 4.
                if ((dirtyFlags & 0x30000010L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.logisticState
                            viewModelLogisticState = viewModel.getLogisticState();
                        }
                        updateRegistration(4, viewModelLogisticState);


                        if (viewModelLogisticState != null) {
                            // read viewModel.logisticState.get()
                            viewModelLogisticStateGet = viewModelLogisticState.get();
                        }
                }
                // Title section, slot 5; the value stays a SpannableString so any spans set on it
                // reach the TextView.
                if ((dirtyFlags & 0x30000020L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle = viewModel.getTitle();
                        }
                        updateRegistration(5, viewModelTitle);


                        if (viewModelTitle != null) {
                            // read viewModel.title.get()
                            viewModelTitleGet = viewModelTitle.get();
                        }
                }
                // isVideo drives two opposite visibilities: true gives VISIBLE for mboundView1 and
                // GONE for convenientBanner, false the reverse, so one of the two always shows,
                // and a null model gives false.
                if ((dirtyFlags & 0x30000040L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isVideo
                            viewModelIsVideo = viewModel.isVideo();
                        }
                        updateRegistration(6, viewModelIsVideo);


                        if (viewModelIsVideo != null) {
                            // read viewModel.isVideo.get()
                            viewModelIsVideoGet = viewModelIsVideo.get();
                        }
                    // The bits set here and in the similar blocks below go only into the local
                    // dirtyFlags copy and are dropped when the method returns; mDirtyFlags is not
                    // touched.
                    if((dirtyFlags & 0x30000040L) != 0) {
                        if(viewModelIsVideoGet) {
                                dirtyFlags |= 0x20000000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000000L;
                        }
                    }


                    // read viewModel.isVideo.get() ? View.VISIBLE : View.GONE
                    viewModelIsVideoViewVISIBLEViewGONE = ((viewModelIsVideoGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read !viewModel.isVideo.get()
                    viewModelIsVideoNot = !viewModelIsVideoGet;
                    if((dirtyFlags & 0x30000040L) != 0) {
                        if(viewModelIsVideoNot) {
                                dirtyFlags |= 0x80000000000L;
                        }
                        else {
                                dirtyFlags |= 0x40000000000L;
                        }
                    }


                    // read !viewModel.isVideo.get() ? View.VISIBLE : View.GONE
                    viewModelIsVideoNotViewVISIBLEViewGONE = ((viewModelIsVideoNot) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Commission price text section, slot 7.
                if ((dirtyFlags & 0x30000080L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.commissionPrice
                            viewModelCommissionPrice = viewModel.getCommissionPrice();
                        }
                        updateRegistration(7, viewModelCommissionPrice);


                        if (viewModelCommissionPrice != null) {
                            // read viewModel.commissionPrice.get()
                            viewModelCommissionPriceGet = viewModelCommissionPrice.get();
                        }
                }
                // Service state text section, slot 8.
                if ((dirtyFlags & 0x30000100L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.serviceState
                            viewModelServiceState = viewModel.getServiceState();
                        }
                        updateRegistration(8, viewModelServiceState);


                        if (viewModelServiceState != null) {
                            // read viewModel.serviceState.get()
                            viewModelServiceStateGet = viewModelServiceState.get();
                        }
                }
                // One flag yields two results: with hasCoupon true the GONE-first value is GONE
                // and the VISIBLE-first value is VISIBLE. A null model reads false, which shows
                // mboundView10, mboundView11, mboundView31 and netPrice and hides mboundView33.
                if ((dirtyFlags & 0x30000200L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.hasCoupon
                            viewModelHasCoupon = viewModel.getHasCoupon();
                        }
                        updateRegistration(9, viewModelHasCoupon);


                        if (viewModelHasCoupon != null) {
                            // read viewModel.hasCoupon.get()
                            viewModelHasCouponGet = viewModelHasCoupon.get();
                        }
                    if((dirtyFlags & 0x30000200L) != 0) {
                        if(viewModelHasCouponGet) {
                                dirtyFlags |= 0x8000000000L;
                                dirtyFlags |= 0x2000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000000L;
                                dirtyFlags |= 0x1000000000000L;
                        }
                    }


                    // read viewModel.hasCoupon.get() ? View.GONE : View.VISIBLE
                    viewModelHasCouponGetViewGONEViewVISIBLE = ((viewModelHasCouponGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.hasCoupon.get() ? View.VISIBLE : View.GONE
                    viewModelHasCouponGetViewVISIBLEViewGONE = ((viewModelHasCouponGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // couponVisible section, slot 10; false, including a null model, gives GONE for
                // llBottom.
                if ((dirtyFlags & 0x30000400L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.couponVisible
                            viewModelCouponVisible = viewModel.getCouponVisible();
                        }
                        updateRegistration(10, viewModelCouponVisible);


                        if (viewModelCouponVisible != null) {
                            // read viewModel.couponVisible.get()
                            viewModelCouponVisibleGet = viewModelCouponVisible.get();
                        }
                    if((dirtyFlags & 0x30000400L) != 0) {
                        if(viewModelCouponVisibleGet) {
                                dirtyFlags |= 0x200000000L;
                        }
                        else {
                                dirtyFlags |= 0x100000000L;
                        }
                    }


                    // read viewModel.couponVisible.get() ? View.VISIBLE : View.GONE
                    viewModelCouponVisibleViewVISIBLEViewGONE = ((viewModelCouponVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Shop title text section, slot 11.
                if ((dirtyFlags & 0x30000800L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.shopTitle
                            viewModelShopTitle = viewModel.getShopTitle();
                        }
                        updateRegistration(11, viewModelShopTitle);


                        if (viewModelShopTitle != null) {
                            // read viewModel.shopTitle.get()
                            viewModelShopTitleGet = viewModelShopTitle.get();
                        }
                }
                // Cover section, slot 12, read here and sent to the video view in the write phase.
                if ((dirtyFlags & 0x30001000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.cover
                            viewModelCover = viewModel.getCover();
                        }
                        updateRegistration(12, viewModelCover);


                        if (viewModelCover != null) {
                            // read viewModel.cover.get()
                            viewModelCoverGet = viewModelCover.get();
                        }
                }
                // Average state text section, slot 13.
                if ((dirtyFlags & 0x30002000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.averageState
                            viewModelAverageState = viewModel.getAverageState();
                        }
                        updateRegistration(13, viewModelAverageState);


                        if (viewModelAverageState != null) {
                            // read viewModel.averageState.get()
                            viewModelAverageStateGet = viewModelAverageState.get();
                        }
                }
                // Logistic info text section, slot 14.
                if ((dirtyFlags & 0x30004000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.logisticInfo
                            viewModelLogisticInfo = viewModel.getLogisticInfo();
                        }
                        updateRegistration(14, viewModelLogisticInfo);


                        if (viewModelLogisticInfo != null) {
                            // read viewModel.logisticInfo.get()
                            viewModelLogisticInfoGet = viewModelLogisticInfo.get();
                        }
                }
                // Share info text section, slot 15.
                if ((dirtyFlags & 0x30008000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.shareInfo
                            viewModelShareInfo = viewModel.getShareInfo();
                        }
                        updateRegistration(15, viewModelShareInfo);


                        if (viewModelShareInfo != null) {
                            // read viewModel.shareInfo.get()
                            viewModelShareInfoGet = viewModelShareInfo.get();
                        }
                }
                // titleViewModel is read with a plain getter and never registered, so it is
                // re-read only on a new model or a full refresh; replacing it inside the same
                // model reaches lytTitle only after setViewModel or invalidateAll.
                if ((dirtyFlags & 0x30000000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.titleViewModel
                            viewModelTitleViewModel = viewModel.getTitleViewModel();
                        }
                }
                // Service info text section, slot 16.
                if ((dirtyFlags & 0x30010000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.serviceInfo
                            viewModelServiceInfo = viewModel.getServiceInfo();
                        }
                        updateRegistration(16, viewModelServiceInfo);


                        if (viewModelServiceInfo != null) {
                            // read viewModel.serviceInfo.get()
                            viewModelServiceInfoGet = viewModelServiceInfo.get();
                        }
                }
                // Price text section, slot 17.
                if ((dirtyFlags & 0x30020000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.price
                            viewModelPrice = viewModel.getPrice();
                        }
                        updateRegistration(17, viewModelPrice);


                        if (viewModelPrice != null) {
                            // read viewModel.price.get()
                            viewModelPriceGet = viewModelPrice.get();
                        }
                }
                // Duration info text section, slot 19; slot 18 belongs to lytTitle.
                if ((dirtyFlags & 0x30080000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.durationInfo
                            viewModelDurationInfo = viewModel.getDurationInfo();
                        }
                        updateRegistration(19, viewModelDurationInfo);


                        if (viewModelDurationInfo != null) {
                            // read viewModel.durationInfo.get()
                            viewModelDurationInfoGet = viewModelDurationInfo.get();
                        }
                }
                // Average info text section, slot 20.
                if ((dirtyFlags & 0x30100000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.averageInfo
                            viewModelAverageInfo = viewModel.getAverageInfo();
                        }
                        updateRegistration(20, viewModelAverageInfo);


                        if (viewModelAverageInfo != null) {
                            // read viewModel.averageInfo.get()
                            viewModelAverageInfoGet = viewModelAverageInfo.get();
                        }
                }
                // commissionPriceVisible section, slot 21; one result drives both mboundView28 and
                // mboundView6, so they always show or hide together.
                if ((dirtyFlags & 0x30200000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.commissionPriceVisible
                            viewModelCommissionPriceVisible = viewModel.getCommissionPriceVisible();
                        }
                        updateRegistration(21, viewModelCommissionPriceVisible);


                        if (viewModelCommissionPriceVisible != null) {
                            // read viewModel.commissionPriceVisible.get()
                            viewModelCommissionPriceVisibleGet = viewModelCommissionPriceVisible.get();
                        }
                    if((dirtyFlags & 0x30200000L) != 0) {
                        if(viewModelCommissionPriceVisibleGet) {
                                dirtyFlags |= 0x2000000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000000L;
                        }
                    }


                    // read viewModel.commissionPriceVisible.get() ? View.VISIBLE : View.GONE
                    viewModelCommissionPriceVisibleViewVISIBLEViewGONE = ((viewModelCommissionPriceVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // showPlayIcon section, slot 22; false, including a null model, hides mboundView3.
                if ((dirtyFlags & 0x30400000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showPlayIcon
                            viewModelShowPlayIcon = viewModel.getShowPlayIcon();
                        }
                        updateRegistration(22, viewModelShowPlayIcon);


                        if (viewModelShowPlayIcon != null) {
                            // read viewModel.showPlayIcon.get()
                            viewModelShowPlayIconGet = viewModelShowPlayIcon.get();
                        }
                    if((dirtyFlags & 0x30400000L) != 0) {
                        if(viewModelShowPlayIconGet) {
                                dirtyFlags |= 0x800000000L;
                        }
                        else {
                                dirtyFlags |= 0x400000000L;
                        }
                    }


                    // read viewModel.showPlayIcon.get() ? View.VISIBLE : View.GONE
                    viewModelShowPlayIconViewVISIBLEViewGONE = ((viewModelShowPlayIconGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Video section, slot 24; its mask 0x31000000 is the same one the setVideo write
                // uses.
                if ((dirtyFlags & 0x31000000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.video
                            viewModelVideo = viewModel.getVideo();
                        }
                        updateRegistration(24, viewModelVideo);


                        if (viewModelVideo != null) {
                            // read viewModel.video.get()
                            viewModelVideoGet = viewModelVideo.get();
                        }
                }
                // Net price section, slot 25, kept as a SpannableString.
                if ((dirtyFlags & 0x32000000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.netPrice
                            viewModelNetPrice = viewModel.getNetPrice();
                        }
                        updateRegistration(25, viewModelNetPrice);


                        if (viewModelNetPrice != null) {
                            // read viewModel.netPrice.get()
                            viewModelNetPriceGet = viewModelNetPrice.get();
                        }
                }
                // isFavorite section, slot 26: true selects the mall_collected string and
                // mall_collection_selected drawable, false selects mall_collect and
                // mall_collection_default, each resolved through the target view's own resources.
                if ((dirtyFlags & 0x34000000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isFavorite
                            viewModelIsFavorite = viewModel.isFavorite();
                        }
                        updateRegistration(26, viewModelIsFavorite);


                        if (viewModelIsFavorite != null) {
                            // read viewModel.isFavorite.get()
                            viewModelIsFavoriteGet = viewModelIsFavorite.get();
                        }
                    if((dirtyFlags & 0x34000000L) != 0) {
                        if(viewModelIsFavoriteGet) {
                                dirtyFlags |= 0x200000000000L;
                                dirtyFlags |= 0x800000000000L;
                        }
                        else {
                                dirtyFlags |= 0x100000000000L;
                                dirtyFlags |= 0x400000000000L;
                        }
                    }


                    // read viewModel.isFavorite.get() ? @string/mall_collected : @string/mall_collect
                    viewModelIsFavoriteMboundView26AndroidStringMallCollected = ((viewModelIsFavoriteGet) ? (mboundView26.getResources().getString(R.string.mall_collected)) : (mboundView26.getResources().getString(R.string.mall_collect)));
                    // read viewModel.isFavorite.get() ? @drawable/mall_collection_selected : @drawable/mall_collection_default
                    viewModelIsFavoriteMboundView25AndroidDrawableMallCollectionSelectedMboundView25AndroidDrawableMallCollectionDefault = ((viewModelIsFavoriteGet) ? (getDrawableFromResource(mboundView25, R.drawable.mall_collection_selected)) : (getDrawableFromResource(mboundView25, R.drawable.mall_collection_default)));
                }
                // Play state section, slot 27; with a null model or observable the int stays 0 and
                // 0 is what setPlayState receives.
                if ((dirtyFlags & 0x38000000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.playState
                            viewModelPlayState = viewModel.getPlayState();
                        }
                        updateRegistration(27, viewModelPlayState);


                        if (viewModelPlayState != null) {
                            // read viewModel.playState.get()
                            viewModelPlayStateGet = viewModelPlayState.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x30000040L) != 0) {

            // Both calls use the pair computed from one isVideo read, so the banner and the video
            // frame never show together.
            this.convenientBanner.setVisibility(viewModelIsVideoNotViewVISIBLEViewGONE);
            this.mboundView1.setVisibility(viewModelIsVideoViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x30800002L) != 0) {

            // Passes the picture URL with two drawables, loading_remote_image and the shop-type
            // drawable chosen above; with a null model the URL is null and the drawable is img_t.
            SimpleDraweeAdapter.setImageUrl(this.ivAvatar, viewModelShopPictureGet, getDrawableFromResource(ivAvatar, R.drawable.loading_remote_image), viewModelShopTypeOneIvAvatarAndroidDrawableImgMallIvAvatarAndroidDrawableImgT);
        }
        if ((dirtyFlags & 0x30000400L) != 0) {

            // Uses the couponVisible result, so llBottom is GONE whenever the flag is false or the
            // model is null.
            this.llBottom.setVisibility(viewModelCouponVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x30000000L) != 0) {

            // Runs on a new model or a full refresh only, matching when titleViewModel was read; a
            // null model passes null to the include.
            this.lytTitle.setViewModel(viewModelTitleViewModel);
        }
        if ((dirtyFlags & 0x20000000L) != 0) {

            // Listeners are attached only on a full refresh; they read mViewModel when clicked, so
            // a later setViewModel needs no new attachment.
            this.mboundView1.setOnClickListener(mCallback45);
            this.mboundView24.setOnClickListener(mCallback48);
            this.mboundView30.setOnClickListener(mCallback50);
            this.share.setOnClickListener(mCallback49);
            this.title.setOnLongClickListener(mCallback46);
            this.tvGetCoupon.setOnClickListener(mCallback47);
        }
        if ((dirtyFlags & 0x30020000L) != 0) {

            // Sets mboundView10's text; its visibility is set separately in the hasCoupon block
            // below.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelPriceGet);
        }
        if ((dirtyFlags & 0x30000200L) != 0) {

            // Four views take the GONE-first value and mboundView33 takes the VISIBLE-first value,
            // so mboundView33 shows exactly when the other four are hidden.
            this.mboundView10.setVisibility(viewModelHasCouponGetViewGONEViewVISIBLE);
            this.mboundView11.setVisibility(viewModelHasCouponGetViewGONEViewVISIBLE);
            this.mboundView31.setVisibility(viewModelHasCouponGetViewGONEViewVISIBLE);
            this.mboundView33.setVisibility(viewModelHasCouponGetViewVISIBLEViewGONE);
            this.netPrice.setVisibility(viewModelHasCouponGetViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x30080000L) != 0) {

            // Sets mboundView13 from durationInfo, null when the model is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, viewModelDurationInfoGet);
        }
        if ((dirtyFlags & 0x30000800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, viewModelShopTitleGet);
        }
        if ((dirtyFlags & 0x30100000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, viewModelAverageInfoGet);
        }
        if ((dirtyFlags & 0x30002000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, viewModelAverageStateGet);
        }
        if ((dirtyFlags & 0x30010000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, viewModelServiceInfoGet);
        }
        if ((dirtyFlags & 0x30000100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, viewModelServiceStateGet);
        }
        if ((dirtyFlags & 0x30004000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, viewModelLogisticInfoGet);
        }
        if ((dirtyFlags & 0x30000010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView22, viewModelLogisticStateGet);
        }
        if ((dirtyFlags & 0x34000000L) != 0) {

            // Icon and label are written from the same isFavorite read, so they cannot disagree.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView25, viewModelIsFavoriteMboundView25AndroidDrawableMallCollectionSelectedMboundView25AndroidDrawableMallCollectionDefault);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView26, viewModelIsFavoriteMboundView26AndroidStringMallCollected);
        }
        if ((dirtyFlags & 0x30200000L) != 0) {

            // Both views get the same visibility value computed from commissionPriceVisible.
            this.mboundView28.setVisibility(viewModelCommissionPriceVisibleViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(viewModelCommissionPriceVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x30008000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView29, viewModelShareInfoGet);
        }
        if ((dirtyFlags & 0x30400000L) != 0) {

            // Hides or shows the play icon from showPlayIcon.
            this.mboundView3.setVisibility(viewModelShowPlayIconViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x30000001L) != 0) {

            // Sets mboundView32 from buyInfo.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView32, viewModelBuyInfoGet);
        }
        if ((dirtyFlags & 0x30000080L) != 0) {

            // Sets mboundView6's text; the visibility written above comes from a separate flag.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelCommissionPriceGet);
        }
        if ((dirtyFlags & 0x30000008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelSoldGet);
        }
        if ((dirtyFlags & 0x32000000L) != 0) {

            // Passes the SpannableString from netPrice to mboundView9.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelNetPriceGet);
        }
        if ((dirtyFlags & 0x30000020L) != 0) {

            // Passes the SpannableString from title to the title view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x30000004L) != 0) {

            // Sets tvCoupon from coupon.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCoupon, viewModelCouponGet);
        }
        if ((dirtyFlags & 0x31000000L) != 0) {

            // Video, play state and cover reach the same video view through three separate calls,
            // each run only when its own bit or a model-wide bit is set; on a full refresh they
            // run in this order.
            ViewAdapter.setVideo(this.videoView, viewModelVideoGet);
        }
        if ((dirtyFlags & 0x38000000L) != 0) {

            // Sends the play state int, 0 when the model or observable is null.
            ViewAdapter.setPlayState(this.videoView, viewModelPlayStateGet);
        }
        if ((dirtyFlags & 0x30001000L) != 0) {

            // Sends the cover value, null when the model or observable is null.
            ViewAdapter.setCover(this.videoView, viewModelCoverGet);
        }
        // Runs last, after the include was given its title view model above in the same pass, and
        // also carries out any changes pending inside the include.
        executeBindingsOn(lytTitle);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each listener in the constructor; id 2 is the long-click
        // listener and is handled elsewhere, and any id without a case does nothing.
        switch(sourceId) {
            // Id 1 comes from mboundView1, the video frame, and calls playOrPause.
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.app.mall.detail.MallDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // A click while no model is set is ignored; the same check guards every case
                // below.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.playOrPause();
                }
                break;
            }
            // Id 3 comes from tvGetCoupon and calls requestCoupon.
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.app.mall.detail.MallDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.requestCoupon();
                }
                break;
            }
            // Id 4 comes from mboundView24 and calls collect.
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.app.mall.detail.MallDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.collect();
                }
                break;
            }
            // Id 5 comes from share and calls openShare.
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.app.mall.detail.MallDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.openShare();
                }
                break;
            }
            // Id 6 comes from mboundView30 and calls requestCoupon, so two different views lead to
            // the same action as id 3.
            case 6: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.app.mall.detail.MallDetailViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.requestCoupon();
                }
                break;
            }
        }
    }
    /**
     * Only one long-click listener exists, id 2 on title, so sourceId is not checked. Returns what
     * copyTitle returns as the handled flag; with no model the result is false, so the long click
     * is left unhandled.
     */
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.copyTitle()
        boolean viewModelCopyTitle = false;
        // viewModel
        com.app.mall.detail.MallDetailViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelCopyTitle = viewModel.copyTitle();
        }
        // A false result lets the view go on with its own long-click handling.
        return viewModelCopyTitle;
    }
}
