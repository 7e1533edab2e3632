/*
 * Dialog that shows a volume meter image chosen from an integer volume. onCreate inflates
 * layout_custom_sound and finds the image view. updateVolume needs that view, so it works only
 * once the dialog has been created. show calls super.show first and then resets the meter to
 * volume 0.
 */
package com.app.play.comment.speach;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import com.app.R;

public final class SpeechVolumeDialog extends Dialog {

    public ImageView mVolumeView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.layout_custom_sound);
        this.mVolumeView = (ImageView)this.findViewById(R.id.iv_volume);
    }

    @Override
    public void show() {
        super.show();
        // Volume 0 maps to level 0, which hits the default case and clears the image.
        updateVolume(0);
    }

    public final void updateVolume(int lastVolume) {
        // Integer division groups volumes into bands of four, e.g. 9 / 4 = 2 selects p2 and 28 to
        // 31 select p7. Values 0 to 3, 32 and above, and negatives below -3 fall to the default
        // case and clear the image.
        int level = lastVolume / 4;
        switch(level) {
            case 1:
                this.mVolumeView.setImageResource(R.drawable.p1);
                break;
            case 2:
                this.mVolumeView.setImageResource(R.drawable.p2);
                break;
            case 3:
                this.mVolumeView.setImageResource(R.drawable.p3);
                break;
            case 4:
                this.mVolumeView.setImageResource(R.drawable.p4);
                break;
            case 5:
                this.mVolumeView.setImageResource(R.drawable.p5);
                break;
            case 6:
                this.mVolumeView.setImageResource(R.drawable.p6);
                break;
            case 7:
                this.mVolumeView.setImageResource(R.drawable.p7);
                break;
            default:
                this.mVolumeView.setImageDrawable(null);
        }

    }

    public SpeechVolumeDialog(Context context) {
        super(context);
    }

    public SpeechVolumeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
