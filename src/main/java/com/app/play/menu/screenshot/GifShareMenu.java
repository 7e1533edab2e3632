/*
 * Shows a finished GIF and offers share buttons for it. updateGifMakeProgress reports encoding
 * progress and loadImage can display a still file. setImageLocalUrl takes the finished file: it
 * starts the animated preview and hands the path to ShareImageViewModel. The share buttons refuse
 * to act until that path is set. hide() clears the path and cancels any GIF that GifMakerManager
 * is still making.
 */
package com.app.play.menu.screenshot;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import com.app.R;
import com.app.customevent.CoolTvMobileEventPost;
import com.app.gif.GifMakerManager;
import com.app.play.menu.BaseMenu;
import com.app.util.ToastUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

public final class GifShareMenu extends BaseMenu implements View.OnClickListener {
    public ProgressBar mGifMakeProgress;
    public SimpleDraweeView mGifImage;
    public String mGifLocalUrl;

    public ShareImageViewModel mShareImageViewModel;

    public Activity activity;

    public final Activity getActivity() {
        return this.activity;
    }

    public final void setActivity(Activity activity) {
        this.activity = activity;
    }

    public GifShareMenu(Activity activity) {
        super(activity);
        this.activity = activity;
        // The share view model calls back when a share completes, and the menu then hides itself,
        // which also clears the path and cancels any running GIF job.
        mShareImageViewModel = new ShareImageViewModel(getMContext(),
                new ShareImageViewModel.ShareCallbackListener() {
                    @Override
                    public void onShareFinish() {
                        hide();
                    }
                });
        initView();
    }

    @Override
    public void hide() {
        // Resetting the bar and the path means the next session starts empty, and the share
        // buttons show the not-complete toast until a new path arrives.
        super.hide();
        if (mGifMakeProgress != null) {
            mGifMakeProgress.setSecondaryProgress(0);
        }
        mGifLocalUrl = null;
        GifMakerManager.Companion.getInstance().cancelGifMake();
    }

    @Override
    public void initView() {
        View view = View.inflate(getMContext(), R.layout.view_gif_share, null);
        setRoot(view);
        mGifMakeProgress = getRoot().findViewById(R.id.gif_make_progress);
        getRoot().findViewById(R.id.gif_share_qq).setOnClickListener(this);
        getRoot().findViewById(R.id.gif_share_weixin).setOnClickListener(this);
        getRoot().findViewById(R.id.gif_share_weixin_friends).setOnClickListener(this);
        getRoot().findViewById(R.id.gif_share_cancel).setOnClickListener(this);
        mGifImage = getRoot().findViewById(R.id.gif_simple_drawee_view);
        getRoot().setOnTouchListener((view1, motionEvent) -> {
            return true;
        });
    }


    public final void updateGifMakeProgress(int progress) {
        if (mGifMakeProgress != null) {
            // Only GONE is switched back to visible, so the first progress update reveals a hidden
            // bar.
            if (mGifMakeProgress.getVisibility() == View.GONE) {
                mGifMakeProgress.setVisibility(View.VISIBLE);
            }
            mGifMakeProgress.setSecondaryProgress(progress);
        }
    }

    public final boolean isShow() {
        return this.getRoot().getVisibility() == View.VISIBLE;
    }

    public final void loadImage(String localUrl) {
        // An empty path or missing view is ignored; the file is shown as a plain image URI without
        // an animated controller.
        if (!TextUtils.isEmpty(localUrl) && mGifImage != null) {
            mGifImage.setImageURI(Uri.fromFile(new File(localUrl)));
        }
    }

    private void loadGif() {
        if (TextUtils.isEmpty(mGifLocalUrl)) {
            return;
        }
        if (mGifImage != null) {
            // Auto-play starts the animation as soon as Fresco has loaded it, with no tap needed.
            mGifImage.setController(Fresco.newDraweeControllerBuilder()
                    .setAutoPlayAnimations(true)//设置自动播放
                    .setUri(Uri.fromFile(new File(mGifLocalUrl)))
                    .build());
        }
    }

    public final void setImageLocalUrl(String localUrl) {
        // A null or empty path is still stored and passed on, but loadGif returns early, so the
        // current preview stays and the share actions report the GIF as not complete.
        mGifLocalUrl = localUrl;
        if (mShareImageViewModel != null) {
            mShareImageViewModel.setImageLocalUrl(localUrl);
        }
        loadGif();
    }

    @Override
    public void onClick(View view) {
        if (view != null) {
            switch (view.getId()) {
                case R.id.gif_share_qq:
                    qqShareImage();
                    break;
                case R.id.gif_share_weixin:
                    // The arguments 0 and 1 tell the two chat buttons apart.
                    webchatShareImage(0);
                    break;
                case R.id.gif_share_weixin_friends:
                    webchatShareImage(1);
                    break;
                case R.id.gif_share_cancel:
                    hide();
                    break;
                default:
                    break;
            }
        }
    }

    private void qqShareImage() {
        // An empty path means no finished GIF yet, so the user sees a toast and no analytics event
        // is logged.
        if (TextUtils.isEmpty(mGifLocalUrl)) {
            ToastUtils.INSTANCE.show(R.string.gif_record_not_complete);
            return;
        }
        // Records the share with the analytics SDK before delegating to the view model with the
        // stored activity.
        MobclickAgent.onEvent(getMContext(),
                CoolTvMobileEventPost.INSTANCE.getCOOL_TV_MOBILE_SHARE_RECORD_GIF());
        if (mShareImageViewModel != null) {
            mShareImageViewModel.qqShareImage(activity);
        }
    }

    private void webchatShareImage(int shareTo) {
        // Same guard and analytics event as qqShareImage.
        if (TextUtils.isEmpty(mGifLocalUrl)) {
            ToastUtils.INSTANCE.show(R.string.gif_record_not_complete);
            return;
        }
        MobclickAgent.onEvent(getMContext(),
                CoolTvMobileEventPost.INSTANCE.getCOOL_TV_MOBILE_SHARE_RECORD_GIF());
    }


}
