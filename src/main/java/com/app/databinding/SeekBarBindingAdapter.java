package com.app.databinding;

import android.widget.SeekBar;

import androidx.databinding.BindingAdapter;

import com.app.ParameterChecks;

public final class SeekBarBindingAdapter {
  public static final SeekBarBindingAdapter INSTANCE = new SeekBarBindingAdapter();

  /**
   * Backs the layout attribute android:changeListener. SeekBar holds one listener, so this
   * replaces any earlier one.
   */
  @BindingAdapter(
      value = {"android:changeListener"}
  )
  public static final void setChangeListener(SeekBar seekBar,
      SeekBar.OnSeekBarChangeListener listener) {
    ParameterChecks.checkNotNull(seekBar, "seekBar");
    ParameterChecks.checkNotNull(listener, "listener");
    seekBar.setOnSeekBarChangeListener(listener);
  }
}
