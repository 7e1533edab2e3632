package com.evrovex.hmq.activity;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.evrovex.hmq.adapter.AlbumItem;

import java.util.ArrayList;
import java.util.List;

/** The player's list of sources (the addresses of the playing video) at the right edge of the video; a tap picks one. */
public class SourcePopup extends PopupWindow {

    public interface SourceSelectListener {
        void onSourceSelected(int index);
    }

    private static SourcePopup current;

    private final Context context;
    private final SourceSelectListener listener;
    private final List<AlbumItem> sources;
    private int selected;

    public SourcePopup(Context context, SourceSelectListener listener, List<AlbumItem> sources, int selected) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.sources = sources;
        this.selected = selected;
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0xcc000000));
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Shows the sources over the right side of parent (anchor: the button that opened it), the playing one marked,
     * scrolled so that row firstRow is in view.
     */
    public void showAt(View parent, View anchor, final int firstRow) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < sources.size(); i++) {
            String title = sources.get(i).title;
            names.add(title == null || title.length() == 0 ? "源" + (i + 1) : title);
        }
        final View list = PopupList.build(context, names, selected, new PopupList.OnPick() {
            @Override
            public void onPick(int index) {
                if (listener != null) listener.onSourceSelected(index);
                dismiss();
            }
        });
        list.post(new Runnable() {
            @Override
            public void run() {
                View column = ((ViewGroup) list).getChildAt(0);
                if (column instanceof ViewGroup && firstRow >= 0 && firstRow < ((ViewGroup) column).getChildCount())
                    list.scrollTo(0, ((ViewGroup) column).getChildAt(firstRow).getTop());
            }
        });
        setContentView(list);
        dismissCurrent();
        current = this;
        showAtLocation(parent, Gravity.END | Gravity.CENTER_VERTICAL, 0, 0);
    }

    /** Marks another source as playing (seen the next time the list opens). */
    public void setSelection(int index) {
        selected = index;
    }

    /** Closes the source list on screen, if any. */
    public static void dismissCurrent() {
        if (current != null && current.isShowing()) current.dismiss();
        current = null;
    }
}
