/*
 * Holds typed references to the album item's root LinearLayout and seventeen required child views.
 * Callers either inflate the layout through an inflate overload, which always ends in bind, or
 * pass an already inflated root to bind. bind looks up each child by id in a fixed order and
 * throws on the first one that is absent. As a result, every field is non-null once an instance
 * exists.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemAlbumBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout con;

  @NonNull
  public final RelativeLayout con2;

  @NonNull
  public final FrameLayout containerCorner;

  @NonNull
  public final TextView dwnNum;

  @NonNull
  public final ImageView folder;

  @NonNull
  public final ImageView itemActDclDelCheck;

  @NonNull
  public final TextView itemActDclFileName;

  @NonNull
  public final TextView itemActDclFileNum;

  @NonNull
  public final TextView itemActDclFileSize;

  @NonNull
  public final ImageView itemActDclPlay;

  @NonNull
  public final TextView itemActDclStatus;

  /**
   * This is a Fresco drawee view, so the thumbnail image is loaded through that library rather
   * than through a plain ImageView.
   */
  @NonNull
  public final SimpleDraweeView itemActDclThumb;

  @NonNull
  public final TextView itemDownloading;

  @NonNull
  public final ProgressBar itemProgress;

  @NonNull
  public final ImageView ivShade;

  @NonNull
  public final LinearLayout nameContainer;

  @NonNull
  public final TextView textCorner;

  /**
   * Stores the views as given with no checks. bind is the path that guarantees each view was
   * actually found.
   */
  public ItemAlbumBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout con,
      @NonNull RelativeLayout con2, @NonNull FrameLayout containerCorner,
      @NonNull TextView dwnNum, @NonNull ImageView folder, @NonNull ImageView itemActDclDelCheck,
      @NonNull TextView itemActDclFileName, @NonNull TextView itemActDclFileNum,
      @NonNull TextView itemActDclFileSize, @NonNull ImageView itemActDclPlay,
      @NonNull TextView itemActDclStatus, @NonNull SimpleDraweeView itemActDclThumb,
      @NonNull TextView itemDownloading, @NonNull ProgressBar itemProgress,
      @NonNull ImageView ivShade, @NonNull LinearLayout nameContainer,
      @NonNull TextView textCorner) {
    this.rootView = rootView;
    this.con = con;
    this.con2 = con2;
    this.containerCorner = containerCorner;
    this.dwnNum = dwnNum;
    this.folder = folder;
    this.itemActDclDelCheck = itemActDclDelCheck;
    this.itemActDclFileName = itemActDclFileName;
    this.itemActDclFileNum = itemActDclFileNum;
    this.itemActDclFileSize = itemActDclFileSize;
    this.itemActDclPlay = itemActDclPlay;
    this.itemActDclStatus = itemActDclStatus;
    this.itemActDclThumb = itemActDclThumb;
    this.itemDownloading = itemDownloading;
    this.itemProgress = itemProgress;
    this.ivShade = ivShade;
    this.nameContainer = nameContainer;
    this.textCorner = textCorner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout passed to the constructor, which bind obtains by casting the
    // inflated root.
    return rootView;
  }

  @NonNull
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params declared on the item's root are not resolved
    // against any container and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand afterwards. This way the
    // root still gets the parent's layout params, and bind receives the item itself rather than
    // the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.item_album, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String missingId;
    // The labeled block lets any failed lookup jump straight to the throw below, with missingId
    // naming that view. The return inside the block runs only when all seventeen lookups succeed.
    missingId: {
      // missingId is reassigned before each lookup so it holds the name of the view being
      // searched. For example, if con and con2 are found but container_corner is not, the
      // exception message ends in containerCorner.
      missingId = "con";
      RelativeLayout con = rootView.findViewById(R.id.con);
      if (con == null) {
        break missingId;
      }

      missingId = "con2";
      RelativeLayout con2 = rootView.findViewById(R.id.con2);
      if (con2 == null) {
        break missingId;
      }

      missingId = "containerCorner";
      FrameLayout containerCorner = rootView.findViewById(R.id.container_corner);
      if (containerCorner == null) {
        break missingId;
      }

      missingId = "dwnNum";
      TextView dwnNum = rootView.findViewById(R.id.dwn_num);
      if (dwnNum == null) {
        break missingId;
      }

      missingId = "folder";
      ImageView folder = rootView.findViewById(R.id.folder);
      if (folder == null) {
        break missingId;
      }

      missingId = "itemActDclDelCheck";
      ImageView itemActDclDelCheck = rootView.findViewById(R.id.item_act_dcl_delCheck);
      if (itemActDclDelCheck == null) {
        break missingId;
      }

      missingId = "itemActDclFileName";
      TextView itemActDclFileName = rootView.findViewById(R.id.item_act_dcl_fileName);
      if (itemActDclFileName == null) {
        break missingId;
      }

      missingId = "itemActDclFileNum";
      TextView itemActDclFileNum = rootView.findViewById(R.id.item_act_dcl_fileNum);
      if (itemActDclFileNum == null) {
        break missingId;
      }

      missingId = "itemActDclFileSize";
      TextView itemActDclFileSize = rootView.findViewById(R.id.item_act_dcl_fileSize);
      if (itemActDclFileSize == null) {
        break missingId;
      }

      missingId = "itemActDclPlay";
      ImageView itemActDclPlay = rootView.findViewById(R.id.item_act_dcl_play);
      if (itemActDclPlay == null) {
        break missingId;
      }

      missingId = "itemActDclStatus";
      TextView itemActDclStatus = rootView.findViewById(R.id.item_act_dcl_status);
      if (itemActDclStatus == null) {
        break missingId;
      }

      missingId = "itemActDclThumb";
      SimpleDraweeView itemActDclThumb = rootView.findViewById(R.id.item_act_dcl_thumb);
      if (itemActDclThumb == null) {
        break missingId;
      }

      missingId = "itemDownloading";
      TextView itemDownloading = rootView.findViewById(R.id.item_downloading);
      if (itemDownloading == null) {
        break missingId;
      }

      missingId = "itemProgress";
      ProgressBar itemProgress = rootView.findViewById(R.id.item_progress);
      if (itemProgress == null) {
        break missingId;
      }

      missingId = "ivShade";
      ImageView ivShade = rootView.findViewById(R.id.iv_shade);
      if (ivShade == null) {
        break missingId;
      }

      missingId = "nameContainer";
      LinearLayout nameContainer = rootView.findViewById(R.id.name_container);
      if (nameContainer == null) {
        break missingId;
      }

      missingId = "textCorner";
      TextView textCorner = rootView.findViewById(R.id.text_corner);
      if (textCorner == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. A different root type would fail
      // here with ClassCastException instead of the missing-view exception.
      return new ItemAlbumBinding((LinearLayout) rootView, con, con2, containerCorner, dwnNum,
          folder, itemActDclDelCheck, itemActDclFileName, itemActDclFileNum, itemActDclFileSize,
          itemActDclPlay, itemActDclStatus, itemActDclThumb, itemDownloading, itemProgress, ivShade,
          nameContainer, textCorner);
    }
    // Reached only through a break. The message uses the Java field name rather than the XML id,
    // for example itemActDclDelCheck for item_act_dcl_delCheck.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
