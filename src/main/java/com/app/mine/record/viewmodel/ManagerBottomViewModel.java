/*
 * Carries the delete and select-all click listeners, which an owning screen sets and a bound
 * layout reads through the getters.
 */
package com.app.mine.record.viewmodel;

import android.app.Activity;
import android.view.View;

public final class ManagerBottomViewModel {
   public final Activity mActivity;
   /**
    * These are plain fields, not observable, and null until set, so a layout bound before a setter
    * runs only picks up the listener when it rebinds.
    */
   public View.OnClickListener onDeleteClickListener;
   public View.OnClickListener onSelectAllClickListener;

   public final View.OnClickListener getOnDeleteClickListener() {
      return this.onDeleteClickListener;
   }

   public final View.OnClickListener getOnSelectAllClickListener() {
      return this.onSelectAllClickListener;
   }

   public final void setOnDeleteClickListener(View.OnClickListener onDeleteClickListener) {
      this.onDeleteClickListener = onDeleteClickListener;
   }

   public final void setOnSelectAllClickListener(View.OnClickListener onSelectAllClickListener) {
      this.onSelectAllClickListener = onSelectAllClickListener;
   }

   public ManagerBottomViewModel(Activity mActivity) {
      super();
      this.mActivity = mActivity;
   }
}
