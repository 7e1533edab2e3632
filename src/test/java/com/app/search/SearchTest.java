package com.app.search;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.app.R;
import com.app.main.MainActivity;
import com.app.testing.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Job "main/home" (search): from the home title's search box, a keyword shows the matching results and is kept in the
 * history; "clear" empties the history; an empty keyword (default hint) is not searched.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class SearchTest {

    @Test
    public void searchShowsResultsAndKeepsHistory() {
        StubServer server = AppHost.server();
        MainActivity main = AppHost.launch(MainActivity.class, null);
        AppHost.waitUntil(() -> main.findViewById(R.id.top_search) != null);
        main.findViewById(R.id.top_search).performClick();
        SearchActivity search = (SearchActivity) AppHost.follow(main);

        EditText input = search.findViewById(R.id.input_box);
        input.setText("长夜");
        search.findViewById(R.id.tv_cancel).performClick();
        assertTrue("matching result", AppHost.waitUntil(() -> AppHost.texts(search).contains("星河长夜")));
        System.out.println("[search] " + AppHost.texts(search));
        assertEquals("长夜", server.lastParams("/cms/v1.0/content/search").get("title"));

        search.onBackPressed();                       // back to the search panel: the keyword is in the history
        RecyclerView history = search.findViewById(R.id.lv_history);
        assertTrue("keyword kept", AppHost.waitUntil(() -> history.isShown() && AppHost.texts(search).contains("长夜")
                && history.getAdapter().getItemCount() == 1));
        System.out.println("[search] history " + AppHost.texts(search));

        search.findViewById(R.id.iv_empty_history).performClick();
        assertTrue("history emptied", AppHost.waitUntil(() -> !history.isShown()));

        // empty keyword with the default hint: refused, nothing is asked of the server
        search.findViewById(R.id.action_clear).performClick();
        int asked = server.requests().size();
        search.findViewById(R.id.tv_cancel).performClick();
        AppHost.waitUntil(() -> false);
        assertEquals(search.getString(R.string.search_hint), input.getHint().toString());
        assertFalse(server.requests().subList(asked, server.requests().size()).toString().contains("content/search"));
        assertEquals(View.GONE, search.findViewById(R.id.container_layout_result).getVisibility());

        // a keyword with an apostrophe goes out, is kept and is searched again from the history as typed
        input.setText("it's");
        search.findViewById(R.id.tv_cancel).performClick();
        assertTrue(AppHost.waitUntil(() -> "it's".equals(server.lastParams("/cms/v1.0/content/search").get("title"))));
        search.onBackPressed();
        assertTrue("kept as typed", AppHost.waitUntil(() -> history.isShown() && AppHost.find(history, t -> "it's".contentEquals(t.getText())) != null));
        int before = server.requests().size();
        AppHost.tap(AppHost.find(history, t -> "it's".contentEquals(t.getText())));
        assertTrue(AppHost.waitUntil(() -> server.requests().subList(before, server.requests().size()).toString().contains("content/search")));
        assertEquals("it's", server.lastParams("/cms/v1.0/content/search").get("title"));
        assertTrue("results shown again", AppHost.waitUntil(() -> AppHost.texts(search).contains("山海之间")));
    }
}
