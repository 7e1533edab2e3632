package com.evrovex.hmq.activity;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.evrovex.hmq.adapter.AlbumItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The player's episode list at the right edge of the video. Episodes are listed in album order (newest first when
 * the album is sorted in reverse, orderType 1); a tap hands on the episode's index in the album and its title.
 */
public class EpisodeDialog extends PopupWindow {

    public interface EpisodeSelectListener {
        void onEpisodeSelected(int selected, String title);
    }

    private final Activity activity;
    private final List<AlbumItem> items;
    private final int currentIndex;
    private final int orderType;
    private EpisodeSelectListener listener;

    public EpisodeDialog(Activity activity, List<AlbumItem> items, int currentIndex, int albumType, int orderType,
                         int vodMode) {
        super(activity);
        this.activity = activity;
        this.items = items;
        this.currentIndex = currentIndex;
        this.orderType = orderType;
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0xcc000000));
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void setEpisodeSelectListener(EpisodeSelectListener listener) {
        this.listener = listener;
    }

    public void showAt(View parent) {
        final int count = items.size();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < count; i++) titles.add(items.get(position(i, count)).title);
        setContentView(PopupList.build(activity, titles, position(currentIndex, count), new PopupList.OnPick() {
            @Override
            public void onPick(int row) {
                dismiss();
                int index = position(row, count);
                if (listener != null) listener.onEpisodeSelected(index, items.get(index).title);
            }
        }));
        showAtLocation(parent, Gravity.END | Gravity.CENTER_VERTICAL, 0, 0);
    }

    /** Row <-> album index (the same mapping both ways). */
    private int position(int i, int count) {
        return orderType == 1 ? count - 1 - i : i;
    }
}
