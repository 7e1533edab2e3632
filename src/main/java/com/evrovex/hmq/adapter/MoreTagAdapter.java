/*
 * Builds each filter row from scratch as a horizontally scrollable strip of text choices,
 * colouring the one at the group's selectedIndex. A tap writes the new index into the shared
 * TagGroup, redraws so the highlight moves, and then broadcasts the choice on the default EventBus
 * together with this adapter's mode.
 */
package com.evrovex.hmq.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * The filter rows on top of the "more" lists: one row per TagGroup, its choices side by side, the chosen one
 * highlighted; a tap posts a PraiseEvent (row parameter, index, mode) that the list screen handles.
 */
public class MoreTagAdapter extends BaseAdapter {
    private final List<TagGroup> groups;
    private final Context context;
    private final int mode;

    public MoreTagAdapter(List<TagGroup> groups, Context context, int mode) {
        this.groups = groups;
        this.context = context;
        this.mode = mode;
    }

    @Override
    public int getCount() {
        return groups.size();
    }

    @Override
    public Object getItem(int position) {
        return groups.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final TagGroup group = groups.get(position);
        // The recycled view is not used; every call builds a new strip, so each choice's listener
        // is bound to this group and index.
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        LinearLayout row = new LinearLayout(context);
        scroll.addView(row);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < group.tagItems.size(); i++) {
            // Copied into a final local because the click lambda must capture the index of this
            // pass through the loop.
            final int index = i;
            TextView tag = new TextView(context);
            tag.setPadding(pad, pad, pad, pad);
            tag.setText(group.tagItems.get(i).title);
            // #FF5A5F marks the chosen entry; all others get #333333.
            tag.setTextColor(i == group.selectedIndex ? Color.parseColor("#FF5A5F") : Color.parseColor("#333333"));
            tag.setOnClickListener(v -> {
                group.selectedIndex = index;
                notifyDataSetChanged();
                EventBus.getDefault().post(new PraiseEvent(group.value, index, mode));
            });
            row.addView(tag);
        }
        return scroll;
    }
}
