package com.evrovex.hmq.activity;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.app.testing.AppHost;
import com.evrovex.hmq.HmqTesting;
import com.evrovex.hmq.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * 我的 → 搜索 (VideoSearchActivity): the hot words show; a search with an empty box does nothing; the suggestions
 * follow the last text typed, also when it changed while the first ones were on their way; a typed word shows
 * its suggestion, and the search button lists the films that match it in the result tabs, which stay shown; a second word
 * searched on the same screen lists its own films.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoSearchTest {

    @Test
    public void emptySearchIsIgnoredAndAWordListsItsFilms() throws Exception {
        AppHost.server();
        Activity home = HmqTesting.pushClick();
        assertTrue(HmqTesting.tapRow(home.getWindow().getDecorView(), "搜索"));
        Activity search = AppHost.follow(home);
        assertTrue(search instanceof VideoSearchActivity);
        assertTrue("hot words", AppHost.waitUntil(() -> AppHost.texts(search).stream().anyMatch(t -> t.endsWith(" 小城故事"))));

        View results = search.findViewById(R.id.ll_search_result);
        search.findViewById(R.id.search_img).performClick();
        assertFalse("an empty box searches nothing", results.getVisibility() == View.VISIBLE);

        EditText box = search.findViewById(R.id.video_name);
        box.setText("海");
        box.setText("海边"); // typed on before the suggestions for 海 arrive
        assertTrue("the suggestions follow the last text", AppHost.waitUntil(() -> AppHost.texts(search).contains("海边的房子")
                && !AppHost.texts(search).contains("山海之间")));

        box.setText("山海");
        assertTrue("the suggestion", AppHost.waitUntil(() -> AppHost.texts(search).contains("山海之间")));
        search.findViewById(R.id.search_img).performClick();
        List<String> rows = new ArrayList<>();
        BooleanSupplier listed = () -> {
            rows.clear();
            AppHost.find(search.findViewById(R.id.search_result_pager), t -> t.getParent() instanceof AdapterView && !rows.add(t.getText().toString()));
            return !rows.isEmpty();
        };
        assertTrue("the matching films are listed", AppHost.waitUntil(listed));
        assertTrue(results.getVisibility() == View.VISIBLE);
        assertEquals("only 山海之间 matches", List.of("山海之间"), new ArrayList<>(new java.util.LinkedHashSet<>(rows)));

        box.setText("星河");
        search.findViewById(R.id.search_img).performClick();
        assertTrue("a second search lists its own films", AppHost.waitUntil(() -> listed.getAsBoolean()
                && List.of("星河长夜").equals(new ArrayList<>(new java.util.LinkedHashSet<>(rows)))));
        AppHost.screenshot(search, "hmq-search");
    }
}
