/*
 * Item view model for one credit task category row. renderView stores the category bean and pushes
 * its name into an observable field for data binding. goCreditTaskDetail later opens
 * CreditTaskActivity with that stored bean as an intent extra. A click does nothing until
 * renderView has been given a non-null bean.
 */
package com.app.mine.credit.viewmodel;

import android.content.Context;
import android.content.Intent;

import androidx.databinding.ObservableField;

import com.app.mine.credit.CreditTaskActivity;
import com.app.service.response.RspCreditTaskList;

public final class ItemCreditTaskCategoryViewModel {
   public RspCreditTaskList.DataBean mCreditTask;
   public final Context mContext;
   public final ObservableField<String> creditTaskName;

   public ItemCreditTaskCategoryViewModel(Context context) {
      super();
      this.mContext = context;
      this.creditTaskName = new ObservableField<>();
   }

   public final ObservableField<String> getCreditTaskName() {
      return this.creditTaskName;
   }

   /**
    * Uses the bean saved by the last renderView call, so a row rebound with null stays inert when
    * tapped.
    */
   public final void goCreditTaskDetail() {
      RspCreditTaskList.DataBean creditTask = this.mCreditTask;
      if (creditTask != null) {
         Intent intent = new Intent(this.mContext, CreditTaskActivity.class);
         intent.putExtra(CreditTaskActivity.Companion.getCREDIT_TASK_DATA(), creditTask);
         this.mContext.startActivity(intent);
      }

   }

   public final void renderView(RspCreditTaskList.DataBean creditTask) {
      this.mCreditTask = creditTask;
      ObservableField<String> taskName = this.creditTaskName;
      String name;
      if (creditTask != null) {
         name = creditTask.getName();
      } else {
         name = null;
      }

      taskName.set(name);
   }
}
