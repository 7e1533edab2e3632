/*
 * Fragment for one search page, showing a grid of hot entries and a list of history keywords. The
 * hot feeds arrive in the arguments set by SearchPageAdapter. onViewCreated creates the page view
 * model, wires both RecyclerViews inside the layoutHistory include to their adapters, and shows
 * the hot section only when feeds exist. History rows come from the SearchViewModel's observable
 * keyword list, which is pushed into the history adapter whenever items are inserted. The binding
 * survives view recreation, and the view model is torn down in onDestroy.
 */
package com.app.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import com.app.R;
import com.app.databinding.FragmentSearchPageBinding;
import com.app.databinding.HistorySearchBinding;
import com.app.extended.ExtendedKt;
import com.app.search.viewmodel.SearchPageViewModel;
import com.app.search.viewmodel.SearchViewModel;
import com.app.service.response.RspTopSearchList;

import java.util.ArrayList;

public final class SearchPageFragment extends Fragment {
    public final String TAG;
    /**
     * Kept for the fragment's whole life, so a recreated view reuses the same inflated layout
     * instead of inflating it again.
     */
    public FragmentSearchPageBinding mBinding;
    public SearchHotAdapter mHotAdapter;
    public ArrayList<RspTopSearchList.DataBean.FeedsBean> mFeedList;

    public SearchHistoryAdapter mSearchHistoryAdapter;
    public SearchPageViewModel mViewModel;

    public SearchPageFragment() {
        String name = SearchPageFragment.class.getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull(name, "SearchPageFragment::class.java.simpleName");
        this.TAG = name;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // On a later onCreateView the kept root may still be attached to its old container. It is
        // removed so the fragment manager can add it again, since a view with a parent cannot be
        // added elsewhere.
        if (this.mBinding != null) {
            // Detach the reused root view from its previous parent
            View root = this.mBinding.getRoot();
            ViewParent parent = root != null ? root.getParent() : null;
            ViewGroup parentGroup = (ViewGroup) parent;
            if (parentGroup != null) {
                parentGroup.removeView(this.mBinding != null ? this.mBinding.getRoot() : null);
            }
        } else {
            // Inflated with no parent and attachToRoot false; the fragment manager attaches the
            // returned root.
            this.mBinding = (FragmentSearchPageBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_search_page, (ViewGroup) null, false);
        }
        return this.mBinding != null ? this.mBinding.getRoot() : null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SearchPageViewModel searchPageViewModel = this.mViewModel;
        if (searchPageViewModel != null) {
            searchPageViewModel.onDestroy();
        }
    }

    /**
     * Forwards keyword insertions to the history adapter. The other change kinds are ignored, so
     * removals, moves or replacements in the keyword list do not reach the adapter through this
     * callback.
     */
    private static final class KeywordsChangedCallback extends ObservableList.OnListChangedCallback<ObservableList<String>> {
        final SearchPageFragment fragment;

        KeywordsChangedCallback(SearchPageFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onChanged(ObservableList<String> sender) {
        }

        @Override
        public void onItemRangeChanged(ObservableList<String> sender, int positionStart, int itemCount) {
        }

        @Override
        public void onItemRangeInserted(ObservableList<String> sender, int positionStart, int itemCount) {
            // The whole observable list is handed over on each insert, so the adapter gets the
            // current full list rather than just the inserted range.
            this.fragment.mSearchHistoryAdapter.setDatas(sender);
        }

        @Override
        public void onItemRangeMoved(ObservableList<String> sender, int fromPosition, int toPosition, int itemCount) {
        }

        @Override
        public void onItemRangeRemoved(ObservableList<String> sender, int positionStart, int itemCount) {
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Bundle arguments = getArguments();
        // This is the list SearchPageAdapter stored under "list"; with no arguments it stays null.
        this.mFeedList = arguments != null ? arguments.getParcelableArrayList("list") : null;
        // A new page view model is created and bound on each view creation, and its onCreate runs
        // after it is bound to the layout.
        this.mViewModel = new SearchPageViewModel();
        if (this.mBinding != null) {
            this.mBinding.setViewModel(this.mViewModel);
        }
        SearchPageViewModel searchPageViewModel = this.mViewModel;
        if (searchPageViewModel != null) {
            searchPageViewModel.onCreate();
        }
        this.mHotAdapter = new SearchHotAdapter(ExtendedKt.context());
        RecyclerView recyclerView = null;
        RecyclerView recyclerView2 = this.mBinding != null ? this.mBinding.layoutHistory != null ? this.mBinding.layoutHistory.lvHot : null : null;
        if (recyclerView2 != null) {
            // Hot entries are laid out in two columns, while the history list further down is a
            // single vertical column.
            recyclerView2.setLayoutManager(new GridLayoutManager(ExtendedKt.context(), 2));
        }
        if (recyclerView2 != null) {
            recyclerView2.setAdapter(this.mHotAdapter);
        }
        this.mHotAdapter.setDatas(this.mFeedList);

        SearchPageViewModel searchPageViewModel2 = this.mViewModel;
        SearchViewModel searchViewModel = searchPageViewModel2 != null ? searchPageViewModel2.getSearchViewModel() : null;
        if (searchViewModel != null) {
            ObservableBoolean hotVisible = searchViewModel.isHotVisible();
            if (hotVisible != null) {
                // The hot section shows only for a non-null, non-empty list; null or zero feeds
                // hide it.
                hotVisible.set(!(this.mFeedList == null || this.mFeedList.isEmpty()));
            }
        }
        this.mSearchHistoryAdapter = new SearchHistoryAdapter(ExtendedKt.context());
        if (this.mBinding != null) {
            HistorySearchBinding layoutHistory = this.mBinding.layoutHistory;
            if (layoutHistory != null) {
                recyclerView = layoutHistory.lvHistory;
            }
        }
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(ExtendedKt.context()));
        }
        if (recyclerView != null) {
            recyclerView.setAdapter(this.mSearchHistoryAdapter);
        }
        SearchPageViewModel searchPageViewModel3 = this.mViewModel;
        SearchViewModel searchViewModel2 = searchPageViewModel3 != null ? searchPageViewModel3.getSearchViewModel() : null;
        if (searchViewModel2 != null) {
            ObservableList<String> observableList = searchViewModel2.getKeywords();
            if (observableList != null) {
                // From here on, each insertion into the keyword list pushes the full list into
                // mSearchHistoryAdapter. Keywords already present before this registration are not
                // copied here.
                observableList.addOnListChangedCallback(new KeywordsChangedCallback(this));
            }
        }

    }
}
