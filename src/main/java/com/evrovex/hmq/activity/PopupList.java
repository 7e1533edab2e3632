/*
 * Builds a new ScrollView on each call. It holds a vertical LinearLayout with one centered
 * TextView per text, and a click reports the row's position in texts. The column is the
 * ScrollView's only child, which SourcePopup relies on when it scrolls to a row.
 */
package com.evrovex.hmq.activity;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;

/** The scrolling column of texts the player's popups (definitions, episodes, sources) show; the selected one in the theme color. */
final class PopupList {

    interface OnPick {
        void onPick(int index);
    }

    static View build(Context context, List<String> texts, int selected, final OnPick onPick) {
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        // 12 dp in pixels for the current density, for example 36 at density 3; rows get twice
        // that on the left and right.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        for (int i = 0; i < texts.size(); i++) {
            // A final copy so that each row's listener keeps its own position.
            final int index = i;
            TextView text = new TextView(context);
            text.setText(texts.get(i));
            text.setGravity(Gravity.CENTER);
            text.setPadding(pad * 2, pad, pad * 2, pad);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            // A selected value outside the list, such as -1, marks no row.
            text.setTextColor(i == selected ? 0xff1ec7a5 : Color.WHITE);
            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPick.onPick(index);
                }
            });
            column.addView(text);
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(column);
        return scroll;
    }
}
