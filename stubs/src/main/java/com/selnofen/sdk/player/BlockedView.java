// Stand-in for Thinko/CIBN live-player SDK (com.selnofen): the "programme not available" overlay.
package com.selnofen.sdk.player;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class BlockedView extends TextView {
    public BlockedView(Context context) {
        super(context);
        setText("\u8be5\u8282\u76ee\u6682\u4e0d\u80fd\u64ad\u653e");
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.BLACK);
        setGravity(Gravity.CENTER);
    }
}
