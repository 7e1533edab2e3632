/*
 * Fills one list row per CardItem circle with thumbnail, title, description and a popularity line.
 * A ButterKnife-bound holder kept in the view's tag lets recycled rows be reused. In join mode,
 * the joined/join label shows only when a user id is present. In selection mode that label is
 * hidden and the row whose id equals selectedId is marked instead. setSelectedCircleId changes
 * that id and redraws every row.
 */
package com.evrovex.hmq.adapter;

import android.content.Context;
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

import java.util.List;

/**
 * The circles of one category in MoreCircleActivity (CardItem: title, desc, horizontalPic = pic_s, hotValues,
 * themeCount, isCare). When choosing a circle for a new theme, the chosen one is marked.
 */
public class CircleListAdapter extends BaseAdapter {
    private Context context;
    private List<CardItem> circles;
    private String userId;
    private boolean selectCircle;
    private String selectedId;

    public CircleListAdapter(Context context, List<CardItem> circles, String userId, boolean selectCircle, String selectedId) {
        this.context = context;
        this.circles = circles;
        this.userId = userId;
        this.selectCircle = selectCircle;
        this.selectedId = selectedId;
    }

    public void setSelectedCircleId(String selectedId) {
        this.selectedId = selectedId;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return circles.size();
    }

    @Override
    public Object getItem(int position) {
        return circles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and bound once; a recycled row reuses the holder stored in its
        // tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.circle_info_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CardItem circle = circles.get(position);
        ImageLoader.displayThumbnail(context, circle.horizontalPic, holder.image);
        // A null title shows as empty. Every view is set on each bind, so a recycled row keeps
        // nothing from its previous circle.
        holder.circle.setText(circle.title == null ? "" : circle.title);
        holder.des.setText(circle.desc);
        // Missing counts read as "0". E.g. a null hotValues and themeCount "8" pass 0 and 8
        // through toInt into formatCount for the two counts.
        String hotness = TextUtils.isEmpty(circle.hotValues) ? "0" : circle.hotValues;
        String themes = TextUtils.isEmpty(circle.themeCount) ? "0" : circle.themeCount;
        holder.hotness.setText("人气" + CommonUtils.formatCount(CommonUtils.toInt(hotness)) + "  话题" + CommonUtils.formatCount(CommonUtils.toInt(themes)));
        holder.iscare.setText(circle.isCare ? "已加入" : "加入");
        // The join label is hidden both in selection mode and when userId is empty.
        holder.iscare.setVisibility(selectCircle || TextUtils.isEmpty(userId) ? View.GONE : View.VISIBLE);
        // A circle with a null id is never marked, and a null selectedId matches no row.
        boolean selected = selectCircle && circle.id != null && circle.id.equals(selectedId);
        holder.isSelected.setVisibility(selected ? View.VISIBLE : View.GONE);
        // The background is set in both branches, so a recycled row drops an earlier selection
        // highlight.
        holder.rootView.setBackgroundResource(selected ? R.drawable.circle_select_bg : R.drawable.sel_list_item);
        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.circle_img)
        ImageView image;
        @Bind(R.id.title)
        TextView circle;
        @Bind(R.id.hotness)
        TextView hotness;
        @Bind(R.id.circle_des)
        TextView des;
        @Bind(R.id.iscare)
        TextView iscare;
        @Bind(R.id.is_select)
        View isSelected;
        @Bind(R.id.root_layout)
        View rootView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
