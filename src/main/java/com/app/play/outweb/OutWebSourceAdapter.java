/*
 * Fills a RecyclerView list of OutWebSourceItem rows and closes the dialog that hosts the list
 * once a row is clicked. The constructor registers the adapter on the event bus. Each row's view
 * model posts a click event, which onEventFromOutWebSourceItem receives on the main thread and
 * uses to dismiss the dialog given to setDialog. Registration ends only in onDismiss, which also
 * drops the dialog reference.
 */
package com.app.play.outweb;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.R;
import com.app.base.BaseSimpleAdapter;
import com.app.data.entity.OutWebSourceItem;
import com.app.databinding.ItemOutWebSourceBinding;
import com.app.event.EventMessage;
import com.app.util.EventBusUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Objects;

public final class OutWebSourceAdapter extends BaseSimpleAdapter<OutWebSourceItem> implements DialogInterface.OnDismissListener {
    /**
     * Used only to close the list on a row click; null before setDialog and after onDismiss.
     */
    public Dialog mDialog;

    public OutWebSourceAdapter(Context mContext) {
        super(mContext);
        EventBusUtils.INSTANCE.register(this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ItemOutWebSourceViewHolder.
        ItemOutWebSourceViewHolder viewHolder = (ItemOutWebSourceViewHolder) holder;
        OutWebSourceItem item = OutWebSourceAdapter.this.getItem(position);
        // A null item leaves the row showing whatever it was last bound to.
        if (item != null) {
            viewHolder.bindItem(item, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemOutWebSourceBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_out_web_source, parent, false);
        return new ItemOutWebSourceViewHolder(binding);
    }

    public final class ItemOutWebSourceViewHolder extends RecyclerView.ViewHolder {
        public ItemOutWebSourceBinding mBinding;

        public ItemOutWebSourceViewHolder(ItemOutWebSourceBinding mBinding) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;
        }

        public final void bindItem(OutWebSourceItem item, int position) {
            // Each holder gets one view model, which is reused whenever the holder is recycled for
            // another row.
            if (mBinding.getViewModel() == null) {
                mBinding.setViewModel(new OutWebSourceItemViewModel(mContext));
            }
            OutWebSourceItemViewModel viewModel = mBinding.getViewModel();
            if (viewModel != null) {
                // Adding one makes the shown number start at 1: position 0 displays "1".
                viewModel.renderItemView(item, position + 1);
            }
            // Applies the new values at once, so a recycled row does not briefly show the previous
            // item.
            mBinding.executePendingBindings();
        }
    }

    public final void setDialog(Dialog dialog) {
        this.mDialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        EventBusUtils.INSTANCE.unRegister(this);
        this.mDialog = null;
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onEventFromOutWebSourceItem(EventMessage<Object> event) {
        // Every EventMessage reaches this handler because the type parameter is erased, so only
        // the tag picks out row clicks.
        if (Objects.equals(event.mTag, OutWebSourceItemViewModel.Companion.getCLICK_OUT_WEB_SOURCE_ITEM())) {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }
    }
}
