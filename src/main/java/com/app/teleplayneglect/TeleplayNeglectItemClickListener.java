package com.app.teleplayneglect;

import android.view.View;

import com.app.route.RouterManager;
import com.app.service.response.RspTeleplayNeglect;

public final class TeleplayNeglectItemClickListener implements View.OnClickListener {
   public final RspTeleplayNeglect.DataBean item;

   public TeleplayNeglectItemClickListener(RspTeleplayNeglect.DataBean item) {
      this.item = item;
   }

   public final void onClick(View it) {
      RouterManager routerManager = RouterManager.INSTANCE;
      RspTeleplayNeglect.DataBean bean = this.item;
      Integer id;
      if (bean != null) {
         // getId() is read only when the item exists; a null item leaves id null.
         id = Integer.valueOf(bean.getId());
      } else {
         id = null;
      }

      // A null item is concatenated as the text "null", giving id=null in the scheme.
      routerManager.handleScheme("hjsq://list_detail?id=" + id);
   }
}
