/*
 * Fills a card grid in which each card shows an image, a title, a subtitle and an optional info
 * text over a shade. Binding is skipped while the grid is scrolling.
 */
package com.evrovex.hmq.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evrovex.hmq.R;
import com.evrovex.hmq.util.image.ImageLoader;
import com.evrovex.hmq.widget.GridViewOnScrollView;

import java.util.ArrayList;

public class HorizontalCardAdapter extends BaseAdapter {

    /**
     * getView inflates rows and loads images with this activity, and getCount reads items, so both
     * must be set before the grid asks for rows.
     */
    Activity activity;
    ArrayList<CardItem> items;
    /**
     * May be null, in which case every bind loads content.
     */
    GridViewOnScrollView gridView;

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
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.home_recommend_item_h, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The branch is empty, so a recycled card keeps its previous content while the grid
        // scrolls.
        if (gridView != null && gridView.isScrolling) {
        } else {
            CardItem cardItem = items.get(position);
            ImageLoader.displayCardImage(activity, cardItem.image, holder.image);
            holder.title.setText(cardItem.title);
            holder.sub.setText(cardItem.subtitle);
            // info must be non-null. An empty string hides both the shade and the info text, and
            // any other value shows both with the text.
            if (!cardItem.info.equals("")) {
                holder.shadow.setVisibility(View.VISIBLE);
                holder.shadowinfo.setVisibility(View.VISIBLE);
                holder.shadowinfo.setText(cardItem.info);
            } else {
                holder.shadow.setVisibility(View.GONE);
                holder.shadowinfo.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    /**
     * ButterKnife binds the card's five views by id; the holder is kept as the view's tag.
     */
    class ViewHolder {
        @Bind(R.id.channel_icon)
        ImageView image;
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.sub)
        TextView sub;
        @Bind(R.id.shadow)
        ImageView shadow;
        @Bind(R.id.info)
        TextView shadowinfo;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
