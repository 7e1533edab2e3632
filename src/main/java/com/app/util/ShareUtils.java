/*
 * Shares text, links and images to QQ, WeChat friends, WeChat Moments and Weibo through ShareSDK.
 * Each share method builds a fresh ShareParams, fills in image data or text fields, and calls
 * share on the platform it looks up by name. The overloads that take an image URL load it with
 * FrescoUtil first, so the share runs later, inside the load callback. shareToWeChat does not use
 * ShareSDK; it writes the bitmap to a file and starts a WeChat activity directly with an explicit
 * intent.
 */
package com.app.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.app.R;
import com.app.base.activity.BaseActivity;
import com.app.extended.ExtendedKt;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class ShareUtils {

    /**
     * 分享到QQ好友
     */
    public static void shareQQ(String title, String content, String url) {
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        final Platform.ShareParams sp = new Platform.ShareParams();
        sp.setText(content);
        sp.setTitle(title);
        sp.setTitleUrl(url); // 标题的超链接
        sp.setShareType(4);
        qq.share(sp);
    }

    public static void shareQQ(Bitmap bitmap) {
        final Platform.ShareParams sp = new Platform.ShareParams();
        sp.setImageData(bitmap);
        // Only the bitmap and the image share type are set here, with no title, text or link.
        sp.setShareType(Platform.SHARE_IMAGE);
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.share(sp);
    }

    /**
     * 分享给微信朋友
     */
    public static void shareWechatFriend(Bitmap bitmap) {
        final Platform.ShareParams sp = new Platform.ShareParams();
        sp.setImageData(bitmap);
        sp.setShareType(Platform.SHARE_IMAGE);
        /** 微信朋友的shareType = 2，即是图片的分享*/
        Platform wetChat = ShareSDK.getPlatform(Wechat.NAME);
        wetChat.share(sp);
    }

    /**
     * 分享到微信
     */
    public static void shareWechat(String title, String content, String url, String imgUrl, Context context) {
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        final Platform.ShareParams wxParams = new Platform.ShareParams();
        wxParams.setText(content);
        wxParams.setTitle(title);
        // Unlike the QQ text share, the link goes to setUrl rather than setTitleUrl.
        wxParams.setUrl(url);
        wxParams.setShareType(4);
        // An empty or null imgUrl shares at once with the launcher icon as the image. Otherwise
        // the share happens only inside the image-load callback, which is why wxParams is final
        // and captured by the lambda.
        if (TextUtils.isEmpty(imgUrl)) {
            wxParams.setImageData(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
            wechat.share(wxParams);
            return;
        }
        FrescoUtil.INSTANCE.loadImage(imgUrl, bitmap -> {
            wxParams.setImageData(bitmap);
            wechat.share(wxParams);
        });
    }

    public static void shareWechatMoments(Bitmap bitmap) {
        final Platform.ShareParams sp = new Platform.ShareParams();
        sp.setImageData(bitmap);
        sp.setShareType(Platform.SHARE_IMAGE);
        Platform wachatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
        wachatMoments.share(sp);
    }

    /**
     * 分享到微信朋友圈
     */
    public static void shareWechatMoments(String title, String content, String url, String imgUrl, Context context) {
        Platform wxMoments = ShareSDK.getPlatform(WechatMoments.NAME);
        final Platform.ShareParams wxParams = new Platform.ShareParams();
        wxParams.setText(content);
        wxParams.setTitle(title);
        wxParams.setUrl(url);
        wxParams.setShareType(4);
        // Uses the same launcher-icon fallback and deferred share as shareWechat, but sends to the
        // Moments platform.
        if (TextUtils.isEmpty(imgUrl)) {
            wxParams.setImageData(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
            wxMoments.share(wxParams);
            return;
        }
        FrescoUtil.INSTANCE.loadImage(imgUrl, bitmap -> {
            wxParams.setImageData(bitmap);
            wxMoments.share(wxParams);
        });
    }

    /**
     * 分享到微信朋友圈
     */
    public static void shareWechatMoments(String d) {
        // Loads the image at d and passes the bitmap to the Bitmap overload of shareWechatMoments,
        // so the share waits for the load to finish.
        FrescoUtil.INSTANCE.loadImage(d, ShareUtils::shareWechatMoments);
    }

    public static void shareWeibo(Bitmap bitmap) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setImageData(bitmap);
        sp.setShareType(Platform.SHARE_IMAGE);
        Platform sinaWeibo = ShareSDK.getPlatform(SinaWeibo.NAME);
        sinaWeibo.share(sp);
    }

    public static void shareWechatFriend(Bitmap bitmap, PlatformActionListener listener) {
        final Platform.ShareParams sp = new Platform.ShareParams();
        sp.setImageData(bitmap);
        sp.setShareType(Platform.SHARE_IMAGE);
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        // A null listener skips setPlatformActionListener entirely, so the platform keeps whatever
        // listener it already had.
        if (listener != null) {
            wechat.setPlatformActionListener(listener);
        }
        wechat.share(sp);
    }

    /**
     * 分享给微信朋友
     */
    public static void shareWechatImage(String d) {
        // Loads the image and passes the bitmap to the single-argument shareWechatFriend, which
        // shares without attaching a listener.
        FrescoUtil.INSTANCE.loadImage(d, ShareUtils::shareWechatFriend);
    }

    public static void shareToWeChat(String dis, Bitmap bitmap, BaseActivity activity) {
        try {
            Intent shareIntent = new Intent();
            // An explicit component targets one specific activity instead of letting the system
            // choose. If that app is not installed, startActivityForResult throws and the outer
            // catch shows the toast.
            ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
            shareIntent.setComponent(comp);
            shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
            shareIntent.setType("image/*");
            shareIntent.putExtra("Kdescription", dis);
            ArrayList<Uri> imageUris = new ArrayList<Uri>();
            File externalFilesDir = activity.getExternalFilesDir(null);
            // When the app-specific directory is missing, the file is written to the root of
            // external storage instead.
            if (externalFilesDir == null || externalFilesDir.getAbsolutePath().equals("")) {
                externalFilesDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
            }
            // The file name is fixed, so every call writes to the same file and replaces the
            // previous image.
            File file = new File(externalFilesDir, "bigbang.jpg");
            file.deleteOnExit();
            try {
                FileOutputStream fos = new FileOutputStream(file);
                // Uses JPEG quality 75. When the file cannot be opened, only the stack trace is
                // printed and the method still goes on to build and send the intent.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 75, fos);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            if (Build.VERSION.SDK_INT < 24) {
                imageUris.add(Uri.fromFile(file));
            } else {
                imageUris.add(Uri.parse(MediaStore.Images.Media.insertImage(activity.getContentResolver(), file.getAbsolutePath(), "bigbang.jpg", null)));
            }
            shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
            // The request code 1000 is what the activity receives back in onActivityResult.
            activity.startActivityForResult(shareIntent, 1000);
        } catch (Throwable e) {
            // Any throwable, not only a missing app, ends with this same not-detected toast.
            ExtendedKt.toast("未检测到微信");
        }
    }
}
