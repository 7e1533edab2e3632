/*
 * Shows cast history entries in a RecyclerView and lets the user either select entries for
 * deletion or open one in WebCastActivity. Edit mode comes from a MutableLiveData passed in
 * through setEditableFromViewModel. Each bound row shows its delete marker only while that flag is
 * true, and a tap on the row either toggles the entry in mDeleteChannelItems or launches its link.
 * Event bus messages received between registerEventBus and unregisterEventBus trigger select-all,
 * or deletion of the selected entries from the database and from the list. The editable LiveData
 * must be set before rows bind or events arrive, because it is read without a null check.
 */
package com.app.cast.history;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.app.R;
import com.app.base.BaseHeaderAdapter;
import com.app.cast.WebCastActivity;
import com.app.cast.bookmark.BookMarkItem;
import com.app.databinding.ItemBookMarkBinding;
import com.app.db.DbBizService;
import com.app.event.EventMessage;
import com.app.extended.ExtendedKt;
import com.app.util.EventBusUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class CastHistoryAdapter extends BaseHeaderAdapter<CastHistoryItem> {
    /**
     * These tags are compared with EventMessage.mTag in onEventManageBookMark: one deletes the
     * current selection and the other selects every row.
     */
    public static final String DELETE_SELECT_CAST_HISTORY = "delete_select_cast_history";
    public static final String SELECT_ALL_CAST_HISTORY = "select_all_cast_history";
    public static final Companion Companion = new Companion();

    public final Activity mActivity;
    /**
     * True means rows show their delete markers and taps toggle selection instead of opening the
     * link.
     */
    public MutableLiveData<Boolean> mIsEditable;
    /**
     * Holds the entries marked for deletion. CastHistoryItem keeps Object equality, so contains,
     * remove and removeAll on this list match only the same instances held in mList.
     */
    public ArrayList<CastHistoryItem> mDeleteChannelItems;

    public CastHistoryAdapter(Activity activity) {
        super(activity);
        this.mActivity = activity;
        this.mDeleteChannelItems = new ArrayList<>();
    }

    /**
     * Deletes each selected entry by id through DbBizService, drops those entries from mList,
     * clears the selection and redraws every row. With nothing selected it changes nothing and
     * returns false, and the event handler then shows a hint instead of leaving edit mode.
     */
    public final boolean deleteHistory() {
        if (!mDeleteChannelItems.isEmpty()) {
            // Copy the selected items by index before removing them from the database
            ArrayList<CastHistoryItem> arrayList = new ArrayList<>(mDeleteChannelItems.size());
            for (int index = 0; index < mDeleteChannelItems.size(); index++) {
                arrayList.add(mDeleteChannelItems.get(index));
            }
            for (CastHistoryItem item : arrayList) {
                DbBizService.Companion.get().deleteCastHistory(item.getId());
            }
            // Removal from mList must happen before the clear on the next line, because removeAll
            // uses the selection itself as the set of entries to drop.
            mList.removeAll(mDeleteChannelItems);
            mDeleteChannelItems.clear();
            notifyDataSetChanged();
            return true;
        }
        return false;
    }

    public final ArrayList<CastHistoryItem> getMDeleteChannelItems() {
        return this.mDeleteChannelItems;
    }

    @Override
    public RecyclerView.ViewHolder initViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_book_mark, parent, false);
        return new CastHistoryViewHolder((ItemBookMarkBinding) inflate);
    }

    /**
     * Calls notifyItemChanged for each position from 0 to getItemCount() - 1 so every row rebinds
     * and picks up its current selection state. For example, three items give positions 0, 1 and
     * 2. With a count of 0 it returns at once.
     */
    public final void notifyItem() {
        int end = getItemCount() - 1;
        if (end < 0) {
            return;
        }
        for (int i = 0; i <= end; i++) {
            notifyItemChanged(i);
            if (i == end) {
                return;
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null item leaves the holder as it was, without binding.
        CastHistoryItem item = getItem(position);
        if (item != null) {
            ((CastHistoryViewHolder) holder).bindData(item);
        }
    }

    /**
     * MAIN thread mode delivers the message on the main thread, which the LiveData setValue calls
     * and adapter notifications below need.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventManageBookMark(EventMessage<BookMarkItem> message) {
        String tag = message.mTag;
        if (tag != null) {
            // The hash comparison only narrows the branch; each action still requires tag.equals
            // on its constant, so any other tag, or a null tag, does nothing.
            int hashCode = tag.hashCode();
            if (hashCode != -442238379) {
                if (hashCode == -23194269 && tag.equals(DELETE_SELECT_CAST_HISTORY)) {
                    // A successful delete leaves edit mode by setting the shared flag to false.
                    // With nothing selected, edit mode stays on and a toast is shown.
                    if (deleteHistory()) {
                        MutableLiveData<Boolean> mutableLiveData = this.mIsEditable;
                        mutableLiveData.setValue(false);
                        return;
                    }
                    ExtendedKt.toast(R.string.fav_btn_choose);
                }
            } else if (tag.equals(SELECT_ALL_CAST_HISTORY)) {
                MutableLiveData<Boolean> mutableLiveData = this.mIsEditable;
                // Select-all is skipped only when the flag is explicitly false; a null value still
                // goes on to select every row.
                if (Boolean.FALSE.equals(mutableLiveData.getValue())) {
                    return;
                }
                selectAllTask();
            }
        }
    }

    public final void registerEventBus() {
        EventBusUtils.INSTANCE.register(this);
    }

    /**
     * Replaces the selection with every entry in mList rather than adding to it, then rebinds all
     * rows so each delete marker shows as selected.
     */
    public final void selectAllTask() {
        mDeleteChannelItems.clear();
        mDeleteChannelItems.addAll(mList);
        notifyItem();
    }

    public final void setEditableFromViewModel(MutableLiveData<Boolean> isEditable) {
        this.mIsEditable = isEditable;
    }

    /**
     * Rows, taps and later calls all read the selection through this field, so they use whichever
     * list was set last.
     */
    public final void setMDeleteChannelItems(ArrayList<CastHistoryItem> arrayList) {
        this.mDeleteChannelItems = arrayList;
    }

    /**
     * Pairs with registerEventBus; until this runs, the bus keeps delivering messages to this
     * adapter.
     */
    public final void unregisterEventBus() {
        EventBusUtils.INSTANCE.unRegister(this);
    }

    public final class CastHistoryViewHolder extends RecyclerView.ViewHolder {
        public ItemBookMarkBinding binding;

        public CastHistoryViewHolder(ItemBookMarkBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final ItemBookMarkBinding getBinding$app_xiaomiRelease() {
            return this.binding;
        }

        public final void setBinding$app_xiaomiRelease(ItemBookMarkBinding itemBookMarkBinding) {
            this.binding = itemBookMarkBinding;
        }

        /**
         * Edit mode and selection are read only at bind time, so a change to either shows only
         * after the row rebinds, as notifyItem and notifyDataSetChanged cause.
         */
        public final void bindData(final CastHistoryItem bookMark) {
            ImageView imageView = this.binding.itemDel;
            MutableLiveData<Boolean> mutableLiveData = mIsEditable;
            // 0 and 8 are View.VISIBLE and View.GONE. The marker is visible only when the flag is
            // exactly true, so a null flag counts as not editable.
            imageView.setVisibility(Boolean.TRUE.equals(mutableLiveData.getValue()) ? 0 : 8);
            ImageView imageView2 = this.binding.itemDel;
            imageView2.setSelected(getMDeleteChannelItems().contains(bookMark));
            TextView textView = this.binding.name;
            textView.setText(bookMark.getTitle());
            this.binding.llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    ImageView imageView3 = CastHistoryAdapter.CastHistoryViewHolder.this.getBinding$app_xiaomiRelease().itemDel;
                    // A visible marker means edit mode: the tap flips the marker's selected state
                    // and mirrors it in the adapter's selection. A first tap selects the entry and
                    // adds it; a second tap deselects it and removes it.
                    if (imageView3.getVisibility() == 0) {
                        ImageView imageView4 = CastHistoryAdapter.CastHistoryViewHolder.this.getBinding$app_xiaomiRelease().itemDel;
                        ImageView selectedCheckButton = CastHistoryAdapter.CastHistoryViewHolder.this.getBinding$app_xiaomiRelease().itemDel;
                        imageView4.setSelected(!selectedCheckButton.isSelected());
                        ImageView selectedCheckButton2 = CastHistoryAdapter.CastHistoryViewHolder.this.getBinding$app_xiaomiRelease().itemDel;
                        if (selectedCheckButton2.isSelected()) {
                            CastHistoryAdapter.this.getMDeleteChannelItems().add(bookMark);
                            return;
                        } else {
                            CastHistoryAdapter.this.getMDeleteChannelItems().remove(bookMark);
                            return;
                        }
                    }
                    // Outside edit mode, the tap opens WebCastActivity from mActivity and passes
                    // the entry's link under the "search_word" extra.
                    Intent intent = new Intent(ExtendedKt.context(), WebCastActivity.class);
                    intent.putExtra("search_word", bookMark.getLink());

                    mActivity.startActivity(intent);
                }
            });
        }
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
