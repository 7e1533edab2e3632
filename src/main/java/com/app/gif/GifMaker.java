/*
 * Runs a worker thread that encodes a queue of bitmaps into one GIF file in the given directory
 * and reports the outcome as EventBus messages posted on the Android main thread. Callers feed
 * frames through addBitmap, while run() takes them from the front of the list, encodes each one
 * and then recycles it. onGifRecordEnd marks the end of input and fixes the progress total, after
 * which the loop drains the queue and stops. addBitmap, onGifRecordEnd and the setters are
 * synchronized on the instance, the same lock that the getters used by run take.
 */
package com.app.gif;

import android.graphics.Bitmap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import com.app.event.EventMessage;
import com.app.extended.ExtendedKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import io.reactivex.Observable;
import io.reactivex.functions.Action;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.schedulers.Schedulers;
import com.app.util.Log;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Ref;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;

public final class GifMaker extends java.lang.Thread {
   public static java.lang.String TAG;
   public static final GifMaker.Companion Companion;
   public static int EACH_FRAME_INTERVAL;
   /**
    * Count of frames encoded since recording ended; it is the numerator of the progress
    * percentage.
    */
   public int mCompressImages;
   public boolean mIsGifRecordEnd;
   public boolean mSendGifSuccessMessage = true;
   public java.io.File mSaveDir;
   public java.util.ArrayList<Bitmap> mBitmaps;
   public boolean mStopFlag;
   /**
    * Queue size captured when recording ended, used as the progress denominator.
    */
   public int mTotalNeedCompressImages;

   /**
    * Returns the oldest frame, or null when the queue is empty; being synchronized, it cannot
    * interleave with addBitmap.
    */
   private final synchronized android.graphics.Bitmap getBitmap() {
      if (this.mBitmaps.size() == 0) {
         return (android.graphics.Bitmap)null;
      } else {
         Object bitmap = this.mBitmaps.remove(0);
         Intrinsics.checkExpressionValueIsNotNull(bitmap, "mBitmaps.removeAt(0)");
         return (android.graphics.Bitmap)bitmap;
      }
   }

   private final synchronized boolean isGifRecordEnd() {
      return this.mIsGifRecordEnd;
   }

   private final synchronized boolean isSendGifSuccessMessage() {
      return this.mSendGifSuccessMessage;
   }

   private final synchronized boolean isStopFlag() {
      return this.mStopFlag;
   }

   /**
    * Recycles any frames still queued, as after a cancel or an encoding error, then tells the
    * manager singleton that this thread is done.
    */
   private final void onThreadFinish() {
      Iterable bitmaps = (Iterable)this.mBitmaps;
      Iterator iterator = bitmaps.iterator();

      while(iterator.hasNext()) {
         ((Bitmap)iterator.next()).recycle();
      }

      this.mBitmaps.clear();
      GifMakerManager.Companion.getInstance().onGifMakeThreadFinish();
   }

   /**
    * Called once for each frame encoded after recording ended. For example, with a total of 4 the
    * posted values are 25, 50, 75 and 100. A total of zero reports 100 directly and avoids
    * dividing by zero.
    */
   private final void updateGifMakeProgress() {
      // Held in an IntRef so that the anonymous Action can read the computed value.
      final Ref.IntRef progress = new Ref.IntRef();
      int totalImages = this.mTotalNeedCompressImages;
      if (totalImages == 0) {
         progress.element = 100;
      } else {
         ++this.mCompressImages;
         int compressedImages = this.mCompressImages;
         progress.element = compressedImages * 100 / totalImages;
      }

      // The empty Observable completes at once, and observeOn makes doOnComplete, and so the post,
      // run on the main thread.
      Observable.empty().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnComplete(new Action() {
         public final void run() {
            EventBus.getDefault().post(new EventMessage<>(5243175, Integer.valueOf(progress.element)));
         }
      }).subscribe();
   }

   public final synchronized void addBitmap(Bitmap bitmap) {
      Intrinsics.checkParameterIsNotNull(bitmap, "bitmap");
      // Frames that arrive after a stop are not queued.
      if (!this.isStopFlag()) {
         this.mBitmaps.add(bitmap);
      }

   }

   public final synchronized void onGifRecordEnd() {
      this.mIsGifRecordEnd = true;
      // Only the frames still waiting at this moment count toward progress.
      this.mTotalNeedCompressImages = this.mBitmaps.size();
   }

   @Override
   public void run() {
      try {
         // With no save directory, the thread ends without encoding anything or posting any event.
         if (this.mSaveDir != null) {
            boolean errorFlag = false;
            // The name joins the package name with the current time in milliseconds, so each run
            // writes a new file.
            final String fileName = ExtendedKt.context().getPackageName() + System.currentTimeMillis() + ".gif";
            final Ref.ObjectRef gifFile = new Ref.ObjectRef<>();
            gifFile.element = new File(this.mSaveDir, fileName);
            AnimatedGifEncoder gifEncoder = new AnimatedGifEncoder();
            gifEncoder.start(new FileOutputStream((File)gifFile.element));
            gifEncoder.setDelay(EACH_FRAME_INTERVAL);
            gifEncoder.setRepeat(0);

            while(!this.isStopFlag()) {
               Bitmap bitmap = this.getBitmap();
               if (bitmap != null) {
                  try {
                     gifEncoder.addFrame(bitmap);
                  } catch (Exception e) {
                     // Setting the stop flag makes the continue leave the loop at its next check.
                     this.mStopFlag = true;
                     Log.INSTANCE.d(TAG, "make gif exception:" + e.getMessage());
                     errorFlag = true;
                     continue;
                  }

                  // Each frame's bitmap is recycled once the encoder has taken it.
                  bitmap.recycle();
                  // Progress is reported only after recording ended, when the total is known.
                  if (this.isGifRecordEnd()) {
                     this.updateGifMakeProgress();
                  }
               } else if (this.isGifRecordEnd()) {
                  // The queue is drained and no more input is expected, so the loop ends.
                  this.mStopFlag = true;
               }
            }

            // The encoder is finished before any result event is posted.
            gifEncoder.finish();
            this.onThreadFinish();
            // A cancelled run has the success message turned off, so it posts neither event. An
            // encoding error posts the error event whatever that setting is.
            if (!errorFlag && this.isSendGifSuccessMessage()) {
               Observable.empty().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnComplete(new Action() {
                  public final void run() {
                     EventBus.getDefault().post(new EventMessage<>(5243173, ((File)gifFile.element).getAbsolutePath()));
                  }
               }).subscribe();
            } else if (errorFlag) {
               Observable.empty().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnComplete(new Action() {
                  public final void run() {
                     EventBus.getDefault().post(new EventMessage<>(5243177));
                  }
               }).subscribe();
            }

            Log.INSTANCE.d(TAG, "gif make end");
         }
      } catch (Throwable thrown) {
         // Failures such as opening the file end the thread with an error event.
         this.setStopFlag(true);
         Log.INSTANCE.d(TAG, "make gif exception:" + thrown.getMessage());
         this.onThreadFinish();
         Observable.empty().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnComplete(new Action() {
            public final void run() {
               EventBus.getDefault().post(new EventMessage<>(5243177));
            }
         }).subscribe();
      }
   }

   public final synchronized void setSendGifSuccessMessage(boolean sendGifSuccessMessage) {
      this.mSendGifSuccessMessage = sendGifSuccessMessage;
   }

   public final synchronized void setStopFlag(boolean stopFlag) {
      this.mStopFlag = stopFlag;
   }

   // Rethrows any throwable, checked ones included, without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   static {
      GifMaker.Companion companion = new GifMaker.Companion((DefaultConstructorMarker)null);
      Companion = companion;
      TAG = "GifMaker";
      EACH_FRAME_INTERVAL = 83;
   }

   /**
    * The frame list starts empty, and start() must be called before run begins taking frames.
    */
   public GifMaker(File saveDir) {
      this.mSaveDir = saveDir;
      this.mBitmaps = new ArrayList<>();
   }

   /**
    * getEACH_FRAME_INTERVAL exposes the shared per-frame delay that run passes to the encoder.
    */
   public static final class Companion {
      public Companion() {
      }

      public final int getEACH_FRAME_INTERVAL() {
         return GifMaker.EACH_FRAME_INTERVAL;
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
