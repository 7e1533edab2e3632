/*
 * The list is loaded once, in the constructor, and lives in memory; only save() and clearHistory()
 * write it back to the preferences.
 */
package com.evrovex.hmq.util;

import android.content.SharedPreferences;

import com.evrovex.hmq.application.HMSQApplication;

import java.util.ArrayList;
import java.util.List;

/** The search history (newest first, at most 10, no repeats), kept in the module preferences on save(). */
public class SearchHistoryStore {
    private static final String KEY = "search_history";
    private static final int MAX = 10;
    private final List<String> history = new ArrayList<>();

    public SearchHistoryStore() {
        String saved = prefs().getString(KEY, "");
        // Entries are stored joined by newlines, so the saved text is split on '\n' and empty
        // pieces are dropped.
        for (String s : saved.split("\n")) {
            if (!s.isEmpty()) history.add(s);
        }
    }

    private static SharedPreferences prefs() {
        return PrefsUtils.getPrefs(HMSQApplication.getAppContext());
    }

    public List<String> getHistory() {
        // A copy is returned, so callers cannot change the list the store keeps.
        return new ArrayList<>(history);
    }

    public List<String> addHistory(String keyword) {
        if (keyword != null && !keyword.trim().isEmpty()) {
            // A repeated keyword moves to the front: with [a, b, c], adding b gives [b, a, c].
            // Only blank input is refused, and the keyword is stored untrimmed.
            history.remove(keyword);
            history.add(0, keyword);
            while (history.size() > MAX) history.remove(history.size() - 1);
        }
        // addHistory does not persist the change; save() has to follow.
        return getHistory();
    }

    public List<String> clearHistory() {
        history.clear();
        // Clearing is written to the preferences at once, unlike addHistory.
        save();
        return getHistory();
    }

    public void save() {
        prefs().edit().putString(KEY, String.join("\n", history)).apply();
    }
}
