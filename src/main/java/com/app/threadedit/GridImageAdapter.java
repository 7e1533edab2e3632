/*
 * Backs the picture grid with one cell per LocalMedia in the caller's list, plus a trailing add
 * cell while that list holds fewer than selectMax entries. Tapping the add cell calls
 * onAddPicClickListener. Tapping a picture reports its current position to the
 * OnItemClickListener, and a picture's delete button removes it from the same list.
 */
package com.app.threadedit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.databinding.GvFilterImageBinding;
import com.app.threadedit.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * The chosen pictures of a new thread, each with a delete button, followed by an "add" cell while
 * fewer than selectMax are chosen.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    /**
     * Marks the trailing add cell; TYPE_PICTURE marks each cell backed by a list entry.
     */
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;

    /** Called when the "add" cell is tapped. */
    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    private final LayoutInflater mInflater;
    private final onAddPicClickListener mOnAddPicClickListener;
    /**
     * setList stores the caller's list as it is, so deletions made here also change that list.
     */
    private List<LocalMedia> list = new ArrayList<>();
    private int selectMax = 9;
    private OnItemClickListener mItemClickListener;

    public GridImageAdapter(Context context, onAddPicClickListener onAddPicClickListener) {
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = onAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // With selectMax 9, three pictures give four cells, the last being the add cell. Nine
        // pictures give nine cells and no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position == list.size() ? TYPE_CAMERA : TYPE_PICTURE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(GvFilterImageBinding.inflate(mInflater, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.binding.fiv.setImageDrawable(null);
            // INVISIBLE hides the delete button but keeps its space, so the add cell lays out like
            // a picture cell.
            holder.binding.ivDel.setVisibility(View.INVISIBLE);
            holder.binding.tvDuration.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(v -> mOnAddPicClickListener.onAddPicClick());
            return;
        }
        LocalMedia media = list.get(position);
        holder.binding.ivDel.setVisibility(View.VISIBLE);
        holder.binding.ivDel.setOnClickListener(v -> {
            // Read at tap time because the position bound earlier goes stale once earlier cells
            // are removed. The check skips a holder that is detached or out of range.
            int index = holder.getAdapterPosition();
            if (index != RecyclerView.NO_POSITION && index < list.size()) {
                list.remove(index);
                notifyItemRemoved(index);
                // Rebinds the cells from index onward so their positions follow the shorter list.
                notifyItemRangeChanged(index, list.size());
            }
        });
        // Shows the compressed file when the media was compressed, otherwise the original path.
        String path = media.isCompressed() ? media.getCompressPath() : media.getPath();
        holder.binding.tvDuration.setVisibility(View.GONE);
        Glide.with(holder.itemView.getContext()).load(path).centerCrop().into(holder.binding.fiv);
        holder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(holder.getAdapterPosition(), v);
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final GvFilterImageBinding binding;

        public ViewHolder(GvFilterImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
