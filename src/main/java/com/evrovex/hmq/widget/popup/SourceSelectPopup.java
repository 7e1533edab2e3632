package com.evrovex.hmq.widget.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.evrovex.hmq.R;
import com.evrovex.hmq.adapter.AlbumItem;

import java.util.ArrayList;
import java.util.List;

/** Side panel listing the play sources; a tap picks one and closes the panel. */
public class SourceSelectPopup extends PopupWindow {

    public interface OnSourceSelectListener {
        void onSourceSelected(int index);
    }

    private final Activity activity;

    public SourceSelectPopup(Activity activity) {
        super(activity);
        this.activity = activity;
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0xCC000000));
    }

    public void show(List<AlbumItem> sources, int selected, OnSourceSelectListener listener) {
        List<String> names = new ArrayList<>();
        if (sources != null) {
            for (AlbumItem item : sources) {
                names.add(!TextUtils.isEmpty(item.site) ? item.site : item.title);
            }
        }
        ListView listView = new ListView(activity);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(activity, R.layout.item_live_danmu, R.id.tv_live_danmu, names));
        if (selected >= 0 && selected < names.size()) {
            listView.setItemChecked(selected, true);
        }
        listView.setOnItemClickListener((parent, view, position, id) -> {
            dismiss();
            if (listener != null) {
                listener.onSourceSelected(position);
            }
        });
        setContentView(listView);
        showAtLocation(activity.getWindow().getDecorView(), Gravity.RIGHT, 0, 0);
    }
}
