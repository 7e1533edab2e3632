/*
 * Shows each ChannelUrl of the definition list as a row and turns a click into a switch request.
 * onCreateViewHolder inflates item_definition through data binding and wraps it in a
 * DefinitionMenuViewHolder. onBindViewHolder takes the list entry and lets bind fill the row. The
 * adapter's mChannelUrl, set through setChannelUrl, is shared state that every bind reads to
 * choose the highlighted row. It must be set before notifyDataSetChanged causes rebinding.
 */
package com.app.play.menu.definition;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.R;
import com.app.TvApplication;
import com.app.base.BaseSimpleAdapter;
import com.app.databinding.ItemDefinitionBinding;
import com.app.event.EventMessage;
import com.app.types.ChannelUrl;
import com.app.util.ResourceUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public final class DefinitionMenuAdapter extends BaseSimpleAdapter<ChannelUrl> {
    /**
     * The currently playing url. While it is null, no row is highlighted.
     */
    public ChannelUrl mChannelUrl;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_definition, parent, false);
        return new DefinitionMenuViewHolder((ItemDefinitionBinding) binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // mList is held by BaseSimpleAdapter and filled through setDatas. RecyclerView only asks
        // for positions within that list.
        ChannelUrl channelUrl = mList.get(position);
        ((DefinitionMenuAdapter.DefinitionMenuViewHolder) holder).bind(channelUrl, position);
    }

    public final void setChannelUrl(ChannelUrl channelUrl) {
        this.mChannelUrl = channelUrl;
    }

    public DefinitionMenuAdapter(Context mContext) {
        super(mContext);
    }

    public final class DefinitionMenuViewHolder extends RecyclerView.ViewHolder {
        public ItemDefinitionBinding mBinding;

        public final ItemDefinitionBinding getMBinding() {
            return this.mBinding;
        }

        public final void setMBinding(ItemDefinitionBinding mBinding) {
            this.mBinding = mBinding;
        }

        public final void bind(final ChannelUrl channelUrl, int position) {
            // A new listener is set on every bind and replaces the one from the holder's previous
            // position. A click therefore always acts on the ChannelUrl the row now shows.
            this.mBinding.rlItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Posts code 393255 with the clicked ChannelUrl on the default EventBus. The
                    // switch itself is left to a subscriber of that event rather than done here.
                    EventBus.getDefault().post(new EventMessage<>(393255, channelUrl));
                    HashMap<String, Object> params = new HashMap<>();
                    String title = channelUrl.title;
                    // A null title is recorded as an empty string, so the analytics map never
                    // holds null under definition.
                    params.put("definition", title == null ? "" : title);
                    MobclickAgent.onEventObject(TvApplication.Companion.getApplication(), "switch_definition_item", params);
                }
            });
            TextView tvDefinition = this.mBinding.tvDefinition;
            String title = channelUrl.title;
            tvDefinition.setText(title == null ? "" : title);
            // Highlight the entry that matches the currently playing url
            ChannelUrl current = DefinitionMenuAdapter.this.mChannelUrl;
            // Rows are matched by urlId, not by object identity. For example, a current urlId of 7
            // colours only rows with urlId 7.
            if (current != null && current.urlId == channelUrl.urlId) {
                tvDefinition.setTextColor(ResourceUtil.INSTANCE.getColor(R.color.theme_color));
            } else {
                // This branch is required because holders are recycled. Without it, a reused row
                // would keep the highlight colour of its old position.
                tvDefinition.setTextColor(ResourceUtil.INSTANCE.getColor(R.color.play_text_white));
            }
        }

        public DefinitionMenuViewHolder(ItemDefinitionBinding mBinding) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;
        }
    }
}
