/*
 * Binds the album list item, whose layout wraps one included album cell. bind finds that cell by
 * id and delegates to ItemAlbumBinding.bind, so a missing inner view fails with that class's
 * exception.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class ItemAlbumListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ItemAlbumBinding albumCell;

  public ItemAlbumListBinding(@NonNull LinearLayout rootView, @NonNull ItemAlbumBinding albumCell) {
    this.rootView = rootView;
    this.albumCell = albumCell;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_album_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumListBinding bind(@NonNull View rootView) {
    // The included cell's root carries the id album_cell. It is looked up as a plain View and then
    // bound as a full ItemAlbumBinding rather than stored directly.
    View albumCell = rootView.findViewById(R.id.album_cell);
    if (albumCell == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("albumCell"));
    }
    ItemAlbumBinding binding_albumCell = ItemAlbumBinding.bind(albumCell);

    // The cell's children are reached through the nested albumCell binding, not through fields of
    // this class.
    return new ItemAlbumListBinding((LinearLayout) rootView, binding_albumCell);
  }
}
