/*
 * Shows the paths of chosen images, each with a delete button. Delete removes the path from the
 * list it shares with the caller and broadcasts the "com.evrovex.hmsq.deletepic.action" intent.
 * The adapter never calls notifyDataSetChanged itself, so that broadcast is its only signal that
 * the list changed.
 */
package com.evrovex.hmq.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evrovex.hmq.R;
import com.evrovex.hmq.util.image.ImageLoader;

import java.util.ArrayList;

public class ChoosedImageAdapter extends BaseAdapter {
    Context context;
    /**
     * The caller's list, held by reference, so a delete here also removes the path from the
     * caller's copy.
     */
    ArrayList<String> paths;

    public ChoosedImageAdapter(Context context, ArrayList<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object getItem(int position) {
        return paths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if(convertView == null) {
            // Inflated without a parent, so the item root's layout parameters from XML are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.choosed_image_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        ImageLoader.c(context, paths.get(position), viewHolder.pic);

        viewHolder.delete_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured at bind time. After a removal, later rows keep their
                // old indices until the list is redrawn.
                paths.remove(position);
                context.sendBroadcast(new Intent("com.evrovex.hmsq.deletepic.action"));
            }
        });
        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.pic)
        ImageView pic;
        @Bind(R.id.delete_pic)
        ImageView delete_pic;
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
