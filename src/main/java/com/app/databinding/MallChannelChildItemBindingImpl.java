/*
 * Binds one mall channel item view model to a card layout. The layout has a title, an image and
 * five text views showing coupon, commission price, net price, price and sold count, and the
 * bindings also drive the row's click handler and visibility. Setting the view model, or any of
 * its eleven observable fields, sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits, re-reads only the affected fields, re-registers observers on
 * them and writes the values into the views. Bit 0x800 marks a new view model and bit 0x1000 a
 * full invalidation; both are in every update mask, so either one refreshes everything.
 */
package com.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.R;
import com.app.mall.page.itemView.MallChannelItemViewModel;

public class MallChannelChildItemBindingImpl extends MallChannelChildItemBinding {

    /**
     * There are no included layouts, so mapBindings gets null here.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps card_view to slot 8, so mapBindings stores it at bindings[8]; it is the only view in
     * this map found by its id rather than by a binding tag.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.card_view, 8);
    }
    // views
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
    // listeners
    @Nullable
    public OnClickListenerImpl mChannelItemViewModelOnItemClickAndroidViewViewOnClickListener;

    // OnClickListener
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public MallChannelItemViewModel value;
        /**
         * Returns null when given a null model, so a caller that installs the result would clear
         * the listener instead of installing one with nothing to call.
         */
        public OnClickListenerImpl setValue(MallChannelItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onItemClick(arg0);
        }
    }

    public MallChannelChildItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0, the tagged views at 1 to 7, and the card view at 8 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public MallChannelChildItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observable slots, matching localFieldId 0 to 10 in onFieldChange and
        // in the updateRegistration calls.
        super(bindingComponent, root, 11
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag that mapBindings used to find this view, so the view's tag is free for
        // other use.
        this.childItem.setTag(null);
        this.image.setTag(null);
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
        this.tvGoodTitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty at construction, so the first executeBindings fills every view
        // even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x1000 alone already falls inside every mask tested in
                // executeBindings, so no other bit is needed.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the variable id for channelItemViewModel. Any other id returns false, so a caller
        // can tell this layout does not declare that variable.
        if (2 == variableId) {
            setChannelItemViewModel((MallChannelItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChannelItemViewModel(@Nullable MallChannelItemViewModel ChannelItemViewModel) {
        // The field is written before the flag is set, so the rebind that follows reads the new
        // model. notifyPropertyChanged(2) then tells anyone observing this binding's own property.
        this.mChannelItemViewModel = ChannelItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings. For
        // example, 4 is channel and 10 is imageUrl; each handler sets bit 1 shifted by that slot.
        switch (localFieldId) {
            case 0 :
                return onChangeChannelItemViewModelCoupon((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeChannelItemViewModelNetPrice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeChannelItemViewModelHasCoupon((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeChannelItemViewModelSold((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeChannelItemViewModelChannel((androidx.databinding.ObservableField<com.app.mall.data.MallBaseItem>) object, fieldId);
            case 5 :
                return onChangeChannelItemViewModelTitle((androidx.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
            case 6 :
                return onChangeChannelItemViewModelCommissionPrice((androidx.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
            case 7 :
                return onChangeChannelItemViewModelCommissionPriceVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeChannelItemViewModelColumns((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeChannelItemViewModelPrice((androidx.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
            case 10 :
                return onChangeChannelItemViewModelImageUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChannelItemViewModelCoupon(androidx.databinding.ObservableField<java.lang.String> ChannelItemViewModelCoupon, int fieldId) {
        // fieldId 0 is the whole-value change that ObservableField and ObservableBoolean send from
        // set. Any other id is ignored and returns false, so no rebind is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChannelItemViewModelNetPrice(androidx.databinding.ObservableField<java.lang.String> ChannelItemViewModelNetPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChannelItemViewModelHasCoupon(androidx.databinding.ObservableBoolean ChannelItemViewModelHasCoupon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChannelItemViewModelSold(androidx.databinding.ObservableField<java.lang.String> ChannelItemViewModelSold, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChannelItemViewModelChannel(androidx.databinding.ObservableField<com.app.mall.data.MallBaseItem> ChannelItemViewModelChannel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChannelItemViewModelTitle(androidx.databinding.ObservableField<android.text.SpannableString> ChannelItemViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChannelItemViewModelCommissionPrice(androidx.databinding.ObservableField<android.text.SpannableString> ChannelItemViewModelCommissionPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChannelItemViewModelCommissionPriceVisible(androidx.databinding.ObservableBoolean ChannelItemViewModelCommissionPriceVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChannelItemViewModelColumns(androidx.databinding.ObservableField<java.lang.Integer> ChannelItemViewModelColumns, int fieldId) {
        // Bit 0x100 appears only in mask 0x1900, so a columns change re-applies just the image
        // column setting.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChannelItemViewModelPrice(androidx.databinding.ObservableField<android.text.SpannableString> ChannelItemViewModelPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChannelItemViewModelImageUrl(androidx.databinding.ObservableField<java.lang.String> ChannelItemViewModelImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock. A change that arrives
        // while views are being updated sets fresh bits and triggers another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String channelItemViewModelCoupon = null;
        boolean channelItemViewModelCommissionPriceVisible = false;
        android.text.SpannableString channelItemViewModelTitle = null;
        java.lang.String channelItemViewModelNetPrice = null;
        android.text.SpannableString channelItemViewModelCommissionPrice = null;
        android.text.SpannableString channelItemViewModelPrice = null;
        java.lang.String channelItemViewModelSold = null;
        androidx.databinding.ObservableField<java.lang.String> channelItemViewModelCoupon1 = null;
        androidx.databinding.ObservableBoolean channelItemViewModelCommissionPriceVisible1 = null;
        // Reads the model once into a local, so every property in this pass comes from the same
        // object even if the setter runs meanwhile.
        MallChannelItemViewModel channelItemViewModel = mChannelItemViewModel;
        OnClickListenerImpl channelItemViewModelOnItemClickAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableField<android.text.SpannableString> channelItemViewModelTitle1 = null;
        androidx.databinding.ObservableField<java.lang.Integer> channelItemViewModelColumns = null;
        com.app.mall.data.MallBaseItem channelItemViewModelChannelGet = null;
        java.lang.String channelItemViewModelImageUrlGet = null;
        androidx.databinding.ObservableField<android.text.SpannableString> channelItemViewModelCommissionPrice1 = null;
        androidx.databinding.ObservableField<java.lang.String> channelItemViewModelImageUrl1 = null;
        androidx.databinding.ObservableField<com.app.mall.data.MallBaseItem> channelItemViewModelChannel = null;
        androidx.databinding.ObservableField<java.lang.String> channelItemViewModelNetPrice1 = null;
        androidx.databinding.ObservableBoolean channelItemViewModelHasCoupon1 = null;
        boolean channelItemViewModelHasCouponGet = false;
        int channelItemViewModelHasCouponViewVISIBLEViewGONE = 0;
        int channelItemViewModelCommissionPriceVisibleViewVISIBLEViewGONE = 0;
        int channelItemViewModelChannelGetViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<android.text.SpannableString> channelItemViewModelPrice1 = null;
        int channelItemViewModelColumnsGet = 0;
        androidx.databinding.ObservableField<java.lang.String> channelItemViewModelSold1 = null;
        boolean channelChildGetChannelGetNull = false;

        // 0x1fff covers bits 0x1 through 0x1000, the eleven field bits plus the model and
        // full-refresh bits.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // 0x1801 is full refresh, new model or coupon change. For example, after only
            // coupon.set(...) the flags are 0x1: 0x1 & 0x1801 is nonzero, so the coupon is
            // re-read, while 0x1 & 0x1804 is 0, so visibility is left alone.
            if ((dirtyFlags & 0x1801L) != 0) {

                    if (channelItemViewModel != null) {
                        // read channelItemViewModel.coupon
                        channelItemViewModelCoupon1 = channelItemViewModel.getCoupon();
                    }
                    // Moves the listener in slot 0 to the current coupon field, or to none when
                    // the model is null, so later coupon changes reach onFieldChange with
                    // localFieldId 0.
                    updateRegistration(0, channelItemViewModelCoupon1);


                    if (channelItemViewModelCoupon1 != null) {
                        // read channelItemViewModel.coupon.get()
                        channelItemViewModelCoupon = channelItemViewModelCoupon1.get();
                    }
            }
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (channelItemViewModel != null) {
                        // read channelItemViewModel.netPrice
                        channelItemViewModelNetPrice1 = channelItemViewModel.getNetPrice();
                    }
                    updateRegistration(1, channelItemViewModelNetPrice1);


                    if (channelItemViewModelNetPrice1 != null) {
                        // read channelItemViewModel.netPrice.get()
                        channelItemViewModelNetPrice = channelItemViewModelNetPrice1.get();
                    }
            }
            // A single hasCoupon value decides the visibility of both the coupon text and the
            // price text further down.
            if ((dirtyFlags & 0x1804L) != 0) {

                    if (channelItemViewModel != null) {
                        // read channelItemViewModel.hasCoupon
                        channelItemViewModelHasCoupon1 = channelItemViewModel.getHasCoupon();
                    }
                    updateRegistration(2, channelItemViewModelHasCoupon1);


                    if (channelItemViewModelHasCoupon1 != null) {
                        // read channelItemViewModel.hasCoupon.get()
                        channelItemViewModelHasCouponGet = channelItemViewModelHasCoupon1.get();
                    }
                // Records which branch was taken in a bit above 0x1000 of the local copy only;
                // mDirtyFlags is not touched and no mask below includes these bits.
                if((dirtyFlags & 0x1804L) != 0) {
                    if(channelItemViewModelHasCouponGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read (channelItemViewModel.hasCoupon.get()) ? (View.VISIBLE) : (View.GONE)
                    channelItemViewModelHasCouponViewVISIBLEViewGONE = channelItemViewModelHasCouponGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // The listener depends only on which model is bound, not on any of its fields, so it
            // is refreshed only on a new model or a full refresh.
            if ((dirtyFlags & 0x1800L) != 0) {



                    // Lazily creates the shared OnClickListenerImpl and points it at the current
                    // model, reusing the same instance on later passes.
                    if (channelItemViewModel != null) {
                        // read channelItemViewModel::onItemClick
                        channelItemViewModelOnItemClickAndroidViewViewOnClickListener = (((mChannelItemViewModelOnItemClickAndroidViewViewOnClickListener == null) ? (mChannelItemViewModelOnItemClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mChannelItemViewModelOnItemClickAndroidViewViewOnClickListener).setValue(channelItemViewModel));
                    }
            }
            if ((dirtyFlags & 0x1808L) != 0) {

                    if (channelItemViewModel != null) {
                        // read channelItemViewModel.sold
                        channelItemViewModelSold1 = channelItemViewModel.getSold();
                    }
                    updateRegistration(3, channelItemViewModelSold1);


                    if (channelItemViewModelSold1 != null) {
                        // read channelItemViewModel.sold.get()
                        channelItemViewModelSold = channelItemViewModelSold1.get();
                    }
            }
            // A channel whose value is null, or a missing model, hides the whole row (childItem
            // GONE); any item makes it VISIBLE.
            if ((dirtyFlags & 0x1810L) != 0) {

                    if (channelItemViewModel != null) {
                        // read channelItemViewModel.channel
                        channelItemViewModelChannel = channelItemViewModel.getChannel();
                    }
                    updateRegistration(4, channelItemViewModelChannel);


                    if (channelItemViewModelChannel != null) {
                        // read channelItemViewModel.channel.get()
                        channelItemViewModelChannelGet = channelItemViewModelChannel.get();
                    }


                    // read channelItemViewModel.channel.get() == null
                    channelChildGetChannelGetNull = (channelItemViewModelChannelGet) == (null);
                if((dirtyFlags & 0x1810L) != 0) {
                    if(channelChildGetChannelGetNull) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read channelItemViewModel.channel.get() == null ? View.GONE : View.VISIBLE
                    channelItemViewModelChannelGetViewGONEViewVISIBLE = channelChildGetChannelGetNull ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0x1820L) != 0) {

                    if (channelItemViewModel != null) {
                        // read channelItemViewModel.title
                        channelItemViewModelTitle1 = channelItemViewModel.getTitle();
                    }
                    updateRegistration(5, channelItemViewModelTitle1);


                    if (channelItemViewModelTitle1 != null) {
                        // read channelItemViewModel.title.get()
                        channelItemViewModelTitle = channelItemViewModelTitle1.get();
                    }
            }
            if ((dirtyFlags & 0x1840L) != 0) {

                    if (channelItemViewModel != null) {
                        // read channelItemViewModel.commissionPrice
                        channelItemViewModelCommissionPrice1 = channelItemViewModel.getCommissionPrice();
                    }
                    updateRegistration(6, channelItemViewModelCommissionPrice1);


                    if (channelItemViewModelCommissionPrice1 != null) {
                        // read channelItemViewModel.commissionPrice.get()
                        channelItemViewModelCommissionPrice = channelItemViewModelCommissionPrice1.get();
                    }
            }
            if ((dirtyFlags & 0x1880L) != 0) {

                    if (channelItemViewModel != null) {
                        // read channelItemViewModel.commissionPriceVisible
                        channelItemViewModelCommissionPriceVisible1 = channelItemViewModel.getCommissionPriceVisible();
                    }
                    updateRegistration(7, channelItemViewModelCommissionPriceVisible1);


                    if (channelItemViewModelCommissionPriceVisible1 != null) {
                        // read channelItemViewModel.commissionPriceVisible.get()
                        channelItemViewModelCommissionPriceVisible = channelItemViewModelCommissionPriceVisible1.get();
                    }
                if((dirtyFlags & 0x1880L) != 0) {
                    if(channelItemViewModelCommissionPriceVisible) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read (channelItemViewModel.commissionPriceVisible.get()) ? (View.VISIBLE) : (View.GONE)
                    channelItemViewModelCommissionPriceVisibleViewVISIBLEViewGONE = channelItemViewModelCommissionPriceVisible ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // safeUnbox turns a null Integer into 0, so a missing columns value is passed on as 0
            // columns.
            if ((dirtyFlags & 0x1900L) != 0) {

                    if (channelItemViewModel != null) {
                        // read channelItemViewModel.columns
                        channelItemViewModelColumns = channelItemViewModel.getColumns();
                    }
                    updateRegistration(8, channelItemViewModelColumns);


                    if (channelItemViewModelColumns != null) {
                        // read channelItemViewModel.columns.get()
                        channelItemViewModelColumnsGet = safeUnbox(channelItemViewModelColumns.get());
                    }
            }
            // 0x1a00 is full refresh, new model or price change; price is shown in mboundView6,
            // whose visibility follows hasCoupon rather than price.
            if ((dirtyFlags & 0x1a00L) != 0) {

                    if (channelItemViewModel != null) {
                        // read channelItemViewModel.price
                        channelItemViewModelPrice1 = channelItemViewModel.getPrice();
                    }
                    updateRegistration(9, channelItemViewModelPrice1);


                    if (channelItemViewModelPrice1 != null) {
                        // read channelItemViewModel.price.get()
                        channelItemViewModelPrice = channelItemViewModelPrice1.get();
                    }
            }
            // Image URL and columns are handled separately, so a URL change does not re-apply the
            // columns and the reverse.
            if ((dirtyFlags & 0x1c00L) != 0) {

                    if (channelItemViewModel != null) {
                        // read channelItemViewModel.imageUrl
                        channelItemViewModelImageUrl1 = channelItemViewModel.getImageUrl();
                    }
                    updateRegistration(10, channelItemViewModelImageUrl1);


                    if (channelItemViewModelImageUrl1 != null) {
                        // read channelItemViewModel.imageUrl.get()
                        channelItemViewModelImageUrlGet = channelItemViewModelImageUrl1.get();
                    }
            }
        }
        // When the model is null the local listener stays null, so this clears any listener left
        // from an earlier model.
        if ((dirtyFlags & 0x1800L) != 0) {

            this.childItem.setOnClickListener(channelItemViewModelOnItemClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            this.childItem.setVisibility(channelItemViewModelChannelGetViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            // SimpleDraweeAdapter applies the column count to the image view.
            SimpleDraweeAdapter.setColumns(this.image, channelItemViewModelColumnsGet);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {

            SimpleDraweeAdapter.setImageUrl(this.image, channelItemViewModelImageUrlGet);
        }
        // Both the coupon text (3) and the price text (6) are shown only while hasCoupon is true,
        // and both are GONE otherwise.
        if ((dirtyFlags & 0x1804L) != 0) {

            this.mboundView3.setVisibility(channelItemViewModelHasCouponViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(channelItemViewModelHasCouponViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, channelItemViewModelCoupon);
        }
        // Visibility of the commission price view uses bit 0x80 while its text uses 0x40, so
        // toggling visibility does not reset the text.
        if ((dirtyFlags & 0x1880L) != 0) {

            this.mboundView4.setVisibility(channelItemViewModelCommissionPriceVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, channelItemViewModelCommissionPrice);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, channelItemViewModelNetPrice);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, channelItemViewModelPrice);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, channelItemViewModelSold);
        }
        // Title is a SpannableString, so any styled spans it carries are passed to the view.
        if ((dirtyFlags & 0x1820L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodTitle, channelItemViewModelTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
