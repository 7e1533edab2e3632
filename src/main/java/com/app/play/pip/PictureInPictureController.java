/*
 * Wraps an Activity's picture-in-picture calls for API 26 and up. The constructor records whether
 * the device can use the mode and creates one shared PictureInPictureParams.Builder.
 * enterPictureInPictureMode and updatePictureInPictureActions both write into that builder and
 * build fresh params from it, so an aspect ratio or action list set by one call carries into the
 * params built by the other. Taps on an action come back as broadcasts with action
 * ACTION_MEDIA_CONTROL and the control type in EXTRA_CONTROL_TYPE.
 */
package com.app.play.pip;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.util.Rational;

import androidx.annotation.DrawableRes;
import androidx.annotation.RequiresApi;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

import java.util.ArrayList;

@Metadata
public final class PictureInPictureController {

    public static final Companion Companion = new Companion(null);

    /**
     * Set as the action on every intent built by updatePictureInPictureActions, so a receiver has
     * to filter on this exact string to see action taps.
     */
    public static final String ACTION_MEDIA_CONTROL = "media_control";

    public static final String EXTRA_CONTROL_TYPE = "control_type";

    public static final int CONTROL_TYPE_PLAY = 1;

    public static final int CONTROL_TYPE_PAUSE = 2;

    /**
     * Request codes keep PendingIntents apart, because PendingIntent.getBroadcast treats intents
     * that differ only in extras as the same intent.
     */
    public static final int REQUEST_PLAY = 1;

    public static final int REQUEST_PAUSE = 2;

    public static final int REQUEST_INFO = 3;

    public final Activity mActivity;

    public PictureInPictureParams.Builder mPictureInPictureParamsBuilder;

    /**
     * True only when SDK_INT is at least 26 and the package manager reports the picture-in-picture
     * feature. The builder is created on any API 26 device, even one lacking the feature, so check
     * isSupportPiP before the API 26 methods.
     */
    public boolean mSupportPiP;

    /**
     * PlayLabelInitializer computes the label on the first getLabelPlay call. The Kotlin Lazy then
     * caches it and by default synchronizes that first computation.
     */
    public final Lazy labelPlay$delegate = LazyKt.lazy(PlayLabelInitializer.INSTANCE);

    public final String getLabelPlay() {
        return (String) this.labelPlay$delegate.getValue();
    }

    public final Lazy labelPause$delegate = LazyKt.lazy(PauseLabelInitializer.INSTANCE);

    public PictureInPictureController(Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "mActivity");
        this.mActivity = activity;
        boolean hasSystemFeature = this.mActivity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE);
        this.mSupportPiP = Build.VERSION.SDK_INT >= 26 && hasSystemFeature;
        if (Build.VERSION.SDK_INT >= 26) {
            this.mPictureInPictureParamsBuilder = new PictureInPictureParams.Builder();
        }
    }

    public final boolean isSupportPiP() {
        return this.mSupportPiP;
    }

    public final Activity getMActivity() {
        return this.mActivity;
    }

    @RequiresApi(26)
    public final void enterPictureInPictureMode(Rational rational) {
        Intrinsics.checkParameterIsNotNull(rational, "aspect");
        PictureInPictureParams.Builder builder = this.mPictureInPictureParamsBuilder;
        if (builder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPictureInPictureParamsBuilder");
            throw null;
        }
        // The ratio is set on the shared builder, so later action updates rebuild params with this
        // ratio too.
        builder.setAspectRatio(rational);
        Activity activity = this.mActivity;
        PictureInPictureParams.Builder builder2 = this.mPictureInPictureParamsBuilder;
        if (builder2 != null) {
            activity.enterPictureInPictureMode(builder2.build());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mPictureInPictureParamsBuilder");
            throw null;
        }
    }

    @RequiresApi(26)
    public final void updatePictureInPictureActions(@DrawableRes int iconRes, String title, int controlType, int requestCode) {
        Intrinsics.checkParameterIsNotNull(title, "title");
        ArrayList arrayList = new ArrayList();
        // The control type travels as an int extra. requestCode separates this PendingIntent from
        // others that carry the same action.
        PendingIntent broadcast = PendingIntent.getBroadcast(this.mActivity, requestCode, new Intent(ACTION_MEDIA_CONTROL).putExtra(EXTRA_CONTROL_TYPE, controlType), 0);
        // title serves as both the visible title and the content description.
        arrayList.add(new RemoteAction(Icon.createWithResource(this.mActivity, iconRes), title, title, broadcast));
        PictureInPictureParams.Builder builder = this.mPictureInPictureParamsBuilder;
        if (builder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPictureInPictureParamsBuilder");
            throw null;
        }
        // This replaces any earlier actions with a one-item list, so after each call the builder
        // holds exactly one action.
        builder.setActions(arrayList);
        Activity activity = this.mActivity;
        PictureInPictureParams.Builder builder2 = this.mPictureInPictureParamsBuilder;
        if (builder2 != null) {
            // setPictureInPictureParams may be called whether or not the window is already in
            // picture-in-picture mode, so actions can be set before entering it.
            activity.setPictureInPictureParams(builder2.build());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mPictureInPictureParamsBuilder");
            throw null;
        }
    }

    public final String getLabelPause() {
        return (String) this.labelPause$delegate.getValue();
    }

    /**
     * Holds no state. The DefaultConstructorMarker constructor only delegates.
     */
    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
