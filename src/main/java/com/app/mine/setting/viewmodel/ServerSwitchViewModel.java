/*
 * Layout-facing view model whose selectServer action forwards to the held ServerSwitchActivity's
 * showPopupMenu.
 */
package com.app.mine.setting.viewmodel;

import com.app.mine.setting.ServerSwitchActivity;

public final class ServerSwitchViewModel {
   public ServerSwitchActivity serverSwitchActivity;

   public final void selectServer() {
      this.serverSwitchActivity.showPopupMenu();
   }

   public ServerSwitchViewModel(ServerSwitchActivity serverSwitchActivity) {
      super();
      this.serverSwitchActivity = serverSwitchActivity;
   }
}
