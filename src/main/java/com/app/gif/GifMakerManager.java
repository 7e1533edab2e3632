/*
 * Keeps one process-wide manager, created lazily on the first getInstance call, that owns at most
 * one current GifMaker thread. startGifMaker creates and starts that thread, addBitmap and
 * onGifRecordEnd forward input to it, and cancelGifMake stops it without a success event. The
 * worker calls back through onGifMakeThreadFinish when it ends.
 */
package com.app.gif;

import android.content.Context;
import android.graphics.Bitmap;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import com.app.util.ScreenShotUtil;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;

public final class GifMakerManager {
   public static final Lazy instanceLazy;
   public static final GifMakerManager.Companion Companion = new GifMakerManager.Companion((DefaultConstructorMarker)null);
   public GifMaker mGifMaker;

   public GifMakerManager() {
   }

   public GifMakerManager(DefaultConstructorMarker marker) {
      this();
   }

   public final void addBitmap(Bitmap bitmap) {
      Intrinsics.checkParameterIsNotNull(bitmap, "bitmap");
      GifMaker gifMaker = this.mGifMaker;
      // Frames are forwarded only while the thread is running; otherwise they are ignored.
      if (gifMaker != null && gifMaker.isAlive()) {
         gifMaker.addBitmap(bitmap);
      }

   }

   public final void cancelGifMake() {
      GifMaker gifMaker = this.mGifMaker;
      if (gifMaker != null && gifMaker.isAlive()) {
         // The success message is disabled before the stop flag is set, so a loop that is just
         // ending normally still finds it off when it checks.
         gifMaker.setSendGifSuccessMessage(false);
         gifMaker.setStopFlag(true);
      }

      // The reference is dropped even when the thread had already finished.
      this.mGifMaker = (GifMaker)null;
   }

   public final void onGifMakeThreadFinish() {
      // The worker thread calls this when it ends; only the current maker's thread clears the reference.
      if (Thread.currentThread() == this.mGifMaker) {
         this.mGifMaker = (GifMaker)null;
      }
   }

   public final void onGifRecordEnd() {
      GifMaker gifMaker = this.mGifMaker;
      if (gifMaker != null) {
         gifMaker.onGifRecordEnd();
      }

   }

   public final void startGifMaker(Context context) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      // Each call makes a new maker. A previous one is not stopped here, and its finish callback
      // leaves the new reference in place.
      GifMaker gifMaker = new GifMaker(ScreenShotUtil.INSTANCE.getMakeGifDir(context));
      this.mGifMaker = gifMaker;
      if (gifMaker != null) {
         gifMaker.start();
      }

   }

   static {
      Lazy lazyInstance = LazyKt.lazy(InstanceInitializer.INSTANCE);
      instanceLazy = lazyInstance;
   }

   public static final class Companion {
      public static final KProperty[] delegatedProperties;

      public final GifMakerManager getInstance() {
         // The Lazy builds the manager through InstanceInitializer on first access and returns
         // that same object afterwards.
         return (GifMakerManager)GifMakerManager.instanceLazy.getValue();
      }

      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      static {
         // Reflection metadata for the delegated instance property; getInstance does not read it.
         PropertyReference1Impl instanceProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(GifMakerManager.Companion.class), "instance", "getInstance()Lcom/app/gif/GifMakerManager;");
         Reflection.property1(instanceProperty);
         KProperty[] properties = new KProperty[]{instanceProperty};
         delegatedProperties = properties;
      }
   }
}
