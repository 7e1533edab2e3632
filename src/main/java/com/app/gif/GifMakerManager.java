package com.app.gif;

import android.content.Context;
import android.graphics.Bitmap;

import com.app.l01;
import com.app.mz0;
import com.app.oz0;
import com.app.rz0;
import com.app.util.ScreenShotUtil;
import com.app.ux0;
import com.app.vx0;
import com.app.wz0;

/**
 * Holds at most one GifMaker at a time and is reached through Companion.getInstance().
 */
public final class GifMakerManager {
   public static final ux0 instanceLazy;
   public static final GifMakerManager.Companion Companion = new GifMakerManager.Companion((mz0)null);
   public GifMaker mGifMaker;

   public GifMakerManager() {
   }

   public GifMakerManager(mz0 marker) {
      this();
   }

   public final void addBitmap(Bitmap bitmap) {
      oz0.b(bitmap, "bitmap");
      GifMaker gifMaker = this.mGifMaker;
      // Frames sent before the thread starts or after it ends are dropped here, and the caller
      // keeps them.
      if (gifMaker != null && gifMaker.isAlive()) {
         gifMaker.addBitmap(bitmap);
      }

   }

   public final void cancelGifMake() {
      GifMaker gifMaker = this.mGifMaker;
      if (gifMaker != null && gifMaker.isAlive()) {
         // The success message is turned off before the stop, so a cancelled GIF is never reported
         // as made.
         gifMaker.setSendGifSuccessMessage(false);
         gifMaker.setStopFlag(true);
      }

      // The reference is cleared even when no thread was running.
      this.mGifMaker = (GifMaker)null;
   }

   public final void onGifMakeThreadFinish() {
      // The worker thread calls this when it ends.
      this.mGifMaker = (GifMaker)null;
   }

   public final void onGifRecordEnd() {
      GifMaker gifMaker = this.mGifMaker;
      if (gifMaker != null) {
         gifMaker.onGifRecordEnd();
      }

   }

   public final void startGifMaker(Context context) {
      oz0.b(context, "context");
      GifMaker gifMaker = new GifMaker(ScreenShotUtil.INSTANCE.getMakeGifDir(context));
      this.mGifMaker = gifMaker;
      if (gifMaker != null) {
         gifMaker.start();
      }

   }

   static {
      ux0 lazyInstance = vx0.a(InstanceInitializer.INSTANCE);
      instanceLazy = lazyInstance;
   }

   public static final class Companion {
      public static final l01[] delegatedProperties;

      public final GifMakerManager getInstance() {
         return (GifMakerManager)GifMakerManager.instanceLazy.getValue();
      }

      public Companion() {
      }

      public Companion(mz0 marker) {
         this();
      }

      static {
         rz0 instanceProperty = new rz0(wz0.a(GifMakerManager.Companion.class), "instance", "getInstance()Lcom/app/gif/GifMakerManager;");
         wz0.a(instanceProperty);
         l01[] properties = new l01[]{instanceProperty};
         delegatedProperties = properties;
      }
   }
}
