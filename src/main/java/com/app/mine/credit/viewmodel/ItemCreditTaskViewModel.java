/*
 * Item view model for one credit task row: renderView copies the task's received flag, its mission
 * name and its formatted concern time into observable fields that a bound layout reads. Each call
 * overwrites all three fields, so one instance can be rebound to any task, including null.
 */
package com.app.mine.credit.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.app.service.response.RspCreditTaskList;
import com.app.util.DateUtils;

public final class ItemCreditTaskViewModel {
   /**
    * Starts false; each renderView call sets it from the task status.
    */
   public final ObservableBoolean hasGet;
   public final ObservableField<String> time = new ObservableField<>();
   public final ObservableField<String> title = new ObservableField<>();

   public ItemCreditTaskViewModel() {
      this.hasGet = new ObservableBoolean(false);
   }

   public final ObservableBoolean getHasGet() {
      return this.hasGet;
   }

   public final ObservableField<String> getTime() {
      return this.time;
   }

   public final ObservableField<String> getTitle() {
      return this.title;
   }

   /**
    * A null task, or a task without a mission, sets the title to null; the time goes through
    * DateUtils.getDateStrFromRFCStr, which is only ever given a non-null string.
    */
   public final void renderView(RspCreditTaskList.DataBean.CreditTask task) {
      // a missing task or any status other than 0 counts as already received
      boolean received;
      if (task != null && task.getStatus() == 0) {
         received = false;
      } else {
         received = true;
      }

      this.hasGet.set(received);
      ObservableField<String> titleField = this.title;
      RspCreditTaskList.DataBean.CreditTask.Mission mission;
      if (task != null) {
         mission = task.getMission();
      } else {
         mission = null;
      }

      String name;
      if (mission != null) {
         name = mission.getName();
      } else {
         name = null;
      }

      titleField.set(name);
      ObservableField<String> timeField = this.time;
      DateUtils dateUtils = DateUtils.INSTANCE;
      String concernTime;
      if (task != null) {
         concernTime = task.getConcern_time();
      } else {
         concernTime = null;
      }

      // Without a concern_time the time field is cleared, so a reused row shows no earlier time.
      if (concernTime != null) {
         timeField.set(dateUtils.getDateStrFromRFCStr(concernTime));
      } else {
         timeField.set(null);
      }

   }
}
