/*
 * A spinner adapter for String items that adds nothing to AbstractSpinerAdapter.
 */
package com.app.mine.editaddress;

import android.content.Context;

public final class NormalSpinerAdapter extends AbstractSpinerAdapter<String> {
   public NormalSpinerAdapter(Context context) {
      super(context);
   }
}
