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

    /** Either name may be implemented: onEpisodeSelected gets the episode's title, onSelected its album id. */
    public interface EpisodeSelectListener {
        default void onEpisodeSelected(int selected, String title) {
        }

        default void onSelected(int selected, String albumId) {
        }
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

    /** The cast panel's form: the album title instead of the play mode (the list is the same). */
    public EpisodeDialog(Activity activity, List<AlbumItem> items, int currentIndex, int albumType, int orderType,
                         String albumTitle) {
        this(activity, items, currentIndex, albumType, orderType, 0);
    }

    private String episodeInfo;

    /** A line over the list (e.g. how far the show is updated); shown when not empty. */
    public void setEpisodeInfo(String info) {
        episodeInfo = info;
    }

    public void setEpisodeSelectListener(EpisodeSelectListener listener) {
        this.listener = listener;
    }

    public void showAt(View parent) {
        final int count = items.size();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < count; i++) titles.add(items.get(position(i, count)).title);
        if (episodeInfo != null && episodeInfo.length() > 0) titles.add(0, episodeInfo);
        final int offset = episodeInfo != null && episodeInfo.length() > 0 ? 1 : 0;
        setContentView(PopupList.build(activity, titles, position(currentIndex, count) + offset, new PopupList.OnPick() {
            @Override
            public void onPick(int row) {
                if (row < offset) return;
                dismiss();
                int index = position(row - offset, count);
                if (listener != null) listener.onEpisodeSelected(index, items.get(index).title);
                if (listener != null) listener.onSelected(index, items.get(index).albumId);
            }
        }));
        showAtLocation(parent, Gravity.END | Gravity.CENTER_VERTICAL, 0, 0);
    }

    /** Row <-> album index (the same mapping both ways). */
    private int position(int i, int count) {
        return orderType == 1 ? count - 1 - i : i;
    }
}
