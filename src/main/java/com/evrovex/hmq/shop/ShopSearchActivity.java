/*
 * Runs a shop keyword search screen with three panes: a scroll view of recommended words and past
 * searches, a list of suggestions for the current text, and a result list. Hot words are fetched
 * once on start. The search history lives in SpUtil as one underscore-joined string, oldest first,
 * and loadHistory shows it newest first. Typing drives the panes through the text watcher and
 * requests suggestions; picking any recommended, history or suggested word writes it into the edit
 * box and runs performSearch, which saves the word and redraws the history.
 */
package com.evrovex.hmq.shop;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evrovex.hmq.R;
import com.evrovex.hmq.entity.AlibcHotWordEntity;
import com.evrovex.hmq.entity.AlibcKeyWordEntity;
import com.evrovex.hmq.listener.SimpleTextWatcher;
import com.evrovex.hmq.util.CommonUtils;
import com.evrovex.hmq.util.SpUtil;
import com.evrovex.hmq.util.ToastUtils;
import com.evrovex.hmq.widget.GridViewOnScrollView;
import com.evrovex.shortvideo.network.ApiService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopSearchActivity extends SwipeBackActivity implements View.OnClickListener {

    private EditText searchEdit;
    private ScrollView recommendScrollView;
    private LinearLayout recommendLayout;
    private GridViewOnScrollView recommendGridView;
    private LinearLayout historyLayout;
    private GridViewOnScrollView historyGridView;
    private RecyclerView relevanceRecyclerView;
    private RelevanceWordAdapter relevanceAdapter;
    /**
     * True while a suggestion request is in flight; requestRelevance skips new requests until
     * handleRelevance or onRelevanceError clears it.
     */
    private boolean requesting;
    private XRecyclerView resultRecyclerView;
    private SearchResultAdapter resultAdapter;
    /**
     * Upper bound on stored history entries before saveHistory drops the oldest.
     */
    private int maxHistorySize = 16;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_search);
        initViews();
        // The hot-word request runs asynchronously, so the history can appear before the
        // recommendations.
        requestHotWords();
        loadHistory();
    }

    /**
     * Rebuilds the history grid from storage and hides the section when nothing is stored; a
     * stored "a_b_c" becomes the words c, b, a in that order.
     */
    private void loadHistory() {
        try {
            String history = (String) SpUtil.get("alibc_shop_search_history", "");
            if (TextUtils.isEmpty(history)) {
                historyLayout.setVisibility(View.GONE);
            } else {
                historyLayout.setVisibility(View.VISIBLE);
                String[] keys = history.split("_");
                List<AlibcHotWordEntity.DataBean> list = new ArrayList<>();
                for (String key : keys) {
                    AlibcHotWordEntity.DataBean bean = new AlibcHotWordEntity.DataBean();
                    bean.name = key;
                    list.add(bean);
                }
                if (list.size() > 0) {
                    Collections.reverse(list);
                    showHistory(list);
                } else {
                    historyLayout.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showHistory(List<AlibcHotWordEntity.DataBean> list) {
        ShopWordAdapter historyAdapter = new ShopWordAdapter(this);
        // The raw Collection cast lets the DataBean list go into the adapter's addAll; clicks read
        // the word back from the same adapter by position.
        historyAdapter.addAll((Collection) list);
        historyGridView.setAdapter(historyAdapter);
        historyGridView.setOnItemClickListener((parent, view, position, id) ->
                onHistoryItemClick(historyAdapter, parent, view, position, id));
    }

    final void onHistoryItemClick(ShopWordAdapter historyAdapter, AdapterView<?> parent, View view, int position, long id) {
        String word = ((AlibcHotWordEntity.DataBean) historyAdapter.getData().get(position)).name;
        fillSearchText(word);
    }

    /**
     * Fetches recommended words on an IO thread and handles the reply on the main thread, where
     * views can be touched.
     */
    private void requestHotWords() {
        ApiService.getInstance()
                .getAlibcHotWords()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> handleHotWords(entity), throwable -> onHotWordsError(throwable));
    }

    private void handleHotWords(AlibcHotWordEntity entity) {
        // busCode "0" marks success; any other code shows busMsg, and the recommend section is
        // made visible only when a successful reply carries words.
        if (TextUtils.equals("0", entity.busCode)) {
            if (CommonUtils.isNotEmpty(entity.data)) {
                showRecommend(entity.data);
            }
        } else {
            ToastUtils.showToast(entity.busMsg);
        }
    }

    private static void onHotWordsError(Throwable throwable) {
        throwable.printStackTrace();
        ToastUtils.showErrorToast();
    }

    private void showRecommend(List<AlibcHotWordEntity.DataBean> list) {
        recommendLayout.setVisibility(View.VISIBLE);
        ShopWordAdapter recommendAdapter = new ShopWordAdapter(this);
        recommendAdapter.addAll((Collection) list);
        recommendGridView.setAdapter(recommendAdapter);
        recommendGridView.setOnItemClickListener((parent, view, position, id) ->
                onRecommendItemClick(recommendAdapter, parent, view, position, id));
    }

    final void onRecommendItemClick(ShopWordAdapter recommendAdapter, AdapterView<?> parent, View view, int position, long id) {
        String word = ((AlibcHotWordEntity.DataBean) recommendAdapter.getData().get(position)).name;
        fillSearchText(word);
    }

    /**
     * setText fires the text watcher first, which shows the suggestion pane and may request
     * suggestions for the word, before performSearch saves it. The cursor is placed at the end of
     * the new text.
     */
    private void fillSearchText(String word) {
        try {
            searchEdit.setText(word);
            searchEdit.setSelection(word.length());
            performSearch();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViews() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.rl_delete_search).setOnClickListener(this);
        findViewById(R.id.tv_search).setOnClickListener(this);
        findViewById(R.id.tv_clear_history).setOnClickListener(this);

        searchEdit = (EditText) findViewById(R.id.et_search);
        recommendScrollView = (ScrollView) findViewById(R.id.sv_recommend_and_history);
        recommendLayout = (LinearLayout) findViewById(R.id.ll_recommend);
        recommendGridView = (GridViewOnScrollView) findViewById(R.id.recommend_gridView);
        historyLayout = (LinearLayout) findViewById(R.id.ll_history);
        historyGridView = (GridViewOnScrollView) findViewById(R.id.history_gridView);
        relevanceRecyclerView = (RecyclerView) findViewById(R.id.relevance_recyclerView);
        resultRecyclerView = (XRecyclerView) findViewById(R.id.result_recyclerView);
        addTextWatcher();
    }

    private void addTextWatcher() {
        searchEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text is trimmed, so text made only of spaces counts as empty.
                String key = searchEdit.getText().toString().trim();
                // Empty text restores the recommend and history pane and clears suggestions and
                // results, so stale entries are not shown when typing resumes.
                if (TextUtils.isEmpty(key)) {
                    recommendScrollView.setVisibility(View.VISIBLE);
                    relevanceRecyclerView.setVisibility(View.GONE);
                    if (relevanceAdapter != null) {
                        relevanceAdapter.setData(new ArrayList<AlibcKeyWordEntity.DataBean>(), key);
                    }
                    if (resultAdapter != null) {
                        resultAdapter.clear();
                    }
                    resultRecyclerView.setVisibility(View.GONE);
                } else {
                    recommendScrollView.setVisibility(View.GONE);
                    relevanceRecyclerView.setVisibility(View.VISIBLE);
                    resultRecyclerView.setVisibility(View.GONE);
                    requestRelevance(key);
                }
            }
        });
    }

    /**
     * Only one suggestion request runs at a time; keystrokes made meanwhile send none of their
     * own, and the reply is shown with the word captured when its request started.
     */
    private void requestRelevance(final String word) {
        if (requesting) {
            return;
        }
        requesting = true;
        Map<String, String> params = new HashMap<>();
        params.put("word", word);

        ApiService.getInstance()
                .getAlibcKeyWords(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> handleRelevance(word, entity), throwable -> onRelevanceError(throwable));
    }

    /**
     * Every reply ends in showRelevance, with an empty list on failure or no data, so the list
     * never keeps suggestions for an older word; a failure code also shows busMsg.
     */
    private void handleRelevance(String word, AlibcKeyWordEntity entity) {
        requesting = false;
        if (TextUtils.equals("0", entity.busCode)) {
            if (CommonUtils.isNotEmpty(entity.data)) {
                showRelevance(entity.data, word);
            } else {
                showRelevance(new ArrayList<AlibcKeyWordEntity.DataBean>(), word);
            }
        } else {
            showRelevance(new ArrayList<AlibcKeyWordEntity.DataBean>(), word);
            ToastUtils.showToast(entity.busMsg);
        }
    }

    private void onRelevanceError(Throwable throwable) {
        requesting = false;
        throwable.printStackTrace();
        ToastUtils.showErrorToast();
    }

    /**
     * The adapter, its layout manager and its click listener are created on the first reply only;
     * later replies just swap in the new list and key.
     */
    private void showRelevance(List<AlibcKeyWordEntity.DataBean> list, String key) {
        if (relevanceAdapter == null) {
            relevanceRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            relevanceAdapter = new RelevanceWordAdapter(this, list, key);
            relevanceRecyclerView.setAdapter(relevanceAdapter);
            relevanceAdapter.setOnWordClickListener(word -> onRelevanceWordClick(word));
        } else {
            relevanceAdapter.setData(list, key);
        }
    }

    final void onRelevanceWordClick(String word) {
        fillSearchText(word);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_delete_search:
                // Clearing the text fires the watcher, which switches back to the recommend and
                // history pane.
                searchEdit.setText("");
                break;
            case R.id.tv_clear_history:
                clearHistory();
                break;
            case R.id.tv_search:
                performSearch();
                break;
        }
    }

    /**
     * Storing an empty string makes loadHistory hide the history section.
     */
    private void clearHistory() {
        SpUtil.put("alibc_shop_search_history", "");
        loadHistory();
    }

    /**
     * Blank input shows a prompt instead; otherwise the word is logged and saved, and the history
     * grid is rebuilt so the word appears first.
     */
    private void performSearch() {
        String word = searchEdit.getText().toString().trim();
        if (TextUtils.isEmpty(word)) {
            ToastUtils.showToast("请输入内容");
        } else {
            logSearch(word);
            saveHistory(word);
            loadHistory();
        }
    }

    private void logSearch(String key) {

    }

    /**
     * Moves the key to the end of the stored list. An earlier copy of the key is dropped, and when
     * the list is already full its oldest entry is dropped first. Example: "a_b_c" with key "b"
     * gives a, b, c, then a, c after removing b, then a, c, b, saved as "a_c_b".
     */
    private void saveHistory(String key) {
        try {
            String history = (String) SpUtil.get("alibc_shop_search_history", "");
            // With nothing stored yet, the key alone becomes the whole history string.
            if (TextUtils.isEmpty(history)) {
                SpUtil.put("alibc_shop_search_history", key);
            } else {
                String[] keys = history.split("_");
                List<String> list = new ArrayList<>();
                Collections.addAll(list, keys);
                if (list.size() == maxHistorySize) {
                    list.remove(0);
                }
                if (list.contains(key)) {
                    list.remove(key);
                }
                list.add(key);
                String newHistory = "";
                for (int i = 0; i < list.size(); i++) {
                    newHistory += list.get(i);
                    if (i < list.size() - 1) {
                        newHistory += "_";
                    }
                }
                SpUtil.put("alibc_shop_search_history", newHistory);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
