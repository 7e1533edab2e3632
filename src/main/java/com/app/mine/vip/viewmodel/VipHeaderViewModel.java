/*
 * Drives the header of the VIP screen through data-binding observables: visibility flags, texts
 * and avatar resources that a layout reads. The public showHeaderView reads login state, VIP
 * status and expiry from UserInfoUtil and picks one of three layouts: logged out, logged in
 * without membership, or logged in as a member. The private overload applies that layout after
 * first hiding every optional part. The constructor runs this once, so the fields already hold the
 * current user's state when binding starts; call showHeaderView again after user info changes.
 * openLoginDialog starts the login screen from the held Activity.
 */
package com.app.mine.vip.viewmodel;

import android.app.Activity;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.app.R;
import kotlin.jvm.internal.Intrinsics;
import com.app.analytics.v3.AnalyticsTracker;
import com.app.libuser.bean.UserInfoUtil;
import com.app.login.LoginActivity;
import com.app.mine.vip.VipActivity;

import org.jetbrains.annotations.NotNull;

public final class VipHeaderViewModel {
    /**
     * Context for launching the login screen and sending analytics events; being final, it is held
     * for this object's whole lifetime.
     */
    public final Activity mActivity;
    /**
     * 会员图标是否可见
     */
    public ObservableBoolean mVipIconVisibility = new ObservableBoolean(false);
    /**
     * 是否展示赠送虚线
     */
    public ObservableBoolean mPresentCutLineVisibility = new ObservableBoolean(false);

    /**
     * 是否展示赠送的点
     */
    public ObservableBoolean mPresentDotVisibility = new ObservableBoolean(false);
    /**
     * 是否显示赠送
     */
    public ObservableBoolean mPresentVisibility = new ObservableBoolean(false);
    /**
     * 用户信息文字组件是否可见
     */
    public ObservableBoolean mVipInfoVisibility = new ObservableBoolean(true);
    /**
     * 用户信息文字
     */
    public ObservableField<String> mVipInfoText = new ObservableField<>("");
    /**
     * Member-only row: the content holds the expiry string cut to its first ten characters, and
     * the title field below holds the fixed label shown before it.
     */
    public ObservableBoolean mVipContentVisibility = new ObservableBoolean(false);
    public ObservableField<String> mVipContentText = new ObservableField<>("");
    public ObservableBoolean mVipTitleVisibility = new ObservableBoolean(false);
    public ObservableField<String> mVipTitleText = new ObservableField<>("");
    public ObservableField<String> mUserNameText = new ObservableField<>("");
    /**
     * Placeholder and error drawables for the avatar image; both are reset to the default avatar
     * on every header refresh.
     */
    public ObservableInt mVipHeadDefaultImage = new ObservableInt(R.drawable.default_avatar);
    public ObservableInt mVipHeadErrorImage = new ObservableInt(R.drawable.default_avatar);
    /**
     * Avatar URL from UserInfoUtil, written only in the two logged-in layouts.
     */
    public ObservableField<String> mVipHeadImageUrl = new ObservableField<>("");

    /**
     * Fills every observable from the current user state before returning, so a layout bound
     * afterwards shows correct values without another call.
     */
    public VipHeaderViewModel(Activity activity) {
        mActivity = activity;
        showHeaderView();
    }

    /**
     * Keeps the first ten characters of the expiry string: a 19-character value yields its first
     * 10, a value of exactly 10 comes back whole, and null or anything shorter than 10 yields
     * null.
     */
    private String getCurrentInitTime(final String time) {
        if (null != time && time.length() >= 10) {
            return time.substring(0, 10);
        }
        return null;
    }

    /**
     * Each observable has a getter and setter pair; every setter throws on null through the Kotlin
     * Intrinsics check and swaps the whole observable object, so anything still holding the
     * previous instance keeps watching that one instead.
     */
    public final ObservableBoolean getMPresentCutLineVisibility() {
        return this.mPresentCutLineVisibility;
    }

    public final void setMPresentCutLineVisibility(@NotNull ObservableBoolean mPresentCutLineVisibility) {
        Intrinsics.checkNotNullParameter(mPresentCutLineVisibility, "<set-?>");
        this.mPresentCutLineVisibility = mPresentCutLineVisibility;
    }

    public final ObservableBoolean getMPresentDotVisibility() {
        return this.mPresentDotVisibility;
    }

    public final void setMPresentDotVisibility(@NotNull ObservableBoolean mPresentDotVisibility) {
        Intrinsics.checkNotNullParameter(mPresentDotVisibility, "<set-?>");
        this.mPresentDotVisibility = mPresentDotVisibility;
    }

    public final ObservableBoolean getMPresentVisibility() {
        return this.mPresentVisibility;
    }

    public final void setMPresentVisibility(@NotNull ObservableBoolean mPresentVisibility) {
        Intrinsics.checkNotNullParameter(mPresentVisibility, "<set-?>");
        this.mPresentVisibility = mPresentVisibility;
    }

    public final ObservableField<String> getMUserNameText() {
        return this.mUserNameText;
    }

    public final void setMUserNameText(@NotNull ObservableField<String> mUserNameText) {
        Intrinsics.checkNotNullParameter(mUserNameText, "<set-?>");
        this.mUserNameText = mUserNameText;
    }

    public final ObservableField<String> getMVipContentText() {
        return this.mVipContentText;
    }

    public final void setMVipContentText(@NotNull ObservableField<String> mVipContentText) {
        Intrinsics.checkNotNullParameter(mVipContentText, "<set-?>");
        this.mVipContentText = mVipContentText;
    }

    public final ObservableBoolean getMVipContentVisibility() {
        return this.mVipContentVisibility;
    }

    public final void setMVipContentVisibility(@NotNull ObservableBoolean mVipContentVisibility) {
        Intrinsics.checkNotNullParameter(mVipContentVisibility, "<set-?>");
        this.mVipContentVisibility = mVipContentVisibility;
    }

    public final ObservableInt getMVipHeadDefaultImage() {
        return this.mVipHeadDefaultImage;
    }

    public final void setMVipHeadDefaultImage(@NotNull ObservableInt mVipHeadDefaultImage) {
        Intrinsics.checkNotNullParameter(mVipHeadDefaultImage, "<set-?>");
        this.mVipHeadDefaultImage = mVipHeadDefaultImage;
    }

    public final ObservableInt getMVipHeadErrorImage() {
        return this.mVipHeadErrorImage;
    }

    public final void setMVipHeadErrorImage(@NotNull ObservableInt mVipHeadErrorImage) {
        Intrinsics.checkNotNullParameter(mVipHeadErrorImage, "<set-?>");
        this.mVipHeadErrorImage = mVipHeadErrorImage;
    }

    public final ObservableField<String> getMVipHeadImageUrl() {
        return this.mVipHeadImageUrl;
    }

    public final void setMVipHeadImageUrl(@NotNull ObservableField<String> mVipHeadImageUrl) {
        Intrinsics.checkNotNullParameter(mVipHeadImageUrl, "<set-?>");
        this.mVipHeadImageUrl = mVipHeadImageUrl;
    }

    public final ObservableBoolean getMVipIconVisibility() {
        return this.mVipIconVisibility;
    }

    public final void setMVipIconVisibility(@NotNull ObservableBoolean mVipIconVisibility) {
        Intrinsics.checkNotNullParameter(mVipIconVisibility, "<set-?>");
        this.mVipIconVisibility = mVipIconVisibility;
    }

    public final ObservableField<String> getMVipInfoText() {
        return this.mVipInfoText;
    }

    public final void setMVipInfoText(@NotNull ObservableField<String> mVipInfoText) {
        Intrinsics.checkNotNullParameter(mVipInfoText, "<set-?>");
        this.mVipInfoText = mVipInfoText;
    }

    public final ObservableBoolean getMVipInfoVisibility() {
        return this.mVipInfoVisibility;
    }

    public final void setMVipInfoVisibility(@NotNull ObservableBoolean mVipInfoVisibility) {
        Intrinsics.checkNotNullParameter(mVipInfoVisibility, "<set-?>");
        this.mVipInfoVisibility = mVipInfoVisibility;
    }

    public final ObservableField<String> getMVipTitleText() {
        return this.mVipTitleText;
    }

    public final void setMVipTitleText(@NotNull ObservableField<String> mVipTitleText) {
        Intrinsics.checkNotNullParameter(mVipTitleText, "<set-?>");
        this.mVipTitleText = mVipTitleText;
    }

    public final ObservableBoolean getMVipTitleVisibility() {
        return this.mVipTitleVisibility;
    }

    public final void setMVipTitleVisibility(@NotNull ObservableBoolean mVipTitleVisibility) {
        Intrinsics.checkNotNullParameter(mVipTitleVisibility, "<set-?>");
        this.mVipTitleVisibility = mVipTitleVisibility;
    }

    /**
     * Opens the login screen with request value 0 only when no user is logged in, but records the
     * con_login analytics event on every call, logged in or not.
     */
    public final void openLoginDialog() {
        if (!UserInfoUtil.INSTANCE.isLogin()) {
            LoginActivity.Companion.openLoginActivity(this.mActivity, 0);
        }

        AnalyticsTracker.sendEvent(this.mActivity, "con_login", null);
    }

    /**
     * 展示用户信息部分
     */
    public final void showHeaderView() {
        // Status and expiry are read before the login check so each branch below can pass them on;
        // the expiry may be empty or null.
        int vip = UserInfoUtil.INSTANCE.getVip();
        String vipExpired = UserInfoUtil.INSTANCE.getVipExpired();

        if (UserInfoUtil.INSTANCE.isLogin()) {//用户为登录状态
            // A member counts as active only if the status matches and an expiry string exists; an
            // active status with an empty expiry matches none of these branches, so the fields
            // keep whatever the previous refresh set.
            if (VipActivity.Companion.getVIP_STATUS_ALREADY() == vip && !TextUtils.isEmpty(vipExpired)) { //用户已经成为了会员
                showHeaderView(true, true, vipExpired);
            } else if (VipActivity.Companion.getVIP_STATUS_EXPIRED() == vip) { //用户已经过期了
                showHeaderView(true, false, vipExpired);
                // The expired message must be set after the call, because the non-member layout
                // writes its own info text and would overwrite it.
                mVipInfoText.set("您的会员已过期");
            } else if (VipActivity.Companion.getVIP_STATUS_NOT_YET() == vip) { //用户已经从未成为过会员
                // Users who never joined get the plain non-member layout with its default info
                // text.
                showHeaderView(true, false, vipExpired);
            }
        } else { //用户是未登录状态
            // Logged-out users get the login prompt layout regardless of any stored status.
            showHeaderView(false, false, vipExpired);
        }
    }

    /**
     * 展示用户信息部分
     */
    private void showHeaderView(boolean islogin, boolean isVip, String vipExpired) {
        // Hide every optional part first, so that switching layouts, for example from member to
        // logged out, leaves no stale title, content or icon visible.
        mVipInfoVisibility.set(false);
        mVipTitleVisibility.set(false);
        mVipContentVisibility.set(false);
        mVipIconVisibility.set(false);

        mVipHeadDefaultImage.set(R.drawable.default_avatar);
        mVipHeadErrorImage.set(R.drawable.default_avatar);

        // Exactly one branch runs for each argument pair; isVip matters only when islogin is true,
        // and the logged-out branch ignores it.
        if (islogin && !isVip) {
            mUserNameText.set(UserInfoUtil.INSTANCE.getUserName());
            mVipHeadImageUrl.set(UserInfoUtil.INSTANCE.getAvatar());
            mVipInfoVisibility.set(true);
            mVipInfoText.set("您目前还不是会员哦");
        } else if (islogin && isVip) {
            mUserNameText.set(UserInfoUtil.INSTANCE.getUserName());
            mVipHeadImageUrl.set(UserInfoUtil.INSTANCE.getAvatar());
            mVipTitleVisibility.set(true);
            mVipContentVisibility.set(true);
            mVipIconVisibility.set(true);
            mVipTitleText.set("VIP有效期：");
            // An empty expiry leaves the content text as it was, while a non-empty string shorter
            // than ten characters sets the content to null through getCurrentInitTime.
            if (!TextUtils.isEmpty(vipExpired)) {
                mVipContentText.set(getCurrentInitTime(vipExpired));
            }
        } else if (!islogin) {
            mVipHeadDefaultImage.set(R.drawable.default_avatar);
            // The logged-out layout shows a login prompt in place of the user name.
            mUserNameText.set("请登录");
            mVipInfoVisibility.set(true);
            mVipInfoText.set("登录后可同步VIP特权");
        }
    }
}
