/*
 * Binds activity items to rows showing an image, title, participation count and a finished or
 * running tag. A tap on a row opens the item's link, unless the item is finished, in which case it
 * only shows a toast. Items whose clicktype is "10" go to the external browser after
 * CommonUtils.formatUrl. All others open in LocWebViewActivity when H5LinkUtil recognises the
 * link, and otherwise in WebViewActivity, with title, link, id and image passed as extras.
 */
package com.evrovex.hmq.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evrovex.hmq.R;
import com.evrovex.hmq.activity.WebViewActivity;
import com.evrovex.hmq.util.CommonUtils;
import com.evrovex.hmq.util.ToastUtils;
import com.evrovex.hmq.util.image.ImageLoader;
import com.evrovex.hmq.widget.loc_web_view.H5LinkUtil;
import com.evrovex.hmq.widget.loc_web_view.LocWebViewActivity;

import java.util.ArrayList;
import java.util.List;

public class ActAdapter extends BaseAdapter {

    private Context context;
    /**
     * The constructor replaces this with the caller's list, held by reference, so outside changes
     * to that list show up after notifyDataSetChanged.
     */
    private List<ActItem.DataBean> items = new ArrayList<>();

    public ActAdapter(Context context, List<ActItem.DataBean> items) {
        this.context = context;
        this.items = items;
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
        // The row position doubles as the id, so ids are not stable across reordering.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        // Recycled rows reuse the ViewHolder stored in the tag, so every field below must be set
        // on each bind to clear the previous item's state.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.act_layout_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tvDescribe.setText(items.get(position).title);
        ImageLoader.displayImage(context, items.get(position).img, viewHolder.iv);
        //判断是活动是否结束
        if ("1".equals(items.get(position).isover)) {
            viewHolder.ivRunning.setImageResource(R.drawable.tag_finished);
        } else {
            viewHolder.ivRunning.setImageResource(R.drawable.tag_jinxingzhong);
        }
        viewHolder.tvDescribe.setText(items.get(position).title);
        // The hotness value is formatted by CommonUtils.formatCount and followed by a participant
        // suffix.
        viewHolder.tvPartakeCount.setText(CommonUtils.formatCount(items.get(position).hotness) + "人参与");
        String tag = items.get(position).tag;
        if (TextUtils.isEmpty(tag)) {
        } else {

        }
        // A new listener is attached on each bind and captures this position, so it always reads
        // the item currently at that index.
        viewHolder.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("1".equals(items.get(position).isover)) {
                    ToastUtils.a("活动已经结束了呢");
                    return;
                }
                // Only clicktype "10" leaves the app; any other value, including null, takes the
                // in-app web view path.
                if ("10".equals(items.get(position).clicktype)) {
                    String url = items.get(position).html;
                    url = CommonUtils.formatUrl(url);
                    CommonUtils.openInBrowser(context, url);
                } else {
                    Intent intent;
                    if (H5LinkUtil.isLocLink(items.get(position).html)) {
                        intent = new Intent(context, LocWebViewActivity.class);
                    } else {
                        intent = new Intent(context, WebViewActivity.class);
                    }
                    // These extra keys are what the web view activities receive; "share_image"
                    // reuses the list thumbnail.
                    intent.putExtra("title", items.get(position).title);
                    intent.putExtra("h5_link", items.get(position).html);
                    intent.putExtra("id", items.get(position).id);
                    intent.putExtra("share_image", items.get(position).img);
                    context.startActivity(intent);
                }

            }
        });
        return convertView;
    }

    /**
     * Fields are filled by ButterKnife from the inflated act_layout_item view.
     */
    static class ViewHolder {
        @Bind(R.id.iv)
        ImageView iv;
        @Bind(R.id.rl_item)
        RelativeLayout rlItem;
        @Bind(R.id.tv_describe)
        TextView tvDescribe;
        @Bind(R.id.iv_running)
        ImageView ivRunning;
        @Bind(R.id.tv_partake_count)
        TextView tvPartakeCount;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
