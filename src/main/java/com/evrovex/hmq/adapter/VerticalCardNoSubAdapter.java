/*
 * Binds CardItem entries to vertical recommendation cards like VerticalCardAdapter, but with no
 * subtitle, its own layout and its own image loader. There is no constructor taking the fields;
 * items, activity and the optional grid are package-private and set from outside. While the grid
 * reports isBusy, getView returns the row without rebinding, so a recycled row keeps its old
 * content. An empty info text removes the shadow with GONE rather than leaving its space.
 */
package com.evrovex.hmq.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evrovex.hmq.R;
import com.evrovex.hmq.util.CommonUtils;
import com.evrovex.hmq.util.image.ImageLoader;
import com.evrovex.hmq.widget.GridViewOnScrollView;

import java.util.ArrayList;

public class VerticalCardNoSubAdapter extends BaseAdapter {

    ArrayList<CardItem> items;
    Activity activity;
    GridViewOnScrollView grid_hot_vertical;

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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null){
            // Inflated with a null parent, so layout params on the item's root in the XML are not
            // applied.
            convertView = LayoutInflater.from(activity).inflate(R.layout.home_recommend_item_no_sub_v, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        // skip binding while the grid is busy
        if (grid_hot_vertical != null && grid_hot_vertical.isBusy)
            return convertView;

        CardItem card = items.get(position);
        // Uses loadNoSubCardImage, the loader matched to this layout.
        ImageLoader.loadNoSubCardImage(activity, card.image, holder.image);
        holder.title.setText(card.title);
        // Types 1 and 4 show extraInfo, others show info; the shadow goes GONE, giving up its
        // space, when the chosen text is null or empty.
        if (card.type == 1 || card.type == 4){
            holder.info.setText(card.extraInfo);
            holder.shadow.setVisibility(TextUtils.isEmpty(card.extraInfo) ? View.GONE : View.VISIBLE);
        }else{
            holder.info.setText(card.info);
            holder.shadow.setVisibility(TextUtils.isEmpty(card.info) ? View.GONE : View.VISIBLE);
        }

        // Tag 0 means the tag background is cleared on this bind.
        if(card.tag != 0)
            holder.tag.setBackgroundResource(CommonUtils.getCardTagResource(card.tag));
        else
            holder.tag.setBackgroundResource(0);


        return convertView;
    }


    /**
     * Same bindings as the card holder with a subtitle, minus the sub field.
     */
    class ViewHolder {

        @Bind(R.id.channel_icon)
        ImageView image;
        @Bind(R.id.tag)
        ImageView tag;
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.info)
        TextView info;
        @Bind(R.id.shadow)
        ImageView shadow;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
