/*
 * Holds the bindable prompt text and its visibility flag for a search-result tab page. The setters
 * write into the observables so that bound views update. The flag starts false and the text starts
 * null.
 */
package com.app.search.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

public final class SearchResultTabPageViewModel {

  public final ObservableBoolean isTvPromtVisible = new ObservableBoolean(false);

  public final ObservableField<String> promptText = new ObservableField<>();

  public final ObservableBoolean isTvPromtVisible() {
    return isTvPromtVisible;
  }

  public final ObservableField<String> getPromptText() {
    return promptText;
  }

  public final void setText(String text) {
    promptText.set(text);
  }

  public final void setIsTvPromtVisible(boolean visible) {
    isTvPromtVisible.set(visible);
  }
}
