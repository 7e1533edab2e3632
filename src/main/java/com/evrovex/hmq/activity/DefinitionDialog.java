package com.evrovex.hmq.activity;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.List;

/** The player's definition menu: a column of definition names at the right edge of the video; a tap picks one. */
public class DefinitionDialog extends PopupWindow {

    /** Either name may be implemented. */
    public interface DefinitionSelectListener {
        default void onDefinitionSelected(int selected) {
        }

        default void onSelected(int selected) {
        }
    }

    private final Activity activity;
    private final DefinitionSelectListener listener;

    public DefinitionDialog(Activity activity, DefinitionSelectListener listener) {
        super(activity);
        this.activity = activity;
        this.listener = listener;
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0xcc000000));
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /** Shows the names over the right side of parent (anchor: the button that opened it), the selected one marked. */
    public void showAt(View parent, View anchor, List<String> names, int selected) {
        setContentView(PopupList.build(activity, names, selected, new PopupList.OnPick() {
            @Override
            public void onPick(int index) {
                dismiss();
                if (listener != null) listener.onDefinitionSelected(index);
                if (listener != null) listener.onSelected(index);
            }
        }));
        showAtLocation(parent, Gravity.END | Gravity.CENTER_VERTICAL, 0, 0);
    }
}
