/*
 * Supplies a binding adapter that installs a SeekBar change listener from the
 * android:changeListener layout attribute.
 */
package com.app.databinding;

import android.widget.SeekBar;

import androidx.databinding.BindingAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class SeekBarBindingAdapter {
  public static final SeekBarBindingAdapter INSTANCE = new SeekBarBindingAdapter();

  @BindingAdapter(
      value = {"android:changeListener"}
  )
  public static final void setChangeListener(SeekBar seekBar,
      SeekBar.OnSeekBarChangeListener listener) {
    // Both checks throw when the seek bar or the listener is null, so the listener cannot be
    // cleared through this attribute.
    Intrinsics.checkParameterIsNotNull(seekBar, "seekBar");
    Intrinsics.checkParameterIsNotNull(listener, "listener");
    seekBar.setOnSeekBarChangeListener(listener);
  }
}
