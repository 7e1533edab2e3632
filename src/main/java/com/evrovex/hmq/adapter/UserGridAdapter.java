/*
 * Drives a grid of menu cells, each pairing a label with an icon resource and an optional badge
 * count from tips at the same index. The cell count comes from icons, so labels and tips are read
 * at the same position. One cell, matched by its label text, is hidden in limited mode or on a 4g
 * network. Badge errors, such as non-numeric text or a tips list shorter than icons, are caught
 * and printed.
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

import java.util.List;

public class UserGridAdapter extends BaseAdapter {

    private Context context;
    private String[] labels;
    private int[] icons;
    private List<String> tips;

    public UserGridAdapter(Context context, String[] labels ,int[] icons , List<String> tips) {
        super();
        this.context = context;
        this.labels = labels;
        this.icons = icons;
        this.tips = tips;
    }

    @Override
    public int getCount() {
        // getView reads labels[i] for every i below icons.length, so labels must be at least that
        // long.
        return icons.length;
    }

    @Override
    public Object getItem(int i) {
        return labels[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.user_grid_item, viewGroup, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        // Both views go GONE while the cell itself stays in the grid, leaving an empty slot.
        if("交流QQ群".equals(labels[i]) &&
                (CommonUtils.isLimitedMode(context) || "4g".equals(CommonUtils.getNetworkType(context)))){
            holder.image.setVisibility(View.GONE);
            holder.text.setVisibility(View.GONE);
        }else{
            holder.image.setVisibility(View.VISIBLE);
            holder.text.setVisibility(View.VISIBLE);
            // The icon is set as the view's background, not its image source.
            holder.image.setBackgroundResource(icons[i]);
            holder.text.setText(labels[i]);
        }

        try {
            String tempTip = tips.get(i);
            // Null, empty or "0" hides the badge with INVISIBLE, keeping its space in the layout.
            if (!TextUtils.isEmpty(tempTip) && !"0".equals(tempTip)){
                holder.tip.setVisibility(View.VISIBLE);
                // Counts under 100 show as they are; e.g. "150" shows "99+".
                if (Integer.parseInt(tempTip) < 100){
                    holder.tip.setText(tempTip);
                }else{
                    holder.tip.setText("99+");
                }
            }else {
                holder.tip.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }

    class ViewHolder {

        @Bind(R.id.user_grid_image)
        ImageView image;
        @Bind(R.id.user_grid_text)
        TextView text;
        @Bind(R.id.user_grid_tip)
        TextView tip;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
