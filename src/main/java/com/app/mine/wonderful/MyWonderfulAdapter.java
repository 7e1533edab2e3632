/*
 * Shows a list of service entries in a RecyclerView: each item displays the service's icon and
 * name, and tapping it opens the service URL in WebViewAdActivity. onCreateViewHolder inflates the
 * item layout through data binding and wraps it in a WonderfulViewHolder. onBindViewHolder takes
 * the entry at the position from the base adapter's mList and hands it to bind, which fills the
 * views and attaches the click listener. The context given to the constructor is used both to
 * inflate and to start the activity.
 */
package com.app.mine.wonderful;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.R;
import com.app.ad.view.WebViewAdActivity;
import com.app.base.BaseSimpleAdapter;
import com.app.databinding.ItemMyWonderfulLayoutBinding;
import com.app.service.response.RspConfig;

public final class MyWonderfulAdapter extends BaseSimpleAdapter<RspConfig.DataBean.ServicesBean> {
    public MyWonderfulAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WonderfulViewHolder holder1 = (WonderfulViewHolder) holder;
        // The cast below assumes every entry in mList is a ServicesBean.
        Object o = this.mList.get(position);
        holder1.bind((RspConfig.DataBean.ServicesBean) o);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToParent lets RecyclerView add the item view itself.
        ItemMyWonderfulLayoutBinding binding = (ItemMyWonderfulLayoutBinding)
                DataBindingUtil.inflate(LayoutInflater.from(this.mContext),
                        R.layout.item_my_wonderful_layout, parent, false);
        return new WonderfulViewHolder(binding);
    }

    public final class WonderfulViewHolder extends RecyclerView.ViewHolder {
        public final ItemMyWonderfulLayoutBinding mBinding;

        public WonderfulViewHolder(ItemMyWonderfulLayoutBinding mBinding) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;
        }

        public final ItemMyWonderfulLayoutBinding getMBinding() {
            return this.mBinding;
        }

        /**
         * Runs on every rebind, so a recycled holder gets a new listener that captures the newly
         * bound entry.
         */
        public final void bind(final RspConfig.DataBean.ServicesBean servicesBean) {
            ItemMyWonderfulLayoutBinding binding = this.mBinding;
            String icon = servicesBean.getIcon();
            binding.image.setImageURI(icon);
            TextView textView = binding.subTitle;
            textView.setText(servicesBean.getName());
            // Opens the service's page in the web view when the item is tapped
            binding.getRoot().setOnClickListener(
                    new View.OnClickListener() {
                        public final void onClick(View view) {
                            String url = servicesBean.getUrl();
                            // With a null URL the tap does nothing.
                            if (url != null) {
                                Intent intent = new Intent(mContext, WebViewAdActivity.class);
                                // The receiving activity must read the URL under this same extra
                                // key.
                                intent.putExtra("WebViewActivity", url);
                                mContext.startActivity(intent);
                            }
                        }
                    });
        }
    }
}
