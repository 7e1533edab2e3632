/*
 * Serves PictureSelector's image requests with Glide through one lazily created shared instance.
 * Full images load as they are, folder covers as center-cropped bitmaps and grid thumbnails as
 * center-cropped 160 by 160 images.
 */
package com.app.threadedit;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * Image loading for PictureSelector's screens, done with Glide.
 */
public final class GlideEngine implements ImageEngine {

    private static GlideEngine instance;

    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        // Created on the first call and reused afterwards; the private constructor keeps other
        // code from making more instances.
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView,
                          SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).asBitmap().centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // override(160, 160) decodes each thumbnail at 160 pixels square instead of the full image
        // size.
        Glide.with(context).load(url).centerCrop().override(160, 160).into(imageView);
    }
}
