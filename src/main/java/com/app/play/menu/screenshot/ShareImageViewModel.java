/*
 * Keeps a context, a finish callback and a local image path, and passes share requests on to
 * ShareUtils: the bitmap-based methods forward the given bitmap, and the private path-based route
 * forwards the stored path. Any bitmap method given a null bitmap does nothing. The path must be
 * set through setImageLocalUrl before wechatShare or getSinaImageObj can use it. getSinaImageObj
 * wraps the decoded file in a Weibo SDK ImageObject.
 */
package com.app.play.menu.screenshot;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.app.util.ShareUtils;
import com.sina.weibo.sdk.api.ImageObject;

public final class ShareImageViewModel {

  public static final Companion Companion = new Companion();

  public static final class Companion {

    public Companion() {
    }
  }

  public static final int IMAGE = 1;

  public ShareCallbackListener mShareCallbackListener;
  public Context mContext;
  /**
   * Stays null until setImageLocalUrl is called.
   */
  public String mImageLocalUrl;

  public interface ShareCallbackListener {

    void onShareFinish();
  }

  public ShareImageViewModel(Context context,
      ShareCallbackListener shareCallbackListener) {
    this.mContext = context;
    this.mShareCallbackListener = shareCallbackListener;
  }

  public final void setImageLocalUrl(String imageLocalUrl) {
    this.mImageLocalUrl = imageLocalUrl;
  }

  public final void wechatMomentShareImage(Bitmap bitmap) {
    if (bitmap != null) {
      ShareUtils.shareWechatMoments(bitmap);
    }
  }

  public final void wechatShareImage(Bitmap bitmap) {
    if (bitmap != null) {
      ShareUtils.shareWechatFriend(bitmap);
    }
  }

  private void wechatShare(int i, int i2) {
    // TextUtils.isEmpty is true for both null and "", so nothing is shared before a path is set.
    if (!TextUtils.isEmpty(this.mImageLocalUrl)) {
      ShareUtils.shareWechatImage(this.mImageLocalUrl);
    }
  }

  public final void qqShareImage(Activity activity) {
  }

  public final void sinaShareImage() {
  }

  private ImageObject getSinaImageObj() {
    ImageObject imageObject = new ImageObject();
    Bitmap bitmap = BitmapFactory.decodeFile(mImageLocalUrl);
    // The aspect ratio is not kept: a 1200x600 file is scaled by 1/4 across and 1/2 down to reach
    // 300x300.
    bitmap = Bitmap.createScaledBitmap(bitmap, 300, 300, true);
    imageObject.setImageObject(bitmap);

    return imageObject;
  }
}
