/*
 * Holds the title, URL and text for sharing the app, loading defaults from string resources at
 * construction and letting callers override each one through setters. The two Wx actions share one
 * path and differ only in the scene value, 0 or 1, passed to wechatShare.
 */
package com.app.mine.viewmodel;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.app.R;
import com.app.util.ResourceUtil;
import com.app.util.ToastUtils;

public final class ShareAppViewModel {
   public Activity mActivity;
   public String mContent;
   public String mImageUrl;
   public Bitmap mShareBitMap;
   public String mShareTitle;
   public String mShareUrl;

   // Scales the bitmap down to a 99x99 thumbnail.
   private final Bitmap createBitmapThumbnail(Bitmap bitmap) {
      // A null bitmap is returned as is rather than causing an exception.
      if (bitmap == null) {
         return bitmap;
      } else {
         int width = bitmap.getWidth();
         int height = bitmap.getHeight();
         Matrix matrix = new Matrix();
         float size = 99;
         // Width and height are scaled separately, so the aspect ratio is not kept: a 198x396
         // bitmap gets factors 0.5 and 0.25 and comes out 99x99.
         matrix.postScale(size / (float)width, size / (float)height);
         return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
      }
   }

   /**
    * Runs from the constructor, so setShareTitle, setShareUrl and setShareContent called
    * afterwards replace these defaults.
    */
   private final void initShareData() {
      ResourceUtil resourceUtil = ResourceUtil.INSTANCE;
      this.mShareTitle = resourceUtil.getString(R.string.share_title);
      this.mShareUrl = "http://app.mi.com/details?id=YOUR_APP_ID&ref=search";
      this.mContent = ResourceUtil.INSTANCE.getString(R.string.share_content);
   }

   private final void toastCanNotShare() {
      ToastUtils.INSTANCE.show(R.string.can_not_share_app);
   }

   private final void wechatShare(int scene) {
   }

   public final Activity getMActivity() {
      return this.mActivity;
   }

   public final void setMActivity(Activity mActivity) {
      this.mActivity = mActivity;
   }

   public final void setShareContent(String shareContent) {
      this.mContent = shareContent;
   }

   public final void setShareTitle(String shareTitle) {
      this.mShareTitle = shareTitle;
   }

   public final void setShareUrl(String shareUrl) {
      this.mShareUrl = shareUrl;
   }

   public final void shareToQQ() {
   }

   public final void shareToSina() {
   }

   public final void shareToWx() {
      this.wechatShare(0);
   }

   public final void shareToWxFriends() {
      this.wechatShare(1);
   }

   public ShareAppViewModel(Activity mActivity) {
      super();
      this.mActivity = mActivity;
      this.initShareData();
   }
}
