/*
 * Backs the invite-friends screen. The constructor sets the title. getShareData fetches the invite
 * data: it fills score and rule for display and stores the share link, image URL, title and
 * content in fields. Each share method first passes canShare, which needs the link and otherwise
 * shows a toast. Each then hands the stored values to a ShareUtils helper for QQ, Weibo or WeChat.
 * A share does nothing until getShareData has succeeded.
 */
package com.app.mine.credit.viewmodel;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.app.R;
import io.reactivex.schedulers.Schedulers;
import com.app.service.NetworkService;
import com.app.service.ParamsBuilder;
import com.app.service.request.CreditRequest;
import com.app.service.response.RspShare;
import com.app.toolbar.ViewTitleViewModel;
import com.app.util.FrescoUtil;
import com.app.util.Log;
import com.app.util.ResourceUtil;
import com.app.util.ShareUtils;
import com.app.util.ToastUtils;

public final class InviteFriendActivityViewModel {

    /**
     * Holds no members; the constructor taking a marker only delegates to the no-argument one.
     */
    public static final Companion Companion = new Companion(null);

    public static String TAG = "InviteFriendActivityViewModel";

    /**
     * Passed to the WeChat helpers.
     */
    public final Activity mActivity;

    public final ObservableField<String> score;
    public final ObservableField<String> rule;

    public final ViewTitleViewModel viewTitleViewModel;

    /**
     * Stays null until a reply containing a share block arrives; canShare checks only this field,
     * not the image URL, title or content.
     */
    public String mShareUrl;
    public String mImageUrl;
    public String mShareTitle;
    public String mContent;

    public Bitmap mShareBitMap;

    public final ObservableField<String> getScore() {
        return score;
    }

    public final ObservableField<String> getRule() {
        return rule;
    }

    public final ViewTitleViewModel getViewTitleViewModel() {
        return viewTitleViewModel;
    }

    /**
     * QQ gets the title, content and link, but not the image URL.
     */
    public final void shareToQQ() {
        if (canShare()) {
            ShareUtils.shareQQ(mShareTitle, mContent, mShareUrl);
        }
    }

    // The weibo helper shares the invite image.
    public final void shareToSina() {
        if (canShare()) {
            // canShare checks only the link, so the image load starts even if no image URL was
            // received.
            FrescoUtil.INSTANCE.loadImage(mImageUrl, ShareUtils::shareWeibo);
        }
    }

    public final void shareToWx() {

        wechatShare(0);
    }

    public final void shareToWxFriends() {

        wechatShare(1);
    }

    // flag 0: a WeChat friend, 1: WeChat moments.
    private final void wechatShare(int flag) {
        if (!canShare()) {
            return;
        }
        // Any flag other than 0 goes to moments.
        if (flag == 0) {
            ShareUtils.shareWechat(mShareTitle, mContent, mShareUrl, mImageUrl, mActivity);
        } else {
            ShareUtils.shareWechatMoments(mShareTitle, mContent, mShareUrl, mImageUrl, mActivity);
        }
    }

    // Nothing to share until getShareData has loaded the invite link.
    private final boolean canShare() {
        // TextUtils.isEmpty is true for both null and "", so either case shows the toast and
        // blocks the share.
        if (TextUtils.isEmpty(mShareUrl)) {
            toastCanNotShare();
            return false;
        }
        return true;
    }

    // 将图片转换成缩略图
    private final Bitmap createBitmapThumbnail(Bitmap bitMap) {

        if(bitMap == null)
            return null;
        int width = bitMap.getWidth();
        int height = bitMap.getHeight();
        // Scales each axis separately to 99 pixels, ignoring the aspect ratio; e.g. a 198x396
        // bitmap gets factors 0.5 and 0.25 and becomes 99x99. Float division keeps fractional
        // factors.
        float thumbSize = 99;
        Matrix matrix = new Matrix();
        matrix.postScale(thumbSize / width, thumbSize / height);
        return Bitmap.createBitmap(bitMap, 0, 0, width, height, matrix, true);
    }

    private final void toastCanNotShare() {

        ToastUtils.INSTANCE.show(R.string.can_not_share_to_friend);
    }

    public InviteFriendActivityViewModel(Activity activity) {

        score = new ObservableField<String>();
        rule = new ObservableField<String>();
        // mActivity is set here, in the argument, before the title view model is built.
        viewTitleViewModel = new ViewTitleViewModel(this.mActivity = activity);

        viewTitleViewModel.getTitle().set(ResourceUtil.INSTANCE.getString(R.string.invite_friend_send_score));
        init();
    }

    public final void getShareData() {

        NetworkService.Companion.get().create(CreditRequest.class).getShare(new ParamsBuilder().build()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<RspShare>() {

            public final void accept(RspShare it) {

                // Without data, nothing is updated, and the fields keep any values from an earlier
                // call.
                if((it!=null?it.getData():null) != null) {

                    RspShare.DataBean data = it != null ? it.getData() : null;
                    score.set(String.valueOf(data != null ? data.getScore() : null));
                    data = it != null ? it.getData() : null;
                    rule.set(data != null ? data.getRule() : null);

                    RspShare.DataBean.ShareBean share = null;
                    if(it != null) {

                        data = it.getData();
                        if(data != null) {
                            share = data.getShare();
                        }
                    }
                    // The four share fields are replaced only when a share block is present;
                    // otherwise earlier values, or null, remain.
                    if(share != null) {

                        mShareUrl = share.getAddr();
                        mImageUrl = share.getImage_url();
                        mShareTitle = share.getTitle();
                        mContent = share.getContent();
                    }
                }
            }
        }, new Consumer<Throwable>() {

            public final void accept(Throwable it) {

                // Failure is only logged; mShareUrl keeps its value, so shares keep showing the
                // toast if nothing loaded before.
                Log.INSTANCE.d(TAG, "share data error:" + it.getMessage());
            }
        });
    }

    private final void init() {

    }

    public static final class Companion {

        public Companion() {

        }

        public Companion(DefaultConstructorMarker marker) {

            this();
        }
    }
}
