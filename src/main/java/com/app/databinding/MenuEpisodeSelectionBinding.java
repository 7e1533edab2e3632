/*
 * Wraps the RelativeLayout root of menu_episode_selection along with a ListView and a TextView
 * found by id. The one-argument inflate passes a null parent and does not attach. Both inflate
 * paths end in bind, which checks the views in declaration order and throws an exception naming
 * the first one that is absent.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class MenuEpisodeSelectionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ListView lvEpisode;

  @NonNull
  public final TextView noDataView;

  public MenuEpisodeSelectionBinding(@NonNull RelativeLayout rootView, @NonNull ListView lvEpisode,
      @NonNull TextView noDataView) {
    this.rootView = rootView;
    this.lvEpisode = lvEpisode;
    this.noDataView = noDataView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuEpisodeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuEpisodeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters during inflation; attaching happens separately below.
    View root = inflater.inflate(R.layout.menu_episode_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuEpisodeSelectionBinding bind(@NonNull View rootView) {
    // A missing view is reported by its field name.
    String missingName;
    missingId: {
      // The message uses the field name, not the resource name, so a missing R.id.no_data_view is
      // reported as noDataView.
      missingName = "lvEpisode";
      ListView lvEpisode = rootView.findViewById(R.id.lv_episode);
      if (lvEpisode == null) {
        break missingId;
      }

      missingName = "noDataView";
      TextView noDataView = rootView.findViewById(R.id.no_data_view);
      if (noDataView == null) {
        break missingId;
      }

      // Both views were found; the root must be a RelativeLayout or the cast throws.
      return new MenuEpisodeSelectionBinding((RelativeLayout) rootView, lvEpisode, noDataView);
    }
    // Reached only through a break, with missingName holding the failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
