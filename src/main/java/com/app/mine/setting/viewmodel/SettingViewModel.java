/*
 * Backs a settings screen: it exposes an observable channel flag that starts at false and counts
 * title taps, opening ServerSwitchActivity from the held activity once enough taps add up.
 */
package com.app.mine.setting.viewmodel;

import android.app.Activity;
import android.content.Intent;

import androidx.databinding.ObservableBoolean;

import com.app.mine.setting.ServerSwitchActivity;
import com.app.util.SharedPreferencesUtils;
import com.app.ad.utils.ShareUtils;

public final class SettingViewModel {
   public Activity mActivity;
   public ObservableBoolean isHuaWeiChannel;
   public int mNum;

   private final void goToServerSwitch() {
      Activity activity = this.mActivity;
      Intent intent = new Intent(activity, ServerSwitchActivity.class);
      activity.startActivity(intent);
   }

   // Tapping the title more than six times unlocks the server switch screen.
   public final void clickTitle() {
      // The count lives only in this instance, so it restarts at zero for each new
      // SettingViewModel; taps one to six leave it at 1 to 6, and the seventh makes it 7, which
      // passes the check.
      ++this.mNum;
      if (this.mNum > 6) {
         SharedPreferencesUtils.INSTANCE.saveShowServer(true);
         ShareUtils.setParam(this.mActivity, "Boolean", "show_wh_toast", true);
         this.goToServerSwitch();
         // Resetting after navigation means another seven taps are needed to open the switch
         // screen again.
         this.mNum = 0;
      }

   }

   public final Activity getMActivity() {
      return this.mActivity;
   }

   public final ObservableBoolean isHuaWeiChannel() {
      return this.isHuaWeiChannel;
   }

   public final void renderView() {
   }

   public final void setHuaWeiChannel(ObservableBoolean isHuaWeiChannel) {
      this.isHuaWeiChannel = isHuaWeiChannel;
   }

   public final void setMActivity(Activity mActivity) {
      this.mActivity = mActivity;
   }

   public SettingViewModel(Activity mActivity) {
      super();
      this.mActivity = mActivity;
      this.isHuaWeiChannel = new ObservableBoolean(false);
   }
}
