/*
 * Lists every report reason as a CheckedTextView whose state is read from the caller's selected
 * list on each bind, so the adapter keeps no selection of its own.
 */
package com.evrovex.hmq.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import java.util.List;

/** The report reasons as check boxes; the chosen ones are those in the selected list. */
public class ReportItemAdapter extends BaseAdapter {
    private final Context context;
    private final String[] reasons;
    private final List<String> selected;

    public ReportItemAdapter(Context context, String[] reasons, List<String> selected) {
        this.context = context;
        this.reasons = reasons;
        this.selected = selected;
    }

    @Override
    public int getCount() {
        return reasons.length;
    }

    @Override
    public Object getItem(int position) {
        return reasons[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckedTextView view = convertView instanceof CheckedTextView ? (CheckedTextView) convertView : new CheckedTextView(context);
        view.setCheckMarkDrawable(android.R.drawable.checkbox_off_background);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setText(reasons[position]);
        // Matching is by string equality, so a reason counts as chosen whenever an equal string is
        // in the list; changes to the list appear after the caller notifies the adapter.
        view.setChecked(selected.contains(reasons[position]));
        // Picks the box drawable from the state just set, so a recycled row shows its own reason's
        // state.
        view.setCheckMarkDrawable(view.isChecked() ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
        return view;
    }
}
