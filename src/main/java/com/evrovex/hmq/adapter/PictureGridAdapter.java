/*
 * Binds each SelectedImage to a square cell with a check box in its top-end corner and routes
 * every tap to toggle. Selection lives in state shared with the caller: each item's selected flag
 * and, for multi-pick, the selected list, which toggle keeps in step with the flags before
 * messaging the handler and redrawing the grid.
 */
package com.evrovex.hmq.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.evrovex.hmq.activity.SelectedImage;
import com.evrovex.hmq.util.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures grid of ChooseImageActivity. A tap chooses or un-chooses a picture and tells the screen through its
 * handler: what 0 with the new count (arg1, counting the pictures the caller already had) and the chosen list (obj);
 * with pick type 1 (one picture) what 99 with the path.
 */
public class PictureGridAdapter extends BaseAdapter {
    private Context context;
    private List<SelectedImage> items;
    private Handler handler;
    private ArrayList<SelectedImage> selected;
    private int alreadyChosen;
    private int pickType;

    public PictureGridAdapter(Context context, List<SelectedImage> items, Handler handler, ArrayList<SelectedImage> selected, int alreadyChosen, int pickType) {
        this.context = context;
        this.items = items;
        this.handler = handler;
        this.selected = selected;
        this.alreadyChosen = alreadyChosen;
        this.pickType = pickType;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        FrameLayout cell = (FrameLayout) convertView;
        if (cell == null) {
            // A third of the screen width per side; at 1080 px wide each cell is 360 × 360 px.
            int size = context.getResources().getDisplayMetrics().widthPixels / 3;
            cell = new FrameLayout(context);
            cell.setLayoutParams(new AbsListView.LayoutParams(size, size));
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(image, new FrameLayout.LayoutParams(size, size));
            CheckBox check = new CheckBox(context);
            // Not clickable, so the tap falls through to the cell's listener; the box only mirrors
            // item.selected.
            check.setClickable(false);
            cell.addView(check, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
        final SelectedImage item = items.get(position);
        ImageLoader.loadLocalImage(context, "file://" + item.path, (ImageView) cell.getChildAt(0));
        ((CheckBox) cell.getChildAt(1)).setChecked(item.selected);
        // Listener reset on every bind because a recycled cell may now show a different picture.
        cell.setOnClickListener(v -> toggle(item));
        return cell;
    }

    private void toggle(SelectedImage item) {
        // Single pick clears every flag, marks this picture and sends what 99 with its path; the
        // shared selected list is not touched in this mode.
        if (pickType == 1) {
            for (SelectedImage other : items) other.selected = false;
            item.selected = true;
            handler.sendMessage(Message.obtain(handler, 99, item.path));
        } else {
            item.selected = !item.selected;
            if (item.selected) {
                selected.add(item);
            } else {
                // Walks backwards so removing by index does not skip the next element, dropping
                // every entry with this path.
                for (int i = selected.size() - 1; i >= 0; i--) {
                    if (selected.get(i).path.equals(item.path)) selected.remove(i);
                }
            }
            // arg1 adds the pictures chosen before: with alreadyChosen 2 and three now in the
            // list, the handler gets 5.
            handler.sendMessage(Message.obtain(handler, 0, alreadyChosen + selected.size(), 0, selected));
        }
        notifyDataSetChanged();
    }
}
