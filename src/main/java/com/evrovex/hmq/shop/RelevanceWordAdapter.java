/*
 * Keeps its own copy of the suggestion list and the current key, and each setData call redraws
 * every row. Each row is a padded TextView whose text colours the first occurrence of the key, and
 * a click on it passes that row's word to the listener registered at that moment.
 */
package com.evrovex.hmq.shop;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrovex.hmq.entity.AlibcKeyWordEntity;

import java.util.ArrayList;
import java.util.List;

/** Suggestions for the typed word (the typed part highlighted); a tap hands the word to the listener. */
public class RelevanceWordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnWordClickListener {
        void onWordClick(String word);
    }

    private final Context context;
    /**
     * Owned by the adapter: setData copies entries in, so later changes to the caller's list do
     * not show until setData is called again.
     */
    private final List<AlibcKeyWordEntity.DataBean> list = new ArrayList<>();
    private String key;
    private OnWordClickListener listener;

    public RelevanceWordAdapter(Context context, List<AlibcKeyWordEntity.DataBean> list, String key) {
        this.context = context;
        setData(list, key);
    }

    public void setData(List<AlibcKeyWordEntity.DataBean> data, String key) {
        list.clear();
        // A null list leaves the adapter empty.
        if (data != null) list.addAll(data);
        this.key = key;
        notifyDataSetChanged();
    }

    public void setOnWordClickListener(OnWordClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView text = new TextView(context);
        // 12 dp converted to pixels, e.g. a density of 2.0 gives 24 px on each side.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // An anonymous subclass is used because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(text) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null name shows as an empty row and is passed as "" on click.
        final String word = list.get(position).name == null ? "" : list.get(position).name;
        SpannableString text = new SpannableString(word);
        // Case-sensitive, and only the first match is coloured; a null or empty key colours
        // nothing. Example: key "shoe" in "red shoes" gives at = 4 and a span from 4 to 8.
        int at = key == null || key.isEmpty() ? -1 : word.indexOf(key);
        if (at >= 0) {
            text.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5A5F")), at, at + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        ((TextView) holder.itemView).setText(text);
        // The listener is read at click time, so one set after binding still receives clicks.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onWordClick(word);
        });
    }
}
