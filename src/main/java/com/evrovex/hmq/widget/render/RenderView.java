package com.evrovex.hmq.widget.render;

import android.view.View;

/** What draws the player's picture. */
public interface RenderView {
    View getView();
}
