/*
 * Wraps a SearchViewModel as a page-level view model and forwards the lifecycle to it: onCreate
 * creates it and then renders it, and onDestroy destroys it.
 */
package com.app.search.viewmodel;

import com.app.databinding.BaseViewModel;

public final class SearchPageViewModel  extends BaseViewModel {
    public SearchViewModel searchViewModel;

    public final SearchViewModel getSearchViewModel() {
        return this.searchViewModel;
    }

    public final void setSearchViewModel(SearchViewModel value) {
        this.searchViewModel = value;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // If setSearchViewModel stored null, this call and the one in onDestroy would throw.
        this.searchViewModel.onCreate();
        this.searchViewModel.renderView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.searchViewModel.onDestroy();
    }

    public SearchPageViewModel() {
        this.searchViewModel = new SearchViewModel();
    }
}
