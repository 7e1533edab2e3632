/*
 * Wraps a ViewTitleViewModel created from the given Activity; renderView writes the title into its
 * title field and sets its left-visible flag to true.
 */
package com.app.home.databinding;

import android.app.Activity;

import com.app.toolbar.ViewTitleViewModel;

public final class MultiModuleViewModel {
    public final ViewTitleViewModel titleViewModel;

    public MultiModuleViewModel(Activity mActivity) {
        super();
        ViewTitleViewModel viewModel = new ViewTitleViewModel(mActivity);
        this.titleViewModel = viewModel;
    }

    public final ViewTitleViewModel getTitleViewModel() {
        return this.titleViewModel;
    }

    public final void renderView(String title) {
        this.titleViewModel.getTitle().set(title);
        this.titleViewModel.getLeftVisible().set(true);
    }
}
