/*
 * Lists channel category names and paints the row at selectedPos white and every other row
 * transparent. setSelectedPos stores the index and redraws all rows, so only one row is
 * highlighted at a time; the starting value -1 matches no row.
 */
package com.evrovex.hmq.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.evrovex.hmq.R;
import com.evrovex.hmq.base.adapter.BaseItemHolder;
import com.evrovex.hmq.base.adapter.BaseRecyclerAdapter;
import com.evrovex.hmq.base.adapter.ItemViewHolder;
import com.evrovex.hmq.entity.ChannelTypeEntity;

/** The live channel categories; the selected one is highlighted. */
public class ChannelTypeAdapter extends BaseRecyclerAdapter<ChannelTypeEntity.DataBean> {
    private int selectedPos = -1;

    @Override
    protected BaseItemHolder<ChannelTypeEntity.DataBean> createViewHolder(int resId) {
        // The resource id is ignored; the holder supplies its own layout through getItemLayoutId.
        return new TypeHolder();
    }

    public void setSelectedPos(int position) {
        selectedPos = position;
        notifyDataSetChanged();
    }

    class TypeHolder extends ItemViewHolder<ChannelTypeEntity.DataBean> {
        private TextView name;

        @Override
        protected int getItemLayoutId() {
            return R.layout.item_channel_type;
        }

        @Override
        public void initView() {
            name = (TextView) getItemView().findViewById(R.id.tv_channel_type);
        }

        @Override
        public void onBind(ChannelTypeEntity.DataBean data, int position) {
            name.setText(data.getName());
            // The comparison uses the bound position, so the highlight follows the index, not a
            // particular item.
            getItemView().setBackgroundColor(position == selectedPos ? Color.WHITE : Color.TRANSPARENT);
        }
    }
}
