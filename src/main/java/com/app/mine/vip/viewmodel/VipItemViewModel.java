/*
 * Backs one row of the VIP package list: bindItem copies a package's name, prices and description
 * into data-binding observables and picks the pay button background from the user's VIP and login
 * state. openVipPay posts an EventBus message carrying the package duration for a logged-in user,
 * or opens the login screen otherwise. The event key is exposed both as a static field and through
 * the Companion getter so listeners can match it.
 */
package com.app.mine.vip.viewmodel;

import android.app.Activity;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.app.R;
import com.app.analytics.v3.AnalyticsTracker;
import com.app.data.bean.VipPackageListBean;
import com.app.event.EventMessage;
import com.app.libuser.bean.UserInfoUtil;
import com.app.login.LoginActivity;
import com.app.mine.vip.VipActivity;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

/**
 * VIP充值列表项
 */
public final class VipItemViewModel {
    // VIP赠送的文字
    public ObservableField<String> mVipPresentText;
    // 是否显示VIP活动文字背景
    public ObservableBoolean mVipActVisibility;
    // 充值按钮背景图片
    public ObservableInt mVipPayBackgroundRes;
    // VIP价格，现价格
    public ObservableField<String> mVipNowPrice;
    // VIP原来的价格
    public ObservableField<String> mVipOriginalPrice;
    // VIP充值标题
    public ObservableField<String> mVipPackageName;
    // 父Activity实例
    public final Activity mActivity;
    // VIP item实例
    public VipPackageListBean.VipPackageBean mItem;

    /**
     * Single Companion instance whose getter returns the event key below.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Key placed in the EventMessage posted by openVipPay; receivers compare against this value to
     * recognise a pay click.
     */
    @NotNull
    public static String ON_CLICK_VIP_PAY = "on_click_vip_pay";

    /**
     * Sets display defaults only; mItem stays null until bindItem runs, so openVipPay must not be
     * called before binding.
     */
    public VipItemViewModel(Activity activity) {
        this.mVipPresentText = new ObservableField<>("");
        this.mVipActVisibility = new ObservableBoolean(true);
        this.mVipPayBackgroundRes = new ObservableInt(R.drawable.vip_pay_btn);
        this.mVipNowPrice = new ObservableField<>("");
        this.mVipOriginalPrice = new ObservableField<>("");
        this.mVipPackageName = new ObservableField<>("");
        mActivity = activity;
    }

    public final ObservableBoolean getMVipActVisibility() {
        return this.mVipActVisibility;
    }

    public final void setMVipActVisibility(@NotNull ObservableBoolean mVipActVisibility) {
        Intrinsics.checkNotNullParameter(mVipActVisibility, "<set-?>");
        this.mVipActVisibility = mVipActVisibility;
    }

    @NotNull
    public final ObservableField<String> getMVipNowPrice() {
        return this.mVipNowPrice;
    }

    public final void setMVipNowPrice(@NotNull ObservableField<String> mVipNowPrice) {
        Intrinsics.checkNotNullParameter(mVipNowPrice, "<set-?>");
        this.mVipNowPrice = mVipNowPrice;
    }

    @NotNull
    public final ObservableField<String> getMVipOriginalPrice() {
        return this.mVipOriginalPrice;
    }

    public final void setMVipOriginalPrice(@NotNull ObservableField<String> mVipOriginalPrice) {
        Intrinsics.checkNotNullParameter(mVipOriginalPrice, "<set-?>");
        this.mVipOriginalPrice = mVipOriginalPrice;
    }

    @NotNull
    public final ObservableField<String> getMVipPackageName() {
        return this.mVipPackageName;
    }

    public final void setMVipPackageName(@NotNull ObservableField<String> mVipPackageName) {
        Intrinsics.checkNotNullParameter(mVipPackageName, "<set-?>");
        this.mVipPackageName = mVipPackageName;
    }

    public final ObservableInt getMVipPayBackgroundRes() {
        return this.mVipPayBackgroundRes;
    }

    public final void setMVipPayBackgroundRes(@NotNull ObservableInt mVipPayBackgroundRes) {
        Intrinsics.checkNotNullParameter(mVipPayBackgroundRes, "<set-?>");
        this.mVipPayBackgroundRes = mVipPayBackgroundRes;
    }

    public final ObservableField<String> getMVipPresentText() {
        return this.mVipPresentText;
    }

    public final void setMVipPresentText(@NotNull ObservableField<String> mVipPresentText) {
        Intrinsics.checkNotNullParameter(mVipPresentText, "<set-?>");
        this.mVipPresentText = mVipPresentText;
    }

    /**
     * Throws on a null package, keeps it for openVipPay, then fills the texts; prices get the yuan
     * sign as a prefix, so a discount_cash of 9.9 displays as ￥9.9.
     */
    public final void bindItem(@NotNull VipPackageListBean.VipPackageBean item) {
        Intrinsics.checkNotNullParameter(item, "item");
        mItem = item;
        mVipActVisibility.set(true);
        mVipPackageName.set(item.getName());
        mVipNowPrice.set("￥" + item.getDiscount_cash());
        mVipOriginalPrice.set("￥" + item.getCash_price());
        mVipPresentText.set(item.getDescription());
        // 根据用户的会员与登录状态选择按钮背景
        if (VipActivity.Companion.getVIP_STATUS_ALREADY() == UserInfoUtil.INSTANCE.getVip() && UserInfoUtil.INSTANCE.isLogin()) {
            // vip_pay_btn is used only when the user is logged in and an active member; every
            // other case, including logged out, gets vip_btn, even though the constructor starts
            // with vip_pay_btn.
            mVipPayBackgroundRes.set(R.drawable.vip_pay_btn);
        } else {
            mVipPayBackgroundRes.set(R.drawable.vip_btn);
        }
    }

    /**
     * A logged-in tap records the vip_pay analytics event and posts the package duration as a
     * string, so a duration of 12 becomes "12"; a logged-out tap only opens the login screen with
     * request value 0 and posts nothing.
     */
    public final void openVipPay() {
        if (UserInfoUtil.INSTANCE.isLogin()) {
            AnalyticsTracker.sendEvent(mActivity, "vip_pay", null);
            String duration = String.valueOf(mItem.getDuration());
            EventBus.getDefault().post(new EventMessage<>(ON_CLICK_VIP_PAY, duration));
        } else {
            LoginActivity.Companion.openLoginActivity(mActivity, 0);
        }
    }

    /**
     * Holds the accessor for ON_CLICK_VIP_PAY; the constructor taking a DefaultConstructorMarker
     * just delegates to the no-argument one and creates the static instance.
     */
    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final String getON_CLICK_VIP_PAY() {
            return VipItemViewModel.ON_CLICK_VIP_PAY;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
