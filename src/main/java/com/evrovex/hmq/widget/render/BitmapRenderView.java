package com.evrovex.hmq.widget.render;

import android.content.Context;
import android.view.TextureView;
import android.view.View;

/** A texture the player draws on; its frame can be read back as a bitmap (TextureView.getBitmap(), null before a frame). */
public class BitmapRenderView extends TextureView implements RenderView {

    public BitmapRenderView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        return this;
    }
}
