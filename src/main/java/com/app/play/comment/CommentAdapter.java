/*
 * Binds comment entries to data-binding rows: createBaseViewHolder inflates the row binding and
 * wraps it in a CommentViewHolder, and convert passes each entry to that holder's bindItem, which
 * renders it through a CommentsItemViewModel.
 */
package com.app.play.comment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.app.base.BaseAdapter;
import com.app.base.BaseViewHolder;
import com.app.databinding.ItemCommentListBinding;
import com.app.service.response.RspComments;

import java.util.List;

public final class CommentAdapter extends BaseAdapter<RspComments.DataBean> {

    public final class CommentViewHolder extends BaseViewHolder {
        public ItemCommentListBinding itemCommentListBinding;

        public CommentViewHolder(ItemCommentListBinding itemCommentListBinding) {
            super(itemCommentListBinding.getRoot());
            this.itemCommentListBinding = itemCommentListBinding;
        }

        /**
         * The view model is created once per binding and reused when the row is rebound, so
         * renderView has to overwrite every field it shows. executePendingBindings applies the
         * changes immediately instead of waiting for the next frame.
         */
        public final void bindItem(RspComments.DataBean dataBean) {
            if (this.itemCommentListBinding.getViewModel() == null) {
                CommentsItemViewModel commentsItemViewModel = new CommentsItemViewModel();
                ItemCommentListBinding binding = this.itemCommentListBinding;
                binding.setViewModel(commentsItemViewModel);
            }
            CommentsItemViewModel viewModel = this.itemCommentListBinding.getViewModel();
            if (viewModel != null) {
                viewModel.renderView(dataBean);
            }

            this.itemCommentListBinding.executePendingBindings();
        }
    }

    public CommentAdapter(int layoutResId, List<RspComments.DataBean> list) {
        super(layoutResId, list);
    }

    public BaseViewHolder createBaseViewHolder(ViewGroup viewGroup, int layoutResId) {
        // attachToParent is false because the list attaches the row itself.
        ItemCommentListBinding binding = (ItemCommentListBinding) DataBindingUtil.inflate(LayoutInflater.from(this.mContext), layoutResId, viewGroup, false);
        return new CommentViewHolder(binding);
    }

    /**
     * The cast holds only for holders created by createBaseViewHolder.
     */
    public void convert(BaseViewHolder baseViewHolder, RspComments.DataBean dataBean) {
        ((CommentViewHolder) baseViewHolder).bindItem(dataBean);
    }
}
