/*
 * Inflates the coupon child layout from the application context and turns changes of its switch
 * into event-bus messages. This lets other components learn about coupon selection without holding
 * a reference to this view. The hash code in each message lets receivers tell apart several
 * CouponView instances that are alive at once.
 */
package com.app.mall.page;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;
import com.app.TvApplication;
import com.app.databinding.ChildCouponViewBinding;
import com.app.event.EventMessage;
import com.app.home.Constants;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public final class CouponView {

    /**
     * Assigned in initView, which the constructor calls. The getters throw an
     * uninitialized-property exception if it is null.
     */
    public ChildCouponViewBinding mBinding;

    @NotNull
    public final ChildCouponViewBinding getMBinding() {
        ChildCouponViewBinding childCouponViewBinding = this.mBinding;
        if (childCouponViewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        return childCouponViewBinding;
    }

    public final void setMBinding(@NotNull ChildCouponViewBinding childCouponViewBinding) {
        Intrinsics.checkParameterIsNotNull(childCouponViewBinding, "<set-?>");
        this.mBinding = childCouponViewBinding;
    }

    @NotNull
    public final View getRoot() {
        ChildCouponViewBinding childCouponViewBinding = this.mBinding;
        if (childCouponViewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        return childCouponViewBinding.getRoot();
    }

    public CouponView() {
        initView();
    }

    public final void initView() {
        // No parent is passed, so the caller must add getRoot to a container, and the root's XML
        // layout params are not applied.
        ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(TvApplication.Companion.getApplication()), R.layout.child_coupon_view, null, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "DataBindingUtil.inflate(…coupon_view, null, false)");
        this.mBinding = (ChildCouponViewBinding) inflate;
        ChildCouponViewBinding childCouponViewBinding = this.mBinding;
        if (childCouponViewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        // Posts the switch state, tagged with this view's hash code, on the event bus.
        childCouponViewBinding.couponSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Fires for user taps and also for setChecked calls from code that change the
                // state, so restoring a saved state also posts an event.
                EventBus.getDefault().post(new EventMessage<>(Constants.Event.COUPON_SELECTED, CouponView.this.hashCode(), Boolean.valueOf(isChecked)));
            }
        });
    }
}
