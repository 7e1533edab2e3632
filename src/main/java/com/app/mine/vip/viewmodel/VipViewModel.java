/*
 * Controls the loading, list and error states of the VIP screen through data-binding observables
 * and forwards data requests to a VipModel. setVipModel must run before getUserInfo or
 * loadVipPackageList, since both call mVipModel directly. Both requests turn the progress bar on,
 * and within this class only showAllViewVisibility turns it off, so the outcome has to be reported
 * through that method to leave the loading state.
 */
package com.app.mine.vip.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.app.R;
import kotlin.jvm.internal.Intrinsics;
import com.app.data.source.VipModel;
import com.app.libuser.bean.UserInfoUtil;

import org.jetbrains.annotations.NotNull;

public final class VipViewModel {
    /**
     * 错误页面是否可见
     */
    public ObservableBoolean mErrorImgVisibility = new ObservableBoolean(false);
    /**
     * listview是否可见
     */
    public ObservableBoolean mListViewVisibility = new ObservableBoolean(false);

    /**
     * 进度条是否可见
     */
    public ObservableBoolean mProgressBarVisibility = new ObservableBoolean(true);

    /**
     * Drawable resource used for the progress bar's indeterminate animation.
     */
    public ObservableInt mProgressBarIndeterminateDrawable = new ObservableInt(R.drawable.loading_progress);

    /**
     * Data source set through setVipModel; null until then.
     */
    public VipModel mVipModel;

    public final ObservableBoolean getMErrorImgVisibility() {
        return this.mErrorImgVisibility;
    }

    public final void setMErrorImgVisibility(@NotNull ObservableBoolean mErrorImgVisibility) {
        Intrinsics.checkNotNullParameter(mErrorImgVisibility, "<set-?>");
        this.mErrorImgVisibility = mErrorImgVisibility;
    }

    public final ObservableBoolean getMListViewVisibility() {
        return this.mListViewVisibility;
    }

    public final void setMListViewVisibility(@NotNull ObservableBoolean mListViewVisibility) {
        Intrinsics.checkNotNullParameter(mListViewVisibility, "<set-?>");
        this.mListViewVisibility = mListViewVisibility;
    }

    public final ObservableInt getMProgressBarIndeterminateDrawable() {
        return this.mProgressBarIndeterminateDrawable;
    }

    public final void setMProgressBarIndeterminateDrawable(@NotNull ObservableInt mProgressBarIndeterminateDrawable) {
        Intrinsics.checkNotNullParameter(mProgressBarIndeterminateDrawable, "<set-?>");
        this.mProgressBarIndeterminateDrawable = mProgressBarIndeterminateDrawable;
    }

    public final ObservableBoolean getMProgressBarVisibility() {
        return this.mProgressBarVisibility;
    }

    public final void setMProgressBarVisibility(@NotNull ObservableBoolean mProgressBarVisibility) {
        Intrinsics.checkNotNullParameter(mProgressBarVisibility, "<set-?>");
        this.mProgressBarVisibility = mProgressBarVisibility;
    }

    /**
     * Shows the progress bar and asks the model to refresh the user; nothing in this class reads
     * the result.
     */
    public final void getUserInfo() {
        mProgressBarVisibility.set(true);
        mVipModel.updateUser();
    }

    /**
     * Requests the package list on every call, and also refreshes the user only when someone is
     * logged in.
     */
    public final void loadVipPackageList() {
        mProgressBarVisibility.set(true);
        mVipModel.getVipPackageList();
        if (UserInfoUtil.INSTANCE.isLogin()) {
            mVipModel.updateUser();
        }
    }

    /**
     * Throws on null and replaces any earlier model.
     */
    public final void setVipModel(@NotNull VipModel vipModel) {
        Intrinsics.checkNotNullParameter(vipModel, "vipModel");
        mVipModel = vipModel;
    }

    /**
     * Ends loading: true shows the list and false shows the error image, and both hide the
     * progress bar, so exactly one of list or error is visible afterwards.
     */
    public final void showAllViewVisibility(boolean isListViewVisibility) {
        if (isListViewVisibility) {
            mListViewVisibility.set(true);
            mProgressBarVisibility.set(false);
            mErrorImgVisibility.set(false);
        } else {
            mListViewVisibility.set(false);
            mProgressBarVisibility.set(false);
            mErrorImgVisibility.set(true);
        }
    }
}
