package com.evrovex.hmq;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.app.testing.AppHost;
import com.evrovex.hmsq.PushActivity;

import org.robolectric.RuntimeEnvironment;

/** The older module's entry (a push click), a user's tap on a list row and a view a user can see, for its tests. */
public final class HmqTesting {
    private HmqTesting() {
    }

    /** A push click without a target: PushActivity hands on to HomeTabActivity. */
    public static Activity pushClick() {
        Intent click = new Intent(RuntimeEnvironment.getApplication(), PushActivity.class).putExtra("body", "{}");
        return AppHost.follow(AppHost.launch(PushActivity.class, click));
    }

    /** Whether the view is shown, has a size and lies wholly in the window, as a user can see and tap it. */
    public static boolean onScreen(View view) {
        Rect seen = new Rect();
        return view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 && view.getGlobalVisibleRect(seen)
                && seen.width() == view.getWidth() && seen.height() == view.getHeight();
    }

    /** Waits for a shown list row whose text starts with prefix and taps it; false when none shows. */
    public static boolean tapRow(View root, String prefix) {
        TextView[] row = new TextView[1];
        if (!AppHost.waitUntil(() -> (row[0] = AppHost.find(root, t -> t.getParent() instanceof AdapterView
                && t.getText().toString().startsWith(prefix))) != null)) return false;
        AdapterView<?> list = (AdapterView<?>) row[0].getParent();
        int position = list.getPositionForView(row[0]);
        return list.performItemClick(row[0], position, list.getItemIdAtPosition(position));
    }
}
