/*
 * Captures one watermarked 1280x720 frame from the player, previews it, saves it to a file and
 * offers share buttons. show() displays the menu only when both the capture and the save succeed,
 * so a failed capture leaves it hidden. The share buttons pass the kept bitmap, not the saved
 * file, to ShareUtils. hide() drops both, so any later share tap does nothing.
 */
package com.app.play.menu.screenshot;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.app.R;
import com.app.extended.ExtendedKt;
import com.app.play.menu.BaseMenu;
import com.app.play.view.TvPlayerView;
import com.app.util.ScreenShotUtil;
import com.app.util.ShareUtils;
import com.app.util.WaterMarkUtil;

public final class ScreenShotMenu extends BaseMenu implements View.OnClickListener {
    public static final Companion Companion = new Companion();
    public static String TAG = "ScreenShotMenu";
    public TvPlayerView mTvPlayerView;
    public ImageView mCaptureImg;
    public String mImgLocalUrl;
    public Bitmap mImgBmp;
    public Activity activity;

    private Bitmap generateBitmapWithWaterMark(Bitmap bitmap) {
        // Uses the same logo and the same 5f and 15 arguments as the GIF frames in GifMakeMenu.
        return WaterMarkUtil.INSTANCE.generateBitmapWithWaterMark(bitmap, getMContext(), R.drawable.icn_screen_shot_logo, 5f, 15);
    }

    private boolean saveShareImgWithWaterMark(Bitmap bitmap) {
        // The bitmap is kept even if the save fails; success is judged only by a non-empty
        // returned path.
        mImgLocalUrl = ScreenShotUtil.INSTANCE.saveScreenShotImgToLocal(getMContext(), bitmap);
        mImgBmp = bitmap;
        return !TextUtils.isEmpty(mImgLocalUrl);
    }

    public ScreenShotMenu(Activity activity, TvPlayerView playerView) {
        super(activity);
        this.activity = activity;
        mTvPlayerView = playerView;
        initView();
    }

    @Override
    public void show() {
        ScreenShotUtil.INSTANCE.clearScreenShotCache(getMContext());
        // If no frame is available or the save returns an empty path, super.show is never called
        // and the menu stays hidden.
        if (screenShot()) {
            super.show();
        }
    }

    @Override
    public void hide() {
        super.hide();
        // Dropping the bitmap makes every share action a no-op until the next successful show.
        mImgLocalUrl = null;
        mImgBmp = null;
    }

    @Override
    public void initView() {
        View view = View.inflate(getMContext(), R.layout.view_screen_shot, null);
        setRoot(view);
        mCaptureImg = getRoot().findViewById(R.id.capture_img);
        getRoot().findViewById(R.id.capture_share_qq).setOnClickListener(this);
        getRoot().findViewById(R.id.capture_share_weixin).setOnClickListener(this);
        getRoot().findViewById(R.id.capture_share_weixin_friends).setOnClickListener(this);
        getRoot().findViewById(R.id.capture_share_sina).setOnClickListener(this);
        getRoot().findViewById(R.id.capture_share_cancel).setOnClickListener(this);
        // Consuming every touch keeps taps from falling through to views behind the overlay.
        getRoot().setOnTouchListener((view1, motionEvent) -> {
            return true;
        });
    }

    private boolean screenShot() {
        boolean result = false;
        if (mTvPlayerView != null) {
            // Returns false when there is no player or no frame. The preview is set before saving,
            // so it shows the image even if the save then fails.
            Bitmap currentBitmap = mTvPlayerView.getCurrentBitmap(1280, 720);
            if (currentBitmap != null) {
                Bitmap bitmap = generateBitmapWithWaterMark(currentBitmap);
                if (mCaptureImg != null) {
                    mCaptureImg.setImageBitmap(bitmap);
                }
                return saveShareImgWithWaterMark(bitmap);
            }
        }
        return result;
    }

    public static final class Companion {
        public Companion() {
        }

        public final String getTAG() {
            return TAG;
        }
    }

    public final Activity getActivity() {
        return this.activity;
    }

    public final void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (view != null) {
            switch (view.getId()) {
                case R.id.capture_share_qq:
                    shareImageToQQ();
                    break;
                case R.id.capture_share_weixin:
                    wechatMomentShareImg();
                    break;
                case R.id.capture_share_weixin_friends:
                    wechatShareImg();
                    break;
                case R.id.capture_share_sina:
                    shareToSina();
                    break;
                case R.id.capture_share_cancel:
                    hide();
                    break;
                default:
                    break;
            }
        }
    }

    private void shareImageToQQ() {
        ExtendedKt.toast(R.string.developing);
    }

    private void shareToSina() {
        // Nothing is shared if no capture succeeded or hide() already dropped the bitmap.
        if (mImgBmp != null) {
            ShareUtils.shareWeibo(mImgBmp);
        }
    }

    private void wechatMomentShareImg() {
        if (mImgBmp != null) {
            ShareUtils.shareWechatMoments(mImgBmp);
        }
    }

    private void wechatShareImg() {
        if (mImgBmp != null) {
            ShareUtils.shareWechatFriend(mImgBmp);
        }
    }
}
