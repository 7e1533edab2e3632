/*
 * Holds an image and a text for an empty-data state as observable fields that a data-bound layout
 * watches.
 */
package com.app.mine.record.viewmodel;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import androidx.databinding.ObservableField;

public final class EmptyDataViewModel {
   public final Activity mActivity;
   public final ObservableField<Drawable> emptyDataImgInfo;
   public final ObservableField<String> emptyDataTextInfo;

   public final ObservableField<Drawable> getEmptyDataImgInfo() {
      return this.emptyDataImgInfo;
   }

   public final ObservableField<String> getEmptyDataTextInfo() {
      return this.emptyDataTextInfo;
   }

   /**
    * Setters write into the existing ObservableField and do not replace it, which notifies bound
    * views; the fields are final, so the layout always keeps the same instances.
    */
   public final void setEmptyDataImgInfo(Drawable drawable) {
      this.emptyDataImgInfo.set(drawable);
   }

   public final void setEmptyDataTextInfo(String emptyDataTextInfo) {
      this.emptyDataTextInfo.set(emptyDataTextInfo);
   }

   public EmptyDataViewModel(Activity mActivity) {
      super();
      this.mActivity = mActivity;
      // Both fields start empty, so bound views get null until a setter runs.
      this.emptyDataImgInfo = new ObservableField<>();
      this.emptyDataTextInfo = new ObservableField<>();
   }
}
