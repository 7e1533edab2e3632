/*
 * Lists the found cast devices by name. Each new row inflates the live-danmaku item layout;
 * recycled rows are reused. The device list is held by reference, so the caller's changes show
 * once the adapter is notified.
 */
package com.evrovex.hmq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evrovex.hmq.R;
import com.evrovex.hmq.dlna.entity.DlnaDevice;

import java.util.List;

/** The cast panel's renderer list (friendly names). */
public class DeviceAdapter extends BaseAdapter {
    private final List<DlnaDevice> devices;
    private final Context context;

    public DeviceAdapter(List<DlnaDevice> devices, Context context) {
        this.devices = devices;
        this.context = context;
    }

    @Override
    public int getCount() {
        return devices.size();
    }

    @Override
    public Object getItem(int position) {
        return devices.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The row reuses the live-danmaku item layout, whose single text view carries the
            // device name.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_live_danmu, parent, false);
        }
        // The text view is looked up on every bind rather than cached in a holder.
        TextView name = convertView.findViewById(R.id.tv_live_danmu);
        // The text color is set on every bind, so it overrides whatever color the shared layout
        // defines.
        name.setText(devices.get(position).getName());
        name.setTextColor(android.graphics.Color.WHITE); // the panel is dark
        return convertView;
    }
}
