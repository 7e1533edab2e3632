/*
 * Base dialog built without a layout file: a vertical column of title, full-width image and a
 * button, with the image fetched through ImageLoader. Subclasses attach their own click handler to
 * imageView and can override onClose. The button always calls onClose, and the default onClose
 * only dismisses.
 */
package com.evrovex.hmq.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrovex.hmq.util.image.ImageLoader;

/** Base of the module's ad dialogs: title, image and a close/exit button, built in code. */
public class AdImageDialog extends Dialog {
    protected final ImageView imageView;
    protected final TextView titleView;
    protected final Button closeButton;

    public AdImageDialog(Context context, String title, String imageUrl, String closeText) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(context);
        titleView.setText(title);
        imageView = new ImageView(context);
        // With a WRAP_CONTENT height, adjustViewBounds lets the image's height follow its aspect
        // ratio at full width.
        imageView.setAdjustViewBounds(true);
        closeButton = new Button(context);
        closeButton.setText(closeText);
        root.addView(titleView);
        root.addView(imageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(closeButton);
        setContentView(root);
        ImageLoader.loadAdImage(context, imageUrl, imageView);
        // The button calls the overridable onClose rather than dismiss, so a subclass can change
        // what closing does.
        closeButton.setOnClickListener(v -> onClose());
    }

    protected void onClose() {
        dismiss();
    }
}
