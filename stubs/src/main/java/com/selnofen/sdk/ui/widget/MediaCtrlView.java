// Stand-in for Thinko/CIBN live-player SDK (com.selnofen): minimal control bar: a play/pause toggle over the player.
package com.selnofen.sdk.ui.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.selnofen.media.player.Player;

public class MediaCtrlView extends FrameLayout {
    private Player player;
    private final TextView toggle;

    public MediaCtrlView(Context context) {
        super(context);
        toggle = new TextView(context);
        toggle.setText("||");
        addView(toggle, new LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.START));
        toggle.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (player == null) return;
                if (player.isPlaying()) { player.pause(); toggle.setText(">"); } else { player.start(); toggle.setText("||"); }
            }
        });
    }

    public void setPlayer(Player player) { this.player = player; }
}
