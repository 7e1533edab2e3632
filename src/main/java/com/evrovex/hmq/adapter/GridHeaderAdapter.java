/*
 * Binds CardItem cards for a grid, using one layout style for every row, chosen at construction.
 * createHolder inflates the horizontal item layout when viewStyle is 2 and the vertical one
 * otherwise. onBind fills the title, the matching horizontal or vertical picture, the info text
 * and the shadow overlay.
 */
package com.evrovex.hmq.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evrovex.hmq.R;
import com.evrovex.hmq.util.image.ImageLoader;

import java.util.ArrayList;

public class GridHeaderAdapter extends BaseRecyclerAdapter<CardItem>  {

    /**
     * A value of 2 selects the horizontal layout and picture; any other value selects the vertical
     * ones.
     */
    private int viewStyle;
    Context context;
    public GridHeaderAdapter(ArrayList<CardItem> data, int viewStyle, Context mContext) {
        this.viewStyle = viewStyle;
        this.context = mContext;
        // Assigns the inherited data field directly to the caller's list.
        this.data = data;
    }


    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    /**
     * viewType is ignored; every row gets the same layout, picked by viewStyle.
     */
    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = null;
        if (viewStyle == 2) {
            view = LayoutInflater.from(context).inflate(R.layout.home_recommend_item_h, parent, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.home_recommend_item_v, parent, false);
        }
        return  new MyHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder vh, int i, CardItem entity) {
        if (vh instanceof MyHolder) {
            final MyHolder holder = (MyHolder) vh;

            holder.title.setText(entity.title);
            if (viewStyle == 2) {
                ImageLoader.loadHorizontal(context, entity.horizontalPic, holder.image);
            } else {
                ImageLoader.loadVertical(context, entity.verticalPic, holder.image);
            }
            // The shadow is reset to hidden on every bind, because holders are recycled and a
            // previous row may have left it visible.
            holder.shadow.setVisibility(View.GONE);
            // Types 1 and 4 show updateInfo; every other type shows desc.
            if (entity.type == 1 || entity.type == 4) {
                holder.info.setText(entity.updateInfo);
                // The shadow is made visible when the shown text is non-empty. It is hidden
                // otherwise.
                if (!TextUtils.isEmpty(entity.updateInfo)) {
                    holder.shadow.setVisibility(View.VISIBLE);
                }
            } else {
                holder.info.setText(entity.desc);
                if (!TextUtils.isEmpty(entity.desc)) {
                    holder.shadow.setVisibility(View.VISIBLE);
                }
            }
            // The sub text is hidden on every row.
            holder.sub.setVisibility(View.GONE);
        }
    }
    class MyHolder extends BaseViewHolder {

        @Bind(R.id.channel_icon)
        ImageView image;
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.info)
        TextView info;
        @Bind(R.id.sub)
        TextView sub;
        @Bind(R.id.shadow)
        ImageView shadow;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
