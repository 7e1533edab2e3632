/*
 * RecyclerView counterpart of the video list rows, using the same row layout and the same bound
 * fields plus a root view. Tapping a row opens HotVideoActivity with the video id, the dataType
 * given at construction and the row index. The adapter keeps no state beyond the caller's list and
 * dataType.
 */
package com.evrovex.hmq.video.videoRes;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evrovex.hmq.R;
import com.evrovex.hmq.util.CommonUtils;
import com.evrovex.hmq.util.image.ImageLoader;
import com.evrovex.shortvideo.HotVideoActivity;
import com.evrovex.hmq.video.videoList.VideoListItem;

import java.util.ArrayList;

public class PianhuaMoreAdapter extends RecyclerView.Adapter<PianhuaMoreAdapter.PianhuaMoreHolder> {
    private Context context;
    private ArrayList<VideoListItem> items = new ArrayList<>();
    /**
     * Forwarded unchanged as the "datatype" extra on every row click.
     */
    private String dataType;

    public PianhuaMoreAdapter(Context context, ArrayList<VideoListItem> items, String dataType) {
        this.context = context;
        // The caller's list reference is kept, so later changes need a notify call from the caller
        // to reach the rows.
        this.items = items;
        this.dataType = dataType;
    }

    @Override
    public PianhuaMoreAdapter.PianhuaMoreHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public PianhuaMoreHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_video_pianhua_item, null);
        PianhuaMoreHolder holder = new PianhuaMoreHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(PianhuaMoreHolder holder, int position) {
        bindHolder(holder, position);
    }

    /**
     * The click listener is set on every bind, so a recycled holder opens the item it currently
     * displays.
     */
    public void bindHolder(final PianhuaMoreHolder holder, final int position) {
        ImageLoader.loadCoverImage(context, items.get(position).imageUrl, holder.image);
        holder.title.setText(items.get(position).title);

        holder.playCount.setText(items.get(position).playCount);
        holder.commontCount.setText(CommonUtils.formatCount(items.get(position).commentCount));

        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, HotVideoActivity.class);
                // items.get(position) runs at click time. It therefore reads whatever is at that
                // index in the list when the row is tapped.
                intent.putExtra("lekuid", items.get(position).videoId);
                intent.putExtra("datatype", dataType);
                // This is the adapter index captured when the row was bound.
                intent.putExtra("position", position);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Fields are bound by ButterKnife from fragment_video_pianhua_item in the constructor.
     */
    class PianhuaMoreHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.video_pianhua_root)
        View rootView;
        @Bind(R.id.pianhua_item_pic)
        ImageView image;
        @Bind(R.id.pianhua_item_name)
        TextView title;
        @Bind(R.id.pianhua_item_play_count)
        TextView playCount;
        @Bind(R.id.pianhua_item_comment_count)
        TextView commontCount;

        public PianhuaMoreHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
