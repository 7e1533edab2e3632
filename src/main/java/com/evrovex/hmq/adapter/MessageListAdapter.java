/*
 * Renders message-center rows as CheckedTextViews built in code from a list the caller fills
 * through getList. Switching edit mode redraws every row, and in edit mode each row's box follows
 * the item's isSelect flag.
 */
package com.evrovex.hmq.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.evrovex.hmq.entity.MessageEntity;

import java.util.ArrayList;
import java.util.List;

/** Rows of a message-center tab; in edit mode each row shows a check mark (item.isSelect). */
public class MessageListAdapter<T extends MessageEntity.DataBean> extends BaseAdapter {
    private final Context context;
    private final List<T> list = new ArrayList<>();
    private boolean editMode;

    public MessageListAdapter(Context context) {
        this.context = context;
    }

    /**
     * The live backing list; after changing it the caller has to call notifyDataSetChanged itself.
     */
    public List<T> getList() {
        return list;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    public boolean isEditMode() {
        return editMode;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckedTextView row = convertView instanceof CheckedTextView ? (CheckedTextView) convertView : new CheckedTextView(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        T item = list.get(position);
        // System notices carry a title; every other message type is headed by the sender's
        // nickname.
        String title = item instanceof com.evrovex.hmq.entity.SystemNotifyEntity.DataBean
                ? ((com.evrovex.hmq.entity.SystemNotifyEntity.DataBean) item).title : item.nickname;
        // A null addtime is shown as nothing rather than the text null.
        row.setText(title + "：" + item.content + "  " + (item.addtime == null ? "" : item.addtime));
        // Set on every bind because rows are recycled: outside edit mode 0 removes the box, and in
        // edit mode it starts unchecked until the next line swaps in the checked box when isSelect
        // is true.
        row.setCheckMarkDrawable(editMode ? android.R.drawable.checkbox_off_background : 0);
        if (editMode && item.isSelect) row.setCheckMarkDrawable(android.R.drawable.checkbox_on_background);
        return row;
    }
}
