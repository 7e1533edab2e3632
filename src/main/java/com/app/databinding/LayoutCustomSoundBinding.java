/*
 * Wraps the inflated custom-sound layout, whose RelativeLayout root holds two images and a mic
 * row. Inflation goes through bind, which resolves the three children by id in order and fails on
 * the first one missing.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

/**
 * The type Layout custom sound binding.
 */
public final class LayoutCustomSoundBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final ImageView ivVolume;

    @NonNull
    public final LinearLayout micLayout;

    public LayoutCustomSoundBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView1,
            @NonNull ImageView ivVolume, @NonNull LinearLayout micLayout) {
        this.rootView = rootView;
        this.imageView1 = imageView1;
        this.ivVolume = ivVolume;
        this.micLayout = micLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCustomSoundBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is neither attached nor given layout params by a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCustomSoundBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; it is attached below when requested, and a
        // null parent with attachToParent true throws NullPointerException.
        View root = inflater.inflate(R.layout.layout_custom_sound, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCustomSoundBinding bind(@NonNull View rootView) {
        // Name of the first required view that could not be found
        String missingId;
        // missingId is set before each lookup so the thrown message names the failing view; if
        // iv_volume is absent, imageView1 has already been found and the message ends with
        // ivVolume.
        missingId: {
            missingId = "imageView1";
            ImageView imageView1 = rootView.findViewById(R.id.imageView1);
            if (imageView1 == null) {
                break missingId;
            }

            missingId = "ivVolume";
            ImageView ivVolume = rootView.findViewById(R.id.iv_volume);
            if (ivVolume == null) {
                break missingId;
            }

            missingId = "micLayout";
            LinearLayout micLayout = rootView.findViewById(R.id.mic_layout);
            if (micLayout == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException unless the layout's top view is a
            // RelativeLayout.
            return new LayoutCustomSoundBinding((RelativeLayout) rootView, imageView1, ivVolume,
                    micLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
