package com.evrovex.hmq.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Soft keyboard of an input field: shown when the field gets the focus, hidden when it loses it (attach), undone by detach. */
public class KeyboardUtils {

    public static void attach(final View input) {
        input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm == null) return;
                if (hasFocus) imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
                else imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        });
    }

    /** A danmaku is one line: line breaks typed or pasted into the field are taken out (cursor at the end). */
    public static void handleInputChanged(android.widget.EditText input, CharSequence text) {
        if (text == null) return;
        String s = text.toString();
        if (s.indexOf('\n') < 0 && s.indexOf('\r') < 0) return;
        String one = s.replaceAll("[\\r\\n]", "");
        input.setText(one);
        input.setSelection(one.length());
    }

    public static void detach(View input) {
        input.setOnFocusChangeListener(null);
        InputMethodManager imm = (InputMethodManager) input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
    }
}
