/*
 * Supplies a scrolling strip with one centred TextView per ready-made danmaku string, reusing a
 * recycled TextView when one is passed in.
 */
package com.evrovex.hmq.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shizhefei.view.indicator.Indicator;

import java.util.List;

/** The ready-made danmaku texts in a scrolling strip (a tap sends one). */
public class DanmuAdapter extends Indicator.IndicatorAdapter {
    private final Context context;
    private final List<String> danmus;

    public DanmuAdapter(Context context, List<String> danmus) {
        this.context = context;
        this.danmus = danmus;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView is never asked for a row.
        return danmus == null ? 0 : danmus.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView text = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // The padding is 10 dp at the sides and half that above and below; at density 2 that is 20
        // px by 10 px.
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad / 2, pad, pad / 2);
        text.setGravity(Gravity.CENTER);
        text.setText(danmus.get(position));
        return text;
    }
}
