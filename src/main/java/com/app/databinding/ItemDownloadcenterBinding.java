/*
 * Gives typed access to the views of the item_downloadcenter row: thumbnail, file name, count,
 * size, status, percent, progress bar, last position and several flag images. inflate builds the
 * layout and hands its root to bind. bind looks up each required view in a fixed order and either
 * builds the binding or throws naming the first one it could not find. Nothing here sets values on
 * the views; callers write to the public fields directly.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ItemDownloadcenterBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RelativeLayout con;

    @NonNull
    public final RelativeLayout con2;

    @NonNull
    public final ImageView freeFlag;

    @NonNull
    public final ImageView itemActDclDelCheck;

    @NonNull
    public final TextView itemActDclFileName;

    @NonNull
    public final TextView itemActDclFileNum;

    @NonNull
    public final TextView itemActDclFileSize;

    @NonNull
    public final TextView itemActDclLastPosition;

    @NonNull
    public final TextView itemActDclPercent;

    @NonNull
    public final TextView itemActDclStatus;

    @NonNull
    public final SimpleDraweeView itemActDclThumb;

    @NonNull
    public final TextView itemFileSizeDownloaded;

    @NonNull
    public final ProgressBar itemProgress;

    @NonNull
    public final ImageView ivShade;

    @NonNull
    public final RelativeLayout layoutDownloadFileSize;

    /**
     * Assigns the fifteen child references and the root unchanged. Only bind checks for nulls, so
     * direct callers must pass real views.
     */
    public ItemDownloadcenterBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout con,
                                      @NonNull RelativeLayout con2, @NonNull ImageView freeFlag,
                                      @NonNull ImageView itemActDclDelCheck,
                                      @NonNull TextView itemActDclFileName,
                                      @NonNull TextView itemActDclFileNum,
                                      @NonNull TextView itemActDclFileSize,
                                      @NonNull TextView itemActDclLastPosition,
                                      @NonNull TextView itemActDclPercent,
                                      @NonNull TextView itemActDclStatus,
                                      @NonNull SimpleDraweeView itemActDclThumb,
                                      @NonNull TextView itemFileSizeDownloaded,
                                      @NonNull ProgressBar itemProgress, @NonNull ImageView ivShade,
                                      @NonNull RelativeLayout layoutDownloadFileSize) {
        this.rootView = rootView;
        this.con = con;
        this.con2 = con2;
        this.freeFlag = freeFlag;
        this.itemActDclDelCheck = itemActDclDelCheck;
        this.itemActDclFileName = itemActDclFileName;
        this.itemActDclFileNum = itemActDclFileNum;
        this.itemActDclFileSize = itemActDclFileSize;
        this.itemActDclLastPosition = itemActDclLastPosition;
        this.itemActDclPercent = itemActDclPercent;
        this.itemActDclStatus = itemActDclStatus;
        this.itemActDclThumb = itemActDclThumb;
        this.itemFileSizeDownloaded = itemFileSizeDownloaded;
        this.itemProgress = itemProgress;
        this.ivShade = ivShade;
        this.layoutDownloadFileSize = layoutDownloadFileSize;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDownloadcenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDownloadcenterBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Inflates without attaching, so the parent only contributes layout params. When
        // attachToParent is true, parent must be non-null for the addView call.
        View root = inflater.inflate(R.layout.item_downloadcenter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDownloadcenterBinding bind(@NonNull View rootView) {
        // name of the first required view that is missing
        String name;
        // name is set before each lookup, so breaking out of this block leaves it holding the
        // first missing view. For example, if free_flag is absent, con and con2 succeed, name
        // becomes "freeFlag", and the message reads "Missing required view with ID: freeFlag".
        missingId: {
            name = "con";
            RelativeLayout con = rootView.findViewById(R.id.con);
            if (con == null) {
                break missingId;
            }

            name = "con2";
            RelativeLayout con2 = rootView.findViewById(R.id.con2);
            if (con2 == null) {
                break missingId;
            }

            name = "freeFlag";
            // The field name and the resource id differ in form (freeFlag versus free_flag), and
            // the message always uses the field name.
            ImageView freeFlag = rootView.findViewById(R.id.free_flag);
            if (freeFlag == null) {
                break missingId;
            }

            name = "itemActDclDelCheck";
            ImageView itemActDclDelCheck = rootView.findViewById(R.id.item_act_dcl_delCheck);
            if (itemActDclDelCheck == null) {
                break missingId;
            }

            name = "itemActDclFileName";
            TextView itemActDclFileName = rootView.findViewById(R.id.item_act_dcl_fileName);
            if (itemActDclFileName == null) {
                break missingId;
            }

            name = "itemActDclFileNum";
            TextView itemActDclFileNum = rootView.findViewById(R.id.item_act_dcl_fileNum);
            if (itemActDclFileNum == null) {
                break missingId;
            }

            name = "itemActDclFileSize";
            TextView itemActDclFileSize = rootView.findViewById(R.id.item_act_dcl_fileSize);
            if (itemActDclFileSize == null) {
                break missingId;
            }

            name = "itemActDclLastPosition";
            TextView itemActDclLastPosition = rootView.findViewById(R.id.item_act_dcl_last_position);
            if (itemActDclLastPosition == null) {
                break missingId;
            }

            name = "itemActDclPercent";
            TextView itemActDclPercent = rootView.findViewById(R.id.item_act_dcl_percent);
            if (itemActDclPercent == null) {
                break missingId;
            }

            name = "itemActDclStatus";
            TextView itemActDclStatus = rootView.findViewById(R.id.item_act_dcl_status);
            if (itemActDclStatus == null) {
                break missingId;
            }

            name = "itemActDclThumb";
            // This view is a Fresco SimpleDraweeView, so the layout must declare that class under
            // this id, or the assignment from findViewById fails with ClassCastException.
            SimpleDraweeView itemActDclThumb = rootView.findViewById(R.id.item_act_dcl_thumb);
            if (itemActDclThumb == null) {
                break missingId;
            }

            name = "itemFileSizeDownloaded";
            TextView itemFileSizeDownloaded = rootView.findViewById(R.id.item_fileSize_downloaded);
            if (itemFileSizeDownloaded == null) {
                break missingId;
            }

            name = "itemProgress";
            ProgressBar itemProgress = rootView.findViewById(R.id.item_progress);
            if (itemProgress == null) {
                break missingId;
            }

            name = "ivShade";
            ImageView ivShade = rootView.findViewById(R.id.iv_shade);
            if (ivShade == null) {
                break missingId;
            }

            name = "layoutDownloadFileSize";
            RelativeLayout layoutDownloadFileSize = rootView.findViewById(R.id.layout_download_fileSize);
            if (layoutDownloadFileSize == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups found a view. The root must itself be a
            // LinearLayout, or the cast fails.
            return new ItemDownloadcenterBinding((LinearLayout) rootView, con, con2, freeFlag,
                    itemActDclDelCheck, itemActDclFileName, itemActDclFileNum, itemActDclFileSize,
                    itemActDclLastPosition, itemActDclPercent, itemActDclStatus, itemActDclThumb,
                    itemFileSizeDownloaded, itemProgress, ivShade, layoutDownloadFileSize);
        }
        // Reached only through a break, so name always holds a real view name here.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
