package com.app.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.R;

/**
 * Vertical layout holding a text (id expandable_text) shown collapsed to a few lines and a button
 * (id expand_collapse) that toggles the full text; the button shows only when the text has more lines.
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {
    private static final int MAX_COLLAPSED_LINES = 3;

    private TextView textView;
    private ImageButton button;
    private boolean collapsed = true;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        textView = findViewById(R.id.expandable_text);
        button = findViewById(R.id.expand_collapse);
        if (button != null) {
            button.setOnClickListener(this);
        }
        applyState();
    }

    public void setText(CharSequence text) {
        collapsed = true;
        if (textView != null) {
            textView.setText(text);
        }
        applyState();
    }

    @Override
    public void onClick(View v) {
        collapsed = !collapsed;
        applyState();
    }

    private void applyState() {
        if (textView == null) {
            return;
        }
        // Lay the text out in full first, count its lines, then cut it back when collapsed.
        textView.setMaxLines(Integer.MAX_VALUE);
        textView.post(new Runnable() {
            @Override
            public void run() {
                boolean longer = textView.getLineCount() > MAX_COLLAPSED_LINES;
                if (button != null) {
                    button.setVisibility(longer ? VISIBLE : GONE);
                }
                if (collapsed) {
                    textView.setMaxLines(MAX_COLLAPSED_LINES);
                }
            }
        });
    }
}
