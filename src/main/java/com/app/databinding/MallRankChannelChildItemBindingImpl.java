/*
 * Binds one list-item layout to a MallChannelItemViewModel, whose ten observable fields drive the
 * item's texts, visibilities, image URL and click listener. Each observable field owns one bit in
 * mDirtyFlags, and onFieldChange sets that bit when the field changes. Setting the view model sets
 * bit 0x400, and invalidateAll sets the full-refresh bit 0x800. Setters only mark bits and call
 * requestRebind, so the views change later, in executeBindings. That method takes and clears the
 * bits under the object's lock, re-reads only the dirty fields, re-registers their observers and
 * writes the results to the views.
 */
package com.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.R;
import com.app.mall.page.itemView.MallChannelItemViewModel;

public class MallRankChannelChildItemBindingImpl extends MallRankChannelChildItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that have an id but no binding expression to their slots in the bindings
        // array: card_view to slot 9 and price_info to slot 10. Slots 0–8 hold the tagged views,
        // so the array has 11 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 9);
        sViewsWithIds.put(R.id.price_info, 10);
    }
    // views
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView4;
    @NonNull
    public final TextView mboundView5;
    @NonNull
    public final TextView mboundView6;
    @NonNull
    public final TextView mboundView7;
    @NonNull
    public final TextView mboundView8;
    // variables
    public OnClickListenerImpl mChannelItemViewModelOnItemClickAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the root's view tree and fills an 11-slot array from the views' tags and
     * from sViewsWithIds. The three-argument constructor then unpacks that array.
     */
    public MallRankChannelChildItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public MallRankChannelChildItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observable slots this binding can watch, matching localFieldIds 0–9
        // in onFieldChange. The slots passed up are 9 for the card view, 0 for the item root, 1
        // for the image, 10 for price info and 3 for the title.
        super(bindingComponent, root, 10
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[0]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tag markers mapBindings used to find each view, which leaves the views' tags
        // free for other use.
        this.childItem.setTag(null);
        this.image.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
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
        this.tvGoodTitle.setTag(null);
        // Records this binding on the root view, so a later bind call on the same view can find
        // it.
        setRootTag(root);
        // Sets the full-refresh bit, so the first pass writes every view even before a view model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is part of every mask tested in executeBindings: 0xc01, 0xd00 and 0xe00
                // each contain it. With only this bit set, every block therefore runs, so it can
                // replace rather than merge the other bits.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it comes from a field change, a new view
            // model or a full refresh.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the only variable this layout accepts. Any other id returns false so the caller
        // knows it was not taken. A non-null value of another type fails the cast.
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
        // A null view model is accepted. In the next pass every read yields null, false or 0:
        // texts are set to null, both visibilities become GONE and the click listener is removed.
        this.mChannelItemViewModel = ChannelItemViewModel;
        synchronized(this) {
            // 0x400 is in every mask, so a new view model makes the next pass re-read all ten
            // fields and rebind the listener.
            mDirtyFlags |= 0x400L;
        }
        // Tells observers of this binding that variable 2 changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. Slot n maps to
        // dirty bit 1<<n, so slot 4 (channel) marks 0x10. Returning true tells the caller the
        // binding is now dirty and a rebind is needed.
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
                return onChangeChannelItemViewModelPrice((androidx.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
            case 8 :
                return onChangeChannelItemViewModelImageUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeChannelItemViewModelDayVolume((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChannelItemViewModelCoupon(androidx.databinding.ObservableField<java.lang.String> ChannelItemViewModelCoupon, int fieldId) {
        // fieldId 0 stands for the whole observable value changing, and other ids are ignored. Bit
        // 0x1 drives the coupon text in mboundView4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChannelItemViewModelNetPrice(androidx.databinding.ObservableField<java.lang.String> ChannelItemViewModelNetPrice, int fieldId) {
        // Bit 0x2 drives the net price text in mboundView6.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChannelItemViewModelHasCoupon(androidx.databinding.ObservableBoolean ChannelItemViewModelHasCoupon, int fieldId) {
        // Bit 0x4 drives the visibility of both mboundView4 and mboundView7.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChannelItemViewModelSold(androidx.databinding.ObservableField<java.lang.String> ChannelItemViewModelSold, int fieldId) {
        // Bit 0x8 drives the sold text in mboundView8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChannelItemViewModelChannel(androidx.databinding.ObservableField<com.app.mall.data.MallBaseItem> ChannelItemViewModelChannel, int fieldId) {
        // Bit 0x10 drives whether the whole child item is shown.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChannelItemViewModelTitle(androidx.databinding.ObservableField<android.text.SpannableString> ChannelItemViewModelTitle, int fieldId) {
        // Bit 0x20 drives the title text in tvGoodTitle.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChannelItemViewModelCommissionPrice(androidx.databinding.ObservableField<android.text.SpannableString> ChannelItemViewModelCommissionPrice, int fieldId) {
        // Bit 0x40 drives the commission price text in mboundView5.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChannelItemViewModelPrice(androidx.databinding.ObservableField<android.text.SpannableString> ChannelItemViewModelPrice, int fieldId) {
        // Bit 0x80 drives the price text in mboundView7.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChannelItemViewModelImageUrl(androidx.databinding.ObservableField<java.lang.String> ChannelItemViewModelImageUrl, int fieldId) {
        // Bit 0x100 drives the image URL given to the image view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChannelItemViewModelDayVolume(androidx.databinding.ObservableField<java.lang.String> ChannelItemViewModelDayVolume, int fieldId) {
        // Bit 0x200 drives the day volume text in mboundView2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are copied and cleared in one locked step. A change that arrives during this
        // pass then sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at null, false or 0, and these defaults are what reach the views when
        // the view model or one of its fields is null.
        int channelItemViewModelHasCouponViewGONEViewVISIBLE = 0;
        java.lang.String channelItemViewModelCouponGet = null;
        java.lang.String channelItemViewModelNetPriceGet = null;
        com.app.mall.page.itemView.MallChannelItemViewModel channelItemViewModel = mChannelItemViewModel;
        androidx.databinding.ObservableField<java.lang.String> channelItemViewModelSold = null;
        java.lang.String channelItemViewModelSoldGet = null;
        android.text.SpannableString channelItemViewModelCommissionPriceGet = null;
        android.text.SpannableString channelItemViewModelPriceGet = null;
        androidx.databinding.ObservableField<java.lang.String> channelItemViewModelCoupon = null;
        android.view.View.OnClickListener channelItemViewModelOnItemClickAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableField<java.lang.String> channelItemViewModelImageUrl = null;
        int channelItemViewModelChannelJavaLangObjectNullViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> channelItemViewModelDayVolume = null;
        android.text.SpannableString channelItemViewModelTitleGet = null;
        java.lang.String channelItemViewModelDayVolumeGet = null;
        androidx.databinding.ObservableField<android.text.SpannableString> channelItemViewModelCommissionPrice = null;
        androidx.databinding.ObservableField<android.text.SpannableString> channelItemViewModelTitle = null;
        androidx.databinding.ObservableField<com.app.mall.data.MallBaseItem> channelItemViewModelChannel = null;
        androidx.databinding.ObservableField<android.text.SpannableString> channelItemViewModelPrice = null;
        androidx.databinding.ObservableField<java.lang.String> channelItemViewModelNetPrice = null;
        androidx.databinding.ObservableBoolean channelItemViewModelHasCoupon = null;
        boolean channelItemViewModelHasCouponGet = false;
        java.lang.String channelItemViewModelImageUrlGet = null;
        com.app.mall.data.MallBaseItem channelItemViewModelChannelGet = null;
        boolean channelItemViewModelChannelJavaLangObjectNull = false;

        // 0xfff covers bits 0–11, the ones that can arrive from outside this method.
        if ((dirtyFlags & 0xfffL) != 0) {

            // Each block tests one field bit plus 0xc00 (view model or full refresh). For example,
            // 0xc01 runs when the coupon changed, the view model was replaced or everything was
            // invalidated.
            if ((dirtyFlags & 0xc01L) != 0) {
                if (channelItemViewModel != null) {
                    // read channelItemViewModel.coupon
                    channelItemViewModelCoupon = channelItemViewModel.getCoupon();
                }
                // Runs even when the observable is null. The slot-0 observer then moves from the
                // old observable to the new one, or is dropped when there is none.
                updateRegistration(0, channelItemViewModelCoupon);

                if (channelItemViewModelCoupon != null) {
                    // read channelItemViewModel.coupon.get()
                    channelItemViewModelCouponGet = channelItemViewModelCoupon.get();
                }
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                if (channelItemViewModel != null) {
                    // read channelItemViewModel.netPrice
                    channelItemViewModelNetPrice = channelItemViewModel.getNetPrice();
                }
                updateRegistration(1, channelItemViewModelNetPrice);

                if (channelItemViewModelNetPrice != null) {
                    // read channelItemViewModel.netPrice.get()
                    channelItemViewModelNetPriceGet = channelItemViewModelNetPrice.get();
                }
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                if (channelItemViewModel != null) {
                    // read channelItemViewModel.hasCoupon
                    channelItemViewModelHasCoupon = channelItemViewModel.getHasCoupon();
                }
                updateRegistration(2, channelItemViewModelHasCoupon);

                // A null hasCoupon observable leaves the value false, which gives GONE.
                if (channelItemViewModelHasCoupon != null) {
                    // read channelItemViewModel.hasCoupon.get()
                    channelItemViewModelHasCouponGet = channelItemViewModelHasCoupon.get();
                }
                if((dirtyFlags & 0xc04L) != 0) {
                    if(channelItemViewModelHasCouponGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                    // read channelItemViewModel.hasCoupon.get() ? View.VISIBLE : View.GONE
                    channelItemViewModelHasCouponViewGONEViewVISIBLE = ((channelItemViewModelHasCouponGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The listener depends only on the view model itself, so only the 0xc00 bits trigger
            // this block and no observer is registered for it.
            if ((dirtyFlags & 0xc00L) != 0) {
                if (channelItemViewModel != null) {
                    // read channelItemViewModel::onItemClick
                    if (mChannelItemViewModelOnItemClickAndroidViewViewOnClickListener == null) {
                        mChannelItemViewModelOnItemClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // This branch only runs with a non-null view model, so setValue returns the
                    // shared instance here.
                    channelItemViewModelOnItemClickAndroidViewViewOnClickListener = mChannelItemViewModelOnItemClickAndroidViewViewOnClickListener.setValue(channelItemViewModel);
                }
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                if (channelItemViewModel != null) {
                    // read channelItemViewModel.sold
                    channelItemViewModelSold = channelItemViewModel.getSold();
                }
                updateRegistration(3, channelItemViewModelSold);

                if (channelItemViewModelSold != null) {
                    // read channelItemViewModel.sold.get()
                    channelItemViewModelSoldGet = channelItemViewModelSold.get();
                }
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                if (channelItemViewModel != null) {
                    // read channelItemViewModel.channel
                    channelItemViewModelChannel = channelItemViewModel.getChannel();
                }
                updateRegistration(4, channelItemViewModelChannel);

                // If the channel observable is missing, its value stays null, so the item is
                // hidden just as when channel.get() returns null.
                if (channelItemViewModelChannel != null) {
                    // read channelItemViewModel.channel.get()
                    channelItemViewModelChannelGet = channelItemViewModelChannel.get();
                }

                    // read channelItemViewModel.channel.get() == null
                    channelItemViewModelChannelJavaLangObjectNull = (channelItemViewModelChannelGet) == (null);
                if((dirtyFlags & 0xc10L) != 0) {
                    if(channelItemViewModelChannelJavaLangObjectNull) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                    // read channelItemViewModel.channel.get() == null ? View.GONE : View.VISIBLE
                    channelItemViewModelChannelJavaLangObjectNullViewGONEViewVISIBLE = ((channelItemViewModelChannelJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                if (channelItemViewModel != null) {
                    // read channelItemViewModel.title
                    channelItemViewModelTitle = channelItemViewModel.getTitle();
                }
                updateRegistration(5, channelItemViewModelTitle);

                if (channelItemViewModelTitle != null) {
                    // read channelItemViewModel.title.get()
                    channelItemViewModelTitleGet = channelItemViewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                if (channelItemViewModel != null) {
                    // read channelItemViewModel.commissionPrice
                    channelItemViewModelCommissionPrice = channelItemViewModel.getCommissionPrice();
                }
                updateRegistration(6, channelItemViewModelCommissionPrice);

                if (channelItemViewModelCommissionPrice != null) {
                    // read channelItemViewModel.commissionPrice.get()
                    channelItemViewModelCommissionPriceGet = channelItemViewModelCommissionPrice.get();
                }
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                if (channelItemViewModel != null) {
                    // read channelItemViewModel.price
                    channelItemViewModelPrice = channelItemViewModel.getPrice();
                }
                updateRegistration(7, channelItemViewModelPrice);

                if (channelItemViewModelPrice != null) {
                    // read channelItemViewModel.price.get()
                    channelItemViewModelPriceGet = channelItemViewModelPrice.get();
                }
            }
            // 0xd00 is the image URL bit 0x100 plus 0xc00.
            if ((dirtyFlags & 0xd00L) != 0) {
                if (channelItemViewModel != null) {
                    // read channelItemViewModel.imageUrl
                    channelItemViewModelImageUrl = channelItemViewModel.getImageUrl();
                }
                updateRegistration(8, channelItemViewModelImageUrl);

                if (channelItemViewModelImageUrl != null) {
                    // read channelItemViewModel.imageUrl.get()
                    channelItemViewModelImageUrlGet = channelItemViewModelImageUrl.get();
                }
            }
            // 0xe00 is the day volume bit 0x200 plus 0xc00.
            if ((dirtyFlags & 0xe00L) != 0) {
                if (channelItemViewModel != null) {
                    // read channelItemViewModel.dayVolume
                    channelItemViewModelDayVolume = channelItemViewModel.getDayVolume();
                }
                updateRegistration(9, channelItemViewModelDayVolume);

                if (channelItemViewModelDayVolume != null) {
                    // read channelItemViewModel.dayVolume.get()
                    channelItemViewModelDayVolumeGet = channelItemViewModelDayVolume.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc00L) != 0) {

            // With a null view model the local stays null, which removes the click listener from
            // the item root.
            this.childItem.setOnClickListener(channelItemViewModelOnItemClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            // Shows or hides the whole child item, depending on whether channel holds a value.
            this.childItem.setVisibility(channelItemViewModelChannelJavaLangObjectNullViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            // Receives the image view and the URL string, which is null when the view model or its
            // imageUrl is missing.
            SimpleDraweeAdapter.setImageUrl(this.image, channelItemViewModelImageUrlGet);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            // TextViewBindingAdapter.setText leaves the view untouched when the new text equals
            // the current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, channelItemViewModelDayVolumeGet);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            // A single coupon flag controls both the coupon text and the price text, so both are
            // hidden when hasCoupon is false.
            this.mboundView4.setVisibility(channelItemViewModelHasCouponViewGONEViewVISIBLE);
            this.mboundView7.setVisibility(channelItemViewModelHasCouponViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            // Shows the coupon string in the same view whose visibility was just set from
            // hasCoupon.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, channelItemViewModelCouponGet);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            // commissionPrice is a SpannableString, so its styling reaches the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, channelItemViewModelCommissionPriceGet);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            // Writes the net price string to mboundView6.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, channelItemViewModelNetPriceGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            // The price text is written even when mboundView7 is GONE, so it is already current if
            // the coupon flag later turns true.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, channelItemViewModelPriceGet);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            // Writes the sold string to mboundView8.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, channelItemViewModelSoldGet);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            // The title is a SpannableString, so its spans are kept when it is shown.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodTitle, channelItemViewModelTitleGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that clicks are forwarded to. Every pass that sees a non-null view model
         * sets it again.
         */
        public com.app.mall.page.itemView.MallChannelItemViewModel value;
        /**
         * Returns null for a null value, so the caller installs no listener rather than one with
         * nothing to forward to.
         */
        public OnClickListenerImpl setValue(com.app.mall.page.itemView.MallChannelItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the clicked view to the view model's onItemClick.
         */
        @Override
        public void onClick(android.view.View arg0) {
            value.onItemClick(arg0); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): channelItemViewModel.coupon
        flag 1 (0x2L): channelItemViewModel.netPrice
        flag 2 (0x4L): channelItemViewModel.hasCoupon
        flag 3 (0x8L): channelItemViewModel.sold
        flag 4 (0x10L): channelItemViewModel.channel
        flag 5 (0x20L): channelItemViewModel.title
        flag 6 (0x40L): channelItemViewModel.commissionPrice
        flag 7 (0x80L): channelItemViewModel.price
        flag 8 (0x100L): channelItemViewModel.imageUrl
        flag 9 (0x200L): channelItemViewModel.dayVolume
        flag 10 (0x400L): channelItemViewModel
        flag 11 (0x800L): null
        flag 12 (0x1000L): channelItemViewModel.channel.get() == null ? View.GONE : View.VISIBLE
        flag 13 (0x2000L): channelItemViewModel.channel.get() == null ? View.GONE : View.VISIBLE
        flag 14 (0x4000L): channelItemViewModel.hasCoupon.get() ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): channelItemViewModel.hasCoupon.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
